package com.cyvobex.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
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
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.CarrierCartRoutes;
import standin.CartCatalogRoutes;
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

    /**
     * Ordering from the summary: the cart service can't list the products that need a visit, the
     * agent places the order without a slot ("Continue"), and as the cart has something to pay, the
     * payment screen opens, and only it.
     */
    @Test
    public void anOrderPlacedWithoutASlotOpensOnlyThePaymentScreen() throws Exception {
        CartCatalogRoutes.cart("CART-3402", JsonParser.parseString("{\"alternatePhoneNo\":\"9876543210\",\"cartStatus\":\"OPEN\","
                + "\"source\":\"RETAILER\",\"totalCartPrice\":1499.0,\"cartItems\":[{\"itemPrice\":1499.0,"
                + "\"cartSubItemId\":\"SUB-35\",\"productName\":\"DTH\",\"alternatePhoneNo\":\"9876543210\",\"cartSubItems\":["
                + "{\"cartSubItemId\":\"SUB-35\",\"serviceName\":\"DTH\",\"subServiceName\":\"\",\"itemPrice\":1499.0,\"totalPrice\":1499.0,"
                + "\"isSelected\":true,\"planDetails\":{},\"cartSubItemAttributes\":{}}]}]}").getAsJsonObject());
        CarrierCartRoutes.cartOpened("CART-3402", 1499.0, false);
        Application app = RuntimeEnvironment.getApplication();
        LocationPreferences prefs = LocationPreferences.getInstance(app, "eCaf_prefs", 0);
        prefs.putString("olm_id", "LG204417");
        prefs.putString("jwt_token", "session-of-LG204417");
        prefs.putString("store_id", "ST-2041");
        AppDatabase.getInstance(app).saveUser(
                "{\"result\":[{\"id\":3,\"displayName\":\"NEW JOURNEY\",\"roleName\":\"CART\"}]}", "dynamicRoles");

        // AppRouterImpl's cartBillSummary.
        Intent intent = new Intent(app, CartActivity.class);
        intent.putExtra("cartId", "CART-3402");
        intent.putExtra("actionName", "cartBillSummary");
        ActivityController<CartActivity> controller = Robolectric.buildActivity(CartActivity.class, intent);
        CartActivity activity = controller.get();
        activity.setTheme(activity.getResources().getIdentifier(
                "Theme.MaterialComponents.Light.NoActionBar", "style", activity.getPackageName()));
        try {
            controller.setup();
            int listId = activity.getResources().getIdentifier("orderSummaryRv", "id", activity.getPackageName());
            long end = System.currentTimeMillis() + 30000;
            RecyclerView list = activity.findViewById(listId);
            while (System.currentTimeMillis() < end
                    && (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() == 0)) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                list = activity.findViewById(listId);
            }
            shadowOf(Looper.getMainLooper()).idle();
            activity.findViewById(activity.getResources().getIdentifier("orderNowBt", "id", activity.getPackageName()))
                    .performClick();

            // The slot products can't be had: the agent continues without a slot.
            end = System.currentTimeMillis() + 30000;
            while (System.currentTimeMillis() < end && !(ShadowDialog.getLatestDialog() instanceof AlertDialog
                    && ShadowDialog.getLatestDialog().isShowing())) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            }
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

            end = System.currentTimeMillis() + 30000;
            while (System.currentTimeMillis() < end && shadowOf(activity).peekNextStartedActivity() == null) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            }
            shadowOf(Looper.getMainLooper()).idle();
            Intent payment = shadowOf(activity).getNextStartedActivity();
            assertNotNull("nothing was opened", payment);
            assertEquals("com.cyvobex.cart.payment.presentation.view.PaymentActivity", payment.getComponent().getClassName());
            assertEquals("CART-3402", payment.getStringExtra("cartId"));
            assertNull("another screen was opened too", shadowOf(activity).getNextStartedActivity());
        } finally {
            controller.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
            CarrierCartRoutes.clear();
        }
    }
}
