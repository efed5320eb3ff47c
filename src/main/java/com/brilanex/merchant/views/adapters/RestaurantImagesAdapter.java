/*
 * Shows a restaurant's gallery as a fixed run of 11 rows: a header at position 0 with the
 * restaurant's name, address and main image, then ten image slots. Row n reads element n of
 * restaurantsImgList, so element 0 feeds the header and elements 1 on feed the slots, and slots
 * past the list end show as empty. Tapping an empty image opens the image selection dialog through
 * the callback, and tapping a visible cross hands the image and its position to the remove
 * listener. Every tap first stores its position in itemPosition, which the owner reads back with
 * getClickedItemPos.
 */
package com.brilanex.merchant.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.merchant.R;
import com.brilanex.merchant.activity.BaseActivity;
import com.brilanex.merchant.fragments.RestaurantImagesFragment;
import com.brilanex.merchant.listners.IImageSelectionCallback;
import com.brilanex.merchant.managers.DialogManager;
import com.brilanex.merchant.managers.PictureManager;
import com.brilanex.merchant.models.GalleryImage;
import com.brilanex.merchant.models.Restaurant;

import java.util.ArrayList;

public class RestaurantImagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private static final String TAG = RestaurantImagesAdapter.class.getName();

    private final IImageSelectionCallback callback;
    private final RestaurantImagesFragment.IRemoveImageListener iRemoveImagelistener;
    private final BaseActivity mActivity;

    /**
     * Written by each tap handler before it opens the dialog or calls the remove listener; it
     * starts at 0.
     */
    private int itemPosition = 0;
    /**
     * Read when a row binds and on each tap, so a change made through setEdit shows or hides
     * crosses only after the rows rebind.
     */
    private boolean isEditable;

    /**
     * Held by reference, not copied; neither the constructor nor setRestaurantsImgList tells the
     * RecyclerView about a change.
     */
    private ArrayList<GalleryImage> restaurantsImgList;

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;


    public RestaurantImagesAdapter(BaseActivity mContext, IImageSelectionCallback callback, ArrayList<GalleryImage> restaurantImages, RestaurantImagesFragment.IRemoveImageListener iRemoveImagelistener) {
        this.callback = callback;
        this.mActivity = mContext;
        this.restaurantsImgList = restaurantImages;
        this.iRemoveImagelistener = iRemoveImagelistener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // getItemViewType only returns these two types, so the null result is not reached.
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_restaurant_images, parent, false);
            holder = new VH_Header(view);
        } else if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.img_thumbnail, parent, false);
            holder = new VH_Item(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // The header reads element 0 with no size check, so the list needs at least one element; a
        // null element leaves the header images as they were.
        if (holder instanceof VH_Header) {
            ((VH_Header) holder).setData(restaurantsImgList.get(position), position);

        } else if (holder instanceof VH_Item) {
            Log.d(TAG, "onBindViewHolder: " + position);
            // The item count stays 11 whatever the list size, so slots past the end of the list
            // are bound as empty slots.
            if (restaurantsImgList.size() > 0 && restaurantsImgList.size() > position)
                ((VH_Item) holder).setData(restaurantsImgList.get(position), position);
            else
                ((VH_Item) holder).setData(null, position);
        }
    }


    @Override
    public int getItemCount() {
        // One header followed by a fixed number of image slots
        return 11;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return TYPE_HEADER;
        return TYPE_ITEM;
    }


    class VH_Header extends RecyclerView.ViewHolder {

        @Bind(R.id.img_profile)
        ImageView iv_profile;

        @Bind(R.id.iv_add_img)
        ImageView iv_add;

        @Bind(R.id.iv_cross)
        ImageView iv_cross;

        @Bind(R.id.txt_restaurant_name)
        TextView restaurentName;

        @Bind(R.id.txt_address)
        TextView restAddress;

        /**
         * Name and address come from Restaurant.getRestaurant once, when the holder is built, so
         * later changes show only in a newly built holder.
         */
        public VH_Header(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Restaurant restaurant = Restaurant.getRestaurant(mActivity);
            restaurentName.setText(restaurant.getRestaurantName());
            restAddress.setText(mActivity.userAddress(restaurant.getAddress()));

        }

        public void setData(GalleryImage data, int position) {
            Log.d(TAG, "header pos: ");
            if (data != null) {
                // A non-empty uri wins over imageUrl for display, while the banner style and the
                // cross still depend only on imageUrl.
                String image;
                PictureManager bmpManager = PictureManager.getinstance();
                if (!TextUtils.isEmpty(data.getUri())) {
                    image = data.getUri();
                } else {
                    image = data.getImageUrl();
                }
                // The round preview goes into the add button, and the banner behind it is plain
                // when imageUrl is empty and blurred when it is set.
                bmpManager.setRoundImageUrl(mActivity, iv_add, image, R.drawable.defult_plaseholder, R.drawable.defult_plaseholder);
                if (TextUtils.isEmpty(data.getImageUrl())) {
                    bmpManager.setImageUrl(mActivity, iv_profile, image, R.drawable.account_manager_baner_placeholder, R.drawable.account_manager_baner_placeholder);
                } else {
                    bmpManager.setBlurImageUrl(mActivity, iv_profile, image, R.drawable.account_manager_baner_placeholder);
                }
                // The cross needs edit mode and an imageUrl, so an element with only a uri can't
                // be removed from here.
                if (isEditable && !TextUtils.isEmpty(data.getImageUrl())) {
                    iv_cross.setVisibility(View.VISIBLE);
                } else {
                    iv_cross.setVisibility(View.GONE);
                }
            }
        }

        @OnClick(R.id.iv_add_img)
        void changeRestaurantImage() {
            itemPosition = getAdapterPosition();
            // Opens the dialog only when the cross is hidden and either edit mode is on or element
            // 0 has no imageUrl. For example, with edit mode off and imageUrl set nothing happens,
            // and with edit mode on and imageUrl set the cross is visible, so again nothing
            // happens.
            if (iv_cross.getVisibility() != View.VISIBLE && (isEditable() || restaurantsImgList.get(itemPosition) == null || TextUtils.isEmpty(restaurantsImgList.get(itemPosition).getImageUrl()))) {
                // The third argument is true only for the header; the slots pass false.
                DialogManager.showImageSelectionDialog(mActivity, callback, true);
            }
        }

        @OnClick(R.id.iv_cross)
        void removeProfilePic() {
            itemPosition = getAdapterPosition();
            // This check mirrors the rule in setData, so only an editable element with an imageUrl
            // reaches the listener, together with its adapter position.
            if (iv_cross.getVisibility() == View.VISIBLE) {
                GalleryImage item = restaurantsImgList.get(itemPosition);
                iRemoveImagelistener.onRemoveImage(item, itemPosition);
            }
        }
    }

    class VH_Item extends RecyclerView.ViewHolder {

        @Bind(R.id.img_thumbnail)
        ImageView iv_thumbnail;

        @Bind(R.id.iv_cross)
        ImageView iv_cross;

        public VH_Item(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            // Attached here rather than through ButterKnife. The size check in the condition below
            // treats a slot past the list end as empty before any get is tried.
            iv_thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemPosition = getAdapterPosition();
                    if (iv_cross.getVisibility() != View.VISIBLE && (isEditable() || restaurantsImgList.size() <= itemPosition || restaurantsImgList.get(itemPosition) == null || TextUtils.isEmpty(restaurantsImgList.get(itemPosition).getImageUrl()))) {
                        // Slots fill in order. Slot 1 is always allowed, and any later slot needs
                        // a remote URL in the slot before it. For example, tapping slot 3 while
                        // slot 2 has no URL (or is null or past the list end) shows a toast instead
                        // of the dialog.
                        if (itemPosition == 1 || (restaurantsImgList.size() >= itemPosition && restaurantsImgList.get(itemPosition - 1) != null && !TextUtils.isEmpty(restaurantsImgList.get(itemPosition - 1).getImageUrl())))
                            DialogManager.showImageSelectionDialog(mActivity, callback, false);
                        else {
                            mActivity.showToast("Previous index is empty");
                        }
                    }
                }
            });
        }

        public void setData(GalleryImage data, int position) {
            // A null element shows the empty slot: the placeholder and no cross.
            if (data != null) {
                PictureManager bmpManager = PictureManager.getinstance();
                String image;
                if (!TextUtils.isEmpty(data.getUri())) {
                    image = data.getUri();
                } else {
                    image = data.getImageUrl();
                }
                bmpManager.setImageUrl(mActivity, iv_thumbnail, image, R.drawable.img_placeholder, R.drawable.img_placeholder);

                if (isEditable && !TextUtils.isEmpty(data.getImageUrl())) {
                    iv_cross.setVisibility(View.VISIBLE);
                } else {
                    iv_cross.setVisibility(View.GONE);
                }
            } else {
                // Resets the thumbnail with a null image and the placeholder, since a recycled
                // holder may still show another slot's picture.
                PictureManager.getinstance().setImageUrl(mActivity, iv_thumbnail, null, R.drawable.img_placeholder, R.drawable.img_placeholder);
                iv_cross.setVisibility(View.GONE);
            }

        }

        @OnClick(R.id.iv_cross)
        void removeProfilePic() {
            // Same rule as the header's cross: the listener gets the slot's element and its
            // adapter position, which equals its list index.
            itemPosition = getAdapterPosition();
            if (iv_cross.getVisibility() == View.VISIBLE) {
                GalleryImage item = restaurantsImgList.get(itemPosition);
                iRemoveImagelistener.onRemoveImage(item, itemPosition);
            }
        }
    }


    /**
     * Returns the position stored by the last tap on an image or cross, or 0 before any tap; for a
     * slot it equals the list index.
     */
    public int getClickedItemPos() {
        return itemPosition;
    }

    public boolean isEditable() {
        return isEditable;
    }

    public void setEdit(boolean isEdit) {
        this.isEditable = isEdit;
    }

    /**
     * Replaces the reference only, so rows keep their old images until the adapter is notified.
     */
    public void setRestaurantsImgList(ArrayList<GalleryImage> resList) {
        this.restaurantsImgList = resList;
    }
}
