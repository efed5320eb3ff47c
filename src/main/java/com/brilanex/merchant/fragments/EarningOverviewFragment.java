/*
 * Shows the merchant's earnings between a start time and an end time taken from the host
 * activity's intent extras. onViewCreated sets the header, reads both times and, when each is
 * present, sends an earning request before it configures the list. The request runs
 * asynchronously, so the list and the total text are set up first and the callback fills them
 * later. A response with entries fills the adapter and the formatted total. A null response or an
 * empty list shows the empty-state text and hides the total.
 */
package com.brilanex.merchant.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.brilanex.merchant.R;
import com.brilanex.merchant.activity.StackActivity;
import com.brilanex.merchant.listners.IHeaderRightButtonClickListener;
import com.brilanex.merchant.managers.DialogManager;
import com.brilanex.merchant.models.request.EarningRequest;
import com.brilanex.merchant.models.response.BaseResponse;
import com.brilanex.merchant.models.response.GetEarningResponse;
import com.brilanex.merchant.retro_controller.RetroGenerator;
import com.brilanex.merchant.retro_controller.RetroResponseListner;
import com.brilanex.merchant.utils.Utils;
import com.brilanex.merchant.views.adapters.EarningOverviewAdapter;

import retrofit2.Call;

public class EarningOverviewFragment extends BaseFragment {
	
	@Bind(R.id.rv_common)
	RecyclerView recyclerView;
	@Bind(R.id.tv_empty)
	TextView tv_empty;
	@Bind(R.id.tv_total_earnings)
	TextView tv_total_earnings;
	
	private LinearLayoutManager manager;
	private EarningOverviewAdapter adapter;	
	private String startTime;
	private String endTime;
	
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.activity_earning_overview, container, false);
	}
	
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		((StackActivity) mActivity).updateHeader(getString(R.string.earnings_overview), false, false, false, false,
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
		// Reads the time range and may start the request. A missing start or end time stops here
		// after a dialog, and no request is sent.
		getDataFromBundle();
		manager = new LinearLayoutManager(mActivity);
		recyclerView.setLayoutManager(manager);
		recyclerView.setAdapter(adapter);
		recyclerView.setHasFixedSize(true);
		tv_total_earnings.setText(getString(R.string.total_earnings_title, ""));
		// Attaches a fresh adapter with no items that is held only locally, so the adapter field
		// stays null and the first response with entries builds its own adapter in the request
		// callback.
		setAdapter();
	}
	
	/**
	 * This method is used to get data from bundle
	 */
	private void getDataFromBundle() {
		// The times come from the activity's intent, not the fragment's arguments, so the result
		// depends on how the host activity was started.
		Bundle bundle = mActivity.getIntent().getExtras();
		if (bundle != null) {
			startTime = bundle.getString("start_time");
			endTime = bundle.getString("end_time");
		}
		// The start time is checked before the end time, so with both missing only the start date
		// dialog appears.
		if (TextUtils.isEmpty(startTime)) {
			DialogManager.showCustomDialog(mActivity, getString(R.string.select_start_date));
			return;
		}
		if (TextUtils.isEmpty(endTime)) {
			DialogManager.showCustomDialog(mActivity, getString(R.string.select_end_date));
			return;
		}
		getEarningOverView();
	}
	
	private void setAdapter() {
		EarningOverviewAdapter adapter = new EarningOverviewAdapter(mActivity, null, false);
		recyclerView.setAdapter(adapter);
		
	}
	
	/**
	 * This method is used to get earning overview
	 */
	private void getEarningOverView() {
		mActivity.showProgressDialog();
		EarningRequest earningRequest = new EarningRequest();
		// Earning is an inner class of EarningRequest, so it must be created through an existing
		// request instance.
		EarningRequest.Earning earning = earningRequest.new Earning();
		earning.setStartTime(startTime);
		earning.setEndTime(endTime);
		earningRequest.setGetEarning(earning);
		Call<BaseResponse<GetEarningResponse>> call = RetroGenerator.getService().getEarningOverView(earningRequest);
		call.enqueue(new RetroResponseListner<GetEarningResponse>(mActivity) {
			@Override
			public void onSucess(GetEarningResponse tResponse) {
				// The progress dialog is dismissed before the branch, so it closes for both the
				// filled result and the empty result.
				mActivity.hideProgressDialog();
				if (tResponse != null && tResponse.getEarningOverview().size() != 0) {
					tv_empty.setVisibility(View.GONE);
					tv_total_earnings.setVisibility(View.VISIBLE);
					if (adapter == null) {
						adapter = new EarningOverviewAdapter(mActivity, tResponse.getEarningOverview(), false);
						recyclerView.setAdapter(adapter);
					} else {
						adapter.updateList(tResponse.getEarningOverview());
					}
					// The total is formatted with the shared price decimal format and inserted
					// into the total earnings title string, replacing the empty argument set
					// earlier.
					tv_total_earnings.setText(getString(R.string.total_earnings_title, Utils.priceDecimalFormat.format(tResponse.getTotalEarning())));
				} else {
					tv_empty.setVisibility(View.VISIBLE);
					tv_total_earnings.setVisibility(View.GONE);
				}
			}
			
			@Override
			public void onFailure(Call<BaseResponse<GetEarningResponse>> call, Throwable t) {
				super.onFailure(call, t);
			}
			
			@Override
			public void onError(String msg) {
				super.onError(msg);
				mActivity.hideProgressDialog();
			}
		});
	}
	
}
