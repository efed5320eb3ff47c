package com.brilanex.merchant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;

import com.brilanex.merchant.application.BrilanexPrefKeeper;
import com.brilanex.merchant.models.Restaurant;
import com.brilanex.merchant.models.request.LoginRequest;
import com.brilanex.merchant.models.request.RestaurantData;
import com.brilanex.merchant.retro_controller.RetroGenerator;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Base of the Robolectric tests: a fresh backend stand-in for each test, the app pointed at it,
 * and the app's static caches emptied so no test sees another's saved merchant.
 */
public abstract class BackendTest {

    protected BackendServer backend;
    protected Application app;

    @Before
    public void startBackend() throws Exception {
        app = RuntimeEnvironment.getApplication();
        for (String name : new String[]{"brilanexPrefKeeper", "preferences"}) {
            Field field = BrilanexPrefKeeper.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        BrilanexPrefKeeper.getInstance(app);
        Restaurant.restaurant = null;
        // ButterKnife ignores clicks until a runnable posted by the last click has run; a test that
        // ended before it ran would leave every click of the next test ignored.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        backend = BackendServer.start(0, null);
        System.setProperty(RetroGenerator.SERVER_PROPERTY, "http://127.0.0.1:" + backend.port());
    }

    @After
    public void stopBackend() {
        System.clearProperty(RetroGenerator.SERVER_PROPERTY);
        backend.stop();
    }

    /** Runs the main looper until the condition holds: network answers arrive from other threads. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in through the login API and saves the merchant as the login screen does. */
    protected Restaurant signIn(String credential, String password) throws Exception {
        LoginRequest request = new LoginRequest();
        RestaurantData data = request.getLoginData();
        data.setEmail(credential);
        data.setPassword(password);
        data.setIsSign(1);
        request.setLoginData(data);
        Restaurant restaurant = RetroGenerator.getService().loginApi(request).execute().body().getResponse();
        Restaurant.setRestaurant(app, restaurant);
        return restaurant;
    }

    /** Taps the view and runs what the tap posted, as ButterKnife needs before its next click. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the TextView with this id under parent. */
    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The message of the latest dialog, or null. */
    public static String dialogMessage() {
        View text = ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return text instanceof TextView ? ((TextView) text).getText().toString() : null;
    }

    /** A width x height JPEG written as the camera or the gallery would. */
    public static File writePicture(File file, int width, int height) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Installs the media store that the camera intent asks (targetSdk < 30) to scan its file Uri; it keeps the file Uri. */
    public static void installMediaStore() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    public static class MediaStoreProvider extends ContentProvider {
        @Override
        public Bundle call(String method, String path, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
            return out;
        }

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }
}
