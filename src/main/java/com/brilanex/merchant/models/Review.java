/*
 * One customer review, parsed by Gson, that also acts as a parent row of an expandable
 * RecyclerView. The library calls getChildItemList for the child rows and isInitiallyExpanded for
 * the start state, and isExpanded tracks the current state in memory.
 */
package com.brilanex.merchant.models;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;

import java.util.List;

/**
 * A customer review. In the expandable list its comments are the child rows.
 */
public class Review implements ParentListItem {

    private int reviewId;
    private String customerName;
    private String customerImage;
    private String review;
    private float rating;
    private int isLike;
    private String totalLikes;
    private List<Comment> comments;
    /**
     * Transient UI state that Gson skips, so reloading reviews resets it to false.
     */
    private transient boolean isExpanded;

    public int getReviewId() {
        return reviewId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerImage() {
        return customerImage;
    }

    public String getReview() {
        return review;
    }

    public float getRating() {
        return rating;
    }

    public int getIsLike() {
        return isLike;
    }

    public String getTotalLikes() {
        return totalLikes;
    }

    public List<Comment> getComments() {
        return comments;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    /**
     * Hands the library the same list that getComments returns, so a null comments value reaches
     * it as a null child list.
     */
    @Override
    public List<?> getChildItemList() {
        return comments;
    }

    /**
     * Every review starts collapsed whatever isExpanded holds, since this returns a constant.
     */
    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }
}
