/*
 * Holds only static constants: an order-history code, the analytics-type extras, and the fragment
 * class names used for instantiation and tagging.
 */
package com.brilanex.merchant.utils;

/**
 * App-wide constants.
 */
public class AppConstant {

    /**
     * "Orders" extra of an order opened from the history list (same code as EOrderType.HISTORY).
     */
    public static final int HISTORY_ORDER = 3;

    /**
     * "analytics_type" extra of AnayticsDisplayFragment. 0 (no extra) and 16 (number of hits) are
     * taken.
     */
    public static final int Most_Order_DISH = 1;
    /**
     * Values 1 to 3 must stay distinct from each other and from the two codes already taken, or
     * the display fragment would pick the wrong chart.
     */
    public static final int Most_Order_Category = 2;
    public static final int Most_DELIVERY_TYPE = 3;

    /**
     * Fully-qualified fragment class names, given to Fragment.instantiate and used as tags.
     */
    public static class FRAGMENT_TAG_NAME {
        /**
         * Each string must equal a real fragment's package plus class name, because
         * Fragment.instantiate loads the class by it. Renaming or moving a fragment without
         * changing its string fails only at runtime.
         */
        public static final String ORDER_TAB_FRAGMENT = "com.brilanex.merchant.fragments.OrdersTabFragment";
        public static final String ORDERS_FRAGMENT = "com.brilanex.merchant.fragments.OrderFragment";
        public static final String REVIEW_RATING_FRAGMENT = "com.brilanex.merchant.fragments.ReviewRatingFragment";
        public static final String ANALYTICS_FRAGMENT = "com.brilanex.merchant.fragments.AnalyticsFragment";
        /**
         * Keeps the Catagory spelling of the class name; correcting only this string would stop it
         * finding the class.
         */
        public static final String ANALYTICS_CATAGORY_FRAGMENT = "com.brilanex.merchant.fragments.AnalyticsCatagoryFragment";
        /**
         * Spelt Anaytics, matching the class it loads, unlike the analytics constants above.
         */
        public static final String ANALYTICS_DISPLAY_FRAGMENT = "com.brilanex.merchant.fragments.AnayticsDisplayFragment";
        public static final String PROFILE_FRAGMENT = "com.brilanex.merchant.fragments.ProfileFragment";
        public static final String ADDRESS_FRAGMENT = "com.brilanex.merchant.fragments.AddressFragment";
        /**
         * Constant and class names differ here: this one loads CuisineListFragment.
         */
        public static final String SELECT_CUISINE_FRAGMENT = "com.brilanex.merchant.fragments.CuisineListFragment";
        /**
         * Loads RestaurantImagesFragment despite the GALLERY constant name.
         */
        public static final String GALLERY_FRAGMENT = "com.brilanex.merchant.fragments.RestaurantImagesFragment";
        public static final String PAST_ORDER_FRAGMENT = "com.brilanex.merchant.fragments.PastOrdersFragment";
        public static final String EARNING_OVERVIEW_FRAGMENT = "com.brilanex.merchant.fragments.EarningOverviewFragment";
        public static final String PAYOUT_FRAGMENT = "com.brilanex.merchant.fragments.EarningsPayoutFragment";
        public static final String MAP_FRAGMENT = "com.brilanex.merchant.fragments.MapFragment";
    }
}
