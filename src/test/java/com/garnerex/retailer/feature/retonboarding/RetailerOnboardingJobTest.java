/*
 * Drives retailer onboarding under Robolectric, from the payments-bank home's Agent button to the
 * registration result, in three tests. The helpers carry the shared steps: openOnboarding opens
 * the onboarding activity, askOtp types the number and gets an OTP sent, enterDistributor fills
 * the distributor dialog, and screen returns whichever step fragment fills the onboarding
 * container. Every tap that leads to another screen or a server answer is followed by an
 * ApbHome.until wait on a visible condition before the next step reads or touches a view. Outcomes
 * are checked in the step views, the latest toast, AppStart.shownMessage and the retailer record
 * that ApbRetailers holds for the onboarded number.
 */
package com.garnerex.retailer.feature.retonboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garnerex.retailer.feature.retonboarding.activity.RetOnboardingActivity;
import com.garnerex.retailer.feature.retonboarding.fragment.FragmentRetailerDetails;
import com.garnerex.retailer.feature.retonboarding.fragment.FragmentRetailerESignRegister;
import com.garnerex.retailer.feature.retonboarding.fragment.FragmentRetailerOnBoardKUA;
import com.garnerex.retailer.feature.retonboarding.fragment.FragmentRetailerSummary;
import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;
import com.zalmevex.agilelab.eactivation.other.activities.ApbHome;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.fragment.APBFragment2;
import com.zalmevex.apblib.merchant.fragment.FragmentResult;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.ApbRetailers;
import standin.BankSms;

/**
 * Become a payments-bank agent: on the payments-bank home the agent taps "Agent"; the
 * onboarding asks for the number to onboard and texts it an OTP; a wrong OTP gets the bank's
 * refusal, and the right one, for a number new to the bank, opens the Aadhaar KUA step; there the
 * Aadhaar of the person to onboard, authenticated, brings that person's name into the retailer's
 * details; without a shop name the details are refused, with one they are saved, and after the
 * distributor's number the summary shows the person, the number and the shop. Verified, the
 * person's fingerprint with consent to eSign (a tap without the consent ticked is refused) has the
 * bank eSign the account form and, without a PAN, Form 60; Form 60 shows the person, and Next
 * registers the retailer once the documents carry that person's signature.
 */
@RunWith(RobolectricTestRunner.class)
public class RetailerOnboardingJobTest {

