/*
 * Lets the user pick cuisines from a list fetched from the server and returns the picks to the
 * calling activity. onViewCreated sets a header with two listeners, reads the incoming selection,
 * wires the search box and then fetches cuisines. On success the adapter is built with the same
 * selectedCuisines list, so the clear listener empties the list that was handed to the adapter.
 * The other listener returns the adapter's selected list as the "cuisine_list" extra with
 * RESULT_OK and finishes the activity.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;

import com.brilanex.merchant.R;
import com.brilanex.merchant.activity.StackActivity;
import com.brilanex.merchant.listners.IHeaderRightButtonClickListener;
import com.brilanex.merchant.models.Cuisine;
import com.brilanex.merchant.models.response.BaseResponse;
import com.brilanex.merchant.models.response.CuisineListResponse;
import com.brilanex.merchant.retro_controller.RetroGenerator;
import com.brilanex.merchant.retro_controller.RetroResponseListner;
import com.brilanex.merchant.views.adapters.CuisinesFilterAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class CuisineListFragment extends BaseFragment {

    private static final String TAG = CuisineListFragment.class.getName();
    @Bind(R.id.rv_cuisines)ListView rv_cuisines;
    @Bind(R.id.edt_search)EditText et_search;
    @Bind(R.id.iv_cancel)ImageView iv_cancel;
    /**
     * Null until the cuisine request succeeds with a non-empty list, which is why each listener
     * checks it first.
     */
    private CuisinesFilterAdapter adapter;
    /**
     * Read from the "cuisine_list" argument; an empty list when the caller passes none.
     */
    private List<Cuisine> selectedCuisines;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
       return inflater.inflate(R.layout.activity_cuisine, container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((StackActivity) mActivity).updateHeader(getString(R.string.select_cuisine), false,false,false, true, true, new IHeaderRightButtonClickListener() {
            @Override
            public void onRightButtonClickListener() {
                //Clears the current selection.
                selectedCuisines.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNotificationClickListener() {
            }

            @Override
            public void onSearchClickListener() {
            }
        }, new IHeaderRightButtonClickListener() {
            @Override
            public void onRightButtonClickListener() {
               // If the adapter was never built, an intent without the extra is still returned
               // with RESULT_OK.
               Intent intent = new Intent();
                if(adapter!=null){
                    intent.putExtra("cuisine_list", (Serializable) adapter.getCuisineSelectedList());
                }
                mActivity.setResult(Activity.RESULT_OK,intent);
                mActivity.finish();

            }

            @Override
            public void onNotificationClickListener() {

            }

            @Override
            public void onSearchClickListener() {
            }
        });

        // getDataFromBundle has to run before getCuisineList so the adapter receives a non-null
        // selection list. The clear listener relies on the same list.
        getDataFromBundle();
        initListeners();
        getCuisineList();

    }

    private void getDataFromBundle()
    {
        // Expects the fragment to have been given arguments. The stored value is cast to
        // List<Cuisine> without a check.
        selectedCuisines = (List<Cuisine>) getArguments().getSerializable("cuisine_list");
        if (selectedCuisines == null) {
            selectedCuisines = new ArrayList<>();
        }

    }

    private void initListeners() {
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start , int before , int count) {
                if (adapter != null) {
                    adapter.getFilter().filter(s);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires onTextChanged, which filters again with an empty query.
                et_search.setText("");
            }
        }) ;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    private void getCuisineList(){
        mActivity.showProgressDialog();
        Call<BaseResponse<CuisineListResponse>> call = RetroGenerator.getService().getCuisines();
        call.enqueue(new RetroResponseListner<CuisineListResponse>(mActivity) {
            @Override
            public void onSucess(CuisineListResponse tResponse) {
                mActivity.hideProgressDialog();
                // A missing or empty cuisine list leaves no adapter. The list then stays blank,
                // and the done action returns no extra.
                if (tResponse != null && tResponse.getCuisineList()!=null && tResponse.getCuisineList().size()!=0) {
                   adapter = new CuisinesFilterAdapter(mActivity,0,tResponse.getCuisineList(),selectedCuisines);
                    rv_cuisines.setAdapter(adapter);
             }
            }

            @Override
            public void onFailure(Call<BaseResponse<CuisineListResponse>> call, Throwable t) {
                // The dialog is hidden here as well, since onSucess is not reached when the call
                // fails.
                super.onFailure(call, t);
                mActivity.hideProgressDialog();
            }
        });
    }
}
