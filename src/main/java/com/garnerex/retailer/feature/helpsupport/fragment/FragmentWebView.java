/*
 * Shows a web page inside a WebView and gives that page's scripts a bridge object named
 * RetailerWebviewReact that returns session parameters. The call order matters. onCreateView
 * inflates the layout and runs init, which creates the WebView and the bridge. onViewCreated then
 * reads the "url" argument and calls loadWebView, which records that URL's origin on the bridge
 * before loading it. The bridge answers only while the WebView's current URL has that same origin.
 * A back press steps back through the page history before it is passed on.
 */
package com.garnerex.retailer.feature.helpsupport.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import com.zalmevex.apblib.BuildConfig;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.pmjjby.fragment.BackHandeledFragment;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.WebViewUtil;
import com.zalmevex.apblib.view.WebViewClientPayment;
import com.google.gson.JsonObject;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import androidx.lifecycle.viewmodel.CreationExtras;

public class FragmentWebView extends BackHandeledFragment {

    public static final String
            KEY_URL = "url";

    private WebView webView;
    private View mView;
    /**
     * Kept as a field so loadWebView can set the allowed origin on the same bridge instance that
     * init registered.
     */
    private JavascriptInterface jsInterface;

    private void init() {
        webView = mView.findViewById(R.id.webView);
        WebViewUtil.addWebViewSettings(webView);
        jsInterface = new JavascriptInterface(webView);
        // Page scripts reach getBasicParams through the global name RetailerWebviewReact, so
        // renaming it breaks the page side.
        webView.addJavascriptInterface(jsInterface, "RetailerWebviewReact");

        // Remote inspection of the page is switched on only in debug builds.
        if(BuildConfig.DEBUG)
            WebView.setWebContentsDebuggingEnabled(true);

        if (requireActivity() != null) {
            // With ADJUST_RESIZE the window shrinks when the soft keyboard opens, so the page's
            // input fields stay visible instead of being covered.
            requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    private void loadWebView(String url) {
        webView.setWebViewClient(new WebViewClientPayment(requireActivity(), true, "", "Loading ...."));
        // Set before loadUrl so that calls made while the first page loads are checked against it.
        // While it is still null, isAllowedOrigin refuses every call.
        jsInterface.allowedOrigin = JavascriptInterface.originOf(url);
        webView.loadUrl(url);
    }

    @Override
    public boolean onBackPressed() {
        // Returning true tells the host the back press was used for page history. Returning false
        // lets the normal back handling run.
        if (null != webView && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // init reads views from mView, so it must run after this inflate.
        mView = inflater.inflate(R.layout.frag_webview, null);
        init();
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If the argument is missing or null, nothing is loaded, the allowed origin stays null
            // and the bridge returns null to every call.
            String data = bundle.getString(KEY_URL, null);
            if (data != null) {
                loadWebView(data);
            }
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
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    private static class JavascriptInterface {
        private final WebView webView;
        /**
         * Volatile because loadWebView writes it on the main thread and bridge calls read it on a
         * background thread.
         */
        private volatile String allowedOrigin;

        JavascriptInterface(WebView webView) {
            this.webView = webView;
        }

        private static String originOf(String url) {
            if (url == null) return null;
            Uri uri = Uri.parse(url);
            if (uri.getScheme() == null || uri.getHost() == null) return null;
            return uri.getScheme().toLowerCase() + "://" + uri.getHost().toLowerCase() + ":" + uri.getPort();
        }

        private boolean isAllowedOrigin() {
            String expected = allowedOrigin;
            if (expected == null) return false;
            // Bridge methods run off the main thread, but WebView methods belong to the main
            // thread. So getUrl is posted to the main looper and this thread blocks in task.get
            // until it returns.
            FutureTask<String> task = new FutureTask<>(webView::getUrl);
            new Handler(Looper.getMainLooper()).post(task);
            try {
                return expected.equals(originOf(task.get()));
            } catch (InterruptedException e) {
                // Restores the interrupt flag that task.get cleared, so callers further up can
                // still see the interruption.
                Thread.currentThread().interrupt();
                return false;
            } catch (ExecutionException e) {
                return false;
            }
        }

        @android.webkit.JavascriptInterface
        public String getBasicParams() {
            // A page from any other origin receives null and no token.
            if (!isAllowedOrigin()) return null;
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("x-access-token", APBSharedPrefrenceUtil.getToken());
            jsonObject.addProperty("channel", "RAPP");
            // Reads the stored balance, falling back to "0" when none is saved.
            jsonObject.addProperty("balance", APBSharedPrefrenceUtil.getString("Retailer Balance", "0"));

            return jsonObject.toString();
        }
    }
}
