/*
 * Drives two electricity bill payments through the UI under Robolectric. Both tests open the
 * utilities screen, pick Delhi and a biller on the Electricity tab through electricityBiller, and
 * fill in the customer's number and the consumer number. Both then reach the result fragment
 * through payWithMpin. The first biller takes an amount typed on the form. The second fetches a
 * due bill onto a summary, where part of it is paid. Each test ends by reading the retailer's
 * balance from ApbRetailers by ApbHome.MOBILE.
 */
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
import com.zalmevex.apblib.fragment.FragmentUtilitiesHome;
import com.zalmevex.apblib.utility.fragment.FragmentTabUtilityElectricity;
import com.zalmevex.apblib.utility.fragment.FragmentUtilityResult;
import com.zalmevex.apblib.utility.fragment.FragmentUtilitySummary;
import com.zalmevex.apblib.view.SpinnerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.ApbRetailers;

/**
 * Bill payment: from the payments-bank home the signed-in retailer taps Utility payments;
 * on the Electricity tab the retailer picks the state and the biller, whose consumer number field
 * refuses a number shorter than the biller's minimum; the customer's bill is paid with the
 * retailer's mPIN from the float and ends on the payment's result. A biller whose bills are fetched
 * shows the consumer's due bill; a part of it is paid with the biller's convenience fee on that part.
 */
@RunWith(RobolectricTestRunner.class)
public class BillPaymentJobTest {

    @Test
    public void theRetailerPaysACustomersElectricityBill() {
        APBActivity bills = ApbHome.tap(ApbHome.signedIn(), "Utility payments", APBActivity.class);
        View form = electricityBiller(bills, "BSES Rajdhani Power");
        TextInputLayout consumer = form.findViewById(R.id.input_layout_utility_ref1);

        ((TextInputLayout) form.findViewById(R.id.input_layout_utility_number)).getEditText().setText("9876501234");
        // Five characters, under the biller's minimum of nine, so the click only sets the field's
        // error.
        consumer.getEditText().setText("15200");
        ((TextInputLayout) form.findViewById(R.id.input_layout_utility_fields_amount)).getEditText().setText("850");
        form.findViewById(R.id.btn_utility_fields_fetch_bill).performClick();
        assertEquals("CA Number need to be of minimum 9 characters", String.valueOf(consumer.getError()));

        // Nine characters meet the minimum; for this biller the same button leads straight to the
        // mPIN dialog with the typed 850.
        consumer.getEditText().setText("152004417");
        form.findViewById(R.id.btn_utility_fields_fetch_bill).performClick();
        payWithMpin(bills);

        assertEquals(bills.getString(R.string.apb_payment_success), text(bills, R.id.tv_frag_utility_result_status));
        assertEquals("BSES Rajdhani Power", text(bills, R.id.tv_frag_utility_result_biller_name));
        assertEquals("152004417", text(bills, R.id.tv_result_biller_ref1));
        // The amount shows with one decimal, 850.0, after the rupee symbol and a space.
        assertEquals(bills.getString(R.string.rupee_symbol) + " 850.0", text(bills, R.id.tv_result_biller_amount));
        assertTrue(text(bills, R.id.tv_result_biller_txn).startsWith("UB"));
        // This balance and the 23990.00 of the next test differ by 160, which is 1010 less 850,
        // the two amounts taken from the float.
        assertEquals("24150.00", ApbRetailers.byMobile(ApbHome.MOBILE).balanceText());
    }

