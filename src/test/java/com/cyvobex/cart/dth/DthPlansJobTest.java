package com.cyvobex.cart.dth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.postpaid_jk.other.db.AppDatabase;
import com.cyvobex.cart.view.dth_plans.DthPlansActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import standin.MbossDthRoutes;
import unnamed.AppPreferences;
import unnamed.LocationPreferences;

/**
 * Job 27 (DTH packs): DthDiscoveryFragment starts DthPlansActivity with the chosen account (pin
 * code, box type, card group, customer number); the screen asks the DTH service for the base packs
 * (ABP) of that pin code and box and lists them, each with its first tariff's price and validity.
 */
@RunWith(RobolectricTestRunner.class)
public class DthPlansJobTest {

    /** The eCAF settings outlive a test (the app keeps one store per process): the next test starts signed out. */
    @After
    public void signOut() {
        AppPreferences.getInstance().edit().clear().commit();
    }

    @Test
    public void thePlansScreenListsTheBasePacksOfThePinCode() throws Exception {
        MbossDthRoutes.offerPacks("ABP", JsonParser.parseString("["
                + "{\"offerID\":\"OF-1\",\"offerDesc\":\"Hindi Value HD\",\"tariffPackDetails\":[" + tariff("TR-11", 349.0, 30) + "]},"
                + "{\"offerID\":\"OF-2\",\"offerDesc\":\"Telugu Mega HD\",\"tariffPackDetails\":[" + tariff("TR-21", 429.0, 30) + ","
                + tariff("TR-22", 1199.0, 90) + "]}]").getAsJsonArray());
        // What the login stores in the eCAF settings for the signed-in agent, and the agent's roles.
        Application app = RuntimeEnvironment.getApplication();
        LocationPreferences prefs = LocationPreferences.getInstance(app, "eCaf_prefs", 0);
        prefs.putString("olm_id", "LG204417");
        prefs.putString("jwt_token", "session-of-LG204417");
        prefs.putString("store_id", "ST-2041");
        AppDatabase.getInstance(app).saveUser(
                "{\"result\":[{\"id\":3,\"displayName\":\"NEW JOURNEY\",\"roleName\":\"CART\"}]}", "dynamicRoles");

        // DthDiscoveryFragment's launch once the account is chosen (a new primary box).
        Intent intent = new Intent(app, DthPlansActivity.class);
        intent.putExtra("pinCode", "500081");
        intent.putExtra("isPrimary", true);
        intent.putExtra("customerAccountId", (String) null);
        intent.putExtra("customerMobileNumber", "9876543210");
        intent.putExtra("stbType", "HD");
        intent.putExtra("cardGroup", "HDTV");
        intent.putExtra("isCrossSell", false);
        intent.putExtra("isSoftBundle", false);
        ActivityController<DthPlansActivity> controller = Robolectric.buildActivity(DthPlansActivity.class, intent);
        DthPlansActivity activity = controller.get();
        activity.setTheme(activity.getResources().getIdentifier(
                "Theme.MaterialComponents.Light.NoActionBar", "style", activity.getPackageName()));
        controller.setup();

        int listId = activity.getResources().getIdentifier("abpRv", "id", activity.getPackageName());
        long end = System.currentTimeMillis() + 30000;
        RecyclerView list = activity.findViewById(listId);
        while (System.currentTimeMillis() < end
                && (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() == 0)) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            list = activity.findViewById(listId);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertEquals(2, list.getAdapter().getItemCount());
        // The second pack as the list's own adapter makes and binds it: its first tariff's price.
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(1));
        adapter.bindViewHolder(row, 1);
        View item = row.itemView;
        int label = activity.getResources().getIdentifier("planLabelTv", "id", activity.getPackageName());
        String text = ((TextView) item.findViewById(label)).getText().toString();
        assertTrue(text, text.startsWith("Telugu Mega HD - ") && text.contains("429"));
    }

    private static String tariff(String id, double price, int validity) {
        return "{\"channel\":null,\"channelCount\":180,\"componentId\":null,\"dbr\":0.0,\"description\":\"" + id + "\","
                + "\"feeForActivation\":0.0,\"feeForInstallation\":0.0,\"feeForSTB\":0.0,\"freeChannelCount\":0,"
                + "\"freeValidity\":0,\"hdChannelCount\":40,\"isFreeService\":\"N\",\"maxFreeTopUps\":0.0,"
                + "\"minCommitment\":0.0,\"minPaidTopUps\":0.0,\"priceWithTax\":" + price + ",\"sdChannelCount\":140,"
                + "\"tariffDesc\":\"" + id + "\",\"tarrifID\":\"" + id + "\",\"upfrontNRC\":0.0,\"validity\":" + validity + "}";
    }
}
