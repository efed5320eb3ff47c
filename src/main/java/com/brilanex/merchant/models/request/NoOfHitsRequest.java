/*
 * Holds three optional period wrappers. Gson by default leaves null fields out of the JSON, so a
 * request carries only the key its own call sets.
 */
package com.brilanex.merchant.models.request;

/**
 * Body of getnoofhits, getmostorders and getmostorderscategory; each call sets only its own
 * period.
 */
public class NoOfHitsRequest {

    private Timing noOfHits;
    private Timing mostOrders;
    private Timing mostOrderCategory;

    public void setNoOfHits(Timing noOfHits) {
        this.noOfHits = noOfHits;
    }

    public void setMostOrders(Timing mostOrders) {
        this.mostOrders = mostOrders;
    }

    public void setMostOrderCategory(Timing mostOrderCategory) {
        this.mostOrderCategory = mostOrderCategory;
    }

    /**
     * Inner class, built with request.new Timing(). Start and end go out as text in whatever
     * format the caller passes.
     */
    public class Timing {

        private String startTime;
        private String endTime;

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }
}
