package com.zalmevex.cocp;

import static com.zalmevex.agilelabs.prepaid.PrepaidForm.later;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.zalmevex.agilelab.eCafCore.widgets.CustomSpinner;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;
import com.zalmevex.agilelab.eactivation.other.activities.HomeActivity;
import com.zalmevex.agilelab.eactivation.other.activities.OldJourneyTiles;
import com.zalmevex.cocp.view.customer.CocpOnboardingJobTest;
import com.zalmevex.cocp.view.customer.CustomerCOCP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.CocpRoutes;
import unnamed.BulkUploadFragment;
import unnamed.ConnectionDetailsFragment;
import unnamed.DKYCCocpFragment;
import unnamed.EmailSendDialog;
import unnamed.InboxCompletedFragment;
import unnamed.ProofUploadDialog;
import unnamed.R;
import unnamed.ReserveNumberDialog;

/**
 * The document (dKYC) step of a corporate order resumed as a draft: the old journey's
 * completed inbox, on COCP, lists the store's draft order (CAF CB90000020, records/caf-inbox.json);
 * its tap reopens CustomerCOCP on that CAF, whose company comes from its billing account, and the
 * order goes again through the connection details, one number (held for the CAF), the numbers'
 * users, the cart and the agreement e-mail to the documents. The step fetches the CAF's saved KYC
 * draft and lists the documents to give, ticking those whose saved proof is complete; the submit
 * button stays hidden while any document is missing, and a document opens its upload dialog with
 * the saved proof.
 */
@RunWith(RobolectricTestRunner.class)
public class DkycDocumentsJobTest {

