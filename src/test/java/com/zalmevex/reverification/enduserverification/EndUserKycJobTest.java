package com.zalmevex.reverification.enduserverification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.ecaf_cart.view.CartHomeTaps;
import com.cyvobex.ecaf_cart.view.CartMainActivity;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;
import com.zalmevex.reverification.enduserverification.inbox.ui.InboxMainFragment;
import com.zalmevex.reverification.enduserverification.kycverification.view.fragment.ChoseKycModeFragment;
import com.zalmevex.reverification.enduserverification.kycverification.view.fragment.EndUserDKYCCafFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.R;
import unnamed.ResourceIds3;
import unnamed.ReverificationSession;

/**
 * Job 23 (KYC of a corporate order's end users): the cart home's drawer item "End User Inbox"
 * (feature "8") sets up the re-verification session for the signed-in agent (startEcafFlow, with the
 * agent's POS details) and opens the end-user KYC inbox; once it has the phone's location,
 * CocpControllerActivity lists the end users that the agent (by POS number) still has to verify.
 * Proceeding on one fetches what is saved of its CAF and opens its dKYC form.
 */
@RunWith(RobolectricTestRunner.class)
public class EndUserKycJobTest {

    @Test
    public void theInboxListsTheAgentsEndUsersAndOpensTheDkycOfOne() {
        CartMainActivity home = AppStart.newJourney();
        CartHomeTaps.atTheStore();
        CartHomeTaps.feature(home, "End User Inbox");
        assertEquals("9812204417", ReverificationSession.agentLapuNumber);
        CocpControllerActivity inbox = AppStart.next(home, CocpControllerActivity.class);
        RecyclerView[] list = new RecyclerView[1];
        AppStart.waitFor(() -> {
            CartHomeTaps.later();
            Fragment shown = shown(inbox);
            list[0] = shown instanceof InboxMainFragment && shown.getView() != null
                    ? shown.requireView().findViewById(R.id.recyclerView) : null;
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() > 0;
        }, "the agent's end users");
        assertFalse(inbox.isFinishing());
        assertEquals(2, list[0].getAdapter().getItemCount());
        list[0].measure(0, 0);
        list[0].layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list[0].findViewHolderForAdapterPosition(0);
        assertEquals("COCP00012345", text(row, ResourceIds3.cafNumber));
        assertEquals("Asha Verma", text(row, ResourceIds3.tvCustomerName));
        assertEquals("9812377101", text(row, ResourceIds3.tvAllocationNumberNumber));
        assertEquals("DKYC", text(row, ResourceIds3.tvKycMode));
        assertEquals("POSTPAID Corporate 499", text(row, ResourceIds3.tvPlanDetails));

        row.itemView.findViewById(ResourceIds3.btnProceed).performClick();
        Application app = RuntimeEnvironment.getApplication();
        AppStart.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null, "the end user's KYC");
        Intent started = shadowOf(app).getNextStartedActivity();
        CocpControllerActivity kyc = Robolectric.buildActivity(CocpControllerActivity.class, started).setup().get();
        AppStart.waitFor(() -> CartHomeTaps.later() && shown(kyc) instanceof EndUserDKYCCafFragment && shown(kyc).getView() != null, "the dKYC form");
        assertFalse(kyc.isFinishing());
        assertEquals("I have verified the customer's documents.", ReverificationSession.dkycPosDeclaration);
    }

    /**
     * The catalog's end-user KYC item (CatalogFragment.launchCocpKyc: launchCocp with no repush
     * data) opens the KYC mode choice, which loads the dKYC lists.
     */
    @Test
    public void theCatalogsEndUserKycOpensTheKycModeChoice() {
        CartMainActivity home = AppStart.newJourney();
        CartHomeTaps.atTheStore();
        ReverificationSession.dkycPosDeclaration = null;
        CartHomeTaps.catalogItem(home, "COCP Lite", "END USER KYC");
        CocpControllerActivity activity = AppStart.next(home, CocpControllerActivity.class);
        AppStart.waitFor(() -> CartHomeTaps.later() && ReverificationSession.dkycPosDeclaration != null, "the dKYC lists");
        assertNotNull(shown(activity));
        assertEquals(ChoseKycModeFragment.class, shown(activity).getClass());
        assertFalse(activity.isFinishing());
    }

    private static Fragment shown(CocpControllerActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(ResourceIds3.home_container_cocp);
    }

    private static String text(RecyclerView.ViewHolder row, int id) {
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }
}
