package com.cyvobex.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart.view.CartActivity;
import com.cyvobex.cart.view.booster.BoosterActivity;
import com.cyvobex.ecaf_cart.view.NewJourney;
import com.google.gson.JsonObject;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.CartCatalogRoutes;
import standin.CartServiceRoutes;
import standin.CartTaskRoutes;

/**
 * Job 25 (the connections of a cart item): on the task list of a new cart, the item's CONNECTION
 * DETAILS task opens the add-connection screen (CartActivity), which lists the item's connection
 * with its cost; an existing connection's number is checked as it is typed (not a mobile number:
 * its message); Proceed checks the item out with the cart service, which closes the task, and the
 * task list shows one task left.
 */
@RunWith(RobolectricTestRunner.class)
public class CartActivityJobTest {

    @After
    public void signOut() {
        CartCatalogRoutes.clear();
    }

    @Test
    public void proceedChecksTheItemsConnectionsOut() {
        Activity tasks = NewJourney.newCart(AppStart.newJourney(), "\u20b9 499", 1, "Asha Verma", "9876501234");
        assertTrue(NewJourney.await(tasks, () -> NewJourney.find(NewJourney.layOut(tasks), "CONNECTION DETAILS") != null));
        NewJourney.click(NewJourney.find(NewJourney.layOut(tasks), "CONNECTION DETAILS"));

        Activity cart = NewJourney.next(tasks);
        assertTrue(cart instanceof CartActivity);
        assertTrue(NewJourney.await(cart, () -> NewJourney.find(NewJourney.layOut(cart), "Add Postpaid") != null));
        // The placeholder strings of the item's labels read as what they name.
        List<String> shown = NewJourney.texts(NewJourney.layOut(cart));
        assertTrue(shown.toString(), shown.contains("Postpaid (1)") && shown.contains("\u20b9 499.0"));

        // An existing connection to add is checked for a mobile number as it is typed.
        NewJourney.click(NewJourney.find(NewJourney.layOut(cart), "Add Postpaid"));
        Dialog sheet = ShadowDialog.getLatestDialog();
        NewJourney.type(NewJourney.layOut(sheet).findViewById(NewJourney.id(cart, "ed_primary_conn")), "1234567890");
        assertTrue(NewJourney.texts(NewJourney.layOut(sheet)).contains("Mobile number invalid"));
        sheet.dismiss();

        View proceed = cart.findViewById(NewJourney.id(cart, "btn_proceed"));
        NewJourney.click(proceed);
        assertTrue(NewJourney.await(cart, cart::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(cart).getResultCode());

        shadowOf(tasks).receiveResult(cart.getIntent(), Activity.RESULT_OK, null);
        assertTrue(NewJourney.texts(NewJourney.layOut(tasks)).toString(),
                NewJourney.await(tasks, () -> NewJourney.find(NewJourney.layOut(tasks), "1 task remaining.") != null));
    }

    /**
     * Add Postpaid as a new connection (job 26's boosters): the sheet's Done sets the item's
     * connection new and opens the boosters of its plan (BoosterActivity, from the booster
     * service); the ticked booster adds to the rental and Proceed checks the item out with it.
     */
    @Test
    public void aNewConnectionIsOfferedTheBoostersOfItsPlan() {
        Activity tasks = NewJourney.newCart(AppStart.newJourney(), "\u20b9 499", 1, "Asha Verma", "9876501234");
        assertTrue(NewJourney.await(tasks, () -> NewJourney.find(NewJourney.layOut(tasks), "CONNECTION DETAILS") != null));
        NewJourney.click(NewJourney.find(NewJourney.layOut(tasks), "CONNECTION DETAILS"));
        Activity cart = NewJourney.next(tasks);
        assertTrue(NewJourney.await(cart, () -> NewJourney.find(NewJourney.layOut(cart), "Add Postpaid") != null));

        NewJourney.click(NewJourney.find(NewJourney.layOut(cart), "Add Postpaid"));
        View sheet = NewJourney.layOut(ShadowDialog.getLatestDialog());
        NewJourney.click(sheet.findViewById(NewJourney.id(cart, "rb_secondary_conn")));
        NewJourney.click(sheet.findViewById(NewJourney.id(cart, "btn_done")));
        Intent asked = shadowOf(cart).peekNextStartedActivity();
        Activity boosters = NewJourney.next(cart);
        assertTrue(boosters instanceof BoosterActivity);
        assertTrue(NewJourney.await(boosters, () -> NewJourney.find(NewJourney.layOut(boosters), "Data 10 GB | B-10") != null));
        RecyclerView list = boosters.findViewById(NewJourney.id(boosters, "rvBooster"));
        CheckBox box = list.findViewHolderForAdapterPosition(1).itemView.findViewById(NewJourney.id(boosters, "rbCheckBox"));
        box.setPressed(true);
        NewJourney.click(box);
        NewJourney.click(boosters.findViewById(NewJourney.id(boosters, "btnDone")));
        assertTrue(boosters.isFinishing());
        shadowOf(cart).receiveResult(asked, Activity.RESULT_OK, shadowOf(boosters).getResultIntent());
        NewJourney.idle();
        // the rental of the item with its booster
        List<String> total = NewJourney.texts(NewJourney.layOut(cart));
        assertEquals(total.toString(), "\u20b9 598.0", total.get(total.indexOf("Total rental") + 1));
        NewJourney.click(cart.findViewById(NewJourney.id(cart, "btn_proceed")));
        assertTrue(NewJourney.await(cart, cart::isFinishing));
        String cartId = tasks.getIntent().getBundleExtra("bundleExtra").getString("cartId");
        JsonObject item = CartServiceRoutes.subItem(CartTaskRoutes.tasks(cartId).getAsJsonArray("productItems")
                .get(0).getAsJsonObject().get("cartSubItemId").getAsString());
        assertEquals("NEW", item.get("connectionType").getAsString());
        JsonObject booster = item.getAsJsonObject("plan").getAsJsonArray("boosters").get(0).getAsJsonObject();
        assertEquals("B-10", booster.get("itemId").getAsString());
        assertEquals(1, item.getAsJsonObject("plan").getAsJsonArray("boosters").size());
    }
}
