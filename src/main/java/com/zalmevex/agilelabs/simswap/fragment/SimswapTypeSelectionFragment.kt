/*
 * Collects a customer mobile number, has it verified, and records the chosen SIM swap reason (lost
 * or damaged) before opening the SIM detail screen. Pressing validate runs a local field check and
 * then asks SimswapViewModel to verify the number. The observed result is written into the shared
 * SimswapTempData singleton, and the charge, note and completion views are revealed. The radio
 * buttons refuse to stay checked until a CAF number is stored, and they copy the displayed charge
 * text back into SimswapTempData. The done button needs both a stored CAF number and a chosen
 * reason.
 */
package com.zalmevex.agilelabs.simswap.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.zalmevex.agilelabs.simswap.R
import com.zalmevex.agilelabs.simswap.data.model.SimswapVerifyNumberResult
import com.zalmevex.agilelabs.simswap.data.model.local.SimswapData
import com.zalmevex.agilelabs.simswap.data.model.local.SimswapTempData
import com.zalmevex.agilelabs.simswap.databinding.FragmentSimswapTypeSelectionBinding
import com.zalmevex.agilelabs.simswap.utility.ConnectionValidationUtils
import com.zalmevex.agilelabs.simswap.viewmodel.SimswapViewModel
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State
import com.cyvobex.utility.replaceFragment
import com.cyvobex.utility.toPreINR
import com.cyvobex.utility.visible
import unnamed.BaseFragment
import unnamed.StringChecks
import unnamed.disableView
import unnamed.dismissProgress
import unnamed.ObservableLiveData
import unnamed.showFragmentDialogSimple
import unnamed.showProgress

class SimswapTypeSelectionFragment : BaseFragment<FragmentSimswapTypeSelectionBinding>() {
    lateinit var viewBinding: FragmentSimswapTypeSelectionBinding
    internal lateinit var simswapViewModel: SimswapViewModel
    /**
     * Returned as the same instance by getGlobalStateLiveDatum; nothing in this class adds entries
     * to it.
     */
    private val globalStateList = ArrayList<ObservableLiveData<GlobalState>>()

    /**
     * Only written and read through setSimswapData and getSimswapData; no other member uses it.
     */
    private var simswapData: SimswapData? = null

    /**
     * Listeners and observers are attached here because they reference the binding and the view
     * model, which are both assigned in onCreateView.
     */
    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        setListeners()
        setObservers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Both lateinit fields are assigned here; reading either before this point throws
        // UninitializedPropertyAccessException.
        viewBinding = FragmentSimswapTypeSelectionBinding.inflate(inflater)
        simswapViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(SimswapViewModel::class.java)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun getBinding(): FragmentSimswapTypeSelectionBinding = viewBinding

    private fun setObservers() {
        // LOADING shows progress, SUCCESS and ERROR dismiss it, ERROR also shows the state's
        // message, and any other state is ignored.
        simswapViewModel.getGlobalStateData().observe(viewLifecycleOwner) { globalState: GlobalState ->
            when (globalState.state) {
                State.LOADING -> {
                    showProgress()
                }

                State.SUCCESS -> {
                    dismissProgress()
                }

                State.ERROR -> {
                    dismissProgress()
                    showFragmentDialogSimple(
                        message = globalState.message,
                        positiveText = "OK"
                    )
                }

                else -> {

                }
            }
        }

        // Null results are dropped here, so handleNumberInfoResponse is only reached with a
        // non-null response from this observer.
        simswapViewModel.validationMobileNumberResult.observe(viewLifecycleOwner,
            { customerInfoResponse: SimswapVerifyNumberResult? ->
                customerInfoResponse?.let {
                    handleNumberInfoResponse(it)
                }
            })
    }

