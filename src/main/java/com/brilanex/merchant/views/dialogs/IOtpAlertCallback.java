package com.brilanex.merchant.views.dialogs;

import android.app.Dialog;

/**
 * Interface for giving callbacks to activity or fragment from the OTP alert dialog
 */
public interface IOtpAlertCallback {

    /**
     * Every callback hands over the dialog so the receiver controls closing.
     */
    void onConfirm(Dialog dialog, String otp);

    void onCancel(Dialog dialog);

    void onResend(Dialog dialog);

}
