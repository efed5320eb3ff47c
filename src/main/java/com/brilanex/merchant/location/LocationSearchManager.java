/*
 * Turns typed text into place suggestions, and a chosen suggestion into a city, a location name
 * and coordinates, through two asynchronous Retrofit calls to the Places web service.
 * searchLocationFromGoogle sends the autocomplete request and hands the predictions to a
 * LocationSearchListner. The caller then passes one Prediction to callPlaceDetailApi, which
 * fetches that place's details and reports them to a LocationPlaceResponseListner. Both methods
 * return at once and answer later in Retrofit callbacks. Network failures show a dialog instead of
 * calling the listener, and a response without a body calls nothing at all.
 */
package com.brilanex.merchant.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.util.Log;

import com.brilanex.merchant.R;
import com.brilanex.merchant.activity.BaseActivity;
import com.brilanex.merchant.listners.LocationPlaceResponseListner;
import com.brilanex.merchant.listners.LocationSearchListner;
import com.brilanex.merchant.managers.DialogManager;
import com.brilanex.merchant.models.location.GeoLoc;
import com.brilanex.merchant.models.location.Location;
import com.brilanex.merchant.models.location.PlaceDetailResponse;
import com.brilanex.merchant.models.location.Prediction;
import com.brilanex.merchant.models.location.RootLocation;
import com.brilanex.merchant.retro_controller.IRetroServices;
import com.brilanex.merchant.retro_controller.RetroGenerator;
import com.brilanex.merchant.utils.GsonUtils;
import com.brilanex.merchant.utils.Utils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LocationSearchManager {

    /**
     * Created on the first getInstance call and kept in this static field for the life of the
     * process.
     */
    private static LocationSearchManager locationSearchManager;
    /**
     * Application context from the most recent search, stored so it does not hold on to the
     * calling activity.
     */
    private Context context;
    private String TAG = LocationSearchManager.class.getSimpleName();

    /**
     * Every caller shares this one instance, including the context field that each search
     * overwrites.
     */
    public static LocationSearchManager getInstance() {
        if (locationSearchManager == null) {
            locationSearchManager = new LocationSearchManager();
        }
        return locationSearchManager;
    }

    /**
     * Queries autocomplete for writeData, limited to geocode results with country code in. The
     * predictions arrive later through nListner.
     */
    public void searchLocationFromGoogle(String writeData, final Context context, final LocationSearchListner nListner) {
        this.context = context.getApplicationContext();
        // The context must be a BaseActivity; any other Context throws ClassCastException here,
        // before a request is sent. The failure callback uses this activity for its dialogs.
        final BaseActivity baseActivity = (BaseActivity) context;
        String key = "key=" + baseActivity.getResources().getString(R.string.google_place_api_key);
        // Encodes the typed text so spaces and symbols survive in the query string, e.g. "MG Road"
        // becomes "MG+Road".
        String input = "input=" + URLEncoder.encode(writeData);
        String types = "types=geocode";
        String components = "components=country:in";
        String sensor = "sensor=false";
        String parameters = input + "&" + types + "&" + components + "&" + sensor + "&" + key;
        String output = "json";
        // Gives "json?input=...&types=geocode&components=country:in&sensor=false&key=...", which
        // is appended to the autocomplete base path below.
        String url = output + "?" + parameters;
        IRetroServices service = RetroGenerator.getService();
        Call<RootLocation> call;
        call = service.getPlaceFromGoogle("https://maps.googleapis.com/maps/api/place/autocomplete/" + url);
        // The request runs asynchronously, so neither callback has run when this method returns.
        call.enqueue(new Callback<RootLocation>() {
            @Override
            public void onResponse(Call<RootLocation> call, Response<RootLocation> response) {
                // A missing body, as Retrofit gives for an HTTP error status, ends here silently:
                // no listener call, no dialog, and the progress dialog is not hidden on this path.
                if (response != null) {
                    Log.d(TAG, "onResponse() returned: " + response.body());
                    if (response.body() != null) {
                        List<Prediction> mData = response.body().getPredictions();

                        // The list is passed on as parsed; it may be empty when nothing matches.
                        nListner.onLocationListSearch(mData);

                    }
                }
            }

            @Override
            public void onFailure(Call<RootLocation> call, Throwable t) {
                Log.d(TAG, "onFailure() called with: call = [" + call + "], t = [" + t + "]");
                // Only the failure path hides the progress dialog before it shows the error.
                baseActivity.hideProgressDialog();

                // A refused connection and an unresolvable host both get the internet message;
                // timeouts and every other error get the generic message.
                if (t instanceof ConnectException || t instanceof UnknownHostException) {
                    //Internet not available
                    DialogManager.showCustomDialog(baseActivity, baseActivity.getString(R.string.internet_error_msg));
                } else if (t instanceof SocketTimeoutException) {
                    DialogManager.showCustomDialog(baseActivity, baseActivity.getString(R.string.error_msg));
                } else {
                    DialogManager.showCustomDialog(baseActivity, baseActivity.getString(R.string.error_msg));
                }
            }
        });
    }

    /**
     * Looks up details for the prediction's place id and reports them only when the result has
     * geometry; the method returns before the response arrives.
     */
    public void callPlaceDetailApi(final Context context, Prediction prediction, final LocationPlaceResponseListner listner) {
        IRetroServices service = RetroGenerator.getService();
        Call<PlaceDetailResponse> call = service.getPlaceDetail("https://maps.googleapis.com/maps/api/place/details/json?placeid=" + prediction.getPlace_id() + "&key=" + context.getResources().getString(R.string.google_place_api_key));
        call.enqueue(new Callback<PlaceDetailResponse>() {
            // These fields live on this callback object, so each detail request has its own pair;
            // both stay null unless a step below fills them.
            String cityName = null;
            String locationName = null;

            @Override
            public void onResponse(Call<PlaceDetailResponse> call, Response<PlaceDetailResponse> response) {
                if (response != null) {
                    Log.d(TAG, "onResponse() returned: " + response.body());
                    // A place without a result or geometry (e.g. an unknown place id) has no
                    // coordinates to report, so it never reaches the listener.
                    if (response.body() != null && response.body().getResult() != null && response.body().getResult().getGeometry() != null) {
                        PlaceDetailResponse placeDetailResponse = response.body();
                        Location location = placeDetailResponse.getResult().getGeometry().getLocation();
                        // The city comes from the address components and the location name from
                        // the result's name. The Geocoder fallback below runs only if this block
                        // throws.
                        try {
                            // Serializes the component list back to JSON so that each component's
                            // types and long_name can be read with org.json.
                            JSONArray array = new JSONArray(GsonUtils.getJson(placeDetailResponse.getResult().getAddress_components()));
                            int size = array.length();
                            for (int i = 0; i < size; i++) {
                                JSONArray typearray = array.getJSONObject(i).getJSONArray("types");
                                // join quotes each string, so the quotes are stripped before
                                // splitting: ["locality","political"] joins to
                                // "locality"####"political", becomes locality####political, then
                                // the list [locality, political].
                                List<String> listdata = Arrays.asList(typearray.join("####").replaceAll("\"", "").split("####"));
                                // Later components overwrite earlier ones, so the last component
                                // typed locality supplies the city.
                                if (listdata.contains("locality")) {
                                    cityName = array.getJSONObject(i).getString("long_name");
                                    Log.i(getClass().getSimpleName(), "city name from google :" + cityName);
                                }
                            }
                            if (placeDetailResponse.getResult() != null && placeDetailResponse.getResult().getName() != null) {
                                locationName = placeDetailResponse.getResult().getName();
                            }
                            Log.i(getClass().getSimpleName(), "location name from google :" + locationName);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // The fallback runs only when no city had been set before the
                            // exception; a city found earlier is kept as it is.
                            if (Utils.isNullEmpty(cityName)) {
                                try {
                                    Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                                    // Reverse-geocodes the coordinates on the device and asks for
                                    // at most one address.
                                    List<Address> addresses = geocoder.getFromLocation(location.getLat().floatValue(), location.getLng().floatValue(), 1);
                                    // With no address both names stay as they were; any Geocoder
                                    // error is only logged.
                                    if (addresses.size() > 0) {
                                        Address address = addresses.get(0);
                                        cityName = address.getLocality();
                                        // The sub-locality replaces any location name already
                                        // taken from the result.
                                        locationName = address.getSubLocality();
                                        Log.i(getClass().getSimpleName(), "city name from geocode" + cityName);
                                        Log.i(getClass().getSimpleName(), "location name from geocode :" + locationName);
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                        GeoLoc geoLoc = new GeoLoc(location.getLat().floatValue(), location.getLng().floatValue());
                        StringBuilder location_txt = new StringBuilder();
                        // A location name equal to the city is left out of the text: name "A" with
                        // city "B" gives "A, B", while name "B" with city "B" gives "B".
                        if (!Utils.isEmptyString(locationName) && !locationName.equals(cityName)) {
                            geoLoc.setLocation(locationName);
                            location_txt.append(locationName + ", ");
                        }
                        if (!Utils.isEmptyString(cityName)) {
                            geoLoc.setCity(cityName);
                            location_txt.append(cityName);
                        }
                        // Either name may be null. The coordinates are narrowed to float and
                        // widened back to double, so they carry float precision.
                        listner.onGeoLocFetch(cityName, locationName, location.getLat().floatValue(), location.getLng().floatValue());
                    }
                }

            }

            @Override
            public void onFailure(Call<PlaceDetailResponse> call, Throwable t) {
                Log.d(TAG, "onFailure() called with: call = [" + call + "], t = [" + t + "]");
                // Same error classification as the search failure, but the dialog is shown on the
                // caller's context and no progress dialog is hidden.
                if (t instanceof ConnectException || t instanceof UnknownHostException) {
                    //Internet not available
                    DialogManager.showCustomDialog(context, context.getString(R.string.internet_error_msg));
                } else if (t instanceof SocketTimeoutException) {
                    DialogManager.showCustomDialog(context, context.getString(R.string.error_msg));
                } else {
                    DialogManager.showCustomDialog(context, context.getString(R.string.error_msg));
                }
            }
        });
    }
}
