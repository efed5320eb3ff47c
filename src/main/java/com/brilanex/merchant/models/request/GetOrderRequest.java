/*
 * Request body for getAllOrders, carrying the order query as one OrderRequestData in the
 * getAllOrders field, which is null until set.
 */
package com.brilanex.merchant.models.request;

import com.brilanex.merchant.models.BaseModel;

public class GetOrderRequest extends BaseModel {

    private OrderRequestData getAllOrders;

    public OrderRequestData getGetAllOrders() {
        return getAllOrders;
    }

    public void setGetAllOrders(OrderRequestData getAllOrders) {
        this.getAllOrders = getAllOrders;
    }
}
