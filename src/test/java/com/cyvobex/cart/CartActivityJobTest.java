package com.cyvobex.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart.view.CartActivity;
import com.cyvobex.cart.view.booster.BoosterActivity;
import com.cyvobex.cart.view.catalog.AddOnPlansActivityV2;
import com.cyvobex.ecaf_cart.view.CartMainActivity;
import com.cyvobex.ecaf_cart.view.NewJourney;
import com.cyvobex.tasklist.presentation.view.KycGroupActivity;
import com.google.gson.JsonObject;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.CarrierCartRoutes;
import standin.CartCatalogRoutes;
import standin.CartServiceRoutes;
import standin.CartTaskRoutes;

/**
 * The connections of a cart item: on the task list of a new cart of three connections,
 * each connection's CONNECTION DETAILS task opens the add-connection screen (CartActivity) for
 * that connection, which lists it with its cost; Proceed checks it out with the cart service,
 * which closes that connection's task, so each one shows one task left. An existing connection is
 * added with the OTP texted to its number.
 */
@RunWith(RobolectricTestRunner.class)
public class CartActivityJobTest {

    @After
    public void signOut() {
        CartCatalogRoutes.clear();
        CarrierCartRoutes.clear();
    }

    @Test
    public void proceedChecksEachConnectionOut() {
        Activity tasks = NewJourney.newCart(AppStart.newJourney(), "\u20b9 499", 3, "Asha Verma", "9876501234");
        String cartId = tasks.getIntent().getBundleExtra("bundleExtra").getString("cartId");
        assertTrue(NewJourney.await(tasks, () -> NewJourney.find(NewJourney.layOut(tasks), "CONNECTION DETAILS") != null));
        for (int n = 0; n < 3; n++) {
            Activity cart = connection(tasks, n);
            assertTrue(cart instanceof CartActivity);
            assertTrue(NewJourney.await(cart, () -> NewJourney.find(NewJourney.layOut(cart), "Add Postpaid") != null));
            // The placeholder strings of the item's labels read as what they name.
            List<String> shown = NewJourney.texts(NewJourney.layOut(cart));
            assertTrue(shown.toString(), shown.contains("Postpaid (1)") && shown.contains("\u20b9 499.0"));
            NewJourney.click(cart.findViewById(NewJourney.id(cart, "btn_proceed")));
            assertTrue(NewJourney.await(cart, cart::isFinishing));
            assertEquals(Activity.RESULT_OK, shadowOf(cart).getResultCode());
            shadowOf(tasks).receiveResult(cart.getIntent(), Activity.RESULT_OK, null);
            JsonObject product = CartTaskRoutes.tasks(cartId).getAsJsonArray("productItems").get(n).getAsJsonObject();
            assertEquals(product.get("cartSubItemId").getAsString(), cart.getIntent().getBundleExtra("bundleExtra").getString("cartSubItemId"));
            assertTrue(NewJourney.await(tasks, () -> "Closed".equals(product.getAsJsonArray("taskGroups").get(0).getAsJsonObject().get("status").getAsString())));
        }
        RecyclerView rows = tasks.findViewById(NewJourney.id(tasks, "tasksRv"));
        assertTrue(NewJourney.texts(rows).toString(), NewJourney.await(tasks,
                () -> java.util.Collections.frequency(NewJourney.texts(NewJourney.layOut(rows)), "1 task remaining.") == 3));
    }

    /** The connection's screen made again (as when the phone turns) shows its connection once: back closes it. */
    @Test
    public void backClosesTheScreenMadeAgain() {
        Activity tasks = NewJourney.newCart(AppStart.newJourney(), "\u20b9 499", 1, "Asha Verma", "9876501234");
        assertTrue(NewJourney.await(tasks, () -> NewJourney.find(NewJourney.layOut(tasks), "CONNECTION DETAILS") != null));
        ActivityController<CartActivity> screen = Robolectric.buildActivity(CartActivity.class, connection(tasks, 0).getIntent()).setup();
        screen.recreate();
        Activity cart = screen.get();
        assertTrue(NewJourney.await(cart, () -> NewJourney.find(NewJourney.layOut(cart), "Add Postpaid") != null));
        cart.onBackPressed();
        assertTrue(cart.isFinishing());
    }

