/*
 * Shows one order's details and lets the merchant move it to a new status. onViewCreated reads the
 * order from the arguments and hides the status controls for history orders. It then fills every
 * view through updateUI, which builds the item, add-on and tax rows and fills the status spinner
 * from the cached status list. The spinner listener keeps statusId in step with the chosen name.
 * The button passes statusId to updateStatus, which asks for a reason for some statuses before
 * updateOrderStatus posts the change and closes the activity on success.
 */
package com.brilanex.merchant.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.brilanex.merchant.R;
import com.brilanex.merchant.activity.StackActivity;
import com.brilanex.merchant.application.BrilanexPrefKeeper;
import com.brilanex.merchant.enums.EOrderDeliveryType;
import com.brilanex.merchant.enums.EPaymentType;
import com.brilanex.merchant.managers.DialogManager;
import com.brilanex.merchant.models.Message;
import com.brilanex.merchant.models.Tax;
import com.brilanex.merchant.models.request.UpdateOrderRequest;
import com.brilanex.merchant.models.response.Addons;
import com.brilanex.merchant.models.response.BaseResponse;
import com.brilanex.merchant.models.response.Order;
import com.brilanex.merchant.models.response.OrderStatusResponse;
import com.brilanex.merchant.models.response.Subsidary;
import com.brilanex.merchant.retro_controller.RetroGenerator;
import com.brilanex.merchant.retro_controller.RetroResponseListner;
import com.brilanex.merchant.utils.AppConstant;
import com.brilanex.merchant.utils.DateUtils;
import com.brilanex.merchant.utils.GsonUtils;
import com.brilanex.merchant.utils.Utils;
import com.brilanex.merchant.views.customviews.CustomButton;
import com.brilanex.merchant.views.customviews.CustomTextview;
import com.brilanex.merchant.views.dialogs.IOrderAcceptRejectCallbacks;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class OrderFragment extends BaseFragment {

    @Bind(R.id.tv_order_id)
    CustomTextview tv_order_id;

    @Bind(R.id.tv_amount)
    CustomTextview tv_amount;

    @Bind(R.id.tv_name)
    CustomTextview tv_name;

    @Bind(R.id.tv_payment_type)
    CustomTextview tv_payment_type;

    @Bind(R.id.tv_contact)
    CustomTextview tv_contact;

    @Bind(R.id.tv_type)
    CustomTextview tv_type;

    @Bind(R.id.tv_time)
    CustomTextview tv_time;

    @Bind(R.id.ll_order_list)
    LinearLayout ll_order_container;

    @Bind(R.id.tv_address)
    CustomTextview tv_address;

    @Bind(R.id.btn_change_status)
    CustomButton btn_change_status;

    @Bind(R.id.tv_total_amount)
    CustomTextview tv_total_amount;

    @Bind(R.id.spnr_status)
    Spinner sp_status;

    @Bind(R.id.cv_status)
    CardView rl_status;

    @Bind(R.id.tv_deliveryCharges)
    TextView tv_deliverycharges;

    @Bind(R.id.tv_discount)
    TextView tv_discount;

    @Bind(R.id.ll_tax)
    LinearLayout ll_tax;

    @Bind(R.id.tv_subtotal)
    TextView tv_subtotal;

    @Bind(R.id.cv_address)
    CardView cv_address;

    /**
     * Id of the status picked in the spinner, sent as the new status. It stays 0 until a spinner
     * name matches an entry in orderStatus.
     */
    private int statusId;
    private Order order;
    /**
     * Full status list parsed from preferences by setOrderStatus. The spinner listener reads it to
     * turn a shown name back into an id.
     */
    private List<OrderStatusResponse.OrderStatus> orderStatus;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.detail_order_view, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The caller must supply arguments holding "title", "Orders" and "order". Without a
        // bundle, getArguments returns null and the next line throws.
        Bundle bundle = getArguments();
        String titlle = bundle.getString("title");
        int orderType = bundle.getInt("Orders");
        this.order = (Order) bundle.getSerializable("order");

        // INVISIBLE keeps the space of the status card and button in the layout, unlike GONE.
        // History orders therefore show the same layout, only without the controls.
        if (orderType == AppConstant.HISTORY_ORDER) {
            rl_status.setVisibility(View.INVISIBLE);
            btn_change_status.setVisibility(View.INVISIBLE);
        } else {
            rl_status.setVisibility(View.VISIBLE);
            btn_change_status.setVisibility(View.VISIBLE);
        }
        // updateUI runs setOrderStatus, which fills orderStatus. That has to happen before the
        // spinner listener below can look up ids.
        updateUI(order);
        ((StackActivity) mActivity).updateHeader(titlle, false, false, false, false, false, null, null);

        // A Spinner also reports its initial selection after layout. statusId therefore gets the
        // id of the preselected status even if the merchant never touches the spinner.
        sp_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Names are compared without regard to case, and the loop does not stop early: if
                // two statuses share a name, the last one's id wins, and if none match, statusId
                // keeps its previous value.
                for (int i = 0; i < orderStatus.size(); i++) {
                    if (orderStatus.get(i).getName().equalsIgnoreCase(sp_status.getSelectedItem().toString())) {
                        statusId = orderStatus.get(i).getId();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    private void updateUI(Order order) {
        tv_order_id.setText(order.getOrderId());
        // Name and contact are only written when non-empty, so the layout's own text stays
        // otherwise.
        if (!TextUtils.isEmpty(order.getCustomerName())) {
            tv_name.setText(order.getCustomerName());
        }
        if (!TextUtils.isEmpty(order.getCustomerNumber())) {
            tv_contact.setText(order.getCustomerNumber());
        }
        // The order date is narrowed to an int before DateUtils formats it.
        if (order.getOrderDate() != null) {
            tv_time.setText("" +
                    DateUtils.parseDate(order.getOrderDate().intValue()));
        }
        // The same final amount appears twice: here without the currency symbol, and in
        // tv_total_amount with the rupee symbol prefixed.
        tv_amount.setText("" +
                Utils.priceDecimalFormat.format(new BigDecimal(order.getFinalAmount())));

        tv_total_amount.setText(mActivity.getString(R.string.rupee_symbol) + " " + Utils.priceDecimalFormat.format(new BigDecimal(order.getFinalAmount())));
        tv_subtotal.setText(mActivity.getString(R.string.rupee_symbol) + " " + Utils.priceDecimalFormat.format(new BigDecimal(order.getTotalAmount())));

        // Any payment type other than ONLINE is shown as COD, and below, any delivery type other
        // than HOMEDELIVERY is shown as pickup.
        if (order.getPaymentType() == EPaymentType.ONLINE.getPaymentType()) {
            tv_payment_type.setText(EPaymentType.ONLINE.getPaymentName());
        } else
            tv_payment_type.setText(EPaymentType.COD.getPaymentName());

        if (order.getDeliveryType() == EOrderDeliveryType.HOMEDELIVERY.getOrdertType()) {
            tv_type.setText(EOrderDeliveryType.HOMEDELIVERY.getDeliveryType());
        } else
            tv_type.setText(EOrderDeliveryType.PICKUP.getDeliveryType());

        // The city id is compared as text, so a city id of 0 becomes "0" and hides the address
        // card. A null address leaves both views at their layout visibility.
        if (order.getAddress() != null) {
            if (!String.valueOf(order.getAddress().getCityId()).equalsIgnoreCase("0")) {
                tv_address.setVisibility(View.VISIBLE);
                cv_address.setVisibility(View.VISIBLE);
                tv_address.setText(mActivity.userAddress(order.getAddress()));
            } else {
                tv_address.setVisibility(View.GONE);
                cv_address.setVisibility(View.GONE);
            }
        }

        setOrderListInUI(order.getSubsidiaries());

        setOrderStatus();
        tv_deliverycharges.setText(mActivity.getString(R.string.rupee_symbol) + " " + Utils.priceDecimalFormat.format(new BigDecimal(order.getDeliveryAmount())));
        // An empty or null discount is shown as "0.00" instead of being parsed, since new
        // BigDecimal("") would throw NumberFormatException.
        if (!TextUtils.isEmpty(order.getDiscountAmount())) {
            tv_discount.setText(mActivity.getString(R.string.rupee_symbol) + " " + Utils.priceDecimalFormat.format(new BigDecimal(order.getDiscountAmount())));
        } else {
            tv_discount.setText(mActivity.getString(R.string.rupee_symbol) + " 0.00");
        }

        List<Tax> taxes = order.getTax();
        if (taxes != null && !taxes.isEmpty()) {
            // Old rows are removed first, so calling updateUI again does not stack duplicate tax
            // rows.
            if (ll_tax.getChildCount() > 0) {
                ll_tax.removeAllViews();
            }
            ll_tax.setVisibility(View.VISIBLE);
            LayoutInflater inflater = LayoutInflater.from(mActivity);

            for (Tax tax : taxes) {
                // With a null parent, the layout parameters declared on the row's root are not
                // applied when it is added to ll_tax.
                View view = inflater.inflate(R.layout.tax_row, null);

                TextView txtTaxName = (CustomTextview) view.findViewById(R.id.txtTaxName);
                TextView txtTaxValue = (CustomTextview) view.findViewById(R.id.txtTaxValue);

                // Rate and amount with two decimals: name "VAT", 5 and 12.5 give "VAT(5.00%)"
                // and "12.50/-".
                txtTaxName.setText(tax.getName() + "(" + Utils.priceDecimalFormat.format(tax.getPercentage()) + "%)");
                // The tax amount uses the same two-decimal format as the rate, with the rupee
                // symbol in front and "/-" after it.
                txtTaxValue.setText(mActivity.getString(R.string.rupee_symbol) + " " + Utils.priceDecimalFormat.format(tax.getAmount()) + "/-");

                ll_tax.addView(view);
            }
        } else {
            // Without taxes, the whole tax block is hidden rather than left empty.
            ll_tax.setVisibility(View.GONE);
        }
    }

    private void setOrderStatus() {
        BrilanexPrefKeeper keeper = BrilanexPrefKeeper.getInstance(mActivity);
        // Statuses come from JSON cached in preferences, not from the network. Each call parses it
        // again and replaces orderStatus.
        OrderStatusResponse orderStatusResponse = GsonUtils.getObject(keeper.getOrderStatus(), OrderStatusResponse.class);
        orderStatus = orderStatusResponse.getStatus();

        ArrayList<String> orderStatusList = new ArrayList<>();
        for (int i = 0; i < orderStatus.size(); i++) {

            // Only statuses 3, 4, 5, 7 and 8 are offered; 7 is hidden for home delivery and 5 for pickup
            if (orderStatus.get(i).getId() == 3 || orderStatus.get(i).getId() == 4 || orderStatus.get(i).getId() == 5 || orderStatus.get(i).getId() == 7 || orderStatus.get(i).getId() == 8) {
                // Trace for a pickup order whose cache holds ids 3, 4, 5, 7 and 8: id 7 passes
                // because the order is not home delivery, id 5 fails the next test, and the
                // spinner lists the names of 3, 4, 7 and 8 in cache order.
                if (orderStatus.get(i).getId() != 7 || order.getDeliveryType() != EOrderDeliveryType.HOMEDELIVERY.getOrdertType()) {
                    if (orderStatus.get(i).getId() != 5 || order.getDeliveryType() != EOrderDeliveryType.PICKUP.getOrdertType()) {
                        orderStatusList.add(orderStatus.get(i).getName());
                    }
                }
            }
        }
        ArrayAdapter<String> statusAdapter = new ArrayAdapter<>(mActivity, R.layout.common_textview, orderStatusList);
        sp_status.setAdapter(statusAdapter);

        // The entry whose name matches the order's current status, ignoring case, is preselected.
        // If no entry matches, for example because that status was filtered out above, the spinner
        // stays on position 0.
        for (int i = 0; i < orderStatusList.size(); i++) {
            if (sp_status.getItemAtPosition(i).toString().equalsIgnoreCase(order.getOrderStatus())) {
                sp_status.setSelection(i);
            }
        }
    }

    private void setOrderListInUI(List<Subsidary> items) {
        // A null item list leaves the container as it is, while an empty list clears it.
        if (items != null) {
            ll_order_container.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(mActivity);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            // setMargins takes pixels, so these margins are 5 px on every side, not 5 dp. One
            // params object is shared by all item rows.
            int bottom = 5, top = 5, left = 5, right = 5;
            params.setMargins(left, top, right, bottom);

            for (int i = 0; i < items.size(); i++) {
                Subsidary item = items.get(i);
                View view = inflater.inflate(R.layout.subsidary_layout, null);
                view.setLayoutParams(params);
                // Adding at index i keeps the rows in the same order as the list.
                ll_order_container.addView(view, i);

                CustomTextview tvQty = (CustomTextview) view.findViewById(R.id.tv_sub_qty);
                CustomTextview tvItemName = (CustomTextview) view.findViewById(R.id.tv_sub_name);
                CustomTextview tvAmount = (CustomTextview) view.findViewById(R.id.tv_sub_amount);
                LinearLayout addons_container = (LinearLayout) view.findViewById(R.id.addons_container);

                tvQty.setText(item.getQuantity() + "");
                // The quantity is shown with an "x" suffix, e.g. 2 becomes "2x". The name below
                // reads "item/subsidiary".
                tvQty.setText(item.getQuantity() + "x");
                tvItemName.setText(item.getItemName() + "/" + item.getSubsidiaryName());
                String totalPrice = item.getTotalPrice();
                // An empty total price leaves the amount view with its layout text.
                if (!TextUtils.isEmpty(totalPrice)) {
                    tvAmount.setText(mActivity.getString(R.string.rupee_symbol) + " " + Utils.priceDecimalFormat.format(new BigDecimal(totalPrice)) + "/-");
                }

                // Clearing first means the row only shows this item's add-ons. An empty add-on
                // list adds none.
                addons_container.removeAllViews();
                ArrayList<Addons> addonsList = item.getAddOns();

                int addonsSize = addonsList.size();
                for (int j = 0; j < addonsSize; j++) {
                    LayoutInflater childInflater = LayoutInflater.from(mActivity);
                    View addonsView = childInflater.inflate(R.layout.order_item_layout, null);
                    Addons addons = addonsList.get(j);
                    CustomTextview addQty = (CustomTextview) addonsView.findViewById(R.id.tv_qty);
                    CustomTextview addName = (CustomTextview) addonsView.findViewById(R.id.tv_item_name);
                    CustomTextview addAmount = (CustomTextview) addonsView.findViewById(R.id.tv_amount);

                    addQty.setText(addons.getQuantity() + "x");
                    addName.setText(addons.getAddonsName());

                    String addPrice = addons.getTotalPrice();
                    if (!TextUtils.isEmpty(addPrice)) {
                        addAmount.setText(mActivity.getString(R.string.rupee_symbol) + " " + Utils.priceDecimalFormat.format(new BigDecimal(addPrice)) + "/-");
                    }

                    addons_container.addView(addonsView, j);
                }
            }
        }
    }

    /**
     * Any status other than these two, including 0 when no name matched, is sent straight away
     * with an empty reason.
     */
    @OnClick(R.id.btn_change_status)
    public void updateStatus() {
        // Statuses 3 and 6 need a reason from the merchant first
        if (statusId == 3 || statusId == 6) {
            showRejectPopUp();
        } else {
            updateOrderStatus("");
        }
    }

    /**
     * Builds the request from the order's id, the current statusId and msg as the reject reason.
     * On success it hides the activity's progress dialog, toasts the server message if there is
     * one, sets RESULT_OK and finishes the activity. On failure or error it only hides the dialog
     * and passes the event to the base listener, so the screen stays open for another try.
     */
    public void updateOrderStatus(String msg) {

        UpdateOrderRequest request = new UpdateOrderRequest();
        // ConfirmOrder is an inner class, so it is created through the request instance.
        UpdateOrderRequest.ConfirmOrder updateOrder = request.new ConfirmOrder();
        updateOrder.setOrderId(order.getId());
        updateOrder.setStatus(statusId);
        updateOrder.setRejectReason(msg);

        request.setConfirmOrder(updateOrder);

        Call<BaseResponse<Message>> call = RetroGenerator.getService().updateOrderStatus(request);
        call.enqueue(new RetroResponseListner<Message>(mActivity) {
            @Override
            public void onSucess(Message tResponse) {
                mActivity.hideProgressDialog();
                if (tResponse != null) {
                    mActivity.showToast(tResponse.getMessage());
                }
                mActivity.setResult(Activity.RESULT_OK);
                mActivity.finish();
            }

            @Override
            public void onFailure(Call<BaseResponse<Message>> call, Throwable t) {
                mActivity.hideProgressDialog();
                super.onFailure(call, t);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                mActivity.hideProgressDialog();
            }
        });
    }

    /**
     * Cancel only closes the popup and sends nothing. Confirm with an empty reason shows the
     * reject-reason message instead of sending, so the merchant has to press the button again. A
     * non-empty reason is sent along with the status.
     */
    public void showRejectPopUp() {
        DialogManager.showOrderRejectPopUp(mActivity, new IOrderAcceptRejectCallbacks() {
            @Override
            public void onCancelClicked(Dialog fDialog) {
                fDialog.dismiss();

            }

            @Override
            public void onConfirmClicked(String data, Dialog fDialog) {
                fDialog.dismiss();
                if (!TextUtils.isEmpty(data)) {
                    updateOrderStatus(data);
                } else {
                    DialogManager.showCustomDialog(mActivity, getString(R.string.order_reject_reason));
                }
            }
        });
    }
}
