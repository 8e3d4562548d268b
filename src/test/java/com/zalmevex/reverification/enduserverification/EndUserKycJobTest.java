package com.zalmevex.reverification.enduserverification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.reverification.enduserverification.inbox.ui.InboxMainFragment;
import com.zalmevex.reverification.enduserverification.kycverification.view.fragment.ChoseKycModeFragment;
import com.zalmevex.reverification.enduserverification.kycverification.view.fragment.EndUserDKYCCafFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.time.Duration;

import standin.ReverificationRoutes;
import unnamed.R;
import unnamed.ResourceIds3;
import unnamed.ReverificationCommunicator;
import unnamed.ReverificationSession;

/**
 * Job 23 (KYC of a corporate order's end users): the cart's home (CartMainActivity, drawer item
 * "8") sets up the re-verification session for the signed-in agent (startEcafFlow) and opens the
 * end-user KYC inbox with ReverificationSession.launchEndKycInbox. CocpControllerActivity waits
 * 10 s for a location fix (Robolectric has no Play services), takes the session's last location
 * and shows InboxMainFragment, which lists the end users that the agent still has to verify.
 */
@RunWith(RobolectricTestRunner.class)
public class EndUserKycJobTest {

    private static final String AGENT = "9876543210";

    @Test
    public void theInboxListsTheAgentsPendingEndUsers() throws Exception {
        ReverificationRoutes.endUserPending(AGENT, "COCP00012345", "Asha Verma", "9123456780", "Corporate 499",
                "dkyc", "2026-12-14");
        ReverificationRoutes.endUserPending("9000000001", "COCP00099999", "Other Agent's User", "9111111111",
                "Corporate 299", "ekyc", "2026-12-13");
        Application app = RuntimeEnvironment.getApplication();
        // CartMainActivity.startEcafFlow: the agent's session, then the POS details it holds.
        ReverificationSession.companion.initSession("interaction-1", "DL", "agent-session-token", "cocp",
                communicator(), "store-7", "1.0", app.getPackageName(), AGENT, "Main Street Store", "POS-7");
        ReverificationSession.agentLapuNumber = AGENT;
        ReverificationSession.posName = "Main Street Store";
        ReverificationSession.posAgentName = "Ravi Kumar";
        ReverificationSession.posCircle = "DL";
        ReverificationSession.posCircleId = "DL";
        Location last = new Location("network");
        last.setLatitude(28.61391);
        last.setLongitude(77.20902);
        ReverificationSession.lastLocation = last;
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);

        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ReverificationSession.companion.launchEndKycInbox(home);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertNotNull(started);
        CocpControllerActivity activity = Robolectric.buildActivity(CocpControllerActivity.class, started).setup().get();

