/*
 * Shows the URL passed in the upiUrl argument inside a WebView and, when the page's JavaScript
 * bridge reports the home button, refreshes the retailer balance and then closes the activity.
 * onCreateView inflates the binding and registers with the Otto bus, and onActivityCreated then
 * configures the WebView, clears its stored state, attaches the bridge and loads the URL.
 * homeButtonClicked shows a loading dialog and submits a ProfileFetchTask on a background
 * executor. A ProfileFetchEvent posted on the bus reaches onProfileFetched, which stores the
 * balance, updates the toolbar and finishes the activity. onDestroyView unregisters from the bus
 * and drops the binding.
 */
package com.garnerex.retailer.feature.loadmcashUPI.webview

import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.zalmevex.apblib.activity.APBActivity
import com.zalmevex.apblib.databinding.FragTransactionWvBinding
import com.zalmevex.apblib.event.ProfileFetchEvent
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.ThreadUtils
import com.zalmevex.apblib.util.Util
import com.zalmevex.apblib.view.WebViewClientPayment
import com.zalmevex.apblib.web.CacheUtil
import com.garnerex.retailer.feature.myprofile.model.dto.ProfileRequestDTO
import com.garnerex.retailer.feature.myprofile.task.ProfileFetchTask
import com.squareup.otto.Subscribe

class FragmentUPIWebView : Fragment(), WebViewUPIInterface.HomeButtonCallback,
    WebViewUPIInterface.GoBackCallback {

    private var _binding: FragTransactionWvBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any read outside that window throws
     * because of the !! on the null backing field.
     */
    private val binding get() = _binding!!

    private val webViewInterface: WebViewUPIInterface = WebViewUPIInterface()


    /**
     * The loading dialog shown here is dismissed only in onProfileFetched, once the result event
     * arrives.
     */
    private fun fetchProfile() {
        val profileRequest = ProfileRequestDTO()
        profileRequest.channel = "RAPP"
        profileRequest.feSessionId = Util.sessionId()
        profileRequest.languageId = "001"
        DialogUtil.showLoadingDialog(activity)
        ThreadUtils.getDefaultExecutorService().submit(ProfileFetchTask(profileRequest))
    }


    /**
     * Runs from onActivityCreated, after onCreateView has set the binding; JavaScript must be
     * enabled for page scripts to reach the bridge added by setJsInterface.
     */
    private fun init() {
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        binding.webView.settings.setGeolocationEnabled(true)
        binding.webView.settings.javaScriptEnabled = true
        // Clearing history, form data and caches keeps the page from starting with entries or
        // resources left by an earlier visit.
        binding.webView.clearHistory()
        binding.webView.clearFormData()
        binding.webView.clearCache(true)

        CacheUtil.clearCache(activity!!, 0)
        // Allow remote WebView debugging only in debuggable builds
        if (0 != activity!!.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
        // The bridge is attached before loadUrl so that it already exists for the first page load.
        setJsInterface()
        // With no arguments nothing is loaded; a missing upiUrl key still installs the clients but
        // skips loadUrl.
        arguments?.let {
            val url = it.getString("upiUrl")
            loadWebView(url)
        }

    }

    private fun loadWebView(url: String?) {
        val webViewClientCitrus = WebViewClientPayment(
            activity, true, "", "Loading ...."
        )
        binding.webView.webViewClient = webViewClientCitrus
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onGeolocationPermissionsShowPrompt(
                origin: String, callback: GeolocationPermissions.Callback
            ) {
                // Allows geolocation for the requesting origin without keeping that choice for
                // later requests.
                callback.invoke(origin, true, false)
            }
        }
        if (url != null) {
            binding.webView.loadUrl(url)
        }
    }


    private fun setJsInterface() {
        webViewInterface.setHomeButtonCallback(this@FragmentUPIWebView)
        webViewInterface.setGoBackCallback(this@FragmentUPIWebView)
        // The callbacks are set just above, so they are in place before any page script can call
        // into the interface.
        binding.webView.addJavascriptInterface(webViewInterface, INTERFACE_LABEL)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    companion object {
        /**
         * Page scripts must use exactly this name to reach the bridge object.
         */
        const val INTERFACE_LABEL = "APBL_merchant_web_interface"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragTransactionWvBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // Paired with the unregister in onDestroyView, so the fragment receives bus events only
        // while its view exists.
        BusProvider.getInstance().register(this)
        return root
    }


    override fun onDestroyView() {

        super.onDestroyView()
        // Happens before the binding is cleared; after this, a ProfileFetchEvent no longer reaches
        // this fragment.
        BusProvider.getInstance().unregister(this)
        _binding = null
    }

    /**
     * Saves currentBal under the Retailer Balance preference key when it is present and shows a
     * toast on each failure path; the activity is finished in every case, even when the response
     * is null.
     */
    @Subscribe
    fun onProfileFetched(profileFetchEvent: ProfileFetchEvent) {
        DialogUtil.dismissLoadingDialog()
        val profileResponse=profileFetchEvent.response

        if (profileResponse != null) {
            if(profileResponse.responseDTO!=null && profileResponse.responseDTO.currentBal!=null) {
                APBSharedPrefrenceUtil.putString(
                    "Retailer Balance",
                    profileResponse.responseDTO.currentBal
                )
                // A null host or a host that is not an APBActivity throws here, and the catch
                // turns that into a toast.
                try {
                    (activity as APBActivity?)!!.setToolBarBalance()
                } catch (e: Exception) {
                    Toast.makeText(context, "Some Problem Occur.Retailer Balance Not Updated", Toast.LENGTH_SHORT).show()
                }
            }
            else
            Toast.makeText(context, "Retailer Balance Not Updated", Toast.LENGTH_SHORT).show()

        } else Toast.makeText(context, "Retailer Balance Not Updated", Toast.LENGTH_SHORT).show()

        activity?.finish()
    }

    override fun goBackOrNot(goBackOrNot: Boolean) {

    }

    /**
     * Reached through the JavaScript bridge; the screen closes later, in onProfileFetched, not
     * here.
     */
    override fun homeButtonClicked() {
        fetchProfile()

    }


}
