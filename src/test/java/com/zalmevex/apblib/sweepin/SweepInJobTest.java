/*
 * Drives a sweep-in through the UI under Robolectric. The customer's number and OTP go on the
 * first fragment and the amount on FragmentSweepIn, followed by the finger consent screen and a
 * captured fingerprint. The journey ends on a dialog that shows the transaction. The fingerprint
 * reader is plugged in before the capture is asked for, and the last dialog is found through
 * ShadowDialog.
 */
package com.zalmevex.apblib.sweepin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.agilelab.eactivation.other.activities.ApbHome;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.RdFingerprintReader;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.fragment.APBFragment2;
import com.zalmevex.apblib.sweepin.fragment.FragmentSweepIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.BankSms;

/**
 * Sweep-in: in a shop in India (the phone's location, which the bank's screens check) the
 * retailer verifies the customer by an OTP sent to the customer's phone; an amount that is no
 * multiple of 10 is marked; the customer's finger confirms the sweep of the amount in from the
 * account linked at the partner bank.
 */
@RunWith(RobolectricTestRunner.class)
public class SweepInJobTest {

    /**
     * Returns whatever fragment frag_container shows, so each call sees the current step rather
     * than a stored one.
     */
    private static Fragment shown(APBActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
    }

    @Test
    public void aVerifiedCustomersFingerSweepsTheAmountIn() throws Exception {
        APBFragment2 home = ApbHome.signedIn();
        APBActivity sweep = ApbHome.tap(home, "Sweep in", APBActivity.class);
        View screen = shown(sweep).requireView();
        ((TextInputLayout) screen.findViewById(R.id.input_layout_custNum)).getEditText().setText("9876501234");
        screen.findViewById(R.id.btn_get_otp).performClick();
        TextInputLayout otp = screen.findViewById(R.id.input_layout_enter_otp);
        // The OTP field becoming enabled is taken as the sign that the OTP was sent.
        ApbHome.until(() -> otp.getEditText().isEnabled(), "the customer's OTP");
        otp.getEditText().setText(BankSms.lastOtp("9876501234"));
        screen.findViewById(R.id.btn_proceed).performClick();
        ApbHome.until(() -> shown(sweep) instanceof FragmentSweepIn, "the customer's verification");

        View amountCard = shown(sweep).requireView();
        TextInputLayout amount = amountCard.findViewById(R.id.input_layout_withdraw_amount);
        amount.getEditText().setText("1505");
        amountCard.findViewById(R.id.btn_card_withdrawal).performClick();
        // 1505 is no multiple of 10, so the field shows the minimum-10 error right after the
        // click; 1500 on the next line passes.
        assertEquals(sweep.getString(R.string.err_minimum_10), String.valueOf(amount.getError()));
        amount.getEditText().setText("1500");
        amountCard.findViewById(R.id.btn_card_withdrawal).performClick();

        RdFingerprintReader.plugIn();
        // Any fragment other than FragmentSweepIn counts as the consent screen that follows the
        // amount.
        ApbHome.until(() -> !(shown(sweep) instanceof FragmentSweepIn), "the customer's consent");
        ((CheckBox) shown(sweep).requireView().findViewById(R.id.checkbox_finger_declaration)).setChecked(true);
        shown(sweep).requireView().findViewById(R.id.imgView_finger_print).performClick();
        RdFingerprintReader.capture(home.requireActivity());
        // An earlier dialog may still be the latest, so the wait also requires the transaction id
        // view to be present in it.
        ApbHome.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_transaction_id) != null,
                "the sweep-in");
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("₹ 1500 swept in for 9876501234", ((TextView) done.findViewById(R.id.tv_desc)).getText().toString());
        String transaction = ((TextView) done.findViewById(R.id.tv_transaction_id)).getText().toString();
        // The transaction id must be SWP followed by exactly ten word characters.
        assertTrue(transaction, transaction.matches("Transaction ID: SWP\\w{10}"));
    }
}
