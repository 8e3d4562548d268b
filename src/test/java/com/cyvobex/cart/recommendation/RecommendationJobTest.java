package com.cyvobex.cart.recommendation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.cyvobex.cart.view.recommendation.RecommendationActivity;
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
import java.util.function.BooleanSupplier;

import standin.CartCatalogRoutes;
import unnamed.AppPreferences;
import unnamed.AppRouterImpl;
import unnamed.LocationPreferences;

/**
 * Job 26 (add to a cart what is recommended for it): the task list's cart row hands the cart's
 * products and total to AppRouterImpl "recommendationTask", which starts RecommendationActivity.
 * The screen lists what the cart service recommends for those products, and the "not interested"
 * row; the agent adds a plan and proceeds, the cart service saves the cart with that plan as a
 * cross-sell, and the screen closes with RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendationJobTest {

    @After
    public void signOut() {
        AppPreferences.getInstance().edit().clear().commit();
        CartCatalogRoutes.clear();
    }

    @Test
    public void theAgentAddsARecommendedPlanAndTheCartIsSaved() throws Exception {
        CartCatalogRoutes.plan("POSTPAID", JsonParser.parseString("{\"planCode\":\"PP-599\","
                + "\"brand\":\"Infinity 599\",\"price\":\"599\",\"priceInDouble\":599.0}").getAsJsonObject());
        Application app = RuntimeEnvironment.getApplication();
        LocationPreferences prefs = LocationPreferences.getInstance(app, "eCaf_prefs", 0);
        prefs.putString("olm_id", "LG204417");
        prefs.putString("jwt_token", "session-of-LG204417");
        prefs.putString("store_id", "ST-2041");
        AppDatabase.getInstance(app).saveUser(
                "{\"result\":[{\"id\":3,\"displayName\":\"NEW JOURNEY\",\"roleName\":\"CART\"}]}", "dynamicRoles");

        // TasksActivity's cart row: the cart's products and what they cost.
        ActivityController<FragmentActivity> taskList = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity tasks = taskList.get();
        Bundle args = new Bundle();
        args.putString("actionName", "recommendationTask");
        args.putString("cartId", "CART-2601");
        args.putString("cartProducts", "POSTPAID");
        args.putDouble("cartTotalAmount", 399.0);
        new AppRouterImpl((LogoutManager) app).navigate(tasks, args);
        Intent intent = shadowOf(tasks).getNextStartedActivity();
        assertNotNull(intent);
        assertNotNull(intent.resolveActivity(tasks.getPackageManager()));

        ActivityController<RecommendationActivity> controller = Robolectric.buildActivity(RecommendationActivity.class, intent);
        RecommendationActivity activity = controller.get();
        activity.setTheme(id(activity, "Theme.MaterialComponents.Light.NoActionBar", "style"));
        try {
            controller.setup();
            RecyclerView list = activity.findViewById(id(activity, "recommendationRv", "id"));
            View proceed = activity.findViewById(id(activity, "proceedBt", "id"));
            // The postpaid plans on sale (the two of the catalog's records and this one) and the
            // "not interested" row; nothing chosen yet.
            await("the recommendations did not come", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
            layOut(activity);
            View plan = list.getChildAt(2);
            assertEquals("Infinity 599", text(plan, "productLabelTv"));
            assertEquals("Customer is not interested.", ((TextView) list.getChildAt(3)).getText().toString());
            assertFalse(proceed.isEnabled());

            plan.findViewById(id(activity, "recPlusTv", "id")).performClick();
            layOut(activity);
            assertEquals("1", text(row(list, 2), "recServiceCountTv"));
            assertTrue(proceed.isEnabled());

            proceed.performClick();
            await("the cart was not saved", activity::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            assertEquals(1, CartCatalogRoutes.saves().size());
            JsonObject saved = CartCatalogRoutes.saves().get(0);
            assertEquals("CART-2601", saved.get("cartId").getAsString());
            assertTrue(saved.get("fromCrossSell").getAsBoolean());
            assertEquals(1, saved.getAsJsonArray("newPlans").size());
            JsonObject added = saved.getAsJsonArray("newPlans").get(0).getAsJsonObject();
            assertEquals("PP-599", added.get("uniquePlanId").getAsString());
            assertEquals(1, added.get("selectedCount").getAsInt());
        } finally {
            controller.pause().stop().destroy();
            taskList.pause().stop().destroy();
        }
    }

    /** The list's row at position, as its own adapter makes and binds it. */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View row, String name) {
        return ((TextView) row.findViewById(id(row.getContext(), name, "id"))).getText().toString();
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
