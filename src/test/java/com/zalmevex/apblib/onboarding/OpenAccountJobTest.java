package com.zalmevex.apblib.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.garnerex.retailer.core.apbutil.ProductUtil;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.webview.CommonWebViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 44 (open a customer's savings account): the open bank account product opens APBActivity code
 * 10, the savings account onboarding, which loads the bank's account opening journey in the
 * payments-bank web view.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenAccountJobTest {

    @Test
    public void theOpenAccountProductLoadsTheAccountOpeningJourney() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), APBActivity.class);
        ProductUtil.Companion.openProduct("OBA", null, intent, false, 0, eventName -> { });
        assertEquals(10, intent.getIntExtra("whichFragmentToLoad", -1));

        APBActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        assertTrue(shown instanceof CommonWebViewFragment);
        WebView page = shown.requireView().findViewById(R.id.react_webView);
        assertEquals(APBLibApp.getSBAWebUrl(), shadowOf(page).getLastLoadedUrl());
    }
}