    @Test
    public void aNewNumberBecomesARetailerOnceItsDocumentsAreESigned() {
        // Each test onboards its own mobile number, so the retailer record checked at the end
        // belongs only to that test.
        RetOnboardingActivity onboarding = openOnboarding();
        EditText otp = askOtp(onboarding, "9876512345");
        // The OTP is read back from the bank's SMS to this number, so the test never needs to know
        // how it was made.
        String sent = BankSms.lastOtp("9876512345");
        // Builds a wrong OTP by raising the first digit by one, modulo 10, and keeping the rest: a
        // sent "482913" becomes "582913" and a sent "913407" becomes "013407". The result always
        // has the same length as the real OTP, but it assumes the first character is a digit.
        otp.setText((char) ('0' + (sent.charAt(0) - '0' + 1) % 10) + sent.substring(1));
        onboarding.findViewById(R.id.btn_customer_proceed).performClick();
        // The refusal is read right after the tap, with no wait, so it must be shown during the
        // click itself.
        assertEquals("The OTP is incorrect or has expired", AppStart.shownMessage());

        // The same field is reused, and retyping the real OTP replaces the wrong one entirely.
        otp.setText(sent);
        onboarding.findViewById(R.id.btn_customer_proceed).performClick();
        // A number the bank doesn't know yet goes straight to the Aadhaar KUA step.
        ApbHome.until(() -> screen(onboarding) instanceof FragmentRetailerOnBoardKUA, "the Aadhaar KUA step");

        // The KUA ids are looked up in the step fragment's own view, not in the activity.
        View kua = screen(onboarding).requireView();
        ((EditText) kua.findViewById(R.id.et_onboard_kuapan_aadhaar)).setText("456712348902");
        ((CheckBox) kua.findViewById(R.id.checkbox_onboard_kuapan_declaration)).setChecked(true);
        // The declaration must be ticked before Proceed is pressed.
        kua.findViewById(R.id.btn_proceed).performClick();
        ApbHome.until(() -> screen(onboarding) instanceof FragmentRetailerDetails, "the retailer's details");
        // The details fragment shows up before its pin-code load ends, so the name is read only
        // after loading stops.
        ApbHome.until(() -> !ApbHome.isLoading(), "the shop's pin code");
        // The name comes from the Aadhaar authentication, not from anything the test typed.
        assertEquals("Geeta Sharma", ((TextView) onboarding.findViewById(R.id.tv_frag_cust_name)).getText().toString());

        // The layout is kept so that its error can be read after the first Next.
        TextInputLayout shop = onboarding.findViewById(R.id.input_layout_onboard_shop_name);
        ((CheckBox) onboarding.findViewById(R.id.checkbox_onboard_correspondence)).setChecked(true);
        // With no shop name typed, Next must set the layout's error; String.valueOf makes a
        // missing error fail as "null" instead of throwing.
        onboarding.findViewById(R.id.btn_frag_onboard_next).performClick();
        assertEquals("Please enter shop name", String.valueOf(shop.getError()));
        shop.getEditText().setText("Geeta Kirana");
        // With a shop name, Next saves the details and opens the distributor dialog.
        onboarding.findViewById(R.id.btn_frag_onboard_next).performClick();
        enterDistributor(onboarding);
        // The summary repeats the person's name, the onboarded number and the shop name.
        assertEquals("Geeta Sharma", ((TextView) onboarding.findViewById(R.id.tv_onboard_name)).getText().toString());
        assertEquals("9876512345", ((TextView) onboarding.findViewById(R.id.tv_onboard_mobile)).getText().toString());
        assertEquals("Geeta Kirana", ((TextView) onboarding.findViewById(R.id.tv_ret_onboard__name)).getText().toString());

        // Verify moves the flow on to the eSign step.
        onboarding.findViewById(R.id.btn_details_verify).performClick();
        ApbHome.until(() -> screen(onboarding) instanceof FragmentRetailerESignRegister, "the eSign step");
        View finger = onboarding.findViewById(R.id.imgV_onboard_esign_finger_print);
        // This first tap comes before the consent box is ticked, so it must only raise the terms
        // toast.
        finger.performClick();
        assertEquals(onboarding.getString(R.string.message_accept_terms_condition), ShadowToast.getTextOfLatestToast());
        ((CheckBox) onboarding.findViewById(R.id.cbox_onboard_esign_declaration)).setChecked(true);
        // After consent, the tap starts the fingerprint authentication; the proceed button becomes
        // visible once that succeeds.
        finger.performClick();
        View proceed = onboarding.findViewById(R.id.btn_onboard_esign_proceed);
        ApbHome.until(() -> !ApbHome.isLoading() && proceed.getVisibility() == View.VISIBLE, "the fingerprint's authentication");
        proceed.performClick();
        // The proceed button goes from visible to gone when the bank has eSigned the documents,
        // which the test uses as its signal that eSigning is done.
        ApbHome.until(() -> !ApbHome.isLoading() && proceed.getVisibility() == View.GONE, "the eSigned documents");
        assertEquals("Geeta Sharma", ((TextView) onboarding.findViewById(R.id.form60_name_value)).getText().toString());
        // PAN was never ticked, so Form 60 must show its PAN status as the "No" string.
        assertEquals(onboarding.getString(R.string.btn_no), ((TextView) onboarding.findViewById(R.id.form60_tv_pan_status_value)).getText().toString());

        onboarding.findViewById(R.id.btn_onboard_esign_next).performClick();
        ApbHome.until(() -> screen(onboarding) instanceof FragmentResult, "the registration");
        assertEquals(onboarding.getString(R.string.retailer_account_success_msg), ((TextView) onboarding.findViewById(R.id.tv_result_line1)).getText().toString());
        // The stored record, looked up by mobile number, must carry the shop name typed earlier.
        assertEquals("Geeta Kirana", ApbRetailers.byMobile("9876512345").text("shopName"));
    }

