package com.brilanex.merchant.views.dialogs;

import android.app.Dialog;

import com.brilanex.merchant.models.request.ResetPasswordData;

/**
 * Interface to give callbacks to the activity or fragment on user selects the dialog selections
 */
public interface IResetPasswordCallbacks {

    /**
     * The request and the dialog come together; the receiver dismisses.
     */
    void onOkClicked(ResetPasswordData request, Dialog dialog);

    void onCancelClicked(Dialog dialog);

}
