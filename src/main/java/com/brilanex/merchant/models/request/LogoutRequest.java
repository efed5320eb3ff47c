/*
 * Logout body carrying a RestaurantData as userData; a null field reads back as a new, unstored
 * instance.
 */
package com.brilanex.merchant.models.request;

public class LogoutRequest {

    private RestaurantData userData;

    public RestaurantData getUserData() {
        return userData == null ? new RestaurantData() : userData;
    }

    public void setUserData(RestaurantData userData) {
        this.userData = userData;
    }
}
