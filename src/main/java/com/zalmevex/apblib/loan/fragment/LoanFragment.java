/*
 * Hosts a WebView page whose URL, soft-keyboard mode and JavaScript bridge choice all come from
 * the fragment arguments. onCreateView inflates the layout, then onViewCreated hands the activity
 * to the bridge and, only when arguments exist, runs initializeWebView, which wipes history, form
 * data and caches, loads the URL, sets the keyboard mode and decides on the bridge. A page using
 * the bridge can call back onCloseCurrentSession to finish the host activity, and onBackPressed
 * walks back through the WebView history.
 */
package com.zalmevex.apblib.loan.fragment;

import android.annotation.SuppressLint;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.util.StringUtils;
import com.zalmevex.apblib.util.WebViewUtil;
import com.zalmevex.apblib.view.WebViewClientPayment;
import com.zalmevex.apblib.web.CacheUtil;
import com.zalmevex.apblib.web.ReactIOBridge;
import com.zalmevex.apblib.web.SecurityUtil;

import androidx.lifecycle.viewmodel.CreationExtras;

public class LoanFragment extends Fragment implements ReactIOBridge.CloseCurrentSession {

    private WebView mWebView;

    /**
     * One bridge instance lives as long as the fragment; it gets its activity in onViewCreated and
     * this fragment as its close callback in setJsInterface.
     */
    private final ReactIOBridge mReactJsBridge = new ReactIOBridge();

    // name under which the bridge is exposed to the page's JavaScript
    public static final String REACT_IO_JS_INTERFACE_LABEL = "APBL_Retailer_React";

    public LoanFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //  keyboard set method
    private void handleKeyboardScroll(String mKeypad) {
        // A detached fragment has no activity, so the mode is then left unchanged.
        if (getActivity() != null) {
            Window window = getActivity().getWindow();
            if (window != null) {
                // "soft" in any letter case resizes the window for the keyboard; any other
                // non-empty value pans it instead.
                if (mKeypad.equalsIgnoreCase("soft")) {
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                } else
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initializeWebView(View view, Bundle arguments) {
        mWebView = view.findViewById(R.id.loanWebView);
        // setWebContentsDebuggingEnabled is static, so on a debuggable build it turns on remote
        // debugging for every WebView in the process.
        if (getActivity() != null && (0 != (getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE))) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        WebViewUtil.addWebViewSettings(mWebView);

        String keypad = arguments.getString("keypad");
        String loadURL = arguments.getString("url", null);
        String jsInterfaceAction = arguments.getString("js_interface", null);

        // Clearing before the load keeps an earlier session's pages, form entries and cached files
        // out of this one, and LOAD_NO_CACHE makes the page come from the network.
        mWebView.clearHistory();
        mWebView.clearFormData();
        mWebView.clearCache(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (getActivity() != null) {
            CacheUtil.clearCache(getActivity(), 0);
        }

        loadWebView(loadURL);
        if (!StringUtils.isEmpty(keypad))
            handleKeyboardScroll(keypad);
        // The bridge step runs only when SecurityUtil.isTrustedUrl accepts the URL; otherwise
        // neither add nor remove happens.
        if (SecurityUtil.isTrustedUrl(loadURL))
            setJsInterface(jsInterfaceAction);
    }

    private void loadWebView(String loadURL) {
        // Each load gets a new client built with the current activity and the "Loading ...." text.
        mWebView.setWebViewClient(new WebViewClientPayment
                (getActivity(), true, "", "Loading ...."));
        mWebView.loadUrl(loadURL);
    }

    private void setJsInterface(String jsInterfaceAction) {
        if (!StringUtils.isEmpty(jsInterfaceAction)) {
            // The callback is set before the object is exposed, so a close request from the page
            // always has a target.
            mReactJsBridge.setSessionCloseCallback(this);
            mWebView.addJavascriptInterface(mReactJsBridge, REACT_IO_JS_INTERFACE_LABEL);
        } else {
            // An empty action removes whatever interface was registered under the label.
            mWebView.removeJavascriptInterface(REACT_IO_JS_INTERFACE_LABEL);
        }
    }

    /**
     * Returns true when the WebView stepped back, so the caller can skip its own back handling.
     * mWebView is still null if no arguments arrived.
     */
    public boolean onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onCloseCurrentSession() {
        if (getActivity() != null) {
            // Finishes the whole host activity, not only this fragment.
            getActivity().finish();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The activity is given to the bridge before the page loads, so it is set before the page
        // can call it.
        mReactJsBridge.setActivity(getActivity());
        final Bundle b = getArguments();
        if (b != null) {
            initializeWebView(view, b);
        }
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.frag_loan, container, false);

    }

}
