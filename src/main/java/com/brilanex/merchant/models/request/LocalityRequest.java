/*
 * Request body for getLocalitites; the city filter can only be written, through setLocationData.
 */
package com.brilanex.merchant.models.request;

import com.brilanex.merchant.models.BaseModel;

public class LocalityRequest extends BaseModel {
    private LocationDataRequest locationData;

    public void setLocationData(LocationDataRequest locationData) {
        this.locationData = locationData;
    }
}
