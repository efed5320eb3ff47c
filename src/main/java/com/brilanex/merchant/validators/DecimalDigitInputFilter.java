package com.brilanex.merchant.validators;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Keeps a decimal field to at most the given integer and fraction digits; an edit that would
 * break that is dropped.
 */
public class DecimalDigitInputFilter implements InputFilter {

    private final Pattern pattern;

    public DecimalDigitInputFilter(int maxIntegerDigits, int maxFractionDigits) {
        pattern = Pattern.compile("\\d{0," + maxIntegerDigits + "}(\\.\\d{0," + maxFractionDigits + "})?");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        return pattern.matcher(result).matches() ? null : dest.subSequence(dstart, dend);
    }
}
