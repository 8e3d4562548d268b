package com.zalmevex.agilelabs.prepaid;

import static com.zalmevex.agilelabs.prepaid.PrepaidForm.later;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.ecaf_cart.view.NewJourney;
import com.google.android.material.textfield.TextInputLayout;

import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.other.activities.HomeActivity;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;
import com.zalmevex.agilelab.eactivation.other.activities.OldJourneyTiles;
import com.zalmevex.agilelab.nonAadhaar.controller.PrepaidModuleContainerFragment;
import com.zalmevex.agilelabs.prepaid.fragment.CreateCAFFragment;
import com.zalmevex.agilelabs.prepaid.fragment.PrepaidCYNFragment;
import com.zalmevex.agilelabs.prepaid.widgets.DeclarationOtpView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.PrepaidCafRoutes;
import standin.PrepaidRoutes;
import unnamed.FinishFragment2;

/**
 * Sell a new prepaid SIM: the Prepaid tile (flowId 12) makes HomeActivity start the prepaid
 * module (PrepaidModuleContainerFragment, new connection), which fetches its static lists, takes the
 * agent's last known location, asks the server for a CAF number and opens the new-connection form
 * on it. Its Submit stays disabled until both declarations are done; the customer's declaration on
 * an empty form is refused with the form's first check. Its new number is chosen (Choose Your
 * Number) from the store's numbers found in an HLR; filled in (PrepaidForm: photos, passport,
 * a local Delhi address) with a blank SIM and its first recharge, declared with both OTPs and
 * submitted, the CAF of that number ends on the finish screen with its CAF number.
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

        // Choose Your Number lists the store's pre-booked numbers; a search without the HLR is
        // refused, with it the store's free numbers there that hold the pattern are found.
        v.findViewById(R.id.radioButtonCYN).performClick();
        v.findViewById(R.id.imgBarcodeMobile).performClick();
        AppStart.waitFor(() -> later() && PrepaidForm.current(module) instanceof PrepaidCYNFragment && ((RecyclerView) PrepaidForm
                .current(module).requireView().findViewById(R.id.rv_preBooked_numbers)).getAdapter() != null, "the store's pre-booked numbers");
        View cyn = PrepaidForm.current(module).requireView();
        assertEquals(1, ((RecyclerView) cyn.findViewById(R.id.rv_preBooked_numbers)).getAdapter().getItemCount());
        cyn.findViewById(R.id.btn_search).performClick();
        assertEquals("Please enter hlr", String.valueOf(((TextInputLayout) cyn.findViewById(R.id.til_hlr_data)).getError()));
        ((EditText) cyn.findViewById(R.id.et_hlr_data)).setText("DL02");
        ((EditText) cyn.findViewById(R.id.et_search_data)).setText("88123");
        cyn.findViewById(R.id.btn_search).performClick();
        RecyclerView found = cyn.findViewById(R.id.rv_available_numbers);
        AppStart.waitFor(() -> later() && found.getAdapter() != null, "the numbers found");
        assertEquals(1, found.getAdapter().getItemCount());
        NewJourney.layOut(home);
        found.getChildAt(0).performClick();
        cyn.findViewById(R.id.btn_reserve_number).performClick();
        assertEquals("Are you sure you want to reserve 9812388123", AppStart.shownMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.waitFor(() -> later() && PrepaidForm.current(module) == caf, "the form");
        v = caf.requireView();
        assertEquals("9812388123 - DL02", ((EditText) v.findViewById(R.id.tvMobileNumber)).getText().toString());
        ((EditText) v.findViewById(R.id.tvSimNumber)).setText("8991000900012377001");
        PrepaidForm.type(v, R.id.containerTariffPlan, "199");
        PrepaidForm.customer(home, caf, "Ravi Kumar Verma", "9812377450");
        PrepaidForm.declareAndSubmit(home, caf, "9812377450");

        AppStart.waitFor(() -> later() && home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FinishFragment2, "the CAF's submission");
        String shown = ((TextView) home.getSupportFragmentManager().findFragmentById(R.id.container).requireView()
                .findViewById(R.id.cafno)).getText().toString();
        assertEquals("Transaction Number/CAF Number: " + caf.getCafNumber(), shown);
        assertEquals("9812388123", PrepaidCafRoutes.CAFS.get(caf.getCafNumber()).getAsJsonObject("transactionBean").get("selectedMSISDN").getAsString());
    }

    @Test
    public void aNumberPickedBeforeANewSearchIsNotReserved() throws Exception {
        HomeActivity home = OldJourneyTiles.signedIn();
        AppStart.tapTile(home, 12);
        AppStart.waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PrepaidModuleContainerFragment, "the prepaid module");
        Fragment module = home.getSupportFragmentManager().findFragmentById(R.id.container);
        AppStart.waitFor(() -> later() && PrepaidForm.current(module) instanceof CreateCAFFragment, "the form", 30);
        View v = PrepaidForm.current(module).requireView();

        // A number picked from one search is gone from the screen after a search for another
        // pattern, which finds the HLR's other free number; Reserve asks for a pick again.
        v.findViewById(R.id.radioButtonCYN).performClick();
        v.findViewById(R.id.imgBarcodeMobile).performClick();
        AppStart.waitFor(() -> later() && PrepaidForm.current(module) instanceof PrepaidCYNFragment, "Choose Your Number");
        View cyn = PrepaidForm.current(module).requireView();
        ((EditText) cyn.findViewById(R.id.et_hlr_data)).setText("DL02");
        ((EditText) cyn.findViewById(R.id.et_search_data)).setText("88123");
        cyn.findViewById(R.id.btn_search).performClick();
        RecyclerView found = cyn.findViewById(R.id.rv_available_numbers);
        AppStart.waitFor(() -> later() && found.getAdapter() != null, "the numbers found");
        NewJourney.layOut(home);
        found.getChildAt(0).performClick();
        ((EditText) cyn.findViewById(R.id.et_search_data)).setText("88456");
        cyn.findViewById(R.id.btn_search).performClick();
        AppStart.waitFor(() -> later() && NewJourney.layOut(home) != null && found.getChildCount() == 1
                && "9812388456".contentEquals(((TextView) found.getChildAt(0).findViewById(R.id.tv_number)).getText()), "the other number found");
        cyn.findViewById(R.id.btn_reserve_number).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please select a number", ShadowToast.getTextOfLatestToast());
    }
}
