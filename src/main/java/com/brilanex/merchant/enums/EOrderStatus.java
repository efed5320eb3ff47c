/*
 * Maps ACCEPT_ORDER and REJECT_ORDER to integer codes 1 and 2.
 */
package com.brilanex.merchant.enums;

public enum EOrderStatus {
    ACCEPT_ORDER(1),REJECT_ORDER(2);
    private final int ordertType;

    EOrderStatus(int type) {
        this.ordertType = type;
    }
    public int getOrdertType() {
        return ordertType;
    }
}
