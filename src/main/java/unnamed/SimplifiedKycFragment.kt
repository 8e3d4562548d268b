/*
 * Runs a single-screen KYC form. It first waits for runtime permissions and a device location,
 * then connects the form's custom views to a shared KycViewModel, fetches configuration and
 * reveals the content. Results from the camera, QR scanner, face capture and SMS consent come back
 * through onActivityResult or the image callback. They are routed by request code or image type
 * into view model calls, and the view model's LiveData outputs reach the views again through the
 * observers registered in observeViewModel. Submission keeps a fixed order: queued uploads,
 * per-view validation, consent checks, image cross-validation, and only then the summary fragment.
 * Many steps show a progress indicator before a view model call, and the matching observer
 * dismisses it.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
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
import unnamed.CameraIntentHelper2.CameraResultListener
import java.io.File

/**
 * Implements IImageCallBackV2 so that ImageUtilsV2 camera results arrive in onSuccess and onFail.
 * onSuccess feeds them into the same request-code routing that onActivityResult uses.
 */
class SimplifiedKycFragment : BaseInjectableFragment(), IImageCallBackV2 {
    /**
     * Created on the first permission grant and reused afterwards. It checks whether GPS is on and
     * asks the user to enable location settings.
     */
    private var permissionHelper: LocationSettingsChecker? = null
    /**
     * Built only after permissions are granted. Every use goes through ?., so camera clicks before
     * that point do nothing.
     */
    private var imageUtils: ImageUtilsV2? = null
    /**
     * Assigned in onCreate through ViewModelProvider with this fragment as owner. It must exist
     * before afterViewCreated reads its global state and arguments are applied to it.
     */
    lateinit var kycViewModel: KycViewModel
    /**
     * Receives every activity result whose request code is not matched explicitly in
     * onActivityResult. It reports back image type, file path and extra data through a callback.
     */
    lateinit var kycHelper: DocumentResultHandler
    /**
     * Main-looper handler used only by postLocationRequest to delay location requests by 100 ms.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Built lazily in requestLocation and reused for every later request, including retries
     * started from handleError.
     */
    private var locationClient: LocationService? = null
    /**
     * Created once in registerSmsReceiver, registered on each onResume and unregistered on each
     * onPause.
     */
    private var smsReceiver: SmsBroadcastReceiver? = null
    /**
     * Holds the outcome of the most recent startSmsUserConsent task and is handed to every
     * OtpDialogHelper. It starts true, so dialogs shown before any listening attempt assume
     * listening is active.
     */
    private var smsListening: Boolean = true
    /**
     * Seeded from the ALTERNATE_NUMBER argument, or empty if that argument is absent. It is
     * replaced when the customer details view reports a valid mobile number, and the consent views
     * and the SafoLink event read it.
     */
    private var alternateNumber = ""
    /**
     * Kept so that the positive-button handler in handleErrorRetry can dismiss the dialog it
     * belongs to.
     */
    private var retryDialog: AlertDialog? = null
    /**
     * Preview dialog for the most recently captured photo; each capture replaces it. Because it is
     * lateinit, any save or upload path that touches it before the first capture throws.
     */
    private lateinit var faceAuth: ShowPreviewDialogFaceAuth
    /**
     * Copied from selectedPoaProof when the QR scanner is opened. The scan result is therefore
     * tied to the document type chosen at launch time, even if the selection changes afterwards.
     */
    private lateinit var selectedProof: ProofDocData
    /**
     * Set from PoaView's document-change LiveData. POA camera clicks are refused until it is
     * initialized.
     */
    private lateinit var selectedPoaProof: ProofDocData
    /**
     * Request code matched in onActivityResult to read the scanner's qrdata extra.
     */
    private val qrScanRequestCode = 1002
    /**
     * Request code for the SMS consent prompt. onActivityResult reads the message text from the
     * result under this code.
     */
    private val smsConsentRequestCode = 5555

    /**
     * Returned by getGlobalStateLiveDatum. It holds the view model's global state stream, added in
     * afterViewCreated.
     */
    private val globalStateList = arrayListOf<ObservableLiveData<GlobalState>>()
    /**
     * Becomes true after the first successful location. Listeners and LiveData observers are then
     * attached only once, even when location is requested again on retry.
     */
    private var viewBound: Boolean = false
    /**
     * Kept as a single instance so that removeLocationObserver can detach exactly the observer
     * that requestLocation attached.
     */
    private val locationObserver = Observer { result: LocationService.LocationResult? ->
        onLocationResult(result)
    }

    /**
     * Opens the camera helper with the white-background warning as title. A captured path opens a
     * preview dialog, and ACCEPT stores the photo as the POS photo through saveFaceImage. A null
     * path shows a retry message, and a camera failure does nothing.
     */
    private fun showWhiteBgPreview() {
        activity?.let {
            val title = getString(R.string.white_background_warning)
            CameraIntentHelper2.launch(
                it,
                false,
                false,
                true,
                title,
                object : CameraResultListener {
                    override fun onSuccess(path: String?) {
                        path?.let { filePath ->
                            val msg = getString(R.string.photo_display_msg)
                            faceAuth = ShowPreviewDialogFaceAuth(
                                context,
                                filePath,
                                true,
                                false,
                                msg,
                                { result, _ -> if (result == ShowPreviewDialogFaceAuth.Result.ACCEPT) saveFaceImage(filePath) }
                            )
                            faceAuth.show()
                        } ?: run {
                            showFragmentDialogSimple(
                                this@SimplifiedKycFragment,
                                title = "Not able to take pic. Please try again"
                            )
                        }
                    }

                    override fun onFail() {
                    }
                }
            )
        }
    }

    private fun setupCommercialViews() {
        val gstDetailsView = requireView().findViewById<GSTDetailsView>(R.id.gstDetailsView)
        // The view model is passed before any branch, so the GST view receives it for individual
        // customers too.
        gstDetailsView.setKycViewModel(kycViewModel)
        val data = kycViewModel.kycFormData
        val gstTaskClob = data.prerequisitePlanDataForKyc?.gstDetails
        // The commercial layout applies only when GST details exist and customerType is set and is
        // not INDIVIDUAL, compared ignoring case. For example, "individual" keeps the default
        // layout, while any other non-null type switches the POA, billing and customer views.
        if (gstTaskClob != null) {
            if (gstTaskClob.gstDetails != null && gstTaskClob.customerType != null && !gstTaskClob.customerType.equals(
                    "INDIVIDUAL",
                    true
                )
            ) {
                gstDetailsView.setGstDetails(gstTaskClob)
                gstDetailsView.setOnClick { field, page ->
                    imageUtils?.apply {
                        // Refreshes imageUtils with the current location, numbers, interaction id,
                        // CAF number and the isNewWaterMarkEnabled flag right before the camera
                        // opens. Values that changed after setup are picked up this way.
                        initData(
                            kycViewModel.kycFormData.location,
                            kycViewModel.kycPreData.lapuNumber,
                            kycViewModel.ensureInteractionId(),
                            kycViewModel.kycPreData.posCode,
                            kycViewModel.kycPreData.posName,
                            kycViewModel.kycFormData.cafNumber,
                            false,
                            kycViewModel.isNewWaterMarkEnabled(),
                        )
                    }
                    // Request code and file name derive from the page index. Page 0 gives 313 and
                    // "PARTNERSHIP_DEED_IMAGE_1.jpg"; page 2 gives 315 and
                    // "PARTNERSHIP_DEED_IMAGE_3.jpg". onImageUploaded later places the uploaded
                    // deed using code 313 and the result's anchor as page.
                    imageUtils?.openCamera(
                        313 + page,
                        "PARTNERSHIP_DEED_IMAGE_${page + 1}.jpg",
                        "PARTNERSHIP_DEED_IMAGE",
                        this
                    )
                }
                requireView().findViewById<PoaView>(R.id.poaView).setPOAViewforCommercial()
                requireView().findViewById<BillingAddressView>(R.id.billingAddView)
                    .setBillingViewForCommerical()
                requireView().findViewById<CustomerDetailsView>(R.id.customerDetailsView)
                    .setUIForCommercial()
            }
        }
    }

