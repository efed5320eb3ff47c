package com.brilanex.merchant.models.location;

import java.util.List;

/**
 * Google Places details response; field names follow Google's snake_case JSON.
 */
public class PlaceDetailResponse {

    private Result result;
    private String status;

    public Result getResult() {
        return result;
    }

    public class Result {

        private List<AddressComponent> address_components;
        private Geometry geometry;
        private String name;

        public List<AddressComponent> getAddress_components() {
            return address_components;
        }

        public Geometry getGeometry() {
            return geometry;
        }

        public String getName() {
            return name;
        }
    }

    public class Geometry {

        private Location location;

        public Location getLocation() {
            return location;
        }
    }

    /**
     * Read back as JSON (keys long_name and types), so it has no getters.
     */
    public class AddressComponent {

        private String long_name;
        private String short_name;
        private List<String> types;
    }
}
