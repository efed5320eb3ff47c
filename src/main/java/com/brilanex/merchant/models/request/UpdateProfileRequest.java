/*
 * Body for updateProfile, sending a whole Restaurant under updateProfile; the getter returns null
 * when it is unset.
 */
package com.brilanex.merchant.models.request;

import com.brilanex.merchant.models.Restaurant;

public class UpdateProfileRequest {

    private Restaurant updateProfile;

    public Restaurant getUpdateProfile() {
        return updateProfile;
    }

    public void setUpdateProfile(Restaurant updateProfile) {
        this.updateProfile = updateProfile;
    }
}
