/*
 * Connects OrderAcceptPopUp to its layout. It binds the time label and sends taps on the decrement
 * icon, the increment icon, the cancel button, the cancel icon and the confirm button to the
 * popup's methods. unbind clears the label reference.
 */
package com.brilanex.merchant.views.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brilanex.merchant.R;

public class OrderAcceptPopUp$$ViewBinder<T extends OrderAcceptPopUp> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The label must exist in the layout, or findRequiredView fails with an error naming tvTime.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.iv_decrement, "method 'decrementTimeValue'");
    // Each listener is debounced, so a rapid double tap on a control runs its handler only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.decrementTimeValue();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_increment, "method 'incrementTimeValue'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.incrementTimeValue();
        }
      });
    // The cancel button and the cancel icon below both call onCnacelClicked, so the two ways of
    // cancelling behave the same.
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onCnacelClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onCnacelClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_cancel, "method 'onCnacelClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onCnacelClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onConfirmClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onConfirmClicked();
        }
      });
  }

  /**
   * Only tvTime is cleared; the listeners remain on the views.
   */
  @Override public void unbind(T target) {
    target.tvTime = null;
  }
}
