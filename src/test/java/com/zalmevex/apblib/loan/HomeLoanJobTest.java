package com.zalmevex.apblib.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.zalmevex.agilelab.eactivation.other.activities.ApbHome;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.fragment.APBFragment2;
import com.zalmevex.apblib.vehicleinsurance.fragment.InsuranceWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 52 (loans): from the payments-bank home the retailer opens Refer for loan, which loads the
 * bank's loan referral page (the loan journeys are web pages; the referral itself happens in the
 * page) in the loan web view, titled as the product.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeLoanJobTest {

    @Test
    public void referForLoanLoadsTheBanksReferralPage() throws Exception {
        APBFragment2 home = ApbHome.signedIn();
        APBActivity loans = ApbHome.tap(home, "Refer for loan", APBActivity.class);
        Fragment shown = loans.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        assertTrue(shown instanceof InsuranceWebView);
        assertEquals("Refer for Loan", shown.getTag());
        WebView page = shown.requireView().findViewById(R.id.webView);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.matches("https://uat\\.retailhub\\.example:5055/fs(uat)?/referForLoan"));
    }
}
