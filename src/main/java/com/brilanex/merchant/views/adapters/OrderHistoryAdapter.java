/*
 * Shows past orders in a RecyclerView, one inflated row per Order in the list it is given.
 * onBindViewHolder hands the Order at a position to the holder, which fills status, order id,
 * time, date and amount text. Each holder reads the adapter's list and context as shared
 * inner-class state. Tapping a row opens StackActivity through the context, with a bundle naming
 * the orders fragment and carrying the tapped Order. updateList swaps the whole list and redraws
 * every row.
 */
package com.brilanex.merchant.views.adapters;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brilanex.merchant.R;
import com.brilanex.merchant.activity.BaseActivity;
import com.brilanex.merchant.activity.StackActivity;
import com.brilanex.merchant.models.response.Order;
import com.brilanex.merchant.utils.AppConstant;
import com.brilanex.merchant.utils.DateUtils;
import com.brilanex.merchant.utils.Utils;
import com.brilanex.merchant.views.customviews.CustomTextview;

import java.io.Serializable;
import java.util.List;

public class OrderHistoryAdapter extends RecyclerView.Adapter<OrderHistoryAdapter.OrderHistoryViewHolder> {

    /**
     * Held by reference, not copied, because the constructor and updateList assign the caller's
     * list directly; getItemCount, every bind and every click read it, so it must not be null.
     */
    private List<Order> list;
    /**
     * Must be a BaseActivity, because a row click casts it to one to start the next screen.
     */
    private Context mContext;

    public OrderHistoryAdapter(Context mContext, List<Order> orderDetails) {
        this.mContext = mContext;
        this.list = orderDetails;
    }

    @Override
    public OrderHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so the row's layout params are read.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_history_item_layout, parent, false);

        return new OrderHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderHistoryViewHolder holder, int position) {
        holder.bindData(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, so all rows are rebound rather
     * than animated one by one.
     */
    public void updateList(List<Order> lists) {
        this.list = lists;
        notifyDataSetChanged();
    }

    public class OrderHistoryViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_status)
        CustomTextview tvStatus;
        @Bind(R.id.tv_order_id)
        CustomTextview tvOrderId;
        @Bind(R.id.tv_time)
        CustomTextview tvTime;
        @Bind(R.id.tv_date)
        CustomTextview tvDate;
        @Bind(R.id.tv_amount)
        CustomTextview tvAmount;

        public OrderHistoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A holder whose row is being removed or is not yet laid out reports
                    // NO_POSITION (-1); without this check, list.get(-1) would throw.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;

                    Bundle bundle = new Bundle();
                    bundle.putString("frag_name", AppConstant.FRAGMENT_TAG_NAME.ORDERS_FRAGMENT);
                    bundle.putString("title", "Orders");
                    bundle.putInt("Orders", AppConstant.HISTORY_ORDER);
                    // The Order is cast to Serializable to go into the bundle, and 23 is the
                    // request code passed to startActivityForResult for the returned result.
                    bundle.putSerializable("order", (Serializable) list.get(getAdapterPosition()));
                    ((BaseActivity) mContext).startActivityForResult(StackActivity.class, bundle, 23);
                }
            });
        }

        private void bindData(Order order) {
            setOrderStatus(order);
            tvOrderId.setText(order.getOrderId());
            if (order.getOrderDate() != null) {
                // order date is in seconds, converted to milliseconds
                tvTime.setText("Time: " + DateUtils.convertTimeStampToTime(order.getOrderDate().longValue() * 1000L));
                // parseDate takes the seconds value directly as an int, while the time line
                // multiplies by 1000 first, so 90 seconds becomes 90000 milliseconds there.
                tvDate.setText("" + DateUtils.parseDate(order.getOrderDate().intValue()));
            } else {
                // Both fields are cleared so a recycled row never shows the previous order's time
                // or date.
                tvTime.setText("");
                tvDate.setText("");
            }
            tvAmount.setText(mContext.getResources().getString(R.string.rupee_symbol) + " " + Utils.priceDecimalFormat.format(order.getFinalAmount()));
        }

        private void setOrderStatus(Order orderStatus){
            // Only flags 3, 6 and 8 set a background and text; any other flag leaves tvStatus as
            // it was.
            switch (orderStatus.getOrderFlag()){
                case 3:
                    tvStatus.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.rejected));
                    tvStatus.setText(orderStatus.getOrderStatus());
                    break;
                case 6:
                    tvStatus.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.rejected_by_admin));
                    tvStatus.setText(orderStatus.getOrderStatus());
                    break;
                case 8:
                    tvStatus.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.delivered_new));
                    tvStatus.setText(orderStatus.getOrderStatus());
                    break;
            }
        }

    }
}
