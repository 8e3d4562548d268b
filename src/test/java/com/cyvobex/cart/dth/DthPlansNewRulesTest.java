package com.cyvobex.cart.dth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.postpaid_jk.other.db.AppDatabase;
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

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.CarrierCartRoutes;
import unnamed.AppPreferences;
import unnamed.LocationPreferences;

/**
 * The new DTH plans screen's replica-plan branch: a box that unbundling moves to a replica plan
 * (AddConnectionBaseFragment.navigateToReplicaPlanScreen, journey type 4) goes straight to the
 * packs, shows the replica plan of the subscription it was handed (no offer is fetched), cannot be
 * selected there, and tells the agent that the customer moves to it; "Got it" puts the note away.
 * And the flow that skips languages and add-ons (bundle type 3) for an OTT-eligible customer: the pack
 * choice leads to the OTT step, and the cart gets the pack and the OTT pack by tariff only.
 */
@RunWith(RobolectricTestRunner.class)
public class DthPlansNewRulesTest {

    /** The eCAF settings outlive a test (the app keeps one store per process): the next test starts signed out. */
    @After
    public void signOut() {
        AppPreferences.getInstance().edit().clear().commit();
    }

    @Test
    public void aReplicaPlanIsShownWithTheMigrationNoteAndCannotBeSelected() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocationPreferences prefs = LocationPreferences.getInstance(app, "eCaf_prefs", 0);
        prefs.putString("olm_id", "LG204417");
        prefs.putString("jwt_token", "session-of-LG204417");
        prefs.putString("store_id", "ST-2041");
        AppDatabase.getInstance(app).saveUser(
                "{\"result\":[{\"id\":3,\"displayName\":\"NEW JOURNEY\",\"roleName\":\"CART\"}]}", "dynamicRoles");
        int asked = CarrierCartRoutes.dthOfferRequests().size();

