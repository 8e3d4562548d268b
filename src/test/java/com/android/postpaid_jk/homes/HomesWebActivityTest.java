package com.android.postpaid_jk.homes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import unnamed.ViewIds3;

/**
 * Job 12: Homes, DTH and KConnect orders in the embedded web app. The old-journey menu opens
 * HomesWebActivity with createIntent (Homes tile, flowId 21); the page talks to the app through the
 * "Android" bridge, which hands the agent's JWT only to pages of the Homes site itself.
 */
@RunWith(RobolectricTestRunner.class)
public class HomesWebActivityTest {

    private static final String HOMES = "https://www.homes.example/homes";

    @Test
    public void opensTheHomesSiteAndGivesTheTokenOnlyToIt() {
        Intent intent = HomesWebActivity.createIntent(RuntimeEnvironment.getApplication(), HOMES, "jwt-token");
        HomesWebActivity activity = Robolectric.buildActivity(HomesWebActivity.class, intent).setup().get();

        WebView webView = activity.findViewById(ViewIds3.webView);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals(HOMES, shadow.getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(com.android.postpaid_jk.R.id.btn_home).getVisibility());
        assertEquals(View.GONE, activity.findViewById(com.android.postpaid_jk.R.id.btn_headerback).getVisibility());

        HomesWebActivity.JsBridge bridge = (HomesWebActivity.JsBridge) shadow.getJavascriptInterface("Android");
        HomesWebViewClient client = (HomesWebViewClient) shadow.getWebViewClient();

        client.onPageStarted(webView, HOMES + "/new/dth", null);
        assertEquals("jwt-token", bridge.getToken());

        client.onPageStarted(webView, "https://elsewhere.example/homes", null);
        assertNull(bridge.getToken());

        client.onPageStarted(webView, "http://www.homes.example/homes", null);
        assertNull(bridge.getToken());
    }
}
