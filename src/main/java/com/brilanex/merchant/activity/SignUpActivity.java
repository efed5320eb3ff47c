/*
 * Collects a new restaurant's details and registers it with the server. The address is chosen on
 * StackActivity, opened with request code 612, and its result fills address, tempAddress and the
 * address label. The enrollment radio group keeps enrollMentType in step with the checked button.
 * Submitting runs validateForm first and then sends a RegisterRequest asynchronously. On success a
 * confirmation popup appears, and its OK button leads to the login screen.
 */
package com.brilanex.merchant.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.brilanex.merchant.R;
import com.brilanex.merchant.enums.EAddress;
import com.brilanex.merchant.enums.EEnrollmentType;
import com.brilanex.merchant.managers.DialogManager;
import com.brilanex.merchant.managers.ValidationManager;
import com.brilanex.merchant.models.Address;
import com.brilanex.merchant.models.Message;
import com.brilanex.merchant.models.request.RegisterRequest;
import com.brilanex.merchant.models.request.RestaurantData;
import com.brilanex.merchant.models.response.BaseResponse;
import com.brilanex.merchant.retro_controller.IRetroServices;
import com.brilanex.merchant.retro_controller.RetroGenerator;
import com.brilanex.merchant.retro_controller.RetroResponseListner;
import com.brilanex.merchant.utils.AppConstant;
import com.brilanex.merchant.utils.Utils;
import com.brilanex.merchant.views.dialogs.CustomAlertPopup;
import com.brilanex.merchant.views.dialogs.ICustomDialogCallBack;

import retrofit2.Call;

public class SignUpActivity extends BaseActivity {

    @Bind(R.id.edt_name) EditText edtRestaurantName;
    @Bind(R.id.edt_manager) EditText edtManagerName;
    @Bind(R.id.edt_email) EditText edtEmailId;
    @Bind(R.id.edt_phone) EditText edtPhone;
    @Bind(R.id.txt_address) TextView txtAddress;
    @Bind(R.id.rg_enrollment) RadioGroup rgEnrollment;
    @Bind(R.id.rb_brilanex_homes) RadioButton rb_homes;
    @Bind(R.id.rb_online_order) RadioButton rb_online;

