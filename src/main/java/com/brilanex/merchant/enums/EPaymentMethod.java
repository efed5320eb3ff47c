/*
 * Two data-free constants, VARIABLE and COMISSION, with no fields or methods.
 */
package com.brilanex.merchant.enums;

public enum EPaymentMethod {
    VARIABLE, COMISSION;
}
