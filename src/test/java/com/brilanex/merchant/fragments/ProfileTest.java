/*
 * Drives the profile screen, reached from the drawer, and the screens it starts (cuisine picker,
 * address picker, pin map, picture gallery) against editable backend state, checking both what the
 * screens show and what a save writes back. Screens started for a result are not launched by the
 * framework: next() builds the requested activity from a parcelled copy of its intent, and back()
 * hands the finished screen's result to its caller, so each hop between screens is spelled out in
 * the test. idle() and until() move the main looper's clock on in 100 ms steps, which lets layout
 * passes, delayed posts and Picasso loads complete. drawer keeps the last drawer built, and once
 * it is set, openProfile skips signing in again.
 */
package com.brilanex.merchant.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brilanex.merchant.BackendTest;
import com.brilanex.merchant.R;
import com.brilanex.merchant.activity.DrawerActivity;
import com.brilanex.merchant.activity.StackActivity;
import com.brilanex.merchant.models.GalleryImage;
import com.brilanex.merchant.models.Restaurant;
import com.brilanex.merchant.utils.AppConstant;
import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The profile screen and the screens it opens, driven from the drawer against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends BackendTest {

    /**
     * Null before a test's first openProfile; each later call reuses the signed-in session and
     * replaces this with a fresh drawer.
     */
    private DrawerActivity drawer;

    @Test
    public void profileShowsWhatTheBackendHolds() throws Exception {
        Activity a = openProfile();
        assertEquals("Spice Route", text(a, R.id.edt_resturant_name));
        assertEquals("spiceroute@example.com", text(a, R.id.edt_email_id));
        assertEquals("9876543210", text(a, R.id.edt_phone_number));
        assertEquals("Shop 4, Sai Complex, Paud Road, Near Vanaz, Kothrud, Pune, 411038", text(a, R.id.txtAddress));
        // Read in the order of the ids: all meals and breakfast unchecked, then lunch, dinner and
        // the four radio buttons that follow checked, and veg unchecked.
        assertEquals("[false, false, true, true, true, true, true, true, false]", checked(a, R.id.cb_all,
                R.id.cb_breakfast, R.id.cb_lunch, R.id.cb_dinner, R.id.rb_both, R.id.rb_all_delivery_type,
                R.id.rb_no_all_location, R.id.rb_tax_yes, R.id.rb_veg).toString());
        assertEquals("[North Indian, Mughlai]", texts(a.findViewById(R.id.linChip), R.id.txt_item).toString());
        assertEquals("₹150", text(a, R.id.edt_min_order));
        // The hours spinner's selected item is the delivery time in minutes, 45 here.
        assertEquals("45", selected(a, R.id.spnr_hours));
        assertEquals("11:00 23:00", text(a, R.id.txt_timings_from) + " " + text(a, R.id.txt_timingsto));
        assertEquals("Monday", selected(a, R.id.spnr_weekly_off));
        assertEquals("[Baner]", texts(a.findViewById(R.id.ll_address), R.id.tv_address).toString());
        // The locality spinner offers every locality of the city, while ll_address lists only the
        // one chosen for delivery.
        assertEquals("[Kothrud, Baner, Viman Nagar]", items(a, R.id.spnr_locality).toString());
        assertEquals("[CGST, SGST]", texts(a.findViewById(R.id.ll_selected_tax), R.id.txt_item).toString());
        assertEquals("[CGST, SGST]", items(a, R.id.spnr_tax).toString());
        // Both pictures load asynchronously, so the looper is moved on until Picasso has set each
        // of them.
        until(() -> loaded(a, R.id.img_profile) && loaded(a, R.id.iv_add_img));
    }

    @Test
    public void savedEditReachesTheBackendAndShowsAgain() throws Exception {
        Activity a = openProfile();
        ((TextView) a.findViewById(R.id.edt_resturant_name)).setText("Spice Route Bistro");
        pickTime(a, R.id.cv_timing_from, 9, 30);
        pickTime(a, R.id.cv_timing_fromto, 22, 0);
        ((Spinner) a.findViewById(R.id.spnr_weekly_off)).setSelection(3);
        ((Spinner) a.findViewById(R.id.spnr_hours)).setSelection(30);
        ((TextView) a.findViewById(R.id.edt_min_order)).setText("₹200");
        ((Spinner) a.findViewById(R.id.spnr_locality)).setSelection(2);
        ((CompoundButton) a.findViewById(R.id.rb_non_veg)).setChecked(true);
        ((CompoundButton) a.findViewById(R.id.rb_pick_up)).setChecked(true);
        // This idle lets the spinners deliver their selections before the add and save buttons
        // read them.
        idle();
        // Adds the locality at spinner position 2 to the delivery list, which then holds two
        // entries.
        a.findViewById(R.id.img_add_location).performClick();
        a.findViewById(R.id.img_done).performClick();
        // Saving asks for confirmation first, and nothing is sent until the positive button is
        // tapped.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.confirm_update_profile), message(confirm));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // saved is the live merchant object in the backend state, so later reads see what each
        // save wrote.
        JsonObject saved = merchant();
        until(() -> "Profile successfully edited".equals(dialogMessage()));
        assertEquals("Spice Route Bistro", saved.get("restaurantName").getAsString());
        // Weekly-off position 3 is sent as tuesday, hours position 30 as 30, and ₹200 as 200
        // without the sign.
        assertEquals("09:30 22:00 tuesday 30 200", saved.get("timingsFrom").getAsString() + " "
                + saved.get("timingsTo").getAsString() + " " + saved.get("weeklyOff").getAsString() + " "
                + saved.get("deliveryTime").getAsString() + " " + saved.get("minimumOrder").getAsString());
        assertEquals(2, saved.getAsJsonArray("deliverLocations").size());

        // A second save on the same visit keeps the first one's choices.
        ((TextView) a.findViewById(R.id.edt_phone_number)).setText("9876500000");
        a.findViewById(R.id.img_done).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> saved.get("mobile").getAsString().equals("9876500000"));
        // foodType and deliveryMethod are both 2, showing that the non-veg and pickup choices of
        // the first save were sent again along with the new phone number.
        assertEquals("2 2", saved.get("foodType").getAsInt() + " " + saved.get("deliveryMethod").getAsInt());

        // A new drawer loads the profile afresh from the backend, so these values come from what
        // the saves stored.
        a = openProfile();
        assertEquals("Spice Route Bistro", text(a, R.id.edt_resturant_name));
        assertEquals("09:30 22:00", text(a, R.id.txt_timings_from) + " " + text(a, R.id.txt_timingsto));
        assertEquals("Tuesday 30 ₹200", selected(a, R.id.spnr_weekly_off) + " " + selected(a, R.id.spnr_hours)
                + " " + text(a, R.id.edt_min_order));
        assertEquals("[Baner, Viman Nagar]", texts(a.findViewById(R.id.ll_address), R.id.tv_address).toString());
    }

    @Test
    public void pickedCuisinesComeBackToTheProfile() throws Exception {
        Activity a = openProfile();
        a.findViewById(R.id.tv_edit).performClick();
        // The picker opens with the profile's cuisines ticked, the first row among them.
        Activity picker = next(a);
        AdapterView<?> list = picker.findViewById(R.id.rv_cuisines);
        until(() -> list.getCount() == 6);
        assertTrue(((CompoundButton) list.getAdapter().getView(0, null, list).findViewById(R.id.cb_cuisine)).isChecked());
        // Reset clears every tick; the search for ind then narrows the six cuisines to two, and
        // the second of those is ticked.
        picker.findViewById(R.id.reset_cuisine).performClick();
        ((TextView) picker.findViewById(R.id.edt_search)).setText("ind");
        until(() -> list.getCount() == 2);
        ((CompoundButton) list.getAdapter().getView(1, null, list).findViewById(R.id.cb_cuisine)).setChecked(true);
        // Cancelling the search brings all six back without losing the tick.
        picker.findViewById(R.id.iv_cancel).performClick();
        until(() -> list.getCount() == 6);
        picker.findViewById(R.id.img_done).performClick();
        back(picker, a);
        // Only the cuisine ticked after the reset comes back as a chip.
        assertEquals("[South Indian]", texts(a.findViewById(R.id.linChip), R.id.txt_item).toString());
    }

    @Test
    public void cuisinePickerOpenedWithoutASelectionClearsAndReturnsOne() throws Exception {
        signIn("spiceroute@example.com", "spice123");
        Bundle bundle = new Bundle();
        bundle.putString("frag_name", AppConstant.FRAGMENT_TAG_NAME.SELECT_CUISINE_FRAGMENT);
        // Opened directly with only frag_name among its extras, the picker is handed no selection.
        Activity picker = Robolectric.buildActivity(StackActivity.class, new Intent(app, StackActivity.class).putExtras(bundle)).setup().get();
        AdapterView<?> list = picker.findViewById(R.id.rv_cuisines);
        until(() -> list.getCount() == 6);
        picker.findViewById(R.id.reset_cuisine).performClick();
        ((CompoundButton) list.getAdapter().getView(0, null, list).findViewById(R.id.cb_cuisine)).setChecked(true);
        picker.findViewById(R.id.img_done).performClick();
        // The result intent carries the ticks as a serializable list under cuisine_list, so one
        // tick gives one entry.
        assertEquals(1, ((List<?>) shadowOf(picker).getResultIntent().getSerializableExtra("cuisine_list")).size());
    }

    @Test
    public void pickedAddressComesBackToTheProfile() throws Exception {
        Activity a = openProfile();
        a.findViewById(R.id.llayout_address).performClick();
        Activity picker = next(a);
        Spinner city = picker.findViewById(R.id.spnr_city);
        until(() -> city.getCount() == 2);
        // The picker starts on the profile's address: its city, locality, pin coordinates and
        // house text.
        assertEquals("Pune Kothrud 18.50740, 73.80770 Shop 4, Sai Complex", selected(picker, R.id.spnr_city) + " "
                + selected(picker, R.id.spnr_locality) + " " + text(picker, R.id.tv_address) + " " + text(picker, R.id.edt_house));
        // Choosing the second city loads that city's localities; each selection gets its own idle,
        // so the locality spinner is refilled before it is set.
        city.setSelection(1);
        idle();
        ((Spinner) picker.findViewById(R.id.spnr_locality)).setSelection(1);
        idle();
        picker.findViewById(R.id.btn_add).performClick();
        back(picker, a);
        // A change of city reloads the tax list for the new city, so the wait is for that list.
        until(() -> items(a, R.id.spnr_tax).toString().equals("[VAT, Service Tax]"));
        // The address line drops the locality and city parts it showed before and keeps the house,
        // street and postal code.
        assertEquals("Shop 4, Sai Complex, Paud Road, Near Vanaz, 411038", text(a, R.id.txtAddress));
        assertEquals("[Andheri, Bandra, Powai]", items(a, R.id.spnr_locality).toString());
        // The chosen delivery localities and the selected taxes belonged to the old city, so both
        // lists are emptied.
        assertEquals("[] []", texts(a.findViewById(R.id.ll_address), R.id.tv_address) + " "
                + texts(a.findViewById(R.id.ll_selected_tax), R.id.txt_item));
    }

    @Test
    public void pinnedPlaceIsSavedWithTheAddress() throws Exception {
        Activity a = openProfile();
        a.findViewById(R.id.llayout_address).performClick();
        Activity picker = next(a);
        until(() -> ((Spinner) picker.findViewById(R.id.spnr_city)).getCount() == 2);
        picker.findViewById(R.id.btn_pin).performClick();
        Activity map = next(picker);
        assertEquals("18.50740, 73.80770", text(map, R.id.tv_pin));
        // A deep copy of the second place under another place_id makes the later search for baner
        // return two results.
        JsonObject old = backend.state().getAsJsonArray("places").get(1).getAsJsonObject().deepCopy();
        old.addProperty("place_id", "pl-baner-old");
        backend.state().getAsJsonArray("places").add(old);
        ((TextView) map.findViewById(R.id.edt_search_place)).setText("baner");
        ListView places = map.findViewById(R.id.lv_places);
        until(() -> places.getCount() == 2);
        // A place the server no longer knows (its id changed since the search) leaves the pin screen open.
        old.addProperty("place_id", "pl-gone");
        // The copy's id no longer matches any place; the await lasts until the tap has queued work
        // on the main looper, so the idle that follows runs the reply, and the map stays open.
        places.performItemClick(places.getAdapter().getView(1, null, places), 1, 0);
        await(() -> !shadowOf(Looper.getMainLooper()).isIdle());
        idle();
        assertFalse(map.isFinishing());
        // The first result is a known place, so picking it finishes the map and sets the pin to
        // that place's coordinates.
        places.performItemClick(places.getAdapter().getView(0, null, places), 0, 0);
        until(map::isFinishing);
        back(map, picker);
        assertEquals("Change Pin 18.55900, 73.78680", text(picker, R.id.btn_pin) + " " + text(picker, R.id.tv_address));
        picker.findViewById(R.id.btn_add).performClick();
        back(picker, a);
        a.findViewById(R.id.img_done).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The save sends the pinned coordinates as the address's lat and lon.
        until(() -> merchant().getAsJsonObject("address").get("lat").getAsString().startsWith("18.559"));
        assertTrue(merchant().getAsJsonObject("address").get("lon").getAsString().startsWith("73.786"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void picturesAreAddedAndRemovedFromTheGalleryScreen() throws Exception {
        Activity a = openProfile();
        a.findViewById(R.id.img_profile).performClick();
        Activity gallery = next(a);
        RecyclerView grid = gallery.findViewById(R.id.rv_common);
        JsonArray images = merchant().getAsJsonArray("restaurantGallery");
        // Grid position 3 is an empty slot, and tapping it opens the dialog that offers camera and
        // gallery.
        grid.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.img_thumbnail).performClick();
        tapInDialog(R.id.gallery);
        // The gallery's reply is a 16×16 file written to the cache dir, handed back as the
        // result's data Uri.
        shadowOf(gallery).receiveResult(shadowOf(gallery).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(writePicture(new File(app.getCacheDir(), "picked.jpg"), 16, 16))));
        // The upload adds a third gallery entry on the backend, and the wait also covers the
        // progress dialog closing.
        until(() -> images.size() == 3 && !ShadowDialog.getLatestDialog().isShowing());

        // Grid position 0 holds the profile picture, so the cross tapped there empties
        // profileImage.
        gallery.findViewById(R.id.img_done).performClick();
        idle();
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_cross).performClick();
        until(() -> merchant().get("profileImage").getAsString().isEmpty() && !ShadowDialog.getLatestDialog().isShowing());
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_add_img).performClick();
        // installMediaStore runs before the camera option is tapped; the camera intent names its
        // output file in EXTRA_OUTPUT, and a 16×16 picture is written there before the result
        // comes back.
        installMediaStore();
        tapInDialog(R.id.camera);
        Intent camera = shadowOf(gallery).getNextStartedActivityForResult().intent;
        writePicture(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), 16, 16);
        shadowOf(gallery).receiveResult(camera, Activity.RESULT_OK, null);
        until(() -> merchant().get("profileImage").getAsString().startsWith("/images/up") && !ShadowDialog.getLatestDialog().isShowing());

        // Removing grid position 1 deletes a gallery entry and leaves two, with gallaryId 2 first.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_cross).performClick();
        until(() -> images.size() == 2 && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, images.get(0).getAsJsonObject().get("gallaryId").getAsInt());
        // the list is one short now: a reused row past its end shows an empty slot, and a tap there asks for slot 9 first
        RecyclerView.ViewHolder slot = grid.findViewHolderForAdapterPosition(1);
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) grid.getAdapter()).onBindViewHolder(slot, 10);
        // A row bound past the end of the list shows as an empty slot with no cross.
        assertEquals(View.GONE, slot.itemView.findViewById(R.id.iv_cross).getVisibility());
        tap(gallery.findViewById(R.id.img_done));
        grid.scrollToPosition(10);
        idle();
        tap(grid.findViewHolderForAdapterPosition(10).itemView.findViewById(R.id.img_thumbnail));
        // Tapping slot 10 while earlier slots are empty is refused with this toast.
        assertEquals("Previous index is empty", ShadowToast.getTextOfLatestToast());

        // The old drawable is kept so the test can check that leaving the gallery puts a different
        // picture in the profile.
        Drawable before = ((ImageView) a.findViewById(R.id.iv_add_img)).getDrawable();
        gallery.findViewById(R.id.img_back_btn).performClick();
        back(gallery, a);
        until(() -> loaded(a, R.id.iv_add_img) && ((ImageView) a.findViewById(R.id.iv_add_img)).getDrawable() != before);
    }

    @Test
    public void profileIsSavedOnlyOnceEveryFieldIsValid() throws Exception {
        Activity a = openProfile();
        TextView name = a.findViewById(R.id.edt_resturant_name), email = a.findViewById(R.id.edt_email_id),
                phone = a.findViewById(R.id.edt_phone_number), minimum = a.findViewById(R.id.edt_min_order),
                commission = a.findViewById(R.id.edt_commision_percentage);
        Spinner hours = a.findViewById(R.id.spnr_hours);
        // only the closing time changed: still after the opening time shown
        pickTime(a, R.id.cv_timing_fromto, 22, 0);
        // The only change is a closing time of 22:00, which is after the opening time of 11:00, so
        // the save reaches its confirmation.
        save(a, R.string.confirm_update_profile);
        name.setText("");
        save(a, R.string.enter_restaurant_name);
        name.setText("Spice Route");
        // An email whose domain has no dot is refused.
        email.setText("spiceroute@example");
        save(a, R.string.enter_email_id);
        email.setText("spiceroute@example.com");
        phone.setText("");
        save(a, R.string.enter_phone_no);
        phone.setText("9876543210");
        // Hours position 0 counts as no delivery time.
        hours.setSelection(0);
        save(a, R.string.enter_delivery_hours);
        hours.setSelection(45);
        // An opening of 23:30 with a closing of 9:00 is refused as an invalid time, and a closing
        // of 23:45 makes the pair valid again.
        pickTime(a, R.id.cv_timing_from, 23, 30);
        pickTime(a, R.id.cv_timing_fromto, 9, 0);
        save(a, R.string.invalid_time);
        pickTime(a, R.id.cv_timing_fromto, 23, 45);
        minimum.setText("₹");
        save(a, R.string.enter_minimum_order);
        minimum.setText("₹150");
        // Each tap on a cross removes one delivery locality, and with none left the save asks for
        // one.
        removeAll(a.findViewById(R.id.ll_address), R.id.iv_cross);
        save(a, R.string.enter_delivery_location);
        // Adds the spinner's locality back, so the delivery check passes again.
        a.findViewById(R.id.img_add_location).performClick();
        // With every tax removed and tax still set to yes, the save asks for a tax; adding one
        // back and switching tax to no gets past that check.
        removeAll(a.findViewById(R.id.ll_selected_tax), R.id.img_remove);
        save(a, R.string.please_select_tax);
        a.findViewById(R.id.iv_add_tax).performClick();
        a.findViewById(R.id.rb_tax_no).performClick();
        // With tax off no dialog shows at all; once the commission field reads 100.12, the
        // confirmation comes back.
        save(a, 0);
        // The text is not kept as appended: the two appends end as 100.12, which the assertion
        // pins.
        commission.getEditableText().append("0.125");
        commission.getEditableText().append("0.12");
        assertEquals("100.12", commission.getText().toString());
        save(a, R.string.confirm_update_profile);
        // Removing every cuisine chip is the last check: with no speciality left, the save stops
        // with a message.
        removeAll(a.findViewById(R.id.linChip), R.id.img_remove);
        save(a, R.string.enter_speciality);
    }

    @Test
    public void addressNeedsAPostalCodeAndAHouse() throws Exception {
        Activity a = openProfile();
        a.findViewById(R.id.llayout_address).performClick();
        Activity picker = next(a);
        until(() -> ((Spinner) picker.findViewById(R.id.spnr_city)).getCount() == 2);
        ((TextView) picker.findViewById(R.id.edt_postcode)).setText("41103");
        // A five-digit postal code is refused; then six digits with an empty house field are
        // refused too, and the picker stays open.
        tap(picker.findViewById(R.id.btn_add));
        assertEquals(app.getString(R.string.invalid_postal_code), dialogMessage());
        ((TextView) picker.findViewById(R.id.edt_postcode)).setText("411038");
        ((TextView) picker.findViewById(R.id.edt_house)).setText("");
        tap(picker.findViewById(R.id.btn_add));
        assertEquals(app.getString(R.string.empty_house_no), dialogMessage());
        assertFalse(picker.isFinishing());
    }

    @Test
    public void addressIsRefusedWhenTheCityListFails() throws Exception {
        Activity a = openProfile();
        // Replacing cities with JSON null makes the city list fail, which leaves no city for the
        // add button to accept.
        backend.state().add("cities", JsonNull.INSTANCE);
        a.findViewById(R.id.llayout_address).performClick();
        Activity picker = next(a);
        until(() -> !ShadowDialog.getLatestDialog().isShowing());
        tap(picker.findViewById(R.id.btn_add));
        assertEquals(app.getString(R.string.invalid_city), dialogMessage());
        assertFalse(picker.isFinishing());
    }

    @Test
    public void cityWithoutLocalitiesLeavesNoLocalityToAdd() throws Exception {
        Activity a = openProfile();
        // The second city gets an empty locality list, so choosing it leaves the locality spinner
        // with nothing to add.
        backend.state().getAsJsonArray("cities").get(1).getAsJsonObject().add("localities", new JsonArray());
        a.findViewById(R.id.llayout_address).performClick();
        Activity picker = next(a);
        Spinner city = picker.findViewById(R.id.spnr_city);
        until(() -> city.getCount() == 2);
        city.setSelection(1);
        idle();
        assertEquals(0, ((Spinner) picker.findViewById(R.id.spnr_locality)).getCount());
        tap(picker.findViewById(R.id.btn_add));
        assertEquals(app.getString(R.string.invalid_location), dialogMessage());
        assertFalse(picker.isFinishing());
    }

    @Test
    public void galleryIsBuiltOnceForANewViewAndAFailedUploadLeavesItsSlotEmpty() throws Exception {
        Activity a = openProfile();
        a.findViewById(R.id.img_profile).performClick();
        Activity gallery = next(a);
        FragmentManager manager = ((AppCompatActivity) gallery).getSupportFragmentManager();
        Fragment images = manager.findFragmentById(R.id.fragment_container);
        // Detaching and then attaching the fragment builds its view again, so the grid is read
        // from that new view.
        manager.beginTransaction().detach(images).commitNow();
        manager.beginTransaction().attach(images).commitNow();
        idle();
        RecyclerView grid = images.getView().findViewById(R.id.rv_common);
        grid.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.img_thumbnail).performClick();
        tapInDialog(R.id.gallery);
        // An empty tokens object in the backend state makes the upload end with Unauthorised, as
        // the wait below expects.
        backend.state().add("tokens", new JsonObject());
        shadowOf(gallery).receiveResult(shadowOf(gallery).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(writePicture(new File(app.getCacheDir(), "picked.jpg"), 16, 16))));
        until(() -> "Unauthorised".equals(dialogMessage()));
        // ten gallery slots (the profile picture apart), none holding the picture that failed
        List<GalleryImage> slots = Restaurant.getRestaurant(app).getRestaurantGallery();
        // Grid position 3 is gallery index 2, because the profile picture sits at grid position 0;
        // after the failure that slot has no Uri, and the gallery still has ten slots.
        assertEquals(10, slots.size());
        assertNull(slots.get(2).getUri());
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject merchant() {
        // The first merchant entry, whose email and password each test signs in with; it is live,
        // so reads after a save see the new values.
        return backend.state().getAsJsonArray("merchants").get(0).getAsJsonObject();
    }

    private Activity openProfile() throws Exception {
        // Signing in happens only on a test's first call; later calls build a new drawer on the
        // same session.
        if (drawer == null) {
            signIn("spiceroute@example.com", "spice123");
        }
        drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        // The drawer's rl_app_user opens the profile, which then loads the delivery localities and
        // the locality spinner; the wait covers both.
        drawer.findViewById(R.id.rl_app_user).performClick();
        idle();
        until(() -> ((ViewGroup) drawer.findViewById(R.id.ll_address)).getChildCount() > 0
                && ((Spinner) drawer.findViewById(R.id.spnr_locality)).getCount() > 0);
        return drawer;
    }

    /** The intent as the system hands it over: its extras go through a parcel. */
    private static Intent parcelled(Intent intent) {
        // Parcel.obtain takes a parcel from the pool, and recycle gives it back once the copy has
        // been read.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Reading starts again from position 0, where the write began.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Serializable extras such as cuisine_list are read with the test's class loader when the
        // copy is asked for them.
        copy.setExtrasClassLoader(ProfileTest.class.getClassLoader());
        return copy;
    }

    /** Opens the screen the activity started for a result, as the system would. */
    private Activity next(Activity from) throws Exception {
        // Parcelling first means an extra reaches the new screen only if it survives being written
        // and read back, as it would when the system delivers the intent.
        Intent intent = parcelled(shadowOf(from).getNextStartedActivityForResult().intent);
        // The class is looked up by the component name and narrowed with asSubclass, so a name
        // that is not an activity fails at this point.
        Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        idle();
        return screen;
    }

    /** Hands the finished screen's result back to the screen that started it. */
    private static void back(Activity screen, Activity caller) {
        assertTrue(screen.isFinishing());
        Intent result = shadowOf(screen).getResultIntent();
        // The request is matched by the intent the finished screen was started with, and its
        // result intent, if any, is parcelled as well.
        shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), result == null ? null : parcelled(result));
        idle();
    }

    private static void tap(View view) {
        view.performClick();
        idle();
    }

    /** Taps the header's done button and checks the message that shows (none for 0). */
    private void save(Activity a, int expected) {
        a.findViewById(R.id.img_done).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dismiss below leaves the previous dialog not showing, so a message counts only if a
        // new dialog opened, and an expected 0 checks that none did.
        assertEquals(expected == 0 ? null : app.getString(expected), dialog.isShowing() ? message(dialog) : null);
        dialog.dismiss();
    }

    /** Taps the first view with this id under the group until none is left. */
    private static void removeAll(View group, int id) {
        // The lookup is repeated after each tap because the tapped view is removed; the loop ends
        // only when no view with the id is left.
        for (View view = group.findViewById(id); view != null; view = group.findViewById(id)) {
            tap(view);
        }
    }

    /** Taps a view of the dialog on screen once it has been drawn. */
    private static void tapInDialog(int id) {
        // The dialog's views are looked up only after the looper has shown it.
        idle();
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }

    private static void pickTime(Activity a, int card, int hour, int minute) {
        a.findViewById(card).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime sets the dialog's hour and minute, and the positive button passes them to the
        // screen.
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Runs the main looper, a frame on, so that layout passes run too. */
    private static void idle() {
        // Moving the clock 100 ms on also runs messages posted with a delay inside that span, not
        // only those due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Waits as await does, with time running on the main looper (layout passes, Picasso's timed batches). */
    private static void until(BooleanSupplier condition) {
        // Each poll runs the looper first, so conditions that wait on delayed posts can turn true.
        await(() -> {
            idle();
            return condition.getAsBoolean();
        });
    }

    /** Picasso has put a loaded picture into the view. */
    private static boolean loaded(Activity a, int id) {
        // A view that holds another drawable gives false, and a view with no drawable at all
        // throws.
        return ((ImageView) a.findViewById(id)).getDrawable().getClass().getSimpleName().equals("PicassoDrawable");
    }

    private static String message(Dialog dialog) {
        // android.R.id.message is the TextView in which an AlertDialog shows its message.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String selected(Activity a, int id) {
        // String.valueOf gives the text null when nothing is selected.
        return String.valueOf(((Spinner) a.findViewById(id)).getSelectedItem());
    }

    private static List<String> items(Activity a, int id) {
        Spinner spinner = a.findViewById(id);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            items.add(String.valueOf(spinner.getItemAtPosition(i)));
        }
        return items;
    }

    private static List<Boolean> checked(Activity a, int... ids) {
        List<Boolean> states = new ArrayList<>();
        for (int id : ids) {
            states.add(((CompoundButton) a.findViewById(id)).isChecked());
        }
        return states;
    }

    /** Texts of the views with this id under the group, in layout order. */
    private static List<String> texts(View view, int id) {
        List<String> found = new ArrayList<>();
        if (view.getId() == id) {
            // A view with the id is cast to TextView, and its children, if any, are not searched.
            found.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i), id));
            }
        }
        return found;
    }
}
