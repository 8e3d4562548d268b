package com.zalmevex.apblib.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.zalmevex.agilelab.eactivation.other.activities.ApbHome;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.fragment.APBFragment2;
import com.zalmevex.apblib.webview.CommonWebViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 44 (open a customer's savings account): from the payments-bank home the signed-in retailer
 * taps Open bank account (APBActivity code 10), which loads the bank's account opening journey in
 * the payments-bank web view.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenAccountJobTest {

    @Test
    public void theOpenAccountProductLoadsTheAccountOpeningJourney() {
        APBFragment2 home = ApbHome.signedIn();
        APBActivity activity = ApbHome.tap(home, "Open bank account", APBActivity.class);
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        assertTrue(shown instanceof CommonWebViewFragment);
        WebView page = shown.requireView().findViewById(R.id.react_webView);
        ApbHome.until(() -> shadowOf(page).getLastLoadedUrl() != null, "the journey's page");
        assertEquals(APBLibApp.getSBAWebUrl(), shadowOf(page).getLastLoadedUrl());
    }
}
