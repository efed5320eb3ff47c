package com.brilanex.merchant.models;

import java.util.List;

/**
 * A city with its localities. toString() is the spinner label.
 */
public class City {

    private int id;
    private String name;
    private List<Locality> localities;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Locality> getLocalities() {
        return localities;
    }

    @Override
    public String toString() {
        return name;
    }
}
