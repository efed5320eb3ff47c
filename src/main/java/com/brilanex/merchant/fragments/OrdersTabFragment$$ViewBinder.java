/*
 * Binds OrdersTabFragment's tab bar, order list and empty text to the tab_order_list, rv_orderlist
 * and tv_empty views through ButterKnife's Finder, and sets those fields back to null on unbind.
 */
package com.brilanex.merchant.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.brilanex.merchant.R;

public class OrdersTabFragment$$ViewBinder<T extends com.brilanex.merchant.fragments.OrdersTabFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and castView then casts the view
    // to the field's type; the same pair repeats for each field.
    view = finder.findRequiredView(source, R.id.tab_order_list, "field 'tab_order'");
    target.tab_order = finder.castView(view, R.id.tab_order_list, "field 'tab_order'");
    view = finder.findRequiredView(source, R.id.rv_orderlist, "field 'rv_orderlist'");
    target.rv_orderlist = finder.castView(view, R.id.rv_orderlist, "field 'rv_orderlist'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tv_empty'");
    target.tv_empty = finder.castView(view, R.id.tv_empty, "field 'tv_empty'");
  }

  @Override
  public void unbind(T target) {
    target.tab_order = null;
    target.rv_orderlist = null;
    target.tv_empty = null;
  }
}
