/*
 * Looks up by id the views of a restaurant review row: the nested review list, name, city, review
 * count, rating bar, expand arrow and root layout. Each one is cast into the matching field of the
 * holder. The holder's constructor configures the nested list right after binding, so bind must
 * complete first. unbind sets every field back to null. No click listeners are attached here; the
 * holder sets its own in bindData.
 */
package com.brilanex.merchant.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilanex.merchant.R;
import com.brilanex.merchant.views.customviews.CustomTextview;

public class ReviewRatingAdapter$DataViewHolder$$ViewBinder<T extends ReviewRatingAdapter.DataViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.review_rating_recyclerview, "field 'mainRecyclerView'");
    target.mainRecyclerView = finder.castView(view, R.id.review_rating_recyclerview, "field 'mainRecyclerView'");
    view = finder.findRequiredView(source, R.id.restaurant_name, "field 'restaurant_name'");
    target.restaurant_name = finder.castView(view, R.id.restaurant_name, "field 'restaurant_name'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tv_city'");
    target.tv_city = finder.castView(view, R.id.tv_city, "field 'tv_city'");
    view = finder.findRequiredView(source, R.id.tv_comments, "field 'tv_comments'");
    target.tv_comments = finder.castView(view, R.id.tv_comments, "field 'tv_comments'");
    // At bind time the nested list has no child rows yet. The lookups therefore find this row's
    // own rate_bar and iv_expand, not those inside nested review rows that reuse the same ids.
    view = finder.findRequiredView(source, R.id.rate_bar, "field 'ratingbar'");
    target.ratingbar = finder.castView(view, R.id.rate_bar, "field 'ratingbar'");
    view = finder.findRequiredView(source, R.id.iv_expand, "field 'iv_expand'");
    target.iv_expand = finder.castView(view, R.id.iv_expand, "field 'iv_expand'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
  }

  @Override public void unbind(T target) {
    target.mainRecyclerView = null;
    target.restaurant_name = null;
    target.tv_city = null;
    target.tv_comments = null;
    target.ratingbar = null;
    target.iv_expand = null;
    target.root = null;
  }
}
