/*
 * Reply payload of getStateTaxList: the restaurant's state Tax entries as a list, which is null
 * when the reply has none.
 */
package com.brilanex.merchant.models.response;

import com.brilanex.merchant.models.Tax;

import java.util.List;

public class StateTaxResponse {
    private List<Tax> restaurantStateTax;

    public List<Tax> getRestaurantStateTax() {
        return restaurantStateTax;
    }

    public void setRestaurantStateTax(List<Tax> restaurantStateTax) {
        this.restaurantStateTax = restaurantStateTax;
    }
}
