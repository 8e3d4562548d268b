package com.cyvobex.kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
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
 * The rules of the re-verification logs screen (ReverificationFragment, from the cart home's
 * "View Logs"): a submitted search (a CAF or a customer number) replaces the list with what the
 * server finds, a search that finds nothing hides the list and shows the server's message, and
 * clearing the search brings back the agent's own logs (records/reverification.json).
 */
@RunWith(RobolectricTestRunner.class)
public class ReverificationLogsRulesTest {

    @Test
    public void searchNarrowsTheListAnEmptySearchShowsTheServersMessageAndClearingRestoresIt() {
        CartMainActivity home = AppStart.newJourney();
        CartHomeTaps.feature(home, "View Logs");
        CustomerReverificationActivity activity = AppStart.next(home, CustomerReverificationActivity.class);
        int container = id(activity, "container");
        AppStart.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(container) instanceof ReverificationFragment
                && activity.getSupportFragmentManager().findFragmentById(container).getView() != null, "the logs screen");
        Fragment logs = activity.getSupportFragmentManager().findFragmentById(container);
        RecyclerView list = logs.requireView().findViewById(id(activity, "logsList"));
        TextView error = logs.requireView().findViewById(id(activity, "error"));
        SearchView search = logs.requireView().findViewById(id(activity, "searchCafOrRtnEt"));
        AppStart.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, "the agent's logs");

        // A CAF number: only that re-verification.
        search.setQuery("CAF7700124", true);
        AppStart.waitFor(() -> list.getAdapter().getItemCount() == 1, "the CAF's re-verification");
        layOut(activity.getWindow().getDecorView());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("Mobile Number: 9123400002", ((TextView) row.itemView.findViewById(LogIds.mobileNumber)).getText().toString());
        assertEquals("REJECTED", ((TextView) row.itemView.findViewById(LogIds.verificationStatus)).getText().toString());

        // A number nobody re-verified: the list goes and the server's message shows.
        search.setQuery("9000000000", true);
        AppStart.waitFor(() -> error.getVisibility() == View.VISIBLE, "the server's message");
        assertEquals(View.GONE, list.getVisibility());
        assertEquals("No re-verification found for 9000000000", error.getText().toString());

        // Clearing the search lists the agent's logs again.
        search.setQuery("", false);
        AppStart.waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 2, "the agent's logs again");
        assertEquals(View.GONE, error.getVisibility());
        assertTrue(!activity.isFinishing());
    }

    private static int id(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    private static void layOut(View screen) {
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
    }
}
