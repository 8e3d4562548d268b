/*
 * Runs a multi-section customer verification form: it requests permissions, waits for one location
 * fix, then connects every section view to the shared KycViewModel and reacts to that view model's
 * LiveData results. A section click calls imageUtils.initData and openCamera with a request code.
 * The captured file comes back through onSuccess into onActivityResult, which uploads it through
 * the view model, and handleImageUpload then shows or marks it in its section. setUpViews and
 * observeLocationResults run once, after the first fix, guarded by viewBound. Next uploads queued
 * images; once the queue is empty, every section is validated and the image check runs before the
 * summary screen opens.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import capture.face.com.facelibrary.View.FaceCaptureActivity
import com.zalmevex.agile.imagesyncmodule.imageProcessor.IImageCallBackV2
import com.zalmevex.agile.imagesyncmodule.imageProcessor.ImageUtilsV2
import com.zalmevex.agilelabs.utils.NativeEncryptionUtils
import com.cyvobex.cart_common.domain.sharedmodels.GSTDetailsResponse
import com.cyvobex.cart_common.domain.sharedmodels.TocUtils
import com.cyvobex.kyc.data.models.DialogData
import com.cyvobex.kyc.data.models.ImageUploadResult
import com.cyvobex.kyc.data.models.KycImageMap
import com.cyvobex.kyc.data.models.OCRResultBean
import com.cyvobex.kyc.data.models.OtpRequestModel
import com.cyvobex.kyc.data.models.QRResultBean
import com.cyvobex.kyc.domain.models.OtpResult
import com.cyvobex.kyc.domain.models.PinCodeData
import com.cyvobex.kyc.domain.models.PrerequisitePlanDataForKyc
import com.cyvobex.kyc.domain.models.ProofDocData
import com.cyvobex.kyc.helpers.CustomerType
import com.cyvobex.kyc.helpers.ShowPreviewDialogFaceAuth
import com.cyvobex.kyc.view.custom_views.GstView
import com.cyvobex.kyc.view.custom_views.LivePhotoView
import com.cyvobex.kyc.view.custom_views.PoaView
import com.cyvobex.kyc.view.custom_views.TOCDocuments
import com.cyvobex.kyc.viewmodels.ViewEvent
import com.cyvobex.runtime_permission.PermissionsHandler
import com.cyvobex.ui_components.AirtelTextEditText
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.ServiceSubType
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.State
import com.cyvobex.utility.addFragment
import com.cyvobex.utility.gone
import com.cyvobex.utility.invisible
import com.cyvobex.utility.isNetworkAvailable
import com.cyvobex.utility.showToast
import com.cyvobex.utility.visible
import com.zalmevex.cocp.helper.SimpleScannerActivity
import kotlinx.android.synthetic.main.fragment_kyc.*
import java.io.File
import java.util.ArrayList

/**
 * Open so that subclasses can replace readArguments, updateUi, setUpViews, setUpOCR and the other
 * open steps. It implements IImageCallBackV2 because ImageUtilsV2.openCamera is always given this
 * fragment as its callback, and capture results come back through onSuccess and onFail.
 */
open class KycFormFragment2: BaseInjectableFragment(), IImageCallBackV2 {

    //region Initialisation
    lateinit var kycViewModel: KycViewModel
    /**
     * Holds only kycViewModel.globalStateData, added in afterViewCreated, and is handed to the
     * base class through getGlobalStateLiveDatum.
     */
    private val globalStateList = arrayListOf<ObservableLiveData<GlobalState>>()
    /**
     * Stays false until the first successful location fix. It stops setUpViews and
     * observeLocationResults from running again when a later fix arrives after a retry, so
     * listeners and observers are not registered twice.
     */
    private var viewBound: Boolean = false
    /**
     * Receives every activity result except request code 5551 and scannerRequestCode, so it must
     * be initialised before any camera or face-capture result arrives. A lateinit read before
     * assignment throws.
     */
    lateinit var kycHelper: DocumentResultHandler
    /**
     * Created only in takeCustomerLivePic. saveCustomerImage, the uncropped-image observer and the
     * white-background observer all read it, so those paths assume the preview dialog was built
     * first.
     */
    private lateinit var faceAuth: ShowPreviewDialogFaceAuth
    /**
     * When true, onPinCodeResult accepts outstation pincodes for every section instead of clearing
     * the fields and showing an error.
     */
    var bypassOutStationCheck = false
    /**
     * Filled from the ALTERNATE_NUMBER argument in readArguments and passed to customerDetailsView
     * in setUpCustomerDetailsView. It is null if the argument is missing.
     */
    var alternateNumber: String? = ""

    /**
     * Built once, on the first permission grant, and reused for the GPS check and the location
     * settings request.
     */
    private var permissionHelper: LocationSettingsChecker? = null
    /**
     * Lazy, so the main-looper Handler is only created on the first fetchLocationDelayed call.
     */
    private val handlerLazy = lazy { Handler(Looper.getMainLooper()) }

    /**
     * Kept so the positive-button listener in handleErrorRetry can dismiss the dialog after a
     * pincode is resent.
     */
    private var retryDialog: AlertDialog? = null
    /**
     * These three codes travel as the third argument of PinCodeEvent and return as
     * globalState.state.retryFlag. handleErrorRetry uses them to pick which section's pincode to
     * resend. Company, local address and referee send 0, so no retry path matches them.
     */
    private val retryCustomerPinCode = 1432
    private val retryInstallationPinCode = 1433
    private val retryBillingPinCode = 1434
    /**
     * Identifies the QR scanner result in onActivityResult.
     */
    private val scannerRequestCode = 1002
    /**
     * Set to the current POA or POI proof just before the scanner starts. onQrScanResult reads its
     * isPOI flag to decide which section gets the scan result.
     */
    private lateinit var selectedProof: ProofDocData
    /**
     * Assigned only by onPoaDocChanged, which also sets isPOI to false. The POA camera click
     * refuses to open until this is set.
     */
    private lateinit var selectedPoaProof: ProofDocData
    /**
     * Assigned only by onPoiDocChanged, which also sets isPOI to true.
     */
    private lateinit var selectedPoiProof: ProofDocData
    //endregion Initialisation

    //region Overrides
    override fun getFragLayoutId(): Int {
        return R.layout.fragment_kyc
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate so that afterViewCreated and readArguments can use it. The provider
        // is scoped to this fragment, so every section view shares this single instance.
        kycViewModel = ViewModelProvider(this, viewModelFactory).get(KycViewModel::class.java)
    }

    override fun getGlobalStateLiveDatum(): ArrayList<ObservableLiveData<GlobalState>>? {
        return globalStateList
    }

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        // Content stays hidden until configFetchResult makes it visible. handleError checks this
        // visibility to choose between a plain message and a RETRY/EXIT dialog.
        contentNsv.invisible()

