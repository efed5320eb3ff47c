/*
 * Shows a full-screen, untitled loading dialog on a transparent background with an optional
 * message, and displays itself as soon as it is built, so callers only create it and later dismiss
 * it.
 */
package com.brilanex.merchant.views.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.TextView;

import com.brilanex.merchant.R;
import com.brilanex.merchant.utils.Utils;

public class LoadingPopup extends Dialog {

    public LoadingPopup(Context context, String text, boolean isCancellable) {
        super(context);

        getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // The no-title feature is requested before setContentView, because Android rejects window
        // features requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.loading_layout);
        TextView loading_text = (TextView) findViewById(R.id.loading_text);
        // When the message is empty, the label is set to GONE so it takes no space.
        if (!Utils.isEmptyString(text)) {
            loading_text.setText(text);
        } else {
            loading_text.setVisibility(View.GONE);
        }
        this.setCancelable(isCancellable);
        // The dialog is shown only when a context was given, and any exception from show() is
        // caught and ignored, so the constructor still returns.
        if (context != null) {
            try {
                show();
            } catch (Exception exp) {

            }
        }
    }

}
