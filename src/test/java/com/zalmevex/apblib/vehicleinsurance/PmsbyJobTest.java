package com.zalmevex.apblib.vehicleinsurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.zalmevex.agilelab.eactivation.other.activities.ApbHome;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.apy.fragments.ApyFragmentContainer;
import com.zalmevex.apblib.apy.fragments.ApyFundTransferResult;
import com.zalmevex.apblib.apy.fragments.ApyPaymentFragment;
import com.zalmevex.apblib.apy.fragments.FragmentApyPensionInfo;
import com.zalmevex.apblib.apy.fragments.FragmentApyProfile;
import com.zalmevex.apblib.apy.fragments.FragmentApyUserDetails;
import com.zalmevex.apblib.fragment.APBFragment2;
import com.zalmevex.apblib.vehicleinsurance.fragment.InsuranceWebView;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.apblib.RdFingerprintReader;
import com.zalmevex.apblib.pmjjby.dialog.DialogPmjjbyMpin;
import com.zalmevex.apblib.pmjjby.dialog.OtpVerificationDialog;
import com.zalmevex.apblib.pmjjby.fragment.FragmentFundTransferResult;
import com.zalmevex.apblib.pmjjby.fragment.FragmentPMJJBYOtpGenVer;
import com.zalmevex.apblib.pmjjby.fragment.FragmentPaymentContainer;
import com.zalmevex.apblib.pmjjby.fragment.FragmentPmjjbyContainer;
import com.zalmevex.apblib.pmjjby.fragment.FragmentSummaryAuthentication;
import com.zalmevex.apblib.pmjjby.fragment.FragmentUserProfile;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.BankSms;
import standin.StandInServer;

/**
 * Insurance and government schemes, PMSBY: from the payments-bank home the signed-in
 * retailer taps Pmsby (APBActivity code 534); the insurance web view asks for the camera and photo
 * permissions that the journey's uploads need and, allowed, loads the scheme's page. PMJJBY (code 112): the
 * customer's number and consent, the OTP texted to the customer, the customer's profile with the
 * nominee, the summary of the cover; the customer's consents confirmed by a second OTP, the premium
 * paid with her fingerprint and the retailer's mPIN, and the policy issued. APY (code 113): the
 * customer checked by OTP, her details, the nominee, the pension and its contribution at her age, the
 * contribution paid the same way, and her APY account opened.
 */
@RunWith(RobolectricTestRunner.class)
public class PmsbyJobTest {

    @Test
    public void thePmsbyProductLoadsTheSchemePage() {
        APBFragment2 home = ApbHome.signedIn();
        APBActivity activity = ApbHome.tap(home, "PMSBY", APBActivity.class);
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        assertTrue(shown instanceof InsuranceWebView);
        WebView page = shown.requireView().findViewById(R.id.webView);
        ApbHome.until(() -> ApbHome.allowed(activity) && shadowOf(page).getLastLoadedUrl() != null, "the scheme's page");
        assertEquals(APBLibApp.getWebUrlPMSBY(), shadowOf(page).getLastLoadedUrl());
    }

