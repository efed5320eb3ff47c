/*
 * Gson fills a list of category rows, each a name and an order count, read only through getters.
 */
package com.brilanex.merchant.models.response;

import java.util.List;

/**
 * Payload of getmostorderscategory: order counts per menu category.
 */
public class MostOrderedCategoryResponse {

    private List<MostOrderCategory> mostOrderCategory;

    public List<MostOrderCategory> getMostOrderCategory() {
        return mostOrderCategory;
    }

    public class MostOrderCategory {

        /**
         * Spelt catgoryName to match the JSON key Gson maps by name.
         */
        private String catgoryName;
        private int count;

        public String getCatgoryName() {
            return catgoryName;
        }

        public int getCount() {
            return count;
        }
    }
}
