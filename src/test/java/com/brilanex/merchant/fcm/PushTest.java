/*
 * Feeds push messages straight into FCMMessagingService and calls token refresh on
 * FCMTokenUpdateService, then checks what each produces: the notification and the intent it would
 * open, or the device record in the backend. deliver takes the count of notifications already
 * posted as the id of the next one, so the messages in a test must post under ids 0, 1, 2 and so
 * on in turn. Intents returned by deliver are built into new DrawerActivity instances to check
 * which fragment they open.
 */
package com.brilanex.merchant.fcm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.brilanex.merchant.BackendTest;
import com.brilanex.merchant.R;
import com.brilanex.merchant.activity.BaseActivity;
import com.brilanex.merchant.activity.DrawerActivity;
import com.brilanex.merchant.activity.LoginActivity;
import com.brilanex.merchant.fragments.OrdersTabFragment;
import com.brilanex.merchant.fragments.ReviewRatingFragment;
import com.brilanex.merchant.utils.Utils;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PushTest extends BackendTest {

    @Test
    public void messageShowsANotificationThatOpensItsScreen() throws Exception {
        // With the flag cleared and before sign-in, the message's notification targets the login
        // screen.
        BaseActivity.isAppForeGround = false;
        Intent login = deliver("2", "Sign in to see order 112");
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        signIn("spiceroute@example.com", "spice123");
        // Built without extras, this drawer's home container shows the count of new orders.
        DrawerActivity home = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        TextView newOrders = (TextView) home.findViewById(R.id.fl_home_container).findViewById(R.id.tv_order_count);
        await(() -> "2".contentEquals(newOrders.getText()));
        // Copies a seed order under a new id and order number, so that a refresh after the next
        // message finds one more order.
        JsonObject order = backend.state().getAsJsonArray("orders").get(0).getAsJsonObject().deepCopy();
        order.addProperty("id", 112);
        order.addProperty("orderId", "BRX1112");
        backend.state().getAsJsonArray("orders").add(order);
        Intent orders = deliver("2", "New order 112");
        // The open home screen goes from 2 to 3, so the type 2 message makes it reload its count.
        await(() -> "3".contentEquals(newOrders.getText()));
        assertEquals(DrawerActivity.class.getName(), orders.getComponent().getClassName());
        // The message's type string arrives in the intent as an int extra.
        assertEquals(2, orders.getIntExtra("type", -1));
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class, orders).setup().get();
        // A drawer built from the type 2 intent opens on the orders tab.
        assertEquals(OrdersTabFragment.class, drawer.getSupportFragmentManager().findFragmentById(R.id.fl_main_container).getClass());

        Intent reviews = deliver("7", "New review");
        assertEquals(7, reviews.getIntExtra("type", -1));
        drawer = Robolectric.buildActivity(DrawerActivity.class, reviews).setup().get();
        // Type 7 opens the reviews instead.
        assertEquals(ReviewRatingFragment.class, drawer.getSupportFragmentManager().findFragmentById(R.id.fl_main_container).getClass());
        // Three messages so far have posted three separate notifications.
        assertEquals(3, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());

        // With the drawer in front, a message without a type still notifies and opens the orders.
        Intent news = deliver(null, "Payouts for this week are out");
        // Passing 0 as the default shows that the extra is present and set to -1 when the message
        // has no type.
        assertEquals(-1, news.getIntExtra("type", 0));
    }

    @Test
    public void refreshedTokenRegistersTheDevice() throws Exception {
        // A fixed ANDROID_ID, so the test can check that it is sent as the device id.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5a1d2c3b4e6f7081");
        signIn("dosacorner@example.com", "Welcome1");
        Robolectric.buildActivity(LoginActivity.class).setup();
        // Calls the refresh callback directly on a created service, as Firebase would on a new
        // token.
        Robolectric.buildService(FCMTokenUpdateService.class).create().get().onTokenRefresh();
        // Registration reaches the backend asynchronously, so the test waits for the device entry
        // to appear.
        await(() -> device(Utils.getFCMToken()) != null);
        assertEquals(0, device(Utils.getFCMToken()).get("deviceType").getAsInt());
        assertEquals(new JsonPrimitive("5a1d2c3b4e6f7081"), device(Utils.getFCMToken()).get("deviceId"));
    }

    /**
     * Delivers a push message; checks the notification it posts under the next id and returns its
     * intent.
     */
    private Intent deliver(String type, String text) {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The next notification's id is the number already posted; with two posted, this message
        // is expected under id 2.
        int id = shadowOf(manager).size();
        Map<String, String> data = new HashMap<>();
        // HashMap accepts null, so a message without a type carries a null value here.
        data.put("type", type);
        data.put("message", text);
        Robolectric.buildService(FCMMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        // Runs the work the service posted to the main looper before the notification is read.
        shadowOf(Looper.getMainLooper()).idle();

        Notification notification = shadowOf(manager).getNotification(id);
        assertEquals(R.mipmap.ic_launcher, notification.getSmallIcon().getResId());
        assertEquals(app.getString(R.string.app_name), shadowOf(notification).getContentTitle());
        assertEquals(text, shadowOf(notification).getContentText());
        // The intent wrapped in the notification's PendingIntent is what a tap would open.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    /** The device of merchant 2 registered with the token, or null. */
    private JsonObject device(String token) {
        // Index 1 of the merchants array is merchant 2, the one signed in by the token test.
        for (JsonElement d : backend.state().getAsJsonArray("merchants").get(1).getAsJsonObject().getAsJsonArray("devices")) {
            // Comparing through a JsonPrimitive means an entry without that field, which gives
            // null, never matches.
            if (new JsonPrimitive(token).equals(d.getAsJsonObject().get("registationId"))) {
                return d.getAsJsonObject();
            }
        }
        // Null until the refresh has registered the token.
        return null;
    }
}
