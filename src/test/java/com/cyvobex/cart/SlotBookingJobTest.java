package com.cyvobex.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.postpaid_jk.other.db.AppDatabase;
import com.cyvobex.cart.domain.model.slot_booking.EligibleSbProduct;
import com.cyvobex.cart.domain.model.slot_booking.SlotBookingConfig;
import com.cyvobex.cart.domain.model.slot_booking.SlotBookingProduct;
import com.cyvobex.cart.domain.model.slot_booking.SlotBookingProductListData;
import com.cyvobex.cart.view.slot_booking.InstallationSlotBookingActivity;
import com.cyvobex.ecaf_cart.view.CartMainActivity;
import com.cyvobex.ecaf_cart.view.NewJourney;
import com.cyvobex.utility.LogoutManager;
import com.google.gson.JsonObject;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.CarrierCartRoutes;
import unnamed.AppRouterImpl;
import unnamed.LocationPreferences;

/**
 * Installation slot booking (the slot step of the order's checkout): from the cart home's Inbox, the
 * agent's cart of a DTH box whose tasks are done goes to its order summary, whose Order Now asks
 * the cart service for the products that need a visit (slots/products) and opens
 * InstallationSlotBookingActivity with them. The agent opens the DTH box's row, picks a day, is shown the visit windows that the cart service has
 * free that day, picks one and books the appointment: the service books that window for the
 * product, the order is placed and, as the cart has something to pay, the payment screen opens. A
 * window that another cart took meanwhile is refused, and the agent is sent back to pick another.
 */
@RunWith(RobolectricTestRunner.class)
public class SlotBookingJobTest {

    @After
    public void signOut() {
        CarrierCartRoutes.clear();
    }

    @Test
    public void theAgentBooksOneOfTheFreeWindowsAndMovesOnToPayment() throws Exception {
        Chosen chosen = chooseTheAfternoonWindow("CART-2901", "DTH HD box with Hindi Value HD");
        InstallationSlotBookingActivity activity = chosen.activity;
        String date = chosen.date;

        // Booking the appointment books the window and places the order; there is something to pay.
        View book = activity.findViewById(id(activity, "bookAppointmentBt", "id"));
        assertTrue(book.isEnabled());
        book.performClick();
        Intent payment = awaitStarted(activity);
        JsonObject booking = CarrierCartRoutes.booking("SUB-DTH-1");
        assertNotNull("the window was not booked", booking);
        assertEquals("CART-2901", booking.get("cartId").getAsString());
        assertEquals(date + "T14:00:00", booking.get("start").getAsString());
        assertEquals(date + "T16:00:00", booking.get("end").getAsString());
        assertEquals("com.cyvobex.cart.payment.presentation.view.PaymentActivity", payment.getComponent().getClassName());
        assertEquals("CART-2901", payment.getStringExtra("cartId"));
        assertEquals("9876543210", payment.getStringExtra("alternatenumber"));
    }

