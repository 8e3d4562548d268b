/*
 * Runs one end-user eKYC form: customer eKYC authentication fills the personal and address fields,
 * the POS agent then gives consent through declarationView, optional MNP and PWD sections collect
 * extra data and images, and the result is submitted through EndUserKycViewModel. initView runs
 * the setup steps in a fixed order, and fetchArg must come first because the later steps read
 * isRepush, upcExpired and repushData. Customer and POS scans start only when the declarations
 * LiveData emits in onEkycLoaded. The fragment keeps shared state across callbacks: addressBean,
 * customerUidToken, dob, updateDobViaEkyc and imagesValidated. Submitting needs customerAuthDone
 * and declarationView.authComplete, and when the DOB must be updated through EkycSdk, submitForm
 * runs only from the onSuccess callback.
 */
package unnamed

import android.content.DialogInterface
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelab.ekyc.repo.model.Attributes
import com.zalmevex.agilelab.ekyc.repo.model.DeclarationResponseData
import com.zalmevex.agilelab.ekyc.repo.model.EkycResponseData
import com.zalmevex.agilelab.ekyc.repo.model.UpdateDOBRequest
import com.zalmevex.reverification.data.bean.ReverificationFormData
import com.zalmevex.reverification.data.bean.ReverificationFormDataKt.getLoginId
import com.zalmevex.reverification.enduserverification.kycverification.view.custom.DeclarationOtpViewEndUserEKYC
import com.zalmevex.reverification.enduserverification.kycverification.view.custom.MnpDetailsCustomViewEndKyc
import com.zalmevex.reverification.enduserverification.model.AadhaarOperatorResponseBean
import com.zalmevex.reverification.enduserverification.model.Attribute
import com.zalmevex.reverification.enduserverification.model.CheckEligibilityResponse
import com.zalmevex.reverification.enduserverification.model.EndUserKYCSubmitResponse
import com.zalmevex.reverification.enduserverification.model.MnpDetails
import com.zalmevex.reverification.enduserverification.model.RepushResponseData
import com.zalmevex.reverification.enduserverification.model.ResultOperatorInfo
import com.zalmevex.reverification.enduserverification.model.UpcOcrResponse
import com.zalmevex.reverification.model.AddressBeanList
import com.zalmevex.reverification.model.DeclarationBean
import com.zalmevex.reverification.model.PersonalBean
import com.zalmevex.reverification.model.ReverificationConstants
import com.zalmevex.reverification.model.UploadImageResponse
import com.zalmevex.reverification.model.UploadImageWrapper
import com.zalmevex.reverification.model.revstaticdata.PwdDocListItem
import com.zalmevex.reverification.model.validateposimage.FaceValidationRequest
import com.zalmevex.reverification.model.validateposimage.ValidatePosImageResponse
import com.zalmevex.reverification.router.AppFeature
import com.zalmevex.reverification.router.NavigationStackAction
import com.zalmevex.reverification.ui.commons.constants.IntentData
import com.zalmevex.reverification.ui.widgets.DeclarationOtpView
import com.zalmevex.reverification.ui.widgets.EkycAuthViewReverification
import com.zalmevex.reverification.ui.widgets.ProgressImageView
import com.library.applicationcontroller.constants.TypeCard
import org.apache.commons.lang.StringEscapeUtils
import java.io.File

