/*
 * Drives the "View Logs" entry of the cart home through to the re-verification logs screen and
 * checks the rows it lists. The test waits for the fragment's list to be filled, lays the window
 * out so that row holders exist, then reads each row's texts through the text helper.
 */
package com.cyvobex.kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.ecaf_cart.view.CartHomeTaps;
import com.cyvobex.ecaf_cart.view.CartMainActivity;
import com.cyvobex.kyc.view.customer_reverification.CustomerReverificationActivity;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.LogIds;
import unnamed.ReverificationFragment;

/**
 * View customer re-verification logs: the cart home's drawer entry "View Logs" (feature "5")
 * starts CustomerReverificationActivity with type VIEW_LOGS; it shows ReverificationFragment, which
 * asks the re-verification service for the logs of the signed-in agent's (LAPU) number and lists them.
 */
@RunWith(RobolectricTestRunner.class)
public class ReverificationLogsJobTest {

    @Test
    public void viewLogsListsTheAgentsReverifications() {
        CartMainActivity home = AppStart.newJourney();
        CartHomeTaps.feature(home, "View Logs");
        CustomerReverificationActivity activity = AppStart.next(home, CustomerReverificationActivity.class);
        // getIdentifier looks ids up by name at runtime and yields 0 when no such id exists, so a
        // renamed layout id makes the wait below fail rather than the build.
        int container = activity.getResources().getIdentifier("container", "id", activity.getPackageName());
        int logsList = activity.getResources().getIdentifier("logsList", "id", activity.getPackageName());
        AppStart.waitFor(() -> {
            Fragment logs = activity.getSupportFragmentManager().findFragmentById(container);
            // Both checks are needed: requireView throws while the fragment has no view yet, and
            // the container may still hold another fragment.
            RecyclerView list = logs instanceof ReverificationFragment && logs.getView() != null
                    ? logs.requireView().findViewById(logsList) : null;
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        }, "the agent's logs");
        assertFalse(activity.isFinishing());
        RecyclerView list = activity.getSupportFragmentManager().findFragmentById(container).requireView().findViewById(logsList);

        // Only this agent's two re-verifications (records/reverification.json), as the rows show them.
        assertEquals(2, list.getAdapter().getItemCount());
        // Without a measure and layout pass the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition would return null for both positions.
        View screen = activity.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals("PREPAID", text(first, LogIds.customerNameTV));
        assertEquals("APPROVED", text(first, LogIds.verificationStatus));
        assertEquals("Caf Number: CAF7700123", text(first, LogIds.cafNumber));
        assertEquals("Mobile Number: 9123400001", text(first, LogIds.mobileNumber));
        // The formatted time may put a narrow no-break space before AM; swapping it for a plain
        // space keeps the comparison independent of that.
        assertEquals("Status as on: 14 Dec 26 10:15 AM", text(first, LogIds.verificationDate).replace('\u202f', ' '));
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        assertEquals("REJECTED", text(second, LogIds.verificationStatus));
        assertEquals("Caf Number: CAF7700124", text(second, LogIds.cafNumber));
    }

    /**
     * Casts the found view, so an id missing from the row throws instead of returning text.
     */
    private static String text(RecyclerView.ViewHolder row, int id) {
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }
}
