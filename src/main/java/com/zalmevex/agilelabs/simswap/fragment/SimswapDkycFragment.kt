/*
 * Drives the dKYC customer screen through a SimswapViewModel scoped to the activity, together with
 * SimswapTempData.INSTANCE, a shared holder of the journey's reason, lists, customer details and
 * uploaded image paths. Server answers arrive as LiveData observed with the view's lifecycle. The
 * state answer fills the dropdowns. The profile answer sets isCustomerValidated, freezes the form
 * and relabels the button. Any error closes the progress and shows one dialog. An image goes from
 * camera, through onActivityResult and ImageHelper's sorting by type, to upload, and it appears on
 * screen only after the server accepts it.
 */
package com.zalmevex.agilelabs.simswap.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import capture.face.com.facelibrary.View.FaceCaptureActivity
import com.zalmevex.agile.imagesyncmodule.imageProcessor.IImageCallBackV2
import com.zalmevex.agile.imagesyncmodule.imageProcessor.ImageUtilsV2
import com.zalmevex.agilelabs.simswap.R
import com.zalmevex.agilelabs.simswap.custom_views.SimswapLivePhotoView
import com.zalmevex.agilelabs.simswap.data.model.CommonImageUploadRequest
import com.zalmevex.agilelabs.simswap.data.model.SimSwapBean
import com.zalmevex.agilelabs.simswap.data.model.SimSwapReason
import com.zalmevex.agilelabs.simswap.data.model.SimswapCreateCAFRequest
import com.zalmevex.agilelabs.simswap.data.model.SimswapCustomerDetailsBean
import com.zalmevex.agilelabs.simswap.data.model.SimswapCustomerProfileNonAadhaarRequest
import com.zalmevex.agilelabs.simswap.data.model.SimswapCustomerProfileNonAadhaarResult
import com.zalmevex.agilelabs.simswap.data.model.SimswapPersonalBean
import com.zalmevex.agilelabs.simswap.data.model.local.SimswapData
import com.zalmevex.agilelabs.simswap.data.model.local.SimswapTempData
import com.zalmevex.agilelabs.simswap.databinding.FragmentSimswapDkycBinding
import com.zalmevex.agilelabs.simswap.domain.DataMapperKt
import com.zalmevex.agilelabs.simswap.helper.ImageHelper
import com.zalmevex.agilelabs.simswap.helper.UploadImageWrapper
import com.zalmevex.agilelabs.simswap.utility.ConnectionValidationUtils
import com.zalmevex.agilelabs.simswap.utility.Utils
import com.zalmevex.agilelabs.simswap.viewmodel.SimswapViewModel
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.gone
import com.cyvobex.utility.replaceFragment
import com.cyvobex.utility.visible
import java.io.File
import unnamed.BaseFragment
import unnamed.ObservableLiveData
import unnamed.StringUtils2
import unnamed.disable
import unnamed.dismissProgress
import unnamed.showConfirmDialog

/**
 * The dKYC customer screen of the SIM swap: the customer's details, the proof of identity with
 * its two images, the live photo and, when the journey asks for them, the lost or damaged SIM's
 * details. The first tap on the button validates the customer with the server (profile call);
 * once validated the form is frozen and the next tap prepares the CAF request and moves on to the
 * customer and POS declaration screen. SimswapEKYCFragment runs the same steps over its own
 * binding: the steps that touch views are the open members it overrides.
 */
open class SimswapDkycFragment : BaseFragment<ViewBinding>(), IImageCallBackV2 {

    /** Set by SimswapDkycFragment_MembersInjector. */
    lateinit var imageHelper: ImageHelper

    /**
     * Assigned in afterViewCreated. Because it is lateinit, any member that reads it before then
     * throws.
     */
    lateinit var simswapViewModel: SimswapViewModel

    /**
     * Null until setSimswapData is called. While it is null, every flag read from it counts as off
     * and retailer and POS values are sent as null.
     */
    private var simswapDataValue: SimswapData? = null

    /**
     * Backing field of getBinding. It is cleared in onDestroyView, so a recreated view gets a
     * fresh inflate rather than the old views.
     */
    private var dkycBinding: FragmentSimswapDkycBinding? = null

