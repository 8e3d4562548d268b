/*
 * Runs a KYC capture screen that collects a live customer photo, a POS photo, proof-of-address and
 * GST images, QR or OCR data, addresses, customer details and OTP consents, then validates them
 * and opens a summary fragment. Setup is gated: afterViewCreated reads the arguments and asks for
 * permissions, and only a successful location fix binds the view listeners, subscribes to the
 * KycViewModel LiveData and requests the config, whose result makes the form visible. Camera,
 * scanner and SMS results come back through onActivityResult, which onSuccess also feeds. They are
 * watermarked or uploaded by the ViewModel, and the resulting LiveData events are routed back into
 * the custom views. The Next button flushes the upload queue; an empty queue runs
 * validateAndSubmit, and an empty image-mismatch list then opens the summary.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import capture.face.com.facelibrary.View.FaceCaptureActivity
import com.zalmevex.agile.imagesyncmodule.imageProcessor.IImageCallBackV2
import com.zalmevex.agile.imagesyncmodule.imageProcessor.ImageUtilsV2
import com.cyvobex.cart_common.domain.sharedmodels.GSTDetailsResponse
import com.cyvobex.kyc.data.models.DialogData
import com.cyvobex.kyc.data.models.ImageUploadResult
import com.cyvobex.kyc.data.models.OCRResultBean
import com.cyvobex.kyc.data.models.OtpRequestModel
import com.cyvobex.kyc.data.models.QRResultBean
import com.cyvobex.kyc.data.models.WhiteBGImageUploadResult
import com.cyvobex.kyc.domain.models.OtpResult
import com.cyvobex.kyc.domain.models.PinCodeData
import com.cyvobex.kyc.domain.models.ProofDocData
import com.cyvobex.kyc.helpers.ShowPreviewDialogFaceAuth
import com.cyvobex.kyc.view.custom_views.AdditionalDetailsViewDSL
import com.cyvobex.kyc.view.custom_views.BillingAddressView
import com.cyvobex.kyc.view.custom_views.CustomerConsentView
import com.cyvobex.kyc.view.custom_views.CustomerDetailsView
import com.cyvobex.kyc.view.custom_views.GSTDetailsView
import com.cyvobex.kyc.view.custom_views.GstView
import com.cyvobex.kyc.view.custom_views.InstallationAddressView
import com.cyvobex.kyc.view.custom_views.LivePhotoView
import com.cyvobex.kyc.view.custom_views.PoaView
import com.cyvobex.kyc.view.custom_views.PosConsentView
import com.cyvobex.kyc.viewmodels.ViewEvent
import com.cyvobex.runtime_permission.PermissionsHandler
import com.cyvobex.ui_components.AirtelButton
import com.cyvobex.ui_components.AirtelTextEditText
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.Logger
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.SmsBroadcastReceiver
import com.cyvobex.utility.State
import com.cyvobex.utility.addFragment
import com.cyvobex.utility.invisible
import com.cyvobex.utility.isMobileNumber
import com.cyvobex.utility.isNetworkAvailable
import com.cyvobex.utility.showToast
import com.cyvobex.utility.visible
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.zalmevex.cocp.helper.SimpleScannerActivity
import java.io.File

/**
 * Implements IImageCallBackV2 so that ImageUtilsV2 camera captures report back here through
 * onSuccess and onFail.
 */
class DslPhotoKycFragment : BaseInjectableFragment(), IImageCallBackV2 {
    /**
     * Assigned in onCreate, so it exists before afterViewCreated and every later callback reads
     * it.
     */
    lateinit var kycViewModel: KycViewModel
    /**
     * Used only as the fallback in onActivityResult for request codes this class does not match
     * itself; it must be set before such a result arrives.
     */
    lateinit var kycHelper: DocumentResultHandler

    /**
     * Created on the first onResume and reused. It is registered on every resume and unregistered
     * on every pause.
     */
    private var smsReceiver: SmsBroadcastReceiver? = null
    /**
     * Overwritten by each SMS user-consent task outcome and passed to OtpDialogHelper when a
     * dialog is built. It starts as true until some task reports.
     */
    private var smsListening: Boolean = true
    /**
     * Starts from the "ALTERNATE_NUMBER" argument, or "" if that is absent, and is replaced when
     * the customer-details view reports a valid mobile number. It feeds both consent views and the
     * Safo link event.
     */
    private var altNumber: String = ""

    /**
     * Request codes compared in onActivityResult against the scanner launch and the SMS consent
     * intent.
     */
    private val qrScanRequestCode: Int = 1002
    private val smsRequestCode: Int = 5555

    /**
     * Assigned only inside the takePhoto success callbacks. saveCustomerImage, confirmPosImage,
     * onUncroppedImage and onWhiteBgUploaded all dereference it, so those paths assume a preview
     * dialog has already been created.
     */
    private lateinit var faceAuth: ShowPreviewDialogFaceAuth
    /**
     * Copied from selectedPoaProof just before the scanner starts. Its id goes with the scanned
     * text, and onQrResult ignores results until it is set.
     */
    private lateinit var selectedProof: ProofDocData
    /**
     * Set by onDocChanged from PoaView's document observer. POA camera clicks are refused until it
     * is initialized.
     */
    private lateinit var selectedPoaProof: ProofDocData
    /**
     * Stays null until the permission grant, so earlier camera clicks go through ?. calls and do
     * nothing.
     */
    private var imageUtils: ImageUtilsV2? = null

    /**
     * Built once on the first grant and reused afterwards.
     */
    private var permissionHelper: LocationSettingsChecker? = null
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
    private var locationService: LocationService? = null
    /**
     * Kept so the overridden positive-button listener in handleErrorRetry can dismiss the same
     * dialog.
     */
    private var alertDialog: AlertDialog? = null

    /**
     * Handed to the base class through getGlobalStateLiveDatum; afterViewCreated adds the
     * ViewModel's globalStateData to it.
     */
    private val globalStateLiveData: ArrayList<ObservableLiveData<GlobalState>> = ArrayList()
    /**
     * Set true after the first good location fix. It makes sure listeners are bound and ViewModel
     * observers are added only once, even when a retry produces a second fix.
     */
    private var viewBound: Boolean = false

    /**
     * A single instance is kept so that removeLocationObserver can detach exactly the observer
     * that requestLocation attached.
     */
    private val locationObserver: Observer<LocationService.LocationResult?> =
        Observer { locationResult: LocationService.LocationResult? -> onLocationResult(locationResult) }

    override fun getFragLayoutId(): Int = LayoutIds.fragment_dsl_photo_kyc

    override fun getGlobalStateLiveDatum(): ArrayList<ObservableLiveData<GlobalState>> = globalStateLiveData

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        // The form stays hidden until onContentReady runs. handleError also reads this visibility
        // to decide whether errors are recoverable.
        requireView().findViewById<NestedScrollView>(ViewIds7.contentNsv).invisible()
        globalStateLiveData.add(kycViewModel.globalStateData)

        // Runs before the permission request, so the cart ids, repush flag and LOB are set before
        // any location or config event fires.
        readArguments()

        // Only onGranted is overridden here, so the rest of the setup runs from the grant
        // callback.
        activity?.let { activity ->
            PermissionsHandler.requestPermissions(activity, AadhaarDataMapper.getRequiredPermissions()
                .toTypedArray(), object : PermissionCallback2 {
                override fun onGranted() {
                    // Image utilities write into the app's files directory and are created on
                    // every grant.
                    imageUtils = ImageUtilsV2(activity.filesDir, activity)
                    if (permissionHelper == null) {
                        permissionHelper = LocationSettingsChecker(activity)
                    }
                    // With GPS already on, the location is fetched directly. Otherwise the
                    // settings callback either starts the request or shows the dialog that ends
                    // the activity.
                    if (permissionHelper!!.isGpsEnabled()) {
                        startLocationRequest(activity)
                    } else {
                        permissionHelper?.requestLocationSettings { enabled, _ ->
                            if (enabled) startLocationRequest(activity) else showLocationSettingsDialog()
                        }
                    }
                }
            })
        }

