package com.zalmevex.agilelabs.prepaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.android.postpaid_jk.homes.HomesWebActivity;
import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.other.activities.HomeActivity;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;
import com.zalmevex.agilelab.eactivation.other.activities.OldJourneyTiles;
import com.zalmevex.agilelab.nonAadhaar.controller.PrepaidModuleContainerFragment;
import com.zalmevex.agilelabs.prepaid.fragment.KonnectCAFFragment;
import com.zalmevex.agilelabs.prepaid.fragment.PrepaidContainerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import standin.PrepaidCafRoutes;
import standin.PrepaidRoutes;
import unnamed.FinishFragment2;

/**
 * A prepaid CAF for a Konnect doorstep order: the Homes web app (opened from the old-journey
 * Homes tile) reports the order placed; HomesWebActivity fetches the order (lead/fetch) and hands
 * its prepaid sub-order back to HomeActivity (result 234 with the order as KONNECT_DATA);
 * HomeActivity starts the prepaid module on it, which fetches its lists, takes the
 * agent's last known location, gets a CAF number and opens the Konnect CAF form filled in from the
 * order; completed and declared, it is submitted for the order's sub-order.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KonnectCafJobTest {

    @Test
    public void aKonnectOrderOpensItsCafFormFilledFromTheOrder() throws Exception {
        HomeActivity home = OldJourneyTiles.signedIn();
        // The Homes tile (flowId 21) opens the Homes web app for a result.
        AppStart.tapTile(home, 21);
        AppStart.waitFor(() -> shadowOf(home).peekNextStartedActivityForResult() != null, "the Homes web app");
        ShadowActivity.IntentForResult homes = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(HomesWebActivity.class.getName(), homes.intent.getComponent().getClassName());
        assertEquals(3121, homes.requestCode);

        // The web app reports the order placed (its page calls the "Android" bridge); the activity
        // fetches the order and hands its prepaid sub-order back.
        HomesWebActivity web = Robolectric.buildActivity(HomesWebActivity.class, homes.intent).setup().get();
        WebView page = web.findViewById(R.id.webView);
        HomesWebActivity.JsBridge bridge = (HomesWebActivity.JsBridge) shadowOf(page).getJavascriptInterface("Android");
        bridge.setResult(200, "Order placed", "HOM-30091");
        long wait = System.currentTimeMillis() + 15000;
        while (!web.isFinishing() && System.currentTimeMillis() < wait) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertEquals(234, shadowOf(web).getResultCode());
        shadowOf(home).receiveResult(homes.intent, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        Fragment module = home.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue("shown: " + module, module instanceof PrepaidModuleContainerFragment);
        PrepaidContainerFragment container = null;
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            for (Fragment child : module.getChildFragmentManager().getFragments()) {
                if (child instanceof PrepaidContainerFragment) container = (PrepaidContainerFragment) child;
            }
            if (container != null && container.getCurrentFragment() instanceof KonnectCAFFragment) break;
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertNotNull(container);
        Fragment form = container.getCurrentFragment();
        assertTrue("shown: " + form, form instanceof KonnectCAFFragment);
        KonnectCAFFragment caf = (KonnectCAFFragment) form;
        assertNotNull(PrepaidRoutes.lastCafNumber);
        assertEquals(PrepaidRoutes.lastCafNumber, caf.getCafNumber());
        assertEquals("Meera Nair", caf.customerName.getEditText().getText().toString());
        assertEquals("9812345670", caf.alternateMobileNumber.getEditText().getText().toString());
        assertEquals("konnect", caf.getTransactionBean().getFlowType());

        // Completed (PrepaidForm: photos, passport, address at the order's pincode), a new number on a blank
        // SIM, declared with both OTPs and submitted: the CAF goes in for the order, whose
        // finish screen says the request is processed.
        caf.requireView().findViewById(R.id.radioButtonNormal).performClick();
        ((EditText) caf.requireView().findViewById(R.id.tvMobileNumber)).setText("9812377002");
        ((EditText) caf.requireView().findViewById(R.id.tvSimNumber)).setText("8991000900012377002");
        PrepaidForm.type(caf.requireView(), R.id.containerTariffPlan, "199");
        PrepaidForm.customer(home, caf, "Meera Nair", "9812345670");
        PrepaidForm.declareAndSubmit(home, caf, "9812345670");
        AppStart.waitFor(() -> PrepaidForm.later() && home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FinishFragment2, "the CAF's submission");
        assertEquals("HOM-30091-2", PrepaidCafRoutes.CAFS.get(caf.getCafNumber()).getAsJsonObject("transactionMasterRef").get("subOrderId").getAsString());
        assertEquals(home.getString(R.string.request_processed_msg), AppStart.shownMessage());
    }
}
