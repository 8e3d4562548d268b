package com.cyvobex.numberpicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.ecaf_cart.view.NewJourney;
import com.cyvobex.numberpicker.presentation.view.NumberPickerActivity;
import com.google.gson.JsonObject;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.CartCatalogRoutes;
import standin.CartServiceRoutes;
import standin.CartTaskRoutes;

/**
 * Job 30 (a number for a new connection): on the task list of a new cart, NUMBER SELECTION opens
 * the number picker on the connection's plan; the agent opens the list of the store's numbers,
 * proceeds without picking one (its message), picks one, types the SIM's number and reserves it:
 * the cart service closes the connection's number task with the number and SIM.
 */
@RunWith(RobolectricTestRunner.class)
public class NumberPickerJobTest {

    @After
    public void signOut() {
        CartCatalogRoutes.clear();
    }

    @Test
    public void aNumberOfTheStoreIsReservedForTheConnection() {
        Activity tasks = NewJourney.newCart(AppStart.newJourney(), "\u20b9 499", 1, "Asha Verma", "9876501234");
        assertTrue(NewJourney.await(tasks, () -> NewJourney.find(NewJourney.layOut(tasks), "NUMBER SELECTION") != null));
        NewJourney.click(NewJourney.find(NewJourney.layOut(tasks), "NUMBER SELECTION"));

        Activity picker = NewJourney.next(tasks);
        assertTrue(picker instanceof NumberPickerActivity);
        assertTrue(NewJourney.await(picker, () -> NewJourney.texts(NewJourney.layOut(picker)).contains("NUMBER SELECTION PP499 Unlimited 499")));
        View screen = NewJourney.layOut(picker);
        NewJourney.click(screen.findViewById(NewJourney.id(picker, "rbNew")));
        NewJourney.click(screen.findViewById(NewJourney.id(picker, "text_input_end_icon")));
        assertTrue(NewJourney.await(picker, () -> NewJourney.find(NewJourney.layOut(picker), "9812300022") != null));
        // A search by the sum of the digits needs the sum: without one the sheet says so.
        NewJourney.click(NewJourney.find(NewJourney.layOut(picker), "Sum of All"));
        Dialog sums = ShadowDialog.getLatestDialog();
        NewJourney.click(NewJourney.layOut(sums).findViewById(NewJourney.id(picker, "btnProceed")));
        assertTrue(NewJourney.await(picker, () -> ShadowDialog.getLatestDialog() != sums
                && NewJourney.texts(NewJourney.layOut(ShadowDialog.getLatestDialog())).contains("Please enter a sum value between 0 to 9")));
        ShadowDialog.getLatestDialog().dismiss();
        sums.dismiss();
        NewJourney.idle();

        View proceed = picker.findViewById(NewJourney.id(picker, "btnProceed"));
        NewJourney.click(NewJourney.find(NewJourney.layOut(picker), "9812300022"));
        NewJourney.click(proceed);
        NewJourney.type(picker.findViewById(NewJourney.id(picker, "edSimNumber")), "8991000000000000012");
        NewJourney.click(picker.findViewById(NewJourney.id(picker, "btnReserve")));
        assertTrue(NewJourney.await(picker, picker::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        String cartId = tasks.getIntent().getBundleExtra("bundleExtra").getString("cartId");
        JsonObject item = CartServiceRoutes.subItem(CartTaskRoutes.tasks(cartId).getAsJsonArray("productItems")
                .get(0).getAsJsonObject().get("cartSubItemId").getAsString());
        JsonObject task = item.getAsJsonArray("tasks").get(1).getAsJsonObject();
        assertEquals("Closed", task.get("status").getAsString());
        assertEquals("9812300022", task.getAsJsonObject("clob").getAsJsonObject("numberInfo").get("number").getAsString());
        assertEquals("8991000000000000012", task.getAsJsonObject("clob").get("simNumber").getAsString());
    }
}
