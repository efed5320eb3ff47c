/*
 * Resolves the app's launcher activity from the package manager's launch intent, builds it with
 * Robolectric, and checks that it is the login screen with its email, password and login views.
 */
package com.brilanex.merchant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import com.brilanex.merchant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherOpensTheLoginScreen() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.brilanex.merchant");
        // The launch intent names its activity by string, so the class is loaded by reflection.
        Class<?> launcher = Class.forName(launch.getComponent().getClassName());
        // asSubclass throws a ClassCastException if the launcher class is not an Activity.
        Activity activity = Robolectric.buildActivity(launcher.asSubclass(Activity.class), launch).setup().get();

        assertEquals(LoginActivity.class, activity.getClass());
        assertNotNull(activity.findViewById(R.id.edt_email_mobile));
        assertNotNull(activity.findViewById(R.id.edt_password));
        assertNotNull(activity.findViewById(R.id.btn_login));
    }
}
