/*
 * Hosts a web page for the micro ATM flow in a WebView and gives that page a JavaScript bridge for
 * calling back into native code. When the view is created, the binding is inflated and the WebView
 * settings are applied. The history, form data and cache are cleared and the bridge is registered.
 * The URL from the fragment arguments is then loaded only if it passes an https and host check;
 * otherwise the fragment navigates home. Bridge callbacks close the session, print a receipt, open
 * a browser, check location, fetch the balance or handle an invalid token. A balance fetch runs a
 * background task whose result comes back through an event-bus subscriber that stores the balance
 * and refreshes the toolbar.
 */
package com.garnerex.aeps.feature.microatm.view.webview

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar

import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragmentMatmWebViewBinding
import com.zalmevex.apblib.event.ProfileFetchEvent
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.LocationUtil
import com.zalmevex.apblib.util.PermissionUtil
import com.zalmevex.apblib.util.StringUtils
import com.zalmevex.apblib.util.ThreadUtils
import com.zalmevex.apblib.util.Util
import com.zalmevex.apblib.view.WebViewClientPayment
import com.garnerex.aeps.feature.microatm.enum_.PosDeviceState
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants
import com.garnerex.aeps.feature.microatm.others.util.MAtmLogger
import com.garnerex.aeps.feature.microatm.view.MAtmHomeActivity
import com.garnerex.aeps.feature.microatm.view.base.MAtmBaseFragment
import com.garnerex.aeps.feature.microatm.view.print.MATMPrinterActivity
import com.garnerex.core.ActivityUtils
import com.garnerex.retailer.feature.myprofile.model.dto.ProfileRequestDTO
import com.garnerex.retailer.feature.myprofile.task.ProfileFetchTask

import java.net.MalformedURLException
import java.net.URISyntaxException
import java.net.URL

import com.squareup.otto.Subscribe

/**
 * The fragment itself acts as every callback the bridge can invoke, so each bridge call from the
 * page ends in one of the overrides below.
 */
