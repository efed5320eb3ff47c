/*
 * Connects the category row holder's four view fields to the views in its layout. bind looks up
 * each id in source, casts the view to the field's type and assigns it. unbind sets the same four
 * fields back to null, so the holder no longer refers to the row's views.
 */
package com.brilanex.merchant.views.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.brilanex.merchant.R;

public class AnalyticsAdapter$VH_AnalyticItem$$ViewBinder<T extends AnalyticsAdapter.VH_AnalyticItem> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted field name is part of the
    // error, rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.tv_catagory, "field 'catagoryName'");
    target.catagoryName = finder.castView(view, R.id.tv_catagory, "field 'catagoryName'");
    view = finder.findRequiredView(source, R.id.tv_catgory_desc, "field 'desc'");
    target.desc = finder.castView(view, R.id.tv_catgory_desc, "field 'desc'");
    view = finder.findRequiredView(source, R.id.iv_expand, "field 'expandArrow'");
    target.expandArrow = finder.castView(view, R.id.iv_expand, "field 'expandArrow'");
    view = finder.findRequiredView(source, R.id.ll_catagory_item_container, "field 'container'");
    target.container = finder.castView(view, R.id.ll_catagory_item_container, "field 'container'");
  }

  @Override
  public void unbind(T target) {
    target.catagoryName = null;
    target.desc = null;
    target.expandArrow = null;
    target.container = null;
  }
}
