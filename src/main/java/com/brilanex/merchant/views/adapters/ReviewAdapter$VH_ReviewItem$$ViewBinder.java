/*
 * Looks up each required view of a review row by id through the ButterKnife finder and casts it
 * into the matching field of the holder. It also wires the expand arrow and the add-comment button
 * to the holder's click methods. bind has to finish before the holder reads any of these fields.
 * unbind sets the stored view fields back to null so the holder no longer points at the row's
 * views.
 */
package com.brilanex.merchant.views.adapters;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brilanex.merchant.R;
import com.brilanex.merchant.views.customviews.CustomTextview;

public class ReviewAdapter$VH_ReviewItem$$ViewBinder<T extends ReviewAdapter.VH_ReviewItem> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a quoted description naming the field or method, and findRequiredView uses
   * it to report the failure when the id is missing from the row.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_reviewer, "field 'iv_reviewer'");
    target.iv_reviewer = finder.castView(view, R.id.iv_reviewer, "field 'iv_reviewer'");
    view = finder.findRequiredView(source, R.id.tv_reviewer, "field 'tv_reviewer'");
    target.tv_reviewer = finder.castView(view, R.id.tv_reviewer, "field 'tv_reviewer'");
    view = finder.findRequiredView(source, R.id.tv_review, "field 'tv_review'");
    target.tv_review = finder.castView(view, R.id.tv_review, "field 'tv_review'");
    view = finder.findRequiredView(source, R.id.rate_bar, "field 'rate_bar'");
    target.rate_bar = finder.castView(view, R.id.rate_bar, "field 'rate_bar'");
    view = finder.findRequiredView(source, R.id.ll_comment_list, "field 'commentContainer'");
    target.commentContainer = finder.castView(view, R.id.ll_comment_list, "field 'commentContainer'");
    view = finder.findRequiredView(source, R.id.edt_new_comment, "field 'edt_new_comment'");
    target.edt_new_comment = finder.castView(view, R.id.edt_new_comment, "field 'edt_new_comment'");
    // The arrow is both stored in a field and given a click listener, so its description names the
    // field and the method together.
    view = finder.findRequiredView(source, R.id.iv_expand, "field 'ivExpand' and method 'expandCollapseComment'");
    target.ivExpand = finder.castView(view, R.id.iv_expand, "field 'ivExpand'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on
    // the arrow toggles the comments once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.expandCollapseComment();
      }
    });
    // The add-comment button is looked up only to attach its listener; no field keeps it, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_add_comment, "method 'addComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addComment();
      }
    });
  }

  @Override public void unbind(T target) {
    target.iv_reviewer = null;
    target.tv_reviewer = null;
    target.tv_review = null;
    target.rate_bar = null;
    target.commentContainer = null;
    target.edt_new_comment = null;
    target.ivExpand = null;
  }
}
