/*
 * Drives a P2P SIM transfer screen. The user enters a mobile number and verifies it by OTP, in
 * some cases after a benefit dialog. The user then supplies the old and new SIM numbers or an EID,
 * and the collected GetP2PDetails goes back through the setResult callback. User actions become
 * P2pEvent calls on P2pViewModel, and its LiveData streams (global state, OTP response, details,
 * validity transfer, SAFO response) drive the dialogs, the OTP sheet and button visibility. The
 * p2pDetails field is the shared state: seeded from arguments, replaced by the view model, cleared
 * on OTP retry, and completed by the old-SIM dialog and Done. A family journey can instead offer
 * the SAFO option, which sends a link for a mobile number and returns to the cart on success.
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
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.cyvobex.numberpicker.data.GetP2PDetails
import com.cyvobex.numberpicker.data.OTPResponseBean
import com.cyvobex.numberpicker.data.P2pValidityTransferData
import com.cyvobex.numberpicker.presentation.custom_view.ESIMView
import com.cyvobex.numberpicker.presentation.view.NumberPickerActivityV2
import com.cyvobex.ui_components.AirtelButton
import com.cyvobex.ui_components.AirtelTextEditText
import com.cyvobex.ui_components.AirtelTextInputLayout
import com.cyvobex.utility.State
import com.cyvobex.utility.gone
import com.cyvobex.utility.isMobileNumber
import com.cyvobex.utility.isValidSimNo
import com.cyvobex.utility.getSukData
import com.cyvobex.utility.getValidFieldFromQR
import com.cyvobex.utility.launchActivityWithClassName
import com.cyvobex.utility.visible
import javax.inject.Inject

/**
 * The caller supplies these arguments. bypopcardService picks the direct OTP flow or the
 * benefit-first flow, isFamilyJourney and journeyId gate the SAFO option in initViews, and
 * setResult receives true plus the result intent from returnResult.
 */
