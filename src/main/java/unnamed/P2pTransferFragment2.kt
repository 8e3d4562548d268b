/*
 * Collects a mobile number, requests and validates an OTP through P2pViewModel, then gathers the
 * old and new SIM number or EID and hands the finished GetP2PDetails back through the setResult
 * callback. User actions become P2pEvent objects passed to viewModel.handleViewEvent, and results
 * return on four LiveData streams whose handlers update the form. The p2pDetails field is the
 * shared state. It is seeded from the "clobstring" argument, replaced when details arrive, changed
 * by the old-SIM confirmation and the Done button, and cleared when an OTP is resent. Injection in
 * onCreate must come before the view model lookup, and observers and listeners are attached only
 * once the view exists.
 */
package unnamed

import cyvobex.QRScannerActivity
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.cyvobex.numberpicker.data.GetP2PDetails
import com.cyvobex.numberpicker.data.OTPResponseBean
import com.cyvobex.numberpicker.data.P2pValidityTransferData
import com.cyvobex.numberpicker.presentation.custom_view.ESIMView
import com.cyvobex.numberpicker.presentation.view.NumberPickerActivity
import com.cyvobex.ui_components.AirtelButton
import com.cyvobex.ui_components.AirtelTextEditText
import com.cyvobex.ui_components.AirtelTextInputLayout
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.utility.getSukData
import com.cyvobex.utility.getValidFieldFromQR
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State
import com.cyvobex.utility.gone
import com.cyvobex.utility.isMobileNumber
import com.cyvobex.utility.isValidSimNo
import com.cyvobex.utility.visible
import javax.inject.Inject

/**
 * requestOtpMode picks both the main button's label and which event that button sends; setResult
 * is called only from returnResult, always with true.
 */
