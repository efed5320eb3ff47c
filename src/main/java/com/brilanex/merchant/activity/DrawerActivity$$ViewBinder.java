/*
 * Binds the views of a DrawerActivity layout to its fields and wires their clicks to its handler
 * methods. bind looks up each id in source through the Finder and stores the cast view on the
 * target. For ids tied to a handler, it attaches a debouncing listener that calls that method on
 * the target, and unbind later clears the stored fields. Several ids share one handler: both
 * profile rows open the profile, and the picture, its row and the change label all open the image
 * picker.
 */
package com.brilanex.merchant.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brilanex.merchant.R;

/**
 * T may be DrawerActivity or any subclass, and every target field assigned below must be visible
 * from this package for the direct writes to compile.
 */
public class DrawerActivity$$ViewBinder<T extends com.brilanex.merchant.activity.DrawerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails for any id absent from source, with the quoted text naming the field
    // or method that needed it, so every id here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.txt_version, "field 'txtVersion'");
    target.txtVersion = finder.castView(view, R.id.txt_version, "field 'txtVersion'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.drawer_layout, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.drawer_menu, "field 'drawer_menu'");
    target.drawer_menu = finder.castView(view, R.id.drawer_menu, "field 'drawer_menu'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.ll_main_container, "field 'mainContainer'");
    target.mainContainer = finder.castView(view, R.id.ll_main_container, "field 'mainContainer'");
    view = finder.findRequiredView(source, R.id.txt_header_title, "field 'txt_header_title'");
    target.txt_header_title = finder.castView(view, R.id.txt_header_title, "field 'txt_header_title'");
    view = finder.findRequiredView(source, R.id.img_search, "field 'img_search' and method 'onSearchIconClick'");
    target.img_search = finder.castView(view, R.id.img_search, "field 'img_search'");
    // The listener goes on the view just stored in the field. DebouncingOnClickListener ignores
    // clicks that arrive too soon after one it has just handled, so a quick double tap runs
    // onSearchIconClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchIconClick();
      }
    });
    view = finder.findRequiredView(source, R.id.img_notification, "field 'img_notification' and method 'onNotificationClick'");
    target.img_notification = finder.castView(view, R.id.img_notification, "field 'img_notification'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotificationClick();
      }
    });
    view = finder.findRequiredView(source, R.id.img_done, "field 'img_done'");
    target.img_done = finder.castView(view, R.id.img_done, "field 'img_done'");
    view = finder.findRequiredView(source, R.id.iv_user_pic, "field 'userPic' and method 'changeProfileImage'");
    target.userPic = finder.castView(view, R.id.iv_user_pic, "field 'userPic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeProfileImage();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_user_pic_full, "field 'userblurImage'");
    target.userblurImage = finder.castView(view, R.id.iv_user_pic_full, "field 'userblurImage'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.tv_user_name, "field 'userName'");
    // From here on the views have no field, only a click handler, so each is looked up, given a
    // listener and never stored on the target.
    view = finder.findRequiredView(source, R.id.rl_app_user, "method 'lauchProfileFragment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lauchProfileFragment();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_navigation_top, "method 'lauchProfileFragment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lauchProfileFragment();
      }
    });
    view = finder.findRequiredView(source, R.id.img_menu_tab, "method 'menuTabClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuTabClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_user_pic, "method 'changeProfileImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeProfileImage();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_change, "method 'changeProfileImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeProfileImage();
      }
    });
  }

  /**
   * Only the stored fields are cleared; listeners attached in bind stay on their views, and the
   * click-only ids have nothing to clear.
   */
  @Override
  public void unbind(T target) {
    target.txtVersion = null;
    target.mDrawerLayout = null;
    target.drawer_menu = null;
    target.toolbar = null;
    target.mainContainer = null;
    target.txt_header_title = null;
    target.img_search = null;
    target.img_notification = null;
    target.img_done = null;
    target.userPic = null;
    target.userblurImage = null;
    target.userName = null;
  }
}
