/*
 * Shows a three-row analytics menu in a RecyclerView and turns taps into StackActivity launches
 * that carry a title, the row, an analytics type or fragment tag, and the chosen time window.
 * onViewCreated sets the header, shows the list with an adapter that has no analytics data, then
 * requests restaurant analytics. On success, brilanexType is stored before the list is rebuilt, so
 * the children shown and the mapping in OnChildItemClickedListener agree. The time window lives in
 * startTime and endTime, which the adapter sets through spinerItemSelected or startDate, and both
 * launch helpers read it at launch time.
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

import com.brilanex.merchant.AnayticsData;
import com.brilanex.merchant.R;
import com.brilanex.merchant.activity.StackActivity;
import com.brilanex.merchant.listners.IHeaderRightButtonClickListener;
import com.brilanex.merchant.models.response.BaseResponse;
import com.brilanex.merchant.models.response.RestaurantAnalyticsResponse;
import com.brilanex.merchant.retro_controller.IRetroServices;
import com.brilanex.merchant.retro_controller.RetroGenerator;
import com.brilanex.merchant.retro_controller.RetroResponseListner;
import com.brilanex.merchant.utils.AppConstant;
import com.brilanex.merchant.utils.DateUtils;
import com.brilanex.merchant.views.adapters.AnalyticsAdapter;

import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;

/**
 * Menu of analytics groups. Rows are fixed by position: 0 is no-hits, 1 is top charts and 2 is
 * sales. Click handling depends on this order, and on brilanexType for the children of row 1.
 */
public class AnalyticsCatagoryFragment extends BaseFragment implements AnalyticsAdapter.AnalyticsItemClickListener
{

