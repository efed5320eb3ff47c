package com.brilanex.merchant.fcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.brilanex.merchant.R;
import com.brilanex.merchant.activity.BaseActivity;
import com.brilanex.merchant.activity.DrawerActivity;
import com.brilanex.merchant.activity.LoginActivity;
import com.brilanex.merchant.application.BrilanexPrefKeeper;
import com.brilanex.merchant.enums.ENotificationType;
import com.brilanex.merchant.models.Restaurant;

import java.util.Map;

/**
 * Turns every data payload into a system notification and, while the app is in the foreground,
 * also sends an in-process broadcast.
 */
public class FCMMessagingService extends FirebaseMessagingService {

    private static final String TAG = "FCMMessagingService";

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from FCM.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // There are two types of messages data messages and notification messages. Data messages are handled
        // here in onMessageReceived whether the app is in the foreground or background. Data messages are the type
        // traditionally used with GCM. Notification messages are only received here in onMessageReceived when the app
        // is in the foreground. When the app is in the background an automatically generated notification is displayed.
        // When the user taps on the notification they are returned to the app. Messages containing both notification
        // and data payloads are treated as notification messages. The Firebase console always sends notification
        // messages.

        Log.d(TAG, "From: " + remoteMessage.getData());

        Map<String, String> data = remoteMessage.getData();

        if (remoteMessage.getData() != null) {
            sendNotification(data);
        }
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private void sendNotification(Map<String, String> messageBody) {
        // Reloads the saved restaurant so a tap opens the drawer when one is stored, otherwise the
        // login screen.
        Restaurant.restaurant = Restaurant.getRestaurant(this);

        Intent intent;
        if (Restaurant.restaurant != null){
            intent = new Intent(this, DrawerActivity.class);
        }
        else {
            intent = new Intent(this, LoginActivity.class);
        }
        
        // This id serves both as notification id and as PendingIntent request code, so earlier
        // notifications are not replaced and keep their own "type" extra.
        int notificationId = BrilanexPrefKeeper.getInstance(this).getNotificationId();

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // A missing or non-numeric "type" (a notification-only message has an empty payload)
        // counts as -1, for which the drawer opens its orders screen.
        int type = -1;
        try {
            type = Integer.parseInt(messageBody.get("type"));
        } catch (NumberFormatException e) {
        }

        if(BaseActivity.isAppForeGround)
            sendBroadcast(type);

        Log.d(TAG, "sendNotification() called with: messageBody = [" + messageBody + "]");
        intent.putExtra("type",type);


        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId /* Request code */, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getResources().getString(R.string.app_name))
                .setContentText("" + messageBody.get("message"))
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        // Delay, then alternating on and off in milliseconds: wait 1 s, vibrate 1 s, pause 1 s,
        // vibrate 1 s, pause 1 s.
        notificationBuilder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});

        android.app.NotificationManager notificationManager =
                (android.app.NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The stored counter moves on by one; the current id is still the one used for notify
        // below.
        BrilanexPrefKeeper.getInstance(this).setNotificationId(notificationId + 1);

        notificationManager.notify(notificationId, notificationBuilder.build());
    }

    private void sendBroadcast(int type) {


        // Only Order_History triggers a refresh broadcast, and only while BrilanexPrefKeeper
        // holds a context; other types just notify.
        if (type == ENotificationType.Order_History.getNotificationType() && BrilanexPrefKeeper.getmContext() != null) {
            // Receivers must register for this exact action string, the enum constant's name.
            Intent intent = new Intent(ENotificationType.Order_History.name());
            LocalBroadcastManager.getInstance(BrilanexPrefKeeper.getmContext()).sendBroadcast(intent);
        }
    }
}
