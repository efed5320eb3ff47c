/*
 * Shows new, pending and history orders in one RecyclerView under three tabs, and fetches a tab's
 * list when that tab is selected. getAllOrdersApi sends the order type and, on success, attaches
 * or updates the adapter for that list and toggles the empty text; the new-order tab also shows a
 * count badge. Accept and reject taps from NewOrderAdapter pass through a dialog to
 * confirmOrderApi, which on success removes the order from newOrderList and lowers the badge.
 * While resumed, a local broadcast refreshes the new-order list if its tab is selected, and
 * request code 23 refreshes the pending list.
 */
package com.brilanex.merchant.fragments;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.brilanex.merchant.R;
import com.brilanex.merchant.activity.DrawerActivity;
import com.brilanex.merchant.enums.ENotificationType;
import com.brilanex.merchant.enums.EOrderStatus;
import com.brilanex.merchant.enums.EOrderType;
import com.brilanex.merchant.managers.DialogManager;
import com.brilanex.merchant.models.Message;
import com.brilanex.merchant.models.request.ConfirmOrderRequest;
import com.brilanex.merchant.models.request.GetOrderRequest;
import com.brilanex.merchant.models.request.OrderRequestData;
import com.brilanex.merchant.models.response.BaseResponse;
import com.brilanex.merchant.models.response.GetOrderApiResponse;
import com.brilanex.merchant.models.response.Order;
import com.brilanex.merchant.retro_controller.RetroGenerator;
import com.brilanex.merchant.retro_controller.RetroResponseListner;
import com.brilanex.merchant.views.adapters.NewOrderAdapter;
import com.brilanex.merchant.views.adapters.OrderHistoryAdapter;
import com.brilanex.merchant.views.adapters.PendingOrderAdapter;
import com.brilanex.merchant.views.dialogs.IOrderAcceptRejectCallbacks;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class OrdersTabFragment extends BaseFragment implements NewOrderAdapter.OnNewOrderItemClickedListener {

    private static final String TAG = OrdersTabFragment.class.getSimpleName();
    @Bind(R.id.tab_order_list)
    TabLayout tab_order;
    @Bind(R.id.rv_orderlist)
    RecyclerView rv_orderlist;
    @Bind(R.id.tv_empty)
    TextView tv_empty;
    /**
     * Count badge inside the new-order tab's custom view; it is set only in setupTabs, so
     * getAllOrdersApi and notifyNewOrderList depend on setupTabs having run.
     */
    private TextView tv_order_count;
    private NewOrderAdapter newOrderAdapter;
    private PendingOrderAdapter pendingOrderAdapter;
    private OrderHistoryAdapter historyOrderAdapter;

    /**
     * A successful fetch replaces each list with the server's list, so these are empty only until
     * the first reply; notifyNewOrderList also edits newOrderList in place.
     */
    private List<Order> newOrderList = new ArrayList<>();
    private List<Order> pendingOrderList = new ArrayList<>();
    private List<Order> historyOrderList = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.orders_tab_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((DrawerActivity) mActivity).updateHeader(getString(R.string.orders), false, false, false, null);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        // The new-order adapter starts on the empty newOrderList, so the RecyclerView has an
        // adapter before the first reply arrives.
        newOrderAdapter = new NewOrderAdapter(mActivity, this, newOrderList);
        rv_orderlist.setAdapter(newOrderAdapter);
        rv_orderlist.setLayoutManager(manager);
        rv_orderlist.setHasFixedSize(true);
        // initListeners runs after setupTabs, so no listener sees the tabs being added; the
        // explicit call below loads the first tab's list.
        setupTabs();
        initListeners();
        getAllOrdersApi(EOrderType.NEW_ORDER.getOrdertType());
    }

    private void initListeners() {
        tab_order.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions 0, 1 and 2 follow the order the tabs are added in setupTabs.
                // Reselecting the current tab does nothing, so it does not refresh.
                switch (tab_order.getSelectedTabPosition()) {
                    case 0:
                        getAllOrdersApi(EOrderType.NEW_ORDER.getOrdertType());
                        break;
                    case 1:
                        getAllOrdersApi(EOrderType.PENDING.getOrdertType());
                        break;
                    case 2:
                        getAllOrdersApi(EOrderType.HISTORY.getOrdertType());
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    private void setupTabs() {
        // Each of the three tabs inflates its own tab_order_header with a title and a count; only
        // the new-order count is kept in a field, and the other two counts are hidden.
        View newOrderTabView = LayoutInflater.from(mActivity).inflate(R.layout.tab_order_header,
                tab_order, false);
        TextView tv_header = (TextView) newOrderTabView.findViewById(R.id.tv_header);
        tv_header.setText(R.string.new_order);
        tv_order_count = (TextView) newOrderTabView.findViewById(R.id.tv_order_count);


        View pendingTabView = LayoutInflater.from(mActivity).inflate(R.layout.tab_order_header, tab_order, false);
        TextView tv_header_pending = (TextView) pendingTabView.findViewById(R.id.tv_header);
        tv_header_pending.setText(R.string.pending);
        TextView tv_pending_order_count = (TextView) pendingTabView.findViewById(R.id.tv_order_count);
        tv_pending_order_count.setVisibility(View.INVISIBLE);

        View historyTabView = LayoutInflater.from(mActivity).inflate(R.layout.tab_order_header, tab_order, false);
        TextView tv_header_history = (TextView) historyTabView.findViewById(R.id.tv_header);
        tv_header_history.setText(R.string.history);
        TextView tv_history_order_count = (TextView) historyTabView.findViewById(R.id.tv_order_count);
        tv_history_order_count.setVisibility(View.INVISIBLE);

        // Tabs must be added before getTabAt can return them; positions 0, 1 and 2 here are the
        // ones the tab listener and the broadcast receiver check.
        tab_order.addTab(tab_order.newTab().setText(R.string.new_order));
        tab_order.addTab(tab_order.newTab().setText(R.string.pending));
        tab_order.addTab(tab_order.newTab().setText(R.string.history));

        tab_order.getTabAt(0).setCustomView(newOrderTabView);
        tab_order.getTabAt(1).setCustomView(pendingTabView);
        tab_order.getTabAt(2).setCustomView(historyTabView);


        List<String> mTitles = new ArrayList<>();
        mTitles.add(getString(R.string.new_order));
        mTitles.add(getString(R.string.pending));
        mTitles.add(getString(R.string.history));
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    private void getAllOrdersApi(final int orderType) {
        mActivity.showProgressDialog();
        GetOrderRequest request = new GetOrderRequest();
        OrderRequestData orderRequestData = new OrderRequestData();
        orderRequestData.setOrderType(orderType);
        request.setGetAllOrders(orderRequestData);
        Call<BaseResponse<GetOrderApiResponse>> call = RetroGenerator.getService().getAllOrders(request);
        call.enqueue(new RetroResponseListner<GetOrderApiResponse>(mActivity) {
            @Override
            public void onSucess(final GetOrderApiResponse tResponse) {
                mActivity.hideProgressDialog();
                // Branches on the int type that was requested: 1 fills the new list, 2 fills the
                // pending list and 3 fills the history list.
                switch (orderType) {
                    case 1:
                        // A null response and an empty order list both count as empty; for
                        // example, 4 new orders hide the empty text, set the badge to 4 and
                        // install a fresh NewOrderAdapter over them.
                        if (tResponse != null && tResponse.getOrderDetails().size() != 0) {
                            hideEmptyView();
                            tv_order_count.setVisibility(View.VISIBLE);
                            tv_order_count.setText("" + tResponse.getOrderDetails().size());
                            newOrderList = tResponse.getOrderDetails();
                            // Each successful new-order fetch builds a new adapter, which replaces
                            // any pending or history adapter attached to the RecyclerView.
                            newOrderAdapter = new NewOrderAdapter(mActivity, OrdersTabFragment.this, newOrderList);
                            rv_orderlist.setAdapter(newOrderAdapter);
                            newOrderAdapter.updateList(newOrderList);
                        } else {
                            tv_order_count.setVisibility(View.INVISIBLE);
                            showEmptyView();
                        }
                        // Dropping the pending adapter here, and in the history branch, makes the
                        // next pending fetch build and attach a new one instead of updating one
                        // that is no longer on the RecyclerView.
                        pendingOrderAdapter = null;
                        break;

                    case 2:
                        if (tResponse != null && tResponse.getOrderDetails().size() != 0) {
                            hideEmptyView();
                            pendingOrderList = tResponse.getOrderDetails();
                            // The pending adapter is non-null only while no new-order or history
                            // reply has arrived since it was created, so it is still the adapter
                            // attached to the list.
                            if (pendingOrderAdapter == null) {
                                pendingOrderAdapter = new PendingOrderAdapter(mActivity, pendingOrderList);
                                rv_orderlist.setAdapter(pendingOrderAdapter);
                            } else {
                                // An existing pending adapter is updated after a 1000 ms delay
                                // instead of at once, unless another tab's fetch has dropped it by
                                // then.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (pendingOrderAdapter == null) {
                                            return;
                                        }
                                        pendingOrderAdapter.updateList(pendingOrderList);
                                        if (pendingOrderList.size() == 1) {
                                            pendingOrderAdapter.notifyItemRangeChanged(0, pendingOrderList.size());
                                        } else {
                                            pendingOrderAdapter.notifyItemRangeChanged(0, pendingOrderList.size() - 1);
                                        }
                                        Log.d(TAG, "run: " + Build.VERSION.SDK_INT);
                                        rv_orderlist.invalidate();
                                    }
                                }, 1000);
                            }
                        } else {
                            showEmptyView();
                        }
                        break;

                    case 3:
                        if (tResponse != null && tResponse.getOrderDetails().size() != 0) {
                            hideEmptyView();
                            historyOrderList = tResponse.getOrderDetails();
                            // The history adapter is kept across tab switches, so it is attached
                            // again before it receives the new list.
                            if (historyOrderAdapter == null) {
                                historyOrderAdapter = new OrderHistoryAdapter(mActivity, historyOrderList);
                                rv_orderlist.setAdapter(historyOrderAdapter);
                            } else {
                                rv_orderlist.setAdapter(historyOrderAdapter);
                                historyOrderAdapter.updateList(historyOrderList);
                            }
                        } else {
                            // On an empty reply the previous list stays in its adapter; only the
                            // RecyclerView is hidden behind the empty text.
                            showEmptyView();
                        }
                        pendingOrderAdapter = null;
                        break;
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetOrderApiResponse>> call, Throwable t) {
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
     * The two helpers toggle the RecyclerView and the empty text as a pair, so after either call
     * exactly one of them is visible.
     */
    private void showEmptyView() {
        rv_orderlist.setVisibility(View.GONE);
        tv_empty.setVisibility(View.VISIBLE);
    }

    private void hideEmptyView() {
        tv_empty.setVisibility(View.GONE);
        rv_orderlist.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAcceptButtonClicked(final int pos, final int orderId, int isScheduled) {
        if (isScheduled == 0) {
            DialogManager.showOrderAcceptPopUp(mActivity, new IOrderAcceptRejectCallbacks() {

                @Override
                public void onCancelClicked(Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onConfirmClicked(String data, Dialog dialog) {
                    // The text confirmed in the pop-up becomes the status sent with the
                    // acceptance.
                    confirmOrderApi(EOrderStatus.ACCEPT_ORDER.getOrdertType(), data, orderId, pos);
                    dialog.dismiss();
                }
            });
        } else {
            confirmOrderApi(EOrderStatus.ACCEPT_ORDER.getOrdertType(), "", orderId, pos);
        }
    }

    /**
     * msg is sent as the order's status text and ordertType as the accept or reject type; pos must
     * index newOrderList, because a successful reply removes that entry.
     */
    private void confirmOrderApi(int ordertType, String msg, int orderId, final int pos) {
        mActivity.showProgressDialog();
        ConfirmOrderRequest request = new ConfirmOrderRequest();
        ConfirmOrderRequest.ConfirmOrder confirmOrder = request.new ConfirmOrder();
        confirmOrder.setOrderId(orderId);
        confirmOrder.setType(ordertType);
        confirmOrder.setStatus(msg);
        request.setConfirmOrder(confirmOrder);
        Call<BaseResponse<Message>> call = RetroGenerator.getService().confirmOrder(request);
        call.enqueue(new RetroResponseListner<Message>(mActivity) {
            @Override
            public void onSucess(Message tResponse) {
                mActivity.hideProgressDialog();
                // A null body leaves the list unchanged, so the order stays visible until the next
                // fetch.
                if (tResponse != null) {
                    mActivity.showToast(tResponse.getMessage());
                    notifyNewOrderList(pos);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<Message>> call, Throwable t) {
                // This request hides the progress dialog on success, failure and error alike.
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

    private void notifyNewOrderList(int pos) {
        // Removes by position, so pos must still match the list; for example, 3 orders with pos 1
        // leave 2 orders, and the badge shows 2.
        newOrderList.remove(pos);
        newOrderAdapter.updateList(newOrderList);
        // Attaching the new-order adapter again makes it the adapter the RecyclerView shows, even
        // if another one was attached.
        rv_orderlist.setAdapter(newOrderAdapter);
        tv_order_count.setText("" + newOrderList.size());
    }


    /**
     * Refreshes the new-order list when a broadcast arrives, but only while the first tab is
     * selected, so a broadcast does not replace the pending or history list.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (tab_order.getSelectedTabPosition() == 0) {
                getAllOrdersApi(EOrderType.NEW_ORDER.getOrdertType());
            }
        }
    };

    @Override
    public void onResume() {
        // Registered here and unregistered in onPause, so broadcasts arrive only while the
        // fragment is resumed; the filter's action is the name of the Order_History notification
        // type.
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(mBroadcastReceiver, new IntentFilter(ENotificationType.Order_History.name()));
        super.onResume();
    }

    @Override
    public void onRejectButtonClicked(final int pos, final int orderid) {
        DialogManager.showOrderRejectPopUp(mActivity, new IOrderAcceptRejectCallbacks() {

            @Override
            public void onCancelClicked(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirmClicked(String data, Dialog dialog) {
                // The dialog closes first; an empty reason does not reject the order but shows a
                // dialog asking for a reason.
                dialog.dismiss();
                if (!TextUtils.isEmpty(data)) {
                    confirmOrderApi(EOrderStatus.REJECT_ORDER.getOrdertType(), data, orderid, pos);
                } else {
                    DialogManager.showCustomDialog(mActivity, getString(R.string.order_reject_reason));
                }
            }
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult: ");
        // Any other request code is ignored.
        switch (requestCode) {
            // Result code 23 triggers a fetch of the pending orders.
            case 23:
                getAllOrdersApi(EOrderType.PENDING.getOrdertType());
                break;

        }
    }

    @Override
    public void onPause() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mBroadcastReceiver);
        super.onPause();
    }
}
