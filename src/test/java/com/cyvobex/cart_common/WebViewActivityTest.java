package com.cyvobex.cart_common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.cyvobex.cart_common.presentation.views.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

import com.cyvobex.ecaf_cart.view.CartMainActivity;
import com.cyvobex.ecaf_cart.view.NewJourney;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;
import unnamed.ViewIds;
import unnamed.ViewIds3;

/**
 * A web page opened inside the cart ("openWebView" of the app router: Track Order). The
 * page gets the agent's request data through the nativeApp bridge, and only while the web view
 * shows the origin that was asked for.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private static final String TRACK_ORDER = "https://orders.example:9443/works/track-order";

    private ActivityController<WebViewActivity> open(String url) {
        // The router hands its arguments over as the "bundleExtra" bundle.
        Bundle args = new Bundle();
        args.putString("webUrl", url);
        args.putString("agentMsisdn", "9000000001");
        args.putString("token", "jwt-token");
        args.putString("appVersion", "10.2.83");
        args.putString("pageTitle", "Track Order");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("bundleExtra", args);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup();
    }

    /**
     * The new journey's drawer entry Track Order opens the order tracking page under its
     * title; the page's bridge hands it the signed-in agent's number and session.
     */
    @Test
    public void theDrawersTrackOrderOpensThePageWithTheAgentsData() {
        CartMainActivity home = AppStart.newJourney();
        NewJourney.click(home.findViewById(NewJourney.id(home, "backIv")));
        NewJourney.layOut(home);
        NewJourney.click(NewJourney.find(home.findViewById(NewJourney.id(home, "planDetailsRv")), "Track Order"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the drawer closes first
        WebViewActivity page = AppStart.next(home, WebViewActivity.class);

        assertEquals("Track Order", ((TextView) page.findViewById(ViewIds.tvToolbarTitle)).getText().toString());
        WebView webView = page.findViewById(ViewIds3.webView);
        String url = shadowOf(webView).getLastLoadedUrl();
        assertEquals("https://orders.example/works/track-order", url);
        shadowOf(webView).getWebViewClient().onPageStarted(webView, url, null);
        String data = ((WebViewActivity.NativeAppBridge) shadowOf(webView).getJavascriptInterface("nativeApp")).getData();
        assertTrue(data, data.contains("\"userIdentifier\":\"9812204417\""));
    }

    /** The bridge gives the agent's data only to the origin that was asked for. */
    @Test
    public void bridgeGivesNothingToAnotherOrigin() {
        WebViewActivity activity = open(TRACK_ORDER).get();
        WebView webView = activity.findViewById(ViewIds3.webView);
        ShadowWebView shadow = shadowOf(webView);
        WebViewActivity.NativeAppBridge bridge =
                (WebViewActivity.NativeAppBridge) shadow.getJavascriptInterface("nativeApp");

        // A page of another host (or the same host on another port) gets nothing.
        shadow.getWebViewClient().onPageStarted(webView, "https://elsewhere.example:9443/works", null);
        assertEquals("", bridge.getData());
        shadow.getWebViewClient().onPageStarted(webView, "https://orders.example:8443/works", null);
        assertEquals("", bridge.getData());
    }
}
