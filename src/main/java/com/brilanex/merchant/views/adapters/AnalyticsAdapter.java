/*
 * Shows an analytics screen as one list: row 0 is a header with the restaurant name, address,
 * earnings, a period spinner and two date pickers, and later rows are expandable categories read
 * from list at position minus one. The holders are inner classes, so they share the adapter's
 * context, listener, list and restaurantAnalytics. Expansion state lives on the AnayticsData
 * entries: a tap flips it for one entry, clears it on the others and calls notifyDataSetChanged,
 * after which bindItemData redraws every row from those flags. Spinner, date and click events are
 * not handled here but are passed on to the AnalyticsItemClickListener.
 */
package com.brilanex.merchant.views.adapters;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brilanex.merchant.AnayticsData;
import com.brilanex.merchant.R;
import com.brilanex.merchant.activity.BaseActivity;
import com.brilanex.merchant.managers.PictureManager;
import com.brilanex.merchant.models.Restaurant;
import com.brilanex.merchant.models.response.RestaurantAnalyticsResponse;
import com.brilanex.merchant.utils.DateUtils;
import com.brilanex.merchant.utils.Utils;
import com.brilanex.merchant.views.customviews.CustomTextview;
import com.brilanex.merchant.views.dialogs.DatePickerDialogFragment;
import com.brilanex.merchant.views.dialogs.IDatePickerListner;

import java.util.ArrayList;
import java.util.Arrays;

