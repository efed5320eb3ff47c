/*
 * Binds the payout fragment's single list field to the shared recycler view id in its layout
 * during bind, and clears that field during unbind so no view reference remains.
 */
package com.brilanex.merchant.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.brilanex.merchant.R;

public class EarningsPayoutFragment$$ViewBinder<T extends EarningsPayoutFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_common, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.rv_common, "field 'recyclerView'");
    }

    @Override public void unbind(T target) {
        target.recyclerView = null;
    }
}
