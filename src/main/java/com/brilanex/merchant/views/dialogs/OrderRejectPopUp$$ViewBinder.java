/*
 * Connects OrderRejectPopUp to its layout. It binds the reason input and sends taps on the cancel
 * button, the cancel icon and the submit button to the popup's cancel and confirm handlers. unbind
 * clears the input reference.
 */
package com.brilanex.merchant.views.dialogs;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brilanex.merchant.R;

public class OrderRejectPopUp$$ViewBinder<T extends OrderRejectPopUp> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_reason, "field 'edt_reason'");
    target.edt_reason = finder.castView(view, R.id.edt_reason, "field 'edt_reason'");
    // The cancel button and the cancel icon share one handler, so both report a cancel in the same
    // way.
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
    // The submit button calls onConfirmClicked, which reads the reason. findRequiredView fails if
    // edt_reason or any of these ids is missing from the layout.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onConfirmClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onConfirmClicked();
        }
      });
  }

  @Override public void unbind(T target) {
    target.edt_reason = null;
  }
}
