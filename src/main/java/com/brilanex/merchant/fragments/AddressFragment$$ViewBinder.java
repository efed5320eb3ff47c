/*
 * Wires AddressFragment's views to its fields and click handlers. bind looks up each view by id in
 * the source, casts it to the field's type and assigns it. unbind later clears those fields.
 * findRequiredView fails when an id is absent from the layout, and its quoted description names
 * the field or method involved. bind must run after the layout is inflated and before the fragment
 * touches these fields.
 */
package com.brilanex.merchant.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brilanex.merchant.R;
import com.brilanex.merchant.views.customviews.CustomEditText;

public class AddressFragment$$ViewBinder<T extends AddressFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.spnr_city, "field 'spinnerCity'");
    target.spinnerCity = finder.castView(view, R.id.spnr_city, "field 'spinnerCity'");
    view = finder.findRequiredView(source, R.id.spnr_locality, "field 'spinnerLocality'");
    target.spinnerLocality = finder.castView(view, R.id.spnr_locality, "field 'spinnerLocality'");
    view = finder.findRequiredView(source, R.id.edt_house, "field 'edtHouse'");
    target.edtHouse = finder.castView(view, R.id.edt_house, "field 'edtHouse'");
    view = finder.findRequiredView(source, R.id.edt_street, "field 'edt_street'");
    target.edt_street = finder.castView(view, R.id.edt_street, "field 'edt_street'");
    view = finder.findRequiredView(source, R.id.edt_landmark, "field 'edt_landmark'");
    target.edt_landmark = finder.castView(view, R.id.edt_landmark, "field 'edt_landmark'");
    view = finder.findRequiredView(source, R.id.edt_postcode, "field 'edt_postcode'");
    target.edt_postcode = finder.castView(view, R.id.edt_postcode, "field 'edt_postcode'");
    // btn_pin is both stored in a field and given a debounced click listener that calls
    // onMapClick.
    view = finder.findRequiredView(source, R.id.btn_pin, "field 'btn_pin' and method 'onMapClick'");
    target.btn_pin = finder.castView(view, R.id.btn_pin, "field 'btn_pin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMapClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    // btn_add has no field; only its click is wired, to addAddress, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.btn_add, "method 'addAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addAddress();
      }
    });
  }

  /**
   * Nulls each bound field so the fragment keeps no view references; the click listeners stay
   * attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.spinnerCity = null;
    target.spinnerLocality = null;
    target.edtHouse = null;
    target.edt_street = null;
    target.edt_landmark = null;
    target.edt_postcode = null;
    target.btn_pin = null;
    target.tv_address = null;
  }
}
