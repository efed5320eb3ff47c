package com.brilanex.merchant.models;

import com.google.gson.Gson;

/**
 * Super class of request bodies that can print themselves as JSON.
 */
public class BaseModel {

    /**
     * Gson JSON of this object, with the subclass's fields.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }
}
