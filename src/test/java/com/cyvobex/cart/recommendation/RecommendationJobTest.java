package com.cyvobex.cart.recommendation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart.view.recommendation.RecommendationActivity;
import com.cyvobex.ecaf_cart.view.NewJourney;
import com.google.gson.JsonObject;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.CartCatalogRoutes;

/**
 * Add to a cart what is recommended for it: from the cart home's Inbox, the agent's cart
 * of a postpaid connection; its task list's Recommendation row hands the cart's products and total
 * to AppRouterImpl "recommendationTask", which starts RecommendationActivity. The screen lists what
 * the cart service recommends for those products, and the "not interested" row; the agent adds a
 * plan and proceeds, the cart service saves the cart with that plan as a cross-sell, and the screen
 * closes with RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendationJobTest {

    @After
    public void signOut() {
        CartCatalogRoutes.clear();
    }

    @Test
    public void theAgentAddsARecommendedPlanAndTheCartIsSaved() {
        Activity activity = recommendations("CART-2601");

        RecyclerView list = activity.findViewById(NewJourney.id(activity, "recommendationRv"));
        View proceed = activity.findViewById(NewJourney.id(activity, "proceedBt"));
        // The postpaid plans on sale (the catalog's Unlimited 499 and Family 999) and the "not
        // interested" row; nothing chosen yet.
        assertTrue(NewJourney.await(activity, () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3));
        NewJourney.layOut(activity);
        assertEquals("Customer is not interested.", ((TextView) list.getChildAt(2)).getText().toString());
        assertFalse(proceed.isEnabled());

        NewJourney.click(list.getChildAt(1).findViewById(NewJourney.id(activity, "recPlusTv")));
        NewJourney.layOut(activity);
        assertEquals("1", ((TextView) list.getChildAt(1).findViewById(NewJourney.id(activity, "recServiceCountTv"))).getText().toString());
        NewJourney.click(proceed);
        assertTrue(NewJourney.await(activity, activity::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JsonObject saved = CartCatalogRoutes.saves().get(CartCatalogRoutes.saves().size() - 1);
        assertEquals("CART-2601", saved.get("cartId").getAsString());
        assertTrue(saved.get("fromCrossSell").getAsBoolean());
        assertEquals(1, saved.getAsJsonArray("newPlans").size());
        JsonObject added = saved.getAsJsonArray("newPlans").get(0).getAsJsonObject();
        assertEquals("PP999", added.get("uniquePlanId").getAsString());
        assertEquals(1, added.get("selectedCount").getAsInt());
    }

    /** From the cart home's Inbox, the cart's task list and its Recommendation row tapped: the screen it starts. */
    static Activity recommendations(String cartId) {
        Activity inbox = NewJourney.inbox(AppStart.newJourney(), cartId);
        NewJourney.click(NewJourney.layOut(inbox).findViewById(NewJourney.id(inbox, "btnProceed")));
        Activity tasks = NewJourney.next(inbox);
        assertTrue(NewJourney.await(tasks, () -> NewJourney.find(NewJourney.layOut(tasks), "Recommendation") != null));
        NewJourney.click(recommendationRow(tasks.findViewById(NewJourney.id(tasks, "tasksRv"))));
        Activity activity = NewJourney.next(tasks);
        assertTrue(activity instanceof RecommendationActivity);
        return activity;
    }

    /** The task list's Recommendation row (the adapter's task row, view type 1). */
    private static View recommendationRow(RecyclerView items) {
        for (int i = 0; i < items.getChildCount(); i++) {
            if (items.getChildViewHolder(items.getChildAt(i)).getItemViewType() == 1) {
                return items.getChildAt(i);
            }
        }
        throw new AssertionError("no Recommendation row");
    }
}
