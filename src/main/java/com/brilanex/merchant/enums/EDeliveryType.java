/*
 * Pairs each constant with an integer code and a display label, read through getOrdertType and
 * getDeliveryType respectively.
 */
package com.brilanex.merchant.enums;

public enum EDeliveryType {
    ONLINE(1, "Self"),BRILANEX(2, "Brilanex");
    private final int orderType;
    private final String deliveryType;

    EDeliveryType(int type, String delivery) {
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