    /** PMJJBY's screen, left and come back to, still has its first step once. */
    @Test
    public void thePmjjbyFirstStepIsNotAddedAgainWhenItsScreenComesBack() {
        APBActivity activity = ApbHome.tap(ApbHome.signedIn(), "PMJJBY", APBActivity.class);
        Fragment container = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.getSupportFragmentManager().beginTransaction().detach(container).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(container).commitNow();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, container.getChildFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void thePmjjbyCustomerIsCheckedByOtpAndProfiled() throws Exception {
        withRealSpinners(this::enrol);
    }

    private interface Journey {
        void run() throws Exception;
    }

    /**
     * Runs the journey with spinners that tell their listener of a change after their layout, as a
     * phone's do (Robolectric's legacy spinner tells it of every setSelection at once: the PMJJBY
     * profile's listener, which selects the position it is told of, recursed without end).
     */
    private static void withRealSpinners(Journey journey) throws Exception {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        try {
            journey.run();
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
    }

    private void enrol() throws Exception {
        APBActivity activity = ApbHome.tap(ApbHome.signedIn(), "PMJJBY", APBActivity.class);
        FragmentPmjjbyContainer container = (FragmentPmjjbyContainer) activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        String[] numbers = {"9876505678", "9876501234"};
        for (String number : numbers) {
            checkByOtp(activity, container.getChildFragmentManager().findFragmentById(R.id.childFragmentContainer).requireView(), number);
        }
        // Mohan Lal (born 1960) is past the scheme's age; Asha Devi's details are shown.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("the customer is 6"));
        ApbHome.until(() -> container.getChildFragmentManager().findFragmentById(R.id.childFragmentContainer) instanceof FragmentUserProfile, "the profile");
        View profile = container.getChildFragmentManager().findFragmentById(R.id.childFragmentContainer).requireView();
        assertEquals("Asha Devi", ((TextView) profile.findViewById(R.id.tvFName)).getText().toString().trim());
        assertEquals("12-04-1985", ((TextView) profile.findViewById(R.id.tvCustomerDOB)).getText().toString());
        // The nominee: her son, born 2001, living at her address; then the summary of the cover.
        ((TextView) profile.findViewById(R.id.etNomineeName)).setText("Ravi Kumar");
        profile.findViewById(R.id.etNomineeDob).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2001, 2, 9);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((Spinner) profile.findViewById(R.id.spNomineeRelationship)).setSelection(5);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((RadioButton) profile.findViewById(R.id.rbSameAsCustomer)).setChecked(true);
        profile.findViewById(R.id.btnSubmit).performClick();
        ApbHome.until(() -> container.getChildFragmentManager().findFragmentById(R.id.childFragmentContainer) instanceof FragmentSummaryAuthentication, "the summary");
        View summary = container.getChildFragmentManager().findFragmentById(R.id.childFragmentContainer).requireView();
        assertEquals("Ravi Kumar, 09 Mar 2001, Son, 12 Lajpat Nagar\nNew Delhi Delhi 110024, \u20b9436",
                String.join(", ", text(summary, R.id.tvNomineeName), text(summary, R.id.tvNomineeDob), text(summary, R.id.tvNomineeRelation),
                        text(summary, R.id.tvNomineeAddress), text(summary, R.id.tvPremiumAmount)));

        // The customer's consents, confirmed by the OTP texted to her; the premium paid from her
        // account with her fingerprint and the retailer's mPIN; the policy issued.
        summary.findViewById(R.id.btnProceed).performClick();
        assertEquals(activity.getString(R.string.message_payment_consent), ShadowToast.getTextOfLatestToast());
        for (int box : new int[] {R.id.cbPaymentConsent, R.id.cbTermCondConsent, R.id.cbBiometricConsent}) {
            ((CheckBox) summary.findViewById(box)).setChecked(true);
        }
        summary.findViewById(R.id.btnProceed).performClick();
        ApbHome.until(() -> activity.getSupportFragmentManager().findFragmentByTag("PMJJBYOTPDialog") != null, "the consent's OTP");
        View consent = ((OtpVerificationDialog) activity.getSupportFragmentManager().findFragmentByTag("PMJJBYOTPDialog")).requireView();
        ((TextInputLayout) consent.findViewById(R.id.input_layout_dialog_otp)).getEditText().setText(BankSms.lastOtp("9876501234"));
        consent.findViewById(R.id.btn_dialog_ok).performClick();
        ApbHome.until(() -> container.getChildFragmentManager().findFragmentById(R.id.childFragmentContainer) instanceof FragmentPaymentContainer
                && !ApbHome.isLoading(), "the payment");
        pay(activity, container.getChildFragmentManager().findFragmentById(R.id.childFragmentContainer).requireView());
        ApbHome.until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof FragmentFundTransferResult
                && !ApbHome.isLoading(), "the policy");
        View result = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container).requireView();
        assertEquals("PMJJBY cover of Rs 200000 issued to Asha Devi", text(result, R.id.txv_policy_issued));
        assertTrue(((TextView) result.findViewById(R.id.txv_policy_details)).getText().toString().contains("9876501234"));
    }

    /**
     * APY (code 113): the customer's OTP checks her registration details; one past the scheme's age is
     * refused. Sunita Yadav (born 1996) confirms her details, names her mother as nominee (first her own
     * name, which the profile refuses), chooses a pension of Rs 5000 a month, whose contribution at her
     * age (Rs 577 at 30) is the scheme's chart's, and pays it with her fingerprint and the retailer's
     * mPIN: her APY account is opened.
     */
    @Test
    public void anApyCustomerSubscribesAndPaysTheFirstContribution() throws Exception {
        withRealSpinners(this::subscribe);
    }

    private void subscribe() throws Exception {
        APBActivity activity = ApbHome.tap(ApbHome.signedIn(), "Atal Pension Yojana", APBActivity.class);
        ApyFragmentContainer container = (ApyFragmentContainer) activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        for (String number : new String[] {"9876501234", "9876502345"}) {
            ApbHome.until(() -> step(container) instanceof FragmentPMJJBYOtpGenVer && !ApbHome.isLoading(), "the customer's number");
            checkByOtp(activity, step(container).requireView(), number);
        }
        // Asha Devi (born 1985) is past the scheme's age; Sunita Yadav's details are shown.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("the customer is 4"));
        ApbHome.until(() -> step(container) instanceof FragmentApyUserDetails, "the registration details");
        View details = step(container).requireView();
        assertEquals("Sunita Yadav", text(details, R.id.et_customer_name));
        ((CheckBox) details.findViewById(R.id.cbConsent)).setChecked(true);
        details.findViewById(R.id.btnSubmit).performClick();

        ApbHome.until(() -> step(container) instanceof FragmentApyProfile, "the profile");
        View profile = step(container).requireView();
        ((Spinner) profile.findViewById(R.id.sp_customer_title)).setSelection(1);
        ((Spinner) profile.findViewById(R.id.sp_marital_status)).setSelection(2);
        ((Spinner) profile.findViewById(R.id.sp_nominee_relation)).setSelection(4);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((RadioButton) profile.findViewById(R.id.rb_other_social_scheme_no)).setChecked(true);
        ((RadioButton) profile.findViewById(R.id.rb_income_tax_no)).setChecked(true);
        profile.findViewById(R.id.et_nominee_dob).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(1970, 0, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((TextView) profile.findViewById(R.id.et_nominee_name)).setText("Sunita");
        profile.findViewById(R.id.btnSubmit).performClick();
        assertEquals(activity.getString(R.string.message_error_identical_nominee_customer_name),
                String.valueOf(((TextInputLayout) profile.findViewById(R.id.til_nominee_name)).getError()));
        ((TextView) profile.findViewById(R.id.et_nominee_name)).setText("Kamla Yadav");
        profile.findViewById(R.id.btnSubmit).performClick();

        ApbHome.until(() -> step(container) instanceof FragmentApyPensionInfo && !ApbHome.isLoading(), "the pension");
        View pension = step(container).requireView();
        ((Spinner) pension.findViewById(R.id.sp_pension_amount)).setSelection(4);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        JsonObject records = StandInServer.records("insurance");
        int age = Period.between(LocalDate.parse(records.getAsJsonObject("customers").getAsJsonObject("9876502345").get("dob").getAsString()), LocalDate.now()).getYears();
        String contribution = records.getAsJsonObject("apy").getAsJsonObject("contributions").getAsJsonArray(String.valueOf(age)).get(4).getAsString();
        assertEquals("\u20b9 " + contribution, text(pension, R.id.tv_contribution_amount));
        pension.findViewById(R.id.btnSubmit).performClick();

        ApbHome.until(() -> step(container) instanceof ApyPaymentFragment && !ApbHome.isLoading(), "the payment");
        View payment = step(container).requireView();
        assertEquals(contribution + ".00 Monthly 5000, Kamla Yadav Mother 05 Jan 1970", text(payment, R.id.tv_contribution_amount) + " "
                + text(payment, R.id.tv_contribution_freq) + " " + text(payment, R.id.tv_pension_amount) + ", " + text(payment, R.id.tv_nominee_name)
                + " " + text(payment, R.id.tv_nominee_relation) + " " + text(payment, R.id.tv_nominee_dob));
        ((CheckBox) payment.findViewById(R.id.cb_term_cond_consent)).setChecked(true);
        ((CheckBox) payment.findViewById(R.id.checkbox_finger_declaration)).setChecked(true);
        pay(activity, payment);
        ApbHome.until(() -> step(container) instanceof ApyFundTransferResult && !ApbHome.isLoading()
                && !text(step(container).requireView(), R.id.tv_payment_amount).isEmpty(), "the APY account");
        View result = step(container).requireView();
        assertEquals(contribution + ".00", text(result, R.id.tv_payment_amount));
        assertTrue(text(result, R.id.tv_transaction_id), text(result, R.id.tv_transaction_id).startsWith("PR"));
    }

    private static Fragment step(ApyFragmentContainer container) {
        return container.getChildFragmentManager().findFragmentById(R.id.childFragmentContainer);
    }

    /** The customer's finger on the reader of the payment step, then the retailer's mPIN in the dialog it opens. */
    private static void pay(APBActivity activity, View payment) throws Exception {
        RdFingerprintReader.plugIn();
        payment.findViewById(R.id.imgView_finger_print).performClick();
        RdFingerprintReader.capture(activity);
        ApbHome.until(() -> activity.getSupportFragmentManager().findFragmentByTag("PaymentMPIN") != null, "the mPIN");
        View mpin = ((DialogPmjjbyMpin) activity.getSupportFragmentManager().findFragmentByTag("PaymentMPIN")).requireView();
        ((TextInputLayout) mpin.findViewById(R.id.input_layout_dialog_onboardmpin)).getEditText().setText("2041");
        mpin.findViewById(R.id.btn_dialog_onboardmpin_submit).performClick();
    }

    /** Types the customer's number on the scheme's first step, with her consent, and the OTP texted to her. */
    private static void checkByOtp(APBActivity activity, View step, String number) {
        ((TextInputLayout) step.findViewById(R.id.il_customer_mobile_no)).getEditText().setText(number);
        ((CheckBox) step.findViewById(R.id.cbShareDetails)).setChecked(true);
        step.findViewById(R.id.tvGetCode).performClick();
        ApbHome.until(() -> activity.getSupportFragmentManager().findFragmentByTag("PMJJBYOTPDialog") != null, "the OTP dialog");
        View dialog = ((OtpVerificationDialog) activity.getSupportFragmentManager().findFragmentByTag("PMJJBYOTPDialog")).requireView();
        ((TextInputLayout) dialog.findViewById(R.id.input_layout_dialog_otp)).getEditText().setText(BankSms.lastOtp(number));
        dialog.findViewById(R.id.btn_dialog_ok).performClick();
        ApbHome.until(() -> activity.getSupportFragmentManager().findFragmentByTag("PMJJBYOTPDialog") == null, "the customer check");
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString().trim();
    }
}

