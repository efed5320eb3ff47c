/*
 * Read-only add-on line of an order item. It is Serializable so it can be written along with its
 * parent item, and its price is kept as text.
 */
package com.brilanex.merchant.models.response;

import java.io.Serializable;

/**
 * An add-on of an order item.
 */
public class Addons implements Serializable {

    private int quantity;
    private String addonsName;
    private String totalPrice;

    public int getQuantity() {
        return quantity;
    }

    public String getAddonsName() {
        return addonsName;
    }

    public String getTotalPrice() {
        return totalPrice;
    }
}
