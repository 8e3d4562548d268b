package com.cyvobex.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cyvobex.cart.view.catalog.AddOnPlansActivity;
import com.cyvobex.ecaf_cart.view.NewJourney;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.gson.JsonObject;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;

import standin.CartCatalogRoutes;
import standin.CartServiceRoutes;
import standin.CartTaskRoutes;

/**
 * Plans and add-ons of a cart: on the add-connection screen of a new cart's family plan,
 * "Add Add-On" opens the add-on plans of the plan's brand (AddOnPlansActivity, from the catalog
 * service's bill plans); the agent taps one, the screen lists it as the plan's add-on and Proceed
 * checks the item out with it. The task list's Update changes an item's plan.
 */
@RunWith(RobolectricTestRunner.class)
public class AddOnPlansActivityTest {

    @After
    public void signOut() {
        CartCatalogRoutes.clear();
    }

    @Test
    public void anAddOnIsAddedToTheFamilyPlan() {
        Activity tasks = NewJourney.newCart(AppStart.newJourney(), "\u20b9 999", 1, "Asha Verma", "9876501234");
        assertTrue(NewJourney.await(tasks, () -> NewJourney.find(NewJourney.layOut(tasks), "CONNECTION DETAILS") != null));
        NewJourney.click(NewJourney.find(NewJourney.layOut(tasks), "CONNECTION DETAILS"));
        Activity cart = NewJourney.next(tasks);
        assertTrue(NewJourney.await(cart, () -> NewJourney.find(NewJourney.layOut(cart), "Add Add-On") != null));

        NewJourney.click(NewJourney.find(NewJourney.layOut(cart), "Add Add-On"));
        Intent asked = shadowOf(cart).peekNextStartedActivity();
        Activity addOns = NewJourney.next(cart);
        assertTrue(addOns instanceof AddOnPlansActivity);
        assertTrue(NewJourney.texts(NewJourney.layOut(addOns)).toString(),
                NewJourney.await(addOns, () -> NewJourney.find(NewJourney.layOut(addOns), "Family add-on 199") != null));
        NewJourney.click(NewJourney.find(NewJourney.layOut(addOns), "Family add-on 199"));
        assertTrue(addOns.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(addOns).getResultCode());

        shadowOf(cart).receiveResult(asked, Activity.RESULT_OK, shadowOf(addOns).getResultIntent());
        NewJourney.idle();
        assertTrue(NewJourney.texts(NewJourney.layOut(cart)).containsAll(java.util.Arrays.asList("New Postpaid", "\u20b9 199.0")));
        NewJourney.click(cart.findViewById(NewJourney.id(cart, "btn_proceed")));
        assertTrue(NewJourney.await(cart, cart::isFinishing));
        JsonObject addOn = item(tasks).getAsJsonArray("childCartSubItems").get(0).getAsJsonObject();
        assertEquals("ADD199", addOn.get("planId").getAsString());
        assertEquals(199.0, addOn.get("itemPrice").getAsDouble(), 0.0);
    }

    /**
     * The task list's Update on a cart item opens the catalog for the item's line (CatalogActivity);
     * the agent picks another plan and UPDATE PLAN changes the item's plan with the cart service.
     */
    @Test
    public void thePlanOfACartItemIsChanged() {
        Activity tasks = NewJourney.newCart(AppStart.newJourney(), "\u20b9 499", 1, "Asha Verma", "9876501234");
        assertTrue(NewJourney.await(tasks, () -> NewJourney.find(NewJourney.layOut(tasks), "Tasks for Postpaid") != null));
        Activity catalog = NewJourney.itemOption(tasks, "Update");
        NewJourney.pickPlan(catalog, "\u20b9 999", 1);
        assertTrue(NewJourney.await(catalog, catalog::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(catalog).getResultCode());
        JsonObject item = item(tasks);
        assertEquals("PP999", item.get("planId").getAsString());
        assertEquals("Family 999", item.get("planName").getAsString());
    }

    /** The task list's Add More Services opens the catalog for the cart; a plan picked there is added to the cart. */
    @Test
    public void addMoreServicesAddsAPlanToTheCart() {
        Activity tasks = NewJourney.newCart(AppStart.newJourney(), "\u20b9 499", 1, "Asha Verma", "9876501234");
        assertTrue(NewJourney.await(tasks, () -> NewJourney.find(NewJourney.layOut(tasks), "Add More Services") != null));
        NewJourney.click(NewJourney.find(NewJourney.layOut(tasks), "Add More Services"));

        Activity catalog = NewJourney.next(tasks);
        NewJourney.pickPlan(catalog, "\u20b9 999", 1);
        NewJourney.click(NewJourney.find(NewJourney.layOut(catalog), "ADD TO CART"));
        assertTrue(NewJourney.await(catalog, catalog::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(catalog).getResultCode());
        JsonObject added = CartCatalogRoutes.saves().get(1);
        assertEquals(tasks.getIntent().getBundleExtra("bundleExtra").getString("cartId"), added.get("cartId").getAsString());
        assertEquals("PP999", added.getAsJsonArray("newPlans").get(0).getAsJsonObject().get("uniquePlanId").getAsString());
    }

    /** The cart service's sub-item of the first item on the task list. */
    private static JsonObject item(Activity tasks) {
        String cartId = tasks.getIntent().getBundleExtra("bundleExtra").getString("cartId");
        return CartServiceRoutes.subItem(CartTaskRoutes.tasks(cartId).getAsJsonArray("productItems")
                .get(0).getAsJsonObject().get("cartSubItemId").getAsString());
    }
}
