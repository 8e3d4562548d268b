package com.cyvobex.cart.dth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.postpaid_jk.other.db.AppDatabase;
import com.cyvobex.cart.view.CartActivity;
import com.cyvobex.cart.view.addconnection.AddConnectionFragment;
import com.cyvobex.cart.view.dth_plans_new.DTHPlansActivityNew;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.CarrierCartRoutes;
import standin.CartServiceRoutes;
import unnamed.AppPreferences;
import unnamed.AppRouterImpl;
import unnamed.LocationPreferences;
import unnamed.LogoutManagerFactory;

/**
 * Job 27 through the new DTH plans screen (part of job 25's DTH connection): the add-connection
 * screen starts DTHPlansActivityNew for a new DTH box (navigateToDTHNewJourney, for a result);
 * the screen lists the languages of the pin code's base packs, the agent picks Hindi, the Hindi base
 * packs are listed, the agent selects one, the add-on step lists the add-ons, the customer is not
 * interested, and the screen hands the chosen pack back to the cart (dth_attribute_data).
 */
@RunWith(RobolectricTestRunner.class)
public class DthPlansNewJobTest {

    /** The eCAF settings outlive a test (the app keeps one store per process): the next test starts signed out. */
    @After
    public void signOut() {
        AppPreferences.getInstance().edit().clear().commit();
    }

