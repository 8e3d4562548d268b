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
import com.google.gson.JsonParser;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.CarrierCartRoutes;
import standin.CartCatalogRoutes;
import standin.CartInboxRoutes;
import standin.CartServiceRoutes;
import standin.CartTaskRoutes;
import standin.EcafCartRoutes;
import unnamed.AppPreferences;

/**
 * Job 27 for the DTH box of a home bundle (Airtel Black), through the new DTH plans screen and the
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
        AppPreferences.getInstance().edit().clear().commit();
        CartCatalogRoutes.clear();
        CartInboxRoutes.clear();
    }

    @Test
    public void theBundlesBoxGetsItsPackAndItsInstallationAddress() {
        Map<String, JsonArray> offers = new HashMap<>();
        offers.put("ABP", JsonParser.parseString("[" + offer("OF-H", "TR-H1", "Hindi Smart HD", "hi", "Hindi", 349)
                + "," + offer("OF-T", "TR-T1", "Tamil Mega HD", "ta", "Tamil", 429) + "]").getAsJsonArray());
        offers.put("BBP", JsonParser.parseString("[" + offer("OF-S", "TR-S1", "Sports Pack", "en", "English", 99) + "]").getAsJsonArray());
        CarrierCartRoutes.dthJourneyLive("560034", offers);
        JsonObject box = homeCart("DTH", "\"plan\":{\"servicePlanId\":\"BLK-DTH\",\"resources\":["
                + "{\"name\":\"allowedSTB\",\"value\":\"HD\"},{\"name\":\"setTopBoxCharge\",\"value\":\"1499\"},"
                + "{\"name\":\"installationCharge\",\"value\":\"350\"}]}");
        Activity cart = connections("Add DTH");
        Activity tasks = taskList;

        View sheet = NewJourney.layOut(ShadowDialog.getLatestDialog());
        NewJourney.click(sheet.findViewById(NewJourney.id(cart, "rb_secondary_conn")));
        NewJourney.click(sheet.findViewById(NewJourney.id(cart, "btn_done")));
        // The box sheet: the pin code's boxes that the bundle allows (HD, not SD).
        Dialog boxes = ShadowDialog.getLatestDialog();
        NewJourney.type(boxes.findViewById(NewJourney.id(cart, "etPincode")), "560034");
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
        JsonObject attributes = box.getAsJsonObject("cartSubItemAttributes");
        assertEquals(Arrays.asList("TR-H1", "HD", "1499"), Arrays.asList(attributes.get("planCode").getAsString(),
                attributes.get("prodType").getAsString(), attributes.getAsJsonObject("resourcesMap").get("setTopBoxCharge").getAsString()));

        // The installation address: the box's pin code with its city and state, its charges.
        shadowOf(tasks).receiveResult(cart.getIntent(), Activity.RESULT_OK, null);
        assertTrue(NewJourney.await(tasks, () -> NewJourney.find(NewJourney.layOut(tasks), "DTH INSTALLATION ADDRESS") != null));
        NewJourney.click(NewJourney.find(NewJourney.layOut(tasks), "DTH INSTALLATION ADDRESS"));
        Activity address = NewJourney.next(tasks);
        assertTrue(NewJourney.await(address, () -> NewJourney.texts(NewJourney.layOut(address)).containsAll(
                Arrays.asList("560034", "Bengaluru", "Karnataka"))));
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
     * Job 26's top-ups for the broadband connection of a home bundle: Add Broadband Topups as a new
     * connection lists the top-ups of the connection's plan (TopUpActivity); the one ticked goes back
     * to the connection, and Proceed checks it out with it.
     */
    @Test
    public void theBundlesBroadbandIsCheckedOutWithTheTopUpTicked() {
        JsonObject line = homeCart("TELEMEDIA", "\"topUpDetails\":[{\"name\":\"OTT Plus\",\"amount\":199.0,\"schemeId\":\"SCH-1\","
                + "\"isSelected\":false},{\"name\":\"Speed 200\",\"amount\":299.0,\"schemeId\":\"SCH-2\",\"isSelected\":false}]");
        Activity cart = connections("Add Broadband Topups");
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

    /** The task list that the last connections() opened. */
    private static Activity taskList;

    /**
     * From the cart home's Inbox, the home bundle's cart and its CONNECTION DETAILS task: its
     * connections screen, once it offers add, tapped.
     */
    private static Activity connections(String add) {
        Activity inbox = NewJourney.inbox(AppStart.newJourney());
        assertTrue(NewJourney.await(inbox, () -> NewJourney.find(NewJourney.layOut(inbox), "Asha Verma") != null));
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
     * The agent's cart of a home bundle with one connection of that service (its plan details) to
     * be discovered and installed, in the cart services; returns the connection's sub-item as they
     * keep it.
     */
    private static JsonObject homeCart(String service, String planDetails) {
        String tasks = task("T-2703", "DISCOVERY", "CONNECTION DETAILS") + "," + task("T-2702", "INSTALLATION_ADDRESS", "DTH INSTALLATION ADDRESS");
        JsonObject box = JsonParser.parseString("{\"cartSubItemId\":\"SUB-2702\",\"serviceName\":\"" + service + "\",\"subServiceName\":\"\","
                + "\"connectionType\":\"NEW\",\"itemPrice\":0.0,\"alternatePhoneNo\":\"9876501234\",\"planId\":\"BLK-1849\","
                + "\"planName\":\"Black 1849\",\"planDetails\":{" + planDetails + "},\"cartSubItemAttributes\":{},\"tasks\":[" + tasks + "]}").getAsJsonObject();
        CartInboxRoutes.cart("LG204417", JsonParser.parseString("{\"cartId\":\"CART-2702\",\"name\":\"Asha Verma\",\"status\":\"InProgress\","
                + "\"subStatus\":\"InProgress\",\"alternateNo\":\"9876501234\",\"ecafTrackingId\":\"TRK-2702\",\"cartTotal\":1849.0,"
                + "\"payable\":1849.0,\"orderEntry\":false,\"cartItems\":[{\"productType\":\"HOME\",\"status\":\"InProgress\","
                + "\"totalPrice\":1849.0,\"cartSubItems\":[{\"lob\":\"DTH\",\"planDescription\":\"Black 1849\",\"price\":1849.0,"
                + "\"status\":\"InProgress\",\"isAadhaar\":false}]}]}").getAsJsonObject());
        CartCatalogRoutes.cart("CART-2702", JsonParser.parseString("{\"alternatePhoneNo\":\"9876501234\",\"cartStatus\":\"OPEN\","
                + "\"source\":\"RETAILER\",\"totalCartPrice\":1849.0,\"cartItems\":[{\"itemPrice\":1849.0,\"cartSubItemId\":\"SUB-2702\","
                + "\"productName\":\"HOME\",\"alternatePhoneNo\":\"9876501234\",\"cartSubItems\":[" + box + "]}]}").getAsJsonObject());
        EcafCartRoutes.subItemSaved("CART-2702", box);
        CartServiceRoutes.subItemSaved("CART-2702", box);
        JsonArray groups = new JsonArray();
        for (JsonObject task : new JsonObject[] {box.getAsJsonArray("tasks").get(0).getAsJsonObject(),
                box.getAsJsonArray("tasks").get(1).getAsJsonObject()}) {
            JsonObject group = JsonParser.parseString("{\"enabled\":true,\"status\":\"Open\",\"isMandatory\":true,\"isVisible\":true}").getAsJsonObject();
            group.add("type", task.get("type"));
            group.add("displayName", task.get("displayName"));
            group.add("tasks", new JsonArray());
            group.getAsJsonArray("tasks").add(task);
            groups.add(group);
        }
        JsonObject item = JsonParser.parseString("{\"cartSubItemId\":\"SUB-2702\",\"lob\":\"HOME\",\"price\":1849.0,\"subLob\":\"\","
                + "\"promoOffers\":[],\"offers\":[]}").getAsJsonObject();
        item.add("taskGroups", groups);
        JsonObject list = JsonParser.parseString("{\"cartId\":\"CART-2702\",\"isCrossSellVisited\":false,"
                + "\"convertToBlack\":{\"showUpgradeToBlack\":false},\"productItems\":[]}").getAsJsonObject();
        list.getAsJsonArray("productItems").add(item);
        CartTaskRoutes.cartTasks("CART-2702", list);
        return box;
    }

    private static String task(String id, String type, String name) {
        return "{\"taskId\":\"" + id + "\",\"type\":\"" + type + "\",\"displayName\":\"" + name + "\",\"name\":\"" + name
                + "\",\"status\":\"Open\",\"enabled\":true,\"isMandatory\":true,\"isVisible\":true,\"taskReopened\":false,"
                + "\"cartSubItemId\":\"SUB-2702\",\"connectionType\":\"NEW\",\"clob\":{}}";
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

    private static String offer(String offerId, String id, String desc, String langId, String langName, int price) {
        return "{\"offerId\":\"" + offerId + "\",\"tariffs\":[{\"offerDesc\":\"" + desc + "\",\"tariffId\":\"" + id
                + "\",\"tariffDesc\":\"" + desc + "\",\"freeValidity\":0,\"sdChannelsCount\":120,\"hdChannelsCount\":40,"
                + "\"freeChannelsCount\":0,\"minPaidTopUps\":0,\"maxFreeTopUps\":0,\"minCommitment\":0,\"validity\":30,"
                + "\"upfrontNRC\":0,\"upfrontNRCWithoutTax\":0,\"upfrontNRCTax\":0,\"priceWithTax\":" + price
                + ",\"priceWithoutTax\":" + price + ",\"totalTax\":0,\"dbr\":0,\"ncfUpfrontNRC\":0,\"ncfDBR\":0,"
                + "\"ncfPriceWithTax\":0,\"ncfPriceWithoutTax\":0,\"ncfTotalTax\":0,\"feeForSTB\":0,\"feeForInstallation\":0,"
                + "\"feeForActivation\":0,\"languages\":[{\"langId\":\"" + langId + "\",\"langName\":\"" + langName
                + "\",\"isSelected\":false}],\"ottBeneficiary\":[],\"displayPrice\":" + price + ",\"displayTotalPrice\":"
                + price + ",\"displayTotalTax\":0}]}";
    }
}
