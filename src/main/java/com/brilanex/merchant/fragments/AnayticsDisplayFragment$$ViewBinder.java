/*
 * Binds the analytics fragment's view fields and chart-selector clicks from a layout source. bind
 * looks up each required view by id, casts it to the field's declared type and assigns it to the
 * target. It then attaches click listeners to the three chart-selector views, and each listener
 * calls one display method on the fragment. unbind clears the bound field references afterwards.
 */
package com.brilanex.merchant.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.brilanex.merchant.R;
import com.brilanex.merchant.views.customviews.CustomTextview;

/**
 * Typed on the fragment or a subclass, so bind and unbind can write the fragment's package-private
 * fields directly.
 */
public class AnayticsDisplayFragment$$ViewBinder<T extends AnayticsDisplayFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with the quoted field or method description when its id is absent.
   * castView checks the found view against the field's type before it is assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pieChart, "field 'mPieChart'");
    target.mPieChart = finder.castView(view, R.id.pieChart, "field 'mPieChart'");
    view = finder.findRequiredView(source, R.id.lineChart, "field 'mLineChart'");
    target.mLineChart = finder.castView(view, R.id.lineChart, "field 'mLineChart'");
    view = finder.findRequiredView(source, R.id.barChart, "field 'mBarChart'");
    target.mBarChart = finder.castView(view, R.id.barChart, "field 'mBarChart'");
    view = finder.findRequiredView(source, R.id.llButton, "field 'll_button'");
    target.ll_button = finder.castView(view, R.id.llButton, "field 'll_button'");
    view = finder.findRequiredView(source, R.id.ll_type_selection, "field 'll_type_selection'");
    target.ll_type_selection = finder.castView(view, R.id.ll_type_selection, "field 'll_type_selection'");
    view = finder.findRequiredView(source, R.id.sp_type, "field 'sp_type'");
    target.sp_type = finder.castView(view, R.id.sp_type, "field 'sp_type'");
    view = finder.findRequiredView(source, R.id.ll_custom_date, "field 'll_custome_date'");
    target.ll_custome_date = finder.castView(view, R.id.ll_custom_date, "field 'll_custome_date'");
    view = finder.findRequiredView(source, R.id.rl_startdate, "field 'rl_startdate'");
    target.rl_startdate = finder.castView(view, R.id.rl_startdate, "field 'rl_startdate'");
    view = finder.findRequiredView(source, R.id.rl_enddate, "field 'rl_enddate'");
    target.rl_enddate = finder.castView(view, R.id.rl_enddate, "field 'rl_enddate'");
    view = finder.findRequiredView(source, R.id.tv_from_date, "field 'fromDate'");
    target.fromDate = finder.castView(view, R.id.tv_from_date, "field 'fromDate'");
    view = finder.findRequiredView(source, R.id.tv_to_date, "field 'toDate'");
    target.toDate = finder.castView(view, R.id.tv_to_date, "field 'toDate'");
    view = finder.findRequiredView(source, R.id.rv_common, "field 'rv_list'");
    target.rv_list = finder.castView(view, R.id.rv_common, "field 'rv_list'");
    // The three chart-selector views are not kept in fields. Each one only gets a click listener
    // that forwards to one display method on the target.
    view = finder.findRequiredView(source, R.id.rel_pie_chart, "method 'displayPieChart'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap does not run the display method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.displayPieChart();
      }
    });
    view = finder.findRequiredView(source, R.id.rel_bar_chart, "method 'displayBarChart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.displayBarChart();
      }
    });
    view = finder.findRequiredView(source, R.id.rel_line_chart, "method 'displayLineChart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.displayLineChart();
      }
    });
  }

  /**
   * Nulls all twelve bound fields so the fragment no longer holds its views. The click listeners
   * set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mPieChart = null;
    target.mLineChart = null;
    target.mBarChart = null;
    target.ll_button = null;
    target.ll_type_selection = null;
    target.sp_type = null;
    target.ll_custome_date = null;
    target.rl_startdate = null;
    target.rl_enddate = null;
    target.fromDate = null;
    target.toDate = null;
    target.rv_list = null;
  }
}
