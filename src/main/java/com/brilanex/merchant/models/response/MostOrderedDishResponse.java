/*
 * Gson fills the dish rows and two delivery-mode counters, and every value is read through getters
 * only.
 */
package com.brilanex.merchant.models.response;

import java.util.List;

/**
 * Payload of getmostorders: dishes by share of orders, and the home-delivery and pick-up counts.
 */
public class MostOrderedDishResponse {

    private List<MostOrder> mostOrders;
    /**
     * Home-delivery and pick-up totals sit beside the dish list, not inside any row.
     */
    private int homeDelivery;
    private int pickUpDelivery;

    public List<MostOrder> getMostOrders() {
        return mostOrders;
    }

    public int getHomeDelivery() {
        return homeDelivery;
    }

    public int getPickUpDelivery() {
        return pickUpDelivery;
    }

    public class MostOrder {

        private String itemName;
        /**
         * Share of orders as sent by the server. Nothing here derives it from count or itemCount,
         * which are separate integers.
         */
        private float itemPercentage;
        private int count;
        private int itemCount;

        public String getItemName() {
            return itemName;
        }

        public float getItemPercentage() {
            return itemPercentage;
        }

        public int getCount() {
            return count;
        }

        public int getItemCount() {
            return itemCount;
        }
    }
}
