/*
 * Two data-free constants, WITH_EMAIL and WITHOUT_EMAIL, with no fields or methods.
 */
package com.brilanex.merchant.enums;

public enum EPhoneDialogType {
    WITH_EMAIL, WITHOUT_EMAIL
}