class P2pTransferFragment2(
    private val activityComponent: ActivityComponent2,
    private val requestOtpMode: Boolean,
    private val setResult: (Boolean, Intent?) -> Unit
) : Fragment() {

    /**
     * Set by activityComponent.inject in onCreate; it must be set before the ViewModelProviders
     * lookup that uses it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: P2pViewModel
    /**
     * Created on the first OTP response and kept afterwards, so later responses update the same
     * sheet instead of building a new one.
     */
    private var otpSheet: OtpBottomSheet? = null
    private var p2pDetails: GetP2PDetails? = null
    /**
     * Matched in onActivityResult to pick the scanner result launched from the new-SIM end icon.
     */
    private val qrRequestCode = 523

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.layout_p2p_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the next line, because reading the lateinit factory before injection
        // throws UninitializedPropertyAccessException.
        registerComponent()
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(P2pViewModel::class.java)
    }

    private fun registerComponent() {
        activityComponent.inject(this)
    }

    private fun observeViewModel() {
        val vm = viewModel
        // All four observers are tied to viewLifecycleOwner, so they stop when the view is
        // destroyed.
        vm.globalStateData.observe(viewLifecycleOwner) { handleGlobalState(it) }
        vm.otpResponse.observe(viewLifecycleOwner) { handleOtpResponse(it) }
        vm.p2pDetails.observe(viewLifecycleOwner) { handleP2pDetails(it) }
        vm.validityTransfer.observe(viewLifecycleOwner) { handleP2pValidity(it) }
    }

    private fun setupViews() {
        requireView().findViewById<AirtelButton>(R.id.btnRequestOtp).text =
            if (requestOtpMode) "REQUEST OTP" else "VIEW BENEFIT"
        // A null tint list lets the green and red status drawables set later show in their own
        // colours.
        requireView().findViewById<AirtelTextInputLayout>(R.id.tilMobileNumber).setEndIconTintList(null)
        requireView().findViewById<AirtelTextInputLayout>(R.id.tilNewSimNo).setEndIconTintList(null)

        requireView().findViewById<AirtelTextInputLayout>(R.id.tilNewSimNo).setEndIconOnClickListener {
            val intent = Intent(context!!, QRScannerActivity::class.java)
            startActivityForResult(intent, qrRequestCode)
        }
        // No local check runs here; the text watchers enable or disable this button from the
        // length and validity of the typed number.
        requireView().findViewById<AirtelButton>(R.id.btnRequestOtp).setOnClickListener {
            if (requestOtpMode) {
                viewModel.handleViewEvent(
                    P2pEvent.P2PRequestOTPEvent(requireView().findViewById<AirtelTextEditText>(R.id.etMobileNumber).text.toString())
                )
            } else {
                viewModel.handleViewEvent(
                    P2pEvent.P2PBenefitEvent(requireView().findViewById<AirtelTextEditText>(R.id.etMobileNumber).text.toString())
                )
            }
        }
        requireView().findViewById<AirtelButton>(R.id.btnDone).setOnClickListener {
            val newSimNo = requireView().findViewById<AirtelTextEditText>(R.id.etNewSimNo).text.toString()
            // A blank EID is stored as null rather than an empty string.
            val eid = requireView().findViewById<AirtelTextEditText>(R.id.edP2pEidNumber).text.toString().takeIf { it.isNotEmpty() }
            // Accepts only 19 or 20 characters, so an 18-character entry sets the error and stops;
            // this also keeps the substring(0, 19) below in range.
            if (newSimNo.length !in 19..20) {
                requireView().findViewById<AirtelTextInputLayout>(R.id.tilNewSimNo).error = "New Sim No. invalid"
                return@setOnClickListener
            }
            // Only the first 19 characters are compared, so a 20-character entry whose first 19
            // characters appear anywhere inside the old simNo is rejected as the same SIM.
            if (p2pDetails?.simNo?.contains(newSimNo.substring(0, 19)) == true) {
                requireView().findViewById<AirtelTextInputLayout>(R.id.tilNewSimNo).error = "New SIM number should not be same as Old SIM number."
                return@setOnClickListener
            }
            // With no p2pDetails yet, Done does nothing; with details but a blank old simNo, an
            // error event is sent instead of a result.
            p2pDetails?.let {
                if (!it.simNo.isNullOrBlank()) {
                    it.newSimNo = newSimNo
                    it.eid = eid
                    returnResult(it)
                } else {
                    viewModel.handleViewEvent(P2pEvent.ErrorEvent("Enter Old Sim No."))
                }
            }
        }
        setupTextListeners()
        // The msisdn is filled in and marked green only when it passes isMobileNumber; the new SIM
        // number is copied whatever its value.
        arguments?.getParcelable<GetP2PDetails>("clobstring")?.let { details ->
            p2pDetails = details
            if (details.msisdn?.isMobileNumber() == true) {
                requireView().findViewById<AirtelTextInputLayout>(R.id.tilMobileNumber)
                    .setEndIconDrawable(R.drawable.ic_status_circle_green)
                requireView().findViewById<AirtelTextEditText>(R.id.etMobileNumber).setText(details.msisdn)
            }
            requireView().findViewById<AirtelTextEditText>(R.id.etNewSimNo).setText(details.newSimNo)
            // The old-SIM field is revealed and prefilled only for a non-blank simNo that fails
            // isValidSimNo.
            if (!details.simNo.isNullOrBlank() && !details.simNo!!.isValidSimNo()) {
                requireView().findViewById<AirtelTextInputLayout>(R.id.tilOldSimNo).show()
                requireView().findViewById<AirtelTextEditText>(R.id.etOldSimNo).setText(details.simNo)
            }
        }
        setupEsimView()
    }

    private fun setupEsimView() {
        // Both casts assume the host activity is a NumberPickerActivity. The callback's key
        // selects regular SIM mode, eSIM mode, a value to place in the new-SIM field, or an error
        // dialog.
        requireView().findViewById<ESIMView>(R.id.eSimView).setupView(
            activity, requireView().findViewById(R.id.tilP2pEidNo),
            (activity as NumberPickerActivity).getNumberFilter(), false,
            (activity as NumberPickerActivity).isPrepaidEligible(),
        ) { key, value ->
            when (key) {
                "regular_sim" -> {
                    // Switching SIM type clears the new SIM number so a value entered for the
                    // other type is not kept.
                    requireView().findViewById<AirtelTextEditText>(R.id.etNewSimNo).setText("")
                    requireView().findViewById<AirtelTextInputLayout>(R.id.tilNewSimNo).visible()
                    requireView().findViewById<AirtelTextInputLayout>(R.id.tilP2pEidNo).gone()
                    requireView().findViewById<AirtelTextView>(R.id.whereFindP2pEid).gone()
                }
                "e_sim" -> {
                    requireView().findViewById<AirtelTextEditText>(R.id.etNewSimNo).setText("")
                    requireView().findViewById<AirtelTextInputLayout>(R.id.tilNewSimNo).gone()
                    requireView().findViewById<AirtelTextInputLayout>(R.id.tilP2pEidNo).visible()
                    requireView().findViewById<AirtelTextView>(R.id.whereFindP2pEid).visible()
                }
                "success" -> {
                    // Done reads etNewSimNo whether or not its layout is visible, so a value set
                    // here still goes through the 19–20 length check.
                    requireView().findViewById<AirtelTextEditText>(R.id.etNewSimNo).setText(value)
                }
                "error" -> {
                    showFragmentDialogSimple(value)
                }

            }
        }
        requireView().findViewById<AirtelTextView>(R.id.whereFindP2pEid).setOnClickListener {
            openEidNumberBottomSheet()
        }
    }

    private fun openEidNumberBottomSheet() {
        val bottomSheet = EidNumberBottomSheetDialog()
        // Casts the context to FragmentActivity to reach its fragment manager, so the host must be
        // one.
        bottomSheet.show((context as FragmentActivity).supportFragmentManager, "EidNumberBottomSheet")
    }

    private fun setupTextListeners() {
        // Both watchers on this field run on every edit, in the order they were added. For a
        // 10-character invalid number, the second watcher's "Enter 10 Digit Mobile Number" message
        // replaces the one set here.
        requireView().findViewById<AirtelTextEditText>(R.id.etMobileNumber).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                requireView().findViewById<AirtelTextInputLayout>(R.id.tilMobileNumber).isErrorEnabled = false
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.length == 10 && !s.isMobileNumber()) {
                    requireView().findViewById<AirtelTextInputLayout>(R.id.tilMobileNumber).error = "Mobile Number Not Valid"
                }
            }
        })
        requireView().findViewById<AirtelTextEditText>(R.id.etMobileNumber).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                requireView().findViewById<AirtelTextInputLayout>(R.id.tilMobileNumber).isErrorEnabled = false
            }

            override fun afterTextChanged(s: Editable?) {
                // Without any text (or a null result) the user is asked to enter a number
                s?.let { editable ->
                    if (editable.length == 10) {
                        requireView().findViewById<AirtelTextInputLayout>(R.id.tilMobileNumber).setErrorIconTintList(null)
                        val number = editable.toString()
                        if (number.isMobileNumber()) {
                            requireView().findViewById<AirtelTextInputLayout>(R.id.tilMobileNumber).setEndIconDrawable(R.drawable.ic_status_circle_green)
                            // If p2pDetails is null the left side is the string "null", which
                            // never equals a 10-character number. Done replaces the OTP button
                            // only when the typed number matches the msisdn already held in the
                            // details.
                            if (p2pDetails?.msisdn.toString() == number) {
                                requireView().findViewById<AirtelButton>(R.id.btnDone).show()
                                requireView().findViewById<AirtelButton>(R.id.btnRequestOtp).gone()
                            } else {
                                requireView().findViewById<AirtelButton>(R.id.btnRequestOtp).apply {
                                    show()
                                    enableView()
                                }
                            }
                        } else {
                            requireView().findViewById<AirtelButton>(R.id.btnRequestOtp).disableView()
                            requireView().findViewById<AirtelTextInputLayout>(R.id.tilMobileNumber).setEndIconDrawable(R.drawable.ic_status_circle_red)
                            requireView().findViewById<AirtelTextInputLayout>(R.id.tilMobileNumber).error = "Enter 10 Digit Mobile Number"
                        }
                    } else {
                        // Passing 0 removes the end icon.
                        requireView().findViewById<AirtelTextInputLayout>(R.id.tilMobileNumber).setEndIconDrawable(0)
                        requireView().findViewById<AirtelButton>(R.id.btnRequestOtp).disableView()
                    }
                } ?: viewModel.handleViewEvent(P2pEvent.ErrorEvent("Enter mobile number"))
            }
        })
        requireView().findViewById<AirtelTextEditText>(R.id.etOldSimNo).addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s == null) return
                // Outside 19–20 characters, Done is hidden until the entry is confirmed again.
                // Each edit that lands inside the range shows a new prompt, so typing 20
                // characters prompts at the 19th and again at the 20th.
                if (s.length !in 19..20) {
                    requireView().findViewById<AirtelButton>(R.id.btnDone).gone()
                    return
                }
                requireView().findViewById<AirtelTextInputLayout>(R.id.tilOldSimNo).isErrorEnabled = false
                showFragmentDialogSimple(
                    "Continue with this SIM No.", positiveText = "Yes", negativeText = "No",
                    onClick = {
                        if (it) {
                            // Choosing Yes stores the entry only when details exist; if p2pDetails
                            // is null, Done stays hidden.
                            p2pDetails?.let {
                                it.simNo = s.toString()
                                requireView().findViewById<AirtelButton>(R.id.btnDone).show()
                            }
                        }
                    }
                )
            }

        })
    }

    /**
     * LOADING and SUCCESS only toggle the progress indicator. SESSION_EXPIRED, LOGOUT and ERROR
     * also close an open OTP sheet before showing the state's title and message. Any other state
     * is ignored.
     */
    private fun handleGlobalState(state: GlobalState) {
        when (state.state) {
            State.LOADING -> showProgress()
            State.SUCCESS -> dismissProgress()
            State.SESSION_EXPIRED, State.LOGOUT, State.ERROR -> {
                dismissProgress()
                otpSheet?.takeIf { it.isShowing }?.dismiss()
                showFragmentDialogSimple(
                    state.title, state.message, positiveText = "OK", negativeText = "", onClick = {}
                )
            }

            else -> {}
        }
    }

    private fun handleOtpResponse(bean: OTPResponseBean?) {
        if (otpSheet == null) {
            // A null bean or missing fields give the new sheet empty strings for its number and
            // request id. The sheet's submit and retry actions go back through submitOtp and
            // sendOtp.
            otpSheet = OtpBottomSheet(
                context = this.requireContext(),
                initialNumber = bean?.msisdn ?: "",
                initialRequestId = bean?.otpToken ?: "",
                submitHandler = { otp, requestId, msisdn, extra ->
                    submitOtp(otp, requestId, msisdn, extra)
                },
                retryHandler = { sendOtp(it) }
            )
        } else {
            // On later responses the sheet's number falls back to the typed number when the bean
            // has no msisdn, and a missing token becomes an empty request id.
            otpSheet!!.number = bean!!.msisdn
                ?: requireView().findViewById<AirtelTextEditText>(R.id.etMobileNumber).text.toString()
            otpSheet!!.updateRequestId(bean.otpToken ?: "")
        }
        otpSheet!!.inflateAndShow()
    }

    private fun handleP2pDetails(details: GetP2PDetails) {
        // Overwriting msisdn with the typed text makes the comparison in the second mobile-number
        // watcher match when the same number is typed again, so Done shows instead of the OTP
        // button.
        details.msisdn = requireView().findViewById<AirtelTextEditText>(R.id.etMobileNumber).text.toString()
        requireView().findViewById<AirtelButton>(R.id.btnRequestOtp).gone()
        otpSheet?.takeIf { it.isShowing }?.dismiss()
        p2pDetails = details
        // A null or blank simNo asks for the old SIM; otherwise Done is shown.
        if (details.simNo.isNullOrBlank()) {
            requireView().findViewById<AirtelTextInputLayout>(R.id.tilOldSimNo).show()
        } else {
            requireView().findViewById<AirtelButton>(R.id.btnDone).show()
        }
    }

    private fun handleP2pValidity(data: P2pValidityTransferData) {
        // The dialog's action asks for an OTP for whatever number is in the field when it is
        // pressed.
        P2pBenefitDialog(requireActivity()) {
            viewModel.handleViewEvent(P2pEvent.P2PRequestOTPEvent(requireView().findViewById<AirtelTextEditText>(R.id.etMobileNumber).text.toString()))
        }.show(data)
    }

    /**
     * Used by the OTP sheet's retry. A null number falls back to the field text. Earlier details
     * and the old SIM entry are cleared, and Done is hidden until new details arrive.
     */
    private fun sendOtp(number: String?) {
        val msisdn =
            number ?: requireView().findViewById<AirtelTextEditText>(R.id.etMobileNumber).text.toString()
        p2pDetails = null
        requireView().findViewById<AirtelTextEditText>(R.id.etOldSimNo).clearEditText()
        requireView().findViewById<AirtelButton>(R.id.btnDone).gone()
        viewModel.handleViewEvent(P2pEvent.P2PRequestOTPEvent(msisdn))
    }

    private fun submitOtp(otp: String, requestId: String, msisdn: String, extra: Any?) {
        // The extra argument from the sheet is not forwarded; only otp, requestId and msisdn reach
        // the event.
        viewModel.handleViewEvent(P2pEvent.P2PValidateOTPEvent(otp, requestId, msisdn))
    }

    /**
     * All fragment arguments are copied into the result first, then the parcelable is put under
     * "clobstring", replacing any argument stored under that key.
     */
    private fun returnResult(parcelable: Parcelable) {
        val intent = Intent().apply {
            arguments?.let { putExtras(it) }
            putExtra("clobstring", parcelable)
        }
        setResult(true, intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A missing "qrdata" extra becomes an empty string before parsing.
        if (resultCode == Activity.RESULT_OK && data != null) {
            val qrVal = data.getStringExtra("qrdata") ?: ""
            val sukData = qrVal.getSukData()
            // This first check runs for any request code that returns RESULT_OK. The field-based
            // fallback below runs only for qrRequestCode, and only when the parsed simNo fails
            // isValidSimNo.
            if (sukData.simNo.isValidSimNo())
                requireView().findViewById<AirtelTextEditText>(R.id.etNewSimNo)
                    .setText(sukData.simNo)
            if (requestCode == qrRequestCode && !sukData.simNo.isValidSimNo()) {
                val simValue = qrVal.getValidFieldFromQR("simNo")
                // A blank fallback value leaves the field unchanged.
                if (simValue.isNotBlank()) {
                    requireView().findViewById<AirtelTextEditText>(R.id.etNewSimNo)
                        .setText(simValue)
                }
            }
        }
    }

    override fun onDestroyView() {
        // Only calls super; otpSheet and p2pDetails are not reset here, so they carry over if the
        // view is created again.
        super.onDestroyView()
    }

}
