/*
 * Connects a NewOrderAdapter.NewOrderViewHolder to the views of its order card. Each of the
 * eighteen @Bind fields is found by id in the row view and cast to its declared type. The accept
 * and reject buttons also get click listeners that call the holder's openAcceptPopUp and
 * openRejectPopUp. unbind sets the same eighteen fields back to null. The listeners are
 * ButterKnife's DebouncingOnClickListener, which ignores a further click on any such listener
 * until the main thread has run again, so a double tap fires only one accept or reject.
 */
package com.brilanex.merchant.views.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brilanex.merchant.R;
import com.brilanex.merchant.views.customviews.CustomButton;

public class NewOrderAdapter$NewOrderViewHolder$$ViewBinder<T extends NewOrderAdapter.NewOrderViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the click method, so a missing btn_reject view is
    // reported against both.
    view = (View) finder.findRequiredView(source, R.id.btn_reject, "field 'btnReject' and method 'openRejectPopUp'");
    target.btnReject = (CustomButton) finder.castView(view, R.id.btn_reject, "field 'btnReject'");
    // target is final so the anonymous listener can call back into the holder, which works out the
    // row position only when the click happens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openRejectPopUp();
      }
    });
    // Same wiring as reject: find, cast into the field, then attach the debounced click that calls
    // openAcceptPopUp.
    view = (View) finder.findRequiredView(source, R.id.btn_accept, "field 'btnAccept' and method 'openAcceptPopUp'");
    target.btnAccept = (CustomButton) finder.castView(view, R.id.btn_accept, "field 'btnAccept'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAcceptPopUp();
      }
    });
    // The remaining views are only stored, with no listeners.
    view = (View) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = (TextView) finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = (View) finder.findRequiredView(source, R.id.ll_order_list, "field 'orderListContainer'");
    target.orderListContainer = (LinearLayout) finder.castView(view, R.id.ll_order_list, "field 'orderListContainer'");
    view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = (View) finder.findRequiredView(source, R.id.tv_order_amount, "field 'tvOrderAmount'");
    target.tvOrderAmount = (TextView) finder.castView(view, R.id.tv_order_amount, "field 'tvOrderAmount'");
    view = (View) finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = (TextView) finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = (View) finder.findRequiredView(source, R.id.ll_accept_reject, "field 'll_accept_reject'");
    target.ll_accept_reject = (LinearLayout) finder.castView(view, R.id.ll_accept_reject, "field 'll_accept_reject'");
    view = (View) finder.findRequiredView(source, R.id.tv_order_id, "field 'tv_order_id'");
    target.tv_order_id = (TextView) finder.castView(view, R.id.tv_order_id, "field 'tv_order_id'");
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = (View) finder.findRequiredView(source, R.id.tv_contact, "field 'tv_contact'");
    target.tv_contact = (TextView) finder.castView(view, R.id.tv_contact, "field 'tv_contact'");
    view = (View) finder.findRequiredView(source, R.id.tv_payment_type, "field 'tv_paymentType'");
    target.tv_paymentType = (TextView) finder.castView(view, R.id.tv_payment_type, "field 'tv_paymentType'");
    view = (View) finder.findRequiredView(source, R.id.tv_deliverytype, "field 'tv_deliveryType'");
    target.tv_deliveryType = (TextView) finder.castView(view, R.id.tv_deliverytype, "field 'tv_deliveryType'");
    view = (View) finder.findRequiredView(source, R.id.tv_deliveryCharges, "field 'tv_deliverycharges'");
    target.tv_deliverycharges = (TextView) finder.castView(view, R.id.tv_deliveryCharges, "field 'tv_deliverycharges'");
    view = (View) finder.findRequiredView(source, R.id.tv_discount, "field 'tv_discount'");
    target.tv_discount = (TextView) finder.castView(view, R.id.tv_discount, "field 'tv_discount'");
    view = (View) finder.findRequiredView(source, R.id.ll_tax, "field 'll_tax'");
    target.ll_tax = (LinearLayout) finder.castView(view, R.id.ll_tax, "field 'll_tax'");
    view = (View) finder.findRequiredView(source, R.id.tv_subtotal, "field 'tv_subtotal'");
    target.tv_subtotal = (TextView) finder.castView(view, R.id.tv_subtotal, "field 'tv_subtotal'");
    // The field name rl_address differs from the id rel_add_top; renaming either one means
    // changing both the layout and the holder's @Bind.
    view = (View) finder.findRequiredView(source, R.id.rel_add_top, "field 'rl_address'");
    target.rl_address = (RelativeLayout) finder.castView(view, R.id.rel_add_top, "field 'rl_address'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, in the same order. The click listeners stay attached to
    // the views themselves.
    target.btnReject = null;
    target.btnAccept = null;
    target.tvAddress = null;
    target.orderListContainer = null;
    target.tvTime = null;
    target.tvOrderAmount = null;
    target.tvAmount = null;
    target.ll_accept_reject = null;
    target.tv_order_id = null;
    target.tv_name = null;
    target.tv_contact = null;
    target.tv_paymentType = null;
    target.tv_deliveryType = null;
    target.tv_deliverycharges = null;
    target.tv_discount = null;
    target.ll_tax = null;
    target.tv_subtotal = null;
    target.rl_address = null;
  }
}
