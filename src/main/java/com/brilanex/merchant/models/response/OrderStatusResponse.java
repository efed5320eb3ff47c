package com.brilanex.merchant.models.response;

import java.util.List;

/**
 * Payload of getorderstatuslist: the order statuses by id and name.
 */
public class OrderStatusResponse {

    private List<OrderStatus> status;

    public List<OrderStatus> getStatus() {
        return status;
    }

    public class OrderStatus {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
