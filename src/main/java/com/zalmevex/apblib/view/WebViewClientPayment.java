package com.zalmevex.apblib.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The web view client of the payments-bank web journeys: while a page loads it shows a progress
 * dialog with the given title and message (when showProgress is true).
 */
public class WebViewClientPayment extends WebViewClient {

    private final Activity activity;
    private final boolean showProgress;
    private final String title;
    private final String message;
    private ProgressDialog progressDialog;

    public WebViewClientPayment(Activity activity, boolean showProgress, String title, String message) {
        this.activity = activity;
        this.showProgress = showProgress;
        this.title = title;
        this.message = message;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (showProgress && activity != null && !activity.isFinishing()
                && (progressDialog == null || !progressDialog.isShowing())) {
            progressDialog = ProgressDialog.show(activity, title, message, true, true);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (progressDialog != null && progressDialog.isShowing() && !activity.isDestroyed()) {
            progressDialog.dismiss();
        }
    }
}
