package com.zalmevex.apblib.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.agilelab.eactivation.other.activities.ApbHome;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.fragment.APBFragment2;
import com.zalmevex.apblib.fragment.FragmentUtilitiesHome;
import com.zalmevex.apblib.utility.fragment.FragmentTabUtilityElectricity;
import com.zalmevex.apblib.utility.fragment.FragmentUtilityResult;
import com.zalmevex.apblib.view.SpinnerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ApbRetailers;

/**
 * Job 49 (bill payment): from the payments-bank home the signed-in retailer taps Utility payments;
 * on the Electricity tab the retailer picks the state and the biller, whose consumer number field
 * refuses a number shorter than the biller's minimum; the customer's bill is paid with the
 * retailer's mPIN from the float and ends on the payment's result.
 */
@RunWith(RobolectricTestRunner.class)
public class BillPaymentJobTest {

    @Test
    public void theRetailerPaysACustomersElectricityBill() {
        APBFragment2 home = ApbHome.signedIn();
        APBActivity bills = ApbHome.tap(home, "Utility payments", APBActivity.class);
        Fragment utilities = bills.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        assertTrue(utilities instanceof FragmentUtilitiesHome);
        View form = utilities.getChildFragmentManager().getFragments().stream()
                .filter(page -> page instanceof FragmentTabUtilityElectricity).findFirst().get().requireView();
        SpinnerView state = form.findViewById(R.id.spinner_base);
        ApbHome.until(() -> !ApbHome.isLoading() && state.getAdapter().getCount() > 0, "the states' billers");
        state.setSelection(position(state.getAdapter(), "Delhi"), false);
        SpinnerView biller = form.findViewById(R.id.spinner_biller);
        ApbHome.until(() -> biller.getAdapter().getCount() > 0, "the state's billers");
        biller.setSelection(position(biller.getAdapter(), "BSES Rajdhani Power"), false);
        TextInputLayout consumer = form.findViewById(R.id.input_layout_utility_ref1);
        ApbHome.until(() -> consumer.getVisibility() == View.VISIBLE, "the biller's consumer number");

        ((TextInputLayout) form.findViewById(R.id.input_layout_utility_number)).getEditText().setText("9876501234");
        consumer.getEditText().setText("15200");
        ((TextInputLayout) form.findViewById(R.id.input_layout_utility_fields_amount)).getEditText().setText("850");
        form.findViewById(R.id.btn_utility_fields_fetch_bill).performClick();
        assertEquals("CA Number need to be of minimum 9 characters", String.valueOf(consumer.getError()));

        consumer.getEditText().setText("152004417");
        form.findViewById(R.id.btn_utility_fields_fetch_bill).performClick();
        ApbHome.until(() -> bills.getSupportFragmentManager().findFragmentByTag("DialogMpin") != null, "the mPIN dialog");
        View mpin = ((DialogFragment) bills.getSupportFragmentManager().findFragmentByTag("DialogMpin")).requireView();
        ((EditText) mpin.findViewById(R.id.et_dialog_mpin)).setText("2041");
        mpin.findViewById(R.id.btn_dialog_mpin_proceed).performClick();
        ApbHome.until(() -> bills.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof FragmentUtilityResult, "the payment's result");

        assertEquals(bills.getString(R.string.apb_payment_success), text(bills, R.id.tv_frag_utility_result_status));
        assertEquals("BSES Rajdhani Power", text(bills, R.id.tv_frag_utility_result_biller_name));
        assertEquals("152004417", text(bills, R.id.tv_result_biller_ref1));
        assertEquals(bills.getString(R.string.rupee_symbol) + " 850.0", text(bills, R.id.tv_result_biller_amount));
        assertTrue(text(bills, R.id.tv_result_biller_txn).startsWith("UB"));
        assertEquals("24150.00", ApbRetailers.byMobile(ApbHome.MOBILE).balanceText());
    }

    private static String text(APBActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int position(Adapter adapter, String item) {
        for (int i = 0; i < adapter.getCount(); i++) {
            if (item.equals(String.valueOf(adapter.getItem(i)))) return i;
        }
        throw new AssertionError("no " + item);
    }
}