    private fun uploadPosImage(imagePath: String) {
        // This progress is dismissed in onPosWaterMarkResult when the watermark result arrives.
        showProgress(this@SimplifiedKycFragment)
        kycViewModel.addPosWaterMark(imagePath)
    }

    private fun isStateMismatch(
        pinCodeData: PinCodeData,
        inputState: String
    ): Boolean {
        // Reports a conflict only for the broadband line of business, only for pins that are not
        // outstation and have at least one city, and only for non-blank input. The state mapped to
        // the first entry of cityList is compared with inputState, ignoring case. For example,
        // mapped state "Delhi" with input "delhi" gives false, input "Haryana" gives true, and
        // blank input gives false.
        return kycViewModel.lob.equals(
            ServiceType.BROADBAND.serviceType,
            true
        ) && !pinCodeData.outStation && pinCodeData.cityList.size > 0 && !inputState.isBlank() && !inputState.equals(
            pinCodeData.pinCodeDetailsMap[pinCodeData.cityList[0]]?.state,
            true
        )
    }

    /**
     * The location observer is removed before anything
     * else; each requestLocation call attaches it again. All form setup (listeners, view model
     * observers, config fetch) runs only after a location is known. Without a location the screen
     * never becomes usable and the activity is closed.
     */
    private fun onLocationResult(it: LocationService.LocationResult?) {
        // Closes the "Fetching current location." progress that requestLocation opened.
        dismissProgress(this@SimplifiedKycFragment)
        removeLocationObserver()
        val location = it?.location
        if (location != null) {
            // Coordinates are stored before any setup, so views and later camera metadata read the
            // new fix.
            kycViewModel.kycFormData.setLatitude(location.latitude)
            kycViewModel.kycFormData.setLongitude(location.longitude)
            // The viewBound guards stop listeners and observers from being attached twice when a
            // retry produces another location fix.
            if (!viewBound) setUpViewListeners()
            // This progress stays up until configFetchResult reaches onFormDataLoaded.
            showProgress(this@SimplifiedKycFragment)
            if (!viewBound) observeViewModel()
            viewBound = true
            // The configuration is fetched on every successful fix, so a RETRY from handleError
            // reloads it.
            kycViewModel.handleViewEvent(ViewEvent.ConfigFetchEvent(true))
            // updateUi runs now with whatever form data already exists, and runs again in
            // onFormDataLoaded once the configuration arrives.
            updateUi()
            // Removes every observer this fragment still holds on the location LiveData, not only
            // locationObserver.
            locationClient!!.getLocationResultLiveData().removeObservers(this@SimplifiedKycFragment)
        } else {
            // The result's own message is preferred. A fixed text is used when the result or its
            // message is null.
            val message =
                it?.message ?: "Location not found. Please insure location services is on and permission has been provided and try again."
            showLocationError(message)
        }
    }

    private fun observeViewModel() {
        // Each output is observed with this fragment as lifecycle owner. The single call guarded
        // by viewBound keeps each value from reaching duplicate handlers.
        kycViewModel.otpResult
            .observe(this@SimplifiedKycFragment) { otpRequestModel: OtpResult ->
                onOtpResult(otpRequestModel)
            }
        kycViewModel.saveImageResult
            .observe(this@SimplifiedKycFragment) { path: String ->
                onImagePathSaved(path)
            }

        kycViewModel.uncroppedImageResult.observe(this@SimplifiedKycFragment) {
            onUncroppedImageResult(it)
        }

        kycViewModel.progressDialogResult.observe(this@SimplifiedKycFragment) {
            onProgressDialogResult(it)
        }

        kycViewModel.dialogData.observe(this@SimplifiedKycFragment) {
            showDialogData(it)
        }

        kycViewModel.retakeImageTags.observe(this@SimplifiedKycFragment, { imageNames: Array<String> ->
            onImagesReset(imageNames)
        })

        kycViewModel.qrScanRequest
            .observe(this@SimplifiedKycFragment) { documentType: String? ->
                onDocumentTypeChanged(documentType)
            }
        kycViewModel.waterMarkResult.observe(this@SimplifiedKycFragment, { path: String? ->
            onWaterMarkResult(path)
        })

        kycViewModel.getPOSWaterMarkResult().observe(this@SimplifiedKycFragment, { path: String? ->
            onPosWaterMarkResult(path)
        })

        kycViewModel.pinCodeResetResult.observe(this@SimplifiedKycFragment, { type ->
            onCustomerDetailsUpdated(type)
        })

        kycViewModel.pinCodeData.observe(this@SimplifiedKycFragment, { pinCode ->
            onPinCodeResult(pinCode)
        })

        // A null configuration still reaches onFormDataLoaded, so the content becomes visible
        // whether or not a configuration came back.
        kycViewModel.configFetchResult.observe(this@SimplifiedKycFragment, { config ->
            onFormDataLoaded(config != null)
        })

        kycViewModel.imageUploadResponse.observe(this@SimplifiedKycFragment, { result ->
            onImageUploaded(result)
        })

        kycViewModel.getNewImageAvailabilityStatus().observe(this@SimplifiedKycFragment, { path: String? ->
            onPosImageReady(path)
        })

        // Entry point of the submit flow after Next is pressed. A null or empty failure map leads
        // on to validateAndSubmit.
        kycViewModel.imageUploadQueue.observe(this@SimplifiedKycFragment, { failedUploadMap ->
            onFailedImagesChanged(failedUploadMap)
        })

        // Second submit stage. An empty mismatch list leads to the summary screen.
        kycViewModel.kycImageValidationResult.observe(this@SimplifiedKycFragment, { mismatchImages ->
            onMismatchedImages(mismatchImages)
        })

        kycViewModel.gstDetails.observe(this@SimplifiedKycFragment, { gstResponse ->
            onGstDetailsResponse(gstResponse)
        })

        kycViewModel.eventTriggered.observe(this@SimplifiedKycFragment, { reset ->
            onConsentReset(reset)
        })

        kycViewModel.whiteBgImageUploadResult.observe(this@SimplifiedKycFragment, { livePhoto ->
            onWhiteBgUploaded(livePhoto)
        })
    }

    private fun onOtpResult(otpRequestModel: OtpResult) {
        dismissProgress(this@SimplifiedKycFragment)
        // Only the string status "200" counts as success. operationType selects the branch, and
        // otpType ("CUSTOMER" or "POS") selects which view and which timestamps in kycFormData
        // change; any other type changes nothing.
        if (otpRequestModel.status == "200") {
            when (otpRequestModel.otpRequestModel?.operationType) {
                "SEND",
                "RESEND" -> {
                    showOtpConsent(otpRequestModel.otpRequestModel)
                    if (otpRequestModel.otpRequestModel?.otpType == "CUSTOMER") {
                        // The send time is stored in the form before the customer consent text is
                        // refreshed.
                        kycViewModel.kycFormData.setCustomerOtpSentTime(AadhaarDataMapper.getCurrentTimestamp())
                        requireView().findViewById<CustomerConsentView>(R.id.customerConsentView).refreshConsentText()
                    } else if (otpRequestModel.otpRequestModel?.otpType == "POS") {
                        kycViewModel.kycFormData.setPosOtpSentTime(AadhaarDataMapper.getCurrentTimestamp())
                        (requireView().findViewById(R.id.posView) as PosConsentView).onOtpSent()
                    }
                }

                "VERIFY" -> if (otpRequestModel.otpRequestModel?.otpType == "CUSTOMER") {
                    // On a successful verify, the verify time, the verified state and the view's
                    // current terms are written to the form together.
                    kycViewModel.kycFormData.setCustomerOtpVerifyTime(AadhaarDataMapper.getCurrentTimestamp())
                    requireView().findViewById<CustomerConsentView>(R.id.customerConsentView).markAlternateNumberVerified()
                    kycViewModel.kycFormData.setCustomerTnC(requireView().findViewById<CustomerConsentView>(R.id.customerConsentView).getTnC())
                } else if (otpRequestModel.otpRequestModel?.otpType == "POS") {
                    kycViewModel.kycFormData.setPosOtpVerifyTime(AadhaarDataMapper.getCurrentTimestamp())
                    (requireView().findViewById(R.id.posView) as PosConsentView).markOtpVerified()
                    kycViewModel.kycFormData.setPosTnC(requireView().findViewById<PosConsentView>(R.id.posView).getTnC())
                }
            }
        } else {
            // A failed send only shows an error. A failed verify goes to showOtpVerifyError, which
            // lets the user reopen the OTP dialog.
            if (otpRequestModel.otpRequestModel?.operationType == "SEND" || otpRequestModel.otpRequestModel?.operationType == "RESEND") {
                showFragmentDialogSimple(this, title = "Error!", message = otpRequestModel.message)
            } else if (otpRequestModel.otpRequestModel?.operationType == "VERIFY") {
                showOtpVerifyError(otpRequestModel)
            }
        }
    }

