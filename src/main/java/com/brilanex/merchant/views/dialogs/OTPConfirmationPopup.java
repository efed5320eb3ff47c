/*
 * Collects a one-time password and passes every decision back to the caller through
 * IOtpAlertCallback. Taps on cancel, resend and confirm each call the matching callback with this
 * dialog, and confirm also passes the entered text, but only after a non-empty check. The dialog
 * shows itself when it is built, and nothing here dismisses it, so the owner of the callback
 * decides when to close it.
 */
package com.brilanex.merchant.views.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.merchant.R;
import com.brilanex.merchant.managers.DialogManager;
import com.brilanex.merchant.utils.Utils;

public class OTPConfirmationPopup extends Dialog {
    private static final String TAG = OTPConfirmationPopup.class.getName();
    private Object OTP;
    private Activity mActivity;
    private final IOtpAlertCallback callBack;
    @Bind(R.id.edt_otp)
    EditText edtOTP;

    public OTPConfirmationPopup(Activity activity, IOtpAlertCallback callBack) {
        super(activity);
        this.callBack = callBack;
        mActivity = activity;
        getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.otp_confirmation_layout);
        // Binding must follow setContentView so that the views already exist; show() then displays
        // the dialog at once.
        ButterKnife.bind(this);
        show();
    }

    @OnClick(R.id.iv_cancel)
    void dismissOtpDialog() {
        callBack.onCancel(this);
    }

    @OnClick(R.id.btn_resend_otp)
    void resendOtp() {
        callBack.onResend(this);
    }

    @OnClick(R.id.btn_confirm_otp)
    public void confirmOtp() {
        if (verifyFields()) {
            callBack.onConfirm(this, edtOTP.getText().toString());
        }
    }

    /**
     * When the OTP is empty, this shows an alert on the activity and returns false; otherwise it
     * returns true.
     */
    private boolean verifyFields() {
        boolean verify = false;
        String otp = edtOTP.getText().toString();
        if (Utils.isEmptyString(otp)) {
            DialogManager.showCustomDialog(mActivity, "OTP field is empty");
        } else
            verify = true;
        return verify;
    }


    @Override
    public void dismiss() {
        Log.d(TAG, "dismiss call");
        super.dismiss();
    }
}
