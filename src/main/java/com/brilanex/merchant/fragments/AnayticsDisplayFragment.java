/*
 * Displays restaurant analytics for a time range as pie, bar and line charts, plus a text list. On
 * view creation it reads title, pos, analyticsdate and analytics_type from the fragment arguments.
 * initView then takes start and end timestamps from the activity's intent extras and, when both
 * exist, requests most-ordered dishes, most-ordered categories or delivery-type figures for the
 * pie chart. A Weekly/Monthly/Custom spinner and two date pickers rewrite the shared startTime and
 * endTime strings and call getNoOfHits, whose keyed values feed the bar and line charts. The
 * selector clicks only switch which chart is visible, except the pie selector, which also rebuilds
 * the pie wrapper.
 */
package com.brilanex.merchant.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.brilanex.merchant.R;
import com.brilanex.merchant.activity.StackActivity;
import com.brilanex.merchant.customView.CustomBarChart;
import com.brilanex.merchant.customView.CustomLineChart;
import com.brilanex.merchant.customView.CustomPieChart;
import com.brilanex.merchant.listners.IHeaderRightButtonClickListener;
import com.brilanex.merchant.managers.DialogManager;
import com.brilanex.merchant.models.Restaurant;
import com.brilanex.merchant.models.request.NoOfHitsRequest;
import com.brilanex.merchant.models.response.BaseResponse;
import com.brilanex.merchant.models.response.MostOrderedCategoryResponse;
import com.brilanex.merchant.models.response.MostOrderedDishResponse;
import com.brilanex.merchant.retro_controller.IRetroServices;
import com.brilanex.merchant.retro_controller.RetroGenerator;
import com.brilanex.merchant.retro_controller.RetroResponseListner;
import com.brilanex.merchant.utils.AppConstant;
import com.brilanex.merchant.utils.DateUtils;
import com.brilanex.merchant.utils.Utils;
import com.brilanex.merchant.views.adapters.RestOfDishAdapter;
import com.brilanex.merchant.views.customviews.CustomTextview;
import com.brilanex.merchant.views.dialogs.DatePickerDialogFragment;
import com.brilanex.merchant.views.dialogs.IDatePickerListner;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relies on mActivity from BaseFragment for progress dialogs, toasts, dialogs, the support
 * fragment manager and the intent extras.
 */
public class AnayticsDisplayFragment extends BaseFragment {
    private View view;
    @Bind(R.id.pieChart)
    PieChart mPieChart;
    @Bind(R.id.lineChart)
    LineChart mLineChart;
    @Bind(R.id.barChart)
    BarChart mBarChart;
    @Bind(R.id.rv_common)
    RecyclerView rv_list;
    @Bind(R.id.llButton)
    LinearLayout ll_button;
    @Bind(R.id.ll_type_selection)
    LinearLayout ll_type_selection;
    @Bind(R.id.sp_type)
    Spinner sp_type;
    @Bind(R.id.ll_custom_date)
    LinearLayout ll_custome_date;
    @Bind(R.id.rl_startdate)
    RelativeLayout rl_startdate;
    @Bind(R.id.rl_enddate) RelativeLayout rl_enddate;
    @Bind(R.id.tv_from_date)
    CustomTextview fromDate;
    @Bind(R.id.tv_to_date)
    CustomTextview toDate;

