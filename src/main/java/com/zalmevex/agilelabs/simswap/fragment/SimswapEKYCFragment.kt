/*
 * Runs the eKYC (biometric) branch of a SIM swap journey, built on top of the DKYC fragment it
 * extends. On view creation the form is hidden and a KYC selection view is set up, or the user is
 * sent straight to the DKYC fragment when the eKYC flow is off. Picking EKYC reveals the form and
 * initialises the biometric SDK, Aadhaar autofill, listeners and observers. A completed scan fills
 * the name, care-of and birth-year fields. Proceed either moves on to the POS declaration screen
 * or runs validation, an optional face match and the inherited customer-data validation. State is
 * shared through the SimswapTempData singleton and an activity-scoped SimswapViewModel.
 */
package com.zalmevex.agilelabs.simswap.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.zalmevex.agilelab.ekyc.deviceregistration.bean.BMDDeviceDetail
import com.zalmevex.agilelab.ekyc.deviceregistration.bean.DEVICE_JOURNEY
import com.zalmevex.agilelab.ekyc.repo.model.Attributes
import com.zalmevex.agilelab.ekyc.repo.model.EKycInputData
import com.zalmevex.agilelab.ekyc.repo.model.EkycResponseData
import com.zalmevex.agilelab.ekyc.view.authview.EkycAuthenticationView
import com.zalmevex.agilelab.ekyc.view.selectionmode.KycSelectionView
import com.zalmevex.agilelabs.simswap.R
import com.zalmevex.agilelabs.simswap.SimswapActivity
import com.zalmevex.agilelabs.simswap.custom_views.SimswapLivePhotoView
import com.zalmevex.agilelabs.simswap.data.model.DeclarationBean
import com.zalmevex.agilelabs.simswap.data.model.EkycCustomerDetails
import com.zalmevex.agilelabs.simswap.data.model.Per2PostBean
import com.zalmevex.agilelabs.simswap.data.model.SimSwapBean
import com.zalmevex.agilelabs.simswap.data.model.SimSwapReason
import com.zalmevex.agilelabs.simswap.data.model.SimswapCreateCAFRequest
import com.zalmevex.agilelabs.simswap.data.model.SimswapCustomerProfileNonAadhaarRequest
import com.zalmevex.agilelabs.simswap.data.model.SimswapCustomerProfileNonAadhaarResult
import com.zalmevex.agilelabs.simswap.data.model.SimswapFaceMatchRequest
import com.zalmevex.agilelabs.simswap.data.model.SimswapPersonalBean
import com.zalmevex.agilelabs.simswap.data.model.local.SimswapTempData
import com.zalmevex.agilelabs.simswap.databinding.FragmentSimswapEkycBinding
import com.zalmevex.agilelabs.simswap.utility.ConnectionValidationUtils
import com.zalmevex.agilelabs.simswap.utility.Utils
import com.zalmevex.agilelabs.simswap.viewmodel.SimswapViewModel
import com.zalmevex.agilelabs.utils.NativeEncryptionUtils
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.addFragment
import com.cyvobex.utility.gone
import com.cyvobex.utility.isValidAge
import com.cyvobex.utility.launchActivityWithClassName
import com.cyvobex.utility.putAppNameIntent
import com.cyvobex.utility.replaceFragment
import com.cyvobex.utility.showToast
import com.cyvobex.utility.visible
import com.cyvobex.utility.withZeroPrefixIfNeeded
import java.util.ArrayList
import java.util.Calendar
import unnamed.BuildTypeResolver
import unnamed.DobValidator
import unnamed.DeviceRegistrationFragment
import unnamed.DialogUtils4
import unnamed.EkycSdk
import unnamed.ObservableLiveData
import unnamed.StringUtils2
import unnamed.disable
import unnamed.showConfirmDialog
import unnamed.showProgress

/**
 * Acts as both the listener for the KYC type chooser and the scan listener for the Aadhaar
 * biometric view, so both UI components call back into this fragment.
 */
class SimswapEKYCFragment : SimswapDkycFragment(), KycSelectionView.Listener, EkycAuthenticationView.KycScanListener {

    /**
     * Assigned in onCreateView and returned by getBinding(); reading it before onCreateView has
     * run throws UninitializedPropertyAccessException.
     */
    lateinit var viewBindingEkyc: FragmentSimswapEkycBinding

    /**
     * Filled by setCustomerEkycData from the stored eKYC customer details. A verified customer
     * turns off the lost/damage section in isSimswapAdditionalDataRequired and is reported as
     * isEkycVerified in the CAF request.
     */
    private var isCustomerEkycVerified = false
    /**
     * When true, fetchCustomerProfileData runs a face match against the earlier acquisition image
     * before validating customer data.
     */
    private var isCustomerAcquisitionImageAvailable = false
    private var customerNameData: String? = null
    /**
     * Set only when the stored details say the document is Aadhaar and carry a non-empty document
     * number; otherwise it stays null and the Aadhaar autofill receives null.
     */
    private var customerAadharNumberData: String? = null
    private var alternateNumberData: String? = null
    /**
     * Key of the single declaration entry added to the CAF request; getCustomer_EKYC exposes it.
     */
    private val Customer_EKYC = "customerEKYC"
    /**
     * Birth value taken from the eKYC "DATE OF BIRTH" attribute and used as a year. When present,
     * the date picker is locked to that year and the 16 to 120 age rule is enforced.
     */
    var yearEKYC: String? = null

