/*
 * Shows a training page in a WebView under a fixed "MY TRAINING" title. init runs from
 * onCreateView: it enables JavaScript and overview-mode layout, then loads the address from
 * APBLibApp.getElearningUrl through a WebViewClientPayment client. onCreate marks the window
 * FLAG_SECURE, and onDestroyView stops and destroys the WebView before the base class tears the
 * view down.
 */
package com.garnerex.retailer.feature.myinfo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.view.WebViewClientPayment;

import androidx.lifecycle.viewmodel.CreationExtras;

public class FragmentELearning extends FragmentAPBBase {

    private View mView;

    private WebView webView;

    public static final String KEY_URL = "url";
    private boolean isStart;
    public boolean isUrlLoaded = false;

    private void init() {
        TextView tv_frag_elearning_title = mView.findViewById(R.id.tv_frag_elearning_title);
        tv_frag_elearning_title.setVisibility(View.VISIBLE);
        tv_frag_elearning_title.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        tv_frag_elearning_title.setText("MY TRAINING");
        webView = mView.findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        // When getSettings returns null the page still loads, but with default settings and
        // JavaScript off.
        if (settings != null) {
            settings.setLoadWithOverviewMode(true);
            settings.setJavaScriptEnabled(true);
        }
        loadURL();
    }

    /**
     * A fresh client is set before each loadUrl, so this load's callbacks go to it.
     */
    private void loadWebView(String url) {
        webView.setWebViewClient(new WebViewClientPayment(requireActivity(), true, "", "Loading ...."));
        webView.loadUrl(url);
    }

    /**
     * Needs webView, so it works only between init and onDestroyView; calling it again reloads the
     * configured address with a new client.
     */
    public void loadURL() {
        loadWebView(APBLibApp.getElearningUrl());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_webview, null);
        init();
        return mView;

    }

    @NonNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return FirebaseJourneyName.INFO;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return FirebaseScreenName.E_LEARNING;
    }

    @Override
    public void onDestroyView() {
        // Loading is stopped before destroy, and the field is nulled so the destroyed instance is
        // not reused; the null check covers a second call or a view that was never built.
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }
}