    /**
     * A window that is gone by the time the agent books it: the cart service refuses the booking (1302,
     * slot not available), and the screen tells the agent so and opens the product's slot sheet again,
     * so another window can be picked; nothing is ordered.
     */
    @Test
    public void aWindowBookedMeanwhileSendsTheAgentBackToTheSlotSheet() throws Exception {
        Chosen chosen = chooseTheAfternoonWindow("CART-2901", "DTH HD box with Hindi Value HD");
        InstallationSlotBookingActivity activity = chosen.activity;
        String date = chosen.date;

        // Meanwhile another agent books the same window for its cart's box.
        book("{\"cartId\":\"CART-2902\",\"start\":\"" + date + "T14:00:00\",\"end\":\"" + date
                + "T16:00:00\",\"cartSubItemIds\":[\"SUB-DTH-9\"],\"isSlotTimeValid\":false}");

        View book = activity.findViewById(id(activity, "bookAppointmentBt", "id"));
        book.performClick();
        Dialog told = await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && text(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("Selected slot is not available. Please select another slot"));
        assertEquals("CART-2902", CarrierCartRoutes.booking("SUB-DTH-9").get("cartId").getAsString());
        assertNull(CarrierCartRoutes.booking("SUB-DTH-1"));
        ((AlertDialog) told).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again != told && again.isShowing());
        assertNotNull("the slot sheet did not open again", again.findViewById(id(activity, "dateRangeEt", "id")));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * The agent's cart of a DTH box whose tasks are done (its installation address given), from the
     * cart home's Inbox: Proceed on the cart, Proceed on its task list, and Order Now on its order
     * summary open the slot booking; the box's (its description's) 14:00-16:00 window two days from now is chosen.
     */
    static Chosen chooseTheAfternoonWindow(String cartId, String box) throws Exception {
        CartMainActivity home = AppStart.newJourney();
        Activity inbox = NewJourney.inbox(home, cartId);
        NewJourney.click(NewJourney.layOut(inbox).findViewById(id(inbox, "btnProceed", "id")));
        Activity tasks = NewJourney.next(inbox);
        assertTrue(NewJourney.await(tasks, () -> tasks.findViewById(id(tasks, "proceedBt", "id")).isEnabled()));
        NewJourney.click(tasks.findViewById(id(tasks, "proceedBt", "id")));
        Activity summary = NewJourney.next(tasks);
        assertTrue(NewJourney.await(summary, () -> NewJourney.find(NewJourney.layOut(summary), box) != null
                || NewJourney.texts(NewJourney.layOut(summary)).toString().contains("349")));
        return chooseTheAfternoonWindow(summary, box);
    }

    /** From a DTH cart's order summary: Order Now opens the slot booking, and the box's window is chosen. */
    public static Chosen chooseTheAfternoonWindow(Activity summary, String box) throws Exception {
        NewJourney.click(summary.findViewById(id(summary, "orderNowBt", "id")));
        InstallationSlotBookingActivity activity = (InstallationSlotBookingActivity) NewJourney.next(summary);
        // nothing to book before a window is chosen
        assertFalse(activity.findViewById(id(activity, "bookAppointmentBt", "id")).isEnabled());

        // The box's row opens the slot sheet; its date field opens the calendar.
        RecyclerView rows = activity.findViewById(id(activity, "slotBookingRv", "id"));
        layOut(activity.getWindow().getDecorView());
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = rows.getChildAt(0);
        assertEquals(box, ((TextView) row.findViewById(id(activity, "productDescTv", "id"))).getText().toString());
        row.findViewById(id(activity, "individualDetailsCl", "id")).performClick();
        Dialog slotSheet = await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(id(activity, "dateRangeEt", "id")) != null);
        slotSheet.findViewById(id(activity, "dateRangeEt", "id")).performClick();
        idle();

        // Two days from now (UTC midnight, as the calendar counts days), as both ends of the range.
        long day = LocalDate.now(ZoneOffset.UTC).plusDays(2).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        DialogFragment calendar = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DateRangePicker");
        assertNotNull("the calendar did not open", calendar);
        pickDay(activity, calendar, day);
        pickDay(activity, calendar, day);
        calendar.getDialog().findViewById(id(activity, "confirm_button", "id")).performClick();

        // The windows that the cart service has free that day, in the slot picker.
        String date = Instant.ofEpochMilli(day).atZone(ZoneOffset.UTC).toLocalDate().toString();
        Dialog picker = await(() -> ShadowDialog.getLatestDialog() != slotSheet
                && ShadowDialog.getLatestDialog().findViewById(id(activity, "slotsRv", "id")) != null);
        layOut(picker.getWindow().getDecorView());
        RecyclerView slots = picker.findViewById(id(activity, "slotsRv", "id"));
        assertEquals(2, slots.getAdapter().getItemCount());
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < slots.getChildCount(); i++) {
            shown.add(((TextView) slots.getChildAt(i).findViewById(id(activity, "slotRb", "id"))).getText().toString());
        }
        assertEquals(Arrays.asList(date + " [ 10:00 - 12:00 ]", date + " [ 14:00 - 16:00 ]"), shown);
        slots.getChildAt(1).performClick();
        picker.findViewById(id(activity, "doneBt", "id")).performClick();
        idle();
        assertEquals(date + " [ 14:00 - 16:00 ]",
                ((TextView) slotSheet.findViewById(id(activity, "slotDateTimeEt", "id"))).getText().toString());
        slotSheet.findViewById(id(activity, "doneBt", "id")).performClick();
        idle();

        return new Chosen(activity, date);
    }

    public static final class Chosen {
        public final InstallationSlotBookingActivity activity;
        final String date;

        Chosen(InstallationSlotBookingActivity activity, String date) {
            this.activity = activity;
            this.date = date;
        }
    }

    /** Books a window at the cart service as another agent's app does. */
    private static void book(String request) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(
                "https://ecaf.carrier.example:9443/ecaf/cart/slots/book?version=2").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("x-access-token", "session-of-LG305512");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(request.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
        connection.getInputStream().close();
    }

    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString() + "\n";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** Clicks the day in the calendar's month grid, moving on a month when the shown one lacks it. */
    private static void pickDay(FragmentActivity activity, DialogFragment calendar, long day) {
        for (int month = 0; month < 3; month++) {
            View root = calendar.getDialog().getWindow().getDecorView();
            layOut(root);
            for (GridView grid : grids(root, new ArrayList<>())) {
                ListAdapter days = grid.getAdapter();
                for (int position = 0; position < days.getCount(); position++) {
                    Object item = days.getItem(position);
                    if (item instanceof Long && (Long) item == day) {
                        grid.performItemClick(grid.getChildAt(position - grid.getFirstVisiblePosition()), position,
                                days.getItemId(position));
                        idle();
                        return;
                    }
                }
            }
            root.findViewById(id(activity, "month_navigation_next", "id")).performClick();
            idle();
        }
        throw new AssertionError("the calendar does not show the day " + Instant.ofEpochMilli(day));
    }

    private static List<GridView> grids(View view, List<GridView> found) {
        if (view instanceof GridView && view.isShown()) {
            found.add((GridView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                grids(group.getChildAt(i), found);
            }
        }
        return found;
    }

    private static Dialog await(BooleanSupplier shown) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end && !shown.getAsBoolean()) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertTrue("the screen did not show what it should", shown.getAsBoolean());
        return ShadowDialog.getLatestDialog();
    }

    private static Intent awaitStarted(FragmentActivity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        Intent started = null;
        while (System.currentTimeMillis() < end && started == null) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            started = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("no screen opened after the booking", started);
        return started;
    }

    private static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static int id(android.content.Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
