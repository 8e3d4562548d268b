/*
 * Drives an mPIN reset from the signed-in home through the customer account screen to the result.
 * The reset tab's input first gets a number the form must refuse, which only sets an error on the
 * input layout. A valid number then opens a separate customer activity with the fingerprint
 * verification. Once the reader is plugged in and the declaration ticked, the fingerprint tap
 * starts a capture, and the RD service answers it. The test then waits for the result screen and
 * reads the last SMS in the outbox.
 */
package com.zalmevex.apblib.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.agilelab.eactivation.other.activities.ApbHome;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.RdFingerprintReader;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.activity.CustomerActivity;
import com.zalmevex.apblib.fragment.APBFragment2;
import com.zalmevex.apblib.fragment.FragmentFingerprint;
import com.zalmevex.apblib.merchant.fragment.FragmentResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.BankSms;

/**
 * Customer account servicing: from the payments-bank home the retailer opens customer
 * account management, whose tab resets a customer's mPIN. A number that is no mobile number is
 * refused; the bank's details of a registered Aadhaar user open the customer's fingerprint
 * verification, and the customer's finger on the retailer's reader resets the mPIN: the customer
 * gets the SMS to set a new one.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerAccountJobTest {

    @Test
    public void aCustomersFingerprintResetsTheCustomersMpin() throws Exception {
        APBFragment2 home = ApbHome.signedIn();
        APBActivity accounts = ApbHome.tap(home, "Customer account management", APBActivity.class);
        Fragment account = accounts.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        // The reset tab is taken as the first child fragment of the account screen, so a change in
        // tab order would pick another tab here.
        Fragment resetTab = account.getChildFragmentManager().getFragments().get(0);
        TextInputLayout number = resetTab.requireView().findViewById(R.id.input_layout_customer_mobile);

        // A ten-digit number that starts with 5 must be refused, and the error is read from the
        // input layout rather than its text field.
        number.getEditText().setText("5876501234");
        resetTab.requireView().findViewById(R.id.btn_customer_proceed).performClick();
        assertEquals("invalid mobile number", String.valueOf(number.getError()));

        number.getEditText().setText("9876501234");
        resetTab.requireView().findViewById(R.id.btn_customer_proceed).performClick();
        CustomerActivity customer = ApbHome.next(accounts, CustomerActivity.class);
        // The verification screen lives in the customer activity, so it is looked up in that
        // activity's fragment manager, not in the accounts one.
        Fragment verification = customer.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        assertTrue(verification instanceof FragmentFingerprint);
        assertEquals("Customer mPIN Reset", ((TextView) verification.requireView().findViewById(R.id.tv_frag_verify_title)).getText().toString());

        // The reader is plugged in only after the verification screen is up, and the declaration
        // is ticked before the fingerprint is tapped.
        RdFingerprintReader.plugIn();
        ((CheckBox) verification.requireView().findViewById(R.id.checkbox_finger_declaration)).setChecked(true);
        verification.requireView().findViewById(R.id.imgView_finger_print).performClick();
        // The capture is answered through the home activity, because RdFingerprintReader.capture
        // looks for the capture screen started from it.
        RdFingerprintReader.capture(home.requireActivity());
        // The reset completes asynchronously, so the test polls until a result fragment replaces
        // the verification.
        ApbHome.until(() -> customer.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof FragmentResult,
                "the mPIN reset");
        View result = customer.getSupportFragmentManager().findFragmentById(R.id.frag_container).requireView();
        assertEquals("mPIN Reset Customer", ((TextView) result.findViewById(R.id.tv_frag_result_title)).getText().toString());
        // Each outbox entry is an array whose index 1 holds the message text, and the newest entry
        // must be the reset SMS.
        assertEquals("Your mPIN was reset. Call 1800-23-2041 to set a new mPIN.", BankSms.OUTBOX.get(BankSms.OUTBOX.size() - 1)[1]);
    }
}
