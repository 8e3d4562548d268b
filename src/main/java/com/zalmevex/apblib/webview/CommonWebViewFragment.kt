/*
 * Hosts a WebView that loads the "url" argument and, only when SecurityUtil.isTrustedUrl accepts
 * that URL, enables JavaScript and DOM storage and adds a WebAppInterface under the name
 * APBL_Retailer_React, passing this fragment in as its listeners. The overridden listener methods
 * start fingerprint or face capture, the camera, a profile fetch or the APY journey. Their results
 * arrive later through sendData, onFaceDataResult, onActivityResult or the event bus. Biometric
 * replies are serialised with Gson and sent to the page as a WebMessage to the argument URL's
 * origin on API 23 and above; below that they go through a script function chosen by fragmentTAG,
 * and camera images always go through evaluateJavascript. The field callType tags each reply,
 * while mDelayHandler and mRunnable form a timeout that setCallTypeData starts and stopTimer
 * clears.
 */
package com.zalmevex.apblib.webview

import android.Manifest
import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebMessage
import android.webkit.WebMessagePort
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.MainListDataLoader
import com.zalmevex.apblib.R
import com.zalmevex.apblib.activity.APBActivity
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.analytics.firebase.FirebaseUtil
import com.zalmevex.apblib.apy.fragments.ApyFragmentContainer
import com.zalmevex.apblib.constants.Constants
import com.zalmevex.apblib.databinding.ActivityReactWebviewBinding
import com.zalmevex.apblib.event.ProfileFetchEvent
import com.zalmevex.apblib.model.MainScreenFeatureItemModel
import com.zalmevex.apblib.myinfo.fragment.FragmentWebView
import com.zalmevex.apblib.onboarding.vm.OnBoardSaveFaceRDDataViewModel
import com.zalmevex.apblib.security.AESCBCEncryption
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.CameraUtil
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.JSONUtil
import com.zalmevex.apblib.util.LogUtils
import com.zalmevex.apblib.util.PermissionUtil
import com.zalmevex.apblib.util.Resource
import com.zalmevex.apblib.util.TestUtils
import com.zalmevex.apblib.util.ThreadUtils
import com.zalmevex.apblib.util.Util
import com.zalmevex.apblib.web.SecurityUtil
import com.garnerex.core.biometric.FingerCapture
import com.garnerex.core.biometric.SendDataInterface
import com.garnerex.core.biometric.model.DeviceModel
import com.garnerex.core.biometric.pidblock.PIDDataClass
import com.garnerex.core.biometric.utils.GlobalSetting
import com.garnerex.core.faceauth.FaceCapture
import com.garnerex.core.faceauth.model.CaptureResponse
import com.garnerex.core.faceauth.model.interfaces.FaceDataInterface
import com.garnerex.retailer.feature.myprofile.model.dto.ProfileRequestDTO
import com.garnerex.retailer.feature.myprofile.task.ProfileFetchTask
import com.garnerex.retailer.feature.retonboarding.dto.FetchDevicedataRequestDTO
import com.garnerex.retailer.feature.retonboarding.viewmodel.FetchDeviceDataViewModel
import com.garnerex.retailer.feature.training.dto.FetchTrainingFlagResponseDto
import com.google.gson.Gson
import unnamed.Subscribe

/**
 * Implements every listener interface that WebAppInterface and the biometric SDK call back into,
 * so one instance holds the capture state for the whole page. It is registered with BusProvider in
 * onCreateView and unregistered in onDestroy.
 */
