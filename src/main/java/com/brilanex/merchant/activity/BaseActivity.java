/*
 * Shared base for the app's screens. It binds views once the subclass has set its layout, and
 * tracks whether any screen is in front. It re-registers the device whenever a refreshed push
 * token is broadcast. It also wraps the intent launches, the single loading popup, the camera and
 * gallery requests, and fragment placement into named containers. getActiveFragment and
 * replaceFragmentFromDrawerActivty work together: a container is made visible when it receives a
 * fragment, and the first visible container holding a BaseFragment is the one reported as active.
 */
package com.brilanex.merchant.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brilanex.merchant.R;
import com.brilanex.merchant.enums.ENotificationType;
import com.brilanex.merchant.fragments.BaseFragment;
import com.brilanex.merchant.models.Address;
import com.brilanex.merchant.models.DeliveryAddress;
import com.brilanex.merchant.models.Message;
import com.brilanex.merchant.models.request.RegisterDeviceRequest;
import com.brilanex.merchant.models.request.RestaurantData;
import com.brilanex.merchant.retro_controller.RetroGenerator;
import com.brilanex.merchant.retro_controller.RetroResponseListner;
import com.brilanex.merchant.utils.Utils;
import com.brilanex.merchant.views.dialogs.LoadingPopup;

import java.io.File;

/**
 * Base of every screen. Subclasses set their layout before calling super.onCreate, so the views
 * are bound here. It also keeps the progress dialog, the launch helpers and the photo requests.
 */
public class BaseActivity extends AppCompatActivity {

    /** True while one of the app's screens is resumed. */
    public static boolean isAppForeGround;

    /**
     * Holds at most one popup; showProgressDialog and hideProgressDialog keep it in step.
     */
    private LoadingPopup loadingPopup;

