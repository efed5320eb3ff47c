/*
 * Shared account payload that the login, register, forgot-password, logout and device-registration
 * bodies each wrap under their own key. Each call fills only the fields it needs through the
 * setters, and only appType and customerId can be read back.
 */
package com.brilanex.merchant.models.request;

import com.brilanex.merchant.models.Address;

public class RestaurantData {

    /**
     * The numeric fields are boxed Integer rather than int, so each stays null until set instead
     * of defaulting to 0, and with Gson's default settings null fields are left out of the JSON.
     */
    private Address address;
    private Integer appType;
    private Integer customerId;
    private String deviceId;
    private Integer deviceType;
    private String email;
    private String enrollmentType;
    private Integer isSign;
    private String managerName;
    private String mobile;
    private String password;
    /**
     * The field name is the JSON key sent, so registationId must keep this exact spelling to match
     * what the server reads.
     */
    private String registationId;
    private String restaurantName;

    public Integer getAppType() {
        return appType;
    }

    public void setAppType(Integer appType) {
        this.appType = appType;
    }

    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setEnrollmentType(String enrollmentType) {
        this.enrollmentType = enrollmentType;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setRegistationId(String registationId) {
        this.registationId = registationId;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }

    public void setIsSign(Integer isSign) {
        this.isSign = isSign;
    }

    public Integer getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }
}
