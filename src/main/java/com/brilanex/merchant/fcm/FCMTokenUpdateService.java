/*
 * Reacts to a Firebase instance-ID token refresh by reading the new token and passing it to
 * sendRegistrationToServer. That method sends a local UPDATE_GCM broadcast that carries only the
 * action name, not the token itself.
 */
package com.brilanex.merchant.fcm;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.brilanex.merchant.enums.ENotificationType;
import com.brilanex.merchant.models.Restaurant;

public class FCMTokenUpdateService extends FirebaseInstanceIdService {

    private static final String TAG = "FCMTokenUpdateService";

    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d(TAG, "Refreshed token: " + refreshedToken);
        sendRegistrationToServer(refreshedToken);
    }

    private void sendRegistrationToServer(String token) {
        // No broadcast goes out for a null or empty token, or when Restaurant.getRestaurant finds
        // no stored restaurant.
        if(!TextUtils.isEmpty(token) && Restaurant.getRestaurant(this) != null) {
            Intent intent = new Intent(ENotificationType.UPDATE_GCM.name());
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
    }
}
