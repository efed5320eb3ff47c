/*
 * Connects SignUpActivity's form controls to its fields and wires three clicks. The address text
 * opens the address picker, the back icon closes the screen, and the sign-up button submits. The
 * address view is both stored and given a listener. unbind clears all eight stored references but
 * leaves the listeners in place.
 */
package com.brilanex.merchant.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brilanex.merchant.R;

public class SignUpActivity$$ViewBinder<T extends SignUpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_name, "field 'edtRestaurantName'");
    target.edtRestaurantName = (EditText) finder.castView(view, R.id.edt_name, "field 'edtRestaurantName'");
    view = finder.findRequiredView(source, R.id.edt_manager, "field 'edtManagerName'");
    target.edtManagerName = (EditText) finder.castView(view, R.id.edt_manager, "field 'edtManagerName'");
    view = finder.findRequiredView(source, R.id.edt_email, "field 'edtEmailId'");
    target.edtEmailId = (EditText) finder.castView(view, R.id.edt_email, "field 'edtEmailId'");
    view = finder.findRequiredView(source, R.id.edt_phone, "field 'edtPhone'");
    target.edtPhone = (EditText) finder.castView(view, R.id.edt_phone, "field 'edtPhone'");
    // One lookup serves both the txtAddress field and the launchAddressScreen listener, so the
    // description names both members.
    view = finder.findRequiredView(source, R.id.txt_address, "field 'txtAddress' and method 'launchAddressScreen'");
    target.txtAddress = (TextView) finder.castView(view, R.id.txt_address, "field 'txtAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.launchAddressScreen();
      }
    });
    // The group is stored so the activity can attach its own checked-change listener after
    // binding.
    view = finder.findRequiredView(source, R.id.rg_enrollment, "field 'rgEnrollment'");
    target.rgEnrollment = (RadioGroup) finder.castView(view, R.id.rg_enrollment, "field 'rgEnrollment'");
    // Both radio buttons are stored because the activity's listener checks isChecked on them
    // directly.
    view = finder.findRequiredView(source, R.id.rb_brilanex_homes, "field 'rb_homes'");
    target.rb_homes = (RadioButton) finder.castView(view, R.id.rb_brilanex_homes, "field 'rb_homes'");
    view = finder.findRequiredView(source, R.id.rb_online_order, "field 'rb_online'");
    target.rb_online = (RadioButton) finder.castView(view, R.id.rb_online_order, "field 'rb_online'");
    // Views bound only for clicks are looked up but not assigned to fields.
    view = finder.findRequiredView(source, R.id.iv_back_btn, "method 'backClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.backClick();
      }
    });
    // The sign-up button forwards to doSignUp, which performs its own validation.
    view = finder.findRequiredView(source, R.id.btn_sign_up, "method 'doSignUp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doSignUp();
      }
    });
  }

  /**
   * Every field assigned in bind is set to null here; the click listeners remain on the views.
   */
  @Override public void unbind(T target) {
    target.edtRestaurantName = null;
    target.edtManagerName = null;
    target.edtEmailId = null;
    target.edtPhone = null;
    target.txtAddress = null;
    target.rgEnrollment = null;
    target.rb_homes = null;
    target.rb_online = null;
  }
}
