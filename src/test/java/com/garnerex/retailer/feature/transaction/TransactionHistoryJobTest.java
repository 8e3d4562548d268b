package com.garnerex.retailer.feature.transaction;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garnerex.utilities.feature.refund.fragment.FragmentUtilityTranxHistory;
import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.agilelab.eactivation.other.activities.ApbHome;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.fragment.APBFragment2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 59 (transaction history): from the payments-bank home the retailer opens the transaction
 * history; its first tab lists today's IMPS money transfers of the retailer. A customer number of
 * the wrong length is refused; a customer's number narrows the list to that customer's transfers.
 * The next tab lists today's bill payments.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionHistoryJobTest {

    private static String amount(ListView list, int row) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.tv_item_utility_amount)).getText().toString();
    }

    @Test
    public void todaysTransfersAreListedAndNarrowedToACustomer() throws Exception {
        APBFragment2 home = ApbHome.signedIn();
        APBActivity history = ApbHome.tap(home, "Transaction history", APBActivity.class);
        Fragment tabs = history.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        ApbHome.until(() -> tabs.getChildFragmentManager().getFragments().size() > 0, "the tabs");
        Fragment remittances = tabs.getChildFragmentManager().getFragments().get(0);
        ListView list = remittances.requireView().findViewById(R.id.lv_utility_tranx_history);
        ApbHome.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2, "today's transfers");
        assertEquals("₹ 2500.00", amount(list, 0));
        assertEquals("₹ 1200.00", amount(list, 1));

        EditText customer = remittances.requireView().findViewById(R.id.edt_mobile_no);
        customer.setText("98765");
        remittances.requireView().findViewById(R.id.tv_search).performClick();
        assertEquals("Enter correct mobile number",
                String.valueOf(((TextInputLayout) remittances.requireView().findViewById(R.id.input_layout_mobile_no)).getError()));

        customer.setText("9876501234");
        remittances.requireView().findViewById(R.id.tv_search).performClick();
        ApbHome.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1, "the customer's transfers");
        assertEquals("₹ 2500.00", amount(list, 0));

        Fragment bills = tabs.getChildFragmentManager().getFragments().stream()
                .filter(tab -> tab instanceof FragmentUtilityTranxHistory).findFirst().get();
        ListView paid = bills.requireView().findViewById(R.id.lv_utility_tranx_history);
        ApbHome.until(() -> paid.getAdapter() != null && paid.getAdapter().getCount() == 2, "today's bill payments");
        assertEquals("₹ 840.00", amount(paid, 1));
    }
}
