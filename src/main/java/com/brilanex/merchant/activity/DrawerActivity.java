/*
 * Hosts the merchant's main screen: a side drawer with profile picture and name, a toolbar header,
 * and fragment containers for orders, reviews, analytics and profile. On creation it may ask a
 * first-time user to reset their password, builds the drawer, caches the order status list and
 * picks a starting screen from any notification extras. Drawer menu positions route through
 * openScreenfromDrawerMenu, which swaps fragments, dials, or confirms logout. Profile picture
 * changes go through a picker dialog and onActivityResult, then upload and persist the returned
 * Restaurant. The back key either closes the top fragment or needs a second press within PERIOD to
 * finish.
 */
package com.brilanex.merchant.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.brilanex.merchant.R;
import com.brilanex.merchant.application.BrilanexPrefKeeper;
import com.brilanex.merchant.enums.ENotificationType;
import com.brilanex.merchant.fragments.MenuFragment;
import com.brilanex.merchant.fragments.OrdersTabFragment;
import com.brilanex.merchant.listners.IHeaderRightButtonClickListener;
import com.brilanex.merchant.listners.IImageSelectionCallback;
import com.brilanex.merchant.managers.DialogManager;
import com.brilanex.merchant.managers.PictureManager;
import com.brilanex.merchant.models.Message;
import com.brilanex.merchant.models.Restaurant;
import com.brilanex.merchant.models.request.LogoutRequest;
import com.brilanex.merchant.models.request.ResetPasswordData;
import com.brilanex.merchant.models.request.ResetPasswordRequest;
import com.brilanex.merchant.models.request.RestaurantData;
import com.brilanex.merchant.models.response.BaseResponse;
import com.brilanex.merchant.models.response.OrderStatusResponse;
import com.brilanex.merchant.retro_controller.IRetroServices;
import com.brilanex.merchant.retro_controller.RetroGenerator;
import com.brilanex.merchant.retro_controller.RetroResponseListner;
import com.brilanex.merchant.utils.AppConstant;
import com.brilanex.merchant.utils.Utils;
import com.brilanex.merchant.views.adapters.MenuAdapter;
import com.brilanex.merchant.views.dialogs.ICustomDialogCallBack;
import com.brilanex.merchant.views.dialogs.IResetPasswordCallbacks;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class DrawerActivity extends BaseActivity {

    private static final String TAG = DrawerActivity.class.getName();
    // Maximum allowed duration for tapping the back button to initiate app closure.
    private static final int PERIOD = 2000;
    @Bind(R.id.txt_version)
    TextView txtVersion;
    @Bind(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @Bind(R.id.drawer_menu)
    LinearLayout drawer_menu;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.ll_main_container)
    LinearLayout mainContainer;

    @Bind(R.id.txt_header_title)
    TextView txt_header_title;
    @Bind(R.id.img_search)
    ImageView img_search;
    @Bind(R.id.img_notification)
    ImageView img_notification;
    @Bind(R.id.img_done)
    ImageView img_done;

    @Bind(R.id.iv_user_pic)
    ImageView userPic;
    @Bind(R.id.iv_user_pic_full)
    ImageView userblurImage;
    @Bind(R.id.tv_user_name)
    TextView userName;

    /**
     * Used both for the home and main containers and for adding and removing the drawer's
     * MenuFragment; set in onCreate before the drawer is first opened.
     */
    private FragmentManager menuFragmentManager;
    private MenuAdapter menuAdapter;
    /**
     * Holds the "type" extra from the launching intent, or -1 when the extra is absent.
     */
    private int notificationType;
    /**
     * Event time of the last back press that showed the exit toast; starts at 0, so the first
     * press is measured against the start of the uptime clock.
     */
    private long lastPressedTime;
    /**
     * Uri returned by takePhoto or choosePhoto, kept until onActivityResult passes it to
     * Utils.getImagePath.
     */
    private Uri mCapturedImageURI;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.drawer_activity);
        // The layout is set before the base onCreate runs, and setDrawer below uses bound views
        // such as mDrawerLayout and toolbar, so those views must exist by the time it is called.
        super.onCreate(savedInstanceState);
        checkRestaurentFirstLogin();
        setDrawer();
        // The order detail screen reads the status list from preferences.
        RetroGenerator.getService().getStatusList().enqueue(new RetroResponseListner<OrderStatusResponse>(this) {
            @Override
            public void onSucess(OrderStatusResponse tResponse) {
                BrilanexPrefKeeper.getInstance(DrawerActivity.this).saveOrderStatus(tResponse);
            }
        });

        menuFragmentManager = getSupportFragmentManager();
        // On recreation the fragment manager restores the orders fragment itself, so it is added
        // only on the first creation to avoid a duplicate in fl_home_container.
        if (savedInstanceState == null) {
            menuFragmentManager.beginTransaction().add(R.id.fl_home_container, Fragment.instantiate(DrawerActivity.this, AppConstant.FRAGMENT_TAG_NAME.ORDER_TAB_FRAGMENT)
                , AppConstant.FRAGMENT_TAG_NAME.ORDER_TAB_FRAGMENT).commit();
        }


        if (getIntent() != null && getIntent().getExtras() != null) {
            // The stored restaurant is reloaded into the static field; if none is stored the
            // session is treated as gone and the user is sent to login instead.
            Restaurant.restaurant = Restaurant.getRestaurant(this);
            if (Restaurant.restaurant == null) {
                Intent intent = new Intent(DrawerActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();

            } else {
                notificationType = getIntent().getExtras().getInt("type", -1);
                // Notification types map to drawer positions: Order_History and any unmatched
                // type, including the -1 default, open position 0, while REVIEW_RATING opens
                // position 1. Passing true keeps the drawer from toggling.
                if (notificationType == ENotificationType.Order_History.getNotificationType()) {
                    openScreenfromDrawerMenu(0, true);
                } else if (notificationType == ENotificationType.REVIEW_RATING.getNotificationType()) {
                    openScreenfromDrawerMenu(1, true);
                }else {
                    openScreenfromDrawerMenu(0, true);
                }


            }


        }

    }


    private void checkRestaurentFirstLogin() {

        Restaurant restaurant = Restaurant.getRestaurant(DrawerActivity.this);
        if (restaurant != null) {
            Integer isLoginFirsttime = restaurant.getFirstLogin();
            // Only a stored first-login flag of exactly 0 triggers the dialog; a null flag, any
            // other value or no stored restaurant skips it.
            if (isLoginFirsttime != null &&
                    isLoginFirsttime == 0) {
                DialogManager.showResetPasswordDialog(this, new IResetPasswordCallbacks() {
                    @Override
                    public void onOkClicked(ResetPasswordData resetPasswordData, Dialog dialog) {
                        resetPasswordFirstTime(resetPasswordData, dialog);
                    }

                    @Override
                    public void onCancelClicked(Dialog dialog) {
                        // Cancelling only dismisses the dialog and leaves the flag at 0, so the
                        // dialog appears again on the next creation.
                        dialog.dismiss();
                    }
                });
            }
        }


    }

    private void resetPasswordFirstTime(ResetPasswordData resetPasswordData, final Dialog dialog) {
        showProgressDialog();
        ResetPasswordRequest resetRequest = new ResetPasswordRequest();
        resetRequest.setResetPassword(resetPasswordData);
        Call<BaseResponse<Message>> restaurantCall = RetroGenerator.getService().resetPasswordApi(resetRequest);

        restaurantCall.enqueue(new RetroResponseListner<Message>(this) {
            @Override
            public void onSucess(final Message tResponse) {
                hideProgressDialog();
                Log.d("Response", tResponse.getMessage().toString());
                dialog.dismiss();
                Restaurant restaurant = Restaurant.getRestaurant(DrawerActivity.this);
                // Persisting a flag of 1 stops checkRestaurentFirstLogin from showing the reset
                // dialog on later launches.
                restaurant.setFirstLogin(1);
                Restaurant.setRestaurant(DrawerActivity.this, restaurant);
                Log.d(TAG, "onSucess: change password");

            }
        });
    }


    /**
     * The three booleans set the visibility of the search, notification and done icons. A listener
     * is attached only when isDone is true, and clicking done dereferences it, so a non-null
     * listener is needed whenever isDone is true.
     */
    public void updateHeader(String headerTitle, boolean isSeachable, boolean isNotificationAvailable,
                             boolean isDone, final IHeaderRightButtonClickListener iHeaderRightButtonClickListener) {
        txt_header_title.setText(headerTitle);
        if (isSeachable) {
            img_search.setVisibility(View.VISIBLE);
        } else {
            img_search.setVisibility(View.GONE);

        }
        if (isNotificationAvailable) {
            img_notification.setVisibility(View.VISIBLE);
        } else {
            img_notification.setVisibility(View.GONE);
        }
        if (isDone) {
            img_done.setVisibility(View.VISIBLE);
            img_done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iHeaderRightButtonClickListener.onRightButtonClickListener();
                }
            });
        } else {
            img_done.setVisibility(View.GONE);
        }
    }

    private void setDrawer() {

        // The custom toggle slides the main content along with the drawer and creates the
        // MenuFragment only while the drawer is fully open.
        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // The content shifts by the drawer width times the slide fraction; for example, a
                // 300 px menu at offset 0.5 moves mainContainer 150 px, and at offset 1 it moves
                // the full 300 px.
                float moveFactor = (drawer_menu.getWidth() * slideOffset);
                mainContainer.setTranslationX(moveFactor);
            }

            /** Called when a drawer has settled in a completely open state. */
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);

                // A fresh MenuFragment is added on every full open and removed by this tag on
                // close, so only one exists at a time as long as each open is matched by a close.
                menuFragmentManager.beginTransaction()
                        .add(R.id.menu_container, new MenuFragment(), MenuFragment.class.getName()).commit();

            }

            /** Called when a drawer has settled in a completely closed state. */
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);

                Fragment fragment = menuFragmentManager.findFragmentByTag(MenuFragment.class.getName());
                if (fragment != null) {
                    try {
                        // commitAllowingStateLoss lets the removal go through even after state has
                        // been saved, and an IllegalStateException from the transaction is
                        // swallowed so closing the drawer cannot crash.
                        menuFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
                    } catch (IllegalStateException e) {
                    }
                }
            }

        };
        mDrawerLayout.addDrawerListener(mDrawerToggle);


        // A transparent scrim leaves the content undimmed while it slides beside the drawer.
        mDrawerLayout.setScrimColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
        // With the indicator disabled the toolbar shows no drawer icon; the drawer opens through
        // img_menu_tab and openCloseDrawer instead.
        mDrawerToggle.setDrawerIndicatorEnabled(false);
        mDrawerToggle.syncState();

        Restaurant restaurant = Restaurant.getRestaurant(this);


        if (restaurant != null) {
            String imgUrl = restaurant.getProfileImage();
            // The images are loaded only for a non-empty URL, so the layout defaults stay
            // otherwise; the name is set whenever a restaurant is stored.
            if (!TextUtils.isEmpty(imgUrl)) {
                PictureManager bmpManager = PictureManager.getinstance();
                bmpManager.setRoundImageUrl(DrawerActivity.this, userPic, imgUrl, R.drawable.user_defult, R.drawable.user_defult);
                bmpManager.setBlurImageUrl(DrawerActivity.this, userblurImage, imgUrl, R.drawable.bg_img_user_defult);
            }

            userName.setText(restaurant.getRestaurantName());
        }


    }


    public void openScreenfromDrawerMenu(int position, boolean isFromNotification) {

        // Positions 0 to 2 replace the content of fl_main_container by fragment tag with no
        // animations and no back stack, given the false flag. Position 3 opens the dialer and
        // position 4 asks to confirm logout. Both return early, so the drawer is not toggled for
        // them.
        switch (position) {
            case 0:
                replaceFragmentFromDrawerActivty(R.id.fl_main_container, AppConstant.FRAGMENT_TAG_NAME.ORDER_TAB_FRAGMENT, 0, 0, 0, 0, false, null);

                break;
            case 1:

                replaceFragmentFromDrawerActivty(R.id.fl_main_container, AppConstant.FRAGMENT_TAG_NAME.REVIEW_RATING_FRAGMENT, 0, 0, 0, 0, false, null);

                break;
            case 2:
                replaceFragmentFromDrawerActivty(R.id.fl_main_container, AppConstant.FRAGMENT_TAG_NAME.ANALYTICS_FRAGMENT, 0, 0, 0, 0, false, null);

                break;
            case 3:
                String phoneNumber = "tel:05550000000";
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(phoneNumber));
                startActivity(dialIntent);
                return;
            case 4:

                DialogManager.showCustomDialog(this, getResources().getString(R.string.logout_txt), getResources().getString(R.string.ok),
                        getResources().getString(R.string.cancel), new ICustomDialogCallBack() {
                            @Override
                            public void onOkClicked(Dialog dialog) {
                                logoutUser();
                            }

                            @Override
                            public void onCancelClicked(Dialog dialog) {
                                dialog.dismiss();
                            }
                        });

                return;

        }

        // From the drawer the menu is toggled closed; from a notification the drawer is left alone
        // and only the side-menu picture is refreshed. That branch dereferences the stored
        // restaurant, so one must exist.
        if (!isFromNotification) {
            openCloseDrawer();
        } else {
            Restaurant restaurant = Restaurant.getRestaurant(this);
            setProfilePicInSideMenu(restaurant.getProfileImage());
        }
    }

    private void logoutUser() {
        showProgressDialog();
        // Logout sends this device's id, its FCM token and device type 0 so the server can
        // identify which registration to drop.
        IRetroServices iRetroServices = RetroGenerator.getService();
        LogoutRequest logoutRequest = new LogoutRequest();
        RestaurantData restaurantData = new RestaurantData();
        restaurantData.setDeviceId(Utils.getDeviceId(DrawerActivity.this));
        restaurantData.setRegistationId(Utils.getFCMToken());
        restaurantData.setDeviceType(0);
        logoutRequest.setUserData(restaurantData);

        Call<BaseResponse<Message>> restaurantCall = iRetroServices.logoutApi(logoutRequest);
        restaurantCall.enqueue(new RetroResponseListner<Message>(DrawerActivity.this) {
            @Override
            public void onSucess(Message tResponse) {
                hideProgressDialog();
                // Success and error both clear the stored restaurant and reopen login on a cleared
                // task, so the user is logged out locally even if the server call fails.
                Restaurant.setRestaurant(DrawerActivity.this, null);
                launchActivityByClearExisting(LoginActivity.class);
                finish();

            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                hideProgressDialog();
                Restaurant.setRestaurant(DrawerActivity.this, null);
                launchActivityByClearExisting(LoginActivity.class);
                finish();
            }
        });
    }

    /**
     * Toggles the drawer and then reloads the side-menu picture from the stored restaurant, which
     * must be present because its profile image is read directly.
     */
    public void openCloseDrawer() {
        if (mDrawerLayout.isDrawerOpen(drawer_menu)) {
            mDrawerLayout.closeDrawer(drawer_menu);
        } else

        {
            mDrawerLayout.openDrawer(drawer_menu);
        }
        Restaurant restaurant = Restaurant.getRestaurant(this);
        setProfilePicInSideMenu(restaurant.getProfileImage());

    }

    @OnClick({R.id.rl_app_user, R.id.rl_navigation_top,})
    void lauchProfileFragment() {
        // Both profile rows sit in the drawer, so after the profile fragment replaces the main
        // content the toggle closes the open drawer.
        replaceFragmentFromDrawerActivty(R.id.fl_main_container, AppConstant.FRAGMENT_TAG_NAME.PROFILE_FRAGMENT, 0, 0, 0, 0, false, null);
        openCloseDrawer();
    }

    @OnClick(R.id.img_menu_tab)
    void menuTabClick() {
        openCloseDrawer();
    }


    @OnClick(R.id.img_search)
    void onSearchIconClick() {
    }


    @OnClick(R.id.img_notification)
    void onNotificationClick() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(DrawerActivity.class.getName(), "onActivityResult: ");
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 502:
                    String imageFinalPath = Utils.getImagePath(this, data, mCapturedImageURI);
                    // if imageFinalPath is null then go from getdata
                    if (imageFinalPath == null) {
                        // When the helper finds no path, the path of the returned data Uri is used
                        // instead, and this branch uploads without compressing.
                        if (data != null) {
                            Uri uriImage = data.getData();
                            imageFinalPath = uriImage.getPath();
                        }
                    }
                    uploadUserImage(imageFinalPath, 1);

                    break;
                case 501:
                    imageFinalPath = Utils.getImagePath(this, data, mCapturedImageURI);
                    PictureManager manager = PictureManager.getinstance();
                    // This branch compresses the image before uploading and passes on the path
                    // that compressImage returns.
                    imageFinalPath = manager.compressImage(imageFinalPath);
                    uploadUserImage(imageFinalPath, 1);

                    break;
                case 23:
                    // Code 23 is forwarded to the orders fragment only when it is the active
                    // fragment; otherwise the result is dropped.
                    if (getActiveFragment() != null && getActiveFragment() instanceof OrdersTabFragment) {
                        OrdersTabFragment ordersTabFragment = (OrdersTabFragment) getActiveFragment();
                        ordersTabFragment.onActivityResult(requestCode, resultCode, data);
                    }
                    break;

            }
        }


    }

    private void uploadUserImage(String imagePath, final int isUpdate) {
        // A null path skips both the preview and the upload, so nothing changes on screen.
        if (imagePath != null) {
            Log.d(TAG, "Home Activity : imagePath " + imagePath);
            PictureManager bmpManager = PictureManager.getinstance();
            // The local file is shown in the drawer at once, before the upload finishes, so the
            // preview does not wait for the server.
            bmpManager.setRoundImageUrl(DrawerActivity.this, userPic, imagePath, R.drawable.user_defult, R.drawable.user_defult);
            bmpManager.setBlurImageUrl(DrawerActivity.this, userblurImage, imagePath, R.drawable.bg_img_user_defult);

            // create RequestBody instance from file
            File imgFile = new File(imagePath);

            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), imgFile);

            // The file goes up as a multipart part named "fileUpload", carrying the file's own
            // name.
            MultipartBody.Part body = MultipartBody.Part.createFormData("fileUpload", imgFile.getName(), requestFile);

            IRetroServices iRetroServices = RetroGenerator.getService();
            Call<BaseResponse<Restaurant>> restaurantCall = iRetroServices.updateProfilePic(body, isUpdate);

            restaurantCall.enqueue(new RetroResponseListner<Restaurant>(this) {
                @Override
                public void onSucess(Restaurant tResponse) {
                    if (tResponse != null) {
                        // 1 = update , 2 =delete
                        if (isUpdate == 1) {
                            Restaurant.setRestaurant(DrawerActivity.this, tResponse);
                        }

                    }
                }
            });
        }
    }

    private void setProfilePicInSideMenu(String imageUrl) {
        PictureManager bmpManager = PictureManager.getinstance();
        bmpManager.setRoundImageUrl(DrawerActivity.this, userPic, imageUrl, R.drawable.user_defult, R.drawable.user_defult);
        bmpManager.setBlurImageUrl(DrawerActivity.this, userblurImage, imageUrl, R.drawable.bg_img_user_defult);
    }


    public boolean onKeyDown(int keyCode, KeyEvent event) {

        Fragment mainFragment = menuFragmentManager.findFragmentById(R.id.fl_main_container);
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            switch (event.getAction()) {
                case KeyEvent.ACTION_DOWN:
                    // Double-back exit: if this press comes within 2000 ms of the last toast, the
                    // activity finishes. For example, a toast at 10000 ms and a press at 11500 ms
                    // give 1500, which is below PERIOD, so it finishes; a press at 12500 ms gives
                    // 2500 and starts over.
                    if (event.getDownTime() - lastPressedTime < PERIOD) {
                        finish();
                    } else {
                        // The toast path is taken only with no fragment in fl_main_container and
                        // the home container visible; otherwise the main fragment is removed, its
                        // container hidden and the header reset to the orders title.
                        if (mainFragment == null && findViewById(R.id.fl_home_container).getVisibility() == View.VISIBLE) {
                            showToast(getString(R.string.back_again_msg));
                            lastPressedTime = event.getEventTime();

                        } else {
                            getSupportFragmentManager().beginTransaction().remove(mainFragment).commit();
                            findViewById(R.id.fl_main_container).setVisibility(View.GONE);
                            updateHeader(getString(R.string.orders), true, true, false, null);

                        }
                    }
                    // Every back key-down is consumed; key-up events and other keys fall out of
                    // the switch and return false.
                    return true;
            }
        }
        return false;
    }

    @OnClick({R.id.rl_user_pic, R.id.tv_change, R.id.iv_user_pic})
    public void changeProfileImage() {
        DialogManager.showImageSelectionDialog(this, new IImageSelectionCallback() {
            @Override
            public void onCameraClicked() {
                // Each picker option stores the Uri it returns, so onActivityResult reads
                // whichever one ran last.
                mCapturedImageURI = takePhoto();
            }

            @Override
            public void onGalleryClicked() {
                mCapturedImageURI = choosePhoto();
            }

            @Override
            public void onRemovePhotoClicked() {
                removeProfilePic();
            }
        }, true);
    }

    private void removeProfilePic() {
        // A null body with 2 asks the server to delete the picture; on success the stored
        // restaurant is replaced and both drawer images go back to their default drawables.
        Call<BaseResponse<Restaurant>> restaurantCall = RetroGenerator.getService().updateProfilePic(null, 2);
        restaurantCall.enqueue(new RetroResponseListner<Restaurant>(this) {
            @Override
            public void onSucess(Restaurant tResponse) {
                Restaurant.setRestaurant(DrawerActivity.this, tResponse);
                userPic.setImageDrawable(getResources().getDrawable(R.drawable.user_defult));
                userblurImage.setImageDrawable(getResources().getDrawable(R.drawable.bg_img_user_defult));

            }
        });
    }
}
