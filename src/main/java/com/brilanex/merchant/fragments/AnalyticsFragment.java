/*
 * Opens the analytics category menu only after the password is re-entered. callLoginApi sends the
 * stored restaurant email, the typed password and device details to loginApi. A successful reply
 * clears the field and launches StackActivity on the category screen. An empty or whitespace-only
 * entry shows a dialog and sends nothing.
 */
package com.brilanex.merchant.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.brilanex.merchant.R;
import com.brilanex.merchant.activity.DrawerActivity;
import com.brilanex.merchant.activity.StackActivity;
import com.brilanex.merchant.managers.DialogManager;
import com.brilanex.merchant.models.Restaurant;
import com.brilanex.merchant.models.request.LoginRequest;
import com.brilanex.merchant.models.request.RestaurantData;
import com.brilanex.merchant.models.response.BaseResponse;
import com.brilanex.merchant.retro_controller.RetroGenerator;
import com.brilanex.merchant.retro_controller.RetroResponseListner;
import com.brilanex.merchant.utils.AppConstant;
import com.brilanex.merchant.utils.Utils;

import retrofit2.Call;

public class AnalyticsFragment extends BaseFragment {

    @Bind(R.id.edt_password)EditText et_password;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.analytics_layout,container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((DrawerActivity) mActivity).updateHeader(getString(R.string.analytics), false, false, false, null);
    }
    /**
     * Called from the success callback of callLoginApi. StackActivity receives the category
     * fragment tag and the title "Orders".
     */
    void openAnalyticsFrgment(){
        Bundle bundle=new Bundle();
        bundle.putString("frag_name", AppConstant.FRAGMENT_TAG_NAME.ANALYTICS_CATAGORY_FRAGMENT);
        bundle.putString("title","Orders" );

        mActivity.launchActivity(StackActivity.class, bundle);
    }
    @OnClick(R.id.btn_continue)
    public void callLoginApi() {
        // Trimmed, so a password of only spaces counts as empty. The same trimmed text is what
        // gets sent.
        if (Utils.isEmptyString(et_password.getText().toString().trim())) {
            DialogManager.showCustomDialog(mActivity, getResources().getString(R.string.password_empty));
        }  else {
            mActivity.showProgressDialog();
            // The email comes from Restaurant.getRestaurant, not from anything typed on this
            // screen.
            Restaurant loginUser = Restaurant.getRestaurant(mActivity);
            LoginRequest loginRequest = new LoginRequest();
            RestaurantData restaurantData = loginRequest.getLoginData();
            restaurantData.setEmail(loginUser.getEmail());
            restaurantData.setPassword(et_password.getText().toString().trim());
            restaurantData.setDeviceId(Utils.getDeviceId(mActivity));
            restaurantData.setRegistationId(Utils.getFCMToken());
            // This screen sends these two values unchanged with every request.
            restaurantData.setDeviceType(0);
            restaurantData.setIsSign(2);

            loginRequest.setLoginData(restaurantData);

            Call<BaseResponse<Restaurant>> call = RetroGenerator.getService().loginApi(loginRequest);
            call.enqueue(new RetroResponseListner<Restaurant>(mActivity) {
                @Override
                public void onSucess(Restaurant tResponse) {
                    mActivity.hideProgressDialog();
                    // Clearing the field before leaving means returning to this screen requires
                    // the password again.
                    et_password.setText("");
                    openAnalyticsFrgment();

                }

                @Override
                public void onFailure(Call<BaseResponse<Restaurant>> call, Throwable t) {
                    super.onFailure(call, t);
                }
            });
        }
    }
}
