/*
 * Child row of an expandable list that shows either one comment or, when the comment is flagged
 * for it, an add-comment input. The constructor binds the views through ButterKnife, then bindData
 * is called each time the row is shown with a Comment. The Comment's flag alone picks which of the
 * two modes the row displays.
 */
package com.brilanex.merchant.views.viewholders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.brilanex.merchant.R;
import com.brilanex.merchant.managers.PictureManager;
import com.brilanex.merchant.models.Comment;
import com.brilanex.merchant.views.customviews.CustomTextview;

import java.util.Date;

import org.ocpsoft.prettytime.PrettyTime;

public class CommentViewHolder extends ChildViewHolder {
    @Bind(R.id.iv_user)
    ImageView iv_user;
    @Bind(R.id.tv_name)
    CustomTextview username;
    @Bind(R.id.tv_comment)
    CustomTextview tv_comment;
    @Bind(R.id.tv_time)
    CustomTextview time;
    @Bind(R.id.ll_comment_container)
    LinearLayout ll_container;
    public CommentViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    /**
     * Rows are reused, so both branches set the container's visibility explicitly rather than
     * relying on the state left by an earlier bind.
     */
    public void bindData(Context mContext,Comment comment){

        if(!comment.getShowCommentBox()){
            PictureManager bmpManager= PictureManager.getinstance();
            // An empty image shows the default picture, so a reused row keeps no earlier one.
            bmpManager.setRoundImageUrl(mContext,iv_user,comment.getAdminImage(), R.drawable.user_defult, R.drawable.user_defult);
            username.setText(comment.getCommentBy());
            tv_comment.setText(comment.getComment());
            PrettyTime p = new PrettyTime();
            // getTime is treated as seconds, and the 1000L makes the product a long, so a value
            // such as 1,700,000,000 becomes 1,700,000,000,000 ms instead of overflowing int.
            // PrettyTime then renders it relative to now, such as "5 minutes ago".
            time.setText(p.format(new Date(comment.getTime() * 1000L)));
            ll_container.setVisibility(View.GONE);
        }
        else{
            ll_container.setVisibility(View.VISIBLE);
            // Emptying the container first stops a reused row from gaining another copy of the
            // input layout on every bind.
            ll_container.removeAllViews();
            // Inflated with no parent, so the layout stays detached until addView puts it in the
            // container.
            ll_container.addView(LayoutInflater.from(mContext).inflate(R.layout.layoyt_add_comment, null));
        }


    }
}
