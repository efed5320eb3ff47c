package com.brilanex.merchant.models.location;

/**
 * One Google Places autocomplete prediction; toString() is its description.
 */
public class Prediction {

    private String place_id;
    private String description;

    public String getPlace_id() {
        return place_id;
    }

    /**
     * List label (MapFragment shows predictions through an ArrayAdapter).
     */
    @Override
    public String toString() {
        return description;
    }
}
