/*
 * Binds PastOrdersFragment's recyclerView and tv_empty fields to the rv_common and tv_empty views
 * through ButterKnife's Finder, failing if either view is absent, and sets both fields to null on
 * unbind.
 */
package com.brilanex.merchant.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.brilanex.merchant.R;

public class PastOrdersFragment$$ViewBinder<T extends com.brilanex.merchant.fragments.PastOrdersFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_common, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_common, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tv_empty'");
    target.tv_empty = finder.castView(view, R.id.tv_empty, "field 'tv_empty'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.tv_empty = null;
  }
}
