package com.cyvobex.cart.recommendation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart.view.catalog.RecommendationUpgradeToBlackActivity;
import com.cyvobex.ecaf_cart.view.NewJourney;
import com.google.gson.JsonObject;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.CartCatalogRoutes;

/**
 * The upgrade of a postpaid connection in the family journey (agent LG208812, whose store
 * has enable_family_journey): from the cart home's Inbox, the agent's cart of a Postpaid 399
 * connection; on its task list the connection's menu offers "Update to Black", which goes through
 * AppRouterImpl "Recommendation" to RecommendationUpgradeToBlackActivity. It lists the plans on
 * sale that cost more than the connection's; the plan the agent picks takes the place of the
 * connection's sub-item in the saved cart, and the agent goes back to the task list.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendationUpgradeJobTest {

    @After
    public void signOut() {
        CartCatalogRoutes.clear();
    }

    @Test
    public void aPickedPlanTakesThePlaceOfTheConnectionsSubItem() {
        Activity inbox = NewJourney.inbox(AppStart.newJourney("LG208812", "Fam#2088"), "CART-2602");
        NewJourney.click(NewJourney.layOut(inbox).findViewById(NewJourney.id(inbox, "btnProceed")));
        Activity tasks = NewJourney.next(inbox);
        assertTrue(NewJourney.await(tasks, () -> NewJourney.layOut(tasks).findViewById(NewJourney.id(tasks, "meatBallsIv")) != null));
        Activity upgrade = NewJourney.itemOption(tasks, "Update to Black");
        assertTrue(upgrade instanceof RecommendationUpgradeToBlackActivity);

        // The catalog's postpaid plans dearer than 399: Unlimited 499 and Family 999.
        RecyclerView plans = upgrade.findViewById(NewJourney.id(upgrade, "postpaidRecommendationRv"));
        assertTrue(NewJourney.await(upgrade, () -> plans.getAdapter() != null && plans.getAdapter().getItemCount() > 0));
        assertEquals(NewJourney.texts(NewJourney.layOut(upgrade)).toString(), 2, plans.getAdapter().getItemCount());
        View family = row(NewJourney.layOut(upgrade), plans, "Family 999");
        NewJourney.click(family.findViewById(NewJourney.id(upgrade, "recommendedButton")));
        NewJourney.layOut(upgrade);
        TextView proceed = upgrade.findViewById(NewJourney.id(upgrade, "proceedBt"));
        assertEquals("Proceed", proceed.getText().toString());
        NewJourney.click(proceed);
        Activity back = NewJourney.next(upgrade);
        assertEquals("com.cyvobex.tasklist.presentation.view.tasks.TasksActivity", back.getClass().getName());
        JsonObject saved = CartCatalogRoutes.saves().get(CartCatalogRoutes.saves().size() - 1);
        assertEquals("CART-2602", saved.get("cartId").getAsString());
        JsonObject added = saved.getAsJsonArray("newPlans").get(0).getAsJsonObject();
        assertEquals("PP999", added.get("uniquePlanId").getAsString());
        assertEquals("SUB-2602", added.get("cartSubitemId").getAsString());
        assertEquals(1, added.get("selectedCount").getAsInt());
    }

    /**
     * The agent picks one plan, then another, then taps the second again to clear it: with no plan
     * picked, Proceed only skips back to the task list and sends no upgrade.
     */
    @Test
    public void proceedSkipsOnceThePickedPlansAreCleared() {
        Activity inbox = NewJourney.inbox(AppStart.newJourney("LG208812", "Fam#2088"), "CART-2602");
        NewJourney.click(NewJourney.layOut(inbox).findViewById(NewJourney.id(inbox, "btnProceed")));
        Activity tasks = NewJourney.next(inbox);
        assertTrue(NewJourney.await(tasks, () -> NewJourney.layOut(tasks).findViewById(NewJourney.id(tasks, "meatBallsIv")) != null));
        Activity upgrade = NewJourney.itemOption(tasks, "Update to Black");
        RecyclerView plans = upgrade.findViewById(NewJourney.id(upgrade, "postpaidRecommendationRv"));
        assertTrue(NewJourney.await(upgrade, () -> plans.getAdapter() != null && plans.getAdapter().getItemCount() > 0));
        for (String plan : new String[] {"Unlimited 499", "Family 999", "Family 999"}) {
            NewJourney.click(row(NewJourney.layOut(upgrade), plans, plan).findViewById(NewJourney.id(upgrade, "recommendedButton")));
        }
        NewJourney.click(upgrade.findViewById(NewJourney.id(upgrade, "proceedBt")));
        Activity back = NewJourney.next(upgrade);
        assertEquals("com.cyvobex.tasklist.presentation.view.tasks.TasksActivity", back.getClass().getName());
        assertTrue(CartCatalogRoutes.upgrades().isEmpty());
    }

    /** The plan list's row whose recommendation starts with plan. */
    private static View row(View screen, RecyclerView plans, String plan) {
        for (int i = 0; i < plans.getChildCount(); i++) {
            TextView text = plans.getChildAt(i).findViewById(NewJourney.id(screen.getContext(), "recommendationTv"));
            if (text.getText().toString().startsWith(plan)) {
                return plans.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + plan);
    }
}
