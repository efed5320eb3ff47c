/*
 * Shows incoming orders in a RecyclerView as cards. Each card carries the order id, address, time,
 * amounts, customer, payment and delivery type, an item list with add-ons and a tax breakdown.
 * onBindViewHolder hands one Order to NewOrderViewHolder.bindData, which fills the bound views and
 * inflates child rows into the item and tax containers. Accept and reject clicks look up the order
 * at the holder's current adapter position and pass its id to the OnNewOrderItemClickedListener
 * given at construction. updateList swaps in a new list and redraws every card.
 */
package com.brilanex.merchant.views.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.merchant.R;
import com.brilanex.merchant.activity.BaseActivity;
import com.brilanex.merchant.enums.EOrderDeliveryType;
import com.brilanex.merchant.enums.EPaymentType;
import com.brilanex.merchant.models.Tax;
import com.brilanex.merchant.models.response.Addons;
import com.brilanex.merchant.models.response.Order;
import com.brilanex.merchant.models.response.Subsidary;
import com.brilanex.merchant.utils.DateUtils;
import com.brilanex.merchant.utils.Utils;
import com.brilanex.merchant.views.customviews.CustomButton;
import com.brilanex.merchant.views.customviews.CustomTextview;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class NewOrderAdapter extends RecyclerView.Adapter<NewOrderAdapter.NewOrderViewHolder>
{
    private OnNewOrderItemClickedListener listener;

    /**
     * Must be a BaseActivity at run time, because bindData casts it to format addresses; it is
     * also used for strings and inflation.
     */
    private Activity mContext;

    private List<Order> orderDetails;

    public NewOrderAdapter(Activity mContext,OnNewOrderItemClickedListener listener,List<Order> orderDetails)
    {
        this.mContext=mContext;

        this.listener=listener;

        this.orderDetails=orderDetails;

    }

    @Override
    public NewOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.new_order_item_layout,parent,false);
        return new NewOrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NewOrderViewHolder holder, int position)
    {
        holder.bindData(orderDetails.get(position));
    }

    @Override
    public int getItemCount()
    {
        // Returns 0 for a null list as well as an empty one, so the adapter can be created before
        // any orders are loaded.
        return orderDetails != null && orderDetails.size() != 0 ? orderDetails.size() : 0;
    }


    public void updateList(List<Order> lists)
    {
        // Keeps the given list by reference; later clicks read orders from this list.
        orderDetails = lists;

        // Redraws every row, because no finer change information is worked out.
        notifyDataSetChanged();
    }

    public  class NewOrderViewHolder extends RecyclerView.ViewHolder
    {
        @Bind(R.id.btn_reject)CustomButton btnReject;
        @Bind(R.id.btn_accept)CustomButton btnAccept;
        @Bind(R.id.tv_address)TextView tvAddress;
        @Bind(R.id.ll_order_list)LinearLayout orderListContainer;
        @Bind(R.id.tv_time)TextView tvTime;
        @Bind(R.id.tv_order_amount)TextView tvOrderAmount;
        @Bind(R.id.tv_amount)TextView tvAmount;
        @Bind(R.id.ll_accept_reject)LinearLayout ll_accept_reject;
        @Bind(R.id.tv_order_id)TextView tv_order_id;
        @Bind(R.id.tv_name)TextView tv_name;
        @Bind(R.id.tv_contact)TextView tv_contact;
        @Bind(R.id.tv_payment_type)TextView tv_paymentType;
        @Bind(R.id.tv_deliverytype)TextView tv_deliveryType;
        @Bind(R.id.tv_deliveryCharges)TextView tv_deliverycharges;
        @Bind(R.id.tv_discount)TextView tv_discount;
        @Bind(R.id.ll_tax)LinearLayout ll_tax;
        @Bind(R.id.tv_subtotal)TextView tv_subtotal;
        @Bind(R.id.rel_add_top)RelativeLayout rl_address;
        public NewOrderViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Sets the accept button to the selected state once per holder; bindData never changes
            // it, so recycled cards keep it.
            btnAccept.setSelected(true);
        }


        @OnClick(R.id.btn_accept)
        public void openAcceptPopUp()
        {
            // Returns early when the holder is detached or its position is pending after a data
            // change, since NO_POSITION is -1 and orderDetails.get(-1) would throw.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // Passes the position, the order's numeric id and its raw scheduled flag; what follows
            // is up to the listener.
            listener.onAcceptButtonClicked(getAdapterPosition(),orderDetails.get(getAdapterPosition()).getId(),orderDetails.get(getAdapterPosition()).getIsScheduledOrder());
        }
        @OnClick(R.id.btn_reject)
        public void openRejectPopUp()
        {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            listener.onRejectButtonClicked(getAdapterPosition(),orderDetails.get(getAdapterPosition()).getId());
        }



        /**
         * Writes one Order into the card. Most views are set on both branches, so a recycled card
         * shows this order's values instead of the previous one's. A null data leaves the card
         * untouched.
         */
        private void bindData(Order data)
        {
            if(data != null)
            {

                if(!TextUtils.isEmpty(data.getOrderId()))
                {
                    tv_order_id.setText(data.getOrderId());
                }
                else
                {
                    tv_order_id.setText("");
                }

                if(data.getAddress() != null )
                {
                    // A city id of 0 hides the whole address block. String.valueOf makes the
                    // comparison textual, so "0" matches whatever numeric type getCityId returns.
                    if(!String.valueOf(data.getAddress().getCityId()).equalsIgnoreCase("0"))
                    {
                        rl_address.setVisibility(View.VISIBLE);
                        tvAddress.setVisibility(View.VISIBLE);
                        // The address text comes from BaseActivity.userAddress, hence the cast of
                        // mContext.
                        tvAddress.setText(((BaseActivity)mContext).userAddress(data.getAddress()));

                    }
                    else
                    {
                        rl_address.setVisibility(View.GONE);
                        tvAddress.setVisibility(View.GONE);
                    }

                }
                else
                {
                    // Only the text view is hidden on this branch; rl_address keeps the visibility
                    // it had before.
                    tvAddress.setVisibility(View.GONE);
                }


                if(data.getOrderDate() != null)
                {
                    // The order date is narrowed with intValue before DateUtils.parseDate formats
                    // it.
                    tvTime.setText(""+ DateUtils.parseDate(data.getOrderDate().intValue()));
                }
                else
                {
                    tvTime.setText("");
                }

                // The final amount fills both tvAmount and tvOrderAmount, and the total amount
                // fills the subtotal. Each value goes through BigDecimal and priceDecimalFormat
                // and is shown as rupee symbol, space, number, then "/-".
                tvAmount.setText(mContext.getString(R.string.rupee_symbol)+" "+Utils.priceDecimalFormat.format(new BigDecimal(data.getFinalAmount()))+"/-");
                tv_subtotal.setText(mContext.getString(R.string.rupee_symbol)+" "+Utils.priceDecimalFormat.format(new BigDecimal(data.getTotalAmount()))+"/-");

                tvOrderAmount.setText(mContext.getString(R.string.rupee_symbol)+" "+Utils.priceDecimalFormat.format(new BigDecimal(data.getFinalAmount()))+"/-");

                tv_name.setText(""+data.getCustomerName());
                if(!TextUtils.isEmpty(data.getCustomerNumber()))
                tv_contact.setText(""+data.getCustomerNumber());
                else
                tv_contact.setText("");

                // Any payment type code other than ONLINE's is shown as COD.
                if(data.getPaymentType() == EPaymentType.ONLINE.getPaymentType())
                tv_paymentType.setText(EPaymentType.ONLINE.getPaymentName());
                else
                {
                    tv_paymentType.setText(EPaymentType.COD.getPaymentName());
                }

                // Any delivery type code other than HOMEDELIVERY's is shown as pickup.
                if(data.getDeliveryType() == EOrderDeliveryType.HOMEDELIVERY.getOrdertType())
                tv_deliveryType.setText(EOrderDeliveryType.HOMEDELIVERY.getDeliveryType());
                else
                {
                    tv_deliveryType.setText(EOrderDeliveryType.PICKUP.getDeliveryType());
                }

                // Delivery charges are shown without the "/-" suffix that the amounts above use.
                tv_deliverycharges.setText(mContext.getString(R.string.rupee_symbol)+" "+ Utils.priceDecimalFormat.format(new BigDecimal(data.getDeliveryAmount())));

                // A null or empty discount string shows a fixed "0.00" instead of being parsed
                // into a BigDecimal.
                if(!TextUtils.isEmpty(data.getDiscountAmount()))
                tv_discount.setText(mContext.getString(R.string.rupee_symbol)+" "+ Utils.priceDecimalFormat.format(new BigDecimal(data.getDiscountAmount())));
                else
                tv_discount.setText(mContext.getString(R.string.rupee_symbol)+" 0.00");

                // Without subsidiaries the container is emptied, so a recycled card shows none of
                // an earlier order's items.
                if(data.getSubsidiaries() != null)
                    setOrderItemList(data.getSubsidiaries());
                else
                    orderListContainer.removeAllViews();



                List<Tax> taxes =  data.getTax();

                if(taxes != null && !taxes.isEmpty()){
                    // Old tax rows are removed first; otherwise rows from the previously bound
                    // order would pile up in a recycled card.
                    if(ll_tax.getChildCount()>0)
                        ll_tax.removeAllViews();
                    ll_tax.setVisibility(View.VISIBLE);
                    LayoutInflater inflater = LayoutInflater.from(mContext);
                        for(Tax tax : taxes)
                    {
                        // Inflated with no parent, so the layout_ attributes on tax_row's root are
                        // ignored and ll_tax's default params apply.
                        View view = inflater.inflate(R.layout.tax_row, null);
                        CustomTextview txtTaxName = (CustomTextview) view.findViewById(R.id.txtTaxName);
                        CustomTextview txtTaxValue = (CustomTextview) view.findViewById(R.id.txtTaxValue);
                        // The label is the tax name followed by its formatted percentage in
                        // brackets with a percent sign; the value uses the same rupee and "/-"
                        // format as the amounts.
                        txtTaxName.setText(tax.getName()+"("+Utils.priceDecimalFormat.format(tax.getPercentage())+"%)");
                        txtTaxValue.setText(mContext.getString(R.string.rupee_symbol)+" "+ Utils.priceDecimalFormat.format(tax.getAmount())+"/-");
                        ll_tax.addView(view);
                    }
                }
                else
                {
                    // With no taxes the container is only hidden; its old rows stay until a later
                    // order that has taxes clears them.
                    ll_tax.setVisibility(View.GONE);
                }


            }
        }

        /**
         * Rebuilds the item list from scratch, one subsidary_layout row per entry. Each row shows
         * the quantity as "Nx", the name as "item/subsidiary", an optional price and its add-on
         * rows nested in addons_container.
         */
        private void setOrderItemList(List<Subsidary>  subsidaries)
        {
            orderListContainer.removeAllViews();

            LayoutInflater inflater = LayoutInflater.from(mContext);
            // All rows share this one params object; the 5-pixel margins are raw pixels, not
            // scaled for screen density.
            LinearLayout.LayoutParams params = new  LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            int marginInPixels = 5;
            params.setMargins(marginInPixels,marginInPixels , marginInPixels, marginInPixels);

            for(int i = 0 ; i < subsidaries.size(); i++){
                Subsidary subsidary  = subsidaries.get(i);
                View view = inflater.inflate(R.layout.subsidary_layout, null);
                // Params are set before addView, because a view inflated without a parent has none
                // of its own.
                view.setLayoutParams(params);
                orderListContainer.addView(view);

                CustomTextview tvQty = (CustomTextview) view.findViewById(R.id.tv_sub_qty);
                CustomTextview tvItemName = (CustomTextview) view.findViewById(R.id.tv_sub_name);
                CustomTextview tvAmount = (CustomTextview) view.findViewById(R.id.tv_sub_amount);
                LinearLayout addons_container = (LinearLayout) view.findViewById(R.id.addons_container);


                tvQty.setText(subsidary.getQuantity()+"x");
                tvItemName.setText(subsidary.getItemName()+"/"+subsidary.getSubsidiaryName());
                String totalPrice = subsidary.getTotalPrice();
                // An empty price leaves tvAmount showing whatever the freshly inflated layout
                // holds.
                if(!TextUtils.isEmpty(totalPrice))
                {
                    tvAmount.setText(mContext.getString(R.string.rupee_symbol)+" "+Utils.priceDecimalFormat.format(new BigDecimal(totalPrice))+"/-");
                }

                //addons

                    addons_container.removeAllViews();
                // size() is called directly on the result, so getAddOns has to return a list,
                // possibly empty, and never null.
                ArrayList<Addons> addonsList = subsidary.getAddOns();
                        int addonsSize = addonsList.size() ;
                    for(int j = 0 ; j  <  addonsSize; j ++)
                    {
                        inflater = LayoutInflater.from(mContext);
                        View addonsView = inflater.inflate(R.layout.order_item_layout,null);
                        Addons addons = addonsList.get(j);
                        CustomTextview addQty = (CustomTextview) addonsView.findViewById(R.id.tv_qty);
                        CustomTextview addName = (CustomTextview) addonsView.findViewById(R.id.tv_item_name);
                        CustomTextview addAmount = (CustomTextview) addonsView.findViewById(R.id.tv_amount);

                        addQty.setText(addons.getQuantity()+"x");
                        addName.setText(addons.getAddonsName());
                        String addPrice= addons.getTotalPrice();
                        if(!TextUtils.isEmpty(addPrice))
                        {
                            addAmount.setText(mContext.getString(R.string.rupee_symbol)+" "+Utils.priceDecimalFormat.format(new BigDecimal(addPrice))+"/-");
                        }
                        // Inserting at index j keeps the add-ons in list order; the container was
                        // just emptied, so this matches appending.
                        addons_container.addView(addonsView,j);

                    }
            }
        }



    }


    /**
     * Receives the card's two button clicks. position is the adapter position at click time, and
     * orderId is the numeric Order.getId(), not the order id text shown on the card.
     */
    public interface OnNewOrderItemClickedListener
    {
         void onRejectButtonClicked(int position, int orderId);
         /**
          * isScheduledOrder is the raw int from Order.getIsScheduledOrder, passed through
          * unchanged.
          */
         void onAcceptButtonClicked(int position, int orderId,int isScheduledOrder);

    }
}
