/*
 * Binds a pending order row: seven views (status, order id, customer name, contact, payment type,
 * amount and delivery type) are found by resource id in the row and assigned to the holder's
 * fields, and unbind sets each field back to null.
 */
package com.brilanex.merchant.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilanex.merchant.R;
import com.brilanex.merchant.views.customviews.CustomTextview;

public class PendingOrderAdapter$DataViewHolder$$ViewBinder<T extends PendingOrderAdapter.DataViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The id tv_status fills the field named tvOrderStatus; the quoted string names that field in
    // the error raised if the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvOrderStatus'");
    target.tvOrderStatus = finder.castView(view, R.id.tv_status, "field 'tvOrderStatus'");
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tv_order_id, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact'");
    target.tvContact = finder.castView(view, R.id.tv_contact, "field 'tvContact'");
    view = finder.findRequiredView(source, R.id.tv_payment_type, "field 'tvPaymentType'");
    target.tvPaymentType = finder.castView(view, R.id.tv_payment_type, "field 'tvPaymentType'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    // castView returns the view as the type of the field it is assigned to, here a plain TextView
    // instead of a CustomTextview.
    view = finder.findRequiredView(source, R.id.tv_deliverytype, "field 'tv_deliverytype'");
    target.tv_deliverytype = finder.castView(view, R.id.tv_deliverytype, "field 'tv_deliverytype'");
  }

  @Override public void unbind(T target) {
    target.tvOrderStatus = null;
    target.tvOrderId = null;
    target.tvName = null;
    target.tvContact = null;
    target.tvPaymentType = null;
    target.tvAmount = null;
    target.tv_deliverytype = null;
  }
}
