/*
 * Row for the drawer list, fixed once the constructor runs. menuImg holds a drawable resource id
 * and menuName the label text.
 */
package com.brilanex.merchant.models.response;

/**
 * A drawer row: icon drawable and label.
 */
public class DrawerMenu {

    private int menuImg;
    private String menuName;

    public DrawerMenu(int menuImg, String menuName) {
        this.menuImg = menuImg;
        this.menuName = menuName;
    }

    public int getMenuImg() {
        return menuImg;
    }

    public String getMenuName() {
        return menuName;
    }
}
