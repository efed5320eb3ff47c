/*
 * Finds the four views of a drawer menu row by resource id and stores each one, cast to its
 * declared type, in the matching field of a MenuAdapter.VH_Menu holder. unbind clears the same
 * fields again. bind has to run before the holder reads any field. A required id that is missing
 * from the row layout makes findRequiredView fail with a message that names the field.
 */
package com.brilanex.merchant.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilanex.merchant.R;

public class MenuAdapter$VH_Menu$$ViewBinder<T extends MenuAdapter.VH_Menu> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.rl_menu, "field 'rl_menu'");
    target.rl_menu = (RelativeLayout) finder.castView(view, R.id.rl_menu, "field 'rl_menu'");
    view = (View) finder.findRequiredView(source, R.id.img_menu_item, "field 'imgMenu'");
    target.imgMenu = (ImageView) finder.castView(view, R.id.img_menu_item, "field 'imgMenu'");
    view = (View) finder.findRequiredView(source, R.id.txt_main_item, "field 'txt_main_item'");
    target.txt_main_item = (TextView) finder.castView(view, R.id.txt_main_item, "field 'txt_main_item'");
    view = (View) finder.findRequiredView(source, R.id.tv_des, "field 'tv_des'");
    target.tv_des = (TextView) finder.castView(view, R.id.tv_des, "field 'tv_des'");
  }

  @Override
  public void unbind(T target) {
    // Clearing these references lets the row's views be released even while the holder object
    // itself is still referenced.
    target.rl_menu = null;
    target.imgMenu = null;
    target.txt_main_item = null;
    target.tv_des = null;
  }
}
