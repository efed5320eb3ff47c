/*
 * Collects the old, new and confirmation passwords and checks them in a fixed order. When all
 * checks pass, it hands the new password, wrapped in a ResetPasswordData, to an
 * IResetPasswordCallbacks, and it also reports a cancel to that callback. Each of the three eye
 * icons toggles one field's visibility, with one boolean per field tracking its current state. The
 * dialog cannot be closed with back or an outside touch, and it is shown when built.
 */
package com.brilanex.merchant.views.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.merchant.R;
import com.brilanex.merchant.managers.DialogManager;
import com.brilanex.merchant.models.Restaurant;
import com.brilanex.merchant.models.request.ResetPasswordData;
import com.brilanex.merchant.utils.Utils;

/**
 * Dialog for Reset password:
 */
public class ResetPasswordDialog extends Dialog {
    private IResetPasswordCallbacks callBack;
    @Bind(R.id.edt_old_password)
    EditText oldPassword;
    @Bind(R.id.edt_new_password)
    EditText newPassword;
    @Bind(R.id.edt_confirm_password)
    EditText confirmpassword;
    @Bind(R.id.iv_old_password)
    ImageView ivOldPw;
    @Bind(R.id.iv_new_password)
    ImageView ivNewPw;
    @Bind(R.id.iv_confirm_password)
    ImageView ivconfirmPw;
    /**
     * The show/hide flags start false and are replaced by whatever Utils.showPassword returns, so
     * each flag stays paired with its own field.
     */
    private boolean showoldPw;
    private boolean showNewPw;
    private boolean showConfirmPw;
    private Context context;

    public ResetPasswordDialog(Context context, IResetPasswordCallbacks callBack) {
        super(context);
        this.callBack = callBack;
        this.context = context;
        getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.reset_password_dialog);
        ButterKnife.bind(this);
        setCancelable(false);
        show();
    }

    /**
     * Validate input fields:
     */
    private boolean inputValidation() {
        boolean verify = false;
        // All inputs are trimmed, so " abc " and "abc" compare as equal.
        String oldPw = oldPassword.getText().toString().trim();
        String newPw = newPassword.getText().toString().trim();
        String confirmPw = confirmpassword.getText().toString().trim();
        // The stored restaurant is read from the context on each validation, and the typed old
        // password must equal its getOldPassword value.
        Restaurant restaurant = Restaurant.getRestaurant(context);
        // The checks stop at the first failure and show a single alert, in this order: empty old,
        // wrong old, empty new, empty confirm, then mismatch. For example, with a correct old
        // password, new "abc" and confirm "abd", only the mismatch message appears.
        if (Utils.isEmptyString(oldPw)) {
            DialogManager.showCustomDialog(context, context.getString(R.string.old_pw_empty));
        } else if (!oldPw.equals(restaurant.getOldPassword())) {
            DialogManager.showCustomDialog(context, context.getString(R.string.invalid_old_password));
        } else if (Utils.isEmptyString(newPw)) {
            DialogManager.showCustomDialog(context, context.getString(R.string.new_pw_empty));
        } else if (Utils.isEmptyString(confirmPw)) {
            DialogManager.showCustomDialog(context, context.getString(R.string.confirm_password_empty));
        } else if (!newPw.equals(confirmPw)) {
            DialogManager.showCustomDialog(context, context.getString(R.string.nw_confirm_pw_not_match));
        } else
            verify = true;
        return verify;
    }

    /**
     * Reset password button click:
     */
    @OnClick(R.id.txt_ok)
    void resetPassword() {
        if (inputValidation()) {
            ResetPasswordData data = new ResetPasswordData();
            // The new password is read and trimmed again, which gives the same text that passed
            // the checks.
            data.setPassword(newPassword.getText().toString().trim());
            // The dialog does not close itself here; the callback receives it and decides.
            callBack.onOkClicked(data, ResetPasswordDialog.this);
        }
    }

    /**
     * Cancel button click:
     */
    @OnClick(R.id.txt_cancel)
    void dismissDialog() {
        // This only reports the cancel; closing the dialog is left to the callback.
        callBack.onCancelClicked(ResetPasswordDialog.this);
    }

    /**
     * Show or hide confirm password
     */
    @OnClick(R.id.iv_confirm_password)
    void howHideConfirmPassword() {
        showConfirmPw = Utils.showPassword(showConfirmPw, confirmpassword, ivconfirmPw);
    }

    /**
     * Show or hide old password
     */
    @OnClick(R.id.iv_old_password)
    void howHideOldPassword() {
        showoldPw = Utils.showPassword(showoldPw, oldPassword, ivOldPw);
    }

    /**
     * Show or hide new password
     */
    @OnClick(R.id.iv_new_password)
    void howHideNewPassword() {
        showNewPw = Utils.showPassword(showNewPw, newPassword, ivNewPw);
    }
}
