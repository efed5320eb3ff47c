package com.brilanex.merchant.models.request;

/**
 * Body of getrestaurantstatetax: the taxes of one city.
 */
public class GetStateTaxRequest {

    private TaxRequest stateTax;

    public void setStateTax(TaxRequest stateTax) {
        this.stateTax = stateTax;
    }

    public class TaxRequest {

        private String cityId;

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }
    }
}
