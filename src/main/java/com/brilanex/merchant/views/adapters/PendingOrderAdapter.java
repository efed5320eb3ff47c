/*
 * Lists pending orders in a RecyclerView, one row per Order. Each bind fills order id, amount,
 * customer name, contact, payment type and delivery type, and picks a status background from the
 * order's flag. Every holder reads the adapter's list and context. The context must be a
 * BaseActivity, since a row tap casts it to start StackActivity with the tapped Order in a bundle.
 * updateList replaces the list and rebinds every row.
 */
package com.brilanex.merchant.views.adapters;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brilanex.merchant.R;
import com.brilanex.merchant.activity.BaseActivity;
import com.brilanex.merchant.activity.StackActivity;
import com.brilanex.merchant.enums.EOrderDeliveryType;
import com.brilanex.merchant.enums.EPaymentType;
import com.brilanex.merchant.models.response.Order;
import com.brilanex.merchant.utils.AppConstant;
import com.brilanex.merchant.utils.Utils;
import com.brilanex.merchant.views.customviews.CustomTextview;

import java.io.Serializable;
import java.util.List;

public class PendingOrderAdapter extends RecyclerView.Adapter<PendingOrderAdapter.DataViewHolder> {

    private List<Order> list;
    private Context mContext;

    /**
     * Stores the caller's list itself rather than a copy, so getItemCount and binds read whatever
     * that list holds when they run.
     */
    public PendingOrderAdapter(Context mContext, List<Order> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public DataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false since RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pending_order_item, parent, false);

        return new DataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DataViewHolder holder, int position) {
         holder.bindData(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void updateList(List<Order> lists) {
        this.list = lists;
        notifyDataSetChanged();
    }

    public class DataViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_status)
        CustomTextview tvOrderStatus;
        @Bind(R.id.tv_order_id)
        CustomTextview tvOrderId;
        @Bind(R.id.tv_name)
        CustomTextview tvName;
        @Bind(R.id.tv_contact)
        CustomTextview tvContact;
        @Bind(R.id.tv_payment_type)
        CustomTextview tvPaymentType;
        @Bind(R.id.tv_amount)
        CustomTextview tvAmount;
        @Bind(R.id.tv_deliverytype)
        TextView tv_deliverytype;

        public DataViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION (-1) means the row is detached from the data, for example while
                    // an item is being removed, and list.get would throw on it.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    Bundle bundle = new Bundle();
                    bundle.putString("frag_name", AppConstant.FRAGMENT_TAG_NAME.ORDERS_FRAGMENT);
                    bundle.putString("title", "Orders");
                    // Unlike the order history rows, no "Orders" int is put in the bundle; 23 is
                    // the request code for the started activity.
                    bundle.putSerializable("order", (Serializable) list.get(getAdapterPosition()));
                    ((BaseActivity) mContext).startActivityForResult(StackActivity.class, bundle, 23);

                }
            });
        }

        private void bindData(Order order) {
            setOrderStatus(order);
            // The empty-string prefix turns the order id into a String, whatever its type.
            tvOrderId.setText(""+order.getOrderId());
            // Double.valueOf converts the final amount before formatting; the text is the rupee
            // symbol, a space, then the formatted price.
            tvAmount.setText(mContext.getString(R.string.rupee_symbol) + " " + Utils.priceDecimalFormat.format(Double.valueOf(order.getFinalAmount())));
            // String concatenation prints a null name as the text "null".
            tvName.setText("" + order.getCustomerName());
            // When the number is empty, tvContact is emptied, so a reused holder keeps no
            // previous row's text.
            if (!TextUtils.isEmpty(order.getCustomerNumber()))
                tvContact.setText("" + order.getCustomerNumber());
            else
                tvContact.setText("");
            // Any payment type code other than ONLINE's, including an unknown one, is shown as
            // COD.
            if (order.getPaymentType() == EPaymentType.ONLINE.getPaymentType())

                tvPaymentType.setText(EPaymentType.ONLINE.getPaymentName());
            else
                tvPaymentType.setText(EPaymentType.COD.getPaymentName());

            // Delivery type uses the same two-way choice: any type that does not equal
            // HOMEDELIVERY's code shows PICKUP.
            if (order.getDeliveryType() == EOrderDeliveryType.HOMEDELIVERY.getOrdertType()) {
                tv_deliverytype.setText(EOrderDeliveryType.HOMEDELIVERY.getDeliveryType());
            } else {
                tv_deliverytype.setText(EOrderDeliveryType.PICKUP.getDeliveryType());
            }

        }

        private void setOrderStatus(Order orderStaus) {
            // Flags 2 to 8 each set a background and the order's status text. Flags 2 and 4 share
            // one drawable, as do 5 and 7, and any other flag leaves the view unchanged.
            switch (orderStaus.getOrderFlag()) {
                case 2:
                    tvOrderStatus.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.inpross));
                    tvOrderStatus.setText(orderStaus.getOrderStatus());
                    break;
                case 3:
                    tvOrderStatus.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.rejected));
                    tvOrderStatus.setText(orderStaus.getOrderStatus());
                    break;
                case 4:
                    tvOrderStatus.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.inpross));
                    tvOrderStatus.setText(orderStaus.getOrderStatus());
                    break;
                case 5:
                    tvOrderStatus.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.delivered));
                    tvOrderStatus.setText(orderStaus.getOrderStatus());
                    break;
                case 6:
                    tvOrderStatus.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.rejected_by_admin));
                    tvOrderStatus.setText(orderStaus.getOrderStatus());
                    break;
                case 7:
                    tvOrderStatus.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.delivered));
                    tvOrderStatus.setText(orderStaus.getOrderStatus());
                    break;
                case 8:
                    tvOrderStatus.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.delivered_new));
                    tvOrderStatus.setText(orderStaus.getOrderStatus());
                    break;

            }

        }
    }


}
