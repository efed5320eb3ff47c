/*
 * Binds AnalyticsFragment's edt_password view to its et_password field. A tap on btn_continue
 * calls callLoginApi through a DebouncingOnClickListener, which suppresses rapid repeat taps.
 * unbind clears only the field, and the click listener stays on the button.
 */
package com.brilanex.merchant.fragments;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brilanex.merchant.R;

public class AnalyticsFragment$$ViewBinder<T extends AnalyticsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_password, "field 'et_password'");
    target.et_password = finder.<EditText>castView(view, R.id.edt_password, "field 'et_password'");
    view = finder.findRequiredView(source, R.id.btn_continue, "method 'callLoginApi'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.callLoginApi();
        }
      });
  }

  @Override public void unbind(T target) {
    target.et_password = null;
  }
}
