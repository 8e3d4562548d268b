package com.cyvobex.cart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.postpaid_jk.other.db.AppDatabase;
import com.cyvobex.cart.view.addconnection.softbundle.view.SBOffersActivity;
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

import standin.CartServiceRoutes;
import unnamed.AppPreferences;
import unnamed.AppRouterImpl;
import unnamed.LocationPreferences;
import unnamed.LogoutManagerFactory;
import unnamed.ViewIds3;

/**
 * Job 26 (a soft bundle's offers): the task list's SOFT_BUNDLE_OFFERS group goes through
 * AppRouterImpl, which starts SBOffersActivity (request code 2743) with the group's bundle; the
 * screen fetches the cart's sub-item from the cart service and lists the offers that the item has
 * availed.
 */
@RunWith(RobolectricTestRunner.class)
public class SBOffersActivityTest {

    /** The eCAF settings outlive a test (the app keeps one store per process): the next test starts signed out. */
    @After
    public void signOut() {
        AppPreferences.getInstance().edit().clear().commit();
    }

    @Test
    public void theSoftBundleOffersListTheItemsAvailedOffers() throws Exception {
        CartServiceRoutes.subItemSaved("CART-2610", JsonParser.parseString("{\"cartSubItemId\":\"SUB-26\","
                + "\"serviceName\":\"POSTPAID\",\"subServiceName\":\"SOFT_BUNDLE\",\"connectionType\":\"NEW\",\"itemPrice\":999.0,"
                + "\"isSelected\":true,\"cartSubItemAttributes\":{},\"planDetails\":{\"offers\":["
                + "{\"offerId\":\"OF-1\",\"description\":\"Free OTT pack for 3 months\",\"status\":\"AVAILED\"},"
                + "{\"offerId\":\"OF-2\",\"description\":\"Extra 10 GB\",\"status\":\"OPEN\"}]},"
                + "\"tasks\":[{\"taskId\":\"T-26\",\"type\":\"SOFT_BUNDLE_OFFERS\",\"status\":\"Closed\"}]}").getAsJsonObject());
        Application app = RuntimeEnvironment.getApplication();
        LocationPreferences prefs = LocationPreferences.getInstance(app, "eCaf_prefs", 0);
        prefs.putString("olm_id", "LG204417");
        prefs.putString("jwt_token", "session-of-LG204417");
        prefs.putString("store_id", "ST-2041");
        AppDatabase.getInstance(app).saveUser(
                "{\"result\":[{\"id\":3,\"displayName\":\"NEW JOURNEY\",\"roleName\":\"CART\"}]}", "dynamicRoles");

        // The task list's SOFT_BUNDLE_OFFERS group, as TasksActivity hands it to the router.
        ActivityController<Activity> taskListController = Robolectric.buildActivity(Activity.class).setup();
        Activity taskList = taskListController.get();
        Bundle args = new Bundle();
        args.putString("actionName", "SOFT_BUNDLE_OFFERS");
        args.putString("cartId", "CART-2610");
        args.putString("product", "POSTPAID");
        args.putString("sub_product", "SOFT_BUNDLE");
        args.putString("cartSubItemId", "SUB-26");
        new AppRouterImpl(LogoutManagerFactory.create(app)).navigate(taskList, args);
        ShadowActivity.IntentForResult started = shadowOf(taskList).getNextStartedActivityForResult();
        assertEquals(2743, started.requestCode);

        ActivityController<SBOffersActivity> controller = Robolectric.buildActivity(SBOffersActivity.class, started.intent);
        SBOffersActivity activity = controller.get();
        activity.setTheme(activity.getResources().getIdentifier(
                "Theme.MaterialComponents.Light.NoActionBar", "style", activity.getPackageName()));
        controller.setup();
        try {
            RecyclerView list = activity.findViewById(ViewIds3.rvOffers);
            long end = System.currentTimeMillis() + 30000;
            while (System.currentTimeMillis() < end && list.getAdapter() == null) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            }
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("POSTPAID Offers", ((TextView) activity.findViewById(ViewIds3.tvLobOffer)).getText().toString());
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            assertEquals(1, list.getAdapter().getItemCount());
            assertEquals("Free OTT pack for 3 months", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                    .findViewById(android.R.id.text1)).getText().toString());
        } finally {
            controller.pause().stop().destroy();
            taskListController.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
