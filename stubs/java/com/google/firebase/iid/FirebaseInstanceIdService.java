// Stand-in for Firebase Cloud Messaging (com.google.firebase, old FirebaseInstanceIdService API): no Google service is contacted.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Subclasses react to a new token in onTokenRefresh. */
public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
