/*
 * Shows the cached restaurant's profile picture and gallery images in a three-column grid, and
 * lets the user replace or remove each one. onViewCreated builds restaurantImages with the profile
 * picture at index 0, then the gallery images, then empty placeholder slots. The adapter reports
 * the tapped tile through getClickedItemPos. Camera and gallery results arrive in onTakePhoto and
 * onChoosePicture, which compress the file and upload it either as the profile picture (index 0)
 * or as a gallery image. Removals come back through iRemoveImageListener. Each server reply
 * updates or rolls back the local list, and setRestaurant then writes the gallery part back onto
 * the cached Restaurant.
 */
package com.brilanex.merchant.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.brilanex.merchant.R;
import com.brilanex.merchant.activity.StackActivity;
import com.brilanex.merchant.listners.IHeaderRightButtonClickListener;
import com.brilanex.merchant.listners.IImageSelectionCallback;
import com.brilanex.merchant.managers.PictureManager;
import com.brilanex.merchant.models.GalleryImage;
import com.brilanex.merchant.models.Restaurant;
import com.brilanex.merchant.models.request.RemoveGalleryImageRequest;
import com.brilanex.merchant.models.response.BaseResponse;
import com.brilanex.merchant.retro_controller.IRetroServices;
import com.brilanex.merchant.retro_controller.RetroGenerator;
import com.brilanex.merchant.retro_controller.RetroResponseListner;
import com.brilanex.merchant.utils.Utils;
import com.brilanex.merchant.views.adapters.RestaurantImagesAdapter;
import com.brilanex.merchant.views.recyclerview_decoration.GridSpaceDecoration;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class RestaurantImagesFragment extends BaseFragment {

    private static final String TAG = RestaurantImagesFragment.class.getName();
    /**
     * Filled by the generated ViewBinder's bind and set back to null by its unbind.
     */
    @Bind(R.id.rv_common)
    RecyclerView rv_common;
    private RestaurantImagesAdapter mAdapter;
    /**
     * Slot list behind the grid. Index 0 is the profile picture; later indexes are gallery images
     * or empty placeholders. It is handed to the adapter at construction and again through
     * setRestaurantsImgList after edits.
     */
    private ArrayList<GalleryImage> restaurantImages = new ArrayList<>();
    /**
     * Set when the camera or gallery is opened, then passed to Utils.getImagePath when the result
     * comes back, so the picked file can be resolved.
     */
    private Uri mCapturedImageURI;
    /**
     * Latest profile image URL: set when the list is built and after a successful upload. A
     * successful removal sets it to a single space.
     */
    private String tempProfilePicUrl;




    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.common_recycler_view, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHeader();
        rv_common.setHasFixedSize(true);

        Restaurant restaurant = Restaurant.getRestaurant(mActivity);

        int galleySize = restaurant.getRestaurantGallery().size();
        // A view made again for this fragment builds the list afresh from the stored restaurant.
        restaurantImages.clear();
        // The loop runs galleySize + 1 times so the profile picture can take index 0. Example:
        // with 3 gallery images the list gets the profile at 0 and gallery items 0..2 at indexes
        // 1..3.
        for (int i = 0; i <= galleySize; i++) {
            if (i == 0) {
                GalleryImage galleryImage = new GalleryImage();
                galleryImage.setImageUrl(restaurant.getProfileImage());
                tempProfilePicUrl = restaurant.getProfileImage();
                restaurantImages.add(galleryImage);
            } else {
                restaurantImages.add(restaurant.getRestaurantGallery().get(i - 1));
            }
        }

        // pad the list with empty slots up to ten gallery images
        if (galleySize < 10) {
            // With 3 gallery images, j runs 4..10 and adds 7 empty slots, for 11 entries in total.
            // With 10 or more gallery images no slots are added, and the list holds galleySize + 1
            // entries.
            for (int j = galleySize + 1; j < 11; j++) {
                GalleryImage galleryImage = new GalleryImage();
                restaurantImages.add(galleryImage);
            }
        }


        // The adapter gets the camera/gallery callback and the remove listener, so taps on tiles
        // come back into this fragment.
        mAdapter = new RestaurantImagesAdapter(mActivity, callback, restaurantImages,iRemoveImageListener);
        GridLayoutManager manager = new GridLayoutManager(mActivity, 3);
        // The adapter's view type sets the span. Only the header and item types are mapped here.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int spanSize = -1;
                switch (mAdapter.getItemViewType(position)) {
                    case RestaurantImagesAdapter.TYPE_HEADER: // full row
                        spanSize = 3;
                        break;
                    case RestaurantImagesAdapter.TYPE_ITEM: // single grid cell
                        spanSize = 1;
                        break;
                }
                return spanSize;
            }
        });
        rv_common.setLayoutManager(manager);
        rv_common.addItemDecoration(new GridSpaceDecoration(mActivity.getResources().getDimensionPixelSize(R.dimen.dp_5)));
        rv_common.setAdapter(mAdapter);
        // Returning true lets a change notified with a payload rebind the same ViewHolder in
        // place, as uploadGalleryImage does, instead of animating between two holders.
        DefaultItemAnimator animator = new DefaultItemAnimator() {
            @Override
            public boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder viewHolder) {
                return true;
            }
        };
        rv_common.setItemAnimator(animator);
    }

    @Override
    public void onChoosePicture(Intent data) {
        super.onChoosePicture(data);
        // The path comes from the result Intent or from the URI stored when the picker was opened.
        // The compressed file's path, not the original, is what gets uploaded.
        String imageFinalPath = Utils.getImagePath(mActivity, data, mCapturedImageURI);
        PictureManager manager = PictureManager.getinstance();
        imageFinalPath = manager.compressImage(imageFinalPath);

        // The tapped slot's object is changed in place and put back at the same index. A position
        // past the end yields a fresh GalleryImage from getObjectAtPos.
        int position = mAdapter.getClickedItemPos();
        GalleryImage imageObj = getObjectAtPos(position);
        imageObj.setUri(imageFinalPath);

        restaurantImages.set(position, imageObj);
        // Slot 0 is the profile picture and goes to the profile endpoint in upload mode 1. Every
        // other slot is uploaded as a gallery image.
        if (position == 0) {
            uploadProfileImage(imageFinalPath, 1);
        } else {
            uploadGalleryImage(imageFinalPath, imageObj);
        }
    }

    /**
     * Returns the existing slot object when the index is in range, so setUri on it changes the
     * list entry directly.
     */
    private GalleryImage getObjectAtPos(int position) {

        return restaurantImages.size() > position ? restaurantImages.get(position) : new GalleryImage();
    }

    @Override
    public void onTakePhoto(Intent data) {
        super.onTakePhoto(data);
        String imageFinalPath = Utils.getImagePath(mActivity, data, mCapturedImageURI);
        PictureManager manager = PictureManager.getinstance();
        imageFinalPath = manager.compressImage(imageFinalPath);

        int position = mAdapter.getClickedItemPos();


        GalleryImage imageObj = getObjectAtPos(position);
        imageObj.setUri(imageFinalPath);
        restaurantImages.set(position, imageObj);

        if (position == 0) {
            uploadProfileImage(imageFinalPath, 1);
        } else {
            uploadGalleryImage(imageFinalPath, imageObj);
        }

    }


    /**
     * The item is sent as a payload first, so the local file shows before the server replies. On
     * success the server's object takes the slot. On error the item is put back without the local
     * file. Both paths then sync the cached restaurant.
     */
    private void uploadGalleryImage(String imagePath, final GalleryImage item) {
        mAdapter.notifyItemChanged(mAdapter.getClickedItemPos(), item);
        mActivity.showProgressDialog();
        if (imagePath != null) {
            Log.d(TAG, "Home Activity : imagePath " + imagePath);
            File imgFile = new File(imagePath);

            // create RequestBody instance from file
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile);

            // MultipartBody.Part is used to send also the actual file name
            MultipartBody.Part body = MultipartBody.Part.createFormData("fileUpload", imgFile.getName(), requestFile);
            IRetroServices services = RetroGenerator.getService();
            // The request carries the cached restaurant's id next to the file part.
            Call<BaseResponse<GalleryImage>> call = services.addGalleryImage(body, Restaurant.getRestaurant(mActivity).getRestaurantId(), "test1");
            call.enqueue(new RetroResponseListner<GalleryImage>(mActivity) {
                @Override
                public void onSucess(GalleryImage tResponse) {
                    mActivity.hideProgressDialog();
                    if (tResponse != null) {
                        // Each callback reads getClickedItemPos when the reply arrives, not the
                        // index at the time of the tap. The server object takes over the local uri
                        // so the tile keeps its local file.
                        if (restaurantImages.size() > mAdapter.getClickedItemPos()) {
                            tResponse.setUri(restaurantImages.get(mAdapter.getClickedItemPos()).getUri());
                            restaurantImages.set(mAdapter.getClickedItemPos(), tResponse);
                        } else {
                            restaurantImages.add(mAdapter.getClickedItemPos(), tResponse);
                        }
                        mAdapter.setRestaurantsImgList(restaurantImages);
                        // Writes the updated slots back to the cached restaurant's gallery.
                        setRestaurant();
                    }
                }


                @Override
                public void onError(String msg) {
                    super.onError(msg);
                    mActivity.hideProgressDialog();
                    // Clearing the uri takes the local file off the tile. The item then keeps only
                    // what it had before the pick.
                    item.setUri(null);
                    if (restaurantImages.size() > mAdapter.getClickedItemPos()) {
                        restaurantImages.set(mAdapter.getClickedItemPos(), item);
                    } else {
                        restaurantImages.add(mAdapter.getClickedItemPos(), item);
                    }
                    // Notified without a payload, so the tile is fully rebound from the restored
                    // item.
                    mAdapter.notifyItemChanged(mAdapter.getClickedItemPos());
                    setRestaurant();
                }
            });
        }
    }

    // isUpdate: 1 uploads a new profile picture, 2 removes it
    private void uploadProfileImage(final String imagePath, final int isUpdate) {

        if (isUpdate == 1) {
            // Slot 0 already holds the picked local file (set by the result handler), so redrawing
            // it shows the new picture before the upload ends.
            mAdapter.notifyItemChanged(0);
        } else {
            // For removal the slot is emptied at once. onError puts the old URL back if the server
            // refuses.
            GalleryImage galleryImage = new GalleryImage();
            restaurantImages.set(mAdapter.getClickedItemPos(), galleryImage);
            mAdapter.setRestaurantsImgList(restaurantImages);
            mAdapter.notifyItemChanged(0);
        }
        mActivity.showProgressDialog();
        if (imagePath != null) {
            Log.d(TAG, "Home Activity : imagePath " + imagePath);
            File imgFile = new File(imagePath);

            // create RequestBody instance from file
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile);

            // MultipartBody.Part is used to send also the actual file name
            MultipartBody.Part body = MultipartBody.Part.createFormData("fileUpload", imgFile.getName(), requestFile);
            IRetroServices services = RetroGenerator.getService();
            Call<BaseResponse<Restaurant>> call;
            if (isUpdate == 2) {
                call = services.updateProfilePic(null, isUpdate);
            } else {
                call = services.updateProfilePic(body, isUpdate);
            }

            call.enqueue(new RetroResponseListner<Restaurant>(mActivity) {
                @Override
                public void onSucess(Restaurant tResponse) {
                    mActivity.hideProgressDialog();
                    if (tResponse != null) {
                        // After an upload the slot gets a new GalleryImage with the server's
                        // restaurant id and URL plus the local path.
                        if (isUpdate == 1) {
                            GalleryImage image = new GalleryImage();
                            image.setRestaurantId(tResponse.getRestaurantId());
                            image.setImageUrl(tResponse.getProfileImage());
                            image.setUri(imagePath);
                            restaurantImages.set(mAdapter.getClickedItemPos(), image);
                            mAdapter.setRestaurantsImgList(restaurantImages);
                            tempProfilePicUrl = tResponse.getProfileImage();
                        } else {
                            tempProfilePicUrl = " ";
                        }

                        // The cached restaurant is replaced by the server's copy here, not rebuilt
                        // through setRestaurant().
                        Restaurant.setRestaurant(tResponse);


                    }
                }


                @Override
                public void onError(String msg) {
                    super.onError(msg);
                    mActivity.hideProgressDialog();
                    // Only a failed removal is rolled back, by putting back a slot holding the old
                    // URL. A failed upload leaves slot 0 as the picker set it.
                    if (isUpdate == 2) {
                        GalleryImage galleryImage = new GalleryImage();
                        galleryImage.setImageUrl(imagePath);
                        restaurantImages.set(mAdapter.getClickedItemPos(), galleryImage);
                        mAdapter.setRestaurantsImgList(restaurantImages);
                        mAdapter.notifyItemChanged(0);
                    }
                }
            });
        }

    }


    /**
     * Camera and gallery choices keep the URI returned by the activity, which the result handlers
     * later read.
     */
    IImageSelectionCallback callback = new IImageSelectionCallback() {
        @Override
        public void onCameraClicked() {
            Log.d(TAG, "onCameraClicked: ");
            mCapturedImageURI = mActivity.takePhoto();
        }

        @Override
        public void onGalleryClicked() {
            Log.d(TAG, "onGalleryClicked: ");
            mCapturedImageURI = mActivity.choosePhoto();
        }

        @Override
        public void onRemovePhotoClicked() {

        }
    };

    /**
     * A null item is ignored. Position 0 removes the profile picture through mode 2 with its
     * current URL. Any other position removes a gallery image.
     */
    IRemoveImageListener iRemoveImageListener = new IRemoveImageListener() {
        @Override
        public void onRemoveImage(GalleryImage item, int pos) {
            if (item != null) {
                if (pos == 0) {
                    uploadProfileImage(item.getImageUrl(), 2);
                } else {
                    removeGalleryPicture(item);
                }
            }
        }
    };

    private void removeGalleryPicture(final GalleryImage item) {
        // The index is captured before the request, so onError reinserts the item where it was
        // removed even if the tapped position changes meanwhile.
        final int clickedItemPos = mAdapter.getClickedItemPos();
        // The slot is removed, not blanked, and no placeholder is added, so the grid shrinks by
        // one (for example from 11 slots to 10).
        restaurantImages.remove(clickedItemPos);
        mAdapter.setRestaurantsImgList(restaurantImages);
        mAdapter.notifyDataSetChanged();
        mActivity.showProgressDialog();
        IRetroServices services = RetroGenerator.getService();
        // The removal request carries only the restaurant id and the gallery id; the URL and local
        // uri are sent as null.
        GalleryImage removeGallaryImage = new  GalleryImage();
        removeGallaryImage.setRestaurantId(Restaurant.getRestaurant(mActivity).getRestaurantId());
        removeGallaryImage.setGallaryId(item.getGallaryId());
        removeGallaryImage.setImageUrl(null);
        removeGallaryImage.setUri(null);

        RemoveGalleryImageRequest removeGalleryImageRequest = new RemoveGalleryImageRequest();
        removeGalleryImageRequest.setRemoveGallaryImage(removeGallaryImage);

        Call<BaseResponse<GalleryImage>> call = services.removeGalleryImage(removeGalleryImageRequest);
        call.enqueue(new RetroResponseListner<GalleryImage>(mActivity) {
            @Override
            public void onSucess(GalleryImage tResponse) {
                mActivity.hideProgressDialog();
                setRestaurant();
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                mActivity.hideProgressDialog();
                // the item was removed from the list, so put it back in its place
                restaurantImages.add(clickedItemPos, item);
                mAdapter.notifyDataSetChanged();
                setRestaurant();
            }
        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult: ");
    }


    public boolean isRestaurantListisEmpty() {
        // Only a non-empty image URL counts, including the profile picture at index 0. A slot
        // holding just a local uri is treated as empty.
        for (GalleryImage img : restaurantImages) {
            if (!TextUtils.isEmpty(img.getImageUrl()))
                return false;
        }
        return true;
    }

    /**
     * Switches the adapter's edit mode, redraws every tile, then rebuilds the header in its
     * initial state.
     */
    public void updateRightHeader(boolean isEditable) {
        if (mAdapter != null) {
            mAdapter.setEdit(isEditable);
        }
        mAdapter.notifyDataSetChanged();

        setHeader();
    }

    /**
     * Two-state header. The first right-button press turns edit mode on and installs a header
     * whose right button turns it off. Turning it off calls setHeader again, which restores the
     * first header.
     */
    public void setHeader() {
        ((StackActivity) mActivity).updateHeader(getString(R.string.account), true, new IHeaderRightButtonClickListener() {
            @Override
            public void onNotificationClickListener() {
            }

            @Override
            public void onRightButtonClickListener() {
                // Editing is not entered before the adapter exists or while no slot has an image
                // URL.
                if (mAdapter == null || isRestaurantListisEmpty()) {
                    return;
                }
                updateRightHeader(true);

                ((StackActivity) mActivity).updateHeader(getString(R.string.account), false, new IHeaderRightButtonClickListener() {
                    @Override
                    public void onNotificationClickListener() {
                    }

                    @Override
                    public void onRightButtonClickListener() {
                        updateRightHeader(false);
                    }

                    @Override
                    public void onSearchClickListener() {

                    }
                });
            }

            @Override
            public void onSearchClickListener() {

            }
        });
    }

    // stores the gallery images (without the profile picture at index 0) on the restaurant
    public void setRestaurant() {
        Restaurant restaurant = Restaurant.getRestaurant(mActivity);
        ArrayList<GalleryImage> list = (ArrayList<GalleryImage>)restaurantImages.clone();
        list.remove(0);
        restaurant.setRestaurantGallery(list);
    }

    /**
     * Called by the adapter with the tapped item and its position; implemented by
     * iRemoveImageListener.
     */
    public interface IRemoveImageListener {
        void onRemoveImage(GalleryImage item, int pos);
    }


}
