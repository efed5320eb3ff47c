/*
 * Gson reads the reviews reply into this tree: a list of per-restaurant groups, each with its
 * review count, average rating text and review list. Only getters exist here, plus the expanded
 * flag that the list toggles.
 */
package com.brilanex.merchant.models;

import java.util.List;

/**
 * Payload of getrestaurantreviews: one entry per restaurant with its reviews.
 */
public class RestaurantReview {

    private List<UserReviews> restaurantReviews;

    public List<UserReviews> getRestaurantReviews() {
        return restaurantReviews;
    }

    public class UserReviews {

        private String restaurantName;
        private int totalReviews;
        /**
         * Numeric text, e.g. "4.5".
         */
        private String avgRatings;
        private List<Review> reviews;
        /**
         * Transient, so Gson neither reads nor writes it and every fresh parse starts collapsed
         * (false).
         */
        private transient boolean isExpanded;

        public String getRestaurantName() {
            return restaurantName;
        }

        public int getTotalReviews() {
            return totalReviews;
        }

        public String getAvgRatings() {
            return avgRatings;
        }

        public List<Review> getReviews() {
            return reviews;
        }

        public boolean isExpanded() {
            return isExpanded;
        }

        public void setExpanded(boolean expanded) {
            isExpanded = expanded;
        }
    }
}
