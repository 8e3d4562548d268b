package com.cyvobex.cart.recommendation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.postpaid_jk.other.db.AppDatabase;
import com.cyvobex.cart.view.recommendation.RecommendationActivity;
import com.cyvobex.utility.LogoutManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.CartCatalogRoutes;
import unnamed.AppPreferences;
import unnamed.AppRouterImpl;
import unnamed.LocationPreferences;

/**
 * The ways out of the recommendation screen (job 26) besides adding a plan: the "not interested"
 * row, and a cart for which nothing is recommended. Either way the cart is saved as a cross-sell
 * with no new plans, and the screen closes with RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendationRulesTest {

    private ActivityController<FragmentActivity> taskList;
    private ActivityController<RecommendationActivity> controller;

    @Before
    public void signIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocationPreferences prefs = LocationPreferences.getInstance(app, "eCaf_prefs", 0);
        prefs.putString("olm_id", "LG204417");
        prefs.putString("jwt_token", "session-of-LG204417");
        prefs.putString("store_id", "ST-2041");
        AppDatabase.getInstance(app).saveUser(
                "{\"result\":[{\"id\":3,\"displayName\":\"NEW JOURNEY\",\"roleName\":\"CART\"}]}", "dynamicRoles");
    }

    @After
    public void signOut() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        if (taskList != null) {
            taskList.pause().stop().destroy();
        }
        AppPreferences.getInstance().edit().clear().commit();
        CartCatalogRoutes.clear();
    }

    @Test
    public void notInterestedSavesTheCartWithNoNewPlan() throws Exception {
        CartCatalogRoutes.plan("POSTPAID", JsonParser.parseString("{\"planCode\":\"PP-599\","
                + "\"brand\":\"Infinity 599\",\"price\":\"599\",\"priceInDouble\":599.0}").getAsJsonObject());
        RecommendationActivity activity = open("CART-2611", "POSTPAID");
        RecyclerView list = activity.findViewById(id(activity, "recommendationRv", "id"));
        // the postpaid plans on sale (the catalog's two and this one) and the "not interested" row
        await("the recommendations did not come", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        layOut(activity);

        list.getChildAt(3).performClick();
        await("the cart was not saved", activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertSavedWithoutPlans("CART-2611");
    }

    @Test
    public void nothingRecommendedIsSaidAndOkSavesTheCart() throws Exception {
        // Nothing is on sale for the cart's line of business.
        RecommendationActivity activity = open("CART-2612", "PREPAID");
        await("no dialog came", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertNotNull(message);
        assertEquals("There is no recommendation for the cart.", message.getText().toString());
        assertFalse(activity.isFinishing());
        assertTrue(CartCatalogRoutes.saves().isEmpty());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("the cart was not saved", activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertSavedWithoutPlans("CART-2612");
    }

    /** The task list's cart row (one connection of the line products, 399) hands the cart to the recommendation screen. */
    private RecommendationActivity open(String cartId, String products) {
        Application app = RuntimeEnvironment.getApplication();
        taskList = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity tasks = taskList.get();
        Bundle args = new Bundle();
        args.putString("actionName", "recommendationTask");
        args.putString("cartId", cartId);
        args.putString("cartProducts", products);
        args.putDouble("cartTotalAmount", 399.0);
        new AppRouterImpl((LogoutManager) app).navigate(tasks, args);
        Intent intent = shadowOf(tasks).getNextStartedActivity();
        controller = Robolectric.buildActivity(RecommendationActivity.class, intent);
        RecommendationActivity activity = controller.get();
        controller.setup();
        return activity;
    }

    private static void assertSavedWithoutPlans(String cartId) {
        assertEquals(1, CartCatalogRoutes.saves().size());
        JsonObject saved = CartCatalogRoutes.saves().get(0);
        assertEquals(cartId, saved.get("cartId").getAsString());
        assertTrue(saved.get("fromCrossSell").getAsBoolean());
        assertFalse(saved.has("newPlans") && saved.get("newPlans").isJsonArray() && saved.getAsJsonArray("newPlans").size() > 0);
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