    @Test
    public void theDocumentStepShowsWhatTheSavedDraftCompletes() throws Exception {
        // The order's saved draft (records/cocp.json): a complete company proof of address (type,
        // number, issuing authority and one image), a proof of identity without its images.
        String cafNumber = "CB90000020";
        int fetches = CocpRoutes.kycDraftFetches().size();
        DKYCCocpFragment step = documents(cafNumber, "9871100009");

        List<JsonObject> requests = CocpRoutes.kycDraftFetches();
        AppStart.waitFor(() -> requests.size() > fetches, "the CAF's KYC draft");
        JsonObject request = requests.get(fetches);
        assertEquals(cafNumber, request.get("cafNumber").getAsString());
        assertTrue(request.get("isUsedReused").getAsBoolean());

        View root = step.requireView();
        RecyclerView list = root.findViewById(R.id.dkyc_recycler_view);
        Map<String, Boolean> ticked = fetchedDocuments(list);
        // The documents of an order of an agent with end-user KYC (the signatory's POA) and without GST waiver.
        assertEquals(10, ticked.size());
        for (String document : new String[] {"Authorized Signatory Details", "Authorized Signatory POA", "Proof of Identity",
                "Proof of Address", "Organisation Proof of Entity", "Letter of Authorisation",
                "Company\u2019s Memorandum of Association (MOA)", "Purchase Order (PO)",
                "GST Document (Optional)", "SIM Delivery Contact Details (Optional)"}) {
            assertNotNull(document + " is not listed", ticked.get(document));
        }
        assertTrue(ticked.get("Proof of Address"));
        assertEquals(false, ticked.get("Proof of Identity"));
        assertEquals(false, ticked.get("Organisation Proof of Entity"));
        assertEquals(View.GONE, root.findViewById(R.id.btn_submit_kyc).getVisibility());

        // The agent opens the unfinished proof of identity: its upload dialog shows the saved proof.
        row(list, "Proof of Identity").performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProofUploadDialog);
        assertTrue(dialog.isShowing());
        assertEquals("Authorised Signatory POI", ((TextView) dialog.findViewById(R.id.txt_header)).getText().toString());
        TextInputLayout number = dialog.findViewById(R.id.txtInpLay_poi_number_dkyc);
        assertEquals("ABCDE1234F", number.getEditText().getText().toString());
        dialog.findViewById(R.id.close_dilog).performClick();
        idle();
        assertTrue(!dialog.isShowing());
    }

    /**
     * The reopened draft's bulk upload, with the number held for it, and the phone turned: the
     * screen is made again from its saved state.
     */
    @Test
    public void aTurnedPhoneKeepsTheDraftsBulkUpload() {
        CustomerCOCP cocp = reopened("CB90000020");
        Fragment info = cocp.getSupportFragmentManager().findFragmentById(R.id.framelay);
        Fragment connection = CocpOnboardingJobTest.next(cocp, info.requireView().findViewById(R.id.btn_next_info),
                ConnectionDetailsFragment.class, "the connection details");
        View reservation = CocpOnboardingJobTest.connections(cocp, connection, 1);
        ReserveNumberDialog numbers = CocpOnboardingJobTest.freeNumbers(cocp, reservation, "9871100009");
        CocpOnboardingJobTest.hold(reservation, numbers, "9871100009");
        numbers.findViewById(R.id.textSave).performClick();
        CocpOnboardingJobTest.next(cocp, reservation.findViewById(R.id.btn_next_pattern), BulkUploadFragment.class, "the bulk upload");
        CustomerCOCP turned = (CustomerCOCP) ((ActivityController<?>) ReflectionHelpers.getField(shadowOf(cocp), "controller")).recreate().get();
        later();
        assertTrue(turned.getSupportFragmentManager().findFragmentById(R.id.framelay) instanceof BulkUploadFragment);
    }

    /**
     * The signatory's birth date picker on the reopened draft's documents, and the phone turned:
     * the picker made again would have nothing to give the date to, so none shows.
     */
    @Test
    public void aTurnedPhoneLeavesNoDatePickerThatLosesTheDate() throws Exception {
        DKYCCocpFragment step = documents("CB90000020", "9871100009");
        RecyclerView list = step.requireView().findViewById(R.id.dkyc_recycler_view);
        fetchedDocuments(list);
        row(list, "Authorized Signatory Details").performClick();
        idle();
        ((TextInputLayout) ShadowDialog.getLatestDialog().findViewById(R.id.dob)).getEditText().performClick();
        AppStart.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog, "the date picker");
        ((ActivityController<?>) ReflectionHelpers.getField(shadowOf(step.requireActivity()), "controller")).recreate();
        later();
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertTrue("a date picker shows after the turn", !(shown instanceof DatePickerDialog && shown.isShowing()));
        }
    }

    /**
     * From the launcher, the completed inbox's (COCP) draft order of that CAF reopened, with the
     * number held for it, through the connection details, the users, the cart and the e-mail to
     * the documents.
     */
    static DKYCCocpFragment documents(String cafNumber, String held) {
        CustomerCOCP cocp = reopened(cafNumber);
        Fragment info = cocp.getSupportFragmentManager().findFragmentById(R.id.framelay);
        Fragment connection = CocpOnboardingJobTest.next(cocp, info.requireView().findViewById(R.id.btn_next_info),
                ConnectionDetailsFragment.class, "the connection details");
        View reservation = CocpOnboardingJobTest.connections(cocp, connection, 1);
        ReserveNumberDialog numbers = CocpOnboardingJobTest.freeNumbers(cocp, reservation, held);
        CocpOnboardingJobTest.hold(reservation, numbers, held);
        View cart = CocpOnboardingJobTest.cart(cocp, CocpOnboardingJobTest.users(cocp, reservation, numbers), 1);
        cart.findViewById(R.id.btn_next_cart_list).performClick();
        AppStart.waitFor(() -> ShadowDialog.getLatestDialog() instanceof EmailSendDialog && ShadowDialog.getLatestDialog().isShowing(), "the e-mail dialog");
        return CocpOnboardingJobTest.next(cocp, ShadowDialog.getLatestDialog().findViewById(R.id.txt_send_and_procced),
                DKYCCocpFragment.class, "the documents");
    }

    /** From the launcher, the completed inbox's (COCP) draft order of that CAF reopened on the company's details. */
    private static CustomerCOCP reopened(String cafNumber) {
        HomeActivity home = OldJourneyTiles.signedIn();
        ((CustomSpinner) home.findViewById(R.id.spinner_inbox)).setSelection(0);
        AppStart.waitFor(() -> later() && home.getSupportFragmentManager().findFragmentById(R.id.container)
                instanceof InboxCompletedFragment, "the completed inbox");
        Fragment inbox = home.getSupportFragmentManager().findFragmentById(R.id.container);
        inbox.requireView().findViewById(R.id.cb_show_cocp).performClick();
        RecyclerView orders = inbox.requireView().findViewById(R.id.containerListData);
        AppStart.waitFor(() -> later() && draft(orders, cafNumber) != null, "the store's corporate order " + cafNumber);
        draft(orders, cafNumber).findViewById(R.id.statusTv).performClick();
        CustomerCOCP cocp = AppStart.next(home, CustomerCOCP.class);
        assertEquals(cafNumber, cocp.getCafNumber());

        Fragment info = cocp.getSupportFragmentManager().findFragmentById(R.id.framelay);
        AppStart.waitFor(() -> "Asha Textiles Pvt Ltd".contentEquals(((TextInputLayout) info.requireView()
                .findViewById(R.id.txtInpLay_organization_name)).getEditText().getText()), "the company of the order's billing account");
        return cocp;
    }

    /** The inbox's row of that CAF number, bound as the list shows it; null while it lists none. */
    private static View draft(RecyclerView orders, String cafNumber) {
        RecyclerView.Adapter adapter = orders.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(orders, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            if (("CAF NUMBER \n " + cafNumber).equals(((TextView) row.itemView.findViewById(R.id.cafNumberTv)).getText().toString())) {
                return row.itemView;
            }
        }
        return null;
    }

    private static View row(RecyclerView list, String document) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (document.equals(((TextView) row.findViewById(R.id.txt_type_dkyc)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError(document + " is not listed");
    }

    /** The list first shows every document unticked, then the statuses of the fetched draft (its proof of address ticked). */
    static Map<String, Boolean> fetchedDocuments(RecyclerView list) throws InterruptedException {
        Map<String, Boolean> ticked = new HashMap<>();
        for (int i = 0; i < 200 && !Boolean.TRUE.equals(ticked.get("Proof of Address")); i++) {
            idle();
            Thread.sleep(25);
            ticked = shownDocuments(list);
        }
        return ticked;
    }

    /** The rows the list shows: each document's name and whether it is ticked. */
    private static Map<String, Boolean> shownDocuments(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        Map<String, Boolean> rows = new HashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            String name = ((TextView) row.findViewById(R.id.txt_type_dkyc)).getText().toString();
            rows.put(name, row.findViewById(R.id.successdkyc).getVisibility() == View.VISIBLE);
        }
        return rows;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
