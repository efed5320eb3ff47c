/*
 * Gson maps the predictions array here; status is parsed but has no getter.
 */
package com.brilanex.merchant.models.location;

import java.util.List;

/**
 * Google Places autocomplete response.
 */
public class RootLocation {

    private List<Prediction> predictions;
    private String status;

    public List<Prediction> getPredictions() {
        return predictions;
    }
}
