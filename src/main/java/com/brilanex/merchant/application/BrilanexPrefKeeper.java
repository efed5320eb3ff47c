/*
 * Stores three values under fixed keys: a string saved by saveUser and read back by getRestaurant,
 * an OrderStatusResponse serialized to JSON, and an int notification id.
 */
package com.brilanex.merchant.application;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilanex.merchant.models.response.OrderStatusResponse;
import com.brilanex.merchant.utils.GsonUtils;

/**
 * Process-wide singleton over one private SharedPreferences file. getInstance must have run, as
 * BrilaNexApplication.onCreate does, before any getter or setter is called.
 */
public class BrilanexPrefKeeper {


    static private BrilanexPrefKeeper brilanexPrefKeeper;
    static private Context mContext;
    static private SharedPreferences preferences;

    private final String PREF_NAME = "brilanex_prefrence";

    public static Context getmContext() {
        return mContext;
    }

    private BrilanexPrefKeeper(Context context) {

        // preferences is static, so only the first construction opens the file and any later
        // context is ignored.
        if (preferences == null) {
            preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        }

    }

    public static BrilanexPrefKeeper getInstance(Context context) {

        if (brilanexPrefKeeper == null) {
            brilanexPrefKeeper = new BrilanexPrefKeeper(context);
        }

        return brilanexPrefKeeper;
    }

    /**
     * set main application context
     *
     * @param context
     */
    public static void setContext(Context context) {
        mContext = context;
    }

    /**
     * save user to prefrence
     *
     * @param user
     */
    public void saveUser(String user) {
        SharedPreferences.Editor editor = preferences.edit();
        // The key is "restaurant", so getRestaurant returns this value, or null if saveUser never
        // ran.
        editor.putString("restaurant", user);
        editor.apply();
    }


    public String getRestaurant() {
        return preferences.getString("restaurant", null);
    }

    public void saveOrderStatus(OrderStatusResponse orderStatusResponse) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("order_status", GsonUtils.getJson(orderStatusResponse));
        // commit writes synchronously, unlike apply in the other setters, so the JSON is stored by
        // the time this returns.
        editor.commit();
    }

    /**
     * Returns the raw JSON text, or null if nothing was saved; callers parse it back themselves.
     */
    public String getOrderStatus(){
        return preferences.getString("order_status",null);
    }


    public void setNotificationId(int nid){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("notification_id", nid);
        editor.apply();
    }

    public int getNotificationId(){
       // Defaults to 0 when no id has been stored.
       return preferences.getInt("notification_id",0);
    }





}
