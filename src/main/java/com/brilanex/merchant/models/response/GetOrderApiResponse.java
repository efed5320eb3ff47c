/*
 * Payload wrapper mapping the orderDetails array to a list of Order.
 */
package com.brilanex.merchant.models.response;

import java.util.List;

public class GetOrderApiResponse {

    private List<Order> orderDetails;

    public List<Order> getOrderDetails() {
        return orderDetails;
    }
}
