/*
 * Drives the customer-profile update inside APBActivity under Robolectric. It reads each step's
 * screen from the fragment in frag_container and moves on only once ApbHome.until sees the awaited
 * condition. The helpers share the lookups: shown gives the current fragment, otpDialog gives the
 * latest dialog only when it is the OTP prompt, text reads a tagged TextView, and eSignApp skips
 * started intents until the eSign one is next. The first test goes through number, OTP, form,
 * finger and eSign signature to the result screen. The second stops after the income section to
 * check the labels it fills.
 */
package com.zalmevex.apblib.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.nsdl.egov.esignaar.NsdlEsignActivity;
import com.zalmevex.agilelab.eactivation.other.activities.ApbHome;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.RdFingerprintReader;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.fragment.APBFragment2;
import com.zalmevex.apblib.fragment.FragmentEsignFinger;
import com.zalmevex.apblib.merchant.fragment.FragmentResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.BankSms;

/**
 * Update a customer's profile, UCP: from the payments-bank home the retailer opens Update
 * customer profile; a number that is no mobile number is marked; the customer's OTP brings the
 * bank's profile. A father's name that is the customer's own is refused; the names entered,
 * confirmed by the customer's finger, make the account update form, which the customer signs in
 * the eSign app with the Aadhaar OTP; the bank takes the signed form and the profile is updated.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerProfileEsignJobTest {

    /**
     * Both tests call this again after every wait instead of keeping a reference, because the
     * fragment in the container changes from step to step (FragmentEsignFinger, then
     * FragmentResult).
     */
    private static Fragment shown(APBActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
    }

    /**
     * Yields null unless the latest dialog is showing and contains input_layout_esign_otp, so any
     * other dialog never passes the wait condition that both tests build on this null check.
     */
    private static Dialog otpDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.input_layout_esign_otp) != null ? dialog : null;
    }

    /**
     * Reads by tag, since the eSign screen is only reached through tags here. It throws
     * ClassCastException if the tagged view is no TextView and NullPointerException if no view
     * carries the tag.
     */
    private static String text(View screen, String tag) {
        return ((TextView) screen.findViewWithTag(tag)).getText().toString();
    }

    /**
     * Whether the next screen started is the eSign app's; the reader's screens before it (the
     * capture screen, the RD service's capture request, which the reader answered) are taken off.
     */
    private static boolean eSignApp(APBActivity from) {
        // Peeking leaves the intent queued, so that once this returns true the eSign intent is
        // still there for ApbHome.next to take.
        Intent next = shadowOf(from).peekNextStartedActivity();
        // An intent with no component, or one naming another class, is consumed and false is
        // returned, so each poll removes one earlier intent. For example, a queue of capture
        // screen, RD request and eSign gives false, false, then true.
        if (next != null && (next.getComponent() == null || !next.getComponent().getClassName().equals(NsdlEsignActivity.class.getName()))) {
            shadowOf(from).getNextStartedActivity();
            return false;
        }
        // Null means nothing has started yet, so the caller keeps polling. True leaves the eSign
        // intent at the head of the queue.
        return next != null;
    }

    @Test
    public void theNamesEnteredAreKeptOnceTheCustomerESignsTheForm() throws Exception {
        // The home fragment is kept because its activity, not ucp, is the one handed to
        // RdFingerprintReader.capture below.
        APBFragment2 home = ApbHome.signedIn();
        APBActivity ucp = ApbHome.tap(home, "Update customer profile", APBActivity.class);
        View screen = shown(ucp).requireView();
        TextInputLayout number = screen.findViewById(R.id.input_layout_esign_mobile);
        // 5876501234 and 9876501234 have the same length, yet only the first is refused, so the
        // check is not about length alone.
        number.getEditText().setText("5876501234");
        screen.findViewById(R.id.btn_esign_proceed).performClick();
        assertEquals("invalid mobile number", String.valueOf(number.getError()));

        number.getEditText().setText("9876501234");
        screen.findViewById(R.id.btn_esign_proceed).performClick();
        ApbHome.until(() -> otpDialog() != null, "the customer's OTP");
        Dialog otp = otpDialog();
        ((TextInputLayout) otp.findViewById(R.id.input_layout_esign_otp)).getEditText().setText(BankSms.lastOtp("9876501234"));
        otp.findViewById(R.id.btVerify).performClick();
        ApbHome.until(() -> shown(ucp) instanceof FragmentEsignFinger, "the customer's profile");

        View form = shown(ucp).requireView();
        // The other-details section holds the father's name, prefilled from the bank's profile as
        // Ram Prasad.
        form.findViewById(R.id.rlOtherDetail).performClick();
        TextInputLayout father = form.findViewById(R.id.tilFatherName);
        assertEquals("Ram Prasad", father.getEditText().getText().toString());
        // Asha Devi is the customer's own name (the eSign status and the result line show it), so
        // Proceed sets father_same_as_customer as the field error.
        father.getEditText().setText("Asha Devi");
        form.findViewById(R.id.btOtherProceed).performClick();
        assertEquals(ucp.getString(R.string.father_same_as_customer), String.valueOf(father.getError()));
        father.getEditText().setText("Ramesh Prasad");
        form.findViewById(R.id.btOtherProceed).performClick();
        // Submitting keeps the same fragment, so the wait watches llEsign becoming visible instead
        // of a fragment change.
        form.findViewById(R.id.btSubmit).performClick();
        ApbHome.until(() -> form.findViewById(R.id.llEsign).getVisibility() == View.VISIBLE, "the customer's consent");

        // The reader is plugged in and the declaration ticked before the fingerprint tap that
        // starts the capture.
        RdFingerprintReader.plugIn();
        ((CheckBox) form.findViewById(R.id.checkbox_esign_declaration)).setChecked(true);
        form.findViewById(R.id.imgView_finger_print).performClick();
        RdFingerprintReader.capture(home.requireActivity());
        ApbHome.until(() -> eSignApp(ucp), "the eSign app");
        NsdlEsignActivity esign = ApbHome.next(ucp, NsdlEsignActivity.class);
        View signing = esign.getWindow().getDecorView();
        // The eSign status names the customer, and the document must carry Ramesh Prasad, the
        // father accepted after the refusal, which shows that the edit reached the signed form.
        ApbHome.until(() -> text(signing, "status").startsWith("OTP sent to Asha Devi"), "the eSign OTP");
        assertTrue(text(signing, "document"), text(signing, "document").contains("father Ramesh Prasad, mother Kamla Devi"));
        ((CheckBox) signing.findViewWithTag("consent")).setChecked(true);
        ((TextView) signing.findViewWithTag("otp")).setText(BankSms.lastOtp("9876501234"));
        signing.findViewWithTag("sign").performClick();
        ApbHome.until(esign::isFinishing, "the signature");
        // Robolectric does not send a finished activity's result back by itself, so the code and
        // intent are delivered to ucp by hand. Without this the flow never reaches FragmentResult.
        shadowOf(ucp).receiveResult(esign.getIntent(), shadowOf(esign).getResultCode(), shadowOf(esign).getResultIntent());

        ApbHome.until(() -> shown(ucp) instanceof FragmentResult, "the signed form taken");
        // The line also carries the mother and marital status, which this test never edited.
        assertEquals("Profile of Asha Devi updated: father Ramesh Prasad, mother Kamla Devi, Married",
                ((TextView) shown(ucp).requireView().findViewById(R.id.tv_result_line1)).getText().toString());
    }

    @Test
    public void theSummaryShowsTheOccupationAndIncomeChosen() throws Exception {
        APBFragment2 home = ApbHome.signedIn();
        APBActivity ucp = ApbHome.tap(home, "Update customer profile", APBActivity.class);
        View screen = shown(ucp).requireView();
        ((TextInputLayout) screen.findViewById(R.id.input_layout_esign_mobile)).getEditText().setText("9876501234");
        screen.findViewById(R.id.btn_esign_proceed).performClick();
        ApbHome.until(() -> otpDialog() != null, "the customer's OTP");
        Dialog otp = otpDialog();
        ((TextInputLayout) otp.findViewById(R.id.input_layout_esign_otp)).getEditText().setText(BankSms.lastOtp("9876501234"));
        otp.findViewById(R.id.btVerify).performClick();
        ApbHome.until(() -> shown(ucp) instanceof FragmentEsignFinger, "the customer's profile");

        View form = shown(ucp).requireView();
        // Spinner positions map to labels as the asserts show: occupation 1 is Salaried and income
        // 0 is Up to 2.5 lakh.
        form.findViewById(R.id.rlIncomeDetail).performClick();
        ((Spinner) form.findViewById(R.id.spOccupation)).setSelection(1);
        ((Spinner) form.findViewById(R.id.spAnnualIncome)).setSelection(0);
        // There is no wait after Proceed; the summary labels are expected to be set within the
        // click itself.
        form.findViewById(R.id.btIncomeProceed).performClick();
        assertEquals("Salaried", ((TextView) form.findViewById(R.id.tvOccupation)).getText().toString());
        assertEquals("Up to 2.5 lakh", ((TextView) form.findViewById(R.id.tvAnnualIncome)).getText().toString());
    }
}
