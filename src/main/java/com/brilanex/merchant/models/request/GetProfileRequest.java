/*
 * Sends {"getProfile": {"restaurantId": n}}. restaurantId is boxed, so if it is left unset Gson
 * omits the key.
 */
package com.brilanex.merchant.models.request;

/**
 * Body of getprofile.
 */
public class GetProfileRequest {

    private ProfileRequest getProfile;

    public void setGetProfile(ProfileRequest getProfile) {
        this.getProfile = getProfile;
    }

    public class ProfileRequest {

        private Integer restaurantId;

        public void setRestaurantId(Integer restaurantId) {
            this.restaurantId = restaurantId;
        }
    }
}
