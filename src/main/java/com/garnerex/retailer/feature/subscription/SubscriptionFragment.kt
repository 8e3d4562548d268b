/*
 * Shows subscription plans as a web page inside a WebView and blocks screenshots of the activity
 * window. When the view is created, init clears the WebView's history, form data and caches, loads
 * the URL stored in shared preferences under "url", and wires pull-to-refresh to load it again. A
 * JavaScript bridge lets the page call back into this fragment through the CommonWebviewListener
 * methods; of these, only reloadPage, goBack and fetchCircle do any work. Teardown is split:
 * onDestroyView drops the binding, and onDestroy then destroys the WebView through the separate
 * webView field.
 */
package com.garnerex.retailer.feature.subscription

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragmentCommonWebviewBinding
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.LogUtils
import com.zalmevex.apblib.web.CacheUtil
import com.zalmevex.apblib.webview.CommonWebviewListener
import com.zalmevex.apblib.webview.SBAOnboardListener
import com.zalmevex.apblib.webview.WebAppInterface
import com.garnerex.retailer.core.utils.CommonWebClient
import com.facebook.react.bridge.UiThreadUtil

class SubscriptionFragment : FragmentAPBBase(), CommonWebviewListener {

    private var _binding: FragmentCommonWebviewBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that span.
     */
    private val binding get() = _binding!!
    /**
     * Set in onAttach only when the host activity implements SBAOnboardListener, and cleared in
     * onDetach.
     */
    private var listener: SBAOnboardListener? = null
    /**
     * Assigned only in init, so the refresh listener and reloadPage must not run before init, or
     * reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var URL: String
    /**
     * The page sees the bridge under this name, and onDestroy removes it by the same name.
     */
    val REACT_IO_JS_INTERFACE_LABEL_SUBS = "APBL_Retailer_React"
    override fun getEventScreenName(): FirebaseScreenName {
        return FirebaseScreenName.SUBSCRIPTION
    }
    override fun getEventJourneyName(): FirebaseJourneyName? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is set on the activity's window, so it covers the whole activity and is not
        // cleared when this fragment goes away.
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View { _binding = FragmentCommonWebviewBinding.inflate(inflater, container, false)
        return binding.root }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvWebviewTitle.text = "Prime Subscription Plans"
        LogUtils.debugLog(
            "CIRCLE",APBSharedPrefrenceUtil.getString("circle","")
        )
        init()
        trackDeepLinkEvent("SUBS", FirebaseEventType.DEEPLINK_Subscription.toString())
    }


    private fun init() {
        activity?.actionBar?.hide()
        // Refers to the same WebView as binding.subsWebview; onDestroy relies on this field
        // because the binding is already null by then.
        webView = view?.findViewById<View>(R.id.subs_webview) as WebView
        binding.subsWebview.clearHistory()
        binding.subsWebview.clearFormData()
        binding.subsWebview.clearCache(true)
        CacheUtil.clearCache(activity, 0)
        val isDebuggable = (requireActivity().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        if (isDebuggable) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
        // The bridge is added only while the fragment is attached; WebAppInterface receives this
        // fragment as its listener, so calls from the page land in the overrides below.
        activity?.let {
            webView?.addJavascriptInterface(
                WebAppInterface(it, this as CommonWebviewListener, null),
                REACT_IO_JS_INTERFACE_LABEL_SUBS
            )
        }
        URL = APBSharedPrefrenceUtil.getString("url","")
        // When no url is stored, nothing is loaded on open.
        if (URL.isNotEmpty()) loadWebView(URL)
        webView!!.settings.javaScriptEnabled = true
        webView!!.settings.domStorageEnabled = true
        // The spinner is cleared at once rather than when the page finishes loading.
        binding.swipeRefreshLayout.setOnRefreshListener {
            loadWebView(URL)
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * Each call creates a new CommonWebClient and a new chrome client, replacing the ones set on
     * the previous load.
     */
    private fun loadWebView(URL: String) {
        val commonWebClient = requireContext().let { CommonWebClient(it, binding.subsWebview) }
        binding.subsWebview.webViewClient = commonWebClient
        binding.subsWebview.webChromeClient = object : WebChromeClient() {
            override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {
                // Grants location to whatever origin asks; retain=false means the grant is not
                // remembered for later requests.
                callback.invoke(origin, true, false) // Allow location permission
            }
        }
        binding.subsWebview.loadUrl(URL)
    }

    override fun openExternalBrowser(url: String) {

    }
    /**
     * Resets the clients, key listener and bridge before destroy, so that late callbacks no longer
     * reach this fragment.
     */
    override fun onDestroy() {
        if (webView != null) {
            webView?.stopLoading()
            webView?.webViewClient = WebViewClient()
            webView?.webChromeClient = null
            webView?.setOnKeyListener(null)
            webView?.removeJavascriptInterface(REACT_IO_JS_INTERFACE_LABEL_SUBS)
            webView?.destroy()
            webView = null
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }
    override fun reloadPage() {
        // Methods called through the JavaScript bridge run off the main thread, so loadUrl is
        // posted to the UI thread.
        UiThreadUtil.runOnUiThread {
            binding.subsWebview.loadUrl(URL)
        }
    }

    override fun setCameraCallTypeData(calltype: String?) {

    }
    override fun setCallTypeData(calltype: String?, data: String?) {

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity is SBAOnboardListener) {
            listener = activity as SBAOnboardListener
        }
    }
    var webView: WebView? = null

    override fun openCamera() {

    }

    override fun scanBiometric(type: String?) {

    }

    override fun scanFaceBiometric(type: String?, trackData: String?) {

    }

    override fun upgradeFaceAuthApp() {

    }
    override fun goBack() {
        if (activity != null) {
            // Logs the back press before finishing, which closes the whole host activity, not just
            // this fragment.
            eventClick(FirebaseEventType.BACK_PRESS.name + FirebaseEventType._BTN)
            activity?.finish()
        }
    }

    override fun fetchCircle(): String {
        // Reads the same "circle" preference that onViewCreated logs.
        return APBSharedPrefrenceUtil.getString("circle", "")
    }

    override fun deleteImage(imgName: String?) {
    }

    override fun fetchProfile() {
    }
}
