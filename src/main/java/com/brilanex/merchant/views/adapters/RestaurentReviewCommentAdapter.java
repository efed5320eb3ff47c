/*
 * Feeds reviews and their comments to an expandable RecyclerView. Each review is a parent row
 * bound by ReviewViewHolder, which also gets the like and rating listener, and each comment is a
 * child row bound by CommentViewHolder. Expanding a review first collapses every other review, so
 * at most one stays open. reviewList holds the same list handed to the base class, cast to
 * List<Review>.
 */
package com.brilanex.merchant.views.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.bignerdranch.expandablerecyclerview.Model.ParentWrapper;
import com.brilanex.merchant.R;
import com.brilanex.merchant.models.Comment;
import com.brilanex.merchant.models.Review;
import com.brilanex.merchant.views.viewholders.CommentViewHolder;
import com.brilanex.merchant.views.viewholders.ReviewViewHolder;

import java.util.List;

public class RestaurentReviewCommentAdapter extends ExpandableRecyclerAdapter<ReviewViewHolder, CommentViewHolder> {

    /**
     * Passed to every review holder so like and rating taps reach the owner.
     */
    private final OnReviewRatingItemClickListener callback;
    private Context mContext;
    private LayoutInflater mInflater;
    private List<Review> reviewList;

    /**
     * Replaces only this field; the base class keeps rendering the list it got in the constructor.
     */
    public void setReviewList(List<Review> reviewList) {
        this.reviewList = reviewList;
    }

    public RestaurentReviewCommentAdapter(Context context, @NonNull List<? extends ParentListItem> parentItemList, OnReviewRatingItemClickListener listener) {
        super(parentItemList);
        // The list must hold only Review items, since this cast and onBindParentViewHolder both
        // treat each parent as a Review.
        reviewList = (List<Review>) parentItemList;
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        callback = listener;
    }

    @Override
    public ReviewViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup) {
        View review = mInflater.inflate(R.layout.adapter_review_parent, parentViewGroup, false);
        return new ReviewViewHolder(review,callback);
    }

    @Override
    public CommentViewHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
        View view = mInflater.inflate(R.layout.user_comment_layout, childViewGroup, false);
        return new CommentViewHolder(view);

    }

    @Override
    public void onBindParentViewHolder(ReviewViewHolder parentViewHolder, int position, ParentListItem parentListItem) {
        Review review = (Review) parentListItem;
        parentViewHolder.bindReviewData(mContext, review, position);
    }

    @Override
    public void onBindChildViewHolder(CommentViewHolder childViewHolder, int position, Object childListItem) {
        Comment comment = (Comment) childListItem;
        childViewHolder.bindData(mContext, comment);
    }

    @Override
    public void onParentListItemCollapsed(int position) {
        super.onParentListItemCollapsed(position);
    }

    @Override
    public void onParentListItemExpanded(int position) {
        // mItemList holds a wrapper for each visible row, so position picks the wrapper of the
        // review being expanded.
        Object parent = mItemList.get(position);
        // Collapses every other review by its parent item (collapseParent(int) takes an index
        // among the parents, not a list position), so at most one review stays open.
        for (ParentListItem review : getParentItemList()) {
            if (review != ((ParentWrapper) parent).getParentListItem())
                collapseParent(review);
        }
        // Collapsing reviews above this one removes their comment rows and shifts its place, so
        // its index is looked up again before the base class expands it.
        super.onParentListItemExpanded(mItemList.indexOf(parent));

    }

    public void addItem(Review review,int pos){

    }




    public interface OnReviewRatingItemClickListener {

        /**
         * Gives the review, 1 for a like or 0 for an unlike, and the review's position.
         */
        void onLikeClicked(Review review, int like, int position);
        void onRatingBarClicked(int position);

    }

}
