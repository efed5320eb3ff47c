/*
 * Write-only body: set both fields, and Gson sends them under keys comment and reviewId.
 */
package com.brilanex.merchant.models.request;

/**
 * A reply to the review reviewId.
 */
public class CreateComment {

    private String comment;
    private int reviewId;

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setReviewId(int reviewId) {
        this.reviewId = reviewId;
    }
}
