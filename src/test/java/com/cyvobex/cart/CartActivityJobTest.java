package com.cyvobex.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.cyvobex.cart.view.CartActivity;
import com.cyvobex.ecaf_cart.view.NewJourney;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.CartCatalogRoutes;
import unnamed.AppPreferences;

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
        AppPreferences.getInstance().edit().clear().commit();
        CartCatalogRoutes.clear();
    }

    @Test
    public void proceedChecksTheItemsConnectionsOut() {
        Activity tasks = NewJourney.newCart(NewJourney.open(), "\u20b9 499", 1, "Asha Verma", "9876501234");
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
}
