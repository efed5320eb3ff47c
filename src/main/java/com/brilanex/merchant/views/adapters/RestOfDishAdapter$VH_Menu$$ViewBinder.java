/*
 * Binds a dish row: the views with ids rl_menu, img_menu_item and txt_main_item are found in the
 * row and stored in the fields rl_menu, imgMenu and txt_main_item, and unbind nulls all three. A
 * missing id makes findRequiredView fail with the quoted field name.
 */
package com.brilanex.merchant.views.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilanex.merchant.R;

public class RestOfDishAdapter$VH_Menu$$ViewBinder<T extends RestOfDishAdapter.VH_Menu> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_menu, "field 'rl_menu'");
    target.rl_menu = finder.castView(view, R.id.rl_menu, "field 'rl_menu'");
    view = finder.findRequiredView(source, R.id.img_menu_item, "field 'imgMenu'");
    target.imgMenu = finder.castView(view, R.id.img_menu_item, "field 'imgMenu'");
    view = finder.findRequiredView(source, R.id.txt_main_item, "field 'txt_main_item'");
    target.txt_main_item = finder.castView(view, R.id.txt_main_item, "field 'txt_main_item'");
  }

  @Override public void unbind(T target) {
    target.rl_menu = null;
    target.imgMenu = null;
    target.txt_main_item = null;
  }
}
