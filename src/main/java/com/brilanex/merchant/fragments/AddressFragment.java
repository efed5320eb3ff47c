/*
 * Lets the user build an Address and returns it to the host activity as a result. The address
 * comes from a city and a locality chosen in spinners, from house, street, landmark and postcode
 * fields, and from a map pin. When the view is created, the fragment fetches all cities from the
 * server. The response fills the city spinner; choosing a city fills the locality spinner;
 * choosing a locality sets lat, lng and selectedLocality. An Address passed as the "tempAddress"
 * argument pre-fills the text fields and, once cities arrive, preselects its city and locality.
 * addAddress validates the fields and finishes the activity with the address and the locality
 * list.
 */
package com.brilanex.merchant.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.brilanex.merchant.R;
import com.brilanex.merchant.activity.StackActivity;
import com.brilanex.merchant.activity.TransparentActivity;
import com.brilanex.merchant.managers.DialogManager;
import com.brilanex.merchant.models.Address;
import com.brilanex.merchant.models.City;
import com.brilanex.merchant.models.Locality;
import com.brilanex.merchant.models.response.BaseResponse;
import com.brilanex.merchant.models.response.GetAllCitiesResponse;
import com.brilanex.merchant.retro_controller.RetroGenerator;
import com.brilanex.merchant.retro_controller.RetroResponseListner;
import com.brilanex.merchant.utils.AppConstant;
import com.brilanex.merchant.views.customviews.CustomEditText;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class AddressFragment extends BaseFragment
{

    private final static String TAG = AddressFragment.class.getName();
    @Bind(R.id.spnr_city)
    Spinner spinnerCity;

    @Bind(R.id.spnr_locality)
    Spinner spinnerLocality;

    @Bind(R.id.edt_house)
    CustomEditText edtHouse;

    @Bind(R.id.edt_street)
    CustomEditText edt_street;

    @Bind(R.id.edt_landmark)
    CustomEditText edt_landmark;

    @Bind(R.id.edt_postcode)
    CustomEditText edt_postcode;

    @Bind(R.id.btn_pin)
    Button btn_pin;

    @Bind(R.id.tv_address)
    TextView tv_address;

    /**
     * Holds the server's city list after getAllCities succeeds; setLocalities, updateUI and the
     * locality listener read it, so they depend on it being set first.
     */
    public    GetAllCitiesResponse      cityListResponse;
    /**
     * Starts empty so addAddress can loop over it before the fetch; initCityList replaces it with
     * the response's list, and the locality listener indexes it by city_position.
     */
    private List<City> cities = new ArrayList<>();
    private List<Locality> localities;
    /**
     * Coordinates of the chosen point, set either by the selected locality or by the map screen's
     * result; both start at 0.0.
     */
    private double lat,lng;
    /**
     * Index of the selected city; the locality listener uses it to find that city's localities.
     */
    private int city_position;
    private Locality selectedLocality;
    /**
     * The Address being edited, taken from the "tempAddress" argument, or null for a new one;
     * addAddress overwrites it with the accepted address.
     */
    private Address tempAddress;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.address_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        ((StackActivity) mActivity).updateHeader(getString(R.string.address),false,null);
        ((StackActivity) mActivity).iv_done.setVisibility(View.GONE);
        // The fetch is asynchronous, so the spinners stay empty until onSucess calls initCityList.
        getAllCities();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Choosing a city records its index and reloads the locality spinner from that city.
        spinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                city_position = position;
                setLocalities(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                
            }
        });

        spinnerLocality.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Coordinates come from cities while the locality comes from cityListResponse,
                // both indexed with city_position and position, so the two must list cities in the
                // same order.
                lat = cities.get(city_position).getLocalities().get(position).getLat();
                lng = cities.get(city_position).getLocalities().get(position).getLng();

                selectedLocality = cityListResponse.getCities().get(city_position).getLocalities().get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // getArguments() must be non-null here. The text fields are filled at once, while city and
        // locality selection waits for the city list.
        tempAddress = (Address) getArguments().getSerializable("tempAddress");
        if (tempAddress != null) {
            edtHouse.setText(tempAddress.getAddress());
            edt_street.setText(tempAddress.getStreet());
            edt_landmark.setText(tempAddress.getLandmark());
            edt_postcode.setText(tempAddress.getPostalCode());
        }
    }

    /**
     * A city with no localities gets an empty locality list, so no locality stays selected.
     */
    private void setLocalities(int position) {
        // If the city's locality list is null, the spinner keeps its previous adapter and
        // selectedLocality keeps its previous value.
        localities = cityListResponse.getCities().get(position).getLocalities();
        if (localities != null) {
            // The locality listener selects again from the new list, if it has any entry.
            selectedLocality = null;
            ArrayAdapter<Locality> localityArrayAdapter = new ArrayAdapter<Locality>(mActivity, R.layout.common_textview, localities);
            spinnerLocality.setAdapter(localityArrayAdapter);
        }

        // When editing, tries to reselect the stored locality in the newly loaded list.
        if(tempAddress != null)
        {
            //Update address
            int localityId = Integer.parseInt(tempAddress.getLocality());
            // Reads the spinner's current position, which equals the position argument when called
            // from the city listener.
            City city = cityListResponse.getCities().get(spinnerCity.getSelectedItemPosition());

            boolean preSelectedLocality = false;

            // Matches by id: for example, a stored locality "14" selects the index whose getId()
            // is 14. parseInt throws if the stored locality is not numeric.
            for (int i = 0; i < city.getLocalities().size(); i++) {

                Locality locality = city.getLocalities().get(i);

                if (localityId == locality.getId()) {

                    spinnerLocality.setSelection(i);
                    preSelectedLocality = true;

                    // Shows coordinates to five decimals; for example, 12.9716 is shown as
                    // "12.97160".
                    tv_address.setText(String.format("%.5f", locality.getLat()) + ", " + String.format("%.5f", locality.getLng()));

                    break;
                }
            }

            // With no match, shows the first locality's coordinates, matching the spinner's
            // default position 0 after a new adapter.
            if (!preSelectedLocality && city.getLocalities().size() > 0)
                    tv_address.setText(String.format("%.5f", city.getLocalities().get(0).getLat()) + ", " + String.format("%.5f", city.getLocalities().get(0).getLng()));
        }

    }

    private void initCityList()
    {
        // A null response or an empty city list leaves the city spinner without an adapter.
        if (cityListResponse != null)
        {
            cities = cityListResponse.getCities();
            if(cities!=null && cities.size()>0) {
                ArrayAdapter<City> cityAdapter = new ArrayAdapter<City>(mActivity, R.layout.common_textview, cities);
                spinnerCity.setAdapter(cityAdapter);
            }
        }
        // Preselection runs only after the adapter is set, so setSelection has items to choose
        // from.
        if(tempAddress!=null)
        {
            updateUI(tempAddress);
        }
    }

    @OnClick(R.id.btn_add)
    void addAddress()
    {
        Address address = new Address();
        // lat and lng are still 0.0 unless a locality was selected or a pin was placed.
        address.setLat(String.valueOf(lat));
        address.setLon(String.valueOf(lng));
        // Finds the city id by comparing the spinner item's toString with city names, ignoring
        // case. With no match, no city id is set here, and verifyFields then rejects the address.
        for(City city : cities)
        {
            if(city.getName().equalsIgnoreCase(spinnerCity.getSelectedItem().toString()))
            {
                address.setCityId(String.valueOf(city.getId()));
                break;
            }
        }
        address.setAddress(edtHouse.getText().toString());
        // selectedLocality is set only by the locality listener; with none selected the locality
        // stays empty and verifyFields refuses the address.
        address.setLocality(selectedLocality == null ? "" : ""+selectedLocality.getId());
        address.setStreet(edt_street.getText().toString());
        address.setLandmark(edt_landmark.getText().toString());
        address.setPostalCode(edt_postcode.getText().toString());

        // On success, the address and the current localities go back to the caller as the activity
        // result, and the activity closes.
        if(verifyFields(address)) {
            tempAddress = address;
            Intent intent = new Intent();
            intent.putExtra("address",address);
            intent.putParcelableArrayListExtra("locality_list",(ArrayList<? extends Parcelable>) localities);
            mActivity.setResult(Activity.RESULT_OK,intent);
            mActivity.finish();
        }
    }

    /**
     * Checks city, then locality, then postcode, then house number, and shows a dialog only for
     * the first failure. For example, a five-digit postcode fails with invalid_postal_code even if
     * the house field is also empty. Returns true only when every check passes.
     */
    private boolean verifyFields(Address address) {

        boolean verify = false;

        if (TextUtils.isEmpty(address.getCityId()))
            DialogManager.showCustomDialog(mActivity, getString(R.string.invalid_city));

        else if (TextUtils.isEmpty(address.getLocality()))
            DialogManager.showCustomDialog(mActivity, getString(R.string.invalid_location));

        else if (TextUtils.isEmpty(address.getPostalCode()) || edt_postcode.getText().toString().length() < 6)
            DialogManager.showCustomDialog(mActivity, getString(R.string.invalid_postal_code));

        else if (TextUtils.isEmpty(address.getAddress()))
            DialogManager.showCustomDialog(mActivity, getString(R.string.empty_house_no));

        else
            verify= true;

        return verify;
    }

    /**
     * Shows progress, then fetches cities; both callbacks hide the progress dialog, and an error
     * leaves the spinners empty.
     */
    private void getAllCities()
    {
        mActivity.showProgressDialog();
        Call<BaseResponse<GetAllCitiesResponse>> call = RetroGenerator.getService().getAllCities();
        call.enqueue(new RetroResponseListner<GetAllCitiesResponse>(mActivity)
        {
            @Override
            public void onSucess(GetAllCitiesResponse tResponse)
            {
                Log.d(TAG, "success");
                mActivity.hideProgressDialog();
                cityListResponse = tResponse;
                initCityList();
            }

            @Override
            public void onError(String msg)
            {
                mActivity.hideProgressDialog();
            }


        });
    }

    /**
     * Selects the city whose id matches the address's city id; the city listener then loads that
     * city's localities and tries to reselect the stored one.
     */
    private void updateUI(Address address)
    {
        if(address!=null)
        {
            // parseInt throws for a non-numeric city id; with no matching city, the spinner stays
            // on its current item.
            int cityId = Integer.parseInt(address.getCityId().toString());

            for (int i = 0; i < cityListResponse.getCities().size(); i++)
            {
                City city = cityListResponse.getCities().get(i);
                if (cityId == city.getId())
                {
                    spinnerCity.setSelection(i);
                    Log.d("selected city:", "selected city: " + spinnerCity.getSelectedItemId());
                    break;
                }
            }
        }
    }

    @OnClick(R.id.btn_pin)
    public void onMapClick() {


        // Passes the current coordinates to the map screen hosted by TransparentActivity; request
        // code 1001 routes its result back to onActivityResult.
        Bundle bundle = new Bundle();
        bundle.putString("frag_name", AppConstant.FRAGMENT_TAG_NAME.MAP_FRAGMENT);
        bundle.putSerializable("address", "12 Example Road, Sampletown");
        bundle.putDouble("lat", lat);
        bundle.putDouble("lng", lng);

        startActivityForResultWithAnimation(TransparentActivity.class, bundle, 1001, R.anim.slide_in_up, R.anim.stay);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                // A returned point of exactly 0.0, 0.0 is ignored, while lat 12.9 with lng 0.0 is
                // still taken. The pin changes only lat and lng; selectedLocality keeps the
                // spinner's choice.
                if (data.getExtras().getDouble("lat") != 0.0d || data.getExtras().getDouble("lng") != 0.0d) {
                    lat = data.getExtras().getDouble("lat");
                    lng = data.getExtras().getDouble("lng");
                    btn_pin.setText("Change Pin");
                    tv_address.setText(String.format("%.5f", lat) + ", " + String.format("%.5f", lng));
                }

            }

        }
    }
}
