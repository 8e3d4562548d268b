/*
 * Shows the M-Cash return web page in a WebView inside a secure window, and hands this fragment to
 * a WebAppInterface registered as a JavaScript interface. When the view is created, it looks for a
 * stored distributor number in shared preferences and, if there is none, submits a background task
 * whose result is handled over the Otto bus in onGetChargeAmount. Profile fetches follow the same
 * pattern: fetchProfile submits a task, and onProfileFetched stores the balance and refreshes the
 * toolbar. Bus registration in onCreateView pairs with unregistering in onDetach, and onDestroy
 * tears the WebView down.
 */
package com.garnerex.retailer.feature.subscription

import android.content.Context
import android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.activity.APBActivity
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragmentCommonWebviewBinding
import com.zalmevex.apblib.event.ProfileFetchEvent
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.ThreadUtils
import com.zalmevex.apblib.util.Util
import com.zalmevex.apblib.web.CacheUtil
import com.zalmevex.apblib.webview.CommonWebviewListener
import com.zalmevex.apblib.webview.SBAOnboardListener
import com.zalmevex.apblib.webview.WebAppInterface
import com.garnerex.retailer.core.utils.CommonWebClient
import com.garnerex.retailer.feature.login.event.GetRetChargeAmountResultEvent
import com.garnerex.retailer.feature.login.task.GetCheckRetChargeTask
import com.garnerex.retailer.feature.myprofile.model.dto.ProfileRequestDTO
import com.garnerex.retailer.feature.myprofile.task.ProfileFetchTask
import com.facebook.react.bridge.UiThreadUtil

import com.squareup.otto.Subscribe

class MCashReturnFragment : FragmentAPBBase(), CommonWebviewListener {

    /**
     * Set in onCreateView and cleared in onDestroy; the binding getter throws if it is read
     * outside that window.
     */
    private var _binding: FragmentCommonWebviewBinding? = null
    /**
     * The name under which the JavaScript interface is added in init and removed again in
     * onDestroy, so both must use this same value.
     */
    val REACT_IO_JS_INTERFACE_LABEL_SUBS = "APBL_Retailer_React"
    var webView: WebView? = null
    private val binding get() = _binding!!

    private var listener: SBAOnboardListener? = null

    /**
     * Shows a loading dialog that stays up until onGetChargeAmount dismisses it, whatever the
     * outcome.
     */
    private fun getDistributerNumber(){
        DialogUtil.showLoadingDialog(requireContext())
        ThreadUtils.getSingleThreadedExecutor().submit(
            GetCheckRetChargeTask()
        )
    }

