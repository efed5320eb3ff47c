/*
 * Lets a restaurant sign in with an email or mobile number and a password, and links to the
 * reset-password and sign-up screens. A login tap hides the keyboard, runs verifyFields, and only
 * on success builds a LoginRequest and sends it asynchronously. A successful response stores the
 * restaurant and replaces this screen with the drawer screen, passing the account's firstLogin
 * flag along.
 */
package com.brilanex.merchant.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.brilanex.merchant.R;
import com.brilanex.merchant.managers.DialogManager;
import com.brilanex.merchant.managers.ValidationManager;
import com.brilanex.merchant.models.Restaurant;
import com.brilanex.merchant.models.request.LoginRequest;
import com.brilanex.merchant.models.request.RestaurantData;
import com.brilanex.merchant.models.response.BaseResponse;
import com.brilanex.merchant.retro_controller.RetroGenerator;
import com.brilanex.merchant.retro_controller.RetroResponseListner;
import com.brilanex.merchant.utils.Utils;

import retrofit2.Call;

public class LoginActivity extends BaseActivity {
    private static final String TAG = LoginActivity.class.getName();
    @Bind(R.id.edt_email_mobile) public EditText loginCredential;
    @Bind(R.id.edt_password) public EditText password;

    @Override protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so anything the base class's onCreate does with
        // the view hierarchy already sees this layout.
        setContentView(R.layout.login_activity);
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.tv_forgot_password) void launchResetPasswordScreen() {
        Utils.hideSoftKeyboard(this);
        launchActivity(ResetPasswordActivity.class);
    }

    @OnClick(R.id.tv_join_us_now) void launchSignUpScreen() {
        Utils.hideSoftKeyboard(this);
        launchActivity(SignUpActivity.class);
    }

    @OnClick(R.id.btn_login) void login() {
        Utils.hideSoftKeyboard(this);
        callLoginApi();
    }

    /**
     * Nothing is sent and no progress dialog appears unless every check in verifyFields passes;
     * the dialog is hidden in onSucess once the server answers.
     */
    private void callLoginApi() {
        if (verifyFields()) {
            showProgressDialog();
            LoginRequest request = new LoginRequest();
            RestaurantData loginData = request.getLoginData();
            // The email slot carries whatever credential was typed, which may be a mobile number
            // accepted by verifyFields.
            loginData.setEmail(loginCredential.getText().toString().trim());
            loginData.setPassword(password.getText().toString().trim());
            loginData.setDeviceId(Utils.getDeviceId(this));
            // When no FCM token is available, the string "0" is sent instead of null.
            loginData.setRegistationId(Utils.getFCMToken() != null ? Utils.getFCMToken() : "0");
            loginData.setDeviceType(0);
            loginData.setIsSign( 1);
            request.setLoginData(loginData);
            // enqueue returns at once; the callback runs later, after this method has finished.
            Call<BaseResponse<Restaurant>> call = RetroGenerator.getService().loginApi(request);
            call.enqueue(new RetroResponseListner<Restaurant>(this) {
                @Override public void onSucess(Restaurant tResponse) {
                    hideProgressDialog();
                    Restaurant.setRestaurant(LoginActivity.this, tResponse);
                    Bundle bundle = new Bundle();
                    // The drawer screen receives the server's firstLogin value under the key
                    // "firstLogin".
                    bundle.putInt("firstLogin", tResponse.getFirstLogin());
                    launchDrawerActivity(bundle);
                }
            });
        }
    }

    private void launchDrawerActivity(Bundle bundle) {
        // finish takes the login screen off the back stack, so pressing back from the drawer does
        // not return here.
        finish();
        launchActivityByclearExistingWithData(DrawerActivity.class, bundle);
    }

    private boolean verifyFields() {
        boolean verify = false;
        String userCredential = loginCredential.getText().toString().trim();
        String userPassword = password.getText().toString();
        if (Utils.isEmptyString(userCredential)) {
            DialogManager.showCustomDialog(this, getResources().getString(R.string.empty_credential));
        } else if (Utils.isNumeric(userCredential) && !(ValidationManager.isPhoneNumber(userCredential))) {
            DialogManager.showCustomDialog(this, getResources().getString(R.string.phone_invalid));
        } else if (!Utils.isNumeric(userCredential) && !(ValidationManager.isEmail(userCredential))) {
            DialogManager.showCustomDialog(this, getResources().getString(R.string.email_invalid));
        } else if (Utils.isEmptyString(userPassword)) {
            DialogManager.showCustomDialog(this, getResources().getString(R.string.password_empty));
        } else {
            verify = true;
        }
        return verify;
    }
}