    @SuppressLint("SetTextI18n")
    private fun handleNumberInfoResponse(numberInfoResponse: SimswapVerifyNumberResult?) {
        // Three outcomes: a null response shows the generic error, a null or blank cafNumber shows
        // "Invalid CAF number", and anything else stores the response and updates the screen.
        numberInfoResponse?.run {
            cafNumber?.let { cafNo: String ->
                if (cafNo.isBlank()) showFragmentDialogSimple(
                    message = "Invalid CAF number",
                    positiveText = "OK"
                )
                else {
                    // The customer number is taken from the trimmed input field, not from the
                    // response, so it is exactly what the user validated.
                    SimswapTempData.INSTANCE.customerCircle = custCircleName
                    SimswapTempData.INSTANCE.customerNumber = viewBinding.etMobileNumber.text.toString().trim()
                    SimswapTempData.INSTANCE.simswapChargesEnabled = simswapChargesEnabled
                    SimswapTempData.INSTANCE.journeyCafNumber = cafNumber
                    SimswapTempData.INSTANCE.isJK10 = jk10
                    SimswapTempData.INSTANCE.productType = productType

                    SimswapTempData.INSTANCE.isEsimEnableInSimswapApi = eSIM
                    SimswapTempData.INSTANCE.ekycCustomerDetails = ekycCustomerDetails
                    SimswapTempData.INSTANCE.customerCircleEsimEnable = custAllowedEsim

                    viewBinding.run {

                        // Once a number is verified, the validate button and the number field are
                        // passed to disableView, and any field error is cleared.
                        validateTv.disableView()
                        tilMobileNumber.disableView()
                        tilMobileNumber.error = null
                        esimNoteHeaderTv.visible()
                        esimNoteLabelTv.visible()
                        activationTimeTv.visible()
                        activationTimeTv.text = simswapCompletionMessage
                        simLostAmount.visible()
                        simDamagedAmount.visible()
                        // If simswapCharges or an individual charge is null, the TextView receives
                        // null and shows empty text; the radio listeners later read this text
                        // back.
                        simLostAmount.text = simswapCharges?.LOST?.toPreINR()
                        simDamagedAmount.text = simswapCharges?.DAMAGED?.toPreINR()

                        // Case-insensitive, so "ENABLED" also matches; a null eSIM compares as
                        // false.
                        if ("enabled".equals(eSIM, true)) {
                            showFragmentDialogSimple(
                                message = resources.getString(R.string.esim_eligible_message),
                                positiveText = "OK"
                            )

                        }

                        // The == true comparison treats a null p2pResponseDetails or a null flag
                        // as false, so the pre-to-post fields are set only when the flag is
                        // explicitly true.
                        if (p2pResponseDetails?.p2pFlag == true) {
                            SimswapTempData.INSTANCE.pre2postFlag = true
                            showFragmentDialogSimple(
                                message = p2pResponseDetails.p2pDialogueMessage,
                                positiveText = "OK"
                            )
                            SimswapTempData.INSTANCE.pre2postConsentText =
                                p2pResponseDetails.p2pPosConsent

                        }
                    }
                }
            } ?: run {
                // Reached when the response has no cafNumber at all.
                showFragmentDialogSimple(
                    message = "Invalid CAF number",
                    positiveText = "OK"
                )

            }
        }
            ?: run {
                // Reached only when handleNumberInfoResponse receives a null response.
                showFragmentDialogSimple(
                    message = requireContext().resources.getString(R.string.something_went_wrong_error),
                    positiveText = "OK"
                )

            }
    }

    private fun setListeners() {
        viewBinding.closeTv.setOnClickListener {
            activity?.onBackPressed()
        }

        viewBinding.validateTv.setOnClickListener {
            validateCustomerNumber()
        }

        // Typing in the number field disables and clears the layout's error, so a message from a
        // failed check disappears on the next edit.
        viewBinding.etMobileNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewBinding.tilMobileNumber.isErrorEnabled = false
            }

