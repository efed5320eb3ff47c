/*
 * Binds the order detail screen's views to the fields of an OrderFragment and releases them again.
 * bind looks up each id in the source, casts it to the field's type and assigns it, and gives the
 * status button a click listener that calls updateStatus. unbind nulls the same eighteen fields.
 * The fragment can only use these fields between a bind and the next unbind.
 */
package com.brilanex.merchant.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brilanex.merchant.R;

// Generated code from Butter Knife. Do not modify!
public class OrderFragment$$ViewBinder<T extends com.brilanex.merchant.fragments.OrderFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the id is missing from the source, and castView fails when the
   * view's class does not fit the field. The quoted description names the field in the resulting
   * error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tv_order_id'");
    target.tv_order_id = finder.castView(view, R.id.tv_order_id, "field 'tv_order_id'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tv_amount'");
    target.tv_amount = finder.castView(view, R.id.tv_amount, "field 'tv_amount'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_payment_type, "field 'tv_payment_type'");
    target.tv_payment_type = finder.castView(view, R.id.tv_payment_type, "field 'tv_payment_type'");
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tv_contact'");
    target.tv_contact = finder.castView(view, R.id.tv_contact, "field 'tv_contact'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    // Field names do not always match their ids: ll_order_container comes from ll_order_list,
    // sp_status from spnr_status and rl_status from cv_status. Renaming an id in the layout needs
    // the matching change here.
    view = finder.findRequiredView(source, R.id.ll_order_list, "field 'll_order_container'");
    target.ll_order_container = finder.castView(view, R.id.ll_order_list, "field 'll_order_container'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    // The description names both the field and the click method because this one view feeds both.
    view = finder.findRequiredView(source, R.id.btn_change_status, "field 'btn_change_status' and method 'updateStatus'");
    target.btn_change_status = finder.castView(view, R.id.btn_change_status, "field 'btn_change_status'");
    // The debouncing listener ignores clicks that arrive in quick succession, so a fast double tap
    // does not call updateStatus twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.updateStatus();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_total_amount, "field 'tv_total_amount'");
    target.tv_total_amount = finder.castView(view, R.id.tv_total_amount, "field 'tv_total_amount'");
    view = finder.findRequiredView(source, R.id.spnr_status, "field 'sp_status'");
    target.sp_status = finder.castView(view, R.id.spnr_status, "field 'sp_status'");
    view = finder.findRequiredView(source, R.id.cv_status, "field 'rl_status'");
    target.rl_status = finder.castView(view, R.id.cv_status, "field 'rl_status'");
    view = finder.findRequiredView(source, R.id.tv_deliveryCharges, "field 'tv_deliverycharges'");
    target.tv_deliverycharges = finder.castView(view, R.id.tv_deliveryCharges, "field 'tv_deliverycharges'");
    view = finder.findRequiredView(source, R.id.tv_discount, "field 'tv_discount'");
    target.tv_discount = finder.castView(view, R.id.tv_discount, "field 'tv_discount'");
    view = finder.findRequiredView(source, R.id.ll_tax, "field 'll_tax'");
    target.ll_tax = finder.castView(view, R.id.ll_tax, "field 'll_tax'");
    view = finder.findRequiredView(source, R.id.tv_subtotal, "field 'tv_subtotal'");
    target.tv_subtotal = finder.castView(view, R.id.tv_subtotal, "field 'tv_subtotal'");
    view = finder.findRequiredView(source, R.id.cv_address, "field 'cv_address'");
    target.cv_address = finder.castView(view, R.id.cv_address, "field 'cv_address'");
  }

  /**
   * Each field set in bind is cleared here, so the fragment keeps no reference to the destroyed
   * view tree. The click listener stays on the button view itself.
   */
  @Override public void unbind(T target) {
    target.tv_order_id = null;
    target.tv_amount = null;
    target.tv_name = null;
    target.tv_payment_type = null;
    target.tv_contact = null;
    target.tv_type = null;
    target.tv_time = null;
    target.ll_order_container = null;
    target.tv_address = null;
    target.btn_change_status = null;
    target.tv_total_amount = null;
    target.sp_status = null;
    target.rl_status = null;
    target.tv_deliverycharges = null;
    target.tv_discount = null;
    target.ll_tax = null;
    target.tv_subtotal = null;
    target.cv_address = null;
  }
}
