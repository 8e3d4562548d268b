/*
 * Drives one signed-in HomeActivity from the completed inbox into the prepaid module, each wait
 * polling through AppStart.waitFor with PrepaidForm.later so the main looper's clock moves while
 * the routes answer. The inbox list is checked by its adapter's item count after every reload, and
 * the failure reason's dialog hands control to the repush form. PrepaidForm.customer and
 * declareAndSubmit then fill in, declare and submit that form. The resubmitted CAF is read back
 * from PrepaidCafRoutes.CAFS by its number, so the last assertion shows the retyped proof number
 * reached the server's record.
 */
package com.zalmevex.agilelabs.prepaid;

import static com.zalmevex.agilelabs.prepaid.PrepaidForm.later;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.ecaf_cart.view.NewJourney;
import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;
import com.zalmevex.agilelab.eactivation.other.activities.HomeActivity;
import com.zalmevex.agilelab.eactivation.other.activities.OldJourneyTiles;
import com.zalmevex.agilelab.eCafCore.widgets.CustomSpinner;
import com.zalmevex.agilelab.nonAadhaar.controller.PrepaidModuleContainerFragment;
import com.zalmevex.agilelabs.prepaid.fragment.RepushCafFragment;
import com.zalmevex.agilelabs.prepaid.widgets.DeclarationOtpView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.PrepaidCafRoutes;
import unnamed.FinishFragment2;
import unnamed.InboxCompletedFragment;

/**
 * A rejected prepaid CAF pushed again: the old journey's completed inbox, on Prepaid,
 * lists the store's rejected prepaid CAF (a status search without dates is refused); its failure
 * reason offers Repush, which opens the prepaid module's repush form filled in from the CAF's
 * application data, with the reason to fix. Declared before the photos are taken again, the form
 * asks for them; with the address proof photographed again, declared with both OTPs, the CAF is
 * submitted again on its number.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrepaidRepushJobTest {

    @Test
    public void aRejectedPrepaidCafIsFixedAndPushedAgainFromTheInbox() throws Exception {
        HomeActivity home = OldJourneyTiles.signedIn();
        // Selecting the first inbox entry is what opens InboxCompletedFragment, as the wait below
        // confirms.
        CustomSpinner inboxes = home.findViewById(R.id.spinner_inbox);
        inboxes.setSelection(0);
        AppStart.waitFor(() -> later() && home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof InboxCompletedFragment, "the completed inbox");
        Fragment inbox = home.getSupportFragmentManager().findFragmentById(R.id.container);
        // The lambdas below call getAdapter() on each poll, so one RecyclerView reference serves
        // every reload of the list.
        RecyclerView cafs = inbox.requireView().findViewById(R.id.containerListData);
        // the postpaid CAFs first, as before
        AppStart.waitFor(() -> later() && cafs.getAdapter().getItemCount() == 3, "the store's postpaid CAFs");
        // Ticking the prepaid box reloads the list from three postpaid CAFs to one prepaid CAF;
        // waiting for the count of 1 marks the reload as finished.
        inbox.requireView().findViewById(R.id.cb_show_prepaid).performClick();
        AppStart.waitFor(() -> later() && cafs.getAdapter().getItemCount() == 1, "the store's prepaid CAFs");

        // A prepaid search by status needs a date range.
        ((Spinner) home.findViewById(R.id.search_criteria_spinner)).setSelection(1);
        // Idling lets the criteria spinner's selection take effect before the status spinner is
        // set.
        shadowOf(Looper.getMainLooper()).idle();
        ((Spinner) home.findViewById(R.id.rejected_status_spinner)).setSelection(1);
        home.findViewById(R.id.fetchBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A search by status (criteria index 1) without a date range is refused with a toast.
        assertEquals("Please select date range", ShadowToast.getTextOfLatestToast());

        ((Spinner) home.findViewById(R.id.search_criteria_spinner)).setSelection(0);
        // Going back to criteria index 0 needs no dates, so the next fetch lists the prepaid CAF
        // again.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.fetchBtn).performClick();
        AppStart.waitFor(() -> later() && cafs.getAdapter().getItemCount() == 1, "the store's prepaid CAFs");
        // Laying out the activity gives the RecyclerView child views; with no layout pass
        // getChildAt(0) would find none.
        NewJourney.layOut(home);
        View row = cafs.getChildAt(0);
        assertEquals("CAF NUMBER \n PRE70000001", ((TextView) row.findViewById(R.id.cafNumberTv)).getText().toString());
        // The status view's id comes from the simswap module's R class, not from this app's R.
        row.findViewById(com.zalmevex.agilelabs.simswap.R.id.statusTv).performClick();
        AlertDialog reason = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("The address proof's photos are blurred", AppStart.shownMessage());
        // The positive button is the Repush choice that starts the prepaid module.
        reason.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        AppStart.waitFor(() -> later() && home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PrepaidModuleContainerFragment, "the prepaid module");
        Fragment module = home.getSupportFragmentManager().findFragmentById(R.id.container);
        AppStart.waitFor(() -> later() && PrepaidForm.current(module) instanceof RepushCafFragment, "the repush form");
        RepushCafFragment caf = (RepushCafFragment) PrepaidForm.current(module);
        // The repush form opens with the rejection reason from the inbox, prefixed by "Please fix
        // these issues:".
        assertEquals("Please fix these issues:\nThe address proof's photos are blurred", AppStart.shownMessage());
        ShadowDialog.getLatestDialog().dismiss();
        // The name comes from the CAF's saved application data, not from anything typed in this
        // test.
        assertEquals("Ravi Menon", caf.customerName.getEditText().getText().toString());

        // Declared before the photos are taken again: the form asks for them.
        DeclarationOtpView customer = caf.requireView().findViewById(R.id.declaration_customer);
        // Checking the declaration before new photos are taken is refused, and the dialog is
        // dismissed before the photos are retaken.
        customer.getCheckBox().setChecked(true);
        assertEquals("Please take Customer Image", AppStart.shownMessage());
        ShadowDialog.getLatestDialog().dismiss();

        // PrepaidForm.customer retakes the photos and types passport number P4471203, the value
        // the last assertion reads back.
        PrepaidForm.customer(home, caf, "Ravi Menon", "9812377461");
        PrepaidForm.declareAndSubmit(home, caf, "9812377461");
        AppStart.waitFor(() -> later() && home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FinishFragment2, "the CAF's resubmission");
        View finish = home.getSupportFragmentManager().findFragmentById(R.id.container).requireView();
        assertEquals("Transaction Number/CAF Number: PRE70000001", ((TextView) finish.findViewById(R.id.cafno)).getText().toString());
        // The resubmission is stored under the same CAF number, PRE70000001, with the passport
        // number sent as poaNumber.
        assertEquals("P4471203", PrepaidCafRoutes.CAFS.get("PRE70000001").getAsJsonObject("personalBean").get("poaNumber").getAsString());
    }
}
