/*
 * Shows a checkable list of cuisines and keeps a shared list of the ticked ones. getView marks
 * each Cuisine checked when the selection list contains it. A ViewHolder, reused through the view
 * tag, then draws the name and checkbox. The checkbox listener adds the cuisine to that same list
 * or removes it, and callers read the list through getCuisineSelectedList. A text filter narrows
 * the rows by matching a lowercased search string against each item's toString.
 */
package com.brilanex.merchant.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brilanex.merchant.R;
import com.brilanex.merchant.models.Cuisine;

import java.util.ArrayList;
import java.util.List;

public class CuisinesFilterAdapter extends ArrayAdapter<Cuisine> {
    private final Context mContext;
    /**
     * Source for getCount and getItem. It is also the list handed to ArrayAdapter, so the filter's
     * clear and add change its contents.
     */
    private final List<Cuisine> cuisineList;
    public List<Cuisine> getCuisineSelectedList() {
        return cuisineSelectedList;
    }

    /**
     * Owned by the caller and changed in place by the row listeners. getView's contains check
     * depends on Cuisine's equals, while unchecking compares ids instead.
     */
    private final List<Cuisine> cuisineSelectedList;


    public CuisinesFilterAdapter(Context context, int textViewResourceId, List<Cuisine> cuisineList, List<Cuisine> selectedCuisines) {
        super(context, textViewResourceId, cuisineList);
        mContext = context;
        this.cuisineList = cuisineList;
        this.cuisineSelectedList = selectedCuisines;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Cuisine cuisine = getItem(position);


        // The model's checked flag is reset from the selection list every time the row is drawn.
        if (cuisineSelectedList.contains(cuisine)) {
            cuisine.setIsChecked(true);
        } else {
            cuisine.setIsChecked(false);
        }

        ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_cuisines_filter, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.setData(cuisine);
        return convertView;
    }

    /**
     * Created on the first getFilter call and then reused, so its copy of cuisineList is taken
     * only once.
     */
    private CuisineFilter<Cuisine> filter;

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new CuisineFilter<>(cuisineList);
        }
        return filter;
    }

    @Override
    public int getCount() {
        return cuisineList.size();
    }

    @Override
    public Cuisine getItem(int position) {
        return cuisineList.get(position);
    }

    private class CuisineFilter<T> extends Filter {


        /**
         * Every search runs against this copy rather than the adapter's current rows, so a new
         * search can bring back items an earlier one removed.
         */
        private final ArrayList<T> originalList = new ArrayList<>();

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Both sides are lowercased, so "tha" and "THA" both match an item whose toString is
            // "Thai Food". An empty string returns the whole copy.
            String searchString = constraint.toString().toLowerCase();

            FilterResults result = new FilterResults();
            if (searchString != null && searchString.length() > 0) {
                List<T> filter = new ArrayList<>();
                for (T object : originalList) {
                    if (object.toString().toLowerCase().contains(searchString)) filter.add(object);
                }
                result.count = filter.size();
                result.values = filter;
            } else {
                // add all objects
                synchronized (this) {
                    result.values = originalList;
                    result.count = originalList.size();
                }
            }
            return result;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The adapter's rows are cleared and refilled with the matches one by one, so getCount
            // then returns the match count.
            ArrayList<T> filtered = (ArrayList<T>) results.values;
            notifyDataSetChanged();
            clear();
            int l = filtered.size();
            for (int i = 0; i < l; i++) {
                add((Cuisine) filtered.get(i));
            }
            notifyDataSetInvalidated();
        }

        public CuisineFilter(List<T> objects) {
            synchronized (this) {
                originalList.addAll(objects);
            }
        }


    }

    class ViewHolder {

        @Bind(R.id.tv_cuisine)
        TextView tv_cuisine;
        @Bind(R.id.cb_cuisine)
        CheckBox cb_cuisine;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        public void setData(Cuisine cuisine) {

            // The listener is set before setChecked, so on a recycled row the call fires this
            // row's listener rather than the previous cuisine's. Because the checked state already
            // matches the selection list, the add or remove it triggers changes nothing.
            initListeners(cuisine);
            if (cuisine.isChecked()) {
                cb_cuisine.setChecked(true);
            } else {
                cb_cuisine.setChecked(false);
            }
            tv_cuisine.setText(cuisine.getName());
        }


        public void initListeners(final Cuisine cuisine) {
            cb_cuisine.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        if (!cuisineSelectedList.contains(cuisine)) {
                            cuisineSelectedList.add(cuisine);
                        }
                    } else {
                        for (int i = 0; i < cuisineSelectedList.size(); i++) {
                            Cuisine cuisine1 = cuisineSelectedList.get(i);
                            if (cuisine1.getId() == cuisine.getId()) {
                                cuisineSelectedList.remove(i);
                            }
                        }
                    }
                }
            });

        }
    }
}
