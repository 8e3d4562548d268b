package com.cyvobex.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.postpaid_jk.other.db.AppDatabase;
import com.cyvobex.cart.view.CartActivity;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import standin.CartCatalogRoutes;
import standin.StandInServer;
import unnamed.AppPreferences;
import unnamed.AppRouterImpl;
import unnamed.LocationPreferences;
import unnamed.LogoutManagerFactory;
import unnamed.OrderSummaryFragment;

/**
 * Job 34 (review the order): AppRouterImpl's cartBillSummary starts CartActivity with the cart id
 * and no bundle; CartActivity shows the order summary, which fetches the cart from the cart service
 * and lists its items with the amount payable (a DTH box: its total price).
 */
@RunWith(RobolectricTestRunner.class)
public class OrderSummaryJobTest {

    /** The eCAF settings outlive a test (the app keeps one store per process): the next test starts signed out. */
    @After
    public void signOut() {
        AppPreferences.getInstance().edit().clear().commit();
    }

    @Test
    public void theOrderSummaryListsTheCartsItemsAndTheAmountPayable() throws Exception {
        StandInServer.start();
        CartCatalogRoutes.cart("CART-3401", JsonParser.parseString("{\"alternatePhoneNo\":\"\",\"cartStatus\":\"OPEN\","
                + "\"source\":\"RETAILER\",\"totalCartPrice\":1499.0,\"cartItems\":[{\"itemPrice\":1499.0,"
                + "\"cartSubItemId\":\"SUB-34\",\"productName\":\"DTH\",\"alternatePhoneNo\":\"\",\"cartSubItems\":["
                + "{\"cartSubItemId\":\"SUB-34\",\"serviceName\":\"DTH\",\"subServiceName\":\"\",\"itemPrice\":1499.0,\"totalPrice\":1499.0,"
                + "\"isSelected\":true,\"planDetails\":{},\"cartSubItemAttributes\":{}}]}]}").getAsJsonObject());
        // What the login stores in the eCAF settings for the signed-in agent, and the agent's roles.
        Application app = RuntimeEnvironment.getApplication();
        LocationPreferences prefs = LocationPreferences.getInstance(app, "eCaf_prefs", 0);
        prefs.putString("olm_id", "LG204417");
        prefs.putString("jwt_token", "session-of-LG204417");
        prefs.putString("store_id", "ST-2041");
        AppDatabase.getInstance(app).saveUser(
                "{\"result\":[{\"id\":3,\"displayName\":\"NEW JOURNEY\",\"roleName\":\"CART\"}]}", "dynamicRoles");

        // The task list's bill summary, as it hands it to the router.
        ActivityController<Activity> taskListController = Robolectric.buildActivity(Activity.class).setup();
        Activity taskList = taskListController.get();
        Bundle args = new Bundle();
        args.putString("actionName", "cartBillSummary");
        args.putString("cartId", "CART-3401");
        new AppRouterImpl(LogoutManagerFactory.create(app)).navigate(taskList, args);
        Intent intent = shadowOf(taskList).getNextStartedActivity();
        assertEquals(CartActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<CartActivity> controller = Robolectric.buildActivity(CartActivity.class, intent);
        CartActivity activity = controller.get();
        activity.setTheme(activity.getResources().getIdentifier(
                "Theme.MaterialComponents.Light.NoActionBar", "style", activity.getPackageName()));
        try {
            controller.setup();

            int listId = activity.getResources().getIdentifier("orderSummaryRv", "id", activity.getPackageName());
            RecyclerView list = activity.findViewById(listId);
            long end = System.currentTimeMillis() + 30000;
            while (System.currentTimeMillis() < end
                    && (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() == 0)) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                list = activity.findViewById(listId);
            }
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(activity.isFinishing());
            assertTrue(activity.getSupportFragmentManager().findFragmentByTag(OrderSummaryFragment.class.getName())
                    instanceof OrderSummaryFragment);
            assertEquals(1, list.getAdapter().getItemCount());
            int total = activity.getResources().getIdentifier("netRentalTv", "id", activity.getPackageName());
            String payable = ((TextView) activity.findViewById(total)).getText().toString();
            assertTrue(payable, payable.contains("1499"));
        } finally {
            // Close what the test opened: the screen (its view model's calls end with it) and the task list.
            controller.pause().stop().destroy();
            taskListController.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
