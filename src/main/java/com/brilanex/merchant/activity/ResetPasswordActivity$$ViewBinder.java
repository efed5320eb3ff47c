/*
 * Attaches ResetPasswordActivity's three text inputs to its fields and routes the submit and back
 * buttons to its methods through debounced click listeners. unbind releases the three field
 * references.
 */
package com.brilanex.merchant.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brilanex.merchant.R;
import com.brilanex.merchant.views.customviews.CustomEditText;

public class ResetPasswordActivity$$ViewBinder<T extends ResetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_restaurantName, "field 'etRestaurentName'");
    // castView converts the looked-up view to the field's type, and the explicit cast narrows it
    // to CustomEditText. A view of another class under this id fails here during binding.
    target.etRestaurentName = (CustomEditText) finder.castView(view, R.id.edt_restaurantName, "field 'etRestaurentName'");
    view = finder.findRequiredView(source, R.id.edt_email, "field 'etEmail'");
    target.etEmail = (CustomEditText) finder.castView(view, R.id.edt_email, "field 'etEmail'");
    view = finder.findRequiredView(source, R.id.edt_phone, "field 'etPhoneNumber'");
    target.etPhoneNumber = (CustomEditText) finder.castView(view, R.id.edt_phone, "field 'etPhoneNumber'");
    view = finder.findRequiredView(source, R.id.btn_submit_request, "method 'submitRequestClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submitRequestClick();
      }
    });
    // The back button is bound only for its click and is not stored in any field.
    view = finder.findRequiredView(source, R.id.iv_back_btn, "method 'backClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  /**
   * Listeners set in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.etRestaurentName = null;
    target.etEmail = null;
    target.etPhoneNumber = null;
  }
}
