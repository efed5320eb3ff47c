/*
 * Binds nine ReviewViewHolder fields and wires the expand icon and the row root so that clicks on
 * either call setExpandView. Each view is required by id and cast to its field's type, so a
 * missing or mistyped view fails during bind, naming the field. unbind clears the same nine
 * fields. Clicks go through ButterKnife's DebouncingOnClickListener, which drops rapid repeated
 * taps, so one quick double tap does not expand and collapse at once.
 */
package com.brilanex.merchant.views.viewholders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brilanex.merchant.views.customviews.CustomTextview;

public class ReviewViewHolder$$ViewBinder<T extends ReviewViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, com.brilanex.merchant.R.id.iv_user, "field 'ivUser'");
    target.ivUser = (ImageView) finder.castView(view, com.brilanex.merchant.R.id.iv_user, "field 'ivUser'");
    view = finder.findRequiredView(source, com.brilanex.merchant.R.id.tv_user_name, "field 'userName'");
    target.userName = (CustomTextview) finder.castView(view, com.brilanex.merchant.R.id.tv_user_name, "field 'userName'");
    view = finder.findRequiredView(source, com.brilanex.merchant.R.id.tv_review, "field 'tvReview'");
    target.tvReview = (CustomTextview) finder.castView(view, com.brilanex.merchant.R.id.tv_review, "field 'tvReview'");
    // The description names both a field and a method because this view receives a field
    // assignment and a click listener.
    view = finder.findRequiredView(source, com.brilanex.merchant.R.id.iv_expand, "field 'ivExpandView' and method 'setExpandView'");
    target.ivExpandView = (ImageView) finder.castView(view, com.brilanex.merchant.R.id.iv_expand, "field 'ivExpandView'");
    // target is final, so the anonymous listener can capture it and toggle that holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.setExpandView();
      }
    });
    view = finder.findRequiredView(source, com.brilanex.merchant.R.id.ll_comment, "field 'll_comment'");
    target.ll_comment = (LinearLayout) finder.castView(view, com.brilanex.merchant.R.id.ll_comment, "field 'll_comment'");
    // root carries the same handler as the icon, so tapping anywhere on the row toggles the
    // comment section too.
    view = finder.findRequiredView(source, com.brilanex.merchant.R.id.root, "field 'root' and method 'setExpandView'");
    target.root = (LinearLayout) finder.castView(view, com.brilanex.merchant.R.id.root, "field 'root'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.setExpandView();
      }
    });
    // The id tv_love fills the field tv_like, and the same id-to-field mismatch applies to cb_love
    // and cb_like.
    view = finder.findRequiredView(source, com.brilanex.merchant.R.id.tv_love, "field 'tv_like'");
    target.tv_like = (TextView) finder.castView(view, com.brilanex.merchant.R.id.tv_love, "field 'tv_like'");
    view = finder.findRequiredView(source, com.brilanex.merchant.R.id.rate_bar, "field 'ratingBar'");
    target.ratingBar = (RatingBar) finder.castView(view, com.brilanex.merchant.R.id.rate_bar, "field 'ratingBar'");
    view = finder.findRequiredView(source, com.brilanex.merchant.R.id.cb_love, "field 'cb_like'");
    target.cb_like = (CheckBox) finder.castView(view, com.brilanex.merchant.R.id.cb_love, "field 'cb_like'");
  }

  /**
   * Every field bound above is cleared here, so this list must stay in step with bind.
   */
  @Override public void unbind(T target) {
    target.ivUser = null;
    target.userName = null;
    target.tvReview = null;
    target.ivExpandView = null;
    target.ll_comment = null;
    target.root = null;
    target.tv_like = null;
    target.ratingBar = null;
    target.cb_like = null;
  }
}
