/*
 * Request body for the createcomment call, carrying one CreateComment payload in the createComment
 * field, which stays null until set.
 */
package com.brilanex.merchant.models.request;

import com.brilanex.merchant.models.BaseModel;

public class CreateCommentRequest extends BaseModel {

    private CreateComment createComment;

    public CreateComment getCreateComment() {
        return createComment;
    }

    public void setCreateComment(CreateComment createComment) {
        this.createComment = createComment;
    }
}
