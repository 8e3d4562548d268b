/*
 * Builds the web screen on a bank page, then raises location prompts for two origins straight on
 * its chrome client; the assertion requires that only the prompt from the opened page's site is
 * allowed.
 */
package com.zalmevex.apblib.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The bank's web screen lets only the site it opened read the device's location. */
@RunWith(RobolectricTestRunner.class)
public class WebviewActivityTest {

    @Test
    public void locationOnlyForTheOpenedSite() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class)
                .putExtra(WebviewActivity.loadUrl, "https://pay.bank.example/upi/collect?id=7");
        WebviewActivity activity = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        // The chrome client comes from the Robolectric shadow of the web view, so prompts can be
        // raised without any page actually loading.
        WebChromeClient chrome = shadowOf((WebView) activity.mWebView).getWebChromeClient();

        List<String> granted = new ArrayList<>();
        // Each callback records its origin only when allow is true, so a denial leaves the list
        // unchanged.
        chrome.onGeolocationPermissionsShowPrompt("https://pay.bank.example/", (origin, allow, retain) -> {
            if (allow) granted.add(origin);
        });
        chrome.onGeolocationPermissionsShowPrompt("https://ads.other.example/", (origin, allow, retain) -> {
            if (allow) granted.add(origin);
        });

        // The list must hold exactly the bank origin once: an allow for the other origin would
        // make it fail.
        assertEquals(List.of("https://pay.bank.example/"), granted);
    }
}
