/*
 * Runs the whole app against a local backend server and prints the launcher screen as text. start
 * brings up the server and sets RetroGenerator's server property to its address before any
 * activity exists, so the app's requests reach it. It then resolves the launcher activity from the
 * package manager, builds it through its lifecycle, and walks its decor view tree with print
 * before stopping the server.
 */
package com.brilanex.merchant;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import com.brilanex.merchant.retro_controller.RetroGenerator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command (not part of the test run): starts the backend stand-in on
 * -Dhost.port (8089) with -Dhost.data (the bundled seed), points the app at it, opens the app's
 * launcher activity under Robolectric and prints what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void start() throws Exception {
        BackendServer backend = BackendServer.start(Integer.getInteger("host.port", 8089), System.getProperty("host.data"));
        System.setProperty(RetroGenerator.SERVER_PROPERTY, "http://127.0.0.1:" + backend.port());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launch intent names the activity only by class name, so the class is loaded by name
        // and narrowed to Activity for Robolectric.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Backend stand-in on http://127.0.0.1:" + backend.port() + "; screen " + launcher.getSimpleName() + ":");
        print(activity.getWindow().getDecorView());
        backend.stop();
    }

    private static void print(View view) {
        // A hidden or gone view returns at once, so nothing inside it prints.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText and Button extend TextView, so they print here; an empty one shows its hint in
        // parentheses, or (null) when it has no hint.
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println("  [" + view.getClass().getSimpleName() + "] "
                    + (text.getText().length() > 0 ? text.getText() : "(" + text.getHint() + ")"));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
