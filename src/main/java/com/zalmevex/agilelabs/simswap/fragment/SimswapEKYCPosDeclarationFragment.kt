/*
 * Runs the pos-side eKYC authentication step of the SIM swap journey, records the consent
 * declaration and submits the CAF request, then routes the user according to the CAF result.
 * afterViewCreated sets up the activity-scoped SimswapViewModel, configures the EkycSdk singleton
 * with the journey's token and biometric settings, starts the authentication view and installs
 * observers. A successful scan enables the done button. The button writes the declaration and
 * pre2post data into the view model's submitCafRequest, then either submits at once or first
 * updates the date of birth through the SDK. The journey's shared values are read from and written
 * to SimswapTempData.INSTANCE, while the request being built lives in the view model.
 */
package com.zalmevex.agilelabs.simswap.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.zalmevex.agilelab.ekyc.repo.model.EKycInputData
import com.zalmevex.agilelab.ekyc.repo.model.UpdateDOBRequest
import com.zalmevex.agilelab.ekyc.view.authview.EkycAuthenticationView
import com.zalmevex.agilelabs.simswap.R
import com.zalmevex.agilelabs.simswap.SimswapActivity
import com.zalmevex.agilelabs.simswap.custom_views.SimswapEsimNumberBottomSheet
import com.zalmevex.agilelabs.simswap.data.model.DeclarationBean
import com.zalmevex.agilelabs.simswap.data.model.Per2PostBean
import com.zalmevex.agilelabs.simswap.data.model.SimswapCreateCAFResult
import com.zalmevex.agilelabs.simswap.data.model.local.SimswapData
import com.zalmevex.agilelabs.simswap.data.model.local.SimswapTempData
import com.zalmevex.agilelabs.simswap.databinding.DialogSimswapSubmitBinding
import com.zalmevex.agilelabs.simswap.databinding.FragmentSimswapEkycPosDeclarationBinding
import com.zalmevex.agilelabs.simswap.helper.PaymentInstrumentsJourneyMode
import com.zalmevex.agilelabs.simswap.helper.PaymentResponseNavigationMode
import com.zalmevex.agilelabs.simswap.utility.Utils
import com.zalmevex.agilelabs.simswap.viewmodel.SimswapViewModel
import com.zalmevex.agilelabs.utils.NativeEncryptionUtils
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State
import com.cyvobex.utility.gone
import com.cyvobex.utility.replaceFragment
import com.cyvobex.utility.visible

import unnamed.BaseFragment
import unnamed.BuildTypeResolver
import unnamed.EkycSdk
import unnamed.ObservableLiveData
import unnamed.disableView
import unnamed.dismissProgress
import unnamed.enableView
import unnamed.showConfirmDialog
import unnamed.showProgress

/**
 * The fragment passes itself to the authentication view as scan and consent listener and to
 * EkycSdk.updateDob as its callback, so the overrides below are how those components report back.
 */
