/*
 * Maps NEW_ORDER, PENDING and HISTORY to integer codes 1 to 3.
 */
package com.brilanex.merchant.enums;

public enum EOrderType {
    NEW_ORDER(1),PENDING(2),HISTORY(3);
    private final int ordertType;

    EOrderType(int type) {
        this.ordertType = type;
    }
    public int getOrdertType() {
        return ordertType;
    }
}