    /**
     * An existing connection to add: its number is checked as it is typed (not a mobile number:
     * its message); SEND OTP texts an OTP to it, a wrong OTP is refused, and the one texted lists
     * the number's postpaid connections (one part of a home, not to be picked); the one picked is
     * added (no Homes order open on it; a parent, its plan's free add-on with it), and Proceed checks
     * the item out as that existing connection.
     */
    @Test
    public void anExistingConnectionIsVerifiedWithTheOtpTextedToIt() {
        Activity tasks = NewJourney.newCart(AppStart.newJourney(), "\u20b9 499", 1, "Asha Verma", "9876501234");
        assertTrue(NewJourney.await(tasks, () -> NewJourney.find(NewJourney.layOut(tasks), "CONNECTION DETAILS") != null));
        Activity cart = connection(tasks, 0);
        assertTrue(NewJourney.await(cart, () -> NewJourney.find(NewJourney.layOut(cart), "Add Postpaid") != null));

        NewJourney.click(NewJourney.find(NewJourney.layOut(cart), "Add Postpaid"));
        Dialog sheet = ShadowDialog.getLatestDialog();
        NewJourney.click(NewJourney.layOut(sheet).findViewById(NewJourney.id(cart, "rb_primary_conn")));
        View number = NewJourney.layOut(sheet).findViewById(NewJourney.id(cart, "ed_primary_conn"));
        NewJourney.type(number, "1234567890");
        assertTrue(NewJourney.texts(NewJourney.layOut(sheet)).contains("Mobile number invalid"));
        NewJourney.type(number, "9876501234");
        NewJourney.click(NewJourney.layOut(sheet).findViewById(NewJourney.id(cart, "iv_validate_number")));
        assertTrue(NewJourney.await(cart, () -> ShadowDialog.getLatestDialog() != sheet
                && ShadowDialog.getLatestDialog().findViewById(NewJourney.id(cart, "edOtp")) != null));
        Dialog otpSheet = ShadowDialog.getLatestDialog();
        String[] sms = CartCatalogRoutes.SMS_OUTBOX.get(CartCatalogRoutes.SMS_OUTBOX.size() - 1);
        assertEquals("9876501234", sms[0]);
        String otp = sms[1].substring(0, 6);

        NewJourney.type(otpSheet.findViewById(NewJourney.id(cart, "edOtp")), otp.equals("000000") ? "111111" : "000000");
        NewJourney.click(otpSheet.findViewById(NewJourney.id(cart, "btnSubmitOtp")));
        assertTrue(NewJourney.await(cart, () -> NewJourney.texts(NewJourney.layOut(ShadowDialog.getLatestDialog())).contains("Invalid OTP")));
        ShadowDialog.getLatestDialog().dismiss();
        NewJourney.type(otpSheet.findViewById(NewJourney.id(cart, "edOtp")), otp);
        NewJourney.click(otpSheet.findViewById(NewJourney.id(cart, "btnSubmitOtp")));
        assertTrue(NewJourney.await(cart, () -> NewJourney.find(NewJourney.layOut(sheet), "9876501234 | \u20b9399") != null));
        assertFalse(NewJourney.find(NewJourney.layOut(sheet), "9876501299 | \u20b9149").isEnabled());
        NewJourney.click(NewJourney.find(NewJourney.layOut(sheet), "9876501234 | \u20b9399"));
        assertTrue(sheet.findViewById(NewJourney.id(cart, "btn_done")).isEnabled());
        NewJourney.click(sheet.findViewById(NewJourney.id(cart, "btn_done")));
        // the item takes the connection once the number's pending homes order is checked: the sheet closes
        assertTrue(NewJourney.await(cart, () -> !sheet.isShowing()));
        // no Homes order is open on it, and it is a parent moved to the new CRM: its row shows it with its plan's free add-on, no alert
        boolean parent = NewJourney.await(cart, () -> NewJourney.texts(NewJourney.layOut(cart)).contains("Postpaid 9876501234"));
        List<String> alerts = new java.util.ArrayList<>();
        ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).forEach(d -> alerts.addAll(NewJourney.texts(NewJourney.layOut(d))));
        assertTrue(alerts.toString(), alerts.isEmpty() && parent);
        NewJourney.click(cart.findViewById(NewJourney.id(cart, "btn_proceed")));
        assertTrue(NewJourney.await(cart, cart::isFinishing));
        String cartId = tasks.getIntent().getBundleExtra("bundleExtra").getString("cartId");
        JsonObject item = CartServiceRoutes.subItem(CartTaskRoutes.tasks(cartId).getAsJsonArray("productItems")
                .get(0).getAsJsonObject().get("cartSubItemId").getAsString());
        assertEquals("EXISTING", item.get("connectionType").getAsString());
        assertEquals("9876501234", item.get("existingNumber").getAsString());
        assertEquals("{\"Voice and Data\":1}", item.getAsJsonObject("plan").getAsJsonObject("attributes").get("freeAddons").toString());
    }

    /**
     * A family-journey agent's connection of a family plan: the screen asks the catalog for the
     * plan's free add-ons and offers the one that the plan gives, with no alert; Add Free Add-On
     * lists the plan's family add-ons (AddOnPlansActivityV2) and the one picked is added free, the
     * rental unchanged; then Add Paid Add-On adds one at its price; Proceed checks out both. With
     * its number reserved, the order summary lists both add-ons (the order goes on as the
     * booster test's does).
     */
    @Test
    public void aFamilyPlansConnectionOffersItsFreeAddOn() {
        Activity tasks = NewJourney.newCart(AppStart.newJourney("LG208812", "Fam#2088"), "\u20b9 999", 1, "Asha Verma", "9876501234");
        assertTrue(NewJourney.await(tasks, () -> NewJourney.find(NewJourney.layOut(tasks), "CONNECTION DETAILS") != null));
        Activity cart = connection(tasks, 0);
        assertTrue(NewJourney.await(cart, () -> NewJourney.find(NewJourney.layOut(cart), "Add Free Add-On") != null));
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        assertEquals("\u20b9 999.0", addOn(cart, "Add Free Add-On", "Family add-on 199"));
        assertEquals("\u20b9 1298.0", addOn(cart, "Add Paid Add-On", "Family add-on 299"));
        NewJourney.click(cart.findViewById(NewJourney.id(cart, "btn_proceed")));
        assertTrue(NewJourney.await(cart, cart::isFinishing));
        String cartId = tasks.getIntent().getBundleExtra("bundleExtra").getString("cartId");
        com.google.gson.JsonArray addOns = CartServiceRoutes.subItem(CartTaskRoutes.tasks(cartId).getAsJsonArray("productItems")
                .get(0).getAsJsonObject().get("cartSubItemId").getAsString()).getAsJsonArray("childCartSubItems");
        assertEquals(addOns.toString(), "ADD199 true ADD299 false", addOns.get(0).getAsJsonObject().get("planId").getAsString() + " "
                + addOns.get(0).getAsJsonObject().get("isFreeAddOn") + " " + addOns.get(1).getAsJsonObject().get("planId").getAsString()
                + " " + addOns.get(1).getAsJsonObject().get("isFreeAddOn"));
        // its number reserved, the order summary lists both add-ons with their plans
        shadowOf(tasks).receiveResult(cart.getIntent(), Activity.RESULT_OK, null);
        assertTrue(NewJourney.await(tasks, () -> NewJourney.find(NewJourney.layOut(tasks), "NUMBER SELECTION") != null));
        NewJourney.click(NewJourney.find(NewJourney.layOut(tasks), "NUMBER SELECTION"));
        Activity picker = NewJourney.next(tasks);
        NewJourney.click(picker.findViewById(NewJourney.id(picker, "rbNew")));
        NewJourney.click(picker.findViewById(NewJourney.id(picker, "text_input_end_icon")));
        assertTrue(NewJourney.await(picker, () -> NewJourney.find(NewJourney.layOut(picker), "9812300088") != null));
        NewJourney.click(NewJourney.find(NewJourney.layOut(picker), "9812300088"));
        NewJourney.click(picker.findViewById(NewJourney.id(picker, "btnProceed")));
        NewJourney.type(picker.findViewById(NewJourney.id(picker, "edSimNumber")), "8991000000000000012");
        NewJourney.click(picker.findViewById(NewJourney.id(picker, "btnReserve")));
        assertTrue(NewJourney.await(picker, picker::isFinishing));
        shadowOf(tasks).receiveResult(picker.getIntent(), Activity.RESULT_OK, null);
        assertTrue(NewJourney.await(tasks, () -> tasks.findViewById(NewJourney.id(tasks, "proceedBt")).isEnabled()));
        NewJourney.click(tasks.findViewById(NewJourney.id(tasks, "proceedBt")));
        Activity summary = NewJourney.next(tasks);
        assertTrue(NewJourney.await(summary, () -> NewJourney.find(NewJourney.layOut(summary), "Total Amount Payable") != null));
        List<String> shown = NewJourney.texts(NewJourney.layOut(summary));
        assertTrue(shown.toString(), shown.contains("New | Add-On | Family add-on 199") && shown.contains("New | Add-On | Family add-on 299"));
    }

    /** The add-on slot that reads slot tapped, and the plan picked on the add-on plans it opens: the total rental once it is added at its price. */
    private static String addOn(Activity cart, String slot, String plan) {
        assertTrue(NewJourney.await(cart, () -> NewJourney.find(NewJourney.layOut(cart), slot) != null));
        NewJourney.click(NewJourney.find(NewJourney.layOut(cart), slot));
        Intent asked = shadowOf(cart).peekNextStartedActivity();
        Activity picker = NewJourney.next(cart);
        assertTrue(picker instanceof AddOnPlansActivityV2);
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        List<String> plans = NewJourney.texts(NewJourney.layOut(picker));
        assertTrue(plans.toString(), plans.contains("Family add-on 199") && plans.contains("Family add-on 299"));
        NewJourney.click(NewJourney.find(NewJourney.layOut(picker), plan));
        shadowOf(cart).receiveResult(asked, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertTrue(NewJourney.await(cart, () -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing)
                && NewJourney.find(NewJourney.layOut(cart), "\u20b9 " + plan.substring(plan.lastIndexOf(' ') + 1) + ".0") != null));
        List<String> total = NewJourney.texts(NewJourney.layOut(cart));
        return total.get(total.indexOf("Total rental") + 1);
    }

    /** The task list's n-th connection (its row opened when closed) and its CONNECTION DETAILS tapped: the screen it opens. */
    private static Activity connection(Activity tasks, int n) {
        RecyclerView rows = tasks.findViewById(NewJourney.id(tasks, "tasksRv"));
        NewJourney.layOut(tasks);
        if (NewJourney.find(rows.findViewHolderForAdapterPosition(n).itemView, "CONNECTION DETAILS") == null) {
            NewJourney.click(rows.findViewHolderForAdapterPosition(n).itemView);
            NewJourney.layOut(tasks);
        }
        NewJourney.click(NewJourney.find(rows.findViewHolderForAdapterPosition(n).itemView, "CONNECTION DETAILS"));
        return NewJourney.next(tasks);
    }

    /**
     * Add Postpaid as a new connection (the plan's boosters): the sheet's Done sets the item's
     * connection new and opens the boosters of its plan (BoosterActivity, from the booster
     * service); the ticked booster adds to the rental and Proceed checks the item out with it. With
     * its number, the order asks nothing upfront (as its summary says) and goes on to the KYC list.
     */
    @Test
    public void aNewConnectionIsOfferedTheBoostersOfItsPlan() {
        CartMainActivity home = AppStart.newJourney();
        Activity tasks = NewJourney.newCart(home, "\u20b9 499", 1, "Asha Verma", "9876501234");
        assertTrue(NewJourney.await(tasks, () -> NewJourney.find(NewJourney.layOut(tasks), "CONNECTION DETAILS") != null));
        Activity cart = connection(tasks, 0);
        assertTrue(NewJourney.await(cart, () -> NewJourney.find(NewJourney.layOut(cart), "Add Postpaid") != null));

        NewJourney.click(NewJourney.find(NewJourney.layOut(cart), "Add Postpaid"));
        View sheet = NewJourney.layOut(ShadowDialog.getLatestDialog());
        NewJourney.click(sheet.findViewById(NewJourney.id(cart, "rb_secondary_conn")));
        NewJourney.click(sheet.findViewById(NewJourney.id(cart, "btn_done")));
        Intent asked = shadowOf(cart).peekNextStartedActivity();
        Activity boosters = NewJourney.next(cart);
        assertTrue(boosters instanceof BoosterActivity);
        assertTrue(NewJourney.await(boosters, () -> NewJourney.find(NewJourney.layOut(boosters), "Data 10 GB | B-10") != null));
        RecyclerView list = boosters.findViewById(NewJourney.id(boosters, "rvBooster"));
        CheckBox box = list.findViewHolderForAdapterPosition(1).itemView.findViewById(NewJourney.id(boosters, "rbCheckBox"));
        box.setPressed(true);
        NewJourney.click(box);
        NewJourney.click(boosters.findViewById(NewJourney.id(boosters, "btnDone")));
        assertTrue(boosters.isFinishing());
        shadowOf(cart).receiveResult(asked, Activity.RESULT_OK, shadowOf(boosters).getResultIntent());
        NewJourney.idle();
        // the rental of the item with its booster
        List<String> total = NewJourney.texts(NewJourney.layOut(cart));
        assertEquals(total.toString(), "\u20b9 598.0", total.get(total.indexOf("Total rental") + 1));
        NewJourney.click(cart.findViewById(NewJourney.id(cart, "btn_proceed")));
        assertTrue(NewJourney.await(cart, cart::isFinishing));
        String cartId = tasks.getIntent().getBundleExtra("bundleExtra").getString("cartId");
        JsonObject item = CartServiceRoutes.subItem(CartTaskRoutes.tasks(cartId).getAsJsonArray("productItems")
                .get(0).getAsJsonObject().get("cartSubItemId").getAsString());
        assertEquals("NEW", item.get("connectionType").getAsString());
        JsonObject booster = item.getAsJsonObject("plan").getAsJsonArray("boosters").get(0).getAsJsonObject();
        assertEquals("B-10", booster.get("itemId").getAsString());
        assertEquals(1, item.getAsJsonObject("plan").getAsJsonArray("boosters").size());

        // A number of the store reserved, the order summary asks nothing upfront for a postpaid line
        // (its rental is billed); ordered without a slot, nothing is to pay: the KYC list opens, and
        // the inbox lists the cart submitted with no payment.
        shadowOf(tasks).receiveResult(cart.getIntent(), Activity.RESULT_OK, null);
        assertTrue(NewJourney.await(tasks, () -> NewJourney.find(NewJourney.layOut(tasks), "NUMBER SELECTION") != null));
        NewJourney.click(NewJourney.find(NewJourney.layOut(tasks), "NUMBER SELECTION"));
        Intent numberAsked = shadowOf(tasks).peekNextStartedActivity();
        Activity picker = NewJourney.next(tasks);
        NewJourney.click(NewJourney.layOut(picker).findViewById(NewJourney.id(picker, "rbNew")));
        NewJourney.click(picker.findViewById(NewJourney.id(picker, "text_input_end_icon")));
        RecyclerView numbers = picker.findViewById(NewJourney.id(picker, "rvNumberList"));
        assertTrue(NewJourney.await(picker, () -> NewJourney.texts(NewJourney.layOut(numbers)).stream().anyMatch(t -> t.matches("9[0-9]{9}"))));
        NewJourney.click(NewJourney.find(numbers, NewJourney.texts(numbers).stream().filter(t -> t.matches("9[0-9]{9}")).findFirst().get()));
        NewJourney.click(picker.findViewById(NewJourney.id(picker, "btnProceed")));
        NewJourney.type(picker.findViewById(NewJourney.id(picker, "edSimNumber")), "8991000000000000012");
        NewJourney.click(picker.findViewById(NewJourney.id(picker, "btnReserve")));
        assertTrue(NewJourney.await(picker, picker::isFinishing));
        shadowOf(tasks).receiveResult(numberAsked, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertTrue(NewJourney.await(tasks, () -> tasks.findViewById(NewJourney.id(tasks, "proceedBt")).isEnabled()));
        NewJourney.click(tasks.findViewById(NewJourney.id(tasks, "proceedBt")));
        Activity summary = NewJourney.next(tasks);
        assertTrue(NewJourney.await(summary, () -> NewJourney.find(NewJourney.layOut(summary), "Total Amount Payable") != null));
        List<String> shown = NewJourney.texts(NewJourney.layOut(summary));
        assertEquals(shown.toString(), "\u20b9 0.0", shown.get(shown.indexOf("Total Amount Payable") + 1));
        NewJourney.click(summary.findViewById(NewJourney.id(summary, "orderNowBt")));
        assertTrue(NewJourney.await(summary, () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        NewJourney.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(NewJourney.next(summary) instanceof KycGroupActivity);
        assertFalse(CarrierCartRoutes.order(cartId).getAsJsonObject("paymentDetailsDTO").get("paymentApplicable").getAsBoolean());
        List<String> row = NewJourney.texts(NewJourney.layOut(NewJourney.inbox(home, cartId)));
        assertTrue(row.toString(), row.containsAll(java.util.Arrays.asList("Asha Verma", "Submitted", "NOT_APPLICABLE")));
    }
}