            override fun afterTextChanged(s: Editable?) {
                viewBinding.tilMobileNumber.error = null
            }

        })

        viewBinding.doneBt.setOnClickListener {
            if (isDataValid()) {
                moveToNextScreen()
            }
        }


        // Guard: before verification, checking either button shows a dialog and unchecks both.
        // Unchecking calls this listener again with isChecked false, which skips the guard and the
        // branch below, so it does not loop.
        viewBinding.lostSimRadioButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && SimswapTempData.INSTANCE.journeyCafNumber.isNullOrBlank()) {
                showFragmentDialogSimple(
                    message = "Please verify Customer Number",
                    positiveText = "OK"
                )
                viewBinding.lostSimRadioButton.isChecked = false
                viewBinding.damagedSimRadioButton.isChecked = false
                return@setOnCheckedChangeListener
            }

            // Exclusivity is enforced by hand. Unchecking the damaged button fires its listener
            // with false, which changes nothing. The amount strips the rupee sign, so a displayed
            // "₹250" is stored as "250".
            if (viewBinding.lostSimRadioButton.isChecked) {
                viewBinding.damagedSimRadioButton.isChecked = false
                SimswapTempData.INSTANCE.simswapReason = "LOST"
                SimswapTempData.INSTANCE.simswapChargesAmount =
                    viewBinding.simLostAmount.text.toString().trim().replace("₹", "")
            }

        }

        viewBinding.damagedSimRadioButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && SimswapTempData.INSTANCE.journeyCafNumber.isNullOrBlank()) {
                showFragmentDialogSimple(
                    message = "Please verify Customer Number",
                    positiveText = "OK"
                )
                viewBinding.lostSimRadioButton.isChecked = false
                viewBinding.damagedSimRadioButton.isChecked = false
                return@setOnCheckedChangeListener
            }
            // Mirror of the lost-SIM listener: stores the "DAMAGED" reason and the damaged charge
            // text without the rupee sign.
            if (viewBinding.damagedSimRadioButton.isChecked) {
                viewBinding.lostSimRadioButton.isChecked = false
                SimswapTempData.INSTANCE.simswapReason = "DAMAGED"
                SimswapTempData.INSTANCE.simswapChargesAmount =
                    viewBinding.simDamagedAmount.text.toString().trim().replace("₹", "")
            }
        }


    }

    /**
     * Swaps the containernew container to SimswapSimDetailFragment. That screen relies on the
     * values stored in SimswapTempData rather than on arguments.
     */
    private fun moveToNextScreen() {
        activity?.replaceFragment(
            R.id.containernew, SimswapSimDetailFragment(), true
        )
    }

    /**
     * flag is the trimmed number text. isFieldValid returns a message when the number fails the
     * MOBILE_NO rules, and a blank or null result when it passes.
     */
    private fun isCustomerNumberValid(flag: String?): Boolean {

        val fieldValid = ConnectionValidationUtils.INSTANCE.isFieldValid(
            requireContext(),
            ConnectionValidationUtils.FIELD.MOBILE_NO,
            flag
        )
        // a returned validation message means the number is invalid
        if (StringChecks.hasText(fieldValid)) {
            // The error is shown on the input layout, and no network request is made.
            viewBinding.tilMobileNumber.error = fieldValid
            return false
        }

        viewBinding.tilMobileNumber.error = null
        return true
    }

    /**
     * Checks run in order, and only the first failing one shows its dialog: verification must come
     * before a reason is checked.
     */
    private fun isDataValid(): Boolean {

        when {
            SimswapTempData.INSTANCE.journeyCafNumber.isNullOrBlank() -> {
                showFragmentDialogSimple(
                    message = "Please verify Customer Number",
                    positiveText = "OK"
                )
                return false

            }
            !viewBinding.damagedSimRadioButton.isChecked && !viewBinding.lostSimRadioButton.isChecked -> {
                showFragmentDialogSimple(
                    message = "Please select simswap reason",
                    positiveText = "OK"
                )
                return false

            }

        }

        return true
    }


    /**
     * After local validation, the request carries isPreFlow = true and the journey interaction id.
     * The outcome arrives through the global state and validationMobileNumberResult observers, not
     * as a return value.
     */
    private fun validateCustomerNumber() {
        val enteredCustomerNumber =
            viewBinding.etMobileNumber.text.toString().trim()
        if (isCustomerNumberValid(enteredCustomerNumber)) {
            simswapViewModel.validateMobileNumber(
                mobileNumber = enteredCustomerNumber,
                isPreFlow = true,
                interactionId = SimswapTempData.INSTANCE.journeyInteractionId
            )

        }
    }

    override fun getGlobalStateLiveDatum(): ArrayList<ObservableLiveData<GlobalState>>? {
        return globalStateList
    }

    /**
     * Stores the value for later reads through getSimswapData; nothing else in this screen reads
     * it.
     */
    fun setSimswapData(simswapData: SimswapData?) {
        this.simswapData = simswapData
    }

    fun getSimswapData(): SimswapData? {
        return this.simswapData
    }

}
