/*
 * Drives the debit-card stock screens inside APBActivity. The first test orders cards up to the
 * payment hub. The second issues one card from stock to a customer, then reopens the screens to
 * see the effect. Each step waits through ApbHome.until for the expected fragment in
 * frag_container, for ApbHome.isLoading to turn false, or for a toast, and then reads values from
 * the views. The first test reads an unsold count of 3; the second reads 2 after its issue and
 * checks the customer's balance held by ApbRetailers before and after.
 */
package com.zalmevex.apblib.debitCardRetailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;
import com.zalmevex.apblib.RdFingerprintReader;
import com.zalmevex.apblib.debitcard.fragment.DebitAuthenticationFragment;
import com.zalmevex.apblib.debitcard.fragment.DebitCardOtpFragment;
import com.zalmevex.apblib.debitcard.fragment.IssuenceDebitcard;
import com.zalmevex.apblib.debitcard.fragment.TransactionSuccessFragmant;
import standin.ApbRetailers;
import standin.BankSms;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelab.eactivation.other.activities.ApbHome;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.debitCardRetailer.fragment.DebitCardDetial;
import com.zalmevex.apblib.debitCardRetailer.fragment.DebitCardInstaDetail;
import com.zalmevex.apblib.debitCardRetailer.fragment.DebitMainFragment;
import com.zalmevex.apblib.debitCardRetailer.fragment.DebitTrasactionFragment;
import com.zalmevex.apblib.debitCardRetailer.fragment.PaymentHubFragment;
import com.zalmevex.apblib.fragment.APBFragment2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Debit cards: from the payments-bank home the retailer orders debit cards for the shop's
 * stock. The card screen shows the unsold cards; an order without a card type is refused before any
 * request, and so is an order of more cards than the retailer may still order; an order within it
 * shows its price (cards x cost of the card) and opens the bank's payment hub page for that price.
 */
@RunWith(RobolectricTestRunner.class)
public class DebitCardJobTest {

    /**
     * Called again after each wait because the fragment in the container changes from step to
     * step.
     */
    private static Fragment shown(APBActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
    }

    @Test
    public void anOrderOfCardsOpensThePaymentHubForItsPrice() throws Exception {
        APBFragment2 home = ApbHome.signedIn();
        APBActivity cards = ApbHome.tap(home, "Order instant debit card", APBActivity.class);
        // The unsold count is read only after loading ends, since it arrives from the stock
        // request.
        ApbHome.until(() -> !ApbHome.isLoading(), "the card stock");
        assertTrue(shown(cards) instanceof DebitMainFragment);
        assertEquals("3", ((TextView) shown(cards).requireView().findViewById(R.id.tv_unsold_card)).getText().toString());

        shown(cards).requireView().findViewById(R.id.ordercard).performClick();
        ApbHome.until(() -> shown(cards) instanceof DebitCardInstaDetail
                && ((Spinner) shown(cards).requireView().findViewById(R.id.org_spinnew)).getCount() == 2, "the card types");
        Spinner types = shown(cards).requireView().findViewById(R.id.org_spinnew);
        EditText quantity = shown(cards).requireView().findViewById(R.id.et_login_credential_mobile);
        quantity.setText("7");
        shown(cards).requireView().findViewById(R.id.btn_search).performClick();
        // The main looper is run so the toast posted by the click exists. It comes from position 0
        // still being selected, and the screen stays on DebitCardInstaDetail.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Please select card type", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(cards) instanceof DebitCardInstaDetail);

        // Passing false as the second argument selects without animation. The wait confirms the
        // selection took before the quantity checks.
        types.setSelection(1, false);
        ApbHome.until(() -> "RuPay Classic".equals(types.getSelectedItem()), "the card type");

        // 60 exceeds what the retailer may still order and gives quantity_alert at once, while 20
        // is accepted.
        quantity.setText("60");
        shown(cards).requireView().findViewById(R.id.btn_search).performClick();
        assertEquals(cards.getString(R.string.quantity_alert), ShadowToast.getTextOfLatestToast());

        quantity.setText("20");
        shown(cards).requireView().findViewById(R.id.btn_search).performClick();
        ApbHome.until(() -> shown(cards) instanceof DebitCardDetial, "the order's details");
        // 20 cards for ₹ 3,000 means a card cost of 150, since 20 x 150 = 3000. The total is shown
        // with a grouping comma.
        assertEquals("₹ 3,000", ((TextView) shown(cards).requireView().findViewById(R.id.tvNomEditTotalPayable)).getText().toString());

        shown(cards).requireView().findViewById(R.id.btn_search_ifsc_select).performClick();
        ApbHome.until(() -> shown(cards) instanceof PaymentHubFragment, "the payment hub");
        WebView hub = shown(cards).requireView().findViewById(R.id.loanWebView);
        String page = shadowOf(hub).getLastLoadedUrl();
        // The hub URL carries an id beginning PH, then the same amount written as 3000.00, then a
        // redirectUrl parameter.
        assertTrue(page, page.matches("https://uat\\.retailhub\\.example:5050/paymentHub/pay/PH\\w+/3000\\.00\\?redirectUrl=.+"));
    }

