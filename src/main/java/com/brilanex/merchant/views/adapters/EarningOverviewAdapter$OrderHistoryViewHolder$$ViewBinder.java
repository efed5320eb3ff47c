/*
 * Connects the fifteen views of an earnings order row to the holder's fields for ButterKnife. bind
 * finds each view by id with findRequiredView, which fails when a view is absent, and casts it
 * with castView to the field's declared type. Ten are CustomTextview; the rest are one
 * RelativeLayout, three LinearLayouts and one ImageView. unbind sets every field back to null, so
 * the holder stops referring to the row's views.
 */
package com.brilanex.merchant.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.brilanex.merchant.R;
import com.brilanex.merchant.views.customviews.CustomTextview;

public class EarningOverviewAdapter$OrderHistoryViewHolder$$ViewBinder<T extends EarningOverviewAdapter.OrderHistoryViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Ids and field names differ in places: tv_status goes to tvStatus and tv_order_id to
    // tvOrderId. The quoted text names the field in the failure message.
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = (CustomTextview) finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_item_count, "field 'tv_item_count'");
    target.tv_item_count = (CustomTextview) finder.castView(view, R.id.tv_item_count, "field 'tv_item_count'");
    // The tv_earnings id fills the field tv_earning, so the layout must declare this id with the
    // trailing s.
    view = finder.findRequiredView(source, R.id.tv_earnings, "field 'tv_earning'");
    target.tv_earning = (CustomTextview) finder.castView(view, R.id.tv_earnings, "field 'tv_earning'");
    view = finder.findRequiredView(source, R.id.tv_commision, "field 'tv_commision'");
    target.tv_commision = (CustomTextview) finder.castView(view, R.id.tv_commision, "field 'tv_commision'");
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
    target.tvOrderId = (CustomTextview) finder.castView(view, R.id.tv_order_id, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (CustomTextview) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = (CustomTextview) finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (CustomTextview) finder.castView(view, R.id.tv_name, "field 'tv_name'");
    // The tv_total id is bound to tvAmount, the field the adapter fills with the order's final
    // amount.
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvAmount'");
    target.tvAmount = (CustomTextview) finder.castView(view, R.id.tv_total, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tv_contact'");
    target.tv_contact = (CustomTextview) finder.castView(view, R.id.tv_contact, "field 'tv_contact'");
    // ll_details is cast to RelativeLayout, so the view with this id in the layout must be one, or
    // the cast fails.
    view = finder.findRequiredView(source, R.id.ll_details, "field 'll_details'");
    target.ll_details = (RelativeLayout) finder.castView(view, R.id.ll_details, "field 'll_details'");
    view = finder.findRequiredView(source, R.id.ll_items, "field 'll_items'");
    target.ll_items = (LinearLayout) finder.castView(view, R.id.ll_items, "field 'll_items'");
    view = finder.findRequiredView(source, R.id.ll_commission, "field 'll_commission'");
    target.ll_commission = (LinearLayout) finder.castView(view, R.id.ll_commission, "field 'll_commission'");
    view = finder.findRequiredView(source, R.id.ll_earnings, "field 'll_earnings'");
    target.ll_earnings = (LinearLayout) finder.castView(view, R.id.ll_earnings, "field 'll_earnings'");
    // iv_expand is the arrow whose image the holder swaps each time the details section is
    // toggled.
    view = finder.findRequiredView(source, R.id.iv_expand, "field 'iv_expand'");
    target.iv_expand = (ImageView) finder.castView(view, R.id.iv_expand, "field 'iv_expand'");
  }

  @Override public void unbind(T target) {
    target.tvStatus = null;
    target.tv_item_count = null;
    target.tv_earning = null;
    target.tv_commision = null;
    target.tvOrderId = null;
    target.tvTime = null;
    target.tvDate = null;
    target.tv_name = null;
    target.tvAmount = null;
    target.tv_contact = null;
    target.ll_details = null;
    target.ll_items = null;
    target.ll_commission = null;
    target.ll_earnings = null;
    target.iv_expand = null;
  }
}