class SimswapEKYCPosDeclarationFragment : BaseFragment<FragmentSimswapEkycPosDeclarationBinding>(),
    EkycAuthenticationView.AuthScanListener,
    EkycAuthenticationView.ConsentStateListener, EkycSdk.UpdateDobCallback {
    override fun isAuthEnabled(): Boolean = true

    /**
     * Handed to the base class through getGlobalStateLiveDatum; this file adds no entries to it.
     */
    private val globalStateList = ArrayList<ObservableLiveData<GlobalState>>()
    override fun getGlobalStateLiveDatum(): ArrayList<ObservableLiveData<GlobalState>> = globalStateList

    /**
     * Has to be set by whoever creates the fragment before its view is built. initFingerCapture,
     * getEkycData and submitFormData read it, falling back to an empty token or null fields when
     * it is missing.
     */
    var simswapData: SimswapData? = null

    lateinit var viewBinding: FragmentSimswapEkycPosDeclarationBinding
    private var customerNameData: String? = null
    private var customerAadharNumberData: String? = null
    private var isCustomerEkycVerified: Boolean = false
    private var isCustomerAcquisitionImageAvailable: Boolean = false
    private var posDeclaration: DeclarationBean? = null
    /**
     * Assigned in initViewModel, which afterViewCreated runs first because every later setup step
     * and click handler reads it.
     */
    internal lateinit var simswapViewModel: SimswapViewModel
    /**
     * Used as the declaration name of the bean that updatePosDeclaration adds to the request.
     */
    var Pos_EKYC = "posEKYC"

    override fun getBinding() = viewBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Assigned before super.onCreateView, whose result is returned, so the binding already
        // exists when getBinding hands it to the base class.
        viewBinding = FragmentSimswapEkycPosDeclarationBinding.inflate(inflater)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {

        // The order matters: the view model must exist before the listeners and observers use it,
        // and the SDK must be initialized in initData before initView starts authentication.
        initViewModel()
        initData()
        setListeners()
        initView()
        setObserver()


    }

    private fun initViewModel() {
        // Scoping to the activity means this fragment shares the view model instance, and with it
        // submitCafRequest and its LiveData, with every other fragment of the same activity.
        simswapViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[SimswapViewModel::class.java]

    }

    private fun initData() {
        initFingerCapture()
    }

    private fun setListeners() {
        viewBinding.apply {
            closeTv.setOnClickListener {
                activity?.onBackPressed()
            }
            ekyCustomerAuthView.setConsentStateChangeListener(this@SimswapEKYCPosDeclarationFragment)
            // Only the Yes button sets the flag to true; checking any other button in the group
            // sets it to false.
            preToPostRadioGroup.setOnCheckedChangeListener { group, checkedId ->
                SimswapTempData.INSTANCE.pre2postConsentFlag = checkedId == R.id.preToPostYesRadioButton
            }
            doneBt.setOnClickListener {

                // The declaration and pre2post data are written into the request before either
                // submission path runs, so both paths send the same request content.
                updatePosDeclaration()
                AddPre2PostData()
                // The comparison with true treats a null flag as false. On the DOB path,
                // submission is not done here but left to the SDK's success callback, which
                // reaches onSuccess.
                if(SimswapTempData.INSTANCE.updateDobViaEkyc==true){
                    var formatedDobComingFromEkycAuthView = SimswapTempData.INSTANCE.updatedDobForEkyc
                    var ekySdk = EkycSdk.getInstance()
                    // Slashes become dashes, so "01/02/1990" is sent as "01-02-1990". A missing
                    // date or interaction id is sent as an empty string.
                    ekySdk.updateDob(requireActivity(),UpdateDOBRequest(formatedDobComingFromEkycAuthView?.replace("/","-") ?: "",SimswapTempData.INSTANCE.journeyInteractionId ?: "","cust"),this@SimswapEKYCPosDeclarationFragment)
                }else{
                    submitFormData()
                }

            }
        }
    }

    override fun onConsentStateChange(consentChecked: Boolean) {
        // When the pre2post section is shown and no radio button is checked (-1 means none
        // checked), ticking the consent is refused and the box is unchecked again, so the consent
        // can only be given after a pre2post choice.
        if (viewBinding.preToPostConsentLayout.isVisible && viewBinding.preToPostRadioGroup.checkedRadioButtonId == -1 && consentChecked) {
            showConfirmDialog(message = "Please select Pre2post consent")
            viewBinding.ekyCustomerAuthView.setConsentChecked(false)
        }

    }

    private fun initView() {
        // The pre2post section appears only when the consent text is non-empty and pre2postFlag is
        // true. Otherwise it is hidden, and the consent check in onConsentStateChange does not
        // apply.
        if (!SimswapTempData.INSTANCE.pre2postConsentText.isNullOrEmpty() && SimswapTempData.INSTANCE.pre2postFlag) {
            viewBinding.preToPostConsentLayout.visible()
            viewBinding.preToPostConsentText.text = SimswapTempData.INSTANCE.pre2postConsentText

        } else {
            viewBinding.preToPostConsentLayout.gone()
        }

        initEkycCustomerAuthView()
        // The done button stays disabled until onAuthScanFinish enables it, so the form can't be
        // submitted before the biometric match.
        viewBinding.doneBt.disableView()
    }

    private fun initFingerCapture() {
        activity?.let {
            val ekySdk = EkycSdk.getInstance()
            ekySdk.initialize(
                requireActivity().applicationContext,
                BuildTypeResolver.INSTANCE.getBuildType(),
                NativeEncryptionUtils.APP_NAME.SIM_SWAP
            )
            // A missing token is passed as an empty string, and the biometric type values are
            // passed through even when null.
            ekySdk.setAuthToken(simswapData?.jwtToken ?: "")
            ekySdk.setTemplateAndCode(simswapData?.ekycBiometricType, simswapData?.ekycFType)

        }
    }

    override fun onFail(errorMsg: String) {
        showConfirmDialog(message = errorMsg)

    }

    override fun onAuthError(message: String, stopJourney: Boolean) {
        // A message of the form "Title: detail" is split at each colon. The two parts before and
        // after the first colon go to the dialog, and any text after a second colon is dropped.
        // For example, "Auth failed: retry" gives "Auth failed" and "retry".
        if (message.contains(":")) {
            val msg = message.split(":")
            showConfirmDialog(msg[0], msg[1].trim()) {
                // Dismissing the dialog leaves the screen only when the authentication view asked
                // to stop the journey.
                if (stopJourney) {
                    activity?.onBackPressed()
                }
            }
        } else {
            showConfirmDialog(message) {
                if (stopJourney) {
                    activity?.onBackPressed()
                }
            }
        }
    }

    override fun onSuccess() {
        // Submits the CAF request. The done button's DOB path never calls submitFormData itself,
        // so it depends on this callback to continue.
        submitFormData()
    }

    override fun onAuthScanFinish() {
        viewBinding.doneBt.enableView()
        updatePosStatusColor("COMPLETED")
        showToastData("Biometric data matched successfully")
        // After a match, the pre2post choice is frozen, so the value written by AddPre2PostData
        // can't differ from the one in place at authentication time.
        disablePreToPostConsentSelection()
    }

    private fun disablePreToPostConsentSelection() {
        if (viewBinding.preToPostConsentLayout.visibility == View.VISIBLE) {
            viewBinding.preToPostRadioGroup.children.forEach {
                it.disableView()
            }
        }
    }


    private fun AddPre2PostData() {
        // A new bean replaces any earlier one on each click, built from the current
        // SimswapTempData values. Nothing happens when submitCafRequest is null.
        simswapViewModel.submitCafRequest?.pre2postBean = Per2PostBean().apply {
            pre2postFlag = SimswapTempData.INSTANCE.pre2postFlag
            pre2postConsentFlag = SimswapTempData.INSTANCE.pre2postConsentFlag
        }
    }

    private fun submitFormData() {
        // The outcome is not returned here. It arrives through the view model's
        // simswapCreateCAFResult, which setObserver handles, while progress and errors flow
        // through the global state observers.
        simswapViewModel.createCafSubmit(
            simswapViewModel.submitCafRequest,
            "sim_swap",
            SimswapTempData.INSTANCE.journeyInteractionId,
            "recreation",
            simswapData?.posMobileNumber,
            isRequestAlternateNumber = false,
            isRequestIsPreActivation = false,
        )
    }


    /**
     * Every call replaces the posEKYC entry added by the previous call. If declaration is null or
     * not an ArrayList, the safe cast yields null and nothing is recorded.
     */
    private fun updatePosDeclaration() {
        (simswapViewModel.submitCafRequest?.declaration as? ArrayList<DeclarationBean>)?.let { list ->
            posDeclaration?.let { list.remove(it) }
            // The consent value is read from the authentication view at click time, not when the
            // box was ticked.
            val bean = DeclarationBean(
                Pos_EKYC,
                viewBinding.ekyCustomerAuthView.getConsent()
            )
            list.add(bean)
            posDeclaration = bean
        }
    }

    private fun setObserver() {
        // Both state observers handle states in the same way: ERROR hides progress and shows the
        // message, SUCCESS hides progress, and LOADING shows progress.
        simswapViewModel.getGlobalStateData().observe(viewLifecycleOwner) { globalState ->
            when (globalState.state) {
                State.ERROR -> {
                    dismissProgress()
                    showConfirmDialog(message = globalState.message, positiveText = "OK")
                }
                State.SUCCESS -> {
                    dismissProgress()
                }
                // Because let returns Unit and not null, the plain showProgress() after the elvis
                // runs only when the message itself is null.
                State.LOADING -> globalState.message?.let { showProgress(message = it) } ?: showProgress()
                else -> Unit
            }
        }
        simswapViewModel.errorData.observe(viewLifecycleOwner) { globalState ->
            when (globalState.state) {
                State.ERROR -> {
                    dismissProgress()
                    showConfirmDialog(message = globalState.message, positiveText = "OK")
                }
                State.SUCCESS -> {
                    dismissProgress()
                }
                State.LOADING -> globalState.message?.let { showProgress(message = it) } ?: showProgress()
                else -> Unit
            }
        }
        // Like the two observers above, this one is bound to the view's lifecycle. A result that
        // was already handled before the view was made again is not handled twice.
        val staleCafResult = simswapViewModel.simswapCreateCAFResult.value
        simswapViewModel.simswapCreateCAFResult.observe(viewLifecycleOwner) { result ->
            if (result != null && result === staleCafResult) return@observe
            // When eSIM is enabled, the result goes to the eSIM dialog and the payment handling
            // below is not used at all.
            if (SimswapTempData.INSTANCE.isEsimEnable) {
                showEsimBottomsheetDialog("${result?.simswapProcessRequestMessage}\nCaf Number: ${result?.cafNumber}")
            } else
                handleNormalOrderCafResponse(result)
        }
    }

    private fun handleNormalOrderCafResponse(result: SimswapCreateCAFResult?) {
        // Payment routing happens only when charges are enabled and the result carries a payment
        // response. In every other case, a plain CAF dialog is shown and the journey is closed.
        if (SimswapTempData.INSTANCE.simswapChargesEnabled == true) {
            if (result != null && result.paymentResponse != null) {
                val cafNumber = result.cafNumber
                val msisdn = SimswapTempData.INSTANCE.customerNumber
                val simCharges = SimswapTempData.INSTANCE.simswapChargesAmount
                val interactionId = SimswapTempData.INSTANCE.journeyInteractionId
                val paymentMode = SimswapTempData.INSTANCE.simswapChargesPaymentMode ?: ""
                val paymentResponse = result.paymentResponse
                // A missing code defaults to "000". Any code other than "200" (compared ignoring
                // case) yields an error message, so "200" gives "", and "500" without a response
                // message gives the payment_fail_message string.
                val paymentInitiationResponse = paymentResponse?.payemntResponseCode ?: "000"
                val journeyResultAction = paymentResponse?.journeyResultAction ?: ""
                val errorMessage = if (!"200".equals(paymentInitiationResponse, true)) {
                    paymentResponse?.paymentResponseMessage
                        ?: resources.getString(R.string.payment_fail_message)
                } else ""
                // The action is compared with the enum names. An empty or unrecognized action
                // falls through to the final else, which shows the dialog and closes.
                if (journeyResultAction == PaymentResponseNavigationMode.RETRY_PAYMENT.name) {
                    showCafDetailDialog(
                        result,
                        resources.getString(R.string.payment),
                        errorMessage
                    ) {
                        (activity as? SimswapActivity)?.deleteAllResources()
                        // The interaction id captured before the dialog is written back after
                        // deleteAllResources has run, before the retry screen is opened.
                        SimswapTempData.INSTANCE.journeyInteractionId = interactionId
                        moveToRetryPaymentInstrumentScreen(
                            simCharges,
                            cafNumber,
                            msisdn
                        )
                    }
                } else if (journeyResultAction == PaymentResponseNavigationMode.CLOSE.name) {
                    showCafDetailDialog(result, additionalMessage = errorMessage) {
                        (activity as SimswapActivity).clearAndClose()
                    }

                } else if (journeyResultAction == PaymentResponseNavigationMode.SHOW_QR.name) {
                    // With no payment mode, the QR screen can't be opened, so the CAF number is
                    // shown with an inbox hint and the journey is closed.
                    if (paymentMode.isEmpty()) {
                        showConfirmDialog(
                            title = "Congratulations",
                            message = "${result.simswapProcessRequestMessage}\nCaf Number: ${result.cafNumber}\nSomething went wrong, go to inbox to continue it again",
                            positiveText = "OK"
                        ) { _ ->
                            (activity as SimswapActivity).clearAndClose()
                        }
                    } else {
                        showCafDetailDialog(
                            result,
                            resources.getString(R.string.payment),
                            errorMessage
                        ) {
                            // Every value put in this bundle comes from locals captured before the
                            // dialog. If the response has no expiry, Utils.qRcodeDefaultExpireTime
                            // is used.
                            val bundle = Bundle().apply {
                                putString("intent_key_qr_code", paymentResponse?.qrCodeUrl)
                                putString("intent_key_interaction_id", interactionId)
                                putString("intent_key_selected_payment_mode", paymentMode)
                                putLong(
                                    "intent_key_qr_code_expire_time",
                                    paymentResponse?.expiryTimestamp ?: Utils.qRcodeDefaultExpireTime
                                )
                                putString(
                                    "intent_key_payment_response_mode",
                                    PaymentResponseNavigationMode.SHOW_QR.name
                                )
                                putString("intent_key_caf_number", cafNumber)
                                putString("intent_key_msisdn", msisdn)
                            }
                            (activity as? SimswapActivity)?.deleteAllResources()
                            moveToNextScreen(bundle)
                        }
                    }
                } else if (journeyResultAction == PaymentResponseNavigationMode.USE_PERFORMA_NUMBER.name) {
                    // Same rule as the QR branch: with an empty payment mode, the user is sent to
                    // the inbox and the journey is closed.
                    if (paymentMode.isEmpty()) {
                        showConfirmDialog(
                            title = "Congratulations",
                            message = "${result.simswapProcessRequestMessage}\nCaf Number: ${result.cafNumber}\nSomething went wrong, go to inbox to continue it again",
                            positiveText = "OK"
                        ) { _ ->
                            (activity as SimswapActivity).clearAndClose()
                        }
                    } else {
                        showCafDetailDialog(
                            result,
                            resources.getString(R.string.payment),
                            errorMessage
                        ) {
                            (activity as? SimswapActivity)?.deleteAllResources()
                            // The bundle is built after deleteAllResources, but it only uses the
                            // locals captured earlier, not SimswapTempData.
                            val bundle = Bundle().apply {
                                putString(
                                    "intent_key_performa_number",
                                    paymentResponse?.performaInvoiceNumber
                                )
                                putString("intent_key_interaction_id", interactionId)
                                putString("intent_key_selected_payment_mode", paymentMode)
                                putString(
                                    "intent_key_payment_response_mode",
                                    PaymentResponseNavigationMode.USE_PERFORMA_NUMBER.name
                                )
                                putString("intent_key_caf_number", cafNumber)
                                putString("intent_key_msisdn", msisdn)
                            }
                            moveToNextScreen(bundle)
                        }
                    }
                } else {
                    // Any other action shows the CAF details, together with the payment error text
                    // if there is one, and then closes the journey.
                    showCafDetailDialog(result, additionalMessage = errorMessage) {
                        (activity as? SimswapActivity)?.clearAndClose()
                    }
                }


            } else {
                // Charges are enabled but no payment response came back, so only the CAF details
                // are shown before closing.
                showCafDetailDialog(result) {
                    (activity as? SimswapActivity)?.clearAndClose()
                }
            }
        } else {
            showCafDetailDialog(result) {
                (activity as? SimswapActivity)?.clearAndClose()
            }
        }
    }

    /**
     * The dialog can't be cancelled, so leaving it goes through the done button, which closes the
     * journey. The configure button opens the bottom sheet while this dialog stays open.
     */
    private fun showEsimBottomsheetDialog(messge: String = "") {
        val dialogBuilder = AlertDialog.Builder(requireContext())
        val inflater = layoutInflater
        val binding = DialogSimswapSubmitBinding.inflate(inflater)
        dialogBuilder.setView(binding.root)
        dialogBuilder.setCancelable(false).setTitle("Congratulations")
        binding.tvSuccessKyc.text = messge
        binding.configureEsim.setOnClickListener {
            openEsimNumberBottomSheet()
        }
        binding.doneBt.setOnClickListener {
            (activity as SimswapActivity).clearAndClose()
        }
        val dialog: Dialog = dialogBuilder.create()
        dialog.show()
    }

    private fun openEsimNumberBottomSheet() {
        val simswapEsimNumberBottomSheet = SimswapEsimNumberBottomSheet()
        // Relies on the fragment's context being a FragmentActivity so that its
        // supportFragmentManager can host the sheet.
        simswapEsimNumberBottomSheet.show(
            (context as FragmentActivity).supportFragmentManager,
            "EsimNumberBottomSheet"
        )
    }

    private fun showCafDetailDialog(
        result: SimswapCreateCAFResult?,
        positiveButtonText: String = "Go To Home",
        additionalMessage: String? = "",
        dialogListener: (() -> Unit)? = null
    ) {
        showConfirmDialog(
            title = "Congratulations", message = "${result?.simswapProcessRequestMessage}\nCaf Number: ${result?.cafNumber}${additionalMessage?.let { "\n$it" }}",
            positiveText = positiveButtonText
        ) { _ ->
            dialogListener?.invoke()
        }
    }

    /**
     * The arguments are set only when a bundle is given, and the swap is skipped when the fragment
     * is no longer attached to an activity.
     */
    fun moveToNextScreen(bundle: Bundle? = null) {
        val fragment = SimswapPaymentDetailFragment()
        if (bundle != null) {
            fragment.arguments = bundle
        }
        activity?.let {
            it.replaceFragment(R.id.containernew, fragment, true)
        }
    }

    private fun moveToRetryPaymentInstrumentScreen(
        simswapCharges: String?,
        cafNumber: String?,
        msisdn: String?
    ) {
        // The retry screen gets the RETRY journey type together with the charges, CAF number and
        // msisdn captured in handleNormalOrderCafResponse.
        val fragment = SimswapRetryPaymentInstrumentFragment()
        val bundle = Bundle().apply {
            putString(
                "intent_key_journey_type",
                PaymentInstrumentsJourneyMode.RETRY.name
            )
            putString("intent_key_sim_charges", simswapCharges)
            putString("intent_key_caf_number", cafNumber)
            putString("intent_key_msisdn", msisdn)
        }
        fragment.arguments = bundle
        activity?.let {
            it.replaceFragment(R.id.containernew, fragment, true)
        }
    }

    private fun updatePosStatusColor(status: String) {
        if (status == "IN_PROGRESS") {
        }
    }

    private fun initEkycCustomerAuthView() {
        viewBinding.ekyCustomerAuthView?.let {
            with(it) {
                // setSimswapJourney is called before startAuth. getEkycData supplies the pos
                // user's data, and the fragment receives the scan callbacks.
                setSimswapJourney()
                startAuth(
                    EkycAuthenticationView.Companion.USERTYPE.POS,
                    getEkycData(),
                    this@SimswapEKYCPosDeclarationFragment
                )
                // Missing values are shown as "-", and the two middle fields are always "-".
                setTnc(
                    SimswapTempData.INSTANCE.customerEkycName ?: "-",
                    "-",
                    "-",
                    simswapData?.posMobileNumber ?: "-"
                )
            }
        }
    }

    private fun getEkycData(): EKycInputData {
        // The interaction id falls back to an empty string, while the uid token and the named pos
        // fields are passed on even when simswapData or its fields are null.
        return EKycInputData(
            SimswapTempData.INSTANCE.journeyInteractionId ?: "",
            simswapData?.posUidToken,
            "pos",
            "prepaid",
            "T",
            "Y",
            "english",
            posOnboardingId = simswapData?.posImageInteractionId,
            requesterNumber = simswapData?.posMobileNumber,
            posName = simswapData?.posName,
            posAddress = simswapData?.posAddress
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
