package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.TransactionEcafButterflyBean;
import com.android.postpaid_jk.nonadhaarbutterfly.NonAadhaarCustomerRelationForm;
import com.cyvobex.ecaf_cart.view.NewJourney;
import com.zalmevex.agilelab.eactivation.controller.ButterflyCOIPFragment;
import com.zalmevex.agilelab.eactivation.controller.ButterflyForm;
import com.zalmevex.agilelab.eactivation.other.activities.ClassicForm;
import com.zalmevex.agilelab.eactivation.other.activities.OldJourneyTiles;
import com.zalmevex.agilelab.eCafCore.beans.SelectedMyPlanBean;
import com.zalmevex.agilelab.eCafCore.widgets.CustomSpinner;
import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.beans.PersonalDetailsBean;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;
import com.zalmevex.agilelab.eactivation.other.activities.HomeActivity;
import com.zalmevex.agilelab.nonAadhaar.controller.PostpaidControllerFragment;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;
import java.util.function.Supplier;

import standin.ClassicCafRoutes;
import standin.PostpaidCafRoutes;

/**
 * Work the CAF inboxes: the signed-in agent's old-journey home and its inbox spinner. The CT inbox lists the
 * store's CT entries; a pending entry, once its transaction id is confirmed, is fetched and taken on
 * into the postpaid CAF with the entry's plan and alternate number. The completed inbox lists the
 * store's CAFs and searches them by mobile number, refusing a number that is too short. In a
 * Butterfly store, a rejected CAF that may not be edited shows its reason only; an editable one
 * offers Repush, which fetches the CAF as it was submitted and re-enters the Butterfly postpaid
 * form on its number and interaction, filled in with it: with the photos taken again, Next asks
 * only for her existing connections, and through her PAN and both declarations the CAF is
 * submitted again on its number with its plan, SIM and address. In a classic store, Repush fetches
 * the CAF's app data into the classic postpaid form (PostpaidControllerFragment) filled with it; with
 * her photos taken again, the PAN and both declarations, it is submitted again on its number.
 */
@RunWith(RobolectricTestRunner.class)
public class CtInboxJobTest {

