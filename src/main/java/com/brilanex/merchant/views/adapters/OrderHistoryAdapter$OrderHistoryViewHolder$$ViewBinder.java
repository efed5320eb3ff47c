/*
 * Binds an order history row: the five views with ids tv_status, tv_order_id, tv_time, tv_date and
 * tv_amount are found in the row and stored in the holder's matching fields, and unbind clears
 * those fields again.
 */
package com.brilanex.merchant.views.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.brilanex.merchant.R;
import com.brilanex.merchant.views.customviews.CustomTextview;

public class OrderHistoryAdapter$OrderHistoryViewHolder$$ViewBinder<T extends OrderHistoryAdapter.OrderHistoryViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the row layout has no view with this id, and the quoted field
    // name goes into that error message.
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tv_order_id, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
  }

  /**
   * Setting every field to null lets the holder drop its references to the row's views.
   */
  @Override public void unbind(T target) {
    target.tvStatus = null;
    target.tvOrderId = null;
    target.tvTime = null;
    target.tvDate = null;
    target.tvAmount = null;
  }
}
