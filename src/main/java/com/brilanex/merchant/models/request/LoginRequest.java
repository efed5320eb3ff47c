/*
 * Login body whose RestaurantData is written under loginData; the getter returns a fresh, unstored
 * object when nothing is set.
 */
package com.brilanex.merchant.models.request;

import com.google.gson.annotations.SerializedName;

public class LoginRequest {

    @SerializedName("loginData")
    private RestaurantData loginData;

    public RestaurantData getLoginData() {
        return loginData == null ? new RestaurantData() : loginData;
    }

    public void setLoginData(RestaurantData loginData) {
        this.loginData = loginData;
    }
}