    @Test
    public void theRetailerPaysPartOfAFetchedBillWithItsFee() {
        APBActivity bills = ApbHome.tap(ApbHome.signedIn(), "Utility payments", APBActivity.class);
        View form = electricityBiller(bills, "Tata Power Delhi Distribution");
        TextInputLayout consumer = form.findViewById(R.id.input_layout_utility_ref1);

        ((TextInputLayout) form.findViewById(R.id.input_layout_utility_number)).getEditText().setText("9876501234");
        consumer.getEditText().setText("60002041179");
        // Clearing earlier toasts makes the wait below end on this fetch's toast and not a stale
        // one.
        ShadowToast.reset();
        form.findViewById(R.id.btn_utility_fields_fetch_bill).performClick();
        ApbHome.until(() -> ShadowToast.getTextOfLatestToast() != null, "the bill's answer");
        // This consumer number has no due bill and gets a toast; the next number differs by one
        // digit and has one.
        assertEquals("Bill Not Fetched.\nNo bill is due for 60002041179 with this biller", ShadowToast.getTextOfLatestToast());

        consumer.getEditText().setText("60002041178");
        form.findViewById(R.id.btn_utility_fields_fetch_bill).performClick();
        ApbHome.until(() -> bills.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof FragmentUtilitySummary, "the bill");
        View summary = bills.getSupportFragmentManager().findFragmentById(R.id.frag_container).requireView();
        assertEquals("TP2612041178", ((TextView) summary.findViewById(R.id.tv_biller_number)).getText().toString());
        TextInputLayout part = summary.findViewById(R.id.input_layout_utility_summary_amount);
        // The amount field starts with the whole due amount, 1240.00, which the test lowers to a
        // part.
        assertEquals("1240.00", part.getEditText().getText().toString());

        part.getEditText().setText("1000");
        // The first click on pay only computes the fee and fills the total; the second click,
        // after the wait, goes on to the mPIN.
        summary.findViewById(R.id.btn_utility_summary_pay).performClick();
        TextView total = summary.findViewById(R.id.tv_biller_total_amount);
        ApbHome.until(() -> total.getText().length() > 0, "the convenience fee");
        // A total of 1010.00 for a part of 1000 means a convenience fee of 10 on that part.
        assertEquals(bills.getString(R.string.rupee_symbol) + " 1010.00", total.getText().toString());
        summary.findViewById(R.id.btn_utility_summary_pay).performClick();
        payWithMpin(bills);

        assertEquals(bills.getString(R.string.apb_payment_success), text(bills, R.id.tv_frag_utility_result_status));
        assertEquals("23990.00", ApbRetailers.byMobile(ApbHome.MOBILE).balanceText());
    }

    /** The Electricity tab of the utilities screen with Delhi and this biller picked, once its consumer number field shows. */
    private static View electricityBiller(APBActivity bills, String billerName) {
        Fragment utilities = bills.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        assertTrue(utilities instanceof FragmentUtilitiesHome);
        // findFirst().get() throws NoSuchElementException if the Electricity tab's fragment has
        // not been added as a child.
        View form = utilities.getChildFragmentManager().getFragments().stream()
                .filter(page -> page instanceof FragmentTabUtilityElectricity).findFirst().get().requireView();
        SpinnerView state = form.findViewById(R.id.spinner_base);
        // The state list is used only once loading has ended and the adapter holds states.
        ApbHome.until(() -> !ApbHome.isLoading() && state.getAdapter().getCount() > 0, "the states' billers");
        // Passing false turns off the selection animation; the biller list is waited for after the
        // state is picked.
        state.setSelection(position(state.getAdapter(), "Delhi"), false);
        SpinnerView biller = form.findViewById(R.id.spinner_biller);
        ApbHome.until(() -> biller.getAdapter().getCount() > 0, "the state's billers");
        biller.setSelection(position(biller.getAdapter(), billerName), false);
        View consumer = form.findViewById(R.id.input_layout_utility_ref1);
        // The consumer number field becoming visible marks that the biller's fields have been set
        // up.
        ApbHome.until(() -> consumer.getVisibility() == View.VISIBLE, "the biller's consumer number");
        return form;
    }

    /** The retailer's mPIN in the dialog that the payment asks it in, and the payment's result. */
    private static void payWithMpin(APBActivity bills) {
        // The mPIN dialog is looked up by its tag DialogMpin in the activity's fragment manager,
        // not the container's.
        ApbHome.until(() -> bills.getSupportFragmentManager().findFragmentByTag("DialogMpin") != null, "the mPIN dialog");
        View mpin = ((DialogFragment) bills.getSupportFragmentManager().findFragmentByTag("DialogMpin")).requireView();
        ((EditText) mpin.findViewById(R.id.et_dialog_mpin)).setText("2041");
        mpin.findViewById(R.id.btn_dialog_mpin_proceed).performClick();
        ApbHome.until(() -> bills.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof FragmentUtilityResult, "the payment's result");
    }

    private static String text(APBActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Compares each item's String.valueOf with the name and returns the first match; an absent
     * name fails the test with an AssertionError naming it.
     */
    private static int position(Adapter adapter, String item) {
        for (int i = 0; i < adapter.getCount(); i++) {
            if (item.equals(String.valueOf(adapter.getItem(i)))) return i;
        }
        throw new AssertionError("no " + item);
    }
}
