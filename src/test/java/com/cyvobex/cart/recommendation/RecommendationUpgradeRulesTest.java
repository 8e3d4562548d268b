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
import com.cyvobex.cart.view.catalog.RecommendationUpgradeToBlackActivity;
import com.cyvobex.cart_common.domain.EligibleItem;
import com.cyvobex.cart_common.domain.SelectedPlanDetails;
import com.cyvobex.utility.LogoutManager;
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
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import standin.CartCatalogRoutes;
import unnamed.AppPreferences;
import unnamed.AppRouterImpl;
import unnamed.LocationPreferences;

/**
 * Job 26, the upgrade of a postpaid connection from the task list (AppRouterImpl "Recommendation",
 * the family journey's "Update to Black"): RecommendationUpgradeToBlackActivity lists the plans
 * that the cart service recommends for the connection; a plan that the agent picks takes the place
 * of the connection's sub-item in the saved cart, and the agent goes back to the task list.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendationUpgradeRulesTest {

    @After
    public void signOut() {
        AppPreferences.getInstance().edit().clear().commit();
        CartCatalogRoutes.clear();
    }

    @Test
    public void aPickedPlanTakesThePlaceOfTheConnectionsSubItem() throws Exception {
        CartCatalogRoutes.plan("POSTPAID", JsonParser.parseString("{\"planCode\":\"PP-399\",\"planName\":\"Postpaid 399\","
                + "\"brand\":\"Infinity 399\",\"price\":\"399\",\"priceInDouble\":399.0}").getAsJsonObject());
        CartCatalogRoutes.plan("POSTPAID", JsonParser.parseString("{\"planCode\":\"PP-599\",\"planName\":\"Postpaid 599\","
                + "\"brand\":\"Infinity 599\",\"price\":\"599\",\"priceInDouble\":599.0}").getAsJsonObject());
        CartCatalogRoutes.cart("CART-2602", JsonParser.parseString("{\"cartStatus\":\"OPEN\",\"cartItems\":[{"
                + "\"cartSubItems\":[{\"cartSubItemId\":\"SUB-1\",\"serviceName\":\"POSTPAID\",\"planId\":\"PP-399\"}]}]}")
                .getAsJsonObject());
        Application app = RuntimeEnvironment.getApplication();
        LocationPreferences prefs = LocationPreferences.getInstance(app, "eCaf_prefs", 0);
        prefs.putString("olm_id", "LG204417");
        prefs.putString("jwt_token", "session-of-LG204417");
        prefs.putString("store_id", "ST-2041");
        AppDatabase.getInstance(app).saveUser(
                "{\"result\":[{\"id\":3,\"displayName\":\"NEW JOURNEY\",\"roleName\":\"CART\"}]}", "dynamicRoles");

        // TasksActivity's "Update to Black" on the cart's postpaid connection (family journey).
        ActivityController<FragmentActivity> taskList = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity tasks = taskList.get();
        ArrayList<EligibleItem> eligible = new ArrayList<>();
        eligible.add(new EligibleItem("SUB-1", "ECAF", "NEW", "POSTPAID", "", "PP-399", "Postpaid 399", "",
                399.0, 399.0, 399.0, 0.0, "", false, true, null));
        Bundle args = new Bundle();
        args.putString("actionName", "Recommendation");
        args.putString("cartId", "CART-2602");
        args.putParcelable("selectedPlanDetail", new SelectedPlanDetails("POSTPAID", "PP-399", false, true));
        args.putSerializable("eligibleCartSubItem", eligible);
        args.putDouble("selectedPrice", 399.0);
        args.putString("lobList", "POSTPAID");
        AppRouterImpl router = new AppRouterImpl((LogoutManager) app);
        router.navigate(tasks, args);
        Intent intent = shadowOf(tasks).getNextStartedActivity();
        assertNotNull(intent);
        assertNotNull(intent.resolveActivity(tasks.getPackageManager()));

        ActivityController<RecommendationUpgradeToBlackActivity> controller =
                Robolectric.buildActivity(RecommendationUpgradeToBlackActivity.class, intent);
        RecommendationUpgradeToBlackActivity activity = controller.get();
        activity.setTheme(id(activity, "Theme.MaterialComponents.Light.NoActionBar", "style"));
        try {
            controller.setup();
            RecyclerView plans = activity.findViewById(id(activity, "postpaidRecommendationRv", "id"));
            TextView proceed = activity.findViewById(id(activity, "proceedBt", "id"));
            // Only the dearer plans are recommended for the connection on its 399 plan (the
            // catalog's 499 and 999, and 599).
            await("the recommendations did not come", () -> plans.getAdapter() != null && plans.getAdapter().getItemCount() == 3);
            layOut(activity);
            View plan = plans.getChildAt(2);
            assertTrue(((TextView) plan.findViewById(id(activity, "recommendationTv", "id"))).getText().toString()
                    .startsWith("Postpaid 599"));

            plan.findViewById(id(activity, "recommendedButton", "id")).performClick();
            layOut(activity);
            assertEquals("Proceed", proceed.getText().toString());
            proceed.performClick();
            await("the cart was not saved", () -> shadowOf(activity).peekNextStartedActivity() != null);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals("com.cyvobex.tasklist.presentation.view.tasks.TasksActivity", next.getComponent().getClassName());
            assertEquals(1, CartCatalogRoutes.saves().size());
            JsonObject saved = CartCatalogRoutes.saves().get(0);
            assertEquals("CART-2602", saved.get("cartId").getAsString());
            JsonObject added = saved.getAsJsonArray("newPlans").get(0).getAsJsonObject();
            assertEquals("PP-599", added.get("uniquePlanId").getAsString());
            assertEquals("SUB-1", added.get("cartSubitemId").getAsString());
            assertEquals(1, added.get("selectedCount").getAsInt());
        } finally {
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
