package com.zalmevex.agilelabs.prepaid;

import static com.zalmevex.agilelabs.prepaid.PrepaidForm.later;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.other.activities.HomeActivity;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;
import com.zalmevex.agilelab.eactivation.other.activities.OldJourneyTiles;
import com.zalmevex.agilelab.nonAadhaar.controller.PrepaidModuleContainerFragment;
import com.zalmevex.agilelabs.prepaid.fragment.CreateCAFFragment;
import com.zalmevex.agilelabs.prepaid.widgets.DeclarationOtpView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.PrepaidCafRoutes;
import standin.PrepaidRoutes;
import unnamed.FinishFragment2;

/**
 * Job 16 (sell a new prepaid SIM): the Prepaid tile (flowId 12) makes HomeActivity start the prepaid
 * module (PrepaidModuleContainerFragment, new connection), which fetches its static lists, takes the
 * agent's last known location, asks the server for a CAF number and opens the new-connection form
 * on it. Its Submit stays disabled until both declarations are done; the customer's declaration on
 * an empty form is refused with the form's first check. Filled in (PrepaidForm: photos, passport,
 * a local Delhi address) with a new number on a blank SIM and its first recharge, declared with
 * both OTPs and submitted, the CAF ends on the finish screen with its CAF number.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrepaidNewConnectionJobTest {

    @Test
    public void aNewPrepaidConnectionIsSubmittedOnTheServersCafNumber() throws Exception {
        HomeActivity home = OldJourneyTiles.signedIn();
        AppStart.tapTile(home, 12);
        AppStart.waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PrepaidModuleContainerFragment, "the prepaid module");

        Fragment module = home.getSupportFragmentManager().findFragmentById(R.id.container);
        // Static data after 500 ms; with no live fix the module waits 10 s, then takes the last known location.
        long end = System.currentTimeMillis() + 30000;
        while (!(PrepaidForm.current(module) instanceof CreateCAFFragment) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        Fragment form = PrepaidForm.current(module);
        assertTrue("shown: " + form, form instanceof CreateCAFFragment);
        CreateCAFFragment caf = (CreateCAFFragment) form;
        assertNotNull(PrepaidRoutes.lastCafNumber);
        assertEquals(PrepaidRoutes.lastCafNumber, caf.getCafNumber());
        View v = form.requireView();
        assertFalse(v.findViewById(R.id.submit_form).isEnabled());

        // The customer's declaration on an empty form: refused.
        DeclarationOtpView customer = v.findViewById(R.id.declaration_customer);
        customer.getCheckBox().setChecked(true);
        assertEquals("Please take Customer Image", AppStart.shownMessage());
        ShadowDialog.getLatestDialog().dismiss();
        assertFalse(customer.getCheckBox().isChecked());

        v.findViewById(R.id.radioButtonNormal).performClick();
        ((EditText) v.findViewById(R.id.tvMobileNumber)).setText("9812377001");
        ((EditText) v.findViewById(R.id.tvSimNumber)).setText("8991000900012377001");
        PrepaidForm.type(v, R.id.containerTariffPlan, "199");
        PrepaidForm.customer(home, caf, "Ravi Kumar Verma", "9812377450");
        PrepaidForm.declareAndSubmit(home, caf, "9812377450");

        AppStart.waitFor(() -> later() && home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FinishFragment2, "the CAF's submission");
        String shown = ((TextView) home.getSupportFragmentManager().findFragmentById(R.id.container).requireView()
                .findViewById(R.id.cafno)).getText().toString();
        assertEquals("Transaction Number/CAF Number: " + caf.getCafNumber(), shown);
        assertEquals("9812377001", PrepaidCafRoutes.CAFS.get(caf.getCafNumber()).getAsJsonObject("transactionBean").get("selectedMSISDN").getAsString());
    }
}
