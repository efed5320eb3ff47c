/*
 * Device registration body holding a RestaurantData in the deviceData field.
 */
package com.brilanex.merchant.models.request;

public class RegisterDeviceRequest {

    private RestaurantData deviceData;

    /**
     * The accessors are named userData but read and write deviceData; a null field reads back as a
     * new, unstored instance.
     */
    public RestaurantData getUserData() {
        return deviceData == null ? new RestaurantData() : deviceData;
    }

    public void setUserData(RestaurantData userData) {
        this.deviceData = userData;
    }
}
