package com.brilanex.merchant.views.dialogs;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * Date picker opened on today. The picked day goes to the listener with the view it was opened
 * for, the start/end flag and its time in milliseconds: 00:00:00.000 for a start date,
 * 23:59:59.999 for an end date.
 */
public class DatePickerDialogFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    private View targetView;
    private IDatePickerListner listener;
    private boolean isStartDate;

    public static DatePickerDialogFragment newInstance(View targetView, IDatePickerListner listener, boolean isStartDate) {
        DatePickerDialogFragment fragment = new DatePickerDialogFragment();
        fragment.targetView = targetView;
        fragment.listener = listener;
        fragment.isStartDate = isStartDate;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar today = Calendar.getInstance();
        return new DatePickerDialog(getActivity(), this, today.get(Calendar.YEAR),
                today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, dayOfMonth);
        if (!isStartDate) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            calendar.add(Calendar.MILLISECOND, -1);
        }
        listener.setDate(targetView, year, month, dayOfMonth, isStartDate, calendar.getTimeInMillis());
    }
}
