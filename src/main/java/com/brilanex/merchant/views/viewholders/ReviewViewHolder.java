/*
 * Parent row of an expandable review list that shows a customer's avatar, name, review text,
 * rating and like count. It passes like-checkbox taps to a listener supplied by the adapter, and
 * it opens or closes its comment section. The constructor binds the views and stores the listener,
 * and bindReviewData is called each time the row is shown. setExpandView flips between the
 * expanded and collapsed states. The binder's click listeners and onClick both call it, keeping
 * the comment section's visibility and the arrow icon in step with that state.
 */
package com.brilanex.merchant.views.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;
import com.brilanex.merchant.R;
import com.brilanex.merchant.managers.PictureManager;
import com.brilanex.merchant.models.Review;
import com.brilanex.merchant.views.adapters.RestaurentReviewCommentAdapter;
import com.brilanex.merchant.views.customviews.CustomTextview;

public class ReviewViewHolder extends ParentViewHolder {

    @Bind(R.id.iv_user)
    public ImageView ivUser;
    @Bind(R.id.tv_user_name)
    public CustomTextview userName;
    @Bind(R.id.tv_review)
    public CustomTextview tvReview;
    @Bind(R.id.ll_comment)
    public LinearLayout ll_comment;
    @Bind(R.id.iv_expand)
    public ImageView ivExpandView;
    @Bind(R.id.root)
    public LinearLayout root;
    @Bind(R.id.tv_love)
    TextView tv_like;
    @Bind(R.id.rate_bar)
    RatingBar ratingBar;
    @Bind(R.id.cb_love)
    CheckBox cb_like;

    /**
     * Set once at construction and called on every like tap, so a null here would throw on the
     * first tap.
     */
    private final RestaurentReviewCommentAdapter.OnReviewRatingItemClickListener callback;

    public ReviewViewHolder(View itemView, RestaurentReviewCommentAdapter.OnReviewRatingItemClickListener onReviewRatingItemClickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        callback = onReviewRatingItemClickListener;

    }


    /**
     * A new listener replaces the previous one on each bind, so a reused row reports the review
     * and position of its latest bind.
     */
    public void bindReviewData(Context mContext, Review review, final int position) {

        cb_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The CheckBox toggles itself before the click listener runs, so isChecked is the
                // new state: 1 is sent for liked and 0 for unliked.
                if(cb_like.isChecked()){
                    callback.onLikeClicked(review, 1, position);
                }else{
                    callback.onLikeClicked(review, 0, position);
                }
            }
        });

        PictureManager bmpManager= PictureManager.getinstance();

        // An empty image shows the default picture, so a reused row keeps no earlier one.
        bmpManager.setRoundImageUrl(mContext,ivUser,review.getCustomerImage(), R.drawable.user_defult, R.drawable.user_defult);
        userName.setText(review.getCustomerName());
        tv_like.setText(review.getTotalLikes());
        // Concatenation turns the value into a String, so a null review shows as the text null.
        tvReview.setText(""+review.getReview());
        ratingBar.setRating(review.getRating());


        // setChecked does not fire the OnClickListener, so restoring a recycled row's state sends
        // no like callback; any nonzero value counts as liked.
        if (review.getIsLike() == 0) {
            cb_like.setChecked(false);
        } else
            cb_like.setChecked(true);

    }

    /**
     * Set a click over entire item.
     */
    @Override
    public void onClick(View v) {
        // Routes a whole-item click to the same toggle as the icon and the root.
        setExpandView();
    }

    /**
     * Toggles the expanded state; bound to clicks on the expand icon and the root view.
     */
    @OnClick({R.id.iv_expand, R.id.root})
    public void setExpandView() {
        // isExpanded is read before the state changes, so each call flips it and moves the
        // visibility and icon along with it.
        if (isExpanded()) {
            collapseView();
            ll_comment.setVisibility(View.GONE);
            ivExpandView.setImageResource(R.drawable.arow_drop);
        } else {
            expandView();
            ll_comment.setVisibility(View.VISIBLE);
            ivExpandView.setImageResource(R.drawable.arow_drop_down);

        }
    }
}
