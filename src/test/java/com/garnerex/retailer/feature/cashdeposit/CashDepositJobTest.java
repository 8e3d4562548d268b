/*
 * Runs the cash deposit and cash withdrawal journeys through the real screens after
 * ApbHome.signedIn. Both tests first check that the expected form fragment fills frag_container,
 * then submit an amount that is not a multiple of 10 and expect err_minimum_10 on the amount field
 * before entering a valid amount. The deposit then passes through the TransOTPDialog, with the OTP
 * last texted to the depositor and the mPIN, while the withdrawal first shows its charges and is
 * then confirmed. Both end by waiting for FragmentResult and comparing its texts with string
 * resources formatted with the same amount and mobile number that were typed.
 */
package com.garnerex.retailer.feature.cashdeposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.agilelab.eactivation.other.activities.ApbHome;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.fragment.APBFragment2;
import com.zalmevex.apblib.merchant.fragment.FragmentResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.BankSms;

/**
 * Cash deposit and withdrawal: from the payments-bank home the signed-in retailer taps
 * Cash deposit; an amount that is no multiple of 10 is refused on the form, and a deposit of 500 to
 * the customer's account goes out with the OTP texted to the depositor and the retailer's mPIN and
 * ends on the result screen with the amount, the account and the bank's transaction id. A
 * withdrawal shows the bank's charges for the amount, and a confirmed one ends on its result.
 */
@RunWith(RobolectricTestRunner.class)
public class CashDepositJobTest {

    @Test
    public void theRetailerDepositsCashToACustomersAccount() throws Exception {
        APBFragment2 home = ApbHome.signedIn();
        APBActivity deposit = ApbHome.tap(home, "Cash deposit", APBActivity.class);
        Fragment form = deposit.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        assertTrue(form instanceof FragmentDeposit);

        ((EditText) deposit.findViewById(R.id.et_depositer_mobile_number)).setText("9876501234");
        TextInputLayout amount = deposit.findViewById(R.id.input_layout_deposit_amount);
        // An amount of 505 is not a multiple of 10, so submitting it must set the error on the
        // field and open no dialog.
        amount.getEditText().setText("505");
        ((EditText) deposit.findViewById(R.id.et_denomination_count)).setText("0");
        deposit.findViewById(R.id.btn_card_deposit).performClick();
        assertEquals(deposit.getString(R.string.err_minimum_10), String.valueOf(amount.getError()));

        // The preset 500 button replaces the rejected 505 in the amount field, and the later
        // result line expects "500".
        deposit.findViewById(R.id.btn_deposit_money_500).performClick();
        deposit.findViewById(R.id.btn_card_deposit).performClick();
        // The OTP dialog is attached by tag, so it is found through findFragmentByTag after
        // waiting.
        ApbHome.until(() -> deposit.getSupportFragmentManager().findFragmentByTag("TransOTPDialog") != null, "the OTP dialog");
        DialogFragment otp = (DialogFragment) deposit.getSupportFragmentManager().findFragmentByTag("TransOTPDialog");
        ((TextInputLayout) otp.requireView().findViewById(R.id.input_layout_dialog_deposit_otp)).getEditText()
                .setText(BankSms.lastOtp("9876501234"));
        ((TextInputLayout) otp.requireView().findViewById(R.id.input_layout_dialog_deposit_mpin)).getEditText().setText("2041");
        // The OTP is read just before it is entered, so it is the code sent for this deposit.
        otp.requireView().findViewById(R.id.btn_dialog_trans_ok).performClick();
        ApbHome.until(() -> deposit.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof FragmentResult,
                "the deposit's result");

        TextView line1 = deposit.findViewById(R.id.tv_result_line1);
        // The result line is built from the amount and the depositor's mobile number that were
        // typed on the form.
        assertEquals(deposit.getString(R.string.result_deposit_line1, "500", "9876501234"), line1.getText().toString());
        assertEquals(deposit.getString(R.string.result_deposit_success),
                ((TextView) deposit.findViewById(R.id.tv_result_title)).getText().toString());
    }

    @Test
    public void theRetailerPaysACustomerCashFromTheirAccount() throws Exception {
        APBFragment2 home = ApbHome.signedIn();
        APBActivity withdrawal = ApbHome.tap(home, "Cash withdrawal", APBActivity.class);
        assertTrue(withdrawal.getSupportFragmentManager().findFragmentById(R.id.frag_container)
                instanceof com.garnerex.retailer.feature.cashwithdrawal.FragmentWithdrawal);

        ((EditText) withdrawal.findViewById(R.id.et_withdrawal_mobile_number)).setText("9876501234");
        TextInputLayout amount = withdrawal.findViewById(R.id.input_layout_withdraw_amount);
        // An amount of 15 is not a multiple of 10 and draws the same error as the deposit's 505.
        amount.getEditText().setText("15");
        withdrawal.findViewById(R.id.btn_card_withdrawal).performClick();
        assertEquals(withdrawal.getString(R.string.err_minimum_10), String.valueOf(amount.getError()));

        amount.getEditText().setText("300");
        // For a valid amount, the first click only fetches the charges, and a second button then
        // confirms.
        withdrawal.findViewById(R.id.btn_card_withdrawal).performClick();
        TextView charges = withdrawal.findViewById(R.id.tv_withdrawal_charges);
        ApbHome.until(() -> charges.getText().length() > 0, "the bank's charges");
        // The expected text is the charges string formatted with the amount, 300, and a charge of
        // 10.00.
        assertEquals(withdrawal.getString(R.string.charges, "300", "10.00"), charges.getText().toString());

        withdrawal.findViewById(R.id.btn_card_withdrawal_confirm).performClick();
        ApbHome.until(() -> withdrawal.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof FragmentResult,
                "the withdrawal's result");
        // The withdrawal's result title names the customer's mobile number through
        // result_withdrawal_nonaadhaar.
        assertEquals(withdrawal.getString(R.string.result_withdrawal_nonaadhaar, "9876501234"),
                ((TextView) withdrawal.findViewById(R.id.tv_result_title)).getText().toString());
    }
}
