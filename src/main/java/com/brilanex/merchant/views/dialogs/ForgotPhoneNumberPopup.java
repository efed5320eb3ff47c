/*
 * Collects a phone number, and an email when built with WITH_EMAIL, and reports the entry through
 * an IPhoneDialogCallback. The constructor prepares the window, inflates the shared
 * forgot_phone_number_layout, binds the inputs, sets the email field's visibility and shows
 * itself. send validates the visible fields in order and shows an error dialog for the first
 * failure; only a fully valid entry reaches the callback. The recover button keeps whatever label
 * the layout gives it, and neither button dismisses the dialog.
 */
package com.brilanex.merchant.views.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.merchant.R;
import com.brilanex.merchant.enums.EPhoneDialogType;
import com.brilanex.merchant.managers.DialogManager;
import com.brilanex.merchant.managers.ValidationManager;
import com.brilanex.merchant.utils.Utils;

public class ForgotPhoneNumberPopup extends Dialog {

    @Bind(R.id.edt_phone)
    public EditText edtPhone;
    @Bind(R.id.edt_email)
    public EditText edtEmail;
    /**
     * Called directly by both click handlers; the receiver decides when the dialog closes.
     */
    private IPhoneDialogCallback callBack;
    private Context mContext;
    private Activity activity;
    private EPhoneDialogType ePhoneDialogType;


    public ForgotPhoneNumberPopup(Context context, IPhoneDialogCallback callBack, EPhoneDialogType ePhoneDialogType) {
        super(context);
        this.callBack = callBack;
        this.mContext = context;
        // Throws ClassCastException unless the context is an Activity; that activity later hosts
        // the validation error dialogs.
        activity = (Activity) mContext;
        this.ePhoneDialogType = ePhoneDialogType;
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setLayout(width, height);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Has to run before setContentView, because Android refuses window feature requests once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.forgot_phone_number_layout);
        // Fills edtPhone and edtEmail, which are null before this point.
        ButterKnife.bind(this);
        // GONE collapses the email field so it takes no space; for WITHOUT_EMAIL it is neither
        // validated nor read.
        switch (ePhoneDialogType) {
            case WITHOUT_EMAIL:
                edtEmail.setVisibility(View.GONE);
                break;
            case WITH_EMAIL:
                edtEmail.setVisibility(View.VISIBLE);
                break;
        }
        show();
    }

    /**
     * Leaves the dialog open unless the callback dismisses the dialog it receives.
     */
    @OnClick(R.id.iv_cancel)
    public void cancelDialog() {
        callBack.onCancelClicked(this);
    }


    @OnClick(R.id.btn_recover)
    public void send() {
        String phoneNumber, email;
        // With WITH_EMAIL the email is validated only after the phone passes, so the user sees one
        // error at a time.
        switch (ePhoneDialogType) {
            case WITHOUT_EMAIL:
                if (verifyPhoneField()) {
                    //pass ok callBack with the entered phone number
                    phoneNumber = edtPhone.getText().toString();
                    // Long.parseLong drops leading zeros, e.g. "0555123" is delivered as 555123.
                    callBack.onOkClickedWithOutEmail(this, Long.parseLong(phoneNumber));
                }
                break;
            case WITH_EMAIL:
                if (verifyPhoneField() && verifyEmailField()) {
                    //pass ok callBack with the entered phone number and email
                    phoneNumber = edtPhone.getText().toString();
                    email = edtEmail.getText().toString().trim();
                    callBack.onOkClickedWithEmail(this, Long.parseLong(phoneNumber), email);
                }
                break;
        }
    }

    /**
     * Blank text gets the empty-number message; non-blank text that isPhoneNumber rejects gets the
     * invalid message; only text passing both returns true.
     */
    private boolean verifyPhoneField() {
        boolean verify = false;
        String phoneNumber = edtPhone.getText().toString();
        if (Utils.isEmptyString(phoneNumber)) {
            DialogManager.showCustomDialog(activity, activity.getResources().getString(R.string.mobile_empty));
        } else if (!ValidationManager.isPhoneNumber(phoneNumber))
            DialogManager.showCustomDialog(activity, activity.getResources().getString(R.string.phone_invalid));

        else
            verify = true;
        return verify;
    }

    private boolean verifyEmailField() {
        boolean verify = false;
        // Trimmed here and again where send reads the email it passes on.
        String email = edtEmail.getText().toString().trim();
        if (Utils.isEmptyString(email)) {
            DialogManager.showCustomDialog(activity, activity.getResources().getString(R.string.email_empty));

        } else if (!ValidationManager.isEmail(email))
            DialogManager.showCustomDialog(activity, activity.getResources().getString(R.string.email_invalid));

        else
            verify = true;
        return verify;
    }

}
