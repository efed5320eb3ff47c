/*
 * Shows customer reviews in a RecyclerView, each row with the reviewer's picture, name, rating and
 * text, a collapsible list of comments, and a field for adding a new comment. onCreateViewHolder
 * inflates a row, and the holder binds its views through ButterKnife. onBindViewHolder hands the
 * Review at that position to bindReviewData, which rebuilds the comment views and restores the
 * expanded state. That expanded flag is kept on each Review in the shared list, so it survives
 * holder reuse. The arrow click flips the flag, and the add button passes the review id and typed
 * text to the caller's listener.
 */
package com.brilanex.merchant.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.merchant.R;
import com.brilanex.merchant.managers.DialogManager;
import com.brilanex.merchant.managers.PictureManager;
import com.brilanex.merchant.models.Comment;
import com.brilanex.merchant.models.Review;
import com.brilanex.merchant.views.customviews.CustomTextview;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.ocpsoft.prettytime.PrettyTime;

public class ReviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private OnAddCommentClickeListener listener;
    private ArrayList<Review> reviewList;

    /**
     * The list is cast to ArrayList, so callers must pass an ArrayList or null; any other List
     * type throws ClassCastException here.
     */
    public ReviewAdapter(Context context, OnAddCommentClickeListener clickeListener, List<Review> list) {
        this.mContext = context;
        this.listener = clickeListener;
        this.reviewList = (ArrayList<Review>) list;
    }

    /**
     * Carries the same ArrayList requirement as the constructor; notifyDataSetChanged rebinds
     * every visible row from the new list.
     */
    public void updateList(List<Review> list) {
        reviewList = (ArrayList<Review>) list;
        notifyDataSetChanged();
    }

    /**
     * Called with the review id and the non-empty typed text when the add button is tapped; the
     * adapter itself never adds the comment to the review's list.
     */
    public interface OnAddCommentClickeListener {
        public void OnAddListener(int reviewId, String comment);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.review_item_layout, parent, false);
        return new VH_ReviewItem(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only VH_ReviewItem holders.
        VH_ReviewItem viewHolder = (VH_ReviewItem) holder;
        viewHolder.bindReviewData(reviewList.get(position));
    }

    @Override
    public int getItemCount() {

        // A null list counts as empty, giving zero rows instead of a NullPointerException.
        return (reviewList != null) ? reviewList.size() : 0;
    }


    public class VH_ReviewItem extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_reviewer)
        ImageView iv_reviewer;

        @Bind(R.id.tv_reviewer)
        CustomTextview tv_reviewer;

        @Bind(R.id.tv_review)
        CustomTextview tv_review;

        @Bind(R.id.rate_bar)
        RatingBar rate_bar;

        @Bind(R.id.ll_comment_list)
        LinearLayout commentContainer;

        @Bind(R.id.edt_new_comment)
        EditText edt_new_comment;

        @Bind(R.id.iv_expand)
        ImageView ivExpand;

        public VH_ReviewItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }


        private void bindReviewData(final Review obj) {
            PictureManager bmpManager = PictureManager.getinstance();
            bmpManager.setRoundImageUrl(mContext, iv_reviewer, obj.getCustomerImage(), R.drawable.default_user, R.drawable.default_user);
            tv_reviewer.setText(obj.getCustomerName());
            rate_bar.setRating(obj.getRating());
            tv_review.setText(obj.getReview());
            setCommentData(obj.getComments());

            // The arrow is hidden when there are no comments. getComments must not be null,
            // because its size is read here and again in setCommentData.
            if (obj.getComments().size() == 0)
                ivExpand.setVisibility(View.GONE);
            else
                ivExpand.setVisibility(View.VISIBLE);

            // The comments and the arrow follow the review's expanded flag, not the state this
            // reused holder had before.
            if (obj.isExpanded()) {
                commentContainer.setVisibility(View.VISIBLE);
                ivExpand.setImageResource(R.drawable.safari_back_1);
            } else {
                commentContainer.setVisibility(View.GONE);
                ivExpand.setImageResource(R.drawable.safari_back);
            }

        }

        @OnClick(R.id.btn_add_comment)
        void addComment() {
            // The review is taken from the holder's current adapter position, so it matches the
            // row even if items have moved since the last bind.
            Review obj = reviewList.get(getAdapterPosition());

            String enteredText = edt_new_comment.getText().toString();
            // Empty text shows a dialog instead of calling the listener; text made only of spaces
            // is not empty and is sent.
            if (!enteredText.isEmpty()) {
                listener.OnAddListener(obj.getReviewId(), edt_new_comment.getText().toString());
            } else DialogManager.showCustomDialog(mContext, mContext.getString(R.string.enter_comment));

            // The field is cleared in both cases, after the text has already been passed to the
            // listener.
            edt_new_comment.setText("");
        }


        private void setCommentData(List<Comment> comments) {
            // Old comment views must be removed first because holders are reused; without this, a
            // recycled row would also show an earlier review's comments.
            commentContainer.removeAllViews();

            for (int i = 0; i < comments.size(); i++) {
                // Inflating with a null parent means the layout_ attributes on the comment
                // layout's root are ignored, and the view gets the container's default layout
                // params.
                View view = LayoutInflater.from(mContext).inflate(R.layout.comment_item_layout, null);
                commentContainer.addView(view);

                Comment cmt_obj = comments.get(i);

                ImageView iv_commentor = (ImageView) view.findViewById(R.id.iv_commentor);
                CustomTextview tv_commenter = (CustomTextview) view.findViewById(R.id.tv_commenter);
                CustomTextview tv_duration = (CustomTextview) view.findViewById(R.id.tv_duration);
                CustomTextview tv_comment = (CustomTextview) view.findViewById(R.id.tv_comment);

                PictureManager bmpManager = PictureManager.getinstance();
                bmpManager.setRoundImageUrl(mContext, iv_commentor, cmt_obj.getAdminImage(), R.drawable.default_user, R.drawable.default_user);

                tv_commenter.setText(cmt_obj.getCommentBy());
                tv_comment.setText(cmt_obj.getComment());
                PrettyTime p = new PrettyTime();
                // getTime is in seconds, and multiplying by 1000L as a long gives the milliseconds
                // Date expects. For example, 60 becomes 60000 ms, and PrettyTime renders the
                // result relative to now.
                tv_duration.setText(p.format(new Date(cmt_obj.getTime() * 1000L)));

            }
        }

        @OnClick(R.id.iv_expand)
        void expandCollapseComment() {
            // Reads the current flag and sets the visibility and arrow image for the flipped
            // value. It then stores the flipped flag, so the next bind of this position restores
            // the same state.
            Review obj = reviewList.get(getAdapterPosition());
            boolean isExpanded = obj.isExpanded();

            if (!isExpanded) {
                commentContainer.setVisibility(View.VISIBLE);
                ivExpand.setImageResource(R.drawable.safari_back_1);
            } else {
                commentContainer.setVisibility(View.GONE);
                ivExpand.setImageResource(R.drawable.safari_back);
            }

            reviewList.get(getAdapterPosition()).setExpanded(!isExpanded);

        }

    }
}