    private fun init() {
        activity?.actionBar?.hide()
        // Looks up the view with the same id that backs binding.subsWebview, so both references
        // point to one WebView; the JavaScript interface and settings are applied through this
        // one.
        webView = view?.findViewById<View>(R.id.subs_webview) as WebView
        binding.subsWebview.clearHistory()
        binding.subsWebview.clearFormData()
        binding.subsWebview.clearCache(true)
        CacheUtil.clearCache(activity, 0)
        // Remote WebView debugging is switched on only when the app is built debuggable.
        if ((requireActivity().applicationInfo.flags and FLAG_DEBUGGABLE) != 0) WebView.setWebContentsDebuggingEnabled(
            true
        )

        activity?.also {
            webView?.addJavascriptInterface(
                WebAppInterface(
                    it, this, null
                ), REACT_IO_JS_INTERFACE_LABEL_SUBS
            )
        }
        loadWebView(APBLibApp.getWebMcashUrl())
        val webSettings = webView!!.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        // Pull-to-refresh reloads the same URL and clears the spinner at once, without waiting for
        // the page to finish.
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Reload the webview content
            loadWebView(APBLibApp.getWebMcashUrl())
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun loadWebView(url: String) {
        // Fresh clients are installed on every load, so a refresh or reloadPage also resets them.
        binding.subsWebview.webViewClient =
            CommonWebClient(requireContext(), binding.subsWebview)
        binding.subsWebview.webChromeClient = object : WebChromeClient() {
            override fun onGeolocationPermissionsShowPrompt(
                origin: String,
                callback: GeolocationPermissions.Callback,
            ) {
                // Grants geolocation to whichever origin asks, without retaining the decision for
                // later prompts.
                callback.invoke(origin, true, false)
            }
        }
        binding.subsWebview.loadUrl(url)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is kept only when the host activity implements SBAOnboardListener;
        // otherwise it stays null.
        if (activity is SBAOnboardListener) {
            listener = activity as SBAOnboardListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Marks the host activity's whole window as secure, not only this fragment's view.
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Registers for bus events before the view exists, so results can be delivered until
        // onDetach unregisters.
        BusProvider.getInstance().register(this)
        _binding = FragmentCommonWebviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        if (webView != null) {
            webView?.stopLoading()
            // Replaces the custom clients and removes the bridge before destroy, so no callbacks
            // reach this fragment while teardown runs; nulling webView makes a second pass skip
            // this block.
            webView?.webViewClient = WebViewClient()
            webView?.webChromeClient = null
            webView?.setOnKeyListener(null)
            webView?.removeJavascriptInterface(REACT_IO_JS_INTERFACE_LABEL_SUBS)
            webView?.destroy()
            webView = null
        }
        super.onDestroy()
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
        BusProvider.getInstance().unregister(this)
    }


    /**
     * Stores the parent's natlId as "disNumber" only when the meta code equals "0" (case ignored)
     * and both the parent and the natlId are present. For example, code "0" with natlId "A1"
     * stores "A1", while any other code stores nothing, so the next onViewCreated will request it
     * again.
     */
    @Subscribe
    fun onGetChargeAmount(event: GetRetChargeAmountResultEvent?) {
        DialogUtil.dismissLoadingDialog()
        if (event != null && event.getResponse() != null) {
            val chargeDTO = event.getResponse()
            if (chargeDTO != null && chargeDTO.getResponseDTO() != null && chargeDTO.getResponseDTO().getMeta().getCode()
                    .equals("0", ignoreCase = true)
            ) {
                val responseDTO = chargeDTO.getResponseDTO()
                if (responseDTO.getData().getParent() != null && responseDTO.getData().getParent().getNatlId() != null) {
                    APBSharedPrefrenceUtil.putString("disNumber", responseDTO.getData().getParent().getNatlId() ?: "")
                }
            }
        }
    }

    /**
     * Builds the profile request with a fixed channel, language id and the current session id,
     * then hands it to the default executor; the dialog shown here is dismissed in
     * onProfileFetched.
     */
    override fun fetchProfile() {
        val request: ProfileRequestDTO = ProfileRequestDTO()
        request.setChannel("RAPP")
        request.setFeSessionId(Util.sessionId())
        request.setLanguageId("001")
        DialogUtil.showLoadingDialog(activity)
        ThreadUtils.getDefaultExecutorService().submit(ProfileFetchTask(request))
    }

    @Subscribe
    fun onProfileFetched(event: ProfileFetchEvent) {
        DialogUtil.dismissLoadingDialog()
        // A missing response or a missing balance both lead to the same error toast; only a
        // present balance is saved under "Retailer Balance".
        if (event.getResponse() != null) {
            val responseDTO = event.getResponse().getResponseDTO()
            if (responseDTO != null && responseDTO.getCurrentBal() != null) {
                APBSharedPrefrenceUtil.putString("Retailer Balance", responseDTO.getCurrentBal())
                try {
                    (activity as APBActivity).setToolBarBalance()
                } catch (e: Exception) {
                    Toast.makeText(context, getString(R.string.retailer_balance_not_update), Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(activity, getString(R.string.balance_retailer_update_error), Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(activity, getString(R.string.balance_retailer_update_error), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvWebviewTitle.text= "Return M-Cash"
        // An absent or empty stored value triggers the lookup, but init still runs straight away
        // without waiting for its result.
        val distri = APBSharedPrefrenceUtil.getString("disNumber","")
        if (distri.isNullOrEmpty()){
            getDistributerNumber()
        }
        init()
    }

    override fun goBack() {
        if (activity != null) {
            // Logs the event name formed by joining BACK_PRESS with the _BTN suffix, then closes
            // the host activity.
            eventClick(FirebaseEventType.BACK_PRESS.name + FirebaseEventType._BTN)
            activity?.finish()
        }
    }

    override fun fetchCircle(): String {
        // Returns an empty string when no circle has been stored.
        return APBSharedPrefrenceUtil.getString("circle", "")
    }

    override fun reloadPage() {
        // loadWebView touches the WebView, so the call is posted to the UI thread whatever thread
        // invokes reloadPage.
        UiThreadUtil.runOnUiThread(Runnable { loadWebView(APBLibApp.getWebMcashUrl()) })
    }

    /**
     * This and the following listener callbacks do nothing on this screen.
     */
    override fun deleteImage(position: String) {

    }

    override fun scanFaceBiometric(sessionId: String, feTxnId: String) {

    }

    override fun upgradeFaceAuthApp() {

    }

    override fun openCamera() {

    }

    override fun setCameraCallTypeData(callType: String) {
    }

    override fun setCallTypeData(callType: String, funCallType: String) {

    }

    override fun scanBiometric(subServiceCode: String) {
    }
    override fun openExternalBrowser(url: String?) {

    }

    override fun getEventScreenName(): FirebaseScreenName {
        return FirebaseScreenName.RETURN_MCASH
    }

    /**
     * No journey name is reported for this screen.
     */
    override fun getEventJourneyName(): FirebaseJourneyName? {
        return null
    }


}
