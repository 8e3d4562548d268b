package com.cyvobex.cart.dth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart.view.dth_plans_new.DTHPlansActivityNew;
import com.cyvobex.ecaf_cart.view.NewJourney;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.CarrierCartRoutes;

/**
 * The new DTH plans screen's replica-plan branch: CART-2704 changes a home bundle whose DTH box
 * (account 3000123456, box SI-77 on the pack TR-OLD) the new bundle drops; its CONNECTION DETAILS
 * list the box with the replica plan that unbundling moves it to, and View replica plan opens
 * DTHPlansActivityNew (journey type 4), which goes straight to the packs, shows that replica plan
 * (no offer is fetched), cannot select it, and tells the agent that the customer moves to it;
 * "Got it" puts the note away.
 */
@RunWith(RobolectricTestRunner.class)
public class DthPlansNewRulesTest {

    @Test
    public void aReplicaPlanIsShownWithTheMigrationNoteAndCannotBeSelected() {
        Activity inbox = NewJourney.inbox(AppStart.newJourney(), "CART-2704");
        NewJourney.click(NewJourney.layOut(inbox).findViewById(NewJourney.id(inbox, "btnProceed")));
        Activity tasks = NewJourney.next(inbox);
        assertTrue(NewJourney.await(tasks, () -> NewJourney.find(NewJourney.layOut(tasks), "CONNECTION DETAILS") != null));
        NewJourney.click(NewJourney.find(NewJourney.layOut(tasks), "CONNECTION DETAILS"));
        Activity cart = NewJourney.next(tasks);
        assertTrue(NewJourney.await(cart, () -> {
            View link = NewJourney.layOut(cart).findViewById(NewJourney.id(cart, "tv_view_replica_plan"));
            return link != null && link.getVisibility() == View.VISIBLE;
        }));
        assertTrue(NewJourney.texts(NewJourney.layOut(cart)).contains("SI-77 DETAILS"));
        int asked = CarrierCartRoutes.dthOfferRequests().size();
        NewJourney.click(cart.findViewById(NewJourney.id(cart, "tv_view_replica_plan")));
        Activity screen = NewJourney.next(cart);
        assertTrue(screen instanceof DTHPlansActivityNew);

        RecyclerView packs = screen.findViewById(NewJourney.id(screen, "rv_packs"));
        assertTrue(NewJourney.await(screen, () -> packs.getAdapter() != null && packs.getAdapter().getItemCount() == 1));
        NewJourney.layOut(screen);
        RecyclerView.ViewHolder row = packs.findViewHolderForAdapterPosition(0);
        assertNotNull(row);
        assertEquals("Replica Plan", ((TextView) row.itemView.findViewById(NewJourney.id(screen, "tv_plan_name"))).getText().toString());
        assertEquals(View.GONE, row.itemView.findViewById(NewJourney.id(screen, "selectPlanBt")).getVisibility());
        assertEquals(asked, CarrierCartRoutes.dthOfferRequests().size());

        TextView note = screen.findViewById(NewJourney.id(screen, "tv_info_msg"));
        assertEquals(View.VISIBLE, note.getVisibility());
        assertEquals("User will be migrated to this plan instead of the previous plan.", note.getText().toString());
        NewJourney.click(screen.findViewById(NewJourney.id(screen, "tv_got_it")));
        assertEquals(View.GONE, note.getVisibility());
    }
}
