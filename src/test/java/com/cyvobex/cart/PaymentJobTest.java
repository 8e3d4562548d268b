package com.cyvobex.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart.payment.presentation.view.PaymentActivity;
import com.cyvobex.ecaf_cart.view.NewJourney;
import com.google.gson.JsonObject;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.CarrierCartRoutes;

/**
 * Job 33 (collect a cart's payment): in the new journey's inbox, Proceed on a cart whose payment is
 * pending opens the payment screen, which shows what the cart costs and the ways to pay; the agent
 * sends the payment link to the customer's number, and the cart service sends it.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobTest {

    @After
    public void signOut() {
        CarrierCartRoutes.clear();
    }

    @Test
    public void thePendingCartsPaymentLinkGoesToTheCustomer() {
        Activity inbox = NewJourney.inbox(AppStart.newJourney(), "CART-3301");
        assertTrue(NewJourney.find(NewJourney.layOut(inbox), "Ravi Shah") != null);
        RecyclerView list = inbox.findViewById(NewJourney.id(inbox, "rvPendingList"));
        NewJourney.click(list.getChildAt(0).findViewById(NewJourney.id(inbox, "btnProceed")));

        Activity payment = NewJourney.next(inbox);
        assertTrue(payment instanceof PaymentActivity);
        RecyclerView modes = payment.findViewById(NewJourney.id(payment, "rvOptions"));
        TextView cart = payment.findViewById(NewJourney.id(payment, "tvCardIdValue"));
        assertTrue(NewJourney.await(payment, () -> modes.getAdapter() != null && modes.getAdapter().getItemCount() > 0
                && "CART-3301".contentEquals(cart.getText())));
        NewJourney.layOut(payment);
        String payable = ((TextView) payment.findViewById(NewJourney.id(payment, "tvNetPayable"))).getText().toString();
        assertTrue(payable, payable.contains("349"));

        // Send Link: the number field comes up with the customer's number; Send sends it.
        NewJourney.click(mode(payment, modes, "Send Link"));
        TextView number = payment.findViewById(NewJourney.id(payment, "edNumber"));
        assertEquals("9876543210", number.getText().toString());
        NewJourney.click(payment.findViewById(NewJourney.id(payment, "btnSendUrl")));
        assertTrue(NewJourney.await(payment, () -> CarrierCartRoutes.linksSent().size() == 1
                && "Payment link sent successfully".equals(ShadowToast.getTextOfLatestToast())));
        JsonObject link = CarrierCartRoutes.linksSent().get(0);
        assertEquals("CART-3301", link.get("cartId").getAsString());
        assertEquals("9876543210", link.get("msisdn").getAsString());
    }

    /** The radio button of the payment mode with that name, as the list shows it. */
    private static View mode(Activity payment, RecyclerView modes, String name) {
        NewJourney.layOut(payment);
        for (int i = 0; i < modes.getChildCount(); i++) {
            RadioButton radio = modes.getChildAt(i).findViewById(NewJourney.id(payment, "itemRadio"));
            if (name.contentEquals(radio.getText())) {
                return radio;
            }
        }
        throw new AssertionError("no payment mode " + name);
    }
}