    /**
     * Unix timestamps held as strings. Both stay null until the adapter reports a spinner choice
     * or a date, and they are passed to launched screens as they are, null included.
     */
    private String startTime,endTime;
    private LinearLayoutManager manager;
    /**
     * Position of the last spinner choice, sent to the display screen as "analyticsdate".
     */
    private int analytics_date_pos;
    /**
     * Starts at 0, so the list and the click mapping use the three-chart layout until a successful
     * response supplies another type.
     */
    private  int brilanexType=0;
    @Bind(R.id.rv_common)
    RecyclerView recyclerView;
    private  AnalyticsAdapter adapter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.common_recycler_view, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arg = getArguments();
        ((StackActivity) mActivity).updateHeader("Analytics", false, false, false, false, false, null, new IHeaderRightButtonClickListener() {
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
        // The first adapter gets null analytics data. getRestaurantAnalytics replaces it when the
        // response carries analytics.
        adapter=new AnalyticsAdapter(mActivity,this,getAnalytricsList(),null);
        recyclerView.setAdapter(adapter);
        // Shows a progress dialog that the success callback hides.
        getRestaurantAnalytics();
    }


    /**
     * Builds the groups in the order the click handlers assume: no-hits with no children, top
     * charts with two or three children depending on brilanexType, and sales with three children.
     * Each group gets an empty description. Because it reads brilanexType, it gives a different
     * list before and after the response.
     */
    private ArrayList<AnayticsData> getAnalytricsList(){
        ArrayList<AnayticsData> alList=new ArrayList<>();
        AnayticsData data=new AnayticsData();
        data.setData(mActivity.getResources().getString(R.string.no_hits));
        data.setChildList(null);
        data.setDesc("");
        alList.add(data);
         data=new AnayticsData();
        data.setData(mActivity.getResources().getString(R.string.top_charts));
        String[] charts;
        // Type 1 drops the most-ordered-category chart, so delivery type moves from child 2 to
        // child 1. The brilanexType check in case 1 of OnChildItemClickedListener relies on this.
        if(brilanexType==1){
             charts=new String[]{mActivity.getResources().getString(R.string.most_ordered_dish),mActivity.getResources().getString(R.string.delivery_type)};
        }else{

            charts=new String[]{mActivity.getResources().getString(R.string.most_ordered_dish),mActivity.getResources().getString(R.string.most_ordered_catagory),mActivity.getResources().getString(R.string.delivery_type)};
        }
        ArrayList<String> clist=new ArrayList<String>(Arrays.asList(charts));
        data.setChildList(clist);
        data.setDesc("");
        alList.add(data);
         data=new AnayticsData();
        data.setData(mActivity.getResources().getString(R.string.sales));
         // These sales children are matched by OnChildItemClickedListener at child positions 0, 1
         // and 2 of row 2: past order, earnings overview and payout.
         charts=new String[]{getString(R.string.past_order),getString(R.string.earnings_overview),getString(R.string.earning_payout)};
        clist=new ArrayList<String>(Arrays.asList(charts));
        data.setChildList(clist);
        data.setDesc("");
        alList.add(data);
       return alList;
    }

    /**
     * Records the position and then matches the label exactly. "Weekly" and "Monthly" start at
     * getPreviousDateTimeStamp(7) and getPreviousDateTimeStamp(30). "Custom" starts at the Unix
     * time of currentDate(true). All three end at the Unix time of currentDate(false). Any other
     * label keeps the earlier window but still updates the position, and a null value throws
     * NullPointerException from the string switch.
     */
    @Override
    public void spinerItemSelected(String value, int position) {
        this.analytics_date_pos=position;
        switch (value){
            case "Weekly":
                this.endTime=String.valueOf(DateUtils.getUnixTime(DateUtils.currentDate(false)));
                this.startTime= String.valueOf(DateUtils.getPreviousDateTimeStamp(7));
                break;
            case "Monthly":
                this.endTime=String.valueOf(DateUtils.getUnixTime(DateUtils.currentDate(false)));
                this.startTime=String.valueOf(DateUtils.getPreviousDateTimeStamp(30));
                break;
            case "Custom":
                this.startTime=String.valueOf(DateUtils.getUnixTime(DateUtils.currentDate(true)));
                this.endTime=String.valueOf(DateUtils.getUnixTime(DateUtils.currentDate(false)));
                break;
            default:

                break;
        }

    }

    /**
     * Only row 0 launches from a row tap, as display type 16. Taps on other rows are ignored here.
     */
    @Override
    public void OnItemClickedListener(int pos) {

        if(pos==0){
            launchDisplayFragment(mActivity.getString(R.string.no_hits),pos,16);

        }
    }

    /**
     * isStartDate picks which end of the window the picked date replaces. The spinner position is
     * left unchanged.
     */
    @Override
    public void startDate(long date, boolean isStartDate) {
        if(isStartDate){
            startTime=String.valueOf(date);
        }else{
            endTime=String.valueOf(date);
        }

    }

    /**
     * Packs the current window and spinner position into the bundle when called. A later change to
     * the window does not reach a screen that is already open.
     */
    private void launchDisplayFragment(String title,int pos,int analyticsType){
       Bundle bundle=new Bundle();
        bundle.putString("frag_name", AppConstant.FRAGMENT_TAG_NAME.ANALYTICS_DISPLAY_FRAGMENT);
        bundle.putString("title",title);
        bundle.putInt("pos",pos);
        bundle.putInt("analytics_type",analyticsType);
        bundle.putString("start_time",startTime);
        bundle.putString("end_time",endTime);
        bundle.putInt("analyticsdate",analytics_date_pos);
        mActivity.launchActivity(StackActivity.class, bundle);

    }

    /**
     * Like launchDisplayFragment, except that the caller picks the fragment tag and no analytics
     * type or spinner position is sent.
     */
    private void launchSalesFragment(String title,int pos,String fragmentTag){
        Bundle bundle=new Bundle();
        bundle.putString("frag_name",fragmentTag);
        bundle.putString("title",title);
        bundle.putInt("pos",pos);
        bundle.putString("start_time",startTime);
        bundle.putString("end_time",endTime);
        mActivity.launchActivity(StackActivity.class,bundle);

    }

    /**
     * Switches on the child first and then checks the row. Under row 1, children open display
     * types; under row 2, they open the past order, earnings overview and payout screens. Example:
     * with brilanexType 0, row 1 child 1 is most ordered category and child 2 is delivery type.
     * With brilanexType 1, delivery type is child 1. Row 0 children launch nothing for children 0
     * to 2. Child 3 launches the delivery type display for any row, titled "Analytics" unless the
     * row is 1.
     */
    @Override
    public void OnChildItemClickedListener(int pos, int childpos) {
        String title="Analytics";
           switch (childpos){
               case 0:
                   if(pos==1){

                       title=mActivity.getString(R.string.most_ordered_dish);
                       launchDisplayFragment(title,pos,AppConstant.Most_Order_DISH);

                   }else if(pos==2){
                       title= mActivity.getString(R.string.past_order);
                       launchSalesFragment(title,pos, AppConstant.FRAGMENT_TAG_NAME.PAST_ORDER_FRAGMENT);
                   }
                   break;
               case 1:
                   if(pos==1){
                       if(brilanexType==1){
                           title=mActivity.getString(R.string.delivery_type);
                           launchDisplayFragment(title,pos,AppConstant.Most_DELIVERY_TYPE);
                       }else {
                           title=mActivity.getString(R.string.most_ordered_catagory);
                           launchDisplayFragment(title,pos,AppConstant.Most_Order_Category);
                       }

                   }else if(pos==2){
                       title=mActivity.getString(R.string.earning_review);
                       launchSalesFragment(title,pos, AppConstant.FRAGMENT_TAG_NAME.EARNING_OVERVIEW_FRAGMENT);

                   }
                   break;
               case 2:
                   if(pos==1){
                       title=mActivity.getString(R.string.delivery_type);
                       launchDisplayFragment(title,pos,AppConstant.Most_DELIVERY_TYPE);
                   }else if(pos==2){
                       title=mActivity.getString(R.string.earning_payout);
                       launchSalesFragment(title,pos,AppConstant.FRAGMENT_TAG_NAME.PAYOUT_FRAGMENT);
                   }
                   break;
               case 3:
                   if(pos==1){
                       title=mActivity.getString(R.string.delivery_type);
                   }
                   launchDisplayFragment(title,pos,AppConstant.Most_DELIVERY_TYPE);
                   break;
               default:

                   break;
           }
    }

    /**
     * Rebuilds the adapter instead of updating it, because the children produced by
     * getAnalytricsList depend on the brilanexType that this response supplies.
     */
    private void getRestaurantAnalytics(){

        mActivity.showProgressDialog();
        IRetroServices service = RetroGenerator.getService();
        Call<BaseResponse<RestaurantAnalyticsResponse>> call = service.getRestaurantAnalytics();
        call.enqueue(new RetroResponseListner<RestaurantAnalyticsResponse>(mActivity) {
            @Override
            public void onSucess(RestaurantAnalyticsResponse tResponse) {
                mActivity.hideProgressDialog();
                // A null response, or one without analytics, keeps the placeholder adapter and
                // brilanexType 0.
                if (tResponse != null && tResponse.getRestaurantAnalytics() != null) {
                    // Must be set before getAnalytricsList runs on the next line, or the rebuilt
                    // list would follow the old type while the click mapping used the new one.
                    brilanexType = tResponse.getRestaurantAnalytics().getBrilanexType();
                    adapter=new AnalyticsAdapter(mActivity,AnalyticsCatagoryFragment.this,getAnalytricsList(),tResponse.getRestaurantAnalytics());
                    // Replacing the adapter redraws the whole list with the analytics data
                    // attached.
                    recyclerView.setAdapter(adapter);
                }
            }
        });
    }

}
