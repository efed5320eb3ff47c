/*
 * Payload wrapper; Gson fills cities, each City carrying its own localities.
 */
package com.brilanex.merchant.models.response;

import com.brilanex.merchant.models.City;

import java.util.List;

public class GetAllCitiesResponse {

    private List<City> cities;

    public List<City> getCities() {
        return cities;
    }
}