    private fun showOtpVerifyError(otpRequestModel: OtpResult) {
        // OK reopens the OTP dialog with the same request model; Cancel only closes the error.
        showFragmentDialogSimple(
            this@SimplifiedKycFragment,
            title = "Error!",
            message = otpRequestModel.message,
            positiveText = "OK",
            negativeText = "Cancel"
        ) { isPositiveClick ->
            if (isPositiveClick) showOtpConsent(otpRequestModel.otpRequestModel)
        }
    }

    private fun onImagePathSaved(path: String) {
        // Routes by substring. Any path containing "pos_image" is watermarked as the POS photo,
        // and every other path is treated as the customer live photo.
        if (path.contains("pos_image")) uploadPosImage(path) else handleLiveCustomerPhoto(path)
    }

    private fun onUncroppedImageResult(pair: Pair<String, String?>) {
        // A non-null second element is an error message. Its bottom dialog lets the user retake
        // the photo: progress is closed, the preview is dismissed and capture starts again. A null
        // message accepts the image in the first element and sends it to watermarking.
        pair.second?.let { message ->
            displayFragmentDialogAt(
                message = message,
                positive = {
                    dismissProgress(this@SimplifiedKycFragment)
                    faceAuth.dismissSafely()
                    takeCustomerPic()
                },
                position = Gravity.BOTTOM
            )
        } ?: run {
            faceAuth.dismissSafely()
            handleLiveCustomerPhoto(pair.first)
        }
    }

    private fun onProgressDialogResult(data: Pair<Boolean, String?>?) {
        // A null pair dismisses the untagged progress. Otherwise the first element chooses show or
        // dismiss, and the second is the tag, falling back to "default".
        data?.let {
            if (it.first) showProgress(this@SimplifiedKycFragment, it.second ?: "default")
            else dismissProgress(this@SimplifiedKycFragment, it.second ?: "default")
        }?: run {
            dismissProgress(this@SimplifiedKycFragment)
        }
    }

    private fun onImagesReset(imageNames: Array<String>) {
        // Only poa_front_image and poa_back_image are recognized by resetImageView; other names
        // pass through without effect.
        for (imageName in imageNames) {
            resetImageView(imageName)
        }
    }

    private fun onDocumentTypeChanged(documentType: String?) {
        // Only a "POA" request, compared ignoring case, starts the QR flow inside PoaView.
        if ("POA".equals(documentType, true)) {
            (requireView().findViewById(R.id.poaView) as PoaView).performQR()
        }
    }

    private fun onWaterMarkResult(path: String?) {
        // The watermark progress is closed first. A non-null path is uploaded as "user_image"
        // under a progress tagged "imageUpload", the tag that onImageUploaded dismisses.
        dismissProgress(this@SimplifiedKycFragment)
        path?.let {
            showProgress(this@SimplifiedKycFragment, "imageUpload", "Uploading customer live photo...")
            kycViewModel.uploadImage(it, "user_image", kycViewModel.lob, null, "user_image")
        }?: run {
            showFragmentDialogSimple(this@SimplifiedKycFragment, title = "Error!", message = "Something went wrong. Please try again.")
        }
    }

    private fun onPosWaterMarkResult(path: String?) {
        dismissProgress(this@SimplifiedKycFragment)
        // Same flow as onWaterMarkResult, but for the POS photo, uploaded with type and name
        // "pos_image".
        path?.let {
            showProgress(this@SimplifiedKycFragment, message = "Uploading pos live photo...")
            kycViewModel.uploadImage(it, "pos_image", kycViewModel.lob, null, "pos_image")
        }?: run {
            showFragmentDialogSimple(this@SimplifiedKycFragment, title = "Error!", message = "Something went wrong. Please try again.")
        }
    }

    private fun onCustomerDetailsUpdated(type: String?) {
        dismissProgress(this@SimplifiedKycFragment)
        if ("CustomerDetailsView" == type) {
        }
    }

    private fun onPinCodeResult(pinCode: PinCodeData) {
        dismissProgress(this@SimplifiedKycFragment)
        // pinCodeFor names the view that asked. Results for any other name only dismiss the
        // progress.
        if (pinCode.pinCodeFor == "BillingAddressView") {
            // An outstation pin is rejected for billing: the address fields are cleared and an
            // error is shown.
            if (pinCode.outStation) {
                requireView().findViewById<BillingAddressView>(R.id.billingAddView).clearAddressFields()
                showFragmentDialogSimple(this, title = "Error!", message = resources.getString(R.string.error_message_outstation_pin))
            } else if (isStateMismatch(pinCode, (requireView().findViewById(R.id.installationView) as InstallationAddressView).getInstallState())) {
                showFragmentDialogSimple(this@SimplifiedKycFragment, title = "Error!", message = "Billing Address state should be same as Installation Address state ")
                requireView().findViewById<BillingAddressView>(R.id.billingAddView).clearAddressFields()
            } else {
                requireView().findViewById<BillingAddressView>(R.id.billingAddView).setPinCodeData(pinCode)
            }
        } else if (pinCode.pinCodeFor == "InstallationAddressView") {
            if (pinCode.outStation) {
                requireView().findViewById<InstallationAddressView>(R.id.installationView).clearCityFields()
                showFragmentDialogSimple(this@SimplifiedKycFragment, title = "Error!", message = resources.getString(R.string.error_message_outstation_pin))
            } else {
                // When the installation pin changes, the billing address is cleared silently if
                // its state no longer matches. This happens before the installation view binds the
                // new data.
                if (isStateMismatch(pinCode, (requireView().findViewById(R.id.billingAddView) as BillingAddressView).billingState)) requireView().findViewById<BillingAddressView>(R.id.billingAddView).clearAddressFields()
                requireView().findViewById<InstallationAddressView>(R.id.installationView).bindPinCodeData(pinCode)
            }
        }
    }

    private fun onFormDataLoaded(needUpdate: Boolean?) {
        dismissProgress(this@SimplifiedKycFragment)
        val nestedScrollView = requireView().findViewById<NestedScrollView>(R.id.contentNsv)
        // Showing contentNsv marks the first load as finished; handleError checks this visibility
        // to choose between a plain message and RETRY/EXIT.
        nestedScrollView.visible()
        updateUi()
        // Repush data is applied after updateUi, on views that already have their configuration.
        if (kycViewModel.kycFormData.isRepush) setRepushData()
        val kycFormData = kycViewModel.kycFormData
        if (kycFormData != null) (requireView().findViewById(R.id.customerDetailsView) as CustomerDetailsView).setEmailId(kycFormData.prerequisitePlanDataForKyc?.customerEmail)
    }

