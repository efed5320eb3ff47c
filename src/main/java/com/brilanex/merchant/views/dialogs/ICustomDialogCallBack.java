package com.brilanex.merchant.views.dialogs;

import android.app.Dialog;

/**
 * Interface for on click callbacks for Custom Dialog's Ok and Cancel buttons
 */
public interface ICustomDialogCallBack {
    /**
     * Both callbacks pass the dialog so the receiver can dismiss it.
     */
    void onOkClicked(Dialog dialog);

    void onCancelClicked(Dialog dialog);

}
