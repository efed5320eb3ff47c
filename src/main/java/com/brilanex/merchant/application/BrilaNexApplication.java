/*
 * Stores the single Application instance and its application context in static fields during
 * onCreate, then sets up BrilanexPrefKeeper with that context before any activity starts; get()
 * and context are null only before that point.
 */
package com.brilanex.merchant.application;

import android.app.Application;
import android.content.Context;

public class BrilaNexApplication extends Application {


    private static BrilaNexApplication _instance = null;

    private final String TAG = BrilaNexApplication.class.getSimpleName();

    public static Context context;

    public static BrilaNexApplication get() {
        return _instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        _instance = this;
        context = this.getApplicationContext();
        BrilanexPrefKeeper.getInstance(context);
        BrilanexPrefKeeper.setContext(context);

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        System.gc();
    }


}
