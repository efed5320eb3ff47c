/*
 * Holds hit counts as a JSONObject, plus a LinkedHashMap view that is built from it on demand.
 */
package com.brilanex.merchant.models.response;

import com.brilanex.merchant.utils.GsonUtils;

import java.util.LinkedHashMap;

import org.json.JSONObject;

public class NoOfHitsResponse {
    private JSONObject getNoOfHits;
    LinkedHashMap<String, Float> map;

    /**
     * Reading this getter also rebuilds map by passing getNoOfHits through GsonUtils.getJson and
     * then GsonUtils.getObject as a LinkedHashMap. So getMap returns null until this has run or
     * setMap was called.
     */
    public JSONObject getGetNoOfHits() {
        String json = GsonUtils.getJson(getNoOfHits);
        map = GsonUtils.getObject(json, LinkedHashMap.class);
        return getNoOfHits;
    }

    public void setGetNoOfHits(JSONObject getNoOfHits) {
        this.getNoOfHits = getNoOfHits;
    }

    public LinkedHashMap<String, Float> getMap() {
        return map;
    }

    public void setMap(LinkedHashMap<String, Float> map) {
        this.map = map;
    }
}
