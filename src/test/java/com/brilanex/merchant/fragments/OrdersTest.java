/*
 * Drives the drawer's orders screen against backend order JSON that a test may edit before start()
 * and read back afterwards, so that data both shapes the rows shown and records what accept,
 * reject and status changes sent. start() must run first in every test, because it fills activity
 * and screen, which list(), tab(), row() and newCount() all read. Rows are compared as one string
 * built by text(), so a single assertion pins a row's visible texts in layout order. Detail
 * screens are built here from the intent the drawer asked for, and their result is handed back to
 * the drawer to check that the pending list reloads.
 */
package com.brilanex.merchant.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.brilanex.merchant.BackendTest;
import com.brilanex.merchant.R;
import com.brilanex.merchant.activity.DrawerActivity;
import com.brilanex.merchant.activity.StackActivity;
import com.brilanex.merchant.application.BrilanexPrefKeeper;
import com.brilanex.merchant.views.adapters.NewOrderAdapter;
import com.brilanex.merchant.views.adapters.OrderHistoryAdapter;
import com.brilanex.merchant.views.adapters.PendingOrderAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

/** The orders screen of the drawer (new, pending, history), accept and reject, and the order detail screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class OrdersTest extends BackendTest {

    /**
     * Null until start() builds the drawer.
     */
    private DrawerActivity activity;
    /**
     * The view of the fragment in fl_main_container; every list and tab lookup starts from it.
     */
    private View screen;
    /**
     * The intent of the last detail screen opened by openDetail, kept so that its result can later
     * be handed back to the drawer with receiveResult.
     */
    private Intent detailRequest;

    /** Signs the seed merchant in, opens the drawer as the login screen does and waits for its new orders. */
    private void start() throws Exception {
        signIn("spiceroute@example.com", "spice123");
        // Touch mode is set before the drawer is built, as it would be for a user tapping the
        // screen.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        Intent intent = new Intent(app, DrawerActivity.class).putExtra("firstLogin", 1);
        // setup() runs create, start and resume, so the orders fragment is attached by the time
        // screen is read.
        activity = Robolectric.buildActivity(DrawerActivity.class, intent).setup().get();
        screen = activity.getSupportFragmentManager().findFragmentById(R.id.fl_main_container).getView();
        // The new orders reach the list only after setup, so the method waits for the first row to
        // be laid out.
        await(() -> list().getChildCount() > 0);
    }

    private RecyclerView list() {
        return screen.findViewById(R.id.rv_orderlist);
    }

    private void tab(int position, Class<?> adapter) {
        ((TabLayout) screen.findViewById(R.id.tab_order_list)).getTabAt(position).select();
        // Waiting on the adapter class as well as the row count stops the previous tab's rows from
        // ending the wait before the new list is in place.
        await(() -> adapter.isInstance(list().getAdapter()) && list().getChildCount() > 0);
    }

    /** The shown texts of a view and its children, each followed by "|". */
    private static String text(View view) {
        // GONE and INVISIBLE views both add nothing, so hidden labels and emptied fields leave no
        // trace between the bars.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Buttons and edit texts are TextViews too, which is why Reject and Accept close a new
        // order's row.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        // The instanceof test in the loop condition makes a plain View with no children yield an
        // empty string.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    private String row(int position) {
        return text(list().getChildAt(position));
    }

    private String newCount() {
        // The New tab's custom view holds its label and count, so it reads New|2| with two new
        // orders and New| once the count is hidden.
        return text(((TabLayout) screen.findViewById(R.id.tab_order_list)).getTabAt(0).getCustomView());
    }

    /**
     * Searches the live backend state, so edits made before start() change what the app loads, and
     * reads after an action see what the app sent; it returns null when no order has the id.
     */
    private JsonObject order(int id) {
        for (com.google.gson.JsonElement order : backend.state().getAsJsonArray("orders")) {
            if (order.getAsJsonObject().get("id").getAsInt() == id) {
                return order.getAsJsonObject();
            }
        }
        return null;
    }

    private String date(int id, String pattern) {
        // orderDate holds seconds, so it is multiplied by 1000 into the milliseconds Date expects;
        // Locale.US keeps month names and AM/PM in English.
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(order(id).get("orderDate").getAsLong() * 1000));
    }

    @Test
    public void eachTabListsItsOrders() throws Exception {
        start();
        assertEquals(2, list().getAdapter().getItemCount());
        assertEquals("New|2|", newCount());
        // The totals trace as a 400.00 subtotal plus 30 delivery, 0 discount and 9% CGST and SGST
        // of 36.00 each, which gives 502.00.
        assertEquals("BRX1101|₹ 502.00/-|" + date(101, "dd MMM yyyy, hh:mm a") + "|Priya Sharma|9822000001|COD|Home Delivery|"
                + "Address|Flat 12, Green Park, Baner Road, Opp. D-Mart, Baner, Pune, 411045|"
                + "1x|Paneer Tikka/Full|₹ 280.00/-|1x|Extra Cheese|₹ 40.00/-|2x|Butter Naan/Regular|₹ 80.00/-|"
                + "Subtotal|₹ 400.00/-|Delivery charges|₹ 30.00|Discount|₹ 0.00|CGST(9.00%)|₹ 36.00/-|SGST(9.00%)|₹ 36.00/-|"
                + "Total|₹ 502.00/-|Reject|Accept|", row(0));

        tab(1, PendingOrderAdapter.class);
        assertEquals(3, list().getAdapter().getItemCount());
        // In the pending tab the amount appears without the /- suffix that the new tab uses.
        assertEquals("BRX1103|Accepted|Sneha Patil|9822000003|Online|Home Delivery|₹ 384.00|", row(0));
        assertTrue(row(1), row(1).startsWith("BRX1104|Preparing|") && row(1).contains("|Pickup|"));

        tab(2, OrderHistoryAdapter.class);
        // The history tab holds six orders, and its first row shows BRX1106's date and time in two
        // formats.
        assertEquals(6, list().getAdapter().getItemCount());
        assertEquals("BRX1106|Delivered|" + date(106, "dd MMM yyyy, hh:mm a") + "|Time: " + date(106, "hh:mm a") + "|₹ 829.60|", row(0));
    }

    @Test
    public void aReusedRowShowsNothingOfItsFormerOrder() throws Exception {
        // BRX1104's blanked number and BRX1111's missing date must come out as empty fields once a
        // row that showed another order is bound to them.
        order(104).addProperty("customerNumber", "");
        order(111).remove("orderDate");
        start();
        tab(1, PendingOrderAdapter.class);
        // Row 0 first showed BRX1103; after it is bound to item 1, BRX1104, it must not keep that
        // order's number.
        rebind(0, 1);
        assertTrue(row(0), row(0).startsWith("BRX1104|Preparing|Amit Joshi||"));
        tab(2, OrderHistoryAdapter.class);
        // History item 5 is BRX1111, the last of the six; with no orderDate, both its date field
        // and its time field stay empty.
        rebind(0, 5);
        assertTrue(row(0), row(0).startsWith("BRX1111|Delivered|||"));
    }

    /** Binds the row at this position to the list's item at another, as scrolling reuses rows. */
    @SuppressWarnings("unchecked")
    private void rebind(int row, int item) {
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) list().getAdapter()).onBindViewHolder(list().findViewHolderForAdapterPosition(row), item);
    }

    @Test
    public void acceptAsksThePreparationTimeUnlessScheduled() throws Exception {
        start();
        click(list().getChildAt(0).findViewById(R.id.btn_accept));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView time = dialog.findViewById(R.id.tv_time);
        // The time starts at 30, and a decrement at 30 leaves it unchanged, so 30 is the lowest
        // value.
        assertEquals("30", time.getText().toString());
        click(dialog.findViewById(R.id.iv_decrement));
        assertEquals("30", time.getText().toString());
        // Ninety-five single steps would reach 125, but the count stops at 120; the 75 decrements
        // that follow leave 45, the value sent as preparationTime.
        for (int i = 0; i < 95; i++) {
            click(dialog.findViewById(R.id.iv_increment));
        }
        assertEquals("120", time.getText().toString());
        for (int i = 0; i < 75; i++) {
            click(dialog.findViewById(R.id.iv_decrement));
        }
        click(dialog.findViewById(R.id.btn_confirm));
        // The accepted order leaves the new list, so one row remains.
        await(() -> list().getAdapter().getItemCount() == 1);
        // The backend records orderFlag 2 for this acceptance, and 3 for the rejections further
        // down.
        assertEquals(2, order(101).get("orderFlag").getAsInt());
        assertEquals("45", order(101).get("preparationTime").getAsString());
        assertEquals("Order BRX1101 accepted", ShadowToast.getTextOfLatestToast());
        assertEquals("New|1|", newCount());

        // BRX1102 is scheduled: accepted at once
        click(list().getChildAt(0).findViewById(R.id.btn_accept));
        // No time dialog opens here, so the list empties straight after the tap.
        await(() -> list().getAdapter().getItemCount() == 0);
        assertEquals(2, order(102).get("orderFlag").getAsInt());
        assertEquals("Order BRX1102 accepted", ShadowToast.getTextOfLatestToast());

        // both are pending now; the new tab, loaded again, has none
        tab(1, PendingOrderAdapter.class);
        // Three pending orders plus the two just accepted make five.
        assertEquals(5, list().getAdapter().getItemCount());
        ((TabLayout) screen.findViewById(R.id.tab_order_list)).getTabAt(0).select();
        // An empty new list shows tv_empty and hides the RecyclerView, and the tab's count
        // disappears with it.
        await(() -> screen.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list().getVisibility());
        assertEquals("New|", newCount());
    }

    @Test
    public void pendingReloadOvertakenByAnotherTabLeavesThatTabShowing() throws Exception {
        start();
        tab(1, PendingOrderAdapter.class);
        // back from an order's detail: the pending list reloads and redraws a second later
        activity.getSupportFragmentManager().findFragmentById(R.id.fl_main_container).onActivityResult(23, Activity.RESULT_OK, null);
        // The reload's progress dialog closes before the tab switch, while the delayed redraw is
        // still pending.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        tab(0, NewOrderAdapter.class);
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Running the looper a second on lets the pending list's delayed redraw fire; the new tab
        // must still hold its two orders afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, list().getAdapter().getItemCount());
    }

    /** Submits the reason in the reject dialog that is showing. */
    private void reject(String reason) {
        // The latest dialog is the reject dialog, opened either by a row's reject button or by the
        // detail screen's change-status button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_reason)).setText(reason);
        click(dialog.findViewById(R.id.btn_submit));
    }

    @Test
    public void rejectSendsTheReasonAndNothingWithoutOne() throws Exception {
        start();
        click(list().getChildAt(0).findViewById(R.id.btn_reject));
        // A reason made only of spaces counts as none, and the tap shows only the message checked
        // below.
        reject("  ");
        assertEquals(activity.getString(R.string.order_reject_reason), dialogMessage());
        // nothing went: the server would refuse the second reject of the order

        click(list().getChildAt(0).findViewById(R.id.btn_reject));
        reject("Out of paneer");
        await(() -> list().getAdapter().getItemCount() == 1);
        // orderFlag 3 marks the rejection, and the reason is stored exactly as typed.
        assertEquals(3, order(101).get("orderFlag").getAsInt());
        assertEquals("Out of paneer", order(101).get("rejectReason").getAsString());
        assertEquals("Order BRX1101 rejected", ShadowToast.getTextOfLatestToast());
    }

    /** Taps a row of the tab's list (once the drawer has saved the status list); returns the detail screen it asked for. */
    private StackActivity openDetail(int tab, Class<?> adapter, int position) {
        tab(tab, adapter);
        // The detail screen reads the status list that the drawer saved in preferences, so the row
        // is not tapped until that list exists.
        await(() -> BrilanexPrefKeeper.getInstance(app).getOrderStatus() != null);
        click(list().getChildAt(position));
        // The row's tap only records the start request; the test takes that intent from the shadow
        // and builds the detail activity from it.
        IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(23, request.requestCode);
        detailRequest = request.intent;
        return Robolectric.buildActivity(StackActivity.class, request.intent).setup().get();
    }

    private static String statuses(Spinner spinner) {
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < spinner.getCount(); i++) {
            // The selected position gets a leading asterisk, as in *Rejected|Preparing|... when
            // position 0 is selected.
            all.append(i == spinner.getSelectedItemPosition() ? "*" : "").append(spinner.getItemAtPosition(i)).append("|");
        }
        return all.toString();
    }

    @Test
    public void statusChangedOnTheDetailScreenReachesTheServerAndThePendingList() throws Exception {
        // the usual restaurant rate: CGST and SGST at 2.5%, for the merchant and each order
        for (com.google.gson.JsonElement taxes : new com.google.gson.JsonElement[]{
                backend.state().getAsJsonArray("merchants").get(0).getAsJsonObject().get("restaurantTax"), order(101).get("tax"), order(103).get("tax")}) {
            // Each tax entry's percentage is changed in place, so the merchant and both orders
            // load at 2.5%.
            for (com.google.gson.JsonElement tax : taxes.getAsJsonArray()) {
                tax.getAsJsonObject().addProperty("percentage", 2.5);
            }
        }
        start();
        // At 2.5% on a 400.00 subtotal each tax is 10.00, and 400 + 30 delivery + 20 tax gives
        // 450.00.
        assertTrue(row(0), row(0).contains("|CGST(2.50%)|₹ 10.00/-|SGST(2.50%)|₹ 10.00/-|Total|₹ 450.00/-|"));
        StackActivity detail = openDetail(1, PendingOrderAdapter.class, 0);
        // BRX1103 at 2.5%: a 300.00 subtotal, 7.50 for each tax, and 300 + 30 + 15 = 345.00, which
        // also appears as the Amount.
        assertEquals("Order ID|BRX1103|Order Time|" + date(103, "dd MMM yyyy, hh:mm a") + "|Name|Sneha Patil|Contact|9822000003|"
                + "Payment|Online|Order Type|Home Delivery|Amount|345.00|"
                + "Delivery Address|B-204, Lotus Towers, Karve Road, Near Deccan Gym, Kothrud, Pune, 411004|"
                + "Items|1x|Dal Makhani/Half|₹ 180.00/-|3x|Butter Naan/Regular|₹ 120.00/-|Subtotal|₹ 300.00|"
                + "Delivery Charges|₹ 30.00|Discount|₹ 0.00|CGST(2.50%)|₹ 7.50/-|SGST(2.50%)|₹ 7.50/-|Total|₹ 345.00|"
                + "Order Status|Rejected|Update Status|", text(detail.findViewById(R.id.fragment_container)));
        Spinner spinner = detail.findViewById(R.id.spnr_status);
        assertEquals("*Rejected|Preparing|Out for delivery|Delivered|", statuses(spinner));
        spinner.setSelection(2);
        // The spinner reports a new selection through the main looper, so the looper runs before
        // the button reads it.
        shadowOf(Looper.getMainLooper()).idle();
        click(detail.findViewById(R.id.btn_change_status));
        // The detail screen finishes once the change has gone through.
        await(detail::isFinishing);
        // Position 2 of a delivery order's list is Out for delivery, which is recorded as
        // orderFlag 5.
        assertEquals(5, order(103).get("orderFlag").getAsInt());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertEquals("Order BRX1103 is now Out for delivery", ShadowToast.getTextOfLatestToast());

        // the result reaches the drawer, whose pending list reloads (and redraws a second later)
        shadowOf(activity).receiveResult(detailRequest, Activity.RESULT_OK, null);
        // Each check first moves the looper 100 ms on, so the redraw delayed by one second comes
        // after about ten rounds.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return row(0).startsWith("BRX1103|Out for delivery|");
        });
    }

    @Test
    public void statusListFitsTheOrderAndRejectingAsksAReason() throws Exception {
        start();
        // pickup: no "out for delivery"; the order's own status is selected
        StackActivity detail = openDetail(1, PendingOrderAdapter.class, 1);
        Spinner spinner = detail.findViewById(R.id.spnr_status);
        // A pickup order offers Ready for pickup where a delivery order offers Out for delivery.
        assertEquals("Rejected|*Preparing|Ready for pickup|Delivered|", statuses(spinner));

        spinner.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        click(detail.findViewById(R.id.btn_change_status));
        // An empty reason is refused with the same message as in the list, and the button is
        // tapped again to reopen the reject dialog.
        reject("");
        assertEquals(activity.getString(R.string.order_reject_reason), dialogMessage());
        click(detail.findViewById(R.id.btn_change_status));
        reject("Customer unreachable");
        await(detail::isFinishing);
        assertEquals(3, order(104).get("orderFlag").getAsInt());
        assertEquals("Customer unreachable", order(104).get("rejectReason").getAsString());

        // history: no status change
        detail = openDetail(2, OrderHistoryAdapter.class, 0);
        // Both views are INVISIBLE rather than GONE, so the layout keeps their space.
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.cv_status).getVisibility());
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.btn_change_status).getVisibility());
    }
}
