/*
 * Drives two CMS journeys end to end through the real screens under Robolectric, each starting
 * from ApbHome.signedIn and a tap on a home tile that opens an APBActivity. The shared helpers
 * work on whatever fragment sits in frag_container: shown reads it, row brings a form row on
 * screen and waits for its holder, and type writes into that row's text input. Each journey first
 * provokes one refusal (a bad depositor number and a wrong OTP, or a wrong mPIN), corrects it and
 * carries on, finding later pages and dialogs by fragment tag after waiting for them. The
 * retailer's balance is read before the paying submit and compared after it, so the float debit is
 * checked as well as the result screen.
 */
package com.garnerex.cms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garnerex.cms.fragment.FragmentCMSHome;
import com.garnerex.cms.fragment.FragmentCmsSummary;
import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.agilelab.eactivation.other.activities.ApbHome;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.Snackbars;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.cms.fragment.FragmentCMSResult;
import com.zalmevex.apblib.fragment.APBFragment2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ApbRetailers;
import standin.BankSms;

/**
 * Corporate cash collection: from the payments-bank home the retailer opens CMS, fills
 * the form that the form service sends (client code, depositor, amount) and initiates it; a
 * depositor number of the wrong form is refused by the form's rule. The summary, confirmed with the
 * depositor's number, sends the depositor an OTP; with it and the retailer's mPIN the amount is
 * paid to the corporate client from the retailer's float.
 */
@RunWith(RobolectricTestRunner.class)
public class CmsCollectionJobTest {

    /**
     * Returns the current page, so callers must call it again after each navigation rather than
     * keep the old fragment.
     */
    private static Fragment shown(APBActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
    }

