package com.brilanex.merchant.views.dialogs;

import android.app.Dialog;

/**
 * this an interface to pass the button clicks to Activity or Fragment
 */
public interface IOrderAcceptRejectCallbacks {
    /**
     * The receiver gets the dialog too and decides when to close it.
     */
    void onConfirmClicked(String data, Dialog dialog);

    void onCancelClicked(Dialog dialog);
}
