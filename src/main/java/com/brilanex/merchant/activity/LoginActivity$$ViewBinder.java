/*
 * Connects LoginActivity's layout to its fields and click handlers. bind looks up the credential
 * and password inputs by id and stores them on the target. It then attaches click listeners to the
 * forgot-password link, the join link and the login button, each forwarding to the matching
 * activity method. unbind clears only the two field references.
 */
package com.brilanex.merchant.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brilanex.merchant.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the member in ButterKnife's error message if the layout lacks
    // this id.
    view = finder.findRequiredView(source, R.id.edt_email_mobile, "field 'loginCredential'");
    target.loginCredential = finder.castView(view, R.id.edt_email_mobile, "field 'loginCredential'");
    view = finder.findRequiredView(source, R.id.edt_password, "field 'password'");
    target.password = finder.castView(view, R.id.edt_password, "field 'password'");
    view = finder.findRequiredView(source, R.id.tv_forgot_password, "method 'launchResetPasswordScreen'");
    // A debouncing listener ignores a repeated click that arrives before the current one has been
    // handled, so a quick double tap opens the reset screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.launchResetPasswordScreen();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_join_us_now, "method 'launchSignUpScreen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.launchSignUpScreen();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "method 'login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.login();
      }
    });
  }

  /**
   * The click listeners stay attached to the views; only the stored field references are released.
   */
  @Override public void unbind(T target) {
    target.loginCredential = null;
    target.password = null;
  }
}
