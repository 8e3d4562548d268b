package com.zalmevex.apblib.debitCardRetailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalmevex.agilelab.eactivation.other.activities.ApbHome;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.debitCardRetailer.fragment.DebitCardDetial;
import com.zalmevex.apblib.debitCardRetailer.fragment.DebitCardInstaDetail;
import com.zalmevex.apblib.debitCardRetailer.fragment.DebitMainFragment;
import com.zalmevex.apblib.debitCardRetailer.fragment.PaymentHubFragment;
import com.zalmevex.apblib.fragment.APBFragment2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 53 (debit cards): from the payments-bank home the retailer orders debit cards for the shop's
 * stock. The card screen shows the unsold cards; an order of more cards than the retailer may still
 * order is refused; an order within it shows its price (cards x cost of the card) and opens the
 * bank's payment hub page for that price.
 */
@RunWith(RobolectricTestRunner.class)
public class DebitCardJobTest {

    private static Fragment shown(APBActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
    }

    @Test
    public void anOrderOfCardsOpensThePaymentHubForItsPrice() throws Exception {
        APBFragment2 home = ApbHome.signedIn();
        APBActivity cards = ApbHome.tap(home, "Order instant debit card", APBActivity.class);
        ApbHome.until(() -> !ApbHome.isLoading(), "the card stock");
        assertTrue(shown(cards) instanceof DebitMainFragment);
        assertEquals("3", ((TextView) shown(cards).requireView().findViewById(R.id.tv_unsold_card)).getText().toString());

        shown(cards).requireView().findViewById(R.id.ordercard).performClick();
        ApbHome.until(() -> shown(cards) instanceof DebitCardInstaDetail
                && ((Spinner) shown(cards).requireView().findViewById(R.id.org_spinnew)).getCount() == 2, "the card types");
        Spinner types = shown(cards).requireView().findViewById(R.id.org_spinnew);
        types.setSelection(1, false);
        ApbHome.until(() -> "RuPay Classic".equals(types.getSelectedItem()), "the card type");
        EditText quantity = shown(cards).requireView().findViewById(R.id.et_login_credential_mobile);

        quantity.setText("60");
        shown(cards).requireView().findViewById(R.id.btn_search).performClick();
        assertEquals(cards.getString(R.string.quantity_alert), ShadowToast.getTextOfLatestToast());

        quantity.setText("20");
        shown(cards).requireView().findViewById(R.id.btn_search).performClick();
        ApbHome.until(() -> shown(cards) instanceof DebitCardDetial, "the order's details");
        assertEquals("₹ 3,000", ((TextView) shown(cards).requireView().findViewById(R.id.tvNomEditTotalPayable)).getText().toString());

        shown(cards).requireView().findViewById(R.id.btn_search_ifsc_select).performClick();
        ApbHome.until(() -> shown(cards) instanceof PaymentHubFragment, "the payment hub");
        WebView hub = shown(cards).requireView().findViewById(R.id.loanWebView);
        String page = shadowOf(hub).getLastLoadedUrl();
        assertTrue(page, page.matches("https://uat\\.retailhub\\.example:5050/paymentHub/pay/PH\\w+/3000\\.00\\?redirectUrl=.+"));
    }
}
