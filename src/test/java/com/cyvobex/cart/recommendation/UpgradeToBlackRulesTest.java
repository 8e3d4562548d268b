package com.cyvobex.cart.recommendation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.postpaid_jk.other.db.AppDatabase;
import com.cyvobex.cart.view.catalog.UpgradeToBlackActivity;
import com.cyvobex.cart_common.domain.EligibleItem;
import com.cyvobex.utility.LogoutManager;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import standin.CartCatalogRoutes;
import unnamed.AppPreferences;
import unnamed.AppRouterImpl;
import unnamed.LocationPreferences;
import unnamed.ProgressHelper;

/**
 * Job 26, "Update to Black" outside the family journey (AppRouterImpl "UpgradeToBlack"):
 * UpgradeToBlackActivity shows the connection being upgraded and the home bundles that the cart
 * service offers for it; with nothing added, Proceed only skips (the screen closes and no upgrade
 * is sent).
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeToBlackRulesTest {

    @After
    public void signOut() {
        AppPreferences.getInstance().edit().clear().commit();
        CartCatalogRoutes.clear();
    }

    @Test
    public void theBundlesForTheConnectionComeUpAndProceedWithNothingAddedSkips() throws Exception {
        CartCatalogRoutes.plan("HOME", JsonParser.parseString("{\"bundleId\":\"BLACK-999\",\"bundleFamily\":\"BLACK\","
                + "\"bundlePlan\":\"Black 999\",\"bundlePricing\":{\"discountedPrice\":999.0},"
                + "\"plans\":[{\"bundleId\":\"BLACK-999\"}]}").getAsJsonObject());
        CartCatalogRoutes.cart("CART-2603", JsonParser.parseString("{\"cartStatus\":\"OPEN\",\"cartItems\":[{"
                + "\"cartSubItems\":[{\"cartSubItemId\":\"SUB-7\",\"serviceName\":\"POSTPAID\",\"planId\":\"PP-399\"}]}]}")
                .getAsJsonObject());
        Application app = RuntimeEnvironment.getApplication();
        LocationPreferences prefs = LocationPreferences.getInstance(app, "eCaf_prefs", 0);
        prefs.putString("olm_id", "LG204417");
        prefs.putString("jwt_token", "session-of-LG204417");
        prefs.putString("store_id", "ST-2041");
        AppDatabase.getInstance(app).saveUser(
                "{\"result\":[{\"id\":3,\"displayName\":\"NEW JOURNEY\",\"roleName\":\"CART\"}]}", "dynamicRoles");

        // TasksActivity's "Update to Black" on the cart's postpaid connection.
        ActivityController<FragmentActivity> taskList = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity tasks = taskList.get();
        ArrayList<EligibleItem> eligible = new ArrayList<>();
        eligible.add(new EligibleItem("SUB-7", "ECAF", "NEW", "POSTPAID", "", "PP-399", "Postpaid 399", "",
                399.0, 399.0, 399.0, 0.0, "", false, true, null));
        Bundle args = new Bundle();
        args.putString("actionName", "UpgradeToBlack");
        args.putString("cartId", "CART-2603");
        args.putSerializable("eligibleCartSubItem", eligible);
        new AppRouterImpl((LogoutManager) app).navigate(tasks, args);
        Intent intent = shadowOf(tasks).getNextStartedActivity();
        assertNotNull(intent);
        assertNotNull(intent.resolveActivity(tasks.getPackageManager()));

        ActivityController<UpgradeToBlackActivity> controller = Robolectric.buildActivity(UpgradeToBlackActivity.class, intent);
        UpgradeToBlackActivity activity = controller.get();
        try {
            controller.setup();
            RecyclerView connections = activity.findViewById(id(activity, "selectedItemRv", "id"));
            RecyclerView catalog = activity.findViewById(id(activity, "itemCatalogRv", "id"));
            await("the bundles did not come", () -> catalog.getAdapter() != null && catalog.getAdapter().getItemCount() == 1);
            layOut(activity);
            assertEquals(1, connections.getAdapter().getItemCount());
            // The home service's plans: the Black bundle and the soft bundle.
            RecyclerView bundles = catalog.getChildAt(0).findViewById(id(activity, "itemCatalogRv", "id"));
            assertEquals(2, bundles.getAdapter().getItemCount());
            TextView proceed = activity.findViewById(id(activity, "proceedBt", "id"));
            assertEquals("Skip & Proceed", proceed.getText().toString());

            proceed.performClick();
            await("the screen did not close", activity::isFinishing);
            assertTrue(CartCatalogRoutes.upgrades().isEmpty());
        } finally {
            // The skip path finishes with its progress showing; Android closes a destroyed
            // activity's windows, Robolectric doesn't, and a window left open spoils later tests.
            ProgressHelper.dismiss();
            controller.pause().stop().destroy();
            taskList.pause().stop().destroy();
        }
    }

    private static void await(String failure, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end && !done.getAsBoolean()) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(failure, done.getAsBoolean());
    }

    private static void layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static int id(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
