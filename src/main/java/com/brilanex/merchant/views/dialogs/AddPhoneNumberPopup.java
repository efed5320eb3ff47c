/*
 * Collects a phone number, plus an email address when built with WITH_EMAIL, and reports the entry
 * through an IPhoneDialogCallback. The constructor sizes the window, inflates the layout, binds
 * the views, sets the email field's visibility and shows the dialog at once. The confirm button
 * runs send, which validates the fields and shows an error dialog for the first failing one. Only
 * when every check passes does it hand the parsed number, and the trimmed email, to the callback.
 * Neither confirm nor cancel dismisses the dialog here; the callback receives the dialog so it can
 * do that.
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
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.merchant.R;
import com.brilanex.merchant.enums.EPhoneDialogType;
import com.brilanex.merchant.managers.DialogManager;
import com.brilanex.merchant.managers.ValidationManager;
import com.brilanex.merchant.utils.Utils;

public class AddPhoneNumberPopup extends Dialog {

    @Bind(R.id.edt_phone)
    public EditText edtPhone;
    @Bind(R.id.edt_email)
    public EditText edtEmail;
    @Bind(R.id.btn_recover)
    public Button btnRecover;
    /**
     * Every click handler calls this with no null check, so a null callback fails on the first
     * tap.
     */
    private IPhoneDialogCallback callBack;
    private Context mContext;
    /**
     * The same object as mContext, cast to Activity; it hosts the error dialogs and supplies
     * string resources.
     */
    private Activity activity;
    private EPhoneDialogType ePhoneDialogType;


    public AddPhoneNumberPopup(Context context, IPhoneDialogCallback callBack, EPhoneDialogType ePhoneDialogType) {
        super(context);
        this.callBack = callBack;
        this.mContext = context;
        // The cast throws ClassCastException if the dialog is created from a context that is not
        // an Activity.
        activity = (Activity) mContext;
        this.ePhoneDialogType = ePhoneDialogType;
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setLayout(width, height);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Android only accepts a window feature request before content is set, so this call must
        // stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.forgot_phone_number_layout);
        // The bound fields stay null until this call, and it needs the layout from setContentView
        // to find them.
        ButterKnife.bind(this);
        btnRecover.setText("Confirm");
        // GONE removes the email field from layout entirely, and for WITHOUT_EMAIL send never
        // reads it.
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
     * Only notifies the callback; nothing here dismisses the dialog, so it stays open unless
     * onCancelClicked closes the dialog it is passed.
     */
    @OnClick(R.id.iv_cancel)
    public void cancelDialog() {
        callBack.onCancelClicked(this);
    }


    @OnClick(R.id.btn_recover)
    public void send() {
        String phoneNumber, email;
        // For WITH_EMAIL the && short-circuits, so an invalid phone shows only the phone error and
        // the email is checked only once the phone passes.
        switch (ePhoneDialogType) {
            case WITHOUT_EMAIL:
                if (verifyPhoneField()) {
                    //pass ok callBack with the entered phone number
                    phoneNumber = edtPhone.getText().toString();
                    // Parses the untrimmed text: "9876543210" becomes 9876543210L, and a leading
                    // zero is lost, so "0123" becomes 123.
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
     * Returns true only when the text is non-empty and ValidationManager.isPhoneNumber accepts it.
     * Emptiness is tested first, so a blank field gets the empty-number message rather than the
     * invalid one.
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

    /**
     * Follows the same order as the phone check, but on trimmed text, so a field holding only
     * spaces counts as empty.
     */
    private boolean verifyEmailField() {
        boolean verify = false;
        // Trimmed here and again where send reads the field.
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
