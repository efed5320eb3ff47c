/*
 * Pairs ONLINE and COD with integer codes 1 and 2 and display names, read through getPaymentType
 * and getPaymentName.
 */
package com.brilanex.merchant.enums;

public enum  EPaymentType {
    ONLINE(1,"Online"),COD(2,"COD");
    private final int paymentType;
    private final String paymentName;

    EPaymentType(int type, String payment) {
        this.paymentType = type;
        this.paymentName = payment;
    }
    public int getPaymentType() {
        return paymentType;
    }

    public String getPaymentName() {
        return paymentName;
    }
}