    private fun onImageUploaded(result: ImageUploadResult) {
        // Dismisses the progress tagged "imageUpload". The codes passed to setImage match those
        // used to open the camera, so each view knows which slot to fill. The anchor string
        // becomes the page, defaulting to 1 for GSTIN and 0 for the deed. A null imagePath does
        // nothing.
        dismissProgress(this@SimplifiedKycFragment, "imageUpload")
        result.imagePath?.let { path ->
            when (result.imageType) {
                "poa_front_image" -> requireView().findViewById<PoaView>(R.id.poaView).setImage(302, Uri.fromFile(File(path)), -1)
                "poa_back_image" -> requireView().findViewById<PoaView>(R.id.poaView).setImage(303, Uri.fromFile(File(path)), -1)
                "GSTIN_IMAGE" -> { requireView().findViewById<PoaView>(R.id.poaView).setImage(GstView.getActionCode(), Uri.fromFile(File(path)), result.anchor?.toInt() ?: 1) }
                "PARTNERSHIP_DEED_IMAGE" -> { requireView().findViewById<GSTDetailsView>(R.id.gstDetailsView).setImage(313, Uri.fromFile(File(path)), result.anchor?.toInt() ?: 0) }
                "pos_image" -> if (result.imagePath != null) {
                    // A successful POS upload is handed to saveImage under a fresh progress.
                    showProgress(this@SimplifiedKycFragment)
                    kycViewModel.saveImage(result.imagePath!!)
                }
            }
        }
    }

    private fun onPosImageReady(path: String?) {
        // After showing the POS image, the POS picture action is disabled so another capture does
        // not start.
        dismissProgress(this@SimplifiedKycFragment)
        if (path != null) {
            (requireView().findViewById(R.id.posView) as PosConsentView).setImage(Uri.fromFile(File(path)))
            (requireView().findViewById(R.id.posView) as PosConsentView).disablePosPic()
        }
    }

    private fun onFailedImagesChanged(failedUploadMap: HashMap<String, *>?) {
        dismissProgress(this@SimplifiedKycFragment)
        // Empty or null means nothing failed, and the flow moves on to field validation.
        if (failedUploadMap == null || failedUploadMap.isEmpty()) {
            validateAndSubmit()
        } else {
            // Failed keys are joined with ", ". For example, keys "a" and "b" give "a, b"; the
            // order follows HashMap iteration.
            var failedImages = ""
            for (entry in failedUploadMap.entries) {
                val imageName: String = entry.key
                failedImages = if (failedImages.isEmpty()) imageName else "$failedImages, $imageName"
            }
            showFragmentDialogSimple(
                this@SimplifiedKycFragment,
                message = "Some images($failedImages) are not uploaded. Please click retry to upload it.",
                positiveText = "Retry", negativeText = "Cancel"
            ) { isPositiveClick: Boolean -> if (isPositiveClick) {
                // Retry uploads the queue again under a new progress; Cancel leaves the form
                // unchanged.
                showProgress(this@SimplifiedKycFragment, message = "Uploading images...")
                kycViewModel.uploadImagesFromQueue()
            } }
        }
    }

    private fun onMismatchedImages(mismatchImages: ArrayList<String>?) {
        // A null list does nothing. An empty list means all images passed and the summary is
        // added. Otherwise each named image is removed from the view model and its view cleared,
        // and the names are joined for the message: ["poa_front_image","poa_back_image"] gives
        // "poa_front_image, poa_back_image".
        mismatchImages?.let {
            if (mismatchImages.isEmpty()) {
                showSummaryFragment()
            } else {
                var finalString = ""
                for (path in mismatchImages) {
                    kycViewModel.removeImage(path)
                    resetImageView(path)
                    if (finalString.isEmpty()) {
                        finalString = path
                    } else {
                        finalString = "$finalString, $path"
                    }
                }
                showFragmentDialogSimple(this,
                    message = "Live Photo vs POA/POI mismatch. Please click $finalString again."
                )
            }
        }
    }

    private fun onGstDetailsResponse(gstDetailsResponse: GSTDetailsResponse) {
        dismissProgress(this@SimplifiedKycFragment)
        // The views are updated only when the form's prerequisite GST details exist. Otherwise the
        // response is dropped after the progress closes.
        kycViewModel.kycFormData.prerequisitePlanDataForKyc?.gstDetails?.let {
            requireView().findViewById<GSTDetailsView>(R.id.gstDetailsView).setNewGstDetails(it)
            requireView().findViewById<PoaView>(R.id.poaView).fillGstDetails(gstDetailsResponse)
        }
    }

    private fun onConsentReset(reset: Boolean?) {
        // Both consent views are cleared, and the current alternateNumber is applied again to the
        // customer consent view.
        requireView().findViewById<CustomerConsentView>(R.id.customerConsentView).resetVerification()
        requireView().findViewById<CustomerConsentView>(R.id.customerConsentView).setAlternateNumber(alternateNumber)
        requireView().findViewById<PosConsentView>(R.id.posView).resetConsent()
    }

    private fun onWhiteBgUploaded(livePhoto: WhiteBGImageUploadResult) {
        dismissProgress(this@SimplifiedKycFragment, "imageUpload")
        // Puts the uploaded white-background image path into the current preview dialog, which
        // must already exist.
        faceAuth.setImagePath(livePhoto.WHITEBG_IMAGE)
    }

    private fun showOtpConsent(otpRequestModel: OtpRequestModel?) {
        val currentActivity = activity
        if (currentActivity != null && otpRequestModel != null) {
            // A new helper is created for every dialog and receives the current smsListening
            // value. Only POS requests get a send listener, which starts SMS user consent again.
            val otpDialogHelper = OtpDialogHelper(currentActivity, smsListening)
            if (otpRequestModel.otpType.equals("POS", true)) otpDialogHelper.setOnSendOtpListener(this::proceedWithPosOtp)
            otpDialogHelper.show(kycViewModel, otpRequestModel)
        }
    }

    private fun proceedWithPosOtp() {
        startSmsUserConsent()
    }

    private fun showSummaryFragment() {
        activity?.let {
            // The summary fragment receives the form data, configuration and stored response, and
            // is added to R.id.container.
            it.addFragment(R.id.container, KycSummaryFragment2.newInstance(kycViewModel.kycFormData, kycViewModel.kycConfigurationData, kycViewModel.storedResponse), true)
        }
    }

    private fun registerSmsReceiver() {
        // The receiver and its LiveData observer are created once. Every non-null intent it emits
        // is launched for a result under smsConsentRequestCode, and onActivityResult reads the
        // answer.
        if (smsReceiver == null) {
            smsReceiver = SmsBroadcastReceiver().also { this.smsReceiver = it }.apply {
                getSmsLiveData().observe(this@SimplifiedKycFragment) { intent ->
                    intent?.let {
                        startActivityForResult(intent, smsConsentRequestCode)
                    }
                }
            }
        }
        val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        activity?.apply {
            // Registering with SmsRetriever.SEND_PERMISSION limits delivered broadcasts to senders
            // that hold that permission. This runs on every resume, matching the unregister in
            // onPause.
            registerReceiver(smsReceiver, filter, SmsRetriever.SEND_PERMISSION, null)
        }
    }

    internal fun saveFaceImage(imageUri: String) {
        // Closes the preview and saves the image as the POS photo under the app's filesDir.
        // context!! throws if the fragment is detached.
        faceAuth.dismissSafely()
        kycViewModel.savePosPhoto(imageUri, context!!.filesDir)
    }

    private fun setUpAdditionalDetails() {
        // Like the other setUp methods, this one scrolls contentNsv to whichever child view asks
        // for focus, then passes the shared view model to the view.
        requireView().findViewById<AdditionalDetailsViewDSL>(R.id.additionalViewDSL).setOnFocusNeedToChangeListener { view ->
            val scrollView = requireView().findViewById<NestedScrollView>(R.id.contentNsv)
            scrollView.focusOnView(view)
        }
        requireView().findViewById<AdditionalDetailsViewDSL>(R.id.additionalViewDSL).setViewModel(kycViewModel)
    }

