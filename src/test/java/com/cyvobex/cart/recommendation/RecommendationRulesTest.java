package com.cyvobex.cart.recommendation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.ecaf_cart.view.NewJourney;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.CartCatalogRoutes;

/**
 * The ways out of the recommendation screen besides adding a plan: the "not interested"
 * row, and a cart for which nothing is recommended. Either way the cart is saved as a cross-sell
 * with no new plans, and the screen closes with RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendationRulesTest {

    @After
    public void signOut() {
        CartCatalogRoutes.clear();
    }

    @Test
    public void notInterestedSavesTheCartWithNoNewPlan() {
        Activity activity = RecommendationJobTest.recommendations("CART-2601");
        RecyclerView list = activity.findViewById(NewJourney.id(activity, "recommendationRv"));
        // the postpaid plans on sale (the catalog's two) and the "not interested" row
        assertTrue("the recommendations did not come", NewJourney.await(activity,
                () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3));
        NewJourney.layOut(activity);

        NewJourney.click(list.getChildAt(2));
        assertTrue("the cart was not saved", NewJourney.await(activity, activity::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertSavedWithoutPlans("CART-2601");
    }

    @Test
    public void nothingRecommendedIsSaidAndOkSavesTheCart() {
        // Nothing is on sale for the cart's line of business (DTH, in the starting records).
        Activity activity = RecommendationJobTest.recommendations("CART-2612");
        assertTrue("no dialog came", NewJourney.await(activity, () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertNotNull(message);
        assertEquals("There is no recommendation for the cart.", message.getText().toString());
        assertFalse(activity.isFinishing());
        assertTrue(CartCatalogRoutes.saves().isEmpty());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("the cart was not saved", NewJourney.await(activity, activity::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertSavedWithoutPlans("CART-2612");
    }

    private static void assertSavedWithoutPlans(String cartId) {
        assertEquals(1, CartCatalogRoutes.saves().size());
        JsonObject saved = CartCatalogRoutes.saves().get(0);
        assertEquals(cartId, saved.get("cartId").getAsString());
        assertTrue(saved.get("fromCrossSell").getAsBoolean());
        assertFalse(saved.has("newPlans") && saved.get("newPlans").isJsonArray() && saved.getAsJsonArray("newPlans").size() > 0);
    }
}
