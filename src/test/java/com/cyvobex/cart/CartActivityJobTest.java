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
import com.cyvobex.cart.view.addconnection.AddConnectionFragment;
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

/**
 * Job 25 (add connections to a cart): the task list's DISCOVERY task goes through AppRouterImpl,
 * which starts CartActivity (request code 2743) with the task's bundle; CartActivity shows the
 * add-connection screen, which fetches the cart's sub-item from the cart service and lists the
 * item's line of business as a connection to add.
 */
@RunWith(RobolectricTestRunner.class)
public class CartActivityJobTest {

    /** The eCAF settings outlive a test (the app keeps one store per process): the next test starts signed out. */
    @After
    public void signOut() {
        AppPreferences.getInstance().edit().clear().commit();
    }

    @Test
    public void discoveryOpensTheAddConnectionScreenWithTheCartsItem() throws Exception {
        CartServiceRoutes.subItemSaved("CART-2743", JsonParser.parseString("{\"cartSubItemId\":\"SUB-25\","
                + "\"serviceName\":\"POSTPAID\",\"subServiceName\":\"\",\"connectionType\":\"NEW\",\"itemPrice\":499.0,"
                + "\"isSelected\":false,\"planDetails\":{},\"cartSubItemAttributes\":{},"
                + "\"tasks\":[{\"taskId\":\"T-25\",\"type\":\"DISCOVERY\",\"status\":\"Open\"}]}").getAsJsonObject());
        // What the login stores in the eCAF settings for the signed-in agent, and the agent's roles.
        Application app = RuntimeEnvironment.getApplication();
        LocationPreferences prefs = LocationPreferences.getInstance(app, "eCaf_prefs", 0);
        prefs.putString("olm_id", "LG204417");
        prefs.putString("jwt_token", "session-of-LG204417");
        prefs.putString("store_id", "ST-2041");
        AppDatabase.getInstance(app).saveUser(
                "{\"result\":[{\"id\":3,\"displayName\":\"NEW JOURNEY\",\"roleName\":\"CART\"}]}", "dynamicRoles");

        // The task list's DISCOVERY task group, as TasksActivity hands it to the router.
        ActivityController<Activity> taskListController = Robolectric.buildActivity(Activity.class).setup();
        Activity taskList = taskListController.get();
        Bundle args = new Bundle();
        args.putString("actionName", "DISCOVERY");
        args.putString("cartId", "CART-2743");
        args.putString("product", "POSTPAID");
        args.putString("sub_product", "");
        args.putBoolean("IS_POSTPAID_STANDALONE_ADDON_JOURNEY", false);
        args.putBoolean("is_soft_bundle_journey", false);
        args.putString("taskid", "T-25");
        args.putString("cartSubItemId", "SUB-25");
        new AppRouterImpl(LogoutManagerFactory.create(app)).navigate(taskList, args);
        ShadowActivity.IntentForResult started = shadowOf(taskList).getNextStartedActivityForResult();
        assertEquals(2743, started.requestCode);
        Intent intent = started.intent;
        assertEquals(CartActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<CartActivity> controller = Robolectric.buildActivity(CartActivity.class, intent);
        CartActivity activity = controller.get();
        activity.setTheme(activity.getResources().getIdentifier(
                "Theme.MaterialComponents.Light.NoActionBar", "style", activity.getPackageName()));
        try {
            controller.setup();

            int listId = activity.getResources().getIdentifier("rvLobCategory", "id", activity.getPackageName());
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
            assertTrue(activity.getSupportFragmentManager().findFragmentByTag(AddConnectionFragment.class.getName())
                    instanceof AddConnectionFragment);
            assertEquals(1, list.getAdapter().getItemCount());
            // The item's row as the list's own adapter makes and binds it: the postpaid parent connection.
            @SuppressWarnings("unchecked")
            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
            adapter.bindViewHolder(row, 0);
            int label = activity.getResources().getIdentifier("tv_label_parent_connection", "id", activity.getPackageName());
            String text = ((TextView) row.itemView.findViewById(label)).getText().toString();
            assertTrue(text, text.startsWith("Parent ") && text.toLowerCase().contains("postpaid"));
        } finally {
            // Close what the test opened: the screen (its view model's calls end with it) and the task list.
            controller.pause().stop().destroy();
            taskListController.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
