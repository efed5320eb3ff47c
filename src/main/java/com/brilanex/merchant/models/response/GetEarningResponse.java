/*
 * Reply payload of getEarningOverView: a list of Order entries plus totalEarning. The total is a
 * primitive double, so it reads 0.0 when the reply omits it, while a missing list stays null.
 */
package com.brilanex.merchant.models.response;

import java.util.List;

public class GetEarningResponse {
    private List<Order> earningOverview;
    private double totalEarning;

    public List<Order> getEarningOverview() {
        return earningOverview;
    }

    public void setEarningOverview(List<Order> earningOverview) {
        this.earningOverview = earningOverview;
    }

    public double getTotalEarning() {
        return totalEarning;
    }

    public void setTotalEarning(double totalEarning) {
        this.totalEarning = totalEarning;
    }
}
