package com.brilanex.merchant.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.brilanex.merchant.R;
import com.google.firebase.iid.FirebaseInstanceId;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Small helpers shared by the screens.
 */
public class Utils {

    /**
     * Prices with two decimals, "." separator and no grouping, so BigDecimal can read the text.
     */
    public static final DecimalFormat priceDecimalFormat =
            new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));

    /**
     * Same with one decimal (percentages).
     */
    public static final DecimalFormat priceDecimalFormatSingle =
            new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));

    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The push token, or null while there is none.
     */
    public static String getFCMToken() {
        return FirebaseInstanceId.getInstance().getToken();
    }

    /**
     * True for null or "".
     */
    public static boolean isEmptyString(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNullEmpty(String text) {
        return isEmptyString(text);
    }

    /**
     * True when the text is digits only.
     */
    public static boolean isNumeric(String text) {
        return text.matches("\\d+");
    }

    /**
     * File path of a gallery result (data.getData(): a file Uri, or a content Uri read through the
     * MediaStore DATA column) or else of the camera result written to captured; null if none.
     */
    public static String getImagePath(Context context, Intent data, Uri captured) {
        Uri uri = data != null && data.getData() != null ? data.getData() : captured;
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    /**
     * Shows the password when show is false, hides it when true; the eye icon is selected while
     * the password shows. Returns the new state.
     */
    public static boolean showPassword(boolean show, EditText editText, ImageView eyeIcon) {
        boolean newState = !show;
        editText.setTransformationMethod(newState ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        editText.setSelection(editText.length());
        eyeIcon.setSelected(newState);
        return newState;
    }

    /**
     * Two digits, e.g. 7 gives "07".
     */
    public static String getDate(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    /**
     * Slides the view in from its left over the given milliseconds.
     */
    public static void menuSlidingAnimation(View view, int duration) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(duration);
        view.startAnimation(animation);
    }

    /**
     * Rupee symbol and the amount with two decimals, e.g. "₹12.50".
     */
    public static String getFormattedAmount(Context context, String amount) {
        return context.getString(R.string.rupee_symbol) + priceDecimalFormat.format(new BigDecimal(amount));
    }
}
