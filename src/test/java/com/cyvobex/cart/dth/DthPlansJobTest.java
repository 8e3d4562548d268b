package com.cyvobex.cart.dth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.cyvobex.cart.SlotBookingJobTest;
import com.cyvobex.ecaf_cart.view.CartMainActivity;
import com.cyvobex.ecaf_cart.view.NewJourney;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.util.ReflectionHelpers;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;

import java.util.Arrays;
import java.util.List;

import standin.CarrierCartRoutes;
import standin.CartCatalogRoutes;
import standin.CartServiceRoutes;
import standin.CartTaskRoutes;

/**
 * DTH box, installation address and packs: the cart home's DTH line asks the pin code of
 * the box (five digits are refused at once, one with no box installed gets its service's message)
 * and lists the boxes installed there; the agent adds the HD box and saves the cart. On the task
 * list, DTH INSTALLATION ADDRESS opens DthKycActivity, which fills the pin code's city and state;
 * Proceed with the form empty names the first field missing, and with the customer's details the
 * cart service closes the task with them. DTH DISCOVERY lists
 * the box; its connection sheet shows the cart's number and, for a new box on a new account, the
 * packs screen lists the base packs of the pin code. A pack opened shows its channels; selected,
 * the DTH service prices the order (its summary), and the box is checked out with the pack; the
 * cart's order summary then asks the pack's price, monthly and payable; with the box's slot booked
 * the order is placed with its payment, and the payment screen asks that price; paid, the cart is
 * listed in the inbox as submitted, its payment received.
 */
@RunWith(RobolectricTestRunner.class)
public class DthPlansJobTest {

    @After
    public void signOut() {
        CartCatalogRoutes.clear();
        CarrierCartRoutes.clear();
    }