    private static <T> T waitFor(Supplier<T> check) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        T value = check.get();
        while ((value == null || Boolean.FALSE.equals(value)) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            value = check.get();
        }
        return value;
    }

    @Test
    public void aPendingCtEntryIsTakenOnIntoItsPostpaidCaf() throws Exception {
        HomeActivity home = AppStart.oldJourney();
        CustomSpinner inboxes = home.findViewById(R.id.spinner_inbox);
        assertEquals("CT Inbox", inboxes.getAdapter().getItem(1));
        inboxes.setSelection(1);
        Fragment inbox = waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CtInboxFragment
                ? home.getSupportFragmentManager().findFragmentById(R.id.container) : null);
        TableLayout table = inbox.requireView().findViewById(R.id.inboxTl);
        assertTrue(waitFor(() -> table.getChildCount() == 3));
        TableRow pending = (TableRow) table.getChildAt(1);
        assertEquals("CT-88015", text(pending, R.id.txnIdTv));
        assertEquals("9810012345", text(pending, R.id.mobileNumberTv));
        assertEquals("Pending", text(pending, com.zalmevex.agilelabs.simswap.R.id.statusTv));
        TableRow draft = (TableRow) table.getChildAt(2);
        assertEquals("NA", text(draft, R.id.alternateNumberTv));
        // a draft can't be opened from the CT inbox
        assertFalse(draft.findViewById(R.id.txnIdTv).hasOnClickListeners());

        pending.findViewById(R.id.txnIdTv).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) confirm.findViewById(android.R.id.message)).getText().toString().contains("Transaction Id CT-88015."));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Fragment form = waitFor(() -> {
            Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.container);
            return shown instanceof PostpaidControllerFragment ? shown : null;
        });
        assertTrue("the entry did not open the postpaid CAF", form instanceof PostpaidControllerFragment);
        SelectedMyPlanBean plan = (SelectedMyPlanBean) form.getArguments().getSerializable("selectedplan");
        assertEquals("MyPlan 499", plan.getBillPlan().getPlanName());
        assertEquals(1, plan.getFreebies().size());
        assertEquals("9899911111", ((PersonalDetailsBean) form.getArguments().getSerializable("personaldetails")).getAlternateNumber());
    }

    @Test
    public void theCtInboxSearchesItsEntriesByAlternateNumber() throws Exception {
        HomeActivity home = AppStart.oldJourney();
        ((CustomSpinner) home.findViewById(R.id.spinner_inbox)).setSelection(1);
        Fragment inbox = waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CtInboxFragment
                ? home.getSupportFragmentManager().findFragmentById(R.id.container) : null);
        View root = inbox.requireView();
        TableLayout table = root.findViewById(R.id.inboxTl);
        assertTrue(waitFor(() -> table.getChildCount() == 3));
        // the entries are of 1 January 2026: from the day before, to today
        root.findViewById(R.id.fromField).performClick();
        DatePickerDialog from = (DatePickerDialog) ShadowDialog.getLatestDialog();
        from.updateDate(2025, Calendar.DECEMBER, 31);
        from.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) root.findViewById(R.id.et_search)).setText("9899911111");
        root.findViewById(R.id.btn_search).performClick();
        assertTrue("Search did not narrow the inbox to that number", waitFor(() -> table.getChildCount() == 2));
        assertEquals("CT-88015", text(table.getChildAt(1), R.id.txnIdTv));
    }

    @Test
    public void theCompletedInboxSearchesTheStoresCafsByNumber() throws Exception {
        HomeActivity home = AppStart.oldJourney();
        CustomSpinner inboxes = home.findViewById(R.id.spinner_inbox);
        assertEquals("Inbox Completed", inboxes.getAdapter().getItem(0));
        inboxes.setSelection(0);
        Fragment inbox = waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof InboxCompletedFragment
                ? home.getSupportFragmentManager().findFragmentById(R.id.container) : null);
        RecyclerView cafs = inbox.requireView().findViewById(R.id.containerListData);
        assertTrue(waitFor(() -> cafs.getAdapter().getItemCount() == 3));

        ((Spinner) home.findViewById(R.id.search_criteria_spinner)).setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        EditText number = home.findViewById(R.id.searchByCaf_Num);
        number.setText("98765");
        home.findViewById(R.id.fetchBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please enter valid Mobile Number", ShadowToast.getTextOfLatestToast());

        number.setText("9876500011");
        home.findViewById(R.id.fetchBtn).performClick();
        assertTrue(waitFor(() -> cafs.getAdapter().getItemCount() == 1));
        RecyclerView.ViewHolder row = cafs.getAdapter().createViewHolder(cafs, cafs.getAdapter().getItemViewType(0));
        cafs.getAdapter().bindViewHolder(row, 0);
        assertEquals("CAF NUMBER \n 3002204411", text(row.itemView, R.id.cafNumberTv));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRejectedButterflyCafIsRepushedIntoItsPostpaidForm() throws Exception {
        // the Butterfly store's completed inbox: its rejected CAF's failure reason offers Repush
        HomeActivity home = OldJourneyTiles.signedIn(AppStart.BUTTERFLY_OLM_ID, AppStart.BUTTERFLY_PASSWORD);
        RecyclerView cafs = completedInbox(home, 2);
        // a CAF that may not be edited shows its reason only
        View locked = row(home, cafs, 1);
        assertEquals("CAF NUMBER \n 3002203302", text(locked, R.id.cafNumberTv));
        locked.findViewById(com.zalmevex.agilelabs.simswap.R.id.statusTv).performClick();
        assertEquals("The customer did not sign the CAF", AppStart.shownMessage());
        AlertDialog reason = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, reason.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        reason.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        View row = row(home, cafs, 0);
        assertEquals("CAF NUMBER \n 3002203301", text(row, R.id.cafNumberTv));
        row.findViewById(com.zalmevex.agilelabs.simswap.R.id.statusTv).performClick();
        assertEquals("The customer's photo does not match her proof of identity", AppStart.shownMessage());
        reason = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Repush", reason.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        reason.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // the CAF as submitted re-enters the Butterfly postpaid form on its number and interaction
        AppStart.waitFor(() -> ClassicForm.later() && home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ButterflyCOIPFragment, "the postpaid form");
        Fragment coip = home.getSupportFragmentManager().findFragmentById(R.id.container);
        AppStart.waitFor(() -> ClassicForm.later() && ButterflyForm.find(coip, NonAadhaarCustomerRelationForm.class) != null, "the customer form");
        NonAadhaarCustomerRelationForm customer = ButterflyForm.find(coip, NonAadhaarCustomerRelationForm.class);
        View form = customer.requireView();
        assertEquals("INT-CAF-3002203301", MyApplication.getInstance().getPosPaidRequest().getInteractionId());
        assertEquals("3002203301", TransactionEcafButterflyBean.getInstance().getCafNum());
        View details = form.findViewById(ViewIds9.container_customer_details_custom_view);
        assertEquals("Neha", ((EditText) details.findViewById(R.id.et_customer_first_name)).getText().toString());
        assertEquals("14/03/1991", ((TextView) details.findViewById(ViewIds9.tv_customer_dob)).getText().toString());
        // the reason was her photo: it is taken again, and her passport's photos with it; the CAF's
        // other details stand, her e-mail and PAN go on to the summary, and with both declarations
        // Submit sends the CAF again on its number
        String interactionId = "INT-CAF-3002203301";
        ButterflyForm.facePhoto(home, form.findViewById(ViewIds9.iv_live_photo), interactionId, "user_image");
        ButterflyForm.passport(home, customer, interactionId);
        // (once the app has the uploads' answers) Next finds the CAF's birth, address, plan and SIM
        // in place and asks only for her existing connections
        AppStart.waitFor(() -> ClassicForm.later() && nextAsks(form, "Please select existing connections"), "Next's check of the CAF");
        View summary = ButterflyForm.pan(coip, ButterflyForm.otherDetails(coip, customer, "neha.rao@example.com"), "BQRPR3301K");
        ButterflyForm.customerDeclaration(summary, "9876504330");
        assertEquals("Transaction Number/CAF Number : 3002203301", ButterflyForm.retailerAndSubmit(home, coip, summary, interactionId));
        JsonObject submitted = PostpaidCafRoutes.SUBMITTED.get("3002203301");
        assertEquals("Neha", submitted.getAsJsonObject("personalBean").get("firstName").getAsString());
        assertEquals("9876503301", submitted.getAsJsonObject("transactionBean").get("selectedMSISDN").getAsString());
        assertTrue(submitted.getAsJsonObject("transactionBean").get("isRepushCase").getAsBoolean());
        assertEquals("PP499", submitted.getAsJsonObject("billPlan").get("planCode").getAsString());
        assertEquals("C-21", submitted.getAsJsonArray("addressBeanList").get(0).getAsJsonObject().get("houseNo").getAsString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRejectedClassicCafIsRepushedIntoItsPostpaidForm() throws Exception {
        // a classic store's rejected, editable CAF: Repush fetches it as submitted into the classic form
        HomeActivity home = OldJourneyTiles.signedIn();
        RecyclerView cafs = completedInbox(home, 3);
        View row = row(home, cafs, 2);
        assertEquals("CAF NUMBER \n 3002204412", text(row, R.id.cafNumberTv));
        row.findViewById(com.zalmevex.agilelabs.simswap.R.id.statusTv).performClick();
        assertEquals("The customer's signature does not match her proof of identity", AppStart.shownMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.waitFor(() -> ClassicForm.later() && home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PostpaidControllerFragment, "the classic form");
        Fragment first = ClassicForm.personalDetails(home.getSupportFragmentManager().findFragmentById(R.id.container));
        View details = first.requireView().findViewById(R.id.container_customer_details_custom_view);
        assertEquals("Sunita", ((EditText) details.findViewById(R.id.et_customer_first_name)).getText().toString());
        assertEquals("9876500012", ((EditText) first.requireView().findViewById(R.id.et_number)).getText().toString());
        assertEquals("3002204412", com.zalmevex.agilelab.eactivation.beans.TransactionBean.getInstance().getCafNumber());
        // her photos taken again, Next goes on with the CAF's details to the summary; with both
        // declarations the CAF is submitted again on its number
        ClassicForm.customerPhoto(home, first);
        ClassicForm.passport(home, first);
        ClassicForm.additionalDetails(home, first, "CKLPK4412M");
        View declaration = home.findViewById(R.id.CustomerDeclarationCustomView);
        ClassicForm.verify(declaration, ClassicForm.customerOtp(declaration, "9876504412"));
        ClassicForm.retailerPhoto(home);
        ClassicForm.retailerDeclaration(home);
        assertEquals("Transaction Number/CAF Number: 3002204412", ClassicForm.submit(home));
        JsonObject submitted = ClassicCafRoutes.CAFS.get("3002204412");
        assertEquals("Sunita", submitted.getAsJsonObject("personalBean").get("firstName").getAsString());
        assertEquals("9876500012", submitted.getAsJsonObject("transactionBean").get("msisdn").getAsString());
        assertEquals("Salaried", submitted.getAsJsonObject("personalBean").get("profession").getAsString());
    }

    /** The inbox's row at that position, as laid out on screen. */
    /** The home's completed inbox (the inbox spinner's first entry), once it lists the store's CAFs. */
    private static RecyclerView completedInbox(HomeActivity home, int cafs) {
        ((CustomSpinner) home.findViewById(R.id.spinner_inbox)).setSelection(0);
        AppStart.waitFor(() -> ClassicForm.later() && home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof InboxCompletedFragment, "the completed inbox");
        RecyclerView list = home.getSupportFragmentManager().findFragmentById(R.id.container).requireView().findViewById(R.id.containerListData);
        AppStart.waitFor(() -> ClassicForm.later() && list.getAdapter().getItemCount() == cafs, "the store's CAFs");
        return list;
    }

    private static View row(HomeActivity home, RecyclerView cafs, int position) {
        cafs.scrollToPosition(position);
        NewJourney.layOut(home);
        return cafs.findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean nextAsks(View form, String message) {
        form.findViewById(ViewIds9.nextbtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return message.equals(ShadowToast.getTextOfLatestToast());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
