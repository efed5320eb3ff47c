/*
 * Lists earnings for a date range passed in the host activity's intent extras "start_time" and
 * "end_time". onViewCreated sets the header and the layout, installs a placeholder adapter with no
 * data, and then reads the range. If both values are present, getEarningOverView requests the
 * overview and on success attaches an EarningOverviewAdapter with the returned list, or shows the
 * empty text when nothing comes back. If the start or end time is missing, a dialog appears and no
 * request is made.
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
import com.brilanex.merchant.views.adapters.EarningOverviewAdapter;

import retrofit2.Call;

public class PastOrdersFragment extends BaseFragment {
    @Bind(R.id.rv_common)
    RecyclerView recyclerView;

    @Bind(R.id.tv_empty)
    TextView tv_empty;

    /**
     * Both values come from the intent extras and stay null when the extras are absent.
     */
    private String startTime, endTime;

    private LinearLayoutManager manager;
    /**
     * Stays null until the first non-empty reply, and after that it is reused and given each new
     * list.
     */
    private EarningOverviewAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_pastorder,container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((StackActivity)mActivity).updateHeader(getString(R.string.past_order), false, false, false, false, false
                , null, new IHeaderRightButtonClickListener() {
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

        manager=new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(manager);
        // The adapter field is still null at this point; setAdapter below attaches a placeholder
        // in its place.
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        getDataFromBundle();
        // getDataFromBundle may enqueue the request before this line, but Retrofit delivers its
        // callback on the main thread after onViewCreated returns, so the placeholder cannot
        // overwrite the loaded data.
        setAdapter();

    }

    /**
     * Uses a local adapter with a null list, so the adapter field stays null and the first
     * successful reply still builds and attaches its own adapter.
     */
    private void setAdapter() {
        EarningOverviewAdapter adapter = new EarningOverviewAdapter(mActivity,null,true);
        recyclerView.setAdapter(adapter);
    }

    private void getEarningOverView(){
        mActivity.showProgressDialog();
        EarningRequest request=new EarningRequest();
        EarningRequest.Earning earning=request.new Earning();
        earning.setStartTime(startTime);
        earning.setEndTime(endTime);
        request.setGetEarning(earning);
        Call<BaseResponse<GetEarningResponse>> call=RetroGenerator.getService().getEarningOverView(request);
        call.enqueue(new RetroResponseListner<GetEarningResponse>(mActivity) {
            @Override
            public void onSucess(GetEarningResponse tResponse) {
                mActivity.hideProgressDialog();
                // An empty overview only shows tv_empty, and the RecyclerView keeps what it showed
                // before.
                if(tResponse!=null && tResponse.getEarningOverview().size()!=0){
                    tv_empty.setVisibility(View.GONE);
                    if(adapter==null){
                        adapter=new EarningOverviewAdapter(mActivity,tResponse.getEarningOverview(),true);
                        recyclerView.setAdapter(adapter);
                    }else{
                        adapter.updateList(tResponse.getEarningOverview());
                    }
                }else{
                    tv_empty.setVisibility(View.VISIBLE);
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

    private void getDataFromBundle(){
        final Bundle bundle=mActivity.getIntent().getExtras();
        if(bundle!=null){
            startTime = bundle.getString("start_time");
            endTime = bundle.getString("end_time");
        }
        // The start time is checked first, so when both values are missing only the start-date
        // dialog appears.
        if(TextUtils.isEmpty(startTime)){
            DialogManager.showCustomDialog(mActivity,getString(R.string.select_start_date));
        }else if(TextUtils.isEmpty(endTime)){
            DialogManager.showCustomDialog(mActivity,getString(R.string.select_end_date));
        }else{
            getEarningOverView();
        }

    }

}
