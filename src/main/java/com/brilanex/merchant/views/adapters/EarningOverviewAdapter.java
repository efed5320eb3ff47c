/*
 * Fills a RecyclerView with earnings rows, one per Order, each with a summary line and a details
 * section the user can open. onBindViewHolder hands the order at that position to bindData.
 * bindData collapses the row, writes the id, time, date, amount, customer, status and money
 * fields, then picks the visible sections from the isPastOrder flag and the restaurant's
 * enrollment type. The restaurant is read once in the constructor and shared by every row, and
 * updateList swaps in a whole new list and redraws.
 */
package com.brilanex.merchant.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brilanex.merchant.R;
import com.brilanex.merchant.enums.EEnrollmentType;
import com.brilanex.merchant.models.Restaurant;
import com.brilanex.merchant.models.response.Order;
import com.brilanex.merchant.utils.DateUtils;
import com.brilanex.merchant.utils.Utils;
import com.brilanex.merchant.views.customviews.CustomTextview;

import java.util.List;

/**
 * This the adapter class for RecyclerView(cursom list view)
 * It will load data of an order
 */
public class EarningOverviewAdapter extends RecyclerView.Adapter<EarningOverviewAdapter.OrderHistoryViewHolder> {


    private Context mContext;

    /**
     * Fixed at construction: past orders show the item count and hide commission and earnings.
     */
    private boolean isPastOrder;
    /**
     * Read once from the stored restaurant data. Its enrollment type decides whether current
     * orders show commission and earnings.
     */
    private final Restaurant restaurant;

    private List<Order> list;

    public EarningOverviewAdapter(Context mContext, List<Order> orderDetails, boolean isPastOrder) {
        this.mContext = mContext;
        this.list = orderDetails;
        this.isPastOrder = isPastOrder;
        restaurant = Restaurant.getRestaurant(mContext);
    }

