/*
 * Reply payload of getEarningPayout: a list of Payout rows, each with a billingDate, the
 * commission, the earnings and a payable amount for each side.
 */
package com.brilanex.merchant.models.response;

import java.util.List;

public class PayoutResponse {

    private List<Payout> payoutData;

    public List<Payout> getPayoutData() {
        return payoutData;
    }

    public void setPayoutData(List<Payout> payoutData) {
        this.payoutData = payoutData;
    }

    /**
     * This is a non-static inner class, and every amount is a String, so callers must parse it
     * before doing arithmetic; a field missing from the reply stays null.
     */
    public class Payout {

        private String billingDate;
        private String commission;
        private String earnings;
        private String brilanexPayable;
        private String restaurantPayable;

        public String getBillingDate() {
            return billingDate;
        }

        public void setBillingDate(String billingDate) {
            this.billingDate = billingDate;
        }

        public String getEarnings() {
            return earnings;
        }

        public void setEarnings(String earnings) {
            this.earnings = earnings;
        }

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public String getBrilanexPayable() {
            return brilanexPayable;
        }

        public void setBrilanexPayable(String brilanexPayable) {
            this.brilanexPayable = brilanexPayable;
        }

        public String getRestaurantPayable() {
            return restaurantPayable;
        }

        public void setRestaurantPayable(String restaurantPayable) {
            this.restaurantPayable = restaurantPayable;
        }
    }
}
