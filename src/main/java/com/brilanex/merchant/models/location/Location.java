package com.brilanex.merchant.models.location;

/**
 * geometry.location of a Google Places result.
 */
public class Location {

    private Double lat;
    private Double lng;

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }
}
