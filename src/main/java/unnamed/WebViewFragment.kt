/*
 * Shows a web page inside a fragment and connects it to a ViewModel scoped to the activity.
 * afterViewCreated configures the WebView, adds a JavaScript bridge, builds the page URL from the
 * fragment arguments and loads it. Messages from the page pass through the bridge into the
 * ViewModel, and an error message comes back as a dialog that removes the fragment. Geolocation
 * prompts from the page span several asynchronous steps: the runtime permission result, an
 * optional GPS-disabled dialog and the location settings screen. geoOrigin and geoCallback carry
 * the pending prompt across those steps until one step answers it.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.KeyEvent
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
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders

import com.cyvobex.cart_common.domain.sharedmodels.feasibility.WidgetEventData
import com.cyvobex.cart_common.presentation.basemvvm.BaseMvvmFragment
import com.cyvobex.feasibility.presentation.viewmodel.FeasibilityByRsuViewModel
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.Logger
import com.google.gson.Gson

class WebViewFragment : BaseMvvmFragment() {

    // Set while a redirect is in flight so the progress bar stays until the final page finishes
    private var loading = false
    private val logTag = "WebViewActivity"
    private var progressEnabled = true
    /**
     * Origin and callback of a geolocation prompt still waiting for an asynchronous answer. They
     * are stored only on paths that answer later, and each new prompt clears them first.
     */
    private var geoOrigin: String? = null
    private var geoCallback: GeolocationPermissions.Callback? = null
    private val gson = Gson()
    lateinit var feasibilityViewModel : FeasibilityByRsuViewModel
    /**
     * Request codes compared in onRequestPermissionsResult and onActivityResult, so each result
     * can be matched to the step that asked for it.
     */
    private val locationPermissionRequest = 10002
    private val gpsSettingsRequest = 10003

    private fun observeViewModel(){
        // Both observers use viewLifecycleOwner, so they stop when the fragment's view is
        // destroyed.
        feasibilityViewModel.getWidgetEvent().observe(viewLifecycleOwner){
            onViewModelUpdated(it)
        }
        feasibilityViewModel.getRefresh().observe(viewLifecycleOwner){
            showIssueDialog(it)
        }
    }

    private fun showGpsDisabledDialog() {
        val gpsAlert = AlertDialog.Builder(requireActivity())
        gpsAlert.setMessage(StringResources.gps_disabled_text)
            .setCancelable(false)
            .setPositiveButton(StringResources.yes) { _, _ -> openLocationSettings() }
            .setNegativeButton(StringResources.no) { dialog, _ -> denyGeolocation(dialog) }
        val alert = gpsAlert.create()
        alert.show()
    }

    private fun openLocationSettings() {
        val gpsIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        // The settings screen returns through onActivityResult with gpsSettingsRequest, which
        // reports whether GPS is now on.
        startActivityForResult(gpsIntent, gpsSettingsRequest)
    }

    private fun denyGeolocation(dialog: DialogInterface) {
        Toast.makeText(
            requireActivity(), StringResources.gps_not_enabled_message,
            Toast.LENGTH_SHORT
        ).show()
        // The third argument false tells WebView not to remember this decision, so the page's next
        // request prompts again.
        geoCallback?.invoke(geoOrigin, false, false)
        dialog.cancel()
    }

    private fun loadWebPage(url: String) {
        // Mixed-content settings exist only from API 21. Older devices get a software layer
        // instead of a hardware one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view?.findViewById<WebView>(R.id.bb_webView)?.settings?.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            view?.findViewById<WebView>(R.id.bb_webView)?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        } else {
            view?.findViewById<WebView>(R.id.bb_webView)?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }

        view?.findViewById<WebView>(R.id.bb_webView)?.webChromeClient = object : WebChromeClient() {

            override fun onGeolocationPermissionsShowPrompt(
                origin: String?,
                callback: GeolocationPermissions.Callback
            ) {
                // Clears any earlier prompt's leftovers before deciding, so an older callback is
                // never answered for this prompt.
                geoOrigin = null
                geoCallback = null
                if (ContextCompat.checkSelfPermission(
                        activity!!,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // On the rationale path, the request and the stored callback happen only after
                    // the user presses OK.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity!!, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        AlertDialog.Builder(activity!!)
                            .setMessage(StringResources.permission_location_message)
                            .setPositiveButton(
                                android.R.string.ok
                            ) { _, _ ->
                                geoOrigin = origin
                                geoCallback = callback
                                requestPermissions(
                                    arrayOf(
                                        Manifest.permission.ACCESS_FINE_LOCATION
                                    ), locationPermissionRequest
                                )
                            }
                            .show()
                    } else {
                        geoOrigin = origin
                        geoCallback = callback
                        requestPermissions(
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION
                            ), locationPermissionRequest
                        )
                    }
                } else {
                    // Permission already granted: the prompt is answered at once if GPS is on. If
                    // GPS is off, it is stored and the GPS dialog decides.
                    val lm = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        geoOrigin = origin
                        geoCallback = callback
                        showGpsDisabledDialog()
                    } else {
                        callback.invoke(origin, true, false)
                    }
                }
            }
        }
        view?.findViewById<WebView>(R.id.bb_webView)?.webViewClient = object : WebViewClient() {

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                Logger.info(logTag, "onReceivedError:: " + error?.description)
                // Only failures of the main document show a toast. Failed subresources such as
                // images or scripts are just logged. The timeout message is chosen by matching the
                // error description text exactly.
                if (request?.isForMainFrame == true) {
                    showToast(if (error?.description?.toString().equals("net::ERR_CONNECTION_TIMED_OUT")) "We are getting timeout. Please try again." else "Something went wrong. Please try again.")
                }
                super.onReceivedError(view, request, error)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Clearing progressEnabled marks a load as in progress, so a following
                // shouldOverrideUrlLoading counts as a redirect.
                progressEnabled = false
                this@WebViewFragment.view?.findViewById<ProgressBar>(R.id.progressbar)?.visibility = View.VISIBLE
                Logger.info(logTag, "onPageStarted:: $url")
            }

            // Every navigation is loaded inside this same WebView, and returning true stops the
            // default handling. When a load is already running, the loading flag keeps the
            // progress bar visible across the redirect.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (!progressEnabled) {
                    loading = true
                }
                progressEnabled = false
                Logger.info(logTag, "shouldOverrideUrlLoading:: $url")
                view.loadUrl(url)
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // A finish reached while a redirect is pending only resets loading, which leaves
                // the bar showing for the page that follows.
                if (!loading) {
                    progressEnabled = true
                }
                Logger.info(logTag, "onPageFinished:: $url")
                if (progressEnabled && !loading) {
                    this@WebViewFragment.view?.findViewById<ProgressBar>(R.id.progressbar)?.visibility = View.GONE
                } else {
                    loading = false
                }
            }
        }

        // Both clients are set before the first load, so this load already gets error, progress
        // and geolocation handling.
        view?.findViewById<WebView>(R.id.bb_webView)?.loadUrl(url)

        // The Back key walks back through the WebView history while it can. Returning false
        // otherwise lets the key reach the activity's default handling.
        requireView().findViewById<WebView>(R.id.bb_webView).setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                val webView = requireView().findViewById<WebView>(R.id.bb_webView)
                if (webView.canGoBack()) {
                    webView.goBack()
                    return@setOnKeyListener true
                }
            }
            false
        }
    }

    override fun getFragLayoutId(): Int {
        return R.layout.activity_feasibility_broadband
    }

    override fun getGlobalStateLiveDatum(): ArrayList<ObservableLiveData<GlobalState>>? {
        return null
    }

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        // The settings are applied before loadWebPage runs, so the first page loads with
        // JavaScript, DOM storage and geolocation enabled.
        this.view?.findViewById<WebView>(R.id.bb_webView)?.settings?.loadWithOverviewMode =
            true
        this.view?.findViewById<WebView>(R.id.bb_webView)?.settings?.javaScriptEnabled = true
        this.view?.findViewById<WebView>(R.id.bb_webView)?.settings?.allowFileAccess = true
        this.view?.findViewById<WebView>(R.id.bb_webView)?.settings?.domStorageEnabled = true
        this.view?.findViewById<WebView>(R.id.bb_webView)?.settings?.setGeolocationEnabled(true)
        this.view?.findViewById<WebView>(R.id.bb_webView)?.settings?.javaScriptCanOpenWindowsAutomatically =
            true
        this.view?.findViewById<WebView>(R.id.bb_webView)?.settings?.databaseEnabled = true
        this.view?.findViewById<WebView>(R.id.bb_webView)?.settings?.setGeolocationDatabasePath(
            activity?.filesDir?.path
        )
        // The ViewModel is scoped to the activity, so this fragment shares one instance with
        // whatever else in the activity asks for FeasibilityByRsuViewModel.
        feasibilityViewModel = ViewModelProviders.of(requireActivity()).get(FeasibilityByRsuViewModel::class.java)

        val pincode = arguments?.getString("pincode")
        val city = arguments?.getString("city")
        val cartId = arguments?.getString("cartId")
        // The bridge is added before loadUrl because WebView exposes an added interface to pages
        // loaded after the call, not to the current one. The page calls it by this name.
        this.view?.findViewById<WebView>(R.id.bb_webView)?.addJavascriptInterface(WidgetBridge(requireActivity()), "OmniWidgetWebviewBridge")

        // The city is encoded with Uri.encode, while pincode and cartId are inserted as given.
        val mUrl =
            "https://www.broadband-portal.example/omni-serviceability/" +
            "?lob=BROADBAND" +
            "&pageName=ECAF_BB_FEASIBILITY" +
            "&requestorSource=EDSL_APP" +
            "&channelCity=${Uri.encode(city)}" +
            "&pinCode=$pincode" +
            "&visitorId=$cartId" +
            "&integrationType=WEBVIEW"

        loadWebPage(mUrl)
        // The observers are registered after the load has started. Bridge messages arrive only
        // once the page has run its scripts.
        observeViewModel()
    }

    /**
     * The page's JavaScript calls this object. WebView runs such calls on a background thread of
     * its own, not on the main thread.
     */
    inner class WidgetBridge(private val context: Context) {
        @JavascriptInterface
        fun onWidgetMessageStringified(json: String?) {
            val data = parseWidgetEventData(json)
            // An unknown event name, or a message that fails to parse, does nothing. The error
            // event goes back through getRefresh to showIssueDialog.
            if (data?.eventName == "WtoC_AddressDetails") {
                feasibilityViewModel.onViewEvent(FeasibilityEvent.CheckEligibility(data))
            } else if (data?.eventName == "WtoC_Error") {
                feasibilityViewModel.postRefresh()
            }
        }
    }
    /**
     * Returns null when the JSON is malformed or the mapping throws. Gson also returns null for a
     * null string, so callers must handle null.
     */
    private fun parseWidgetEventData(json: String?): WidgetEventData? {
        return try {
            gson.fromJson(json, WidgetEventData::class.java)
        } catch (e: Exception) {
            null
        }
    }

    private fun onViewModelUpdated(data: WidgetEventData) {
        feasibilityViewModel.validateFinalData()
    }

    private fun showIssueDialog(showIssue : Boolean){
        // Confirming the dialog removes this fragment from the activity's fragment manager, then
        // asks the ViewModel to redo.
        showFragmentDialogSimple(
            this,
            getString(StringResources.issue_bb_widget)
        ) {
            activity?.supportFragmentManager?.beginTransaction()?.remove(this)?.commit()
            feasibilityViewModel.postRedo()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == locationPermissionRequest) {
            // An empty grantResults means the request was interrupted, and it is treated as a
            // denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val lm = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                // Permission alone is not enough: GPS must also be on. If it is off, the GPS
                // dialog decides how the stored prompt is answered.
                if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    showGpsDisabledDialog()
                } else {
                    geoCallback?.invoke(geoOrigin, true, false)
                }
            } else {
                Toast.makeText(
                    activity,
                    StringResources.location_permission_not_given,
                    Toast.LENGTH_SHORT
                ).show()
                geoCallback?.invoke(geoOrigin, false, false)
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == gpsSettingsRequest) {
            // The answer is read from the provider state, not from resultCode, because the
            // settings screen does not return a meaningful result.
            val lm = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            geoCallback?.invoke(
                geoOrigin,
                lm.isProviderEnabled(LocationManager.GPS_PROVIDER), false
            )
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
