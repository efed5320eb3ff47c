/*
 * Signs in, opens StackActivity on the analytics overview fragment, and taps its group rows and
 * their child items to collect the intents they start. Those intents are then opened as new
 * StackActivity screens whose charts and lists are checked against the backend's seed data, or
 * against figures fetched straight from the same service. Group rows sit one position below their
 * index in the overview list, and getNextStartedActivity consumes each started intent, so every
 * tap returns only its own. The class's h2000dp screen lets every list row be laid out, because
 * rows and texts read only views that exist as children.
 */
package com.brilanex.merchant.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.brilanex.merchant.BackendTest;
import com.brilanex.merchant.R;
import com.brilanex.merchant.activity.DrawerActivity;
import com.brilanex.merchant.activity.StackActivity;
import com.brilanex.merchant.models.request.NoOfHitsRequest;
import com.brilanex.merchant.models.response.PayoutResponse;
import com.brilanex.merchant.retro_controller.RetroGenerator;
import com.brilanex.merchant.utils.AppConstant;
import com.brilanex.merchant.utils.DateUtils;
import com.brilanex.merchant.views.adapters.EarningOverviewAdapter;
import com.brilanex.merchant.views.adapters.EarningPayoutAdapter;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/** A tall screen, so that every row of the analytics lists is laid out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AnalyticsTest extends BackendTest {

    /**
     * Runs all posted main-looper work; clicks, spinner changes and dialog buttons all post work
     * before their effects show.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(StackActivity screen, int id) {
        // Searches the whole window, so views in dialogs or fragments of the screen are found too.
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The analytics overview (as the password gate opens it) once its header has come. */
    private StackActivity overview() throws Exception {
        return overview("spiceroute@example.com", "spice123");
    }

    private StackActivity overview(String email, String password) throws Exception {
        signIn(email, password);
        Intent intent = new Intent(app, StackActivity.class)
                .putExtra("frag_name", AppConstant.FRAGMENT_TAG_NAME.ANALYTICS_CATAGORY_FRAGMENT);
        StackActivity overview = Robolectric.buildActivity(StackActivity.class, intent).setup().get();
        // The restaurant name arrives with the header response, so a non-empty name marks the
        // overview as loaded.
        await(() -> text(overview, R.id.tv_restaurent_name).length() > 0);
        return overview;
    }

    /** Taps a row of the overview (and one of its children, child >= 0): the intent it starts. */
    private static Intent tap(StackActivity overview, int row, int child) {
        RecyclerView rows = (RecyclerView) overview.findViewById(R.id.rv_common);
        // The list's first child comes before the group rows, so group r is child r + 1; group 2
        // is child 3.
        rows.getChildAt(row + 1).performClick();
        // Opening a group lays out its children, which must exist before one of them is tapped.
        idle();
        // A negative child only toggles the group and taps nothing inside it.
        if (child >= 0) {
            ((ViewGroup) rows.getChildAt(row + 1).findViewById(R.id.ll_catagory_item_container)).getChildAt(child).performClick();
        }
        // Null when the tap started nothing; otherwise the intent is removed from the queue.
        return shadowOf(overview).getNextStartedActivity();
    }

    private static StackActivity open(Intent intent) {
        return Robolectric.buildActivity(StackActivity.class, intent).setup().get();
    }

    /** "label=value" of each entry of a chart's first data set. */
    private static List<String> entries(View chart) {
        ChartData<?> data = ((Chart<?>) chart).getData();
        List<String> out = new ArrayList<>();
        for (Object e : data.getDataSets().get(0).getYVals()) {
            // Each entry's x index picks its label from the chart's x values, and its float value
            // prints as, for example, Pick Up=2.0.
            out.add(data.getXVals().get(((Entry) e).getXIndex()) + "=" + ((Entry) e).getVal());
        }
        return out;
    }

    private static List<String> rows(StackActivity screen, int id) {
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.rv_common);
        List<String> out = new ArrayList<>();
        // Only laid-out children are read, which is why the screen is tall.
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(text(list.getChildAt(i), id));
        }
        return out;
    }

    @Test
    public void passwordGateOpensTheOverview() throws Exception {
        signIn("spiceroute@example.com", "spice123");
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        // Row 2 of the drawer menu leads to the password gate in the main container.
        ReviewsTest.openDrawerRow(drawer, 2);
        View gate = drawer.findViewById(R.id.fl_main_container);
        gate.findViewById(R.id.btn_continue).performClick();
        idle();
        // An empty password is refused locally with a message and starts nothing.
        assertEquals(app.getString(R.string.password_empty), dialogMessage());
        assertNull(shadowOf(drawer).getNextStartedActivity());
        ((TextView) gate.findViewById(R.id.edt_password)).setText("spice12");
        gate.findViewById(R.id.btn_continue).performClick();
        // A wrong password is rejected by the backend, so the message arrives asynchronously.
        await(() -> "Incorrect password".equals(dialogMessage()));
        assertNull(shadowOf(drawer).getNextStartedActivity());

        ((TextView) gate.findViewById(R.id.edt_password)).setText("spice123");
        gate.findViewById(R.id.btn_continue).performClick();
        // peek waits without consuming the intent, so get can read it next.
        await(() -> shadowOf(drawer).peekNextStartedActivity() != null);
        Intent next = shadowOf(drawer).getNextStartedActivity();
        assertEquals(StackActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(AppConstant.FRAGMENT_TAG_NAME.ANALYTICS_CATAGORY_FRAGMENT, next.getStringExtra("frag_name"));
        assertEquals(1, backend.state().getAsJsonObject("tokens").size());
    }

    @Test
    public void overviewShowsEarningsAndHandsEachPeriodToTheScreens() throws Exception {
        StackActivity overview = overview();
        assertEquals("Kothrud, Pune", text(overview, R.id.tv_location));
        assertEquals("₹2116.00/-", text(overview, R.id.tv_total_amount));
        // The month figure comes from the same service call the screen uses, so the test does not
        // depend on today's date.
        double month = RetroGenerator.getService().getRestaurantAnalytics().execute().body().getResponse()
                .getRestaurantAnalytics().getEarnedCurrentMonth();
        // The US locale keeps the decimal point a dot whatever the default locale is.
        assertEquals(String.format(java.util.Locale.US, "₹%.2f/-", month), text(overview, R.id.tv_month_amount));

        Spinner period = (Spinner) overview.findViewById(R.id.custom_spinner);
        // Selection 1 is the monthly period.
        period.setSelection(1);
        idle();
        long now = System.currentTimeMillis() / 1000;
        long monthly = Long.parseLong(tap(overview, 2, 0).getStringExtra("start_time"));
        // The monthly start is 30 days (2,592,000 s) before now in seconds, with 60 s of slack for
        // the test's own running time.
        assertTrue(Math.abs(now - 30 * 86400L - monthly) < 60);

        period.setSelection(2);
        idle();
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DAY_OF_MONTH, -50);
        Calendar to = Calendar.getInstance();
        // Picks a start 50 days back and an end of today through the date picker that each date
        // row opens under the tag datePicker.
        for (Calendar day : new Calendar[]{from, to}) {
            overview.findViewById(day == from ? R.id.rl_startdate : R.id.rl_enddate).performClick();
            idle();
            DatePickerDialog picker = (DatePickerDialog) ((DialogFragment) overview.getSupportFragmentManager()
                    .findFragmentByTag("datePicker")).getDialog();
            picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
        }
        Intent custom = tap(overview, 2, 0);
        assertEquals(DateUtils.getFormatedDateStringAnalytics(from.get(Calendar.DAY_OF_MONTH), from.get(Calendar.MONTH),
                from.get(Calendar.YEAR)), text(overview, R.id.tv_from_date));
        // The custom start_time is the local midnight of the start day, in milliseconds.
        from.set(from.get(Calendar.YEAR), from.get(Calendar.MONTH), from.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        from.set(Calendar.MILLISECOND, 0);
        assertEquals(String.valueOf(from.getTimeInMillis()), custom.getStringExtra("start_time"));
        StackActivity pastOrders = open(custom);
        // Over the 50-day range the past orders list has nine rows, the last being BRX1111.
        await(() -> ((RecyclerView) pastOrders.findViewById(R.id.rv_common)).getChildCount() == 9);
        assertEquals("BRX1111", rows(pastOrders, R.id.tv_order_id).get(8));
    }

    @Test
    public void hitsChartsShowTheStandInCountsPerDay() throws Exception {
        StackActivity overview = overview();
        // Group 0 has no children, so tapping it starts the hits screen directly.
        Intent intent = tap(overview, 0, -1);
        assertEquals(0, intent.getIntExtra("pos", -1));
        StackActivity hits = open(intent);
        await(() -> ((Chart<?>) hits.findViewById(R.id.barChart)).getData() != null);

        // Rebuilds the request the hits screen sends from the intent's times and asks the service
        // directly for the expected counts.
        NoOfHitsRequest request = new NoOfHitsRequest();
        NoOfHitsRequest.Timing timing = request.new Timing();
        timing.setStartTime(intent.getStringExtra("start_time"));
        timing.setEndTime(intent.getStringExtra("end_time"));
        request.setNoOfHits(timing);
        JSONObject perDay = new JSONObject(RetroGenerator.getService().getNoOfHits(request).execute().body().string())
                .getJSONObject("response").getJSONObject("getNoOfHits");
        List<String> expected = new ArrayList<>();
        // Android's JSONObject keeps keys in the order parsed, and the charts must list the days
        // in that same order.
        for (java.util.Iterator<String> days = perDay.keys(); days.hasNext(); ) {
            String day = days.next();
            // The cast to float gives the same text as an Entry value, so a count of 3 reads 3.0.
            expected.add(day + "=" + (float) perDay.getDouble(day));
        }
        assertEquals(8, expected.size());
        assertEquals(expected, entries(hits.findViewById(R.id.barChart)));
        assertEquals(expected, entries(hits.findViewById(R.id.lineChart)));

        click(hits.findViewById(R.id.rel_bar_chart));
        // Visibility values are 0 for VISIBLE and 8 for GONE, so this list says only the bar chart
        // shows; the next says only the line chart.
        assertEquals("[8, 0, 8]", shown(hits).toString());
        click(hits.findViewById(R.id.rel_line_chart));
        assertEquals("[8, 8, 0]", shown(hits).toString());
    }

    /** Visibility of the pie, bar and line charts. */
    private static List<Integer> shown(StackActivity screen) {
        List<Integer> out = new ArrayList<>();
        for (int id : new int[]{R.id.pieChart, R.id.barChart, R.id.lineChart}) {
            out.add(screen.findViewById(id).getVisibility());
        }
        return out;
    }

    @Test
    public void mostOrderedDishAndDeliveryTypePies() throws Exception {
        StackActivity overview = overview();
        StackActivity dish = open(tap(overview, 1, 0));
        await(() -> ((Chart<?>) dish.findViewById(R.id.pieChart)).getData() != null);
        // The fourth slice is what the top three leave: 100 - 46.67 - 13.33 - 13.33 = 26.67.
        assertEquals("[Butter Naan=46.67, Veg Hakka Noodles=13.33, Chicken Biryani=13.33, Rest of the dish=26.67]",
                entries(dish.findViewById(R.id.pieChart)).toString());
        List<String> list = rows(dish, R.id.txt_main_item);
        assertEquals(6, list.size());
        // Each row gives the dish's share of the 15 items ordered; 7 of 15 is 46.7%.
        assertEquals("Butter Naan- 46.7%  (7/15)", list.get(0));
        assertEquals("Gulab Jamun- 6.7%  (1/15)", list.get(5));

        // For this merchant group 1 has three children, with delivery type at index 2.
        StackActivity delivery = open(tap(overview, 1, 2));
        await(() -> ((Chart<?>) delivery.findViewById(R.id.pieChart)).getData() != null);
        assertEquals("[Home Delivery=3.0, Pick Up=2.0]", entries(delivery.findViewById(R.id.pieChart)).toString());
    }

    @Test
    public void typeOneMerchantsHaveNoCategoryChart() throws Exception {
        StackActivity overview = overview("dosacorner@example.com", "Welcome1");
        // For this merchant delivery type is at index 1, because the category item is absent.
        Intent delivery = tap(overview, 1, 1);
        assertEquals(app.getString(R.string.delivery_type), delivery.getStringExtra("title"));
        assertEquals(AppConstant.Most_DELIVERY_TYPE, delivery.getIntExtra("analytics_type", 0));
        // Child 2 of the list is group 1.
        ViewGroup charts = (ViewGroup) ((RecyclerView) overview.findViewById(R.id.rv_common)).getChildAt(2)
                .findViewById(R.id.ll_catagory_item_container);
        assertEquals(2, charts.getChildCount());
    }

    @Test
    public void mostOrderedCategoryPieAndTheProgressDialogCloses() throws Exception {
        StackActivity category = open(tap(overview(), 1, 1));
        await(() -> ((Chart<?>) category.findViewById(R.id.pieChart)).getData() != null);
        assertEquals("[Main Course=3.0, Breads=2.0, Chinese=1.0, Rest of categories=2.0]",
                entries(category.findViewById(R.id.pieChart)).toString());
        // The progress dialog shown during loading is dismissed once the pie has data.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void pastOrdersListTheWeeksOrdersWithTheirItemCount() throws Exception {
        StackActivity past = open(tap(overview(), 2, 0));
        await(() -> ((RecyclerView) past.findViewById(R.id.rv_common)).getChildCount() > 0);
        assertEquals("[BRX1103, BRX1104, BRX1105, BRX1106, BRX1108, BRX1107, BRX1109]", rows(past, R.id.tv_order_id).toString());
        // Item counts follow the order ids above, row by row.
        assertEquals("[4, 2, 2, 6, 1, 1, 2]", rows(past, R.id.tv_item_count).toString());
        // The past orders screen hides the earnings block.
        assertEquals(View.GONE, past.findViewById(R.id.ll_earnings).getVisibility());
    }

    @Test
    public void earningsOverviewShowsEachEarningAndTheTotal() throws Exception {
        StackActivity earnings = open(tap(overview(), 2, 1));
        await(() -> ((RecyclerView) earnings.findViewById(R.id.rv_common)).getChildCount() > 0);
        // The total is the sum of the two non-zero rows below: 757.60 + 345.60 = 1103.20.
        assertEquals(app.getString(R.string.total_earnings_title, "1103.20"), text(earnings, R.id.tv_total_earnings));
        assertEquals("[₹ 0.00, ₹ 0.00, ₹ 0.00, ₹ 757.60, ₹ 0.00, ₹ 345.60, ₹ 0.00]", rows(earnings, R.id.tv_earnings).toString());
    }

    @Test
    public void payoutsShowEachBillingPeriod() throws Exception {
        StackActivity payouts = open(tap(overview(), 2, 2));
        await(() -> ((RecyclerView) payouts.findViewById(R.id.rv_common)).getChildCount() == 3);
        // The four lists are the earning, commission, payout amount and balance columns of the
        // same three billing periods.
        assertEquals("[₹494.40, ₹0.00, ₹518.40]", rows(payouts, R.id.tv_earning).toString());
        assertEquals("[₹43.00, ₹0.00, ₹48.00]", rows(payouts, R.id.tv_commision).toString());
        assertEquals("[₹43.00, ₹0.00, ₹0.00]", rows(payouts, R.id.tv_payout_amount).toString());
        assertEquals("[₹0.00, ₹0.00, ₹518.40]", rows(payouts, R.id.tv_payout_balance).toString());
    }

    @Test
    public void openingAGroupClosesTheOtherAndReusedRowsShowOnlyTheirOwnFigures() throws Exception {
        // Blanks the customer name and number of order 105 before anything loads, so its earnings
        // row has empty fields.
        for (com.google.gson.JsonElement order : backend.state().getAsJsonArray("orders")) {
            if (order.getAsJsonObject().get("id").getAsInt() == 105) {
                order.getAsJsonObject().addProperty("customerName", "");
                order.getAsJsonObject().addProperty("customerNumber", "");
            }
        }
        StackActivity overview = overview();
        // Opening group 1 and then group 2 must leave only group 2 expanded.
        tap(overview, 1, -1);
        tap(overview, 2, -1);
        RecyclerView groups = (RecyclerView) overview.findViewById(R.id.rv_common);
        assertEquals(View.GONE, groups.getChildAt(2).findViewById(R.id.ll_catagory_item_container).getVisibility());
        assertEquals(View.VISIBLE, groups.getChildAt(3).findViewById(R.id.ll_catagory_item_container).getVisibility());

        StackActivity earnings = open(tap(overview, 2, 1));
        RecyclerView list = (RecyclerView) earnings.findViewById(R.id.rv_common);
        await(() -> list.getChildCount() > 0);
        ((EarningOverviewAdapter) list.getAdapter()).onBindViewHolder(
                (EarningOverviewAdapter.OrderHistoryViewHolder) list.findViewHolderForAdapterPosition(0), 2);
        assertEquals("BRX1105||", texts(list.getChildAt(0), R.id.tv_order_id, R.id.tv_name, R.id.tv_contact));

        StackActivity payouts = open(tap(overview, 2, 2));
        RecyclerView rows = (RecyclerView) payouts.findViewById(R.id.rv_common);
        await(() -> rows.getChildCount() == 3);
        ((EarningPayoutAdapter) rows.getAdapter()).updateList(Collections.singletonList(new PayoutResponse().new Payout()));
        await(() -> rows.getChildCount() == 1);
        assertEquals("||||", texts(rows.getChildAt(0), R.id.tv_payout_date, R.id.tv_commision, R.id.tv_earning,
                R.id.tv_payout_amount, R.id.tv_payout_balance));
    }

    /** The texts of these views under the parent, joined by "|". */
    private static String texts(View parent, int... ids) {
        List<String> out = new ArrayList<>();
        for (int id : ids) {
            out.add(text(parent, id));
        }
        return String.join("|", out);
    }

    @Test
    public void screensAskForAMissingStartOrEndDate() throws Exception {
        signIn("spiceroute@example.com", "spice123");
        // Each case gives the fragment, the start and end times, and the name of the string
        // resource that should be shown.
        String[][] cases = {
                {AppConstant.FRAGMENT_TAG_NAME.ANALYTICS_DISPLAY_FRAGMENT, null, "1", "select_start_date"},
                {AppConstant.FRAGMENT_TAG_NAME.ANALYTICS_DISPLAY_FRAGMENT, "1700000000", null, "select_end_date"},
                {AppConstant.FRAGMENT_TAG_NAME.PAST_ORDER_FRAGMENT, null, "1", "select_start_date"},
                {AppConstant.FRAGMENT_TAG_NAME.EARNING_OVERVIEW_FRAGMENT, "1700000000", null, "select_end_date"}};
        for (String[] c : cases) {
            // A null start or end stores a null extra, which is the missing date each case asks
            // about.
            open(new Intent(app, StackActivity.class).putExtra("frag_name", c[0])
                    .putExtra("pos", 1).putExtra("analytics_type", AppConstant.Most_Order_DISH)
                    .putExtra("start_time", c[1]).putExtra("end_time", c[2]));
            // The message is looked up by its resource name at run time.
            int id = app.getResources().getIdentifier(c[3], "string", app.getPackageName());
            // The fragment name is the assertion message, so a failure shows which case broke.
            assertEquals(c[0], app.getString(id), dialogMessage());
        }
    }
}
