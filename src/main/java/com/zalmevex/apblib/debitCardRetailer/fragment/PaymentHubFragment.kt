/*
 * Shows a payment page inside a WebView and lets that page call back into the app through a
 * JavaScript bridge. onCreateView builds the page URL from the REDIRECTURL and FULLFILLMENRURL
 * arguments. onViewCreated then runs init, which configures the WebView, clears its stored data,
 * attaches DebitCardWebViewInterface with this fragment as its callbacks, and loads that URL.
 * onDestroy stops loading, detaches the clients and the bridge, and destroys the WebView, so init
 * must have run before it.
 */
package com.zalmevex.apblib.debitCardRetailer.fragment

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.fragment.app.Fragment

import com.zalmevex.apblib.R
import com.zalmevex.apblib.debitcard.DebitCardWebViewInterface
import com.zalmevex.apblib.util.StringUtils
import com.zalmevex.apblib.view.WebViewClientPayment
import com.zalmevex.apblib.web.CacheUtil
import com.zalmevex.apblib.webview.CommonWebviewListener

class PaymentHubFragment : Fragment(), CommonWebviewListener,
    DebitCardWebViewInterface.MAtmOpenBrowserUrlCallback,
    DebitCardWebViewInterface.MAtmCloseCurrentSession,
    DebitCardWebViewInterface.MAtmLocationCheckCallback,
    DebitCardWebViewInterface.MAtmPrintReceiptCallback,
    DebitCardWebViewInterface.MAtmFetchBalanceCallback,
    DebitCardWebViewInterface.MAtmInvalidTokenCallback {
    /**
     * Set in init and used again by onDestroy, so it relies on onViewCreated having run.
     */
    private lateinit var loanWebView: WebView
    private lateinit var redirectionUrl: String
    private lateinit var fulfilmentUrl: String
    private lateinit var webUrl: String
    /**
     * Argument keys read in onCreateView; callers must use these exact spellings.
     */
    private val redirect: String = "REDIRECTURL"
    private val fullFillMent: String = "FULLFILLMENRURL"
    var progressBar: ProgressBar? = null

    /*WEBINTERFACES*/
    private val webViewInterface = DebitCardWebViewInterface()
    /**
     * Page scripts reach the bridge as a global object under this name.
     */
    private val REACT_IO_JS_INTERFACE_LABEL = "APBL_Retailer_React"

    @SuppressLint("SetJavaScriptEnabled", "ObsoleteSdkInt")
    private fun init() {
        // This runs from onViewCreated, so the fragment view already exists here.
        loanWebView = view?.findViewById<View>(R.id.loanWebView) as WebView
        val webSettings = loanWebView.settings
        webSettings.domStorageEnabled = true
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        webSettings.setGeolocationEnabled(true)
        webSettings.javaScriptEnabled = true
        // Clearing history, form data and the disk cache (true) means each visit starts without
        // data left from earlier sessions.
        loanWebView.clearHistory()
        loanWebView.clearFormData()
        loanWebView.clearCache(true)
        CacheUtil.clearCache(activity, 0)
        // Remote WebView debugging is switched on only when the app is built debuggable.
        if (0 != requireActivity().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
        // Any non-empty argument takes the register branch. This runs before loadWebView, so the
        // bridge is already in place when the page loads.
        setJsInterface("enable")
        // Uses the same check as onCreateView, the only place webUrl is set.
        if (arguments != null) {
            loadWebView(webUrl)
        }
    }

    private fun loadWebView(url: String) {
         // Both clients are set before loadUrl, so the first load already goes through them.
         loanWebView.webViewClient = WebViewClientPayment(
            activity,
            true,
            "",
            "Loading ....",
        )
        loanWebView.webChromeClient = object : WebChromeClient() {
            override fun onGeolocationPermissionsShowPrompt(
                origin: String,
                callback: GeolocationPermissions.Callback
            ) {
                // Grants location to every requesting origin without a prompt; the final false
                // means the grant is not remembered.
                callback.invoke(origin, true, false)
            }
        }
        loanWebView.loadUrl(url)
    }

    private fun setJsInterface(jsInterface: String) {
        val isJsEmpty = StringUtils.isEmpty(jsInterface)
        if (!isJsEmpty) {
            webViewInterface.setMAtmCloseCurrentSessionCallback(this)
            webViewInterface.setMAtmPrintReceiptCallback(this)
            webViewInterface.setMAtmOpenBrowserUrlCallback(this)
            webViewInterface.setMAtmLocationCheckCallback(this)
            webViewInterface.setMAtmFetchBalanceCallback(this)
            webViewInterface.setMAtmInvalidTokenCallback(this)
            // All six callback setters point at this fragment before the object is exposed to the
            // page.
            loanWebView.addJavascriptInterface(webViewInterface, REACT_IO_JS_INTERFACE_LABEL)
        } else {
            loanWebView.removeJavascriptInterface(REACT_IO_JS_INTERFACE_LABEL)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = layoutInflater.inflate(R.layout.fragment_payment_hub, container, false)
        if (arguments != null) {
            // toString turns a missing argument into the text "null" instead of failing.
            redirectionUrl = requireArguments().getString(redirect).toString()
            fulfilmentUrl = requireArguments().getString(fullFillMent).toString()
            // With REDIRECTURL "R" and FULLFILLMENRURL "F", this gives
            // "R?redirectUrl=F&methodtype=POST". F is inserted URL-encoded.
            webUrl =
                "$redirectionUrl?redirectUrl=${Uri.encode(fulfilmentUrl)}&methodtype=POST"
        }
        return view
    }

    override fun onDestroy() {
                loanWebView.stopLoading()
        // Swapping in a plain WebViewClient and clearing the chrome client stops further callbacks
        // into this fragment's handlers before destroy.
        loanWebView.webViewClient = WebViewClient()
        loanWebView.webChromeClient = null
        loanWebView.setOnKeyListener(null)
        // Called with an empty argument so setJsInterface takes its remove branch before the
        // WebView is destroyed.
        setJsInterface("")
        loanWebView.destroy()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        progressBar = view.findViewById(R.id.progressbar)
    }

    override fun onCloseCurrentSession() {
        // Closes the host activity, which also ends this fragment.
        activity?.finish()
    }

    override fun goBack() {

    }

    override fun openCamera() {

    }

    override fun openBrowserUrl(fulfilmentUrl: String?) {

    }

    override fun upgradeFaceAuthApp() {

    }

    override fun locationCheckCall(mobileNumber: String?): String? {
        // Returns the four-letter text "null", not a Kotlin null.
        return "null"
    }

    override fun setCallTypeData(callType: String?, data: String?) {

    }

    override fun setCameraCallTypeData(callType: String?) {

    }

    override fun fetchProfile() {

    }

    override fun scanFaceBiometric(aadhaar: String?, transactionId: String?) {

    }

    override fun fetchCircle(): String? {
        return ""
    }

    override fun fetchBalance(mobileNumber: String?) {

    }

    override fun invalidToken() {

    }

    override fun printReceipt(base64: String?) {

    }

    override fun reloadPage() {

    }

    override fun openExternalBrowser(url: String?) {

    }

    override fun scanBiometric(param: String?) {

    }

    override fun deleteImage(imageName: String?) {

    }
}
