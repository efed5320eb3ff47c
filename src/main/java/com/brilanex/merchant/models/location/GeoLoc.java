package com.brilanex.merchant.models.location;

/**
 * Coordinates of a picked place with its location (sub-locality) and city names.
 */
public class GeoLoc {

    private float lat;
    private float lng;
    private String location;
    private String city;

    public GeoLoc(float lat, float lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
