package com.brilanex.merchant.models;

import java.io.Serializable;

/**
 * A cuisine. Two cuisines are equal when their ids are; toString() is the chip label.
 */
public class Cuisine implements Serializable {

    private int id;
    private String name;
    /**
     * Check-box state of the filter list only; never sent or stored.
     */
    private transient boolean isChecked;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Cuisine && ((Cuisine) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString() {
        return name;
    }
}
