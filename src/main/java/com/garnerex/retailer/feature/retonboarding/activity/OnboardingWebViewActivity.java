/*
 * Shows one web page in a WebView during onboarding. onCreate inflates the layout and then calls
 * init, which finds and configures the WebView. It then calls loadWebView, which installs a
 * WebViewClientPayment and loads the "url" extra from the launching intent. The mWebView field is
 * shared by these steps and by onBackPressed, so init must run first. Back presses step through
 * the page history first and open a DialogOnBoardBack only when there is no earlier page.
 */
package com.garnerex.retailer.feature.retonboarding.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.zalmevex.apblib.APBBaseActivity;
import com.zalmevex.apblib.BuildConfig;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.onboarding.dialog.DialogOnBoardBack;
import com.zalmevex.apblib.util.WebViewUtil;
import com.zalmevex.apblib.view.WebViewClientPayment;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingWebViewActivity extends APBBaseActivity {
    private WebView mWebView;

    private final void init() {
        View webViewView = findViewById(R.id.webView);
        Intrinsics.checkNotNullExpressionValue(webViewView, "findViewById(R.id.webView)");
        WebView webView = (WebView) webViewView;
        this.mWebView = webView;
        if (webView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mWebView");
            webView = null;
        }
        WebViewUtil.addWebViewSettings(webView);
        // Remote inspection is enabled only in debug builds; the setting is static on WebView, so
        // it applies to every WebView in the process.
        if (BuildConfig.DEBUG) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    private final void loadWebView(String url) {
        WebView webView = this.mWebView;
        if (webView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mWebView");
            webView = null;
        }
        // The client is set before loadUrl so it also handles the first navigation, and it is set
        // even when no URL arrives.
        webView.setWebViewClient(new WebViewClientPayment(this, true, "", getString(R.string.label_loading)));
        // With no "url" extra the view stays blank instead of failing.
        if (url != null) {
            WebView webView2 = this.mWebView;
            if (webView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mWebView");
                webView2 = null;
            }
            webView2.loadUrl(url);
        }
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    @Override
    public void onBackPressed() {
        WebView webView = this.mWebView;
        if (webView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mWebView");
            webView = null;
        }
        if (webView.canGoBack()) {
            WebView webView2 = this.mWebView;
            if (webView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mWebView");
                webView2 = null;
            }
            webView2.goBack();
            return;
        }
        // Reached only when the page history is empty; the activity does not finish here.
        new DialogOnBoardBack().show(getSupportFragmentManager(), "OnBoardBack");
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.frag_webview);
        init();
        Bundle extras = getIntent().getExtras();
        // getExtras returns null when the activity was started with no extras, hence the guard.
        loadWebView(extras == null ? null : extras.getString("url"));
    }
}
