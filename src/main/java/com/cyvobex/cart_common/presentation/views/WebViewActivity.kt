/*
 * Shows a web page whose URL comes from the launching intent and gives that page a JavaScript
 * bridge named nativeApp. onCreate reads the required bundle values, builds the JSON request data
 * and registers the bridge. configureWebView then installs the clients and loads the URL. The
 * initial URL's origin is stored in requestedOrigin, and onPageStarted keeps currentOrigin up to
 * date. Geolocation prompts and the bridge's getData both compare against requestedOrigin, while
 * pageFinished and urlOverridden are shared by the client callbacks to keep the progress bar
 * visible across redirects.
 */
package com.cyvobex.cart_common.presentation.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.cyvobex.ui_components.CyvoBexToolbar
import com.cyvobex.utility.Logger
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import unnamed.ViewIds3
import unnamed.LayoutIds
import unnamed.ViewIds

class WebViewActivity : AppCompatActivity() {

    private val logTag = "WebViewActivity"
    /**
     * Set when a new URL is intercepted before the previous page finished; onPageFinished clears
     * it.
     */
    var urlOverridden = false
    var pageFinished = true
    private var webBackAllowed = true
    lateinit var agentMsisdn: String
    lateinit var token: String
    lateinit var appVersion: String
    private lateinit var webRequestData: String
    private var requestedOrigin: String? = null
    /**
     * Volatile because onPageStarted writes it on the UI thread, while getData reads it on the
     * JavaScript bridge thread.
     */
    @Volatile
    private var currentOrigin: String? = null

    private fun originOf(url: String?): String? {
        val uri = url?.let { Uri.parse(it) } ?: return null
        val scheme = uri.scheme?.lowercase() ?: return null
        return "$scheme://${uri.host?.lowercase()}:${uri.port}"
    }

    @SuppressLint("NewApi")
    private fun configureWebView(webUrl: String) {
        // Recorded before anything loads, so later redirects cannot change what counts as the
        // requested site.
        requestedOrigin = originOf(webUrl)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            findViewById<WebView>(ViewIds3.webView)?.apply {
                // Compatibility mode lets a secure page load some insecure subresources; the
                // setter needs API 21, hence the version check.
                settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                setLayerType(View.LAYER_TYPE_HARDWARE, null)
            }
        } else findViewById<WebView>(ViewIds3.webView)?.setLayerType(
            View.LAYER_TYPE_HARDWARE,
            null
        )

        //this is to enable the location permission for web, when user clicks location get existing location
        findViewById<WebView>(ViewIds3.webView)?.webChromeClient =
            object : WebChromeClient() {
                override fun onGeolocationPermissionsShowPrompt(
                    origin: String?,
                    callback: GeolocationPermissions.Callback
                ) {
                    // Location is granted only when the asking origin equals the initial page's
                    // origin. The last argument, false, stops the WebView from remembering the
                    // decision.
                    callback.invoke(
                        origin,
                        originOf(origin) == requestedOrigin,
                        false
                    ) //enable the location permision only for the requested site
                }
            }

        findViewById<WebView>(ViewIds3.webView)?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Example: A starts, then redirects to B before finishing.
                // shouldOverrideUrlLoading sets urlOverridden, and A's finish then leaves
                // pageFinished false and only clears the flag. B's finish finally hides the
                // progress bar.
                if (!urlOverridden) {
                    pageFinished = true
                }
                Logger.info(logTag, "onPageFinished:: $url")
                if (pageFinished && !urlOverridden) {
                    findViewById<ProgressBar>(ViewIds3.progressbar)?.visibility = View.GONE
                } else {
                    urlOverridden = false
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                currentOrigin = originOf(url)
                pageFinished = false
                findViewById<ProgressBar>(ViewIds3.progressbar)?.visibility = View.VISIBLE
                Logger.info(logTag, "onPageStarted:: $url")
            }

            @SuppressLint("NewApi")
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                Logger.info(logTag, "onReceivedError:: ${error?.description}")

