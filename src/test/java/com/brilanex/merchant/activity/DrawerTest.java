/*
 * Drives the drawer screen under Robolectric by signing in through the backend helpers, building
 * DrawerActivity with its first-login extra, and then acting on it with clicks, synthetic touch
 * and key events and activity results. Each test then checks the fragment in the main container,
 * the intents started, the toasts and the header pictures. Every private helper reads the
 * controller and activity fields that start sets, so start must run first in each test. The drawer
 * only moves when frames renders the window and advances the main looper, so any wait on the
 * drawer goes through frames.
 */
package com.brilanex.merchant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.brilanex.merchant.BackendTest;
import com.brilanex.merchant.R;
import com.brilanex.merchant.fragments.AnalyticsFragment;
import com.brilanex.merchant.fragments.MenuFragment;
import com.brilanex.merchant.fragments.OrdersTabFragment;
import com.brilanex.merchant.fragments.ProfileFragment;
import com.brilanex.merchant.fragments.ReviewRatingFragment;
import com.brilanex.merchant.models.Restaurant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The drawer screen after sign-in: its menu, the back key, and the profile picture of its header.
 * Legacy graphics (pure Java) keep the pictures' sizes and run on every machine; the native
 * runtime has no Linux Arm build.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class DrawerTest extends BackendTest {

    /**
     * Kept after start so a test can recreate the activity through the same controller.
     */
    private ActivityController<DrawerActivity> controller;
    /**
     * The live instance that all helpers query; it must be reassigned after a recreate, because
     * the old instance is destroyed.
     */
    private DrawerActivity activity;

    /** Signs the seed merchant in and opens the drawer screen as the login screen does (a phone's window is in touch mode). */
    private void start() throws Exception {
        signIn("spiceroute@example.com", "spice123");
        // Set before the activity is built, so its window is created in touch mode.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        Intent intent = new Intent(app, DrawerActivity.class).putExtra("firstLogin", 1);
        // setup runs the whole create, start, resume and visible sequence, so the views and the
        // first fragments exist when it returns.
        controller = Robolectric.buildActivity(DrawerActivity.class, intent).setup();
        activity = controller.get();
    }

    /** Draws frames as time passes (Robolectric draws none itself, and the drawer slides in them) until the condition holds. */
    private void frames(BooleanSupplier condition) {
        // The bitmap matches the class's w360dp-h760dp window at the default density, so the whole
        // decor view fits on it.
        Canvas canvas = new Canvas(Bitmap.createBitmap(360, 760, Bitmap.Config.ARGB_8888));
        // Each round draws one frame and then lets 20 ms of looper time pass, so the drawer's
        // slide advances step by step between checks.
        await(() -> {
            activity.getWindow().getDecorView().draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /**
     * Null when nothing is in the main container, as after back closes the open screen.
     */
    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_main_container);
    }

    private boolean drawerOpen() {
        return ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerOpen(activity.findViewById(R.id.drawer_menu));
    }

    private RecyclerView menu() {
        // The menu fragment is found by its class-name tag; before the drawer content is added, it
        // and this helper return null.
        Fragment menu = activity.getSupportFragmentManager().findFragmentByTag(MenuFragment.class.getName());
        // The fragment's root view is the list itself.
        return menu == null ? null : (RecyclerView) menu.getView();
    }

    /** Opens the drawer from the menu button and taps a row of its menu; returns the row's title. */
    private String tapMenuRow(int position) {
        activity.findViewById(R.id.img_menu_tab).performClick();
        // Waits until the drawer is fully open and all five rows are laid out, so
        // getChildAt(position) is a real row.
        frames(() -> drawerOpen() && menu() != null && menu().getChildCount() == 5);
        View row = menu().getChildAt(position);
        // getX and getY are relative to the RecyclerView, which is the coordinate space
        // dispatchTouchEvent on that list expects; this gives the row's centre.
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same point form a tap that the list's own touch
        // handling receives.
        menu().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        menu().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // For position 3 this holds at once, so the helper does not wait for the drawer to close;
        // for any other row it waits until the drawer has shut.
        frames(() -> !drawerOpen() || position == 3);
        // Reads the title from the row view taken before the tap.
        return ((TextView) row.findViewById(R.id.txt_main_item)).getText().toString();
    }

    @Test
    public void menuRowsLeadWhereTheySay() throws Exception {
        start();
        // The header shows the signed-in merchant's name.
        assertEquals("Spice Route", ((TextView) activity.findViewById(R.id.tv_user_name)).getText().toString());
        // Right after sign-in the main container already holds the orders tab.
        assertTrue(shown() instanceof OrdersTabFragment);

        assertEquals("Reviews & Ratings", tapMenuRow(1));
        assertTrue(shown() instanceof ReviewRatingFragment);
        assertEquals("Analytics", tapMenuRow(2));
        assertTrue(shown() instanceof AnalyticsFragment);
        assertEquals("Orders", tapMenuRow(0));
        assertTrue(shown() instanceof OrdersTabFragment);
        assertEquals("Call Us", tapMenuRow(3));
        // Row 3 starts a dial intent instead of swapping the fragment; getNextStartedActivity also
        // removes it from the queue.
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:05550000000", call.getDataString());

        activity.findViewById(R.id.rl_app_user).performClick();
        // The fragment transaction is posted, so the looper must run before the container is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown() instanceof ProfileFragment);
    }

    @Test
    public void recreatedScreenKeepsOneOrdersHome() throws Exception {
        start();
        // recreate destroys the instance and builds a new one, so the field is replaced.
        activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // If the restored home fragment and a freshly added one both landed in fl_home_container,
        // this count would be 2.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment.getId() == R.id.fl_home_container).count());
    }

    private void back() {
        long now = SystemClock.uptimeMillis();
        // Only the key-down event is sent; then the posted work is run.
        activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backClosesTheOpenScreenThenTwiceLeaves() throws Exception {
        start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));   // a phone has been on longer than 2 s
        back();
        // The first back press hides and empties the main container that opened at start.
        assertEquals(View.GONE, activity.findViewById(R.id.fl_main_container).getVisibility());
        assertNull(shown());
        tapMenuRow(0);
        // Tapping the orders row shows the container again.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_main_container).getVisibility());
        back();
        assertNull(shown());
        // Closing an open screen shows no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
        back();
        // With nothing open, back only warns and the activity stays.
        assertEquals(activity.getString(R.string.back_again_msg), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // A third press 1.5 s after the warning still finishes, so the window for the second press
        // lasts at least that long.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        back();
        assertTrue(activity.isFinishing());
    }

    /** Taps the header picture and an option of the picture dialog; returns the request it started. */
    private IntentForResult choose(int option) {
        // The tap opens the picture dialog; idling lets it show before one of its options is
        // looked up.
        activity.findViewById(R.id.iv_user_pic).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the request and removes it from the queue, so the next choose sees its own.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /** The header's round and blurred pictures are width x height pictures Picasso loaded, or their placeholders. */
    private boolean header(int width, int height) {
        Drawable round = ((ImageView) activity.findViewById(R.id.iv_user_pic)).getDrawable();
        Drawable blur = ((ImageView) activity.findViewById(R.id.iv_user_pic_full)).getDrawable();
        // Width 0 asks for the placeholders, which are identified by the resource ids Robolectric
        // recorded when it created the drawables.
        if (width == 0) {
            return shadowOf(round).getCreatedFromResId() == R.drawable.user_defult
                    && shadowOf(blur).getCreatedFromResId() == R.drawable.bg_img_user_defult;
        }
        // The round picture is a square of the shorter side, so a 40 x 30 upload gives a 30 x 30
        // round picture and a 40 x 30 blurred one.
        int side = Math.min(width, height);
        return ((BitmapDrawable) round).getBitmap().getWidth() == side && ((BitmapDrawable) round).getBitmap().getHeight() == side
                && ((BitmapDrawable) blur).getBitmap().getWidth() == width && ((BitmapDrawable) blur).getBitmap().getHeight() == height;
    }

    private String savedPicture() {
        // The picture path the app stored for the signed-in restaurant; it is empty after removal.
        return Restaurant.getRestaurant(activity).getProfileImage();
    }

    @Test
    public void pictureTakenOrPickedIsUploadedAndShownAndRemoveRestoresThePlaceholder() throws Exception {
        installMediaStore();
        start();
        // 96 x 96 means both pictures are that square size.
        frames(() -> header(96, 96));   // the seed's picture

        IntentForResult camera = choose(R.id.camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // receiveResult below finds this request code again from the same intent.
        assertEquals(501, camera.requestCode);
        // Writes a 40 x 30 picture to the file named in EXTRA_OUTPUT before reporting success,
        // with null data, as a camera would.
        writePicture(new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), 40, 30);
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // Waits for the stored path to hold an uploaded image path and for the header to show the
        // new size.
        frames(() -> savedPicture().contains("/images/up") && header(40, 30));
        // Kept so the gallery step can tell when the stored path changes.
        String taken = savedPicture();

        IntentForResult gallery = choose(R.id.gallery);
        assertEquals(502, gallery.requestCode);
        File picked = new File(app.getCacheDir(), "picked.jpg");
        writePicture(picked, 50, 20);
        // A gallery result carries the picked file's Uri as its data.
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // A 50 x 20 pick should give a 20 x 20 round picture.
        frames(() -> !savedPicture().equals(taken) && header(50, 20));

        choose(R.id.delete_photo);
        // Removal clears the stored path, and then the header must show both placeholders.
        await(() -> savedPicture().isEmpty());
        assertTrue(header(0, 0));
    }
}
