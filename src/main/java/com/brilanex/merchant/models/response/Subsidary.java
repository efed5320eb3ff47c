/*
 * Read-only item line of an order: quantity, item and subsidiary names, price text and its
 * add-ons. It is Serializable so it can be written along with an Order.
 */
package com.brilanex.merchant.models.response;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An item line of an order (sic). addOns is expected non-null.
 */
public class Subsidary implements Serializable {

    private int quantity;
    private String itemName;
    private String subsidiaryName;
    private String totalPrice;
    /**
     * Declared as ArrayList, not List, and its elements are Serializable Addons.
     */
    private ArrayList<Addons> addOns;

    public int getQuantity() {
        return quantity;
    }

    public String getItemName() {
        return itemName;
    }

    public String getSubsidiaryName() {
        return subsidiaryName;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public ArrayList<Addons> getAddOns() {
        return addOns;
    }
}
