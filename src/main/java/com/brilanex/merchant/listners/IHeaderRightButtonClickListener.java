/*
 * Callback contract with three no-argument events: right button, search and notification clicks.
 */
package com.brilanex.merchant.listners;

public interface IHeaderRightButtonClickListener {
    void onRightButtonClickListener();
    void onSearchClickListener();
    void onNotificationClickListener();
}
