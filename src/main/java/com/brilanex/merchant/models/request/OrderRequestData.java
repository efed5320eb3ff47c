package com.brilanex.merchant.models.request;

/**
 * Which orders getallorder returns: 1 new, 2 pending, 3 history.
 */
public class OrderRequestData {

    private int orderType;

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }
}
