/*
 * Fills the debit-mandate form, a RecyclerView of seven rows, through helpers that scroll each row
 * into view before using it. It then follows the summary, the OTP dialog and the fingerprint
 * consent to the result. shown reads the fragment in frag_container, while the summary and the OTP
 * dialog are looked up by the tags Summary and DebitMandateOTPDialog. A start date typed as
 * 2027-01-01 is refused through a snackbar read by Snackbars.shown, and 01-01-2027 is then
 * accepted.
 */
package com.zalmevex.apblib.debitmandate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelab.eactivation.other.activities.ApbHome;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.Snackbars;
import com.zalmevex.apblib.RdFingerprintReader;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.debitmandate.fragment.FragmentCustomerDebitMandate;
import com.zalmevex.apblib.debitmandate.fragment.FragmentDebitMandateFingerprintVerification;
import com.zalmevex.apblib.debitmandate.fragment.FragmentDebitMandateHome;
import com.zalmevex.apblib.debitmandate.fragment.FragmentDebitMandateResult;
import com.zalmevex.apblib.debitmandate.fragment.FragmentDebitMandateSummary;
import com.zalmevex.apblib.fragment.APBFragment2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.BankSms;

/**
 * Customer debit mandate: from the payments-bank home the retailer registers a new
 * mandate on the form of the mandate service (customer, biller, amount, purpose, dates); a date in
 * another form is refused by the form's rule. The summary sends the customer an OTP; with it and
 * the retailer's mPIN the bank returns the consent, which the customer signs with a finger on the
 * retailer's reader, and the mandate is registered with the terms entered.
 */
@RunWith(RobolectricTestRunner.class)
public class DebitMandateJobTest {

    private static Fragment shown(APBActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
    }

    /**
     * A RecyclerView binds only rows near the visible area, so an off-screen position has no view
     * holder until scrolled to. The wait holds until the scroll has bound it.
     */
    private static View row(RecyclerView form, int position) {
        form.scrollToPosition(position);
        ApbHome.until(() -> form.findViewHolderForAdapterPosition(position) != null, "row " + position);
        return form.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Assumes the row holds item_form_input_text_editText. Row 6, the submit row, has none and
     * would throw here.
     */
    private static void type(RecyclerView form, int position, String text) {
        ((EditText) row(form, position).findViewById(R.id.item_form_input_text_editText)).setText(text);
    }

    @Test
    public void aMandateSignedByTheCustomerIsRegistered() throws Exception {
        APBFragment2 home = ApbHome.signedIn();
        APBActivity mandates = ApbHome.tap(home, "Customer debit mandate", APBActivity.class);
        assertTrue(shown(mandates) instanceof FragmentCustomerDebitMandate);
        shown(mandates).requireView().findViewById(R.id.newMandate).performClick();
        ApbHome.until(() -> shown(mandates) instanceof FragmentDebitMandateHome, "the mandate form");
        RecyclerView form = shown(mandates).requireView().findViewById(R.id.debit_mandate_recycler_view);
        // Seven rows are expected: six input fields and the submit row.
        ApbHome.until(() -> form.getAdapter().getItemCount() == 7, "the mandate's fields");

        // Positions in order: 0 customer number, 1 biller, 2 amount, 3 purpose, 4 start date, 5
        // end date.
        type(form, 0, "9876501234");
        type(form, 1, "Sunrise Finance");
        type(form, 2, "500");
        type(form, 3, "Loan EMI");
        type(form, 4, "2027-01-01");
        // The end date is already in day-month-year form, so only the start date fails and the
        // snackbar names START DATE.
        type(form, 5, "01-01-2028");
        row(form, 6).findViewById(R.id.item_form_post_button_button_submit).performClick();
        ApbHome.until(() -> Snackbars.shown(mandates) != null, "the form's rule");
        assertEquals("Please enter a valid START DATE", Snackbars.shown(mandates));

        // Only row 4 is retyped; the other fields keep what was entered, and the same submit is
        // pressed again.
        type(form, 4, "01-01-2027");
        row(form, 6).findViewById(R.id.item_form_post_button_button_submit).performClick();
        // The summary is found by its tag, not through frag_container, and confirming it raises
        // the OTP dialog, also looked up by tag.
        ApbHome.until(() -> mandates.getSupportFragmentManager().findFragmentByTag("Summary") instanceof FragmentDebitMandateSummary, "the summary");
        mandates.getSupportFragmentManager().findFragmentByTag("Summary").requireView().findViewById(R.id.btn_summary_confirm_apb).performClick();
        ApbHome.until(() -> mandates.getSupportFragmentManager().findFragmentByTag("DebitMandateOTPDialog") != null, "the OTP");
        DialogFragment otp = (DialogFragment) mandates.getSupportFragmentManager().findFragmentByTag("DebitMandateOTPDialog");
        ((EditText) otp.requireView().findViewById(R.id.etOTP)).setText(BankSms.lastOtp("9876501234"));
        ((EditText) otp.requireView().findViewById(R.id.etMpin)).setText("2041");
        otp.requireView().findViewById(R.id.btnVerify).performClick();

        ApbHome.until(() -> shown(mandates) instanceof FragmentDebitMandateFingerprintVerification, "the consent");
        Fragment consent = shown(mandates);
        assertTrue(((TextView) consent.requireView().findViewById(R.id.tv_frag_verify_declaration)).getText().toString()
                .startsWith("I authorise Sunrise Finance to debit Rs 500 for Loan EMI"));
        RdFingerprintReader.plugIn();
        // The fingerprint consent is a child fragment of the consent screen, so it is found
        // through that screen's child manager.
        Fragment finger = consent.getChildFragmentManager().findFragmentById(R.id.fragment_fingerprint_container);
        ((CheckBox) finger.requireView().findViewById(R.id.checkbox_finger_declaration)).setChecked(true);
        finger.requireView().findViewById(R.id.imgView_finger_print).performClick();
        RdFingerprintReader.capture(home.requireActivity());

        ApbHome.until(() -> shown(mandates) instanceof FragmentDebitMandateResult, "the mandate");
        String registered = ((TextView) shown(mandates).requireView().findViewById(R.id.tvMessage)).getText().toString();
        // The mandate id is MD followed by word characters; the message carries the amount, biller
        // and both dates as entered.
        assertTrue(registered, registered.matches("Mandate MD\\w+ registered: Rs 500 to Sunrise Finance from 01-01-2027 to 01-01-2028"));
    }
}
