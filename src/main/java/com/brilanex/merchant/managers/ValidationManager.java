package com.brilanex.merchant.managers;

import android.util.Patterns;

/**
 * Email and phone checks of the account screens.
 */
public class ValidationManager {

    public static boolean isEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * A phone number is exactly 10 digits.
     */
    public static boolean isPhoneNumber(String phone) {
        return phone.matches("\\d{10}");
    }
}