    /**
     * Casts whatever getBinding returns. If a subclass's getBinding returns another binding type,
     * any member that reads this property throws ClassCastException.
     */
    private val viewBinding: FragmentSimswapDkycBinding
        get() = getBinding() as FragmentSimswapDkycBinding

    /** True once the customer's profile call has answered for the data on the screen. */
    private var isCustomerValidated = false

    /** The damage category picked in the additional details, sent nowhere else. */
    private var selectedSimswapReason: SimSwapReason? = null

    /**
     * Set only by setDamageSimImage, after a damaged-SIM image upload is accepted.
     * isAdditionalDataValid refuses the damage form while this is false.
     */
    var _isDamageSimImageSynced = false

    /**
     * Created on the first document capture and then reused. It is initialised again with the
     * journey data before every capture.
     */
    private var imageUtils: ImageUtilsV2? = null

    /**
     * Handed to the base class through getGlobalStateLiveDatum. This screen never adds to it.
     */
    private val dkycGlobalStateList = ArrayList<ObservableLiveData<GlobalState>>()

    fun getSimswapData(): SimswapData? = simswapDataValue

    fun setSimswapData(simswapData: SimswapData) {
        simswapDataValue = simswapData
    }

    override fun getBinding(): ViewBinding {
        // Inflates on the first call and caches the result. Every later call returns the same
        // binding until onDestroyView clears it.
        return dkycBinding ?: FragmentSimswapDkycBinding.inflate(layoutInflater).also { dkycBinding = it }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dkycBinding = null
    }

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to the activity, so the declaration screen that replaces this one works on the
        // same model and the CAF request prepared here.
        simswapViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[SimswapViewModel::class.java]
        viewBinding.toolbarTitleTv.text = "Customer Details"
        viewBinding.closeTv.setOnClickListener { activity?.onBackPressed() }
        // Hidden until a profile answer with customer details shows it through
        // setExistingCustomerDetails.
        viewBinding.existingCustomerDetailsContainer.root.gone()
        setUpPoiView()
        setAdditionDataViews()
        // initData may request the state list before setObserver registers. The answer still
        // arrives, because LiveData gives its latest value to an observer that registers later.
        initData()
        setObserver()
        // One button serves two roles. Before validation it runs the checks and the profile call;
        // after the profile answer sets isCustomerValidated, it builds the CAF request and moves
        // on.
        viewBinding.proceedButton.setOnClickListener {
            if (isCustomerDetailsValidated()) {
                moveToNextScreen()
            } else {
                fetchCustomerProfileData()
            }
        }
        // Choosing outside India disables the state field and clears state, city and the city
        // list. getSimSwapBeanData then sends empty strings, and isAdditionalDataValid asks for
        // state and city only when India is checked.
        viewBinding.additionalDetailsLayout.simswapLocationContainer.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == viewBinding.additionalDetailsLayout.indiaRadioButton.id) {
                viewBinding.additionalDetailsLayout.stateTil.isEnabled = true
            } else {
                viewBinding.additionalDetailsLayout.stateTil.isEnabled = false
                viewBinding.additionalDetailsLayout.stateEt.setText("")
                viewBinding.additionalDetailsLayout.cityEt.setText("")
                viewBinding.additionalDetailsLayout.cityEt.setAdapter(null)
            }
        }
        viewBinding.additionalDetailsLayout.damageSimImageview.setOnClickListener {
            // Moves focus onto the image view before the camera opens.
            it.requestFocusFromTouch()
            takeDamageSimImage()
        }
    }

    private fun setUpPoiView() {
        // The POI view reports its front and back image slots by code. Each code opens the
        // document camera with the same number as request code, and after upload the image is put
        // back into the slot with that number.
        viewBinding.simswapPoiview.setOnViewClickListener { code ->
            when (code) {
                "304" -> openDocumentCamera(304, "poi_front_image.jpg", "poi_front_image")
                "305" -> openDocumentCamera(305, "poi_back_image.jpg", "poi_back_image")
            }
        }
    }

    private fun moveToNextScreen() {
        // The request is built from the form before the fragment is replaced, while this screen's
        // views still exist.
        simswapViewModel.prepareSubmitCafRequest(prepareSubmitCafRequest())
        activity?.replaceFragment(R.id.containernew, SimswapDKYCCustomerAndPosDeclarationFragment(), true)
    }

    /**
     * Sets up the live photo (here, as the eKYC screen, which shows its form later, runs this too)
     * and loads the lost/damage lists once per journey; later screens reuse them.
     */
    fun initData() {
        // With no cached state result, the lists are fetched only when the lost/damage block is
        // needed. With a cached one, applying it fills this screen's dropdowns without a server
        // call.
        setUpLivePhotoView()
        val stateResult = SimswapTempData.INSTANCE.simswapStateResult
        if (stateResult == null) {
            if (isSimswapAdditionalDataRequired()) simswapViewModel.getStateList()
        } else {
            applyStateResult()
        }
    }

    private fun applyStateResult() {
        // Reads the cache rather than the LiveData. This lets the same code serve both a fresh
        // answer that the observer has just stored and one cached by an earlier screen.
        val stateResult = SimswapTempData.INSTANCE.simswapStateResult ?: return
        stateResult.stateList?.let {
            setStateListAdapter(ArrayAdapter(requireContext(), R.layout.layout_simple_dropdown_item, R.id.tvText, it))
        }
        stateResult.deviceList?.let {
            setLostHandsetAdapter(ArrayAdapter(requireContext(), R.layout.layout_simple_dropdown_item, R.id.tvText, it))
        }
        setSimswapReasonData()
    }

    /** Shows the lost/damage block when the journey needs it, in the form the reason asks for. */
    fun setAdditionDataViews() {
        val required = isSimswapAdditionalDataRequired()
        showAdditionDataViews(required)
        if (required) {
            // The reason is compared ignoring case, so "lost" or "Lost" shows the lost block. Any
            // other reason, null included, shows the damage block.
            showLostAndDamageViews("LOST".equals(SimswapTempData.INSTANCE.simswapReason, true))
            setSimswapReasonData()
        }
    }

    open fun setSimswapReasonData() {
        val layout = viewBinding.additionalDetailsLayout
        // The damage category appears only on the damage path of a journey that needs additional
        // data. The dropdown filters after two typed characters and is wired only when the cached
        // reasons list is not empty.
        if (isSimswapAdditionalDataRequired() && !"LOST".equals(SimswapTempData.INSTANCE.simswapReason, true)) {
            layout.damageCategoryTil.visibility = View.VISIBLE
            val reasons = SimswapTempData.INSTANCE.simswapStateResult?.simSwapReasons
            if (!reasons.isNullOrEmpty()) {
                layout.damageCategoryEt.threshold = 2
                layout.damageCategoryEt.setAdapter(ArrayAdapter(requireContext(),
                    R.layout.layout_simple_dropdown_item, R.id.tvText, reasons))
                // Records the picked reason. Text that is typed but never picked leaves
                // selectedSimswapReason null, and validation then asks for a category.
                layout.damageCategoryEt.setOnItemClickListener { parent, _, position, _ ->
                    setSimswapReasonSelected(parent?.getItemAtPosition(position) as SimSwapReason?)
                }
            }
        } else {
            layout.damageCategoryTil.visibility = View.GONE
        }
    }

    fun setSimswapReasonSelected(reason: SimSwapReason?) {
        selectedSimswapReason = reason
    }

    open fun setUpLivePhotoView() {
        // Click types other than the live photo are ignored here.
        viewBinding.livePhotoView.setOnViewClickListener { type ->
            if (type == SimswapLivePhotoView.LIVE_PHOTO_VIEW) {
                takeCustomerPic()
            }
        }
    }

    /** The customer's live photo: the face capture screen answers with request code 271. */
    fun takeCustomerPic() {
        val intent = Intent(activity, FaceCaptureActivity::class.java)
        intent.putExtra("isAutomate", false)
        intent.putExtra(FaceCaptureActivity.KEY_NEED_URI, true)
        // The face capture result comes back through onActivityResult, where ImageHelper resolves
        // it to an image type and path. KEY_NEED_URI is set to true for that screen.
        startActivityForResult(intent, 271)
    }

    /** The damaged SIM's picture: a document capture under request code 310. */
    fun takeDamageSimImage() {
        openDocumentCamera(310, "damage_sim_image.jpg", "damage_sim_image")
    }

    private fun openDocumentCamera(requestCode: Int, imageName: String, idType: String) {
        val host = activity ?: return
        // One ImageUtilsV2 built on the activity's filesDir serves every document capture made by
        // this fragment.
        val utils = imageUtils ?: ImageUtilsV2(host.filesDir, host).also { imageUtils = it }
        val data = getSimswapData()
        // The capture is stamped with journey data. With null SimswapData, the LAPU and POS values
        // stay null and the new watermark is off.
        utils.initData(SimswapTempData.INSTANCE.location, data?.lapuNumber, SimswapTempData.INSTANCE.journeyInteractionId,
            data?.posCode, data?.posName, SimswapTempData.INSTANCE.journeyCafNumber, false,
            data?.isNewWaterMarkEnabled ?: false)
        // This fragment is the callback, so the outcome returns through onSuccess or onFail.
        utils.openCamera(requestCode, imageName, idType, this)
    }

    /** Document captures come back as an activity result with the file under "path". */
    override fun onSuccess(requestCode: Int, yy: String?, imagePath: String?) {
        // Routes a document capture into the same path as camera activity results, so ImageHelper
        // handles both the same way.
        onActivityResult(requestCode, Activity.RESULT_OK, Intent().putExtra("path", imagePath))
    }

    override fun onFail(requestCode: Int, outputImgUri: Uri?) {
        showToastData("Image capturing failed.")
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // ImageHelper turns the request code and intent into an image type and path, then calls
        // the lambda with them.
        imageHelper.onActivityResult(requestCode, resultCode, data) { imageType, path, _ ->
            if (path.isNullOrEmpty()) {
                showToastData("Image capturing failed.")
            } else {
                // The live photo is watermarked before upload. The three document images are
                // uploaded as they are and shown only after the server accepts them. Any other
                // type is ignored.
                when (imageType) {
                    "user_image" -> handleLiveCustomerPhoto(path)
                    "damage_sim_image" -> uploadImage(imageType, path) { setDamageSimImage(Uri.fromFile(File(path))) }
                    "poi_front_image" -> uploadImage(imageType, path) {
                        viewBinding.simswapPoiview.setImage(304, Uri.fromFile(File(path)))
                    }
                    "poi_back_image" -> uploadImage(imageType, path) {
                        viewBinding.simswapPoiview.setImage(305, Uri.fromFile(File(path)))
                    }
                }
            }
            // The helper's callback type needs an explicit Unit result.
            kotlin.Unit
        }
    }

    /** Uploads one journey image; onUploaded runs once the server has taken it. */
    private fun uploadImage(imageType: String, path: String, onUploaded: () -> Unit) {
        val wrapper = UploadImageWrapper(imageType, path, SimswapTempData.INSTANCE.location, null, imageType)
        val request = DataMapperKt.mapToRequest(CommonImageUploadRequest(), wrapper)
        simswapViewModel.uploadImageData(request, { response ->
            val code = response?.status?.statusCode.orEmpty()
            // Either status code counts as accepted, ignoring case. A missing status becomes an
            // empty code and so falls to the failure toast.
            if (code.equals("image-success001", true) || code.equals("200", true)) {
                // Stored by image type, so a retake replaces the earlier path instead of adding a
                // second one.
                SimswapTempData.INSTANCE.tempImageMap[imageType] = File(path).absolutePath
                onUploaded()
            } else {
                // A rejected upload leaves the shown image and the sync flag as they were, so the
                // user has to retake the image.
                showToastData(response?.status?.statusMessage ?: "Please retake the image.")
            }
        }) { message ->
            showToastData(message ?: "Please retake the image.")
        }
    }

    open fun handleLiveCustomerPhoto(livePhotoPath: String) {
        // Watermarking runs in the view model. Its path comes back through waterMarkResult or
        // waterMarkEkycResult to onLivePhotoWatermarked, which uploads it.
        simswapViewModel.addWaterMark(livePhotoPath)
    }

    open fun updateCustomerLiveImage(fromFile: Uri) {
        viewBinding.livePhotoView.setImage(fromFile)
        // Once an accepted live photo is shown, the view's capture is turned off.
        disableCustomerImage()
    }

    open fun disableCustomerImage() {
        viewBinding.livePhotoView.disableCustomerImage()
    }

    open fun setDamageSimImage(uri: Uri?) {
        if (uri != null) {
            // A null uri leaves the flag false, so validation keeps asking for the damaged SIM
            // image.
            _isDamageSimImageSynced = true
            viewBinding.additionalDetailsLayout.damageSimImageview.setImage(uri, 100, 100)
        }
    }

    open fun setProceedButtonText() {
        // Called only after the profile answer, so the same button now moves on.
        viewBinding.proceedButton.text = "PROCEED"
    }

    open fun isSimswapAdditionalDataRequired(): Boolean {
        // True only when the journey enables additional data and either the reason is LOST (any
        // case) or the eSIM API flag is anything but exactly "enabled". For example, reason DAMAGE
        // with flag "enabled" gives false, while reason LOST gives true whatever the flag is.
        return getSimswapData()?.isSimswapAdditionalDataEnable == true &&
                ("LOST".equals(SimswapTempData.INSTANCE.simswapReason, true) ||
                        "enabled" != SimswapTempData.INSTANCE.isEsimEnableInSimswapApi)
    }

    open fun showAdditionDataViews(show: Boolean) {
        viewBinding.additionalDetailsLayout.root.visibility = if (show) View.VISIBLE else View.GONE
    }

    open fun showLostAndDamageViews(isLost: Boolean) {
        val layout = viewBinding.additionalDetailsLayout
        if (isLost) {
            layout.simswapLostContainer.visibility = View.VISIBLE
            layout.simswapDamageContainer.visibility = View.GONE
        } else {
            layout.simswapLostContainer.visibility = View.GONE
            layout.simswapDamageContainer.visibility = View.VISIBLE
        }
    }

    open fun setCityListAdapter(adapter: ArrayAdapter<String>) {
        // Clears the typed city whenever a new list arrives, so a city from the previous state is
        // not kept.
        viewBinding.additionalDetailsLayout.cityEt.setText("")
        viewBinding.additionalDetailsLayout.cityEt.setAdapter(adapter)
    }

    open fun setLostHandsetAdapter(adapter: ArrayAdapter<String>) {
        viewBinding.additionalDetailsLayout.lostPhoneNameEt.setAdapter(adapter)
        // Picking a handset clears the model field, so a model typed for another handset is not
        // sent with it.
        viewBinding.additionalDetailsLayout.lostPhoneNameEt.setOnItemClickListener { _, _, _, _ ->
            viewBinding.additionalDetailsLayout.lostPhoneModelEt.setText("")
        }
    }

    open fun setStateListAdapter(adapter: ArrayAdapter<String>) {
        viewBinding.additionalDetailsLayout.stateEt.threshold = 2
        viewBinding.additionalDetailsLayout.stateEt.setAdapter(adapter)
        // Each picked state starts a city list call. The answer comes back through
        // simswapCityResult to setCityListAdapter.
        viewBinding.additionalDetailsLayout.stateEt.setOnItemClickListener { parent, _, position, _ ->
            (parent?.getItemAtPosition(position) as String?)?.let { simswapViewModel.getCityList(it) }
        }
    }

    fun getSimswapCustomerDetailsBean(): SimswapCustomerDetailsBean? = SimswapTempData.INSTANCE.customerDetails

    fun isCustomerDetailsValidated(): Boolean = isCustomerValidated

    /** Proceed: checks the screen, then asks the server for the customer's profile. */
    open fun fetchCustomerProfileData() {
        // When a check fails, it has already shown its dialog, and no server call is made.
        if (isJourneyDataValid()) {
            validateCustomerData()
        }
    }

    fun validateCustomerData() {
        // The answer arrives through simswapCustomerProfileNonAadhaarResult and failures through
        // errorData, both observed in setObserver.
        simswapViewModel.getSimswapInfo(getCustomerProfileRequestData())
    }

    open fun isJourneyDataValid(): Boolean {
        // Checks run in this order and stop at the first failure, so only one dialog shows: name,
        // father's name, date of birth, POI, live photo, alternate number, then lost/damage
        // details.
        return when {
            !isCustomerDataValid() -> false
            !viewBinding.simswapPoiview.validateAndSetData() -> false
            !viewBinding.livePhotoView.validateAndSetData() -> false
            !isAlternateNumberDataValid() -> false
            !isAdditionalDataValid() -> false
            else -> true
        }
    }

    open fun isCustomerDataValid(): Boolean {
        val details = viewBinding.customerDetailsContainer
        val fields = listOf(
            ConnectionValidationUtils.FIELD.CUSTOMER_NAME to details.customerNameEt.text.toString(),
            ConnectionValidationUtils.FIELD.FATHER_NAME to details.fatherNameEt.text.toString())
        for ((field, value) in fields) {
            // An empty string means the field is valid; any other text is the message shown to the
            // user.
            val error: String = ConnectionValidationUtils.INSTANCE.isFieldValid(requireContext(), field, value)
            if (StringUtils2.isNotEmpty(error)) {
                showConfirmDialog(message = error, positiveText = "OK")
                return false
            }
        }
        // The date of birth is checked here only for being non-blank.
        if (details.dobEt.text.toString().trim().isEmpty()) {
            showConfirmDialog(message = "Please enter date of birth.", positiveText = "OK")
            return false
        }
        return true
    }

    /** The lost or damaged SIM's details, when the journey asks for them. */
    fun isAdditionalDataValid(): Boolean {
        if (!isSimswapAdditionalDataRequired()) return true
        // The soft cast gives null when another binding is in use, and the damage category check
        // is then skipped.
        val layout = (getBinding() as? FragmentSimswapDkycBinding)?.additionalDetailsLayout
        val isLost = "LOST".equals(SimswapTempData.INSTANCE.simswapReason, true)
        val message: String? = if (isLost) {
            // The lost checks read the same bean that the profile and CAF requests send, so what
            // is validated is what goes out.
            val bean = getSimSwapBeanData()
            when {
                bean.lastHandset.isNullOrEmpty() -> "Please enter the lost handset name."
                bean.lastHandsetModelName.isNullOrEmpty() -> "Please enter the lost handset model."
                bean.lastRechargeAmount.isNullOrEmpty() -> "Please enter the last recharge amount."
                // State and city are required only when the India radio button is checked.
                bean.lostInIndia && bean.lostState.isNullOrEmpty() -> "Please select the state where the SIM was lost."
                bean.lostInIndia && bean.lostCity.isNullOrEmpty() -> "Please select the city where the SIM was lost."
                else -> null
            }
        } else {
            when {
                // The category is required only while its field is shown, that is, on the damage
                // path of a journey that needs additional data.
                layout != null && layout.damageCategoryTil.visibility == View.VISIBLE && selectedSimswapReason == null ->
                    "Please select the damage category."
                getDamageSimNumber().trim().isEmpty() -> "Please enter the damaged SIM number."
                !_isDamageSimImageSynced -> "Please upload the damaged SIM image."
                else -> null
            }
        }
        if (message != null) {
            showConfirmDialog(message = message, positiveText = "OK")
            return false
        }
        return true
    }

    open fun getDamageSimNumber(): String = viewBinding.additionalDetailsLayout.damageSimNumberEt.text.toString()

    open fun isAlternateNumberDataValid(): Boolean {
        val error: String = ConnectionValidationUtils.INSTANCE.isFieldValid(requireContext(),
            ConnectionValidationUtils.FIELD.ALTERNATE_NUM, getAlternateNumberValue(), "false")
        if (StringUtils2.isNotEmpty(error)) {
            showConfirmDialog(message = error, positiveText = "OK")
            return false
        }
        return true
    }

    open fun getAlternateNumberValue(): String =
        viewBinding.existingCustomerDetailsContainer.customerAlternateNumberEt.text.toString().trim()

    open fun getCustomerProfileRequestData(): SimswapCustomerProfileNonAadhaarRequest {
        return SimswapCustomerProfileNonAadhaarRequest().apply {
            name = viewBinding.customerDetailsContainer.customerNameEt.text.toString().trim()
            dob = viewBinding.customerDetailsContainer.dobEt.text.toString().trim()
            msisdn = SimswapTempData.INSTANCE.customerNumber
            fatherName = viewBinding.customerDetailsContainer.fatherNameEt.text.toString().trim()
            // Tells the server whether simSwapBean carries lost/damage details or only the journey
            // CAF number.
            isLostDamagedDetailsAvailable = isSimswapAdditionalDataRequired()
            appName = getSimswapData()?.appName
            retailerLapuNumber = getSimswapData()?.lapuNumber
            retailerNdsCircleCode = getSimswapData()?.circleName
            simSwapBean = getSimSwapBeanData()
            custCircleName = SimswapTempData.INSTANCE.customerCircle
        }
    }

    /** The profile answer: keeps the customer and the declarations for the next screen. */
    open fun handleCustomerProfileData(simswapCustomerProfileNonAadhaarResult: SimswapCustomerProfileNonAadhaarResult) {
        SimswapTempData.INSTANCE.customerDetails = simswapCustomerProfileNonAadhaarResult.customerDetails
        val details = simswapCustomerProfileNonAadhaarResult.customerDetails
        // The customer counts as registered when the answer holds customer details.
        setExistingCustomerDetails(details != null, details?.lastSimswapDate, null)
    }

    open fun setExistingCustomerDetails(isRegistrationAvailable: Boolean, registrationDate: String?, kRequestId: String?) {
        val container = viewBinding.existingCustomerDetailsContainer
        if (isRegistrationAvailable) {
            container.root.visible()
            container.customerNameExistingEt.setText(getSimswapCustomerDetailsBean()?.customerName)
            container.customerNameExistingEt.disable()
            // An alternate number already typed by the user is kept; the stored one only fills an
            // empty field.
            if (container.customerAlternateNumberEt.text.isNullOrEmpty()) {
                container.customerAlternateNumberEt.setText(getSimswapCustomerDetailsBean()?.alternateNumber)
            }
        } else {
            container.root.gone()
        }
    }

    open fun getPersonalBean(): SimswapPersonalBean {
        val poi = viewBinding.simswapPoiview.getSimswapPoiData()
        return SimswapPersonalBean().apply {
            dob = viewBinding.customerDetailsContainer.dobEt.text.toString().trim()
            email = getSimswapCustomerDetailsBean()?.email
            alternateNumber = getAlternateNumberValue()
            // Entries 0, 1 and 2 are read as first, middle and last name, so splitName's result
            // must have at least three entries. The father's name below follows the same rule.
            val name = Utils.splitName(viewBinding.customerDetailsContainer.customerNameEt.text.toString().trim())
            firstName = name[0]
            middleName = name[1]
            lastName = name[2]
            val fatherName = Utils.splitName(viewBinding.customerDetailsContainer.fatherNameEt.text.toString().trim())
            fatherFirstName = fatherName[0]
            fatherMiddleName = fatherName[1]
            fatherLastName = fatherName[2]
            poiType = poi.proofType
            // A missing proof number is sent as an empty string, while the other POI fields may
            // stay null.
            poiNumber = poi.proofNumber.orEmpty()
            poiIssueAuthority = poi.issuingAuthority
            poiPlace = poi.proofIssuedLocation
            poiIssueDate = poi.proofIssuedDate
        }
    }

    open fun getSimSwapBeanData(): SimSwapBean {
        val layout = viewBinding.additionalDetailsLayout
        return if (isSimswapAdditionalDataRequired()) {
            SimSwapBean().apply {
                damageSimNumber = layout.damageSimNumberEt.text.toString().trim()
                // damageSim is the inverse of the lost reason, so each request flags exactly one
                // of the two paths.
                damageSim = !"LOST".equals(SimswapTempData.INSTANCE.simswapReason, true)
                lostInIndia = layout.simswapLocationContainer.checkedRadioButtonId == layout.indiaRadioButton.id
                lastHandset = layout.lostPhoneNameEt.text.toString().trim()
                lastHandsetModelName = layout.lostPhoneModelEt.text.toString().trim()
                lastRechargeAmount = layout.lastRechargeAmountEt.text.toString().trim()
                // City and state are sent on the damage path too, holding whatever the fields
                // contain.
                lostCity = layout.cityEt.text.toString().trim()
                lostState = layout.stateEt.text.toString().trim()
                // simType is set only when eSIM is enabled for the journey. esim always carries
                // the raw API flag text.
                if (SimswapTempData.INSTANCE.isEsimEnable) {
                    simType = SimswapTempData.INSTANCE.simCategory
                }
                esim = SimswapTempData.INSTANCE.isEsimEnableInSimswapApi
            }
        } else {
            SimSwapBean().apply {
                cafNumber = SimswapTempData.INSTANCE.journeyCafNumber
            }
        }
    }

    /** The CAF request that the declaration screens complete and submit. */
    open fun prepareSubmitCafRequest(): SimswapCreateCAFRequest {
        return SimswapCreateCAFRequest().apply {
            custCircleName = SimswapTempData.INSTANCE.customerCircle
            personalBean = getPersonalBean()
            simSwapBean = getSimSwapBeanData()
            simCategory = SimswapTempData.INSTANCE.simCategory
            // Always the string "true" on this screen.
            nonAadhaarFlag = "true"
            // Becomes an empty string, not null, when no POS image interaction id exists.
            posOnboardingId = getSimswapData()?.posImageInteractionId ?: ""
        }
    }

    /** Freezes the form once the customer is validated. */
    open fun disableView() {
        viewBinding.livePhotoView.disable()
        viewBinding.simswapPoiview.disable()
        viewBinding.customerDetailsContainer.customerNameEt.disable()
        viewBinding.customerDetailsContainer.fatherNameEt.disable()
        viewBinding.customerDetailsContainer.dobEt.disable()
        viewBinding.additionalDetailsLayout.root.disable()
    }

    open fun setObserver() {
        // A non-null state answer is cached for later screens before it is applied. A null one is
        // ignored.
        simswapViewModel.simswapStateResult.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                SimswapTempData.INSTANCE.simswapStateResult = result
                applyStateResult()
            }
        }
        simswapViewModel.simswapCityResult.observe(viewLifecycleOwner) { response ->
            response?.result?.let {
                setCityListAdapter(ArrayAdapter(requireContext(), R.layout.layout_simple_dropdown_item, R.id.tvText, it))
            }
        }
        // The declarations and customer details are stored before the flag is set and the form
        // frozen. A tap on the relabelled button therefore finds everything the CAF request and
        // the declaration screen need.
        simswapViewModel.simswapCustomerProfileNonAadhaarResult.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                SimswapTempData.INSTANCE.customerDeclarationDkyc = result.customerDeclaration
                SimswapTempData.INSTANCE.posDeclarationDkyc = result.posDeclaration
                handleCustomerProfileData(result)
                isCustomerValidated = true
                disableView()
                setProceedButtonText()
            }
        }
        // Both watermark results, the dKYC one and the eKYC one, end in the same upload step.
        simswapViewModel.waterMarkResult.observe(viewLifecycleOwner) { path -> onLivePhotoWatermarked(path) }
        simswapViewModel.waterMarkEkycResult.observe(viewLifecycleOwner) { path -> onLivePhotoWatermarked(path) }
        // An error from any view model call closes the progress and shows one dialog. A null
        // message falls back to the generic error string.
        simswapViewModel.errorData.observe(viewLifecycleOwner) { state ->
            dismissProgress()
            showConfirmDialog(message = state?.message ?: getString(R.string.something_went_wrong_error), positiveText = "OK")
        }
    }

    private fun onLivePhotoWatermarked(path: String?) {
        // A null or empty watermark path ends the flow with a toast, and nothing is uploaded.
        dismissProgress()
        if (path.isNullOrEmpty()) {
            showToastData("Image capturing failed.")
            return
        }
        // Uploaded as user_image and shown on screen only after the server accepts it.
        uploadImage("user_image", path) { updateCustomerLiveImage(Uri.fromFile(File(path))) }
    }

    override fun getGlobalStateLiveDatum(): ArrayList<ObservableLiveData<GlobalState>> {
        // Returns the same list on every call.
        return dkycGlobalStateList
    }
}
