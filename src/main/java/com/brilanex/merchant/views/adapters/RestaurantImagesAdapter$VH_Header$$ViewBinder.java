/*
 * Looks up the header holder's five views by id, casts each into its field, and hooks debounced
 * click listeners on the add and cross images that call changeRestaurantImage and
 * removeProfilePic. bind has to run before any field is read, and unbind nulls the same five
 * fields.
 */
package com.brilanex.merchant.views.adapters;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brilanex.merchant.R;

public class RestaurantImagesAdapter$VH_Header$$ViewBinder<T extends RestaurantImagesAdapter.VH_Header> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_profile, "field 'iv_profile'");
    target.iv_profile = finder.castView(view, R.id.img_profile, "field 'iv_profile'");
    // One lookup serves both the field and the click handler, so its description names both, and a
    // missing view fails for both at once.
    view = finder.findRequiredView(source, R.id.iv_add_img, "field 'iv_add' and method 'changeRestaurantImage'");
    target.iv_add = finder.castView(view, R.id.iv_add_img, "field 'iv_add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.changeRestaurantImage();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_cross, "field 'iv_cross' and method 'removeProfilePic'");
    target.iv_cross = finder.castView(view, R.id.iv_cross, "field 'iv_cross'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.removeProfilePic();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_restaurant_name, "field 'restaurentName'");
    target.restaurentName = finder.castView(view, R.id.txt_restaurant_name, "field 'restaurentName'");
    view = finder.findRequiredView(source, R.id.txt_address, "field 'restAddress'");
    target.restAddress = finder.castView(view, R.id.txt_address, "field 'restAddress'");
  }

  /**
   * Only the field references are cleared; the listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.iv_profile = null;
    target.iv_add = null;
    target.iv_cross = null;
    target.restaurentName = null;
    target.restAddress = null;
  }
}
