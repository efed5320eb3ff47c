/*
 * Three data-free constants, HEADER_ONE to HEADER_THREE, with no fields or methods.
 */
package com.brilanex.merchant.enums;

public enum EHeaderType {
    HEADER_ONE, HEADER_TWO, HEADER_THREE
}