    @Test
    public void closingTheOtpScreenWhileTheCallCountdownRunsLeavesNoCountdownBehind() {
        // The test opens the onboarding by hand, not through openOnboarding, because it needs the
        // ActivityController to pause, stop and destroy the activity.
        APBFragment2 home = ApbHome.open();
        home.requireView().findViewById(R.id.btn_agent).performClick();
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda hand the started intent out; the wait ends only
        // once permissions are allowed and an activity has actually been started.
        ApbHome.until(() -> ApbHome.allowed(home.requireActivity())
                && (started[0] = shadowOf(home.requireActivity()).getNextStartedActivity()) != null, "the onboarding");
        // setup takes the activity through create, start and resume.
        ActivityController<RetOnboardingActivity> screen = Robolectric.buildActivity(RetOnboardingActivity.class, started[0]).setup();
        RetOnboardingActivity onboarding = screen.get();
        ApbHome.until(() -> !ApbHome.isLoading(), "the biometric settings");

        ((EditText) onboarding.findViewById(R.id.et_dbt_custNum)).setText("9876512346");
        TextView countdown = onboarding.findViewById(R.id.btn_timer_resend_otp);
        // Asking for the OTP by call starts a countdown in the resend-timer view.
        onboarding.findViewById(R.id.tv_otpivr).performClick();
        // A text starting "00 : 5" means the countdown has begun and is still running.
        ApbHome.until(() -> countdown.getText().toString().startsWith("00 : 5"), "the call's countdown");

        // back on the OTP screen closes the onboarding while the countdown runs
        onboarding.onBackPressed();
        // Back on the OTP screen must finish the activity, not only pop a step.
        assertTrue(onboarding.isFinishing());
        screen.pause().stop().destroy();
        // Running the main looper 61 seconds past destruction fires every tick and finish that the
        // countdown still has pending; any of them throwing against the destroyed screen fails the
        // test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
    }

    @Test
    public void aRetailerWhoTicksPanIsRegisteredWithThatPan() {
        RetOnboardingActivity onboarding = openOnboarding();
        EditText otp = askOtp(onboarding, "9876512347");
        // Here the right OTP is typed at the first try.
        otp.setText(BankSms.lastOtp("9876512347"));
        onboarding.findViewById(R.id.btn_customer_proceed).performClick();
        ApbHome.until(() -> screen(onboarding) instanceof FragmentRetailerOnBoardKUA, "the Aadhaar KUA step");

        // the retailer has a PAN: ticks PAN and types it
        View kua = screen(onboarding).requireView();
        ((EditText) kua.findViewById(R.id.et_onboard_kuapan_aadhaar)).setText("456712348902");
        ((CheckBox) kua.findViewById(R.id.checkbox_onboard_kuapan_pan)).setChecked(true);
        ((TextInputLayout) kua.findViewById(R.id.il_onboard_kuapan_pan_number)).getEditText().setText("ABCPS1234K");
        ((CheckBox) kua.findViewById(R.id.checkbox_onboard_kuapan_declaration)).setChecked(true);
        // With PAN ticked and a PAN number typed, the KUA step goes on with that PAN.
        kua.findViewById(R.id.btn_proceed).performClick();
        // The details fragment and the end of loading are awaited together before the shop name is
        // typed.
        ApbHome.until(() -> screen(onboarding) instanceof FragmentRetailerDetails && !ApbHome.isLoading(), "the retailer's details");
        ((TextInputLayout) onboarding.findViewById(R.id.input_layout_onboard_shop_name)).getEditText().setText("Geeta Stores");
        ((CheckBox) onboarding.findViewById(R.id.checkbox_onboard_correspondence)).setChecked(true);
        onboarding.findViewById(R.id.btn_frag_onboard_next).performClick();
        enterDistributor(onboarding);

        onboarding.findViewById(R.id.btn_details_verify).performClick();
        ApbHome.until(() -> screen(onboarding) instanceof FragmentRetailerESignRegister, "the eSign step");
        ((CheckBox) onboarding.findViewById(R.id.cbox_onboard_esign_declaration)).setChecked(true);
        onboarding.findViewById(R.id.imgV_onboard_esign_finger_print).performClick();
        View proceed = onboarding.findViewById(R.id.btn_onboard_esign_proceed);
        ApbHome.until(() -> !ApbHome.isLoading() && proceed.getVisibility() == View.VISIBLE, "the fingerprint's authentication");
        proceed.performClick();
        ApbHome.until(() -> !ApbHome.isLoading() && proceed.getVisibility() == View.GONE, "the eSigned documents");
        onboarding.findViewById(R.id.btn_onboard_esign_next).performClick();
        ApbHome.until(() -> screen(onboarding) instanceof FragmentResult, "the registration");
        // The registered record keeps the PAN typed in the KUA step.
        assertEquals("ABCPS1234K", ApbRetailers.byMobile("9876512347").text("pan"));
    }

