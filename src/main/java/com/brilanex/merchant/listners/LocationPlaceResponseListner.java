/*
 * Receives a place lookup's city, location name and coordinates, or a failure callback.
 */
package com.brilanex.merchant.listners;

public interface LocationPlaceResponseListner {
    void onGeoLocFetch(String cityName, String locationName, double lat, double lng);

    void onGeoLocFetchFailed(String lat);
}
