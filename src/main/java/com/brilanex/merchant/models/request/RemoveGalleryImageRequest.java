/*
 * Body for removeGalleryImage, naming the image to delete in the write-only removeGallaryImage
 * field.
 */
package com.brilanex.merchant.models.request;

import com.brilanex.merchant.models.GalleryImage;

public class RemoveGalleryImageRequest {
    private GalleryImage removeGallaryImage;

    public void setRemoveGallaryImage(GalleryImage removeGallaryImage) {
        this.removeGallaryImage = removeGallaryImage;
    }
}