    /**
     * Issuing a card of the stock: the retailer's mPIN (a wrong one is refused), the customer's
     * account and the card's proxy number, which show the charges; the customer's OTP and finger
     * pay them from the customer's account. The card screen then counts one unsold card less, and its order
     * history lists the card.
     */
    @Test
    public void aCardIsIssuedToACustomerWhoPaysItsCharges() throws Exception {
        APBFragment2 home = ApbHome.signedIn();
        APBActivity cards = ApbHome.tap(home, "Order instant debit card", APBActivity.class);
        ApbHome.until(() -> !ApbHome.isLoading(), "the card stock");
        shown(cards).requireView().findViewById(R.id.issues_cards).performClick();
        // The mPIN prompt is a plain Dialog, taken as the latest one shown after the click.
        android.app.Dialog pin = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((TextView) pin.findViewById(R.id.pin_view)).setText("2014");
        pin.findViewById(R.id.btn_submit_m_pin).performClick();
        // After 2014 is refused the same dialog stays open for the second try, with 2041.
        ApbHome.until(() -> "Incorrect mPIN".equals(ShadowToast.getTextOfLatestToast()), "the wrong mPIN's refusal");
        ((TextView) pin.findViewById(R.id.pin_view)).setText("2041");
        pin.findViewById(R.id.btn_submit_m_pin).performClick();
        ApbHome.until(() -> shown(cards) instanceof IssuenceDebitcard, "the issuance");

        View issue = shown(cards).requireView();
        // only the customer's number is asked first; a number without an account leaves the card's field hidden
        assertFalse(issue.findViewById(R.id.et_cardproxy_no).isShown() || issue.findViewById(R.id.btn_proceess).isShown());
        ((TextView) issue.findViewById(R.id.et_Num)).setText("9876500000");
        issue.findViewById(R.id.btn_proceess_mobile).performClick();
        // A number with no savings account gives this toast and leaves the card field hidden, as
        // the next line checks.
        ApbHome.until(() -> "No savings account with the bank for 9876500000".equals(ShadowToast.getTextOfLatestToast()), "the refusal");
        assertFalse(issue.findViewById(R.id.et_cardproxy_no).isShown());
        ((TextView) issue.findViewById(R.id.et_Num)).setText("9876501234");
        issue.findViewById(R.id.btn_proceess_mobile).performClick();
        ApbHome.until(() -> issue.findViewById(R.id.et_cardproxy_no).isShown(), "the customer's account");
        // Once an account is found only the proxy field appears. The charges and the final button
        // stay hidden until a proxy number is submitted.
        assertFalse(issue.findViewById(R.id.tvIssuense).isShown() || issue.findViewById(R.id.btn_proceess).isShown());
        ((TextView) issue.findViewById(R.id.et_cardproxy_no)).setText("4100200030004002");
        issue.findViewById(R.id.btn_proceess_proxy).performClick();
        // The charges text ending in 199 is the amount later taken from the account.
        ApbHome.until(() -> ((TextView) issue.findViewById(R.id.tvIssuense)).getText().toString().endsWith("199"), "the charges");
        assertTrue(issue.findViewById(R.id.tvIssuense).isShown() && issue.findViewById(R.id.btn_proceess).isShown());
        issue.findViewById(R.id.btn_proceess).performClick();

        // The OTP fragment may appear while a request is still running, so loading must also be
        // over.
        ApbHome.until(() -> shown(cards) instanceof DebitCardOtpFragment && !ApbHome.isLoading(), "the OTP");
        View otp = shown(cards).requireView();
        ((TextView) otp.findViewById(R.id.et_enter_otp)).setText(BankSms.lastOtp("9876501234"));
        ((CheckBox) otp.findViewById(R.id.checkBox4)).setChecked(true);
        otp.findViewById(R.id.btn_proceed_auth).performClick();
        ApbHome.until(() -> shown(cards) instanceof DebitAuthenticationFragment
                && shown(cards).getChildFragmentManager().findFragmentById(R.id.frag_container) != null, "the customer's finger");
        RdFingerprintReader.plugIn();
        Fragment consent = shown(cards).getChildFragmentManager().findFragmentById(R.id.frag_container);
        ((CheckBox) consent.requireView().findViewById(R.id.checkbox_finger_declaration)).setChecked(true);
        // The balance is read before the finger tap, because the payment happens after the
        // capture.
        String before = ApbRetailers.customer("9876501234").balanceText();
        consent.requireView().findViewById(R.id.imgView_finger_print).performClick();
        RdFingerprintReader.capture(home.requireActivity());
        ApbHome.until(() -> shown(cards) instanceof TransactionSuccessFragmant, "the issued card");
        assertEquals("Card 4100200030004002 issued to Asha Devi; Rs 199 paid from the account",
                ((TextView) shown(cards).requireView().findViewById(R.id.tv_success)).getText().toString());
        // BigDecimal keeps the balance's decimal form. For example, a balance of 1000.50 before
        // must read 801.50 after.
        assertEquals(new java.math.BigDecimal(before).subtract(new java.math.BigDecimal("199")).toPlainString(),
                ApbRetailers.customer("9876501234").balanceText());

        // The home activity's queue of started intents is emptied, so nothing from this trip is
        // left when the card screen is opened again.
        while (shadowOf(home.requireActivity()).getNextStartedActivity() != null) {
            // the RD service's capture, answered, is the last screen the home started
        }
        APBActivity again = ApbHome.tap(home, "Order instant debit card", APBActivity.class);
        ApbHome.until(() -> !ApbHome.isLoading(), "the card stock");
        // One less than the 3 that the first test reads on a fresh card screen.
        assertEquals("2", ((TextView) shown(again).requireView().findViewById(R.id.tv_unsold_card)).getText().toString());
        shown(again).requireView().findViewById(R.id.paymentHistory).performClick();
        ApbHome.until(() -> shown(again) instanceof DebitTrasactionFragment
                && ((RecyclerView) shown(again).requireView().findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0, "the issued orders");
        RecyclerView orders = shown(again).requireView().findViewById(R.id.recyclerView);
        // The row is created and bound straight through the adapter, so no layout pass is needed.
        // tvTxnIdValue shows the card number and tvTxnDateValue the customer's name.
        RecyclerView.ViewHolder row = orders.getAdapter().createViewHolder(orders, orders.getAdapter().getItemViewType(0));
        orders.getAdapter().bindViewHolder(row, 0);
        assertEquals("4100200030004002", ((TextView) row.itemView.findViewById(R.id.tvTxnIdValue)).getText().toString());
        assertEquals("Asha Devi", ((TextView) row.itemView.findViewById(R.id.tvTxnDateValue)).getText().toString());
    }
}
