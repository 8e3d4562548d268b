package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

import com.zalmevex.agilelab.eCafCore.beans.SelectedMyPlanBean;
import com.zalmevex.agilelab.eCafCore.widgets.CustomSpinner;
import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.beans.PersonalDetailsBean;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;
import com.zalmevex.agilelab.eactivation.other.activities.HomeActivity;
import com.zalmevex.agilelab.nonAadhaar.controller.PostpaidControllerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.Supplier;

/**
 * Job 14 (work the CAF inboxes): the signed-in agent's old-journey home and its inbox spinner. The CT inbox lists the
 * store's CT entries; a pending entry, once its transaction id is confirmed, is fetched and taken on
 * into the postpaid CAF with the entry's plan and alternate number. The completed inbox lists the
 * store's CAFs and searches them by mobile number, refusing a number that is too short.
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
    public void theCompletedInboxSearchesTheStoresCafsByNumber() throws Exception {
        HomeActivity home = AppStart.oldJourney();
        CustomSpinner inboxes = home.findViewById(R.id.spinner_inbox);
        assertEquals("Inbox Completed", inboxes.getAdapter().getItem(0));
        inboxes.setSelection(0);
        Fragment inbox = waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof InboxCompletedFragment
                ? home.getSupportFragmentManager().findFragmentById(R.id.container) : null);
        RecyclerView cafs = inbox.requireView().findViewById(R.id.containerListData);
        assertTrue(waitFor(() -> cafs.getAdapter().getItemCount() == 2));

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

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
