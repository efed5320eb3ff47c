package com.brilanex.merchant.utils;

import android.text.TextUtils;
import android.util.Patterns;

/**
 * Field checks of the profile form.
 */
public class Validator {

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
