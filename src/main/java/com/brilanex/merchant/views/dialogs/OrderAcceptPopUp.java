/*
 * Lets the user adjust a time value with minus and plus controls, then reports it to an
 * IOrderAcceptRejectCallbacks on confirm, or reports a cancel. The label text holds the current
 * value, and both buttons read it and write back to it. The dialog cannot be closed with back or
 * an outside touch, and it shows itself when built.
 */
package com.brilanex.merchant.views.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.merchant.R;

/**
 * Accept order dialog:
 */
public class OrderAcceptPopUp extends Dialog {
    private IOrderAcceptRejectCallbacks callBack;
    private Context mActivity;
    private String time;
    @Bind(R.id.tv_time)
    TextView tvTime;

    public OrderAcceptPopUp(Context activity, IOrderAcceptRejectCallbacks callBack) {
        super(activity);
        this.callBack = callBack;
        mActivity = activity;
        getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setContentView(R.layout.order_accept_popup);
        ButterKnife.bind(this);
        show();
    }

    /**
     * This constructor sets only the theme. It does not inflate the layout, bind views, set a
     * callback or show the dialog.
     */
    public OrderAcceptPopUp(Context context, int themeResId) {
        super(context, themeResId);
    }


    @OnClick(R.id.iv_decrement)
    void decrementTimeValue() {
        // The label is parsed on every tap, so it must hold a plain integer, or parseInt throws
        // NumberFormatException. For example, at 30 a tap computes 29, the check fails, and the
        // label stays at 30.
        int time = Integer.parseInt(tvTime.getText().toString());
        time = time - 1;
        OrderAcceptPopUp.this.time = String.valueOf(time);
        if (time >= 30) {
            tvTime.setText(String.valueOf(time));
        }
    }

    @OnClick(R.id.iv_increment)
    void incrementTimeValue() {
        int time = Integer.parseInt(tvTime.getText().toString());
        time = time + 1;
        // The upper bound is 120: at 120 a tap computes 121, and the label is left unchanged.
        if (time <= 120) {
            tvTime.setText(String.valueOf(time));
        }
    }

    @OnClick({R.id.btn_cancel, R.id.iv_cancel})
    void onCnacelClicked() {
        callBack.onCancelClicked(OrderAcceptPopUp.this);
    }

    @OnClick(R.id.btn_confirm)
    void onConfirmClicked() {
        callBack.onConfirmClicked(tvTime.getText().toString(), OrderAcceptPopUp.this);
    }

}
