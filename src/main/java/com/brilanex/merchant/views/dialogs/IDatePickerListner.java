package com.brilanex.merchant.views.dialogs;

import android.view.View;

/**
 * Interface that interacts with the the selected date of date picker
 */
public interface IDatePickerListner {
    /**
     * Receives the picked date with the view it came from.
     */
    public void setDate(View view, int year, int monthOfYear, int dayOfMonth, boolean isStartDate, long timeInMillis);
}
