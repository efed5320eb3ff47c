/*
 * Model whose localities list is read from the JSON key locationData; the list is null when the
 * key is absent.
 */
package com.brilanex.merchant.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LocalityResponse {

    @SerializedName("locationData")
    private List<Locality> localities;

    public List<Locality> getLocalities() {
        return localities;
    }
}
