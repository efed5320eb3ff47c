/*
 * Binds the RecyclerView with id rv_common from the inflated layout into the fragment's rv_common
 * field, failing if the layout lacks it. Unbinding nulls the field so the fragment keeps no old
 * view.
 */
package com.brilanex.merchant.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.brilanex.merchant.R;

public class RestaurantImagesFragment$$ViewBinder<T extends RestaurantImagesFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.rv_common, "field 'rv_common'");
    target.rv_common = (RecyclerView) finder.castView(view, R.id.rv_common, "field 'rv_common'");
  }

  @Override public void unbind(T target) {
    target.rv_common = null;
  }
}
