/*
 * Two data-free constants, PROFILE and SIGN_UP, with no fields or methods.
 */
package com.brilanex.merchant.enums;

public enum  EAddress {
    PROFILE, SIGN_UP
}
