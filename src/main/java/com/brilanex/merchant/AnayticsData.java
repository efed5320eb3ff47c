package com.brilanex.merchant;

import java.util.ArrayList;

/**
 * One row of the analytics menu: a title, a description and optional child labels. A null child
 * list means the row has no arrow.
 */
public class AnayticsData {

    private String data;
    private String desc;
    private ArrayList<String> childList;
    private boolean isExpanded;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public ArrayList<String> getChildList() {
        return childList;
    }

    public void setChildList(ArrayList<String> childList) {
        this.childList = childList;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }
}