        // navigateToReplicaPlanScreen's launch for the subscription SI-77 and its replica tariff.
        Intent intent = new Intent(app, DTHPlansActivityNew.class);
        intent.putExtra("journey_type", 4);
        intent.putExtra("subscriber_id", "SI-77");
        intent.putExtra("tariff_detail", "{\"isPrimary\":true,\"siNo\":\"SI-77\",\"detailList\":[],\"unBundlingState\":1,"
                + "\"combinedSiData\":\"\",\"tarrifId\":\"TR-OLD\",\"tariffDetailsList\":[{\"tariffId\":\"TR-R1\","
                + "\"freeValidity\":0,\"sdChannelsCount\":150,\"hdChannelsCount\":30,\"freeChannelsCount\":0,\"minPaidTopUps\":0,"
                + "\"maxFreeTopUps\":0,\"minCommitment\":0,\"validity\":30,\"upfrontNRC\":0,\"upfrontNRCWithoutTax\":0,"
                + "\"upfrontNRCTax\":0,\"priceWithTax\":29900,\"priceWithoutTax\":25339,\"totalTax\":4561,\"dbr\":0,"
                + "\"ncfUpfrontNRC\":0,\"ncfDBR\":0,\"ncfPriceWithTax\":0,\"ncfPriceWithoutTax\":0,\"ncfTotalTax\":0,"
                + "\"feeForSTB\":0,\"feeForInstallation\":0,\"feeForActivation\":0,\"ottBeneficiary\":[]}]}");
        intent.putExtra("tariff_id", "TR-OLD");
        ActivityController<DTHPlansActivityNew> controller = Robolectric.buildActivity(DTHPlansActivityNew.class, intent);
        try {
            DTHPlansActivityNew screen = controller.get();
            controller.setup();

            waitFor(() -> {
                RecyclerView list = screen.findViewById(id(screen, "rv_packs"));
                return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 1;
            });
            RecyclerView packs = screen.findViewById(id(screen, "rv_packs"));
            packs.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            packs.layout(0, 0, 1080, 4000);
            RecyclerView.ViewHolder row = packs.findViewHolderForAdapterPosition(0);
            assertNotNull(row);
            assertEquals("Replica Plan", ((TextView) row.itemView.findViewById(id(screen, "tv_plan_name"))).getText().toString());
            assertEquals(View.GONE, row.itemView.findViewById(id(screen, "selectPlanBt")).getVisibility());
            assertEquals(asked, CarrierCartRoutes.dthOfferRequests().size());

            TextView note = screen.findViewById(id(screen, "tv_info_msg"));
            assertEquals(View.VISIBLE, note.getVisibility());
            assertEquals("User will be migrated to this plan instead of the previous plan.", note.getText().toString());
            screen.findViewById(id(screen, "tv_got_it")).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.GONE, note.getVisibility());
        } finally {
            controller.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void withoutLanguagesAndAddOnsAnOttEligibleCustomerGoesFromThePackToTheOttChoice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocationPreferences prefs = LocationPreferences.getInstance(app, "eCaf_prefs", 0);
        prefs.putString("olm_id", "LG204417");
        prefs.putString("jwt_token", "session-of-LG204417");
        prefs.putString("store_id", "ST-2041");
        AppDatabase.getInstance(app).saveUser(
                "{\"result\":[{\"id\":3,\"displayName\":\"NEW JOURNEY\",\"roleName\":\"CART\"}]}", "dynamicRoles");
        int asked = CarrierCartRoutes.dthOfferRequests().size();

        // navigateToDTHNewJourney's extras for action 3 and an OTT-eligible customer.
        Intent intent = new Intent(app, DTHPlansActivityNew.class);
        intent.putExtra("journey_type", 1);
        intent.putExtra("position_parent", 2);
        intent.putExtra("bundle_type", 3);
        intent.putExtra("sub_bundle_type", 1);
        intent.putExtra("pincode", "560038");
        intent.putExtra("set_top_box_type", "HD");
        intent.putExtra("is_primary_stb", true);
        intent.putExtra("ott_eligible", true);
        ActivityController<DTHPlansActivityNew> controller = Robolectric.buildActivity(DTHPlansActivityNew.class, intent);
        try {
            DTHPlansActivityNew screen = controller.get();
            controller.setup();

            // No language step: every base pack of the pin code, asked for without a language.
            RecyclerView packs = laidOut(screen, "rv_packs", 2);
            assertFalse(CarrierCartRoutes.dthOfferRequests().get(asked).has("langInclude"));
            packs.findViewHolderForAdapterPosition(0).itemView.findViewById(id(screen, "selectPlanBt")).performClick();

            // No add-on step: the OTT packs; Done waits for a choice.
            RecyclerView otts = laidOut(screen, "rv_ott", 1);
            View done = screen.findViewById(id(screen, "bt_done"));
            assertFalse(done.isEnabled());
            otts.findViewHolderForAdapterPosition(0).itemView.findViewById(id(screen, "cb_ott")).performClick();
            assertTrue(done.isEnabled());
            done.performClick();
            waitFor(screen::isFinishing);

            assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
            JsonObject chosen = JsonParser.parseString(
                    shadowOf(screen).getResultIntent().getStringExtra("dth_attribute_data")).getAsJsonObject();
            JsonArray added = chosen.getAsJsonObject("addTopUpDetails").getAsJsonArray("ADD");
            assertEquals(2, added.size());
            assertEquals("{\"offerType\":\"ABP\",\"tariffId\":\"TR-H1\"}", added.get(0).toString());
            assertEquals("{\"offerType\":\"VAS\",\"tariffId\":\"TR-V1\"}", added.get(1).toString());
            assertFalse(chosen.has("prefLanguages"));
        } finally {
            controller.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static RecyclerView laidOut(Activity activity, String name, int rows) throws InterruptedException {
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

    private static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end && !condition.getAsBoolean()) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }
}
