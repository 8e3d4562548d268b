package com.cyvobex.tasklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.postpaid_jk.other.db.AppDatabase;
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

import standin.CartTaskRoutes;
import unnamed.AppPreferences;
import unnamed.LocationPreferences;
import unnamed.SubTasksDialog;

/**
 * The rules by which the task list hands a number task group on (TaskGroupClickHandler and
 * TaskGroupV2ClickHandler): a group of one task opens its screen at once, after the task's message
 * when the task is still open; a group of several lets the agent pick one; a number-blocking
 * (V2) task carries whether it is a home item, whether the cart holds several services, its
 * connection type (NEW when it has none) and whether it is the parent.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskGroupRulesTest {

    private ActivityController<TasksActivity> controller;

    @After
    public void closeAndSignOut() {
        if (controller != null) {
            controller.pause().stop().destroy();
            AppPreferences.getInstance().edit().clear().commit();
        }
    }

    @Test
    public void aSingleNumberBlockingTaskOpensTheV2PickerWithItsConnectionAndTheCartsShape() throws Exception {
        TasksActivity activity = openTaskList("CART-3003", "["
                + item("SUB-8", "Home", "[" + group("NEW_CONNECTION_V2", "[" + task("T-81", "Number 1", "Closed",
                        "SUB-8A", "\"EXISTING\"", "true", null) + "]") + "]") + ","
                + item("SUB-9", "POSTPAID", "[]") + "]");

        tapGroup(activity, 0, 0);

        // No sheet for a single task: the V2 picker opens for it.
        assertFalse(ShadowDialog.getLatestDialog() instanceof SubTasksDialog);
        Bundle sent = startedBundle(activity, "com.cyvobex.numberpicker.presentation.view.NumberPickerActivityV2");
        assertEquals("NEW_CONNECTION_V2", sent.getString("actionName"));
        assertEquals("SUB-8A", sent.getString("cartSubItemId"));
        assertEquals("T-81", sent.getString("taskid"));
        assertEquals("EXISTING", sent.getString("connectionType"));
        assertTrue(sent.getBoolean("parent"));
        // A "Home" item counts as home whatever its case; two services besides "add more" make a multi-cart.
        assertTrue(sent.getBoolean("ishome"));
        assertTrue(sent.getBoolean("isMultiCartJourney"));
    }

    @Test
    public void aPickedSubTaskWithoutConnectionTypeGoesOutAsANewChildConnection() throws Exception {
        TasksActivity activity = openTaskList("CART-4004", "["
                + item("SUB-4", "POSTPAID", "[" + group("NEW_CONNECTION_V2", "["
                        + task("T-41", "Number 1", "Open", "SUB-4A", "\"MNP\"", "true", null) + ","
                        + task("T-42", "Number 2", "Open", "SUB-4B", null, null, null) + "]") + "]") + "]");

        tapGroup(activity, 0, 0);

        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue("the sub-task sheet is not shown", sheet instanceof SubTasksDialog && sheet.isShowing());
        View content = sheet.getWindow().getDecorView();
        layOut(content);
        RecyclerView subTasks = content.findViewById(id(activity, "subTasksRv"));
        assertEquals(2, subTasks.getChildCount());
        // Each row names its connection type.
        assertEquals("MNP", ((TextView) subTasks.getChildAt(0).findViewById(id(activity, "subTasksDetailsTv")))
                .getText().toString());
        subTasks.getChildAt(1).performClick();
        content.findViewById(id(activity, "proceedBt")).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Bundle sent = startedBundle(activity, "com.cyvobex.numberpicker.presentation.view.NumberPickerActivityV2");
        assertEquals("SUB-4B", sent.getString("cartSubItemId"));
        assertEquals("POSTPAID", sent.getString("product"));
        assertEquals("NEW", sent.getString("connectionType"));
        assertFalse(sent.getBoolean("parent"));
        assertFalse(sent.getBoolean("ishome"));
        assertFalse(sent.getBoolean("isMultiCartJourney"));
    }

    @Test
    public void anOpenTaskWithAMessageOpensOnlyAfterTheAgentConfirmsAndAClosedSheetOpensNothing() throws Exception {
        TasksActivity activity = openTaskList("CART-5005", "["
                + item("SUB-5", "POSTPAID", "["
                        + group("NEW_CONNECTION", "[" + task("T-51", "Number 1", "Open", "SUB-5A", null, null,
                                "\"Number reserved till 6 PM\"") + "]") + ","
                        + group("NEW_CONNECTION_V2", "[" + task("T-52", "Number 2", "Open", "SUB-5B", null, null, null) + ","
                                + task("T-53", "Number 3", "Open", "SUB-5C", null, null, null) + "]") + "]") + "]");

        // The open task's message comes first; nothing opens until the agent goes on.
        tapGroup(activity, 0, 0);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof AlertDialog && prompt.isShowing());
        assertEquals("Number reserved till 6 PM",
                ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        ((AlertDialog) prompt).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Bundle sent = startedBundle(activity, "com.cyvobex.numberpicker.presentation.view.NumberPickerActivity");
        assertEquals("SUB-5A", sent.getString("cartSubItemId"));
        assertEquals("T-51", sent.getString("taskid"));

        // Closing the sub-task sheet leaves the agent on the task list.
        tapGroup(activity, 0, 1);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof SubTasksDialog && sheet.isShowing());
        View content = sheet.getWindow().getDecorView();
        content.findViewById(id(activity, "closeTv")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    /** Starts the task list as AppRouterImpl's navigateToTaskList does, for a cart the stand-in serves. */
    private TasksActivity openTaskList(String cartId, String productItems) throws Exception {
        CartTaskRoutes.cartTasks(cartId, JsonParser.parseString("{\"cartId\":\"" + cartId + "\","
                + "\"isCrossSellVisited\":false,\"convertToBlack\":{\"showUpgradeToBlack\":false},"
                + "\"productItems\":" + productItems + "}").getAsJsonObject());
        Application app = RuntimeEnvironment.getApplication();
        LocationPreferences prefs = LocationPreferences.getInstance(app, "eCaf_prefs", 0);
        prefs.putString("olm_id", "LG204417");
        prefs.putString("jwt_token", "session-of-LG204417");
        prefs.putString("store_id", "ST-2041");
        AppDatabase.getInstance(app).saveUser(
                "{\"result\":[{\"id\":3,\"displayName\":\"NEW JOURNEY\",\"roleName\":\"CART\"}]}", "dynamicRoles");
        Bundle args = new Bundle();
        args.putString("actionName", "navigateToTaskList");
        args.putString("cartId", cartId);
        Intent intent = new Intent(app, TasksActivity.class);
        intent.putExtra("bundleExtra", args);
        controller = Robolectric.buildActivity(TasksActivity.class, intent);
        TasksActivity activity = controller.get();
        controller.setup();
        RecyclerView list = activity.findViewById(id(activity, "tasksRv"));
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0)) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the task list did not load", list.getAdapter().getItemCount() > 0);
        return activity;
    }

    /** Taps a task group of an (expanded) item row of the list. */
    private static void tapGroup(TasksActivity activity, int row, int group) {
        layOut(activity.getWindow().getDecorView());
        RecyclerView list = activity.findViewById(id(activity, "tasksRv"));
        RecyclerView groups = list.getChildAt(row).findViewById(id(activity, "itemTasksRv"));
        groups.getChildAt(group).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Bundle startedBundle(TasksActivity activity, String screen) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("nothing was opened", started);
        assertEquals(screen, started.intent.getComponent().getClassName());
        return started.intent.getBundleExtra("bundleExtra");
    }

    private static String item(String subItemId, String lob, String groups) {
        return "{\"cartSubItemId\":\"" + subItemId + "\",\"lob\":\"" + lob + "\",\"price\":499.0,\"subLob\":\"\","
                + "\"promoOffers\":[],\"offers\":[],\"taskGroups\":" + groups + "}";
    }

    private static String group(String type, String tasks) {
        return "{\"enabled\":true,\"displayName\":\"" + type + "\",\"status\":\"Open\",\"isMandatory\":true,"
                + "\"isVisible\":true,\"type\":\"" + type + "\",\"tasks\":" + tasks + "}";
    }

    /** connectionType, isParent and errorMsg are JSON values (or null to leave them out). */
    private static String task(String taskId, String name, String status, String subItemId,
                               String connectionType, String isParent, String errorMsg) {
        return "{\"enabled\":true,\"taskId\":\"" + taskId + "\",\"name\":\"" + name + "\",\"status\":\"" + status + "\","
                + "\"isMandatory\":true,\"isVisible\":true,\"cartSubItemId\":\"" + subItemId + "\""
                + (connectionType == null ? "" : ",\"connectionType\":" + connectionType)
                + (isParent == null ? "" : ",\"isParent\":" + isParent)
                + (errorMsg == null ? "" : ",\"errorMsg\":" + errorMsg) + "}";
    }

    private static int id(TasksActivity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
