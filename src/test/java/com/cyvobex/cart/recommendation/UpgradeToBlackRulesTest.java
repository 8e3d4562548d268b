package com.cyvobex.cart.recommendation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart.view.catalog.UpgradeToBlackActivity;
import com.cyvobex.ecaf_cart.view.NewJourney;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.CartCatalogRoutes;
import unnamed.ProgressHelper;

/**
 * "Update to Black" outside the family journey (the main agent's store has no
 * enable_family_journey, so AppRouterImpl "UpgradeToBlack"): from the cart home's Inbox, the
 * agent's cart CART-2603 of a Postpaid 399 connection; its menu's "Update to Black" opens
 * UpgradeToBlackActivity, which shows the connection and the home bundles that the cart service
 * offers for it; with nothing added, Proceed only skips (the screen closes and no upgrade is sent).
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeToBlackRulesTest {

    @After
    public void signOut() {
        CartCatalogRoutes.clear();
    }

    @Test
    public void theBundlesForTheConnectionComeUpAndProceedWithNothingAddedSkips() {
        Activity inbox = NewJourney.inbox(AppStart.newJourney(), "CART-2603");
        NewJourney.click(NewJourney.layOut(inbox).findViewById(NewJourney.id(inbox, "btnProceed")));
        Activity tasks = NewJourney.next(inbox);
        assertTrue(NewJourney.await(tasks, () -> NewJourney.layOut(tasks).findViewById(NewJourney.id(tasks, "meatBallsIv")) != null));
        Activity activity = NewJourney.itemOption(tasks, "Update to Black");
        assertTrue(activity instanceof UpgradeToBlackActivity);
        try {
            RecyclerView connections = activity.findViewById(NewJourney.id(activity, "selectedItemRv"));
            RecyclerView catalog = activity.findViewById(NewJourney.id(activity, "itemCatalogRv"));
            assertTrue("the bundles", NewJourney.await(activity, () -> catalog.getAdapter() != null && catalog.getAdapter().getItemCount() == 1));
            NewJourney.layOut(activity);
            assertEquals(1, connections.getAdapter().getItemCount());
            // The home service's plans: the Black bundle and the soft bundle.
            RecyclerView bundles = catalog.getChildAt(0).findViewById(NewJourney.id(activity, "itemCatalogRv"));
            assertEquals(2, bundles.getAdapter().getItemCount());
            TextView proceed = activity.findViewById(NewJourney.id(activity, "proceedBt"));
            assertEquals("Skip & Proceed", proceed.getText().toString());

            NewJourney.click(proceed);
            assertTrue("the screen did not close", NewJourney.await(activity, activity::isFinishing));
            assertTrue(CartCatalogRoutes.upgrades().isEmpty());
        } finally {
            // The skip path finishes with its progress showing; Android closes a destroyed
            // activity's windows, Robolectric doesn't, and a window left open spoils later tests.
            ProgressHelper.dismiss();
        }
    }
}
