package com.cyvobex.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;

import java.util.List;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart.payment.presentation.view.PaymentActivity;
import com.cyvobex.cart.view.CartActivity;
import com.cyvobex.ecaf_cart.view.CartMainActivity;
import com.cyvobex.ecaf_cart.view.NewJourney;
import com.google.gson.JsonObject;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.CarrierCartRoutes;

/**
 * Review the order and check out: a cart whose tasks are all done (a soft bundle's family
 * plan with its add-on), opened from the new journey's inbox; the task list's Proceed opens the
 * order summary, which lists the cart's plan, its rental and the amount payable; Order now, without
 * a slot (nothing in the cart needs a visit), places the order and, as the cart has something to
 * pay, opens the payment screen for the cart, which the inbox's Proceed then opens again.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderSummaryJobTest {

    @After
    public void signOut() {
        CarrierCartRoutes.clear();
    }

    @Test
    public void aCartWithItsTasksDoneIsReviewedAndOrderedToPayment() {
        CartMainActivity home = AppStart.newJourney();
        Activity inbox = NewJourney.inbox(home, "CART-2610");
        assertTrue(NewJourney.find(NewJourney.layOut(inbox), "Sunita Rao") != null);
        RecyclerView list = inbox.findViewById(NewJourney.id(inbox, "rvPendingList"));
        NewJourney.click(list.getChildAt(0).findViewById(NewJourney.id(inbox, "btnProceed")));
        Activity tasks = NewJourney.next(inbox);
        assertTrue(NewJourney.await(tasks, () -> tasks.findViewById(NewJourney.id(tasks, "proceedBt")).isEnabled()));
        NewJourney.click(tasks.findViewById(NewJourney.id(tasks, "proceedBt")));

        // The order summary: the cart's item, its plan and rental, and what is payable (the add-on's advance).
        Activity summary = NewJourney.next(tasks);
        assertTrue(summary instanceof CartActivity);
        assertTrue(NewJourney.await(summary, () -> summary.findViewById(NewJourney.id(summary, "orderSummaryRv")) != null
                && ((RecyclerView) summary.findViewById(NewJourney.id(summary, "orderSummaryRv"))).getAdapter() != null
                && ((RecyclerView) summary.findViewById(NewJourney.id(summary, "orderSummaryRv"))).getAdapter().getItemCount() == 1));
        List<String> shown = NewJourney.texts(NewJourney.layOut(summary));
        assertTrue(shown.toString(), shown.contains("New | Parent | Family 999") && shown.contains("New | Add-On | Family Add-On"));
        String rental = ((TextView) summary.findViewById(NewJourney.id(summary, "tvRentalPerMonth"))).getText().toString();
        assertTrue(rental, rental.contains("999"));
        String payable = ((TextView) summary.findViewById(NewJourney.id(summary, "netRentalTv"))).getText().toString();
        assertTrue(payable, payable.contains("999"));

        // Order now; nothing needs a slot, and the agent is told. Retry asks again and orders
        // nothing; Continue orders the cart without a slot, and the payment opens.
        NewJourney.click(summary.findViewById(NewJourney.id(summary, "orderNowBt")));
        assertTrue(NewJourney.await(summary, () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        AlertDialog noSlot = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(NewJourney.texts(NewJourney.layOut(noSlot)).toString().contains("No product of this cart needs an installation slot"));
        NewJourney.click(noSlot.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(NewJourney.await(summary, () -> ShadowDialog.getLatestDialog() != noSlot && ShadowDialog.getLatestDialog().isShowing()));
        assertNull(CarrierCartRoutes.order("CART-2610"));
        NewJourney.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Activity payment = NewJourney.next(summary);
        assertTrue(payment instanceof PaymentActivity);
        assertEquals("CART-2610", payment.getIntent().getStringExtra("cartId"));
        JsonObject order = CarrierCartRoutes.order("CART-2610");
        assertEquals("CART-2610", order.get("cartId").getAsString());
        assertTrue(order.getAsJsonObject("paymentDetailsDTO").get("paymentApplicable").getAsBoolean());
        RecyclerView modes = payment.findViewById(NewJourney.id(payment, "rvOptions"));
        assertTrue(NewJourney.await(payment, () -> modes.getAdapter() != null && modes.getAdapter().getItemCount() > 0));

        // The inbox lists the cart ordered, its payment pending; Proceed comes back to its payment.
        Activity again = NewJourney.inbox(home, "CART-2610");
        assertTrue(NewJourney.texts(NewJourney.layOut(again)).contains("PaymentPending"));
        NewJourney.click(NewJourney.layOut(again).findViewById(NewJourney.id(again, "btnProceed")));
        assertTrue(NewJourney.next(again) instanceof PaymentActivity);
    }
}
