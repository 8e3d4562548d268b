/*
 * Runs a customer reverification screen, from static data and location through image capture to
 * form submission. On creation it registers three image codes with an activity-scoped view model
 * and fetches static data for the form's msisdn, passing any result into the view model. Once the
 * view exists it asks for permissions, builds a photo capture helper, makes sure GPS is on and,
 * after a 100 ms delay, fetches one location fix. Only a fix that has a location fills latitude
 * and longitude, prefills the name and wires up clicks and view-model observers; a fix without one
 * shows an error and closes the activity. Captured images are uploaded through the view model, and
 * an empty dedupeImageTypes list fills the form with agent data and submits it, while a 401 status
 * on any server reply leads to logout.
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.reverification.data.bean.PoiList
import com.zalmevex.reverification.data.bean.StaticResponse
import com.zalmevex.reverification.data.bean.StaticResult
import com.zalmevex.reverification.data.bean.SubmitReverificationResponse
import com.cyvobex.kyc.data.models.ImageUploadResult
import com.cyvobex.kyc.data.models.reverification.SubmitReverificationResult
import com.cyvobex.kyc.view.custom_views.PicUploadView
import com.cyvobex.kyc.viewmodels.ReverificationViewModel
import com.cyvobex.runtime_permission.PermissionsHandler
import com.cyvobex.ui_components.AirtelButton
import com.cyvobex.ui_components.AirtelCheckBox
import com.cyvobex.ui_components.AirtelTextEditText
import com.cyvobex.ui_components.AirtelTextInputLayout
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.parseLineSeparator
import com.cyvobex.utility.showToast
import com.library.applicationcontroller.constants.TypeCard
import java.io.File

class CustomerReverificationFragment : BaseInjectableFragment(),
    PhotoCaptureHelper.CaptureListener {

    /**
     * Returned by getGlobalStateLiveDatum; one entry, the view model's globalStateData, is
     * appended each time afterViewCreated runs.
     */
    private val globalStateList = arrayListOf<ObservableLiveData<GlobalState>>()

    /**
     * Kept as a single stored instance so stopLocationUpdates and onDestroyView can pass the same
     * object to removeObserver; a fresh lambda would not match the registered one.
     */
    private val locationObserver = Observer<LocationService.LocationResult?> { result ->
        onLocationResult(result)
    }

    /** Main-thread handler used to delay the location request. */
    private val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }
    /**
     * Built once on the first startLocationUpdates call and reused on later calls, so its timeout
     * and accuracy settings are fixed at that point.
     */
    private var locationHelper: LocationService? = null

    /**
     * Created on the first permission grant only, then reused if permissions are granted again.
     */
    private var permissionHelper: LocationSettingsChecker? = null

    /**
     * Set only in onGranted; until then the picture click handlers and resolveTypeCard calls do
     * nothing because they go through a safe call.
     */
    private var imagePresenter: PhotoCaptureHelper? = null

    /**
     * Stays null until a document type is picked in showPoiDialog, and is handed as it stands to
     * both front and back document captures.
     */
    private var selectedCardType: TypeCard? = null

    private lateinit var reverificationModel: ReverificationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is obtained from the activity, so every caller using the same activity
        // and factory shares this instance and its formData.
        reverificationModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        ).get(ReverificationViewModel::class.java)
        // These three codes are the image types the view model tracks, and the same strings come
        // back as imageType in onImageReady and onImageUploaded.
        val allImageCodes = arrayOf(USER_IMAGE, POI_FRONT_IMAGE, POI_BACK_IMAGE)
        reverificationModel.setImageTypes(allImageCodes.asList())
        showProgress()
        // The msisdn is force-unwrapped, so a null msisdn throws here. The observer is tied to the
        // fragment, not the view, because no view exists yet; the progress shown above is
        // dismissed in onStaticResult.
        ReverificationSession.companion.fetchStaticData(
            requireActivity(),
            reverificationModel.formData.msisdn!!,
            reverificationModel.interactionId
        )
            .observe(this, this::onStaticResult)
    }


    override fun getFragLayoutId(): Int {
        return R.layout.fragment_customer_reverification
    }

    override fun getGlobalStateLiveDatum(): ArrayList<ObservableLiveData<GlobalState>> {
        return globalStateList
    }

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        globalStateList.add(reverificationModel.globalStateData)
        // The location flow, and with it every later step of the screen, starts only from this
        // permission request.
        requestPermissions()
    }

    override fun onDestroyView() {
        // Drops any pending delayed location request so startLocationUpdates cannot run after the
        // view is gone.
        mainHandler.removeCallbacksAndMessages(null)
        // observeForever has no lifecycle, so the observer must be removed by hand here if no
        // location result arrived first.
        locationHelper?.getLocationResultLiveData()?.removeObserver(locationObserver)
        super.onDestroyView()
    }

    private fun requestPermissions() {
        // With no host activity the method returns silently and the location flow never starts.
        val activity = hostActivity ?: return
        PermissionsHandler.requestPermissions(
            activity,
            AadhaarDataMapper.getRequiredPermissions().toTypedArray(),
            object : PermissionCallback2 {
                override fun onGranted() {
                    // The capture helper writes under the activity's files directory and calls
                    // back into this fragment through onImageReady.
                    imagePresenter = PhotoCaptureHelper(
                        activity, activity.filesDir,
                        this@CustomerReverificationFragment,
                    )
                    // Initialize location settings checker
                    if (permissionHelper == null) {
                        permissionHelper = LocationSettingsChecker(activity)
                    }
                    // Check if GPS is enabled before proceeding
                    if (permissionHelper!!.isGpsEnabled()) {
                        postLocationRequest(activity)
                    } else {
                        // Request location settings
                        permissionHelper?.requestLocationSettings { isSuccess, showDialog ->
                            if (isSuccess) {
                                postLocationRequest(activity)
                            } else if (showDialog) {
                                showLocationSettingsDialog()
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Starts location updates on the main thread after a short delay.
     */
    private fun postLocationRequest(activity: Activity) {
        // The 100 ms delay goes through mainHandler, whose callbacks onDestroyView clears.
        mainHandler.postDelayed({
            startLocationUpdates(activity)
        }, 100)
    }

    private fun startLocationUpdates(activity: Activity) {
        // This progress stays up until onLocationResult dismisses it, either on a fix or on the 30
        // second timeout result.
        showProgress(message = "Fetching current location.")

        // Create LocationService with 30 seconds timeout
        if (locationHelper == null) {
            // The timeout is 30000 ms, and the accuracy value 500 is passed to the builder as it
            // stands.
            locationHelper = LocationService.LocationServiceBuilder(activity)
                .setLoggingEnabled(true)
                .setTimeoutMillis(30000L) // 30 seconds
                .setMinAccuracy(500)
                .build()
        }


        // observeForever is not tied to any lifecycle, so the observer stays until
        // stopLocationUpdates or onDestroyView removes it. onLocationResult does that on the first result, whether
        // or not it holds a location.
        locationHelper!!.getLocationResultLiveData().observeForever(locationObserver)


        // Fetch current location once
        locationHelper!!.fetchCurrentLocation()
    }


    private fun stopLocationUpdates() {
        // Force-unwraps locationHelper, which is safe to assume only because the method is called
        // from onLocationResult, after startLocationUpdates has built the helper.
        locationHelper!!.getLocationResultLiveData().removeObserver(locationObserver)
    }

    /**
     * Beyond prefilling the name, this wires click listeners and view-model observers, so none of
     * the form works until a location has been received.
     */
    private fun populateFirstName() {
        requireView().findViewById<AirtelTextEditText>(R.id.firstNameEt)
            .setText("${reverificationModel.formData.name}")
        setClickListeners()
        observeViewModel()
    }

    /**
     * All observers use viewLifecycleOwner, so they stop with the view and are attached again only
     * when populateFirstName runs.
     */
    private fun observeViewModel() {
        reverificationModel.apply {
            imageUploadResult.observe(viewLifecycleOwner, this@CustomerReverificationFragment::onImageUploaded)
            staticResponse.observe(
                viewLifecycleOwner,
                this@CustomerReverificationFragment::onStaticResponse
            )
            locationToggle
                .observe(
                    viewLifecycleOwner,
                    this@CustomerReverificationFragment::onLocationToggled
                )

            submitResult.observe(
                viewLifecycleOwner,
                this@CustomerReverificationFragment::onSubmitResult
            )
            // A null list is ignored, an empty list means no mismatched images and triggers
            // submission, and a non-empty list asks for those images again.
            dedupeImageTypes.observe(
                viewLifecycleOwner
            ) { invalidList ->
                invalidList?.let {
                    if (it.isEmpty()) {
                        // The form is filled from agentInfo just before submission; posAgentName
                        // and posName both take agentInfo.posName.
                        reverificationModel.formData.agentLapuNumber = agentInfo.lapuNumber
                        reverificationModel.formData.appVersion = agentInfo.appVersion
                        reverificationModel.formData.appName = agentInfo.appName
                        reverificationModel.formData.posAgentName = agentInfo.posName
                        reverificationModel.formData.posCode = agentInfo.posCode
                        reverificationModel.formData.posName = agentInfo.posName
                        reverificationModel.formData.interactionId = interactionId
                        reverificationModel.formData.posCircleName = agentInfo.circleName
                        reverificationModel.formData.posCircleCode = agentInfo.circleId
                        reverificationModel.formData.posStreetAddress = agentInfo.posAddress
                        reverificationModel.formData.fieldStore = agentInfo.storeId
                        reverificationModel.formData.fieldAgent = agentInfo.agentName
                        reverificationModel.formData.lob = reverificationModel.lob
                        showProgress()
                        // Progress is shown here and dismissed in onSubmitReverificationResponse,
                        // which handles the reply.
                        ReverificationSession.companion.submitReverification(
                            requireActivity(),
                            reverificationModel.formData
                        ).observe(viewLifecycleOwner) { response ->
                            onSubmitReverificationResponse(response)
                        }

                    } else {
                        // Every mismatched entry is removed from the uploads and has its
                        // view reset, and each is added to the message. Example:
                        // [poi_front_image, poi_back_image] gives "poi_front_image,
                        // poi_back_image".
                        var msg = ""
                        it.forEach { item ->
                            reverificationModel.removeUploadedImage(item)
                            // resetImageView handles only the front and back codes, so a listed
                            // user_image is removed from the uploads but its view keeps the old
                            // picture.
                            resetImageView(item)
                            msg = if (msg.isEmpty()) {
                                item
                            } else {
                                "${msg}, $item"
                            }
                        }

                        // Continuing the example above, the dialog reads "Please click
                        // poi_front_image, poi_back_image again."
                        showFragmentDialogSimple(message = "Live Photo vs POI mismatch. Please click $msg again.")
                    }
                }
            }

        }
    }

    private fun resetImageView(item: String) {
        when (item) {
            POI_FRONT_IMAGE -> {
                requireView().findViewById<PicUploadView>(R.id.frontPic).resetImage()
            }

            POI_BACK_IMAGE -> {
                requireView().findViewById<PicUploadView>(R.id.backPic).resetImage()
            }
        }
    }

    private fun onSubmitReverificationResponse(response: SubmitReverificationResponse) {
        dismissProgress()
        // The nullable equals returns false for a null code, so a missing status falls through to
        // the checks below.
        if (response.status?.code.equals("401")) {
            showFragmentDialogSimple(message = "Session has been expired. Please login again.",
                onClick = {
                    hostActivity?.let {
                        // Navigates to logout first, then finishes the current activity.
                        appRouter.navigate(it, "logout")
                        requireActivity().finish()
                    }
                })
            return
        }
        // A cafNumber marks success and closes the activity when the dialog is clicked; without
        // one the status message or the fallback text is shown and the screen stays open.
        if (response.result?.cafNumber != null) {
            showFragmentDialogSimple(message = "${response.status?.message}, Reference id : ${response.result?.cafNumber}",
                onClick = {
                    hostActivity?.let {
                        it.finish()
                    }
                })
        } else {
            showFragmentDialogSimple(message = response.status?.message ?: "Something went wrong, please try again later.")
        }
    }

    private fun onStaticResponse(response: StaticResponse) {
        // The placeholder "XXXXXXXXXX" in the customer declaration is replaced by the msisdn, or
        // removed if the msisdn is null. For example, "Number XXXXXXXXXX" with msisdn "12345"
        // becomes "Number 12345". A null declaration sets the checkbox text to null.
        requireView().findViewById<AirtelCheckBox>(R.id.decCustCb).text =
            response.declarations?.cUST?.replace(
                "XXXXXXXXXX",
                reverificationModel.formData.msisdn ?: ""
            )?.parseLineSeparator()
        requireView().findViewById<AirtelCheckBox>(R.id.decPosCb).text =
            response.declarations?.pOS?.parseLineSeparator()
    }

    private fun setClickListeners() {
        requireView().findViewById<PicUploadView>(R.id.frontPic).setOnClickListener {
            onFrontPicClick(it)
        }
        requireView().findViewById<PicUploadView>(R.id.backPic).setOnClickListener {
            onBackPicClick(it)
        }
        requireView().findViewById<PicUploadView>(R.id.customerPic).setOnClickListener {
            onCustomerPicClick(it)
        }
        requireView().findViewById<AirtelButton>(R.id.submitBt).setOnClickListener {
            onSubmitClick(it)
        }
        requireView().findViewById<AirtelTextEditText>(R.id.documentTypeEt).setOnClickListener {
            onDocumentTypeClick(it)
        }
    }

    /**
     * Does nothing until the static response and its poiList have loaded.
     */
    private fun onDocumentTypeClick(view: View) {
        (reverificationModel.staticResponse.value)?.let {
            it.poiList?.let { poiList ->
                showPoiDialog(poiList)
            }
        }
    }

    private fun onSubmitClick(view: View) {
        submitForm()
    }

    private fun onBackPicClick(view: View) {
        // The same image code is passed twice, along with whatever card type was picked, which may
        // still be null.
        imagePresenter?.captureDocument(
            POI_BACK_IMAGE,
            POI_BACK_IMAGE,
            selectedCardType,
        )
    }

    private fun onFrontPicClick(view: View) {
        imagePresenter?.captureDocument(
            POI_FRONT_IMAGE,
            POI_FRONT_IMAGE,
            selectedCardType,
        )
    }

    private fun onCustomerPicClick(view: View) {
        imagePresenter?.captureWhiteBackgroundImage(
            USER_IMAGE,
            USER_IMAGE
        )
    }

    /**
     * Called for results from the view model's submitResult, which is separate from the direct
     * session submission handled in onSubmitReverificationResponse.
     */
    private fun onSubmitResult(result: SubmitReverificationResult) {
        showFragmentDialogSimple(message = "${result.status?.message}, Reference id : ${result.result}",
            onClick = {
                hostActivity?.let {
                    it.finish()
                }
            })
    }

    /**
     * The capture helper calls this with the saved file. The matching view shows its spinner
     * first, and then the upload starts in the view model.
     */
    override fun onImageReady(imagePath: String, imageType: String, docType: String) {
        setImageLoading(imageType)
        reverificationModel.uploadImage(imagePath, imageType, docType)
    }

    /**
     * Image codes other than the three known ones are ignored.
     */
    private fun setImageLoading(imageCode: String) {
        when (imageCode) {
            USER_IMAGE -> {
                requireView().findViewById<PicUploadView>(R.id.customerPic).setProgressVisible(true)
            }

            POI_BACK_IMAGE -> {
                requireView().findViewById<PicUploadView>(R.id.backPic).setProgressVisible(true)
            }

            POI_FRONT_IMAGE -> {
                requireView().findViewById<PicUploadView>(R.id.frontPic).setProgressVisible(true)
            }
        }
    }

    /**
     * Each known type's imagePath is force-unwrapped, so a null path for those types throws;
     * unknown types only dismiss the progress.
     */
    private fun onImageUploaded(result: ImageUploadResult) {
        dismissProgress("imageUpload")
        when (result.imageType) {
            USER_IMAGE -> {
                requireView().findViewById<PicUploadView>(R.id.customerPic).setImage(
                    Uri.fromFile(File(result.imagePath!!)), 100, 100
                )
            }

            POI_BACK_IMAGE -> {
                requireView().findViewById<PicUploadView>(R.id.backPic).setImage(
                    Uri.fromFile(File(result.imagePath!!)), 100, 100
                )
            }

            POI_FRONT_IMAGE -> {
                requireView().findViewById<PicUploadView>(R.id.frontPic).setImage(
                    Uri.fromFile(File(result.imagePath!!)), 100, 100
                )
            }
        }
    }

    private fun showPoiDialog(poiList: ArrayList<PoiList>) {
        context?.let {
            requireView().findViewById<AirtelTextInputLayout>(R.id.documentTypeTil).showPopupMenu(
                it,
                poiList
            ) { index, item ->
                selectedCardType = imagePresenter?.resolveTypeCard(poiList[index].name)
                requireView()
                    .findViewById<AirtelTextEditText>(R.id.documentTypeEt).setText(item)
            }
        }
    }

    /**
     * Both declarations must be checked, and the customer one is checked first, so only one toast
     * shows at a time.
     */
    private fun submitForm() {
        if (!requireView().findViewById<AirtelCheckBox>(R.id.decCustCb).isChecked) {
            showToast("Please accept Declaration by Customer")
            return
        }
        if (!requireView().findViewById<AirtelCheckBox>(R.id.decPosCb).isChecked) {
            showToast("Please accept Declaration by POS")
            return
        }
        reverificationModel.submitReverification()
    }


    private fun onStaticResult(result: StaticResult) {
        dismissProgress()
        if (result.status?.code.equals("401")) {
            showFragmentDialogSimple(message = "Session has been expired. Please login again.",
                onClick = {
                    hostActivity?.let {
                        appRouter.navigate(it, "logout")
                        requireActivity().finish()
                    }
                })
            return
        }
        if (result.result != null) {
            // postValue delivers the value on the main thread later, not within this call.
            reverificationModel.mutableStaticResponse.postValue(result.result)
        } else {
            showFragmentDialogSimple(message = result.status?.message ?: "Something went wrong, please try again later.")
        }

    }

    override fun showError(error: String) {
        showToast(error)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the location settings request is handled: RESULT_OK posts the location request and
        // any other result code shows the settings dialog.
        if (requestCode == LOCATION_SETTINGS_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // Location settings accepted, start location updates
                hostActivity?.let { activity ->
                    postLocationRequest(activity)
                }
            } else {
                showLocationSettingsDialog()
            }
        }
    }

    private fun onLocationToggled(enabled: Boolean) {
        // The enabled value is ignored; every change is handed to the view model.
        reverificationModel.handleLocationToggle()
    }

    private fun showLocationSettingsDialog() {
        // Both buttons finish the activity first; only a true argument from onClick also opens the
        // system location settings.
        showFragmentDialogSimple(
            message = "Location service is not enabled. Please enable it from settings.",
            positiveText = "Settings",
            negativeText = "Exit",
            onClick = {
                var shouldOpenSettings = it
                // Close this screen immediately and then open Android Location settings.
                hostActivity?.let { activity ->
                    activity.finish()
                }
                if (shouldOpenSettings)
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))

            }
        )
    }

    private fun onLocationResult(result: LocationService.LocationResult?) {
        // Every result, with or without a location, clears progress and removes the forever
        // observer, so at most one result is handled per request.
        dismissProgress()

        // Stop listening for updates
        stopLocationUpdates()

        result?.location?.let { location ->
            // Update viewModel with received location
            reverificationModel.formData.latitude = location.latitude.toString()
            reverificationModel.formData.longitude = location.longitude.toString()
            populateFirstName()
            // Removes any observers registered with this fragment as owner; the forever observer
            // was already removed above.
            locationHelper!!.getLocationResultLiveData().removeObservers(this)

        } ?: run {
            // A result without a location shows its own message if present, otherwise the fallback
            // text, before closing.
            showErrorAndExit(
                result?.message
                    ?: "Location not found. Please insure location services is on and permission has been provided and try again."
            )
        }
    }

    private fun showErrorAndExit(message: String) {
        showFragmentDialogSimple(message = message, onClick = {
            hostActivity?.let {
                // Reports RESULT_CANCELED to the caller before finishing.
                it.setResult(Activity.RESULT_CANCELED)
                it.finish()
            }
        })
    }
    companion object {
        /**
         * These codes serve as image type keys and also appear as they stand in the mismatch
         * message shown to the user.
         */
        private const val USER_IMAGE = "user_image"
        private const val POI_FRONT_IMAGE = "poi_front_image"
        private const val POI_BACK_IMAGE = "poi_back_image"
        // Request code for location settings dialog
        private const val LOCATION_SETTINGS_REQUEST_CODE = 5551
    }

}
