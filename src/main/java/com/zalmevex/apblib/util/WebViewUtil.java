/*
 * Applies fit-to-width display settings to a WebView, and opens WebviewActivity with a URL passed
 * as an extra. The activity is launched through ActivityUtils from the activity that APBLibApp
 * reports, not from the given context.
 */
package com.zalmevex.apblib.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.activity.WebviewActivity;
import com.garnerex.core.ActivityUtils;

public class WebViewUtil {

    public static void addWebViewSettings(WebView webView) {
        WebSettings settings = webView.getSettings();
        // Scale 1, together with overview mode and a wide viewport, makes the page load zoomed out
        // to fit the screen width.
        webView.setInitialScale(1);
        if (settings != null) {
            settings.setLoadWithOverviewMode(true);
            settings.setJavaScriptEnabled(true);
            settings.setUseWideViewPort(true);
        }
    }

    public static void openBBPSWebView(Context context, String url) {
        Intent intent = new Intent(context, WebviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("loadUrl",url);
        intent.putExtras(bundle);
        // The context only builds the intent's component; the launch itself goes through
        // APBLibApp.getActivity().
        ActivityUtils.INSTANCE.startSecureActivity(APBLibApp.getActivity(), intent);
    }
}
