/*
 * Callback contract for choosing the camera or gallery, or for removing the current photo.
 */
package com.brilanex.merchant.listners;

public interface IImageSelectionCallback {
    void onCameraClicked();
    void onGalleryClicked();
    void onRemovePhotoClicked();
}
