/*
 * Shows and edits the signed-in restaurant's profile. When the view is created, the fragment
 * requests the profile from the server, stores the response, fills the form through updateUi and
 * then loads the localities for the profile's city. Radio-group listeners write each choice
 * straight into the shared `restaurant` object; free-text fields and the lists (delivery
 * locations, taxes, cuisines) are copied into it only when the header's right button passes
 * validation and the user confirms. Child screens for the gallery, the address and cuisine
 * selection are opened with request codes 611, 612 and 2001, and their results come back through
 * onActivityResult. Each list is rendered as a row of removable views, and every add or remove
 * rebuilds the whole row set from the list.
 */
package com.brilanex.merchant.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.merchant.R;
import com.brilanex.merchant.activity.DrawerActivity;
import com.brilanex.merchant.activity.StackActivity;
import com.brilanex.merchant.enums.EAddress;
import com.brilanex.merchant.enums.EDeliveryType;
import com.brilanex.merchant.enums.EEnrollmentType;
import com.brilanex.merchant.enums.EOrderDeliveryType;
import com.brilanex.merchant.listners.IHeaderRightButtonClickListener;
import com.brilanex.merchant.managers.DialogManager;
import com.brilanex.merchant.managers.PictureManager;
import com.brilanex.merchant.models.Address;
import com.brilanex.merchant.models.Cuisine;
import com.brilanex.merchant.models.DeliveryAddress;
import com.brilanex.merchant.models.Locality;
import com.brilanex.merchant.models.LocalityResponse;
import com.brilanex.merchant.models.Restaurant;
import com.brilanex.merchant.models.Tax;
import com.brilanex.merchant.models.request.GetProfileRequest;
import com.brilanex.merchant.models.request.GetStateTaxRequest;
import com.brilanex.merchant.models.request.LocalityRequest;
import com.brilanex.merchant.models.request.LocationDataRequest;
import com.brilanex.merchant.models.request.UpdateProfileRequest;
import com.brilanex.merchant.models.response.BaseResponse;
import com.brilanex.merchant.models.response.StateTaxResponse;
import com.brilanex.merchant.retro_controller.IRetroServices;
import com.brilanex.merchant.retro_controller.RetroGenerator;
import com.brilanex.merchant.retro_controller.RetroResponseListner;
import com.brilanex.merchant.utils.AppConstant;
import com.brilanex.merchant.utils.Utils;
import com.brilanex.merchant.utils.Validator;
import com.brilanex.merchant.validators.DecimalDigitInputFilter;
import com.brilanex.merchant.views.dialogs.ICustomDialogCallBack;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class ProfileFragment extends BaseFragment {
    /**
     * This is the log tag used by addLocation's remove handler and by the lifecycle logs.
     */
    private static final String TAG = ProfileFragment.class.getName();
    @Bind(R.id.img_profile)
    ImageView img_Profile;
    @Bind(R.id.linChip)
    LinearLayout linChip;
    @Bind(R.id.edt_min_order)
    EditText edt_min_order;
    @Bind(R.id.rg_allLocation)
    RadioGroup rgAllLocation;
    @Bind(R.id.rb_yes_all_location)
    RadioButton rbYesAllLocation;
    @Bind(R.id.rb_no_all_location)
    RadioButton rbNoAllLocation;

    @Bind(R.id.ll_blacklist_location_container)
    LinearLayout ll_blacklist_location_container;

    @Bind(R.id.cb_dinner)
    CheckBox cb_dinner;
    @Bind(R.id.cb_lunch)
    CheckBox cb_lunch;
    @Bind(R.id.cb_all)
    CheckBox cb_all;
    @Bind(R.id.cb_breakfast)
    CheckBox cb_breakfast;


    @Bind(R.id.ll_address)
    LinearLayout ll_add_address;
    @Bind(R.id.llayout_address)
    LinearLayout llayout_add_address;
    @Bind(R.id.img_add_location)
    ImageView iv_add_location;

    @Bind(R.id.cv_add_loc)
    LinearLayout cv_add_loc;
    @Bind(R.id.rg_blacklist)
    RadioGroup rg_blacklist;
    @Bind(R.id.rg_tax)
    RadioGroup rg_tax;
    @Bind(R.id.rb_tax_yes)
    RadioButton rb_tax_yes;
    @Bind(R.id.rb_tax_no)
    RadioButton rb_tax_no;
    @Bind(R.id.rb_no_blacklist)
    RadioButton rb_no_blacklist;
    @Bind(R.id.rb_yes_blacklist)
    RadioButton rb_yes_blcklist;
    @Bind(R.id.txt_timings_from)
    TextView tv_timings_from;
    @Bind(R.id.txt_timingsto)
    TextView tv_timings_to;
    @Bind(R.id.txtAddress)
    TextView txtAddress;
    @Bind(R.id.edt_resturant_name)
    EditText et_restaurant_name;
    @Bind(R.id.edt_email_id)
    EditText et_email_id;
    @Bind(R.id.edt_phone_number)
    EditText et_phone_no;
    @Bind(R.id.rg_food_type)
    RadioGroup rg_food_type;
    @Bind(R.id.iv_add_img)
    ImageView iv_add;
    @Bind(R.id.rg_commision_type)
    RadioGroup rg_commision_type;
    @Bind(R.id.rg_delivery_type)
    RadioGroup rg_delivery_type;
    @Bind(R.id.edt_commision_percentage)
    EditText et_commision_per;

    @Bind(R.id.rb_veg)
    RadioButton rb_veg;
    @Bind(R.id.rb_non_veg)
    RadioButton rb_nonveg;
    @Bind(R.id.rb_both)
    RadioButton rb_both;
    @Bind(R.id.rb_brilanex)
    RadioButton rb_brilanex;
    @Bind(R.id.rb_self)
    RadioButton rb_self;
    @Bind(R.id.rb_all_delivery_type)
    RadioButton rb_all_delivery_type;
    @Bind(R.id.rb_home_delivery)
    RadioButton rb_home_delivery;
    @Bind(R.id.rb_pick_up)
    RadioButton rb_pickup;
    @Bind(R.id.rg_enrollment_type)
    RadioGroup rg_enrollment_type;
    @Bind(R.id.rb_brilanex_homes)
    RadioButton rb_pytwohomes_enrol;
    @Bind(R.id.rb_online_order)
    RadioButton rb_online_order;
    @Bind(R.id.rb_comission)
    RadioButton rb_commision;
    @Bind(R.id.rb_varaiable)
    RadioButton rb_variable;
    @Bind(R.id.rg_delivery_method)
    RadioGroup rg_delivery_method;
    @Bind(R.id.spnr_locality)
    Spinner spinnerLocality;
    @Bind(R.id.txt_delivery_location)
    TextView txt_delivery_location;
    @Bind(R.id.txt_restaurant_name)
    TextView restaurentName;

    @Bind(R.id.txt_address)
    TextView restAddress;

    @Bind(R.id.cv_enrollment)
    CardView cv_enrollment;
    @Bind(R.id.spnr_hours)
    Spinner sp_hours;
    @Bind(R.id.spnr_weekly_off)
    Spinner sp_weeklyOff;

    @Bind(R.id.cv_deliverytype)
    CardView cv_deliverytype;

    @Bind(R.id.cv_commision_type)
    CardView cv_commision_type;
    @Bind(R.id.cv_commision_per)
    CardView cv_commision_per;

    @Bind(R.id.spnr_tax)
    Spinner sp_tax;
    @Bind(R.id.ll_selected_tax)
    LinearLayout ll_selected_tax;
    @Bind(R.id.ll_tax)
    LinearLayout ll_tax;
    @Bind(R.id.iv_add_tax)
    ImageView iv_add_tax;


    /**
     * Holds the address returned by the address screen. It is applied to `restaurant` only in
     * setRequestData, and only when it is not null.
     */
    private Address address;
    /**
     * Holds the last address returned in this session. openAddressView passes it back so the
     * address screen reopens on the user's latest choice rather than on the saved address.
     */
    private Address tempAddress;
    /**
     * This is the working profile object. onCreate reads it from storage, getProfileData and a
     * successful update replace it, and the radio listeners change it in place.
     */
    private Restaurant restaurant;
    /**
     * These are the delivery or non-delivery locations shown under ll_add_address. A row's
     * position in this list is the index stored in that row's cross tag.
     */
    private ArrayList<DeliveryAddress> addDeliveryAddressList = new ArrayList<>();
    /**
     * Records which delivery mode the current list was built under: -1 before the profile loads, 1
     * for "all locations", 2 for "not all". The rgAllLocation listener compares it with the newly
     * checked button to decide whether to ask before clearing the list.
     */
    private int isAllLocationChecked = -1;
    /**
     * Each key and value is a checkbox label in lower case. Using a map means checking the same
     * box twice still sends one entry, and setRequestData sends the map's values.
     */
    private HashMap<String, String> servingTypeMap = new HashMap<>();

    /**
     * These are the cuisines rendered as chips in linChip. addChipView always reads this field,
     * not a parameter.
     */
    private List<Cuisine> selectedCuisinList = new ArrayList<>();
    /**
     * Both stay 0 until their time picker is used in this session. validateFields compares them
     * only when both are set, so a time shown from the loaded profile passes the order check.
     */
    private long timeFromInMillis;
    private long timeToInMillis;
    /**
     * Built from the locality last selected in spinnerLocality, and null until a selection
     * happens. addAddress appends it to the delivery list.
     */
    private DeliveryAddress deliveryAddress;
    /**
     * Set either by fetchLocalities or from the address screen's result. Only its use as the
     * spinner's data is shown.
     */
    private List<Locality> localityList;
    /**
     * Holds "Minutes" at position 0 and the strings "1" to "120" after it, so every position from
     * 1 upward equals its own number of minutes.
     */
    private ArrayAdapter<String> hoursAdapter;
    private ArrayAdapter<String> weeklyoffadapter;

    private String deliveryTime;
    /**
     * Holds the tax currently shown in sp_tax. addSelectedTax copies it into selectedTaxList.
     */
    private Tax selectedTax;
    /**
     * These are the taxes rendered as chips in ll_selected_tax. setRequestData sends this list as
     * the restaurant's taxes.
     */
    private List<Tax> selectedTaxList=new ArrayList<>();
    private ArrayAdapter<String> minutesAdapter;

    /**
     * The stored profile is read here so that `restaurant` is not null before the network response
     * arrives, because the listeners and openAddressView use it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restaurant = Restaurant.getRestaurant(mActivity);
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.profile_fragment, container, false);
    }

    /**
     * The header's right button starts the save flow through updateProfileApi, and the other two
     * header callbacks do nothing. getProfileData only enqueues a Retrofit call, whose callback
     * runs later on the main thread. So initDeliveryTimeSpinner, although it is called second, has
     * already set the adapters that updateUi searches.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(view);
        ((DrawerActivity) mActivity).updateHeader(getString(R.string.edit_profile), false,
                false, true, new IHeaderRightButtonClickListener() {
            @Override
            public void onRightButtonClickListener() {
                updateProfileApi();
            }

            @Override
            public void onNotificationClickListener() {

            }

            @Override
            public void onSearchClickListener() {

            }
        });
        getProfileData();
        initDeliveryTimeSpinner();

    }

    /**
     * The list is built as "Minutes" followed by 1 to 120. For example, position 45 shows "45".
     * validateFields rejects position 0, so the placeholder can never be saved.
     */
    private void initDeliveryTimeSpinner() {

        List<String> hourslist = new ArrayList<>();

        hourslist.add("Minutes");

        for (int i = 1; i <= 120; i++) {
            hourslist.add("" + i);

        }

        hoursAdapter = new ArrayAdapter<String>(mActivity, R.layout.common_textview,
                hourslist);
        sp_hours.setAdapter(hoursAdapter);


        // The weekday entries come from resources. setRequestData does not send the item at
        // position 0.
        String weeklyArray[] = getResources().getStringArray(R.array.weekdays_array);

        weeklyoffadapter = new ArrayAdapter<String>(mActivity, R.layout.common_textview,
                weeklyArray);
        sp_weeklyOff.setAdapter(weeklyoffadapter);

    }


    /**
     * initListeners runs here, before the profile response arrives. As a result, every setChecked
     * call in updateUi fires these listeners and writes the same or a defaulted value back into
     * `restaurant`.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initListeners();
        // The minimum-order field always starts with the rupee-symbol string, with the cursor
        // placed after it. validateFields and setRequestData remove the first character before
        // reading the amount.
        edt_min_order.setText(getString(R.string.rupee_symbol));
        Selection.setSelection(edt_min_order.getText(), edt_min_order.getText().length());
        edt_min_order.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // If an edit removes the prefix, the field is reset to the prefix alone, which
                // discards the typed digits as well. The setText call fires this watcher again,
                // but the new text starts with the prefix, so the loop ends after one pass.
                if (!s.toString().startsWith(getString(R.string.rupee_symbol))) {
                    edt_min_order.setText(getString(R.string.rupee_symbol));
                    Selection.setSelection(edt_min_order.getText(), edt_min_order.getText().length());

                }
            }
        });
        et_commision_per.setFilters(new InputFilter[]{new DecimalDigitInputFilter(3, 2)});
    }


    private void initListeners() {
        // This listener keeps deliveryAddress in step with the locality spinner, so the
        // add-location button always appends the locality currently shown.
        spinnerLocality.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The cast holds because setLocalityAdapter fills the spinner with Locality
                // objects. A new DeliveryAddress is created on every selection, so entries already
                // in the delivery list are not changed by a later selection.
                Locality locality = (Locality) parent.getItemAtPosition(position);

                deliveryAddress = new DeliveryAddress();
                deliveryAddress.setLattitude(String.valueOf(locality.getLat()));
                deliveryAddress.setLongitude(String.valueOf(locality.getLng()));
                deliveryAddress.setLocality("" + locality.getId());
                deliveryAddress.setLocalityName(locality.getName());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        sp_tax.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The cast holds because setTaxAdapter fills the spinner with Tax objects. The
                // spinner reports its first item once an adapter with items is set, so selectedTax
                // is normally filled without any user action.
                selectedTax = (Tax) parent.getItemAtPosition(position);


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Checking "all" unchecks the three meal boxes, whose own listeners remove their keys, so
        // the map ends up holding only the "all" key. Because the keys are the lower-cased label
        // text, changing a label in resources changes what is sent to the server.
        cb_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    unCheckServingType();
                    servingTypeMap.put(cb_all.getText().toString().toLowerCase(), cb_all.getText().toString().toLowerCase());
                } else {
                    servingTypeMap.remove(cb_all.getText().toString().toLowerCase());
                }
            }
        });
        // Checking a meal box unchecks "all", whose listener then removes the "all" key. For
        // example, with "all" checked, checking dinner leaves the map as {dinner}. The lunch and
        // breakfast listeners below follow the same rule.
        cb_dinner.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    servingTypeMap.put(cb_dinner.getText().toString().toLowerCase(), cb_dinner.getText().toString().toLowerCase());
                    if (cb_all.isChecked()) {
                        cb_all.setChecked(false);
                    }
                } else {
                    servingTypeMap.remove(cb_dinner.getText().toString().toLowerCase());
                }
            }
        });
        cb_lunch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    servingTypeMap.put(cb_lunch.getText().toString().toLowerCase(), cb_lunch.getText().toString().toLowerCase());
                    if (cb_all.isChecked()) {
                        cb_all.setChecked(false);
                    }
                } else {
                    servingTypeMap.remove(cb_lunch.getText().toString().toLowerCase());
                }
            }
        });
        cb_breakfast.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    servingTypeMap.put(cb_breakfast.getText().toString().toLowerCase(), cb_breakfast.getText().toString().toLowerCase());
                    if (cb_all.isChecked()) {
                        cb_all.setChecked(false);
                    }
                } else {
                    servingTypeMap.remove(cb_breakfast.getText().toString().toLowerCase());
                }
            }
        });
        // Switching the "deliver to all locations" choice while locations are listed asks before
        // clearing them, because the same list means blacklisted places under "yes" and delivery
        // places under "no". The dialog does not block, so the visibility code after it runs
        // straight away whatever the user later picks.
        rgAllLocation.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_yes_all_location:
                        if (isAllLocationChecked != 1 &&
                                addDeliveryAddressList.size() > 0) {
                            DialogManager.showCustomDialog(mActivity,
                                    getResources().getString(R.string.clear_loc),
                                    getResources().getString(R.string.ok),
                                    getResources().getString(R.string.cancel),
                                    new ICustomDialogCallBack() {
                                        @Override
                                        public void onOkClicked(Dialog dialog) {
                                            addDeliveryAddressList.clear();
                                            addLocation();

                                        }

                                        @Override
                                        public void onCancelClicked(Dialog dialog) {
                                            // Cancel restores the previous button. That fires this
                                            // listener again for the restored case, where
                                            // isAllLocationChecked already matches, so no second
                                            // dialog appears. For example, with mode 2 and one
                                            // address, picking Yes and then cancelling re-checks
                                            // No and shows the delivery-location card again.
                                            dialog.dismiss();

                                            if (isAllLocationChecked == 2) {
                                                rbNoAllLocation.setChecked(true);
                                            }
                                        }
                                    });
                        }
                        // The isChecked guard applies the "yes" state only when this button really
                        // ended up checked. The add-location card follows the blacklist choice,
                        // and its label switches to the non-delivery wording.
                        if (rbYesAllLocation.isChecked()) {
                            restaurant.setIsDeliveryAllLocation(1);
                            ll_blacklist_location_container.setVisibility(View.VISIBLE);
                            if (rb_yes_blcklist.isChecked()) {
                                cv_add_loc.setVisibility(View.VISIBLE);
                                txt_delivery_location.setText(getString(R.string.non_delivery_loc));

                            } else {
                                cv_add_loc.setVisibility(View.GONE);

                            }
                        }
                        break;

                    case R.id.rb_no_all_location:
                        if (isAllLocationChecked != 2 &&
                                addDeliveryAddressList.size() > 0) {

                            DialogManager.showCustomDialog(mActivity,
                                    getResources().getString(R.string.clear_loc),
                                    getResources().getString(R.string.ok),
                                    getResources().getString(R.string.cancel),
                                    new ICustomDialogCallBack() {
                                        @Override
                                        public void onOkClicked(Dialog dialog) {
                                            addDeliveryAddressList.clear();
                                            addLocation();

                                        }

                                        @Override
                                        public void onCancelClicked(Dialog dialog) {
                                            dialog.dismiss();

                                            if (isAllLocationChecked == 1) {
                                                rbYesAllLocation.setChecked(true);
                                            }
                                        }
                                    });
                        }

                        // With "no", the blacklist choice is hidden and the add-location card is
                        // always shown, labelled as delivery locations.
                        if (rbNoAllLocation.isChecked()) {
                            restaurant.setIsDeliveryAllLocation(0);
                            ll_blacklist_location_container.setVisibility(View.GONE);
                            cv_add_loc.setVisibility(View.VISIBLE);
                            txt_delivery_location.setText(getString(R.string.delivery_loc));


                        }

                        break;
                }
            }
        });

        // This listener only changes visibility. Existing locations stay in the list;
        // validateFields clears them when "no blacklist" is chosen at save time.
        rg_blacklist.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_yes_blacklist:
                        cv_add_loc.setVisibility(View.VISIBLE);
                        txt_delivery_location.setText(getString(R.string.non_delivery_loc));

                        break;
                    case R.id.rb_no_blacklist:
                        cv_add_loc.setVisibility(View.GONE);

                        break;
                }
            }
        });

        // 1 marks tax applicable and 2 marks it not applicable. updateUi treats only 1 as "yes",
        // so any other stored value shows as "no".
        rg_tax.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_tax_yes:
                        restaurant.setTaxApplicable(1);
                        ll_tax.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_tax_no:
                        ll_tax.setVisibility(View.GONE);
                        restaurant.setTaxApplicable(2);
                        break;
                }
            }
        });

        // The codes 1, 2 and 3 match the cases in setFoodType, so loading and editing use the same
        // numbers.
        rg_food_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {


                switch (checkedId) {
                    case R.id.rb_veg:
                        if (rb_veg.isChecked()) {
                            restaurant.setFoodType(1);
                        }
                        break;
                    case R.id.rb_non_veg:
                        if (rb_nonveg.isChecked()) {
                            restaurant.setFoodType(2);
                        }
                        break;
                    case R.id.rb_both:
                        if (rb_both.isChecked()) {
                            restaurant.setFoodType(3);
                        }
                        break;
                }
            }
        });

        // Variable is 1 and commission is 2. setCommisionType reads the same codes, and it treats
        // any unknown value as variable.
        rg_commision_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_varaiable:
                        if (rb_variable.isChecked()) {
                            restaurant.setComissionType(1);
                        }
                        break;
                    case R.id.rb_comission:
                        if (rb_commision.isChecked()) {
                            restaurant.setComissionType(2);
                        }
                        break;

                }
            }
        });


        // After any change both delivery-type buttons are disabled. When setDeliveryType checks
        // one at load time, the user therefore cannot change the delivery type on this screen. If
        // the stored type is neither 1 nor 2, nothing is checked and the buttons stay enabled.
        rg_delivery_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {

                    case R.id.rb_brilanex:
                        if (rb_brilanex.isChecked()) {
                            restaurant.setDeliveryType(EDeliveryType.BRILANEX.getOrdertType());
                        }
                        break;

                    case R.id.rb_self:
                        if (rb_self.isChecked()) {
                            restaurant.setDeliveryType(EDeliveryType.ONLINE.getOrdertType());
                        }
                        break;
                }
                rb_brilanex.setEnabled(false);
                rb_self.setEnabled(false);
            }
        });


        // updateUi makes both enrollment buttons non-clickable, so in practice only
        // setEnrollmentType's setChecked reaches this listener.
        rg_enrollment_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {

                    case R.id.rb_brilanex_homes:
                        if (rb_pytwohomes_enrol.isChecked()) {
                            restaurant.setEnrollmentType(EEnrollmentType.BRILANEX_HOMES.getType());
                        }
                        break;
                    case R.id.rb_online_order:
                        if (rb_online_order.isChecked()) {
                            restaurant.setEnrollmentType(EEnrollmentType.ONLINE_ORDERS.getType());
                        }
                        break;
                }
            }
        });

        // The "all" option stores the literal 3, which matches case 3 in setDeliveryMethod. The
        // other two options store their EOrderDeliveryType codes.
        rg_delivery_method.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {

                    case R.id.rb_all_delivery_type:
                        if (rb_all_delivery_type.isChecked()) {
                            restaurant.setDeliveryMethod(3);
                        }
                        break;
                    case R.id.rb_home_delivery:
                        if (rb_home_delivery.isChecked()) {
                            restaurant.setDeliveryMethod(EOrderDeliveryType.HOMEDELIVERY.getOrdertType());
                        }
                        break;
                    case R.id.rb_pick_up:
                        if (rb_pickup.isChecked()) {
                            restaurant.setDeliveryMethod(EOrderDeliveryType.PICKUP.getOrdertType());
                        }
                        break;
                }
            }
        });

    }

    /**
     * Request code 611 has no case in onActivityResult. The gallery's effect shows up through that
     * method's final step, which reloads the profile image from storage after every result.
     */
    @OnClick(R.id.img_profile)
    void launchRestaurantImagesFragment() {

        Bundle bundle = new Bundle();
        bundle.putString("frag_name",
                AppConstant.FRAGMENT_TAG_NAME.GALLERY_FRAGMENT);
        startActivityForResult(StackActivity.class, bundle, 611);
    }

    /**
     * Each setChecked(false) fires that box's listener, which removes its key from servingTypeMap.
     */
    private void unCheckServingType() {
        cb_dinner.setChecked(false);
        cb_lunch.setChecked(false);
        cb_breakfast.setChecked(false);
    }


    /**
     * Adding Location selected
     */
    @OnClick(R.id.img_add_location)
    public void addDeliveryAddress() {
        if (rbYesAllLocation.isChecked()) {
            isAllLocationChecked = 1;
            setDeliverLocation();
        } else {
            isAllLocationChecked = 2;
            setDeliverLocation();
        }
    }

    /**
     *
     *  Adding taxList
     */

    @OnClick(R.id.iv_add_tax)
    public void addTax(){

        addSelectedTax();
    }


    /**
     * Duplicates are detected with List.contains, that is with Tax.equals. On a duplicate the
     * method does nothing and the chips are not rebuilt.
     */
    private void addSelectedTax() {
        if(!selectedTaxList.contains(selectedTax))
        {

            selectedTaxList.add(selectedTax);
            inflateTaxView();
        }
    }


    /**
     * addLocation delivery location
     */
    public void addLocation() {
        ll_add_address.removeAllViews();
        for (int i = 0; i < addDeliveryAddressList.size(); i++) {
            // Because the root is null, the inflated row gets default layout parameters when it is
            // added to ll_add_address.
            View view = LayoutInflater.from(mActivity).inflate(R.layout.textview, null);
            TextView tv_address = (TextView) view.findViewById(R.id.tv_address);
            ImageView iv_cross = (ImageView) view.findViewById(R.id.iv_cross);
            tv_address.setText(mActivity.localityAddress(addDeliveryAddressList.get(i)));
            iv_cross.setTag("" + i);
            ll_add_address.addView(view);

            iv_cross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int pos = Integer.parseInt(v.getTag().toString());
                    Log.d(TAG, "onClick: " + pos);
                    addDeliveryAddressList.remove(pos);
                    addLocation();


                }
            });

        }

    }

    /**
     * This only acts while the picker view is shown on screen. The label is Utils.getDate(hour), a
     * colon, Utils.getDate(minute) and a trailing space, and setRequestData trims the space off.
     * The AM_PM value is computed but not shown.
     */
    @OnClick(R.id.cv_timing_from)
    public void showTimingPicker() {
        DialogManager.showTimePicker(mActivity, new TimePickerDialog.OnTimeSetListener() {
            public String AM_PM;

            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                if (view.isShown()) {

                    if (hourOfDay < 12) {
                        AM_PM = "AM";
                    } else {
                        AM_PM = "PM";
                    }
                    timeFromInMillis = getTimeInMilisec(hourOfDay, minute);
                    tv_timings_from.setText(Utils.getDate(hourOfDay) + ":" + Utils.getDate(minute) + " ");

                }
            }
        });
    }

    /**
     * Calendar.set with five arguments fixes year 1, month index 2 and day 5, so the two picked
     * times differ only by hour and minute and can be compared. Seconds and milliseconds keep the
     * current clock's values, so two picks of the same time can differ by a few seconds.
     */
    private long getTimeInMilisec(int hourOfDay, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(1, 2, 5, hourOfDay, minute);
        return calendar.getTimeInMillis();
    }

    @OnClick(R.id.cv_timing_fromto)
    public void showTimingToPicker() {
        DialogManager.showTimePicker(mActivity, new TimePickerDialog.OnTimeSetListener() {
            public String AM_PM;

            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                if (view.isShown()) {

                    if (hourOfDay < 12) {
                        AM_PM = "AM";
                    } else {
                        AM_PM = "PM";
                    }
                    timeToInMillis = getTimeInMilisec(hourOfDay, minute);
                    tv_timings_to.setText(Utils.getDate(hourOfDay) + ":" + Utils.getDate(minute) + " ");

                }
            }
        });
    }

    /**
     * The restaurant id comes from the stored profile. On success the form is filled and the
     * locality request follows it; nothing else waits on this call.
     */
    private void getProfileData() {

        GetProfileRequest request = new GetProfileRequest();
        GetProfileRequest.ProfileRequest profileRequest = request.new ProfileRequest();
        profileRequest.setRestaurantId(Restaurant.getRestaurant(mActivity).getRestaurantId());
        request.setGetProfile(profileRequest);
        IRetroServices retroServices = RetroGenerator.getService();
        Call<BaseResponse<Restaurant>> call = retroServices.getProfile(request);
        call.enqueue(new RetroResponseListner<Restaurant>(mActivity) {
            @Override
            public void onSucess(Restaurant tResponse) {
                // The response is stored and becomes the field, so the form, the listeners and
                // setRequestData all work on the loaded profile.
                Restaurant.setRestaurant(mActivity, tResponse);
                restaurant = Restaurant.getRestaurant(mActivity);
                updateUi(tResponse);

                // This assumes the loaded profile has an address whose city id is a decimal
                // integer string, because Integer.parseInt throws otherwise.
                fetchLocalities(Integer.parseInt(restaurant.getAddress().getCityId()));
            }

            @Override
            public void onFailure(Call<BaseResponse<Restaurant>> call, Throwable t) {
                // Only the base listener handles the failure, so the form stays unfilled and no
                // locality request is made.
                super.onFailure(call, t);

            }
        });
    }

    /**
     * The parameter hides the field of the same name. The helpers called below read the field,
     * which getProfileData has just set from the stored copy of this same response.
     */
    public void updateUi(Restaurant restaurant) {
        // setClickable(false) blocks taps on these buttons, but setChecked from the helpers below
        // still works.
        rb_variable.setClickable(false);
        rb_commision.setClickable(false);
        rb_pytwohomes_enrol.setClickable(false);
        rb_online_order.setClickable(false);

        if (!TextUtils.isEmpty(restaurant.getProfileImage())) {
            setProfileImage(restaurant.getProfileImage());
        }
        if (!TextUtils.isEmpty(restaurant.getRestaurantName()))
            et_restaurant_name.setText(restaurant.getRestaurantName());
        if (!TextUtils.isEmpty(restaurant.getEmail()))
            et_email_id.setText(restaurant.getEmail());
        if (!TextUtils.isEmpty(restaurant.getMobile()))
            et_phone_no.setText(restaurant.getMobile());
        if (!TextUtils.isEmpty(restaurant.getMinimumOrder())) {
            // The stored amount is prefixed with the rupee symbol so that the minimum-order
            // watcher accepts the text.
            edt_min_order.setText(getString(R.string.rupee_symbol) + restaurant.getMinimumOrder());
        }
        if (!TextUtils.isEmpty(restaurant.getComissionPercentage())) {
            et_commision_per.setText(restaurant.getComissionPercentage());
        }
        // The commission-percentage card is shown only for the two known enrollment types. The
        // field stays read-only in every case.
        if (restaurant.getEnrollmentType() == EEnrollmentType.BRILANEX_HOMES.getType() || restaurant.getEnrollmentType() == EEnrollmentType.ONLINE_ORDERS.getType()) {
            cv_commision_per.setVisibility(View.VISIBLE);

        } else cv_commision_per.setVisibility(View.GONE);
        et_commision_per.setEnabled(false);
        if (restaurant.getAddress() != null) {
            txtAddress.setText(mActivity.userAddress(restaurant.getAddress()));
        }
        if (!TextUtils.isEmpty(restaurant.getTimingsFrom()))
            tv_timings_from.setText(restaurant.getTimingsFrom());
        if (!TextUtils.isEmpty(restaurant.getTimingsTo()))
            tv_timings_to.setText(restaurant.getTimingsTo());

        if (!TextUtils.isEmpty(restaurant.getWeeklyOff())) {

            // The comparison ignores case because setRequestData saves the weekday in lower case.
            // If nothing matches, the spinner stays at its first item.
            for (int i = 0; i < weeklyoffadapter.getCount(); i++) {
                if (sp_weeklyOff.getItemAtPosition(i).toString()
                        .equalsIgnoreCase(restaurant.getWeeklyOff())) {

                        Log.d("tester", restaurant.getWeeklyOff());

                        sp_weeklyOff.setSelection(i);


                    break;
                }
            }
        }

        if (!TextUtils.isEmpty(restaurant.getDeliveryTime())) {

            // Only the part before the first colon is matched against the spinner. For example,
            // "45:00" and "45" both select position 45. If nothing matches, the spinner stays on
            // "Minutes" and validateFields blocks saving until a value is picked.
            String[] split = restaurant.getDeliveryTime().split(":");

            for (int i = 0; i < hoursAdapter.getCount(); i++) {


                if (sp_hours.getItemAtPosition(i).toString()
                        .equalsIgnoreCase(split[0])) {

                    sp_hours.setSelection(i);

                    break;
                }
            }

        }


        setEnrollmentType(restaurant.getEnrollmentType());
        setDeliveryType(restaurant.getDeliveryType());
        setServingType(restaurant.getServingType());
        setFoodType(restaurant.getFoodType());
        setCommisionType(restaurant.getComissionType());
        setDeliveryMethod(restaurant.getDeliveryMethod());
        // The selected taxes are taken from the profile and shown as chips before the tax spinner
        // is filled.
        this.selectedTaxList=restaurant.getRestaurantTax();
        inflateTaxView();

        // The tax spinner lists the taxes that come with the profile. fetchTaxList replaces them
        // when the city changes.
        setTaxAdapter(restaurant.getRestaurantStateTax());
        // isAllLocationChecked is set before setChecked, and the locations are added only later
        // (setDeliverableLocation). At this point the listener therefore finds an empty list and
        // shows no clear dialog. A stored 0 means "not all locations", and any other value means
        // "all".
        if (restaurant.getIsDeliveryAllLocation() == 0) {
            isAllLocationChecked = 2;
            rbNoAllLocation.setChecked(true);

        } else {
            isAllLocationChecked = 1;
            rbYesAllLocation.setChecked(true);
            // Under "all locations", any saved locations are a blacklist, so "yes blacklist" is
            // checked exactly when the profile has some.
            if (restaurant.getDeliverLocations() == null || restaurant.getDeliverLocations().size() == 0) {

                rb_no_blacklist.setChecked(true);

            } else {
                rb_yes_blcklist.setChecked(true);

            }

        }
        if (restaurant.getTaxApplicable() == 1) {
            rb_tax_yes.setChecked(true);

        } else {
            rb_tax_no.setChecked(true);
        }


        // If the speciality list is null, no chips are drawn and validateFields' null check lets
        // saving pass.
        this.selectedCuisinList = restaurant.getSpeciality();
        setSpeciality(selectedCuisinList);
        setDeliverableLocation(restaurant.getDeliverLocations());

        restaurentName.setText(restaurant.getRestaurantName());
        restAddress.setText(mActivity.userAddress(restaurant.getAddress()));


    }

    /**
     * The same URL drives two images: a rounded one in iv_add and a blurred banner in img_Profile,
     * each with its own placeholder.
     */
    private void setProfileImage(String url) {

        PictureManager bmpManager = PictureManager.getinstance();
        bmpManager.setRoundImageUrl(mActivity, iv_add,
                url, R.drawable.defult_plaseholder, R.drawable.defult_plaseholder);
        bmpManager.setBlurImageUrl(mActivity, img_Profile,
                url, R.drawable.account_manager_baner_placeholder);

    }

    /**
     * The locations are appended to whatever the list already holds, and the rows are rebuilt
     * after each item, so n locations cause n full rebuilds.
     */
    private void setDeliverableLocation(List<DeliveryAddress> deliverLocations) {
        if (deliverLocations != null && deliverLocations.size() > 0) {

            for (DeliveryAddress address : deliverLocations) {
                addDeliveryAddressList.add(address);
                addLocation();
            }
        }
    }

    /**
     * The argument is only checked for null; the chips are drawn from selectedCuisinList, so
     * callers must assign that field first.
     */
    private void setSpeciality(List<Cuisine> speciality) {
        if (speciality != null) {
            addChipView();
        }
    }

    private void setSelectedTax(List<Tax> taxList) {
        if (taxList != null) {

            inflateTaxView();


        }
    }

    /**
     * Any value other than 1 or 2 checks "variable", and through the listener that writes 1 into
     * `restaurant`. For example, a stored 0 is saved back as 1.
     */
    private void setCommisionType(int comissiontype) {
        switch (comissiontype) {
            case 1:

                rb_variable.setChecked(true);
                break;
            case 2:
                rb_commision.setChecked(true);
                break;
            default:
                rb_variable.setChecked(true);
                break;
        }
        if (restaurant.getEnrollmentType() == EEnrollmentType.BRILANEX_HOMES.getType() || restaurant.getEnrollmentType() == EEnrollmentType.ONLINE_ORDERS.getType())
            cv_commision_type.setVisibility(View.VISIBLE);
        else
            cv_commision_type.setVisibility(View.GONE);

    }

    /**
     * Values outside 1 to 3 leave the group unchanged, and the food type stays as loaded.
     */
    private void setFoodType(int foodType) {
        switch (foodType) {
            case 1:
                rb_veg.setChecked(true);
                break;
            case 2:
                rb_nonveg.setChecked(true);
                break;
            case 3:
                rb_both.setChecked(true);
                break;

        }
    }

    /**
     * Labels are matched case-insensitively, and the checkbox listeners fill servingTypeMap as
     * boxes get checked. The order of entries matters: ["all", "lunch"] first checks "all", then
     * checking lunch unchecks "all", so the map ends as {lunch}. A null or empty list falls back
     * to "all".
     */
    private void setServingType(ArrayList<String> servingType) {
        if (servingType != null && servingType.size() > 0) {
            for (String servingtype : servingType
                    ) {


                if (servingtype.equalsIgnoreCase(cb_all.getText().toString())) {
                    cb_all.setChecked(true);

                }
                if (servingtype.equalsIgnoreCase(cb_breakfast.getText().toString())) {
                    cb_breakfast.setChecked(true);
                }

                if (servingtype.equalsIgnoreCase(cb_lunch.getText().toString())) {
                    cb_lunch.setChecked(true);
                }
                if (servingtype.equalsIgnoreCase(cb_dinner.getText().toString())) {
                    cb_dinner.setChecked(true);
                }

            }
        } else {
            cb_all.setChecked(true);

        }
    }

    /**
     * Values other than 1 or 2 check neither button. The card is shown only for the two known
     * enrollment types.
     */
    private void setDeliveryType(int deliveryType) {
        switch (deliveryType) {
            case 1:
                rb_self.setChecked(true);
                break;
            case 2:
                rb_brilanex.setChecked(true);
                break;
        }

        if (restaurant.getEnrollmentType() == EEnrollmentType.BRILANEX_HOMES.getType() || restaurant.getEnrollmentType() == EEnrollmentType.ONLINE_ORDERS.getType()) {
            cv_deliverytype.setVisibility(View.VISIBLE);
        } else cv_deliverytype.setVisibility(View.GONE);


    }

    /**
     * Any value other than 1 or 2 selects "all". When the enrollment type is neither known type,
     * the pickup and "all" buttons are hidden, leaving only home delivery visible.
     */
    private void setDeliveryMethod(int deliveryMethod) {
        switch (deliveryMethod) {
            case 1:
                rb_home_delivery.setChecked(true);
                break;
            case 2:
                rb_pickup.setChecked(true);
                break;
            case 3:
                rb_all_delivery_type.setChecked(true);
                break;
            default:
                rb_all_delivery_type.setChecked(true);
                break;
        }
        if (restaurant.getEnrollmentType() == EEnrollmentType.BRILANEX_HOMES.getType() || restaurant.getEnrollmentType() == EEnrollmentType.ONLINE_ORDERS.getType()) {
            rb_pickup.setVisibility(View.VISIBLE);
            rb_all_delivery_type.setVisibility(View.VISIBLE);
        } else {
            rb_pickup.setVisibility(View.GONE);
            rb_all_delivery_type.setVisibility(View.GONE);
        }
    }

    /**
     * The card is made visible first and then hidden again for any value other than 1 or 2, so
     * unknown enrollment types show no enrollment choice.
     */
    private void setEnrollmentType(int enrollmentType) {
        cv_enrollment.setVisibility(View.VISIBLE);
        switch (enrollmentType) {
            case 1:
                rb_pytwohomes_enrol.setChecked(true);
                break;
            case 2:
                rb_online_order.setChecked(true);
                break;
            default:
                cv_enrollment.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Lays out the cuisine chips in wrapped rows. Each chip is measured with no size limit and
     * added to the current row until the running width exceeds the container width minus 30 px;
     * the chip that overflows starts a new row. For example, with a width of 600, chips of 200,
     * 200 and 250 give running totals 200, 400 and 650; 650 is over 570, so the 250 chip opens row
     * two. Before layout getWidth() is 0, so every chip exceeds -30 and gets its own row, and the
     * first row stays empty.
     */
    private void addChipView() {
        linChip.removeAllViews();
        LinearLayout lin = getNewRowForChip();
        linChip.addView(lin);
        int requiredWidth = linChip.getWidth();
        Log.v("requiredWidth", "" + requiredWidth);
        int cWidth = 0;
        for (int i = 0; i < selectedCuisinList.size(); i++) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.item_speciality, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(5, 5, 5, 5);
            view.setLayoutParams(layoutParams);
            TextView tv = (TextView) view.findViewById(R.id.txt_item);
            tv.setText(selectedCuisinList.get(i).toString());
            ImageView imageView = (ImageView) view.findViewById(R.id.img_remove);
            // The index is stored as an Integer, and onClick calls intValue() so that
            // List.remove(int) removes by position rather than searching for an equal object.
            imageView.setTag(i);
            tv.setLayoutParams(layoutParams);
            tv.setText(selectedCuisinList.get(i).toString());
            tv.setPadding(8, 8, 8, 8);
            tv.setTextSize(10f);
            tv.measure(0, 0);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Integer tag = (Integer) v.getTag();
                    selectedCuisinList.remove(tag.intValue());
                    addChipView();
                }
            });
            view.measure(0, 0);
            cWidth = cWidth + (view.getMeasuredWidth());
            Log.v("CWIDTH" + i, cWidth + "");
            //Check if the TextView can be put to the current row or not
            if (cWidth > (requiredWidth - (30))) {
                // start a new row
                Log.v("NEXT", cWidth + "");
                Log.v("II", i + "");
                lin = getNewRowForChip();
                linChip.addView(lin);
                cWidth = view.getMeasuredWidth();
            }
            lin.addView(view);
        }
    }

    /**
     * This uses the same row-wrapping as addChipView, but for selectedTaxList in ll_selected_tax.
     * The available width is still read from linChip.
     */
    private void inflateTaxView() {
        ll_selected_tax.removeAllViews();
        LinearLayout lin = getNewRowForChip();
        ll_selected_tax.addView(lin);
        int requiredWidth = linChip.getWidth();
        Log.v("requiredWidth", "" + requiredWidth);
        int cWidth = 0;
        for (int i = 0; i < selectedTaxList.size(); i++) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.item_speciality, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(5, 5, 5, 5);
            view.setLayoutParams(layoutParams);
            TextView tv = (TextView) view.findViewById(R.id.txt_item);
            tv.setText(selectedTaxList.get(i).toString());
            ImageView imageView = (ImageView) view.findViewById(R.id.img_remove);
            imageView.setTag(i);
            tv.setLayoutParams(layoutParams);
            tv.setText(selectedTaxList.get(i).toString());
            tv.setPadding(8, 8, 8, 8);
            tv.setTextSize(10f);
            tv.measure(0, 0);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // intValue() picks remove-by-index. The chips are then rebuilt, so every
                    // remaining tag matches its new position.
                    Integer tag = (Integer) v.getTag();
                    selectedTaxList.remove(tag.intValue());
                    inflateTaxView();
                }
            });
            view.measure(0, 0);
            cWidth = cWidth + (view.getMeasuredWidth());
            Log.v("CWIDTH" + i, cWidth + "");
            //Check if the TextView can be put to the current row or not
            if (cWidth > (requiredWidth - (30))) {
                // start a new row
                Log.v("NEXT", cWidth + "");
                Log.v("II", i + "");
                lin = getNewRowForChip();
                ll_selected_tax.addView(lin);
                cWidth = view.getMeasuredWidth();
            }
            lin.addView(view);
        }
    }


    /**
     * Each row is a white horizontal LinearLayout that fills the parent's width and wraps its
     * height.
     */
    private LinearLayout getNewRowForChip() {
        LinearLayout lin = new LinearLayout(mActivity);
        lin.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lin.setBackgroundColor(Color.WHITE);
        lin.setPadding(2, 2, 2, 2);
        lin.setLayoutParams(layoutParams);
        return lin;
    }

    /**
     * The address screen gets tempAddress if one was picked in this session, otherwise the saved
     * address. Its result returns under request code 612.
     */
    @OnClick(R.id.llayout_address)
    public void openAddressView() {
        Bundle bundle = new Bundle();
        bundle.putString("frag_name",
                AppConstant.FRAGMENT_TAG_NAME.ADDRESS_FRAGMENT);
        bundle.putSerializable("address_mode", EAddress.PROFILE);

        if (tempAddress != null)
            bundle.putSerializable("tempAddress", tempAddress);
        else
            bundle.putSerializable("tempAddress", restaurant.getAddress());

        startActivityForResult(StackActivity.class, bundle, 612);
    }

    /**
     * Results other than RESULT_OK skip the switch but still reach the profile-image refresh at
     * the end, which also covers the gallery's 611.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 2001:
                    // On RESULT_OK this assumes the cuisine screen put a serializable list under
                    // "cuisine_list".
                    this.selectedCuisinList = (List<Cuisine>) data.getExtras().getSerializable("cuisine_list");
                    setSpeciality(selectedCuisinList);
                    break;
                case 612:

                    Bundle extras = data.getExtras();

                    address = (Address) extras.getSerializable("address");
                    localityList = extras.getParcelableArrayList("locality_list");

                    // The new city is compared with the saved profile's city, not with the last
                    // pick. On a change, the locations are cleared because they belong to the old
                    // city's localities.
                    if (!restaurant.getAddress().getCityId().equalsIgnoreCase(address.getCityId())) {
                        addDeliveryAddressList.clear();
                        isLoaded = 0;
                        addLocation();


                    }
                    if (localityList != null)
                        setLocalityAdapter(localityList);
                    tempAddress = address;
                    txtAddress.setText(mActivity.userAddress(address));

                    // The tax list is refetched only when the city changes, and fetchTaxList also
                    // clears the selected taxes.
                    if (!restaurant.getAddress().getCityId().equalsIgnoreCase(address.getCityId())) {

                        fetchTaxList(address.getCityId());
                    }

                    break;
            }
        }

        if (!TextUtils.isEmpty(Restaurant.getRestaurant(mActivity).getProfileImage())) {
            setProfileImage("" + Restaurant.getRestaurant(mActivity).getProfileImage());
        } else {
            setProfileImage("");
        }

    }

    /**
     * This only delegates to addAddress.
     */
    public void setDeliverLocation() {


        addAddress();


    }


    /**
     * Nothing is sent unless validateFields passes and the user confirms. The request itself is
     * built in setRequestData.
     */
    public void updateProfileApi() {
        if (validateFields()) {
            DialogManager.showCustomDialog(mActivity,
                    getResources().getString(R.string.confirm_update_profile),
                    getResources().getString(R.string.ok),
                    getResources().getString(R.string.cancel),
                    new ICustomDialogCallBack() {
                        @Override
                        public void onOkClicked(Dialog dialog) {
                            dialog.dismiss();
                            setRequestData();
                        }

                        @Override
                        public void onCancelClicked(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
        }
    }

    /**
     * Copies the editable fields into `restaurant` and sends the whole object. The address is
     * replaced only if one was picked, and the weekly-off value only if a non-first weekday is
     * chosen, so otherwise the loaded values are sent.
     */
    private void setRequestData() {
        mActivity.hideSoftKeyboard();
        restaurant.setRestaurantName(et_restaurant_name.getText().toString());
        if (address != null) {
            restaurant.setAddress(address);
        }
        restaurant.setEmail(et_email_id.getText().toString());
        restaurant.setMobile(et_phone_no.getText().toString());
        // The serving types are taken from the HashMap's values, so their order in the request is
        // not defined.
        ArrayList<String> servingTypeList = new ArrayList<>(servingTypeMap.values());
        restaurant.setServingType(servingTypeList);
        restaurant.setSpeciality(selectedCuisinList);
        // The first character (the prefix) is dropped. For example, the prefix followed by "250"
        // saves as "250".
        restaurant.setMinimumOrder(edt_min_order.getText().toString().substring(1,edt_min_order.getText().length()));
        restaurant.setComissionPercentage(et_commision_per.getText().toString());
        restaurant.setDeliverLocations(addDeliveryAddressList);
        restaurant.setTimingsFrom(tv_timings_from.getText().toString().trim());
        if(sp_weeklyOff.getSelectedItemPosition()!=0){
        restaurant.setWeeklyOff(sp_weeklyOff.getSelectedItem().toString().toLowerCase());}
        restaurant.setTimingsTo(tv_timings_to.getText().toString().trim());
        // This saves the spinner text, such as "45", which updateUi reads back unchanged because
        // splitting on ':' leaves it whole.
        restaurant.setDeliveryTime(sp_hours.getSelectedItem().toString().trim());
        restaurant.setRestaurantTax(selectedTaxList);


        UpdateProfileRequest request = new UpdateProfileRequest();
        request.setUpdateProfile(restaurant);

        mActivity.showProgressDialog();
        IRetroServices profileService = RetroGenerator.getService();
        Call<BaseResponse<Restaurant>> call = profileService.updateProfile(request);
        call.enqueue(new RetroResponseListner<Restaurant>(mActivity) {
            @Override
            public void onSucess(Restaurant tResponse) {
                mActivity.hideProgressDialog();
                DialogManager.showCustomDialog(mActivity,
                        "Profile successfully edited");
                // If the response body is null, the edited local object stays in use and storage
                // is not updated.
                if (tResponse != null) {
                    Restaurant.setRestaurant(mActivity, tResponse);
                    restaurant = Restaurant.getRestaurant(mActivity);
                }

            }

            @Override
            public void onFailure(Call<BaseResponse<Restaurant>> call, Throwable t) {
                super.onFailure(call, t);
                mActivity.hideProgressDialog();
                DialogManager.showCustomDialog(mActivity,
                        getString(R.string.error_msg));

            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                mActivity.hideProgressDialog();
            }
        });
    }

    /**
     * Only the first failing check shows a message, so the user sees one problem per save. Two
     * branches (blacklist off with locations, tax off with taxes) clear a list and return false
     * without a dialog, so the next save goes through.
     */
    private boolean validateFields() {
        boolean verify = false;
        if (Utils.isEmptyString(et_restaurant_name.getText().toString())) {
            DialogManager.showCustomDialog(mActivity,
                    mActivity.getResources().getString(R.string.enter_restaurant_name));
        }

        else if (Utils.isEmptyString(txtAddress.getText().toString())) {
            DialogManager.showCustomDialog(mActivity, mActivity.getResources().getString(R.string.enter_valid_address));

        } else if (!Validator.isValidEmail(et_email_id.getText().toString())) {
            DialogManager.showCustomDialog(mActivity, mActivity.getResources().getString(R.string.enter_email_id));
        } else if (Utils.isEmptyString(et_phone_no.getText().toString())) {
            DialogManager.showCustomDialog(mActivity, mActivity.getResources().getString(R.string.enter_phone_no));
        }
        else if (selectedCuisinList!=null&&selectedCuisinList.size()==0)
        {
            DialogManager.showCustomDialog(mActivity, mActivity.getResources().getString(R.string.enter_speciality));

        }
        else if (sp_hours.getSelectedItemPosition()<1) {
            DialogManager.showCustomDialog(mActivity, mActivity.getResources().getString(R.string.enter_delivery_hours));
        }
        else if (Utils.isEmptyString(tv_timings_from.getText().toString())) {
            DialogManager.showCustomDialog(mActivity, mActivity.getResources().getString(R.string.enter_timings_from));
        } else if (Utils.isEmptyString(tv_timings_to.getText().toString())) {
            DialogManager.showCustomDialog(mActivity, mActivity.getResources().getString(R.string.enter_timings_to));

        } else if (timeFromInMillis != 0 && timeToInMillis != 0 && timeToInMillis < timeFromInMillis) {
            DialogManager.showCustomDialog(mActivity, mActivity.getResources().getString(R.string.invalid_time));
        } else if (Utils.isEmptyString(edt_min_order.getText().toString().substring(1,edt_min_order.getText().length()))) {
            DialogManager.showCustomDialog(mActivity, mActivity.getResources().getString(R.string.enter_minimum_order));
        } else if (rbYesAllLocation.isChecked() && rb_yes_blcklist.isChecked()
                && addDeliveryAddressList.size() == 0) {
            DialogManager.showCustomDialog(mActivity,
                    mActivity.getResources().getString(R.string.enter_delivery_location));
        } else if (rbNoAllLocation.isChecked() && addDeliveryAddressList.size() == 0) {
            DialogManager.showCustomDialog(mActivity,
                    mActivity.getResources().getString(R.string.enter_delivery_location));
        } else if (!rbNoAllLocation.isChecked() && rb_no_blacklist.isChecked()
                && addDeliveryAddressList.size() != 0) {
            addDeliveryAddressList.clear();
            addLocation();

        } else if (rb_tax_yes.isChecked() && selectedTaxList.size() == 0) {
            DialogManager.showCustomDialog(mActivity,
                    mActivity.getResources().getString(R.string.please_select_tax));

        } else if (rb_tax_no.isChecked() && selectedTaxList.size() > 0) {
            selectedTaxList.clear();

        } else {
            verify = true;
        }

        return verify;
    }


    /**
     * This does nothing until a locality has been selected. A missing locality, latitude or
     * longitude each show the same invalid-location message.
     */
    public void addAddress() {
        if (deliveryAddress != null) {

            if (TextUtils.isEmpty(deliveryAddress.getLocality())) {
                DialogManager.showCustomDialog(mActivity, getString(R.string.invalid_location));

            } else if (TextUtils.isEmpty(deliveryAddress.getLattitude())) {
                DialogManager.showCustomDialog(mActivity, getString(R.string.invalid_location));
            } else if (TextUtils.isEmpty(deliveryAddress.getLongitude())) {
                DialogManager.showCustomDialog(mActivity, getString(R.string.invalid_location));
            } else {
                addDeliveryAddressList.add(deliveryAddress);
                addLocation();
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: ");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause: ");
    }

    /**
     * The cast to Serializable works for the ArrayList this class creates; a list taken from the
     * profile must also be Serializable for the bundle.
     */
    @OnClick({R.id.tv_speciality, R.id.tv_edit})
    public void openSelectCuisine() {
        Bundle bundle = new Bundle();
        bundle.putString("frag_name",
                AppConstant.FRAGMENT_TAG_NAME.SELECT_CUISINE_FRAGMENT);
        bundle.putSerializable("cuisine_list", (Serializable) selectedCuisinList);
        startActivityForResult(StackActivity.class, bundle, 2001);
    }


    private int isLoaded = 0;

    /**
     * Only success is handled here. An empty or null locality list leaves the spinner's current
     * adapter in place.
     */
    private void fetchLocalities(int cityId) {

        LocalityRequest request = new LocalityRequest();
        LocationDataRequest locationData = new LocationDataRequest();
        locationData.setCityId(cityId);
        request.setLocationData(locationData);
        IRetroServices retroServices = RetroGenerator.getService();
        Call<BaseResponse<LocalityResponse>> call = retroServices.getLocalitites(request);

        call.enqueue(new RetroResponseListner<LocalityResponse>(mActivity) {
            @Override
            public void onSucess(LocalityResponse tResponse) {
                localityList = tResponse.getLocalities();
                if (localityList != null && localityList.size() > 0) {
                    setLocalityAdapter(localityList);

                }
            }
        });

    }

    /**
     * A null or empty reply sets an empty adapter, so the old city's taxes are no longer offered.
     * In both cases the selected taxes are cleared and their chips rebuilt.
     */
    private void fetchTaxList(String cityId) {

        GetStateTaxRequest request = new GetStateTaxRequest();
        GetStateTaxRequest.TaxRequest taxRequest = request.new TaxRequest();
        taxRequest.setCityId(cityId);
        request.setStateTax(taxRequest);
        IRetroServices retroServices = RetroGenerator.getService();
        Call<BaseResponse<StateTaxResponse>> call = retroServices.getStateTaxList(request);

        call.enqueue(new RetroResponseListner<StateTaxResponse>(mActivity) {
            @Override
            public void onSucess(StateTaxResponse tResponse) {

                List<Tax> listTax = tResponse.getRestaurantStateTax();
                if (listTax != null && listTax.size() > 0) {

                    setTaxAdapter(listTax);

                } else {
                    setTaxAdapter(new ArrayList<Tax>());
                }
              selectedTaxList.clear();
                        inflateTaxView();
            }
        });
    }

    private void setLocalityAdapter(List<Locality> localityList) {


        // The spinner shows each Locality's toString(). Setting a new adapter resets the
        // selection, which normally fires onItemSelected and rebuilds deliveryAddress.
        ArrayAdapter<Locality> localityArrayAdapter = new ArrayAdapter<>(mActivity, R.layout.common_textview, localityList);
        spinnerLocality.setAdapter(localityArrayAdapter);

    }

    private void setTaxAdapter(List<Tax> taxList) {

        // A null list leaves the previous tax adapter in place.
        if(taxList!=null) {
            ArrayAdapter<Tax> taxArrayAdapter = new ArrayAdapter<>(mActivity, R.layout.common_textview, taxList);
            sp_tax.setAdapter(taxArrayAdapter);

        }

    }
}
