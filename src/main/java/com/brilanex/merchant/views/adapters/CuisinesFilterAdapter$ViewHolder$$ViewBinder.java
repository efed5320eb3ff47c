/*
 * Connects a cuisine filter row's views to its ViewHolder for ButterKnife. bind finds the TextView
 * and the CheckBox by id with findRequiredView, which fails when either is absent, and casts each
 * into the holder's field. unbind sets both fields back to null so the holder no longer refers to
 * the row's views.
 */
package com.brilanex.merchant.views.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilanex.merchant.R;

public class CuisinesFilterAdapter$ViewHolder$$ViewBinder<T extends CuisinesFilterAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cuisine, "field 'tv_cuisine'");
    target.tv_cuisine = (TextView) finder.castView(view, R.id.tv_cuisine, "field 'tv_cuisine'");
    view = finder.findRequiredView(source, R.id.cb_cuisine, "field 'cb_cuisine'");
    target.cb_cuisine = (CheckBox) finder.castView(view, R.id.cb_cuisine, "field 'cb_cuisine'");
  }

  @Override public void unbind(T target) {
    target.tv_cuisine = null;
    target.cb_cuisine = null;
  }
}