class MAtmWebViewFragment : MAtmBaseFragment(), MAtmWebViewInterface.MAtmOpenBrowserUrlCallback,
    MAtmWebViewInterface.MAtmCloseCurrentSession,
    MAtmWebViewInterface.MAtmLocationCheckCallback, MAtmWebViewInterface.MAtmPrintReceiptCallback,
    MAtmWebViewInterface.MAtmFetchBalanceCallback,
    MAtmWebViewInterface.MAtmInvalidTokenCallback {

    private lateinit var webView: WebView
    private lateinit var progressView: ProgressBar
    /**
     * The name under which the bridge object is visible to page scripts; adding and removing the
     * interface both use it, so the two must stay equal.
     */
    val REACT_IO_JS_INTERFACE_LABEL_MATM = "APBL_MATM_WebView_React"
    /**
     * A marker that the balance type passed from the page must contain before a balance fetch
     * starts.
     */
    val SB = "SB"
    /**
     * One bridge instance per fragment; setJsInterface points all of its callbacks at this
     * fragment.
     */
    private val webViewInterface = MAtmWebViewInterface()
    private var _binding: FragmentMatmWebViewBinding? = null
    /**
     * Valid only between init and the view's destruction; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun init(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = FragmentMatmWebViewBinding.inflate(inflater, container, false).run {
        // Assigned before initViews runs, because initViews reads the views through binding.
        _binding = this
        initViews()
        root
    }

    override fun getEventScreenName(): FirebaseScreenName = FirebaseScreenName.WEB_VIEW

    override fun getEventJourneyName(): FirebaseJourneyName = FirebaseJourneyName.MATM

    override fun canGoBack(): Boolean = true

    override fun deviceState(value: PosDeviceState) {
        MAtmLogger.e(MAtmConstants.MATM_WEB_VIEW, MAtmConstants.MATM_DEVICE_STATE_CHANGED, null)
    }

    private fun initViews() {
        webView = binding.matmLogWebView
        progressView = binding.matmLogProgressDialog
        setWebViewProperties()
    }

    /**
     * Accepts only URLs whose scheme equals SCHEME_HTTPS and whose host exactly equals one of four
     * constants. Because the host match is exact equality, a subdomain of an allowed host is
     * rejected. Parse and URI syntax errors give false.
     */
    private fun isValidURL(strUrl: String): Boolean =
        try {
            val uri = URL(strUrl).toURI()
            val host: String = uri.host
            val scheme = uri.scheme
            MAtmLogger.e("HOST", host, null)
            scheme == MAtmConstants.SCHEME_HTTPS && (host == MAtmConstants.SIT_HOST ||
                    host == MAtmConstants.PRE_PROD_HOST ||
                    host == MAtmConstants.PROD_HOST || host == MAtmConstants.WEB_HOST)
        } catch (e: MalformedURLException) {
            false
        } catch (e: URISyntaxException) {
            false
        }

    private fun loadWebView(url: String) {
        // Both clients are set before loadUrl, so the first page load already goes through them.
        webView.webViewClient = WebViewClientPayment(activity, true, "", "Loading ....")
        webView.webChromeClient = object : WebChromeClient() {
            override fun onGeolocationPermissionsShowPrompt(
                origin: String,
                callback: GeolocationPermissions.Callback
            ) {
                // Grants the page's location request for that origin without showing a prompt;
                // retain is false, so the grant is not remembered.
                callback.invoke(origin, true, false)
            }
        }
        webView.loadUrl(url)
    }

    /**
     * Registers the JS bridge callbacks when [flag] is non-empty, otherwise removes the JS interface.
     */
    private fun setJsInterface(flag: String) {
        // Any non-empty flag enables the bridge; the only call here passes "enable".
        if (StringUtils.isEmpty(flag).not()) {
            webViewInterface.setMAtmCloseCurrentSessionCallback(this)
            webViewInterface.setMAtmPrintReceiptCallback(this)
            webViewInterface.setMAtmOpenBrowserUrlCallback(this)
            webViewInterface.setMAtmLocationCheckCallback(this)
            webViewInterface.setMAtmFetchBalanceCallback(this)
            webViewInterface.setMAtmInvalidTokenCallback(this)

            // The callbacks are set before the interface is exposed, so the page cannot reach a
            // bridge whose callbacks are unset.
            webView.addJavascriptInterface(webViewInterface, REACT_IO_JS_INTERFACE_LABEL_MATM)

        } else {
            webView.removeJavascriptInterface(REACT_IO_JS_INTERFACE_LABEL_MATM)
        }
    }

    private fun setWebViewProperties() {
        webView.settings.apply {
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT
            setGeolocationEnabled(true)
            // JavaScript must be enabled for the page to reach the bridge at all.
            javaScriptEnabled = true
        }
        webView.clearHistory()
        webView.clearFormData()
        // The history, form data and cache are wiped so the page starts without data from an
        // earlier session.
        webView.clearCache(true)
        setJsInterface("enable")

        // With no arguments or no URL, nothing loads and the fragment stays on an empty WebView.
        arguments?.let {
            val url: String? = it.getString(MAtmConstants.MATM_WEB_VIEW_URL)
            url?.let {
                if (isValidURL(strUrl = it)) {
                    loadWebView(url = it)
                } else {
                    // A rejected URL sends the user home with a toast instead of loading the page.
                    fragmentNavigation.goToHomeFragment(requireActivity())
                    showToastMessage(getString(R.string.matm_invalid_host))
                }
            }
        }
    }

    override fun fetchBalance(balType: String) {
        val token = APBSharedPrefrenceUtil.getToken()
        // With no token, or only the default value, the call does nothing and the page gets no
        // response.
        if (token != null && token != MAtmConstants.DEFUALT_MITRA_TOKEN_VALUE) {
            if (balType.contains(SB)) {
                // The loading dialog stays up until onProfileFetched, onStop or onDestroy
                // dismisses it.
                DialogUtil.showLoadingDialog(activity)
                val requestDTO = ProfileRequestDTO()
                requestDTO.channel = "RAPP"
                requestDTO.feSessionId = Util.sessionId()
                requestDTO.languageId = "001"
                // The task runs off the main thread; its result arrives as a ProfileFetchEvent in
                // onProfileFetched.
                ThreadUtils.getDefaultExecutorService().submit(ProfileFetchTask(requestDTO))
            }
        }
    }

    override fun invalidToken() {
        // The stored two-factor token is cleared, and the home activity is restarted with
        // OPEN_TWO_FACTOR set so that the user signs in again.
        APBSharedPrefrenceUtil.putMatmString(MAtmConstants.TWO_FACTOR_AUTHENTICATION_TOKEN, "")
        ActivityUtils.INSTANCE.startSecureActivity(requireActivity(), Intent(requireActivity(), MAtmHomeActivity::class.java).apply {
            putExtra(MAtmConstants.OPEN_TWO_FACTOR, true)
        })
    }

    /**
     * Returns the stored login latitude and longitude only when fine location permission is
     * granted, location is enabled and both LocationUtil checks are true. If permission and
     * location are on but the checks fail, it shows an error alert and returns null. It also
     * returns null when permission or location is off.
     */
    override fun locationCheckCall(latLongRange: String): String? {
        if (PermissionUtil.checkPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) &&
            Util.isLocationEnabled(activity)
        ) {
            if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                return "lat = ${APBSharedPrefrenceUtil.getLoginLocationLatitude()}, long = ${APBSharedPrefrenceUtil.getLoginLocationLongitude()}"
            }
            Util.showErrorAlert(context, getString(R.string.latlon_not_match))
        }
        return null
    }

    override fun onCloseCurrentSession() {
        // Finishes the whole host activity, not just this fragment.
        activity?.finish()
    }

    override fun onDestroy() {
        // Covers the case where the fragment is destroyed before the profile result arrives.
        DialogUtil.dismissLoadingDialog()
        super.onDestroy()
    }

    override fun onDestroyOptionsMenu() {
        super.onDestroyOptionsMenu()
        _binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so views are not kept after the view is destroyed.
        _binding = null
    }

    @Subscribe
    fun onProfileFetched(event: ProfileFetchEvent) {
        // to handle non updated profilefetch response.
        try {
            // The dialog is dismissed first, so it closes even when every later step fails and
            // only a log entry results.
            DialogUtil.dismissLoadingDialog()
            val responseDto = event.response
            responseDto?.let { responseDt ->
                val responseDTO = responseDt.responseDTO
                responseDTO?.let { response ->
                    if (response.currentBal != null) {
                        // The balance is saved under the key "Retailer Balance" before the toolbar
                        // is refreshed.
                        APBSharedPrefrenceUtil.putString("Retailer Balance", response.currentBal)
                        try {
                            // A failed cast or a null activity is caught by the inner catch and
                            // only logged.
                            val activity = this.activity as MAtmHomeActivity?
                            activity!!.setToolBarBalance(-999)
                        } catch (e: Exception) {
                            MAtmLogger.e(MAtmConstants.MATM_WEB_VIEW, getString(R.string.balance_retailer_update_error), null)
                        }
                    } else {
                        MAtmLogger.e(MAtmConstants.MATM_WEB_VIEW, getString(R.string.balance_retailer_update_error), null)
                    }
                } ?: run {
                    MAtmLogger.e(MAtmConstants.MATM_WEB_VIEW, getString(R.string.balance_retailer_update_error), null)
                }
            } ?: run {
                MAtmLogger.e(MAtmConstants.MATM_WEB_VIEW, getString(R.string.balance_retailer_update_error), null)
            }
        } catch (e: Exception) {
            MAtmLogger.e(MAtmConstants.MATM_WEB_VIEW, getString(R.string.balance_retailer_update_error), null)
        }
    }

    override fun onStart() {
        // The host activity must be MAtmHomeActivity, because this cast throws otherwise.
        super.onStart()
        (activity as MAtmHomeActivity).hideTitle()
    }

    override fun onStop() {
        (activity as MAtmHomeActivity).showtitle()
        DialogUtil.dismissLoadingDialog()
        super.onStop()
    }

    override fun openBrowserUrl(url: String?) {
        // Hands the page-supplied URL to an external ACTION_VIEW activity.
        ActivityUtils.INSTANCE.startSecureActivity(requireActivity(), Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun printReceipt(rrn: String?) {
        // The printer screen receives the transaction RRN and the service title as extras.
        ActivityUtils.INSTANCE.startSecureActivity(requireActivity(), Intent(requireActivity(), MATMPrinterActivity::class.java)
            .apply {
                putExtra(MAtmConstants.RRN_NUMBER, rrn)
                putExtra(MAtmConstants.TITLE, getString(R.string.micro_atm_service))
            })
     }

}