    /**
     * Built once in initListeners and handed to every date picker. It writes the chosen date back
     * into startTime or endTime.
     */
    private IDatePickerListner dateListener;
    private CustomLineChart customLineChart;
    private CustomPieChart customPieChart;
    /**
     * Start and end of the reporting range, held as numeric timestamp strings. Every request
     * method sends them as they are, and Long.parseLong is applied to them whenever the date
     * labels are refreshed.
     */
    private String startTime;
    private String endTime;
    private ArrayList<String> type;
    /**
     * Spinner index passed in as analyticsdate. The Custom branch compares against it once to
     * decide whether to keep the incoming times, then sets it to 0.
     */
    private int selected_date_pos;
    /**
     * Chooses which pie request getDataFromBundle sends. It is matched against AppConstant's
     * Most_Order_DISH, Most_Order_Category and Most_DELIVERY_TYPE.
     */
    private int analytics_type;
    /**
     * Parallel lists for the pie chart, rebuilt on each pie response. The label at index i goes
     * with the value at index i.
     */
    private ArrayList<Float> mPercentrrayList;
    private ArrayList<String> mDishArrayList;
    private LinearLayoutManager manager;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.analytics_chart, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own size.
        rv_list.setHasFixedSize(true);
        manager = new LinearLayoutManager(getActivity());
        rv_list.setLayoutManager(manager);
        // getArguments must be non-null here. A fragment created without arguments throws on the
        // next line.
        Bundle b = getArguments(); // get arguments from bundle
        String title = b.getString("title"); // to get title from bundle
        // pos defaults to -1, which initView treats like any nonzero value and so gives the
        // pie-only layout.
        int pos = b.getInt("pos", -1); // to get poistion from bundle
        selected_date_pos = b.getInt("analyticsdate", 0);
        analytics_type = b.getInt("analytics_type", 0);
        // initView runs before the spinner is set up, so the first pie request uses the
        // intent-extra times rather than a spinner choice.
        initView(pos);
        // To update header
        ((StackActivity) mActivity).updateHeader(title, false, false, false, false, false, null, new IHeaderRightButtonClickListener() {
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
        // The case labels in onItemSelected compare against these exact strings, so an entry
        // renamed here matches no case.
        String[] array = {"Weekly", "Monthly", "Custom"};
        type = new ArrayList<>(Arrays.asList(array));
        ArrayAdapter<String> statusAdapter = new ArrayAdapter<>(mActivity, R.layout.common_textview, type);
        sp_type.setAdapter(statusAdapter);
        // The saved choice is selected before the listener is attached.
        sp_type.setSelection(selected_date_pos);
        sp_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Switches on the item text, not the index, so a new entry needs both a label
                // above and a case here.
                switch (sp_type.getItemAtPosition(position).toString()) {
                    case "Weekly":
                        ll_custome_date.setVisibility(View.GONE);
                        // Weekly sets endTime from the current date and startTime from
                        // DateUtils.getPreviousDateTimeStamp(7). Monthly below does the same with
                        // 30.
                        endTime = String.valueOf(DateUtils.getUnixTime(DateUtils.currentDate(false)));
                        startTime = String.valueOf(DateUtils.getPreviousDateTimeStamp(7));
                        break;
                    case "Monthly":
                        ll_custome_date.setVisibility(View.GONE);
                        endTime = String.valueOf(DateUtils.getUnixTime(DateUtils.currentDate(false)));
                        startTime = String.valueOf(DateUtils.getPreviousDateTimeStamp(30));
                        break;
                    case "Custom":
                        // Keeps the incoming range only on the first Custom pass after arriving
                        // with Custom preselected. For example, analyticsdate 2 matches position
                        // 2, so the bundle times stay. selected_date_pos then becomes 0, so a
                        // later switch back to Custom compares 0 with 2 and resets both times from
                        // DateUtils.currentDate.
                        if (selected_date_pos != sp_type.getSelectedItemPosition()) {
                            endTime = String.valueOf(DateUtils.getUnixTime(DateUtils.currentDate(false)));
                            startTime = String.valueOf(DateUtils.getUnixTime(DateUtils.currentDate(true)));
                        }
                        selected_date_pos = 0;
                        // Long.parseLong requires startTime and endTime to hold numeric strings at
                        // this point. A null or empty value throws NumberFormatException.
                        fromDate.setText(DateUtils.getDateFromTimeStamp(Long.parseLong(startTime)));
                        toDate.setText(DateUtils.getDateFromTimeStamp(Long.parseLong(endTime)));
                        ll_custome_date.setVisibility(View.VISIBLE);
                        break;
                }
                // Every selection, including a repeated Custom, sends a new hits request for the
                // bar and line charts.
                getNoOfHits();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * pos 0 shows the custom-date and range-type controls. Any other pos hides the custom dates
     * and the chart-selector buttons and shows only the pie chart, building its wrapper with
     * setPieChart.
     */
    private void initView(int pos) {
        // Sends the pie request if the intent extras hold both times. For a nonzero pos the call
        // below reads the extras and sends the request again.
        getDataFromBundle(pos);
        if(pos==0){
            ll_custome_date.setVisibility(View.VISIBLE);
            ll_type_selection.setVisibility(View.VISIBLE);

        }else{
            ll_custome_date.setVisibility(View.GONE);
            getDataFromBundle(pos);
            ll_button.setVisibility(View.GONE);
            mPieChart.setVisibility(View.VISIBLE);
            setPieChart();

        }
        // The date rows get their click handlers only here, after the initial request has been
        // sent.
        initListeners();
    }

    private void initListeners() {
        rl_startdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                opencalendar(fromDate, true);
            }
        });
        rl_enddate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                opencalendar(toDate, false);
            }
        });
        // Stores the picker's timeInMillis as the new boundary. The hits charts are refreshed only
        // once both boundaries are non-empty.
        dateListener = new IDatePickerListner() {
            @Override
            public void setDate(View view, int year, int monthOfYear, int dayOfMonth, boolean isStartDate, long timeInMillis) {
                ((TextView) view).setText(DateUtils.getFormatedDateStringAnalytics(dayOfMonth, monthOfYear, year));
                if (isStartDate) {
                    startTime = String.valueOf(timeInMillis);
                } else {
                    endTime = String.valueOf(timeInMillis);
                }
                if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                    getNoOfHits();
                }
            }
        };

    }



    /**
     * Wraps the plain text with no spans applied, only to fit the CustomPieChart constructor.
     */
    private SpannableString generateCenterSpannableText(String text) {
        return new SpannableString(text);
    }


    @OnClick(R.id.rel_pie_chart)
    void displayPieChart() {
        // Rebuilds the pie wrapper with the restaurant-name centre text before showing the pie
        // chart.
        setPieChart();
        setVisibility(R.id.rel_pie_chart);
    }

    @OnClick(R.id.rel_bar_chart)
    void displayBarChart() {
        // The bar and line selectors only change visibility. Their data comes from the latest
        // getNoOfHits response.
        setVisibility(R.id.rel_bar_chart);
    }

    @OnClick(R.id.rel_line_chart)
    void displayLineChart() {
        setVisibility(R.id.rel_line_chart);
    }

    private void setPieChart() {
        // The centre text is the restaurant name followed by a line reading Analytics.
        // Restaurant.getRestaurant must return a restaurant here.
        customPieChart = new CustomPieChart(mActivity, mPieChart, generateCenterSpannableText(Restaurant.getRestaurant(mActivity).getRestaurantName() +"\n Analytics"));
    }

    private void setLineChart(ArrayList<String> keys, ArrayList<Float> values) {
        // Makes the line chart visible on every data update, whichever chart the selector last
        // showed. setBarChart does the same.
        mLineChart.setVisibility(View.VISIBLE);
        customLineChart = new CustomLineChart(mActivity, mLineChart);
        customLineChart.setLineChartData(keys,values);
    }



    private void setBarChart(ArrayList<String> keys, ArrayList<Float> values) {
        // Clears the old bar data before the new CustomBarChart fills it, so an empty key list
        // leaves an empty chart.
        mBarChart.clear();
        mBarChart.setVisibility(View.VISIBLE);
        CustomBarChart customBarChart = new CustomBarChart(mActivity, mBarChart);
        customBarChart.setData(keys, values);
    }

    private void setVisibility(int id) {
        // Hides all three charts first, so only the one matching id ends up visible. An id outside
        // the three cases leaves all of them hidden.
        mPieChart.setVisibility(View.GONE);
        mLineChart.setVisibility(View.GONE);
        mBarChart.setVisibility(View.GONE);
        switch (id) {
            case R.id.rel_pie_chart:
                mPieChart.setVisibility(View.VISIBLE);
                break;
            case R.id.rel_bar_chart:
                mBarChart.setVisibility(View.VISIBLE);
                break;
            case R.id.rel_line_chart:
                mLineChart.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void getNoOfHits() {
        mActivity.showProgressDialog();
        NoOfHitsRequest request = new NoOfHitsRequest();
        // Timing is an inner class, so it is created through the request instance. The same two
        // strings go to every analytics endpoint.
        NoOfHitsRequest.Timing timing = request.new Timing();
        timing.setStartTime(startTime);
        timing.setEndTime(endTime);
        request.setNoOfHits(timing);
        // The call returns a raw ResponseBody, which is parsed below into label/value pairs.
        Call<ResponseBody> call = RetroGenerator.getService().getNoOfHits(request);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                mActivity.hideProgressDialog();
                // The LinkedHashMap keeps keys in the order they are read, and that becomes the
                // x-axis order of both charts.
                LinkedHashMap<String, Float> map = new LinkedHashMap<>();
                try {
                    if (response != null && response.body() != null) {
                        JSONObject object = new JSONObject(response.body().string());
                        if (object != null) {
                            // Expects response.getNoOfHits to be an object mapping labels to
                            // numbers. For example, {"Mon":3,"Tue":5} gives keys [Mon, Tue] and
                            // values [3.0, 5.0]. A missing object throws JSONException, which is
                            // caught below.
                            JSONObject jsonObject = object.getJSONObject("response").getJSONObject("getNoOfHits");
                            if (jsonObject != null) {
                                Iterator<String> keys = jsonObject.keys();
                                while (keys.hasNext()) {
                                    if (keys != null) {
                                        String key = keys.next();
                                        // getDouble throws JSONException for a non-numeric value,
                                        // which stops parsing. Entries read before it are still
                                        // charted.
                                        double value = jsonObject.getDouble(key);
                                        map.put(key, (float) value);
                                    }
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Charts are drawn from whatever the map holds, so a parse error or an empty
                // object gives empty bar and line charts rather than the previous data.
                ArrayList<String> keys = new ArrayList<>(map.keySet());
                ArrayList<Float> values = new ArrayList<>(map.values());
                if (values.size() > 0) {
                    setBarChart(keys, values);
                    setLineChart(keys, values);

                } else {
                    // to display empty chart
                    setBarChart(new ArrayList<String>(), new ArrayList<Float>());
                    setLineChart(new ArrayList<String>(), new ArrayList<Float>());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On network failure only the progress dialog is hidden, and both charts keep
                // their previous data.
                mActivity.hideProgressDialog();
            }
        });
    }

    /**
     * Uses the most-ordered-dish endpoint for two chart types. Most_Order_DISH builds top-dish
     * slices and a detail list, and any other type charts home delivery against pick-up.
     */
    private void getRestaurantAnalytics(final int analytics_type) {
        mActivity.showProgressDialog();
        NoOfHitsRequest request = new NoOfHitsRequest();
        NoOfHitsRequest.Timing timing = request.new Timing();
        timing.setStartTime(startTime);
        timing.setEndTime(endTime);
        request.setMostOrders(timing);
        IRetroServices service = RetroGenerator.getService();
        Call<BaseResponse<MostOrderedDishResponse>> call = service.getMostOrderedDish(request);
        call.enqueue(new RetroResponseListner<MostOrderedDishResponse>(mActivity) {
            @Override
            public void onSucess(MostOrderedDishResponse tResponse) {
                // The progress dialog is hidden here in the success path.
                mActivity.hideProgressDialog();
                if (tResponse != null) {
                    List<String> list = new ArrayList<>();
                    mDishArrayList = new ArrayList<>();
                    mPercentrrayList = new ArrayList<>();
                    if (tResponse.getMostOrders() != null) {
                        if (analytics_type == AppConstant.Most_Order_DISH) {
                            // Accumulates the percentages of every dish after the third.
                            BigDecimal remainingPerc=new BigDecimal(0.00F);
                            customPieChart = new CustomPieChart(mActivity, mPieChart, generateCenterSpannableText(Restaurant.getRestaurant(mActivity).getRestaurantName() +"\n Analytics"));
                            for (int i = 0; i < tResponse.getMostOrders().size(); i++) {
                                // Indices 0 to 2 become their own slices. For example, percentages
                                // 40, 25, 15, 12 and 8 give slices 40, 25 and 15 and a remainder
                                // of 20 (12 plus 8). Every dish, grouped or not, also gets a list
                                // row.
                                if(i<=2){

                                    mDishArrayList.add(tResponse.getMostOrders().get(i).getItemName());
                                    mPercentrrayList.add(tResponse.getMostOrders().get(i).getItemPercentage());
                                    // The row text joins the name, the percentage formatted by
                                    // priceDecimalFormatSingle, and count/itemCount in brackets.
                                    list.add(tResponse.getMostOrders().get(i).getItemName() + "- " + new BigDecimal(Utils.priceDecimalFormatSingle.format(tResponse.getMostOrders().get(i).getItemPercentage())) + "%  " + "(" + tResponse.getMostOrders().get(i).getCount() + "/" + tResponse.getMostOrders().get(i).getItemCount() + ")");


                                } else{
                                    // Each remaining percentage is formatted through
                                    // priceDecimalFormat before it is added, so the remainder
                                    // slice is a sum of formatted values.
                                    remainingPerc=remainingPerc.add(new BigDecimal(Utils.priceDecimalFormat.format(tResponse.getMostOrders().get(i).getItemPercentage())));
                                    list.add(tResponse.getMostOrders().get(i).getItemName() + "- " + new BigDecimal(Utils.priceDecimalFormatSingle.format(tResponse.getMostOrders().get(i).getItemPercentage())) + "%  " + "(" + tResponse.getMostOrders().get(i).getCount() + "/" + tResponse.getMostOrders().get(i).getItemCount() + ")");

                                }

                            }
                            // The remainder slice is added whenever at least one dish exists, so
                            // with three or fewer dishes its value is 0.
                            if (mDishArrayList.size() > 0) {
                                mDishArrayList.add("Rest of the dish");
                                mPercentrrayList.add(remainingPerc.floatValue());
                            }
                            customPieChart.setPieChartData(mDishArrayList, mPercentrrayList);
                            RestOfDishAdapter restOfDishAdapter = new RestOfDishAdapter(list);
                            rv_list.setAdapter(restOfDishAdapter);
                        }else {
                            mDishArrayList.add(getString(R.string.home_delivery));
                            mPercentrrayList.add((float) tResponse.getHomeDelivery());
                            mDishArrayList.add(getString(R.string.pick_up));
                            mPercentrrayList.add((float) tResponse.getPickUpDelivery());
                            customPieChart.setPieChartData(mDishArrayList, mPercentrrayList);
                        }
                    }
                }

            }
        });

    }

    private void getDataFromBundle(int pos) {
        // The times come from the host activity's intent extras, not from the fragment arguments.
        // With no extras the current fields are kept.
        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle != null) {
            startTime = bundle.getString("start_time");
            endTime = bundle.getString("end_time");
        }

        // Checks start before end, so at most one prompt appears. No request or label update
        // happens until both are set.
        if (TextUtils.isEmpty(startTime)) {
            DialogManager.showCustomDialog(mActivity, getString(R.string.select_start_date));
        }
        else if (TextUtils.isEmpty(endTime)) {
            DialogManager.showCustomDialog(mActivity, getString(R.string.select_end_date));
        }
         else {
            // Most_Order_DISH and Most_DELIVERY_TYPE share getRestaurantAnalytics. Any other
            // analytics_type sends nothing but still updates the labels.
            if(analytics_type==AppConstant.Most_Order_DISH){
                getRestaurantAnalytics(analytics_type);
            }else if(analytics_type==AppConstant.Most_Order_Category){

                getMostOrderedcategory();
            }else if(analytics_type==AppConstant.Most_DELIVERY_TYPE){
                getRestaurantAnalytics(analytics_type);
            }

            // The labels are set right away from the stored times while the request is still
            // pending.
            fromDate.setText(DateUtils.getDateFromTimeStamp(Long.parseLong(startTime)));
            toDate.setText(DateUtils.getDateFromTimeStamp(Long.parseLong(endTime)));
        }

    }

    /**
     * Charts category counts, not percentages. The first three categories get their own slices and
     * the rest are summed into one.
     */
    public void getMostOrderedcategory (){
        mActivity.showProgressDialog();
        NoOfHitsRequest request = new NoOfHitsRequest();
        NoOfHitsRequest.Timing timing = request.new Timing();
        timing.setStartTime(startTime);
        timing.setEndTime(endTime);
        request.setMostOrderCategory(timing);
        IRetroServices service = RetroGenerator.getService();
        Call<BaseResponse<MostOrderedCategoryResponse>> call = service.getMostOrderedCategory(request);
        call.enqueue(new RetroResponseListner<MostOrderedCategoryResponse>(mActivity) {
            // This field lives on the listener instance, so each request starts its sum at zero.
            public BigDecimal remainingPerc=new BigDecimal("00.00");

            @Override
            public void onSucess(MostOrderedCategoryResponse tResponse) {
                mActivity.hideProgressDialog();
                if (tResponse != null) {

                    mDishArrayList = new ArrayList<>();
                    mPercentrrayList = new ArrayList<>();
                    if (tResponse.getMostOrderCategory() != null) {
                            customPieChart = new CustomPieChart(mActivity, mPieChart, generateCenterSpannableText(Restaurant.getRestaurant(mActivity).getRestaurantName() +"\n Analytics"));
                            // For example, counts 10, 8, 5, 3 and 2 give slices 10, 8 and 5, and
                            // Rest of categories 5.
                            for (int i = 0; i < tResponse.getMostOrderCategory().size(); i++) {
                                if(i<=2){
                                    mDishArrayList.add(tResponse.getMostOrderCategory().get(i).getCatgoryName());
                                    mPercentrrayList.add((float) tResponse.getMostOrderCategory().get(i).getCount());

                                } else{
                                    // Counts are passed through priceDecimalFormat before summing,
                                    // as the dish percentages are.
                                    remainingPerc=remainingPerc.add(new BigDecimal(Utils.priceDecimalFormat.format(tResponse.getMostOrderCategory().get(i).getCount())));
                                }

                            }

                            // Unlike the dish branch, this slice is always added, even when the
                            // returned list is empty.
                            mDishArrayList.add("Rest of categories");
                            mPercentrrayList.add(remainingPerc.floatValue());
                            customPieChart.setPieChartData(mDishArrayList, mPercentrrayList);
                    }
                }

            }
        });

    }

    /**
     * Passes the label view to the picker so dateListener can write the chosen date into it.
     * isStartDate decides which boundary is replaced.
     */
    public void opencalendar(CustomTextview view, boolean isStartDate){
        DialogFragment newFragment = DatePickerDialogFragment.newInstance(view, dateListener, isStartDate);
        newFragment.show(mActivity.getSupportFragmentManager(), "datePicker");
    }

}
