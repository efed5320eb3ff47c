/*
 * Three data-free constants, LAUNCH_FORGOT_PASSWORD, LAUNCH_HOME and NONE, with no fields.
 */
package com.brilanex.merchant.enums;

public enum EOtpDialogType {
    LAUNCH_FORGOT_PASSWORD, LAUNCH_HOME, NONE
}