                //handle any error accrordingly
                val message = if (error?.description == "net::ERR_CONNECTION_TIMED_OUT") "We are getting timeout. Please try again."
                else "Something went wrong. Please try again."
                val snackBar = Snackbar.make(
                    findViewById<WebView>(ViewIds3.webView)!!, message, Snackbar.LENGTH_SHORT
                )
                snackBar.show()
                super.onReceivedError(view, request, error)
            }

            // Loads the URL itself and returns true so the WebView does not also load it; the
            // flags feed the redirect handling in onPageFinished.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (!pageFinished) urlOverridden = true
                pageFinished = false
                Logger.info(logTag, "shouldOverrideUrlLoading:: $url")
                view.loadUrl(url)
                return true
            }
        }
        findViewById<WebView>(ViewIds3.webView)?.loadUrl(webUrl)
    }

    private fun initData() {
        try {
            // Request data for the page; a null value among the lateinit fields would fail here
            // before serialization.
            val jsonMap = HashMap<String, Any>().apply {
                put("userIdentifier", agentMsisdn)
                put("applicationId", "ECAF")
                put("userAgent", "android")
                put("tokenId", token)
                put("appVersion", appVersion)
                put("isBannerRequired", false)
            }
            // The page receives this JSON string through the bridge's getData.
            webRequestData = Gson().toJson(jsonMap)
        } catch (ex: Exception) {
            Logger.error(
                logTag,
                ex.message.toString()
            )
        }
    }

    private fun goBackOrFinish() {
        // The web view must be in the layout; the non-null assertion throws otherwise.
        if (findViewById<WebView?>(ViewIds3.webView)!!.canGoBack()) {
            findViewById<WebView?>(ViewIds3.webView)?.goBack()
        } else {
            finish()
        }
    }

    /**
     * Navigates back inside the web view history when allowed, otherwise closes the screen.
     */
    override fun onBackPressed() {
        if (webBackAllowed) goBackOrFinish() else finish()
    }

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_webview)

        // The toolbar's navigation click takes the same path as the back key.
        findViewById<CyvoBexToolbar>(ViewIds.toolbar)!!
            .setOnNavigationClickListener {
                onBackPressed()
            }

        findViewById<WebView?>(ViewIds3.webView)?.settings?.apply {
            loadWithOverviewMode = true
            javaScriptEnabled = true
            allowFileAccess = true
            domStorageEnabled = true
            setGeolocationEnabled(true)
            javaScriptCanOpenWindowsAutomatically = true
            databaseEnabled = true
            setGeolocationDatabasePath(this@WebViewActivity.filesDir.path)
        }

        // webUrl, agentMsisdn, token and appVersion must all be in the "bundleExtra" bundle, or
        // onCreate throws NullPointerException; pageTitle may be absent.
        val bundle = intent?.getBundleExtra("bundleExtra")
        bundle?.getString("webUrl")?.let {
            agentMsisdn = bundle.getString("agentMsisdn")
                ?: throw NullPointerException("Msisdn not present.")
            token = bundle.getString("token")
                ?: throw NullPointerException("Token not present.")
            appVersion = bundle.getString("appVersion")
                ?: throw NullPointerException("App Version not present.")

            with(findViewById<CyvoBexToolbar>(ViewIds.toolbar)!!){
                setTitle(bundle.getString("pageTitle"))
            }

            // initData and the bridge come before configureWebView, so both exist before the page
            // starts loading.
            initData()
            findViewById<WebView>(ViewIds3.webView)?.addJavascriptInterface(
                NativeAppBridge(
                    this
                ), "nativeApp"
            )
            configureWebView(it)
        } ?: throw NullPointerException("URL not present.")
    }

    /**
     * Moves back in web history or finishes, then also returns the superclass result.
     */
    override fun onSupportNavigateUp(): Boolean {
        goBackOrFinish()
        return super.onSupportNavigateUp()
    }

    inner class NativeAppBridge(private val context: Context) {

        @JavascriptInterface
        @Suppress("UNNECESSARY_SAFE_CALL")
        fun setToolbar(view: String, headerTitle: String) = runOnUiThread {
            // Any value other than "true", compared case-insensitively, hides the toolbar; the
            // change is posted to the UI thread.
            if (view.equals("true", true)) {
                findViewById<CyvoBexToolbar>(ViewIds.toolbar)?.visibility = View.VISIBLE
            } else {
                findViewById<CyvoBexToolbar>(ViewIds.toolbar)?.visibility = View.GONE
            }
        }


        @JavascriptInterface
        fun getData(): String {
            // currentOrigin is read once, so the check and the decision use the same value. The
            // request data is returned only while the current page shares the initial page's
            // origin, and an empty string is returned otherwise.
            val origin = currentOrigin
            return if (origin != null && origin == requestedOrigin) webRequestData else ""
        }


        @JavascriptInterface
        fun goBack() {
            // Closes the screen regardless of the web view's history.
            finish()
        }
    }

}