    @Override
    public OrderHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_earning_overview, parent, false);
        return new OrderHistoryViewHolder(view);

    }

    @Override
    public void onBindViewHolder(OrderHistoryViewHolder holder, int position) {
        holder.bindData(list.get(position));

    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound until a list is supplied.
        return list != null ? list.size() : 0;
    }

    /**
     * Stores the given list itself and calls notifyDataSetChanged, so every row is rebound from
     * it.
     */
    public void updateList(List<Order> lists) {
        this.list = lists;
        notifyDataSetChanged();
    }

    public class OrderHistoryViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_status)
        CustomTextview tvStatus;

        @Bind(R.id.tv_item_count)
        CustomTextview tv_item_count;

        @Bind(R.id.tv_earnings)
        CustomTextview tv_earning;

        @Bind(R.id.tv_commision)
        CustomTextview tv_commision;

        @Bind(R.id.tv_order_id)
        CustomTextview tvOrderId;

        @Bind(R.id.tv_time)
        CustomTextview tvTime;

        @Bind(R.id.tv_date)
        CustomTextview tvDate;

        @Bind(R.id.tv_name)
        CustomTextview tv_name;

        @Bind(R.id.tv_total)
        CustomTextview tvAmount;

        @Bind(R.id.tv_contact)
        CustomTextview tv_contact;

        @Bind(R.id.ll_details)
        RelativeLayout ll_details;

        @Bind(R.id.ll_items)
        LinearLayout ll_items;

        @Bind(R.id.ll_commission)
        LinearLayout ll_commission;

        @Bind(R.id.ll_earnings)
        LinearLayout ll_earnings;

        @Bind(R.id.iv_expand)
        ImageView iv_expand;


        public OrderHistoryViewHolder(View itemView) {

            super(itemView);

            ButterKnife.bind(this, itemView);

            // Tapping the row toggles the details section and switches the arrow image to match.
            // bindData resets both to collapsed, so a recycled row always starts closed.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ll_details.getVisibility() == View.VISIBLE) {
                        ll_details.setVisibility(View.GONE);
                        iv_expand.setImageResource(R.drawable.arow_drop);

                    } else {
                        ll_details.setVisibility(View.VISIBLE);
                        iv_expand.setImageResource(R.drawable.down_arow);
                    }
                }
            });
        }

        private void bindData(Order order) {
            iv_expand.setImageResource(R.drawable.arow_drop);
            ll_details.setVisibility(View.GONE);
            tvOrderId.setText(order.getOrderId());
            // Time and date are set only when a date is present, and emptied otherwise. The seconds
            // value is multiplied by 1000 for the time, e.g. 1500000000 becomes 1500000000000 ms.
            if (order.getOrderDate() != null) {
                // order date is in seconds
                tvTime.setText(DateUtils.convertTimeStampToTime(order.getOrderDate().longValue() * 1000L));
                // The date takes the raw seconds value as an int, unlike the time above, which
                // converts to milliseconds first.
                tvDate.setText("" + DateUtils.getDate(order.getOrderDate().intValue()));

            } else {
                tvTime.setText("");
                tvDate.setText("");
            }
            // The amount reads as the rupee symbol, a space, then the final amount formatted by
            // priceDecimalFormat.
            tvAmount.setText(mContext.getResources().getString(R.string.rupee_symbol) + " " + Utils.priceDecimalFormat.format(order.getFinalAmount()));

            if (!TextUtils.isEmpty(order.getCustomerName())) {
                tv_name.setText(order.getCustomerName());
            } else {
                tv_name.setText("");
            }

            if (!TextUtils.isEmpty(order.getCustomerNumber())) {
                tv_contact.setText(order.getCustomerNumber());
            } else {
                tv_contact.setText("");
            }

            // The status colour is set only when status text exists. An empty status clears the
            // text but leaves whatever colour the view already had.
            if (!TextUtils.isEmpty(order.getOrderStatus())) {
                tvStatus.setText(order.getOrderStatus());
                setOrderStatus(order);

            } else {
                tvStatus.setText("");
            }
            // A zero earning shows the fixed text "0.00" after the rupee symbol; otherwise it is
            // formatted.
            if (order.getEarning() != 0) {
                tv_earning.setText(mContext.getResources().getString(R.string.rupee_symbol)
                        + " " + Utils.priceDecimalFormat.format(order.getEarning()));
            } else {
                tv_earning.setText(mContext.getResources().getString(R.string.rupee_symbol) + " 0" + ".00");
            }
            // Commission follows the same rule as earnings: a zero value prints a fixed 0.00 after
            // the symbol.
            if (order.getCommission() != 0) {
                tv_commision.setText(mContext.getResources().getString(R.string.rupee_symbol) + " " + Utils.priceDecimalFormat.format(order.getCommission()));
            } else {
                tv_commision.setText(mContext.getResources().getString(R.string.rupee_symbol) + " 0" + ".00");
            }

            // A past order shows the item count and hides commission and earnings. A current order
            // goes to unHideCommisionView, which decides by the enrollment type.
            if (isPastOrder) {
                // A zero count also prints "0", so the text is always the number itself.
                if (order.getTotalItems() != 0) {
                    tv_item_count.setText(order.getTotalItems() + "");
                } else {
                    tv_item_count.setText("0");
                }
                hideCommisionView();

            } else {
                unHideCommisionView();
            }
        }

        private void setOrderStatus(Order orderStaus) {

            // Flags map to colours: 2 and 4 share one, 5 and 7 share another, and 3, 6 and 8 each
            // have their own. Any other flag keeps the current colour.
            switch (orderStaus.getOrderFlag()) {
                case 2:
                case 4:
                    tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_fcbe00));
                    break;
                case 5:
                case 7:
                    tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_008a1a));
                    break;
                case 3:
                    tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_680303));
                    break;
                case 6:
                    tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_6C2003));
                    break;
                case 8:
                    tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_32BAC4));
                    break;

            }
        }

        /**
         * With either of the two enrollment types tested, commission and earnings show and items
         * hide. With any other type, hideCommisionView hides commission and earnings and shows
         * items, then the next line hides items again, so all three end up hidden.
         */
        private void unHideCommisionView() {
            if (restaurant.getEnrollmentType() == EEnrollmentType.BRILANEX_HOMES.getType() || restaurant.getEnrollmentType() == EEnrollmentType.ONLINE_ORDERS.getType()) {
                ll_commission.setVisibility(View.VISIBLE);
                ll_earnings.setVisibility(View.VISIBLE);
                ll_items.setVisibility(View.GONE);
            } else {
                hideCommisionView();
                ll_items.setVisibility(View.GONE);
            }
        }

        /**
         * Also used for past orders; it is the only place that makes ll_items visible.
         */
        private void hideCommisionView() {
            ll_commission.setVisibility(View.GONE);
            ll_earnings.setVisibility(View.GONE);
            ll_items.setVisibility(View.VISIBLE);
        }
    }
}
