/*
 * Binds the RecyclerView with id rv_common into ReviewRatingFragment's mainRecyclerView field,
 * failing if the layout lacks it, and nulls the field on unbind. The fragment runs it through
 * ButterKnife.bind in onCreateView.
 */
package com.brilanex.merchant.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.brilanex.merchant.R;

public class ReviewRatingFragment$$ViewBinder<T extends ReviewRatingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.rv_common, "field 'mainRecyclerView'");
    target.mainRecyclerView = (RecyclerView) finder.castView(view, R.id.rv_common, "field 'mainRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mainRecyclerView = null;
  }
}
