/*
 * Place search that returns a chosen position. The screen shows the incoming "lat"/"lng" as a pin
 * label and searches places as the text changes, through LocationSearchManager. Each result batch
 * comes back in onLocationListSearch and replaces the list. Tapping a prediction requests its
 * details; onGeoLocFetch then sets the coordinates as the activity result and finishes the host.
 */
package com.brilanex.merchant.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brilanex.merchant.R;
import com.brilanex.merchant.listners.LocationPlaceResponseListner;
import com.brilanex.merchant.listners.LocationSearchListner;
import com.brilanex.merchant.location.LocationSearchManager;
import com.brilanex.merchant.models.location.Prediction;

import java.util.List;

/**
 * Pin picker opened in TransparentActivity with the "lat"/"lng" arguments. Typed text is searched
 * as places; a chosen place's coordinates finish the screen as the "lat"/"lng" result. No map is
 * drawn here.
 */
public class MapFragment extends BaseFragment implements LocationSearchListner, LocationPlaceResponseListner {

    private ListView lvPlaces;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.map_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lvPlaces = (ListView) view.findViewById(R.id.lv_places);
        ((TextView) view.findViewById(R.id.tv_pin)).setText(String.format("%.5f, %.5f", getArguments().getDouble("lat"), getArguments().getDouble("lng")));
        ((EditText) view.findViewById(R.id.edt_search_place)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text that is empty after trimming starts no search, so clearing the box leaves
                // the last result list on screen.
                if (s.toString().trim().length() > 0) {
                    // A search is started for every edit. The results arrive asynchronously
                    // through onLocationListSearch.
                    LocationSearchManager.getInstance().searchLocationFromGoogle(s.toString().trim(), mActivity, MapFragment.this);
                }
            }
        });
        lvPlaces.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter only ever holds the Prediction list set in onLocationListSearch, so
                // this cast matches the rows.
                Prediction prediction = (Prediction) parent.getItemAtPosition(position);
                LocationSearchManager.getInstance().callPlaceDetailApi(mActivity, prediction, MapFragment.this);
            }
        });
    }

    @Override
    public void onLocationListSearch(List<Prediction> mData) {
        // A new adapter per batch replaces the old rows outright. ArrayAdapter shows each
        // Prediction by its toString.
        lvPlaces.setAdapter(new ArrayAdapter<>(mActivity, R.layout.common_textview, mData));
    }

    @Override
    public void onGeoLocFetch(String cityName, String locationName, double lat, double lng) {
        // Only the coordinates go back; cityName and locationName are not passed on.
        mActivity.setResult(Activity.RESULT_OK, new Intent().putExtra("lat", lat).putExtra("lng", lng));
        mActivity.finish();
    }

    /**
     * On failure the screen stays open with its current list.
     */
    @Override
    public void onGeoLocFetchFailed(String lat) {
    }
}
