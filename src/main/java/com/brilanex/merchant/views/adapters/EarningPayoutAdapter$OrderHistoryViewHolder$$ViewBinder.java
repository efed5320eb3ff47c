/*
 * Connects a payout row's five TextViews to the holder's fields for ButterKnife. bind finds each
 * by id with findRequiredView, which fails if the layout lacks it, and casts it to TextView with
 * castView. unbind sets all five back to null so the holder no longer refers to the row's views.
 */
package com.brilanex.merchant.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilanex.merchant.R;

public class EarningPayoutAdapter$OrderHistoryViewHolder$$ViewBinder<T extends EarningPayoutAdapter.OrderHistoryViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_payout_date, "field 'tv_payout_date'");
    target.tv_payout_date = (TextView) finder.castView(view, R.id.tv_payout_date, "field 'tv_payout_date'");
    // The tv_commision id keeps that spelling in the layout too. This row's tv_earning id differs
    // from the order row's tv_earnings.
    view = finder.findRequiredView(source, R.id.tv_commision, "field 'tv_commision'");
    target.tv_commision = (TextView) finder.castView(view, R.id.tv_commision, "field 'tv_commision'");
    view = finder.findRequiredView(source, R.id.tv_earning, "field 'tv_earning'");
    target.tv_earning = (TextView) finder.castView(view, R.id.tv_earning, "field 'tv_earning'");
    view = finder.findRequiredView(source, R.id.tv_payout_amount, "field 'tv_payout_amount'");
    target.tv_payout_amount = (TextView) finder.castView(view, R.id.tv_payout_amount, "field 'tv_payout_amount'");
    view = finder.findRequiredView(source, R.id.tv_payout_balance, "field 'tv_payout_balance'");
    target.tv_payout_balance = (TextView) finder.castView(view, R.id.tv_payout_balance, "field 'tv_payout_balance'");
  }

  @Override public void unbind(T target) {
    target.tv_payout_date = null;
    target.tv_commision = null;
    target.tv_earning = null;
    target.tv_payout_amount = null;
    target.tv_payout_balance = null;
  }
}
