/*
 * Looks up the slot holder's thumbnail and cross by id, fills both fields and sends debounced
 * cross clicks to removeProfilePic, while unbind nulls the two fields. The thumbnail's own click
 * listener is set in the holder's constructor, not here.
 */
package com.brilanex.merchant.views.adapters;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brilanex.merchant.R;

public class RestaurantImagesAdapter$VH_Item$$ViewBinder<T extends RestaurantImagesAdapter.VH_Item> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_thumbnail, "field 'iv_thumbnail'");
    target.iv_thumbnail = finder.castView(view, R.id.img_thumbnail, "field 'iv_thumbnail'");
    view = finder.findRequiredView(source, R.id.iv_cross, "field 'iv_cross' and method 'removeProfilePic'");
    target.iv_cross = finder.castView(view, R.id.iv_cross, "field 'iv_cross'");
    // Debouncing drops repeat taps that come in quick succession, so one tap reaches
    // removeProfilePic once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.removeProfilePic();
      }
    });
  }

  @Override public void unbind(T target) {
    target.iv_thumbnail = null;
    target.iv_cross = null;
  }
}
