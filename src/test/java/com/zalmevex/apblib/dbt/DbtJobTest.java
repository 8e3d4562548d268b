/*
 * Drives the DBT screens inside APBActivity. shown reads the current step from frag_container, and
 * each step waits through ApbHome.until for the expected fragment class or field state. The first
 * test goes from the first-time link option through number, OTP, fingerprint consent and mPIN to
 * FragmentDBTResult. The second takes the linked-bank option and stops after the status check,
 * whose "no" answer leads to FragmentDBTLink with a toast naming the bank now linked.
 */
package com.zalmevex.apblib.dbt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.agilelab.eactivation.other.activities.ApbHome;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.RdFingerprintReader;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.dbt.fragment.DialogMpinDBT;
import com.zalmevex.apblib.dbt.fragment.FragmentDBT;
import com.zalmevex.apblib.dbt.fragment.FragmentDBTDetails;
import com.zalmevex.apblib.dbt.fragment.FragmentDBTLink;
import com.zalmevex.apblib.dbt.fragment.FragmentDBTStatus;
import com.zalmevex.apblib.dbt.fragment.FragmentDBTResult;
import com.zalmevex.apblib.fragment.APBFragment2;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.BankSms;

/**
 * DBT: from the payments-bank home the retailer links a customer's Aadhaar to the bank for
 * direct benefit transfer for the first time. A number that is no mobile number is marked; the
 * customer's number gets an OTP, which the customer reads out; the customer's finger on the
 * retailer's reader and the retailer's mPIN link the Aadhaar.
 */
@RunWith(RobolectricTestRunner.class)
public class DbtJobTest {

    /**
     * Called again after each wait because the container moves from FragmentDBT through
     * FragmentDBTDetails and FragmentDBTLink to DialogMpinDBT and the result.
     */
    private static Fragment shown(APBActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
    }

    @Test
    public void aCustomersAadhaarIsLinkedForTheFirstTime() throws Exception {
        APBFragment2 home = ApbHome.signedIn();
        APBActivity dbt = ApbHome.tap(home, "DBT", APBActivity.class);
        // FragmentDBT is present as soon as the tap returns, so it is checked without waiting.
        assertTrue(shown(dbt) instanceof FragmentDBT);
        shown(dbt).requireView().findViewById(R.id.tv_view_first_time_lnk_detail_layout).performClick();
        ApbHome.until(() -> shown(dbt) instanceof FragmentDBTDetails, "the customer's number");
        View details = shown(dbt).requireView();
        TextInputLayout number = details.findViewById(R.id.input_layout_dbt_custNum);

        // The error shows on typing alone, with no button press, unlike the customer-profile
        // screen where Proceed triggers the same message.
        number.getEditText().setText("5876501234");
        assertEquals("invalid mobile number", String.valueOf(number.getError()));

        number.getEditText().setText("9876501234");
        details.findViewById(R.id.btn_get_otp).performClick();
        // The OTP field becomes enabled only after the request, so its enabled state is what the
        // wait watches before the code is typed.
        ApbHome.until(() -> ((TextInputLayout) details.findViewById(R.id.input_layout_enter_otp)).getEditText().isEnabled(), "the OTP");
        ((TextInputLayout) details.findViewById(R.id.input_layout_enter_otp)).getEditText().setText(BankSms.lastOtp("9876501234"));
        details.findViewById(R.id.btn_dbt_customer_proceed).performClick();
        ApbHome.until(() -> shown(dbt) instanceof FragmentDBTLink, "the customer's consent");

        RdFingerprintReader.plugIn();
        // The fingerprint consent is a child fragment of FragmentDBTLink, so it is found through
        // the child fragment manager. The activity's manager would not hold it.
        Fragment consent = shown(dbt).getChildFragmentManager().findFragmentById(R.id.fragment_fingerprint_container);
        ((CheckBox) consent.requireView().findViewById(R.id.checkbox_finger_declaration)).setChecked(true);
        consent.requireView().findViewById(R.id.imgView_finger_print).performClick();
        RdFingerprintReader.capture(home.requireActivity());
        // DialogMpinDBT replaces the link screen in frag_container, which is why shown finds it
        // there rather than as a separate dialog.
        ApbHome.until(() -> shown(dbt) instanceof DialogMpinDBT, "the retailer's mPIN");
        ((TextInputLayout) shown(dbt).requireView().findViewById(R.id.input_layout_dialog_dbt)).getEditText().setText("2041");
        shown(dbt).requireView().findViewById(R.id.btn_dialog_dbt_mpin_submit).performClick();

        ApbHome.until(() -> shown(dbt) instanceof FragmentDBTResult, "the link");
        assertEquals(dbt.getString(R.string.dbt_first_link_success_desc),
                ((TextView) shown(dbt).requireView().findViewById(R.id.tv_result_text)).getText().toString());
    }

    /** Change of the linked bank: the status check first tells which bank the customer's Aadhaar is linked to now. */
    @Test
    public void theStatusCheckTellsTheCustomersLink() throws Exception {
        APBFragment2 home = ApbHome.signedIn();
        APBActivity dbt = ApbHome.tap(home, "DBT", APBActivity.class);
        // This option is the change-of-bank path, which leads to FragmentDBTStatus instead of
        // straight to the link step.
        shown(dbt).requireView().findViewById(R.id.tv_view_link_airtel_payment_bank_detail_layout).performClick();
        ApbHome.until(() -> shown(dbt) instanceof FragmentDBTDetails, "the customer's number");
        View details = shown(dbt).requireView();
        ((TextInputLayout) details.findViewById(R.id.input_layout_dbt_custNum)).getEditText().setText("9876502345");
        details.findViewById(R.id.btn_get_otp).performClick();
        ApbHome.until(() -> ((TextInputLayout) details.findViewById(R.id.input_layout_enter_otp)).getEditText().isEnabled(), "the OTP");
        ((TextInputLayout) details.findViewById(R.id.input_layout_enter_otp)).getEditText().setText(BankSms.lastOtp("9876502345"));
        details.findViewById(R.id.btn_dbt_customer_proceed).performClick();
        ApbHome.until(() -> shown(dbt) instanceof FragmentDBTStatus, "the status check");

        ((RadioButton) shown(dbt).requireView().findViewById(R.id.radio_frag_dbt_status_no)).setChecked(true);
        // Earlier toasts are cleared so that the assertion below can only read a toast raised
        // after this proceed.
        ShadowToast.reset();
        shown(dbt).requireView().findViewById(R.id.btn_dbt_status_proceed).performClick();
        // Both ApbHome.allowed and the fragment class must hold before the toast is read.
        ApbHome.until(() -> ApbHome.allowed(dbt) && shown(dbt) instanceof FragmentDBTLink, "the customer's link");
        // The toast names both the number entered and the bank the Aadhaar is linked to now.
        assertEquals("The Aadhaar of 9876502345 is linked to Canara Bank for DBT", ShadowToast.getTextOfLatestToast());
    }
}