    @Test
    public void aDthBoxIsInstalledAtTheAddressGivenAndItsPacksAreListed() throws Exception {
        CartMainActivity home = AppStart.newJourney();
        NewJourney.pickPlan(home, "Add DTH Box", 0);
        Dialog boxes = ShadowDialog.getLatestDialog();
        View sheet = NewJourney.layOut(boxes);
        // A pin code of five digits is refused at once.
        NewJourney.type(sheet.findViewById(NewJourney.id(home, "pinCodeEt")), "56003");
        NewJourney.click(NewJourney.find(sheet, "Check plans"));
        assertTrue(NewJourney.texts(NewJourney.layOut(boxes)).contains("Invalid pincode."));
        // One where no box is installed: the DTH service's message, and the sheet takes another.
        NewJourney.type(sheet.findViewById(NewJourney.id(home, "pinCodeEt")), "560099");
        NewJourney.click(NewJourney.find(sheet, "Check plans"));
        assertTrue(NewJourney.await(home, () -> NewJourney.texts(NewJourney.layOut(ShadowDialog.getLatestDialog())).contains("DTH is not serviceable at pincode 560099.")));
        ShadowDialog.getLatestDialog().dismiss();
        NewJourney.type(sheet.findViewById(NewJourney.id(home, "pinCodeEt")), "560034");
        NewJourney.click(NewJourney.find(sheet, "Check plans"));
        assertTrue(NewJourney.await(home, () -> NewJourney.find(NewJourney.layOut(boxes), "HD set-top box") != null));
        NewJourney.click(NewJourney.find(NewJourney.layOut(boxes), "HD set-top box"));
        Activity tasks = NewJourney.saveCart(home, "Asha Verma", "9876501234");
        assertTrue(NewJourney.await(tasks, () -> NewJourney.find(NewJourney.layOut(tasks), "DTH INSTALLATION ADDRESS") != null));
        NewJourney.click(NewJourney.find(NewJourney.layOut(tasks), "DTH INSTALLATION ADDRESS"));
        Activity address = NewJourney.next(tasks);
        // The installation address screen: the box's pin code, its city and state from the DTH service.
        assertTrue(NewJourney.await(address, () -> NewJourney.texts(NewJourney.layOut(address)).contains("Bengaluru")));
        View form = NewJourney.layOut(address);
        View proceed = address.findViewById(NewJourney.id(address, "proceedBt"));
        NewJourney.click(proceed);
        assertTrue(NewJourney.texts(NewJourney.layOut(address)).contains("First name should not be empty."));
        NewJourney.type(form.findViewById(NewJourney.id(address, "firstNameEt")), "Asha");
        NewJourney.type(form.findViewById(NewJourney.id(address, "lastNameEt")), "Verma");
        NewJourney.click(form.findViewById(NewJourney.id(address, "dobEt")));
        DatePickerDialog birth = (DatePickerDialog) ShadowDialog.getLatestDialog();
        birth.updateDate(1990, 4, 12);
        NewJourney.click(birth.getButton(DialogInterface.BUTTON_POSITIVE));
        NewJourney.type(form.findViewById(NewJourney.id(address, "custNumEt")), "9876501234");
        NewJourney.click(form.findViewById(NewJourney.id(address, "genderEt")));
        PopupMenu genders = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(genders).getOnMenuItemClickListener().onMenuItemClick(genders.getMenu().getItem(1));
        NewJourney.type(form.findViewById(NewJourney.id(address, "address1Et")), "Flat 12, Prestige Court");
        NewJourney.type(form.findViewById(NewJourney.id(address, "address2Et")), "80 Feet Road, Koramangala");
        NewJourney.type(form.findViewById(NewJourney.id(address, "landmarkEt")), "Near Sony Signal");
        NewJourney.click(proceed);
        assertTrue(NewJourney.texts(NewJourney.layOut(address)).toString(), NewJourney.await(address, address::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(address).getResultCode());
        String cartId = tasks.getIntent().getBundleExtra("bundleExtra").getString("cartId");
        JsonObject item = CartServiceRoutes.subItem(CartTaskRoutes.tasks(cartId).getAsJsonArray("productItems")
                .get(0).getAsJsonObject().get("cartSubItemId").getAsString());
        JsonObject task = item.getAsJsonArray("tasks").get(1).getAsJsonObject();
        assertEquals("Closed", task.get("status").getAsString());
        JsonObject given = task.getAsJsonObject("clob");
        assertEquals("Flat 12, Prestige Court", given.get("address1").getAsString());
        assertEquals("560034", given.get("pin").getAsString());
        assertEquals("Female", given.get("gender").getAsString());
        assertEquals("1990-05-12", given.get("dob").getAsString());

        // The box's DTH discovery: the packs of its pin code.
        shadowOf(tasks).receiveResult(address.getIntent(), Activity.RESULT_OK, null);
        assertTrue(NewJourney.await(tasks, () -> NewJourney.find(NewJourney.layOut(tasks), "DTH DISCOVERY") != null));
        NewJourney.click(NewJourney.find(NewJourney.layOut(tasks), "DTH DISCOVERY"));
        Activity discovery = NewJourney.next(tasks);
        assertTrue(NewJourney.await(discovery, () -> NewJourney.find(NewJourney.layOut(discovery), "Pincode: 560034") != null));
        NewJourney.click(NewJourney.find(NewJourney.layOut(discovery), "Pincode: 560034"));
        assertTrue(NewJourney.await(discovery, () -> decider() != null));
        View choices = NewJourney.layOut(decider());
        assertTrue(NewJourney.texts(choices).contains("9876501234"));
        NewJourney.click(NewJourney.find(choices, "New set-top box"));
        NewJourney.click(NewJourney.find(choices, "New Account"));
        NewJourney.click(NewJourney.find(choices, "Done"));
        Intent asked = shadowOf(discovery).peekNextStartedActivity();
        Activity packs = NewJourney.next(discovery);
        assertTrue(NewJourney.await(packs, () -> NewJourney.texts(NewJourney.layOut(packs)).toString().contains("South Mega HD")));
        assertTrue(NewJourney.texts(NewJourney.layOut(packs)).contains("South Mega HD - \u20b9 429"));

        // A base pack opened shows its channels by genre; selected and proceeded with, the DTH
        // service prices the order and PROCEED hands the pack back.
        NewJourney.click(NewJourney.find(NewJourney.layOut(packs), "Kannada Value HD - \u20b9 349"));
        assertTrue(NewJourney.await(packs, () -> NewJourney.texts(NewJourney.layOut(packs)).contains("Entertainment (2)")));
        View pack = NewJourney.find(NewJourney.layOut(packs), "Kannada Value HD - \u20b9 349");
        while (!(pack.getParent() instanceof RecyclerView)) {
            pack = (View) pack.getParent();
        }
        assertTrue(NewJourney.texts(pack).containsAll(Arrays.asList("40 HD + 140 SD", "News (1)")));
        NewJourney.click(pack.findViewById(NewJourney.id(packs, "selectPlanBt")));
        NewJourney.click(NewJourney.find(NewJourney.layOut(packs), "Proceed"));
        assertTrue(NewJourney.await(packs, () -> NewJourney.texts(NewJourney.layOut(ShadowDialog.getLatestDialog())).contains("Net amount")));
        View summary = NewJourney.layOut(ShadowDialog.getLatestDialog());
        assertTrue(NewJourney.texts(summary).toString(), NewJourney.texts(summary).containsAll(
                Arrays.asList("Kannada Value HD | OF-1", "\u20b9 349")));
        NewJourney.click(NewJourney.find(summary, "PROCEED"));
        assertTrue(NewJourney.await(packs, packs::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(packs).getResultCode());
        JsonObject chosen = JsonParser.parseString(shadowOf(packs).getResultIntent().getStringExtra("planData")).getAsJsonObject();
        assertEquals("TR-11", chosen.get("planCode").getAsString());
        assertEquals(349.0, chosen.get("totalPrice").getAsDouble(), 0.0);
        assertEquals("560034", chosen.get("dthPincode").getAsString());
        shadowOf(discovery).receiveResult(asked, Activity.RESULT_OK, shadowOf(packs).getResultIntent());
        NewJourney.idle();
        assertTrue(NewJourney.texts(NewJourney.layOut(discovery)).toString(),
                NewJourney.texts(NewJourney.layOut(discovery)).containsAll(Arrays.asList("Primary DTH", "\u20b9 349")));
        NewJourney.click(NewJourney.find(NewJourney.layOut(discovery), "Proceed"));
        assertTrue(NewJourney.await(discovery, discovery::isFinishing));
        // The box is checked out with its pack and the DTH DISCOVERY task closed.
        item = CartServiceRoutes.subItem(item.get("cartSubItemId").getAsString());
        JsonObject plan = item.getAsJsonObject("plan").getAsJsonObject("attributes");
        assertEquals("TR-11", plan.get("planCode").getAsString());
        assertEquals(349.0, plan.get("totalPrice").getAsDouble(), 0.0);
        assertEquals("Closed", item.getAsJsonArray("tasks").get(0).getAsJsonObject().get("status").getAsString());

        // The order summary: the box costs its pack, monthly and payable.
        shadowOf(tasks).receiveResult(discovery.getIntent(), Activity.RESULT_OK, null);
        assertTrue(NewJourney.await(tasks, () -> tasks.findViewById(NewJourney.id(tasks, "proceedBt")).isEnabled()));
        NewJourney.click(tasks.findViewById(NewJourney.id(tasks, "proceedBt")));
        Activity order = NewJourney.next(tasks);
        assertTrue(NewJourney.await(order, () -> NewJourney.find(NewJourney.layOut(order), "Total Amount Payable") != null));
        List<String> shown = NewJourney.texts(NewJourney.layOut(order));
        assertEquals(shown.toString(), "\u20b9 349.0", shown.get(shown.indexOf("Monthly Rental") + 1));
        assertEquals("\u20b9 349.0", shown.get(shown.indexOf("Total Amount Payable") + 1));

        // Order Now: the box's slot booked, the order placed with its payment, the payment screen asks the pack's price.
        Activity slots = SlotBookingJobTest.chooseTheAfternoonWindow(order, "DTH").activity;
        NewJourney.click(slots.findViewById(NewJourney.id(slots, "bookAppointmentBt")));
        Activity payment = NewJourney.next(slots);
        assertEquals(cartId, payment.getIntent().getStringExtra("cartId"));
        assertTrue(CarrierCartRoutes.order(cartId).getAsJsonObject("paymentDetailsDTO").get("paymentApplicable").getAsBoolean());
        assertTrue(NewJourney.await(payment, () -> ((TextView) payment.findViewById(NewJourney.id(payment, "tvNetPayable"))).getText().toString().contains("349")));
        // The customer pays on the cart's payment page: the inbox lists the cart submitted, its payment received.
        java.net.HttpURLConnection paid = (java.net.HttpURLConnection) new java.net.URL("https://ecaf.carrier.example:9443/ecaf/cart/pay/" + cartId).openConnection();
        assertEquals(200, paid.getResponseCode());
        List<String> row = NewJourney.texts(NewJourney.layOut(NewJourney.inbox(home, cartId)));
        assertTrue(row.toString(), row.containsAll(Arrays.asList("Asha Verma", "Submitted", "PAYMENT_RECEIVED")));
    }

    /**
     * An Android box's base pack is followed by its OTT packs (OttPlansFragment, the DTH service's
     * VAS packs): Done with none ticked says one is needed; with Netflix Basic the order summary
     * prices both packs and PROCEED hands both back.
     */
    @Test
    public void anAndroidBoxTakesAnOttPackWithItsBasePack() {
        Activity packs = androidBoxPacks();
        NewJourney.click(NewJourney.find(NewJourney.layOut(packs), "Kannada Value HD - \u20b9 349"));
        View pack = NewJourney.find(NewJourney.layOut(packs), "Kannada Value HD - \u20b9 349");
        while (!(pack.getParent() instanceof RecyclerView)) {
            pack = (View) pack.getParent();
        }
        NewJourney.click(pack.findViewById(NewJourney.id(packs, "selectPlanBt")));
        assertTrue(NewJourney.await(packs, () -> NewJourney.texts(NewJourney.layOut(packs)).containsAll(
                Arrays.asList("Netflix Basic", "\u20b9 149 / 30 days"))));
        NewJourney.click(packs.findViewById(NewJourney.id(packs, "doneBt")));
        assertTrue(NewJourney.texts(NewJourney.layOut(ShadowDialog.getLatestDialog())).contains("Please select at least one OTT service."));
        ShadowDialog.getLatestDialog().dismiss();
        NewJourney.click(NewJourney.find(NewJourney.layOut(packs), "Netflix Basic"));
        NewJourney.click(packs.findViewById(NewJourney.id(packs, "doneBt")));
        assertTrue(NewJourney.await(packs, () -> NewJourney.texts(NewJourney.layOut(ShadowDialog.getLatestDialog())).contains("Net amount")));
        View summary = NewJourney.layOut(ShadowDialog.getLatestDialog());
        assertTrue(NewJourney.texts(summary).toString(), NewJourney.texts(summary).containsAll(
                Arrays.asList("Kannada Value HD | OF-1", "Netflix Basic | OF-V1", "\u20b9 498")));
        NewJourney.click(NewJourney.find(summary, "PROCEED"));
        assertTrue(NewJourney.await(packs, packs::isFinishing));
        JsonObject chosen = JsonParser.parseString(shadowOf(packs).getResultIntent().getStringExtra("planData")).getAsJsonObject();
        assertEquals(498.0, chosen.get("totalPrice").getAsDouble(), 0.0);
        assertEquals("TR-V1", chosen.getAsJsonObject("addTopUpDetails").getAsJsonArray("ADD").get(1).getAsJsonObject().get("tariffId").getAsString());
    }

    /**
     * The Android box's base packs (AbpPlansFragment), and the phone turned: the screen is made
     * again from its saved state and lists them.
     */
    @Test
    public void aTurnedPhoneKeepsTheBoxsBasePacks() {
        Activity packs = androidBoxPacks();
        Activity turned = ((ActivityController<?>) ReflectionHelpers.getField(shadowOf(packs), "controller")).recreate().get();
        assertTrue(NewJourney.await(turned, () -> NewJourney.find(NewJourney.layOut(turned), "Kannada Value HD - \u20b9 349") != null));
    }

    /** From the cart home, a new cart of an Android box, its DTH DISCOVERY task with a new box and account: the DTH plans screen once it lists the base packs. */
    private static Activity androidBoxPacks() {
        CartMainActivity home = AppStart.newJourney();
        NewJourney.pickPlan(home, "Add DTH Box", 0);
        Dialog boxes = ShadowDialog.getLatestDialog();
        NewJourney.type(NewJourney.layOut(boxes).findViewById(NewJourney.id(home, "pinCodeEt")), "560034");
        NewJourney.click(NewJourney.find(NewJourney.layOut(boxes), "Check plans"));
        assertTrue(NewJourney.await(home, () -> NewJourney.find(NewJourney.layOut(boxes), "Android set-top box") != null));
        NewJourney.click(NewJourney.find(NewJourney.layOut(boxes), "Android set-top box"));
        Activity tasks = NewJourney.saveCart(home, "Asha Verma", "9876501234");
        assertTrue(NewJourney.await(tasks, () -> NewJourney.find(NewJourney.layOut(tasks), "DTH DISCOVERY") != null));
        NewJourney.click(NewJourney.find(NewJourney.layOut(tasks), "DTH DISCOVERY"));
        Activity discovery = NewJourney.next(tasks);
        assertTrue(NewJourney.await(discovery, () -> NewJourney.find(NewJourney.layOut(discovery), "Pincode: 560034") != null));
        NewJourney.click(NewJourney.find(NewJourney.layOut(discovery), "Pincode: 560034"));
        assertTrue(NewJourney.await(discovery, () -> decider() != null));
        View choices = NewJourney.layOut(decider());
        NewJourney.click(NewJourney.find(choices, "New set-top box"));
        NewJourney.click(NewJourney.find(choices, "New Account"));
        NewJourney.click(NewJourney.find(choices, "Done"));
        Activity packs = NewJourney.next(discovery);
        assertTrue(NewJourney.await(packs, () -> NewJourney.find(NewJourney.layOut(packs), "Kannada Value HD - \u20b9 349") != null));
        return packs;
    }

    /** The DTH connection sheet once the customer's accounts are in (its New Account option). */
    private static Dialog decider() {
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.isShowing() && NewJourney.texts(NewJourney.layOut(shown)).contains("New Account")) {
                return shown;
            }
        }
        return null;
    }
}
