package com.cyvobex.cart.simswap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart.view.simswap.SimSwapInboxActivity;
import com.cyvobex.ecaf_cart.view.CartHomeTaps;
import com.cyvobex.ecaf_cart.view.CartMainActivity;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;
import com.zalmevex.agilelabs.simswap.SimswapInboxDetailActivity;
import com.zalmevex.agilelabs.simswap.databinding.FragmentSimswapInboxDetailBinding;
import com.zalmevex.agilelabs.simswap.fragment.SimswapInboxDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.InboxOrderAdapter2;
import unnamed.TransactionViewHolder;
import unnamed.ViewIds3;

/**
 * Track pending SIM swaps: the cart home's drawer feature "SimSwap Inbox" (feature "7")
 * starts SimSwapInboxActivity for result 255. The inbox asks the SIM swap service for the first page
 * of the signed-in agent's SIM swaps (records/simswap.json) and lists them; a row's detail asks for
 * that swap's payment status and shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class SimSwapInboxJobTest {

    @Test
    public void theInboxListsTheAgentsSimSwapsAndShowsAPaymentsStatus() {
        CartMainActivity home = AppStart.newJourney();
        CartHomeTaps.feature(home, "SimSwap Inbox");
        SimSwapInboxActivity inbox = AppStart.next(home, SimSwapInboxActivity.class);

        RecyclerView list = inbox.findViewById(ViewIds3.rvSimswapInboxList);
        // while the first page loads, the list holds only its progress row
        AppStart.waitFor(() -> list.getAdapter().getItemCount() == 2, "the agent's SIM swaps");
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("Meera Nair", text(row, ViewIds3.lable_name));
        assertEquals("SS0012345678", text(row, ViewIds3.tv_caf_no));
        assertEquals("9812345670", text(row, ViewIds3.tvNumber));
        assertEquals("EKYC", text(row, ViewIds3.tv_type));
        // The date is shown without its seconds.
        assertEquals("2026-12-14 10:15", text(row, ViewIds3.tv_date));
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        assertEquals("DKYC", text(second, ViewIds3.tv_type));
        assertEquals("PAYMENT_SUCCESS", text(second, ViewIds3.tvStatus));

        // A row's action opens its detail, started by class name; it shows the swap's payment.
        ((TransactionViewHolder) row).getPayment().performClick();
        SimswapInboxDetailActivity detail = AppStart.next(inbox, SimswapInboxDetailActivity.class);
        SimswapInboxDetailFragment shown = (SimswapInboxDetailFragment) detail.getSupportFragmentManager()
                .findFragmentById(com.zalmevex.agilelabs.simswap.R.id.containernew);
        FragmentSimswapInboxDetailBinding screen = shown.getViewBinding();
        AppStart.waitFor(() -> screen.paymentStatusTv.getText().length() > 0, "the swap's payment status");
        assertEquals("PAYMENT_PENDING", screen.paymentStatusTv.getText().toString());
        assertEquals("\u20b9 25", screen.paymentAmountToPay.getText().toString());
        assertEquals("UPI", screen.paymentModeTv.getText().toString());
        assertEquals("SS0012345678", screen.cafNumberTv.getText().toString());
        assertTrue(screen.refreshPaymentButton.getVisibility() == View.VISIBLE);
    }

    @Test
    public void theLastSwapStaysShownWhileAFurtherPageLoads() {
        CartMainActivity home = AppStart.newJourney();
        CartHomeTaps.feature(home, "SimSwap Inbox");
        SimSwapInboxActivity inbox = AppStart.next(home, SimSwapInboxActivity.class);
        RecyclerView list = inbox.findViewById(ViewIds3.rvSimswapInboxList);
        AppStart.waitFor(() -> list.getAdapter().getItemCount() == 2, "the agent's SIM swaps");

        // a further page starts loading: its progress row comes after both swaps
        ((InboxOrderAdapter2) list.getAdapter()).setLoading(true);
        assertEquals(3, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("DKYC", text(list.findViewHolderForAdapterPosition(1), ViewIds3.tv_type));
    }

    private static String text(RecyclerView.ViewHolder row, int id) {
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }
}