    private fun setUpBillingAddress() {
        requireView().findViewById<BillingAddressView>(R.id.billingAddView).setOnFocusNeedToChangeListener { view ->
            val scrollView = requireView().findViewById<NestedScrollView>(R.id.contentNsv)
            scrollView.focusOnView(view)
        }
        requireView().findViewById<BillingAddressView>(R.id.billingAddView).setViewModel(kycViewModel)
        // A pin change shows progress and sends PinCodeEvent with source "BillingAddressView" and
        // retry flag 1434. onPinCodeResult matches the source string, and handleErrorRetry uses
        // the same flag to resend from the billing pin field.
        requireView().findViewById<BillingAddressView>(R.id.billingAddView).setOnPinCodeChanged { pinCode ->
            showProgress(this@SimplifiedKycFragment)
            kycViewModel.handleViewEvent(ViewEvent.PinCodeEvent(pinCode, "BillingAddressView", 1434))
        }
    }

    private fun setUpCustomerConsent() {
        requireView().findViewById<CustomerConsentView>(R.id.customerConsentView).setAlternateNumber(alternateNumber)
        requireView().findViewById<CustomerConsentView>(R.id.customerConsentView).initAltNumFocusListener()
        requireView().findViewById<CustomerConsentView>(R.id.customerConsentView).setViewModel(kycViewModel)
        // Two actions are handled. "actionSendCustomerOtp" requests a CUSTOMER OTP for the given
        // value, along with the chosen msisdn and plan name. "cutomerConsentCompleted", spelled as
        // the view sends it, forwards the result to the POS view; toBoolean is true only for
        // "true", ignoring case.
        requireView().findViewById<CustomerConsentView>(R.id.customerConsentView).setOnCallBack { action, value ->
            if (action == "actionSendCustomerOtp") {
                showProgress(this@SimplifiedKycFragment)
                kycViewModel.handleViewEvent(ViewEvent.OtpEvent(
                    OtpRequestModel(
                        "CUSTOMER", value, "SEND",
                        selectedMsisdn = kycViewModel.kycFormData.prerequisitePlanDataForKyc?.chosenMsisdn,
                        planName = kycViewModel.kycFormData.prerequisitePlanDataForKyc?.planName
                    ))
                )
            } else if (action == "cutomerConsentCompleted") {
                requireView().findViewById<PosConsentView>(R.id.posView).setCustomerConsentDone(value.toBoolean())
            }
        }
    }

    private fun setUpCustomerDetails() {
        requireView().findViewById<CustomerDetailsView>(R.id.customerDetailsView).setOnFocusNeedToChangeListener { view ->
            val scrollView = requireView().findViewById<NestedScrollView>(R.id.contentNsv)
            scrollView.focusOnView(view)
        }
        // Acts only when the view model's stored number is a valid mobile number. Both consents
        // are reset because they were given for the old number, and the consent view is handed the
        // number reported by the listener.
        requireView().findViewById<CustomerDetailsView>(R.id.customerDetailsView).setOnAltNumberChangedListener { altNumber ->
            val savedNumber = kycViewModel.getAlternateNumber()
            if (savedNumber != null && savedNumber.isMobileNumber()) {
                alternateNumber = kycViewModel.getAlternateNumber()!!
                requireView().findViewById<CustomerConsentView>(R.id.customerConsentView).resetVerification()
                requireView().findViewById<PosConsentView>(R.id.posView).resetConsent()
                requireView().findViewById<CustomerConsentView>(R.id.customerConsentView).setAlternateNumber(altNumber)
            }
        }
        requireView().findViewById<CustomerDetailsView>(R.id.customerDetailsView).setViewModel(kycViewModel)
        // The number from the arguments is shown before the focus listener is bound.
        requireView().findViewById<CustomerDetailsView>(R.id.customerDetailsView).setAltNumber(alternateNumber)
        requireView().findViewById<CustomerDetailsView>(R.id.customerDetailsView).bindAltNumFocusListener()
    }

    private fun setUpInstallationAddress() {
        requireView().findViewById<InstallationAddressView>(R.id.installationView).setOnFocusNeedToChangeListener { view ->
            val scrollView = requireView().findViewById<NestedScrollView>(R.id.contentNsv)
            scrollView.focusOnView(view)
        }
        requireView().findViewById<InstallationAddressView>(R.id.installationView).setViewModel(kycViewModel)
        // Same as the billing pin flow, with source "InstallationAddressView" and retry flag 1433.
        requireView().findViewById<InstallationAddressView>(R.id.installationView).setOnPinCodeChanged { pinCode ->
            showProgress(this@SimplifiedKycFragment)
            kycViewModel.handleViewEvent(ViewEvent.PinCodeEvent(pinCode, "InstallationAddressView", 1433))
        }
    }

    internal fun proceedCustomerImage(uri: String) {
        // With circle face auth enabled for the current line of business, the uncropped image goes
        // to the view model, and the verdict returns through onUncroppedImageResult. Otherwise the
        // image is saved directly.
        if (kycViewModel.kycPreData.isCircleFaceAUthEnabled(kycViewModel.lob)) {
            showProgress(this@SimplifiedKycFragment)
            kycViewModel.uploadUncroppedCustomerImage(uri, context!!.filesDir)
        } else {
            saveCustomerImage(uri)
        }
    }

    private fun onQrResult(bean: QRResultBean) {
        // QR results are ignored until this fragment has launched a scan, because launching the
        // scan is what sets selectedProof.
        if (!::selectedProof.isInitialized) return
        requireView().findViewById<PoaView>(R.id.poaView).setQRData(bean)
    }

    private fun onOcrResult(bean: OCRResultBean) {
        // The progress is closed after the OCR data is applied to the POA view.
        requireView().findViewById<PoaView>(R.id.poaView).setOCRData(bean)
        dismissProgress(this@SimplifiedKycFragment)
    }

    private fun resetImageView(imageName: String) {
        if (imageName == "poa_front_image") {
            requireView().findViewById<PoaView>(R.id.poaView).removeFrontImage()
        } else if (imageName == "poa_back_image") {
            requireView().findViewById<PoaView>(R.id.poaView).removeBackImage()
        }
    }

    private fun setUpPoaView() {
        requireView().findViewById<PoaView>(R.id.poaView).setOnFocusNeedToChangeListener { view ->
            val scrollView = requireView().findViewById<NestedScrollView>(R.id.contentNsv)
            scrollView.focusOnView(view)
        }
        requireView().findViewById<PoaView>(R.id.poaView).setViewModel(kycViewModel)
        // A click needs a selected document type first. Front uses 302, back uses 303, and GSTIN
        // uses 309 plus anchor: anchor 0 gives 309 and "GSTIN_IMAGE_1.jpg", anchor 1 gives 310 and
        // "GSTIN_IMAGE_2.jpg". Any other type is ignored, and the document name is the camera tag
        // in all three cases.
        requireView().findViewById<PoaView>(R.id.poaView).setOnViewClickListener { type, anchor ->
            if (!::selectedPoaProof.isInitialized) {
                showFragmentDialogSimple(this@SimplifiedKycFragment, title = "Please select POA type first")
                return@setOnViewClickListener
            }
            imageUtils?.apply {
                initData(
                    kycViewModel.kycFormData.location,
                    kycViewModel.kycPreData.lapuNumber,
                    kycViewModel.ensureInteractionId(),
                    kycViewModel.kycPreData.posCode,
                    kycViewModel.kycPreData.posName,
                    kycViewModel.kycFormData.cafNumber,
                    false,
                    kycViewModel.isNewWaterMarkEnabled()
                )
            }
            val isSelectedFront = type == PoaView.FRONT_POA
            if (isSelectedFront) {
                imageUtils?.openCamera(
                    302,
                    "poa_front_image.jpg",
                    selectedPoaProof.name,
                    this
                )
            } else if (type == PoaView.BACK_POA) {
                imageUtils?.openCamera(
                    303,
                    "poa_back_image.jpg",
                    selectedPoaProof.name,
                    this
                )
            } else if (type == "GSTIN_IMAGE") {
                imageUtils?.openCamera(
                    309 + anchor,
                    "GSTIN_IMAGE_${anchor + 1}.jpg",
                    selectedPoaProof.name,
                    this
                )
            }
        }

        // Every document change updates selectedPoaProof and clears QR data for the new document
        // id.
        requireView().findViewById<PoaView>(R.id.poaView).onDocChangeObserver.observe(this@SimplifiedKycFragment, ::onDocChanged)
    }

