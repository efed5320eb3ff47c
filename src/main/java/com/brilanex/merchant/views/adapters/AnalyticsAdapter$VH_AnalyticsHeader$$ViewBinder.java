/*
 * Fills the ten view fields of the analytics header holder from its layout, and clears them again
 * on unbind. The holder's constructor calls ButterKnife.bind right after super and then uses these
 * fields to set up the spinner and the date rows, so this binding has to come first. Each lookup
 * pairs findRequiredView with castView, so a missing id or a view of the wrong type stops binding
 * with an error that names the field. unbind sets every field it bound back to null, in the same
 * order.
 */
package com.brilanex.merchant.views.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.brilanex.merchant.R;

public class AnalyticsAdapter$VH_AnalyticsHeader$$ViewBinder<T extends AnalyticsAdapter.VH_AnalyticsHeader> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_restaurent_name, "field 'restaurentName'");
    target.restaurentName = finder.castView(view, R.id.tv_restaurent_name, "field 'restaurentName'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'location'");
    target.location = finder.castView(view, R.id.tv_location, "field 'location'");
    view = finder.findRequiredView(source, R.id.tv_total_amount, "field 'totalAmount'");
    target.totalAmount = finder.castView(view, R.id.tv_total_amount, "field 'totalAmount'");
    view = finder.findRequiredView(source, R.id.tv_month_amount, "field 'monthlyAmount'");
    target.monthlyAmount = finder.castView(view, R.id.tv_month_amount, "field 'monthlyAmount'");
    // custom_spinner fills the field named catagory, which is the period chooser whose selection
    // shows or hides the two date rows.
    view = finder.findRequiredView(source, R.id.custom_spinner, "field 'catagory'");
    target.catagory = finder.castView(view, R.id.custom_spinner, "field 'catagory'");
    view = finder.findRequiredView(source, R.id.tv_from_date, "field 'fromDate'");
    target.fromDate = finder.castView(view, R.id.tv_from_date, "field 'fromDate'");
    view = finder.findRequiredView(source, R.id.tv_to_date, "field 'toDate'");
    target.toDate = finder.castView(view, R.id.tv_to_date, "field 'toDate'");
    // The two date rows are clickable layouts around the fromDate and toDate labels, and the
    // holder shows them only for the third spinner choice.
    view = finder.findRequiredView(source, R.id.rl_startdate, "field 'rl_startdate'");
    target.rl_startdate = finder.castView(view, R.id.rl_startdate, "field 'rl_startdate'");
    view = finder.findRequiredView(source, R.id.rl_enddate, "field 'rl_enddate'");
    target.rl_enddate = finder.castView(view, R.id.rl_enddate, "field 'rl_enddate'");
    view = finder.findRequiredView(source, R.id.iv_restaurent, "field 'iv_restaurent'");
    target.iv_restaurent = finder.castView(view, R.id.iv_restaurent, "field 'iv_restaurent'");
  }

  @Override
  public void unbind(T target) {
    target.restaurentName = null;
    target.location = null;
    target.totalAmount = null;
    target.monthlyAmount = null;
    target.catagory = null;
    target.fromDate = null;
    target.toDate = null;
    target.rl_startdate = null;
    target.rl_enddate = null;
    target.iv_restaurent = null;
  }
}
