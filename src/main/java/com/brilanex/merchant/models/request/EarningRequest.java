/*
 * Gson sends this as {"getEarning": {"startTime": …, "endTime": …}}. Earning is an inner class, so
 * it is built through an instance: request.new Earning().
 */
package com.brilanex.merchant.models.request;

/**
 * Body of getearningoverview: the period to report.
 */
public class EarningRequest {

    private Earning getEarning;

    public void setGetEarning(Earning getEarning) {
        this.getEarning = getEarning;
    }

    public class Earning {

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
