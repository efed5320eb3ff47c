/*
 * Request body for getReviews, nesting a GetReview page selector under getRestaurantReview.
 */
package com.brilanex.merchant.models.request;

public class GetReviewsRequest {

    private GetReview getRestaurantReview;

    public GetReview getGetRestaurantReview() {
        return getRestaurantReview;
    }

    public void setGetRestaurantReview(GetReview getRestaurantReview) {
        this.getRestaurantReview = getRestaurantReview;
    }

    /**
     * This is a non-static inner class, so an instance must be made through an outer request, as
     * in request.new GetReview(); an unset page or docPerPage is sent as 0.
     */
    public class GetReview {
        private int docPerPage;
        private int page;

        public int getDocPerPage() {
            return docPerPage;
        }

        public void setDocPerPage(int docPerPage) {
            this.docPerPage = docPerPage;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }
    }
}