    private fun saveCustomerImage(imageUri: String) {
        faceAuth.dismissSafely()
        kycViewModel.saveCustomerImage(imageUri, context!!.filesDir)
    }

    private fun setUpLivePhotoView() {
        requireView().findViewById<LivePhotoView>(R.id.livePhotoView).setOnFocusNeedToChangeListener { view ->
            val scrollView = requireView().findViewById<NestedScrollView>(R.id.contentNsv)
            scrollView.focusOnView(view)
        }
        requireView().findViewById<LivePhotoView>(R.id.livePhotoView).setViewModel(kycViewModel)
    }

    private fun startScannerActivity() {
        // The scanner result comes back in onActivityResult under qrScanRequestCode, as the qrdata
        // extra.
        val intent = Intent(activity, SimpleScannerActivity::class.java)
        intent.putExtra("isAadhaar", true)
        startActivityForResult(intent, qrScanRequestCode)
    }

    private fun startSmsUserConsent() {
        val smsClient = SmsRetriever.getClient(requireActivity())
        val senderMessage = kycViewModel.getSmsSenderId()
        if (senderMessage != null) {
            // The configured sender string is split on ":" and one consent request is started per
            // sender, so "A:B" starts two. Without configured senders, a single fixed sender is
            // used. Every task outcome overwrites smsListening, so with several senders the last
            // one to finish decides.
            val senders = senderMessage.split(":")
            for (sender in senders) {
                smsClient
                    .startSmsUserConsent(sender)
                    .addOnSuccessListener { onSmsListeningSuccess(it) }
                    .addOnFailureListener { onSmsListeningFailed(it) }
            }
        } else {
            smsClient
                .startSmsUserConsent("121")
                .addOnSuccessListener { onSmsListeningSuccess(it) }
                .addOnFailureListener { onSmsListeningFailed(it) }
        }
    }

    private fun onDocChanged(docData: ProofDocData) {
        selectedPoaProof = docData
        // Clearing QR data here keeps data scanned for the previous document from carrying over.
        kycViewModel.clearQrData(docData.id)
    }

    internal fun takeCustomerLivePic() {
        activity?.let {
            val title = getString(R.string.white_background_warning)
            // Same capture and preview flow as showWhiteBgPreview, but the preview receives the
            // isWhiteBgButtonEnabled flag, and ACCEPT passes the image to proceedCustomerImage.
            CameraIntentHelper2.launch(it, false, true, true, title,
                object : CameraResultListener {
                    override fun onSuccess(path: String?) {
                        path?.let { imgPath ->
                            val isRecat = kycViewModel.isWhiteBgButtonEnabled()
                            val msg = getString(R.string.photo_display_msg)
                            faceAuth = ShowPreviewDialogFaceAuth(
                                context,
                                imgPath,
                                true,
                                isRecat,
                                msg,
                                { result, _ -> if (result == ShowPreviewDialogFaceAuth.Result.ACCEPT) proceedCustomerImage(imgPath) }
                            )
                            faceAuth.show()
                        } ?: run {
                            showFragmentDialogSimple(
                                this@SimplifiedKycFragment,
                                title = "Not able to take pic. Please try again"
                            )
                        }
                    }

                    override fun onFail() {
                    }
                }
            )
        }
    }

    private fun setUpPosConsent() {
        requireView().findViewById<PosConsentView>(R.id.posView).setViewModel(kycViewModel)
        val sendOtpTv = requireView().findViewById<PosConsentView>(R.id.posView).findViewById<TextView>(R.id.sendOtpBt)
        // The POS send-OTP text view is enabled whenever the consent view is set up.
        sendOtpTv.enableView()
        requireView().findViewById<PosConsentView>(R.id.posView).setOnCallBack { type, action ->
            when (type) {
                "actionSendPosOtp" -> {
                    // SMS consent listening starts before the POS OTP request is sent, so it is
                    // already active when the message arrives.
                    onSendPosOtp()
                    showProgress(this@SimplifiedKycFragment)
                    kycViewModel.handleViewEvent(ViewEvent.OtpEvent(
                        OtpRequestModel("POS", action, "SEND", selectedMsisdn = kycViewModel.kycFormData.prerequisitePlanDataForKyc?.chosenMsisdn))
                    )
                }

                "posConsentCompleted" -> {
                }
            }
        }

        requireView().findViewById<PosConsentView>(R.id.posView).setOnViewClickListener {
            if (it.equals("posPic", true)) {
                // When photo caching is enabled and a cached POS photo loads from filesDir, the
                // click ends there and no capture starts.
                if (kycViewModel.isPosPhotoCacheEnabled() && kycViewModel.loadPosPhotoFromFile(context!!.filesDir)) return@setOnViewClickListener
                if (kycViewModel.kycPreData.isCircleFaceAUthEnabled(kycViewModel.lob)) {
                    showSelfieCapture()
                } else {
                    // Fallback capture through FaceCaptureActivity. Its result arrives under code
                    // 895, where onActivityResult reads the SubscriberImage extra and uploads it.
                    val intent = Intent(activity, FaceCaptureActivity::class.java)
                    intent.putExtra("isAutomate", false)
                    intent.putExtra(FaceCaptureActivity.KEY_NEED_URI, true)
                    startActivityForResult(intent, 895)
                }
            }
        }
    }

    private fun onSendPosOtp() {
        startSmsUserConsent()
    }

    private fun showSelfieCapture() {
        showWhiteBgPreview()
    }

    private fun showDialogData(dialogData: DialogData?) {
        // A null value shows nothing. Otherwise the click runs either the positive or the negative
        // action carried by the dialog data.
        dialogData?.let {
            displayFragmentDialogAt(
                it.title, it.message,
                it.isCancellable, it.positiveText,
                it.negativeText,
                { isPositiveClick -> if (isPositiveClick) it.positiveAction() else it.negativeAction() }, it.gravity
            )
        }
    }

    private fun onSmsListeningFailed(it: Exception) {
        // Only the flag changes. Later OTP dialogs read it when opened.
        smsListening = false
        Logger.error("DSLSummaryFragment","SmsRetriever LISTENING_FAILURE")
    }

    private fun onSmsListeningSuccess(it: Void?) {
        smsListening = true
        Logger.debug("DSLSummaryFragment","SmsRetriever LISTENING_SUCCESS")
    }

    fun setRepushData() {
        // Each view restores its own saved values. This is called from onFormDataLoaded only when
        // the form is a repush.
        requireView().findViewById<LivePhotoView>(R.id.livePhotoView).setRepushData()
        requireView().findViewById<PoaView>(R.id.poaView).setRepushData()
        requireView().findViewById<CustomerDetailsView>(R.id.customerDetailsView).setRepushData()
        requireView().findViewById<BillingAddressView>(R.id.billingAddView).setRepushData()
        requireView().findViewById<AdditionalDetailsViewDSL>(R.id.additionalViewDSL).setRepushData()
        requireView().findViewById<InstallationAddressView>(R.id.installationView).setRepushData()
    }

