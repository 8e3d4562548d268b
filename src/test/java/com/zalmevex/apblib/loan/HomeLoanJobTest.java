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
import com.zalmevex.apblib.loan.fragment.LoanFragment;
import com.zalmevex.apblib.vehicleinsurance.fragment.InsuranceWebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Loans: from the payments-bank home the retailer opens Refer for loan, which loads the
 * bank's loan referral page (the loan journeys are web pages; the referral itself happens in the
 * page) in the loan web view, titled as the product. Home loans opens the bank's home loan page
 * (APBActivity 1305), which the bank serves.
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

        APBActivity homeLoans = ApbHome.tap(home, "Home loans", APBActivity.class);
        Fragment loan = homeLoans.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        assertTrue(loan instanceof LoanFragment);
        String homeLoan = shadowOf((WebView) loan.requireView().findViewById(R.id.loanWebView)).getLastLoadedUrl();
        assertEquals("http://qa.host.example/play-qr", homeLoan);
        try (InputStream served = new URL(homeLoan).openStream()) {
            assertTrue(new String(served.readAllBytes(), StandardCharsets.UTF_8).contains("<h3>Home loan</h3>"));
        }
    }
}
