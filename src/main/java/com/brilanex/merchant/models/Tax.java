package com.brilanex.merchant.models;

import java.io.Serializable;

/**
 * A tax line: name and percentage, and on orders the amount charged. Two taxes are equal when
 * their names are; toString() is the chip and spinner label.
 */
public class Tax implements Serializable {

    private String name;
    private double percentage;
    private double amount;

    public String getName() {
        return name;
    }

    public double getPercentage() {
        return percentage;
    }

    public double getAmount() {
        return amount;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Tax)) {
            return false;
        }
        String other = ((Tax) o).name;
        return name == null ? other == null : name.equals(other);
    }

    @Override
    public int hashCode() {
        return name == null ? 0 : name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
