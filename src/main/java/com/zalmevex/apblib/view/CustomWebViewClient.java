package com.zalmevex.apblib.view;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the page inside the web view and shows the given progress view while a page loads (when
 * showProgress is true), hiding it once the page has finished.
 */
public class CustomWebViewClient extends WebViewClient {

    private final View progressView;
    private final boolean showProgress;

    public CustomWebViewClient(View progressView, boolean showProgress) {
        this.progressView = progressView;
        this.showProgress = showProgress;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (showProgress && progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
    }
}
