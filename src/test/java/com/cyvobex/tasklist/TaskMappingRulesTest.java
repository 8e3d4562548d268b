/*
 * Builds server answers by hand, passes them to DataMapperKt.mapToDomain and checks both the
 * TasksData it returns and the ProductItem objects the test created, which the mapper changes in
 * place. The second argument names the item to expand; with null the first item is expanded. One
 * test walks three answers in turn: a mixed postpaid and DTH cart, an Xsafe cart with a chosen
 * item, and an answer carrying an error status.
 */
package com.cyvobex.tasklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.cyvobex.cart_common.domain.ConvertToBlack;
import com.cyvobex.cart_common.domain.ProductItem;
import com.cyvobex.cart_common.domain.Task;
import com.cyvobex.cart_common.domain.TaskGroups;
import com.cyvobex.cart_common.domain.TasksData;
import com.cyvobex.cart_common.domain.TasksResponse;
import com.cyvobex.networking.helpers.GenericException;
import com.cyvobex.tasklist.domain.DataMapperKt;
import com.cyvobex.utility.ServiceType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.TaskListAdapter;

/**
 * How the cart's task list reads the server's tasks: open visible groups count as
 * remaining, hidden groups are dropped, soft-bundle offers never stay open, a cart with an open
 * mandatory group is not done, the first item opens when none is chosen, and an "add more
 * services" row closes the list (not after an Xsafe item); a failed answer is an error.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskMappingRulesTest {

    /**
     * The status is the caller's; subitem id "SUB", connection "NEW" and the trailing nulls are
     * fixed.
     */
    private static Task task(String id, String status) {
        return new Task(true, id, "Task " + id, status, true, true, false, "SUB", "NEW", null, null);
    }

    /**
     * Each group holds exactly one task, id name + "-1", sharing the group's status, so the status
     * of both the group and its task can be checked.
     */
    private static TaskGroups group(String name, String status, boolean mandatory, boolean visible, String type) {
        return new TaskGroups(true, name, status, mandatory, visible,
                new ArrayList<>(Arrays.asList(task(name + "-1", status))), type, null);
    }

    /**
     * The groups go into a fresh mutable list, which the mapper is free to prune.
     */
    private static ProductItem item(String id, String lob, TaskGroups... groups) {
        ProductItem item = new ProductItem(id, lob, 100.0, false, false, false, "", "");
        item.setTaskGroups(new ArrayList<>(Arrays.asList(groups)));
        return item;
    }

    /**
     * Both flags are false and the convert-to-black list is empty, so only the items vary.
     */
    private static TasksResponse response(ProductItem... items) {
        TasksData data = new TasksData("CART-1", false, new ArrayList<>(Arrays.asList(items)),
                new ConvertToBlack(false, new ArrayList<>()), false);
        return new TasksResponse(data);
    }

    @Test
    public void tasksAreCountedGroupedAndClosedByTheServiceList() {
        // Closed KYC, open visible PAYMENT and open hidden group: only PAYMENT stays open (1
        // remaining), and dropping the hidden group leaves 2.
        ProductItem postpaid = item("SUB-1", "POSTPAID",
                group("KYC", "Closed", true, true, "KYC"),
                group("PAYMENT", "Open", true, true, "PAYMENT"),
                group("HIDDEN", "Open", true, false, "OTHER"));
        // A soft-bundle-offers group sent as open, which the mapper is expected to close.
        ProductItem dth = item("SUB-2", "DTH",
                group("OFFERS", "Open", true, true, "SOFT_BUNDLE_OFFERS"));

        // With no chosen item, the first one (postpaid) expands.
        TasksData data = DataMapperKt.mapToDomain(response(postpaid, dth), null);

        assertEquals(1, postpaid.getRemainingTasks());
        assertEquals(2, postpaid.getTaskGroups().size());
        assertFalse(postpaid.isAllTasksDoneForItem());
        assertTrue(postpaid.isExpanded());

        TaskGroups offers = dth.getTaskGroups().get(0);
        assertEquals("Closed", offers.getStatus());
        assertEquals("Closed", offers.getTasks().get(0).getStatus());
        assertEquals(0, dth.getRemainingTasks());
        assertTrue(dth.isAllTasksDoneForItem());
        assertFalse(dth.isExpanded());

        // The postpaid item's mandatory PAYMENT group is still open, so the cart is not done.
        assertFalse(data.isAllTaskDone());
        // Two items plus the appended "add more" row make 3.
        assertEquals(3, data.getProductItems().size());
        ProductItem addMore = data.getProductItems().get(2);
        assertEquals("ADD_MORE_SERVICES", addMore.getLob());
        assertEquals(TaskListAdapter.Companion.getTYPE_ADD_MORE(), addMore.getItemType());
        assertTrue(addMore.isAllTasksDoneForItem());

        // A chosen item opens instead of the first one; an Xsafe cart gets no "add more" row.
        ProductItem xsafe = item("SUB-3", ServiceType.XSAFE.getServiceType(),
                group("ADDRESS", "Closed", true, true, "ADDRESS"));
        ProductItem other = item("SUB-4", "DTH", group("KYC", "Closed", true, true, "KYC"));
        // Choosing SUB-4 expands it though it is second; every group is closed, and with no "add
        // more" row there are 2 items.
        TasksData xsafeData = DataMapperKt.mapToDomain(response(xsafe, other), "SUB-4");
        assertEquals(2, xsafeData.getProductItems().size());
        assertTrue(xsafeData.isAllTaskDone());
        assertFalse(xsafe.isExpanded());
        assertTrue(other.isExpanded());

        TasksResponse failed = response(item("SUB-5", "DTH"));
        // The error status and message are set after building, on an otherwise normal answer.
        failed.setStatus(500);
        failed.setMessage("Cart not found");
        // fail throws an AssertionError, an Error and not an Exception, so it escapes this catch
        // and still fails the test.
        try {
            DataMapperKt.mapToDomain(failed, null);
            fail("a failed answer must not map");
        } catch (Exception e) {
            assertTrue(e instanceof GenericException);
            assertEquals("Cart not found", e.getMessage());
        }
    }
}
