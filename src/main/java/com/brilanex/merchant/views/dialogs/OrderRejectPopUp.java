/*
 * Asks for a reason and reports either the text or a cancel to an IOrderAcceptRejectCallbacks. The
 * dialog cannot be closed with back or an outside touch, and it shows itself when built.
 */
package com.brilanex.merchant.views.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.merchant.R;

/**
 * Reject order dialog:
 */
public class OrderRejectPopUp extends Dialog {
    private IOrderAcceptRejectCallbacks callBack;
    private Context context;
    @Bind(R.id.edt_reason)
    EditText edt_reason;
    private String reason;


    public OrderRejectPopUp(Context activity, IOrderAcceptRejectCallbacks callBack) {
        super(activity);
        this.callBack = callBack;
        context = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.order_reject_popup);
        // The width is 85% of the screen width, cast down to an int. On a display 1080 pixels
        // wide, that is 918 pixels.
        int width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.85);
        getWindow().setLayout(width, LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setCancelable(false);
        ButterKnife.bind(this);
        show();
    }

    @OnClick({R.id.btn_cancel, R.id.iv_cancel})
    void onCnacelClicked() {
        callBack.onCancelClicked(OrderRejectPopUp.this);
    }

    @OnClick(R.id.btn_submit)
    void onConfirmClicked() {
        // The reason is trimmed before it is stored and sent. An empty reason is passed on as it
        // is, so any check is up to the callback.
        reason = edt_reason.getText().toString().trim();
        callBack.onConfirmClicked(reason, OrderRejectPopUp.this);
    }
}
