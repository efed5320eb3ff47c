/*
 * Asks the server to reset a restaurant's password using the restaurant name, email and mobile
 * number typed on this screen. A submit tap validates the fields in a fixed order and, only if
 * they all pass, builds a ForgotPasswordRequest and sends it asynchronously. On success a
 * confirmation popup appears, and its OK button opens the login screen. The back button simply
 * finishes this activity.
 */
package com.brilanex.merchant.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import butterknife.Bind;
import butterknife.OnClick;

import com.brilanex.merchant.R;
import com.brilanex.merchant.managers.DialogManager;
import com.brilanex.merchant.managers.ValidationManager;
import com.brilanex.merchant.models.request.ForgotPasswordRequest;
import com.brilanex.merchant.models.request.RestaurantData;
import com.brilanex.merchant.models.response.BaseResponse;
import com.brilanex.merchant.models.response.ForgotPasswordResponse;
import com.brilanex.merchant.retro_controller.IRetroServices;
import com.brilanex.merchant.retro_controller.RetroGenerator;
import com.brilanex.merchant.retro_controller.RetroResponseListner;
import com.brilanex.merchant.utils.Utils;
import com.brilanex.merchant.views.customviews.CustomEditText;
import com.brilanex.merchant.views.dialogs.CustomAlertPopup;
import com.brilanex.merchant.views.dialogs.ICustomDialogCallBack;

import retrofit2.Call;

public class ResetPasswordActivity extends BaseActivity {
    private static final String TAG = ResetPasswordActivity.class.getSimpleName();
    @Bind(R.id.edt_restaurantName) CustomEditText etRestaurentName;
    @Bind(R.id.edt_email) CustomEditText etEmail;
    @Bind(R.id.edt_phone) CustomEditText etPhoneNumber;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the base class's onCreate already sees these
        // views.
        setContentView(R.layout.reset_password_activity);
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.btn_submit_request) void submitRequestClick() {
        callForgotPasswordApi();
    }

    /**
     * Unlike login, no progress dialog is shown while this request is in flight.
     */
    private void callForgotPasswordApi() {
        if (verifyFields()) {
            ForgotPasswordRequest passwordRequest = new ForgotPasswordRequest();
            RestaurantData forgotPasswordData = passwordRequest.getForgotPassword();
            // Each value is trimmed, matching what verifyFields checked.
            forgotPasswordData.setMobile(etPhoneNumber.getText().toString().trim());
            forgotPasswordData.setEmail(etEmail.getText().toString().trim());
            forgotPasswordData.setRestaurantName(etRestaurentName.getText().toString().trim());
            passwordRequest.setForgotPassword(forgotPasswordData);
            // The full request is logged at debug level as JSON.
            Log.d(TAG, "forgot password request = " + passwordRequest.toJson());
            IRetroServices service = RetroGenerator.getService();
            Call<BaseResponse<ForgotPasswordResponse>> call = service.forgotPasswordApi(passwordRequest);
            call.enqueue(new RetroResponseListner<ForgotPasswordResponse>(this) {
                @Override public void onSucess(ForgotPasswordResponse tResponse) {
                    // The popup only appears on success; the OK handler dismisses it before
                    // opening LoginActivity.
                    CustomAlertPopup.showLoginFlowConfirmationDialog(ResetPasswordActivity.this,
                            getResources().getString(R.string.msg_forgot_password), new ICustomDialogCallBack() {
                                @Override public void onOkClicked(Dialog dialog) {
                                    dialog.dismiss();
                                    launchActivity(LoginActivity.class);
                                }

                                // Cancel leaves the popup's handling as it is and performs no
                                // navigation.
                                @Override public void onCancelClicked(Dialog dialog) {

                                }
                            });
                }
            });
        }
    }

    /**
     * Checks run in a fixed order: restaurant name, email presence, email format, mobile presence,
     * then mobile format. Only the first failure shows its message. For example, a blank name with
     * a bad email reports only the name. It returns true only when every check passes.
     */
    private boolean verifyFields() {
        boolean verify = false;
        String mobileNumber = etPhoneNumber.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        String restaurantName = etRestaurentName.getText().toString().trim();

        if (Utils.isEmptyString(restaurantName)) {
            DialogManager.showCustomDialog(this, getResources().getString(R.string.restaurant_empty));
        } else if (Utils.isEmptyString(email)) {
            DialogManager.showCustomDialog(this, getResources().getString(R.string.email_empty));
        } else if (!ValidationManager.isEmail(email)) {
            DialogManager.showCustomDialog(this, getString(R.string.email_invalid));
        } else if (Utils.isEmptyString(mobileNumber)) {
            DialogManager.showCustomDialog(this, getResources().getString(R.string.mobile_empty));
        } else if (!ValidationManager.isPhoneNumber(mobileNumber)) {
            DialogManager.showCustomDialog(this, getResources().getString(R.string.phone_invalid));
        } else {
            verify = true;

        }
        return verify;
    }

    /**
     * finish ends this screen and does nothing else.
     */
    @OnClick(R.id.iv_back_btn) void backClick() {
        finish();
    }
}
