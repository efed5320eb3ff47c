/*
 * Connects ResetPasswordDialog to its layout. It binds the old, new and confirm password inputs
 * and their three eye icons, and makes each icon toggle the visibility of its own field. Taps on
 * the OK and cancel texts go to resetPassword and dismissDialog. unbind clears all six view
 * references.
 */
package com.brilanex.merchant.views.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brilanex.merchant.R;

public class ResetPasswordDialog$$ViewBinder<T extends ResetPasswordDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with an error naming the field if its id is missing, so the
    // layout must declare all eight ids used here.
    view = finder.findRequiredView(source, R.id.edt_old_password, "field 'oldPassword'");
    target.oldPassword = finder.castView(view, R.id.edt_old_password, "field 'oldPassword'");
    view = finder.findRequiredView(source, R.id.edt_new_password, "field 'newPassword'");
    target.newPassword = finder.castView(view, R.id.edt_new_password, "field 'newPassword'");
    view = finder.findRequiredView(source, R.id.edt_confirm_password, "field 'confirmpassword'");
    target.confirmpassword = finder.castView(view, R.id.edt_confirm_password, "field 'confirmpassword'");
    // The icon view is both stored on the target and given a click listener, so a single lookup
    // serves the field and the toggle.
    view = finder.findRequiredView(source, R.id.iv_old_password, "field 'ivOldPw' and method 'howHideOldPassword'");
    target.ivOldPw = finder.castView(view, R.id.iv_old_password, "field 'ivOldPw'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.howHideOldPassword();
        }
      });
    // Each icon calls its own toggle, so the three fields keep separate show and hide states.
    view = finder.findRequiredView(source, R.id.iv_new_password, "field 'ivNewPw' and method 'howHideNewPassword'");
    target.ivNewPw = finder.castView(view, R.id.iv_new_password, "field 'ivNewPw'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.howHideNewPassword();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_confirm_password, "field 'ivconfirmPw' and method 'howHideConfirmPassword'");
    target.ivconfirmPw = finder.castView(view, R.id.iv_confirm_password, "field 'ivconfirmPw'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.howHideConfirmPassword();
        }
      });
    // The OK text only triggers resetPassword; validation and the callback happen inside that
    // method.
    view = finder.findRequiredView(source, R.id.txt_ok, "method 'resetPassword'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.resetPassword();
        }
      });
    view = finder.findRequiredView(source, R.id.txt_cancel, "method 'dismissDialog'");
    // The cancel text is debounced like the others, so a double tap calls dismissDialog only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.dismissDialog();
        }
      });
  }

  /**
   * Every field bound above is set to null; the listeners are left on the views.
   */
  @Override public void unbind(T target) {
    target.oldPassword = null;
    target.newPassword = null;
    target.confirmpassword = null;
    target.ivOldPw = null;
    target.ivNewPw = null;
    target.ivconfirmPw = null;
  }
}
