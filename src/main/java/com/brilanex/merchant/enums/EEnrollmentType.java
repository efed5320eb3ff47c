package com.brilanex.merchant.enums;

/**
 * Codes run opposite to declaration order: ONLINE_ORDERS is 2, BRILANEX_HOMES is 1.
 */
public enum EEnrollmentType {
    ONLINE_ORDERS(2), BRILANEX_HOMES (1);

    int type;

    public int getType() {
        return type;
    }

    EEnrollmentType(int type) {
        this.type = type;
    }
}
