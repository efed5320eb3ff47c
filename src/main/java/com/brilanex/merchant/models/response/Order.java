/*
 * Read-only order record that Gson fills from order-list and earnings payloads. It nests the
 * delivery Address, the item lines with their add-ons, and the tax lines. It is Serializable like
 * its shown parts Subsidary, Addons and Tax, so the whole tree can be written as one object.
 */
package com.brilanex.merchant.models.response;

import com.brilanex.merchant.models.Address;
import com.brilanex.merchant.models.Tax;

import java.io.Serializable;
import java.util.List;

/**
 * An order, as listed by getallorder and getearningoverview. id is the server key used in API
 * calls, orderId the number shown; orderDate is in epoch seconds.
 */
public class Order implements Serializable {

    private int id;
    private String orderId;
    private String customerName;
    private String customerNumber;
    /**
     * Boxed Long: if the key is missing it stays null, so unboxing it without a check throws
     * NullPointerException.
     */
    private Long orderDate;
    private double finalAmount;
    private double totalAmount;
    private double deliveryAmount;
    /**
     * Unlike the other amounts, which are doubles, this one is text, so parse it before using it
     * in sums.
     */
    private String discountAmount;
    private int paymentType;
    private int deliveryType;
    private Address address;
    /**
     * JSON key is subsidiaries while the element type is spelt Subsidary; Gson matches only the
     * field name.
     */
    private List<Subsidary> subsidiaries;
    /**
     * Tax equality is by name, so two entries named alike count as equal in contains or indexOf
     * lookups.
     */
    private List<Tax> tax;
    private String orderStatus;
    /**
     * Status code 2..8.
     */
    private int orderFlag;
    /**
     * 0 = the merchant is asked for a preparation time on accept.
     */
    private int isScheduledOrder;
    private double earning;
    private double commission;
    private int totalItems;

    public int getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public Long getOrderDate() {
        return orderDate;
    }

    public double getFinalAmount() {
        return finalAmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public double getDeliveryAmount() {
        return deliveryAmount;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public Address getAddress() {
        return address;
    }

    public List<Subsidary> getSubsidiaries() {
        return subsidiaries;
    }

    public List<Tax> getTax() {
        return tax;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public int getOrderFlag() {
        return orderFlag;
    }

    public int getIsScheduledOrder() {
        return isScheduledOrder;
    }

    public double getEarning() {
        return earning;
    }

    public double getCommission() {
        return commission;
    }

    public int getTotalItems() {
        return totalItems;
    }
}
