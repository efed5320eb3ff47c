/*
 * Receives the autocomplete predictions produced for one location search query.
 */
package com.brilanex.merchant.listners;

import com.brilanex.merchant.models.location.Prediction;

import java.util.List;

public interface LocationSearchListner {
    void onLocationListSearch(List<Prediction> mData);
}
