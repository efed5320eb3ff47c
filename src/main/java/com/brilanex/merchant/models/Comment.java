/*
 * Gson-filled holder for one admin reply to a review, read only through getters. Nothing here sets
 * its fields, so every value comes from JSON keys matching the field names.
 */
package com.brilanex.merchant.models;

/**
 * Admin reply to a review. time is in epoch seconds.
 */
public class Comment {

    private String comment;
    private String commentBy;
    private String adminImage;
    private long time;
    private boolean showCommentBox;

    public String getComment() {
        return comment;
    }

    public String getCommentBy() {
        return commentBy;
    }

    public String getAdminImage() {
        return adminImage;
    }

    public long getTime() {
        return time;
    }

    public boolean getShowCommentBox() {
        return showCommentBox;
    }
}
