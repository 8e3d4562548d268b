package com.cyvobex.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart.payment.presentation.view.PaymentActivity;
import com.cyvobex.ecaf_cart.view.NewJourney;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.CarrierCartRoutes;

/**
 * The cart payment's rule for a hand-over without a usable customer number: the payment screen loads nothing
 * (no payment modes, no amount), hides the cart id row and tells the agent that the cart id or the
 * alternate number is missing.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentRulesTest {

    @After
    public void signOut() {
        CarrierCartRoutes.clear();
    }

    @Test
    public void withoutAValidNumberNothingLoadsAndTheAgentIsTold() {
        // The starting records' pending cart CART-3302 carries the alternate number 12345.
        Activity inbox = NewJourney.inbox(AppStart.newJourney(), "CART-3302");
        RecyclerView list = inbox.findViewById(NewJourney.id(inbox, "rvPendingList"));
        NewJourney.click(list.getChildAt(0).findViewById(NewJourney.id(inbox, "btnProceed")));
        Activity activity = NewJourney.next(inbox);
        assertTrue(activity instanceof PaymentActivity);

        assertTrue("the agent was not told", NewJourney.await(activity, () -> ShadowDialog.getLatestDialog() != null
                && NewJourney.texts(NewJourney.layOut(ShadowDialog.getLatestDialog())).toString().contains("Missing CartID or Alternate Number")));
        assertEquals(View.GONE, activity.findViewById(NewJourney.id(activity, "tvCardId")).getVisibility());
        assertEquals(View.GONE, activity.findViewById(NewJourney.id(activity, "tvCardIdValue")).getVisibility());
        assertEquals(View.GONE, activity.findViewById(NewJourney.id(activity, "contentCard")).getVisibility());
        RecyclerView modes = activity.findViewById(NewJourney.id(activity, "rvOptions"));
        assertEquals(0, modes.getAdapter().getItemCount());
        assertTrue(CarrierCartRoutes.linksSent().isEmpty());
    }
}
