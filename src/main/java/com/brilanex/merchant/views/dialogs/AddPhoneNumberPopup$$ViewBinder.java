/*
 * Wires an AddPhoneNumberPopup to its inflated layout. bind looks up each required view by id,
 * stores the phone, email and button views in the popup's public fields, and attaches click
 * handlers that forward to send and cancelDialog. unbind clears those fields again.
 */
package com.brilanex.merchant.views.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brilanex.merchant.R;

public class AddPhoneNumberPopup$$ViewBinder<T extends com.brilanex.merchant.views.dialogs.AddPhoneNumberPopup> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error carrying this description when the id is absent, so the
    // popup must set its content view before binding.
    view = finder.findRequiredView(source, R.id.edt_phone, "field 'edtPhone'");
    target.edtPhone = finder.<EditText>castView(view, R.id.edt_phone, "field 'edtPhone'");
    view = finder.findRequiredView(source, R.id.edt_email, "field 'edtEmail'");
    target.edtEmail = finder.<EditText>castView(view, R.id.edt_email, "field 'edtEmail'");
    view = finder.findRequiredView(source, R.id.btn_recover, "field 'btnRecover' and method 'send'");
    target.btnRecover = finder.<Button>castView(view, R.id.btn_recover, "field 'btnRecover'");
    // The listener goes on the same view stored as btnRecover. The debouncing listener ignores
    // further taps until the next frame, so a burst of taps does not call send repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.send();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_cancel, "method 'cancelDialog'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancelDialog();
      }
    });
  }

  /**
   * Only the three stored references are cleared; the cancel icon was never kept in a field.
   */
  @Override public void unbind(T target) {
    target.edtPhone = null;
    target.edtEmail = null;
    target.btnRecover = null;
  }
}
