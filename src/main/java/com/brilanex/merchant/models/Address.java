/*
 * Plain serializable holder of an address's text fields. It can therefore be put into an Intent or
 * Bundle as one extra. cityName and localityName have getters only, while lat and lon have setters
 * only, so code here can only read the first two and only write the other two.
 */
package com.brilanex.merchant.models;

import java.io.Serializable;

/**
 * Postal address of a restaurant or an order. Ids (cityId, locality) travel as text; cityId "0"
 * means no address. cityName and localityName are filled by the server.
 */
public class Address implements Serializable {

    private String address;
    private String street;
    private String landmark;
    private String postalCode;
    /**
     * cityId is text, so a check for no address compares against the string "0", not a number.
     */
    private String cityId;
    private String cityName;
    private String locality;
    private String localityName;
    /**
     * Coordinates are kept as strings exactly as set, with no parsing or range check.
     */
    private String lat;
    private String lon;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public String getLocalityName() {
        return localityName;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }
}
