/*
 * Static entry points that build and show each dialog the screens use. They cover plain message
 * boxes, a two-button confirmation that reports back through ICustomDialogCallBack, and the app's
 * custom popups, which are constructed with their callback and need no further call. A time picker
 * is also opened at the current time. No state is kept between calls.
 */
package com.brilanex.merchant.managers;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.brilanex.merchant.R;
import com.brilanex.merchant.listners.IImageSelectionCallback;
import com.brilanex.merchant.views.dialogs.ICustomDialogCallBack;
import com.brilanex.merchant.views.dialogs.IOrderAcceptRejectCallbacks;
import com.brilanex.merchant.views.dialogs.IResetPasswordCallbacks;
import com.brilanex.merchant.views.dialogs.ImageSelectionPopUp;
import com.brilanex.merchant.views.dialogs.OrderAcceptPopUp;
import com.brilanex.merchant.views.dialogs.OrderRejectPopUp;
import com.brilanex.merchant.views.dialogs.ResetPasswordDialog;

import java.util.Calendar;

/**
 * Opens the app's dialogs. The popups show themselves in their constructors.
 */
public class DialogManager {

    /**
     * Message with an OK button that closes it.
     */
    public static void showCustomDialog(Context context, String message) {
        // With a null listener, OK just closes the dialog.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    /**
     * Message with OK and cancel buttons; both hand the dialog to the callback.
     */
    public static void showCustomDialog(Context context, String message, String ok, String cancel,
                                        final ICustomDialogCallBack callBack) {
        // Back and taps outside cannot close this dialog, so it ends only through one of the two
        // buttons.
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .create();
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // AlertDialog closes itself after a button click. The callback receives the dialog
                // for reference, not to dismiss it.
                callBack.onOkClicked(dialog);
            }
        });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // The cancel button is handled the same way as OK: the dialog closes after this
                // callback.
                callBack.onCancelClicked(dialog);
            }
        });
        dialog.show();
    }

    public static void showResetPasswordDialog(Context context, IResetPasswordCallbacks callBack) {
        new ResetPasswordDialog(context, callBack);
    }

    public static void showImageSelectionDialog(Activity activity, IImageSelectionCallback callBack, boolean isProfile) {
        // isProfile is passed through unchanged to the popup.
        new ImageSelectionPopUp(activity, callBack, isProfile);
    }

    public static void showOrderAcceptPopUp(Context context, IOrderAcceptRejectCallbacks callBack) {
        new OrderAcceptPopUp(context, callBack);
    }

    public static void showOrderRejectPopUp(Context context, IOrderAcceptRejectCallbacks callBack) {
        new OrderRejectPopUp(context, callBack);
    }

    /**
     * 24-hour time picker set to the current time.
     */
    public static void showTimePicker(Context context, TimePickerDialog.OnTimeSetListener listener) {
        Calendar now = Calendar.getInstance();
        // The picker starts at the device's local time; for example, opened at 14:05 it shows
        // 14:05.
        new TimePickerDialog(context, listener, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show();
    }
}