    @Test
    public void theAgentPicksALanguageAndABasePackAndTheCartGetsThem() throws Exception {
        Map<String, JsonArray> offers = new HashMap<>();
        offers.put("ABP", JsonParser.parseString("[" + offer("OF-H", tariff("TR-H1", "Hindi Smart HD", "hi", "Hindi", 34900))
                + "," + offer("OF-T", tariff("TR-T1", "Tamil Mega HD", "ta", "Tamil", 42900)) + "]").getAsJsonArray());
        offers.put("BBP", JsonParser.parseString("[" + offer("OF-S", tariff("TR-S1", "Sports Pack", "en", "English", 9900))
                + "]").getAsJsonArray());
        CarrierCartRoutes.dthJourneyLive("560001", offers);
        CartServiceRoutes.subItemSaved("CART-2701", JsonParser.parseString("{\"cartSubItemId\":\"SUB-27\","
                + "\"serviceName\":\"POSTPAID\",\"subServiceName\":\"\",\"connectionType\":\"NEW\",\"itemPrice\":0.0,"
                + "\"isSelected\":false,\"planDetails\":{},\"cartSubItemAttributes\":{},"
                + "\"tasks\":[{\"taskId\":\"T-27\",\"type\":\"DISCOVERY\",\"status\":\"Open\"}]}").getAsJsonObject());
        // What the login stores in the eCAF settings for the signed-in agent, and the agent's roles.
        Application app = RuntimeEnvironment.getApplication();
        LocationPreferences prefs = LocationPreferences.getInstance(app, "eCaf_prefs", 0);
        prefs.putString("olm_id", "LG204417");
        prefs.putString("jwt_token", "session-of-LG204417");
        prefs.putString("store_id", "ST-2041");
        AppDatabase.getInstance(app).saveUser(
                "{\"result\":[{\"id\":3,\"displayName\":\"NEW JOURNEY\",\"roleName\":\"CART\"}]}", "dynamicRoles");

        // The task list's DISCOVERY task: the router opens the add-connection screen.
        ActivityController<Activity> taskListController = Robolectric.buildActivity(Activity.class).setup();
        Bundle args = new Bundle();
        args.putString("actionName", "DISCOVERY");
        args.putString("cartId", "CART-2701");
        args.putString("product", "POSTPAID");
        args.putString("sub_product", "");
        args.putBoolean("IS_POSTPAID_STANDALONE_ADDON_JOURNEY", false);
        args.putBoolean("is_soft_bundle_journey", false);
        args.putString("taskid", "T-27");
        args.putString("cartSubItemId", "SUB-27");
        new AppRouterImpl(LogoutManagerFactory.create(app)).navigate(taskListController.get(), args);
        Intent cartIntent = shadowOf(taskListController.get()).getNextStartedActivityForResult().intent;
        ActivityController<CartActivity> cartController = Robolectric.buildActivity(CartActivity.class, cartIntent);
        ActivityController<DTHPlansActivityNew> controller = null;
        try {
            themed(cartController.get());
            cartController.setup();
            CartActivity cart = cartController.get();
            waitFor(() -> cart.getSupportFragmentManager().findFragmentByTag(AddConnectionFragment.class.getName()) != null);
            AddConnectionFragment addConnection = (AddConnectionFragment) cart.getSupportFragmentManager()
                    .findFragmentByTag(AddConnectionFragment.class.getName());

            // A new primary HD box at 560001 for the cart's first connection, as the box sheet hands it on.
            addConnection.navigateToDTHNewJourney(0, null, "560001", 1, null, null, -1, 1, "HD", null, false);
            ShadowActivity.IntentForResult started = shadowOf(cart).getNextStartedActivityForResult();
            assertEquals(DTHPlansActivityNew.class.getName(), started.intent.getComponent().getClassName());

            int asked = CarrierCartRoutes.dthOfferRequests().size();
            controller = Robolectric.buildActivity(DTHPlansActivityNew.class, started.intent);
            DTHPlansActivityNew screen = controller.get();
            themed(screen);
            controller.setup();

            // The languages of the pin code's base packs; the agent picks Hindi and goes on.
            RecyclerView languages = waitForList(screen, "rv_lang_pref", 2);
            View hindi = row(languages, 0);
            assertEquals("Hindi", ((TextView) hindi.findViewById(id(screen, "rb_lang_pref"))).getText().toString());
            hindi.findViewById(id(screen, "rb_lang_pref")).performClick();
            View next = screen.findViewById(id(screen, "bt_next"));
            assertTrue(next.isEnabled());
            next.performClick();

            // Only the Hindi base pack is offered; the agent selects it.
            RecyclerView packs = waitForList(screen, "rv_packs", 1);
            View pack = row(packs, 0);
            assertEquals("Hindi Smart HD", ((TextView) pack.findViewById(id(screen, "tv_plan_name"))).getText().toString());
            JsonObject packsAsked = CarrierCartRoutes.dthOfferRequests().get(asked);
            assertEquals("ABP", packsAsked.get("offerType").getAsString());
            assertEquals("hi", packsAsked.getAsJsonArray("langInclude").get(0).getAsString());
            assertEquals("HD", packsAsked.get("stbType").getAsString());
            pack.findViewById(id(screen, "selectPlanBt")).performClick();

            // The add-on step: the sports add-on and the customer's "not interested" row.
            RecyclerView addOns = waitForList(screen, "rv_add_on_packs", 2);
            row(addOns, 1).performClick();
            waitFor(screen::isFinishing);

            assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
            Intent result = shadowOf(screen).getResultIntent();
            assertEquals(0, result.getIntExtra("position_parent", -1));
            JsonObject chosen = JsonParser.parseString(result.getStringExtra("dth_attribute_data")).getAsJsonObject();
            assertEquals("ACQ", chosen.get("flowType").getAsString());
            assertEquals("560001", chosen.get("dthPincode").getAsString());
            assertEquals("Hindi Smart HD", chosen.get("planName").getAsString());
            JsonArray added = chosen.getAsJsonObject("addTopUpDetails").getAsJsonArray("ADD");
            assertEquals(1, added.size());
            assertEquals("TR-H1", added.get(0).getAsJsonObject().get("tariffId").getAsString());
            assertEquals("hi", chosen.getAsJsonArray("prefLanguages").get(0).getAsJsonObject().get("languageId").getAsString());
        } finally {
            // Close what the test opened (the screens' view models end their calls with them).
            if (controller != null) {
                controller.pause().stop().destroy();
            }
            cartController.pause().stop().destroy();
            taskListController.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void themed(Activity activity) {
        activity.setTheme(activity.getResources().getIdentifier(
                "Theme.MaterialComponents.Light.NoActionBar", "style", activity.getPackageName()));
    }

    private static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    /** Lets the main looper run until the condition holds (the stand-in's answers come on OkHttp's threads). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end && !condition.getAsBoolean()) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The list of that id once it shows that many rows, laid out. */
    private static RecyclerView waitForList(Activity activity, String name, int rows) throws InterruptedException {
        waitFor(() -> {
            RecyclerView list = activity.findViewById(id(activity, name));
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == rows;
        });
        RecyclerView list = activity.findViewById(id(activity, name));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private static String offer(String offerId, String tariff) {
        return "{\"offerId\":\"" + offerId + "\",\"tariffs\":[" + tariff + "]}";
    }

    private static String tariff(String id, String desc, String langId, String langName, int price) {
        return "{\"offerDesc\":\"" + desc + "\",\"tariffId\":\"" + id + "\",\"tariffDesc\":\"" + desc + "\","
                + "\"freeValidity\":0,\"sdChannelsCount\":120,\"hdChannelsCount\":40,\"freeChannelsCount\":0,"
                + "\"minPaidTopUps\":0,\"maxFreeTopUps\":0,\"minCommitment\":0,\"validity\":30,\"upfrontNRC\":0,"
                + "\"upfrontNRCWithoutTax\":0,\"upfrontNRCTax\":0,\"priceWithTax\":" + price + ",\"priceWithoutTax\":"
                + price + ",\"totalTax\":0,\"dbr\":0,\"ncfUpfrontNRC\":0,\"ncfDBR\":0,\"ncfPriceWithTax\":0,"
                + "\"ncfPriceWithoutTax\":0,\"ncfTotalTax\":0,\"feeForSTB\":0,\"feeForInstallation\":0,\"feeForActivation\":0,"
                + "\"languages\":[{\"langId\":\"" + langId + "\",\"langName\":\"" + langName + "\",\"isSelected\":false}],"
                + "\"ottBeneficiary\":[],\"displayPrice\":" + price + ",\"displayTotalPrice\":" + price + ",\"displayTotalTax\":0}";
    }
}
