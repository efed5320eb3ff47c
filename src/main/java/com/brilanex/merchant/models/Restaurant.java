/*
 * Holds a restaurant's profile and settings as one process-wide cached object backed by
 * preferences. getRestaurant returns the cached instance and loads it from the stored JSON through
 * Gson on first use. setRestaurant(Context, Restaurant) replaces the cache and writes it back,
 * while setRestaurant(Restaurant) only replaces the cache. The other members are plain accessors
 * whose fields map by name to that stored JSON.
 */
package com.brilanex.merchant.models;

import android.content.Context;

import com.brilanex.merchant.application.BrilanexPrefKeeper;
import com.brilanex.merchant.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public class Restaurant {

    /**
     * Cache shared by getRestaurant and both setRestaurant overloads. Because it is public,
     * assigning it directly changes what callers see without touching preferences.
     */
    public static Restaurant restaurant;
    private String accessToken;
    /**
     * Address here is the model type from this package, not android.location.Address.
     */
    private Address address;
    private String comissionPercentage;
    /**
     * Boxed fields such as this one stay null when the stored JSON lacks them; int fields such as
     * foodType read as 0 instead.
     */
    private Integer enrollmentType;
    private String email;
    private String oldPassword;
    private String mobile;
    private String profileImage;
    /**
     * The getter returns this list itself, so changes made through it alter the cached object but
     * are saved only when setRestaurant(Context, ...) runs.
     */
    private ArrayList<GalleryImage> restaurantGallery;
    private ArrayList<String> servingType;
    private List<Cuisine> speciality;
    private String minimumOrder;
    private int foodType;
    private String timingsFrom;
    private String timingsTo;
    private String deliveryTime;
    private List<DeliveryAddress> deliverLocations;
    private int deliveryType;
    private Integer isDeliveryAllLocation;
    private String managerName;
    private String restaurantName;
    private Integer restaurantId;
    private Integer firstLogin;
    private String weeklyOff;
    private List<Tax> restaurantTax;
    private List<Tax> restaurantStateTax;
    private Integer taxApplicable;
    private int comissionType;
    private int deliveryMethod;

    public Integer getTaxApplicable() {
        return taxApplicable;
    }

    public void setTaxApplicable(Integer taxApplicable) {
        this.taxApplicable = taxApplicable;
    }

    public List<Tax> getRestaurantStateTax() {
        return restaurantStateTax;
    }

    public void setRestaurantStateTax(List<Tax> restaurantStateTax) {
        this.restaurantStateTax = restaurantStateTax;
    }

    public List<Tax> getRestaurantTax() {
        return restaurantTax;
    }

    public void setRestaurantTax(List<Tax> restaurantTax) {
        this.restaurantTax = restaurantTax;
    }

    public String getWeeklyOff() {
        return weeklyOff;
    }

    public void setWeeklyOff(String weeklyOff) {
        this.weeklyOff = weeklyOff;
    }

    public int getDeliveryMethod() {
        return deliveryMethod;
    }

    public void setDeliveryMethod(int deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
    }

    public int getComissionType() {
        return comissionType;
    }

    public void setComissionType(int comissionType) {
        this.comissionType = comissionType;
    }

    public Integer getFirstLogin() {
        return firstLogin;
    }

    public void setFirstLogin(Integer firstLogin) {
        this.firstLogin = firstLogin;
    }

    /**
     * Replaces only the cached instance; the preference copy keeps the old data, which
     * getRestaurant loads again after the process restarts.
     */
    public static void setRestaurant(Restaurant restaurant) {
        Restaurant.restaurant = restaurant;
    }

    public Integer getRestaurantId() {
        return restaurantId;
    }

    public void setRestaurantId(Integer restaurantId) {
        this.restaurantId = restaurantId;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }

    public String getManagerName() {
        return managerName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(int deliveryType) {
        this.deliveryType = deliveryType;
    }

    public int getFoodType() {
        return foodType;
    }

    public void setFoodType(int foodType) {
        this.foodType = foodType;
    }

    public String getMinimumOrder() {
        return minimumOrder;
    }

    public void setMinimumOrder(String minimumOrder) {
        this.minimumOrder = minimumOrder;
    }

    public String getTimingsFrom() {
        return timingsFrom;
    }

    public void setTimingsFrom(String timingsFrom) {
        this.timingsFrom = timingsFrom;
    }

    public String getTimingsTo() {
        return timingsTo;
    }

    public void setTimingsTo(String timingsTo) {
        this.timingsTo = timingsTo;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getComissionPercentage() {
        return comissionPercentage;
    }

    public void setComissionPercentage(String comissionPercentage) {
        this.comissionPercentage = comissionPercentage;
    }

    public Integer getEnrollmentType() {
        return enrollmentType;
    }

    public void setEnrollmentType(Integer enrollmentType) {
        this.enrollmentType = enrollmentType;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /**
     * Changes only this object in memory; storing the new token needs setRestaurant(Context, ...).
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public ArrayList<GalleryImage> getRestaurantGallery() {
        return restaurantGallery;
    }

    public void setRestaurantGallery(ArrayList<GalleryImage> restaurantGallery) {
        this.restaurantGallery = restaurantGallery;
    }

    public ArrayList<String> getServingType() {
        return servingType;
    }

    public void setServingType(ArrayList<String> servingType) {
        this.servingType = servingType;
    }

    public List<Cuisine> getSpeciality() {
        return speciality;
    }

    public void setSpeciality(List<Cuisine> speciality) {
        this.speciality = speciality;
    }

    public List<DeliveryAddress> getDeliverLocations() {
        return deliverLocations;
    }

    public void setDeliverLocations(List<DeliveryAddress> deliverLocations) {
        this.deliverLocations = deliverLocations;
    }

    public Integer getIsDeliveryAllLocation() {
        return isDeliveryAllLocation;
    }

    public void setIsDeliveryAllLocation(Integer isDeliveryAllLocation) {
        this.isDeliveryAllLocation = isDeliveryAllLocation;
    }

    /**
     * Private constructor: no code here calls new, so instances come from Gson parsing the stored
     * JSON.
     */
    private Restaurant() {
    }

    /**
     * Loads lazily from preferences. If parsing yields null, the field stays null and the next
     * call reads the preferences again. Later calls return the same object, not a new copy.
     */
    public static Restaurant getRestaurant(Context context) {
        if (restaurant == null) {
            restaurant = getRestaurantformPref(context);
        }
        return restaurant;
    }

    /**
     * Reads the stored JSON string from the preference keeper and maps it onto a Restaurant with
     * Gson.
     */
    private static Restaurant getRestaurantformPref(Context context) {
        BrilanexPrefKeeper prefKeeper = BrilanexPrefKeeper.getInstance(context);
        return GsonUtils.parseJson(prefKeeper.getRestaurant(), Restaurant.class);
    }

    /**
     * The cache is assigned before saving because saveRestauranttoPref serializes the static
     * field, not a parameter.
     */
    public static void setRestaurant(Context context, Restaurant restaurant) {
        Restaurant.restaurant = restaurant;
        saveRestauranttoPref(context);
    }

    /**
     * Serializes the whole cached object to JSON and stores it through the keeper's saveUser.
     */
    private static void saveRestauranttoPref(Context context) {
        BrilanexPrefKeeper prefKeeper = BrilanexPrefKeeper.getInstance(context);
        prefKeeper.saveUser(GsonUtils.getJson(restaurant));
    }

}
