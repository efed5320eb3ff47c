/*
 * Wires StackActivity's header views to its fields and its back button to finishActivity, then
 * clears those fields on unbind. bind must run before the activity touches any header field.
 * unbind nulls only the six view fields and leaves the back-button listener on its view.
 */
package com.brilanex.merchant.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brilanex.merchant.R;

public class StackActivity$$ViewBinder<T extends com.brilanex.merchant.activity.StackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call fails with the quoted field name if the layout lacks the id, so a
    // missing header view shows up at bind time rather than as a later null.
    view = finder.findRequiredView(source, R.id.txt_header_title, "field 'txt_header_title'");
    target.txt_header_title = finder.castView(view, R.id.txt_header_title, "field 'txt_header_title'");
    view = finder.findRequiredView(source, R.id.txt_edit, "field 'txt_edit'");
    target.txt_edit = finder.castView(view, R.id.txt_edit, "field 'txt_edit'");
    // The img_done view goes into iv_done, so field names need not match id names.
    view = finder.findRequiredView(source, R.id.img_done, "field 'iv_done'");
    target.iv_done = finder.castView(view, R.id.img_done, "field 'iv_done'");
    view = finder.findRequiredView(source, R.id.img_search, "field 'img_search'");
    target.img_search = finder.castView(view, R.id.img_search, "field 'img_search'");
    view = finder.findRequiredView(source, R.id.img_notification, "field 'img_notification'");
    target.img_notification = finder.castView(view, R.id.img_notification, "field 'img_notification'");
    view = finder.findRequiredView(source, R.id.reset_cuisine, "field 'tv_reset'");
    target.tv_reset = finder.castView(view, R.id.reset_cuisine, "field 'tv_reset'");
    view = finder.findRequiredView(source, R.id.img_back_btn, "method 'finishActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.finishActivity();
      }
    });
  }

  @Override public void unbind(T target) {
    target.txt_header_title = null;
    target.txt_edit = null;
    target.iv_done = null;
    target.img_search = null;
    target.img_notification = null;
    target.tv_reset = null;
  }
}
