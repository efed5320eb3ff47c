/*
 * Connects a ProfileFragment's view fields and click handlers to the views of an inflated layout,
 * and later clears those fields. bind looks up each resource id in the source hierarchy through
 * the Finder, casts the view to the field's declared type and stores it on the target. Six ids
 * also get a DebouncingOnClickListener that forwards a tap to a fragment method; four of those ids
 * also fill a field, and the two timing cards and the two cuisine views are wired for clicks only.
 * unbind nulls every field that bind assigned, so bind must run before the fragment reads any of
 * them, and they must not be read after unbind.
 */
package com.brilanex.merchant.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brilanex.merchant.R;

/**
 * The type bound `T extends ProfileFragment` lets the binder serve ProfileFragment or any
 * subclass. It assigns the package-private fields directly, which works only because this class
 * sits in the same package as the fragment.
 */
public class ProfileFragment$$ViewBinder<T extends ProfileFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * `finder` hides what kind of object `source` is (a view, an activity or a dialog), so the same
   * lookups work for any of them. The single `view` local is reused for every lookup, and each
   * listener reads `target` rather than that local, so reusing it does not change what a listener
   * calls. The fragment's handler methods must not be private for these anonymous listeners to
   * call them.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the hierarchy, and its message includes
    // this description. Naming both the field and the handler here tells a maintainer which
    // binding failed when a layout loses this view.
    view = finder.findRequiredView(source, R.id.img_profile, "field 'img_Profile' and method 'launchRestaurantImagesFragment'");
    target.img_Profile = finder.castView(view, R.id.img_profile, "field 'img_Profile'");
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while a previous
    // debounced click is still being handled, so a fast double tap on the banner image cannot open
    // the gallery screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // `target` is captured as a final parameter, so the listener stays tied to this fragment
        // instance until the view itself is released.
        target.launchRestaurantImagesFragment();
      }
    });
    // This is a plain field binding with no listener. The fragment fills this container with chip
    // rows for its cuisine list.
    view = finder.findRequiredView(source, R.id.linChip, "field 'linChip'");
    target.linChip = finder.castView(view, R.id.linChip, "field 'linChip'");
    view = finder.findRequiredView(source, R.id.edt_min_order, "field 'edt_min_order'");
    target.edt_min_order = finder.castView(view, R.id.edt_min_order, "field 'edt_min_order'");
    view = finder.findRequiredView(source, R.id.rg_allLocation, "field 'rgAllLocation'");
    target.rgAllLocation = finder.castView(view, R.id.rg_allLocation, "field 'rgAllLocation'");
    view = finder.findRequiredView(source, R.id.rb_yes_all_location, "field 'rbYesAllLocation'");
    target.rbYesAllLocation = finder.castView(view, R.id.rb_yes_all_location, "field 'rbYesAllLocation'");
    view = finder.findRequiredView(source, R.id.rb_no_all_location, "field 'rbNoAllLocation'");
    target.rbNoAllLocation = finder.castView(view, R.id.rb_no_all_location, "field 'rbNoAllLocation'");
    view = finder.findRequiredView(source, R.id.ll_blacklist_location_container, "field 'll_blacklist_location_container'");
    target.ll_blacklist_location_container = finder.castView(view, R.id.ll_blacklist_location_container, "field 'll_blacklist_location_container'");
    view = finder.findRequiredView(source, R.id.cb_dinner, "field 'cb_dinner'");
    target.cb_dinner = finder.castView(view, R.id.cb_dinner, "field 'cb_dinner'");
    view = finder.findRequiredView(source, R.id.cb_lunch, "field 'cb_lunch'");
    target.cb_lunch = finder.castView(view, R.id.cb_lunch, "field 'cb_lunch'");
    view = finder.findRequiredView(source, R.id.cb_all, "field 'cb_all'");
    target.cb_all = finder.castView(view, R.id.cb_all, "field 'cb_all'");
    view = finder.findRequiredView(source, R.id.cb_breakfast, "field 'cb_breakfast'");
    target.cb_breakfast = finder.castView(view, R.id.cb_breakfast, "field 'cb_breakfast'");
    view = finder.findRequiredView(source, R.id.ll_address, "field 'll_add_address'");
    target.ll_add_address = finder.castView(view, R.id.ll_address, "field 'll_add_address'");
    // The address row is both stored in a field and made clickable. The field keeps a reference to
    // the row, and the click handler opens the address screen.
    view = finder.findRequiredView(source, R.id.llayout_address, "field 'llayout_add_address' and method 'openAddressView'");
    target.llayout_add_address = finder.castView(view, R.id.llayout_address, "field 'llayout_add_address'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openAddressView();
      }
    });
    // The add-location image appends the locality currently selected in the spinner to the
    // fragment's delivery list, through addDeliveryAddress.
    view = finder.findRequiredView(source, R.id.img_add_location, "field 'iv_add_location' and method 'addDeliveryAddress'");
    target.iv_add_location = finder.castView(view, R.id.img_add_location, "field 'iv_add_location'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addDeliveryAddress();
      }
    });
    view = finder.findRequiredView(source, R.id.cv_add_loc, "field 'cv_add_loc'");
    target.cv_add_loc = finder.castView(view, R.id.cv_add_loc, "field 'cv_add_loc'");
    view = finder.findRequiredView(source, R.id.rg_blacklist, "field 'rg_blacklist'");
    target.rg_blacklist = finder.castView(view, R.id.rg_blacklist, "field 'rg_blacklist'");
    view = finder.findRequiredView(source, R.id.rg_tax, "field 'rg_tax'");
    target.rg_tax = finder.castView(view, R.id.rg_tax, "field 'rg_tax'");
    view = finder.findRequiredView(source, R.id.rb_tax_yes, "field 'rb_tax_yes'");
    target.rb_tax_yes = finder.castView(view, R.id.rb_tax_yes, "field 'rb_tax_yes'");
    view = finder.findRequiredView(source, R.id.rb_tax_no, "field 'rb_tax_no'");
    target.rb_tax_no = finder.castView(view, R.id.rb_tax_no, "field 'rb_tax_no'");
    view = finder.findRequiredView(source, R.id.rb_no_blacklist, "field 'rb_no_blacklist'");
    target.rb_no_blacklist = finder.castView(view, R.id.rb_no_blacklist, "field 'rb_no_blacklist'");
    view = finder.findRequiredView(source, R.id.rb_yes_blacklist, "field 'rb_yes_blcklist'");
    target.rb_yes_blcklist = finder.castView(view, R.id.rb_yes_blacklist, "field 'rb_yes_blcklist'");
    // Resource ids and field names often differ here (txt_timings_from and tv_timings_from,
    // txt_timingsto and tv_timings_to). Search by the id when matching a field to its layout view.
    view = finder.findRequiredView(source, R.id.txt_timings_from, "field 'tv_timings_from'");
    target.tv_timings_from = finder.castView(view, R.id.txt_timings_from, "field 'tv_timings_from'");
    view = finder.findRequiredView(source, R.id.txt_timingsto, "field 'tv_timings_to'");
    target.tv_timings_to = finder.castView(view, R.id.txt_timingsto, "field 'tv_timings_to'");
    view = finder.findRequiredView(source, R.id.txtAddress, "field 'txtAddress'");
    target.txtAddress = finder.castView(view, R.id.txtAddress, "field 'txtAddress'");
    view = finder.findRequiredView(source, R.id.edt_resturant_name, "field 'et_restaurant_name'");
    target.et_restaurant_name = finder.castView(view, R.id.edt_resturant_name, "field 'et_restaurant_name'");
    view = finder.findRequiredView(source, R.id.edt_email_id, "field 'et_email_id'");
    target.et_email_id = finder.castView(view, R.id.edt_email_id, "field 'et_email_id'");
    view = finder.findRequiredView(source, R.id.edt_phone_number, "field 'et_phone_no'");
    target.et_phone_no = finder.castView(view, R.id.edt_phone_number, "field 'et_phone_no'");
    view = finder.findRequiredView(source, R.id.rg_food_type, "field 'rg_food_type'");
    target.rg_food_type = finder.castView(view, R.id.rg_food_type, "field 'rg_food_type'");
    view = finder.findRequiredView(source, R.id.iv_add_img, "field 'iv_add'");
    target.iv_add = finder.castView(view, R.id.iv_add_img, "field 'iv_add'");
    view = finder.findRequiredView(source, R.id.rg_commision_type, "field 'rg_commision_type'");
    target.rg_commision_type = finder.castView(view, R.id.rg_commision_type, "field 'rg_commision_type'");
    view = finder.findRequiredView(source, R.id.rg_delivery_type, "field 'rg_delivery_type'");
    target.rg_delivery_type = finder.castView(view, R.id.rg_delivery_type, "field 'rg_delivery_type'");
    view = finder.findRequiredView(source, R.id.edt_commision_percentage, "field 'et_commision_per'");
    target.et_commision_per = finder.castView(view, R.id.edt_commision_percentage, "field 'et_commision_per'");
    view = finder.findRequiredView(source, R.id.rb_veg, "field 'rb_veg'");
    target.rb_veg = finder.castView(view, R.id.rb_veg, "field 'rb_veg'");
    view = finder.findRequiredView(source, R.id.rb_non_veg, "field 'rb_nonveg'");
    target.rb_nonveg = finder.castView(view, R.id.rb_non_veg, "field 'rb_nonveg'");
    view = finder.findRequiredView(source, R.id.rb_both, "field 'rb_both'");
    target.rb_both = finder.castView(view, R.id.rb_both, "field 'rb_both'");
    view = finder.findRequiredView(source, R.id.rb_brilanex, "field 'rb_brilanex'");
    target.rb_brilanex = finder.castView(view, R.id.rb_brilanex, "field 'rb_brilanex'");
    view = finder.findRequiredView(source, R.id.rb_self, "field 'rb_self'");
    target.rb_self = finder.castView(view, R.id.rb_self, "field 'rb_self'");
    view = finder.findRequiredView(source, R.id.rb_all_delivery_type, "field 'rb_all_delivery_type'");
    target.rb_all_delivery_type = finder.castView(view, R.id.rb_all_delivery_type, "field 'rb_all_delivery_type'");
    view = finder.findRequiredView(source, R.id.rb_home_delivery, "field 'rb_home_delivery'");
    target.rb_home_delivery = finder.castView(view, R.id.rb_home_delivery, "field 'rb_home_delivery'");
    view = finder.findRequiredView(source, R.id.rb_pick_up, "field 'rb_pickup'");
    target.rb_pickup = finder.castView(view, R.id.rb_pick_up, "field 'rb_pickup'");
    view = finder.findRequiredView(source, R.id.rg_enrollment_type, "field 'rg_enrollment_type'");
    target.rg_enrollment_type = finder.castView(view, R.id.rg_enrollment_type, "field 'rg_enrollment_type'");
    // The id rb_brilanex_homes is stored in the field rb_pytwohomes_enrol. Both names must stay as
    // they are, because the fragment refers to the field by that name.
    view = finder.findRequiredView(source, R.id.rb_brilanex_homes, "field 'rb_pytwohomes_enrol'");
    target.rb_pytwohomes_enrol = finder.castView(view, R.id.rb_brilanex_homes, "field 'rb_pytwohomes_enrol'");
    view = finder.findRequiredView(source, R.id.rb_online_order, "field 'rb_online_order'");
    target.rb_online_order = finder.castView(view, R.id.rb_online_order, "field 'rb_online_order'");
    view = finder.findRequiredView(source, R.id.rb_comission, "field 'rb_commision'");
    target.rb_commision = finder.castView(view, R.id.rb_comission, "field 'rb_commision'");
    view = finder.findRequiredView(source, R.id.rb_varaiable, "field 'rb_variable'");
    target.rb_variable = finder.castView(view, R.id.rb_varaiable, "field 'rb_variable'");
    view = finder.findRequiredView(source, R.id.rg_delivery_method, "field 'rg_delivery_method'");
    target.rg_delivery_method = finder.castView(view, R.id.rg_delivery_method, "field 'rg_delivery_method'");
    view = finder.findRequiredView(source, R.id.spnr_locality, "field 'spinnerLocality'");
    target.spinnerLocality = finder.castView(view, R.id.spnr_locality, "field 'spinnerLocality'");
    view = finder.findRequiredView(source, R.id.txt_delivery_location, "field 'txt_delivery_location'");
    target.txt_delivery_location = finder.castView(view, R.id.txt_delivery_location, "field 'txt_delivery_location'");
    view = finder.findRequiredView(source, R.id.txt_restaurant_name, "field 'restaurentName'");
    target.restaurentName = finder.castView(view, R.id.txt_restaurant_name, "field 'restaurentName'");
    view = finder.findRequiredView(source, R.id.txt_address, "field 'restAddress'");
    target.restAddress = finder.castView(view, R.id.txt_address, "field 'restAddress'");
    view = finder.findRequiredView(source, R.id.cv_enrollment, "field 'cv_enrollment'");
    target.cv_enrollment = finder.castView(view, R.id.cv_enrollment, "field 'cv_enrollment'");
    view = finder.findRequiredView(source, R.id.spnr_hours, "field 'sp_hours'");
    target.sp_hours = finder.castView(view, R.id.spnr_hours, "field 'sp_hours'");
    view = finder.findRequiredView(source, R.id.spnr_weekly_off, "field 'sp_weeklyOff'");
    target.sp_weeklyOff = finder.castView(view, R.id.spnr_weekly_off, "field 'sp_weeklyOff'");
    view = finder.findRequiredView(source, R.id.cv_deliverytype, "field 'cv_deliverytype'");
    target.cv_deliverytype = finder.castView(view, R.id.cv_deliverytype, "field 'cv_deliverytype'");
    view = finder.findRequiredView(source, R.id.cv_commision_type, "field 'cv_commision_type'");
    target.cv_commision_type = finder.castView(view, R.id.cv_commision_type, "field 'cv_commision_type'");
    view = finder.findRequiredView(source, R.id.cv_commision_per, "field 'cv_commision_per'");
    target.cv_commision_per = finder.castView(view, R.id.cv_commision_per, "field 'cv_commision_per'");
    view = finder.findRequiredView(source, R.id.spnr_tax, "field 'sp_tax'");
    target.sp_tax = finder.castView(view, R.id.spnr_tax, "field 'sp_tax'");
    view = finder.findRequiredView(source, R.id.ll_selected_tax, "field 'll_selected_tax'");
    target.ll_selected_tax = finder.castView(view, R.id.ll_selected_tax, "field 'll_selected_tax'");
    view = finder.findRequiredView(source, R.id.ll_tax, "field 'll_tax'");
    target.ll_tax = finder.castView(view, R.id.ll_tax, "field 'll_tax'");
    // The add-tax image is bound as a field and also forwards its taps to addTax. addTax appends
    // the tax chosen in the tax spinner to the selected list.
    view = finder.findRequiredView(source, R.id.iv_add_tax, "field 'iv_add_tax' and method 'addTax'");
    target.iv_add_tax = finder.castView(view, R.id.iv_add_tax, "field 'iv_add_tax'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addTax();
      }
    });
    // The timing cards are bound for clicks only, with no field. This is why unbind has no line
    // for cv_timing_from or cv_timing_fromto.
    view = finder.findRequiredView(source, R.id.cv_timing_from, "method 'showTimingPicker'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showTimingPicker();
      }
    });
    view = finder.findRequiredView(source, R.id.cv_timing_fromto, "method 'showTimingToPicker'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showTimingToPicker();
      }
    });
    // tv_speciality and tv_edit both route to openSelectCuisine. Two separate listeners are
    // attached, one per view, because each lookup returns a different view.
    view = finder.findRequiredView(source, R.id.tv_speciality, "method 'openSelectCuisine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openSelectCuisine();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_edit, "method 'openSelectCuisine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openSelectCuisine();
      }
    });
  }

  /**
   * unbind releases the fragment's references to every view assigned in bind, in the same order,
   * so the view tree can be collected after the fragment's view is destroyed. It does not remove
   * the click listeners from the views, and nothing is nulled for the four click-only views. Any
   * field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.img_Profile = null;
    target.linChip = null;
    target.edt_min_order = null;
    target.rgAllLocation = null;
    target.rbYesAllLocation = null;
    target.rbNoAllLocation = null;
    target.ll_blacklist_location_container = null;
    target.cb_dinner = null;
    target.cb_lunch = null;
    target.cb_all = null;
    target.cb_breakfast = null;
    target.ll_add_address = null;
    target.llayout_add_address = null;
    target.iv_add_location = null;
    target.cv_add_loc = null;
    target.rg_blacklist = null;
    target.rg_tax = null;
    target.rb_tax_yes = null;
    target.rb_tax_no = null;
    target.rb_no_blacklist = null;
    target.rb_yes_blcklist = null;
    target.tv_timings_from = null;
    target.tv_timings_to = null;
    target.txtAddress = null;
    target.et_restaurant_name = null;
    target.et_email_id = null;
    target.et_phone_no = null;
    target.rg_food_type = null;
    target.iv_add = null;
    target.rg_commision_type = null;
    target.rg_delivery_type = null;
    target.et_commision_per = null;
    target.rb_veg = null;
    target.rb_nonveg = null;
    target.rb_both = null;
    target.rb_brilanex = null;
    target.rb_self = null;
    target.rb_all_delivery_type = null;
    target.rb_home_delivery = null;
    target.rb_pickup = null;
    target.rg_enrollment_type = null;
    target.rb_pytwohomes_enrol = null;
    target.rb_online_order = null;
    target.rb_commision = null;
    target.rb_variable = null;
    target.rg_delivery_method = null;
    target.spinnerLocality = null;
    target.txt_delivery_location = null;
    target.restaurentName = null;
    target.restAddress = null;
    target.cv_enrollment = null;
    target.sp_hours = null;
    target.sp_weeklyOff = null;
    target.cv_deliverytype = null;
    target.cv_commision_type = null;
    target.cv_commision_per = null;
    target.sp_tax = null;
    target.ll_selected_tax = null;
    target.ll_tax = null;
    // This field is the last one bind assigned. The remaining bound views were wired for clicks
    // only and hold no field.
    target.iv_add_tax = null;
  }
}
