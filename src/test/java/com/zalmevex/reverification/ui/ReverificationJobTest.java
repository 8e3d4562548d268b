package com.zalmevex.reverification.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.ReverificationRoutes;
import unnamed.EnterMobileFragment;
import unnamed.ResourceIds3;
import unnamed.ReverificationCommunicator;
import unnamed.ReverificationSession;

/**
 * Job 22 (re-verify an existing subscriber's KYC): the cart's catalogue (CatalogFragment,
 * launchCustomerReverification) sets up the session for the signed-in agent and opens
 * ReverificationControllerActivity on the number step (launchEnterMobileNumber). After its 10 s
 * wait for a fix (Robolectric has no Play services) it takes the session's last location and
 * shows EnterMobileFragment. The server says whether a number is due and by which journey; a
 * limited KYC goes back to the host with the subscriber's details and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ReverificationJobTest {

    @Test
    public void aDueNumberIsHandedToTheHostForLimitedKyc() throws Exception {
        ReverificationRoutes.kycDue("9123400001", "Meena Joshi", "CAF7700123", "PREPAID", "DL", "LIMITED_KYC");
        Application app = RuntimeEnvironment.getApplication();
        List<Object[]> handedOver = new ArrayList<>();
        ReverificationSession.companion.initSession("interaction-22", "DL", "agent-session-token",
                "customer_reverification", communicator(handedOver), "store-7", "1.0", app.getPackageName(),
                "9876543210", "Main Street Store", "POS-7");
        // CatalogFragment.pushSessionConfig: the POS details of the signed-in agent.
        ReverificationSession.agentLapuNumber = "9876543210";
        ReverificationSession.posName = "Main Street Store";
        ReverificationSession.posAgentName = "Ravi Kumar";
        ReverificationSession.posStreetAddress = "12 Main Street";
        ReverificationSession.posCircle = "DL";
        ReverificationSession.posCircleId = "DL";
        Location last = new Location("network");
        last.setLatitude(28.6139);
        last.setLongitude(77.2090);
        ReverificationSession.lastLocation = last;
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);

        FragmentActivity catalogue = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ReverificationSession.companion.launchEnterMobileNumber(catalogue);
        Intent started = shadowOf(catalogue).getNextStartedActivity();
        assertNotNull(started);
        ReverificationControllerActivity activity =
                Robolectric.buildActivity(ReverificationControllerActivity.class, started).setup().get();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(ResourceIds3.home_container)
                instanceof EnterMobileFragment);
        Fragment step = activity.getSupportFragmentManager().findFragmentById(ResourceIds3.home_container);
        assertTrue("shown: " + step, step instanceof EnterMobileFragment);
        EditText number = step.requireView().findViewById(ResourceIds3.etMobileNumber);

        // A number that is not due: the server's answer is shown and the screen stays.
        number.setText("9123400999");
        step.requireView().findViewById(ResourceIds3.reverify_sim).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Number 9123400999 is not due for re-verification",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(handedOver.isEmpty());
        assertFalse(activity.isFinishing());

        // A number due for a limited KYC goes back to the host with the subscriber's details.
        number.setText("9123400001");
        step.requireView().findViewById(ResourceIds3.reverify_sim).performClick();
        waitFor(() -> !handedOver.isEmpty());
        assertEquals(1, handedOver.size());
        Object[] details = handedOver.get(0);
        assertEquals("9123400001", details[0]);
        assertEquals("Meena Joshi", details[1]);
        assertEquals("CAF7700123", details[2]);
        assertEquals("interaction-22", details[3]);
        assertEquals(28.613, (Double) details[4], 1e-9);
        assertEquals("9876543210", details[8]);
        assertTrue(activity.isFinishing());
        assertEquals("9123400001", ReverificationSession.msisdn);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    /** The host's side of the session: CatalogFragment starts the limited KYC from onPosDetailsSubmitted. */
    private static ReverificationCommunicator communicator(List<Object[]> handedOver) {
        return (ReverificationCommunicator) Proxy.newProxyInstance(ReverificationCommunicator.class.getClassLoader(),
                new Class<?>[] {ReverificationCommunicator.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onPosDetailsSubmitted")) {
                        handedOver.add(args);
                        return null;
                    }
                    throw new AssertionError("the number step asked the host for " + method.getName());
                });
    }
}
