/*
 * Binds the rv_common view in an AnalyticsCatagoryFragment's layout to its recyclerView field
 * through the ButterKnife finder, which fails when the id is missing. unbind sets the field back
 * to null so the fragment no longer holds the view.
 */
package com.brilanex.merchant.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.brilanex.merchant.R;

public class AnalyticsCatagoryFragment$$ViewBinder<T extends AnalyticsCatagoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_common, "field 'recyclerView'");
    target.recyclerView = finder.<RecyclerView>castView(view, R.id.rv_common, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
