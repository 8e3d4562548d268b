package com.cyvobex.tasklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.android.postpaid_jk.other.db.AppDatabase;
import com.cyvobex.cart.view.inbox.InboxActivity;
import com.cyvobex.tasklist.presentation.view.tasks.TasksActivity;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.CartInboxRoutes;
import standin.CartTaskRoutes;
import unnamed.AppPreferences;
import unnamed.InboxViewModel;
import unnamed.LocationPreferences;
import unnamed.SubTasksBottomSheet;

/**
 * Job 31 (the cart's task list): AppRouterImpl's navigateToTaskList starts TasksActivity with the
 * cart in its "bundleExtra"; the screen asks the cart service for the cart's tasks and lists each
 * item of the cart with the number of its open tasks. The cart inbox lists the agent's carts and
 * opens a cart's task list.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskListJobTest {

    /** The eCAF settings outlive a test (the app keeps one store per process): the next test starts signed out. */
    @After
    public void signOut() {
        AppPreferences.getInstance().edit().clear().commit();
    }

    @Test
    public void theTaskListShowsTheCartsItemsAndTheirOpenTasks() throws Exception {
        CartTaskRoutes.cartTasks("CART-1001", JsonParser.parseString("{\"cartId\":\"CART-1001\","
                + "\"isCrossSellVisited\":false,\"convertToBlack\":{\"showUpgradeToBlack\":false},"
                + "\"productItems\":[{\"cartSubItemId\":\"SUB-1\",\"lob\":\"POSTPAID\",\"price\":399.0,"
                + "\"subLob\":\"\",\"promoOffers\":[],\"offers\":[],\"taskGroups\":["
                + "{\"enabled\":true,\"displayName\":\"KYC\",\"status\":\"Open\",\"isMandatory\":true,\"isVisible\":true,\"tasks\":[],\"type\":\"KYC\"},"
                + "{\"enabled\":true,\"displayName\":\"PAYMENT\",\"status\":\"Open\",\"isMandatory\":true,\"isVisible\":true,\"tasks\":[],\"type\":\"PAYMENT\"},"
                + "{\"enabled\":true,\"displayName\":\"CONSENT\",\"status\":\"Closed\",\"isMandatory\":true,\"isVisible\":true,\"tasks\":[],\"type\":\"CONSENT\"}]}]}")
                .getAsJsonObject());
        // What the login stores in the eCAF settings for the signed-in agent, and the agent's roles.
        Application app = RuntimeEnvironment.getApplication();
        LocationPreferences prefs = LocationPreferences.getInstance(app, "eCaf_prefs", 0);
        prefs.putString("olm_id", "LG204417");
        prefs.putString("jwt_token", "session-of-LG204417");
        prefs.putString("store_id", "ST-2041");
        AppDatabase.getInstance(app).saveUser(
                "{\"result\":[{\"id\":3,\"displayName\":\"NEW JOURNEY\",\"roleName\":\"CART\"}]}", "dynamicRoles");

        // AppRouterImpl's navigateToTaskList: the cart goes in "bundleExtra".
        Bundle args = new Bundle();
        args.putString("actionName", "navigateToTaskList");
        args.putString("cartId", "CART-1001");
        Intent intent = new Intent(app, TasksActivity.class);
        intent.putExtra("bundleExtra", args);
        ActivityController<TasksActivity> controller = Robolectric.buildActivity(TasksActivity.class, intent);
        TasksActivity activity = controller.get();
        activity.setTheme(activity.getResources().getIdentifier(
                "Theme.MaterialComponents.Light.NoActionBar", "style", activity.getPackageName()));
        controller.setup();

        RecyclerView list = findList(activity.getWindow().getDecorView());
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0)) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        // The cart's item and the "add more services" entry.
        assertEquals(2, list.getAdapter().getItemCount());
        View screen = activity.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        // The first row as the list's own adapter makes and binds it.
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        View item = row.itemView;
        int lob = activity.getResources().getIdentifier("lobTv", "id", activity.getPackageName());
        int remaining = activity.getResources().getIdentifier("tasksRemainingTv", "id", activity.getPackageName());
        assertEquals("2 tasks remaining.", ((TextView) item.findViewById(remaining)).getText().toString());
        assertFalse(((TextView) item.findViewById(lob)).getText().toString().isEmpty());
    }

    /**
     * A number-selection group that holds several sub-tasks (one per connection of the item): the
     * tapped group row opens the sub-task sheet, the agent sees each sub-task with its status, picks
     * one and proceeds, and the number picker opens for the picked sub-item.
     */
    @Test
    public void aGroupOfSeveralNumberTasksOpensItsSubTasksAndThePickedOneOpens() throws Exception {
        CartTaskRoutes.cartTasks("CART-2002", JsonParser.parseString("{\"cartId\":\"CART-2002\","
                + "\"isCrossSellVisited\":false,\"convertToBlack\":{\"showUpgradeToBlack\":false},"
                + "\"productItems\":[{\"cartSubItemId\":\"SUB-7\",\"lob\":\"POSTPAID\",\"price\":499.0,"
                + "\"subLob\":\"\",\"promoOffers\":[],\"offers\":[],\"taskGroups\":["
                + "{\"enabled\":true,\"displayName\":\"NUMBER SELECTION\",\"status\":\"Open\",\"isMandatory\":true,"
                + "\"isVisible\":true,\"type\":\"NEW_CONNECTION\",\"tasks\":["
                + "{\"enabled\":true,\"taskId\":\"T-71\",\"name\":\"Number for connection 1\",\"status\":\"Closed\","
                + "\"isMandatory\":true,\"isVisible\":true,\"cartSubItemId\":\"SUB-7A\",\"connectionType\":\"NEW\"},"
                + "{\"enabled\":true,\"taskId\":\"T-72\",\"name\":\"Number for connection 2\",\"status\":\"Open\","
                + "\"isMandatory\":true,\"isVisible\":true,\"cartSubItemId\":\"SUB-7B\",\"connectionType\":\"NEW\"}]}]}]}")
                .getAsJsonObject());
        Application app = RuntimeEnvironment.getApplication();
        LocationPreferences prefs = LocationPreferences.getInstance(app, "eCaf_prefs", 0);
        prefs.putString("olm_id", "LG204417");
        prefs.putString("jwt_token", "session-of-LG204417");
        prefs.putString("store_id", "ST-2041");
        AppDatabase.getInstance(app).saveUser(
                "{\"result\":[{\"id\":3,\"displayName\":\"NEW JOURNEY\",\"roleName\":\"CART\"}]}", "dynamicRoles");

        Bundle args = new Bundle();
        args.putString("actionName", "navigateToTaskList");
        args.putString("cartId", "CART-2002");
        Intent intent = new Intent(app, TasksActivity.class);
        intent.putExtra("bundleExtra", args);
        ActivityController<TasksActivity> controller = Robolectric.buildActivity(TasksActivity.class, intent);
        TasksActivity activity = controller.get();
        activity.setTheme(activity.getResources().getIdentifier(
                "Theme.MaterialComponents.Light.NoActionBar", "style", activity.getPackageName()));
        controller.setup();
        try {
            RecyclerView list = findList(activity.getWindow().getDecorView());
            long end = System.currentTimeMillis() + 30000;
            while (System.currentTimeMillis() < end && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0)) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            }
            shadowOf(Looper.getMainLooper()).idle();
            layOut(activity.getWindow().getDecorView());

            // The item's row lists its task groups; the agent taps the number-selection group.
            RecyclerView groups = list.getChildAt(0).findViewById(id(activity, "itemTasksRv"));
            assertEquals(1, groups.getChildCount());
            groups.getChildAt(0).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            Dialog sheet = ShadowDialog.getLatestDialog();
            assertTrue("the sub-task sheet is not shown", sheet instanceof SubTasksBottomSheet && sheet.isShowing());
            View content = sheet.getWindow().getDecorView();
            layOut(content);
            RecyclerView subTasks = content.findViewById(id(activity, "subTasksRv"));
            assertEquals(2, subTasks.getChildCount());
            View first = subTasks.getChildAt(0);
            View second = subTasks.getChildAt(1);
            assertEquals("Number for connection 1", text(first, id(activity, "subTaskLabelTv")));
            assertEquals("CLOSED", text(first, id(activity, "statusTv")));
            assertEquals("Number for connection 2", text(second, id(activity, "subTaskLabelTv")));
            assertEquals("OPEN", text(second, id(activity, "statusTv")));
            // The first sub-task is picked until the agent picks another.
            assertTrue(((RadioButton) first.findViewById(id(activity, "subTaskRb"))).isChecked());

            second.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            content.findViewById(id(activity, "proceedBt")).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(sheet.isShowing());

            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            assertNotNull("nothing was opened", started);
            assertEquals(2743, started.requestCode);
            assertEquals("com.cyvobex.numberpicker.presentation.view.NumberPickerActivity",
                    started.intent.getComponent().getClassName());
            Bundle sent = started.intent.getBundleExtra("bundleExtra");
            assertEquals("NEW_CONNECTION", sent.getString("actionName"));
            assertEquals("CART-2002", sent.getString("cartId"));
            assertEquals("POSTPAID", sent.getString("product"));
            assertEquals("SUB-7B", sent.getString("cartSubItemId"));
        } finally {
            controller.pause().stop().destroy();
        }
    }

    /**
     * The cart inbox (the cart home's drawer entry "Inbox"): InboxActivity lists the agent's carts
     * that the cart inbox service keeps, and Proceed on a cart still in progress opens its task list.
     */
    @Test
    public void theCartInboxListsTheAgentsCartsAndProceedOpensTheCartsTasks() throws Exception {
        CartInboxRoutes.cart("LG204417", JsonParser.parseString("{\"cartId\":\"CART-3101\",\"name\":\"Asha Verma\","
                + "\"status\":\"InProgress\",\"subStatus\":\"InProgress\",\"alternateNo\":\"9876543210\","
                + "\"ecafTrackingId\":\"TRK-3101\",\"cartTotal\":499.0,\"payable\":499.0,\"orderEntry\":false,"
                + "\"cartItems\":[{\"productType\":\"POSTPAID\",\"status\":\"InProgress\",\"totalPrice\":499.0,"
                + "\"cartSubItems\":[{\"lob\":\"POSTPAID\",\"planDescription\":\"Unlimited 499\",\"price\":499.0,"
                + "\"status\":\"InProgress\",\"isAadhaar\":false}]}]}").getAsJsonObject());
        Application app = RuntimeEnvironment.getApplication();
        LocationPreferences prefs = LocationPreferences.getInstance(app, "eCaf_prefs", 0);
        prefs.putString("olm_id", "LG204417");
        prefs.putString("jwt_token", "session-of-LG204417");
        prefs.putString("store_id", "ST-2041");
        AppDatabase.getInstance(app).saveUser(
                "{\"result\":[{\"id\":3,\"displayName\":\"NEW JOURNEY\",\"roleName\":\"CART\"}]}", "dynamicRoles");

        // The cart home's feature "1" starts the inbox with no extras.
        ActivityController<InboxActivity> controller =
                Robolectric.buildActivity(InboxActivity.class, new Intent(app, InboxActivity.class));
        InboxActivity activity = controller.get();
        activity.setTheme(activity.getResources().getIdentifier(
                "Theme.MaterialComponents.Light.NoActionBar", "style", activity.getPackageName()));
        controller.setup();
        try {
            RecyclerView list = activity.findViewById(
                    activity.getResources().getIdentifier("rvPendingList", "id", activity.getPackageName()));
            long end = System.currentTimeMillis() + 30000;
            // The first page, then the next one (none left) that the list asks for once it shows the
            // first; the row shows the loader until that answer is in.
            InboxViewModel inbox = new ViewModelProvider(activity).get(InboxViewModel.class);
            while (System.currentTimeMillis() < end && !Boolean.FALSE.equals(inbox.getLoadingState().getValue())) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                layOut(activity.getWindow().getDecorView());
            }
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, list.getAdapter().getItemCount());
            layOut(activity.getWindow().getDecorView());
            View row = list.getChildAt(0);
            assertEquals("Asha Verma", ((TextView) row.findViewById(activity.getResources()
                    .getIdentifier("tvName", "id", activity.getPackageName()))).getText().toString());

            row.findViewById(activity.getResources().getIdentifier("btnProceed", "id", activity.getPackageName()))
                    .performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent tasks = shadowOf(activity).getNextStartedActivity();
            assertNotNull("the cart's task list was not opened", tasks);
            assertEquals(TasksActivity.class.getName(), tasks.getComponent().getClassName());
            assertEquals("CART-3101", tasks.getBundleExtra("bundleExtra").getString("cartId"));
            assertTrue(activity.isFinishing());
        } finally {
            controller.pause().stop().destroy();
            CartInboxRoutes.clear();
        }
    }

    private static int id(TasksActivity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
