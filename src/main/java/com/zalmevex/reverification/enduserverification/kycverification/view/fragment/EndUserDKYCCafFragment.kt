/*
 * Runs an end-user dKYC re-verification form with MNP details, POI, POA, PWD documents, address,
 * personal details, a live photo and two OTP-backed declarations. initView first reads the launch
 * arguments, which decide whether the form runs as a new entry or a repush, and then wires every
 * section. Ticking the customer declaration validates the whole form and starts image uploads
 * through a ReverificationImageController that has this fragment as its host, so host callbacks
 * such as validateImages, onImageUploaded and validatePosImage return here. The customer OTP must
 * be verified before the POS declaration opens, and the POS OTP before submit, which builds the
 * request beans and replaces this screen with the success page. Much of the data comes from
 * ReverificationSession rather than from fields of this fragment.
 */
package com.zalmevex.reverification.enduserverification.kycverification.view.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.zalmevex.reverification.R
import com.zalmevex.reverification.broadcast.SmsReceiver
import com.zalmevex.reverification.data.bean.DocumentDetailsBean
import com.zalmevex.reverification.data.bean.MessageTemplateFillers
import com.zalmevex.reverification.data.bean.OtpRequest
import com.zalmevex.reverification.data.bean.OtpRequestId
import com.zalmevex.reverification.data.bean.ReverificationFormData
import com.zalmevex.reverification.data.bean.ReverificationFormDataKt
import com.zalmevex.reverification.enduserverification.kycverification.view.custom.MnpDetailsCustomViewEndKyc
import com.zalmevex.reverification.enduserverification.model.AadhaarOperatorResponseBean
import com.zalmevex.reverification.enduserverification.model.Attribute
import com.zalmevex.reverification.enduserverification.model.CheckEligibilityResponse
import com.zalmevex.reverification.enduserverification.model.MnpDetails
import com.zalmevex.reverification.enduserverification.model.RepushResponseData
import com.zalmevex.reverification.enduserverification.model.ResultOperatorInfo
import com.zalmevex.reverification.model.AddressBeanList
import com.zalmevex.reverification.model.DeclarationBean
import com.zalmevex.reverification.model.PersonalBean
import com.zalmevex.reverification.model.PinCodeRequest
import com.zalmevex.reverification.model.ReverificationConstants
import com.zalmevex.reverification.model.UploadImageResponse
import com.zalmevex.reverification.model.UploadImageWrapper
import com.zalmevex.reverification.model.facevalidation.FaceDedupeRequest
import com.zalmevex.reverification.model.revstaticdata.PoaPoiList
import com.zalmevex.reverification.model.revstaticdata.PwdDocListItem
import com.zalmevex.reverification.model.validateposimage.FaceValidationRequest
import com.zalmevex.reverification.router.AppFeature
import com.zalmevex.reverification.router.NavigationStackAction
import com.zalmevex.reverification.ui.commons.constants.IntentData
import com.zalmevex.reverification.ui.widgets.ProgressImageView
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.library.applicationcontroller.constants.TypeCard

import java.io.File
import java.util.ArrayList
import java.util.HashMap

import unnamed.AlertDialogHelper3
import unnamed.ApiClientProvider2
import unnamed.AppUtils4
import unnamed.BaseDialogFragment3
import unnamed.EndUserKycRepo
import unnamed.EndUserKycViewModel
import unnamed.ViewModelFactory2
import unnamed.FragmentEndUserDkycCafBinding
import unnamed.ReverificationImageController
import unnamed.ReverificationSession
import unnamed.getLastName
import unnamed.getMiddleName
import unnamed.makeGone
import unnamed.makeVisible

/**
 * Serves as both the dialog-style form screen and the ReverificationHost that the image controller
 * reports back to.
 */
