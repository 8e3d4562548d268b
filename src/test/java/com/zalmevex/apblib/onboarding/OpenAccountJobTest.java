package com.zalmevex.apblib.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.agilelab.eactivation.other.activities.ApbHome;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.fragment.APBFragment2;
import com.zalmevex.apblib.onboarding.fragment.FragmentOnBoardMobileVerification;
import com.zalmevex.apblib.onboarding.fragment.FragmentOnBoardNoKycPOI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.BankSms;

/**
 * Job 44 (full KYC of a wallet): from the payments-bank home the signed-in retailer taps Upgrade to
 * fkyc (APBActivity code 116), which opens the customer's mobile verification of the FKY journey.
 * A short number is refused; the wallet customer's number gets the OTP texted to it, and once it is
 * verified the bank finds the wallet and the journey goes on to the customer's proof of identity.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenAccountJobTest {

    @Test
    public void aWalletCustomersVerifiedNumberGoesOnToTheProofOfIdentity() {
        APBFragment2 home = ApbHome.signedIn();
        APBActivity upgrade = ApbHome.tap(home, "Upgrade to fkyc", APBActivity.class);
        Fragment verification = upgrade.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        assertTrue(verification instanceof FragmentOnBoardMobileVerification);
        ApbHome.until(() -> !ApbHome.isLoading(), "the retailer's circle");
        View view = verification.requireView();
        ((RadioButton) view.findViewById(R.id.radio_mobile_verification_yes)).setChecked(true);

        TextInputLayout number = view.findViewById(R.id.input_layout_mobile_old_customer_mobile);
        number.getEditText().setText("987650789");
        view.findViewById(R.id.tv_onboard_send_otp).performClick();
        assertEquals("Enter 10 digit Customer Mobile Number", String.valueOf(number.getError()));

        number.getEditText().setText("9876507890");
        view.findViewById(R.id.tv_onboard_send_otp).performClick();
        TextView send = view.findViewById(R.id.tv_onboard_send_otp);
        ApbHome.until(() -> upgrade.getString(R.string.text_change).contentEquals(send.getText()), "the OTP sent");
        ((TextInputLayout) view.findViewById(R.id.input_layout_onboard_otp)).getEditText().setText(BankSms.lastOtp("9876507890"));
        view.findViewById(R.id.btn_onboard_submit).performClick();
        ApbHome.until(() -> upgrade.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof FragmentOnBoardNoKycPOI,
                "the proof of identity");
    }
}
