package com.cyvobex.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart.view.addconnection.softbundle.view.SBOffersActivity;
import com.cyvobex.ecaf_cart.view.NewJourney;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A soft bundle's offers: from the cart home's Inbox, the agent's soft-bundle cart; its
 * task list's SOFT BUNDLE OFFERS group goes through AppRouterImpl, which starts SBOffersActivity
 * with the group's bundle; the screen fetches the cart's sub-item from the cart service and lists
 * the offers that the item has availed.
 */
@RunWith(RobolectricTestRunner.class)
public class SBOffersActivityTest {

    @Test
    public void theSoftBundleOffersListTheItemsAvailedOffers() {
        Activity inbox = NewJourney.inbox(AppStart.newJourney(), "CART-2610");
        NewJourney.click(NewJourney.layOut(inbox).findViewById(NewJourney.id(inbox, "btnProceed")));
        Activity tasks = NewJourney.next(inbox);
        assertTrue(NewJourney.await(tasks, () -> NewJourney.find(NewJourney.layOut(tasks), "SOFT BUNDLE OFFERS") != null));
        NewJourney.click(NewJourney.find(NewJourney.layOut(tasks), "SOFT BUNDLE OFFERS"));
        Activity offers = NewJourney.next(tasks);
        assertTrue(offers instanceof SBOffersActivity);

        RecyclerView list = offers.findViewById(NewJourney.id(offers, "rvOffers"));
        assertTrue(NewJourney.await(offers, () -> list.getAdapter() != null));
        NewJourney.layOut(offers);
        assertEquals("POSTPAID Offers", ((TextView) offers.findViewById(NewJourney.id(offers, "tvLobOffer"))).getText().toString());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Free OTT pack for 3 months", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(android.R.id.text1)).getText().toString());
    }
}
