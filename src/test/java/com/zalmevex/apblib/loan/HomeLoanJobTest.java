package com.zalmevex.apblib.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.garnerex.retailer.core.apbutil.ProductUtil;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.loan.fragment.LoanFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 52 (loans): the home loan product opens APBActivity code 1305, the loan web journey; outside
 * production it loads the lender's test page in the loan web view.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeLoanJobTest {

    @Test
    public void theHomeLoanProductLoadsTheLoanPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), APBActivity.class);
        ProductUtil.Companion.openProduct("HLN", null, intent, false, 0, eventName -> { });
        assertEquals(1305, intent.getIntExtra("whichFragmentToLoad", -1));

        APBActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        assertTrue(shown instanceof LoanFragment);
        assertEquals("Home Loans", shown.getTag());
        WebView page = shown.requireView().findViewById(R.id.loanWebView);
        assertEquals("http://qa.host.example/play-qr", shadowOf(page).getLastLoadedUrl());
    }
}
