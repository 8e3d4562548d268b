package com.cyvobex.tasklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.ecaf_cart.view.NewJourney;
import com.cyvobex.tasklist.presentation.view.tasks.TasksActivity;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The cart inbox and the cart's task list: the new journey's drawer opens the inbox, which
 * lists the agent's carts (searched by cart id); Proceed on a cart in progress opens its task list, which counts the open
 * task groups of each item.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskListJobTest {

    @Test
    public void theInboxsCartOpensItsTaskListWithTheOpenTasksCounted() {
        Activity inbox = NewJourney.inbox(AppStart.newJourney(), "CART-3101");
        assertTrue(NewJourney.find(NewJourney.layOut(inbox), "Asha Verma") != null);
        RecyclerView list = inbox.findViewById(NewJourney.id(inbox, "rvPendingList"));
        NewJourney.click(list.getChildAt(0).findViewById(NewJourney.id(inbox, "btnProceed")));

        Activity tasks = NewJourney.next(inbox);
        assertTrue(tasks instanceof TasksActivity);
        assertTrue(NewJourney.await(tasks, () -> NewJourney.find(NewJourney.layOut(tasks), "2 tasks remaining.") != null));
        assertEquals("CART-3101", tasks.getIntent().getBundleExtra("bundleExtra").getString("cartId"));
    }
}
