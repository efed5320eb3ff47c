/*
 * Builds the drawer menu as a fixed list of five icon-and-label entries, shown in a linear
 * recycler view with dividers. populateMenu runs from onActivityCreated. It sets up the layout and
 * the dividers, attaches a MenuAdapter over the list, and registers a touch listener that passes
 * the tapped position to the host DrawerActivity.
 */
package com.brilanex.merchant.fragments;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.brilanex.merchant.R;
import com.brilanex.merchant.activity.DrawerActivity;
import com.brilanex.merchant.listners.RecyclerItemClickListner;
import com.brilanex.merchant.models.response.DrawerMenu;
import com.brilanex.merchant.views.adapters.MenuAdapter;
import com.brilanex.merchant.views.recyclerview_decoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MenuFragment extends BaseFragment {
	
	@Bind(R.id.rv_common)
	RecyclerView menuRecyclerView;
	
	private
	@Nullable
	MenuAdapter menuAdapter;
	
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.common_recycler_view, container, false);
	}
	
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		populateMenu();
	}
	
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private void populateMenu() {
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
		menuRecyclerView.setHasFixedSize(true);
		menuRecyclerView.setLayoutManager(mLayoutManager);
		// getDrawable with a theme argument exists from API 21 onward, and older versions use the
		// single-argument form. Both branches load the same divider drawable.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			menuRecyclerView.addItemDecoration(new DividerItemDecoration(getResources().getDrawable(R.drawable.divider_drawable, null)));
		} else {
			menuRecyclerView.addItemDecoration(new DividerItemDecoration(getResources().getDrawable(R.drawable.divider_drawable)));
		}
		// The order of entries matters. The tapped position is passed to the host, not the entry
		// itself, so reordering or inserting items changes which screen each row opens.
		List<DrawerMenu> menuList = new ArrayList<>();
		menuList.add(new DrawerMenu(R.drawable.order,getString(R.string.orders)));
		menuList.add(new DrawerMenu(R.drawable.rating_review,getString(R.string.reviews_ratings)));
		menuList.add(new DrawerMenu(R.drawable.analytics,getString(R.string.analytics)));
		menuList.add(new DrawerMenu(R.drawable.menu_mobile,getString(R.string.call_us)));
		menuList.add(new DrawerMenu(R.drawable.logout,getString(R.string.logout)));
		menuAdapter = new MenuAdapter(menuList);
		menuRecyclerView.setAdapter(menuAdapter);
		// The host activity is cast to DrawerActivity on every tap, so a different host activity
		// would throw a ClassCastException there. The false argument is passed along unchanged.
		menuRecyclerView.addOnItemTouchListener(new RecyclerItemClickListner(mActivity, new RecyclerItemClickListner.OnItemClickListener() {
			@Override
			public void onItemClick(View childView, int position) {
				((DrawerActivity) mActivity).openScreenfromDrawerMenu(position,false);
			}
		}));
	}
	
}