        RecyclerView list = null;
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(ResourceIds3.home_container_cocp);
            if (shown instanceof InboxMainFragment && shown.getView() != null) {
                list = shown.requireView().findViewById(R.id.recyclerView);
                if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                    break;
                }
            }
        }
        assertFalse(activity.isFinishing());
        assertNotNull("the inbox is not shown", list);
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("COCP00012345", text(row, ResourceIds3.cafNumber));
        assertEquals("Asha Verma", text(row, ResourceIds3.tvCustomerName));
        assertEquals("9123456780", text(row, ResourceIds3.tvAllocationNumberNumber));
        assertEquals("DKYC", text(row, ResourceIds3.tvKycMode));
        assertEquals("POSTPAID Corporate 499", text(row, ResourceIds3.tvPlanDetails));
        // The fallback location is kept in the session cut (not rounded) to three decimals.
        assertEquals(28.613, ReverificationSession.lastLocation.getLatitude(), 1e-9);
    }

    /**
     * Proceeding on a pending end user: the inbox fetches what is saved of its CAF and opens a new
     * CocpControllerActivity on the dKYC route, which loads the dKYC lists and shows the end user's
     * form with its MNP details view.
     */
    @Test
    public void proceedingOnAnEndUserOpensItsDkycForm() throws Exception {
        // Another agent than the first test's: the stand-in keeps its end users for the whole run.
        String agent = "9876500002";
        ReverificationRoutes.endUserPending(agent, "COCP00054321", "Kiran Das", "9123456781", "Corporate 599",
                "DKYC", "2026-12-15");
        Application app = RuntimeEnvironment.getApplication();
        ReverificationSession.companion.initSession("interaction-2", "DL", "agent-session-token", "cocp",
                communicator(), "store-7", "1.0", app.getPackageName(), agent, "Main Street Store", "POS-7");
        ReverificationSession.agentLapuNumber = agent;
        ReverificationSession.posCircle = "DL";
        ReverificationSession.posCircleId = "DL";
        ReverificationSession.dkycPosDeclaration = null;
        Location last = new Location("network");
        last.setLatitude(28.61391);
        last.setLongitude(77.20902);
        ReverificationSession.lastLocation = last;
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ReverificationSession.companion.launchEndKycInbox(home);
        CocpControllerActivity inbox = Robolectric.buildActivity(CocpControllerActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = null;
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end && (list == null || list.getAdapter().getItemCount() == 0)) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Fragment shown = inbox.getSupportFragmentManager().findFragmentById(ResourceIds3.home_container_cocp);
            if (shown instanceof InboxMainFragment && shown.getView() != null) {
                list = shown.requireView().findViewById(R.id.recyclerView);
            }
        }
        assertNotNull("the inbox is not shown", list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(ResourceIds3.btnProceed).performClick();

        Intent started = null;
        end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end && started == null) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            started = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(started);
        CocpControllerActivity kyc = Robolectric.buildActivity(CocpControllerActivity.class, started).setup().get();
        Fragment form = null;
        end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end && (form == null || form.getView() == null)) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            form = kyc.getSupportFragmentManager().findFragmentById(ResourceIds3.home_container_cocp);
        }
        assertTrue("shown: " + form, form instanceof EndUserDKYCCafFragment);
        assertNotNull(form.getView());
        assertFalse(kyc.isFinishing());
        assertEquals("I have verified the customer's documents.", ReverificationSession.dkycPosDeclaration);
    }

    /**
     * The catalogue's end-user KYC (CatalogFragment.launchCocpKyc: launchCocp with no repush data)
     * opens the KYC mode choice, which loads the dKYC lists.
     */
    @Test
    public void theCataloguesEndUserKycOpensTheKycModeChoice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ReverificationSession.companion.initSession("interaction-3", "DL", "agent-session-token", "cocp",
                communicator(), "store-7", "1.0", app.getPackageName(), AGENT, "Main Street Store", "POS-7");
        ReverificationSession.posCircle = "DL";
        ReverificationSession.posCircleId = "DL";
        ReverificationSession.dkycPosDeclaration = null;
        Location last = new Location("network");
        last.setLatitude(28.61391);
        last.setLongitude(77.20902);
        ReverificationSession.lastLocation = last;
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        FragmentActivity catalogue = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ReverificationSession.companion.launchCocp(catalogue, null, null);
        CocpControllerActivity activity = Robolectric.buildActivity(CocpControllerActivity.class,
                shadowOf(catalogue).getNextStartedActivity()).setup().get();
        Fragment shown = null;
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end && ReverificationSession.dkycPosDeclaration == null) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            shown = activity.getSupportFragmentManager().findFragmentById(ResourceIds3.home_container_cocp);
        }
        assertTrue("shown: " + shown, shown instanceof ChoseKycModeFragment);
        assertNotNull(shown.getView());
        assertFalse(activity.isFinishing());
        assertEquals("I have verified the customer's documents.", ReverificationSession.dkycPosDeclaration);
    }

    private static String text(RecyclerView.ViewHolder row, int id) {
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    /** The host's side of the session (CartMainActivity's communicator); nothing of it is asked here. */
    private static ReverificationCommunicator communicator() {
        return (ReverificationCommunicator) Proxy.newProxyInstance(ReverificationCommunicator.class.getClassLoader(),
                new Class<?>[] {ReverificationCommunicator.class}, (proxy, method, args) -> {
                    throw new AssertionError("the inbox asked the host for " + method.getName());
                });
    }
}
