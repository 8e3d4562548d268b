package com.cyvobex.tasklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.ecaf_cart.view.NewJourney;
import com.cyvobex.tasklist.presentation.view.tasks.TasksActivity;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import unnamed.SubTasksDialog;

/**
 * The rules by which the task list hands a number task group on (TaskGroupClickHandler and
 * TaskGroupV2ClickHandler): a group of one task opens its screen at once, after the task's message
 * when the task is still open; a group of several lets the agent pick one; a number-blocking
 * (V2) task carries whether it is a home item, whether the cart holds several services, its
 * connection type (NEW when it has none) and whether it is the parent. The carts and their task
 * lists are in the starting records.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskGroupRulesTest {

    @Test
    public void aSingleNumberBlockingTaskOpensTheV2PickerWithItsConnectionAndTheCartsShape() throws Exception {
        TasksActivity activity = openTaskList("CART-3003");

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
        TasksActivity activity = openTaskList("CART-4004");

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
        TasksActivity activity = openTaskList("CART-5005");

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

    /** From the cart home's Inbox, Proceed on the cart (its task list in the starting records): its task list, once loaded. */
    private static TasksActivity openTaskList(String cartId) {
        Activity inbox = NewJourney.inbox(AppStart.newJourney(), cartId);
        NewJourney.click(NewJourney.layOut(inbox).findViewById(NewJourney.id(inbox, "btnProceed")));
        TasksActivity activity = (TasksActivity) NewJourney.next(inbox);
        RecyclerView list = activity.findViewById(id(activity, "tasksRv"));
        assertTrue("the task list did not load", NewJourney.await(activity,
                () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
        // the screens that led here are started: only what the task list starts is looked at
        shadowOf(activity).clearNextStartedActivities();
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

    private static int id(TasksActivity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