    fun setUpViewListeners() {
        // Next does not validate directly. It uploads queued images first, and validation runs
        // from onFailedImagesChanged once nothing has failed.
        requireView().findViewById<AirtelButton>(R.id.nextBt).setOnClickListener {
            showProgress(this@SimplifiedKycFragment)
            kycViewModel.uploadImagesFromQueue()
        }
        requireView().findViewById<AirtelTextView>(R.id.btnSafoLink).setOnClickListener {
            // The SafoLink event is sent only when the prerequisite data carries a lead id,
            // together with the current alternateNumber.
            val leadId = kycViewModel.kycFormData.prerequisitePlanDataForKyc?.leadId
            if (leadId != null) {
                kycViewModel.handleViewEvent(ViewEvent.SafoLinkEvent(leadId, alternateNumber))
            }
        }
        // Each setUp call wires one view. setUpOCR also registers the QR and OCR result observers,
        // which is why this whole method runs once.
        setUpLivePhotoView()
        setUpPoaView()
        setUpCustomerConsent()
        setUpOCR()
        setUpPosConsent()
        setUpBillingAddress()
        setUpAdditionalDetails()
        setUpInstallationAddress()
        setUpCustomerDetails()
    }

    fun validateAndSubmit() {
        // && short-circuits, so views are validated in this order and stop at the first failure.
        // Later views are not checked, and none of their data is set.
        val valid = requireView().findViewById<LivePhotoView>(R.id.livePhotoView).validateAndSetData() &&
                requireView().findViewById<PoaView>(R.id.poaView).validatePoa() &&
                requireView().findViewById<CustomerDetailsView>(R.id.customerDetailsView).validateDetails() &&
                requireView().findViewById<InstallationAddressView>(R.id.installationView).validateAndSetData() &&
                requireView().findViewById<BillingAddressView>(R.id.billingAddView).validateAndSetData() &&
                requireView().findViewById<AdditionalDetailsViewDSL>(R.id.additionalViewDSL).validateAndSetData() &&
                requireView().findViewById<GSTDetailsView>(R.id.gstDetailsView).validate()

        if (valid) {
            // Consent checks run only after all fields are valid. Each missing consent stops the
            // flow with a toast.
            if (!requireView().findViewById<CustomerConsentView>(R.id.customerConsentView).isCustomerConsentChecked) {
                showToast("Please make customer consent done first.")
                return
            }
            if (!requireView().findViewById<PosConsentView>(R.id.posView).isConsentChecked()) {
                showToast("Please accept terms & conditions.")
                return
            }
            // Image cross-validation answers through kycImageValidationResult, which leads to the
            // summary or to retakes.
            kycViewModel.validateKycImages()
        } else {
            // On any field failure, resetData is called on the form.
            kycViewModel.kycFormData.resetData()
        }
    }

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        val nestedScrollView = requireView().findViewById<NestedScrollView>(R.id.contentNsv)
        // Content stays invisible until onFormDataLoaded. Its visibility is also the signal
        // handleError reads.
        nestedScrollView.invisible()
        globalStateList.add(kycViewModel.globalStateData)
        readArguments()
        activity?.let { activity ->
            PermissionsHandler.requestPermissions(activity, AadhaarDataMapper.getRequiredPermissions().toTypedArray(),
                object : PermissionCallback2 {
                    // Only the granted case is handled here. imageUtils is created with the
                    // activity's filesDir before location starts.
                    override fun onGranted() {
                        imageUtils = ImageUtilsV2(activity.filesDir, activity)
                        if (permissionHelper == null) permissionHelper = LocationSettingsChecker(activity)
                        // With GPS on, the location request is posted at once. Otherwise the
                        // settings prompt runs: accepted leads to a delayed request, refused leads
                        // to the settings dialog.
                        if (permissionHelper!!.isGpsEnabled()) {
                            startLocationFlow(activity)
                        } else {
                            permissionHelper?.requestLocationSettings { enabled, _ ->
                                if (enabled) postLocationRequest(activity) else showLocationSettingsDialog()
                            }
                        }
                    }
                }
            )
        }
        // The version text is set right away, without waiting for permissions or location.
        requireView().findViewById<AirtelTextView>(R.id.appVersionTv).text = "Version: ${kycViewModel.getAppVersion()}"
    }

    internal fun startLocationFlow(activity: Activity) {
        postLocationRequest(activity)
    }

    override fun handleError(globalState: GlobalState) {
        dismissProgress(this)
        val nestedScrollView = requireView().findViewById<NestedScrollView>(R.id.contentNsv)
        // The content view is hidden until form data loads, so visibility tells whether the first
        // load finished. Before that, only a message is shown. After it, RETRY requests location
        // again, which fetches the config again in onLocationResult, and EXIT finishes the activity.
        if (nestedScrollView.visibility != View.VISIBLE) {
            showFragmentDialogSimple(this, message = globalState.message)
        } else {
            showFragmentDialogSimple(this, message = globalState.message, positiveText = "RETRY", negativeText = "EXIT",
                onClick = { clickAction: Boolean ->
                    if (clickAction) {
                        activity?.let { postLocationRequest(it) }
                    } else {
                        activity?.finish()
                    }
                }
            )
        }
    }

    override fun handleErrorRetry(globalState: GlobalState) {
        // Only ERROR_RETRY is handled; every other state is ignored.
        when (globalState.state) {
            State.ERROR_RETRY -> {
                dismissProgress(this@SimplifiedKycFragment)
                retryDialog = showActivityAlertDialog(activity!!,
                    globalState.title, globalState.message, positiveBtnText = "Retry", negativeBtnText = "Cancel")
                retryDialog?.apply {
                    // The positive button's handler replays the failed pin-code lookup that
                    // matches retryFlag: 1433 reads the installation pin field, 1434 the billing
                    // one. It dismisses the dialog itself after resending. Any other flag does
                    // nothing.
                    getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener {
                        if (activity!!.isNetworkAvailable()) {
                            when (globalState.state.retryFlag) {
                                1433 -> {
                                    kycViewModel.handleViewEvent(ViewEvent.PinCodeEvent((requireView().findViewById(R.id.installationView) as InstallationAddressView).findViewById<AirtelTextEditText>(R.id.pinCodeEt).text.toString(), "InstallationAddressView", globalState.state.retryFlag))
                                    retryDialog?.dismiss()
                                }

                                1434 -> {
                                    kycViewModel.handleViewEvent(ViewEvent.PinCodeEvent((requireView().findViewById(R.id.billingAddView) as BillingAddressView).findViewById<AirtelTextEditText>(R.id.pinCodeEt).text.toString(), "BillingAddressView", globalState.state.retryFlag))
                                    retryDialog?.dismiss()
                                }
                            }
                        } else {
                            // When offline, only a toast is shown and the dialog stays open.
                            Toast.makeText(this@SimplifiedKycFragment.context, "You are Offline", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }

            else -> {}
        }
    }

    fun handleLiveCustomerPhoto(livePhotoPath: String) {
        // The progress stays until onWaterMarkResult receives the watermarked path.
        showProgress(this@SimplifiedKycFragment)
        kycViewModel.addWaterMark(livePhotoPath)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Known request codes are handled inline. Every other code, including camera results
        // forwarded from onSuccess and face capture code 271, goes to kycHelper.
        if (requestCode == 5551) { // Settings page result for location
            if (resultCode == Activity.RESULT_OK) activity?.let(this::postLocationRequest) else showLocationSettingsDialog()
        } else if (requestCode == qrScanRequestCode) { // QR code scanner returned data
            // The scan is linked to selectedProof.id, captured when the scanner was opened.
            if (resultCode == Activity.RESULT_OK && data != null) kycViewModel.scanQR(data.getStringExtra("qrdata"), selectedProof.id)
        } else if (requestCode == smsConsentRequestCode) { // Received consent for auto read otp
            if (resultCode == Activity.RESULT_OK && data != null) {
                val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                // A consent result without a message does nothing. A denied or cancelled consent
                // shows a toast.
                if (message != null) kycViewModel.handleViewEvent(ViewEvent.AutoReadOtpEvent(message))
            } else {
                showToast("Auto read otp consent denied.")
            }
        } else if (requestCode == 895) { // Pos live photo result
            if (resultCode == Activity.RESULT_OK) {
                val path = data?.getStringExtra("SubscriberImage")
                // A null or empty path only shows a toast; a non-cancelled result with a path
                // starts the POS upload.
                if (path == null || path.isEmpty()) Toast.makeText(activity, "Image capturing failed.", Toast.LENGTH_SHORT).show()
                else uploadPosImage(path)
            }
        } else {
            kycHelper.handleActivityResult(requestCode, resultCode, data) { imageType, filePath, extra ->
                if (filePath == null || filePath.isEmpty()) {
                    Toast.makeText(activity, "Image capturing failed.", Toast.LENGTH_SHORT).show()
                } else if (imageType == "user_image") {
                    handleLiveCustomerPhoto(filePath)
                } else if (imageType == "GSTIN_IMAGE" || imageType == "poa_back_image" || imageType == "poa_front_image") {
                    // POA front and back images are named after the selected document type; GSTIN
                    // keeps its image type as name.
                    val fileName = if (imageType == "poa_front_image" || imageType == "poa_back_image") selectedPoaProof.name else imageType
                    showProgress(this, "imageUpload", "Uploading image...")
                    kycViewModel.uploadImage(filePath, imageType, kycViewModel.lob, extra, fileName)
                } else {
                    kycViewModel.uploadImageAsync(filePath, imageType, extra, imageType)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is created here rather than in afterViewCreated, because that method and
        // readArguments use it at once.
        kycViewModel = ViewModelProvider(this, viewModelFactory).get(KycViewModel::class.java)
    }

    override fun onPause() {
        super.onPause()
        activity?.let {
            smsReceiver?.apply {
                // Calls the receiver LiveData's call() before unregistering, matching the
                // registration made in onResume.
                getSmsLiveData().call()
                it.unregisterReceiver(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        registerSmsReceiver()
    }

    override fun onSuccess(permissionFor: Int, tag: String?, path: String?) {
        // Camera results are wrapped into a RESULT_OK intent with a "path" extra. permissionFor is
        // the request code given to openCamera, so the result follows the same routing as activity
        // results.
        onActivityResult(permissionFor, Activity.RESULT_OK, Intent().apply { putExtra("path", path) })
    }

    override fun onFail(permissionFor: Int, uri: Uri?) {
        showToast("Image capturing failed.")
    }

    fun setUpOCR() {
        // OCR is enabled per line of business. The QR launcher copies selectedPoaProof into
        // selectedProof before the scanner opens.
        requireView().findViewById<PoaView>(R.id.poaView).ocrEnable = kycViewModel.kycPreData.isOCREnabled(kycViewModel.lob)
        requireView().findViewById<PoaView>(R.id.poaView).setUpQRScanner {
            selectedProof = selectedPoaProof
            startScannerActivity()
        }
        kycViewModel.qrScanResult.observe(this@SimplifiedKycFragment, ::onQrResult)
        kycViewModel.ocrResult.observe(this@SimplifiedKycFragment, ::onOcrResult)
    }

    fun takeCustomerPic() {
        // With circle face auth the in-app camera is used. Otherwise FaceCaptureActivity returns
        // under code 271, and onActivityResult hands that result to kycHelper.
        if (kycViewModel.kycPreData.isCircleFaceAUthEnabled(kycViewModel.lob)) takeCustomerLivePic() else {
            val intent = Intent(activity, FaceCaptureActivity::class.java)
            intent.putExtra("isAutomate", false)
            intent.putExtra(FaceCaptureActivity.KEY_NEED_URI, true)
            startActivityForResult(intent, 271)
        }
    }

    fun updateUi() {
        // Runs twice per load, from onLocationResult and onFormDataLoaded, so every step here must
        // tolerate repetition.
        requireView().findViewById<PoaView>(R.id.poaView).setConfigData()

        requireView().findViewById<BillingAddressView>(R.id.billingAddView).visible()

        requireView().findViewById<InstallationAddressView>(R.id.installationView).visible()

        // A pin carried in the prerequisite data is applied to the installation view when present.
        kycViewModel.kycFormData.prerequisitePlanDataForKyc?.installationAddress?.installationPincode?.let {
            requireView().findViewById<InstallationAddressView>(R.id.installationView).setPincodeFromClob(it)
        }
        // Handle Safo button
        val onlineKycEnabled = kycViewModel.kycFormData.prerequisitePlanDataForKyc?.onlineKycEnabled
        // The link button's visibility changes only when onlineKycEnabled is set; a null value
        // leaves it as it is.
        onlineKycEnabled?.let {
            requireView().findViewById<AirtelTextView>(R.id.btnSafoLink).visibility = if (it) View.VISIBLE else View.GONE
        }

        setupCommercialViews()
    }

    fun readArguments() {
        // Without arguments nothing is set. When arguments exist, the cart items, cart id, repush
        // flag and alternate number are copied, and the line of business is set to broadband.
        arguments?.let {
            kycViewModel.kycFormData.setSubCartIds(it.getStringArrayList("CART_ITEM_LIST"))
            alternateNumber = it.getString("ALTERNATE_NUMBER") ?: ""
            kycViewModel.kycFormData.setCartId(it.getString("cartId"))
            kycViewModel.kycFormData.setRepush(it.getBoolean("REPUSH"))
            kycViewModel.handleViewEvent(ViewEvent.LobSetterEvent(ServiceType.BROADBAND.serviceType))
        }
    }

    internal fun showLocationSettingsDialog() {
        // Either choice finishes the activity; Settings also opens the system location settings.
        showFragmentDialogSimple(this, message = "Location service is not enabled. Please enable it from settings.", positiveText = "Settings", negativeText = "Exit") { clickAction: Boolean ->
            activity?.finish()
            if (clickAction) startActivity(Intent("android.settings.LOCATION_SOURCE_SETTINGS"))
        }
    }

    private fun postLocationRequest(activity: Activity) {
        // A 100 ms delay on the main looper comes before each location request, whether from the
        // first grant, the settings prompt or a retry.
        handler.postDelayed({
            requestLocation(activity)
        }, 100)
    }

    private fun showLocationError(message: String) {
        // Any dismissal cancels the activity with RESULT_CANCELED.
        showFragmentDialogSimple(this, message = message) { _: Boolean ->
            activity?.let {
                it.setResult(Activity.RESULT_CANCELED)
                it.finish()
            }
        }
    }

    private fun removeLocationObserver() {
        // Throws if locationClient is still null. It is called only from onLocationResult, which
        // runs after requestLocation has built the client.
        locationClient!!.getLocationResultLiveData().removeObserver(locationObserver)
    }

    private fun requestLocation(activity: Activity) {
        showProgress(this@SimplifiedKycFragment, message = "Fetching current location.")
        if (locationClient == null) {
            // Built once with logging on, a 30000 ms timeout and a minimum accuracy of 500, then
            // reused for later requests.
            locationClient =
                LocationService.LocationServiceBuilder(activity).setLoggingEnabled(true).setTimeoutMillis(30000)
                    .setMinAccuracy(500).build()
        }
        // removeLocationObserver in onLocationResult detaches it as soon as a result arrives.
        locationClient!!.getLocationResultLiveData().observe(this, locationObserver)
        // Each call starts a new fetch. The answer arrives in locationObserver, which calls
        // onLocationResult.
        locationClient!!.fetchCurrentLocation()
    }

    override fun getFragLayoutId(): Int = R.layout.fragment_simplified_kyc

    /**
     * Exposes the list filled in afterViewCreated. It holds the view model's global state stream,
     * and this fragment's handleError and handleErrorRetry respond to those states.
     */
    override fun getGlobalStateLiveDatum(): ArrayList<ObservableLiveData<GlobalState>> = globalStateList
}
