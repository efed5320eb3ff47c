/*
 * Three data-free constants, EMAIL, FACEBOOK and GOOGLE_PLUS, with no fields or methods.
 */
package com.brilanex.merchant.enums;

public enum EUserType {
    EMAIL, FACEBOOK, GOOGLE_PLUS
}
