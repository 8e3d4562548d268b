/*
 * Runs the KYC summary screen: it shows bill and customer summaries, collects the customer, POS
 * and primary-number consents through OTPs, captures and uploads a watermarked POS photo, and then
 * submits the order. Views report user actions through string-keyed callbacks. The fragment wraps
 * each one in a ViewEvent for kycViewModel.handleViewEvent, and the results come back through the
 * LiveData wired in observeViewModel, which updates views and dialogs. Static companion fields
 * carry the form data from create/initialize into afterViewCreated. onCreate must build
 * kycViewModel before that runs. Auto-read OTPs take a path from startSmsUserConsent through the
 * receiver registered in onResume to onActivityResult.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import capture.face.com.facelibrary.View.FaceCaptureActivity
import com.cyvobex.kyc.data.models.ImageUploadResult
import com.cyvobex.kyc.data.models.KycFormData
import com.cyvobex.kyc.data.models.OtpRequestModel
import com.cyvobex.kyc.data.models.SubmitKycResponseData
import com.cyvobex.kyc.domain.models.KycConfigurationData
import com.cyvobex.kyc.domain.models.OtpResult
import com.cyvobex.kyc.helpers.ShowPreviewDialogFaceAuth
import com.cyvobex.kyc.view.custom_views.BillSummaryView
import com.cyvobex.kyc.view.custom_views.CustomerConsentView
import com.cyvobex.kyc.view.custom_views.CustomerInfoSummaryView
import com.cyvobex.kyc.view.custom_views.PosConsentView
import com.cyvobex.kyc.view.custom_views.PrimaryNumberConsentView
import com.cyvobex.kyc.viewmodels.ViewEvent
import com.cyvobex.ui_components.AirtelButton
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.Logger
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.SmsBroadcastReceiver
import com.cyvobex.utility.gone
import com.cyvobex.utility.showToast
import com.cyvobex.utility.visible
import com.google.android.gms.auth.api.phone.SmsRetriever
import java.io.File

open class KycSummaryFragment : BaseInjectableFragment() {

    override fun getFragLayoutId(): Int = R.layout.fragment_kyc_summary

    /**
     * Created once in onResume and reused on later resumes; it is unregistered in onPause and
     * registered again on each onResume.
     */
    private var smsReceiver: SmsBroadcastReceiver? = null

    /**
     * Starts true and is overwritten by the success or failure callbacks of the last SmsRetriever
     * request to finish. showOtpVerification passes it to OtpDialogHelper.
     */
    private var smsListenerActive = true
    /**
     * Assigned in onCreate, so every later lifecycle callback can use it; any access before
     * onCreate throws because the property is lateinit.
     */
    lateinit var kycViewModel: KycViewModel

    /**
     * Assigned only inside captureFacePhoto's success callback, and saveFaceImage reads it only
     * from that dialog's ACCEPT result, so it is always initialized when used.
     */
    private lateinit var faceAuth: ShowPreviewDialogFaceAuth

    /**
     * Request code for the SMS consent intent started from the receiver's LiveData in onResume.
     * onActivityResult matches it to route the message to the view model.
     */
    private val smsConsentRequestCode = 5555

    /**
     * Holds the view model's global state stream, which this fragment exposes to the base class
     * through getGlobalStateLiveDatum.
     */
    private val globalStateLiveDatum = ArrayList<ObservableLiveData<GlobalState>>()

    override fun getGlobalStateLiveDatum(): ArrayList<ObservableLiveData<GlobalState>> = globalStateLiveDatum
    /**
     * Hands the view model the form and configuration stored in the companion, then builds the
     * views and observers. initViews needs kycViewModel.kycFormData, so setKycData must come
     * first.
     */
    override fun afterViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Added on every view creation, so recreating the view adds the same LiveData again.
        globalStateLiveDatum.add(
            kycViewModel.globalStateData
        )

        kycViewModel
            .setKycData(kycFormData, kycConfiguration)
        // Only the companion's form data is cleared. A later fragment whose view is created
        // without a new setFormData call passes null to setKycData, while kycConfiguration and
        // submitMessage stay as they were.
        kycFormData = null
        // Initialize Views & its actions
        initViews()
        observeViewModel()
        requireView().findViewById<AirtelTextView>(R.id.appVersionTv).text =
            "Version: ${kycViewModel.getAppVersion()}"
    }

    /**
     * Wires the submit button and then sets up each section view. Every setup reads kycViewModel,
     * so it must run after setKycData.
     */
    open fun initViews() {

        // Checks run in a fixed order and the first failure shows a toast and stops. For example,
        // if customer consent is ticked but the POS terms are not, the user sees "Please accept
        // terms & conditions." and no request is sent.
        requireView().findViewById<AirtelButton>(R.id.submitOrderBt).setOnClickListener { view ->

            if (!requireView().findViewById<CustomerConsentView>(R.id.customerConsentView).isCustomerConsentChecked) {
                showToast("Please make customer consent done first.")
                return@setOnClickListener
            }

            if (!requireView().findViewById<CustomerConsentView>(R.id.customerConsentView).isCommonConsentSatisfied) {
                showToast(
                    "Please give common KYC consent to proceed further or select individual KYC option from KYC list."
                )
                return@setOnClickListener
            }

            if (!requireView().findViewById<PosConsentView>(R.id.posView).isConsentChecked) {
                showToast("Please accept terms & conditions.")
                return@setOnClickListener
            }

            val cartId = kycViewModel.kycFormData.cartId
            val subCartIds = kycViewModel.kycFormData.subCartIds

            // Both cart id and sub-cart ids must be non-null and non-empty. For example, a cartId
            // with an empty subCartIds still stops here.
            if (cartId.isNullOrEmpty() || subCartIds.isNullOrEmpty()) {
                showToast("Cart id is missing.")
                return@setOnClickListener
            }

            // The DND flag is copied from the consent view only for postpaid (matched
            // case-insensitively against the display name) and only when the POS details do not
            // disable DND. Otherwise the form keeps its existing DND value.
            if (kycViewModel.kycFormData.lob
                    .equals(ServiceType.POSTPAID.getDisplayName(), ignoreCase = true) &&
                !kycViewModel.getPosDetails().isDndDisabled()
            ) {
                kycViewModel.kycFormData
                    .setDNDActivated(requireView().findViewById<CustomerConsentView>(R.id.customerConsentView).isDndChecked)
            }
            // The progress shown here is dismissed by the submitKycResult observer, whether the
            // submission succeeds or fails.
            showProgress()

            kycViewModel.handleViewEvent(
                ViewEvent.SubmitOrderEvent(
                    cartId,
                    subCartIds, kycViewModel.kycFormData,
                    requireView().findViewById<CustomerConsentView>(R.id.customerConsentView).tnC,
                    requireView().findViewById<PosConsentView>(R.id.posView).tnC,
                    requireView().findViewById<CustomerConsentView>(R.id.customerConsentView).getCommonKycConsentText()
                )
            )
        }
        setupPrimaryNumberConsent()
        setupCustomerConsent()
        setupPosConsent()
        setupBillSummary()
        setupCustomerInfoSummary()
    }

    /**
     * Shows the primary-number consent only for a combined P2P/MNP journey, or for a
     * COIP_ADDON/ADDON sub-type that has a parent number. For example, serviceSubType "ADDON" with
     * parentMsisdn null hides the view. When the view is shown, the customer consent is marked as
     * lacking parent consent until a PARENTCONSENT OTP is verified.
     */
    open fun setupPrimaryNumberConsent() {
        val prereq = kycViewModel.kycFormData
            .prerequisitePlanDataForKyc
        if (prereq != null &&
            (prereq.combinedJourneyWithP2pOrMnpParent ||
                ((prereq.serviceSubType == "COIP_ADDON" || prereq.serviceSubType == "ADDON") &&
                    prereq.parentMsisdn != null))
        ) {
            requireView().findViewById<CustomerConsentView>(R.id.customerConsentView).setParentConsentDone(false)
            requireView().findViewById<PrimaryNumberConsentView>(R.id.primaryNumConsentView).visible()
            requireView().findViewById<PrimaryNumberConsentView>(R.id.primaryNumConsentView).setViewModel(kycViewModel)
            val planPrice = prereq.planPrice?.toDouble() ?: 0.0
            // Only the send action is handled here. Verification comes back through the otpResult
            // observer as a PARENTCONSENT VERIFY, which calls onParentConsentDone.
            requireView().findViewById<PrimaryNumberConsentView>(R.id.primaryNumConsentView).setOnCallBack { action, value ->
                when (action) {
                    "actionSendPrimaryNumberOtp" -> {
                        showProgress()
                        val customerDetails = kycViewModel.kycFormData.customerDetails
                        // The customer's first and last name are sent as both customerName and
                        // childName. The number typed into the view (value) is used as both msisdn
                        // and selectedMsisdn.
                        kycViewModel.handleViewEvent(
                            ViewEvent.OtpEvent(
                                OtpRequestModel(
                                    otpType = "PARENTCONSENT",
                                    msisdn = value,
                                    operationType = "SEND",
                                    customerName = "${customerDetails?.firstName} ${customerDetails?.lastName}",
                                    childName = "${customerDetails?.firstName} ${customerDetails?.lastName}",
                                    childMsisdn = prereq.chosenMsisdn,
                                    selectedMsisdn = value,
                                    planName = prereq.planName,
                                    planCharge = planPrice.toString()
                                )
                            )
                        )
                    }
                }
            }
        } else
            requireView().findViewById<PrimaryNumberConsentView>(R.id.primaryNumConsentView).gone()
    }

    /**
     * Called after a successful PARENTCONSENT verification. It marks the primary number as
     * verified and lifts the parent-consent requirement on the customer consent view.
     */
    open fun onParentConsentDone() {
        requireView().findViewById<PrimaryNumberConsentView>(R.id.primaryNumConsentView).showParentNumberVerified()
        requireView().findViewById<CustomerConsentView>(R.id.customerConsentView).setParentConsentDone(true)
    }

    /**
     * Links the customer consent view to the view model and turns its callbacks into OTP requests
     * or a notice to the POS view.
     */
    private fun setupCustomerConsent() {
        requireView().findViewById<CustomerConsentView>(R.id.customerConsentView).setViewModel(kycViewModel)
        requireView().findViewById<CustomerConsentView>(R.id.customerConsentView).setOnCallBack { action, value ->

            when (action) {
                "actionSendCustomerOtp" -> {
                    showProgress()

                    // A CUSTOMER OTP is sent to the number the view supplies, tagged with the
                    // plan's chosen number and plan name when prerequisite plan data exists.
                    kycViewModel.handleViewEvent(
                        ViewEvent.OtpEvent
                            (
                            OtpRequestModel(
                                otpType = "CUSTOMER",
                                msisdn = value,
                                operationType = "SEND",
                                selectedMsisdn = kycViewModel.kycFormData.prerequisitePlanDataForKyc?.chosenMsisdn,
                                planName = kycViewModel.kycFormData.prerequisitePlanDataForKyc?.planName
                            )
                        )
                    )
                }
                "cutomerConsentCompleted" -> {
                    // The action key is matched exactly as spelled. value.toBoolean() is true only
                    // for "true" in any letter case, so any other text marks customer consent as
                    // not done.
                    requireView().findViewById<PosConsentView>(R.id.posView).setCustomerConsentDone(value.toBoolean())
                }
            }
        }
    }

    /**
     * Casts the context to FragmentActivity to reach its fragment manager, so the fragment must be
     * attached to a FragmentActivity when this runs.
     */
    private fun openEidNumberBottomSheet() {
        EidNumberBottomSheetDialog().show(
            (context as FragmentActivity).supportFragmentManager
            , "EidNumberBottomSheet"
        )
    }

    /**
     * Links the POS consent view to the view model. Its OTP action also starts SMS listening, its
     * completion enables submit, and its photo click starts the POS photo flow.
     */
    private fun setupPosConsent() {
        requireView().findViewById<PosConsentView>(R.id.posView).setViewModel(kycViewModel)
        requireView().findViewById<PosConsentView>(R.id.posView).setOnCallBack { action, value ->

            when (action) {
                "actionSendPosOtp" -> {
                    // SMS listening starts before the OTP request goes out, so the incoming
                    // message can be offered for auto-read.
                    startSmsUserConsent()
                    showProgress()
                    kycViewModel.handleViewEvent(
                        ViewEvent.OtpEvent(
                            OtpRequestModel(
                                otpType = "POS",
                                msisdn = value,
                                operationType = "SEND",
                                selectedMsisdn = kycViewModel.kycFormData.prerequisitePlanDataForKyc?.chosenMsisdn
                            )
                        )
                    )
                }
                "posConsentCompleted" -> {
                    requireView().findViewById<AirtelButton>(R.id.submitOrderBt).isEnabled = true
                }
            }
        }
        // Only the "posPic" click (case-insensitive) is handled. A cached photo is tried first;
        // otherwise capture uses the helper-based face flow or FaceCaptureActivity, depending on
        // the POS face-auth setting for this lob.
        requireView().findViewById<PosConsentView>(R.id.posView).setOnViewClickListener {
            if (
                it.equals(
                    other = "posPic",
                    ignoreCase = true
                )
            ) {
                // When caching is on and loadPosPhotoFromFile reports success, no capture starts.
                // If either is false, the click falls through to a fresh capture.
                if (kycViewModel.isPosPhotoCacheEnabled() && kycViewModel.loadPosPhotoFromFile(
                        requireContext().filesDir
                    )
                ) {
                    return@setOnViewClickListener
                }

                if (kycViewModel.getPosDetails().isCircleFaceAUthEnabled(kycViewModel.lob)) {
                    captureFacePhoto()
                } else {
                    // The result comes back to onActivityResult under request code 895, which
                    // reads the "SubscriberImage" extra as a file path.
                    startActivityForResult(
                        Intent(
                            activity,
                            FaceCaptureActivity::class.java
                        ).apply {
                            putExtra(
                                "isAutomate", false
                            )
                        }
                            .apply {
                                putExtra(
                                    FaceCaptureActivity.KEY_NEED_URI, true
                                )
                            },
                        895
                    )
                }
            }
        }
    }

    /**
     * lob is compared case-sensitively against both the serviceType and the display name of
     * PREPAID. Matching either hides the customer info view. Any other lob gets a view whose click
     * goes back through the activity.
     */
    fun setupCustomerInfoSummary() {
        if (kycViewModel.lob !=
            ServiceType.PREPAID.serviceType && kycViewModel.lob !=
            ServiceType.PREPAID.getDisplayName()
        ) {
            requireView().findViewById<CustomerInfoSummaryView>(R.id.customerInfoView).setViewModel(kycViewModel)
            requireView().findViewById<CustomerInfoSummaryView>(R.id.customerInfoView).setOnViewClickListener {
                activity?.onBackPressed()
            }
        } else {
            requireView().findViewById<CustomerInfoSummaryView>(R.id.customerInfoView).gone()
        }
    }

    /**
     * Uses the same prepaid test as setupCustomerInfoSummary. For non-prepaid lobs, a click opens
     * the tariff sheet for the clicked item, but only while an activity is attached.
     */
    fun setupBillSummary() {
        if (kycViewModel.lob !=
            ServiceType.PREPAID.serviceType && kycViewModel.lob !=
            ServiceType.PREPAID.getDisplayName()
        ) {
            requireView().findViewById<BillSummaryView>(R.id.billSummaryView).setViewModel(kycViewModel)
            requireView().findViewById<BillSummaryView>(R.id.billSummaryView).setOnViewClickListener {
                activity?.let { it1 -> TariffDetailsBottomSheet(it1).showFor(kycViewModel, it) }
            }
        } else {
            requireView().findViewById<BillSummaryView>(R.id.billSummaryView).gone()
        }
    }

    /**
     * Launches a single front-camera capture and shows the Base64 image in a preview dialog.
     * ACCEPT saves it through saveFaceImage and RETAKE calls this method again, so the user can
     * loop until accepting.
     */
    private fun captureFacePhoto() {
        activity?.let {
            CameraIntentHelper2.launch(
                activity = it,
                isMultiCapture = false,
                needUri = false,
                isFrontCamera = true,
                disclaimer = getString(R.string.white_background_warning),
                cameraResultListener = object : CameraIntentHelper2.CameraResultListener {
                    override fun onSuccess(path: String?) {
                        // the camera helper hands the photo's file; the preview and savePosPhoto read it as Base64
                        val image = CameraIntentHelper2.base64Of(path)
                        // A null Base64 result shows an error dialog instead of the preview.
                        if (image != null) {
                            faceAuth = ShowPreviewDialogFaceAuth(
                                context,
                                image,
                                true,
                                false,
                                getString(R.string.photo_display_msg),
                                object : ShowPreviewDialogFaceAuth.ResultListener {
                                    override fun onResult(
                                        result: ShowPreviewDialogFaceAuth.Result,
                                        faceAuth: ShowPreviewDialogFaceAuth
                                    ) {
                                        if (result == ShowPreviewDialogFaceAuth.Result.ACCEPT) {
                                            saveFaceImage(image)
                                        } else if (result == ShowPreviewDialogFaceAuth.Result.RETAKE) {
                                            captureFacePhoto()
                                        }
                                    }
                                }
                            )
                            faceAuth.show()
                        } else {
                            showFragmentDialogSimple(
                                "Not able to take pic. Please try again"
                            )
                        }
                    }

                    override fun onFail() {

                    }

                }
            )


        }
    }

    /**
     * Starts SMS user consent once per sender number, or once for the default sender. A matching
     * message then reaches the receiver registered in onResume.
     */
    private fun startSmsUserConsent() {
        val client = SmsRetriever.getClient(requireActivity())
        // Sender numbers come ':'-separated; without any, listen for messages from 121
        val senders = kycViewModel.getSmsSenderId()?.split(":")
        if (senders != null) {
            // With senders "A:B", two listeners are requested, and smsListenerActive ends up
            // reflecting whichever callback finishes last.
            senders.forEach {
                client.startSmsUserConsent(it)
                    .addOnSuccessListener {
                        smsListenerActive = true
                        Logger.debug(
                            "KycSummaryFragment", "SmsRetriever LISTENING_SUCCESS"
                        )
                    }.addOnFailureListener {
                        smsListenerActive = false
                        Logger.error(
                            "KycSummaryFragment", "SmsRetriever LISTENING_FAILURE"
                        )
                    }
            }
        } else {
            client.startSmsUserConsent("121")
                .addOnSuccessListener {
                    smsListenerActive = true
                    Logger.debug(
                        "KycSummaryFragment", "SmsRetriever LISTENING_SUCCESS"
                    )
                }.addOnFailureListener {
                    smsListenerActive = false
                    Logger.error(
                        "KycSummaryFragment", "SmsRetriever LISTENING_FAILURE"
                    )
                }
        }

    }

    /**
     * Subscribes to every view-model result with viewLifecycleOwner, so the observers stop with
     * the view. Each one dismisses the progress shown by the request that caused it.
     */
    open fun observeViewModel() {
        kycViewModel.otpResult.observe(
            viewLifecycleOwner, Observer { b: OtpResult ->
                dismissProgress()
                // Status is compared as the string "200". Any other value, including null, takes
                // the error branch.
                if (b.status == "200") {
                    // SEND and RESEND behave alike: open the OTP dialog, record the sent time and
                    // tell the matching view. A PARENTCONSENT send only opens the dialog, because
                    // no inner branch matches it.
                    when (b.otpRequestModel?.operationType) {
                        "SEND" -> {
                            showOtpVerification(b.otpRequestModel)
                            when (b.otpRequestModel?.otpType) {
                                "CUSTOMER" -> {
                                    kycViewModel.kycFormData.customerOtpSentTime =
                                        AadhaarDataMapper.getCurrentTimestamp()
                                    requireView().findViewById<CustomerConsentView>(R.id.customerConsentView).onOtpSent()
                                }

                                "POS" -> {
                                    kycViewModel.kycFormData.posOtpSentTime =
                                        AadhaarDataMapper.getCurrentTimestamp()
                                    requireView().findViewById<PosConsentView>(R.id.posView).onOtpSent()
                                }
                            }
                        }
                        "RESEND" -> {
                            showOtpVerification(b.otpRequestModel)
                            when (b.otpRequestModel?.otpType) {
                                "CUSTOMER" -> {
                                    kycViewModel.kycFormData.customerOtpSentTime =
                                        AadhaarDataMapper.getCurrentTimestamp()
                                    requireView().findViewById<CustomerConsentView>(R.id.customerConsentView).onOtpSent()
                                }

                                "POS" -> {
                                    kycViewModel.kycFormData.posOtpSentTime =
                                        AadhaarDataMapper.getCurrentTimestamp()
                                    requireView().findViewById<PosConsentView>(R.id.posView).onOtpSent()
                                }

                            }
                        }
                        "VERIFY" -> {
                            // A verification records the verify time for CUSTOMER and POS and
                            // marks the matching view. PARENTCONSENT records no time and runs
                            // onParentConsentDone instead.
                            when (b.otpRequestModel?.otpType) {
                                "CUSTOMER" -> {
                                    kycViewModel.kycFormData.customerOtpVerifyTime =
                                        AadhaarDataMapper.getCurrentTimestamp()
                                    requireView().findViewById<CustomerConsentView>(R.id.customerConsentView)
                                        .markAlternateNumberVerified()
                                }
                                "POS" -> {
                                    kycViewModel.kycFormData.posOtpVerifyTime =
                                        AadhaarDataMapper.getCurrentTimestamp()
                                    requireView().findViewById<PosConsentView>(R.id.posView)
                                        .markOtpVerified()
                                }
                                "PARENTCONSENT" -> {
                                    onParentConsentDone()
                                }
                            }
                        }
                    }
                } else {
                    // Send failures show a plain error. A verify failure offers OK to reopen the
                    // OTP dialog with the same request, while Cancel does nothing.
                    when (b.otpRequestModel?.operationType) {
                        "SEND", "RESEND" -> {
                            showFragmentDialogSimple("Error!", b.message)
                        }
                        "VERIFY" -> {
                            showFragmentDialogSimple(
                                "Error!",
                                b.message,
                                positiveText = "OK",
                                negativeText = "Cancel"
                            ) {
                                if (it) {
                                    showOtpVerification(b.otpRequestModel)
                                }
                            }
                        }
                    }
                }
            }
        )
        // A successful submission uses the custom dialog when a submit message was supplied,
        // otherwise a simple one. A null response or canSubmit false shows the first error message
        // or a generic fallback.
        kycViewModel.submitKycResult.observe(
            viewLifecycleOwner, Observer { it: SubmitKycResponseData? ->
                dismissProgress()
                if (it != null && it.canSubmit) {
                    // create turns a null message into "", which also counts as empty here, so
                    // only a non-empty message shows the eSIM-capable dialog.
                    if (!submitMessage.isNullOrEmpty()) {
                        showSubmitDialog(it)
                        return@Observer
                    }
                    showFragmentDialogSimple(
                        message = if (it.displayMessage.isNullOrEmpty())
                            "Your KYC with caf number: " + kycViewModel.kycFormData.cafNumber + " is submitted successfully"
                        else
                            it.displayMessage,
                        positiveText = "Done"
                    ) { _ ->
                        if (it.kycStatus.equals("AllKycDone", ignoreCase = true)
                        ) {
                            appRouter.navigate(
                                requireActivity(),
                                "goHome"
                            )
                        } else {
                            activity?.setResult(
                                Activity.RESULT_OK
                            )
                            activity?.finish()
                        }
                    }
                } else {
                    showFragmentDialogSimple(
                        message = it?.errorMessages?.firstOrNull() ?: "Something went wrong",
                        positiveText = "Ok"
                    )
                }
            }
        )
        // Only a pos_image upload that returns a path starts saveImage. Its progress is dismissed
        // by the image availability observer.
        kycViewModel.imageUploadResponse.observe(
            viewLifecycleOwner, Observer { result: ImageUploadResult ->
                dismissProgress()
                if (result.imageType == "pos_image" && result.imagePath != null) {
                    showProgress()
                    kycViewModel.saveImage(result.imagePath!!)
                }
            }
        )
        // Each new POS photo path is watermarked before upload.
        kycViewModel.posPhotoPath.observe(
            viewLifecycleOwner, Observer { s: String ->
                applyWaterMark(s)
            }
        )
        // A non-null watermark result is uploaded as pos_image for the current lob, and a null
        // result shows an error. The upload result then arrives through imageUploadResponse.
        kycViewModel.waterMarkResult.observe(
            viewLifecycleOwner, Observer { s: String? ->
                dismissProgress()
                if (s != null) {
                    showProgress(
                        message = "Uploading pos live photo..."
                    )
                    kycViewModel.uploadImage(
                        s,
                        "pos_image",
                        kycViewModel.lob,
                        null, "pos_image"
                    )
                } else {
                    showFragmentDialogSimple(
                        "Error!",
                        "Something went wrong. Please try again."
                    )
                }
            }
        )
        // A non-null path is shown as the POS photo, and disablePosPic stops further photo clicks
        // from being handled.
        kycViewModel.getNewImageAvailabilityStatus().observe(
            viewLifecycleOwner, Observer { s: String? ->
                dismissProgress()
                if (s != null) {
                    requireView().findViewById<PosConsentView>(R.id.posView)
                        .setImage(Uri.fromFile(File(s)))
                    requireView().findViewById<PosConsentView>(R.id.posView)
                        .disablePosPic()
                }
            }
        )
    }

    /**
     * Handles the two request codes this fragment starts: 895 for the FaceCaptureActivity photo
     * and smsConsentRequestCode for the SMS consent screen.
     */
    override fun onActivityResult(
        requestCode: Int, resultCode: Int,
        data: Intent?
    ) {

        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 895) {
            // Any result other than RESULT_OK for the photo is ignored without a message.
            if (resultCode == Activity.RESULT_OK) {
                val path = data?.getStringExtra("SubscriberImage")
                if (path.isNullOrEmpty())
                    Toast.makeText(activity, "Image capturing failed.", Toast.LENGTH_SHORT).show()
                else
                    applyWaterMark(
                        path
                    )
            }
        } else if (requestCode == smsConsentRequestCode) {
            // When consent is granted but no message extra is present, nothing is sent. A denied
            // consent, or OK without data, shows the denial toast.
            if (resultCode == Activity.RESULT_OK && data != null) {
                val message =
                    data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                if (message != null) {
                    kycViewModel.handleViewEvent(ViewEvent.AutoReadOtpEvent(message))
                }
            } else showToast("Auto read otp consent denied.")
        }
    }

    /**
     * The progress shown here is dismissed by the waterMarkResult observer.
     */
    private fun applyWaterMark(path: String) {
        showProgress()
        kycViewModel.addWaterMark(path)
    }

    /**
     * Builds a non-cancelable dialog, so the user must use one of its buttons. The eSIM option
     * opens the EID sheet, and Done follows the same AllKycDone rule as the simple success dialog.
     */
    private fun showSubmitDialog(data: SubmitKycResponseData?) {
        val mBuilder = AlertDialog.Builder(context)
        val mView =
            layoutInflater.inflate(R.layout.dialog_kyc_submit, null)
        mBuilder.setView(mView)
        mBuilder.setCancelable(false)
        // Falls back to a text built from the CAF number when no display message is given.
        mView.findViewById<TextView>(R.id.tv_success_kyc).text =
            if (data?.displayMessage.isNullOrEmpty())
                "Your KYC with caf number: " + kycViewModel.kycFormData.cafNumber + " is submitted successfully."
            else
                data?.displayMessage
        mView.findViewById<TextView>(R.id.configureEsim).setOnClickListener {
            openEidNumberBottomSheet()
        }
        mView.findViewById<TextView>(R.id.doneBt).setOnClickListener {
            if (data?.kycStatus.equals("AllKycDone", ignoreCase = true)) {
                appRouter.navigate(
                    requireActivity(),
                    "goHome"
                )
            } else {
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
        }
        val mDialog = mBuilder.create()
        mDialog.show()
    }

    /**
     * Scopes the view model to this fragment through the injected factory. It must finish before
     * afterViewCreated reads kycViewModel.
     */
    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        val factory = viewModelFactory
        kycViewModel =
            ViewModelProviders.of(
                this, factory
            )
                .get(KycViewModel::class.java)
    }

    override fun onDestroy() {
        kycViewModel.getNewImageAvailabilityStatus().call()
        super.onDestroy()
    }

    /**
     * The receiver's LiveData is signalled and the receiver is unregistered while paused. onResume
     * registers it again.
     */
    override fun onPause() {
        super.onPause()
        activity?.let { activity ->
            smsReceiver?.let {
                it.getSmsLiveData().call()
                activity.unregisterReceiver(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The observer is attached only when the receiver is first created, so resuming again does
        // not add a second one. A non-null intent from the receiver is launched to ask the user
        // for SMS consent.
        if (smsReceiver == null) {
            smsReceiver = SmsBroadcastReceiver()
            smsReceiver?.let {
                it.getSmsLiveData().observe(this) { intent: Intent? ->
                    if (null != intent) {
                        startActivityForResult(intent, smsConsentRequestCode)
                    }
                }
            }
        }

        val intentFilter =
            IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        // Registering with SmsRetriever.SEND_PERMISSION means only senders holding that permission
        // can deliver the SMS_RETRIEVED broadcast.
        activity?.registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
    }

    /**
     * Does nothing when the fragment is detached or no request model is given. For POS OTPs, the
     * dialog's resend restarts SMS listening so the new message can also be auto-read.
     */
    private fun showOtpVerification(otpRequestModel: OtpRequestModel?) {
        if (activity == null || otpRequestModel == null)
            return
        with(
            OtpDialogHelper(requireActivity(), smsListenerActive)
        ) {
            if (otpRequestModel.otpType.equals("POS", true)) {
                setOnSendOtpListener {
                    startSmsUserConsent()
                }
            }
            show(kycViewModel, otpRequestModel)
        }
    }

    /**
     * Closes the preview dialog, then stores the accepted Base64 image in the app's files
     * directory through the view model.
     */
    private fun saveFaceImage(it: String) {
        faceAuth.dismissSafely()
        kycViewModel.savePosPhoto(
            it,
            requireContext().filesDir
        )
    }

    /**
     * Static fields shared by every instance of this fragment. They are set before the fragment is
     * shown and read in afterViewCreated and on submit.
     */
    companion object {

        private var kycConfiguration: KycConfigurationData? = null
        private var submitMessage: String? = null
        private var kycFormData: KycFormData? = null

        /**
         * Stores the arguments in the companion and returns a new fragment. A null message is
         * stored as "".
         */
        fun create(kycFormData: KycFormData, configurationData: KycConfigurationData?, message: String?): KycSummaryFragment {
            return KycSummaryFragment()
                .apply {
                    initialize(
                        pKycFormData = kycFormData,
                        kycConfigurationData = configurationData,
                        message ?: ""
                    )
                }
        }

        /**
         * Sets all three shared values at once. Callers may use it without create, but the values
         * affect whichever instance next builds its view or submits.
         */
        fun initialize(pKycFormData: KycFormData, kycConfigurationData: KycConfigurationData?, message: String?) {
            setFormData(pKycFormData)
            setConfiguration(kycConfigurationData)
            setSubmitMessage(message)
        }

        fun setSubmitMessage(message: String?) {
            submitMessage = message
        }

        fun setConfiguration(kycConfigurationData: KycConfigurationData?) {
            kycConfiguration = kycConfigurationData
        }

        fun setFormData(pKycFormData: KycFormData?) {
            kycFormData = pKycFormData
        }
    }
}