class P2pTransferFragment(
    private val activityComponent: ActivityComponent2,
    private val bypopcardService: Boolean,
    private var isFamilyJourney: Boolean?,
    private var journeyId: String?,
    private val setResult: (Boolean, Intent?) -> Unit,
) : Fragment() {

    /**
     * Filled by activityComponent.inject in onCreate; it must be set before ViewModelProvider
     * reads it, or the lateinit access throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: P2pViewModel
    /**
     * Created on the first otpResponse emission and reused afterwards; every path that leaves the
     * OTP step dismisses it only if it is showing.
     */
    private var otpSheet: OtpBottomSheet? = null

    /**
     * Null until supplied by the "clobstring" argument or the view model, and every write through
     * p2pDetails?.apply does nothing while it is null.
     */
    private var p2pDetails: GetP2PDetails? = null
    /**
     * Keeps the SAFO success alert so its own positive button can dismiss it.
     */
    private var dialog: AlertDialog? = null
    private var fullKycLayout: LinearLayout? = null
    private var safoLayout: LinearLayout? = null
    private var safoOptionGroup: RadioGroup? = null
    private var safoNumberInput: AirtelTextEditText? = null
    private var safoLinkButton: AirtelButton? = null
    private var safoLinkLayout: AirtelTextInputLayout? = null
    /**
     * Read from the "cartId" argument in bindArguments; onSafoLinkClicked requires it to be
     * non-null.
     */
    private var cartId: String? = null
    private var isHomeJourney: Boolean = false
    private var isMultiCartJourney: Boolean = false
    @Inject
    lateinit var pickerData: CartSession
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first because the next line reads the injected factory.
        injectDependencies()
        viewModel = ViewModelProvider(this, viewModelFactory)[P2pViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews looks up the SAFO views that observeViewModel attaches the radio listener to;
        // in the other order safoOptionGroup would still be null and the listener would be skipped
        // without error.
        initViews()

        observeViewModel()
        // Runs last so the text it prefills passes through the watchers it installs and through
        // views already cached.
        bindArguments()
    }

    private fun injectDependencies() {
        activityComponent.inject(this)
    }

    /**
     * Installs watchers on the mobile number and old SIM fields; these watchers decide whether
     * Request OTP or Done is visible and enabled.
     */
    private fun setupTextWatchers() {
        // Both watchers on this field fire on every edit. This first one only flags an invalid
        // complete number, and the second one added below handles icons and buttons.
        requireView().findViewById<TextView>(ViewIds8.etMobileNumber)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // Clears the error as soon as the user edits, so an old message does not stay
                    // while typing.
                    requireView().findViewById<AirtelTextInputLayout>(ViewIds8.tilMobileNumber)
                        .setErrorEnabled(false)
                }

                override fun afterTextChanged(s: Editable?) {
                    // Only a complete 10-character entry is checked; shorter input gets no error
                    // here.
                    if (s?.length == 10) {
                        if (!s.isMobileNumber()) {
                            requireView().findViewById<AirtelTextInputLayout>(ViewIds8.tilMobileNumber).setError("Mobile Number Not Valid")
                        }
                    }
                }
            })
        requireView().findViewById<TextView>(ViewIds8.etMobileNumber)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    requireView().findViewById<AirtelTextInputLayout>(ViewIds8.tilMobileNumber)
                        .setErrorEnabled(false)
                }

                override fun afterTextChanged(s: Editable?) {
                    // A null Editable is reported to the view model as a missing-number error
                    // instead of being checked.
                    if (s == null) {
                        viewModel.handleViewEvent(P2pEvent.ErrorEvent("Enter mobile number"))
                        return
                    }
                    val tilMobileNumber =
                        requireView().findViewById<AirtelTextInputLayout>(ViewIds8.tilMobileNumber)
                    // Example: entering the tenth digit of a valid number shows the green icon,
                    // while deleting back to nine digits removes the icon and disables Request
                    // OTP.
                    if (s.length == 10) {
                        tilMobileNumber.setErrorIconTintList(null)
                        val mobileNumber = s.toString()
                        if (mobileNumber.isMobileNumber()) {
                            tilMobileNumber.setEndIconDrawable(DrawableIds6.ic_status_circle_green)
                            // A typed number equal to the msisdn already held means the details
                            // belong to it, so Done replaces Request OTP. With p2pDetails null the
                            // left side is the string "null", which no 10-digit entry matches.
                            if (p2pDetails?.msisdn.toString() == mobileNumber) {
                                requireView().findViewById<AirtelButton>(ViewIds8.btnDone).showView()
                                requireView().findViewById<AirtelButton>(ViewIds8.btnRequestOtp).gone()
                            } else {
                                requireView().findViewById<AirtelButton>(ViewIds8.btnRequestOtp).showView()
                                requireView().findViewById<AirtelButton>(ViewIds8.btnRequestOtp).enableView()
                            }
                        } else {
                            // An invalid 10-digit number disables Request OTP and shows the red
                            // icon with an error.
                            requireView().findViewById<AirtelButton>(ViewIds8.btnRequestOtp).disableView()
                            tilMobileNumber.setEndIconDrawable(DrawableIds6.ic_status_circle_red)
                            tilMobileNumber.setError("Enter 10 Digit Mobile Number")
                        }
                    } else {
                        tilMobileNumber.setEndIconDrawable(0)
                        requireView().findViewById<AirtelButton>(ViewIds8.btnRequestOtp).disableView()
                    }
                }
            })
        val etOldSimNo = requireView().findViewById<TextView>(ViewIds8.etOldSimNo)

        etOldSimNo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s == null) return

                val len = s.length
                // Only a length of 19 or 20 counts as complete. Each edit that leaves 19 or 20
                // characters opens the confirmation again, for example typing the 19th and then
                // the 20th digit.
                if (len in 19 until 21) {
                    val tilOldSimNo =
                        requireView().findViewById<AirtelTextInputLayout>(ViewIds8.tilOldSimNo)
                    tilOldSimNo.setErrorEnabled(false)
                    showFragmentDialogSimple(
                        title = "Continue with this SIM No.",
                        positiveText = "Yes",
                        negativeText = "No",
                        onClick = { isPositive ->
                            if (isPositive) {
                                // "Yes" stores the typed text as simNo and reveals Done; with
                                // p2pDetails null neither happens, and "No" changes nothing.
                                p2pDetails?.apply {
                                    simNo = s.toString()
                                    requireView().findViewById<AirtelButton>(ViewIds8.btnDone).showView()
                                }
                            }
                        }
                    )
                } else {
                    // Any other length hides Done, so it cannot be pressed with a partial old SIM
                    // number.
                    requireView().findViewById<AirtelButton>(ViewIds8.btnDone).gone()
                }
            }
        })

    }

    private fun bindArguments() {
        if (bypopcardService) {
            // bypopcardService selects the label, matching the event that onRequestOtpClicked will
            // send.
            requireView().findViewById<AirtelButton>(ViewIds8.btnRequestOtp).setText("REQUEST OTP")
        } else {
            requireView().findViewById<AirtelButton>(ViewIds8.btnRequestOtp).setText("VIEW BENEFIT")
        }
        // A null tint list leaves the green and red status drawables in their own colours.
        requireView().findViewById<AirtelTextInputLayout>(ViewIds8.tilMobileNumber)
            .setEndIconTintList(null)
        requireView().findViewById<AirtelTextInputLayout>(ViewIds8.tilNewSimNo)
            .setEndIconTintList(null)
        // The new SIM field's end icon starts the QR scanner, whose result arrives in
        // onActivityResult.
        requireView().findViewById<AirtelTextInputLayout>(ViewIds8.tilNewSimNo)
            .setEndIconOnClickListener(::openQrScanner)

        requireView().findViewById<AirtelButton>(ViewIds8.btnRequestOtp).setOnClickListener(::onRequestOtpClicked)
        requireView().findViewById<AirtelButton>(ViewIds8.btnDone).setOnClickListener(::onDoneClicked)

        setupTextWatchers()
        cartId = arguments?.getString("cartId")

        // Prefilled details force the full KYC layout, overriding a SAFO layout that initViews may
        // have shown.
        arguments?.getParcelable<GetP2PDetails>("clobstring")?.let { parcel ->
            safoLayout?.hideView()
            fullKycLayout?.showView()

            // Assigned before the mobile number text is set, so the watcher's comparison sees it:
            // a valid prefilled msisdn matches itself, which shows Done and hides Request OTP.
            p2pDetails = parcel

            if (!parcel.msisdn.isNullOrBlank() && parcel.msisdn!!.isMobileNumber()) {
                requireView().findViewById<AirtelTextInputLayout>(ViewIds8.tilMobileNumber)
                    .setEndIconDrawable(
                        DrawableIds6.ic_status_circle_green
                    )

                requireView().findViewById<AirtelTextEditText>(ViewIds8.etMobileNumber)
                    .setText(parcel.msisdn)
            }

            requireView().findViewById<AirtelTextEditText>(ViewIds8.etNewSimNo)
                .setText(parcel.newSimNo)

            // The old SIM field is filled only when simNo is non-blank and fails isValidSimNo.
            // Setting that text fires the old-SIM watcher, which asks for confirmation when the
            // text has 19 or 20 characters.
            if (!parcel.simNo.isNullOrBlank() && !parcel.simNo!!.isValidSimNo()) {
                requireView().findViewById<AirtelTextInputLayout>(ViewIds8.tilOldSimNo).showView()
                requireView().findViewById<AirtelTextEditText>(ViewIds8.etOldSimNo)
                    .setText(parcel.simNo)
            }
        }
        setupEsimView()
    }

    /**
     * Checks the new SIM number and, when it is accepted, completes p2pDetails with it and the EID
     * and returns the details.
     */
    private fun onDoneClicked(it: View?) {
        val newSimNo = requireView().findViewById<AirtelTextEditText>(ViewIds8.etNewSimNo).text.toString()
        // An empty EID field becomes null rather than an empty string.
        val newEid = requireView().findViewById<AirtelTextEditText>(ViewIds8.edP2pEidNumber).text.toString().ifEmpty { null }

        val len = newSimNo.length
        val tilNewSimNo =
            requireView().findViewById<AirtelTextInputLayout>(ViewIds8.tilNewSimNo)

        // Example: a 20-character new number passes this check, while 18 or 21 characters show
        // "New Sim No. invalid". The 19-character prefix taken next cannot fail because the length
        // is at least 19.
        if (len in 19 until 21) {
            // The new SIM must not match the first 19 digits of the old one
            val value = p2pDetails?.simNo
            if(!(value!=null && value.contains(newSimNo.substring(0,19))))
            {
                // With p2pDetails null nothing happens and no error is shown. A blank old simNo
                // sends an error event instead of returning a result.
                p2pDetails?.apply {
                    if (!simNo.isNullOrBlank()) {
                        this.newSimNo = newSimNo
                        this.eid = newEid
                        returnResult(this@apply)
                    } else {
                        viewModel.handleViewEvent(P2pEvent.ErrorEvent("Enter Old Sim No."))
                    }
                }
            }else{
                tilNewSimNo.error = "New SIM number should not be same as Old SIM number."
            }
        } else {
            tilNewSimNo.error = "New Sim No. invalid"
        }
    }

    private fun openQrScanner(view: View?) {
        // 523 is the request code for scanning the new SIM's QR code
        startActivityForResult(
            Intent(
                requireContext(),
                QRScannerActivity::class.java
            ), 523
        )
    }

    private fun onRequestOtpClicked(it: View?) {
        // When true, an OTP is requested at once. When false, the benefit is fetched first, and
        // the dialog in showP2pBenefit then requests the OTP for the same typed number.
        if (bypopcardService) {
            viewModel.handleViewEvent(
                P2pEvent.P2PRequestOTPEvent(
                    requireView().findViewById<AirtelTextEditText>(ViewIds8.etMobileNumber)
                        .text.toString()
                )
            )
        } else {
            viewModel.handleViewEvent(
                P2pEvent.P2PBenefitEvent(
                    requireView().findViewById<AirtelTextEditText>(ViewIds8.etMobileNumber)
                        .text.toString()
                )
            )
        }
    }

    private fun onSafoLinkClicked(it: View?) {
        // In a multi-cart journey only the "Not allowed" dialog appears and no event is sent.
        if (isMultiCartJourney) {
            showFragmentDialogSimple(
                title = "Not allowed",
                message = "This feature can only be used with standalone postpaid so please remove other items from the cart or go ahead with full kyc.",
                positiveText = "OK",
                negativeText = "",
                onClick = {}
            )
        } else {
            val safoNo = safoNumberInput?.text.toString()
            // cartId!! throws NullPointerException when no "cartId" argument was given.
            viewModel.handleViewEvent(P2pEvent.SendSafoLinkP2P(safoNo, cartId!!))
        }
    }

    private fun observeViewModel() {
        // Depends on initViews having found the group; with a null group nothing is registered.
        safoOptionGroup?.setOnCheckedChangeListener { group, checkedId ->
            onSafoTypeChanged(group, checkedId)
        }

        viewModel.globalStateData.observe(viewLifecycleOwner) {
            when (it.state) {
                // LOGOUT, ERROR and SESSION_EXPIRED behave alike. Each closes the progress and any
                // open OTP sheet, then shows the state's title and message with one OK button.
                State.LOGOUT -> {
                    dismissProgress()
                    if (otpSheet?.isShowing == true) {
                        otpSheet?.dismiss()
                    }
                    showFragmentDialogSimple(
                        title = it.title,
                        message = it.message,
                        positiveText = "OK",
                        negativeText = "",
                        onClick = {}
                    )
                }

                State.ERROR -> {
                    dismissProgress()
                    if (otpSheet?.isShowing == true) {
                        otpSheet?.dismiss()
                    }
                    showFragmentDialogSimple(
                        title = it.title,
                        message = it.message,
                        positiveText = "OK",
                        negativeText = "",
                        onClick = {}
                    )
                }

                // LOADING and SUCCESS only show or hide the progress indicator.
                State.LOADING -> {
                    showProgress()
                }

                State.SUCCESS -> {
                    dismissProgress()
                }

                State.SESSION_EXPIRED -> {
                    dismissProgress()
                    if (otpSheet?.isShowing == true) {
                        otpSheet?.dismiss()
                    }
                    showFragmentDialogSimple(
                        title = it.title,
                        message = it.message,
                        positiveText = "OK",
                        negativeText = "",
                        onClick = {}
                    )
                }

                State.ERROR_RETRY -> TODO()
            }
        }

        // The first emission builds the sheet from the response's number and token, using empty
        // strings when they are absent. Later emissions reuse it, fall back to the typed number,
        // and replace the request id; either way the sheet is shown again.
        viewModel.otpResponse.observe(viewLifecycleOwner) { otpBean: OTPResponseBean? ->
            if (otpSheet == null) {
                otpSheet = OtpBottomSheet(
                    context = requireContext(),
                    initialNumber = otpBean?.msisdn ?: "",
                    initialRequestId = otpBean?.otpToken ?: "",
                    submitHandler = this::submitOtp,
                    retryHandler = this::sendOtp
                )
            } else {
                otpSheet?.showNumber(
                    otpBean?.msisdn ?: requireView().findViewById<AirtelTextEditText>(ViewIds8.etMobileNumber).text.toString()
                )
                otpSheet?.updateRequestId(otpBean?.otpToken ?: "")
            }
            otpSheet?.inflateAndShow()
        }

        // The typed mobile number overwrites msisdn in the received details. A null or blank simNo
        // asks for the old SIM; a filled simNo goes straight to Done.
        viewModel.p2pDetails.observe(viewLifecycleOwner) {
            it.msisdn = requireView().findViewById<AirtelTextEditText>(ViewIds8.etMobileNumber).text.toString()
            requireView().findViewById<AirtelButton>(ViewIds8.btnRequestOtp).gone()
            if (otpSheet?.isShowing == true) {
                otpSheet?.dismiss()
            }
            // Stored after the msisdn overwrite, so the mobile watcher's equality test now matches
            // the typed number.
            p2pDetails = it
            val simNO = it.simNo
            if (simNO.isNullOrBlank()){
                requireView().findViewById<AirtelTextInputLayout>(ViewIds8.tilOldSimNo).showView()
            }else{
                requireView().findViewById<AirtelButton>(ViewIds8.btnDone).showView()
            }
        }

        viewModel.validityTransfer.observe(viewLifecycleOwner) {
            showP2pBenefit(it)
        }
        // success true opens an alert whose "Go to Home" returns to the cart. false and null both
        // show the message as a toast, or a fallback text when the message is null.
        viewModel.sendSafoResponse.observe(viewLifecycleOwner) { result ->
            if (result.success == true) {
                dialog = activity?.let {
                    it.showActivityAlertDialog(
                        "P2P SAFO Link",
                        result.message,
                        positiveBtnText = "Go to Home",
                        positive = {
                            dialog?.dismiss()
                            requireActivity().launchActivityWithClassName(
                                "com.cyvobex.ecaf_cart.view.CartMainActivity",
                            ) {
                                // With CLEAR_TOP, the activities above an existing cart activity
                                // in the task are removed, and the host activity is then finished.
                                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            }
                            androidx.core.app.ActivityCompat.finishAfterTransition(requireActivity())
                        }
                    )
                }
            } else if (result.success == false) {
                Toast.makeText(requireContext(), result.message ?: "Something went wrong", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(requireContext(), result.message ?: "Something went wrong", Toast.LENGTH_SHORT).show()
            }
        }
    }


    /**
     * Shows the validity transfer data. Its confirm callback requests an OTP for the number
     * currently typed, joining the same OTP path as the direct flow.
     */
    private fun showP2pBenefit(it: P2pValidityTransferData) {
        P2pBenefitDialog(requireActivity()) {
            viewModel.handleViewEvent(
                P2pEvent.P2PRequestOTPEvent(
                    requireView().findViewById<AirtelTextEditText>(ViewIds8.etMobileNumber).text.toString()
                )
            )
        }.show(it)
    }

    private fun onSafoTypeChanged(group: RadioGroup, checkedId: Int) {
        val selectedButton = group.findViewById<RadioButton>(checkedId)
        // When the group is cleared, the id it reports finds no checked button, so neither layout
        // changes.
        if (selectedButton?.isChecked == true) {
            when (checkedId) {
                // Full KYC shows the details layout and hides the SAFO input and button; SAFO does
                // the reverse.
                ViewIds8.rbFullKyc -> {
                    fullKycLayout?.showView()
                    safoLinkLayout?.hideView()
                    safoLinkButton?.hideView()
                }

                ViewIds8.rbSafo -> {
                    fullKycLayout?.hideView()
                    safoLinkLayout?.showView()
                    safoLinkButton?.showView()
                }
            }
        }
    }

    /**
     * Retry handler for the OTP sheet; a null number falls back to the typed mobile number.
     */
    private fun sendOtp(mobileNo: String?) {
        val _mobileNumber =
            mobileNo ?: requireView().findViewById<AirtelTextEditText>(ViewIds8.etMobileNumber).text.toString()
        // Discards details from an earlier verification, so the old SIM and Done must be obtained
        // again. Clearing the old SIM text also fires its watcher, which hides Done.
        p2pDetails = null
        requireView().findViewById<AirtelTextEditText>(ViewIds8.etOldSimNo).clearEditText()
        requireView().findViewById<AirtelButton>(ViewIds8.btnDone).gone()
        viewModel.handleViewEvent(P2pEvent.P2PRequestOTPEvent(_mobileNumber))
    }

    private fun submitOtp(
        otp: String,
        msisdn: String,
        otpToken: String,
        p2pMobileNumber: Any?,
    ) {
        // Passes the OTP, number and token to the view model as one validation event.
        viewModel.handleViewEvent(P2pEvent.P2PValidateOTPEvent(otp, msisdn, otpToken))
    }

    private fun returnResult(data: Parcelable) {
        val intent = Intent().apply {
            // Arguments are copied first, so the "clobstring" extra written afterwards replaces
            // any argument of that key with the completed details.
            arguments?.let { putExtras(it) }
            putExtra("clobstring", data)
        }
        setResult(true, intent)
    }

    private fun setupEsimView() {
        // The host activity must be NumberPickerActivityV2; the casts below throw
        // ClassCastException otherwise. The callback's status string selects how the SIM and EID
        // fields react.
        requireView().findViewById<ESIMView>(ViewIds8.eSimView).apply {
            val tilEid = requireView().findViewById<AirtelTextInputLayout>(ViewIds8.tilP2pEidNo)

            setupView(
                hostActivity = requireActivity(),
                textInputLayout = tilEid,
                interactionId = (requireActivity() as NumberPickerActivityV2).getSelectedNumber(),
                enabled = false,
                isPrepaid = (requireActivity() as NumberPickerActivityV2).canShowEsim()
            ) { status, data ->
                when (status) {
                    "success" -> {
                        // A "success" status puts the returned data into the new SIM field, where
                        // onDoneClicked reads it.
                        requireView().findViewById<AirtelTextEditText>(ViewIds8.etNewSimNo).run {
                            setText(data)
                        }
                    }

                    "regular_sim" -> {
                        // A regular SIM shows the new SIM input and hides the EID input and its
                        // help link; "e_sim" below does the reverse.
                        requireView().findViewById<AirtelTextInputLayout>(ViewIds8.tilNewSimNo)
                            .visible()
                        requireView().findViewById<AirtelTextInputLayout>(ViewIds8.tilP2pEidNo)
                            .gone()
                        requireView().findViewById<TextView>(ViewIds8.whereFindP2pEid).gone()
                    }

                    "e_sim" -> {
                        requireView().findViewById<AirtelTextInputLayout>(ViewIds8.tilNewSimNo).gone()
                        requireView().findViewById<AirtelTextInputLayout>(ViewIds8.tilP2pEidNo)
                            .visible()
                        requireView().findViewById<TextView>(ViewIds8.whereFindP2pEid).visible()
                    }

                    "error" -> {
                        // An "error" status shows the returned data in a dialog.
                        showFragmentDialogSimple(data)
                    }
                }
            }
        }

        requireView().findViewById<TextView>(ViewIds8.whereFindP2pEid).setOnClickListener(this::onWhereFindEidClicked)
    }

    private fun initViews() {
        // Missing arguments default to false. The view used below is non-null here because this
        // runs from onViewCreated.
        isHomeJourney = arguments?.getBoolean("ishome", false) ?: false
        isMultiCartJourney = arguments?.getBoolean("isMultiCartJourney", false) ?: false
        fullKycLayout = view?.findViewById(ViewIds8.lyt_p2p_full_kyc)
        safoLayout = view?.findViewById(ViewIds8.cvFullKycSafo)
        safoOptionGroup = view?.findViewById(ViewIds8.rg_full_kyc_safo)
        safoNumberInput = view?.findViewById(ViewIds8.ed_safo_number)
        safoLinkButton = view?.findViewById(ViewIds8.btn_safo_link)
        safoLinkLayout = view?.findViewById(ViewIds8.til_safo_link_number)

        // SAFO is shown only for a family journey, outside home, with a non-null journeyId and a
        // passing cart session check. Every other case shows full KYC, including isFamilyJourney
        // null. Example: a family journey whose journeyId is null gets full KYC.
        if (isFamilyJourney == true && !isHomeJourney) {
            if (journeyId != null && pickerData.isFamilyJourneyEnabledInThanksApp()) {
                safoLayout?.showView()
                fullKycLayout?.hideView()
            } else {
                safoLayout?.hideView()
                fullKycLayout?.showView()
            }
        } else {
            safoLayout?.hideView()
            fullKycLayout?.showView()
        }


        safoNumberInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                safoLinkLayout?.setErrorEnabled(false)
            }

            override fun afterTextChanged(s: Editable?) {
                // Only a valid 10-character number enables the SAFO link button, and every other
                // length keeps it disabled, so onSafoLinkClicked receives only complete numbers.
                if (s?.length == 10) {
                    if (s.isMobileNumber()) {
                        safoLinkButton?.enableView()
                    } else {
                        safoLinkButton?.disableView()
                        safoLinkLayout?.setError("Please enter a valid mobile number")
                    }
                } else {
                    safoLinkButton?.disableView()
                }
            }

        })
        safoLinkButton?.setOnClickListener(::onSafoLinkClicked)
    }


    private fun openEidNumberBottomSheet() {
        // The context must be a FragmentActivity; the sheet is shown on its fragment manager under
        // the "EidNumberBottomSheet" tag.
        val bottomSheet = EidNumberBottomSheetDialog()
        bottomSheet.show(
            (context as FragmentActivity).supportFragmentManager,
            "EidNumberBottomSheet"
        )
    }

    private fun onWhereFindEidClicked(view: View) {
        openEidNumberBottomSheet()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only RESULT_OK with a non-null intent is handled. A missing "qrdata" extra becomes an
        // empty string and is parsed like any other.
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                val dataStr = intent.getStringExtra("qrdata") ?: ""
                val data = dataStr.getSukData()
                // A valid simNo from getSukData fills the new SIM field, whatever the request
                // code.
                if (data.simNo.isValidSimNo()) {
                    requireView().findViewById<TextView>(ViewIds8.etNewSimNo).setText(data.simNo)
                }
                // For the scanner's request, when that parse gives no valid number, the "simNo"
                // field is read from the raw QR text. A blank result leaves the field unchanged.
                if (requestCode == 523) {
                    if (!data.simNo.isValidSimNo()) {
                        val simNo = dataStr.getValidFieldFromQR("simNo")
                        if (simNo.isNotBlank()) {
                            requireView().findViewById<TextView>(ViewIds8.etNewSimNo)
                                .setText(simNo)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(LayoutIds9.layout_p2p_fragment_v2, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
