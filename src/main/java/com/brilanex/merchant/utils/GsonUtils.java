package com.brilanex.merchant.utils;

import com.google.gson.Gson;

/**
 * JSON conversion through one shared Gson.
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    /**
     * JSON of the object; null gives "null", which reads back as null.
     */
    public static String getJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * Object of the given class from JSON; null or empty text gives null.
     */
    public static <T> T parseJson(String json, Class<T> classOfT) {
        return GSON.fromJson(json, classOfT);
    }

    public static <T> T getObject(String json, Class<T> classOfT) {
        return parseJson(json, classOfT);
    }
}
