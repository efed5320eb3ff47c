/*
 * Gson fills the analytics header under restaurantAnalytics: the type flag, the restaurant's name
 * and address, and two earning totals.
 */
package com.brilanex.merchant.models.response;

import com.brilanex.merchant.models.Address;

/**
 * Payload of restaurantanalytics: the header of the analytics screen.
 */
public class RestaurantAnalyticsResponse {

    private Analytics restaurantAnalytics;

    public Analytics getRestaurantAnalytics() {
        return restaurantAnalytics;
    }

    public class Analytics {

        /**
         * 1 = no most-ordered-category chart.
         */
        private int brilanexType;
        private String name;
        private Address address;
        /**
         * Boxed Doubles stay null when the key is missing, so check them before unboxing or
         * formatting, for example in arithmetic or String.format.
         */
        private Double earnedTillDate;
        private Double earnedCurrentMonth;

        public int getBrilanexType() {
            return brilanexType;
        }

        public String getName() {
            return name;
        }

        public Address getAddress() {
            return address;
        }

        public Double getEarnedTillDate() {
            return earnedTillDate;
        }

        public Double getEarnedCurrentMonth() {
            return earnedCurrentMonth;
        }
    }
}
