package com.brilanex.merchant.views.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.brilanex.merchant.R;

/**
 * Confirmation dialogs of the sign-in flow.
 */
public class CustomAlertPopup {

    /**
     * Message with an OK button that hands the dialog to callBack.onOkClicked; back does not close it.
     */
    public static void showLoginFlowConfirmationDialog(Activity activity, String message,
                                                       final ICustomDialogCallBack callBack) {
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .create();
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        callBack.onOkClicked(dialog);
                    }
                });
        dialog.show();
    }
}
