/*
 * Registration body: the restaurantData field is written under the JSON key registerData and can
 * only be set.
 */
package com.brilanex.merchant.models.request;

import com.google.gson.annotations.SerializedName;

public class RegisterRequest {

    @SerializedName("registerData")
    private RestaurantData restaurantData;

    public void setRestaurantData(RestaurantData restaurantData) {
        this.restaurantData = restaurantData;
    }
}
