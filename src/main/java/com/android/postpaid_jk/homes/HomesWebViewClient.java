/*
 * Keeps every navigation inside the same WebView and records the URL of each page as it starts
 * loading, which HomesWebActivity compares with its base URL before handing out the token.
 */
package com.android.postpaid_jk.homes;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Objects;

/**
 * Loads every requested URL inside the same WebView.
 */
public final class HomesWebViewClient extends WebViewClient {

    /**
     * volatile because JsBridge.getToken reads it from the bridge thread.
     */
    private volatile String pageUrl;

    HomesWebViewClient() {
    }

    String getPageUrl() {
        return pageUrl;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        pageUrl = url;
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (view != null) {
            Objects.requireNonNull(url);
            view.loadUrl(url);
            return true;
        }
        return true;
    }
}
