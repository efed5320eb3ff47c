/*
 * Binds CuisineListFragment's rv_cuisines ListView, edt_search EditText and iv_cancel ImageView to
 * its fields. Each view is required, so a missing id fails at bind time. unbind nulls all three
 * fields so the fragment no longer holds them.
 */
package com.brilanex.merchant.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.brilanex.merchant.R;

public class CuisineListFragment$$ViewBinder<T extends CuisineListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_cuisines, "field 'rv_cuisines'");
    target.rv_cuisines = finder.<ListView>castView(view, R.id.rv_cuisines, "field 'rv_cuisines'");
    view = finder.findRequiredView(source, R.id.edt_search, "field 'et_search'");
    target.et_search = finder.<EditText>castView(view, R.id.edt_search, "field 'et_search'");
    view = finder.findRequiredView(source, R.id.iv_cancel, "field 'iv_cancel'");
    target.iv_cancel = finder.<ImageView>castView(view, R.id.iv_cancel, "field 'iv_cancel'");
  }

  @Override public void unbind(T target) {
    target.rv_cuisines = null;
    target.et_search = null;
    target.iv_cancel = null;
  }
}
