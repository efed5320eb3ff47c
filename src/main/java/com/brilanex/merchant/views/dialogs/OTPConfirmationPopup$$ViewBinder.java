/*
 * Connects OTPConfirmationPopup to its layout. It binds the OTP input field and sends taps on the
 * cancel icon, the resend button and the confirm button to the popup's handler methods. unbind
 * clears the field reference.
 */
package com.brilanex.merchant.views.dialogs;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brilanex.merchant.R;

public class OTPConfirmationPopup$$ViewBinder<T extends OTPConfirmationPopup> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the layout lacks this id, so the
    // layout ids and the popup must stay in sync.
    view = finder.findRequiredView(source, R.id.edt_otp, "field 'edtOTP'");
    target.edtOTP = finder.castView(view, R.id.edt_otp, "field 'edtOTP'");
    view = finder.findRequiredView(source, R.id.iv_cancel, "method 'dismissOtpDialog'");
    // The listener is debounced, so a rapid second tap is dropped instead of running the handler
    // twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.dismissOtpDialog();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_resend_otp, "method 'resendOtp'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.resendOtp();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_confirm_otp, "method 'confirmOtp'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.confirmOtp();
        }
      });
  }

  /**
   * Only the field is cleared here; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.edtOTP = null;
  }
}
