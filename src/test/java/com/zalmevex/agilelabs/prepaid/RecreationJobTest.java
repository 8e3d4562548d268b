package com.zalmevex.agilelabs.prepaid;

import static com.zalmevex.agilelabs.prepaid.PrepaidForm.later;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;
import com.zalmevex.agilelab.eactivation.other.activities.HomeActivity;
import com.zalmevex.agilelab.eactivation.other.activities.OldJourneyTiles;
import com.zalmevex.agilelab.nonAadhaar.controller.PrepaidModuleContainerFragment;
import com.zalmevex.agilelabs.prepaid.fragment.RecreationCAFFragment;
import com.zalmevex.agilelabs.prepaid.fragment.SimSwapCAFFragment;
import com.zalmevex.agilelabs.prepaid.model.UploadImageWrapper;
import com.zalmevex.agilelabs.prepaid.widgets.ClickToSelectEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.PrepaidCafRoutes;
import unnamed.FinishFragment2;

/**
 * A prepaid CAF that creates a number's connection again: the old journey's SIM SWAP tile
 * (flowId 16) opens the prepaid module's SIM swap form. The number's check gives the swap a CAF;
 * asked to match the customer before a photo is taken, the form asks for it. With photo and
 * passport, the details typed don't match the operator's, which allows this number's recreation:
 * the mismatch alert offers Recreation, which begins it and opens the recreation CAF form on a new
 * CAF number, filled in from the operator's details; completed, declared and submitted, it goes in
 * as the number's recreation.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecreationJobTest {

    @Test
    public void aMismatchedNumberThatMayBeRecreatedGetsItsRecreationCaf() throws Exception {
        HomeActivity home = OldJourneyTiles.signedIn();
        AppStart.tapTile(home, 16);
        AppStart.waitFor(() -> later() && home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PrepaidModuleContainerFragment, "the prepaid module");
        Fragment module = home.getSupportFragmentManager().findFragmentById(R.id.container);
        AppStart.waitFor(() -> later() && PrepaidForm.current(module) instanceof SimSwapCAFFragment, "the SIM swap form");
        SimSwapCAFFragment swap = (SimSwapCAFFragment) PrepaidForm.current(module);
        View v = swap.requireView();

        ((RadioGroup) v.findViewById(R.id.simswap_reason)).check(R.id.lost_sim);
        PrepaidForm.type(v, R.id.simswap_customer_mobile_no, "9812377003");
        View validate = v.findViewById(R.id.validate_details);
        // the number's check gives the CAF number and locks the number
        AppStart.waitFor(() -> later() && !v.findViewById(R.id.simswap_customer_mobile_no).isEnabled(), "the number's check");
        // Matching the customer before the photo: the form asks for it.
        validate.performClick();
        assertEquals("Please take customer image", AppStart.shownMessage());
        ShadowDialog.getLatestDialog().dismiss();

        v.findViewById(R.id.customer_image).performClick();
        PrepaidForm.shot(home);
        View poi = v.findViewById(R.id.identity_proof);
        ((ClickToSelectEditText<?>) poi.findViewById(R.id.proof_image_type)).selectItemAtIndex(0);
        ((EditText) poi.findViewById(R.id.proof_image_number)).setText("P4471209");
        poi.findViewById(R.id.proof_image_front).performClick();
        PrepaidForm.capture(home);
        poi.findViewById(R.id.proof_image_back).performClick();
        PrepaidForm.capture(home);
        PrepaidForm.type(v, R.id.ss_customer_name, "Sunil Kumar");
        PrepaidForm.type(v, R.id.ss_customer_dob, "21/04/1979");
        PrepaidForm.type(v, R.id.ss_father_name, "Prakash Arora");
        // until its photos are queued and uploaded the form answers "Syncing image. Please wait."
        // or "Please wait while image is syncing with server..."
        AppStart.waitFor(() -> later() && swap.camManager.getQueue().size() > 2 && swap.camManager.getQueue().values().stream()
                .noneMatch(photo -> photo.getStatus() == UploadImageWrapper.STATUS.SYNCING), "the photos' upload");
        validate.performClick();

        // The operator's details differ; the alert offers this number's recreation.
        AppStart.waitFor(() -> later() && recreationOffer() != null, "the mismatch alert");
        recreationOffer().getActionButton(DialogAction.NEUTRAL).performClick();
        AppStart.waitFor(() -> later() && PrepaidForm.current(module) instanceof RecreationCAFFragment, "the recreation form");
        RecreationCAFFragment caf = (RecreationCAFFragment) PrepaidForm.current(module);
        View form = caf.requireView();
        assertEquals("Sunil Arora", caf.customerName.getEditText().getText().toString());

        PrepaidForm.pick(form, R.id.recreation_reasons, 0);
        PrepaidForm.type(form, R.id.containerTariffPlan, "199");
        PrepaidForm.customer(home, caf, "Sunil Arora", "9812377451");
        ((EditText) form.findViewById(R.id.tvSimNumber)).setText("8991000900012377004");
        PrepaidForm.declareAndSubmit(home, caf, "9812377451");
        AppStart.waitFor(() -> later() && home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FinishFragment2, "the CAF's submission");
        String shown = ((TextView) home.getSupportFragmentManager().findFragmentById(R.id.container).requireView()
                .findViewById(R.id.cafno)).getText().toString();
        assertEquals("Transaction Number/CAF Number: " + caf.getCafNumber(), shown);
        assertTrue(PrepaidCafRoutes.CAFS.containsKey(caf.getCafNumber()));
        assertEquals("recreation", PrepaidCafRoutes.CAFS.get(caf.getCafNumber()).getAsJsonObject("transactionBean").get("connectionType").getAsString());
    }

    /** The showing alert that offers Recreation (an upload's loader may have shown after it). */
    private static MaterialDialog recreationOffer() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof MaterialDialog && d.isShowing()
                && "Recreation".contentEquals(((MaterialDialog) d).getActionButton(DialogAction.NEUTRAL).getText()))
                .map(d -> (MaterialDialog) d).findFirst().orElse(null);
    }
}
