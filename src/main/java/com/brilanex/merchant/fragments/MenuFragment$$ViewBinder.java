/*
 * Binds the menu fragment's menuRecyclerView field to the same shared recycler view id that the
 * payout list uses, and clears the field on unbind.
 */
package com.brilanex.merchant.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.brilanex.merchant.R;

public class MenuFragment$$ViewBinder<T extends MenuFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_common, "field 'menuRecyclerView'");
        target.menuRecyclerView = (RecyclerView) finder.castView(view, R.id.rv_common, "field 'menuRecyclerView'");
    }

    @Override public void unbind(T target) {
        target.menuRecyclerView = null;
    }
}