    /** The payments-bank home's Agent tap: the onboarding, its biometric settings loaded. */
    private static RetOnboardingActivity openOnboarding() {
        // The home is opened without a sign-in.
        APBFragment2 home = ApbHome.open();
        home.requireView().findViewById(R.id.btn_agent).performClick();
        // ApbHome.next returns the RetOnboardingActivity that the Agent tap started.
        RetOnboardingActivity onboarding = ApbHome.next(home.requireActivity(), RetOnboardingActivity.class);
        // Loading here is the biometric settings, which must be in before the number field is
        // used.
        ApbHome.until(() -> !ApbHome.isLoading(), "the biometric settings");
        return onboarding;
    }

    /** The number to onboard typed and its OTP asked for: the OTP field, once the SMS is sent. */
    private static EditText askOtp(RetOnboardingActivity onboarding, String number) {
        ((EditText) onboarding.findViewById(R.id.et_dbt_custNum)).setText(number);
        View getOtp = onboarding.findViewById(R.id.btn_get_otp);
        getOtp.performClick();
        // The wait ends only when the OTP field is enabled. While no OTP has been sent, nothing is
        // loading and the login location is already stored, the condition taps Get OTP again; the
        // trailing false means that the retry branch never ends the wait on its own.
        EditText otp = onboarding.findViewById(R.id.et_enter_otp);
        // a tap while the shop's location is not in yet only fetches it: the agent taps again
        ApbHome.until(() -> otp.isEnabled() || (!ApbHome.isLoading() && BankSms.lastOtp(number) == null
                && !APBSharedPrefrenceUtil.getLoginLocation().isEmpty() && getOtp.performClick() && false), "the OTP");
        return otp;
    }

    /** The distributor's number given in its dialog: the summary. */
    private static void enterDistributor(RetOnboardingActivity onboarding) {
        // The distributor dialog is a child of the current step fragment, found by its
        // "DialogDist" tag.
        ApbHome.until(() -> screen(onboarding).getChildFragmentManager().findFragmentByTag("DialogDist") != null, "the distributor's number");
        View dist = ((androidx.fragment.app.DialogFragment) screen(onboarding).getChildFragmentManager().findFragmentByTag("DialogDist")).requireView();
        ((EditText) dist.findViewById(R.id.et_dialog_onboarddist_no)).setText("9812200001");
        // Submitting the distributor's number opens the summary.
        dist.findViewById(R.id.btn_dialog_onboard_dist_submit).performClick();
        ApbHome.until(() -> screen(onboarding) instanceof FragmentRetailerSummary, "the summary");
    }

    private static Fragment screen(RetOnboardingActivity activity) {
        // The container frag_container_login holds the current step, and findFragmentById returns
        // null while it is empty, which the instanceof checks in the waits treat as false.
        return activity.getSupportFragmentManager().findFragmentById(R.id.frag_container_login);
    }
}
