package com.android.postpaid_jk.homes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.cyvobex.ecaf_cart.view.CartMainActivity;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;
import com.zalmevex.agilelab.eactivation.other.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

import unnamed.LocationPreferences;
import unnamed.ViewIds3;

/**
 * Homes, DTH and KConnect orders in the embedded web app. The signed-in agent's old-journey Homes tile
 * (flowId 21) opens HomesWebActivity on the Homes site, whose pages get the agent's JWT through the
 * "Android" bridge (only pages of the Homes site itself). When the page reports its order, the app
 * fetches the order and hands its sub-order back to the menu: a broadband order goes on to the cart.
 */
@RunWith(RobolectricTestRunner.class)
public class HomesWebActivityTest {

    private static final String HOMES = "https://www.homes.example/homes";

    @Test
    public void theHomesPagesOrderGoesOnToTheCart() throws Exception {
        HomeActivity home = AppStart.oldJourney();
        while (shadowOf(home).getNextStartedActivityForResult() != null | shadowOf(home).getNextStartedActivity() != null) {
            // the screens started on the way to the home are behind
        }
        AppStart.tapTile(home, 21);
        AppStart.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null, "the Homes web app");
        ShadowActivity.IntentForResult opened = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(3121, opened.requestCode);

        HomesWebActivity web = Robolectric.buildActivity(HomesWebActivity.class, opened.intent).setup().get();
        ShadowWebView page = shadowOf((WebView) web.findViewById(ViewIds3.webView));
        assertEquals(HOMES, page.getLastLoadedUrl());
        HomesWebActivity.JsBridge bridge = (HomesWebActivity.JsBridge) page.getJavascriptInterface("Android");
        HomesWebViewClient client = (HomesWebViewClient) page.getWebViewClient();
        client.onPageStarted((WebView) web.findViewById(ViewIds3.webView), HOMES + "/new/dth", null);
        assertEquals(LocationPreferences.getInstance(home, "eCaf_prefs", 0).getString("jwt_token"), bridge.getToken());
        client.onPageStarted((WebView) web.findViewById(ViewIds3.webView), "https://elsewhere.example/homes", null);
        assertNull(bridge.getToken());

        // The page reports the broadband order it placed.
        bridge.setResult(200, "Order placed", "HO-3002");
        for (long end = System.currentTimeMillis() + 15000; !web.isFinishing() && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(232, shadowOf(web).getResultCode());
        Intent order = shadowOf(web).getResultIntent();
        assertEquals("HO-3002", order.getBundleExtra("extra_bundle").getString("homes_parent_order_id"));

        shadowOf(home).receiveResult(opened.intent, shadowOf(web).getResultCode(), order);
        Intent cart = shadowOf(home).getNextStartedActivity();
        assertEquals(CartMainActivity.class.getName(), cart.getComponent().getClassName());
    }
}
