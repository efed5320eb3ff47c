/*
 * Connects the earnings overview fragment's three view fields to views in its layout, and releases
 * them again. bind looks up each id in the given source, casts the view to the field's type and
 * assigns it. unbind sets the same three fields back to null, so the fragment holds no views once
 * its layout is gone.
 */
package com.brilanex.merchant.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilanex.merchant.R;

public class EarningOverviewFragment$$ViewBinder<T extends EarningOverviewFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field name is the description the finder reports when the id is absent or the
        // cast fails.
        view = finder.findRequiredView(source, R.id.rv_common, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.rv_common, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.tv_empty, "field 'tv_empty'");
        target.tv_empty = (TextView) finder.castView(view, R.id.tv_empty, "field 'tv_empty'");
        view = finder.findRequiredView(source, R.id.tv_total_earnings, "field 'tv_total_earnings'");
        target.tv_total_earnings = (TextView) finder.castView(view, R.id.tv_total_earnings, "field 'tv_total_earnings'");
    }

    @Override public void unbind(T target) {
        target.recyclerView = null;
        target.tv_empty = null;
        target.tv_total_earnings = null;
    }
}