public class AnalyticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private final int TYPE_HEADER = 0;
    private final int TYPE_ITEM = 1;
    private Context context;
    private ArrayList<AnayticsData> list = new ArrayList<>();
    private AnalyticsItemClickListener listener;
    /**
     * Source of the header text; while it is null the header views keep what they were inflated
     * with, and updateList swaps it.
     */
    private RestaurantAnalyticsResponse.Analytics restaurantAnalytics;
    public AnalyticsAdapter(Context context, AnalyticsItemClickListener listener, ArrayList<AnayticsData> list, RestaurantAnalyticsResponse.Analytics restaurantAnalytics) {
        this.context = context;
        this.listener = listener;
        // The adapter keeps the caller's list itself, not a copy, so setExpanded calls in the
        // holders change the caller's entries; the empty list from the field initializer is
        // discarded.
        this.list = list;
        this.restaurantAnalytics = restaurantAnalytics;
    }

    /**
     * Callbacks to the host. Item indices arrive as list indices, already reduced by one for the
     * header. spinerItemSelected gets the label and its index from 0 to 2. startDate gets the
     * picked time, with true for the from date and false for the to date.
     */
    public interface AnalyticsItemClickListener{
        void OnItemClickedListener(int position);
        void spinerItemSelected(String type, int position);
        void startDate(long timeInMillis, boolean isStartDate);
        void OnChildItemClickedListener(int groupPosition, int childPosition);
    }

    public class VH_AnalyticsHeader extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_restaurent_name)
        CustomTextview restaurentName;
        @Bind(R.id.tv_location)
        CustomTextview location;
        @Bind(R.id.tv_total_amount)
        CustomTextview totalAmount;
        @Bind(R.id.tv_month_amount)
        CustomTextview monthlyAmount;
        @Bind(R.id.custom_spinner)
        Spinner catagory;
        @Bind(R.id.tv_from_date)
        CustomTextview fromDate;
        @Bind(R.id.tv_to_date)
        CustomTextview toDate;
        @Bind(R.id.rl_startdate)
        RelativeLayout rl_startdate;
        @Bind(R.id.rl_enddate)
        RelativeLayout rl_enddate;
        @Bind(R.id.iv_restaurent)
        ImageView iv_restaurent;

        /**
         * One listener serves both date rows; opencalendar passes it to the picker together with
         * the label that should receive the date.
         */
        private final IDatePickerListner dateListener;
        private ArrayList<String> type;

        public VH_AnalyticsHeader(View view){
            super(view);
            ButterKnife.bind(this, view);
            // Index 2, Custom, is the only choice that shows the date rows and lets them open a
            // picker.
            String[] array ={"Weekly","Monthly","Custom"};
            type = new ArrayList<>(Arrays.asList(array));
            ArrayAdapter<String> statusAdapter = new ArrayAdapter<String>(context, R.layout.common_textview, type);
            catagory.setAdapter(statusAdapter);
            catagory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Finds the selected label's index by its text, ignoring case. Because the
                    // three labels differ, exactly one pass matches and fires the callback once.
                    // Example: choosing Monthly gives statusId 1, hides both date rows and calls
                    // spinerItemSelected with Monthly and 1.
                    for (int i = 0; i < type.size(); i++) {
                        if (type.get(i).equalsIgnoreCase(catagory.getSelectedItem().toString())) {
                            int statusId = i;
                            if (statusId==2) {
                                rl_startdate.setVisibility(View.VISIBLE);
                                rl_enddate.setVisibility(View.VISIBLE);
                            }else {
                                rl_startdate.setVisibility(View.GONE);
                                rl_enddate.setVisibility(View.GONE);
                            }

                            listener.spinerItemSelected(type.get(i),statusId);
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            rl_startdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the picker only while index 2 is selected; true tells the date
                    // callback that this is the from date.
                    if (catagory.getSelectedItemPosition()==2) {
                        opencalendar(fromDate, true);
                    }
                }
            });

            rl_enddate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (catagory.getSelectedItemPosition()==2) {
                        opencalendar(toDate, false);
                    }
                }
            });

            // Writes the picked day, formatted by DateUtils, into the label the picker was opened
            // for, then reports the time in milliseconds and which end of the range it belongs to.
            dateListener = new IDatePickerListner() {
                @Override
                public void setDate(View view,int year, int monthOfYear, int dayOfMonth,boolean isStartDate , long timeInMillis) {
                    ((TextView)(view)).setText(DateUtils.getFormatedDateStringAnalytics(dayOfMonth, monthOfYear, year));
                    listener.startDate(timeInMillis,isStartDate);
                }
            };
        }
        /**
         * Requires context to be a BaseActivity, because the dialog is shown through its support
         * fragment manager under the tag datePicker.
         */
        public void opencalendar(CustomTextview view, boolean isStartDate){
            DialogFragment fragment = DatePickerDialogFragment.newInstance(view, dateListener,isStartDate);
            fragment.show(((BaseActivity) context).getSupportFragmentManager(), "datePicker");
        }

        private void bindHeaderData(){
            // With no analytics data, the whole header, including the image, is left unchanged.
            if(restaurantAnalytics!=null) {
                if(!TextUtils.isEmpty(restaurantAnalytics.getName())) {
                    restaurentName.setText(restaurantAnalytics.getName());
                }
                if(restaurantAnalytics.getAddress()!=null) {
                    location.setText(restaurantAnalytics.getAddress().getLocality() + ", " + restaurantAnalytics.getAddress().getCityName());
                }
                // The pin icon and its 5 pixel padding are set whether or not an address exists.
                location.setCompoundDrawablesWithIntrinsicBounds(R.drawable.location_pin, 0, 0, 0);
                location.setCompoundDrawablePadding(5);
                String rupeeSymbol = context.getResources().getString(R.string.rupee_symbol);
                if(restaurantAnalytics.getEarnedTillDate()!=null) {
                    // Amounts read as the rupee symbol, then the value formatted by
                    // Utils.priceDecimalFormat, then /-. A null amount keeps the label's previous
                    // text.
                    totalAmount.setText(rupeeSymbol + Utils.priceDecimalFormat.format(restaurantAnalytics.getEarnedTillDate()) + "/-");
                }
                if(restaurantAnalytics.getEarnedCurrentMonth()!=null) {
                    monthlyAmount.setText(rupeeSymbol + Utils.priceDecimalFormat.format(restaurantAnalytics.getEarnedCurrentMonth()) + "/-");
                }
                // Both date labels read today until a date is picked; rebinds from
                // notifyDataSetChanged keep the picked dates.
                if (fromDate.length() == 0) {
                    fromDate.setText(DateUtils.getCurrentDate());
                    toDate.setText(DateUtils.getCurrentDate());
                }
                PictureManager bmpManager = PictureManager.getinstance();
                // The picture comes from the stored Restaurant profile, not from
                // restaurantAnalytics, and the same default drawable fills both of the remaining
                // arguments.
                Restaurant restaurant = Restaurant.getRestaurant(context);
                bmpManager.setImageUrl(context, iv_restaurent, restaurant.getProfileImage(), R.drawable.bg_img_user_defult, R.drawable.bg_img_user_defult);
            }
        }
    }

    public class VH_AnalyticItem extends  RecyclerView.ViewHolder{

        @Bind(R.id.tv_catagory)
        CustomTextview catagoryName;
        @Bind(R.id.tv_catgory_desc)
        CustomTextview desc;
        @Bind(R.id.iv_expand)
        ImageView expandArrow;
        @Bind(R.id.ll_catagory_item_container)
        LinearLayout container;


        public VH_AnalyticItem(View viewItem) {
            super(viewItem);
            ButterKnife.bind(this, itemView);
            viewItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Adapter position 0 is the header, so the row at position 2 maps to list
                    // index 1. The check drops the header and also a holder with no position,
                    // where getAdapterPosition gives -1 and pos becomes -2.
                    int pos = getAdapterPosition()-1;
                    if (pos < 0) return;
                    AnayticsData data = list.get(pos);
                    expandCollapseView(data);
                    listener.OnItemClickedListener(pos);
                }
            });

        }


        /**
         * Leaves at most one entry expanded: every other index is cleared and pos is toggled.
         * Example: with index 0 open, tapping index 2 closes 0 and opens 2, and tapping 2 again
         * closes it.
         */
        private void setExpandValue(int pos) {
            for (int i = 0; i < list.size(); i++) {
                if (i != pos) {
                    list.get(i).setExpanded(false);
                } else {
                    if (list.get(i).isExpanded()) {
                        list.get(i).setExpanded(false);
                    } else {
                        list.get(i).setExpanded(true);
                    }
                }
            }

        }

        private void expandView(int pos, ArrayList<String> childList) {
            // Expands only when there are children. A null or empty list leaves the row collapsed,
            // although a non-null empty list still shows the arrow.
            if (childList!=null&&!childList.isEmpty()) {
                setSubCatagoryData(pos, childList);
                container.setVisibility(View.VISIBLE);
                expandArrow.setImageResource(R.drawable.safari_back_1);
            }
        }

        private void collapseView(){
            container.setVisibility(View.GONE);
            expandArrow.setImageResource(R.drawable.safari_back);
        }

        private void bindItemData(final AnayticsData  data){

                catagoryName.setText(data.getData());
                desc.setText(data.getDesc());
                if(data.getChildList()!=null){
                    expandArrow.setVisibility(View.VISIBLE);
                }else {
                    expandArrow.setVisibility(View.GONE);
                }
                // The container and arrow follow the expanded flag, so a rebind closes the row
                // that another row's tap collapsed.
                collapseView();
                if (data.isExpanded()) {
                    // The index passed here is the list index, which the child rows later report
                    // back as their group position.
                    expandView(getAdapterPosition() - 1, data.getChildList());
                }
                // The listener is set again on every bind, so the arrow acts on the entry the
                // holder currently shows.
                expandArrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        expandCollapseView(data);
                        listener.OnItemClickedListener(getAdapterPosition() - 1);
                    }
                });

        }

        /**
         * Reads the expanded flag before setExpandValue flips it. The container and arrow are
         * changed on this holder directly, and again by bindItemData on the rebind.
         */
        private void expandCollapseView(AnayticsData data) {
            if (!data.isExpanded()) {
                expandView(getAdapterPosition() - 1, data.getChildList());
            } else {
                collapseView();
            }
            setExpandValue(getAdapterPosition()-1);
            // Rebinds every row, including the header, which keeps its picked date labels.
            notifyDataSetChanged();
        }



        private void setSubCatagoryData(final int pos,ArrayList<String> childList) {
            // The container is cleared first, so expanding the same holder again does not
            // duplicate its child rows.
            container.removeAllViews();
            for (int i = 0; i <childList.size(); i++) {
                View view = LayoutInflater.from(context).inflate(R.layout.anaytics_catgory_item, null);
                CustomTextview tv_catagory = (CustomTextview) view.findViewById(R.id.tv_catagory);
                LinearLayout root = (LinearLayout) view.findViewById(R.id.root);
                tv_catagory.setText(childList.get(i));
                // A copy of i for the listener. A tap on a child reports the group pos and the
                // child index; for example, the third child under list index 1 gives 1 and 2.
                final int finalI = i;
                root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.OnChildItemClickedListener(pos, finalI);
                    }
                });
                container.addView(view);
            }
        }



    }

    /**
     * Replaces only the header's data. The list and the expansion flags stay as they are, and
     * every row is rebound.
     */
    public void updateList(RestaurantAnalyticsResponse.Analytics restaurantAnalytics) {
        this.restaurantAnalytics = restaurantAnalytics;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than the two constants, and getItemViewType returns
        // only those two.
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case TYPE_HEADER:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.analytics_header_layout, parent, false);
                holder = new VH_AnalyticsHeader(view);
                break;
            case TYPE_ITEM:
                View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.analytics_catagory_layout, parent, false);
                holder = new VH_AnalyticItem(viewItem);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof VH_AnalyticsHeader){
            ((VH_AnalyticsHeader) holder).bindHeaderData();
        }else if(holder instanceof VH_AnalyticItem) {
            // position 0 is the header, so items are shifted by one
            int pos = position-1;
            AnayticsData  data = list.get(pos);
            ((VH_AnalyticItem) holder).bindItemData(data);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at four whatever the size of list: the header, plus item rows
        // that read list indices 0, 1 and 2.
        return 4;
    }
}
