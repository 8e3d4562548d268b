package com.cyvobex.cart.dth;

import static org.junit.Assert.assertEquals;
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
