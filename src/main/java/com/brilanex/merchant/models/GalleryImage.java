package com.brilanex.merchant.models;

/**
 * One gallery slot. An empty imageUrl is a free slot; uri is the local file shown around an
 * upload and is never sent or stored.
 */
public class GalleryImage {

    private Integer restaurantId;
    private Integer gallaryId;
    private String imageUrl;
    private transient String uri;

    public void setRestaurantId(Integer restaurantId) {
        this.restaurantId = restaurantId;
    }

    public Integer getGallaryId() {
        return gallaryId;
    }

    public void setGallaryId(Integer gallaryId) {
        this.gallaryId = gallaryId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