    /** A refreshed push token (FCMTokenUpdateService) is registered while a screen is in front. */
    private final BroadcastReceiver tokenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each broadcast builds a fresh request from the device id and the current token, so
            // the latest token is what gets sent.
            RegisterDeviceRequest request = new RegisterDeviceRequest();
            RestaurantData deviceData = new RestaurantData();
            deviceData.setDeviceId(Utils.getDeviceId(BaseActivity.this));
            deviceData.setRegistationId(Utils.getFCMToken());
            deviceData.setDeviceType(0);
            request.setUserData(deviceData);
            // The server's answer is not used; only the listener's shared handling applies to it.
            RetroGenerator.getService().registerDevice(request).enqueue(new RetroResponseListner<Message>(BaseActivity.this) {
                @Override
                public void onSucess(Message tResponse) {
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks the views up in the content view, so it finds nothing unless
        // setContentView has already run in the subclass.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the flag is static and shared, moving between two screens first sets it false in
        // the old screen's onPause and then true again in the new screen's onResume.
        isAppForeGround = true;
        // The receiver is only registered between onResume and onPause, so token broadcasts sent
        // while no screen is in front are not seen by it.
        LocalBroadcastManager.getInstance(this).registerReceiver(tokenReceiver, new IntentFilter(ENotificationType.UPDATE_GCM.name()));
    }

    @Override
    protected void onPause() {
        super.onPause();
        isAppForeGround = false;
        // Unregistering here pairs with the registration in onResume; a second register or
        // unregister without the other would unbalance LocalBroadcastManager.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(tokenReceiver);
    }

    public void launchActivity(Class<?> activityClass) {
        startActivity(new Intent(this, activityClass));
    }

    public void launchActivity(Class<?> activityClass, Bundle bundle) {
        startActivity(new Intent(this, activityClass).putExtras(bundle));
    }

    public void launchActivityByClearExisting(Class<?> activityClass) {
        launchActivityByclearExistingWithData(activityClass, new Bundle());
    }

    public void launchActivityByclearExistingWithData(Class<?> activityClass, Bundle bundle) {
        Intent intent = new Intent(this, activityClass).putExtras(bundle);
        // NEW_TASK together with CLEAR_TASK removes every activity already in the task, so the
        // started screen is left alone and Back exits the app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> activityClass, Bundle bundle, int requestCode) {
        startActivityForResult(new Intent(this, activityClass).putExtras(bundle), requestCode);
    }

    public void showProgressDialog() {
        // Any earlier popup is dismissed first, so two popups never stack up.
        hideProgressDialog();
        loadingPopup = new LoadingPopup(this, null, false);
    }

    public void hideProgressDialog() {
        if (loadingPopup != null && loadingPopup.isShowing()) {
            loadingPopup.dismiss();
        }
        // The field is cleared even when the popup was not showing, so a repeated call does
        // nothing.
        loadingPopup = null;
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void hideSoftKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The fragment in the visible container: a screen opened over the drawer's home, the stack
     * screen's fragment, or the drawer's home.
     */
    public BaseFragment getActiveFragment() {
        FragmentManager manager = getSupportFragmentManager();
        // The order sets priority: a visible main container wins over the stack container, which
        // wins over the drawer's home. Containers missing from the current layout give null and
        // are skipped.
        for (int id : new int[]{R.id.fl_main_container, R.id.fragment_container, R.id.fl_home_container}) {
            View container = findViewById(id);
            Fragment fragment = manager.findFragmentById(id);
            if (container != null && container.getVisibility() == View.VISIBLE && fragment instanceof BaseFragment) {
                return (BaseFragment) fragment;
            }
        }
        return null;
    }

    /**
     * Opens the camera for request 501; the picture is written to the returned Uri.
     */
    public Uri takePhoto() {
        // getExternalFilesDir returns null when external storage is unavailable; the cache
        // directory is used instead.
        File dir = getExternalFilesDir(null) != null ? getExternalFilesDir(null) : getCacheDir();
        // The millisecond timestamp gives each shot its own file name.
        Uri uri = Uri.fromFile(new File(dir, "photo_" + System.currentTimeMillis() + ".jpg"));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // With EXTRA_OUTPUT set, the camera result does not carry the picture. The caller must
        // keep the returned Uri to find it.
        startActivityForResult(intent, 501);
        return uri;
    }

    /**
     * Opens the gallery for request 502; the picked picture comes back as the result's data.
     */
    public Uri choosePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, 502);
        // The picked picture is only known when the result arrives, so there is nothing to return
        // yet.
        return null;
    }

    /** One line of the address's non-empty parts. */
    public String userAddress(Address address) {
        if (address == null) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        // The parts are joined in this order. For example, address "12 Main Rd", an empty street,
        // city "Springfield" and postal code "40001" give "12 Main Rd, Springfield, 40001".
        for (String part : new String[]{address.getAddress(), address.getStreet(), address.getLandmark(),
                address.getLocalityName(), address.getCityName(), address.getPostalCode()}) {
            if (!TextUtils.isEmpty(part)) {
                // The separator is added only once text exists, so empty or null parts never leave
                // a leading or doubled comma.
                text.append(text.length() > 0 ? ", " : "").append(part);
            }
        }
        return text.toString();
    }

    public String localityAddress(DeliveryAddress deliveryAddress) {
        return deliveryAddress.getLocalityName();
    }

    /**
     * Puts the named fragment into the container, which is made visible.
     */
    public void replaceFragmentFromDrawerActivty(int containerId, String fragmentName, int enter, int exit, int popEnter,
                                                 int popExit, boolean addToBackStack, Bundle bundle) {
        // The container is made visible before the commit, so getActiveFragment can report it as
        // soon as the fragment is attached.
        findViewById(containerId).setVisibility(View.VISIBLE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(enter, exit, popEnter, popExit)
                .replace(containerId, Fragment.instantiate(this, fragmentName, bundle), fragmentName);
        // Without a back-stack entry, Back cannot undo the replacement.
        if (addToBackStack) {
            transaction.addToBackStack(fragmentName);
        }
        transaction.commit();
    }
}