    /**
     * Returns the item view at an adapter position, waiting because a RecyclerView binds only the
     * rows it has laid out.
     */
    private static View row(RecyclerView form, int position) {
        // Scrolling first makes the row laid out, since findViewHolderForAdapterPosition returns
        // null for rows that are off screen or not yet bound.
        form.scrollToPosition(position);
        ApbHome.until(() -> form.findViewHolderForAdapterPosition(position) != null, "row " + position);
        return form.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The row must hold an input_text editText, because a row without one makes findViewById
     * return null and setText throw a NullPointerException.
     */
    private static void type(RecyclerView form, int position, String text) {
        ((EditText) row(form, position).findViewById(R.id.item_form_input_text_editText)).setText(text);
    }

    @Test
    public void aCollectionConfirmedByTheDepositorIsPaidToTheClient() throws Exception {
        APBFragment2 home = ApbHome.signedIn();
        APBActivity cms = ApbHome.tap(home, "Cash management services", APBActivity.class);
        // The CMS tile lands on the collection page itself, not on a list.
        assertTrue(shown(cms) instanceof FragmentCMSHome);
        // The cash denial choice stays hidden here, whereas the pickup screen below shows it.
        assertEquals(View.GONE, shown(cms).requireView().findViewById(R.id.ll_cash_denial_option).getVisibility());
        RecyclerView form = shown(cms).requireView().findViewById(R.id.recycler_view);
        // The form arrives asynchronously, with three inputs at rows 0 to 2 and the submit button
        // at row 3.
        ApbHome.until(() -> form.getAdapter().getItemCount() == 4, "the CMS form");
        assertEquals("CORPORATE CLIENT CODE",
                ((TextInputLayout) row(form, 0).findViewById(R.id.item_form_input_text_textInputLayout)).getHint().toString());

        type(form, 0, "CC1001");
        // This number differs from the accepted 9876501234 only in its first digit, and it must
        // draw the form's validation message.
        type(form, 1, "5876501234");
        type(form, 2, "1500");
        row(form, 3).findViewById(R.id.item_form_post_button_button_submit).performClick();
        // The message bar appears later than the click, so the code waits for it before reading
        // its text.
        ApbHome.until(() -> Snackbars.shown(cms) != null, "the form's rule");
        assertEquals("Please enter a valid DEPOSITOR MOBILE NUMBER", Snackbars.shown(cms));

        // Only the depositor row is corrected, and the client code and amount typed earlier stay
        // in the form.
        type(form, 1, "9876501234");
        row(form, 3).findViewById(R.id.item_form_post_button_button_submit).performClick();
        // The summary is found by its tag, "Summary", and not in frag_container.
        ApbHome.until(() -> cms.getSupportFragmentManager().findFragmentByTag("Summary") instanceof FragmentCmsSummary, "the summary");
        cms.getSupportFragmentManager().findFragmentByTag("Summary").requireView().findViewById(R.id.btn_summary_confirm_apb).performClick();
        ApbHome.until(() -> cms.getSupportFragmentManager().findFragmentByTag("DialogMobile") != null, "the depositor's number");
        DialogFragment depositor = (DialogFragment) cms.getSupportFragmentManager().findFragmentByTag("DialogMobile");
        // The dialog is expected to show the number typed in row 1 masked down to its last four
        // digits, 1234.
        assertEquals("XXXXXX1234", ((TextView) depositor.getDialog().findViewById(R.id.et_dialog_mobile)).getText().toString());
        depositor.getDialog().findViewById(R.id.btn_dialog_proceed).performClick();

        ApbHome.until(() -> cms.getSupportFragmentManager().findFragmentByTag("FragmentCmsSummary") != null, "the OTP");
        DialogFragment otp = (DialogFragment) cms.getSupportFragmentManager().findFragmentByTag("FragmentCmsSummary");
        // This is the OTP most recently texted to the depositor's number, and it is read once so
        // it can be spoiled now and used unchanged later.
        String sent = BankSms.lastOtp("9876501234");
        EditText otpField = ((TextInputLayout) otp.getDialog().findViewById(R.id.input_layout_dialog_deposit_otp)).getEditText();
        // Changing only the first digit always gives a different code, for example 482913 becomes
        // 182913 and 182913 becomes 282913.
        otpField.setText(sent.startsWith("1") ? "2" + sent.substring(1) : "1" + sent.substring(1));
        ((TextInputLayout) otp.getDialog().findViewById(R.id.input_layout_dialog_deposit_mpin)).getEditText().setText("2041");
        // The balance is read before the wrong OTP is sent, so the final check also proves that
        // the refused attempt moved no money.
        String before = ApbRetailers.byMobile(ApbHome.MOBILE).balanceText();
        otp.getDialog().findViewById(R.id.btn_dialog_trans_ok).performClick();
        TextView error = otp.getDialog().findViewById(R.id.tvErrorMessage);
        // The wrong OTP keeps the dialog open and shows its error in place.
        ApbHome.until(() -> error.isShown(), "the refusal of a wrong OTP");
        assertEquals("Incorrect OTP", error.getText().toString());
        // The mPIN entered earlier is still in its field, so only the OTP is restored before the
        // second submit.
        otpField.setText(sent);
        otp.getDialog().findViewById(R.id.btn_dialog_trans_ok).performClick();

        ApbHome.until(() -> shown(cms) instanceof FragmentCMSResult, "the collection's result");
        String result = ((TextView) shown(cms).requireView().findViewById(R.id.tvMessage)).getText().toString();
        // The message text is passed as the assertion's message so that a failure shows what was
        // displayed, and only its prefix is checked because the transaction id after "CMS" varies.
        assertTrue(result, result.startsWith("Rs 1500.00 paid to Acme Distributors, transaction CMS"));
        assertEquals("Success!", ((TextView) shown(cms).requireView().findViewById(R.id.tvLabel)).getText().toString());
        // BigDecimal keeps the balance's scale, so for example "10000.00" minus 1500 gives
        // "8500.00", which must equal the new balance text exactly.
        assertEquals(new java.math.BigDecimal(before).subtract(new java.math.BigDecimal("1500")).toPlainString(),
                ApbRetailers.byMobile(ApbHome.MOBILE).balanceText());
    }

    /**
     * Cash pickup: the screen offers the pickup and the cash denial; Initiate fetches the pickup form;
     * the branch representative's OTP and the retailer's mPIN pay the pickup from the float.
     */
    @Test
    public void aCashPickupConfirmedByTheBranchIsPaid() throws Exception {
        APBFragment2 home = ApbHome.signedIn();
        APBActivity pickup = ApbHome.tap(home, "Cash pickup list", APBActivity.class);
        View choice = shown(pickup).requireView().findViewById(R.id.ll_cash_denial_option);
        assertEquals(View.VISIBLE, choice.getVisibility());
        // Initiate hides the choice and starts loading the pickup form into the same page.
        choice.findViewById(R.id.btn_cp_initiate_tran).performClick();
        assertEquals(View.GONE, choice.getVisibility());
        RecyclerView form = shown(pickup).requireView().findViewById(R.id.recycler_view);
        // This form has two inputs, at rows 0 and 1, and its submit button is at row 2.
        ApbHome.until(() -> form.getAdapter().getItemCount() == 3, "the pickup form");
        type(form, 0, "PK2001");
        type(form, 1, "4000");
        row(form, 2).findViewById(R.id.item_form_post_button_button_submit).performClick();

        ApbHome.until(() -> pickup.getSupportFragmentManager().findFragmentByTag("Summary") != null, "the summary");
        View summary = pickup.getSupportFragmentManager().findFragmentByTag("Summary").requireView();
        ((android.widget.CheckBox) summary.findViewById(R.id.chk_box_desc_cash_Pickup)).setChecked(true);
        // The pickup description box is ticked before confirming.
        summary.findViewById(R.id.btn_summary_confirm_apb).performClick();
        ApbHome.until(() -> pickup.getSupportFragmentManager().findFragmentByTag("DialogMobile") != null, "the branch's number");
        DialogFragment branch = (DialogFragment) pickup.getSupportFragmentManager().findFragmentByTag("DialogMobile");
        ((TextView) branch.getDialog().findViewById(R.id.et_dialog_mobile)).setText("9876505678");
        branch.getDialog().findViewById(R.id.btn_dialog_proceed).performClick();

        ApbHome.until(() -> pickup.getSupportFragmentManager().findFragmentByTag("CashPickupOTPDialog") != null, "the OTP");
        DialogFragment otp = (DialogFragment) pickup.getSupportFragmentManager().findFragmentByTag("CashPickupOTPDialog");
        ((EditText) otp.requireView().findViewById(R.id.etOTP)).setText(BankSms.lastOtp("9876505678"));
        ((EditText) otp.requireView().findViewById(R.id.etMpin)).setText("2014");
        // The first verify uses 2014, the accepted 2041 with two digits swapped, so it must be
        // refused.
        otp.requireView().findViewById(R.id.btnVerify).performClick();
        TextView error = otp.requireView().findViewById(R.id.tvErrorMessage);
        ApbHome.until(() -> error.isShown(), "the refusal of a wrong mPIN");
        assertEquals("Incorrect mPIN", error.getText().toString());
        // The balance is read only after the refusal, so this check covers just the successful
        // verify.
        String before = ApbRetailers.byMobile(ApbHome.MOBILE).balanceText();
        ((EditText) otp.requireView().findViewById(R.id.etMpin)).setText("2041");
        otp.requireView().findViewById(R.id.btnVerify).performClick();
        // The wait uses the result fragment's tag, and its text is then read from frag_container.
        ApbHome.until(() -> pickup.getSupportFragmentManager().findFragmentByTag("CmsResultFragment") != null, "the pickup's result");
        String result = ((TextView) shown(pickup).requireView().findViewById(R.id.tvMessage)).getText().toString();
        assertTrue(result, result.startsWith("Rs 4000.00 paid to Sunrise Finance, Karol Bagh branch, transaction CMS"));
        assertEquals(new java.math.BigDecimal(before).subtract(new java.math.BigDecimal("4000")).toPlainString(),
                ApbRetailers.byMobile(ApbHome.MOBILE).balanceText());
    }
}
