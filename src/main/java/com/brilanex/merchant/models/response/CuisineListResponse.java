/*
 * Payload wrapper whose cuisineList key Gson fills with Cuisine objects.
 */
package com.brilanex.merchant.models.response;

import com.brilanex.merchant.models.Cuisine;

import java.util.List;

public class CuisineListResponse {

    private List<Cuisine> cuisineList;

    public List<Cuisine> getCuisineList() {
        return cuisineList;
    }
}