internal class EkycDeclarationFragment : BaseDialogFragment3<EndUserKycViewModel>(),
    ReverificationImageController.ReverificationHost, View.OnClickListener,
    DeclarationOtpViewEndUserEKYC.CheckChangeListener, EkycSdk.UpdateDobCallback {
    /**
     * Starts from the "isUpcExpired" argument and is recomputed from the repush result in
     * fetchArg. setupMnpView shows the MNP section only when this is true.
     */
    private var upcExpired: Boolean? = null
    private var selectedLanguage: String? = null
    private var posLob: String? = null
    private var posOnboardingId: String? = null
    private var posAadhaarNumber: String? = null
    private var posToken: String? = null
    private var imageController: ReverificationImageController? = null
    private var interactionId: String? = null
    private var cafNumber: String? = null
    /**
     * Set only by parseUidToken when the eKYC result carries a "UID TOKEN" attribute.
     * customerAuthListener.customerUidToken() reads it, so a read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var customerUidToken: String
    private var declarationData: String? = null
    private var email: String? = null
    private var companyName: String? = null
    private var customerName: String? = null
    /**
     * Set to true by the validateImages host callback and back to false when POS consent is
     * unchecked. onCheckChange uses it to choose between clearing the T&C data and starting a new
     * upload.
     */
    private var imagesValidated = false
    private var filesDir: File? = null
    /**
     * Assigned in createContentView. binding() unwraps it with !!, so it must be set before any
     * setup step runs.
     */
    private var _binding: EndUserEkycBinding? = null
    /**
     * Becomes true in fetchArg only when the REPUSH_DATA argument has a non-null result. It
     * selects prefilling and the "REPUSH" submit mode.
     */
    private var isRepush: Boolean? = false
    private var repushData: RepushResponseData? = null
    private var selectedPwdDoc: PwdDocListItem? = null
    private var msisdn: String? = null
    /**
     * Holds the birth year string when eKYC returned a year-only DOB, and "" otherwise. isDobValid
     * and personalBean both depend on it being non-empty or year-only.
     */
    private var dob: String? = ""
    /**
     * Mirrors the customer consent checkbox via onConsentChanged. The submit button refuses to
     * proceed while it is false.
     */
    private var customerAuthDone: Boolean? = false
    /**
     * Copied from the eKYC result only for a year-only DOB, and reset by clearDob. When true,
     * submit first sends the DOB through EkycSdk.updateDob and only submits the form from
     * onSuccess.
     */
    private var updateDobViaEkyc: Boolean = false

    /**
     * Callback object given to declarationView in setupPosView. It supplies the fragment, the view
     * model and both tokens, and it reacts to the steps of the POS declaration flow.
     */
    private val customerAuthListener = object : DeclarationOtpViewEndUserEKYC.DeclarationCallback {
        override fun fragment(): BaseDialogFragment3<*> {
            return this@EkycDeclarationFragment
        }

        override fun inputIdentifier(): String? {
            return this@EkycDeclarationFragment.getUniqueId()
        }

        override fun viewModel(): EndUserKycViewModel {
            // createViewModel goes through ViewModelProvider with the activity as owner, so
            // repeated calls return the same view model instance for that activity.
            return createViewModel()
        }

        override fun customerUidToken(): String {
            return customerUidToken
        }

        override fun posUidToken(): String {
            // The POS token handed to the view is the session flow type, with "" standing in when
            // it is null.
            return ReverificationSession.getFlowType() ?: ""
        }

        override fun onScanCancelled() {
            ReverificationSession.communicator.onSessionExpired(requireActivity(), null)
        }

        // The type decides what unlocks. "DECLARATION_CUSTOMER" enables the declaration view,
        // "DECLARATION_POS" enables and shows the submit button, and any other value changes
        // nothing.
        override fun onNext(type: String?) {
            if ("DECLARATION_CUSTOMER" == type) {
                binding().declarationView.isEnabled = true
            } else if ("DECLARATION_POS" == type) {
                binding().proceedButton.isEnabled = true
                binding().proceedButton.show()
            }
        }

        override fun showAlert(msg: String) {
            msg?.let { this@EkycDeclarationFragment.showAlert(it) }
        }

        override fun showLoader(msg: String) {
            dialogUtils.showProgressWithMessage(msg)
        }

        override fun hideLoader() {
            this@EkycDeclarationFragment.hideLoader()
        }
    }

    /**
     * This single instance is filled field by field in applyAddressAttributes and is always sent
     * as the first entry of addressBeanList.
     */
    private val addressBean = AddressBeanList()

    /**
     * Order matters here. fetchArg fills the flags that the setup steps read, and
     * deleteCachedImages removes image files left from an earlier session before any capture, so
     * that isCustomerProofDataValid cannot pass on an old photo. setupPresenter creates the
     * controller that the PWD and MNP listeners call.
     */
    override fun initView(view: View) {
        fetchArg()
        deleteCachedImages()
        setupPresenter(view)
        setupEkycAuth()
        observeRepush()
        setupMnpView()
        setupPersonalDetails()
        setupPwdView()
        setupSubmitButton()
        setupEnableContainer()
    }

    private fun setupEnableContainer() {
        // Tapping the container offers to reopen the locked form. It starts hidden and appears
        // only after POS consent is accepted.
        binding().enableContainer.setOnClickListener { showEditFormAlert() }
        binding().enableContainer.hide()
    }

    private fun showEditFormAlert() {
        dialogUtils.showAlertDialog(
            null,
            "Do you want to edit form?",
            "Yes",
            DialogInterface.OnClickListener { _, _ -> resetPosAuth() },
            "No",
            null
        )
    }

    /**
     * The flag is inverted: true hides the edit container and false shows it. onCheckChange passes
     * false when consent is accepted, so that the edit option appears.
     */
    private fun setEnableVisible(isVisible: Boolean) {
        if (isVisible) {
            binding().enableContainer.hide()
        } else {
            binding().enableContainer.show()
        }
    }

    /**
     * Three checks run in order: customer auth, POS auth, then the DOB path. Example: both auths
     * done and updateDobViaEkyc true means a loader is shown and updateDob is sent the edited DOB
     * text, getUniqueId() and "cust". The form is then submitted only when EkycSdk calls
     * onSuccess.
     */
    private fun setupSubmitButton() {
        binding().proceedButton.setText("Submit")
        binding().proceedButton.setOnClickListener {
            if (customerAuthDone == false) {
                AppUtils4.showToast(getString(R.string.please_complete_customer_auth))
                return@setOnClickListener
            }
            if (!binding().declarationView.authComplete) {
                AppUtils4.showToast(getString(R.string.please_complete_pos_auth))
                return@setOnClickListener
            }
            if (updateDobViaEkyc) {
                showLoadingMessage(getString(R.string.updating_dob_msg))
                EkycSdk.getInstance().updateDob(
                    requireActivity(),
                    UpdateDOBRequest(
                        binding().personalDetailsView.binding.dobEditText.text.toString(),
                        getUniqueId(),
                        "cust"
                    ),
                    this@EkycDeclarationFragment
                )
            } else {
                submitForm()
            }
        }
    }

    fun getPresenter(): ReverificationImageController? {
        return imageController
    }

    /**
     * The list shown in the PWD document picker always holds the same two fixed items.
     */
    private fun getPwdDocs(): List<PwdDocListItem> {
        val list = ArrayList<PwdDocListItem>()
        list.add(PwdDocListItem("Medical Officer Certificate"))
        list.add(PwdDocListItem("Disability Certificate"))
        return list
    }

    private fun setupPwdView() {
        val docList = getPwdDocs()
        binding().pwdView.setItems(docList)
        // Ids "104" and "105" capture into pwd_front_image.jpg and pwd_back_image.jpg, the same
        // names that deleteCachedImages removes. Any other id is ignored.
        binding().pwdView.setOnViewClickListener { id, view ->
            when (id) {
                "104" -> getPresenter()?.prepareCapture(
                    view as ProgressImageView,
                    "pwd_front_image.jpg",
                    "pwd_front_image",
                    "pwd_front_image",
                    TypeCard.OTHER
                )

                "105" -> getPresenter()?.prepareCapture(
                    view as ProgressImageView,
                    "pwd_back_image.jpg",
                    "pwd_back_image",
                    "pwd_back_image",
                    TypeCard.OTHER
                )
            }
        }
        // Changing the document type stores the selection and resets the PWD view's fields through
        // onPwdDocChanged.
        binding().pwdView.getOnDocChangeObserver().observe(this) {
            onPwdDocChanged(it)
        }
        // On repush, the PWD view is prefilled from the repush result after its items and
        // listeners are set.
        if (isRepush == true){
            binding().pwdView.setRepushData(repushData?.result)
        }
    }

    private fun onPwdDocChanged(item: PwdDocListItem?) {
        selectedPwdDoc = item
        binding().pwdView.resetFields()
    }

    private fun setupMnpView() {
        binding().mnpView.lockMobileNumber()
        // The condition reduces to upcExpired == true, so the section shows for both new and
        // repush flows whenever the UPC is marked expired.
        if (isRepush == true && upcExpired == true || upcExpired == true) {
            binding().mnpView.showView()
            if (isRepush == true) {
                binding().mnpView.setRePushData(repushData?.result?.mnpDetails)
            }
            binding().mnpView.binding.etPreviousCircle.setItems(ReverificationSession.circleLists)
            binding().mnpView.binding.etPreviousOperatorName.setItems(ReverificationSession.operatorLists)
            // Two lookup chains run here. A changed mobile number goes to operatorInfo and then
            // handleAadhaar, which fills the operator info. Ready operator info goes to
            // checkOperatorEligibility and then handleMnpLookup. Image requests name the file
            // after the requesting view's resource name.
            binding().mnpView.setListener(object : MnpDetailsCustomViewEndKyc.MnpDetailsListener {
                override fun onImageRequested(view: ProgressImageView, upcCodePhoto: String) {
                    // Uses !! on the controller, which setupPresenter has already created by the
                    // time initView reaches this listener.
                    getPresenter()!!.prepareCapture(
                        view,
                        AppUtils4.getViewResourceName(view) + ".jpg",
                        upcCodePhoto,
                        upcCodePhoto,
                        TypeCard.OTHER
                    )
                }

                override fun onMobileNumberChanged(msisdn: String) {
                    getViewModel().operatorInfo(
                        msisdn,
                        ReverificationSession.storeId,
                        ReverificationSession.posCircle
                    ).observe(viewLifecycleOwner) {
                        handleAadhaar(msisdn, it)
                    }
                }

                override fun onOperatorInfoReady(msisdn: String, info: ResultOperatorInfo) {
                    getViewModel().checkOperatorEligibility(msisdn).observe(viewLifecycleOwner) {
                        handleMnpLookup(it)
                    }
                }

                override fun showAlert(msg: String) {
                    this@EkycDeclarationFragment.showAlert(msg)
                }
            })
        } else {
            binding().mnpView.hideView()
        }
    }

    /**
     * Three outcomes are possible. A missing response or status gives a generic alert, a code
     * other than "200" shows the server message, and an explicit ineligible result shows a toast
     * with the server text or a fixed fallback. An eligible or null flag does nothing. Nothing
     * here blocks submission.
     */
    private fun handleMnpLookup(response: CheckEligibilityResponse?) {
        if(response?.status == null){
            showAlert("Internal server error. Please try again.")
            return
        }
        if (!"200".equals(response.status?.code, ignoreCase = true)) {
            response.status?.message?.let { showAlert(it) }
            return
        }
        if (response.result?.isIsEligible == false) {
            AppUtils4.showToast(
                if (AppUtils4.isNotBlank(response.result?.responseMessage)) response.result?.responseMessage ?: ""
                else "Customer is not eligible for MNP, due to entered port-in number \"Request is in progress\" or \"Trying to port within 90 days\""
            )
        }
    }

    /**
     * The first parameter is the mobile number passed on from onMobileNumberChanged. Success is
     * signalled by error.errorCode equal to "SUCCESS" ignoring case. A null error shows "Invalid
     * Response", and a null response is ignored.
     */
    private fun handleAadhaar(
        aadhaar: String,
        response: AadhaarOperatorResponseBean?
    ) {
        if (response == null) {
            return
        } else if (response.error != null) {
            if (response.error?.errorCode.equals("SUCCESS", ignoreCase = true)) {
                binding().mnpView.setOperatorInfo(aadhaar, response)
            } else {
                // On a failed lookup the MNP fields are cleared before the dialog, so stale
                // operator data is not kept.
                binding().mnpView.clearFields()
                AlertDialogHelper3.showDialog(
                    requireActivity(),
                    response.error?.errorMessage, "close", true, ""
                )
            }
        } else {
            AlertDialogHelper3.showDialog(
                requireActivity(),
                "Invalid Response", "close", true, ""
            )
        }
    }

    private fun setUidToken(uidToken: String) {
        this.customerUidToken = uidToken
    }

    private fun setPosToken(posToken: String) {
        this.posToken = posToken
    }

    private fun fillPosDetails() {
        // posAadhaarNumber was taken from ReverificationSession.customerAddress in fetchArg.
        binding().declarationView.posAadhaarNumber = posAadhaarNumber
        binding().declarationView.posSelectedLanguage = selectedLanguage
        posToken?.let { setPosToken(it) }
    }

    /**
     * Called when the user answers "Yes" to the edit prompt. It unchecks POS consent, disables
     * submit and re-enables every view under the root so that the form can be changed again.
     */
    private fun resetPosAuth() {
        binding().declarationView.checkBox?.isChecked = false
        binding().proceedButton.setEnabled(false)
        AppUtils4.setEnabledRecursively(binding().root, true)
        binding().enableContainer.hide()
    }

    /**
     * A new list is built on each read: the customer address from eKYC comes first, followed by
     * the POS address from the communicator.
     */
    private val addressBeanList: ArrayList<AddressBeanList>
        get() {
            val addressBeanList: ArrayList<AddressBeanList> = ArrayList<AddressBeanList>()
            addressBeanList.add(addressBean)
            addressBeanList.add(ReverificationSession.communicator.getPosAddress())
            return addressBeanList
        }

    /**
     * File names come from the same view resource names used at capture time, plus the fixed PWD
     * names. This keeps the existence check in isCustomerProofDataValid tied to photos taken in
     * this session.
     */
    private fun deleteCachedImages() {
        binding().mnpView.deleteUpcImage()
        File(context?.filesDir, AppUtils4.getViewResourceName(binding().livePhotoView.getImage()) + ".jpg").delete()
        File(
            context?.filesDir,
            AppUtils4.getViewResourceName(binding().declarationView.posImage) + ".jpg"
        ).delete()
        File(context?.filesDir, "pwd_back_image.jpg").delete()
        File(context?.filesDir, "pwd_front_image.jpg").delete()
    }

    /**
     * Only the first attribute named "UID TOKEN", compared ignoring case, is used. The loop breaks
     * after it even when its value is null, which leaves customerUidToken unset in that case.
     */
    private fun parseUidToken(attributes: ArrayList<Attributes>) {
        for (attribute in attributes) {
            val (name, _, value) = attribute
            if (name.equals(
                    "UID TOKEN",
                    ignoreCase = true
                )
            ) {
                value?.let {
                    this.setUidToken(
                        it
                    )
                }
                break
            }
        }
    }

    private fun setupEkycAuth() {
        // The customer view does not offer language selection, and isBiometricEnabled below
        // returns false.
        binding().customerAuthView.setLanguageSelection(false)
        binding().customerAuthView.setCallback(object : EkycAuthViewReverification.EkycCallback {
            override fun onScanCancelled() {
                ReverificationSession.communicator.onSessionExpired(requireActivity(), null)
            }

            // customerAuthDone takes isSelect before the MNP check runs. When mnpView.validate()
            // fails, the box is unchecked again, so consent needs valid MNP data.
            override fun onConsentChanged(isSelect: Boolean, customerAuth: CompoundButton?) {
                customerAuthDone = isSelect
                if(isSelect) customerAuth?.isChecked = binding().mnpView.validate()
            }

            override fun isBiometricEnabled(): Boolean {
                return false
            }

            override fun onLanguageSelected(language: String) {
            }

            // Only the result object is used. The success flag, language and number arguments are
            // not read here.
            override fun onEkycSuccess(
                isSuccess: Boolean,
                selectedLanguage: String,
                aadhaarNumber: String,
                result: EkycResponseData.Result
            ) {
                applyEkycResult(result)
            }

            override fun onConsentGiven() {
            }

            override fun showAlert(message: String) {
                this@EkycDeclarationFragment.showAlert(message)
            }
        })
    }

    /**
     * The form fields are applied first, then the UID token and the address. A result with null
     * attributes changes only what applyEkycAttributes handles, which is nothing.
     */
    private fun applyEkycResult(result: EkycResponseData.Result) {
        applyEkycAttributes(result)
        result.attributes?.let {
            parseUidToken(it)
            applyAddressAttributes(it)
        }
    }

    /**
     * Each attribute is matched by name, ignoring case: NAME fills the full name and the
     * declaration name, DATE OF BIRTH sets up the DOB, GENDER fills gender and CARE OF fills the
     * father name. Fields are written only when isValid is true, and the editable flag is applied
     * only when it is non-null.
     */
    private fun applyEkycAttributes(result: EkycResponseData.Result) {
        result.attributes?.forEach { attr ->
            val (name, _, value, isValid, isEditable) = attr
            if (name.equals("NAME", ignoreCase = true)) {
                if (isValid!!) {
                    binding().personalDetailsView.binding.fullNameEt.setText(value)
                    if (isEditable != null) {
                        binding().personalDetailsView.binding.fullNameEt.setEnabled(
                            isEditable
                        )
                    }
                    value?.let { binding().declarationView.setName(it) }
                }
            }

            // The outer if has no braces, so the else belongs to the inner check and clearDob runs
            // only for the DATE OF BIRTH attribute. Example: value "1990" sets dob to "1990",
            // shows the field with hint_date_with_year formatted with 1990, and limits the picker
            // to that year. A full date hides the field instead.
            if (name.equals("DATE OF BIRTH", ignoreCase = true))
                if(DobValidator.isYearOnly(value)){
                    dob = value
                    // A null flag from the result counts as false.
                    updateDobViaEkyc = result.updateDobViaEkyc ?: false
                    binding().personalDetailsView.binding.dateOfBirthTilEkyc.visibility =
                        View.VISIBLE
                    binding().personalDetailsView.binding.dateOfBirthTilEkyc.hint =
                        getString(R.string.date_of_birth)
                    binding().personalDetailsView.binding.dobEditText.setText(
                        getString(
                            R.string.hint_date_with_year,
                            dob
                        )
                    )
                    setupDobPicker(dob!!)
                } else clearDob()

            if (name.equals("GENDER", ignoreCase = true)) {
                if (isValid!!) {
                    binding().personalDetailsView.binding.genderEt.setText(
                        value
                    )
                    if (isEditable != null) {
                        binding().personalDetailsView.binding.genderEt.setEnabled(
                            isEditable
                        )
                    }
                }
            }
            // CARE OF is read again in applyAddressAttributes, where it also fills
            // addressBean.careOf.
            if (name.equals("CARE OF", ignoreCase = true)) {
                if (isValid!!) {
                    binding().personalDetailsView.binding.fatherNameEt.setText(
                        value
                    )
                    if (isEditable != null) {
                        binding().personalDetailsView.binding.fatherNameEt.setEnabled(
                            isEditable
                        )
                    }
                }
            }
        }
    }

    /**
     * Clearing dob to "" makes isDobValid skip its checks and keeps personalBean from sending a
     * dob.
     */
    private fun clearDob() {
        dob = ""
        updateDobViaEkyc = false
        binding().personalDetailsView.binding.dateOfBirthTilEkyc.visibility = View.GONE
    }

    // eKYC gives only the birth year, so the picker is limited to that year
    private fun setupDobPicker(dob: String) {
        // A year that does not parse, such as "19a0", falls through to clearDob, so the DOB field
        // never shows without picker bounds.
        try {
            val year = dob.toInt()
            binding().personalDetailsView.binding.dobEditText.setYob(year)
            binding().personalDetailsView.binding.dobEditText.setMax(
                DobValidator.toMillis(31, 11, year)
            )
            binding().personalDetailsView.binding.dobEditText.setMin(
                DobValidator.toMillis(1, 0, year)
            )
        } catch (e: NumberFormatException) {
            clearDob()
        }
    }

    /**
     * Each recognized name with isValid true writes one addressBean field. Names that are not
     * recognized are skipped, and a later duplicate name overwrites an earlier value. Because of
     * the && short-circuit, isValid is unwrapped only for names that match.
     */
    fun applyAddressAttributes(attributes: ArrayList<Attributes>) {
        attributes.forEach { attr ->
            val (name, _, value, isValid) = attr
            if (name.equals(
                    "HOUSE",
                    ignoreCase = true
                ) && isValid!!
            ) {
                addressBean.houseNo = value
            }
            if (name.equals(
                    "STREET",
                    ignoreCase = true
                ) && isValid!!
            ) {
                addressBean.streetName = value
            }
            if (name.equals(
                    "LAND MARK",
                    ignoreCase = true
                ) && isValid!!
            ) {
                addressBean.landmark = value
            }
            if (name.equals(
                    "LOCALITY",
                    ignoreCase = true
                ) && isValid!!
            ) {
                addressBean.locality = value
            }
            if (name.equals(
                    "CITY",
                    ignoreCase = true
                ) && isValid!!
            ) {
                addressBean.cityName = value
            }
            if (name.equals(
                    "DISTRICT",
                    ignoreCase = true
                ) && isValid!!
            ) {
                addressBean.district = value
            }
            if (name.equals(
                    "STATE",
                    ignoreCase = true
                ) && isValid!!
            ) {
                addressBean.stateName = value
            }
            // The name is trimmed, so it matches with or without a leading space.
            if (name?.trim().equals(
                    "PIN CODE",
                    ignoreCase = true
                ) && isValid!!
            ) {
                // The value is stored as given, with no trimming, even though the name match
                // trims.
                addressBean.pinCode = value
            }
            if (name.equals(
                    "CARE OF",
                    ignoreCase = true
                ) && isValid!!
            ) {
                addressBean.careOf = value
            }
        }
    }

    private fun setupPosView() {
        // The listener is set before startScan, so callbacks raised by the scan reach
        // customerAuthListener.
        binding().declarationView.setListener(customerAuthListener)
        binding().declarationView.startScan("Postpaid")
    }

    private fun setupPresenter(view: View) {
        // The fragment acts as both the host and the listener of the controller. filesDir is
        // cached here for the live-photo check in isCustomerProofDataValid.
        imageController = ReverificationImageController(this, this)
        imageController?.setFrontSide(true)
        binding().personalDetailsView.applyEkyc(true)
        filesDir = view.context.filesDir
    }

    private fun setupPersonalDetails() {
        // Repush prefills the personal details and the alternate number from the repush result. A
        // new form only sets the email argument, which fetchArg defaults to "" when the key is
        // absent.
        if (isRepush == true) {
            binding().personalDetailsView.setRepushData(
                repushData?.result?.personalBean,
                repushData?.result?.formData?.alternateNumber
            )
        } else {
            binding().personalDetailsView.binding.emailIdEt.setText(email)
        }
    }

    private fun observeRepush() {
        // Every emission of getDeclarations runs onEkycLoaded again, and that restarts both scans.
        getViewModel().getDeclarations().observe(viewLifecycleOwner) {
            onEkycLoaded(it)
        }
    }

    /**
     * The order runs: languages, customer scan ("cust", "Postpaid" and the interaction id), POS
     * view configured as "DECLARATION_POS" with this fragment as checkbox and photo listener, POS
     * details, POS scan, then the declaration text.
     */
    private fun onEkycLoaded(result: DeclarationResponseData.Result?) {
        binding().customerAuthView.setLanguages(
            ReverificationSession.selectItems,
            ReverificationSession.translationMap,
            "english"
        )
        binding().customerAuthView.startScan(
            "cust",
            "Postpaid",
            interactionId,
            ReverificationSession.getDeviceModel(),
            ReverificationSession.loginAgentId
        )
        binding().customerAuthView.setAadharHint(getString(R.string.enter_aadhaar_number))
        binding().declarationView.setEkyc(true)
        binding().livePhotoView.getImage().setOnClickListener(this)
        binding().declarationView.setOnCheckedChangeListener(this)
        binding().declarationView.enableCompletely()
        binding().declarationView.setType("DECLARATION_POS")
        binding().declarationView.setTitle(getString(R.string.pos_ekyc_consent))
        binding().declarationView.updateDeclarationText()
        fillPosDetails()
        setupPosView()
        setPosDeclarationData()
    }

    private fun fetchArg() {
        // requireArguments throws IllegalStateException when the fragment has no arguments, so
        // newInstance must be given a bundle.
        declarationData = requireArguments().getString(IntentData.EKYC_DECLARATION_DATA.name)
        posOnboardingId = ReverificationSession.getDeviceModel()
        interactionId = ReverificationSession.getInteractionId()
        posLob = ReverificationSession.getPosAgentName()
        // The !! throws when the session has no flow type.
        posToken = ReverificationSession.getFlowType()!!
        selectedLanguage = ReverificationSession.getLanguage()
        posAadhaarNumber = ReverificationSession.customerAddress
        repushData =
            arguments?.getParcelable<Parcelable>(IntentData.REPUSH_DATA.name) as? RepushResponseData
        upcExpired = arguments?.getBoolean("isUpcExpired", false)
        // On repush, upcExpired is true whenever the MNP details carry a UPC code. Otherwise it
        // follows formData.isUpcExpired, with null treated as false. Example: no upcCode and
        // isUpcExpired null gives false, which hides the MNP view.
        repushData?.result?.let {
            isRepush = true
            upcExpired =
                if (repushData?.result?.mnpDetails?.upcCode == null) repushData?.result?.formData?.isUpcExpired == true
                else true
        }
        companyName =
            arguments?.getString("companyName", "")
        email = arguments?.getString("email", "")
        cafNumber =
            arguments?.getString(IntentData.CAF_NUMBER.name, ReverificationSession.getCafNumber())
        msisdn = ReverificationSession.getMsisdn()
        customerName = arguments?.getString("customerName","")
    }

    /**
     * Failure callback of EkycSdk.updateDob: the loader is hidden and the form is not submitted.
     */
    override fun onFail(message: String) {
        hideLoader()
        showAlert(message)
    }

    /**
     * The DOB update succeeded, so the submission that setupSubmitButton deferred runs now.
     */
    override fun onSuccess() {
        hideLoader()
        submitForm()
    }

    /**
     * posCode is set on the copy returned by the formData getter, which builds a fresh object on
     * each read. Mode "REPUSH" or "NEW" follows isRepush.
     */
    private fun submitForm() {
        val formData = this.formData
        formData.posCode = ReverificationSession.getSecondaryNumber()
        getViewModel().submitEndUserVerification(
            if (isRepush == true) "REPUSH" else "NEW",
            formData,
            arrayListOf(),
            addressBeanList,
            personalBean,
            buildDeclarations(),
            true,
            mnpDetailsData,
        ).observe(viewLifecycleOwner) {
            // A refused submit comes as null; the view model shows its error.
            if (it != null) onSubmitSuccess(it)
        }
    }

    private fun onSubmitSuccess(response: EndUserKYCSubmitResponse) {
        // component2 is the second constructor property of EndUserKYCSubmitResponse. Its nested
        // result supplies the CAF number shown on the success page.
        val result = response.component2()
        val bundle = Bundle()
        bundle.putString(ReverificationConstants.MSISDN, ReverificationSession.getMsisdn())
        bundle.putString(ReverificationConstants.CAF_NO, result?.result?.cafNumber)
        // Navigates to the end-user success page in home_container_cocp with the MSISDN and CAF
        // number, adding the page to the origin stack.
        getAppRouter().navigate(
            AppFeature.SUCCESS_PAGE_END_USER,
            R.id.home_container_cocp,
            bundle,
            NavigationStackAction.ADD_TO_ORIGIN
        )
    }

    /**
     * There are two declarations: the customer text taken from customerAuthView, and the POS text
     * built for the session language. A null language is passed as "", which takes the non-english
     * branch of buildDeclarationText.
     */
    private fun buildDeclarations(): List<DeclarationBean> {
        val list: MutableList<DeclarationBean> = ArrayList()
        list.add(DeclarationBean("eu_cust_ekyc_dec", declarationText))
        list.add(
            DeclarationBean(
                "eu_pos_ekyc_dec",
                buildDeclarationText(posLanguageCode ?: "")
            )
        )
        return list
    }

    /**
     * Every field except pwd, alternateNumber and posAgentLoginId comes from
     * ReverificationSession. The location must already be known, because a null last location
     * makes the !! throw NullPointerException.
     */
    private val formData: ReverificationFormData
        get() {
            var formData = ReverificationFormData()
            formData.msisdn = ReverificationSession.getMsisdn()
            formData.cafNumber = getCafNumber()
            formData.agentLapuNumber = ReverificationSession.getAgentLapuNumber()
            formData.appName = ReverificationSession.getAppName()
            formData.appVersion = ReverificationSession.getAppVersion()
            formData.posAgentName = ReverificationSession.getPosAgentName()
            formData.interactionId = ReverificationSession.getInteractionId()
            formData.latitude = ReverificationSession.getLastLocation()!!.latitude.toString()
            formData.longitude = ReverificationSession.getLastLocation()!!.longitude.toString()
            formData.fieldAgent = ReverificationSession.getFullName()
            formData.posCircleCode = ReverificationSession.posCircleId
            formData.posCircleName = ReverificationSession.posCircle
            formData.lob = ReverificationSession.getLob()
            formData.posName = ReverificationSession.getPosName()
            formData.posStreetAddress = ReverificationSession.getPosStreetAddress()
            formData.pwd = binding().pwdView.isPwdSelected()
            formData.posOnboardingId = ReverificationSession.getDeviceModel()
            formData.alternateNumber = binding().personalDetailsView.getAlternatePhoneNumber()
            formData.posAgentLoginId = getLoginId()
            return formData
        }

    /**
     * A hidden MNP view still yields an empty MnpDetails, so the submission always carries an
     * object.
     */
    private val mnpDetailsData: MnpDetails?
        get() = if (binding().mnpView.visibility == View.VISIBLE) binding().mnpView.getMnpData() else MnpDetails()

    private val posLanguageCode: String?
        get() = if (ReverificationSession.getLanguage() == null) null else ReverificationSession.getLanguage()

    private val declarationText: String
        get() = binding().customerAuthView.declaration

    /**
     * Without a translations cache the result is "". For "english", compared ignoring case, only
     * that entry is returned, looked up with the language string as given. Any other language
     * gives the english text, then " <br> <br> ", then the Java-unescaped entry for that language.
     * Example: "hindi" joins the english text and the unescaped hindi text.
     */
    private fun buildDeclarationText(language: String): String? {
        var declaration: String? = ""
        if (ReverificationSession.translationsCache == null) {
            return declaration
        }
        declaration =
            if ("english".equals(language, ignoreCase = true)) ReverificationSession.translationsCache!![language]
            else ReverificationSession.translationsCache!!["english"] + " <br> <br> " + StringEscapeUtils.unescapeJava(
                ReverificationSession.translationsCache!![language]
            )
        return declaration
    }

    override fun onImageUploaded(imageData: UploadImageWrapper?) {
        // Only UPC code image uploads are handled here, and other image types are ignored.
        if(imageData == null) return
        if ("UPC_CODE_IMAGE".equals(imageData.imageType, ignoreCase = true)) {
            onUploadSynced(imageData)
        }
    }

    private fun onUploadSynced(imageData: UploadImageWrapper) {
        // Upload states other than SYNCED are ignored, so OCR starts only after the server holds
        // the image.
        if (imageData.status != UploadImageWrapper.STATUS.SYNCED)
            return
        // With share consent, the UPC is read by OCR. Without it, blank attributes for upccode,
        // generationdate and, when the session has an MSISDN, mobileno are handed to the MNP view
        // for manual entry.
        if (ReverificationSession.getShareConsent() == true) {
            getViewModel().parseUPCCode(ReverificationSession.getInteractionId())
                .observe(viewLifecycleOwner) { onUpcOcrResult(it) }
        } else {
            val upcOcrData: HashMap<String, Attribute> = HashMap<String, Attribute>()
            if (ReverificationSession.getMsisdn() != null) {
                upcOcrData["mobileno"] = Attribute("", false, 0.0, 0.0, false)
            }
            upcOcrData["upccode"] = Attribute("", false, 0.0, 0.0, true)
            upcOcrData["generationdate"] = Attribute("", false, 0.0, 0.0, true)
            binding().mnpView.setUpcOcrData(upcOcrData, true)
        }
    }

    private fun onUpcOcrResult(upcOcrResponse: UpcOcrResponse?) {
        if (upcOcrResponse != null) {
            var isValid = false
            try {
                // isValid is the negation of the text of NeedsVerificationOCR. Example: "true"
                // gives false. A missing key becomes the text "null", which toBoolean reads as
                // false, so a missing key gives true.
                isValid =
                    !upcOcrResponse.result?.extraAttributes?.get("NeedsVerificationOCR").toString()
                    .toBoolean()
            } catch (ignored: Exception) {
            }
            binding().mnpView.setUpcOcrData((upcOcrResponse.result?.attributes
                ?: null) as HashMap<String, Attribute>?, isValid)
        }
    }

    /**
     * The progress message is shown first. When getDeviceModel() is null no request is sent and
     * the listener is not called.
     */
    override fun validatePosImage(listener: ReverificationConstants.PosImageValidateListener?) {
        dialogUtils.showProgressWithMessage("Validation POS Image...")
        val onboardingId = ReverificationSession.getDeviceModel()
        if (onboardingId != null) {
            val request = FaceValidationRequest(getUniqueId(), onboardingId, "prepaid")
            getViewModel().executeValidatePosImage(request).observe(viewLifecycleOwner) {
                onPosImageValidated(listener, it)
            }
        }
    }

    private fun onPosImageValidated(
        listener: ReverificationConstants.PosImageValidateListener?,
        response: ValidatePosImageResponse
    ) {
        // A status code other than "200" fails with the server message, or a fixed fallback when
        // that is blank. With code "200", result status "0" fails with faceAuthMessage, "1" or "2"
        // validates, and any other value calls neither listener method.
        hideLoader()
        if (!response.status.code.equals("200", ignoreCase = true)) {
            val message = if (AppUtils4.isNotBlank(response.status.message)) response.status.message
            else "Something went wrong, please try again later"
            listener?.onFail(message)
            return
        }
        when (response.result.status) {
            "0" -> listener?.onFail(response.result.faceAuthMessage)
            "1", "2" -> listener?.onValidate()
        }
    }

    /**
     * Only events from declarationView count. Unchecking clears imagesValidated, hides the edit
     * option and disables submit. Checking runs isValid, and on success locks in the POS
     * declaration and either clears the T&C data or starts the image upload. On failure the box is
     * unchecked again.
     */
    override fun onCheckChange(checked: Boolean, id: Int) {
        if (binding().declarationView.id == id) {
            if (!checked) {
                imagesValidated = false
                setEnableVisible(true)
                binding().declarationView.checkBox?.isChecked = false
                binding().proceedButton.setEnabled(false)
            } else if (isValid()) {
                removeFocus()
                setEnableVisible(false)
                binding().proceedButton.setEnabled(true)
                setPosDeclarationData()
                binding().declarationView.updateDeclarationText()
                if (imagesValidated) {
                    // Images were already validated, so only the T&C data is cleared, with six
                    // empty strings.
                    binding().declarationView.setTnCData("", "", "", "", "", "")
                } else {
                    uploadImageWithDelayForValidation()
                }
            } else {
                binding().declarationView.checkBox?.isChecked = false
            }
        }
    }

    private fun setPosDeclarationData() {
        if (ReverificationSession.getLanguage() == null) {
            binding().declarationView.setDeclaration(null)
        } else {
            binding().declarationView.setDeclaration(buildDeclarationText(ReverificationSession.getLanguage()!!))
        }
    }

    /**
     * The progress dialog appears at once, and clearUploads runs on the main looper 200 ms later.
     */
    private fun uploadImageWithDelayForValidation() {
        dialogUtils.showProgressWithMessage("Uploading images...")
        Handler(Looper.getMainLooper())
            .postDelayed({
                getPresenter()?.clearUploads()
            }, 200)
    }

    private fun removeFocus() {
        // When there is no host activity or nothing has focus, the method returns without doing
        // anything.
        val view: View = getHostActivity()?.currentFocus ?: return
        view.clearFocus()
    }

    /**
     * The checks stop at the first failure, and each failing check shows its own message.
     * resetViews runs only after every check passes, so errors stay visible until then.
     */
    fun isValid(): Boolean {
        if (!isDobValid()) return false
        if (!isCustomerAuthValid()) return false
        if (!isCustomerProofDataValid()) return false
        if (!binding().personalDetailsView.isValid()) return false
        if (!isCustomerDataValid()) return false
        if (!isPwdValid()) return false
        if (!isCafValid()) return false
        resetViews()
        return true
    }

    private fun isDobValid(): Boolean {
        // The check applies only when the DOB field is visible and a year is stored. Both the date
        // format and the adult check go through DobValidator on the edited text, and each failure
        // sets a toast and the field error.
        if (
            binding().personalDetailsView.binding.dateOfBirthTilEkyc.isVisible
            && !dob.isNullOrEmpty()
        ) {
            if (DobValidator.isValidDate(
                    binding().personalDetailsView.binding.dobEditText.text.toString()
                ).not()
            ) {
                val message = getString(R.string.please_enter_valid_dob)
                AppUtils4.showLongToast(message)
                binding().personalDetailsView.binding.dateOfBirthTilEkyc.error = message
                return false
            }
            if (DobValidator.isAdult(
                    binding().personalDetailsView.binding.dobEditText.text.toString()
                ).not()
            ) {
                val message = getString(R.string.age_should_be_greater_than_18)
                AppUtils4.showLongToast(message)
                binding().personalDetailsView.binding.dateOfBirthTilEkyc.error = message
                return false
            }
        }
        return true
    }

    private fun isCafValid(): Boolean {
        return true
    }

    private fun isCustomerProofDataValid(): Boolean {
        // The name follows the live photo view's resource name, the same rule used by
        // deleteCachedImages and by capture, so only a photo taken after the fragment opened
        // passes.
        val livePhotoPath = File(
            filesDir, AppUtils4.getViewResourceName(
                binding().livePhotoView.getImage()
            ) + ".jpg"
        )
        if (!livePhotoPath.exists()) {
            showAlert("Please take Customer Image")
            return false
        }
        return true
    }

    private fun isPwdValid(): Boolean {
        return binding().pwdView.validateDocuments()
    }

    /**
     * Called only after a successful isValid, to clear the leftover error and pending state in the
     * three subviews.
     */
    private fun resetViews() {
        binding().mnpView.clearPending()
        binding().personalDetailsView.clearErrors()
        binding().pwdView.clearState()
    }

    private fun isCustomerDataValid(): Boolean {
        // A non-blank string from CustomerNameValidation counts as a failure. It is shown on the
        // name field, which also takes focus, and in a toast.
        val errorStr: String = CustomerNameValidation.companion.validate(
            binding().personalDetailsView.binding.fullNameEt.text.toString(),
            ReverificationSession.getPosName(),
            posLob
        )

        if (ValidationHelper.isNotBlank(errorStr)) {
            binding().personalDetailsView.binding.fullNameEt.error = errorStr
            binding().personalDetailsView.binding.fullNameEt.requestFocus()
            AppUtils4.showLongToast(errorStr)
            return false
        }
        return true
    }

    private fun isCustomerAuthValid(): Boolean {
        // Customer auth counts as done only when customerAuthView reports it is locked. onClick
        // uses the same test to allow the live photo.
        if (!binding().customerAuthView.isLocked()) {
            showAlert("Please complete Customer Auth")
            return false
        }
        return true
    }

    override fun onClick(v: View?) {
        // The live photo can be captured only after customer auth has locked its view. Without
        // that, a toast asks for consent.
        if (v == binding().livePhotoView.getImage()) {
            if (binding().customerAuthView.isLocked()) {
                imageController?.captureLivePhoto(v)
            } else {
                AppUtils4.showLongToast("Please provide customer consent")
            }
        }
    }

    override fun validateImages() {
        // Host callback that marks the images as validated, so the next consent check skips the
        // upload.
        imagesValidated = true
    }

    private fun binding(): EndUserEkycBinding {
        // Throws NullPointerException when called before createContentView has inflated the
        // layout.
        return _binding!!
    }

    override fun createContentView(inflater: LayoutInflater, group: ViewGroup?): View {
        // The layout is inflated without a parent and without attaching, and the returned root is
        // used as the content view.
        _binding = EndUserEkycBinding.inflate(inflater, null, false)
        return binding().root
    }

    override fun isPosImageRequired(): Boolean {
        return true
    }

    override fun getCafNumber(): String {
        // A null CAF number is reported as "".
        return if (cafNumber == null) "" else cafNumber!!
    }

    override fun getLocation(): Location {
        // Throws when the session has no last known location.
        return ReverificationSession.getLastLocation()!!
    }

    override fun getUniqueId(): String {
        // The interaction id serves as the unique id in updateDob, FaceValidationRequest and
        // customerAuthListener. A null id becomes "".
        return if (interactionId == null) "" else interactionId!!
    }

    override fun uploadImage(
        imageWrapper: UploadImageWrapper,
        uniqueId: String,
        callback: BaseDialogFragment3.UploadListener<UploadImageResponse>
    ) {
        // Forwards to the four-argument overload of uploadImage, with "" as the third argument.
        uploadImage(imageWrapper, uniqueId, "", callback)
    }

    override fun onInfoAvailable(boServiceId: String?) {
    }

    private val personalBean: PersonalBean
        get() {
            val bean = PersonalBean()
            // Names are split on single spaces. The first token becomes the first name, or "" when
            // there is none, and the getMiddleName and getLastName extensions supply the rest from
            // the same token list. The father name is split the same way.
            bean.firstName =
                binding().personalDetailsView.getCustomerFullName().split(" ").firstOrNull() ?: ""
            bean.middleName =
                binding().personalDetailsView.getCustomerFullName().split(" ").getMiddleName()
            bean.lastName =
                binding().personalDetailsView.getCustomerFullName().split(" ").getLastName() ?: ""
            // dob is set only for a year-only eKYC DOB that is not updated through EkycSdk. When
            // updateDobViaEkyc is true, the DOB is sent through updateDob instead.
            if (updateDobViaEkyc.not() && DobValidator.isYearOnly(dob)) {
                bean.dob = binding().personalDetailsView.binding.dobEditText.text.toString()
            }

            bean.alternateNumber = binding().personalDetailsView.getAlternatePhoneNumber()
            bean.gender = binding().personalDetailsView.getGender()
            bean.fatherFirstName =
                binding().personalDetailsView.getFatherName().split(" ").firstOrNull() ?: ""
            bean.fatherMiddleName =
                binding().personalDetailsView.getFatherName().split(" ").getMiddleName()
            bean.fatherLastName =
                binding().personalDetailsView.getFatherName().split(" ").getLastName() ?: ""
            bean.email = binding().personalDetailsView.getEmail()
            bean.nationality = "Indian"
            bean.country = "India"
            return bean
        }

    override fun createViewModel(): EndUserKycViewModel {
        // A new repo and factory are built on each call, but ViewModelProvider with the activity
        // as owner returns an existing EndUserKycViewModel when there is one, so the factory is
        // used only the first time.
        val networkClient = ApiClientProvider2(requireActivity())
        val repo = EndUserKycRepo(networkClient)
        val factory = ViewModelFactory2(repo)
        return ViewModelProvider(requireActivity(), factory)[EndUserKycViewModel::class.java]
    }

    companion object {
        fun newInstance(bundle: Bundle?): EkycDeclarationFragment {
            val fragment = EkycDeclarationFragment()
            // The bundle becomes the arguments that fetchArg reads through requireArguments, so a
            // null bundle makes initView throw.
            fragment.arguments = bundle
            return fragment
        }
    }
}
