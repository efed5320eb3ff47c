/*
 * Fills a CommentViewHolder's five view fields from a view tree by id, and clears them again on
 * unbind. ButterKnife.bind in the holder's constructor reaches this binder, which looks up each
 * view and casts it to its field's type. The quoted strings name the target field rather than the
 * id, so tv_name and tv_time appear as username and time in any lookup error.
 */
package com.brilanex.merchant.views.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.brilanex.merchant.views.customviews.CustomTextview;

public class CommentViewHolder$$ViewBinder<T extends CommentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and the quoted text is what names the field in
    // that error.
    view = finder.findRequiredView(source, com.brilanex.merchant.R.id.iv_user, "field 'iv_user'");
    // castView reports a view of the wrong widget type against the same field name.
    target.iv_user = (ImageView) finder.castView(view, com.brilanex.merchant.R.id.iv_user, "field 'iv_user'");
    view = finder.findRequiredView(source, com.brilanex.merchant.R.id.tv_name, "field 'username'");
    target.username = (CustomTextview) finder.castView(view, com.brilanex.merchant.R.id.tv_name, "field 'username'");
    view = finder.findRequiredView(source, com.brilanex.merchant.R.id.tv_comment, "field 'tv_comment'");
    target.tv_comment = (CustomTextview) finder.castView(view, com.brilanex.merchant.R.id.tv_comment, "field 'tv_comment'");
    view = finder.findRequiredView(source, com.brilanex.merchant.R.id.tv_time, "field 'time'");
    target.time = (CustomTextview) finder.castView(view, com.brilanex.merchant.R.id.tv_time, "field 'time'");
    view = finder.findRequiredView(source, com.brilanex.merchant.R.id.ll_comment_container, "field 'll_container'");
    target.ll_container = (LinearLayout) finder.castView(view, com.brilanex.merchant.R.id.ll_comment_container, "field 'll_container'");
  }

  /**
   * Clears exactly the fields set in bind, so the holder stops holding its views once unbound.
   */
  @Override public void unbind(T target) {
    target.iv_user = null;
    target.username = null;
    target.tv_comment = null;
    target.time = null;
    target.ll_container = null;
  }
}
