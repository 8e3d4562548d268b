/*
 * Shows an agent's profile from JSON passed in the fragment arguments, collects a live photo and
 * front and back proof-of-identity photos, uploads each one, and then submits the profile.
 * onCreate reads a location into the shared watermark bean, runs injection and builds the view
 * model. afterViewCreated then sets up preferences, the interaction id, the watermark details and
 * the image observer before binding the profile, whose status decides what is editable. Each
 * capture returns through onActivityResult into syncImages, and the web-service callbacks set the
 * uploaded flags that submitForm checks. The imageType field is shared between an upload and its
 * result handler.
 */
package unnamed

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProviders
import capture.face.com.facelibrary.View.FaceCaptureActivity
import com.zalmevex.agile.imagesyncmodule.IImageCallBack
import com.zalmevex.agile.imagesyncmodule.ImageUtil
import com.zalmevex.agilelab.eactivation.R
import com.zalmevex.agilelab.eactivation.beans.ResponseGlobalBean
import com.zalmevex.agilelab.eactivation.beans.ResponseProfileBean
import com.zalmevex.agilelab.eactivation.form.network.RequestConfig
import com.zalmevex.agilelabs.prepaid.utils.Utils
import com.cyvobex.cart_common.presentation.basemvvm.BaseMvvmFragment
import com.cyvobex.kyc.view.custom_views.PicUploadView
import com.cyvobex.ui_components.AirtelButton
import com.cyvobex.ui_components.AirtelTextEditText
import com.cyvobex.ui_components.AirtelTextInputLayout
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.ui_components.CyvoBexToolbar
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.gone
import com.cyvobex.utility.visible
import com.android.postpaid_jk.beans.ImageBean
import com.android.postpaid_jk.beans.WatermarkDetailsImageBean
import com.android.postpaid_jk.nonadhaarbutterfly.FetchLocationWrapper
import com.android.postpaid_jk.nonadhaarbutterfly.ImageWrapper
import com.android.postpaid_jk.nonadhaarbutterfly.bean.ImageSyncResponseBean
import com.android.postpaid_jk.other.MySharedPrefs
import com.google.gson.Gson
import com.library.applicationcontroller.network.bean.ResponseData
import java.io.File

/**
 * Serves as the image callback for the SDK camera (onSuccess and onFail), the click listener for
 * the upload views and buttons, and the listener for two web-service interfaces whose method names
 * differ only in spelling and case.
 */