class EndUserDKYCCafFragment : BaseDialogFragment3<EndUserKycViewModel>(),
    ReverificationImageController.ReverificationHost {

    /**
     * Filled only by createContentView; the binding getter below throws if it is read before that.
     */
    private var _binding: FragmentEndUserDkycCafBinding? = null
    private val binding: FragmentEndUserDkycCafBinding
        get() = _binding!!

    /**
     * Comes from the CAF_NUMBER argument, with the session CAF number as the default; getCafNumber
     * turns null into "".
     */
    private var cafNumber: String? = null
    /**
     * Created in init with this fragment as both arguments; the getter is public but only this
     * class can replace it.
     */
    var camManager: ReverificationImageController? = null
        private set
    private var interactionId: String? = null
    private var email: String? = null
    private var latitude: String? = null
    private var longitude: String? = null
    private var customerName: String? = null
    private var msisdn: String? = null
    /**
     * Holds the timestamp of the latest OTP send or resend; both declaration containers receive it
     * together with oTP through bindDeclarationText.
     */
    private var generatedOtp: String? = "__"
    /**
     * Becomes true in fetchArg only when the repush argument carries a non-null result; every
     * setup method checks it to decide whether to prefill from repushData.
     */
    private var isRepush: Boolean? = false
    private var repushData: RepushResponseData? = null
    /**
     * Decides in setupCustMnpDetailLayout whether the MNP section is shown; fetchArg may override
     * the argument value from repush data.
     */
    private var isUpcExpired: Boolean? = null
    private var companyName: String? = null
    /**
     * In a repush, tracks whether the first POA selection change has already been let through
     * without clearing the fields; poiResolved does the same for POI.
     */
    private var poaResolved: Boolean? = false
    private var poiResolved: Boolean? = false
    /**
     * Set only by validateImages: true when no face-match result was flagged, false otherwise.
     */
    private var faceValidated: Boolean = false

    /**
     * Last document picked in each selector; the POA label and the POI name are passed as the
     * capture label when a proof image is taken.
     */
    private var selectedPoa: PoaPoiList? = null
    private var selectedPoi: PoaPoiList? = null
    private var selectedPwdDoc: PwdDocListItem? = null

    /**
     * App-private directory taken from the view's context in init; resetImageData deletes the
     * fixed proof file names from it.
     */
    private var filesDir: File? = null
    /**
     * Holds the timestamp of the latest successful OTP verification; sending or resending resets
     * it to "__" alongside a new generatedOtp.
     */
    private var oTP: String? = "__"


    /**
     * Listens for the local "OTP_BROADCAST_ACTION" while the fragment is resumed and puts the
     * extracted code into the POS declaration box.
     */
    private val otpBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast that arrives after the fragment has lost its host activity is ignored.
            if (getHostActivity() == null) {
                return
            }
            try {
                // Missing extras, a template mismatch or any other failure in extraction is caught
                // and dropped, so the POS box then keeps whatever it held before.
                binding.posDeclarationContainer.setOtp(
                    SmsReceiver.extractOtp(
                        intent.extras!!.getString("OTP"),
                        getPOSMessageTemplate(), ReverificationSession.getMsisdn()
                    )
                )
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Builds the repository and factory each time, but the provider is keyed on the activity, so
     * every fragment of that activity asking for EndUserKycViewModel gets the same instance.
     */
    override fun createViewModel(): EndUserKycViewModel {
        val repository = EndUserKycRepo(ApiClientProvider2(requireActivity()))
        val factory = ViewModelFactory2(repository)
        return ViewModelProvider(
            requireActivity(),
            factory
        )[EndUserKycViewModel::class.java]
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = FragmentEndUserDkycCafBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The order matters: init must set filesDir before resetImageData deletes from it, and
     * fetchArg must fill isRepush, repushData and isUpcExpired before any setup method reads them.
     */
    override fun initView(view: View) {

        init(view)
        fetchArg()
        // Clears image files from an earlier run before any new capture is taken.
        resetImageData()
        setupCustMnpDetailLayout()
        setupPhotoCapture()
        setupPoi()
        setupPoa()
        setupPwd()
        setUpAddressDetail()
        // Customer declaration is wired before the POS declaration, which the customer OTP later
        // unlocks.
        setupCustDeclaration()
        setupPosDeclaration()
        setEditFormId()
        setupCustPersonDetail()
        setupSubmitBtn()
    }


    /**
     * Deletes the UPC image, the live photo file named after the photo view's resource name, the
     * POS image and the six fixed POA, POI and PWD file names; a failure on any step is caught and
     * skips the deletions after it.
     */
    fun resetImageData() {
        try {
            binding.mnpView.deleteUpcImage()
            File(
                context?.filesDir,
                AppUtils4.getViewResourceName(binding.photoCaptureView.getImage()) + ".jpg"
            ).delete()
            File(context?.filesDir, "pos_image.jpg").delete()
            File(filesDir, "poa_front_image.jpg").delete()
            File(filesDir, "poa_back_image.jpg").delete()
            File(filesDir, "poi_front_image.jpg").delete()
            File(filesDir, "poi_back_image.jpg").delete()
            File(filesDir, "pwd_back_image.jpg").delete()
            File(filesDir, "pwd_front_image.jpg").delete()

        } catch (ex: Exception) {

        }
    }

    /**
     * Must run before resetImageData and every capture setup, since they use filesDir and
     * camManager.
     */
    private fun init(view: View) {

        camManager =
            ReverificationImageController(this, this)

        filesDir = view.context.filesDir
    }

    /**
     * Locks the mobile number field, then either shows and wires the MNP section or hides it;
     * getMnpDetail later sends empty MNP details when it is hidden.
     */
    fun setupCustMnpDetailLayout() {
        binding.mnpView.lockMobileNumber()

        // The section is shown exactly when isUpcExpired is true; fetchArg forces that for repush
        // data carrying a UPC code.
        if ((isRepush == true && isUpcExpired == true) || isUpcExpired == true) {
            binding.mnpView.showView()
            if (isRepush == true) {
                // Only a repush prefills the MNP fields from the stored MNP details.
                binding.mnpView.setRePushData(repushData?.result?.mnpDetails)
            }

            // Operator and circle choices come from lists already held in ReverificationSession.
            binding.mnpView.binding.etPreviousOperatorName.setItems(ReverificationSession.operatorLists)
            binding.mnpView.binding.etPreviousCircle.setItems(ReverificationSession.circleLists)
            binding.mnpView.setListener(object : MnpDetailsCustomViewEndKyc.MnpDetailsListener {
                override fun onOperatorInfoReady(
                    msisdn: String,
                    operatorInfo: ResultOperatorInfo
                ) {
                    // Eligibility is checked only after operator info has been resolved for the
                    // entered number.
                    viewModel.checkOperatorEligibility(msisdn).observe(viewLifecycleOwner, Observer {
                        onCheckEligibilityResponse(it)
                    })
                }

                override fun onImageRequested(
                    imageView: ProgressImageView,
                    contImgName: String
                ) {
                    // The UPC image file name is the image view's resource name plus ".jpg", and
                    // contImgName serves as both the image type and the label.
                    camManager!!.prepareCapture(
                        imageView,
                        AppUtils4.getViewResourceName(imageView) + ".jpg",
                        contImgName,
                        contImgName,
                        TypeCard.OTHER
                    )
                }

                override fun onMobileNumberChanged(msisdn: String) {
                    // Each number change queries the operator for that number with the session
                    // store id and POS circle; operatorResult handles the answer.
                    val value = viewModel.operatorInfo(
                        msisdn,
                        ReverificationSession.storeId,
                        ReverificationSession.posCircle
                    )
                    value.observe(viewLifecycleOwner, Observer {
                        operatorResult(msisdn, it)
                    })
                }

                override fun showAlert(message: String) {
                    this@EndUserDKYCCafFragment.showAlert(message)
                }

                // Null or status-less responses raise a server error alert; a non-"200" code shows
                // the server message only if one is present; an explicit false eligibility shows a
                // toast, with a fixed port-in reason when the server text is blank.
                private fun onCheckEligibilityResponse(eligibilityResponse: CheckEligibilityResponse?) {

                    if (eligibilityResponse?.status == null) {
                        showAlert("Internal server error. Please try again.")
                        return
                    }

                    if (!"200".equals(eligibilityResponse.status?.code, ignoreCase = true)) {
                        eligibilityResponse.status?.message?.let {
                            showAlert(it)
                        }
                        return
                    }

                    // A null result or null flag is not treated as ineligible, so nothing is shown
                    // in those cases.
                    if (eligibilityResponse.result?.isIsEligible == false) {
                        val msg = if (AppUtils4.isNotBlank(eligibilityResponse.result?.responseMessage)) {
                            eligibilityResponse.result?.responseMessage ?: ""
                        } else {
                            "Customer is not eligible for MNP, due to entered port-in number \"Request is in progress\" or \"Trying to port within 90 days\""
                        }
                        AppUtils4.showToast(msg)
                    }
                }
            })

        } else {
            binding.mnpView.hideView()

        }

    }

    /**
     * A null response is ignored; an error block with code "SUCCESS" fills the operator fields;
     * any other code clears the MNP fields and shows the server message; a response without an
     * error block shows "Invalid Response".
     */
    private fun operatorResult(msisdn: String, operatorResult: AadhaarOperatorResponseBean?) {
        if (operatorResult == null) {
            return
        }

        if (operatorResult.error != null) {
            if (operatorResult.error?.errorCode.equals(
                    "SUCCESS",
                    ignoreCase = true
                )
            ) {
                binding.mnpView.setOperatorInfo(msisdn, operatorResult)

            } else {
                binding.mnpView.clearFields()

                AlertDialogHelper3.showDialog(
                    requireActivity(),
                    operatorResult.error?.errorMessage,
                    "close",
                    true,
                    ""
                )

            }

        } else {
            AlertDialogHelper3.showDialog(
                requireActivity(),
                "Invalid Response",
                "close",
                true,
                ""
            )
        }
    }

    /**
     * Only the card id "106" starts a live photo capture; other ids from this view are ignored.
     */
    fun setupPhotoCapture() {
        binding.photoCaptureView.setOnViewClickListener { cardId, v ->
            if ("106" == cardId) {
                camManager?.captureLivePhoto(v as? ProgressImageView)
            }
        }
    }

    /**
     * Loads POA types from the session, maps card "102" to the front image and "103" to the back
     * image, and on a repush prefills from the stored document list.
     */
    fun setupPoa() {
        val poaproofList = ReverificationSession.getPoaList()

        binding.poaView.setPoaItems(poaproofList)
        binding.poaView.setOnViewClickListener { cardId, v ->
            if ("102" == cardId) {

                // The cast throws if the clicked view is not a ProgressImageView.
                camManager?.prepareCapture(
                    v as ProgressImageView,
                    "poa_front_image.jpg",
                    "poa_front_image",
                    selectedPoa?.label,
                    TypeCard.OTHER
                )
            } else if ("103" == cardId) {

                camManager?.prepareCapture(
                    v as ProgressImageView,
                    "poa_back_image.jpg",
                    "poa_back_image",
                    selectedPoa?.label,
                    TypeCard.OTHER
                )
            }
        }
        // In a repush the first selection change only sets poaResolved and keeps the fields, so
        // whatever that change brings in is kept; every later change, and any change outside a
        // repush, clears the fields.
        binding.poaView.getOnDocChangeObserver().observe(this, Observer {
            selectedPoa = it
            if (isRepush == true && poaResolved == true) {
                binding.poaView.resetFields()
            } else if (isRepush == true && poaResolved == false) {
                poaResolved = true
            } else {
                binding.poaView.resetFields()
            }
        })
        // Prefill runs after the observer is attached, so the change it may cause already meets
        // the repush rule above.
        if (isRepush == true) {
            binding.poaView.setRepushData(repushData?.result?.documentDetailsBeanList)

        }

    }

    /**
     * Same pattern as setupPoa for POI, with cards "100" and "101"; a null POI list leaves the
     * selector without items.
     */
    fun setupPoi() {

        val poiProofList = ReverificationSession.getPoiList()
        if (poiProofList != null) {
            binding.poiView.setPoiItems(poiProofList)
        }
        binding.poiView.setOnViewClickListener { cardId, v ->
            if ("100" == cardId) {

                camManager?.prepareCapture(
                    v as ProgressImageView,
                    "poi_front_image.jpg",
                    "poi_front_image",
                    selectedPoi?.name ?: "",
                    TypeCard.OTHER
                )
            } else if ("101" == cardId) {
                camManager?.prepareCapture(
                    v as ProgressImageView,
                    "poi_back_image.jpg",
                    "poi_back_image",
                    selectedPoi?.name ?: "",
                    TypeCard.OTHER
                )
            }
        }
        // Follows the same first-change rule as POA, using poiResolved.
        binding.poiView.onDocChangeObserver.observe(this, Observer {
            selectedPoi = it
            if (isRepush == true && poiResolved == true) {
                binding.poiView.resetFields()
            } else if (isRepush == true && poiResolved == false) {
                poiResolved = true
            } else {
                binding.poiView.resetFields()
            }
        })
        // The repush prefill also passes the stored POA-same-as-POI flag.
        if (isRepush == true) {
            binding.poiView.setRepushData(
                repushData?.result?.documentDetailsBeanList,
                repushData?.result?.formData?.isPoaSameAsPoi
            )
        }

    }

    /**
     * Fills the PWD selector with the two certificate types of getPwdDocList and maps cards "104"
     * and "105" to front and back captures.
     */
    fun setupPwd() {
        binding.pwdView.setItems(getPwdDocList())
        binding.pwdView.setOnViewClickListener { cardId, v ->
            if ("104" == cardId) {
                camManager?.prepareCapture(
                    v as ProgressImageView,
                    "pwd_front_image.jpg",
                    "pwd_front_image",
                    "pwd_front_image",
                    TypeCard.OTHER
                )
            } else if ("105" == cardId) {
                camManager?.prepareCapture(
                    v as ProgressImageView,
                    "pwd_back_image.jpg",
                    "pwd_back_image",
                    "pwd_back_image",
                    TypeCard.OTHER
                )
            }
        }
        // Unlike POA and POI, every PWD selection change clears the fields, repush or not.
        binding.pwdView.getOnDocChangeObserver().observe(this, Observer {
            selectedPwdDoc = it
            binding.pwdView.resetFields()
        })

        if (isRepush == true) {
            binding.pwdView.setRepushData(repushData?.result)

        }
    }

    /**
     * Each pin code entered in the address view triggers getPinCodeDetail; a repush prefills the
     * stored addresses.
     */
    fun setUpAddressDetail() {

        binding.addressView.setData {
            getPinCodeDetail(it)
        }
        if (isRepush == true) {
            binding.addressView.setRepushData(repushData?.result?.addressBeanList)

        }
    }

    private fun getPinCodeDetail(pinCode: String) {
        // For "Mitra-App" the request carries the POS circle name and no code; for any other app
        // it carries the circle id and no name.
        val circleName: String?
        val circleCode: String?
        if (ReverificationSession.getAppName() == "Mitra-App") {
            circleName = ReverificationSession.posCircle
            circleCode = null
        } else {
            circleCode = ReverificationSession.posCircleId
            circleName = null
        }
        // The request is fixed to the "Postpaid" type with "perm" as its last field.
        viewModel.hitPinCodeApi(PinCodeRequest(circleName, circleCode, pinCode, "Postpaid", "perm"))
            .observe(viewLifecycleOwner, Observer { wrapper ->
                if (wrapper.error?.errorCode.equals("SUCCESS", ignoreCase = true)) {
                    // Only an error code of "SUCCESS", compared ignoring case, fills city and
                    // state; anything else shows the server message or a fallback text.
                    binding.addressView.setPinCodeDetails(wrapper.result.cityStates)
                } else {
                    AppUtils4.showLongToast(
                        wrapper.error?.errorMessage
                            ?: "Something went wrong, please try again later"
                    )
                }
            })
    }

    /**
     * Hands the declaration text and three OTP callbacks, all tagged "DECLARATION_CUSTOMER", to
     * the container.
     */
    fun setupCustDeclaration() {
        binding.customerDeclarationContainer.setData(
            false,
            ReverificationSession.dkycCustomerDeclaration ?: "",
            { s -> sendOtp("DECLARATION_CUSTOMER", s) },
            { s -> validateOtp("DECLARATION_CUSTOMER", s) },
            { s -> resendOtp("DECLARATION_CUSTOMER", s) })
        // Any change of the box runs the full validation; the checked state itself is not read
        // here.
        binding.customerDeclarationContainer.setOnCheckedChangedListener { isChecked ->

            if (validateForm()) {

                // When POI details are set, POI front and back entries are added to uploadedImages
                // from the POA entries, but only where no POI entry exists yet.
                if (binding.poiView.isDetailsSet()) {
                    // When POI is the same as POA, the POA images are queued again as POI images
                    camManager!!.uploadedImages
                        .takeIf {
                            // Map keys are lower case, so "POI_front_image" is looked up as
                            // "poi_front_image".
                            it.containsKey("POI_front_image".lowercase()).not()
                        }
                        ?.run {
                            val uploadImgPOIFront = UploadImageWrapper(
                                camManager!!.uploadedImages["POA_front_image".lowercase()]
                            )
                            // The new entry starts as NON_STARTED with its own image type, and
                            // isSame marks it as a repeat of a POA image.
                            uploadImgPOIFront.status = UploadImageWrapper.STATUS.NON_STARTED
                            uploadImgPOIFront.imageType = "POI_front_image"
                            uploadImgPOIFront.isSame = true
                            camManager!!.uploadedImages["POI_front_image".lowercase()] =
                                uploadImgPOIFront
                        }

                    camManager!!.uploadedImages
                        .takeIf {
                            it.containsKey("POI_back_image".lowercase()).not()
                        }
                        ?.run {
                            val uploadImgPOIBack = UploadImageWrapper(
                                camManager!!.uploadedImages["POA_back_image".lowercase()]
                            )
                            uploadImgPOIBack.isSame = true
                            uploadImgPOIBack.status = UploadImageWrapper.STATUS.NON_STARTED
                            uploadImgPOIBack.imageType = "POI_back_image"
                            camManager!!.uploadedImages["POI_back_image".lowercase()] =
                                uploadImgPOIBack
                        }


                    // The POI view then takes its field values from the POA data.
                    binding.poiView.setSameAsPoa(binding.poaView.poaData)
                }
                // The OTP for the customer goes to the alternate number given in personal details.
                binding.customerDeclarationContainer.setCusMobile(binding.personalDetailsView.getAlternatePhoneNumber())
                // Uploads start only once the form passes validation.
                uploadImageWithDelayForValidation()
                // Turns the declaration on and shows the edit container, through which
                // showEditFormAlert can undo both declarations.
                binding.customerDeclarationContainer.applyTncState(true)
                binding.enableContainer.makeVisible()

            } else {
                // A failed validation turns the declaration back off and asks for the missing
                // fields.
                binding.customerDeclarationContainer.applyTncState(false)
                context?.let {
                    AlertDialogHelper3.showDialog(
                        it,
                        message = "Please complete all fields",
                        positive = { }
                    )
                }

            }
        }
    }

    /**
     * Shows the upload loader first, then waits 200 ms on the main thread before asking the
     * controller to clear its uploads.
     */
    private fun uploadImageWithDelayForValidation() {
        showLoader("Uploading images...")
        Handler().postDelayed({ camManager?.clearUploads() }, 200L)
    }

    /**
     * Clears every old error first, then runs the checks in order; && stops at the first failure,
     * so only that section shows its error.
     */
    private fun validateForm(): Boolean {
        resetData()

        // Mnp Details
        return binding.mnpView.validate() &&
            // Poa Documents
            binding.poaView.validate(binding.poaView.getSelectedPOAType()) &&
            // Poi Documents
            poiProofValidation() &&
            // Personal details
            binding.personalDetailsView.isValid() &&
            // PWD Documents
            binding.pwdView.validateDocuments() &&
            // Address
            binding.addressView.isFormValid() &&
            binding.photoCaptureView.isLivePhotoUploaded() &&
            // Name matching
            validateUserName() &&
            validateUserNumber()
    }

    /**
     * Compares the alternate number against the getDeviceOs and getFullName session values, then
     * the customer number against the alternate number and against those same two values; two
     * empty values count as equal, so an empty pair also fails.
     */
    private fun validateUserNumber(): Boolean {
        val alternateNumber = binding.personalDetailsView.getAlternatePhoneNumber()
        val posNumber = ReverificationSession.getDeviceOs()
        val posDisplayNumber = ReverificationSession.getFullName()
        if (AppUtils4.isSameOrBothEmpty(alternateNumber, posNumber) || AppUtils4.isSameOrBothEmpty(alternateNumber, posDisplayNumber)) {
            showAlert("POS number & Customer alternate number cannot be same.")
            return false
        } else if (AppUtils4.isSameOrBothEmpty(msisdn, alternateNumber)) {
            showAlert("Customer alternate number & Customer number cannot be same.")
            return false
        } else if (AppUtils4.isSameOrBothEmpty(msisdn, posNumber) || AppUtils4.isSameOrBothEmpty(msisdn, posDisplayNumber)) {
            showAlert("Customer allotted number & POS number cannot be same.")
            return false
        } else {
            return true
        }
    }

    /**
     * Fails when the customer full name exactly matches the POS name or the POS agent name; no
     * alert is shown here, unlike validateUserNumber.
     */
    private fun validateUserName(): Boolean {
        val customerName = binding.personalDetailsView.getCustomerFullName()
        val posName = ReverificationSession.getPosName()
        val posDisplayName = ReverificationSession.getPosAgentName()

        return customerName != posName && customerName != posDisplayName;
    }

    /**
     * Card "pos_image" triggers the POS image capture; the POS OTP send goes through sendPOSOtp
     * and its permission check.
     */
    fun setupPosDeclaration() {

        binding.posDeclarationContainer.setOnImageClickListener { cardId, v ->
            if ("pos_image" == cardId) {
                camManager?.capturePosImage(v as ProgressImageView)
            }
        }

        binding.posDeclarationContainer.setData(
            true,
            ReverificationSession.dkycPosDeclaration ?: "",
            { s -> sendPOSOtp(s) },
            { s -> validateOtp("DECLARATION_POS", s) },
            { s -> resendOtp("DECLARATION_POS", s) })
        // Refreshes the POS mobile field on every change, but acts further only when the box is
        // checked.
        binding.posDeclarationContainer.setOnCheckedChangedListener { isChecked ->

            binding.posDeclarationContainer.setposMobile()
            if (isChecked) {
                // The POS declaration cannot be ticked before the customer OTP has locked the
                // customer input.
                if (binding.customerDeclarationContainer.isCustomerInputLocked().not()) {
                    AppUtils4.showToast(getString(R.string.please_customer_otp))
                    binding.posDeclarationContainer.applyTncState(false)
                    return@setOnCheckedChangedListener
                }
                // The POS OTP controls are turned on only while the controller reports pending
                // uploads.
                if (camManager?.hasPendingUploads() == true) {
                    binding.posDeclarationContainer.applyTncState(true)
                } else {
                    // disable POS Otp Button
                    binding.posDeclarationContainer.applyTncState(false)
                }

            }
        }

    }

    /**
     * Submit requires the customer input and then the POS input to be locked, that is both OTPs
     * verified; otherwise a toast names the missing step.
     */
    fun setupSubmitBtn() {
        binding.submitButton.setOnClickListener {
            if (binding.customerDeclarationContainer.isCustomerInputLocked().not()) {
                AppUtils4.showToast(getString(R.string.please_customer_otp))
                return@setOnClickListener
            } else if (binding.posDeclarationContainer.isPosInputLocked().not()) {
                AppUtils4.showToast(getString(R.string.please_verify_pos_otp))
                return@setOnClickListener
            }
            submitForm()
        }
    }

    /**
     * When POI details are set the POI section is not validated on its own and passes.
     */
    private fun poiProofValidation(): Boolean {
        return if (binding.poiView.isDetailsSet().not()) {
            binding.poiView.validate(binding.poiView.getSelectedPoiProofType())
        } else {
            true
        }

    }

    /**
     * A repush fills personal details and the alternate number from the stored data; a new form
     * only fills the email from the arguments.
     */
    fun setupCustPersonDetail() {
        if (isRepush == true) {
            binding.personalDetailsView.setRepushData(
                repushData?.result?.personalBean,
                repushData?.result?.formData?.alternateNumber
            )

        } else {
            binding.personalDetailsView.binding.emailIdEt.setText(email)
        }
    }

    /**
     * The edit container stays hidden until the customer declaration passes validation.
     */
    fun setEditFormId() {
        binding.enableContainer.setOnClickListener { showEditFormAlert() }
        binding.enableContainer.visibility = View.GONE
    }

    /**
     * Sends a face-dedupe request for this interaction, with the POI-same-as-POA flag, and ticks
     * the customer declaration only when no image is flagged.
     */
    override fun validateImages() {
        showLoader("Validating Images...")
        viewModel.getFaceDedupeStatus(
            FaceDedupeRequest(
                getUniqueId(),
                binding.poiView.isDetailsSet(),
                "prepaid"
            )
        ).observe(viewLifecycleOwner, Observer { responseVO ->
            hideLoader()
            // Both "image-result-success-001" and "200" count as success; any other code unticks
            // the declaration and shows the server message.
            if (!"image-result-success-001".equals(responseVO.status.code, ignoreCase = true)
                && !"200".equals(responseVO.status.code, ignoreCase = true)
            ) {
                binding.customerDeclarationContainer.setChecked(false)
                AppUtils4.showLongToast(responseVO.status.message)
                return@Observer
            }
            val res = responseVO.result
            if (res == null) {
                binding.customerDeclarationContainer.setChecked(false)
                AppUtils4.showLongToast("Internal server error!!")
                return@Observer
            }
            // Collects the image types whose face match failed
            val res_msg = StringBuilder()
            // Each result with status "2" adds its image type and ", " to the message; every
            // result, flagged or not, passes through changeColor, and its errors are dropped.
            for (result in res) {
                if ("2".equals(result.isStatus, ignoreCase = true)) {
                    res_msg.append(result.imageType)
                    res_msg.append(", ")
                }
                try {
                    changeColor(result.imageType, result.isStatus)
                } catch (ex: Exception) {
                }
            }
            // Example: if only poa_front_image has status "2", the builder holds "poa_front_image,
            // "; cutting the last two characters gives "Please click poa_front_image again."
            if ("".equals(res_msg.toString(), ignoreCase = true)) {
                faceValidated = true
                binding.customerDeclarationContainer.setChecked(true)
            } else {
                faceValidated = false
                binding.customerDeclarationContainer.setChecked(false)
                showAlert(
                    "Live Photo vs POA/POI mismatch. Please click " + res_msg.substring(
                        0,
                        res_msg.length - 2
                    ) + " again."
                )
            }
        })
    }

    /**
     * "Yes" unticks both declarations and resets them; "No" closes the dialog without changes.
     */
    fun showEditFormAlert() {

        getDialogUtils().showAlertDialog(
            null, "Do you want to edit form?", "Yes",
            { _, _ ->
                resetDeclarations()

            }, "No", null
        )


    }

    /**
     * After this, submit is off and both OTP flows must start again.
     */
    private fun resetDeclarations() {
        binding.customerDeclarationContainer.setChecked(false)
        binding.posDeclarationContainer.setChecked(false)
        binding.submitButton.isEnabled = false
        binding.enableContainer.makeGone()
        binding.customerDeclarationContainer.resetForm()
        binding.posDeclarationContainer.resetForm()
    }

    /**
     * Clears error states of every section except the photo view; validateForm calls it before
     * each check.
     */
    fun resetData() {

        binding.mnpView.clearPending()
        binding.poaView.clearErrors()
        binding.poiView.clearAllErrors()
        binding.customerDeclarationContainer.clearInputErrors()
        binding.personalDetailsView.clearErrors()
        binding.pwdView.clearState()
        binding.addressView.clearAllErrors()


    }

    /**
     * Both entries are fixed; no session or server data is used.
     */
    private fun getPwdDocList(): MutableList<PwdDocListItem> {
        val list = ArrayList<PwdDocListItem>()
        list.add(PwdDocListItem("Medical Officer Certificate"));
        list.add(PwdDocListItem("Disability Certificate"));
        return list;
    }


    /**
     * Customer address comes first and the POS address second.
     */
    private fun getAddressBeanList(): ArrayList<AddressBeanList> {
        val addressBeanList = ArrayList<AddressBeanList>()
        addressBeanList.add(binding.addressView.getCustomerAddressData())
        addressBeanList.add(ReverificationSession.communicator.getPosAddress())
        return addressBeanList
    }

    /**
     * The keys "eu_dkyc_cust_loc" and "eu_dkyc_pos_loc" pair each declaration text with its side.
     */
    private fun getDeclarationBeanList(): List<DeclarationBean> =
        listOf(
            DeclarationBean(
                "eu_dkyc_cust_loc",
                binding.customerDeclarationContainer.getDeclartionText()
            ),
            DeclarationBean(
                "eu_dkyc_pos_loc",
                binding.posDeclarationContainer.getDeclartionText()
            )
        )

    /**
     * Builds one bean that holds POA fields followed by POI fields; POI comes from the copy data
     * when it is same as POA, and from its own fields otherwise; the last field is sent as "".
     */
    private fun getDocumentDetailsBeanList(): ArrayList<DocumentDetailsBean> {
        val documentDetailsBeanList = ArrayList<DocumentDetailsBean>()
        val poicopyData = if (binding.poiView.isDetailsSet())
            binding.poiView.getCopyData()
        else binding.poiView.getPoaPoiData()
        val poaPoiData = binding.poaView.poaData
        documentDetailsBeanList.add(
            DocumentDetailsBean(
                poaPoiData.proofExpiryDate,
                poaPoiData.issuingAuthority,
                poaPoiData.proofIssuedDate,
                poaPoiData.proofNumber,
                poaPoiData.proofIssuedLocation,
                poaPoiData.proofType,
                poicopyData?.proofExpiryDate,
                poicopyData?.issuingAuthority,
                poicopyData?.proofIssuedDate,
                poicopyData?.proofNumber,
                poicopyData?.proofIssuedLocation,
                poicopyData?.proofType,
                ""
            )
        )
        return documentDetailsBeanList
    }

    /**
     * A hidden MNP section sends an empty MnpDetails.
     */
    private fun getMnpDetail(): MnpDetails =
        if (binding.mnpView.visibility == View.VISIBLE) {
            binding.mnpView.getMnpData()
        } else {
            MnpDetails()
        }

    /**
     * Splits names on single spaces: the first word becomes the first name, and getMiddleName and
     * getLastName work on the same split list; an empty name gives [""] and so an empty first
     * name.
     */
    private fun getPersonalBean(): PersonalBean =
        PersonalBean().apply {
            firstName = binding.personalDetailsView.getCustomerFullName().split(" ").getOrNull(0) ?: ""
            middleName = binding.personalDetailsView.getCustomerFullName().split(" ").getMiddleName()
            lastName = binding.personalDetailsView.getCustomerFullName().split(" ").getLastName() ?: ""
            dob = binding.personalDetailsView.getDOB()
            alternateNumber = binding.personalDetailsView.getAlternatePhoneNumber()
            gender = binding.personalDetailsView.getGender()
            fatherFirstName = binding.personalDetailsView.getFatherName().split(" ").getOrNull(0) ?: ""
            fatherMiddleName =
                binding.personalDetailsView.getFatherName().split(" ").getMiddleName()
            fatherLastName = binding.personalDetailsView.getFatherName().split(" ").getLastName() ?: ""
            email = binding.personalDetailsView.getEmail()
            // Country and nationality are fixed values.
            country = "India"
            nationality = "Indian"
        }

    override fun getCafNumber(): String {
        return cafNumber ?: ""
    }

    /**
     * Forwards to the base upload with "" as the third argument.
     */
    override fun uploadImage(
        imageWrapper: UploadImageWrapper,
        uniqueId: String,
        listenr: BaseDialogFragment3.UploadListener<UploadImageResponse>
    ) {
        uploadImage(imageWrapper, uniqueId, "", listenr)
    }

    /**
     * Reads the launch arguments; nothing is set when there are none, so isRepush stays false and
     * isUpcExpired stays null.
     */
    private fun fetchArg() {
        arguments?.let { b ->
            interactionId = b.getString("interactionId") ?: ""
            latitude = b.getString("latitude") ?: "0.00"
            longitude = b.getString("longitude") ?: "0.00"
            // A missing "isUpcExpired" defaults to false here, before any repush override below.
            isUpcExpired = arguments?.getBoolean("isUpcExpired", false)
            companyName = arguments?.getString("companyName", "")
            email = arguments?.getString("email", "")
            cafNumber =
                arguments?.getString(IntentData.CAF_NUMBER.name, ReverificationSession.getCafNumber())
            msisdn = ReverificationSession.getMsisdn()
            customerName = arguments?.getString("customerName", "")
            repushData =
                arguments?.getParcelable<RepushResponseData>(IntentData.REPUSH_DATA.name) as? RepushResponseData
            // Repush mode needs both the parcelable and its result; a bundle with a null result
            // stays in new mode.
            if (repushData != null && repushData?.result != null) {
                isRepush = true
                val upcCode: String? = repushData?.result?.mnpDetails?.upcCode
                // With a UPC code in the stored MNP details the UPC is treated as expired; without
                // one the stored form flag decides, and null there counts as false.
                isUpcExpired = if (upcCode == null) {
                    repushData?.result?.formData?.isUpcExpired == true
                } else {
                    true
                }

            }
        }
    }

    /**
     * Passes straight away when the session says the mobile is not verified; otherwise asks the
     * server to validate the POS image.
     */
    override fun validatePosImage(posImageValidateListener: ReverificationConstants.PosImageValidateListener?) {
        // Throws if the session has no mobile-verified value.
        if (!ReverificationSession.getMobileVerified()!!) {
            posImageValidateListener?.onValidate()
            return
        }

        getDialogUtils().showProgressWithMessage("Validation POS Image...")
        val request = FaceValidationRequest(
            getUniqueId(),
            ReverificationSession.getDeviceModel() ?: "",
            "prepaid"
        )
        viewModel.executeValidatePosImage(request).observe(viewLifecycleOwner, Observer {
            hideLoader()
            // A null response or a non-"200" code fails with the server message, or a fallback
            // text when that message is blank.
            if (it?.status?.code.equals("200", ignoreCase = true).not()) {
                val msg = if (AppUtils4.isNotBlank(it?.status?.message))
                    it?.status?.message
                else "Something went wrong, please try again later"
                posImageValidateListener?.onFail(msg)
                return@Observer
            }
            // Result status "0" fails with the face auth message, "1" and "2" both pass, and any
            // other value calls neither listener method.
            when (it?.result?.status) {
                "0" -> posImageValidateListener?.onFail(it.result?.faceAuthMessage)
                "1" -> posImageValidateListener?.onValidate()
                "2" -> posImageValidateListener?.onValidate()
            }
        })
    }

    /**
     * Throws if the session holds no last location.
     */
    override fun getLocation(): Location {
        return ReverificationSession.getLastLocation()!!
    }

    override fun getUniqueId(): String {
        return ReverificationSession.getInteractionId()
    }

    /**
     * Not an eKYC flow: the images are uploaded as dKYC ones, and only once the form passes
     * validation.
     */
    override fun isPosImageRequired(): Boolean {
        return false
    }

    /**
     * A null message falls back to "Loading...".
     */
    fun showLoader(msg: String?) {
        var msg: String? = msg
        if (msg == null) {
            msg = "Loading..."
        }
        getDialogUtils().showProgressWithMessage(msg)
    }

    fun getPOSMessageTemplate(): String? {
        return ReverificationSession.getPosMessageTemplate()
    }

    /**
     * Registration lives between onResume and onPause, so SMS codes reach the POS box only while
     * the screen is in front.
     */
    override fun onResume() {
        super.onResume()
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            otpBroadcastReceiver,
            IntentFilter("OTP_BROADCAST_ACTION")
        )
    }

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(otpBroadcastReceiver)
    }


    /**
     * Only reached from the submit button, after both OTPs are verified.
     */
    private fun submitForm() {
        val data = getFormData().apply {
            posCode = ReverificationSession.getSecondaryNumber()
        }

        // Sends "REPUSH" when the form was opened with repush data and "NEW" otherwise; the
        // boolean argument is always false here.
        viewModel.submitEndUserVerification(
            if (isRepush == true) "REPUSH" else "NEW",
            data,
            getDocumentDetailsBeanList(),
            getAddressBeanList(),
            getPersonalBean(),
            getDeclarationBeanList(),
            false,
            getMnpDetail()
        ).observe(viewLifecycleOwner, Observer { response ->
            // A refused submit comes as null; the view model shows its error and the form stays.
            val (_, result) = response ?: return@Observer

            // The success page gets the customer number and the CAF number returned by the server.
            val dat = Bundle()
            dat.putString(ReverificationConstants.MSISDN, msisdn)
            dat.putString(
                ReverificationConstants.CAF_NO,
                result?.result?.cafNumber
            )

            // The success page replaces this screen on the navigation stack.
            getAppRouter().navigate(
                AppFeature.SUCCESS_PAGE_END_USER,
                R.id.home_container_cocp,
                dat,
                NavigationStackAction.REPLACE_CURRENT
            )
        })
    }

    /**
     * Most fields come from ReverificationSession; only the PWD flag, the alternate number and the
     * POA-same-as-POI flag come from the form views.
     */
    private fun getFormData(): ReverificationFormData =
        ReverificationFormData().apply {
            msisdn = ReverificationSession.getMsisdn()
            cafNumber = this@EndUserDKYCCafFragment.cafNumber
            agentLapuNumber = ReverificationSession.getAgentLapuNumber()
            appName = ReverificationSession.getAppName()
            appVersion = ReverificationSession.getAppVersion()
            posAgentName = ReverificationSession.getPosAgentName()
            interactionId = ReverificationSession.getInteractionId()
            // Throws if the session holds no last location.
            latitude = ReverificationSession.getLastLocation()!!.latitude.toString()
            longitude = ReverificationSession.getLastLocation()!!.longitude.toString()
            fieldAgent = ReverificationSession.getFullName()
            posCircleCode = ReverificationSession.posCircleId
            posCircleName = ReverificationSession.posCircle
            lob = ReverificationSession.getLob()
            posName = ReverificationSession.getPosName()
            posStreetAddress = ReverificationSession.getPosStreetAddress()
            pwd = binding.pwdView.isPwdSelected()
            posOnboardingId = ReverificationSession.getDeviceModel()
            alternateNumber = binding.personalDetailsView.getAlternatePhoneNumber()
            isPoaSameAsPoi = binding.poiView.isDetailsSet()
            posAgentLoginId = ReverificationFormDataKt.getLoginId()
        }


    // Upload Image API Responses
    override fun onImageUploaded(data: UploadImageWrapper?) {
        // A null upload result is ignored; only the UPC image, once SYNCED, triggers further work.
        data ?: return

        if ("UPC_CODE_IMAGE".equals(
                data.imageType,
                ignoreCase = true
            )
        ) {
            if (data.status == UploadImageWrapper.STATUS.SYNCED) {
                // With share consent, the server parses the UPC image and its attributes fill the
                // MNP fields; without it, blank fields are set up for manual entry.
                if (ReverificationSession.getShareConsent() == true) {
                    viewModel.parseUPCCode(ReverificationSession.getInteractionId())
                        .observe(viewLifecycleOwner, Observer {
                            if (it != null) {
                                var isNeedVerification: Boolean = false
                                try {
                                    // Example: an extra of "true" gives false; a missing extra
                                    // becomes the text "null", which gives false from toBoolean
                                    // and so true here.
                                    isNeedVerification =
                                        !("" + it.result?.extraAttributes?.get("NeedsVerificationOCR")).toBoolean()
                                } catch (e: Exception) {
                                }

                                binding.mnpView.setUpcOcrData(it.result?.attributes, isNeedVerification)
                            }
                        })
                } else {
                    // Without consent, manual entry is always marked as needing verification.
                    val hashMap = HashMap<String, Attribute>()

                    // The mobile number entry is added, locked, only when the session holds a
                    // customer number.
                    if (ReverificationSession.getMsisdn() != null) {
                        hashMap.put(
                            "mobileno",
                            Attribute("", isEditable = false)
                        )
                    }

                    hashMap.put(
                        "upccode",
                        Attribute("", isEditable = true)
                    )

                    hashMap.put(
                        "generationdate",
                        Attribute("", isEditable = true)
                    )

                    binding.mnpView.setUpcOcrData(hashMap, true)
                }
            }
        }
    }

    /**
     * Sends the POS OTP straight away when BMD is off or the OS is below API 23; a null BMD value
     * takes the permission route.
     */
    private fun sendPOSOtp(posMobileNumber: String) {

        if (ReverificationSession.getBmdEnabled() == false) {
            sendOtp("DECLARATION_POS", posMobileNumber)

        } else {
            if (Build.VERSION.SDK_INT < 23) {
                sendOtp("DECLARATION_POS", posMobileNumber)
            } else {
                // Asks for RECEIVE_SMS so the OTP broadcast can fill the POS box.
                Dexter.withActivity(getHostActivity())
                    .withPermission("android.permission.RECEIVE_SMS")
                    .withListener(object : PermissionListener {
                        override fun onPermissionGranted(response: PermissionGrantedResponse) {
                            sendOtp("DECLARATION_POS", posMobileNumber)
                        }

                        // A denied permission shows a message whose button opens this app's
                        // settings page; a failure to open it shows a toast.
                        override fun onPermissionDenied(response: PermissionDeniedResponse) {
                            getDialogUtils()
                                .showMessageWithListener("Please provide permission for SMS to run app normally") { dialog, which ->
                                    try {
                                        val intent = Intent()
                                        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                                        intent.data = Uri.fromParts(
                                            "package",
                                            context!!.packageName,
                                            null
                                        )
                                        getHostActivity()?.startActivity(intent)
                                    } catch (ex: Exception) {
                                        AppUtils4.showLongToast("Something went wrong. Please try again!")
                                    }
                                }
                        }

                        // When a rationale would be shown, the request is cancelled, so no OTP is
                        // sent.
                        override fun onPermissionRationaleShouldBeShown(
                            permission: PermissionRequest,
                            token: PermissionToken
                        ) {
                            token.cancelPermissionRequest()
                        }
                    }).check()
            }
        }


    }

    /**
     * Maps each of the four proof image types to its front or back indicator; other types only
     * reach the removal step.
     */
    private fun changeColor(documentName: String, flag: String) {

        if (documentName.equals("poa_front_image", ignoreCase = true))
            binding.poaView.setFrontPicIndicator(flag)
        else if (documentName.equals("poi_front_image", ignoreCase = true))
            binding.poiView.setFrontPicIndicator(flag)
        else if (documentName.equals("poa_back_image", ignoreCase = true))
            binding.poaView.setBackPicIndicator(flag)
        else if (documentName.equals("poi_back_image", ignoreCase = true))
            binding.poiView.setBackPicIndicator(flag)

        // A failed face match drops the captured image so it has to be taken again
        val wrapper = camManager?.uploadedImages?.get(documentName)
        // Status "2" resets the image view, removes the entry from uploadedImages and deletes the
        // file, so it must be captured again; an entry without a view is left as it is.
        if ("2".equals(flag, ignoreCase = true) && wrapper != null) {
            val imageView = wrapper.imageView
            if (imageView != null) {
                imageView.reset()
                camManager?.uploadedImages?.remove(documentName)
                File(wrapper.imageName).delete()
            }
        }
    }

    /**
     * Verifies the OTP for either side and hides the loader once the result arrives, whether or
     * not it succeeded.
     */
    private fun validateOtp(
        type: String,
        s: String
    ) {
        this.showLoader("Verifying OTP...")
        when (type) {
            "DECLARATION_POS" -> {
                // The POS side verifies against the session getDeviceOs value, which throws if it
                // is null.
                viewModel.otpCommons(
                    getVerifyOtpRequest(
                        s,
                        ReverificationSession.getDeviceOs()!!,
                        OTP_TYPE.POS.name
                    )
                ).observe(viewLifecycleOwner, Observer { isDone ->
                    if (isDone) {
                        // On success the verification time goes into oTP; submit is turned on only
                        // by a POS verification.
                        oTP = AppUtils4.getCurrentTimestamp()
                        binding.posDeclarationContainer.bindDeclarationText(oTP, generatedOtp)
                        binding.posDeclarationContainer.showProcessingState()
                        binding.submitButton.isEnabled = true
                        binding.submitButton.text = "Submit"
                        binding.submitButton.makeVisible()
                    }
                    this.hideLoader()
                })
            }
            "DECLARATION_CUSTOMER" -> {
                // The customer side verifies against the alternate number shown in the customer
                // container.
                viewModel.otpCommons(
                    getVerifyOtpRequest(
                        s,
                        binding.customerDeclarationContainer.getAlternateNumber(),
                        OTP_TYPE.CUSTOMER.name
                    )
                ).observe(
                    viewLifecycleOwner,
                    Observer { isDone ->
                        if (isDone) {
                            oTP = AppUtils4.getCurrentTimestamp()
                            binding.customerDeclarationContainer.bindDeclarationText(oTP, generatedOtp)
                            binding.customerDeclarationContainer.showProcessingState()
                            // A verified customer OTP shows and turns on the POS declaration.
                            binding.posDeclarationContainer.isEnabled = true
                            binding.posDeclarationContainer.makeVisible()
                        }
                        hideLoader()
                    })
            }


        }


    }

    /**
     * For the POS side the resendType argument is not used; the number comes from the session
     * getDeviceOs value instead.
     */
    private fun sendOtp(
        type: String,
        resendType: String
    ) {
        this.showLoader("Sending OTP...")
        when (type) {
            "DECLARATION_POS" ->
                viewModel.otpCommons(
                    getSendOtpRequest(
                        ReverificationSession.getDeviceOs()!!,
                        OTP_TYPE.POS.name
                    )
                ).observe(viewLifecycleOwner, Observer { isDone ->
                    hideLoader()
                    // Each send records a new send time and resets the verification time before
                    // the declaration text is rebound.
                    generatedOtp = AppUtils4.getCurrentTimestamp()
                    oTP = "__"
                    binding.posDeclarationContainer.showOtpSentState()
                    binding.posDeclarationContainer.bindDeclarationText(oTP, generatedOtp)
                })

            "DECLARATION_CUSTOMER" ->
                viewModel.otpCommons(
                    getSendOtpRequest(
                        resendType,
                        OTP_TYPE.CUSTOMER.name
                    )
                ).observe(viewLifecycleOwner, Observer { isDone ->
                    hideLoader()
                    generatedOtp = AppUtils4.getCurrentTimestamp()
                    oTP = "__"
                    binding.customerDeclarationContainer.showOtpSentState()
                    binding.customerDeclarationContainer.bindDeclarationText(oTP, generatedOtp)
                })


        }

    }

    /**
     * Unlike sendOtp, both sides send to the number passed in.
     */
    private fun resendOtp(
        type: String,
        resendType: String
    ) {
        showLoader("Re-sending OTP...")
        when (type) {
            "DECLARATION_POS" ->

                viewModel.otpCommons(
                    getResendOtpRequest(
                        resendType,
                        OTP_TYPE.POS.name
                    )
                ).observe(viewLifecycleOwner, Observer { isDone ->
                    hideLoader()
                    generatedOtp = AppUtils4.getCurrentTimestamp()
                    oTP = "__"
                    binding.posDeclarationContainer.showResendOption()
                    binding.posDeclarationContainer.bindDeclarationText(oTP, generatedOtp)
                })

            "DECLARATION_CUSTOMER" ->
                viewModel.otpCommons(
                    getResendOtpRequest(
                        resendType,
                        OTP_TYPE.CUSTOMER.name
                    )
                ).observe(viewLifecycleOwner, Observer { isDone ->
                    hideLoader()
                    generatedOtp = AppUtils4.getCurrentTimestamp()
                    oTP = "__"
                    binding.customerDeclarationContainer.showResendOption()
                    binding.customerDeclarationContainer.bindDeclarationText(oTP, generatedOtp)
                })


        }


    }

    /**
     * Differs from the send request only in the "RESEND" action; a missing location becomes the
     * text "null" through the safe call.
     */
    private fun getResendOtpRequest(mobileNumber: String, customerOType: String): OtpRequest =
        OtpRequest(
            OtpRequestId(
                ReverificationSession.getInteractionId(),
                customerOType
            ),
            ReverificationSession.getLastLocation()?.latitude.toString(),
            ReverificationSession.getLastLocation()?.longitude.toString(),
            mobileNumber,
            "RESEND",
            null,
            null,
            null,
            null,
            null,
            ReverificationSession.getMsisdn(),
            null,
            null,
            null,
            "cocp_end_user_kyc",
            MessageTemplateFillers(null, null, ReverificationSession.getMsisdn()),
            null,
            null
        )

    /**
     * Same shape as the resend request, with the "SEND" action and no OTP.
     */
    private fun getSendOtpRequest(mobileNumber: String, customerOType: String): OtpRequest =
        OtpRequest(
            OtpRequestId(
                ReverificationSession.getInteractionId(),
                customerOType
            ),
            ReverificationSession.getLastLocation()?.latitude.toString(),
            ReverificationSession.getLastLocation()?.longitude.toString(),
            mobileNumber,
            "SEND",
            null,
            null,
            null,
            null,
            null,
            ReverificationSession.getMsisdn(),
            null,
            null,
            null,
            "cocp_end_user_kyc",
            MessageTemplateFillers(null, null, ReverificationSession.getMsisdn()),
            null,
            null
        )

    /**
     * Carries the entered OTP with the "VERIFY" action; unlike the send and resend builders, a
     * missing location throws here.
     */
    private fun getVerifyOtpRequest(
        otp: String,
        mobileNumber: String,
        customerOType: String
    ): OtpRequest {
        return OtpRequest(
            OtpRequestId(
                ReverificationSession.getInteractionId(),
                customerOType
            ),
            ReverificationSession.getLastLocation()!!.latitude.toString(),
            ReverificationSession.getLastLocation()!!.longitude.toString(),
            mobileNumber,
            "VERIFY",
            otp,
            null,
            null,
            null,
            null,
            ReverificationSession.getMsisdn(),
            null,
            null,
            null,
            "cocp_end_user_kyc",
            MessageTemplateFillers(null, null, ReverificationSession.getMsisdn()),
            null,
            null
        )
    }

    /**
     * The enum name is sent as the type inside OtpRequestId.
     */
    enum class OTP_TYPE {
        CUSTOMER,
        POS
    }

    companion object {
        /**
         * Stores the bundle as arguments; fetchArg reads it during initView.
         */
        fun newInstance(args: Bundle?) = EndUserDKYCCafFragment().apply {
            arguments = args
        }
    }
}
