package com.cyvobex.tasklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart.view.inbox.InboxActivity;
import com.cyvobex.ecaf_cart.view.NewJourney;
import com.cyvobex.tasklist.presentation.view.tasks.TasksActivity;
import com.google.gson.JsonParser;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.CartInboxRoutes;
import standin.CartTaskRoutes;
import unnamed.AppPreferences;
import unnamed.InboxViewModel;

/**
 * Job 31 (the cart inbox and the cart's task list): the new journey's drawer opens the inbox, which
 * lists the agent's carts; Proceed on a cart in progress opens its task list, which counts the open
 * task groups of each item.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskListJobTest {

    @After
    public void signOut() {
        AppPreferences.getInstance().edit().clear().commit();
        CartInboxRoutes.clear();
    }

    @Test
    public void theInboxsCartOpensItsTaskListWithTheOpenTasksCounted() {
        CartInboxRoutes.cart(AppStart.OLM_ID, JsonParser.parseString("{\"cartId\":\"CART-3101\",\"name\":\"Asha Verma\","
                + "\"status\":\"InProgress\",\"subStatus\":\"InProgress\",\"alternateNo\":\"9876543210\","
                + "\"ecafTrackingId\":\"TRK-3101\",\"cartTotal\":499.0,\"payable\":499.0,\"orderEntry\":false,"
                + "\"cartItems\":[{\"productType\":\"POSTPAID\",\"status\":\"InProgress\",\"totalPrice\":499.0,"
                + "\"cartSubItems\":[{\"lob\":\"POSTPAID\",\"planDescription\":\"Unlimited 499\",\"price\":499.0,"
                + "\"status\":\"InProgress\",\"isAadhaar\":false}]}]}").getAsJsonObject());
        CartTaskRoutes.cartTasks("CART-3101", JsonParser.parseString("{\"cartId\":\"CART-3101\","
                + "\"isCrossSellVisited\":false,\"convertToBlack\":{\"showUpgradeToBlack\":false},"
                + "\"productItems\":[{\"cartSubItemId\":\"SUB-1\",\"lob\":\"POSTPAID\",\"price\":499.0,"
                + "\"subLob\":\"\",\"promoOffers\":[],\"offers\":[],\"taskGroups\":["
                + "{\"enabled\":true,\"displayName\":\"KYC\",\"status\":\"Open\",\"isMandatory\":true,\"isVisible\":true,\"tasks\":[],\"type\":\"KYC\"},"
                + "{\"enabled\":true,\"displayName\":\"PAYMENT\",\"status\":\"Open\",\"isMandatory\":true,\"isVisible\":true,\"tasks\":[],\"type\":\"PAYMENT\"},"
                + "{\"enabled\":true,\"displayName\":\"CONSENT\",\"status\":\"Closed\",\"isMandatory\":true,\"isVisible\":true,\"tasks\":[],\"type\":\"CONSENT\"}]}]}")
                .getAsJsonObject());

        Activity inbox = NewJourney.inbox(AppStart.newJourney());
        assertTrue(inbox instanceof InboxActivity);
        // The first page, then the next one (none left) that the list asks for once it shows the first.
        InboxViewModel carts = new ViewModelProvider((InboxActivity) inbox).get(InboxViewModel.class);
        assertTrue(NewJourney.await(inbox, () -> NewJourney.find(NewJourney.layOut(inbox), "Asha Verma") != null
                && Boolean.FALSE.equals(carts.getLoadingState().getValue())));
        RecyclerView list = inbox.findViewById(NewJourney.id(inbox, "rvPendingList"));
        NewJourney.click(list.getChildAt(0).findViewById(NewJourney.id(inbox, "btnProceed")));

        Activity tasks = NewJourney.next(inbox);
        assertTrue(tasks instanceof TasksActivity);
        assertTrue(NewJourney.await(tasks, () -> NewJourney.find(NewJourney.layOut(tasks), "2 tasks remaining.") != null));
        assertEquals("CART-3101", tasks.getIntent().getBundleExtra("bundleExtra").getString("cartId"));
    }
}
