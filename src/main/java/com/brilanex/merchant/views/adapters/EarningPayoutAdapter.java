/*
 * Fills a RecyclerView with payout rows, one per PayoutResponse.Payout. onBindViewHolder passes
 * the payout at each position to bindData. bindData writes the billing date and four money
 * figures, each held as a string, through DateUtils and Utils.getFormattedAmount. updateList swaps
 * in a new list and redraws every row.
 */
package com.brilanex.merchant.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brilanex.merchant.R;
import com.brilanex.merchant.models.response.PayoutResponse;
import com.brilanex.merchant.utils.DateUtils;
import com.brilanex.merchant.utils.Utils;

import java.util.List;

/**
 * This the adapter class for RecyclerView(cursom list view)
 * It will load data of a payout
 */
public class EarningPayoutAdapter extends RecyclerView.Adapter<EarningPayoutAdapter.OrderHistoryViewHolder> {


    private Context mContext;

    private boolean isPastOrder;

    private List<PayoutResponse.Payout> list;

    public EarningPayoutAdapter(Context mContext, List<PayoutResponse.Payout> payoutList, boolean isPastOrder) {
        this.mContext = mContext;
        this.list = payoutList;
        this.isPastOrder = isPastOrder;
    }

    @Override
    public OrderHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_payout_overview, parent, false);
        return new OrderHistoryViewHolder(view);

    }

    @Override
    public void onBindViewHolder(OrderHistoryViewHolder holder, int position) {
        holder.bindData(list.get(position));

    }


    @Override
    public int getItemCount() {
        // Reads list.size() directly, so the list given to the constructor or to updateList must
        // not be null.
        return list.size();
    }

    /**
     * Stores the given list itself and calls notifyDataSetChanged, so every row is rebound from
     * it.
     */
    public void updateList(List<PayoutResponse.Payout> lists) {
        this.list = lists;
        notifyDataSetChanged();
    }

    /**
     * Holds one payout row's five text views, bound by ButterKnife in the constructor.
     */
    public class OrderHistoryViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_payout_date)
        TextView tv_payout_date;

        @Bind(R.id.tv_commision)
        TextView tv_commision;

        @Bind(R.id.tv_earning)
        TextView tv_earning;

        @Bind(R.id.tv_payout_amount)
        TextView tv_payout_amount;

        @Bind(R.id.tv_payout_balance)
        TextView tv_payout_balance;

        /**
         * Only binds views; unlike the order row, this row has no click handling, so nothing
         * toggles.
         */
        public OrderHistoryViewHolder(View itemView) {

            super(itemView);

            ButterKnife.bind(this, itemView);

        }

        private void bindData(PayoutResponse.Payout payout) {
            // A null payout leaves the row as it was. Each field is set only when its string is
            // non-empty, and emptied otherwise, so a reused row keeps no previous payout's figures.
            if (payout!=null) {
                if (!TextUtils.isEmpty(payout.getBillingDate())) {
                    // The billing date must be a whole number held in a string. Long.parseLong
                    // turns "1500000000" into 1500000000L for DateUtils.parseDate, while a
                    // non-numeric value throws NumberFormatException, which is not caught here.
                    tv_payout_date.setText(DateUtils.parseDate(Long.parseLong(payout.getBillingDate())));
                } else {
                    tv_payout_date.setText("");
                }

                if (!TextUtils.isEmpty(payout.getCommission())) {
                    // Amounts stay strings and go, with the context, to Utils.getFormattedAmount,
                    // which produces the shown text.
                    tv_commision.setText(Utils.getFormattedAmount(mContext, payout.getCommission()));
                } else {
                    tv_commision.setText("");
                }
                if (!TextUtils.isEmpty(payout.getEarnings())) {
                    tv_earning.setText(Utils.getFormattedAmount(mContext, payout.getEarnings()));
                } else {
                    tv_earning.setText("");
                }
                // The first payable figure fills tv_payout_amount, and the restaurant payable
                // figure fills tv_payout_balance.
                if (!TextUtils.isEmpty(payout.getBrilanexPayable())) {
                    tv_payout_amount.setText(Utils.getFormattedAmount(mContext, payout.getBrilanexPayable()));
                } else {
                    tv_payout_amount.setText("");
                }
                if (!TextUtils.isEmpty(payout.getRestaurantPayable())) {
                    tv_payout_balance.setText(Utils.getFormattedAmount(mContext,payout.getRestaurantPayable()));
                } else {
                    tv_payout_balance.setText("");
                }
            }
        }
    }
}
