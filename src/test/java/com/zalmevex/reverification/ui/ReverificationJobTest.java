package com.zalmevex.reverification.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cyvobex.ecaf_cart.view.CartHomeTaps;
import com.cyvobex.ecaf_cart.view.CartMainActivity;
import com.cyvobex.kyc.view.customer_reverification.CustomerReverificationActivity;
import com.google.gson.JsonObject;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.CartCatalogRoutes;
import unnamed.CustomerReverificationFragment;
import unnamed.EnterMobileFragment;
import unnamed.ResourceIds3;
import unnamed.ReverificationSession;

/**
 * Job 22 (re-verify an existing subscriber's KYC): the new journey's catalog item "Reverification"
 * (CatalogFragment.launchCustomerReverification) sets up the session with the signed-in agent's POS
 * details and opens ReverificationControllerActivity on the number step, once it has the phone's
 * location. The server says whether a number is due and by which journey; a limited KYC goes back
 * to the catalog, which opens the customer's re-verification form with the subscriber's details.
 */
@RunWith(RobolectricTestRunner.class)
public class ReverificationJobTest {

    @Test
    public void aDueNumberGoesOnToTheLimitedKycOfItsSubscriber() {
        CartCatalogRoutes.plan("CUSTOMER_SUPPORT", new JsonObject());
        CartMainActivity home = AppStart.newJourney();
        CartHomeTaps.atTheStore();
        CartHomeTaps.catalogItem(home, "Customer Support", "Reverification");
        assertEquals("Delhi", ReverificationSession.posCircle);
        assertEquals("9812204417", ReverificationSession.agentLapuNumber);

        ReverificationControllerActivity check = AppStart.next(home, ReverificationControllerActivity.class);
        AppStart.waitFor(() -> CartHomeTaps.later() && shown(check) instanceof EnterMobileFragment && shown(check).getView() != null, "the number step");
        Fragment step = shown(check);
        EditText number = step.requireView().findViewById(ResourceIds3.etMobileNumber);

        // A number that is not due: the server's answer is shown and the screen stays.
        number.setText("9812377999");
        step.requireView().findViewById(ResourceIds3.reverify_sim).performClick();
        AppStart.waitFor(() -> "Number 9812377999 is not due for re-verification".equals(AppStart.shownMessage()),
                "the server's answer");
        assertFalse(check.isFinishing());

        // A number due for a limited KYC goes back to the catalog with the subscriber's details.
        number.setText("9812377001");
        step.requireView().findViewById(ResourceIds3.reverify_sim).performClick();
        CustomerReverificationActivity form = AppStart.next(home, CustomerReverificationActivity.class);
        assertTrue(check.isFinishing());
try {
        AppStart.waitFor(() -> CartHomeTaps.later() && form.getSupportFragmentManager().getFragments().stream()
                .anyMatch(shown -> shown instanceof CustomerReverificationFragment && shown.getView() != null
                        && ((TextView) shown.requireView().findViewById(com.cyvobex.kyc.R.id.firstNameEt)).length() > 0),
                "the subscriber's re-verification form");
} catch (AssertionError e) { throw new AssertionError(CartHomeTaps.diag(form), e); }
        CustomerReverificationFragment customer = (CustomerReverificationFragment) form.getSupportFragmentManager()
                .getFragments().stream().filter(shown -> shown instanceof CustomerReverificationFragment).findFirst().get();
        assertEquals("Meena Joshi", ((TextView) customer.requireView().findViewById(com.cyvobex.kyc.R.id.firstNameEt)).getText().toString());
        assertEquals("9812377001", form.getIntent().getStringExtra("CUSTOMER_NUMBER"));
        assertEquals("CAF7700123", form.getIntent().getStringExtra("CAF_NUMBER"));
    }

    private static Fragment shown(ReverificationControllerActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(ResourceIds3.home_container);
    }
}