open class ProfileFragment2 : BaseMvvmFragment(), IImageCallBack, View.OnClickListener,
    WebServiceListener,
    WebServiceCallback {

    /**
     * Set only by the POI picker; front and back captures are refused while it is empty, and it is
     * sent with the profile submission.
     */
    var poaType: String? = null
    var extraValue: String?= null
    /**
     * Assigned in onCreate only when validLocation accepts the fix, so it stays uninitialized when
     * no usable location was available.
     */
    lateinit var location: Location
    lateinit var generateUniqueId: String
    /**
     * Created in onCreate and handed to the watermark bean in setWatermarkDetails, so onCreate
     * must run first.
     */
    private lateinit var fetchLocationWrapper: FetchLocationWrapper
    lateinit var imageUtil: ImageUtil

    /**
     * The app's internal files directory; saveBitmapAndSync writes captured live photos here.
     */
    private lateinit var pictureSaveFolderPath: File
    /**
     * Chooses the camera path in onClick: true uses imageUtil.openCamera, false uses
     * CameraFragmentHelper.
     */
    var sdkCameraEnabled: Boolean = false
        private set
    /**
     * Set at the start of each upload and read by handleImageUploadResult, so a result is credited
     * to whichever image type was started last.
     */
    lateinit var imageType: String
    lateinit var mySharedPrefs: LocationPreferences
    lateinit var profileViewModel: ProfileViewModel
    /**
     * These three flags are set only by handleImageUploadResult, and submitForm requires all of
     * them to be true.
     */
    private var livePhotoUploaded = false
    var backPicUploaded = false
        private set
    var frontPicUploaded = false
        private set
    var profileUpdated: Boolean = false
    var ekycVerified: Boolean = false
    var ekycEnabled: Boolean = false
    var dkycEnabled: Boolean = false

    /**
     * Request codes route results in onActivityResult; the same code goes to the SDK camera and
     * comes back through onSuccess or onFail.
     */
    private val frontPicRequestCode = 304
    private val backPicRequestCode = 305
    val ekycRequestCode = 306
    val dkycRequestCode = 307
    val poiRequestCode = 308
    val signatureRequestCode = 309
    private val livePhotoRequestCode = 301


    val className: String = ProfileFragment2::class.java.name
    val loggingEnabled = true

    /**
     * Given to the base fragment through getGlobalStateLiveDatum and filled with the view model's
     * state in afterViewCreated.
     */
    val globalStateData = arrayListOf<ObservableLiveData<GlobalState>>()

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        globalStateData.add(profileViewModel.globalStateData)
        pictureSaveFolderPath = context!!.filesDir
        imageUtil = ImageUtil(pictureSaveFolderPath, activity)
        // Both preference objects open the same private file, and the JWT read through one is
        // written back through the other.
        mySharedPrefs = LocationPreferences.getInstance(activity, "eCaf_prefs", Activity.MODE_PRIVATE)
        val prefs = MySharedPrefs.getInstance(activity, "eCaf_prefs", Activity.MODE_PRIVATE)
        prefs.putString(
            "jwt_token",
            mySharedPrefs.getString("jwt_token")
        )
        // The SDK camera is on unless the stored flag is true.
        sdkCameraEnabled = !mySharedPrefs.getBoolean(" disable_sdk_camera")
        // The interaction id must exist before the watermark details read it
        generateUniqueId = AppUtils5.generateUniqueId()
        setWatermarkDetails()
        // The observer is registered before the profile is bound, so images fetched while binding
        // are shown in the upload views as soon as they arrive.
        observeImageList()
        setupVerifyButton()
        bindProfileData(arguments!!.getString("Profile data"))
        // popBackStack only queues the pop, so the count read right after still includes the entry
        // being removed. With one entry the count is 1 and the activity is finished as well.
        requireView().findViewById<CyvoBexToolbar>(R.id.toolbar).setOnNavigationClickListener {
            val fm = activity?.supportFragmentManager
            fm?.popBackStack()
            val count = activity?.supportFragmentManager?.getBackStackEntryCount()!!
            if (count <= 1) {
                activity?.finish()
            }
        }

    }

    /**
     * Copies the POS code, store name, number, interaction id and location wrapper into the shared
     * watermark bean, so later captures can read them. Any exception is reported and otherwise
     * ignored, which leaves those fields unset.
     */
    private fun setWatermarkDetails() {
        try {
            WatermarkDetailsImageBean.getInstance().posCode = (mySharedPrefs.getString(
                "postpaid_pos_code"
            ))
            WatermarkDetailsImageBean.getInstance().posName = (mySharedPrefs.getString(
                "postpaid_store_name"
            ))
            WatermarkDetailsImageBean.getInstance().lapuNumber =
                (mySharedPrefs.getString("pos_number"))
            WatermarkDetailsImageBean.getInstance().interactionId = (generateUniqueId)
            WatermarkDetailsImageBean.getInstance().fetchLocationWrapper = (fetchLocationWrapper)
        } catch (e: Exception) {
            ExceptionReporter.reportError("eCaf", "$className >> setWatermarkDetails ", loggingEnabled, e)
        }
    }

    /**
     * Makes the agent name and POI fields editable and attaches the click handlers for the three
     * photo views. It is called only for NOT_VERIFIED and REJECTED profiles, so for other statuses
     * the photo views get no handler here.
     */
    open fun setupPoiInputs(ekycVerificationStatus: String?) {
        requireView().findViewById<AirtelTextEditText>(R.id.etPosName).enableView()
        requireView().findViewById<AirtelTextInputLayout>(R.id.poiTil).enableView()
        requireView().findViewById<AirtelTextEditText>(R.id.poiEt).enableView()

        requireView().findViewById<PicUploadView>(R.id.livePhotoUploadView).setOnClickListener(this)

        requireView().findViewById<PicUploadView>(R.id.frontPic).setOnClickListener(this)
        requireView().findViewById<PicUploadView>(R.id.backPic).setOnClickListener(this)

        // Opens a picker with the POI types from the string array resource.
        requireView().findViewById<AirtelTextEditText>(R.id.poiEt).setOnClickListener {

            val itemsArray = context!!.resources.getStringArray(R.array.poi_for_profile_new)
            val poaArray = itemsArray.toMutableList() as ArrayList<String>
            showPoaPicker(poaArray)
        }

        // Verify is disabled while the EKYC status is still pending; see shouldEnableVerify.
        val isEnabled = shouldEnableVerify(ekycVerificationStatus)
        requireView().findViewById<AirtelButton>(R.id.btnVerify).isEnabled = isEnabled
    }

    /**
     * Rejects null and any fix with a latitude or longitude of exactly 0.0; for example (12.97,
     * 0.0) is treated as invalid.
     */
    private fun validLocation(location: Location?): Boolean {
        return location != null && location.getLatitude() != 0.0 && location.getLongitude() != 0.0
    }

    /**
     * Fills the profile fields, then picks a mode from the two statuses. A pending EKYC with an
     * unverified profile, or a pending profile with an unverified EKYC, shows a blocking dialog
     * that goes back. Otherwise NOT_VERIFIED and REJECTED open the inputs, and the pending or
     * VERIFIED statuses show saved images read-only. A status matching none of these leaves the
     * fields filled but nothing editable.
     */
    open fun bindProfileData(jsonData: String?) {
        val profileData =
            Gson().fromJson(jsonData, ResponseProfileBean::class.java)

        val resultProfile = profileData.getResult()
        if (resultProfile != null) {
            // Stores the profile on the view model before any image fetch that the branches below
            // may start.
            profileViewModel.setProfileId(resultProfile)

            requireView().findViewById<AirtelTextEditText>(R.id.etPosID).setText(
                resultProfile.agentId
            )
            requireView().findViewById<AirtelTextEditText>(R.id.etPosName).setText(
                resultProfile.agentName
            )
            requireView().findViewById<AirtelTextEditText>(R.id.etStoreNo).setText(
                resultProfile.shopNumber
            )
            // The POS name is preferred, and the shop name is used only when the POS name is null.
            requireView().findViewById<AirtelTextEditText>(R.id.etStoreName).setText(
                resultProfile.posName ?: resultProfile.shopName
            )
            requireView().findViewById<AirtelTextEditText>(R.id.streetEt).setText(
                resultProfile.buildingName
            )
            requireView().findViewById<AirtelTextEditText>(R.id.localityEt).setText(
                resultProfile.locality
            )
            requireView().findViewById<AirtelTextEditText>(R.id.landmarkEt).setText(
                resultProfile.landmark
            )
            requireView().findViewById<AirtelTextEditText>(R.id.pinCodeEt).setText(
                resultProfile.storePin
            )

            requireView().findViewById<AirtelTextEditText>(R.id.districtEt).setText(resultProfile.district)
            requireView().findViewById<AirtelTextEditText>(R.id.stateEt).setText(resultProfile.state)
            requireView().findViewById<AirtelTextEditText>(R.id.cityEt).setText(resultProfile.city)

            // A blank POI number hides its input layout instead of showing an empty field.
            if (resultProfile.poiNumber.isNullOrBlank().not()) {
                requireView().findViewById<AirtelTextEditText>(R.id.poiNumberEt).setText(
                    resultProfile.poiNumber
                )
            } else {
                requireView().findViewById<AirtelTextInputLayout>(R.id.poiNumberTil).gone()
            }

            requireView().findViewById<CardView>(R.id.containerPoaPoi).visible()
            requireView().findViewById<AirtelTextView>(R.id.tvProfileStatus).text =
                resultProfile.agentProfileStatus

            // isUnderReview compares case-sensitively. For example, agent status "NOT_VERIFIED"
            // with EKYC status "UNDER_REVIEW" makes this flag true and shows the EKYC dialog.
            val isWaitFromEkycStatus: Boolean = isUnderReview(resultProfile.ekycagentProfileStatus)
            val isShowAlreadyPendingEkycFlow =
                isWaitFromEkycStatus && isRejectedOrNotVerified(resultProfile.agentProfileStatus)

            if (isShowAlreadyPendingEkycFlow) {
                showFragmentDialogSimple(
                    message = "Your EKYC is under review. Please wait to get it approved",
                    onClick = { activity?.onBackPressed() })
            } else if ((isUnderReview(resultProfile.agentProfileStatus) ||
                        resultProfile.agentProfileStatus.equals("EV_PENDING", true) || resultProfile.agentProfileStatus.equals(
                    "EV_PARKED",
                    true
                )) && isRejectedOrNotVerified(
                    resultProfile.ekycagentProfileStatus)
            ) {
                showFragmentDialogSimple(
                    message = "Your DKYC is under review. Please wait to get it approved",
                    onClick = { activity?.onBackPressed() })
            } else if (resultProfile.agentProfileStatus.equals("NOT_VERIFIED", ignoreCase = true)) {

                setupPoiInputs(resultProfile.ekycagentProfileStatus)

                requireView().findViewById<AirtelTextView>(R.id.tvProfileStatus).gone()

            } else if (resultProfile.agentProfileStatus.equals(
                    "UNDER_REVIEW",
                    true
                ) || resultProfile.agentProfileStatus.equals(
                    "EV_PENDING",
                    true
                ) || resultProfile.agentProfileStatus.equals(
                    "EV_PARKED",
                    true
                ) || resultProfile.agentProfileStatus.equals("VERIFIED", true)
            ) {
                // Shows the saved POI type in the field, but poaType is not set from it.
                requireView().findViewById<AirtelTextEditText>(R.id.poiEt)
                    .setText(resultProfile.poiType)

                // Any status in this branch other than VERIFIED is shown in yellow, with the
                // server's status message in a dialog that cannot be cancelled.
                if (!resultProfile.agentProfileStatus.equals(
                        "VERIFIED",
                        true
                    )
                ) {
                    requireView().findViewById<AirtelTextView>(R.id.tvProfileStatus)
                        .setTextColor(
                            getResources().getColor(
                                R.color.yellow_text_xlabs
                            )
                        )
                    CapturingAlertDialogBuilder(activity)
                        .setMessage(profileData.getStatus().getMessage())
                        .setCancelable(false)
                        .setPositiveButton(
                            "Ok"
                        ) { dialog, which -> dialog.dismiss() }
                        .create()
                        .show()
                }

                requireView().findViewById<AirtelTextEditText>(R.id.poiNumberEt).showView()
                // Loads the saved images; observeImageList puts them into the matching views.
                profileViewModel.fetchImageList()
            } else if (resultProfile.agentProfileStatus.equals("REJECTED", true)) {
                // A rejected profile can be edited again, and the rejection reason is shown both
                // in a dialog and next to the status in red.
                setupPoiInputs(resultProfile.ekycagentProfileStatus)

                CapturingAlertDialogBuilder(activity)
                    .setMessage(resultProfile.rejectionReason)
                    .setCancelable(false)
                    .setPositiveButton(
                        "Ok"
                    ) { dialog, which -> dialog.dismiss() }
                    .create()
                    .show()

                requireView().findViewById<AirtelTextView>(R.id.tvProfileStatus)
                    .setText(resultProfile.agentProfileStatus + " || " + resultProfile.rejectionReason)
                requireView().findViewById<AirtelTextView>(R.id.tvProfileStatus)
                    .setTextColor(getResources().getColor(R.color.red_text_xlabs))
            }
        }
    }

    /**
     * Choosing a new POI type clears the POI number, because the old number may not fit the new
     * type.
     */
    fun showPoaPicker(poaList: ArrayList<String>) {
        requireView().findViewById<AirtelTextInputLayout>(R.id.poiTil).showPopupMenu(context!!, poaList) { position, item ->
            poaType = item
            requireView().findViewById<AirtelTextEditText>(R.id.poiEt).setText(poaType)
            requireView().findViewById<AirtelTextEditText>(R.id.poiNumberEt).setText("")
        }
    }

    /**
     * Case-sensitive, and null counts as not pending. For example, null or "REJECTED" gives true,
     * and "EV_PARKED" gives false.
     */
    open fun shouldEnableVerify(status: String?): Boolean {
        return !(status == "UNDER_REVIEW") && !(status == "EV_PENDING") && !(status == "EV_PARKED")
    }

    open fun isRejectedOrNotVerified(status: String?): Boolean {
        return status == "NOT_VERIFIED" || status == "REJECTED"
    }

    /**
     * Returns false without handling anything, so it never consumes a message for the image
     * wrapper's handler.
     */
    val messageCallback: Handler.Callback = Handler.Callback { msg -> false }


    /**
     * Matches each image's type, ignoring case, to one of the three upload views and loads its URL
     * with Glide; images of any other type are skipped.
     */
    open fun observeImageList() {
        profileViewModel.getImageList().observe(viewLifecycleOwner) { images ->
            for (img in images) {
                val imageView = when {
                    img.imageType.equals(
                        "user_image",
                        true
                    ) -> requireView().findViewById<PicUploadView>(
                        R.id.livePhotoUploadView
                    ).iv

                    img.imageType.equals(
                        "poi_back_image",
                        true
                    ) -> requireView().findViewById<PicUploadView>(
                        R.id.backPic
                    ).iv

                    img.imageType.equals(
                        "poi_front_image",
                        true
                    ) -> requireView().findViewById<PicUploadView>(
                        R.id.frontPic
                    ).iv

                    else -> null
                }
                imageView?.let {
                    Glide.with(this)
                        .load(img.imageUrl)
                        .apply(RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                        .into(it)
                }
            }
        }
    }

    /**
     * Works like syncImages but calls the wrapper's multipart upload. It shows a progress dialog
     * that the web-service callbacks dismiss.
     */
    open fun uploadMultipartImage(file: File, imageType: String) {
        ProgressDialogUtils2.showProgressDialog(activity)
        this.imageType = imageType
        var latitude = 0.0
        var longitude = 0.0

        // If the watermark location cannot be read, the error is reported and the coordinates are
        // sent as 0.0.
        try {
            latitude = WatermarkDetailsImageBean.getInstance()
                .waterMarkLocation
                .latitude
            longitude = WatermarkDetailsImageBean.getInstance()
                .waterMarkLocation
                .longitude
        } catch (e1: Exception) {
            ExceptionReporter.reportError(
                "eCaf",
                "$className getting location >> syncImages",
                loggingEnabled,
                e1
            )

        }

        val imageWrapper =
            ImageWrapper(activity, AppUtils2.isMigratedApiDisabled(), messageCallback)

        val imageBean = ImageBean()
        imageBean.imageType = imageType
        imageBean.filePath = file
        imageBean.interactionId = generateUniqueId
        imageBean.latitude = AppUtils.formatThreeDecimals(latitude)
        imageBean.longitude = AppUtils.formatThreeDecimals(longitude)

        imageWrapper.uploadMultipartImages(imageBean, this)
    }

    /**
     * The file name is used as given, with no extension added, so each new live photo overwrites
     * the previous file of the same name before it is uploaded.
     */
    fun saveBitmapAndSync(imageType: String, imageName: String, bitmap: Bitmap) {
        val cameraFile = File(pictureSaveFolderPath.getPath(), imageName)
        AppUtils2.saveBitmapAsJpeg(bitmap, cameraFile)
        syncImages(cameraFile, imageType)
    }

    override fun getFragLayoutId(): Int {
        return R.layout.profile_fragment_new
    }

    override fun getGlobalStateLiveDatum(): ArrayList<ObservableLiveData<GlobalState>> {
        return globalStateData
    }

    /**
     * Checks run in a fixed order and only the first failure is shown. For example, with the live
     * photo uploaded but the agent name empty, only the agent name toast appears.
     */
    open fun submitForm() {
        if (!livePhotoUploaded) {
            Toast.makeText(activity, "Live Photo can not be Empty", Toast.LENGTH_SHORT).show()
        }else if (TextUtils.isEmpty(requireView().findViewById<AirtelTextEditText>(R.id.etPosName).getText())) {
            Toast.makeText(activity, "Agent Name can not be Empty", Toast.LENGTH_SHORT).show()
        }
        else if (!frontPicUploaded) {
            Toast.makeText(activity, "Proof of identity Front Photo can not be Empty", Toast.LENGTH_SHORT).show()
        }
        else if (!backPicUploaded) {
            Toast.makeText(activity, "Proof of identity Back Photo can not be Empty", Toast.LENGTH_SHORT).show()
        }
        else {
            ProgressDialogUtils2.showProgressDialog(activity)
            // The typed agent name, the interaction id and the chosen POI type are sent; the reply
            // arrives in onWebServiceSuccess or onWebServiceFailed.
            val ecafApiService = EcafApiService2(activity)

            ecafApiService.submitAgentProfile(RequestConfig.PROFILE_UPLOAD, requireView().findViewById<AirtelTextEditText>(
                R.id.etPosName)
                .getText().toString(), generateUniqueId, poaType, this
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Location problems are reported and not rethrown, so the fragment still starts without a
        // watermark location.
        try {
            fetchLocationWrapper = FetchLocationWrapper(activity)
            val location = fetchLocationWrapper.getLocation()
            if (validLocation(location)) {
                this.location = location!!
                WatermarkDetailsImageBean.getInstance().setWaterMarkLocation(location)
            }

        } catch (e: java.lang.Exception) {
            ExceptionReporter.reportError(
                "eCaf",
                "$className >> onCreateView",
                loggingEnabled,
                e
            )
        }

        // Injection must finish before the view model is created, because the factory comes from
        // getViewModelFactory.
        DaggerAppComponent2.builder()
            .context(context!!)
            .application(activity!!.getApplication()).build()
            .inject(this)

        profileViewModel = ViewModelProviders.of(this, getViewModelFactory())[ProfileViewModel::class.java]
    }

    /**
     * Front and back results carry a Uri under "image", from the fallback camera or from
     * onSuccess. The live photo result carries a Base64 string under "SubscriberImage". Cancelled
     * results and other request codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == frontPicRequestCode && resultCode == Activity.RESULT_OK) {
            var outputImgUri: Uri? = null
            outputImgUri = data!!.getParcelableExtra("image")
            if (outputImgUri != null) {
                // Shows a 100 by 100 preview, then uploads the file at the Uri's path.
                requireView().findViewById<PicUploadView>(R.id.frontPic).setImage(outputImgUri, 100, 100)
                syncImages(File(outputImgUri.getPath()), "poi_front_image")
            }
        } else if (requestCode == backPicRequestCode && resultCode == Activity.RESULT_OK) {
            var outputImgUri: Uri? = null
            outputImgUri = data!!.getParcelableExtra("image")
            if (outputImgUri != null) {
                requireView().findViewById<PicUploadView>(R.id.backPic).setImage(outputImgUri, 100, 100)
                syncImages(File(outputImgUri.getPath()), "poi_back_image")
            }
        }else if (requestCode == livePhotoRequestCode && resultCode == Activity.RESULT_OK) {
            val base64Image =
                data!!.getStringExtra("SubscriberImage")
            if (base64Image != null) {
                // The decoded bitmap is shown at once and then written to a file and uploaded
                // through saveBitmapAndSync.
                val bitmap: Bitmap = AppUtils2.decodeBase64Bitmap(base64Image)
                requireView().findViewById<PicUploadView>(R.id.livePhotoUploadView).getIv()
                    .setImageBitmap(bitmap)
                saveBitmapAndSync("user_image", "user_image", bitmap)
            }
        }
    }

    override fun onClick(v: View?) {
        // Front and back captures need a POI type first.
        when (v!!.id) {
            R.id.frontPic -> {
                if (Utils.isStringEmpty(poaType)) {
                    Toast.makeText(activity, "Please select POI type", Toast.LENGTH_LONG).show()
                    return
                }
                if (sdkCameraEnabled) {
                    imageUtil.openCamera(
                        frontPicRequestCode,
                        "poi_front_image.jpg",
                        "poi_front_image",
                        "poi_front_image",
                        poaType,
                        this
                    )
                } else {
                    CameraFragmentHelper.startCameraForResult(this, frontPicRequestCode)
                }
            }
            R.id.livePhotoUploadView -> {
                // The face capture screen opens only after a location fix is delivered, with
                // automatic capture turned off.
                CameraFragmentHelper.requestLocation(this, object : LocationTracker2.LocationChangeListener {
                    override fun onLocationChanged(locationData: LocationFix) {
                        val intent = Intent(activity, FaceCaptureActivity::class.java)
                        intent.putExtra("isAutomate", false)
                        startActivityForResult(intent, livePhotoRequestCode)
                    }
                })
            }
            R.id.backPic -> {
                if (Utils.isStringEmpty(poaType)) {
                    Toast.makeText(activity, "Please select POI type", Toast.LENGTH_LONG).show()
                    return
                }
                if (sdkCameraEnabled) {
                    imageUtil.openCamera(
                        backPicRequestCode,
                        "poi_back_image.jpg",
                        "poi_back_image",
                        "poi_back_image",
                        poaType,
                        this
                    )
                } else {
                    CameraFragmentHelper.startCameraForResult(this, backPicRequestCode)
                }
            }
            R.id.btnVerify -> {
                submitForm()
            }
            // With origin "AtStart" the host activity returns RESULT_OK and finishes. Any other
            // origin goes to the silent-login flow with a failure status when that preference is
            // set, and to the devices screen otherwise. With no arguments or no origin it goes
            // straight to the devices screen.
            R.id.btn_home -> {
            if (getArguments() != null) {
                val branch = getArguments()?.getString("origin")
                if (branch != null) {
                    when (branch) {
                        "AtStart" -> {
                            val currentActivity = activity
                            if (currentActivity != null) {
                                currentActivity.setResult(Activity.RESULT_OK)
                                currentActivity.finish()
                            } else {
                                AppUtils2.openDevicesFragment(activity)
                            }
                        }
                        else -> {
                            if (mySharedPrefs.getBoolean("isSilentLogin")) {
                                val extraValue = HashMap<String, String>()
                                extraValue["cafStatus"] =
                                        "Customer Authentic Biometric Failed"
                                AppUtils2.navigateToFlow(activity, extraValue)
                            } else {
                                AppUtils2.openDevicesFragment(activity)
                            }
                        }
                    }
                } else {
                    AppUtils2.openDevicesFragment(activity)
                }
            } else {
                AppUtils2.openDevicesFragment(activity)
            }
        }
        }
    }

    open fun setupVerifyButton() {
        requireView().findViewById<AirtelButton>(R.id.btnVerify).setOnClickListener(this)
    }

    /**
     * Wraps the SDK camera's Uri in an Intent and feeds it to onActivityResult, so both camera
     * paths share the same handling.
     */
    override fun onSuccess(uri: Uri, requestCode: Int, tag: String?) {
        val intent = Intent()
        intent.putExtra("image", uri)
        onActivityResult(requestCode, Activity.RESULT_OK, intent)
    }

    /**
     * If the SDK camera fails, the same capture is retried with the fallback camera under the same
     * request code.
     */
    override fun onFail(requestCode: Int, outputImgUri: Uri) {
        CameraFragmentHelper.startCameraForResult(this, requestCode)
    }


/**
 * Acts only on the profile upload. A status code equal to the string "200" shows the message and,
 * on Ok, runs the same exit logic as the home button. The one difference is missing arguments,
 * which here also check the silent-login preference.
 */
override fun onWebServiceSuccess(config: RequestConfig?, response: Any?) {
    ProgressDialogUtils2.dismissProgressDialog(activity)
    if (config == RequestConfig.PROFILE_UPLOAD) {
        response as ResponseGlobalBean
        if (response.status.code.equals("200")) {
            CapturingAlertDialogBuilder(activity)
                .setMessage(response.status.message)
                .setCancelable(false)
                .setPositiveButton(
                    "Ok"
                ) { dialog, which ->
                    if (arguments != null) {
                        val branch = arguments?.getString("origin")
                        if (branch != null) {
                            when (branch) {
                                "AtStart" -> {
                                    val currentActivity = activity
                                    if (currentActivity != null) {
                                        currentActivity.setResult(Activity.RESULT_OK)
                                        currentActivity.finish()
                                    } else {
                                        AppUtils2.openDevicesFragment(activity)
                                    }
                                }
                                else -> {
                                    if (mySharedPrefs.getBoolean("isSilentLogin")) {
                                        val extraValue = HashMap<String, String>()
                                        extraValue["cafStatus"] =
                                            "Customer Authentic Biometric Failed"
                                        AppUtils2.navigateToFlow(activity, extraValue)
                                    } else {
                                        AppUtils2.openDevicesFragment(activity)
                                    }
                                }
                            }
                        } else {
                            AppUtils2.openDevicesFragment(activity)
                        }
                    } else {
                        if (mySharedPrefs.getBoolean("isSilentLogin")) {
                            val extraValue = HashMap<String, String>()
                            extraValue["cafStatus"] =
                                "Customer Authentic Biometric Failed"
                            AppUtils2.navigateToFlow(activity, extraValue)
                        } else {
                            AppUtils2.openDevicesFragment(activity)
                        }
                    }
                    dialog.dismiss()
                }
                .create()
            .show()
        }else{
            // Any other status code shows the server message in a plain dialog and stays on this
            // screen.
            DialogUtils2.showMessageDialog(activity!!, response.status.message)
        }
    }
}

    /**
     * Only image-sync responses are passed on, as failures, and they reset the matching view.
     */
    override fun onWebserviceFailed(code: Int, message: String?, response: Any?) {
        ProgressDialogUtils2.dismissProgressDialog(activity)
        if (response is ImageSyncResponseBean)
            handleImageUploadResult(false, response)
    }

    /**
     * The server message is always shown in a toast. The upload counts as done only when the
     * status code is the string "200".
     */
    override fun onWebserviceSucess(response: ResponseData?) {
        ProgressDialogUtils2.dismissProgressDialog(activity)
        if (response is ImageSyncResponseBean) {
            Toast.makeText(activity, response.status.message, Toast.LENGTH_LONG).show()
            if (response.status.code.equals("200")) {
                handleImageUploadResult(true, response)
            } else {
                handleImageUploadResult(false, response)
            }
        }
    }

    /**
     * A failed profile submission only closes the progress dialog, so the user can try again.
     */
    override fun onWebServiceFailed(config: RequestConfig?, response: Any?, message: String?, errorCode: String?) {
        ProgressDialogUtils2.dismissProgressDialog(activity)
    }

    /**
     * Uses the imageType saved when the upload started. A failure clears that view's image so it
     * has to be captured again, and unknown types change nothing.
     */
    open fun handleImageUploadResult(status: Boolean, imageSyncResponseBean: ImageSyncResponseBean) {
        when (imageType) {
            "user_image" -> {
                livePhotoUploaded = status
                if (!livePhotoUploaded) {
                    requireView().findViewById<PicUploadView>(R.id.livePhotoUploadView).resetImage()
                }
            }
            "poi_back_image" -> {
                backPicUploaded = status
                if (!backPicUploaded) {
                    requireView().findViewById<PicUploadView>(R.id.backPic).resetImage()

                }
            }
            "poi_front_image" -> {
                frontPicUploaded = status
                if (!frontPicUploaded) {
                    requireView().findViewById<PicUploadView>(R.id.frontPic).resetImage()

                }
            }
        }
    }

    /**
     * Case-sensitive, so "UNDER_REVIEW" counts as under review but "under_review" does not.
     */
    open fun isUnderReview(status: String?): Boolean {
        return (status == "UNDER_REVIEW" || status == "EV_PENDING" || status == "EV_PARKED")
    }



    /**
     * Used for every capture returned to onActivityResult. It shows a progress dialog, tags the
     * image with type, interaction id and watermark coordinates, and uploads it with this fragment
     * as listener. The result comes back through onWebserviceSucess or onWebserviceFailed.
     */
    open fun syncImages(file: File, imageType: String) {
        ProgressDialogUtils2.showProgressDialog(activity)
        this.imageType = imageType
        var latitude = 0.0
        var longitude = 0.0

        try {
            latitude = WatermarkDetailsImageBean.getInstance()
                .waterMarkLocation
                .latitude
            longitude = WatermarkDetailsImageBean.getInstance()
                .waterMarkLocation
                .longitude
        } catch (e1: Exception) {
            ExceptionReporter.reportError("eCaf", "$className getting location >> syncImages", loggingEnabled, e1)

        }

        val imageWrapper =
            ImageWrapper(activity, AppUtils2.isMigratedApiDisabled(), messageCallback)

        val imageBean = ImageBean()
        imageBean.imageType = imageType
        imageBean.filePath = file
        imageBean.interactionId = generateUniqueId
        imageBean.latitude = AppUtils.formatThreeDecimals(latitude)
        imageBean.longitude = AppUtils.formatThreeDecimals(longitude)

        imageWrapper.uploadImages(imageBean, this)
    }

}
