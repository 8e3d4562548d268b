package com.cyvobex.ecaf_cart.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.tasklist.presentation.view.tasks.TasksActivity;
import com.google.gson.JsonObject;
import com.zalmevex.agilelab.eactivation.login.beans.ParsedExternalAppResult;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;
import com.zalmevex.agilelab.eactivation.other.activities.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.CartCatalogRoutes;
import standin.CartServiceRoutes;
import standin.CartTaskRoutes;
import unnamed.LocationPreferences;
import unnamed.PbeStringCipher;

/**
 * A new cart from the new journey's home: the cart home lists the catalog of the plans on
 * sale; the agent picks a plan twice and another plan once, VIEW CART, types the customer's name and number, PROCEED,
 * and creates the cart on the cart sheet: the cart service keeps the cart with its items and the
 * cart's task list opens; the agent's inbox lists the cart, in progress, and opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class CartHomeJobTest {

    /** The eCAF settings and the hand-off outlive a test (the app keeps one store per process): the next test starts signed out, not handed off. */
    @After
    public void signOut() {
        CartCatalogRoutes.clear();
        ParsedExternalAppResult.setValue(null);
        LocationPreferences.getInstance(RuntimeEnvironment.getApplication(), "eCaf_prefs", 0).putBoolean("isSilentLogin", false);
    }

    @Test
    public void aNewCartIsSavedWithItsItemsAndItsTaskListOpens() {
        CartMainActivity home = AppStart.newJourney();

        NewJourney.pickPlan(home, "\u20b9 499", 2);
        // a second plan, once the first one's sheet has closed
        Activity tasks = NewJourney.newCart(home, "\u20b9 999", 1, "Asha Verma", "9876501234");

        List<JsonObject> saves = CartCatalogRoutes.saves();
        assertEquals(1, saves.size());
        JsonObject cart = saves.get(0);
        assertEquals("Asha Verma", cart.get("customerName").getAsString());
        assertEquals("9876501234", cart.get("alternatePhoneNo").getAsString());
        assertEquals(2, cart.getAsJsonArray("newPlans").size());
        assertEquals("PP999", cart.getAsJsonArray("newPlans").get(1).getAsJsonObject().get("uniquePlanId").getAsString());
        assertEquals(1, cart.getAsJsonArray("newPlans").get(1).getAsJsonObject().get("selectedCount").getAsInt());
        JsonObject plan = cart.getAsJsonArray("newPlans").get(0).getAsJsonObject();
        assertTrue("POSTPAID".equalsIgnoreCase(plan.get("serviceType").getAsString()));
        assertEquals("PP499", plan.get("uniquePlanId").getAsString());
        assertEquals(2, plan.get("selectedCount").getAsInt());
        assertEquals(499.0, plan.get("unitPrice").getAsDouble(), 0.0);
        assertEquals("Unlimited 499", plan.getAsJsonObject("planDetails").get("planName").getAsString());

        // The saved cart's task list: the postpaid item with its open tasks.
        assertTrue(tasks instanceof TasksActivity);
        NewJourney.await(tasks, () -> NewJourney.find(NewJourney.layOut(tasks), "2 tasks remaining.") != null);
        View screen = NewJourney.layOut(tasks);
        assertTrue(NewJourney.texts(screen).toString(), NewJourney.texts(screen).contains("Tasks for Postpaid")
                && NewJourney.texts(screen).contains("2 tasks remaining."));

        // The agent's inbox lists the cart for its customer, in progress; its Proceed opens its task list
        // (awaited: its tasks, loaded in the background, would otherwise come in the next test).
        String cartId = tasks.getIntent().getBundleExtra("bundleExtra").getString("cartId");
        Activity inbox = NewJourney.inbox(home, cartId);
        assertTrue(NewJourney.texts(NewJourney.layOut(inbox)).containsAll(java.util.Arrays.asList("Asha Verma", "InProgress")));
        NewJourney.click(inbox.findViewById(NewJourney.id(inbox, "btnProceed")));
        Activity reopened = NewJourney.next(inbox);
        assertEquals(cartId, reopened.getIntent().getBundleExtra("bundleExtra").getString("cartId"));
        assertTrue(NewJourney.await(reopened, () -> NewJourney.texts(NewJourney.layOut(reopened)).contains("2 tasks remaining.")));
    }

    /**
     * A COIP connection under a corporate parent: the COIP tile's sheet takes the parent's id, the
     * parent is checked and the COIP plans are listed; the plan picked is saved in the cart under
     * that parent, and the task list lists the connection's tasks. A COIP add-on under a parent's
     * number (its add-on plans) is saved with it and kept as a connection of its own plan and price.
     */
    @Test
    public void aCoipConnectionIsSavedUnderItsParentWithItsTasks() {
        CartMainActivity home = AppStart.newJourney();
        NewJourney.pickPlan(home, "Get new COIP connection", 0);
        View sheet = NewJourney.layOut(ShadowDialog.getLatestDialog());
        NewJourney.type(sheet.findViewById(NewJourney.id(home, "numberEt")), "CA-5001");
        NewJourney.click(sheet.findViewById(NewJourney.id(home, "checkPlansBt")));
        assertTrue("the COIP plans", NewJourney.await(home, () -> NewJourney.find(NewJourney.layOut(sheet), "Corporate 799") != null));
        NewJourney.click(NewJourney.find(sheet, "Corporate 799"));
        // the sheet opens again after one has closed (that one's events were reset to none)
        NewJourney.pickPlan(home, "Get new COIP connection", 0);
        ShadowDialog.getLatestDialog().dismiss();
        NewJourney.click(NewJourney.find(NewJourney.layOut(home), "Add Add-on"));
        View addOn = NewJourney.layOut(ShadowDialog.getLatestDialog());
        NewJourney.type(addOn.findViewById(NewJourney.id(home, "numberEt")), "9876501234");
        NewJourney.click(addOn.findViewById(NewJourney.id(home, "checkPlansBt")));
        assertTrue("the COIP add-ons", NewJourney.await(home, () -> NewJourney.find(NewJourney.layOut(addOn), "Corporate add-on 349") != null));
        NewJourney.click(NewJourney.find(addOn, "Corporate add-on 349"));
        Activity tasks = NewJourney.saveCart(home, "Vikram Rao", "9812345670");

        JsonObject plan = CartCatalogRoutes.saves().get(0).getAsJsonArray("newPlans").get(0).getAsJsonObject();
        assertEquals("CP799", plan.get("uniquePlanId").getAsString());
        assertEquals("COIP", plan.get("serviceSubType").getAsString());
        assertEquals("CA-5001", plan.getAsJsonObject("attributes").get("coipAccountNo").getAsString());
        assertTrue("the COIP connection's tasks", NewJourney.await(tasks, () -> NewJourney.find(NewJourney.layOut(tasks), "2 tasks remaining.") != null));
        // the add-on, saved under its parent's number, is kept as a connection of its plan, price and subtype; its CONNECTION DETAILS costs its plan, its NUMBER SELECTION names it
        String cartId = tasks.getIntent().getBundleExtra("bundleExtra").getString("cartId");
        JsonObject kept = CartServiceRoutes.subItem(CartTaskRoutes.tasks(cartId).getAsJsonArray("productItems").get(1).getAsJsonObject().get("cartSubItemId").getAsString());
        assertEquals("CA349 349.0 COIP_ADDON", kept.get("planId").getAsString() + " " + kept.get("itemPrice") + " " + kept.get("subServiceName").getAsString());
        RecyclerView rows = tasks.findViewById(NewJourney.id(tasks, "tasksRv"));
        NewJourney.click(rows.findViewHolderForAdapterPosition(1).itemView);
        NewJourney.layOut(tasks);
        NewJourney.click(NewJourney.find(rows.findViewHolderForAdapterPosition(1).itemView, "CONNECTION DETAILS"));
        Activity cart = NewJourney.next(tasks);
        assertTrue(NewJourney.await(cart, () -> NewJourney.find(NewJourney.layOut(cart), "\u20b9 349.0") != null));
        NewJourney.click(NewJourney.find(rows.findViewHolderForAdapterPosition(1).itemView, "NUMBER SELECTION"));
        Activity picker = NewJourney.next(tasks);
        assertTrue(NewJourney.await(picker, () -> NewJourney.texts(NewJourney.layOut(picker)).contains("NUMBER SELECTION CA349 Corporate add-on 349")));
    }

    /**
     * A lead that the work app hands to the launcher: the cart home fetches it and the
     * cart is made for the lead's customer, whose name and number the customer sheet shows; the
     * saved cart carries the lead.
     */
    @Test
    public void aLeadsCartIsMadeForTheLeadsCustomer() {
        CartMainActivity home = handOff("LD-24017");

        NewJourney.newCart(home, "\u20b9 999", 1, null, null);

        JsonObject cart = CartCatalogRoutes.saves().get(0);
        assertEquals("LD-24017", cart.get("leadId").getAsString());
        assertEquals("Meera Nair", cart.get("customerName").getAsString());
        assertEquals("9876512340", cart.get("alternatePhoneNo").getAsString());
        assertEquals("PP999", cart.getAsJsonArray("newPlans").get(0).getAsJsonObject().get("uniquePlanId").getAsString());
    }

    /** A lead that the lead service doesn't know: the cart home shows the service's message. */
    @Test
    public void anUnknownLeadShowsTheLeadServicesMessage() {
        CartMainActivity home = handOff("LD-99999");

        assertTrue(NewJourney.await(home, () -> ShadowDialog.getLatestDialog() != null
                && NewJourney.texts(NewJourney.layOut(ShadowDialog.getLatestDialog())).contains("No lead found with id LD-99999")));
    }

    /**
     * The work app's hand-off of a lead (its agent, session and lead, enciphered as partner apps send
     * them) to the launcher: the agent is signed in silently, and the cart home opens for the lead.
     */
    private static CartMainActivity handOff(String leadId) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_PHONE_NUMBERS);
        String lead = "{\"appId\":\"AIRTEL_WORK\",\"userId\":\"LG204417\",\"token\":\"WORK-LEAD-204417\","
                + "\"orderId\":\"" + leadId + "\",\"leadProduct\":\"CART\"}";
        Activity splash = NewJourney.start(new Intent().setClass(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("appName", "AIRTEL_WORK").putExtra("ecafReq", PbeStringCipher.encrypt(lead, "EXTERNAL_APP_KEY_PLACEHOLDER")));
        AppStart.confirmStore();
        return (CartMainActivity) NewJourney.next(splash);
    }
}
