/*
 * Offers camera, gallery and remove-photo choices, each passed to an IImageSelectionCallback after
 * which the dialog dismisses itself. The constructor builds and shows the dialog, showing the
 * remove option only when profile is true and the stored restaurant has a profile image.
 */
package com.brilanex.merchant.views.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.merchant.R;
import com.brilanex.merchant.listners.IImageSelectionCallback;
import com.brilanex.merchant.models.Restaurant;

public class ImageSelectionPopUp extends Dialog {
    private static final String TAG = ImageSelectionPopUp.class.getName();
    private final IImageSelectionCallback callBack;
    @Bind(R.id.delete_photo)
    TextView iv_delete;
    private Activity mActivity;

    public ImageSelectionPopUp(Activity context, IImageSelectionCallback callBack, boolean profile) {
        super(context);
        this.callBack = callBack;
        this.mActivity = context;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_image_selection);
        ButterKnife.bind(this);
        Restaurant restaurant = Restaurant.getRestaurant(context);
        // profile true with an empty image hides the option, profile true with an image shows it,
        // and profile false hides it. The restaurant is read in every case.
        if (TextUtils.isEmpty(restaurant.getProfileImage()) && profile) {
            iv_delete.setVisibility(View.GONE);
        } else if (profile) {
            iv_delete.setVisibility(View.VISIBLE);
        } else {
            iv_delete.setVisibility(View.GONE);
        }
        // The width is 80% of the screen width, truncated: a 1080-pixel display gives 864 pixels.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.80);
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setLayout(width, height);
        show();
    }

    @OnClick(R.id.camera)
    public void openCamera() {
        // The callback runs before dismiss, so the dialog is still showing while the callback
        // handles the choice.
        callBack.onCameraClicked();
        this.dismiss();
    }

    @OnClick(R.id.gallery)
    public void selectFromGallery() {
        callBack.onGalleryClicked();
        this.dismiss();
    }

    @OnClick(R.id.delete_photo)
    public void rempvePhoto() {
        callBack.onRemovePhotoClicked();
        this.dismiss();
    }
}
