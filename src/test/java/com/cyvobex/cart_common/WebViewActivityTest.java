package com.cyvobex.cart_common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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

import unnamed.ViewIds;
import unnamed.ViewIds3;

/**
 * Job 36: a web page opened inside the cart ("openWebView" of the app router, for example Track
 * Order). The page gets the agent's request data through the nativeApp bridge, and only while the
 * web view shows the origin that was asked for.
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

    @Test
    public void opensTheRequestedPageUnderItsTitle() {
        WebViewActivity activity = open(TRACK_ORDER).get();

        TextView title = activity.findViewById(ViewIds.tvToolbarTitle);
        assertEquals("Track Order", title.getText().toString());
        assertEquals(View.VISIBLE, title.getVisibility());
        WebView webView = activity.findViewById(ViewIds3.webView);
        assertEquals(TRACK_ORDER, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void bridgeGivesTheRequestDataOnlyToTheRequestedOrigin() {
        WebViewActivity activity = open(TRACK_ORDER).get();
        WebView webView = activity.findViewById(ViewIds3.webView);
        ShadowWebView shadow = shadowOf(webView);
        WebViewActivity.NativeAppBridge bridge =
                (WebViewActivity.NativeAppBridge) shadow.getJavascriptInterface("nativeApp");

        // Same scheme, host and port as the page that was asked for: the data is handed over.
        shadow.getWebViewClient().onPageStarted(webView, "https://orders.example:9443/works/status", null);
        String data = bridge.getData();
        assertTrue(data, data.contains("\"userIdentifier\":\"9000000001\""));
        assertTrue(data, data.contains("\"tokenId\":\"jwt-token\""));
        assertTrue(data, data.contains("\"applicationId\":\"ECAF\""));

        // A page of another host (or the same host on another port) gets nothing.
        shadow.getWebViewClient().onPageStarted(webView, "https://elsewhere.example:9443/works", null);
        assertEquals("", bridge.getData());
        shadow.getWebViewClient().onPageStarted(webView, "https://orders.example:8443/works", null);
        assertEquals("", bridge.getData());
    }

    @Test(expected = NullPointerException.class)
    public void refusesToOpenWithoutAToken() {
        Bundle args = new Bundle();
        args.putString("webUrl", TRACK_ORDER);
        args.putString("agentMsisdn", "9000000001");
        args.putString("appVersion", "10.2.83");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("bundleExtra", args);
        Robolectric.buildActivity(WebViewActivity.class, intent).setup();
    }
}
