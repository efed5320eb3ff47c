/*
 * Attaches an ImageSelectionPopUp to its layout. bind stores the delete view in the popup and
 * routes taps on the delete, camera and gallery views to rempvePhoto, openCamera and
 * selectFromGallery. unbind clears the stored view.
 */
package com.brilanex.merchant.views.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brilanex.merchant.R;

public class ImageSelectionPopUp$$ViewBinder<T extends com.brilanex.merchant.views.dialogs.ImageSelectionPopUp> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the handler; the cast fails if delete_photo is not a
    // TextView.
    view = finder.findRequiredView(source, R.id.delete_photo, "field 'iv_delete' and method 'rempvePhoto'");
    target.iv_delete = finder.<TextView>castView(view, R.id.delete_photo, "field 'iv_delete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.rempvePhoto();
      }
    });
    // The camera and gallery views are only given handlers, never stored, so unbind leaves them
    // alone.
    view = finder.findRequiredView(source, R.id.camera, "method 'openCamera'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openCamera();
      }
    });
    view = finder.findRequiredView(source, R.id.gallery, "method 'selectFromGallery'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectFromGallery();
      }
    });
  }

  @Override public void unbind(T target) {
    target.iv_delete = null;
  }
}
