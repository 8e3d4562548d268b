/*
 * Hosts a WebView that loads the address passed in the launching intent's extras. onCreate
 * inflates the layout, stores the extras and hands over to init, which finds the views and sets
 * zoom, JavaScript and DOM storage. init also installs the page and chrome clients and, when the
 * payment-channel flag is set, shows the toolbar and writes cookies before the page loads. A file
 * pick requested by the page starts a content chooser, and onActivityResult passes the result to
 * the callback held in mFilePathCallback. Back presses and back-key releases step back through the
 * page history before the screen is left.
 */
package com.zalmevex.apblib.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalmevex.apblib.APBBaseActivity;
import com.zalmevex.apblib.BuildConfig;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;

import java.util.Calendar;
import java.util.Date;

public class WebviewActivity extends APBBaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnKeyListener {

    /**
     * Extra key whose string value is the page init loads; init calls finish when the extras lack
     * this key.
     */
    public static final String loadUrl = "loadUrl";
    /**
     * Boolean extra key; when true, init shows the toolbar but hides both balance text views.
     */
    public static final String fromHelpSupport = "HelpSupport";
    /**
     * Request code that ties the chooser started in onShowFileChooser to its result in
     * onActivityResult.
     */
    public static final int PICKFILE_REQUEST_CODE = 1000;
    SwipeRefreshLayout mRefreshLayout;
    TextView tv_toolbar_balance, tv_toolbar_available;
    Toolbar toolbar;
    /**
     * Intent extras, set in onCreate before init runs; init and the geolocation prompt both read
     * it, so it is non-null whenever they run.
     */
    protected Bundle mArguments;
    protected String url;
    protected WebView mWebView;
    protected WebViewClient webViewClient;
    private WebChromeClient webChromeClient;
    /**
     * Page file-chooser callback waiting for a result; it is set in onShowFileChooser and cleared
     * once onActivityResult delivers, so at most one is pending at a time.
     */
    private ValueCallback<Uri[]> mFilePathCallback;

    public WebviewActivity() {
    }

    /**
     * Must run after setContentView and after mArguments is set, because every view lookup and
     * flag check here depends on both.
     */
    public void init() {
        mRefreshLayout = findViewById(R.id.swipe_refresh_layout);
         /** Init toolbar **/
        toolbar = findViewById(R.id.toolbar);
        /** BaL & AvalBal **/
        tv_toolbar_balance = findViewById(R.id.tv_toolbar_balance);
        tv_toolbar_available = findViewById(R.id.tv_toolbar_available);

        // Help-support screens keep the toolbar but drop the balance and available-balance texts;
        // all other screens hide the whole toolbar unless the payment flag below shows it again.
        if (mArguments.getBoolean(fromHelpSupport)) {
            toolbar.setVisibility(View.VISIBLE);
            tv_toolbar_balance.setVisibility(View.GONE);
            tv_toolbar_available.setVisibility(View.GONE);
        } else {
            toolbar.setVisibility(View.GONE);
        }

        mWebView = findViewById(R.id.web_view);
        mRefreshLayout.setColorSchemeResources(getSwipeRefreshColors());
        // Pull-to-refresh stays disabled, so the colors set above and onRefresh are not reached by
        // a swipe.
        mRefreshLayout.setEnabled(false);
        webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        };

        webChromeClient = new WebChromeClient() {
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // A new chooser request replaces an older one; the old callback receives null so
                // the page is not left waiting on it.
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                }
                mFilePathCallback = filePathCallback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                startActivityForResult(intent, PICKFILE_REQUEST_CODE);
                // Returning true tells WebView this activity now owns the callback and will answer
                // it later from onActivityResult.
                return true;
            }

            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Only the site that this screen was opened on gets the location.
                Uri page = Uri.parse(mArguments.getString(loadUrl));
                Uri asking = Uri.parse(origin);
                // Scheme and authority must both match the opened page, so the same host over http
                // instead of https, or on another port, is refused; the false last argument keeps
                // the decision from being retained for later prompts.
                callback.invoke(origin, TextUtils.equals(page.getScheme(), asking.getScheme())
                        && TextUtils.equals(page.getAuthority(), asking.getAuthority()), false);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        };

        mWebView.getSettings().setLoadWithOverviewMode(false);
        mWebView.getSettings().setUseWideViewPort(false);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.getSettings().setNeedInitialFocus(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);

        // Remote inspection of page content is switched on only in debug builds.
        if (BuildConfig.DEBUG) {
            mWebView.setWebContentsDebuggingEnabled(true);
        }
        /** Init webView **/
        mWebView.setWebViewClient(webViewClient);
        mWebView.setWebChromeClient(webChromeClient);
        mRefreshLayout.setOnRefreshListener(this);
        mWebView.setOnKeyListener(this);
        // finish only schedules the close and does not leave init, so the steps below still run.
        if (!mArguments.containsKey(loadUrl)) {
            finish();
        }
        // Payment-channel flag: shows the toolbar with an up button, which onOptionsItemSelected
        // turns into finish, and sets cookies before the page loads.
        if (mArguments.containsKey("isPaymentChannelTwoPointOne") && mArguments.getBoolean("isPaymentChannelTwoPointOne")) {
            toolbar.setVisibility(View.VISIBLE);
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            }
            // Both cookies expire Constants.EXPIRE_DIFFERENCE minutes from now; with an offset of
            // 15 and a current time of 10:00, expiryTime is 10:15, written into the strings
            // through Date.toString.
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MINUTE, Constants.EXPIRE_DIFFERENCE);
            Date expiryTime = calendar.getTime();
            CookieSyncManager.createInstance(this);
            CookieManager cookieManager = CookieManager.getInstance();
            // Session cookies are cleared before the token and channel cookies are written.
            cookieManager.removeSessionCookie();
            String cookieString = "access-token=" + APBSharedPrefrenceUtil.getToken() + "; expires=" + expiryTime + "; path=/; domain=.bank.example;";
            cookieManager.setCookie(".bank.example", cookieString);
            String channelName = "channel=RAPP; expires=" + expiryTime + "; path=/; domain=.bank.example;";
            cookieManager.setCookie(".bank.example", channelName);
            // Syncs the cookie store before loadUrl, so the first request can carry the new
            // cookies.
            CookieSyncManager.getInstance().sync();
        }
        /** Loading URL**/
        mWebView.loadUrl(mArguments.getString(loadUrl));
    }

    @Override
    public void onBackPressed() {
        // Back steps through page history first; the activity closes only once there is no earlier
        // page.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_utilities_web_view);
        mArguments = getIntent().getExtras();
        if (mArguments != null) {
            init();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Null when onCreate finished early without init; the clients and listeners are detached
        // so the view and layout no longer call into this activity after it is destroyed.
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.setWebViewClient(null);
            mWebView.setWebChromeClient(null);
            mWebView.setOnKeyListener(null);
            mRefreshLayout.setOnRefreshListener(null);
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // parseResult returns null for a cancelled or failed pick, which still answers the page;
        // the field is cleared so the next chooser starts fresh.
        if (requestCode == PICKFILE_REQUEST_CODE && mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            mFilePathCallback = null;
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acts only on the release of the back key, so one press steps back once; returning false
        // leaves the key to the activity, whose onBackPressed then closes the screen when there is
        // no history.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_UP) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button closes the screen, and the call still falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Four platform colors the refresh spinner cycles through, in this order.
     */
    public static int[] getSwipeRefreshColors() {
        return new int[]{
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light
        };
    }

    public WebView getWebView() {
        return mWebView;
    }

    /**
     * No journey or screen name is reported for this screen.
     */
    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }
}