        // The version label is filled right away, independent of the permission and location flow.
        requireView().findViewById<AirtelTextView>(ViewIds7.appVersionTv).text =
            "Version: ${kycViewModel.getAppVersion()}"
    }

    /**
     * Once the form is visible an error is only reported. Before that point the failure happened
     * during location or config loading, so RETRY repeats the location request (a new fix sends
     * ConfigFetchEvent again) and EXIT finishes the activity.
     */
    override fun handleError(globalState: GlobalState) {
        dismissProgress()
        if (requireView().findViewById<NestedScrollView>(ViewIds7.contentNsv).visibility == View.VISIBLE) {
            showFragmentDialogSimple(message = globalState.message)
        } else {
            showFragmentDialogSimple(message = globalState.message, positiveText = "RETRY", negativeText = "EXIT") { retry ->
                if (retry) {
                    activity?.let { startLocationRequest(it) }
                } else {
                    activity?.finish()
                }
            }
        }
    }

    /**
     * Reacts only to ERROR_RETRY. The retryFlag values are the same ones the billing and
     * installation pin-code listeners send, so the retry resends the lookup for the view that
     * failed.
     */
    override fun handleErrorRetry(globalState: GlobalState) {
        when (globalState.state) {
            State.ERROR_RETRY -> {
                dismissProgress()
                alertDialog =
                    showActivityAlertDialog(activity!!, globalState.title, globalState.message,
                        positiveBtnText = "Retry", negativeBtnText = "Cancel")
                // Replacing the positive button's listener keeps the dialog open while offline; it
                // is dismissed only after the event is resent. A retryFlag that matches neither
                // branch leaves the dialog open.
                alertDialog?.getButton(-1)?.setOnClickListener {
                    if (activity!!.isNetworkAvailable()) {
                        when (globalState.state.retryFlag) {
                            1434 -> {
                                // The pin code is read again from the billing view's edit text, so
                                // a code edited while the dialog was up is the one retried.
                                kycViewModel.handleViewEvent(ViewEvent.PinCodeEvent(
                                    requireView().findViewById<BillingAddressView>(ViewIds7.billingAddView)
                                        .findViewById<AirtelTextEditText>(ViewIds7.pinCodeEt).text.toString(),
                                    "BillingAddressView", globalState.state.retryFlag
                                ))
                                alertDialog?.dismiss()
                            }

                            1433 -> {
                                // Same retry for the installation address view, reading that
                                // view's own pin-code field.
                                kycViewModel.handleViewEvent(ViewEvent.PinCodeEvent(
                                    requireView().findViewById<InstallationAddressView>(ViewIds7.installationView)
                                        .findViewById<AirtelTextEditText>(ViewIds7.pinCodeEt).text.toString(),
                                    "InstallationAddressView", globalState.state.retryFlag
                                ))
                                alertDialog?.dismiss()
                            }
                        }
                    } else {
                        Toast.makeText(context, "You are Offline", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            else -> Unit
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // result of the location settings request
        if (requestCode == 5551) {
            // Anything other than RESULT_OK from the settings resolution shows the dialog that
            // finishes the activity. The early return keeps this code out of the branches below.
            if (resultCode == Activity.RESULT_OK) {
                activity?.let { startLocationRequest(it) }
            } else {
                showLocationSettingsDialog()
            }
            return
        }
        if (requestCode == qrScanRequestCode) {
            // The scanned text arrives under "qrdata" and is sent with selectedProof.id, which the
            // scanner callback in setUpOCR set just before launch.
            if (resultCode == Activity.RESULT_OK && data != null) {
                kycViewModel.scanQR(data.getStringExtra("qrdata"), selectedProof.id)
            }
        } else if (requestCode == smsRequestCode) {
            // The consent intent's message text is passed to the ViewModel for OTP extraction. Any
            // non-OK result, or missing data, only shows a toast.
            if (resultCode == Activity.RESULT_OK && data != null) {
                val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                if (message != null) {
                    kycViewModel.handleViewEvent(ViewEvent.AutoReadOtpEvent(message))
                }
            } else {
                showToast("Auto read otp consent denied.")
            }
        } else if (requestCode == 895) {
            // The code compared here is the one setupPosConsent uses to launch FaceCaptureActivity
            // for the POS photo. The path arrives under "SubscriberImage" and goes to POS
            // watermarking; a non-OK result is dropped without a message.
            if (resultCode == Activity.RESULT_OK) {
                val result = data?.getStringExtra("SubscriberImage")
                if (result.isNullOrEmpty()) {
                    Toast.makeText(activity, "Image capturing failed.", Toast.LENGTH_SHORT).show()
                    return
                }
                processPosImage(result)
            }
        } else {
            // All other codes go to kycHelper, including the FaceCaptureActivity customer capture
            // and every ImageUtilsV2 capture replayed by onSuccess. kycHelper calls back with an
            // image type, a path and a caption.
            kycHelper.handleActivityResult(requestCode, resultCode, data) { imageType: String, absolutePath: String?, caption: String? ->
                if (absolutePath.isNullOrEmpty()) {
                    Toast.makeText(activity, "Image capturing failed.", Toast.LENGTH_SHORT).show()
                    return@handleActivityResult
                }
                // A customer photo is watermarked before it is uploaded. POA and GSTIN images
                // upload right away behind the "imageUpload" progress key, and any other type goes
                // through uploadImageAsync without a progress dialog.
                if (imageType == "user_image") {
                    handleLiveCustomerPhoto(absolutePath)
                } else {
                    when (imageType) {
                        "poa_front_image", "poa_back_image", "GSTIN_IMAGE" -> {
                            // POA images are labelled with the chosen proof's name, and GSTIN
                            // images with their type. For example, poa_back_image with a proof
                            // named X uploads as X, while GSTIN_IMAGE uploads as GSTIN_IMAGE.
                            val name = if (imageType == "poa_front_image" || imageType == "poa_back_image") {
                                selectedPoaProof.name
                            } else {
                                imageType
                            }
                            showProgress("imageUpload", "Uploading image...")
                            kycViewModel.uploadImage(absolutePath, imageType, kycViewModel.lob, caption, name)
                        }

                        else -> kycViewModel.uploadImageAsync(absolutePath, imageType, caption, imageType)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel is scoped to this fragment through the injected factory.
        kycViewModel = ViewModelProviders.of(this, viewModelFactory).get(KycViewModel::class.java)
    }

    override fun onPause() {
        super.onPause()
        // Without an attached activity nothing is unregistered. Otherwise the receiver's LiveData
        // call() runs before the receiver is detached, which pairs with the registration in
        // onResume.
        val activity = activity ?: return
        smsReceiver?.let { receiver ->
            receiver.getSmsLiveData().call()
            activity.unregisterReceiver(receiver)
        }
    }

    override fun onResume() {
        super.onResume()
        registerSmsReceiver()
    }

    override fun onSuccess(requestCode: Int, fileName: String?, imagePath: String?) {
        // Replays an ImageUtilsV2 success as a RESULT_OK activity result that carries the path
        // under "path", so camera captures share the kycHelper dispatch. The file name is not
        // passed on.
        onActivityResult(requestCode, Activity.RESULT_OK, Intent().putExtra("path", imagePath))
    }

    override fun onFail(requestCode: Int, uri: Uri?) {
        // A failure only shows a toast; the request code and uri are not used.
        showToast("Image capturing failed.")
    }

    private fun onNextClicked() {
        // The upload queue's outcome comes back through imageUploadQueue to onMissingImages, which
        // either retries or moves on to validation.
        showProgress()
        kycViewModel.uploadImagesFromQueue()
    }

    private fun onSafoLinkClicked() {
        // Without a lead id in the prerequisite data the click does nothing.
        kycViewModel.kycFormData.prerequisitePlanDataForKyc?.leadId?.let { leadId ->
            kycViewModel.handleViewEvent(ViewEvent.SafoLinkEvent(leadId, altNumber))
        }
    }

    /**
     * Called from onContentReady when the arguments set REPUSH, so that every section reloads its
     * previously submitted data.
     */
    fun refreshRepushData() {
        requireView().findViewById<LivePhotoView>(ViewIds7.livePhotoView).setRepushData()
        requireView().findViewById<PoaView>(ViewIds7.poaView).setRepushData()
        requireView().findViewById<CustomerDetailsView>(ViewIds7.customerDetailsView).setRepushData()
        requireView().findViewById<BillingAddressView>(ViewIds7.billingAddView).setRepushData()
        requireView().findViewById<AdditionalDetailsViewDSL>(ViewIds7.additionalViewDSL).setRepushData()
        requireView().findViewById<InstallationAddressView>(ViewIds7.installationView).setRepushData()
    }

    private fun onLocationResult(locationResult: LocationService.LocationResult?) {
        // The progress dialog and the observer are cleared first, so each request is handled once,
        // whether or not it produced a location.
        dismissProgress()
        removeLocationObserver()

        val location = locationResult?.location
        if (location != null) {
            // The coordinates stay in the form data for the rest of the flow.
            kycViewModel.kycFormData.latitude = location.latitude
            kycViewModel.kycFormData.longitude = location.longitude
            // Listeners are bound before the config request and observers are added after it; the
            // viewBound guard keeps a retried fix from doing either twice.
            if (!viewBound) bindViewListeners()
            showProgress()
            if (!viewBound) observeViewModel()
            viewBound = true
            // Every successful fix, including one reached through a retry, requests the config
            // again. Its result is what reveals the form in onContentReady.
            kycViewModel.handleViewEvent(ViewEvent.ConfigFetchEvent(true))
            updateUi()
            // Removes every observer this fragment still has on the location LiveData, not just
            // locationObserver.
            locationService!!.getLocationResultLiveData().removeObservers(this)
        } else {
            // A null result or a null location ends in a dialog that finishes the activity. The
            // service's message is used when it has one, otherwise the fixed text.
            showLocationError(
                locationResult?.message
                    ?: "Location not found. Please insure location services is on and permission has been provided and try again."
            )
        }
    }

    /**
     * The observer is removed by hand as soon as a result arrives.
     */
    private fun removeLocationObserver() {
        // The !! depends on requestLocation having built the service, which is the only place the
        // observer is attached.
        locationService!!.getLocationResultLiveData().removeObserver(locationObserver)
    }

    /**
     * Both buttons finish the activity; Settings also opens the system location settings screen.
     */
    internal fun showLocationSettingsDialog() {
        showFragmentDialogSimple(message = "Location service is not enabled. Please enable it from settings.",
            positiveText = "Settings", negativeText = "Exit") { settings ->
            activity?.finish()
            if (settings) {
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
        }
    }

    /**
     * Dismissing this dialog sets the activity result to 0 and finishes the activity.
     */
    private fun showLocationError(message: String) {
        showFragmentDialogSimple(message = message) {
            activity?.let { activity ->
                activity.setResult(0)
                activity.finish()
            }
        }
    }

    internal fun startLocationRequest(activity: Activity) {
        // The request is posted to the main looper 100 ms later. Each call posts its own request,
        // so a retry simply fetches again.
        handler.postDelayed({ requestLocation(activity) }, 100L)
    }

    private fun requestLocation(activity: Activity) {
        showProgress(message = "Fetching current location.")
        // The service is built once with a 30000 ms timeout, a minimum accuracy of 500 and logging
        // on, and every retry reuses it.
        if (locationService == null) {
            locationService = LocationService.LocationServiceBuilder(activity)
                .setLoggingEnabled(true)
                .setTimeoutMillis(30000L)
                .setMinAccuracy(500)
                .build()
        }
        // The observer is attached again for each request because onLocationResult detached it.
        locationService!!.getLocationResultLiveData().observe(this, locationObserver)
        locationService!!.fetchCurrentLocation()
    }

    private fun registerSmsReceiver() {
        // The receiver and its LiveData observer are created only once, so repeated resumes do not
        // add observers. When the receiver emits a consent intent, that intent is started with
        // smsRequestCode.
        if (smsReceiver == null) {
            val receiver = SmsBroadcastReceiver()
            receiver.getSmsLiveData().observe(this, Observer { intent ->
                if (intent != null) {
                    startActivityForResult(intent, smsRequestCode)
                }
            })
            smsReceiver = receiver
        }
        val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // Passing SmsRetriever.SEND_PERMISSION as the broadcast permission means only senders that
        // hold it can reach this receiver.
        activity?.registerReceiver(smsReceiver, filter, SmsRetriever.SEND_PERMISSION, null)
    }

    private fun startSmsUserConsent() {
        val client = SmsRetriever.getClient(requireActivity())
        // The configured sender ids are separated by ":". For "A:B" one consent request is started
        // for A and one for B.
        val senderIds = kycViewModel.getSmsSenderId()?.split(":")

        if (senderIds != null) {
            // Each task's outcome overwrites smsListening, so the value that counts is the one
            // from whichever callback finishes last.
            senderIds.forEach { id ->
                client.startSmsUserConsent(id)
                    .addOnSuccessListener {
                        smsListening = true
                        Logger.debug("DSLSummaryFragment", "SmsRetriever LISTENING_SUCCESS")
                    }
                    .addOnFailureListener {
                        smsListening = false
                        Logger.error("DSLSummaryFragment", "SmsRetriever LISTENING_FAILURE")
                    }
            }
        } else {
            // Without a configured sender id, consent listens for the single literal sender shown.
            client.startSmsUserConsent("121")
                .addOnSuccessListener {
                    smsListening = true
                    Logger.debug("DSLSummaryFragment", "SmsRetriever LISTENING_SUCCESS")
                }
                .addOnFailureListener {
                    smsListening = false
                    Logger.error("DSLSummaryFragment", "SmsRetriever LISTENING_FAILURE")
                }
        }
    }

    /**
     * Called only once, through the viewBound guard. Each observer uses this fragment as its
     * lifecycle owner and sends one ViewModel stream to one handler.
     */
    private fun observeViewModel() {
        kycViewModel.otpResult.observe(this) { onOtpResult(it) }
        kycViewModel.saveImageResult.observe(this) { onSavedImage(it) }
        kycViewModel.uncroppedImageResult.observe(this) { onUncroppedImage(it) }
        kycViewModel.progressDialogResult.observe(this) { onProgressDialog(it) }
        kycViewModel.dialogData.observe(this) { onDialogData(it) }
        kycViewModel.retakeImageTags.observe(this) { onImagesReset(it) }
        kycViewModel.qrScanRequest.observe(this) { onPoaTypeChanged(it) }
        kycViewModel.waterMarkResult.observe(this) { onWaterMarkResult(it) }
        kycViewModel.getPOSWaterMarkResult().observe(this) { onPosWaterMarkResult(it) }
        kycViewModel.pinCodeResetResult.observe(this) { onCustomerDetailsChanged(it) }
        kycViewModel.pinCodeData.observe(this) { onPinCodeResult(it) }
        kycViewModel.configFetchResult.observe(this) { onContentReady(it != null) }
        kycViewModel.imageUploadResponse.observe(this) { onImageUploaded(it) }
        kycViewModel.getNewImageAvailabilityStatus().observe(this) { onPosImageResult(it) }
        kycViewModel.imageUploadQueue.observe(this) { onMissingImages(it) }
        kycViewModel.kycImageValidationResult.observe(this) { onUnmatchedImages(it) }
        kycViewModel.gstDetails.observe(this) { onGstDetailsResult(it) }
        kycViewModel.eventTriggered.observe(this) { onConsentReset(it) }
        kycViewModel.whiteBgImageUploadResult.observe(this) { onWhiteBgUploaded(it) }
    }

    private fun onOtpResult(result: OtpResult) {
        dismissProgress()
        // Only status "200" counts as success. An operation type other than SEND, RESEND or VERIFY
        // does nothing on either branch.
        if (result.status == "200") {
            val otpRequest = result.otpRequestModel
            when (otpRequest?.operationType) {
                "SEND", "RESEND" -> {
                    // On a send or resend the OTP dialog opens, the send time is stamped on the
                    // form data for the matching OTP type, and the matching consent view is told
                    // the OTP went out.
                    showOtpDialog(result.otpRequestModel)
                    if (result.otpRequestModel?.otpType == "CUSTOMER") {
                        kycViewModel.kycFormData.customerOtpSentTime =
                            AadhaarDataMapper.getCurrentTimestamp()
                        requireView().findViewById<CustomerConsentView>(ViewIds7.customerConsentView).onOtpSent()
                    } else if (result.otpRequestModel?.otpType == "POS") {
                        kycViewModel.kycFormData.posOtpSentTime =
                            AadhaarDataMapper.getCurrentTimestamp()
                        requireView().findViewById<PosConsentView>(ViewIds7.posView).onOtpSent()
                    }
                }
                "VERIFY" -> {
                    // On a successful verify the verify time is stamped, the view is marked
                    // verified, and the T&C text from that view is copied into the form data.
                    val otpType = result.otpRequestModel?.otpType
                    if (otpType == "CUSTOMER") {
                        kycViewModel.kycFormData.customerOtpVerifyTime =
                            AadhaarDataMapper.getCurrentTimestamp()
                        requireView().findViewById<CustomerConsentView>(ViewIds7.customerConsentView).markAlternateNumberVerified()
                        kycViewModel.kycFormData.customerTnC =
                            requireView().findViewById<CustomerConsentView>(ViewIds7.customerConsentView).getTnC()
                    } else if (otpType == "POS") {
                        kycViewModel.kycFormData.posOtpVerifyTime =
                            AadhaarDataMapper.getCurrentTimestamp()
                        requireView().findViewById<PosConsentView>(ViewIds7.posView).markOtpVerified()
                        kycViewModel.kycFormData.posTnC =
                            requireView().findViewById<PosConsentView>(ViewIds7.posView).getTnC()
                    }
                }
            }
        } else {
            val operationType = result.otpRequestModel?.operationType
            // A failed send only reports the error. A failed verify lets OK reopen the OTP dialog
            // with the same request model.
            if (operationType == "SEND" || operationType == "RESEND") {
                showFragmentDialogSimple("Error!", result.message)
            } else if (operationType == "VERIFY") {
                showFragmentDialogSimple("Error!", result.message, positiveText = "OK", negativeText = "Cancel") { confirm ->
                    if (confirm) {
                        showOtpDialog(result.otpRequestModel)
                    }
                }
            }
        }
    }

    private fun onSavedImage(imagePath: String) {
        // Paths containing "pos_image" are treated as POS photos. Any other path is treated as the
        // customer photo, which is watermarked and then locked against another capture.
        if (imagePath.contains("pos_image")) {
            processPosImage(imagePath)
        } else {
            handleLiveCustomerPhoto(imagePath)
            requireView().findViewById<LivePhotoView>(ViewIds7.livePhotoView).disableCustomerImage()
        }
    }

    private fun onUncroppedImage(result: Pair<String, String?>) {
        val message = result.second
        // A non-null second value is an error message. Its dialog, shown at position 80, dismisses
        // the preview and retakes the customer photo; without a message the first value is used as
        // the accepted image path.
        if (message != null) {
            displayFragmentDialogAt(message = message, positive = {
                dismissProgress()
                faceAuth.dismissSafely()
                takeCustomerPic()
            }, position = 80)
        } else {
            faceAuth.dismissSafely()
            handleLiveCustomerPhoto(result.first)
            requireView().findViewById<LivePhotoView>(ViewIds7.livePhotoView).disableCustomerImage()
        }
    }

    private fun onProgressDialog(progress: Pair<Boolean, String?>?) {
        if (progress != null) {
            // Progress is keyed, and a null key falls back to "default". A null pair dismisses the
            // unkeyed progress dialog.
            if (progress.first) {
                showProgress(progress.second ?: "default")
            } else {
                dismissProgress(progress.second ?: "default")
            }
        } else {
            dismissProgress()
        }
    }

    private fun onDialogData(data: DialogData?) {
        showDialogData(data)
    }

    private fun onImagesReset(imageTypes: Array<String>) {
        // Each returned tag is cleared from its view. Only the two POA image types have a view to
        // clear.
        imageTypes.forEach { imageType ->
            resetImageView(imageType)
        }
    }

    private fun onPoaTypeChanged(type: String?) {
        // A case-insensitive "POA" starts the QR flow inside the POA view; any other value is
        // ignored.
        if ("POA".equals(type, ignoreCase = true)) {
            requireView().findViewById<PoaView>(ViewIds7.poaView).performQR()
        }
    }

    private fun onWaterMarkResult(imagePath: String?) {
        // The watermarked path is uploaded as user_image behind the "imageUpload" key, and
        // onImageUploaded dismisses that same key.
        dismissProgress()
        if (imagePath != null) {
            showProgress("imageUpload", "Uploading customer live photo...")
            kycViewModel.uploadImage(imagePath, "user_image", kycViewModel.lob, null, "user_image")
        } else {
            showFragmentDialogSimple("Error!", "Something went wrong. Please try again.")
        }
    }

    private fun onPosWaterMarkResult(imagePath: String?) {
        dismissProgress()
        if (imagePath != null) {
            // The POS upload shows the progress dialog without a key; the watermarked path is
            // uploaded as pos_image.
            showProgress(message = "Uploading pos live photo...")
            kycViewModel.uploadImage(imagePath, "pos_image", kycViewModel.lob, null, "pos_image")
        } else {
            showFragmentDialogSimple("Error!", "Something went wrong. Please try again.")
        }
    }

    private fun onCustomerDetailsChanged(viewName: String?) {
        dismissProgress()
        viewName == "CustomerDetailsView"
    }

    private fun onPinCodeResult(pinCodeData: PinCodeData) {
        dismissProgress()
        // Billing pin: an out-of-station pin clears the address, a state that differs from the
        // installation state is rejected, and otherwise the looked-up data fills the view. Results
        // for any other view name are ignored.
        when (pinCodeData.pinCodeFor) {
            "BillingAddressView" -> {
                if (pinCodeData.outStation) {
                    requireView().findViewById<BillingAddressView>(ViewIds7.billingAddView).clearAddressFields()
                    showFragmentDialogSimple("Error!", resources.getString(StringResourceIds3.error_message_outstation_pin))
                } else if (isStateMismatch(pinCodeData, requireView().findViewById<InstallationAddressView>(ViewIds7.installationView).getInstallState())) {
                    showFragmentDialogSimple("Error!", "Billing Address state should be same as Installation Address state ")
                    requireView().findViewById<BillingAddressView>(ViewIds7.billingAddView).clearAddressFields()
                } else {
                    requireView().findViewById<BillingAddressView>(ViewIds7.billingAddView).setPinCodeData(pinCodeData)
                }
            }
            "InstallationAddressView" -> {
                if (pinCodeData.outStation) {
                    requireView().findViewById<InstallationAddressView>(ViewIds7.installationView).clearCityFields()
                    showFragmentDialogSimple("Error!", resources.getString(StringResourceIds3.error_message_outstation_pin))
                } else {
                    // Installation pin: if the billing state no longer matches the new
                    // installation pin, the billing address is cleared first and the installation
                    // data is bound afterwards.
                    if (isStateMismatch(pinCodeData, requireView().findViewById<BillingAddressView>(ViewIds7.billingAddView).billingState)) {
                        requireView().findViewById<BillingAddressView>(ViewIds7.billingAddView).clearAddressFields()
                    }
                    requireView().findViewById<InstallationAddressView>(ViewIds7.installationView).bindPinCodeData(pinCodeData)
                }
            }
        }
    }

    private fun onContentReady(ready: Boolean?) {
        // The Boolean argument is not read; any config result reveals the form, refreshes the
        // sections and fills the email from the prerequisite data.
        dismissProgress()
        requireView().findViewById<NestedScrollView>(ViewIds7.contentNsv).visible()
        updateUi()

        if (kycViewModel.kycFormData.isRepush) {
            refreshRepushData()
        }

        requireView().findViewById<CustomerDetailsView>(ViewIds7.customerDetailsView)
            .setEmailId(kycViewModel.kycFormData.prerequisitePlanDataForKyc?.customerEmail)
    }

    private fun onImageUploaded(result: ImageUploadResult) {
        // Dismisses only the "imageUpload" progress key. Results with a null path or type are
        // ignored.
        dismissProgress("imageUpload")

        val imagePath = result.imagePath
        val imageType = result.imageType
        if (imagePath != null && imageType != null) {
            when (imageType) {
                "GSTIN_IMAGE" -> {
                    // The upload's anchor picks the slot index; a missing anchor means 1 for GSTIN
                    // and 0 for the partnership deed. POA front and back use the same codes their
                    // camera launches used, with -1.
                    requireView().findViewById<PoaView>(ViewIds7.poaView)
                        .setImage(GstView.getActionCode(), Uri.fromFile(File(imagePath)),
                            result.anchor?.toInt() ?: 1)
                }
                "PARTNERSHIP_DEED_IMAGE" -> {
                    requireView().findViewById<GSTDetailsView>(ViewIds7.gstDetailsView)
                        .setImage(313, Uri.fromFile(File(imagePath)), result.anchor?.toInt() ?: 0)
                }
                "poa_back_image" -> {
                    requireView().findViewById<PoaView>(ViewIds7.poaView)
                        .setImage(303, Uri.fromFile(File(imagePath)), -1)
                }
                "poa_front_image" -> {
                    requireView().findViewById<PoaView>(ViewIds7.poaView)
                        .setImage(302, Uri.fromFile(File(imagePath)), -1)
                }
                "pos_image" -> {
                    // A POS upload is sent on to saveImage, and the saved path comes back through
                    // onSavedImage.
                    if (result.imagePath != null) {
                        showProgress()
                        kycViewModel.saveImage(result.imagePath!!)
                    }
                }
                "user_image" -> {
                    // For the customer photo the uploaded file is shown in the live-photo view.
                    requireView().findViewById<LivePhotoView>(ViewIds7.livePhotoView)
                        .setImage(Uri.fromFile(File(imagePath)))
                }
            }
        }
    }

    private fun onPosImageResult(imagePath: String?) {
        dismissProgress()
        if (imagePath != null) {
            // The POS photo is shown and further POS captures are disabled. A null path only
            // clears the progress dialog.
            requireView().findViewById<PosConsentView>(ViewIds7.posView).setImage(Uri.fromFile(File(imagePath)))
            requireView().findViewById<PosConsentView>(ViewIds7.posView).disablePosPic()
        }
    }

    private fun onMissingImages(missing: HashMap<String, *>?) {
        dismissProgress()
        // Null or empty means every queued image is uploaded, so validation runs next.
        if (missing == null || missing.isEmpty()) {
            validateAndSubmit()
        } else {
            var keys = ""
            // The keys are joined with ", ". For entries a and b the message lists "a, b"; the
            // order follows the HashMap's iteration order.
            missing.forEach { entry ->
                keys = if (keys.isEmpty()) entry.key else keys + ", " + entry.key
            }
            showFragmentDialogSimple(message = "Some images($keys) are not uploaded. Please click retry to upload it.",
                positiveText = "Retry", negativeText = "Cancel") { retry ->
                if (retry) {
                    showProgress(message = "Uploading images...")
                    kycViewModel.uploadImagesFromQueue()
                }
            }
        }
    }

    private fun onUnmatchedImages(unmatched: ArrayList<String>?) {
        if (unmatched != null) {
            // A null result is ignored. An empty list means every image matched and opens the
            // summary.
            if (unmatched.isEmpty()) {
                navigateToSummary()
                return
            }
            var keys = ""
            // Each mismatched type is removed from the ViewModel and cleared from its view before
            // the names are joined for one message. For [poa_front_image, user_image] the message
            // asks to click "poa_front_image, user_image" again.
            unmatched.forEach { imageType ->
                kycViewModel.removeImage(imageType)
                resetImageView(imageType)
                keys = if (keys.isEmpty()) {
                    imageType
                } else {
                    keys + ", " + imageType
                }
            }
            showFragmentDialogSimple(message = "Live Photo vs POA/POI mismatch. Please click $keys again.")
        }
    }

    private fun onGstDetailsResult(response: GSTDetailsResponse) {
        dismissProgress()
        // The GST view gets the form data's GST details and the POA view gets the response. If the
        // form data has no GST details, neither view is updated.
        kycViewModel.kycFormData.prerequisitePlanDataForKyc?.gstDetails?.let { gstDetail ->
            requireView().findViewById<GSTDetailsView>(ViewIds7.gstDetailsView).setNewGstDetails(gstDetail)
            requireView().findViewById<PoaView>(ViewIds7.poaView).fillGstDetails(response)
        }
    }

    private fun onConsentReset(reset: Boolean?) {
        // The emitted value is not read; any event resets both consents and puts the current
        // altNumber back into the customer consent view.
        requireView().findViewById<CustomerConsentView>(ViewIds7.customerConsentView).resetVerification()
        requireView().findViewById<CustomerConsentView>(ViewIds7.customerConsentView).setAlternateNumber(altNumber)
        requireView().findViewById<PosConsentView>(ViewIds7.posView).resetConsent()
    }

    private fun onWhiteBgUploaded(result: WhiteBGImageUploadResult) {
        dismissProgress("imageUpload")
        // The white-background image path goes to the open preview dialog.
        faceAuth.setImagePath(result.WHITEBG_IMAGE)
    }

    private fun isStateMismatch(pinCodeData: PinCodeData, state: String?): Boolean {
        // Applies only to BROADBAND, a non-outstation pin, at least one city and a non-blank
        // state; anything else is never a mismatch.
        if (kycViewModel.lob.equals(ServiceType.BROADBAND.serviceType, ignoreCase = true) &&
            !pinCodeData.outStation && pinCodeData.cityList.size > 0 && !state.isNullOrBlank()
        ) {
            // Only the first city's state is compared, ignoring case. For example, "Delhi" against
            // "DELHI" matches, while a city with no details gives a null state and therefore a
            // mismatch.
            val details = pinCodeData.pinCodeDetailsMap.get(pinCodeData.cityList[0])
            if (!state.equals(details?.state, ignoreCase = true)) {
                return true
            }
        }
        return false
    }

    private fun navigateToSummary() {
        activity?.let {
            // The summary gets the form data, the configuration and the stored response, and is
            // added to the container.
            val fragment = KycSummaryFragment2.newInstance(kycViewModel.kycFormData,
                kycViewModel.kycConfigurationData, kycViewModel.storedResponse)
            it.addFragment(ViewIds7.container, fragment, true)
        }
    }

    private fun showOtpDialog(otpRequestModel: OtpRequestModel?) {
        if (activity != null && otpRequestModel != null) {
            // A new helper is built for each dialog and reads the current smsListening. For POS
            // OTPs its send listener starts SMS consent again.
            val otpHelper = OtpDialogHelper(activity!!, smsListening)
            if (otpRequestModel.otpType.equals("POS", ignoreCase = true)) {
                otpHelper.setOnSendOtpListener { startSmsUserConsent() }
            }
            otpHelper.show(kycViewModel, otpRequestModel)
        }
    }

    /**
     * Runs once per fragment through the viewBound guard in onLocationResult. Each setup call
     * wires one custom view to the ViewModel and its callbacks.
     */
    fun bindViewListeners() {
        requireView().findViewById<AirtelButton>(ViewIds7.nextBt)
            .setOnClickListener { onNextClicked() }
        requireView().findViewById<AirtelTextView>(ViewIds7.btnSafoLink)
            .setOnClickListener { onSafoLinkClicked() }
        setUpLivePhotoView()
        setupPoaView()
        setupCustomerConsent()
        setUpOCR()
        setupPosConsent()
        setupBillingAddress()
        setupAdditionalDetails()
        setupInstallationAddress()
        setupCustomerDetails()
    }

    /**
     * Called from both onLocationResult and onContentReady. The installation pin and the Safo link
     * visibility change only when the prerequisite data supplies them.
     */
    fun updateUi() {
        requireView().findViewById<PoaView>(ViewIds7.poaView).setConfigData()
        requireView().findViewById<BillingAddressView>(ViewIds7.billingAddView).visible()
        requireView().findViewById<InstallationAddressView>(ViewIds7.installationView).visible()

        kycViewModel.kycFormData.prerequisitePlanDataForKyc?.installationAddress
            ?.installationPincode?.let { pin ->
                requireView().findViewById<InstallationAddressView>(ViewIds7.installationView)
                    .setPincodeFromClob(pin)
            }

        kycViewModel.kycFormData.prerequisitePlanDataForKyc?.onlineKycEnabled?.let { enabled ->
            requireView().findViewById<AirtelTextView>(ViewIds7.btnSafoLink)
                .visibility = if (enabled) View.VISIBLE else View.GONE
        }

        setupGstDetails()
    }

    private fun setupGstDetails() {
        // The GST view gets the ViewModel on every updateUi, even when the commercial setup below
        // is skipped.
        requireView().findViewById<GSTDetailsView>(ViewIds7.gstDetailsView).setKycViewModel(kycViewModel)

        // Commercial mode needs GST details and a customer type that is not INDIVIDUAL (ignoring
        // case). Only then are the deed camera and the commercial layouts of the POA, billing and
        // customer views turned on.
        kycViewModel.kycFormData.prerequisitePlanDataForKyc?.gstDetails?.let { details ->
            if (details.gstDetails != null && details.customerType != null &&
                !details.customerType.equals("INDIVIDUAL", ignoreCase = true)) {
                requireView().findViewById<GSTDetailsView>(ViewIds7.gstDetailsView).setGstDetails(details)

                requireView().findViewById<GSTDetailsView>(ViewIds7.gstDetailsView)
                    .setOnClick { _: String, index: Int ->
                        imageUtils?.initData(
                            kycViewModel.kycFormData.location, kycViewModel.kycPreData.lapuNumber,
                            kycViewModel.ensureInteractionId(), kycViewModel.kycPreData.posCode,
                            kycViewModel.kycPreData.posName, kycViewModel.kycFormData.cafNumber,
                            false, kycViewModel.isNewWaterMarkEnabled()
                        )
                        // The camera request code is index + 313 and the file number is index + 1.
                        // For example, index 0 gives code 313 and "PARTNERSHIP_DEED_IMAGE_1.jpg",
                        // which onImageUploaded later maps back to the deed view.
                        imageUtils?.openCamera(index + 313, "PARTNERSHIP_DEED_IMAGE_${index + 1}.jpg",
                            "PARTNERSHIP_DEED_IMAGE", this)
                    }
                requireView().findViewById<PoaView>(ViewIds7.poaView).setPOAViewforCommercial()
                requireView().findViewById<BillingAddressView>(ViewIds7.billingAddView).setBillingViewForCommerical()
                requireView().findViewById<CustomerDetailsView>(ViewIds7.customerDetailsView).setUIForCommercial()
            }
        }
    }

    private fun setupPosConsent() {
        requireView().findViewById<PosConsentView>(ViewIds7.posView).setViewModel(kycViewModel)
        // The POS send-OTP button is enabled every time the view is set up.
        requireView().findViewById<PosConsentView>(ViewIds7.posView)
            .findViewById<TextView>(ViewIds7.sendOtpBt).enableView()

        requireView().findViewById<PosConsentView>(ViewIds7.posView)
            .setOnCallBack { action: String, value: String ->
                if (action == "actionSendPosOtp") {
                    // SMS consent listening starts before the POS OTP is requested, so the
                    // incoming message can be caught.
                    startSmsUserConsent()
                    showProgress()
                    kycViewModel.handleViewEvent(ViewEvent.OtpEvent(OtpRequestModel(
                        otpType = "POS", msisdn = value, operationType = "SEND",
                        selectedMsisdn = kycViewModel.kycFormData.prerequisitePlanDataForKyc?.chosenMsisdn
                    )))
                } else {
                    action == "posConsentCompleted"
                }
            }

        requireView().findViewById<PosConsentView>(ViewIds7.posView).setOnViewClickListener { type: String ->
            if (type.equals("posPic", ignoreCase = true)) {
                // When caching is on and a saved POS photo loads from the files directory, the
                // click ends there without opening a camera.
                if (kycViewModel.isPosPhotoCacheEnabled() && kycViewModel.loadPosPhotoFromFile(context!!.filesDir)) {
                    return@setOnViewClickListener
                }
                // Circle face auth uses the in-app camera with a preview. Otherwise
                // FaceCaptureActivity is launched with the request code that onActivityResult
                // handles for the POS photo.
                if (kycViewModel.kycPreData.isCircleFaceAUthEnabled(kycViewModel.lob)) {
                    takePosLivePic()
                } else {
                    startActivityForResult(Intent(activity, FaceCaptureActivity::class.java).apply {
                        putExtra("isAutomate", false)
                        putExtra(FaceCaptureActivity.KEY_NEED_URI, true)
                    }, 895)
                }
            }
        }
    }

    private fun setupCustomerConsent() {
        requireView().findViewById<CustomerConsentView>(ViewIds7.customerConsentView).setAlternateNumber(altNumber)
        requireView().findViewById<CustomerConsentView>(ViewIds7.customerConsentView).setViewModel(kycViewModel)
        requireView().findViewById<CustomerConsentView>(ViewIds7.customerConsentView)
            .setOnCallBack { action: String, value: String ->
                if (action == "actionSendCustomerOtp") {
                    showProgress()
                    kycViewModel.handleViewEvent(ViewEvent.OtpEvent(OtpRequestModel(
                        otpType = "CUSTOMER", msisdn = value, operationType = "SEND",
                        selectedMsisdn = kycViewModel.kycFormData.prerequisitePlanDataForKyc?.chosenMsisdn,
                        planName = kycViewModel.kycFormData.prerequisitePlanDataForKyc?.planName
                    )))
                } else if (action == "cutomerConsentCompleted") {
                    // The value is parsed with toBoolean, so only "true" in any letter case marks
                    // customer consent done; anything else marks it not done.
                    requireView().findViewById<PosConsentView>(ViewIds7.posView)
                        .setCustomerConsentDone(value.toBoolean())
                }
            }
    }

    fun setUpOCR() {
        // Whether OCR is on depends on the current LOB.
        requireView().findViewById<PoaView>(ViewIds7.poaView).ocrEnable = kycViewModel.kycPreData.isOCREnabled(kycViewModel.lob)
        requireView().findViewById<PoaView>(ViewIds7.poaView).setUpQRScanner {
            // The scanner callback expects a POA document to have been chosen already, because
            // reading an uninitialized lateinit property throws.
            selectedProof = selectedPoaProof
            startScannerActivity()
        }
        // These observers are added each time setUpOCR runs; bindViewListeners calls it once.
        kycViewModel.qrScanResult.observe(this, Observer<QRResultBean> { onQrResult(it) })
        kycViewModel.ocrResult.observe(this, Observer<OCRResultBean> { onOcrResult(it) })
    }

    private fun startScannerActivity() {
        val intent = Intent(activity, SimpleScannerActivity::class.java)
        // The scanner is always launched in Aadhaar mode.
        intent.putExtra("isAadhaar", true)
        startActivityForResult(intent, qrScanRequestCode)
    }

    private fun onQrResult(bean: QRResultBean) {
        // QR results that arrive before any scan has set selectedProof are dropped.
        if (!::selectedProof.isInitialized) return
        requireView().findViewById<PoaView>(ViewIds7.poaView).setQRData(bean)
    }

    private fun onOcrResult(bean: OCRResultBean) {
        requireView().findViewById<PoaView>(ViewIds7.poaView).setOCRData(bean)
        // The progress dialog is dismissed after the OCR data is applied.
        dismissProgress()
    }

    private fun setupAdditionalDetails() {
        // The focus-change callback scrolls the content to the view that needs attention; the
        // address, details, photo and POA sections register the same callback.
        requireView().findViewById<AdditionalDetailsViewDSL>(ViewIds7.additionalViewDSL)
            .setOnFocusNeedToChangeListener { view ->
                requireView().findViewById<NestedScrollView>(ViewIds7.contentNsv).focusOnView(view)
            }
        requireView().findViewById<AdditionalDetailsViewDSL>(ViewIds7.additionalViewDSL).setViewModel(kycViewModel)
    }

    private fun setUpLivePhotoView() {
        requireView().findViewById<LivePhotoView>(ViewIds7.livePhotoView)
            .setOnFocusNeedToChangeListener { view ->
                requireView().findViewById<NestedScrollView>(ViewIds7.contentNsv).focusOnView(view)
            }
        requireView().findViewById<LivePhotoView>(ViewIds7.livePhotoView).setViewModel(kycViewModel)
        requireView().findViewById<LivePhotoView>(ViewIds7.livePhotoView)
            .setOnViewClickListener { type ->
                if (type == LivePhotoView.TAG) {
                    takeCustomerPic()
                }
            }
    }

    private fun setupBillingAddress() {
        requireView().findViewById<BillingAddressView>(ViewIds7.billingAddView)
            .setOnFocusNeedToChangeListener { view ->
                requireView().findViewById<NestedScrollView>(ViewIds7.contentNsv).focusOnView(view)
            }
        requireView().findViewById<BillingAddressView>(ViewIds7.billingAddView)
            .setViewModel(kycViewModel)
        requireView().findViewById<BillingAddressView>(ViewIds7.billingAddView)
            .setOnPinCodeChanged { pin ->
                showProgress()
                kycViewModel.handleViewEvent(ViewEvent.PinCodeEvent(pin, "BillingAddressView", 1434))
            }
    }

    private fun setupInstallationAddress() {
        requireView().findViewById<InstallationAddressView>(ViewIds7.installationView)
            .setOnFocusNeedToChangeListener { view ->
                requireView().findViewById<NestedScrollView>(ViewIds7.contentNsv).focusOnView(view)
            }
        requireView().findViewById<InstallationAddressView>(ViewIds7.installationView)
            .setViewModel(kycViewModel)
        requireView().findViewById<InstallationAddressView>(ViewIds7.installationView)
            .setOnPinCodeChanged { pin ->
                showProgress()
                kycViewModel.handleViewEvent(ViewEvent.PinCodeEvent(pin, "InstallationAddressView", 1433))
            }
    }

    private fun setupCustomerDetails() {
        requireView().findViewById<CustomerDetailsView>(ViewIds7.customerDetailsView)
            .setOnFocusNeedToChangeListener { view ->
                requireView().findViewById<NestedScrollView>(ViewIds7.contentNsv).focusOnView(view)
            }
        requireView().findViewById<CustomerDetailsView>(ViewIds7.customerDetailsView)
            .setOnAltNumberChangedListener { number ->
                val mobile = kycViewModel.getAlternateNumber()
                // Validity is checked on the ViewModel's alternate number, but the consent view
                // gets the number the listener reported. An invalid number changes nothing.
                if (mobile != null && mobile.isMobileNumber()) {
                    altNumber = kycViewModel.getAlternateNumber()!!
                    requireView().findViewById<CustomerConsentView>(ViewIds7.customerConsentView).resetVerification()
                    requireView().findViewById<PosConsentView>(ViewIds7.posView).resetConsent()
                    requireView().findViewById<CustomerConsentView>(ViewIds7.customerConsentView).setAlternateNumber(number)
                }
            }
        requireView().findViewById<CustomerDetailsView>(ViewIds7.customerDetailsView).setViewModel(kycViewModel)
        // The details view starts with the altNumber from the arguments.
        requireView().findViewById<CustomerDetailsView>(ViewIds7.customerDetailsView).setAltNumber(altNumber)
        requireView().findViewById<CustomerDetailsView>(ViewIds7.customerDetailsView).bindAltNumFocusListener()
    }

    fun takeCustomerPic() {
        // Circle face auth uses the in-app camera and preview. Otherwise FaceCaptureActivity
        // returns with request code 271, which falls through to kycHelper.
        if (kycViewModel.kycPreData.isCircleFaceAUthEnabled(kycViewModel.lob)) {
            takeCustomerLivePic()
        } else {
            startActivityForResult(Intent(activity, FaceCaptureActivity::class.java).apply {
                putExtra("isAutomate", false)
                putExtra(FaceCaptureActivity.KEY_NEED_URI, true)
            }, 271)
        }
    }

    internal fun takeCustomerLivePic() {
        activity?.let {
            CameraIntentHelper2.takePhoto(it, false, true, true,
                getString(StringResourceIds3.white_background_warning),
                object : CameraIntentHelper2.CameraResultListener {
                    override fun onSuccess(imagePath: String?) {
                        if (imagePath != null) {
                            // The preview dialog shows the white-background button only if the
                            // ViewModel enables it. ACCEPT sends the path to proceedCustomerImage;
                            // other results do nothing.
                            faceAuth = ShowPreviewDialogFaceAuth(context, imagePath, true,
                                kycViewModel.isWhiteBgButtonEnabled(),
                                getString(StringResourceIds3.photo_display_msg)) { result, _ -> if (result == ShowPreviewDialogFaceAuth.Result.ACCEPT) proceedCustomerImage(imagePath) }
                            faceAuth.show()
                        } else {
                            showFragmentDialogSimple("Not able to take pic. Please try again")
                        }
                    }

                    override fun onFail() {
                    }
                })
        }
    }

    private fun takePosLivePic() {
        activity?.let {
            CameraIntentHelper2.takePhoto(it, false, false, true,
                getString(StringResourceIds3.white_background_warning),
                object : CameraIntentHelper2.CameraResultListener {
                    override fun onSuccess(imagePath: String?) {
                        if (imagePath != null) {
                            // The POS preview never shows the white-background button. ACCEPT
                            // saves the photo through confirmPosImage.
                            faceAuth = ShowPreviewDialogFaceAuth(context, imagePath, true, false,
                                getString(StringResourceIds3.photo_display_msg)) { result, _ -> if (result == ShowPreviewDialogFaceAuth.Result.ACCEPT) confirmPosImage(imagePath) }
                            faceAuth.show()
                        } else {
                            showFragmentDialogSimple("Not able to take pic. Please try again")
                        }
                    }

                    override fun onFail() {
                    }
                })
        }
    }

    /**
     * The watermarked path comes back through onWaterMarkResult, which starts the upload.
     */
    fun handleLiveCustomerPhoto(livePhotoPath: String) {
        showProgress()
        kycViewModel.addWaterMark(livePhotoPath)
    }

    fun validateAndSubmit() {
        // The && chain stops at the first section that fails, and each section reports its own
        // errors. The consents are checked only after every section passes.
        if (requireView().findViewById<LivePhotoView>(ViewIds7.livePhotoView).validateAndSetData()
            && requireView().findViewById<PoaView>(ViewIds7.poaView).validatePoa() &&
            requireView().findViewById<CustomerDetailsView>(ViewIds7.customerDetailsView).validateDetails() &&
            requireView().findViewById<InstallationAddressView>(ViewIds7.installationView).validateAndSetData() &&
            requireView().findViewById<BillingAddressView>(ViewIds7.billingAddView).validateAndSetData() &&
            requireView().findViewById<AdditionalDetailsViewDSL>(ViewIds7.additionalViewDSL).validateAndSetData() &&
            requireView().findViewById<GSTDetailsView>(ViewIds7.gstDetailsView).validate()
        ) {
            if (!requireView().findViewById<CustomerConsentView>(ViewIds7.customerConsentView).isCommonConsentSatisfied()) {
                showToast("Please make customer consent done first.")
                return
            }
            if (!requireView().findViewById<PosConsentView>(ViewIds7.posView).isConsentChecked()) {
                showToast("Please accept terms & conditions.")
                return
            }
            // Validating the images is asynchronous; its result reaches onUnmatchedImages.
            kycViewModel.validateKycImages()
            return
        }
        // A failing section resets the form data collected so far.
        kycViewModel.kycFormData.resetData()
    }

    fun readArguments() {
        // With no arguments nothing is set, not even the LOB. With arguments the LOB is always set
        // to BROADBAND, whatever they contain.
        arguments?.let { bundle ->
            kycViewModel.kycFormData.subCartIds = bundle.getStringArrayList("CART_ITEM_LIST")
            altNumber = bundle.getString("ALTERNATE_NUMBER") ?: ""
            kycViewModel.kycFormData.cartId = bundle.getString("cartId")
            kycViewModel.kycFormData.isRepush = bundle.getBoolean("REPUSH")
            kycViewModel.handleViewEvent(ViewEvent.LobSetterEvent(ServiceType.BROADBAND.serviceType))
        }
    }

    private fun resetImageView(imageType: String) {
        // Only the two POA image types have views to clear; other types are ignored.
        when (imageType) {
            "poa_front_image" -> requireView().findViewById<PoaView>(ViewIds7.poaView).removeFrontImage()
            "poa_back_image" -> requireView().findViewById<PoaView>(ViewIds7.poaView).removeBackImage()
        }
    }

    private fun onDocChanged(doc: ProofDocData) {
        selectedPoaProof = doc
        // Choosing another document clears the QR data stored for its id.
        kycViewModel.clearQrData(doc.id)
    }

    internal fun proceedCustomerImage(path: String) {
        // With circle face auth the uncropped image is uploaded and the result comes back through
        // onUncroppedImage. Otherwise the preview is dismissed and the image is saved, and the
        // saved path comes back through onSavedImage.
        if (kycViewModel.kycPreData.isCircleFaceAUthEnabled(kycViewModel.lob)) {
            showProgress()
            kycViewModel.uploadUncroppedCustomerImage(path, context!!.filesDir)
        } else {
            saveCustomerImage(path)
        }
    }

    internal fun saveCustomerImage(path: String) {
        faceAuth.dismissSafely()
        kycViewModel.saveCustomerImage(path, context!!.filesDir)
    }

    private fun confirmPosImage(path: String) {
        faceAuth.dismissSafely()
        // The POS photo is saved into the files directory after the preview is dismissed.
        kycViewModel.savePosPhoto(path, context!!.filesDir)
    }

    private fun processPosImage(path: String) {
        showProgress()
        // The watermarked POS path comes back through onPosWaterMarkResult, which uploads it.
        kycViewModel.addPosWaterMark(path)
    }

    private fun setupPoaView() {
        requireView().findViewById<PoaView>(ViewIds7.poaView).setOnFocusNeedToChangeListener { view ->
            requireView().findViewById<NestedScrollView>(ViewIds7.contentNsv).focusOnView(view)
        }
        requireView().findViewById<PoaView>(ViewIds7.poaView).setViewModel(kycViewModel)
        requireView().findViewById<PoaView>(ViewIds7.poaView).setOnViewClickListener { type: String, index: Int ->
            if (!::selectedPoaProof.isInitialized) {
                showFragmentDialogSimple("Please select POA type first")
                return@setOnViewClickListener
            }
            // The watermark data is refreshed on every click from the current location, POS
            // details and interaction id.
            imageUtils?.initData(
                kycViewModel.kycFormData.location, kycViewModel.kycPreData.lapuNumber,
                kycViewModel.ensureInteractionId(), kycViewModel.kycPreData.posCode,
                kycViewModel.kycPreData.posName, kycViewModel.kycFormData.cafNumber,
                false, kycViewModel.isNewWaterMarkEnabled()
            )
            // Front and back use fixed request codes, and GSTIN uses index + 309. For example,
            // index 1 gives code 310 and "GSTIN_IMAGE_2.jpg". Any other type only refreshes the
            // watermark data.
            when {
                type == PoaView.FRONT_POA -> {
                    imageUtils?.openCamera(302, "poa_front_image.jpg", selectedPoaProof.name, this)
                }
                type == PoaView.BACK_POA -> {
                    imageUtils?.openCamera(303, "poa_back_image.jpg", selectedPoaProof.name, this)
                }
                type == "GSTIN_IMAGE" -> {
                    imageUtils?.openCamera(index + 309, "GSTIN_IMAGE_${index + 1}.jpg",
                        selectedPoaProof.name, this)
                }
            }
        }
        // The POA view's document changes drive selectedPoaProof, which the camera and scanner
        // callbacks read.
        requireView().findViewById<PoaView>(ViewIds7.poaView).onDocChangeObserver.observe(this, Observer<ProofDocData> { onDocChanged(it) })
    }

    private fun showDialogData(data: DialogData?) {
        // A null dialog payload is ignored; DialogActionHandler handles the buttons for the shown
        // data.
        if (data != null) {
            displayFragmentDialogAt(data.title, data.message, data.isCancellable, data.positiveText,
                data.negativeText, DialogActionHandler(data), data.gravity)
        }
    }
}
