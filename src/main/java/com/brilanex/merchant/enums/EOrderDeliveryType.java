/*
 * Pairs HOMEDELIVERY and PICKUP with integer codes 1 and 2 and display labels, read through
 * getOrdertType and getDeliveryType.
 */
package com.brilanex.merchant.enums;

public enum EOrderDeliveryType {

    HOMEDELIVERY(1,"Home Delivery"),PICKUP(2,"Pickup");
    private final int orderType;
    private final String deliveryType;

    EOrderDeliveryType(int type, String delivery) {
        this.orderType = type;
        this.deliveryType = delivery;
    }
    public int getOrdertType() {
        return orderType;
    }

    public String getDeliveryType() {
        return deliveryType;
    }
}
