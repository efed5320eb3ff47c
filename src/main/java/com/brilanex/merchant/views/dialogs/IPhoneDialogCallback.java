package com.brilanex.merchant.views.dialogs;

import android.app.Dialog;

/**
 * This is a callback interface to pass back to activity the entered phone number
 */
public interface IPhoneDialogCallback {
    /**
     * phoneNumber comes from Long.parseLong, so leading zeros are lost: "0712345678" arrives as
     * 712345678.
     */
    public void onOkClickedWithEmail(Dialog dialog, Long phoneNumber, String email);

    public void onOkClickedWithOutEmail(Dialog dialog, Long phoneNumber);

    void onCancelClicked(Dialog dialog);
}