    /**
     * Set only by onActivityResult and sent as the request's address; it stays null until an
     * address is returned.
     */
    private Address address;
    /**
     * Passed back to the address screen so a second visit starts from the last chosen address; it
     * is null on the first visit.
     */
    private Address tempAddress;
    /**
     * The default is the value set when rb_online_order is checked, so the request carries it
     * until the user changes the selection.
     */
    private int enrollMentType = EEnrollmentType.ONLINE_ORDERS.getType();

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.sign_up_activity);
        super.onCreate(savedInstanceState);
        // The listener dereferences rgEnrollment, so it is attached after the layout is set and
        // super.onCreate has run.
        initListenre();
    }

    private void initListenre() {

        rgEnrollment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                // This will get the radiobutton that has changed in its check state
                switch (checkedId)
                {
                    case R.id.rb_brilanex_homes:
                        // The isChecked test updates the type only when this button is the one now
                        // selected.
                        if (rb_homes.isChecked()){
                            enrollMentType = EEnrollmentType.BRILANEX_HOMES.getType();
                        }

                        break;

                    case R.id.rb_online_order:
                        if (rb_online.isChecked()){
                            enrollMentType = EEnrollmentType.ONLINE_ORDERS.getType();
                        }

                        break;
                    default:
                        break;

                }
            }
        });
    }

    @OnClick(R.id.iv_back_btn) void backClick() {
        finish();
    }

    @OnClick(R.id.txt_address) void launchAddressScreen() {
        Bundle bundle = new Bundle();
        bundle.putString("frag_name", AppConstant.FRAGMENT_TAG_NAME.ADDRESS_FRAGMENT);
        bundle.putSerializable("address_mode", EAddress.SIGN_UP);
        bundle.putSerializable("tempAddress", tempAddress);
        // The 612 request code must match the case in onActivityResult, or the returned address is
        // ignored.
        startActivityForResult(StackActivity.class, bundle, 612);
    }

    /**
     * Nothing is sent unless validateForm passes. The progress dialog is hidden in onSucess,
     * before the null check, so it also closes on an empty response.
     */
    @OnClick(R.id.btn_sign_up) void doSignUp() {
        if (validateForm()) {
            showProgressDialog();
            RegisterRequest request = new RegisterRequest();
            RestaurantData data = new RestaurantData();
            // Name, manager and mobile are sent as typed; only the email is trimmed.
            data.setRestaurantName(edtRestaurantName.getText().toString());
            data.setManagerName(edtManagerName.getText().toString());
            data.setEmail(edtEmailId.getText().toString().trim());
            data.setMobile(edtPhone.getText().toString());
            // This address comes from onActivityResult, which sets it together with the txtAddress
            // label that validateForm checks.
            data.setAddress(address);
            data.setDeviceType(0);
            data.setDeviceId(Utils.getDeviceId(this));
            // Unlike login, the FCM token is sent as returned, with no "0" substituted.
            data.setRegistationId(Utils.getFCMToken());
            // The enrollment type is sent as its numeric value in string form, for example the
            // ONLINE_ORDERS type if the selection was never changed.
            data.setEnrollmentType(String.valueOf(enrollMentType));


            request.setRestaurantData(data);
            IRetroServices services = RetroGenerator.getService();
            Call<BaseResponse<Message>> call = services.registerApi(request);
            call.enqueue(new RetroResponseListner<Message>(this) {
                @Override public void onSucess(Message tResponse) {
                    hideProgressDialog();
                    // A null response shows no popup, so the user stays on this form.
                    if (tResponse != null) {
                        Log.d("response", tResponse.getMessage());
                        CustomAlertPopup.showLoginFlowConfirmationDialog(SignUpActivity.this,
                                getResources().getString(R.string.msg_signup), new ICustomDialogCallBack() {
                                    @Override public void onOkClicked(Dialog dialog) {
                                        dialog.dismiss();
                                        launchActivity(LoginActivity.class);
                                    }

                                    @Override public void onCancelClicked(Dialog dialog) {

                                    }
                                });

                    }
                }
            });
        }
    }

    /**
     * Checks run in a fixed order and only the first failure shows a dialog. An empty email and a
     * malformed one share the email_invalid message, and the same holds for the phone with
     * phone_invalid. The phone is checked untrimmed, so surrounding spaces may make isPhoneNumber
     * reject it. An empty address label reports invalid_house.
     */
    private boolean validateForm() {
        boolean verify = false;

        if (TextUtils.isEmpty(edtRestaurantName.getText().toString())) {
            DialogManager.showCustomDialog(this, getString(R.string.restaurant_empty));
        } else if (TextUtils.isEmpty(edtManagerName.getText().toString())) {
            DialogManager.showCustomDialog(this, getString(R.string.manager_name_empty));
        } else if (TextUtils.isEmpty(edtEmailId.getText().toString()) || !(ValidationManager.isEmail(
                edtEmailId.getText().toString().trim()))) {
            DialogManager.showCustomDialog(this, getString(R.string.email_invalid));
        } else if (TextUtils.isEmpty(edtPhone.getText().toString()) || !ValidationManager.isPhoneNumber(
                edtPhone.getText().toString())) {
            DialogManager.showCustomDialog(this, getString(R.string.phone_invalid));
        } else if (TextUtils.isEmpty(txtAddress.getText().toString())) {
            DialogManager.showCustomDialog(this, getString(R.string.invalid_house));
        } else {
            verify = true;

        }
        return verify;
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results, and any request code other than 612, leave the current
        // address untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 612:
                    address = ((Address) data.getExtras().getSerializable("address"));
                    // Both references point to the same Address object, so the next launch of the
                    // address screen receives the address just chosen.
                    tempAddress = address;
                    // The label is filled with the text userAddress builds from the address, and
                    // that label is what validateForm checks.
                    txtAddress.setText(userAddress(address));
                    break;
            }
        }
    }
}