class CommonWebViewFragment : FragmentAPBBase(), CommonWebviewListener, SendDataInterface, FaceDataInterface,
    ApyInterface {

    /**
     * Set by init from the inflated layout. It stays null until then, so every sender uses safe
     * calls, and a reply produced before init is dropped.
     */
    var webView: WebView? = null
    /**
     * Never reassigned here, so CameraUtil.callType when launching and CameraUtil.getImageURI when
     * reading the result both receive 0.
     */
    private var TYPE_CAMERA = 0
    private var mView: View? = null
    private var tvBalance: TextView? = null
    /**
     * Set only when a VALDATOR device is detected. It is later used as both inputs to the key
     * derivation when the device data response arrives, so it must belong to the same device as
     * that request.
     */
    private var deviceSerialNumber: String? = null
    /**
     * Empty until the page calls setCallTypeData, setCameraCallTypeData or scanFaceBiometric.
     * Scans compare it with "kua" to choose their boolean flag, and every reply to the page
     * carries it.
     */
    private var callType = ""
    private var mfetchDeviceDataViewModel: FetchDeviceDataViewModel? = null
    /**
     * Filled in onAttach only when the host activity implements SBAOnboardListener, and cleared in
     * onDetach.
     */
    private var listener: SBAOnboardListener? = null
    /**
     * Stays -1 unless the "whichFragmentToLoad" argument exists. It picks the script callback
     * target below API 23 and the permission flow in onViewCreated; -1 matches no branch, so those
     * script callbacks are skipped.
     */
    private var fragmentTAG = -1
    /**
     * Set true when a device is detected or when fetching device data fails. Only the timeout
     * runnable resets it, and stopTimer does not. sendData forwards finger data to the page only
     * while it is true.
     */
    private var isDeviceRegister = false
    /**
     * True from scanFaceBiometric until stopTimer. The timeout runnable reads it to report a face
     * timeout instead of a finger timeout.
     */
    private var isFaceAuth = false
    /**
     * Non-null only while a timeout is pending. sendData treats a null handler as "no longer
     * waiting" and does not forward a finger result that arrives after the timeout or after
     * stopTimer.
     */
    private var mDelayHandler: Handler? = null
    private var mOnBoardSaveFaceRDDataViewModel: OnBoardSaveFaceRDDataViewModel? = null
    /**
     * Set by scanFaceBiometric. When it is non-null, each face capture response is also logged
     * through OnBoardSaveFaceRDDataViewModel together with this value.
     */
    private var trackData: String? = null
    /**
     * Non-null only between onCreateView and onDestroyView. The binding getter uses !!, so reading
     * it outside that window throws.
     */
    private var _binding: ActivityReactWebviewBinding? = null

    // Fires when no biometric result arrived in time and reports a timeout to the page
    private val mRunnable = Runnable {
        val activity = activity
        if (activity != null) {
            // A null handler means stopTimer already ran, so a timeout that fires late is ignored.
            if (!activity.isFinishing && mDelayHandler != null) {
                isDeviceRegister = false
                if (isFaceAuth) {
                    isFaceAuth = false
                    val errorMessage = Resource.toString(R.string.face_auth_timeout)
                    // Timeouts report error code 2, while capture and decryption failures
                    // elsewhere use 1, which lets the page tell them apart.
                    sendFacePIDError(null, errorMessage, 2)
                    FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.FACE_CAPTURE_TIMEOUT)
                } else {
                    val errorMessage = Resource.toString(R.string.please_reconnect_your_biometric_device_and_try_again)
                    sendPIDError(errorMessage, 2)
                    FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.FINGER_CAPTURE_TIMEOUT)
                }
                // Clears isFaceAuth and nulls the handler, so a finger result that arrives after
                // the timeout is not forwarded by sendData.
                stopTimer()
            }
        }
    }

    private var mTrainingFlagItem: FetchTrainingFlagResponseDto.TrainingFlagItem? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity = activity
        // The listener is optional. A host activity that does not implement SBAOnboardListener
        // leaves it null.
        if (activity is SBAOnboardListener) {
            listener = activity
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without a parent; its root becomes the fragment's view, and init
        // later looks up the WebView inside it.
        _binding = ActivityReactWebviewBinding.inflate(inflater)
        // Needed for onProfileFetched to receive ProfileFetchEvent. The unregister happens in
        // onDestroy, not in onDestroyView, so events can still arrive while the view is gone.
        BusProvider.getInstance().register(this)
        mfetchDeviceDataViewModel = ViewModelProvider(this)[FetchDeviceDataViewModel::class.java]
        mOnBoardSaveFaceRDDataViewModel = ViewModelProvider(this)[OnBoardSaveFaceRDDataViewModel::class.java]
        // Both observers use viewLifecycleOwner, so they stop delivering once the view is
        // destroyed.
        observeFetchDeviceData()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before fragmentTAG is read. The page is therefore set up while the tag is still -1;
        // the tag only affects the permission flow below and the later callbacks.
        init()

        if (arguments?.containsKey("whichFragmentToLoad") == true) {
            fragmentTAG = arguments?.getInt("whichFragmentToLoad")!!
        }

        // Tags 552 and 1506 run init again directly. Tag 1503 must first pass the storage and
        // camera permission checks, which call init again once both are granted.
        when (fragmentTAG) {
            552,
            1506 -> init()
            // For 1503, the permission chain continues in onRequestPermissionsResult or
            // onActivityResult under request codes 111 and 112.
            1503 -> checkStorageCameraPermission()
        }

    }

    /**
     * Swapping in a plain WebViewClient and clearing the chrome client and key listener means the
     * anonymous client from init no longer handles navigation after the fragment is destroyed.
     */
    override fun onDestroy() {
        BusProvider.getInstance().unregister(this)
        if (webView != null) {
            webView?.stopLoading()
            webView?.webViewClient = WebViewClient()
            webView?.webChromeClient = null
            webView?.setOnKeyListener(null)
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

    /**
     * Text size follows the length of the full string, including the symbol and the space: 11 or
     * more characters get 13sp, 8 to 10 get 14sp, and under 8 get 15sp. For example, a 9-character
     * string is shown at 14sp.
     */
    fun setToolBarBalance() {
        // These casts throw if the view is not created yet or the layout lacks the toolbar ids, so
        // the method may only run after onCreateView.
        tvBalance = view?.findViewById<View>(R.id.tv_toolbar_balance) as TextView
        val txtBalance = view?.findViewById<View>(R.id.tv_toolbar_available) as TextView
        // Reads the balance stored under "Retailer Balance", with "0" as the default.
        // onProfileFetched updates that value, but the text only changes the next time init runs.
        val blnc = resources.getString(R.string.rupee_symbol) + " " + APBSharedPrefrenceUtil
            .getString("Retailer Balance", "0")
        txtBalance.setText("Retailer Balance")
        if (blnc.length >= 11) {
            tvBalance!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        } else if (blnc.length >= 8 && blnc.length < 11) {
            tvBalance!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        } else if (blnc.length < 8) {
            tvBalance!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        }
        tvBalance!!.text = blnc
    }

    /**
     * Checks storage first and camera second, and runs init only when both are granted. Each
     * missing permission is requested with code 111 (storage) or 112 (camera), and the result
     * handlers lead back into this same sequence.
     */
    private fun checkStorageCameraPermission() {
        if (checkStoragePermission()) {
            if (checkCameraPermission()) {
                init()
            } else {
                PermissionUtil.getSpecifiedPermission(
                    this,
                    Manifest.permission.CAMERA,
                    context?.getString(
                        R.string.explain_camera_permission_image_capture
                    ),
                    112
                )
            }
        } else {
            requestStoragePermission()
        }
    }

    /**
     * On API 30 and above it checks READ_EXTERNAL_STORAGE, below that WRITE_EXTERNAL_STORAGE.
     * requestStoragePermission asks for the same permission under the same split, so the check and
     * the request stay consistent.
     */
    private fun checkStoragePermission(): Boolean {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED)
            }
            else -> (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED)
        }
    }

    private fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            PermissionUtil.getSpecifiedPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                getString(R.string.apb_storage_permission_explanation),
                111
            )
        } else {
            PermissionUtil.getSpecifiedPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                getString(R.string.apb_storage_permission_explanation),
                111
            )
        }
    }

    /**
     * Below API 23 permissions are granted at install time, so the camera counts as granted.
     */
    private fun checkCameraPermission(): Boolean {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
            else -> true
        }
    }

    /**
     * Hides the toolbar and action bar, wires navigation, loads the argument URL and sets
     * debugging and the script bridge from one isTrustedUrl result. A null URL loads nothing.
     */
    private fun init() {
        binding.toolBarAm.root.visibility = View.GONE
        val actionBar = activity?.actionBar
        actionBar?.hide()

        // Throws if the view is not yet created or has no react_webView.
        webView = view?.findViewById<View>(R.id.react_webView) as WebView
        setToolBarBalance()

        // URLs accepted by SecurityUtil.isTrustedUrl return false and stay in the WebView. Any
        // other URL opens in an external browser and returns true, so the WebView does not
        // navigate to it; a null URL also returns true without opening anything.
        webView!!.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (SecurityUtil.isTrustedUrl(url)) {
                    return false
                }
                url?.let { Util.openBrowser(it, activity) }
                return true
            }
        }
        val url = arguments?.getString("url")
        if (url != null) {
            webView!!.loadUrl(url)
        }
        val settings = webView!!.settings
        // Remote debugging turns on only when the URL passes the check and the app is built with
        // FLAG_DEBUGGABLE. setWebContentsDebuggingEnabled is static, so it applies to every
        // WebView in the process.
        if (SecurityUtil.isTrustedUrl(url)
            && (requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        ) {
            WebView.setWebContentsDebuggingEnabled(true)
        } else {
            WebView.setWebContentsDebuggingEnabled(false)
        }

        // The JavaScript bridge is only exposed to trusted pages
        activity?.let {
            if (SecurityUtil.isTrustedUrl(url)) {
                // The page's scripts reach the bridge under the name APBL_Retailer_React, and this
                // fragment is passed as both listener arguments.
                webView?.addJavascriptInterface(WebAppInterface(it, this, this), "APBL_Retailer_React")
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
            }else{
                // Removing the bridge by name also clears one that an earlier init call on the
                // same WebView may have added.
                webView?.removeJavascriptInterface("APBL_Retailer_React")
                settings.javaScriptEnabled = false
                settings.domStorageEnabled = false
            }
        }

    }

    /**
     * Completes the VALDATOR path started in scanBiometric. A successful response's pass is
     * decrypted and used as the scan password. An error response still starts a scan, but with a
     * null password.
     */
    private fun observeFetchDeviceData() {
        mfetchDeviceDataViewModel?.fetchDeviceDataLiveData?.observe(viewLifecycleOwner) { response ->
            DialogUtil.dismissLoadingDialog()
            LogUtils.debugLog("devicedata", response.toString())
            // A null response or an empty pass only shows a toast. No scan starts and nothing is
            // sent to the page; the page then hears only from the timeout, if one is running.
            if (response != null && response.pass.isNotEmpty()) {
                val timeStamp = response.timestamp
                val devicedatavalue = response.pass
                var key1: String? = null
                var key2: String? = null
                // Both keys come from the same two inputs in opposite order. If decrypt throws,
                // the stack trace is printed, no scan starts and an error is sent to the page; the
                // loading dialog is already dismissed.
                key1 = AESCBCEncryption.generatekey(timeStamp, deviceSerialNumber)
                key2 = AESCBCEncryption.generatekey(deviceSerialNumber, timeStamp)
                var decPassword: String? = null
                try {
                    decPassword = AESCBCEncryption.decrypt(devicedatavalue, key1, key2)
                    if ("kua" == callType) {
                        // The second argument is true only when callType equals "kua", and the
                        // same choice is repeated in every startFingerScan call.
                        FingerCapture.getInstance().startFingerScan(requireContext(), true, this, decPassword)
                    } else {
                        FingerCapture.getInstance().startFingerScan(requireContext(), false, this, decPassword)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    stopTimer()
                    sendPIDError(
                        Resource.toString(R.string.please_reconnect_your_biometric_device_and_try_again),
                        1
                    )
                }
            } else {
                Util.showToastS(getString(R.string.register_device))
            }
        }

        // This handler does not inspect the error body; any error leads straight to a scan.
        mfetchDeviceDataViewModel?.errorLiveData?.observe(viewLifecycleOwner) { fetchDeviceDataResponseDTOErrorResponse ->
            DialogUtil.dismissLoadingDialog()
            if ("kua" == callType) {
                // Set before scanning so that sendData will forward the resulting finger data.
                isDeviceRegister = true
                FingerCapture.getInstance().startFingerScan(requireContext(), true, this, null)
            } else {
                isDeviceRegister = true
                FingerCapture.getInstance().startFingerScan(requireContext(), false, this, null)
            }
        }
    }

    /**
     * When APBLibApp.IS_BIOMETRIC_REQUIRED is true, a real device is detected and scanned.
     * Otherwise test fingerprint data from TestUtils is sent straight to the page using the
     * current callType.
     */
    override fun scanBiometric(kua: String) {
        FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.CLICK_FINGER_BIOMETRIC)
        if (APBLibApp.IS_BIOMETRIC_REQUIRED) {
            // LiveData.observe must be called on the main thread, so detection is wrapped in
            // runOnUiThread.
            requireActivity().runOnUiThread {
                FingerCapture.getInstance().detectDevice(requireContext())
                    .observe(this) { device: DeviceModel ->
                        isDeviceRegister = true

                        // Only VALDATOR goes through the device-data fetch, continuing in
                        // observeFetchDeviceData. The listed vendors scan right away with an empty
                        // password, and any other vendor only gets a toast.
                        if (device.device === GlobalSetting.Vendor.VALDATOR) {
                            // Saved because the device data response is decrypted later with keys
                            // derived from this serial.
                            deviceSerialNumber = device.deviceSerialNumber
                            val fetchDeviceDataRequestDTO =
                                FetchDevicedataRequestDTO(deviceSerialNumber!!)
                            // Whichever observer in observeFetchDeviceData receives the response,
                            // success or error, dismisses this dialog.
                            DialogUtil.showLoadingDialog(activity)
                            mfetchDeviceDataViewModel?.doFetchDeviceData(
                                fetchDeviceDataRequestDTO
                            )
                        } else if (device.device === GlobalSetting.Vendor.MANTRA
                            || device.device === GlobalSetting.Vendor.MORPHO
                            || device.device === GlobalSetting.Vendor.STARTEK
                            || device.device === GlobalSetting.Vendor.PRECISION
                            || device.device === GlobalSetting.Vendor.ARATEK
                        ) {
                            // These vendors scan with an empty-string password and never go
                            // through the device data fetch.
                            if ("kua" == callType) {
                                FingerCapture.getInstance().startFingerScan(requireContext(), true, this@CommonWebViewFragment, "")
                            } else {
                                FingerCapture.getInstance()
                                    .startFingerScan(requireContext(), false, this@CommonWebViewFragment, "")
                            }
                        } else {
                            Toast.makeText(
                                requireContext(),
                                getString(R.string.device_not_registered),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
            }
        } else {
            // Without a biometric device, test fingerprint data is sent to the page
            webView?.apply {
                // Posted to the WebView's thread so the message is sent from the UI thread.
                post {
                    // The payload shape follows the transport. API 23 and above get a
                    // BiometricDataHolder tagged FINGER_AUTH and sent by port; older versions get
                    // the escaped raw PID JSON for the script call.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        var fpData = APBSharedPrefrenceUtil.getString("b_type", "")
                        var pidDataClass = TestUtils.getFingerPrintData()
                        var biometricDataHolder = BiometricDataHolder("FINGER_AUTH", callType, fpData, null, null, pidDataClass, null);
                        sendDataToWebView(JSONUtil.convertJSONStringToUTF8String(Gson().toJson(biometricDataHolder)))
                    } else {
                        sendDataToWebView(JSONUtil.convertJSONStringToUTF8String(JSONUtil.escape(Gson().toJson(TestUtils.getFingerPrintData()))))
                    }
                }
            }
        }
    }

    /**
     * Stores callType and trackData and sets isFaceAuth so that a timeout reports a face error. No
     * timer is started here, so a timeout exists only if setCallTypeData ran first. The result
     * arrives in onFaceDataResult.
     */
    override fun scanFaceBiometric(callType: String, trackData: String) {
        FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.CLICK_FACE_BIOMETRIC)
        this.callType = callType
        this.trackData = trackData
        isFaceAuth = true
        val activity = activity

        activity?.also {
            // The second argument is true only for "kua"; the third is always true. Nothing starts
            // if the fragment has no activity.
            when (callType) {
                "kua" -> {
                    FaceCapture.getInstance().startFaceScan(it, true, true, this)
                }
                else -> {
                    FaceCapture.getInstance().startFaceScan(it, false, true, this)
                }
            }
        }
    }

    /**
     * useCase is passed on as the product key that checkFeaturePermission looks up.
     */
    override fun callAPYJourney(label: String, useCase: String) {
        checkFeaturePermission(label, useCase)
    }

    override fun logFirebaseEvent(eventName: String, bundle: Bundle) {
        FirebaseUtil.INSTANCE.logEvent(eventName, bundle)
    }

    override fun getEventJourneyName(): FirebaseJourneyName? {
        return null
    }

    override fun getEventScreenName(): FirebaseScreenName {
        return FirebaseScreenName.COMMON_WEB_FRAGMENT_SCREEN
    }
    override fun openExternalBrowser(url: String) {
        Util.openBrowser(url, activity)
    }

    override fun deleteImage(uri: String) {
        CameraUtil.deleteImage(uri, activity)
    }

    override fun openCamera() {
        CameraUtil.callType(TYPE_CAMERA, activity, 104)
    }

    /**
     * The request runs on the default executor. Its result comes back as a ProfileFetchEvent to
     * onProfileFetched, which also dismisses the loading dialog shown here.
     */
    override fun fetchProfile() {
        val profileRequestDTO = ProfileRequestDTO()
        profileRequestDTO.channel = "RAPP"
        profileRequestDTO.feSessionId = Util.sessionId()
        profileRequestDTO.languageId = "001"
        DialogUtil.showLoadingDialog(activity)
        ThreadUtils.getDefaultExecutorService().submit(ProfileFetchTask(profileRequestDTO))
    }

    // Falls back to the default timeout when the delay is not a number
    override fun setCallTypeData(callType1: String, delay: String) {
        // For example, "15000" arms a 15-second timeout, while "" or "abc" arms DELAY (30000 ms).
        // Calling this again replaces any pending timeout.
        this.callType = callType1
        if (delay.toLongOrNull() == null) {
            startTimer(DELAY)
        } else {
            startTimer(delay.toLongOrNull()!!)
        }
    }

    /**
     * Only updates callType, which tags the next camera or biometric reply; no timeout is started.
     */
    override fun setCameraCallTypeData(callType1: String) {
        this.callType = callType1
    }

    override fun fetchCircle(): String {
        // Returns the stored circle, or an empty string when none is stored.
        return APBSharedPrefrenceUtil.getString("circle", "")
    }

    override fun upgradeFaceAuthApp() {
        val activity = activity
        activity?.also {
            FaceCapture.getInstance().upgradeApp(it)
        }
        FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.CLICK_UPGRADE_FACE_RD_APP)
    }

    /**
     * Only updates the stored balance. The toolbar text is not refreshed until setToolBarBalance
     * runs again.
     */
    @Subscribe
    fun onProfileFetched(event: ProfileFetchEvent) {
        DialogUtil.dismissLoadingDialog()
        val response = event.response
        // A missing response, a missing responseDTO or a null currentBal all show the same error
        // toast and keep the old stored balance.
        if (response != null) {
            val responseDTO = response.responseDTO
            if (responseDTO != null && responseDTO.currentBal != null) {
                APBSharedPrefrenceUtil.putString(
                    "Retailer Balance",
                    responseDTO.currentBal
                )
            } else {
                Toast.makeText(activity, getString(R.string.balance_retailer_update_error), Toast.LENGTH_SHORT)
                    .show()
            }
        } else {
            Toast.makeText(activity, getString(R.string.balance_retailer_update_error), Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Handles code 112 (camera) and code 111 (storage). A grant continues the chain toward init. A
     * denial stores true under the permission's name in preferences and asks again with the same
     * code. An empty grantResults array does nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            112 -> {
                if (grantResults.isNotEmpty()) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        init()
                    } else {
                        // The permission name is used as the preference key for this flag.
                        APBSharedPrefrenceUtil.putBoolean(Manifest.permission.CAMERA, true)
                        PermissionUtil.getSpecifiedPermission(
                            this,
                            Manifest.permission.CAMERA,
                            context?.getString(R.string.explain_camera_permission_image_capture),
                            112
                        )
                    }
                }
            }
            111 -> {
                if (grantResults.isNotEmpty()) {
                    // The API split matches requestStoragePermission, so the stored flag uses the
                    // same permission name that was requested.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            if (checkCameraPermission()) {
                                init()
                            } else {
                                PermissionUtil.getSpecifiedPermission(
                                    this,
                                    Manifest.permission.CAMERA,
                                    context?.getString(
                                        R.string.explain_camera_permission_image_capture
                                    ),
                                    112
                                )
                            }
                        } else {
                            APBSharedPrefrenceUtil.putBoolean(Manifest.permission.READ_EXTERNAL_STORAGE, true)
                            requestStoragePermission()
                        }
                    } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        if (checkCameraPermission()) {
                            init()
                        } else {
                            PermissionUtil.getSpecifiedPermission(
                                this,
                                Manifest.permission.CAMERA,
                                context?.getString(R.string.explain_camera_permission_image_capture),
                                112
                            )
                        }
                    } else {
                        APBSharedPrefrenceUtil.putBoolean(Manifest.permission.WRITE_EXTERNAL_STORAGE, true)
                        requestStoragePermission()
                    }
                }
            }
        }
    }

    /**
     * Code 104 returns a captured image. Codes 111 and 112 re-check the real permission state for
     * both OK and CANCELED, because the result code says nothing about what the user granted.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            104 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // A null URI ends the flow with no toast and no callback to the page.
                        val imageUri = CameraUtil.getImageURI(TYPE_CAMERA, context, data)
                        if (imageUri != null) {
                            val imageData = CameraUtil.getImageBase64(imageUri, context)
                            val imageName = CameraUtil.getFileFromUri(imageUri, context).name
                            val imageUriPath = imageUri.toString()
                            // Sent only to the 1503 page component; other tags get no image
                            // callback.
                            sendImageUriToWebView(imageUriPath, imageData, imageName)
                        }
                    }
                    Activity.RESULT_CANCELED -> {
                        // On cancel the user sees a toast, but the page receives nothing.
                        Toast.makeText(requireActivity(), getString(R.string.error_image_capture), Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
            111 -> {
                when (resultCode) {
                    Activity.RESULT_OK,
                    Activity.RESULT_CANCELED
                    -> {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            if (checkStoragePermission()) {
                                if (checkCameraPermission()) {
                                    init()
                                } else {
                                    PermissionUtil.getSpecifiedPermission(
                                        this,
                                        Manifest.permission.CAMERA,
                                        context?.getString(
                                            R.string.explain_camera_permission_image_capture
                                        ),
                                        112
                                    )
                                }
                            } else {
                                APBSharedPrefrenceUtil.putBoolean(Manifest.permission.READ_EXTERNAL_STORAGE, true)
                                requestStoragePermission()
                            }
                        } else if (checkStoragePermission()) {
                            if (checkCameraPermission()) {
                                init()
                            } else {
                                PermissionUtil.getSpecifiedPermission(
                                    this,
                                    Manifest.permission.CAMERA,
                                    context?.getString(R.string.explain_camera_permission_image_capture),
                                    112
                                )
                            }
                        } else {
                            APBSharedPrefrenceUtil.putBoolean(Manifest.permission.WRITE_EXTERNAL_STORAGE, true)
                            requestStoragePermission()
                        }
                    }
                }
            }
            112 -> {
                when (resultCode) {
                    Activity.RESULT_OK,
                    Activity.RESULT_CANCELED
                    -> {
                        if (checkCameraPermission()) {
                            init()
                        } else {
                            APBSharedPrefrenceUtil.putBoolean(Manifest.permission.CAMERA, true)
                            // Camera still denied: the app settings screen opens with code 112, so
                            // returning from it re-enters this same branch.
                            PermissionUtil.openAppSettingWithRequestCode(
                                activity,
                                Resource.toString(R.string.explain_camera_permission_image_capture),
                                112
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on every resume: if fine location permission is missing or location is switched off,
     * initiateLocation(true) is called again.
     */
    override fun onResume() {
        super.onResume()
        if (!PermissionUtil.checkPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
            || !Util.isLocationEnabled(requireActivity())
        ) {
            initiateLocation(true)
        }
    }

    /**
     * Removes the runnable from the old handler before creating a new one, so only one timeout is
     * pending at a time. The no-argument Handler binds to the calling thread's looper.
     */
    private fun startTimer(delayTime: Long) {
        mDelayHandler?.removeCallbacks(mRunnable)
        mDelayHandler = Handler()
        mDelayHandler?.postDelayed(mRunnable, delayTime)
    }

    /**
     * Called by every result and error path. Nulling the handler marks the wait as over for
     * sendData and for the timeout runnable; isDeviceRegister is left unchanged.
     */
    private fun stopTimer() {
        isFaceAuth = false
        mDelayHandler?.removeCallbacks(mRunnable)
        mDelayHandler = null
    }

    override fun reloadPage() {
    }

    /**
     * Stops the timer first, so the timeout cannot also report. The reply is built on the UI
     * thread, and if anything throws, the same error reply as the failure branch is sent.
     */
    override fun onFaceDataResult(
        faceResponse: CaptureResponse?,
        errorCode: Int,
        errorMessage: String?
    ) {
        stopTimer()
        activity?.also {
            it.runOnUiThread {
                try {
                    // A null response counts as a failure, the same as isSuccess being false.
                    if (faceResponse?.isSuccess==true) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // The capture response goes in the fourth slot of BiometricDataHolder,
                            // tagged FACE_AUTH with an empty third field.
                            var biometricDataHolder = BiometricDataHolder("FACE_AUTH", callType, "", faceResponse, null, null, null);
                            val json = Gson().toJson(biometricDataHolder)
                            sendFaceDataToWebView(JSONUtil.convertJSONStringToUTF8String(json))
                        } else {
                            val json = Gson().toJson(faceResponse)
                            val escaped = JSONUtil.escape(json)
                            sendFaceDataToWebView(JSONUtil.convertJSONStringToUTF8String(escaped))
                        }


                        FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.FACE_CAPTURE_SUCCESS)

                    } else {
                        // If errorMessage is null, a failure sends nothing to the page and is only
                        // logged as an event.
                        errorMessage?.let { sendFacePIDError(faceResponse, it, errorCode) }
                        FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.FACE_CAPTURE_FAILURE)
                    }

                    // Runs after both success and failure, but only when both the response and
                    // trackData are non-null.
                    faceResponse?.let {
                        trackData?.let { track ->
                            mOnBoardSaveFaceRDDataViewModel?.logsFaceRDData(
                                it,
                                callType, track
                            )
                        }
                    }

                } catch (e: Exception) {
                    errorMessage?.let { sendFacePIDError(faceResponse, it, errorCode) }
                    FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.FACE_CAPTURE_FAILURE)
                }
            }
        }
    }

    /**
     * Looks up the training item by product code. No item means nothing happens; a completed
     * training opens the APY screen; otherwise a dialog appears whose OK button opens the training
     * page. The item is kept in a field for that button.
     */
    private fun openFragmentWithTraining(useCaseLabel: String, productCode: String) {
        val trainingNetworkProvider = APBLibApp.getInstance().trainingNetworkProvider
        mTrainingFlagItem = trainingNetworkProvider.trainingHashMap[productCode]
        mTrainingFlagItem?.also { trainingItem ->
            if (trainingItem.isTrainingComplete) {
                callAPYJourneyAfterTrainingCheck(useCaseLabel)
            } else {
                DialogUtil.showOkMessageDialog(
                    activity,
                    getString(R.string.apy_training_message),
                    okButtonClickListener
                )

            }
        }


    }

    /**
     * Replaces frag_container with ApyFragmentContainer, passing tag 113 and the use-case label.
     * The cast throws if the host is not an APBActivity, and commitAllowingStateLoss lets the
     * transaction run even after state was saved.
     */
    private fun callAPYJourneyAfterTrainingCheck(callUseCaseLabel: String) {
        val bundle = Bundle()
        bundle.putInt("whichFragmentToLoad", 113)
        bundle.putString("callUseCaseLabel", callUseCaseLabel)
        val fragment = ApyFragmentContainer.newInstance()
        val tag = Constants.APBTitleBarHeading.CHILD_APY_TAG
        if (fragment != null) {
            fragment.arguments = bundle
            val transaction =
                (activity as APBActivity).supportFragmentManager.beginTransaction()
            transaction.replace(R.id.frag_container, fragment, tag)
            transaction.commitAllowingStateLoss()
        }
    }

    // Training is not complete yet: open the training page instead
    private val okButtonClickListener = DialogInterface.OnClickListener { dialog, which ->
        if (activity == null || requireActivity().isFinishing) {
            return@OnClickListener
        }
        dialog.dismiss()
        // Pops the top back-stack entry right away, before the training page replaces the
        // container.
        requireActivity().supportFragmentManager.popBackStackImmediate()

        val fragment = FragmentWebView()
        val b = Bundle()
        b.putInt("whichFragmentToLoad", 28)
        // Depends on openFragmentWithTraining having stored mTrainingFlagItem before showing this
        // dialog.
        b.putString("training_url", mTrainingFlagItem!!.trainingUrl)
        fragment.arguments = b
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.frag_container, fragment, "MY TRAINING").commit()
    }

    /**
     * Opens the journey only when the filtered product map has an entry for the key, that entry's
     * productKey matches, and access is authorised. For example, a key missing from the map leaves
     * the model null, and nothing happens.
     */
    private fun checkFeaturePermission(useCaseLabel: String, productKey: String) {
        val productsMap = MainListDataLoader.getFilteredProductMap()
        val mainScreenFeatureItemModel: MainScreenFeatureItemModel? =
            productsMap[productKey] as MainScreenFeatureItemModel?
        if (mainScreenFeatureItemModel != null) {
            if ((mainScreenFeatureItemModel.productKey == productKey
                        && mainScreenFeatureItemModel.isAuthorizedToAccessFeature)
            ) {
                openFragmentWithTraining(useCaseLabel, productKey)
            }
        }
    }

    /**
     * Posted to the WebView. On API 23 and above the PIDError goes in the last slot of a
     * FINGER_AUTH holder, together with the stored "b_type" value; older versions get the escaped
     * PIDError JSON alone. Code 1 marks a capture failure and 2 a timeout.
     */
    private fun sendPIDError(errorMessage: String, errorCode: Int) {
            webView?.apply {
                post {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        var pidError = PIDError(errorMessage, errorCode)
                        var fpData = APBSharedPrefrenceUtil.getString("b_type", "")
                        var biometricDataHolder = BiometricDataHolder("FINGER_AUTH", callType, fpData, null, null, null, pidError);
                        val json = Gson().toJson(biometricDataHolder)
                        sendDataToWebView(JSONUtil.convertJSONStringToUTF8String(json))
                    } else {
                          val json: PIDError = PIDError(errorMessage, errorCode)
                        sendDataToWebView(JSONUtil.convertJSONStringToUTF8String(JSONUtil.escape(Gson().toJson(json))))
                    }
                }
            }

    }

    /**
     * Pairs the optional capture response with the error, and always sends through
     * sendFaceDataToWebView, which also stops the timer.
     */
    private fun sendFacePIDError(faceResponse: CaptureResponse?, errorMessage: String, errorCode: Int) {
        webView?.apply {
            post {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    var pidError = PIDError(errorMessage, errorCode)
                    var facePIDError = FacePIDError(faceResponse, pidError)
                    var biometricDataHolder = BiometricDataHolder("FACE_AUTH", callType, "", null, facePIDError, null, null);
                    val json = Gson().toJson(biometricDataHolder)
                    sendFaceDataToWebView(JSONUtil.convertJSONStringToUTF8String(json))
                } else {
                    val pidError = PIDError(errorMessage, errorCode)
                    val facePIDError = FacePIDError(faceResponse, pidError)
                    val json = Gson().toJson(facePIDError)
                    sendFaceDataToWebView(JSONUtil.convertJSONStringToUTF8String(JSONUtil.escape(json)))
                }
            }
        }
    }

    /**
     * Creates a fresh channel and posts the data with the channel's second port to the origin of
     * the argument URL. If that origin cannot be derived, nothing is sent. WebView delivers the
     * message only when the loaded page's origin matches targetOrigin.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private fun sendDataPort(data: String) {
        val targetOrigin = loadedPageOrigin() ?: return
        webView?.apply {
            // A new channel is created for each message, so no port state is kept between replies.
            val ports: Array<WebMessagePort> = createWebMessageChannel()
            postWebMessage(WebMessage(data, arrayOf(ports[1])), targetOrigin)
        }
    }

    private fun loadedPageOrigin(): Uri? {
        val pageUri = Uri.parse(arguments?.getString("url") ?: return null)
        val scheme = pageUri.scheme ?: return null
        val host = pageUri.host ?: return null
        val authority = if (pageUri.port != -1) "$host:${pageUri.port}" else host
        return Uri.Builder().scheme(scheme).encodedAuthority(authority).build()
    }

    /**
     * Stops the timer, then sends by port on API 23 and above. Older versions evaluate a script on
     * the component chosen by fragmentTAG; tag 1506 has no face branch. The payload is placed
     * between double quotes in the script, which is why the older callers escape it first.
     */
    private fun sendFaceDataToWebView(data: String) {
        stopTimer()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            sendDataPort(data)
        } else {
            when (fragmentTAG) {
                552 -> {
                    webView?.evaluateJavascript(
                        "javascript: window.sbaOnboardingComponent.handleFaceBiometricCallback(\"" + data + "\",\"" + callType + "\")",
                        null
                    )
                }
                1503 -> {
                    webView?.evaluateJavascript(
                        "javascript: window.ShgComponent.handleFaceBiometricCallback(\"" + data + "\",\"" + callType + "\")",
                        null
                    )
                }
            }
        }
    }

    /**
     * Unlike the face sender, this does not stop the timer; callers do that. Below API 23, tags
     * 552 and 1506 share one component, and the stored "b_type" value is added as a third
     * argument.
     */
    private fun sendDataToWebView(data: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            sendDataPort(data)
        } else {
            when (fragmentTAG) {
                552, 1506 -> {
                    webView?.evaluateJavascript(
                        "javascript: window.sbaOnboardingComponent.handleBiometricCallback(\"" + data + "\",\"" + callType + "\",\"" + APBSharedPrefrenceUtil.getString(
                            "b_type",
                            ""
                        ) + "\")", null
                    )
                }
                1503 -> {
                    webView?.evaluateJavascript(
                        "javascript: window.ShgComponent.handleShgBioCallBack(\"" + data + "\",\"" + callType + "\",\"" + APBSharedPrefrenceUtil.getString(
                            "b_type",
                            ""
                        ) + "\")",
                        null
                    )
                }
            }
        }
    }

    /**
     * Never uses the message port, even on API 23 and above, and only tag 1503 receives it. The
     * data URI always carries a JPEG prefix, and the arguments are image data, file name, URI
     * string and callType, in that order.
     */
    private fun sendImageUriToWebView(data: String, encodedImage: String, imageName: String) {
        val imageData = "data:image/jpeg;base64,$encodedImage"
        when (fragmentTAG) {
            1503 -> {
                webView?.evaluateJavascript(
                    "javascript: window.ShgComponent.handleShgCameraCallBack(\"" + imageData + "\",\"" + imageName + "\",\"" + data + "\",\"" + callType + "\")",
                    null
                )
            }
        }
    }

    /**
     * Finger result from the SDK. Error code "0" with non-null data is a success; anything else
     * sends error code 1. Success data reaches the page only while the timeout is pending and
     * isDeviceRegister is true, although the success event is logged either way. Every path ends
     * in stopTimer.
     */
    override fun sendData(piddc: PIDDataClass?, errorCode: String, errorMessage: String?, biometricCode: String?) {
        activity?.also {
            it.runOnUiThread {
                try {
                    if (errorCode=="0" && piddc!=null) {
                        val json: String = Gson().toJson(piddc)
                        // The escaped JSON is only used for the pre-API 23 script path.
                        val escaped = JSONUtil.escape(json)

                        // Both conditions must hold, so a result arriving after a timeout or after
                        // stopTimer is dropped silently.
                        if (mDelayHandler != null && isDeviceRegister) {

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                var fpData = APBSharedPrefrenceUtil.getString("b_type", "")
                                var biometricDataHolder = BiometricDataHolder("FINGER_AUTH", callType, fpData, null, null, piddc, null);
                                val json = Gson().toJson(biometricDataHolder)
                                sendDataToWebView(JSONUtil.convertJSONStringToUTF8String(json))
                            } else {
                                sendDataToWebView(JSONUtil.convertJSONStringToUTF8String(escaped))
                            }
                        }
                        FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.FINGER_CAPTURE_SUCCESS)
                    } else {
                        val tempInString = Resource.toString(
                            R.string.please_reconnect_your_biometric_device_and_try_again
                        )
                        sendPIDError(tempInString, 1)
                        FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.FINGER_CAPTURE_FAILURE)
                    }
                    stopTimer()
                } catch (e: Exception) {
                    val tempInString = Resource.toString(
                        R.string.please_reconnect_your_biometric_device_and_try_again
                    )
                    sendPIDError(tempInString, 1)
                    FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.FINGER_CAPTURE_FAILURE)
                    stopTimer()
                }
            }
        }
    }

    /**
     * Valid only between onCreateView and onDestroyView, because of the !! on _binding.
     */
    private val binding get() = _binding!!

    companion object {
        /**
         * Default timeout in milliseconds (30 seconds), used when setCallTypeData receives a delay
         * that is not a number.
         */
        const val DELAY: Long = 30000
    }

    /** The page asks to leave the journey (its back or close): the screen goes back. */
    override fun goBack() {
        // activity is read again inside the posted block, so if the fragment detaches before the
        // block runs, no back press happens.
        activity?.runOnUiThread { activity?.onBackPressed() }
    }
}
