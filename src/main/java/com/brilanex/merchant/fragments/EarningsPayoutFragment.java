/*
 * Lists the merchant's payout history. onViewCreated sets the header, gives the recycler view a
 * linear layout and asks the service for payouts. The asynchronous callback hands any non-null
 * payout list to setAdapter. setAdapter keeps one adapter in a field: it creates and attaches the
 * adapter for the first list and passes later lists to updateList, so the recycler view keeps the
 * same adapter.
 */
package com.brilanex.merchant.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.brilanex.merchant.R;
import com.brilanex.merchant.activity.StackActivity;
import com.brilanex.merchant.listners.IHeaderRightButtonClickListener;
import com.brilanex.merchant.models.response.BaseResponse;
import com.brilanex.merchant.models.response.PayoutResponse;
import com.brilanex.merchant.retro_controller.RetroGenerator;
import com.brilanex.merchant.retro_controller.RetroResponseListner;
import com.brilanex.merchant.views.adapters.EarningPayoutAdapter;

import java.util.List;

import retrofit2.Call;

public class EarningsPayoutFragment extends BaseFragment {
	
	@Bind(R.id.rv_common)
	RecyclerView recyclerView;
	
	private LinearLayoutManager manager;
	private EarningPayoutAdapter adapter;
	
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.common_recycler_view, container, false);
	}
	
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		((StackActivity) mActivity).updateHeader(getString(R.string.earning_payout), false, false, false, false,
			false, null, new IHeaderRightButtonClickListener() {
				@Override
				public void onRightButtonClickListener() {
				
				}
				
				@Override
				public void onNotificationClickListener() {
					mActivity.showToast("Notification is clicked");
				}
				
				@Override
				public void onSearchClickListener() {
					mActivity.showToast("Search is clicked");
				}
			});
		manager = new LinearLayoutManager(mActivity);
		recyclerView.setLayoutManager(manager);
		recyclerView.setHasFixedSize(true);
		// The request is sent only after the layout manager is set, so a list delivered by the
		// callback lands in a configured recycler view.
		getPayoutHistory();
	}
	
	/**
	 * The callback checks the list for null before calling this method, so a null list never
	 * reaches it.
	 */
	private void setAdapter(List<PayoutResponse.Payout> payoutResponses) {
		if (adapter == null) {
			adapter = new EarningPayoutAdapter(mActivity, payoutResponses, true);
			recyclerView.setAdapter(adapter);
		} else {
			adapter.updateList(payoutResponses);
		}
	}
	
	/**
	 * This method is used to get payout history
	 */
	private void getPayoutHistory() {
		Call<BaseResponse<PayoutResponse>> call = RetroGenerator.getService().getEarningPayout();
		call.enqueue(new RetroResponseListner<PayoutResponse>(mActivity) {
			@Override
			public void onSucess(PayoutResponse tResponse) {
				// A null response or null payout data leaves the list without an adapter, so
				// nothing is shown.
				if (tResponse != null) {
					if (tResponse.getPayoutData() != null)
						setAdapter(tResponse.getPayoutData());
				}
			}
			
			@Override
			public void onFailure(Call<BaseResponse<PayoutResponse>> call, Throwable t) {
				super.onFailure(call, t);
			}
			
			@Override
			public void onError(String msg) {
				// Runs the base error handling and then hides the progress dialog.
				super.onError(msg);
				mActivity.hideProgressDialog();
			}
		});
	}
}
