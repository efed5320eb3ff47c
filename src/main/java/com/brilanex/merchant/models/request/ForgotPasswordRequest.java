/*
 * Request body for the merchentforgotpassword call, wrapping a RestaurantData under the JSON key
 * forgotPassword.
 */
package com.brilanex.merchant.models.request;

import com.google.gson.annotations.SerializedName;
import com.brilanex.merchant.models.BaseModel;

public class ForgotPasswordRequest extends BaseModel {

    @SerializedName("forgotPassword")
    private RestaurantData forgotPassword;

    /**
     * When nothing is set this returns a new RestaurantData that is not stored, so callers never
     * get null but edits to it are not kept.
     */
    public RestaurantData getForgotPassword() {
        return forgotPassword == null ? new RestaurantData() : forgotPassword;
    }

    public void setForgotPassword(RestaurantData forgotPassword) {
        this.forgotPassword = forgotPassword;
    }
}
