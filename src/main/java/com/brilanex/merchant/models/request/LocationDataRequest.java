/*
 * Holds the city id for a locality lookup, which is 0 until set.
 */
package com.brilanex.merchant.models.request;

public class LocationDataRequest {
    private int cityId;

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }
}
