package com.cyvobex.cart.dth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart.view.dth_plans_new.DTHPlansActivityNew;
import com.cyvobex.ecaf_cart.view.NewJourney;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import standin.CartCatalogRoutes;
import standin.CartServiceRoutes;

/**
 * The DTH box of a home bundle (Airtel Black), through the new DTH plans screen and the
 * installation address: from the cart home's Inbox, the bundle's CONNECTION DETAILS task opens its
 * connections; Add DTH as a new connection asks the box's pin code and lists the boxes installed
 * there that the bundle allows; the HD box opens DTHPlansActivityNew, where the agent picks Hindi,
 * the Hindi base pack, and no add-on; Proceed checks the box out with its pack and charges. The DTH
 * INSTALLATION ADDRESS task then opens DTHSelectActivity, which fills the pin code's city and state
 * and lists the box's charges, cheapest first; with the address typed the task closes with the box,
 * the city and state codes and the address.
 */
@RunWith(RobolectricTestRunner.class)
public class DthPlansNewJobTest {

    @After
    public void signOut() {
        CartCatalogRoutes.clear();
    }

    @Test
    public void theBundlesBoxGetsItsPackAndItsInstallationAddress() {
        Activity address = installationAddress();
        JsonObject box = CartServiceRoutes.subItem("SUB-2702");
        RecyclerView charges = address.findViewById(NewJourney.id(address, "rvStbSummary"));
        assertTrue(texts(charges, 0).contains("\u20b9 350.0") && texts(charges, 1).contains("\u20b9 1499.0"));
        View next = address.findViewById(NewJourney.id(address, "btnNext"));
        NewJourney.type(address.findViewById(NewJourney.id(address, "edAddress")), "Flt");
        assertFalse(next.isEnabled());
        NewJourney.type(address.findViewById(NewJourney.id(address, "edAddress")), "Flat 12, Prestige Court, Koramangala");
        NewJourney.click(next);
        assertTrue(NewJourney.await(address, address::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(address).getResultCode());
        JsonObject task = box.getAsJsonArray("tasks").get(1).getAsJsonObject();
        assertEquals("Closed", task.get("status").getAsString());
        JsonObject clob = task.getAsJsonObject("clob");
        assertEquals(Arrays.asList("HD", "HD", "BLR", "KA"), Arrays.asList(clob.get("stbCode").getAsString(),
                clob.get("stbType").getAsString(), clob.get("cityCode").getAsString(), clob.get("stateCode").getAsString()));
        assertEquals("Flat 12, Prestige Court, Koramangala", clob.getAsJsonObject("stbAddress").get("address").getAsString());
        // The screen's fetch of the sub-item that Next sent with the task's update is answered too.
        long end = System.currentTimeMillis() + 2000;
        NewJourney.await(address, () -> System.currentTimeMillis() > end);
    }

    /**
     * The top-ups for the broadband connection of a home bundle: Add Broadband Topups as a new
     * connection lists the top-ups of the connection's plan (TopUpActivity); the one ticked goes back
     * to the connection, and Proceed checks it out with it.
     */
    @Test
    public void theBundlesBroadbandIsCheckedOutWithTheTopUpTicked() {
        Activity cart = connections("CART-2703", "Add Broadband Topups");
        JsonObject line = CartServiceRoutes.subItem("SUB-2703");
        View sheet = NewJourney.layOut(ShadowDialog.getLatestDialog());
        NewJourney.click(sheet.findViewById(NewJourney.id(cart, "rb_secondary_conn")));
        NewJourney.click(sheet.findViewById(NewJourney.id(cart, "btn_done")));
        Activity topUps = NewJourney.next(cart);
        assertTrue(NewJourney.await(topUps, () -> NewJourney.texts(NewJourney.layOut(topUps)).containsAll(
                Arrays.asList("OTT Plus", "\u20b9 199.0", "Speed 200", "\u20b9 299.0"))));
        RecyclerView list = topUps.findViewById(NewJourney.id(topUps, "rvBooster"));
        View tick = list.findViewHolderForAdapterPosition(1).itemView.findViewById(NewJourney.id(topUps, "rbCheckBox"));
        tick.setPressed(true);
        NewJourney.click(tick);
        NewJourney.click(topUps.findViewById(NewJourney.id(topUps, "btnDone")));
        shadowOf(cart).receiveResult(topUps.getIntent(), Activity.RESULT_OK, shadowOf(topUps).getResultIntent());
        NewJourney.idle();
        assertTrue(NewJourney.texts(NewJourney.layOut(cart)).contains("New Broadband"));
        NewJourney.click(NewJourney.find(NewJourney.layOut(cart), "Proceed"));
        assertTrue(NewJourney.await(cart, cart::isFinishing));
        JsonArray chosen = line.getAsJsonObject("plan").getAsJsonArray("topUpDetails");
        assertEquals(1, chosen.size());
        assertEquals("SCH-2", chosen.get(0).getAsJsonObject().get("schemeId").getAsString());
        assertEquals("Closed", line.getAsJsonArray("tasks").get(0).getAsJsonObject().get("status").getAsString());
    }

    /**
     * A five-digit pin code typed over the box's on the installation address: Next says the pin code
     * is not valid and the task stays open.
     */
    @Test
    public void aFiveDigitPinCodeIsNotTakenForTheInstallationAddress() {
        Activity address = installationAddress();
        NewJourney.type(address.findViewById(NewJourney.id(address, "ed_pincode")), "56003");
        NewJourney.type(address.findViewById(NewJourney.id(address, "edAddress")), "Flat 12, Prestige Court, Koramangala");
        NewJourney.click(address.findViewById(NewJourney.id(address, "btnNext")));
        NewJourney.idle();
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(error != null && error.isShowing() && NewJourney.texts(NewJourney.layOut(error)).contains("Enter Valid Pincode"));
        assertFalse(address.isFinishing());
        assertEquals("Open", CartServiceRoutes.subItem("SUB-2702").getAsJsonArray("tasks").get(1).getAsJsonObject().get("status").getAsString());
    }

    /** The task list that the last connections() opened. */
    private static Activity taskList;

    /**
     * From the cart home's Inbox, the agent's home bundle cart (one connection to be discovered and
     * installed, in the starting records) and its CONNECTION DETAILS task: its connections screen,
     * once it offers add, tapped.
     */
    private static Activity connections(String cartId, String add) {
        Activity inbox = NewJourney.inbox(AppStart.newJourney(), cartId);
        NewJourney.click(NewJourney.layOut(inbox).findViewById(NewJourney.id(inbox, "btnProceed")));
        Activity tasks = NewJourney.next(inbox);
        taskList = tasks;
        assertTrue(NewJourney.await(tasks, () -> NewJourney.find(NewJourney.layOut(tasks), "CONNECTION DETAILS") != null));
        NewJourney.click(NewJourney.find(NewJourney.layOut(tasks), "CONNECTION DETAILS"));
        Activity cart = NewJourney.next(tasks);
        assertTrue(NewJourney.await(cart, () -> NewJourney.find(NewJourney.layOut(cart), add) != null));
        NewJourney.click(NewJourney.find(NewJourney.layOut(cart), add));
        return cart;
    }

    /**
     * The bundle's DTH box, given the HD box, the Hindi base pack and no add-on from the CONNECTION
     * DETAILS task, then its DTH INSTALLATION ADDRESS task: the address screen, once it shows the
     * box's pin code, city and state.
     */
    private static Activity installationAddress() {
        Activity cart = connections("CART-2702", "Add DTH");
        Activity tasks = taskList;

        View sheet = NewJourney.layOut(ShadowDialog.getLatestDialog());
        NewJourney.click(sheet.findViewById(NewJourney.id(cart, "rb_secondary_conn")));
        NewJourney.click(sheet.findViewById(NewJourney.id(cart, "btn_done")));
        // The box sheet: the pin code's boxes that the bundle allows (HD, not SD).
        Dialog boxes = ShadowDialog.getLatestDialog();
        NewJourney.type(boxes.findViewById(NewJourney.id(cart, "etPincode")), "560038");
        assertTrue(NewJourney.await(cart, () -> NewJourney.find(NewJourney.layOut(boxes), "DTH - HD") != null));
        assertFalse(NewJourney.texts(NewJourney.layOut(boxes)).contains("DTH - SD"));
        NewJourney.click(row(NewJourney.find(NewJourney.layOut(boxes), "DTH - HD")).findViewById(NewJourney.id(cart, "selectPlanBt")));
        assertTrue(NewJourney.await(cart, () -> shadowOf(cart).peekNextStartedActivity() != null));
        Intent asked = shadowOf(cart).peekNextStartedActivity();
        Activity packs = NewJourney.next(cart);
        assertTrue(packs instanceof DTHPlansActivityNew);

        // The languages of the pin code's base packs; Hindi gives its one base pack, then the add-ons.
        assertTrue(NewJourney.await(packs, () -> NewJourney.texts(NewJourney.layOut(packs)).containsAll(Arrays.asList("Hindi", "Tamil"))));
        NewJourney.click(NewJourney.find(NewJourney.layOut(packs), "Hindi"));
        NewJourney.click(packs.findViewById(NewJourney.id(packs, "bt_next")));
        assertTrue(NewJourney.await(packs, () -> NewJourney.find(NewJourney.layOut(packs), "Hindi Smart HD") != null));
        assertFalse(NewJourney.texts(NewJourney.layOut(packs)).contains("Tamil Mega HD"));
        NewJourney.click(row(NewJourney.find(NewJourney.layOut(packs), "Hindi Smart HD")).findViewById(NewJourney.id(packs, "selectPlanBt")));
        assertTrue(NewJourney.await(packs, () -> NewJourney.find(NewJourney.layOut(packs), "Customer is not interested") != null));
        NewJourney.click(NewJourney.find(NewJourney.layOut(packs), "Customer is not interested"));
        assertTrue(NewJourney.await(packs, packs::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(packs).getResultCode());
        shadowOf(cart).receiveResult(asked, Activity.RESULT_OK, shadowOf(packs).getResultIntent());
        NewJourney.idle();
        assertTrue(NewJourney.texts(NewJourney.layOut(cart)).contains("New DTH"));
        NewJourney.click(NewJourney.find(NewJourney.layOut(cart), "Proceed"));
        assertTrue(NewJourney.await(cart, cart::isFinishing));
        JsonObject attributes = CartServiceRoutes.subItem("SUB-2702").getAsJsonObject("cartSubItemAttributes");
        assertEquals(Arrays.asList("TR-H1", "HD", "1499"), Arrays.asList(attributes.get("planCode").getAsString(),
                attributes.get("prodType").getAsString(), attributes.getAsJsonObject("resourcesMap").get("setTopBoxCharge").getAsString()));

        // The installation address: the box's pin code with its city and state, its charges.
        shadowOf(tasks).receiveResult(cart.getIntent(), Activity.RESULT_OK, null);
        assertTrue(NewJourney.await(tasks, () -> NewJourney.find(NewJourney.layOut(tasks), "DTH INSTALLATION ADDRESS") != null));
        NewJourney.click(NewJourney.find(NewJourney.layOut(tasks), "DTH INSTALLATION ADDRESS"));
        Activity address = NewJourney.next(tasks);
        assertTrue(NewJourney.await(address, () -> NewJourney.texts(NewJourney.layOut(address)).containsAll(
                Arrays.asList("560038", "Bengaluru", "Karnataka"))));
        return address;
    }

    /** The list row that holds the view. */
    private static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static List<String> texts(RecyclerView list, int row) {
        return NewJourney.texts(list.findViewHolderForAdapterPosition(row).itemView);
    }
}