        // Registered before anything else runs, so errors raised during setup can reach
        // handleError and handleErrorRetry.
        globalStateList.add(kycViewModel.globalStateData)
        // Runs before the permission request so that lob, cartId and the repush flag are set
        // before setUpViews picks the sections to show.
        readArguments()
        activity?.let { fragActivity ->
            PermissionsHandler.requestPermissions(fragActivity, AadhaarDataMapper.getRequiredPermissions().toTypedArray(), object : PermissionCallback2 {
                override fun onGranted() {
                    // Until this runs, imageUtils is null, and every imageUtils?.initData and
                    // openCamera call in the section listeners does nothing. Camera clicks
                    // therefore have no effect before permissions are granted.
                    imageUtils = ImageUtilsV2(fragActivity.filesDir, fragActivity)
                    if (permissionHelper == null) {
                        permissionHelper = LocationSettingsChecker(fragActivity)
                    }
                    // With GPS on, the fix is fetched straight away. Otherwise the settings
                    // request runs first: enabling GPS starts the fetch, and refusing shows the
                    // dialog that finishes the activity.
                    if (permissionHelper!!.isGpsEnabled()) {
                        fetchLocationDelayed(fragActivity)
                    } else {
                        permissionHelper?.requestLocationSettings { enabled, _ ->
                            if (enabled) fetchLocationDelayed(fragActivity) else showLocationSettingsDialog()
                        }
                    }
                }
            })
        }
        appVersionTv.text = "Version: ${kycViewModel.getAppVersion()}"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 5551: RESULT_OK retries the location fetch, and any other result shows the
        // location settings dialog. The early return keeps this result away from kycHelper.
        if (requestCode == 5551) {
            if (resultCode == Activity.RESULT_OK) {
                activity?.let { fetchLocationDelayed(it) }
            } else {
                showLocationSettingsDialog()
            }
            return
        }
        // A scanner result is used only when it is RESULT_OK with data. A cancelled scan is
        // silently ignored.
        if (requestCode == scannerRequestCode) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val qrdata = data.getStringExtra("qrdata")
                // The "qrdata" extra may be null. selectedProof.id ties the scan to the proof
                // chosen when the scanner opened, and the result comes back through qrScanResult.
                kycViewModel.scanQR(qrdata, selectedProof.id)
            }
        } else {
            // The helper turns every other request code into an image type, a file path and an
            // anchor. Those three values decide which upload call is made below.
            kycHelper.handleActivityResult(requestCode, resultCode, data) { imageType, filePath, anchor ->
                if (filePath.isNullOrEmpty()) {
                    Toast.makeText(activity, "Image capturing failed.", Toast.LENGTH_SHORT).show()
                    return@handleActivityResult
                }
                // A live photo is watermarked first. The waterMarkResult observer then uploads the
                // watermarked file as "user_image".
                if ("user_image" == imageType) {
                    handleLiveCustomerPhoto(filePath)
                } else if ("poa_back_image" == imageType || "poa_front_image" == imageType || "poi_back_image" == imageType || "poi_front_image" == imageType || "GSTIN_IMAGE" == imageType) {
                    // The name sent with the upload defaults to the image type. For example,
                    // GSTIN_IMAGE is sent as type and name "GSTIN_IMAGE", while poi_front_image
                    // with a chosen proof named X is sent as type "poi_front_image" and name X.
                    var name = imageType
                    if ("poi_front_image" == imageType || "poi_back_image" == imageType) {
                        // For POI images, the name falls back to the image type if no POI proof
                        // has been chosen yet.
                        if (::selectedPoiProof.isInitialized) {
                            name = selectedPoiProof.name
                        }
                    } else if ("poa_front_image" == imageType || "poa_back_image" == imageType) {
                        name = selectedPoaProof.name
                    }
                    // The "imageUpload" tag matches the dismissProgress("imageUpload") call in
                    // handleImageUpload, so this progress stays up until the upload result
                    // arrives.
                    showProgress("imageUpload", "Uploading image...")
                    kycViewModel.uploadImage(filePath, imageType, kycViewModel.lob, anchor, name)

                } else {
                    // Every other type is uploaded in the background. Front and back TOC captures
                    // share one type and name, and the anchor passes through unchanged;
                    // handleImageUpload tells them apart by anchor "1" or "2".
                    if ("toc_noc_image" == imageType) {
                        kycViewModel.uploadImageAsync(filePath, "toc_noc_image", anchor, "toc_noc_image")
                    } else if ("toc_noc_back_image" == imageType) {
                        kycViewModel.uploadImageAsync(filePath, "toc_noc_image", anchor, "toc_noc_image")
                    } else if ("TOC_BLOOD_RELATION_IMAGE" == imageType) {
                        kycViewModel.uploadImageAsync(filePath, "TOC_BLOOD_RELATION_IMAGE", anchor, "TOC_BLOOD_RELATION_IMAGE")
                    } else if ("TOC_BLOOD_RELATION_BACK_IMAGE" == imageType) {
                        kycViewModel.uploadImageAsync(filePath, "TOC_BLOOD_RELATION_IMAGE", anchor, "TOC_BLOOD_RELATION_IMAGE")
                    } else {
                        kycViewModel.uploadImageAsync(filePath, imageType, anchor, imageType)
                    }
                    // Async types are shown at once, before their upload finishes. Types that
                    // setCapturedImage does not list are not shown here.
                    setCapturedImage(imageType, filePath, anchor)
                }
            }
        }
    }

    /**
     * Camera results from ImageUtilsV2 are wrapped in an Intent with a "path" extra and sent back
     * through onActivityResult as RESULT_OK, so they take the same kycHelper route as activity
     * results. The qrdata parameter is not used.
     */
    override fun onSuccess(requestCode: Int, qrdata: String?, path: String?) {
        val data = Intent()
        data.putExtra("path", path)
        onActivityResult(requestCode, Activity.RESULT_OK, data)
    }

    /**
     * A failed capture only shows a toast. The request code and uri are not used.
     */
    override fun onFail(requestCode: Int, uri: Uri?) {
        showToast("Image capturing failed.")
    }

    override fun handleError(state: GlobalState) {
        dismissProgress()
        // Visible content means the config has already loaded, so a plain message is enough.
        // Before that, the screen has no usable form, so the user must either retry or leave.
        if (contentNsv.visibility == View.VISIBLE) {
            showFragmentDialogSimple(message = state.message)
        } else {
            // RETRY restarts the whole chain: location fix, then config fetch, then updateUi. EXIT
            // finishes the host activity.
            showFragmentDialogSimple(message = state.message, positiveText = "RETRY", negativeText = "EXIT") { isPositive: Boolean ->
                if (isPositive) {
                    activity?.let { fetchLocationDelayed(it) }
                } else {
                    activity?.finish()
                }
            }
        }
    }

    /**
     * Only ERROR_RETRY states are handled. Every other state is ignored here.
     */
    override fun handleErrorRetry(globalState: GlobalState) {
        when (globalState.state) {
            State.ERROR_RETRY -> {
                dismissProgress()
                // Progress is dismissed first so the retry dialog is not hidden behind it.
                retryDialog = activity!!.showActivityAlertDialog(globalState.title, globalState.message, positiveBtnText = "Retry", negativeBtnText = "Cancel")
                retryDialog?.apply {
                    // The listener is set directly on the positive button, so tapping it does not
                    // close the dialog by itself. The dialog closes only after a matching pincode
                    // is resent; while offline it stays open and shows a toast.
                    getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener {
                        if (activity!!.isNetworkAvailable()) {
                            // The flag on the incoming state picks the section. For example, flag
                            // 1433 reads the installation section's pinCodeEt and resends a
                            // PinCodeEvent tagged "InstallationAddressView" with that same flag.
                            val retryFlag = globalState.state.retryFlag
                            if (retryFlag == retryCustomerPinCode) {
                                val pinCode = customerDetailsView.findViewById<AirtelTextEditText>(R.id.pinCodeEt).text.toString()
                                kycViewModel.handleViewEvent(ViewEvent.PinCodeEvent(pinCode, "CustomerDetailsView", globalState.state.retryFlag))
                                retryDialog?.dismiss()
                            } else if (retryFlag == retryInstallationPinCode) {
                                val pinCode = installationView.findViewById<AirtelTextEditText>(R.id.pinCodeEt).text.toString()
                                kycViewModel.handleViewEvent(ViewEvent.PinCodeEvent(pinCode, "InstallationAddressView", globalState.state.retryFlag))
                                retryDialog?.dismiss()
                            } else if (retryFlag == retryBillingPinCode) {
                                val pinCode = billingAddView.findViewById<AirtelTextEditText>(R.id.pinCodeEt).text.toString()
                                kycViewModel.handleViewEvent(ViewEvent.PinCodeEvent(pinCode, "BillingAddressView", globalState.state.retryFlag))
                                retryDialog?.dismiss()
                            }
                        } else {
                            Toast.makeText(this@KycFormFragment2.context, "You are Offline", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            else -> {
            }
        }
    }
    //endregion Overrides

    //region Fields
    private var imageUtils: ImageUtilsV2? = null
    private var locationClient: LocationService? = null
    //endregion Fields

    //region Functions
    open fun readArguments() {
        // Nothing is read when arguments are absent. lob then keeps whatever value the view model
        // already holds.
        arguments?.let { bundle ->
            kycViewModel.kycFormData.subCartIds = bundle.getStringArrayList("CART_ITEM_LIST")
            alternateNumber = bundle.getString("ALTERNATE_NUMBER")
            kycViewModel.kycFormData.cartId = bundle.getString("cartId")
            val kycPriority = bundle.getString("KYC_PRIORITY")
            // getBoolean returns false when "REPUSH" is missing, so the repush flow only runs when
            // it is passed explicitly.
            kycViewModel.kycFormData.isRepush = bundle.getBoolean("REPUSH")
            // Broadband is chosen only when KYC_PRIORITY matches the broadband serviceType or
            // displayName, ignoring case. Any other value, including null, selects postpaid; a
            // null String?.equals against a non-null value returns false.
            kycViewModel.handleViewEvent(ViewEvent.LobSetterEvent(if (kycPriority.equals(ServiceType.BROADBAND.serviceType, true) || kycPriority.equals(ServiceType.BROADBAND.displayName, true)) ServiceType.BROADBAND.serviceType else ServiceType.POSTPAID.serviceType))
        }
    }

    /**
     * With circle face auth enabled for the current lob, the uncropped image is uploaded and
     * uncroppedImageResult handles the reply. Otherwise the image is saved locally and
     * saveImageResult carries on the flow; both paths end in handleLiveCustomerPhoto.
     */
    internal fun proceedCustomerImage(livePhotoPath: String) {
        if (kycViewModel.kycPreData.isCircleFaceAUthEnabled(kycViewModel.lob)) {
            showProgress()
            kycViewModel.uploadUncroppedCustomerImage(livePhotoPath, context!!.filesDir)
        } else {
            saveCustomerImage(livePhotoPath)
        }
    }

    /**
     * The activity is finished whichever button is pressed. The positive button also opens the
     * system location settings screen.
     */
    internal fun showLocationSettingsDialog() {
        showFragmentDialogSimple(message = "Location service is not enabled. Please enable it from settings.", positiveText = "Settings", negativeText = "Exit") {
            activity?.finish()
            if (it) {
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
        }
    }

    // Receives the current location once; on success the KYC form is set up.
    private val locationObserver = Observer<LocationService.LocationResult?> { locationResult ->
        dismissProgress()
        // The observer removes itself first, so each fetch is handled once. The next call to
        // fetchLocationDelayed registers it again.
        removeLocationObserver()
        val location = locationResult?.location
        // A missing result and a result without a location are treated the same way. The result's
        // own message is preferred over the default text, and the dialog then cancels and finishes
        // the activity.
        if (location == null) {
            val message = locationResult?.message ?: "Location not found. Please insure location services is on and permission has been provided and try again."
            showLocationErrorDialog(message)
        } else {
            // These coordinates are stored in the form data for the submission.
            kycViewModel.kycFormData.latitude = location.latitude
            kycViewModel.kycFormData.longitude = location.longitude
            // On the first fix, views are wired before any observer exists. viewBound then stops
            // later fixes from repeating either step.
            if (!viewBound) setUpViews()
            showProgress()
            // The observers, including configFetchResult, are registered before ConfigFetchEvent
            // is sent, so the config reply has a handler ready.
            if (!viewBound) observeLocationResults()
            viewBound = true
            // The progress shown just before this stays up until configFetchResult or an error
            // dismisses it.
            kycViewModel.handleViewEvent(ViewEvent.ConfigFetchEvent(true))
            // This first updateUi uses whatever plan data is already present. configFetchResult
            // runs updateUi again once the config arrives.
            updateUi()
            // This removes every observer this fragment added to the location LiveData, not only
            // locationObserver.
            locationClient!!.getLocationResultLiveData().removeObservers(this)
        }
    }

    /**
     * The !! is only reached from locationObserver. That observer is registered after
     * fetchLocationDelayed has built the client.
     */
    private fun removeLocationObserver() {
        locationClient!!.getLocationResultLiveData().removeObserver(locationObserver)
    }

    /**
     * The fetch is posted 100 ms later on the main looper. The client is built once, with a 30000
     * ms timeout and setMinAccuracy(500), and then reused. Adding the same observer instance again
     * with the same owner is a no-op in LiveData, so a retry does not deliver each result twice.
     */
    internal fun fetchLocationDelayed(activity: Activity) {
        handlerLazy.value.postDelayed({
            // Progress is shown inside the posted runnable. locationObserver dismisses it when a
            // result arrives.
            showProgress(message = "Fetching current location.")
            if (locationClient == null) {
                locationClient = LocationService.LocationServiceBuilder(activity).setLoggingEnabled(true).setTimeoutMillis(30000L).setMinAccuracy(500).build()
            }
            locationClient!!.getLocationResultLiveData().observe(this, locationObserver)
            locationClient!!.fetchCurrentLocation()
        }, 100)
    }

    /**
     * Any button sets RESULT_CANCELED on the host activity before finishing it, so the caller can
     * tell the flow ended without a location.
     */
    private fun showLocationErrorDialog(message: String) {
        showFragmentDialogSimple(message = message) {
            activity?.apply {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }

    /**
     * A null model shows nothing. A new helper is built for each dialog, bound to the view model
     * and the request.
     */
    private fun showOtpDialog(otpRequestModel: OtpRequestModel?) {
        otpRequestModel?.let {
            OtpDialogHelper(activity!!).show(kycViewModel, it)
        }
    }

    /**
     * Runs after the first location fix and again on every config result, so every section's
     * visibility is worked out again each time rather than kept from the previous call.
     */
    open fun updateUi() {
        // FnFnt and referee start hidden. onCountryChanged and the customer pincode result show
        // them again when needed.
        fnFntView.gone()
        refereeView.gone()
        paymentModeView.visible()

        poaView.setConfigData()
        poiView.updateCommonKycUi()
        setUpTocDocuments()
        // Broadband shows billing and installation addresses and hides the postpaid-only sections.
        // The GST views for commercial customers are only set up in this branch.
        if (kycViewModel.lob.equals(ServiceType.BROADBAND.serviceType, true)) {
            billingAddView.visible()
            installationView.visible()

            //Autofill Installation address from clob data
            val instAddress = kycViewModel.kycFormData.prerequisitePlanDataForKyc?.installationAddress
            // The installation pincode is filled in only when the plan data carries one. The
            // pincode lookup for it is started by the installation view itself.
            instAddress?.installationPincode?.let {
                installationView.setPincodeFromClob(it)
            }
            localAddressView.gone()
            companyDetailsView.gone()
            additionalImgUploadView.gone()
            gstView.gone()
            pwdView.gone()
            setUpCommercialGstViews()
        } else {
            billingAddView.gone()
            installationView.gone()
            localAddressView.visible()
            gstView.visible()
            pwdView.visible()
            // Local address starts as the same as POA. An outstation customer pincode or a
            // non-India country later turns this off.
            localAddressView.updateSameAsPoaState(true)
            updatePlanSpecificUi(kycViewModel.kycFormData.prerequisitePlanDataForKyc)
        }
    }

    //Country changed
    open fun onCountryChanged(countryName: String) {
        // Any country other than India, ignoring case, switches the sections to CustomerType.FN
        // and shows the FnFnt and referee views. Choosing India afterwards does not undo these
        // changes here.
        if (!countryName.equals("India", ignoreCase = true)) {
            poaView.setCustomerType(CustomerType.FN)
            poiView.setSameAsPoaState(true, true)
            localAddressView.updateSameAsPoaState(false)
            fnFntView.visible()
            refereeView.visible()
            refereeView.setCustomerType(CustomerType.FN)
            customerDetailsView.setCustomerType(CustomerType.FN)
            additionalView.setCustomerType(CustomerType.FN)
        }
    }

    /**
     * Tells if the journey is a TOC journey with a journey type.
     * @return [Boolean]
     */
    private fun isTocJourney(): Boolean {
        // Missing plan data or a missing serviceSubType makes the comparison null, and "!= true"
        // turns that into false.
        if (kycViewModel.kycFormData.prerequisitePlanDataForKyc?.serviceSubType?.equals(ServiceSubType.TOC.serviceSubType, true) != true) {
            return false
        } else {
            // A TOC subtype with an empty or null tocJourneyType is not treated as a TOC journey.
            return !kycViewModel.kycFormData.prerequisitePlanDataForKyc?.tocJourneyType.isNullOrEmpty()
        }
    }

    fun setUpTocDocuments(){
        // Called from both setUpViews and updateUi, so the title, the visible views and both
        // listeners are set again on each config update.
        if(isTocJourney()) {
            tocDocuments.showView()
            val tocJourneyType = kycViewModel.kycFormData.prerequisitePlanDataForKyc?.tocJourneyType
            // A present name becomes a possessive, such as "A" turning into "A's". A missing name
            // gives a single space, so the title becomes "Upload   relationships document" with
            // three spaces.
            var customerName = kycViewModel.kycFormData.prerequisitePlanDataForKyc?.tocCustomerName?.let {
                "$it's"
            } ?: " "

            // The NOC wording applies only to the COCP postpaid-to-retail journey, matched
            // ignoring case. Every other journey type uses "relationships".
            val cocpDocType = if(TocUtils.TocJourneyType.COCP_POSTPAID_TO_RETAIL_POSTPAID.name.equals(tocJourneyType, ignoreCase = true)){
                "NOC"
            } else {
                "relationships"
            }
            tocDocuments.setTitle("Upload $customerName $cocpDocType document")
            tocDocuments.setJourneyTye(tocJourneyType, true)
            // This check compares the enum name exactly, with case, to decide whether the
            // authorised signatory views appear.
            if(tocJourneyType == TocUtils.TocJourneyType.COCP_POSTPAID_TO_RETAIL_POSTPAID.name){
                tocDocuments.showAuthorisedViews()
            } else {
                tocDocuments.hideAuthorisedViews()
            }

            // Lets the TOC section ask the scroll view to bring a given child into view.
            tocDocuments.setOnFocusNeedToChangeListener { view ->
                contentNsv.focusOnView(view)
            }

            // initData runs before each openCamera call so the current location, point-of-sale
            // details, CAF number and watermark setting are applied to the capture.
            tocDocuments.setOnViewClickListener { type, anchor ->
                imageUtils?.initData(kycViewModel.kycFormData.location,
                        kycViewModel.kycPreData.lapuNumber, kycViewModel.ensureInteractionId(), kycViewModel.kycPreData.posCode,
                        kycViewModel.kycPreData.posName, kycViewModel.kycFormData.cafNumber, false, kycViewModel.isNewWaterMarkEnabled())

                // Front and back captures use request codes 350 and 352 for the NOC journey and
                // 354 and 355 for other journeys. Authorised signatory captures use 351 and 353.
                if (type == TOCDocuments.nocTocKey) {
                    if(TocUtils.TocJourneyType.COCP_POSTPAID_TO_RETAIL_POSTPAID.name.equals(tocJourneyType, ignoreCase = true)){
                        imageUtils?.openCamera(350, "toc_noc_image.jpg", "toc_noc_image", this)
                    } else {
                        imageUtils?.openCamera(354, "TOC_BLOOD_RELATION_IMAGE.jpg", "TOC_BLOOD_RELATION_IMAGE", this)
                    }
                } else if (type == TOCDocuments.nocBackTocKey) {
                    if(TocUtils.TocJourneyType.COCP_POSTPAID_TO_RETAIL_POSTPAID.name.equals(tocJourneyType, ignoreCase = true)){
                        imageUtils?.openCamera(352, "toc_noc_back_image.jpg", "toc_noc_back_image", this)
                    } else {
                        imageUtils?.openCamera(355, "TOC_BLOOD_RELATION_BACK_IMAGE.jpg", "TOC_BLOOD_RELATION_BACK_IMAGE", this)
                    }
                } else if (type == TOCDocuments.authorisedTocKey) {
                    imageUtils?.openCamera(351, "authorized_signatory_front_image.jpg", "authorized_signatory_front_image", this)
                } else if (type == TOCDocuments.authorisedBackTocKey) {
                    imageUtils?.openCamera(353, "authorized_signatory_back_image.jpg", "authorized_signatory_back_image", this)
                }
            }
        } else {
           tocDocuments.hideView()
        }
    }

    /**
     * The company details section is shown for a COIP, COIP_ADDON or DONGLE_COIP subtype. The
     * first two are compared ignoring case, and the DONGLE_COIP serviceSubType and displayName are
     * compared with case. A null prerequisiteData matches none of them.
     */
    fun updatePlanSpecificUi(prerequisiteData: PrerequisitePlanDataForKyc?) {
        /**
         * COIP Case
         */
        if (prerequisiteData?.serviceSubType.equals(ServiceSubType.COIP.serviceSubType, true) ||
            prerequisiteData?.serviceSubType.equals("COIP_ADDON",true) ||
            prerequisiteData?.serviceSubType.equals(ServiceSubType.DONGLE_COIP.serviceSubType)
            ||
            prerequisiteData?.serviceSubType.equals(ServiceSubType.DONGLE_COIP.displayName)) {
            companyDetailsView.visible()
            companyDetailsView.setOrganizationName(prerequisiteData?.planDetails?.organizationName
                ?: "")
        }

        // Both flags are set on every call. A missing plan or plan details gives false for the
        // advance rental flag.
        refereeView.setIsJkCircle(kycViewModel.kycPreData.isRefereePoaPoiEnabled)
        additionalView.setIsJk10(prerequisiteData?.planDetails?.isAdvanceRentailPlan ?: false)

        // Porting (MNP) case for postpaid
        if (kycViewModel.lob.equals(ServiceType.POSTPAID.serviceType, true)) {
            // Only postpaid plans whose connectionType contains the lowercase text "mnp" show the
            // additional image section. It is never hidden again here once shown.
            if (prerequisiteData?.connectionType?.contains("mnp") == true) {
                additionalImgUploadView.refreshLabels()
                additionalImgUploadView.visible()
                // Smart cast is valid here because the contains check above already proved
                // prerequisiteData is non-null.
                if(prerequisiteData.isMnpCorporate){
                 additionalImgUploadView.showNpitLetterField()
                }
            }

        }
    }

    open fun initFingerCapture() {
        if (activity != null) {
            // Runs only while attached. The SDK is initialised with the application context before
            // the auth token and template codes are set on the same singleton.
            EkycSdk.getInstance().initialize(requireActivity().applicationContext, BuildTypeResolver.INSTANCE.buildType, NativeEncryptionUtils.APP_NAME.SIM_SWAP)
            EkycSdk.getInstance().setAuthToken(kycViewModel.kycPreData.jwtToken)
            EkycSdk.getInstance().setTemplateAndCode(kycViewModel.kycPreData.ekycBiometricType, kycViewModel.kycPreData.ekycFType)
        }
    }

    open fun openKycFormFragment() {
        activity?.let {
            // Adds the summary fragment into R.id.container with the current form and
            // configuration data.
            it.addFragment(R.id.container, KycSummaryFragment.create(kycViewModel.kycFormData, kycViewModel.kycConfigurationData, null), true)
        }
    }

    //Corporate
    fun setUpCompanyDetailsView() {
        // Pincode changes here send flag 0, so handleErrorRetry has no retry path for this
        // section. Its pincode result is applied without an outstation check.
        companyDetailsView.setViewModel(kycViewModel)
        companyDetailsView.setOnFocusNeedToChangeListener { view ->
            contentNsv.focusOnView(view)
        }
        companyDetailsView.setOnPinCodeChanged {
            showProgress()
            kycViewModel.handleViewEvent(ViewEvent.PinCodeEvent(it, "CompanyDetailsView", 0))
        }
        // Codes "280" and "290" double as request codes. setCapturedImage and handleImageUpload
        // use the same numbers to target the front and back slots.
        companyDetailsView.setOnViewClickListener { type ->
            if(type == "280"){
                imageUtils?.initData(kycViewModel.kycFormData.location,
                        kycViewModel.kycPreData.lapuNumber, kycViewModel.ensureInteractionId(), kycViewModel.kycPreData.posCode,
                        kycViewModel.kycPreData.posName, kycViewModel.kycFormData.cafNumber, false, kycViewModel.isNewWaterMarkEnabled())
                imageUtils?.openCamera(280, "coip_front_image.jpg", "coip_front_image", this)
            } else if(type == "290"){
                imageUtils?.initData(kycViewModel.kycFormData.location,
                        kycViewModel.kycPreData.lapuNumber, kycViewModel.ensureInteractionId(), kycViewModel.kycPreData.posCode,
                        kycViewModel.kycPreData.posName, kycViewModel.kycFormData.cafNumber, false, kycViewModel.isNewWaterMarkEnabled())
                imageUtils?.openCamera(290, "coip_back_image.jpg", "coip_back_image", this)
            }
       }
    }

    /**
     * Pincode changes send flag 0 with the tag "LocalAddressView", which onPinCodeResult and
     * pinCodeResetResult match on.
     */
    fun setUpLocalAddressView() {
        localAddressView.setOnFocusNeedToChangeListener { view ->
            contentNsv.focusOnView(view)
        }
        localAddressView.setViewModel(kycViewModel)
        localAddressView.setOnPinCodeChanged {
            showProgress()
            kycViewModel.handleViewEvent(ViewEvent.PinCodeEvent(it, "LocalAddressView", 0))
        }
        // The GST state code lookup only runs outside broadband, where the GST sections are in
        // use.
        localAddressView.setOnStateChanged {
            if(!kycViewModel.lob.equals(ServiceType.BROADBAND.serviceType, ignoreCase = true))
                kycViewModel.fetchGstStateCode(it)
        }
        // Codes "276" and "277" become request codes 276 and 277. setCapturedImage shows the
        // resulting images in the matching slots.
        localAddressView.setOnViewClickListener {
            if(it == "276"){
                imageUtils?.initData(kycViewModel.kycFormData.location,
                        kycViewModel.kycPreData.lapuNumber, kycViewModel.ensureInteractionId(), kycViewModel.kycPreData.posCode,
                        kycViewModel.kycPreData.posName, kycViewModel.kycFormData.cafNumber, false, kycViewModel.isNewWaterMarkEnabled())
                imageUtils?.openCamera(276, "correspondence_front_image.jpg", "correspondence_front_image", this)
            }  else if(it == "277"){
                imageUtils?.initData(kycViewModel.kycFormData.location,
                        kycViewModel.kycPreData.lapuNumber, kycViewModel.ensureInteractionId(), kycViewModel.kycPreData.posCode,
                        kycViewModel.kycPreData.posName, kycViewModel.kycFormData.cafNumber, false, kycViewModel.isNewWaterMarkEnabled())
                imageUtils?.openCamera(277, "correspondence_back_image.jpg", "correspondence_back_image", this)
            }
        }
    }

    fun setUpGstView(){
        // The click action is compared as a string with GstView.getActionCode(), and the same
        // number is used as the request code.
        gstView.setViewModel(kycViewModel)
        gstView.setOnViewClickListener {
            if(it == GstView.getActionCode().toString()){
                imageUtils?.initData(kycViewModel.kycFormData.location,
                        kycViewModel.kycPreData.lapuNumber, kycViewModel.ensureInteractionId(), kycViewModel.kycPreData.posCode,
                        kycViewModel.kycPreData.posName, kycViewModel.kycFormData.cafNumber, false, kycViewModel.isNewWaterMarkEnabled())
                imageUtils?.openCamera(GstView.getActionCode(), "gst_image.jpg", "gst_image", this)
            }

        }
    }
    /**
     * Relies on readArguments having set lob already. A lob change after this call does not rewire
     * sections; updateUi only changes which sections are visible.
     */
    open fun setUpViews() {
        nextBt.setOnClickListener {
            onNextClick(it)
        }
        setUpLivePhotoView()
        setUpPoaView()
        setUpPoiView()
        setUpOCR()
        setUpCustomerDetailsView()
        setUpPaymentModeView()
        setUpAdditionalDetailsView()
        setUpFamilyDetailsView()
        setUpTocDocuments()

        // Outside broadband, the GST, FnFnt, local address, referee, company, additional image and
        // PwD sections are wired.
        if (!kycViewModel.lob.equals(ServiceType.BROADBAND.serviceType, true)) {
            setUpGstView()
            setUpFnFntDetailsView()
            setUpLocalAddressView()
            setUpRefereeDetailsView()
            setUpCompanyDetailsView()
            setUpAdditionalImageUploadView()
            setUpPwdView()

        } else {
            // Broadband wires only the billing and installation addresses and hides every
            // postpaid-only section.
            setUpBillingAddressView()
            setUpInstallationAddressView()
            pwdView.gone()
            localAddressView.gone()
            fnFntView.gone()
            refereeView.gone()
            additionalImgUploadView.gone()
            gstView.gone()
            companyDetailsView.gone()
        }
    }

    //Installation Address
    private fun setUpInstallationAddressView() {
        installationView.setOnFocusNeedToChangeListener { view ->
            contentNsv.focusOnView(view)
        }
        installationView.setViewModel(kycViewModel)
        // Uses retryInstallationPinCode so a failed lookup can be resent from the retry dialog
        // with this section's pinCodeEt value.
        installationView.setOnPinCodeChanged {
            showProgress()
            kycViewModel.handleViewEvent(ViewEvent.PinCodeEvent(it, "InstallationAddressView", retryInstallationPinCode))
        }
    }

    /**
     * Billing address view listeners.
     */
    private fun setUpBillingAddressView() {
        billingAddView.setOnFocusNeedToChangeListener { view ->
            contentNsv.focusOnView(view)
        }
        billingAddView.setViewModel(kycViewModel)
        // Uses retryBillingPinCode so the retry dialog can resend the billing section's pinCodeEt
        // value.
        billingAddView.setOnPinCodeChanged {
            showProgress()
            kycViewModel.handleViewEvent(ViewEvent.PinCodeEvent(it, "BillingAddressView", retryBillingPinCode))
        }
    }


    //Captures a live customer photo and shows it in the face-auth preview dialog
    fun takeCustomerLivePic() {
        // Does nothing while detached. The capture runs with the white background warning text as
        // its prompt.
        activity?.let { activity ->
            FacePhotoCapture.capture(activity, false, true, true,
                getString(R.string.white_background_warning), object : FacePhotoCapture.FacePhotoCaptureCallback {
                    override fun onSuccess(filePath: String?) {
                        if (filePath != null) {
                            // The preview dialog is kept in faceAuth so the later dismissal calls
                            // and the white background observer can reach the same instance.
                            faceAuth = ShowPreviewDialogFaceAuth(context, filePath, true, kycViewModel.isWhiteBgButtonEnabled(), getString(R.string.photo_display_msg)) { result, _ ->
                                when (result) {
                                    // Accept goes on to proceedCustomerImage. Any result other
                                    // than accept or white background is ignored.
                                    ShowPreviewDialogFaceAuth.Result.ACCEPT -> proceedCustomerImage(filePath)
                                    // The white background upload reply arrives through
                                    // whiteBgImageUploadResult, which swaps the image shown in
                                    // this same preview dialog.
                                    ShowPreviewDialogFaceAuth.Result.WHITE_BG -> {
                                        showProgress("imageUpload", "Uploading image...")
                                        kycViewModel.uploadImageForWhiteBg(filePath)
                                    }
                                    else -> {}
                                }
                            }
                            faceAuth.show()
                        } else {
                            // A success callback with a null path is treated as a failed capture.
                            this@KycFormFragment2.showFragmentDialogSimple("Not able to take pic. Please try again")
                        }
                    }

                    // A failed capture is ignored, with no message to the user.
                    override fun onFail() {
                    }
                })
        }
    }

    open fun handleLiveCustomerPhoto(livePhotoPath: String) {
        // The progress shown here is dismissed by the waterMarkResult observer, which then uploads
        // the watermarked file.
        showProgress()
        kycViewModel.addWaterMark(livePhotoPath)
    }


    open fun takeCustomerPic() {
        // The live capture with preview is used only when circle face auth is enabled. Otherwise
        // FaceCaptureActivity returns under request code 271 through onActivityResult and
        // kycHelper.
        if (kycViewModel.kycPreData.isCircleFaceAUthEnabled(kycViewModel.lob)) {
            takeCustomerLivePic()
        } else {
            val intent = Intent(activity, FaceCaptureActivity::class.java)
            intent.putExtra("isAutomate", false)
            intent.putExtra(FaceCaptureActivity.KEY_NEED_URI, true)
            startActivityForResult(intent, 271)
        }
    }

    private fun saveCustomerImage(filePath: String) {
        // Reached only from the accept button, so faceAuth already exists at this point.
        faceAuth.dismissSafely()
        kycViewModel.saveCustomerImage(filePath, context!!.filesDir)
    }

    fun setUpFnFntDetailsView() {
        fnFntView.setOnFocusNeedToChangeListener { view ->
            contentNsv.focusOnView(view)
        }
        fnFntView.setViewModel(kycViewModel)
        // Front and back both save as visa_image.jpg with the tag visa_image and differ only by
        // request code, 278 or 279. The anchor returned with the result decides which slot is
        // filled or marked.
        fnFntView.setOnViewClickListener {

            if(it == "front"){
                imageUtils?.initData(kycViewModel.kycFormData.location,
                        kycViewModel.kycPreData.lapuNumber, kycViewModel.ensureInteractionId(), kycViewModel.kycPreData.posCode,
                        kycViewModel.kycPreData.posName, kycViewModel.kycFormData.cafNumber, false, kycViewModel.isNewWaterMarkEnabled())
                imageUtils?.openCamera(278, "visa_image.jpg", "visa_image", this)
            } else if(it == "back"){
                imageUtils?.initData(kycViewModel.kycFormData.location,
                        kycViewModel.kycPreData.lapuNumber, kycViewModel.ensureInteractionId(), kycViewModel.kycPreData.posCode,
                        kycViewModel.kycPreData.posName, kycViewModel.kycFormData.cafNumber, false, kycViewModel.isNewWaterMarkEnabled())
                imageUtils?.openCamera(279, "visa_image.jpg", "visa_image", this)
            }
        }
    }

    fun setUpAdditionalDetailsView(){
        additionalView.setOnFocusNeedToChangeListener { view ->
            contentNsv.focusOnView(view)
        }
        // Each change pushes the customer's current name, alternate number, relation and gender
        // into the family section. A null count is treated as 0.
        additionalView.setOnExistingConnectionCountChangedListener {
            familyView.setCustomerDetails(customerDetailsView.getCustomerName() ?: "", customerDetailsView.getAlternateNumber()
                    ?: "", customerDetailsView.getAlternateNumberType(), customerDetailsView.getRelativeName(), customerDetailsView.getGender())
            familyView.setExistingConnection(it ?: 0)
        }
        additionalView.setViewModel(kycViewModel)
    }

    fun setUpCustomerDetailsView(){
        customerDetailsView.setOnFocusNeedToChangeListener { view ->
            contentNsv.focusOnView(view)
        }
        // Pincode changes use retryCustomerPinCode, so the retry dialog can resend the customer
        // section's pinCodeEt value.
        customerDetailsView.setViewModel(kycViewModel)
        customerDetailsView.setOnPinCodeChanged {
            showProgress()
            kycViewModel.handleViewEvent(ViewEvent.PinCodeEvent(it, "CustomerDetailsView", retryCustomerPinCode))
        }
        // The GST state code lookup runs only outside broadband.
        customerDetailsView.setOnStateChanged {
            if(!kycViewModel.lob.equals(ServiceType.BROADBAND.serviceType, true)) {
                kycViewModel.fetchGstStateCode(it)
            }
        }
        // Two listeners keep the additional section's alternate number type in step with the
        // customer section: one fires on a type change, and one fires on any details change.
        customerDetailsView.setOnAltNumberTypeChanged {
            additionalView.setAltNumType(it)
        }
        customerDetailsView.setOnCustomerDetailsChanged {
            //Sync additional view's alternate number type
            additionalView.setAltNumType(customerDetailsView.getAlternateNumberType())
        }
        // The alternate number entered here is copied to the referee section.
        customerDetailsView.setOnAltNumberChangedListener {
            refereeView.setAltNumber(it)
        }
        // Uses the value from readArguments, so readArguments must run before this setup.
        customerDetailsView.setAltNumber(alternateNumber)
        customerDetailsView.bindAltNumFocusListener()
        // Outside broadband, any name change marks the referee number unverified. The referee OTP
        // request carries the customer name, so a verification done under the old name is no
        // longer accepted.
        customerDetailsView.setOnNameChange {
            if(!kycViewModel.lob.equals(ServiceType.BROADBAND.serviceType, true)) {
                refereeView.markNumberUnverified()
            }
        }
    }

    fun setUpPaymentModeView(){
        paymentModeView.setOnFocusNeedToChangeListener { view ->
            contentNsv.focusOnView(view)
        }
        paymentModeView.setViewModel(kycViewModel)
    }

    fun setUpFamilyDetailsView() {
        // The family section is hidden and left unwired when the feature is off.
        if (kycViewModel.isFamilyDetailsEnabled()) {
            familyView.visible()
            familyView.setViewModel(kycViewModel)
            familyView.setOnFocusNeedToChangeListener { view ->
                contentNsv.focusOnView(view)
            }
            // Multi-connection details are checked only when the additional section validates
            // first.
            familyView.setOnTocCbCheckChangedListener {
                if (additionalView.validateAndSetData()) {
                    familyView.validateMultiConnectionDetails()
                }
            }
        } else {
            familyView.gone()
        }
    }

    open fun setUpOCR() {
        // OCR is enabled or disabled per lob.
        poaView.ocrEnable = kycViewModel.kycPreData.isOCREnabled(kycViewModel.lob)
        // Each scanner button records its own section's proof in selectedProof before the scan, so
        // onQrScanResult can send the result back to that section.
        poaView.setUpQRScanner {
            selectedProof = selectedPoaProof
            startScannerActivity()
        }
        poiView.setUpQRScanner {
            selectedProof = selectedPoiProof
            startScannerActivity()
        }
        // Registered once, since setUpViews runs only on the first location fix.
        kycViewModel.qrScanResult.observe(this) { bean ->
            onQrScanResult(bean)
        }
        kycViewModel.ocrResult.observe(this) { bean ->
            onOcrResult(bean)
        }
    }

    private fun startScannerActivity() {
        // Starts the scanner with a boolean extra set to true. The scanner branch of
        // onActivityResult handles the result.
        val intent = Intent(activity, SimpleScannerActivity::class.java).apply {
            putExtra("isAadhaar", true)
        }
        startActivityForResult(intent, scannerRequestCode)
    }

    private fun onOcrResult(bean: OCRResultBean) {
        // OCR data fills both the POA and customer details sections before progress is dismissed.
        poaView.setOCRData(bean)
        customerDetailsView.setOCRData(bean)
        dismissProgress()
    }

    fun setUpPoaView() {
        poaView.setOnFocusNeedToChangeListener { view ->
            contentNsv.focusOnView(view)
        }
        poaView.setViewModel(kycViewModel)
        // 0 turns POI "same as POA" on, 1 turns it off, and 2 turns it on with the second flag
        // set. Any other value is ignored.
        poaView.proofIsEligibleForBoth.observe(this) {
            if (it == 0) {
                poiView.setSameAsPoaState(true)
            } else if (it == 1) {
                poiView.setSameAsPoaState(false)
            } else if (it == 2) {
                poiView.setSameAsPoaState(true, true)
            }
        }
        poaView.setOnViewClickListener { action: String, anchor: Int ->
            if(!::selectedPoaProof.isInitialized) {
                // A capture is refused until a POA proof type is chosen, because its name is
                // passed to openCamera.
                showFragmentDialogSimple("Please select POA type first")
                return@setOnViewClickListener
            }
            imageUtils?.initData(kycViewModel.kycFormData.location,
                    kycViewModel.kycPreData.lapuNumber, kycViewModel.ensureInteractionId(), kycViewModel.kycPreData.posCode,
                    kycViewModel.kycPreData.posName, kycViewModel.kycFormData.cafNumber, false, kycViewModel.isNewWaterMarkEnabled())
            val isFront = action == PoaView.FRONT_POA

            if (isFront) {
                imageUtils?.openCamera(302, "poa_front_image.jpg", selectedPoaProof.name, this)
            } else if (action == PoaView.BACK_POA) {
                imageUtils?.openCamera(303, "poa_back_image.jpg", selectedPoaProof.name, this)
            } else if (action == "GSTIN_IMAGE") {
                // Each GSTIN slot gets its own request code and file, offset by the anchor. For
                // example, anchor 0 gives code 309 and GSTIN_IMAGE_1.jpg, and anchor 2 gives code
                // 311 and GSTIN_IMAGE_3.jpg.
                imageUtils?.openCamera(anchor + 309, "GSTIN_IMAGE_${anchor + 1}.jpg", selectedPoaProof.name, this)
            }
        }
        poaView.onDocChangeObserver.observe(this) {
            onPoaDocChanged(it)
        }
    }

    private fun onPoaDocChanged(data: ProofDocData) {
        // The chosen proof is marked as POA, so a QR scan started from this section is routed back
        // to POA and customer details.
        selectedPoaProof = data
        selectedPoaProof.isPOI = false
        // Clears any QR data held for the newly chosen proof id.
        kycViewModel.clearQrData(data.id)
    }

    fun setUpPoiView() {
        poiView.setOnFocusNeedToChangeListener { view ->
            contentNsv.focusOnView(view)
        }
        poiView.setViewModel(kycViewModel)
        // Codes "304" and "305" become request codes 304 and 305. The upload results are shown
        // through poiView.setImage with the same numbers.
        poiView.setOnViewClickListener {
            if (it == "304") {
                imageUtils?.initData(kycViewModel.kycFormData.location,
                        kycViewModel.kycPreData.lapuNumber, kycViewModel.ensureInteractionId(), kycViewModel.kycPreData.posCode,
                        kycViewModel.kycPreData.posName, kycViewModel.kycFormData.cafNumber, false, kycViewModel.isNewWaterMarkEnabled())
                imageUtils?.openCamera(304, "poi_front_image.jpg", selectedPoiProof.name, this)
            }  else if(it == "305"){
                imageUtils?.initData(kycViewModel.kycFormData.location,
                        kycViewModel.kycPreData.lapuNumber, kycViewModel.ensureInteractionId(), kycViewModel.kycPreData.posCode,
                        kycViewModel.kycPreData.posName, kycViewModel.kycFormData.cafNumber, false, kycViewModel.isNewWaterMarkEnabled())
                imageUtils?.openCamera(305, "poi_back_image.jpg", selectedPoiProof.name, this)
            }
        }
        // Null document changes are ignored, so the previously chosen POI proof stays selected.
        poiView.getOnDocChangeObserver().observe(this) {
            it?.let { doc -> onPoiDocChanged(doc) }
        }
    }

    private fun onPoiDocChanged(data: ProofDocData) {
        selectedPoiProof = data
        selectedPoiProof.isPOI = true
        kycViewModel.clearQrData(data.id)
    }

    private fun onQrScanResult(bean: QRResultBean) {
        // Results that arrive before any scanner was started are dropped.
        if (!::selectedProof.isInitialized) return
        // A POI scan fills only the POI section. A POA scan fills both the POA and customer
        // details sections.
        if (selectedProof.isPOI) {
            poiView.setQRData(bean)
        } else {
            poaView.setQRData(bean)
            customerDetailsView.setQRData(bean)
        }
    }

    fun setUpAdditionalImageUploadView() {
        additionalImgUploadView.setOnFocusNeedToChangeListener {
            contentNsv.focusOnView(it)
        }
        additionalImgUploadView.setViewModel(kycViewModel)
        // "296" and "297" both save to corporate_letter_image.jpg with the same tag, so only the
        // request code tells them apart.
        additionalImgUploadView.setOnViewClickListener {
            when (it) {
                "295" -> {
                    imageUtils?.initData(kycViewModel.kycFormData.location,
                            kycViewModel.kycPreData.lapuNumber, kycViewModel.ensureInteractionId(), kycViewModel.kycPreData.posCode,
                            kycViewModel.kycPreData.posName, kycViewModel.kycFormData.cafNumber, false, kycViewModel.isNewWaterMarkEnabled())
                    imageUtils?.openCamera(295, "UPC_CODE_IMAGE.jpg", "UPC_CODE_IMAGE", this)
                }
                "296" -> {
                    imageUtils?.initData(kycViewModel.kycFormData.location,
                            kycViewModel.kycPreData.lapuNumber, kycViewModel.ensureInteractionId(), kycViewModel.kycPreData.posCode,
                            kycViewModel.kycPreData.posName, kycViewModel.kycFormData.cafNumber, false, kycViewModel.isNewWaterMarkEnabled())
                    imageUtils?.openCamera(296, "corporate_letter_image.jpg", "corporate_letter_image", this)
                }
                "297" -> {
                    imageUtils?.initData(kycViewModel.kycFormData.location,
                            kycViewModel.kycPreData.lapuNumber, kycViewModel.ensureInteractionId(), kycViewModel.kycPreData.posCode,
                            kycViewModel.kycPreData.posName, kycViewModel.kycFormData.cafNumber, false, kycViewModel.isNewWaterMarkEnabled())
                    imageUtils?.openCamera(297, "corporate_letter_image.jpg", "corporate_letter_image", this)
                }
            }
        }
    }



    fun setUpPwdView(doYouHaveGSTIn: Boolean = false) {
        // The doYouHaveGSTIn parameter is not read in this method.
        pwdView.setViewModel(kycViewModel)
        pwdView.setOnFocusNeedToChangeListener { view ->
            contentNsv.focusOnView(view)
        }
        // Front and back use request codes 715 and 716. setCapturedImage and handleImageUpload
        // address the same two slots with those numbers.
        pwdView.setOnViewClickListener {
            val lapuName = kycViewModel.kycFormData.location
            if (it == "front") { //front action
                imageUtils?.initData(lapuName,
                        kycViewModel.kycPreData.lapuNumber, kycViewModel.ensureInteractionId(), kycViewModel.kycPreData.posCode,
                        kycViewModel.kycPreData.posName, kycViewModel.kycFormData.cafNumber, false, kycViewModel.isNewWaterMarkEnabled())
                imageUtils?.openCamera(715, "pwd_front_image.jpg", "pwd_front_image", this)
            } else if(it == "back") { //back action
                imageUtils?.initData(lapuName,
                        kycViewModel.kycPreData.lapuNumber, kycViewModel.ensureInteractionId(), kycViewModel.kycPreData.posCode,
                        kycViewModel.kycPreData.posName, kycViewModel.kycFormData.cafNumber, false, kycViewModel.isNewWaterMarkEnabled())
                imageUtils?.openCamera(716, "pwd_back_image.jpg", "pwd_back_image", this)
            }
        }
    }

    fun setUpRefereeDetailsView() {
        refereeView.setOnFocusNeedToChangeListener { view ->
            contentNsv.focusOnView(view)
        }
        refereeView.setViewModel(kycViewModel)
        // Pincode changes send flag 0, so no retry path exists. An outstation result clears the
        // referee address unless bypassOutStationCheck is set.
        refereeView.setOnPinCodeChanged {
            showProgress()
            kycViewModel.handleViewEvent(ViewEvent.PinCodeEvent(it, "RefereeDetailsView", 0))
        }
        // No OTP is requested while the customer name is null. Only the "actionSendRefereeOtp"
        // action sends one, and the reply is handled in handleOtpResult.
        refereeView.setOnCallBack { action, mobile ->
            val name = customerDetailsView.getCustomerName() ?: return@setOnCallBack
            if (action == "actionSendRefereeOtp") {
                showProgress()
                kycViewModel.handleViewEvent(ViewEvent.OtpEvent(OtpRequestModel("REFEREE", mobile, "SEND", customerName = name, selectedMsisdn = kycViewModel.kycFormData.prerequisitePlanDataForKyc?.chosenMsisdn)))
            }
        }
        // Codes "291" to "294" become request codes 291 to 294, for referee POA front, POA back,
        // POI front and POI back.
        refereeView.setOnViewClickListener {
            when (it) {
                "291" -> {
                    imageUtils?.initData(kycViewModel.kycFormData.location,
                            kycViewModel.kycPreData.lapuNumber, kycViewModel.ensureInteractionId(), kycViewModel.kycPreData.posCode,
                            kycViewModel.kycPreData.posName, kycViewModel.kycFormData.cafNumber, false, kycViewModel.isNewWaterMarkEnabled())
                    imageUtils?.openCamera(291, "referee_poa_front_image.jpg", "referee_poa_front_image", this)
                }
                "292" -> {
                    imageUtils?.initData(kycViewModel.kycFormData.location,
                            kycViewModel.kycPreData.lapuNumber, kycViewModel.ensureInteractionId(), kycViewModel.kycPreData.posCode,
                            kycViewModel.kycPreData.posName, kycViewModel.kycFormData.cafNumber, false, kycViewModel.isNewWaterMarkEnabled())
                    imageUtils?.openCamera(292, "referee_poa_back_image.jpg", "referee_poa_back_image", this)
                }
                "293" -> {
                    imageUtils?.initData(kycViewModel.kycFormData.location,
                            kycViewModel.kycPreData.lapuNumber, kycViewModel.ensureInteractionId(), kycViewModel.kycPreData.posCode,
                            kycViewModel.kycPreData.posName, kycViewModel.kycFormData.cafNumber, false, kycViewModel.isNewWaterMarkEnabled())
                    imageUtils?.openCamera(293, "referee_poi_front_image.jpg", "referee_poi_front_image", this)
                }
                "294" -> {
                    imageUtils?.initData(kycViewModel.kycFormData.location,
                            kycViewModel.kycPreData.lapuNumber, kycViewModel.ensureInteractionId(), kycViewModel.kycPreData.posCode,
                            kycViewModel.kycPreData.posName, kycViewModel.kycFormData.cafNumber, false, kycViewModel.isNewWaterMarkEnabled())
                    imageUtils?.openCamera(294, "referee_poi_back_image.jpg", "referee_poi_back_image", this)
                }
            }
        }
    }

    fun setUpLivePhotoView() {
        livePhotoView.setOnFocusNeedToChangeListener { view ->
            contentNsv.focusOnView(view)
        }
        livePhotoView.setViewModel(kycViewModel)
        // Only a click carrying LivePhotoView.TAG starts a capture.
        livePhotoView.setOnViewClickListener {
            if (it == LivePhotoView.TAG) {
                takeCustomerPic()
            }
        }
        // The country picked in the live photo section drives the customer type changes in
        // onCountryChanged.
        livePhotoView.setOnCountryChanged {
            onCountryChanged(it)
        }
    }

    open fun validateAndSubmit() {
        // The && chain stops at the first section that fails, so later sections are neither
        // validated nor written into the form data. The order here therefore decides which
        // section's error the user sees first.
        if (additionalImgUploadView.validateAndSetData()
            && livePhotoView.validateAndSetData()
            && tocDocuments.validateAndSetData()
            && poaView.validateAndSetData()
            && poiView.validateAndSetData()
            && customerDetailsView.validateAndSetData()
            && pwdView.validateAndSetData()
            && localAddressView.validateAndSetData()
            && refereeView.validateAndSetData()
            && installationView.validateAndSetData()
            && billingAddView.validateAndSetData()
            && fnFntView.validateAndSetData()
            && additionalView.validateAndSetData()
            && familyView.validateAndSetData()
            && paymentModeView.validateAndSetData()
            && gstView.validateAndSetData()
            && companyDetailsView.validateAndSetData()
            && gstDetailsView.validate()) {
            // Full success starts the face comparison. Its result arrives through
            // kycImageValidationResult in handleMismatchedImages.
            kycViewModel.validateKycImages()
            return
        }
        // Any failed section clears the form data gathered so far, so the next attempt writes
        // every section again.
        kycViewModel.kycFormData.resetData()
    }

    open fun setRepushData() {
        // Runs only when REPUSH was true, after each config result. Each section refills itself
        // from the existing data.
        livePhotoView.setRepushData()
        poaView.setRepushData()
        poiView.setRepushData()
        customerDetailsView.setRepushData()
        billingAddView.setRepushData()
        installationView.setRepushData()
        localAddressView.setRepushData()
        refereeView.setRepushData()
        fnFntView.setRepushData()
        additionalView.setRepushData()
        familyView.setRepushData()
        paymentModeView.setRepushData()
        companyDetailsView.setRepushData()
        gstView.setRepushData()
        pwdView.setRepushData()
    }

    private fun resetImageView(imageName: String) {
        // Only the four POA and POI slots can be cleared here. Any other name is ignored.
        when (imageName) {
            "poi_front_image" -> poiView.removeFrontImage()
            "poa_back_image" -> poaView.removeBackImage()
            "poa_front_image" -> poaView.removeFrontImage()
            "poi_back_image" -> poiView.removeBackImage()
        }
    }

    // Shows a captured image in the view it belongs to.
    private fun setCapturedImage(imageType: String, imagePath: String, anchor: String?) {
        // Only background-uploaded types reach this method; POA, POI and GSTIN images are shown
        // later in handleImageUpload. Passport, cheque and rent agreement captures are
        // deliberately not shown, and unknown types fall through.
        when (imageType) {
            "pwd_back_image" -> pwdView.setImage(716, Uri.fromFile(File(imagePath)))
            "passport_image", "cheque", "RENT_AGREEMENT_IMAGE" -> {
            }
            "corporate_letter_image",
            "reconnection_letter_image" -> additionalImgUploadView.setNpitImage(Uri.fromFile(File(imagePath)))
            "coip_front_image" -> companyDetailsView.setImage(280, Uri.fromFile(File(imagePath)))
            "coip_back_image" -> companyDetailsView.setImage(290, Uri.fromFile(File(imagePath)))
            "referee_poi_front_image" -> refereeView.setImage(293, Uri.fromFile(File(imagePath)))
            "visa_image" -> {
                // Visa images need an anchor to pick the front or back slot. Without one, nothing
                // is shown.
                if (anchor != null) {
                    fnFntView.setImage(Uri.fromFile(File(imagePath)), anchor)
                }
            }
            "gst_image" -> gstView.setImage(Uri.fromFile(File(imagePath)))
            "UPC_CODE_IMAGE" -> additionalImgUploadView.setImage(Uri.fromFile(File(imagePath)))
            "pwd_front_image" -> pwdView.setImage(715, Uri.fromFile(File(imagePath)))
            "correspondence_back_image" -> localAddressView.setImage(277, Uri.fromFile(File(imagePath)))
            "referee_poa_back_image" -> refereeView.setImage(292, Uri.fromFile(File(imagePath)))
            "correspondence_front_image" -> localAddressView.setImage(276, Uri.fromFile(File(imagePath)))
            "referee_poi_back_image" -> refereeView.setImage(294, Uri.fromFile(File(imagePath)))
            "referee_poa_front_image" -> refereeView.setImage(291, Uri.fromFile(File(imagePath)))
        }
    }

    private fun setUpCommercialGstViews() {
        // The view model is set even when the details below are skipped.
        gstDetailsView.setKycViewModel(kycViewModel)
        val clobData = kycViewModel.kycFormData.prerequisitePlanDataForKyc
        val gstDetails = clobData?.gstDetails
        // Commercial setup runs only when GST details exist and the customer type is not exactly
        // "INDIVIDUAL". A null customer type also passes this check.
        if(gstDetails?.gstDetails != null && gstDetails.customerType != "INDIVIDUAL"){
            gstDetailsView.setGstDetails(gstDetails)
            gstDetailsView.setOnClick { data ,anchor->
                imageUtils?.initData(kycViewModel.kycFormData.location,
                    kycViewModel.kycPreData.lapuNumber, kycViewModel.ensureInteractionId(), kycViewModel.kycPreData.posCode,
                    kycViewModel.kycPreData.posName, kycViewModel.kycFormData.cafNumber, false, kycViewModel.isNewWaterMarkEnabled())
                // Each partnership deed slot is offset by its anchor. For example, anchor 1 gives
                // request code 314 and PARTNERSHIP_DEED_IMAGE_2.jpg.
                imageUtils?.openCamera(anchor + 313, "PARTNERSHIP_DEED_IMAGE_${anchor+1}.jpg", "PARTNERSHIP_DEED_IMAGE", this)
            }



            // The POA, POI, billing and customer sections switch to their commercial layouts, and
            // the customer address is filled from the GST details.
            poaView.setPOAViewforCommercial()
            poiView.setPOIViewForCommerical()
            billingAddView.setBillingViewForCommerical()

            customerDetailsView.setUIForCommercial()
            customerDetailsView.setGstAddress(gstDetails.gstDetails)

        }
    }

    private fun onNextClick(view: View?) {
        // Next does not validate directly. It uploads any queued images, and handleImageMapsResult
        // decides whether validation can run.
        showProgress()
        kycViewModel.uploadImagesFromQueue()
    }

    private fun handleImageUpload(result: ImageUploadResult) {
        // Ends the "imageUpload" progress started for synchronous uploads and for the live photo.
        dismissProgress("imageUpload")
        when (result.imageType) {
            "toc_noc_image" -> {
                // TOC anchors "1" and "2" pick the front slot 350 or the back slot 352. Any other
                // anchor shows nothing.
                if(result.anchor == "1") {
                    tocDocuments.setImage(350, Uri.fromFile(File(result.imagePath)), -1)
                }
                if(result.anchor == "2") {
                    tocDocuments.setImage(352, Uri.fromFile(File(result.imagePath)), -1)
                }
            }
            "GSTIN_IMAGE" -> {
                // The anchor picks the GSTIN slot and defaults to 1 when null. For example, anchor
                // "2" shows the image in slot 2.
                poaView.setImage(GstView.getActionCode(), Uri.fromFile(File(result.imagePath)), result.anchor?.toInt()?:1)
            }
            "pwd_back_image" -> {
                // Types already shown by setCapturedImage are only marked as uploaded here.
                // Synchronously uploaded types get their image set here for the first time.
                pwdView.markFrontUploaded(716)
            }
            "poi_front_image" -> {
                poiView.setImage(304, Uri.fromFile(File(result.imagePath)))
            }
            "corporate_letter_image",
            "reconnection_letter_image" -> {
                additionalImgUploadView.setNpitAttached()
            }
            "PARTNERSHIP_DEED_IMAGE" -> {
                // Partnership deed slots default to anchor 0 when null.
                gstDetailsView.setImage(313, Uri.fromFile(File(result.imagePath)), result.anchor?.toInt()?:0)
            }
            "coip_front_image" -> {
                companyDetailsView.markFrontUploaded(280)
            }
            "authorized_signatory_front_image" -> {
                tocDocuments.setImage(351, Uri.fromFile(File(result.imagePath)), -1)
            }
            "referee_poi_front_image" -> {
                refereeView.markDocumentUploaded(293)
            }
            "visa_image" -> {
                result.anchor?.let { fnFntView.markImageUploaded(it) }
            }
            "UPC_CODE_IMAGE" -> {
                additionalImgUploadView.setAdditionalPicUploaded()
            }
            "pwd_front_image" -> {
                pwdView.markFrontUploaded(715)
            }
            "poa_back_image" -> {
                poaView.setImage(303, Uri.fromFile(File(result.imagePath)), -1)
            }
            "TOC_BLOOD_RELATION_IMAGE" -> {
                if(result.anchor == "1") {
                    tocDocuments.setImage(350, Uri.fromFile(File(result.imagePath)), -1)
                }
                if(result.anchor == "2") {
                    tocDocuments.setImage(352, Uri.fromFile(File(result.imagePath)), -1)
                }
            }
            "referee_poa_back_image" -> {
                refereeView.markDocumentUploaded(292)
            }
            "poa_front_image" -> {
                poaView.setImage(302, Uri.fromFile(File(result.imagePath)), -1)
            }
            "poi_back_image" -> {
                poiView.setImage(305, Uri.fromFile(File(result.imagePath)))
            }
            "authorized_signatory_back_image" -> {
                tocDocuments.setImage(353, Uri.fromFile(File(result.imagePath)), -1)
            }
            "referee_poi_back_image" -> {
                refereeView.markDocumentUploaded(294)
            }
            "referee_poa_front_image" -> {
                refereeView.markDocumentUploaded(291)
            }
            "user_image" -> {
                livePhotoView.setImage(Uri.fromFile(File(result.imagePath)))
            }
            else -> {
                // Do nothing
            }
        }
    }

    /**
     * Ends the progress shown by onNextClick before either validating or offering a retry.
     */
    private fun handleImageMapsResult(imageMaps: HashMap<String, KycImageMap>?) {
        dismissProgress()
        // A null or empty queue means every image is uploaded, so the form moves straight to
        // validation.
        if (imageMaps == null || imageMaps.isEmpty()) {
            validateAndSubmit()
        } else {
            var imageName = ""
            // Builds a comma-separated list of the keys, such as "a, b" for keys a and b. HashMap
            // iteration sets the order.
            for ((key, _) in imageMaps) {
                imageName = if (imageName.isEmpty()) {
                    key
                } else {
                    "$imageName, $key"
                }
            }
            // Retry uploads the queue again, and its result loops back into this method. Cancel
            // leaves the form as it is.
            showFragmentDialogSimple(message = "Some images($imageName) are not uploaded. Please click retry to upload it.", positiveText = "Retry", negativeText = "Cancel") {
                if (it) {
                    showProgress("Uploading images...")
                    kycViewModel.uploadImagesFromQueue()
                }
            }
        }
    }

    private fun observeLocationResults() {
        // A locally saved customer image goes on to watermarking, and the photo slot is disabled
        // so it cannot be captured again.
        kycViewModel.saveImageResult.observe(this) {
            handleLiveCustomerPhoto(it)
            livePhotoView.disableCustomerImage()
        }
        // The second value of the pair carries an error message and the first carries the
        // uncropped image path.
        kycViewModel.uncroppedImageResult.observe(this) { uncropped ->
            val errorMessage = uncropped.second
            if (errorMessage != null) {
                // After an error, the dialog's button dismisses progress, closes the preview and
                // starts a new capture. The status argument is not used.
                displayFragmentDialogAt(message = errorMessage, positive = { status ->
                    dismissProgress()
                    faceAuth.dismissSafely()
                    takeCustomerPic()
                }, position = 80)
            } else {
                // On success the preview closes and the image goes on to watermarking, as on the
                // local save path.
                faceAuth.dismissSafely()
                handleLiveCustomerPhoto(uncropped.first)
                livePhotoView.disableCustomerImage()
            }
        }
        kycViewModel.visaData.observe(this) {
            additionalView.setUpCustomerType(it)
        }
        // The first value chooses show or dismiss, and the second is the progress tag, "default"
        // when null. A null pair just dismisses.
        kycViewModel.progressDialogResult.observe(this) {
            if (it != null) {
                if (it.first) {
                    showProgress(it.second ?: "default")
                } else {
                    dismissProgress(it.second ?: "default")
                }
            } else {
                dismissProgress()
            }
        }
        kycViewModel.dialogData.observe(this) {
            showDialogData(it)
        }
        // Each tag from the view model clears its POA or POI image slot, if it has one.
        kycViewModel.retakeImageTags.observe(this) {
            it.forEach { data ->
                resetImageView(data)
            }
        }
        // "POA", ignoring case, starts the POA scanner. Any other value starts the POI scanner.
        kycViewModel.qrScanRequest.observe(this) {
            if ("POA".equals(it, true)) {
                poaView.performQR()
            } else {
                poiView.performQR()
            }
        }
        // A watermarked path is uploaded as "user_image" with no anchor, and handleImageUpload
        // shows it in the live photo slot. A null result ends with an error dialog.
        kycViewModel.waterMarkResult.observe(this) {
            dismissProgress()
            if (it != null) {
                showProgress("imageUpload", "Uploading customer live photo...")
                kycViewModel.uploadImage(it, "user_image", kycViewModel.lob, null, "user_image")
            } else {
                showFragmentDialogSimple("Error!", "Something went wrong. Please try again.")
            }
        }
        // Only the customer, referee and local address sections clear fields on a pincode reset.
        // Other tags only dismiss progress.
        kycViewModel.pinCodeResetResult.observe(this) { viewCallBack ->
            dismissProgress()
            when (viewCallBack) {
                "CustomerDetailsView" -> customerDetailsView.clearAddressFields()
                "RefereeDetailsView" -> refereeView.clearAddressFields()
                "LocalAddressView" -> localAddressView.clearLocationFields()
            }
        }
        kycViewModel.pinCodeData.observe(this) {
            onPinCodeResult(it)
        }
        // Open so subclasses can add or replace observers. Here it registers configFetchResult.
        updateViewModelObservers()
        kycViewModel.imageUploadResponse.observe(this) {
            handleImageUpload(it)
        }
        kycViewModel.imageUploadQueue.observe(this) {
           handleImageMapsResult(it)
        }
        kycViewModel.otpResult.observe(this) {
            handleOtpResult(it)
        }
        kycViewModel.kycImageValidationResult.observe(this) {
           handleMismatchedImages(it)
        }
        kycViewModel.gstDetails.observe(this) {
            handleGstDetailsResult(it)
        }
        // The white background image replaces the picture shown in the preview dialog that was
        // already built.
        kycViewModel.whiteBgImageUploadResult.observe(this) {
            dismissProgress("imageUpload")

                faceAuth.setImagePath(it.WHITEBG_IMAGE)
        }
    }

    private fun handleGstDetailsResult(response: GSTDetailsResponse) {
        // Without GST details in the plan data, the response only dismisses progress.
        dismissProgress()
        // The GST view receives the plan's own GST details, while the POA and customer sections
        // are filled from the fetched response.
        kycViewModel.kycFormData.prerequisitePlanDataForKyc?.gstDetails?.let { clobData ->
            gstDetailsView.setNewGstDetails(clobData)
            poaView.fillGstDetails(response)
            customerDetailsView.setGstAddress(response)
        }
    }

    /**
     * A null list does nothing, and an empty list means all faces matched, so the journey moves to
     * the completed screen. For a non-empty list, every name is removed from the view model and
     * its view reset. All names appear in the message.
     */
    private fun handleMismatchedImages(it: ArrayList<String>?) {
        if(it != null) {
            if (it.isEmpty()) {
                openKycFormFragment()
            } else {
                var namesofImages = ""
                it.forEach {
                    kycViewModel.removeImage(it)
                    resetImageView(it)
                    if(namesofImages.isEmpty()){
                        namesofImages = it
                    } else {
                        namesofImages = "$namesofImages, $it"
                    }
                }
              showFragmentDialogSimple(message = "Live Photo vs POA/POI mismatch. Please click $namesofImages again.")
            }
        }
    }

    private fun handleOtpResult(result: OtpResult) {
        dismissProgress()
        // Success is the exact status text "200".
        if (result.status == "200") {
            // SEND and RESEND record the referee send time and open the OTP dialog. VERIFY marks
            // the number verified only for REFEREE requests.
            when (result.otpRequestModel?.operationType) {
                "SEND",
                "RESEND" -> {
                    kycViewModel.kycFormData.refereeSentTime = AadhaarDataMapper.getCurrentTimestamp()
                    showOtpDialog(result.otpRequestModel)
                }
                "VERIFY" -> {
                    val userType = result.otpRequestModel?.otpType
                    if(userType == "REFEREE") {
                        kycViewModel.kycFormData.refereeVerifyTime = AadhaarDataMapper.getCurrentTimestamp()
                        refereeView.markNumberVerified()
                    }
                }
                else -> {
                }
            }
        } else {
            // A failed send only shows the message. A failed verify lets OK reopen the OTP dialog.
            // Failures for other operations are silent.
            if (result.otpRequestModel?.operationType == "SEND" || result.otpRequestModel?.operationType == "RESEND") {
                showFragmentDialogSimple("Error!", result.message)
            } else if (result.otpRequestModel?.operationType == "VERIFY") {
                showFragmentDialogSimple("Error!", result.message, positiveText = "OK", negativeText = "Cancel") { isPositive ->
                    if (isPositive) {
                        showOtpDialog(result.otpRequestModel)
                    }
                }
            }
        }
    }

    private fun onPinCodeResult(it: PinCodeData) {
        dismissProgress()
        // The tag sent with each PinCodeEvent picks the section here.
        when (it.pinCodeFor) {
            "CustomerDetailsView" -> {
                customerDetailsView.updatePinCodeData(it)
                // For an outstation customer pincode, broadband hides the referee section and
                // blocks using POA as the billing address. Other lobs show the referee section and
                // mark the customer as outstation.
                if(it.outStation){
                    if(kycViewModel.lob.equals(ServiceType.BROADBAND.serviceType, true)){
                        refereeView.gone()
                        billingAddView.setPoaSelectionEnabled(false)
                    } else {
                        localAddressView.updateSameAsPoaState(false)
                        refereeView.visible()
                        refereeView.setCustomerType(CustomerType.OUT_STATION)
                        additionalView.setCustomerType(CustomerType.OUT_STATION)
                    }

                    // When outstation pincodes are restricted and not bypassed, the customer
                    // address is cleared and an error shown, even though the section and customer
                    // type changes above have already been made.
                    if(kycViewModel.isOutStationRestricted() && !bypassOutStationCheck){
                        customerDetailsView.clearAddressFields()
                        showFragmentDialogSimple("Error!", resources.getString(R.string.error_message_outstation_pin))
                        return
                    } else {
                        customerDetailsView.updatePinCodeData(it)
                    }

                } else {
                    // A local pincode restores same-as-POA for the local address, hides the
                    // referee section and sets the customer type to LOCAL.
                    localAddressView.updateSameAsPoaState(true)
                    // Billing POA selection is turned back on only outside repush.
                    if(!kycViewModel.kycFormData.isRepush)
                    billingAddView.setPoaSelectionEnabled(true)
                    refereeView.gone()
                    additionalView.setCustomerType(CustomerType.LOCAL)
                }
            }
            "RefereeDetailsView" -> {
                // The referee, local address, installation and billing sections all reject
                // outstation pincodes unless bypassed, clearing their fields and showing the same
                // error.
                if (it.outStation && !bypassOutStationCheck) {
                    refereeView.clearAddressFields()
                    showFragmentDialogSimple("Error!", resources.getString(R.string.error_message_outstation_pin))
                } else {
                    refereeView.setPinCodeData(it)
                }
            }
            "LocalAddressView" -> {
                if(it.outStation && !bypassOutStationCheck){
                    localAddressView.clearLocationFields()
                    showFragmentDialogSimple("Error!", resources.getString(R.string.error_message_outstation_pin))
                } else {
                    localAddressView.setPinCodeData(it)
                }
            }
            "InstallationAddressView" -> {
                if(it.outStation && !bypassOutStationCheck){
                   installationView.clearCityFields()
                    showFragmentDialogSimple("Error!", resources.getString(R.string.error_message_outstation_pin))
                } else {
                    // A billing address already filled with a different state is cleared before
                    // the installation data is applied.
                    if (isOutStationBillingState(it, billingAddView.billingState)) {
                        billingAddView.clearAddressFields()
                    }
                    installationView.bindPinCodeData(it)
                }
            }
            "BillingAddressView" -> {
                if(it.outStation && !bypassOutStationCheck){
                    billingAddView.clearAddressFields()
                    showFragmentDialogSimple("Error!", resources.getString(R.string.error_message_outstation_pin))
                } else {
                    // A billing pincode whose state differs from the installation state is
                    // rejected with its own message.
                    if (isOutStationBillingState(it, installationView.getInstallState())) {
                        showFragmentDialogSimple("Error!", "Billing Address state should be same as Installation Address state ")
                        billingAddView.clearAddressFields()
                    } else {
                        billingAddView.setPinCodeData(it)
                    }
                }
            }
            "CompanyDetailsView" -> {
                // Company pincodes are applied with no outstation check.
                companyDetailsView.setPinCodeData(it)
            }
        }
    }

    private fun isOutStationBillingState(it: PinCodeData, billingState: String): Boolean {
        // Outside broadband the result is always false.
        if(kycViewModel.lob.equals(ServiceType.BROADBAND.serviceType, true)) {
            // The comparison runs only for a local pincode with at least one city and a non-blank
            // state to compare against.
            if(!it.outStation && it.cityList.size > 0 && !billingState.isBlank()){
                // The first city's state is compared ignoring case. For example, "StateA" against
                // "stateb" returns true, and a missing state also returns true because equals with
                // null is false.
                val state = (it.pinCodeDetailsMap[it.cityList[0]])?.state
                if(!billingState.equals(state, true)){
                    return true
                }
            }
        }

        return false
    }

    open fun updateViewModelObservers() {
        // Each config delivery shows the content, reruns updateUi, refills repush data when
        // flagged, and sets the email from the plan data.
        kycViewModel.configFetchResult.observe(this) {
            dismissProgress()
            contentNsv.visible()
            updateUi()
            // Repush data is applied after updateUi, so the section visibility is already settled
            // when the stored values are filled in.
            if (kycViewModel.kycFormData.isRepush) {
                setRepushData()
            }
            kycViewModel.kycFormData?.let { formData ->
                customerDetailsView.setEmailId(formData.prerequisitePlanDataForKyc?.customerEmail)
            }
        }
    }

    private fun showDialogData(data: DialogData?) {
        // Null dialog data shows nothing. Otherwise, the button pressed decides whether the data's
        // positive or negative action runs.
        data?.let {
            displayFragmentDialogAt(it.title, it.message, it.isCancellable, it.positiveText, it.negativeText, { isPositive ->
                if (isPositive) data.positiveAction() else data.negativeAction()
            }, it.gravity)
        }
    }
    //endregion Functions
}