    /**
     * Stays empty in this class; getGlobalStateLiveDatum hands out this same list.
     */
    private val globalStateList = ArrayList<ObservableLiveData<GlobalState>>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        // Inflated without a parent container; the view returned is whatever super.onCreateView
        // produces.
        viewBindingEkyc = FragmentSimswapEkycBinding.inflate(inflater)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        // The form stays hidden until a KYC type is picked in the selection view.
        showEkycJourneyForm(false)
        checkSelectionMode()
    }

    /**
     * With the eKYC flow enabled, configures the chooser in ACQUISITION mode with default
     * selection on. Otherwise it replaces this fragment with the DKYC one. isAirtelWorksFlow must
     * be non-null in the enabled case, because !! throws on null.
     */
    private fun checkSelectionMode() {
        val simswapData = getSimswapData()
        if (simswapData != null && simswapData.isEkycFlowEnabled) {
            viewBindingEkyc.kycSelectionMode.setIsDefaultSelectionEnabled(true)
            viewBindingEkyc.kycSelectionMode.setUpSelectionMode(
                KycSelectionView.Companion.MODE.ACQUISITION,
                simswapData.isPosEkycVerified,
                this,
                simswapData.isPosAgentVerified,
                simswapData.isAirtelWorksFlow!!,
                simswapData.isDkycOnboardingDisabled,
            )
        } else {
            moveToDKYCScreen()
        }
        // Runs on both branches, including right after the DKYC replacement has been requested.
        viewBindingEkyc.kycSelectionMode.refreshView()
    }

    /**
     * true reveals the form and runs setup in a fixed order. initEkycData must come before
     * initViews because it sets the Aadhaar number that the autofill reads. setListener must come
     * before setObserver because it assigns simswapViewModel, which setObserver uses.
     */
    private fun showEkycJourneyForm(showFrom: Boolean) {
        if (showFrom) {
            viewBindingEkyc.ekyCustomerAuthView.visible()
            viewBindingEkyc.livePhotoView.visible()
            viewBindingEkyc.customerDetailsContainer.root.visible()
            viewBindingEkyc.proceedButtonEkyc.visible()
            initEkycData()
            initViews()
            initData()
            setListener()
            setObserver()
            setDefaultSelection()
        } else {
            viewBindingEkyc.ekyCustomerAuthView.gone()
            viewBindingEkyc.livePhotoView.gone()
            viewBindingEkyc.customerDetailsContainer.root.gone()
            // Hiding also collapses the lost/damage section, so no additional-data fields show
            // before eKYC is chosen.
            showAdditionDataViews(false)
            viewBindingEkyc.proceedButtonEkyc.gone()
        }
    }

    private fun initEkycData() {
        initFingerCapture()
        setCustomerEkycData(SimswapTempData.INSTANCE.ekycCustomerDetails)
    }

    /**
     * activity?.let skips setup when the fragment is detached. The SDK gets the application
     * context, build type and app name. The JWT falls back to "" when simswap data or the token is
     * missing. Biometric type and code are passed as-is and may be null.
     */
    private fun initFingerCapture() {
        activity?.let {
            EkycSdk.getInstance().initialize(requireActivity().applicationContext,
                BuildTypeResolver.INSTANCE.getBuildType(),
                NativeEncryptionUtils.APP_NAME.SIM_SWAP)
            EkycSdk.getInstance().setAuthToken(getSimswapData()?.jwtToken ?: "")
            EkycSdk.getInstance().setTemplateAndCode(getSimswapData()?.ekycBiometricType,
                getSimswapData()?.ekycFType)
        }
    }

    private fun initViews() {
        initEkycCustomerAuthView()
        setAdditionDataViews()
        // The DOB field stays hidden until setKycData receives a birth value.
        viewBindingEkyc.customerDetailsContainer.dobTil.gone()
    }

    private fun initEkycCustomerAuthView() {
        viewBindingEkyc.ekyCustomerAuthView.setSimswapJourney()
        // The customer Aadhaar number (possibly null) is prefilled in the auth view. The name
        // passed as the last argument comes from the stored eKYC details.
        viewBindingEkyc.ekyCustomerAuthView.setAadharNumberAutofill(customerAadharNumberData, true)
        viewBindingEkyc.ekyCustomerAuthView.startAutofillKyc(EkycAuthenticationView.Companion.USERTYPE.CUSTOMER,
            getEkycData(false),
            this,
            SimswapTempData.INSTANCE.ekycCustomerDetails?.customerName)
    }

    /**
     * Builds the SDK input from fixed customer/prepaid/English values and POS fields of simswap
     * data. The journey interaction id falls back to "". The identifier type is computed from
     * whatever the Aadhaar field holds at the moment of the call.
     */
    private fun getEkycData(liveGuarantor: Boolean): EKycInputData {
        return EKycInputData(SimswapTempData.INSTANCE.journeyInteractionId ?: "",
            customerAadharNumberData,
            "cust",
            "prepaid",
            getUserIdentifierType(true, viewBindingEkyc.ekyCustomerAuthView.getAadharNumber()),
            "Y",
            "english",
            getSimswapData()?.posImageInteractionId,
            getSimswapData()?.posMobileNumber,
            getSimswapData()?.posName,
            getSimswapData()?.posAddress)
    }

    /**
     * The CAF request is pushed to the shared view model before navigation, so the declaration
     * fragment can use it from the same activity-scoped model.
     */
    private fun moveToNextScreen() {
        simswapViewModel.prepareSubmitCafRequest(prepareSubmitCafRequest())
        activity?.replaceFragment(R.id.containernew,
            SimswapEKYCPosDeclarationFragment(),
            true)
    }

    private fun setDefaultSelection() {
        // State entry starts enabled; the location radio listener later enables or disables it.
        viewBindingEkyc.additionalDetailsLayout.stateTil.isEnabled = true
    }

    /**
     * The damage-category dropdown appears only when additional data is required and the reason is
     * not LOST (case-insensitive). Its adapter is attached only when the state result carries a
     * non-empty reason list.
     */
    override fun setSimswapReasonData() {
        if (isSimswapAdditionalDataRequired()) {
            val simswapReason = SimswapTempData.INSTANCE.simswapReason
            if ("LOST".equals(simswapReason, true)) {
                viewBindingEkyc.additionalDetailsLayout.damageCategoryTil.visibility = View.GONE
            } else {
                viewBindingEkyc.additionalDetailsLayout.damageCategoryTil.visibility = View.VISIBLE
                if (SimswapTempData.INSTANCE.simswapStateResult?.simSwapReasons?.isNotEmpty() == true) {
                    val adapter = ArrayAdapter(requireContext(),
                        R.layout.layout_simple_dropdown_item,
                        R.id.tvText,
                        SimswapTempData.INSTANCE.simswapStateResult?.simSwapReasons!!)
                    viewBindingEkyc.additionalDetailsLayout.damageCategoryEt.let {
                        // Suggestions appear only after two characters have been typed.
                        it.threshold = 2
                        it.setAdapter(adapter)
                        // The tapped item is cast to SimSwapReason? and handed to the inherited
                        // setSimswapReasonSelected; a null item passes through as null.
                        it.setOnItemClickListener { parent, _, position, _ ->
                            setSimswapReasonSelected(parent?.getItemAtPosition(position) as SimSwapReason?)
                        }
                    }
                }
            }
        } else {
            viewBindingEkyc.additionalDetailsLayout.damageCategoryTil.visibility = View.GONE
        }
    }

    override fun setUpLivePhotoView() {
        // Focus-change requests from the photo view are ignored.
        viewBindingEkyc.livePhotoView.setOnFocusNeedToChangeListener { }
        viewBindingEkyc.livePhotoView.setOnViewClickListener { type ->
            if (type == SimswapLivePhotoView.LIVE_PHOTO_VIEW && isCustomerEkycCompleted()) {
                takeCustomerPic()
            }
        }
    }

    /**
     * Maps the Aadhaar field length to an identifier code. For example, a 16-character payload
     * gives "V", a 12-character one gives "A", and null, any other length or isAadhaar false gives
     * "T".
     */
    private fun getUserIdentifierType(isAadhaar: Boolean, payload: String?): String {
        return if (isAadhaar) {
            when (payload?.length) {
                16 -> "V"
                12 -> "A"
                else -> {
                    "T"
                }
            }
        } else "T"
    }

    private fun getPre2PostData(): Per2PostBean {
        return Per2PostBean().apply {
            pre2postFlag = SimswapTempData.INSTANCE.pre2postFlag
            pre2postConsentFlag = SimswapTempData.INSTANCE.pre2postConsentFlag
        }
    }

    private fun setListener() {
        // Scoped to the activity, so this fragment and other fragments of the same activity share
        // one SimswapViewModel instance and its LiveData.
        simswapViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory)[SimswapViewModel::class.java]
        viewBindingEkyc.customerDetailsContainer.dobEt.setOnClickListener {
            // The fallback maximum date is today moved back 18 years. On a current year of 2000+N,
            // for instance, the latest selectable date is the same day in 1982+N.
            val calendar: Calendar = Calendar.getInstance()
            calendar[Calendar.YEAR] = calendar.get(Calendar.YEAR) - 18
            // With a known eKYC year, both picker bounds are built from that year. The chosen
            // month is written as m + 1 because picker months start at 0, so January (m = 0)
            // becomes month 1.
            if (DobValidator.hasValue(yearEKYC)) {
                DialogUtils4.showDatePickerIfYearUnset(requireContext(),
                    yearEKYC!!.toInt(),
                    maxDate = DobValidator.toMillis(31, 11, yearEKYC!!.toInt()),
                    minDate = DobValidator.toMillis(1, 0, yearEKYC!!.toInt())) { y: Int, m: Int, d: Int ->
                    if (y == yearEKYC?.toInt()) {
                        viewBindingEkyc.customerDetailsContainer.dobTil.error = null
                        viewBindingEkyc.customerDetailsContainer.dobTil.isErrorEnabled = false
                        viewBindingEkyc.customerDetailsContainer.dobEt.setText(d.withZeroPrefixIfNeeded() + "/" + (m + 1).withZeroPrefixIfNeeded() + "/" + y)
                    } else {
                        viewBindingEkyc.customerDetailsContainer.dobTil.requestFocus()
                        viewBindingEkyc.customerDetailsContainer.dobTil.error =
                            "Your dob should be " + yearEKYC
                        viewBindingEkyc.customerDetailsContainer.dobEt.setText("DD/MM/" + yearEKYC)
                    }
                }
            } else {
                DialogUtils4.showDatePicker(requireContext(),
                    maxDate = calendar.timeInMillis) { y, m, d ->
                    viewBindingEkyc.customerDetailsContainer.dobTil.error = null
                    viewBindingEkyc.customerDetailsContainer.dobTil.isErrorEnabled = false
                    viewBindingEkyc.customerDetailsContainer.dobEt.setText(d.withZeroPrefixIfNeeded() + "/" + (m + 1).withZeroPrefixIfNeeded() + "/" + y)
                }
            }
        }

        viewBindingEkyc.proceedButtonEkyc.setOnClickListener {
            // If the inherited validated check already passed, the CAF request is built and the
            // user moves on. Otherwise the validation, face match and profile chain in
            // fetchCustomerProfileData runs first.
            if (isCustomerDetailsValidated()) {
                moveToNextScreen()
            } else {
                fetchCustomerProfileData()
            }
        }
        // Choosing outside India disables state and clears state, city and the city adapter.
        // Without this, stale lost-location values would be read back by getSimSwapBeanData.
        viewBindingEkyc.additionalDetailsLayout.simswapLocationContainer.setOnCheckedChangeListener { _, _ ->
            if (viewBindingEkyc.additionalDetailsLayout.simswapLocationContainer.checkedRadioButtonId ==
                viewBindingEkyc.additionalDetailsLayout.indiaRadioButton.id
            ) {
                viewBindingEkyc.additionalDetailsLayout.stateTil.isEnabled = true
            } else {
                viewBindingEkyc.additionalDetailsLayout.stateTil.isEnabled = false
                viewBindingEkyc.additionalDetailsLayout.stateEt.setText("")
                viewBindingEkyc.additionalDetailsLayout.cityEt.setText("")
                viewBindingEkyc.additionalDetailsLayout.cityEt.setAdapter(null)
            }
        }
        viewBindingEkyc.closeTv.setOnClickListener {
            // Close uses the activity's back handling rather than popping this fragment directly.
            activity?.onBackPressed()
        }
        viewBindingEkyc.additionalDetailsLayout.damageSimImageview.setOnClickListener {
            // Damage SIM capture is gated on the finished eKYC scan. requestFocusFromTouch moves
            // focus onto the image view before capture starts.
            if (isCustomerEkycCompleted()) {
                it.requestFocusFromTouch()
                takeDamageSimImage()
            }
        }
    }

    /**
     * A null details object leaves all flags false and all strings null. The "YES" comparisons
     * ignore case, so "yes" also counts.
     */
    private fun setCustomerEkycData(ekycCustomerDetails: EkycCustomerDetails?) {
        if (ekycCustomerDetails != null) {
            isCustomerEkycVerified = "YES".equals(ekycCustomerDetails.isEkycVerified, true)
            isCustomerAcquisitionImageAvailable = "YES".equals(
                ekycCustomerDetails.isImageAvailable,
                true
            )
            customerNameData = ekycCustomerDetails.customerName
            alternateNumberData = ekycCustomerDetails.alternateNumber
            if ("YES".equals(ekycCustomerDetails.isAadhaar,
                    true) && StringUtils2.isNotEmpty(ekycCustomerDetails.docNumber)
            ) {
                customerAadharNumberData = ekycCustomerDetails.docNumber
            }
        }
    }

    override fun setProceedButtonText() {
        viewBindingEkyc.proceedButtonEkyc.text = "PROCEED"
    }

    override fun isSimswapAdditionalDataRequired(): Boolean {
        // True only when the feature flag is on, the customer is not already eKYC verified, and
        // either the reason is LOST or the eSIM flag is not exactly "enabled". With the flag on,
        // an unverified customer and eSIM "enabled", reason "DAMAGE" gives false and reason "lost"
        // gives true.
        return getSimswapData()?.isSimswapAdditionalDataEnable == true && !isCustomerEkycVerified &&
                ("LOST".equals(SimswapTempData.INSTANCE.simswapReason, true) ||
                        "enabled" != SimswapTempData.INSTANCE.isEsimEnableInSimswapApi)
    }

    override fun showAdditionDataViews(show: Boolean) {
        if (show) {
            viewBindingEkyc.additionalDetailsLayout.root.visibility = View.VISIBLE
        } else {
            viewBindingEkyc.additionalDetailsLayout.root.visibility = View.GONE
        }
    }

    /**
     * Exactly one of the lost and damage containers is visible after each call.
     */
    override fun showLostAndDamageViews(isLost: Boolean) {
        if (isLost) {
            viewBindingEkyc.additionalDetailsLayout.simswapLostContainer.visibility = View.VISIBLE
            viewBindingEkyc.additionalDetailsLayout.simswapDamageContainer.visibility = View.GONE
        } else {
            viewBindingEkyc.additionalDetailsLayout.simswapLostContainer.visibility = View.GONE
            viewBindingEkyc.additionalDetailsLayout.simswapDamageContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Builds the profile request from the typed DOB and father name plus retailer fields of
     * simswap data. isLostDamagedDetailsAvailable uses the same rule that decides which form
     * getSimSwapBeanData returns.
     */
    override fun getCustomerProfileRequestData(): SimswapCustomerProfileNonAadhaarRequest {
        return SimswapCustomerProfileNonAadhaarRequest().apply {
            dob = viewBindingEkyc.customerDetailsContainer.dobEt.text.toString().trim()
            msisdn = SimswapTempData.INSTANCE.customerNumber
            fatherName = viewBindingEkyc.customerDetailsContainer.fatherNameEt.text.toString().trim()
            isLostDamagedDetailsAvailable = isSimswapAdditionalDataRequired()
            appName = getSimswapData()?.appName
            retailerLapuNumber = getSimswapData()?.lapuNumber
            retailerNdsCircleCode = getSimswapData()?.circleName
            simSwapBean = getSimSwapBeanData()
            custCircleName = SimswapTempData.INSTANCE.customerCircle
        }
    }

    override fun handleCustomerProfileData(simswapCustomerProfileNonAadhaarResult: SimswapCustomerProfileNonAadhaarResult) {
        // Profile details are stored first and cleared again when the journey has no CAF number.
        // In that case a blocking dialog offers only exit, which closes the journey when the host
        // is a SimswapActivity.
        SimswapTempData.INSTANCE.customerDetails = simswapCustomerProfileNonAadhaarResult.customerDetails
        if (SimswapTempData.INSTANCE.journeyCafNumber.isNullOrEmpty()) {
            SimswapTempData.INSTANCE.customerDetails = null
            showConfirmDialog(
                message = "Caf number not generated. Please contact administrator. Click OK to exit.",
                positiveText = "OK",
                positive = { (requireActivity() as? SimswapActivity)?.clearAndClose() })
        }
    }

    override fun getPersonalBean(): SimswapPersonalBean {
        return SimswapPersonalBean().apply {
            // DOB is copied from the field only when eKYC did not flag a DOB update; a null flag
            // counts as not updating.
            if (SimswapTempData.INSTANCE.updateDobViaEkyc != true)
                dob = viewBindingEkyc.customerDetailsContainer.dobEt.text.toString().trim()
            email = getSimswapCustomerDetailsBean()?.email
            alternateNumber = alternateNumberData
            val name =
                Utils.splitName(viewBindingEkyc.customerDetailsContainer.customerNameEt.text.toString()
                    .trim())
            firstName = name[0]
            middleName = name[1]
            lastName = name[2]
            val fatherName =
                Utils.splitName(viewBindingEkyc.customerDetailsContainer.fatherNameEt.text.toString()
                    .trim())
            fatherFirstName = fatherName[0]
            fatherMiddleName = fatherName[1]
            fatherLastName = fatherName[2]
        }
    }

    override fun getSimSwapBeanData(): SimSwapBean {
        // Returns one of two shapes. When additional data is required, it holds the full
        // lost/damage detail. Otherwise it holds only the journey CAF number.
        return if (isSimswapAdditionalDataRequired()) {
            SimSwapBean().apply {
                damageSimNumber = viewBindingEkyc.additionalDetailsLayout.damageSimNumberEt.text.toString().trim()
                // Any reason other than LOST (case-insensitive) is reported as a damaged SIM.
                damageSim = !"LOST".equals(SimswapTempData.INSTANCE.simswapReason, true)
                lostInIndia = viewBindingEkyc.additionalDetailsLayout.simswapLocationContainer.checkedRadioButtonId ==
                        viewBindingEkyc.additionalDetailsLayout.indiaRadioButton.id
                lastHandset = viewBindingEkyc.additionalDetailsLayout.lostPhoneNameEt.text.toString().trim()
                lastHandsetModelName = viewBindingEkyc.additionalDetailsLayout.lostPhoneModelEt.text.toString().trim()
                lastRechargeAmount = viewBindingEkyc.additionalDetailsLayout.lastRechargeAmountEt.text.toString().trim()
                lostCity = viewBindingEkyc.additionalDetailsLayout.cityEt.text.toString().trim()
                lostState = viewBindingEkyc.additionalDetailsLayout.stateEt.text.toString().trim()
                // The SIM category is sent only when eSIM is enabled. The raw eSIM API flag is
                // always copied.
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

    override fun setCityListAdapter(adapter: ArrayAdapter<String>) {
        // The city text is cleared on each new adapter so a city from the previously chosen state
        // is not kept. Taps on cities need no extra handling.
        viewBindingEkyc.additionalDetailsLayout.cityEt.setText("")
        viewBindingEkyc.additionalDetailsLayout.cityEt.setAdapter(adapter)
        viewBindingEkyc.additionalDetailsLayout.cityEt.setOnItemClickListener { _, _, _, _ -> }
    }

    override fun setLostHandsetAdapter(adapter: ArrayAdapter<String>) {
        viewBindingEkyc.additionalDetailsLayout.lostPhoneNameEt.setAdapter(adapter)
        // Picking a different handset clears the model field so a model from another handset is
        // not kept.
        viewBindingEkyc.additionalDetailsLayout.lostPhoneNameEt.setOnItemClickListener { _, _, _, _ ->
            viewBindingEkyc.additionalDetailsLayout.lostPhoneModelEt.setText("")
        }
    }

    override fun setStateListAdapter(adapter: ArrayAdapter<String>) {
        viewBindingEkyc.additionalDetailsLayout.stateEt.let {
            it.threshold = 2
            it.setAdapter(adapter)
            // The tapped state (null if the item is null) is sent to the view model to load its
            // cities.
            it.setOnItemClickListener { parent, _, position, _ ->
                val stateName = parent?.getItemAtPosition(position) as String?
                simswapViewModel.getCityList(stateName)
            }
        }
    }

    override fun isJourneyDataValid(): Boolean {
        // Checks run in order and stop at the first failure: scan finished, live photo set,
        // customer fields, then the inherited additional-data check. Only the failing step's
        // message is shown.
        return if (!viewBindingEkyc.ekyCustomerAuthView.isScanComplete()) {
            showConfirmDialog(message = "Please complete Customer Kyc first", positiveText = "OK")
            false
        } else if (!viewBindingEkyc.livePhotoView.validateAndSetData()) {
            false
        } else if (!isCustomerDataValid()) {
            false
        } else if (!isAdditionalDataValid()) {
            false
        } else true
    }


    override fun isCustomerDataValid(): Boolean {
        // isFieldValid returns an error message, with an empty string meaning valid. A non-empty
        // result is shown as is and fails validation.
        val customerName: String = ConnectionValidationUtils.INSTANCE.isFieldValid(requireContext(),
            ConnectionValidationUtils.FIELD.CUSTOMER_NAME,
            viewBindingEkyc.customerDetailsContainer.customerNameEt.text.toString())
        if (StringUtils2.isNotEmpty(customerName)) {
            showConfirmDialog(
                message = customerName,
                positiveText = "OK")
            return false
        }
        val fatherName: String = ConnectionValidationUtils.INSTANCE.isFieldValid(requireContext(),
            ConnectionValidationUtils.FIELD.FATHER_NAME,
            viewBindingEkyc.customerDetailsContainer.fatherNameEt.text.toString())
        val dobValue: String = viewBindingEkyc.customerDetailsContainer.dobEt.text.toString()
        // The age rule applies only when eKYC supplied a birth year. Then an empty DOB, or one
        // outside 16 to 120 years, fails. The father-name error is computed earlier but reported
        // only after the DOB check passes.
        if (DobValidator.hasValue(yearEKYC) && (!StringUtils2.isNotEmpty(dobValue) || !dobValue.isValidAge(16, 120))) {
            showConfirmDialog(
                message = "Enter valid Date of birth between 16 to 120 years",
                positiveText = "OK")
            return false
        }
        if (StringUtils2.isNotEmpty(fatherName)) {
            showConfirmDialog(
                message = fatherName,
                positiveText = "OK")
            return false
        }
        return true
    }

    override fun fetchCustomerProfileData() {
        // With a prior acquisition image, validateCustomerData runs later from the face-match
        // observer. Without one, it runs right away.
        if (isJourneyDataValid()) {
            if (isCustomerAcquisitionImageAvailable) {
                executeFaceMatch()
            } else {
                validateCustomerData()
            }
        }
    }

    /**
     * Existing-registration details are ignored by this fragment.
     */
    override fun setExistingCustomerDetails(
        isRegistrationAvailable: Boolean,
        registrationDate: String?,
        kRequestId: String?,
    ) {
    }

    fun setKycData(arrayList: ArrayList<Attributes>?) {
        arrayList?.forEach {
            // Only visible attributes are handled, with DATE OF BIRTH and UID TOKEN let through
            // regardless. UID TOKEN has no branch, so it passes the filter but changes nothing. A
            // null list does nothing.
            if (it.visible == true || it.name == "DATE OF BIRTH" || it.name == "UID TOKEN") {
                when (it.name) {
                    "NAME" -> {
                        val customerName = viewBindingEkyc.customerDetailsContainer.customerNameEt
                        // The eKYC name is locked and stored in temp data. The care-of value fills
                        // the father name without locking it.
                        customerName.disable()
                        customerName.setText(it.value)
                        SimswapTempData.INSTANCE.customerEkycName = it.value
                    }
                    "CARE OF" -> {
                        viewBindingEkyc.customerDetailsContainer.fatherNameEt.setText(it.value)
                    }
                    "DATE OF BIRTH" -> {
                        // An empty birth value keeps the DOB field hidden and yearEKYC unchanged.
                        // A present one is shown as the "DD/MM/<year>" placeholder until the user
                        // picks a date.
                        if (DobValidator.hasValue(it.value)) {
                            yearEKYC = it.value
                            viewBindingEkyc.customerDetailsContainer.dobTil.visible()
                            viewBindingEkyc.customerDetailsContainer.dobEt.setText("DD/MM/" + yearEKYC)
                        } else {
                            viewBindingEkyc.customerDetailsContainer.dobTil.gone()
                        }
                    }
                }
            }
        }
    }

    override fun updateCustomerLiveImage(fromFile: Uri) {
        viewBindingEkyc.livePhotoView.setImage(fromFile)
        // After the watermarked image is shown, further live captures are blocked.
        disableCustomerImage()
    }

    override fun setDamageSimImage(uri: Uri?) {
        // A null uri leaves both the synced flag and the thumbnail unchanged.
        if (uri != null) {
            _isDamageSimImageSynced = true
            viewBindingEkyc.additionalDetailsLayout.damageSimImageview.setImage(uri, 100, 100)
        }
    }

    override fun handleLiveCustomerPhoto(livePhotoPath: String) {
        // The progress indicator is shown here; the watermark result arrives through the view
        // model.
        showProgress()
        simswapViewModel.addWaterMarkEkyc(livePhotoPath)
    }

    fun resetCustomerLiveImage() {
        viewBindingEkyc.livePhotoView.resetCustomerLiveImage()
    }

    override fun disableCustomerImage() {
        viewBindingEkyc.livePhotoView.disableCustomerImage()
    }

    /**
     * Serves as a guard that shows the "complete Customer Kyc first" dialog as a side effect when
     * it returns false.
     */
    fun isCustomerEkycCompleted(): Boolean {
        return if (!viewBindingEkyc.ekyCustomerAuthView.isScanComplete()) {
            showConfirmDialog(message = "Please complete Customer Kyc first", positiveText = "OK")
            false
        } else {
            true
        }
    }

    /**
     * Locks every input in the live photo, lost/damage and customer detail sections, including
     * their text layouts and radio buttons.
     */
    override fun disableView() {
        viewBindingEkyc.livePhotoView.disable()
        viewBindingEkyc.livePhotoView.viewBinding.livePhotoUploadView.disable()
        viewBindingEkyc.livePhotoView.viewBinding.countryTil.disable()
        viewBindingEkyc.livePhotoView.viewBinding.countryEt.disable()
        viewBindingEkyc.livePhotoView.viewBinding.nationalityTil.disable()
        viewBindingEkyc.livePhotoView.viewBinding.nationalityEt.disable()

        viewBindingEkyc.additionalDetailsLayout.simswapLocationContainer.disable()
        viewBindingEkyc.additionalDetailsLayout.lostPhoneNameTil.disable()
        viewBindingEkyc.additionalDetailsLayout.lostPhoneNameEt.disable()
        viewBindingEkyc.additionalDetailsLayout.lostPhoneModelTil.disable()
        viewBindingEkyc.additionalDetailsLayout.lostPhoneModelEt.disable()
        viewBindingEkyc.additionalDetailsLayout.stateTil.disable()
        viewBindingEkyc.additionalDetailsLayout.stateEt.disable()
        viewBindingEkyc.additionalDetailsLayout.cityTil.disable()
        viewBindingEkyc.additionalDetailsLayout.cityEt.disable()
        viewBindingEkyc.additionalDetailsLayout.lastRechargeAmountTil.disable()
        viewBindingEkyc.additionalDetailsLayout.lastRechargeAmountEt.disable()
        viewBindingEkyc.additionalDetailsLayout.damageCategoryTil.disable()
        viewBindingEkyc.additionalDetailsLayout.damageCategoryEt.disable()
        viewBindingEkyc.additionalDetailsLayout.damageSimNumberTil.disable()
        viewBindingEkyc.additionalDetailsLayout.damageSimImageview.disable()
        viewBindingEkyc.additionalDetailsLayout.damageImagelabelTv.disable()
        viewBindingEkyc.additionalDetailsLayout.indiaRadioButton.disable()
        viewBindingEkyc.additionalDetailsLayout.outsideIndiaRadioButton.disable()

        viewBindingEkyc.customerDetailsContainer.customerNameTil.disable()
        viewBindingEkyc.customerDetailsContainer.customerNameEt.disable()
        viewBindingEkyc.customerDetailsContainer.fatherNameTil.disable()
        viewBindingEkyc.customerDetailsContainer.fatherNameEt.disable()
        viewBindingEkyc.customerDetailsContainer.dobTil.disable()
        viewBindingEkyc.customerDetailsContainer.dobEt.disable()
    }

    private fun executeFaceMatch() {
        // Both ids are the same journey interaction id. The service is asked to compare the
        // current user image with the previous acquisition image. The outcome arrives through
        // validateFaceMatch, which setObserver handles.
        val faceMatchRequest = SimswapFaceMatchRequest().apply {
            interactionId = SimswapTempData.INSTANCE.journeyInteractionId
            compareWithImageTxnId = SimswapTempData.INSTANCE.journeyInteractionId
            compareImageType = "user_image"
            compareWithImageType = "previous_acqusiton_image"
        }
        simswapViewModel.validateFaceMatch(faceMatchRequest)
    }

    override fun prepareSubmitCafRequest(): SimswapCreateCAFRequest {
        // Extends the inherited request with eKYC fields. Inside the apply block it also writes
        // the typed DOB into temp data as updatedDobForEkyc.
        return super.prepareSubmitCafRequest().apply {
            nonAadhaarFlag = "false"
            posOnboardingId = getSimswapData()?.posImageInteractionId ?: ""
            isEkycVerified = isCustomerEkycVerified.toString()
            custName = customerNameData
            simswapEkycReason = SimswapTempData.INSTANCE.simswapReason
            // Holds a single declaration pairing the customer eKYC key with the consent value read
            // from the auth view.
            declaration = arrayListOf(DeclarationBean(Customer_EKYC,
                viewBindingEkyc.ekyCustomerAuthView.getConsent()))
            SimswapTempData.INSTANCE.updatedDobForEkyc = viewBindingEkyc.customerDetailsContainer.dobEt.text.toString().trim()
            pre2postBean = getPre2PostData()
        }
    }

    override fun isAlternateNumberDataValid(): Boolean {
        // Alternate-number validation always passes here; the number comes from stored eKYC
        // details rather than user input.
        return true
    }

    override fun getAlternateNumberValue(): String {
        // Returns the stored eKYC alternate number, or "" when none was supplied.
        return if (alternateNumberData != null) alternateNumberData!!
        else ""
    }

    override fun setObserver() {
        super.setObserver()
        // Observers this fragment added earlier are removed first, so repeated setObserver calls
        // do not stack handlers.
        simswapViewModel.validateFaceMatch.removeObservers(this)
        // LiveData hands its latest value to every new observer. The value present before
        // observing is captured so that an old face-match result is not replayed.
        val staleFaceMatch = simswapViewModel.validateFaceMatch.value
        simswapViewModel.validateFaceMatch.observe(this) { data ->
            if (data != null && data === staleFaceMatch) return@observe
            val result = data?.result
            if (result != null) {
                val message = result.faceAuthMessage
                // Status "0" goes straight to validation. "1" offers Continue (validate) or Retake
                // (reset the live photo). "2" only offers exit. Any other status shows the server
                // message, or a generic error when the message is empty.
                when (result.status) {
                    "0" -> {
                        validateCustomerData()
                    }
                    "1" -> {
                        showConfirmDialog("Error: Live Photo Mismatch!",
                            message ?: "Partial Face Match, Continue...",
                            positiveText = "Continue",
                            lable = "Retake",
                            positive = { positive: Boolean ->
                                if (positive) {
                                    validateCustomerData()
                                } else {
                                    resetCustomerLiveImage()
                                }
                            })
                    }
                    "2" -> {
                        showConfirmDialog("Error: Live Photo Mismatch!",
                            message ?: "Face did not Match",
                            positiveText = "Exit",
                            positive = { (requireActivity() as? SimswapActivity)?.clearAndClose() })
                    }
                    else -> {
                        if (StringUtils2.isNotEmpty(message)) {
                            showConfirmDialog(
                                message = message,
                                positiveText = "OK")
                        } else showConfirmDialog(
                            message = requireActivity().resources.getString(R.string.something_went_wrong_error),
                            positiveText = "OK")
                    }
                }
            } else showConfirmDialog(
                message = requireActivity().resources.getString(R.string.something_went_wrong_error),
                positiveText = "OK")
        }
    }

    /**
     * The DKYC fragment replaces this one in the same container.
     */
    private fun moveToDKYCScreen() {
        activity?.replaceFragment(R.id.containernew, SimswapDkycFragment(), true)
    }

    override fun onEKycScanFinish(ekycResponseData: EkycResponseData?) {
        // A missing result or flag is stored as false, so getPersonalBean then keeps the typed
        // DOB.
        SimswapTempData.INSTANCE.updateDobViaEkyc = ekycResponseData?.result?.updateDobViaEkyc ?: false
        viewBindingEkyc.kycSelectionMode.onEkycCompleted()
        setKycData(ekycResponseData?.result?.attributes)
        showToast("Biometric data matched successfully")
    }

    override fun onScanError(message: String, stopJourney: Boolean) {
        // A "Title: body" message is split at the colon into dialog title "Title" and message
        // "body". Extra colons after the second part are dropped. When stopJourney is set, the
        // positive action navigates back.
        if (message.contains(":")) {
            val errorMessage = message.split(":")
            showConfirmDialog(
                errorMessage[0],
                errorMessage[1].trim(),
                positive = { _ ->
                    if (stopJourney) {
                        activity?.onBackPressed()
                    }
                })
        } else {
            showConfirmDialog(
                message = message,
                positive = { _ ->
                    if (stopJourney) {
                        activity?.onBackPressed()
                    }
                })
        }
    }

    override fun onSelectedDocumentType(type: KycSelectionView.Companion.TYPES) {
    }

    /**
     * DKYC leaves this fragment, EKYC reveals the form on this screen, and other types do nothing.
     */
    override fun onKycTypeSelected(type: KycSelectionView.Companion.TYPES) {
        when (type) {
            KycSelectionView.Companion.TYPES.DKYC -> {
                moveToDKYCScreen()
            }
            KycSelectionView.Companion.TYPES.EKYC -> {
                showEkycJourneyForm(true)
            }
            else -> {
            }
        }
    }

    override fun onSimSwapReasonSelected(reason: SimSwapReason?, reasonCode: String?) {
    }

    override fun onStartDeviceRegistration(bmdDeviceDetail: BMDDeviceDetail, journey: String) {
        // The registration fragment is added over this one using the REGISTRATION_JOURNEY name and
        // the POS mobile number, or "" when that number is absent.
        val fragment =
            DeviceRegistrationFragment.newInstance(bmdDeviceDetail, DEVICE_JOURNEY.REGISTRATION_JOURNEY.name, getSimswapData()?.posMobileNumber ?: "")
        activity?.addFragment(R.id.containernew, fragment, true)
    }

    override fun onKycVerificationSelected() {
        // Opens the profile activity by class name with action EKYC_ON_BOARDING, then finishes the
        // current activity so the journey ends here.
        requireActivity().launchActivityWithClassName("com.zalmevex.agilelab.profile.ProfileActivity") {
            putExtra("action_type", "EKYC_ON_BOARDING")
            requireActivity().intent.putAppNameIntent(this)
        }
        requireActivity().finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Always returns the same list instance held by this fragment.
     */
    override fun getGlobalStateLiveDatum(): ArrayList<ObservableLiveData<GlobalState>> {
        return globalStateList
    }

    override fun getBinding(): ViewBinding {
        return viewBindingEkyc
    }

    fun getCustomer_EKYC(): String = Customer_EKYC

    /**
     * Returns the raw damage SIM number text without trimming, unlike getSimSwapBeanData, which
     * trims it.
     */
    override fun getDamageSimNumber(): String = viewBindingEkyc.additionalDetailsLayout.damageSimNumberEt.text.toString()

}
