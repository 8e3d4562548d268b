/*
 * Runs a bottom sheet where the user picks how a cart item gets its connection: an existing one
 * verified by OTP, a new one, MNP, P2P or a new lead. onCreate binds views, builds the labels and
 * calls setupViews, then subscribes seven observers to the view model with observeForever; onStop
 * removes those same instances. User actions become ViewEvents sent to AddConnectionViewModel, and
 * its replies come back through the observers: an OTP reply shows the pin entry, six typed digits
 * trigger verification, a profile list fills the RecyclerView and a tapped row sets
 * selectedSiData. Done then fetches DTH upgrade boxes, opens CreateLeadBottomSheet or sends
 * AddItem directly, and a true success event ends in requestItemAdd.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart.data.models.CatalogPlanResponse
import com.cyvobex.cart.data.models.feasibility.PinCodeResponse
import com.cyvobex.cart.domain.model.OTPInfo
import com.cyvobex.cart.view.addconnection.viewmodel.AddConnectionViewModel
import com.cyvobex.cart.viewmodel.ViewEvent
import com.cyvobex.cart_common.domain.sharedmodels.Profile
import com.cyvobex.utility.ServiceSubType
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.getLobMapping
import com.cyvobex.utility.hideKeyBoard
import com.cyvobex.utility.invisible
import com.cyvobex.utility.isMobileNumber
import com.cyvobex.utility.visible
import com.teldevio.oneui.customview.ExistingConnectionNoteView
import com.chaos.view.PinView
import com.google.android.material.textfield.TextInputLayout

/**
 * itemIndex and optionalIndex are passed unchanged into every AddItem and AddHomeItem event and
 * into requestItemAdd. isAddOn, selectedPlan, isHome and isExisting decide which radio options
 * updateLabelVisibility shows. leadMobile is handed only to CreateLeadBottomSheet. The class is
 * open, and its open members are the hooks a subclass can override.
 */
open class AddConnectionBottomSheet(
    context: Context,
    protected val serviceName: String,
    protected val itemIndex: Int,
    protected val optionalIndex: Int? = null,
    private var addConnectionViewModel: AddConnectionViewModel,
    private val requestItemAdd: (Int, Int?, Boolean) -> Unit,
    private var dismissOnOutside: Boolean,
    private var isAddOn: Boolean,
    private var leadMobile: String? = null,
    private var selectedPlan: String? = null,
    private var isHome: Boolean? = false,
    private var isExisting: Boolean? = false,
) : BaseBottomSheet(
    context,
    R.style.XBottomSheetTheme
) {
    /**
     * Dragging is disabled, and onCreate also turns off cancel-on-touch-outside, so dragging or
     * tapping outside the sheet does not dismiss it.
     */
    override fun isDraggable() = false
    override fun getLayoutId() = R.layout.add_new_existing_connection_v2

    /**
     * Both conditions must hold: the view model flag must be on, and the mapped lobName must equal
     * the broadband display name, ignoring case. lobName is assigned in onCreate, so the result
     * only means anything after that. It decides whether the new-connection option asks for a
     * pincode and whether the prepaid note is shown.
     */
    open fun isBroadbandSelected(): Boolean =
        addConnectionViewModel.isLcoBlackEnabled() && lobName.equals(
            ServiceType.BROADBAND.displayName, true
        )

    /**
     * Reached from onHomeItemAdded when the success event is true. The third argument is true only
     * when a connection is selected and its gtmLive is true; with no selection it is false.
     */
    open fun notifyHomeItemAdded() {
        requestItemAdd.invoke(itemIndex, optionalIndex, selectedSiData?.gtmLive == true)
    }

    private fun setOtpLayoutVisibility(visibility: Int) {
        layout_otp.visibility = visibility
    }

    /**
     * The timer event asks for a total of 60,000 ms in 1,000 ms ticks. The ticks come back through
     * getPairLiveEvent to onResendTimerTick.
     */
    private fun showOtpPrompt(phone: String) {
        tvDesc.text = "Please type the verification code sent to ${phone.maskNumber()}"
        addConnectionViewModel.handleViewEvent(
            ViewEvent.StartResendOTPTimer(
                1000 * 60L,
                1000L
            )
        )
    }

    /**
     * Clearing the pin leaves it at length 0, so the pin watcher does not send a verification.
     */
    private fun resetPinView() {
        pinView.setText("")
        pinView.requestFocus()
    }

    private fun bindPinViewWatcher() {
        pinView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Verification fires only when the length is exactly 6. It uses the otpMsisdn and
                // otpRequestId stored by onOtpSent, so a pin typed before any OTP reply is sent
                // without them. The timer is cancelled and Done disabled until the verification
                // outcome arrives through the view model.
                if (s?.length == 6) {
                    addConnectionViewModel.cancelTimer()
                    tvTime.hide()
                    btnDone.disable()
                    addConnectionViewModel.handleViewEvent(
                        ViewEvent.VerifyOTPEvent(
                            otpMsisdn,
                            otpRequestId,
                            s.toString(),
                            "PROFILEOTP",
                            false,
                            true
                        )
                    )
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

        })
    }

    /**
     * Open hook. It stores the pincode details for itemIndex, then enables Done and clicks it from
     * code. A valid pincode therefore goes straight into onDoneClicked without the user tapping
     * Done.
     */
    open fun onPinCodeDetails(pinCodeResponse: PinCodeResponse) {
        addConnectionViewModel.updatePinCodeDetails(itemIndex, pinCodeResponse)
        btnDone.enable()
        btnDone.performClick()
    }

    /**
     * connection is true only when the DTH box picker returned a box type; that path sends
     * AddHomeItem. The also blocks change the shared selectedSiData object in place, so newStbType
     * and upgradeRequired stay set on it after the event. Both are cleared on the plain AddItem
     * path.
     */
    protected open fun handleHomeItemAdded(connection: Boolean = false, boxType: String? = null) {
        when (connection) {
            true -> {
                addConnectionViewModel.handleViewEvent(
                    ViewEvent.AddHomeItem(
                        itemIndex,
                        optionalIndex,
                        rbPrimary.isChecked,
                        selectedSiData?.also {
                            it.newStbType = boxType
                            it.upgradeRequired = true
                        }
                    )
                )
            }

            else -> {
                // The last argument is null here. The create-lead path in onDoneClicked sends the
                // new lead's mobile in that position instead.
                addConnectionViewModel.handleViewEvent(
                    ViewEvent.AddItem(
                        itemIndex,
                        optionalIndex,
                        rbPrimary.isChecked,
                        selectedSiData?.also {
                            it.newStbType = null
                            it.upgradeRequired = false
                        },
                        rbMNP.isChecked,
                        rbP2P.isChecked,
                        rbCreateLead.isChecked,
                        isAddOn,
                        null
                    )
                )
            }
        }
    }

    // ---------- Local state ----------
    private var primaryConnFocused = false
    /**
     * Set by itemSelectHandler from the list adapters and cleared when another connection option
     * is checked; null means no existing connection is picked.
     */
    protected var selectedSiData: Profile.SiData? = null
        /**
         * Only itemSelectHandler and onConnectionTypeChecked assign this field.
         */
        private set
    /**
     * Compared case-insensitively against service types to choose the DTH adapter, the broadband
     * pincode flow and the prepaid note.
     */
    private var lobName = ""
    /**
     * otpMsisdn and otpRequestId are overwritten by each onOtpSent and read by the pin watcher.
     */
    private var otpMsisdn = ""
    private var otpRequestId = ""
    /**
     * Assigned when the ten-character text holds a valid mobile number.
     */
    private var selectedMobile = ""

    // ---------- Views (late init'd in onCreate) ----------
    protected lateinit var connectionLabel: TextView
    private lateinit var labelExisting: TextView
    protected lateinit var rbPrimary: RadioButton
    protected lateinit var rbSecondary: RadioButton
    protected lateinit var rbMNP: RadioButton
    protected lateinit var rbP2P: RadioButton
    protected lateinit var rbCreateLead: RadioButton
    private lateinit var tilPrimaryMobile: TextInputLayout
    private lateinit var edPrimaryConn: EditText
    protected lateinit var btnDone: TextView
    private lateinit var ivClose: View
    private lateinit var rvExistingConn: RecyclerView

    private lateinit var btnValidate: TextView

    // OTP inside the same sheet
    protected lateinit var layout_otp: RelativeLayout
    protected lateinit var tvDesc: TextView
    protected lateinit var pinView: PinView
    private lateinit var tvTime: TextView
    private lateinit var edPincode: EditText
    private lateinit var tilPincode: TextInputLayout
    private lateinit var prepaidNote: ExistingConnectionNoteView
    /**
     * onCreate builds these two strings before it calls setupViews, which reads them. Reordering
     * those steps would throw an uninitialized lateinit error.
     */
    private lateinit var primaryText: String
    private lateinit var secondaryText: String
    /**
     * Registered on edPincode in setupViews. The reply arrives at pincodeDetails and goes to
     * onPinCodeDetails, or arrives at pincodeError and shows up on tilPincode.
     */
    private val pincodeWatcher = object : TextWatcher {
        override fun afterTextChanged(p0: Editable?) {
            if (!TextUtils.isDigitsOnly(p0.toString())) {
                edPincode.error = "Only numbers are allowed"
            } else tilPincode.error = null
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            if (p0 != null) {
                // Only six characters, all digits, trigger a lookup (for example "123456"). Other
                // input returns. Editing back to six digits triggers another lookup.
                if (p0.length == 6 && TextUtils.isDigitsOnly(p0)) addConnectionViewModel.getPincodeDetails(
                    p0.toString()
                ) else return
            }
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }
    }

    // LiveData/Observers
    private lateinit var profileDataObserver: Observer<Pair<String, List<Profile.SiData>>?>
    private lateinit var homeItemAddedObserver: Observer<Boolean>
    private lateinit var OTPSentObserver: Observer<OTPInfo>
    private lateinit var pinCodeDetailsObserver: Observer<PinCodeResponse>
    private lateinit var pinCodeErrorObserver: Observer<String>
    private lateinit var resendOTPTimerObserver: Observer<Pair<Boolean, Long>>

    /**
     * Receives the upgrade-eligible box list that onDoneClicked requests for a selected DTH
     * connection.
     */
    private val stbListObserver =
        Observer<ArrayList<CatalogPlanResponse.DthResponse.DthBoxPlan.StbDetails>?> {
            onConnectionListLoaded(context, it)
        }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bind views
        setCanceledOnTouchOutside(false)

        // Each view is assigned only if its id is found. A missing id leaves the lateinit unset,
        // and the first later access throws.
        findViewById<RadioButton>(R.id.rb_primary_conn)?.let { rbPrimary = it }
        findViewById<RadioButton>(R.id.rb_secondary_conn)?.let { rbSecondary = it }
        findViewById<RadioButton>(R.id.rb_mnp)?.let { rbMNP = it }
        findViewById<RadioButton>(R.id.rb_p2p)?.let { rbP2P = it }
        findViewById<RadioButton>(R.id.rb_create_lead)?.let { rbCreateLead = it }
        findViewById<TextInputLayout>(R.id.tilMobileNumber)?.let { tilPrimaryMobile = it }
        findViewById<EditText>(R.id.ed_primary_conn)?.let { edPrimaryConn = it }
        findViewById<View>(R.id.iv_close)?.let { ivClose = it }
        findViewById<TextView>(R.id.labelExisting)?.let { labelExisting = it }
        findViewById<TextView>(R.id.connectionLabel)?.let { connectionLabel = it }
        findViewById<TextView>(R.id.btn_done)?.let { btnDone = it }
        findViewById<TextView>(R.id.tv_desc)?.let { tvDesc = it }
        findViewById<RelativeLayout>(R.id.layout_otp)?.let { layout_otp = it }
        findViewById<PinView>(R.id.pv_otp)?.let { pinView = it }
        findViewById<EditText>(R.id.edPinCode)?.let { edPincode = it }
        findViewById<TextInputLayout>(R.id.tilPinCode)?.let { tilPincode = it }
        findViewById<ExistingConnectionNoteView>(R.id.prepaidNote)?.let { prepaidNote = it }
        // Looked up inside layout_otp, so layout_otp must already be bound above.
        tvTime = layout_otp.findViewById(R.id.tv_timer)

        // Taken from sheetView, not from the dialog's own findViewById. Its click starts the OTP
        // request.
        sheetView.findViewById<TextView>(R.id.iv_validate_number)?.let {
            btnValidate = it
            it.setOnClickListener { view -> onValidateNumberClicked(view) }
        }
        findViewById<RecyclerView>(R.id.rvExistingConn)?.let {
            rvExistingConn = it
            it.isNestedScrollingEnabled = false
            rvExistingConn.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        // lobName must be set before the labels below and before setupViews, because both read it.
        lobName = serviceName.getLobMapping()
        labelExisting.text = String.format(
            context.getString(R.string.text_exisiting),
            lobName
        )
        primaryText = String.format(context.getString(R.string.text_add_exisiting), lobName)
        secondaryText = String.format(context.getString(R.string.text_add_new), lobName)

        // setupViews runs before any observer subscribes. Its pre-fill and listener setup
        // therefore run before any view model reply can be handled here.
        setupViews()

        // Observers
        profileDataObserver = Observer { pair ->
            onProfileDataLoaded(pair)
        }
        homeItemAddedObserver = Observer { added ->
            onHomeItemAdded(added)
        }
        OTPSentObserver = Observer { otp: OTPInfo ->
            onOtpSent(otp)
        }
        pinCodeDetailsObserver = Observer { response ->
            onPinCodeResponse(response)
        }
        pinCodeErrorObserver = Observer { error ->
            onPinCodeError(error)
        }
        // Destructures the pair, then rebuilds it for onResendTimerTick.
        resendOTPTimerObserver = Observer { (isFinished, timeLeft) ->
            onResendTimerTick(isFinished to timeLeft)
        }

        // Subscribe
        addConnectionViewModel.siListEvent().observeForever(profileDataObserver)
        addConnectionViewModel.showSuccessEvent().observeForever(homeItemAddedObserver)
        addConnectionViewModel.otpInfoEvent().observeForever(OTPSentObserver)
        addConnectionViewModel.pincodeDetails().observeForever(pinCodeDetailsObserver)
        addConnectionViewModel.pincodeError().observeForever(pinCodeErrorObserver)
        addConnectionViewModel.stbEvent().observeForever(stbListObserver)
        addConnectionViewModel.getPairLiveEvent().observeForever(resendOTPTimerObserver)
    }

    /**
     * Removes the same seven instances that onCreate added, so no handler here runs against this
     * sheet after it stops.
     */
    override fun onStop() {
        super.onStop()
        addConnectionViewModel.siListEvent().removeObserver(profileDataObserver)
        addConnectionViewModel.showSuccessEvent().removeObserver(homeItemAddedObserver)
        addConnectionViewModel.otpInfoEvent().removeObserver(OTPSentObserver)
        addConnectionViewModel.pincodeDetails().removeObserver(pinCodeDetailsObserver)
        addConnectionViewModel.pincodeError().removeObserver(pinCodeErrorObserver)
        addConnectionViewModel.stbEvent().removeObserver(stbListObserver)
        addConnectionViewModel.getPairLiveEvent().removeObserver(resendOTPTimerObserver)
    }

    /**
     * This method only makes options visible. setupViews later hides MNP and P2P for the TOC
     * sub-service. A postpaid main product shows secondary, MNP and P2P, and adds create-lead only
     * for an add-on with a selected plan when both journey flags are on. rbPrimary is not shown
     * for a postpaid main product.
     */
    private fun updateLabelVisibility() {
        val cartItem = addConnectionViewModel.cartItemLiveData().value
        connectionLabel.text =
            if (isAddOn) "ADD-ON Postpaid CONNECTION" else "Parent postpaid"

        // 1. Postpaid main product
        if (cartItem?.productName.equals(ServiceType.POSTPAID.serviceType, true)) {
            connectionLabel.visible()
            rbSecondary.visible()
            rbMNP.visible()
            rbP2P.visible()
            if (isAddOn &&
                selectedPlan != null &&
                addConnectionViewModel.isFamilyJourneyEnabled() &&
                addConnectionViewModel.isCreateLeadAddonJourneyEnabled()
            ) {
                rbCreateLead.visible()
            }
        }

        // 2. Home
        if (cartItem?.productName.equals(ServiceType.HOME.serviceType, true) || isHome == true) {
            // A null sub item makes the equals below false, so it falls into the other-Home
            // branch.
            val selectedSubItem = addConnectionViewModel.getCartSubItemAt(itemIndex)

            // 2.a Postpaid inside Home:
            if (selectedSubItem?.serviceName.equals(
                    ServiceType.POSTPAID.serviceType,
                    true
                )
            ) {
                // Order matters: isHome together with isExisting must be tested before isHome
                // alone. For example, isHome = true and isExisting = true shows only primary and
                // secondary, with no label, MNP or P2P.
                when {
                    isHome == true && isExisting == true -> {
                        rbPrimary.visible()
                        rbSecondary.visible()
                    }

                    isHome == true -> {
                        connectionLabel.visible()
                        rbSecondary.visible()
                        rbMNP.visible()
                        rbP2P.visible()

                    }

                    else -> {
                        connectionLabel.visible()
                        if (!isAddOn) rbPrimary.visible()
                        rbSecondary.visible()
                        rbMNP.visible()
                        rbP2P.visible()


                    }
                }
            } else {
                // 2.b Other Home subtypes
                rbPrimary.visible()
                rbSecondary.visible()
            }
        }

    }

    /**
     * The five buttons are kept mutually exclusive by hand. A checked button unchecks the other
     * four, and those unchecks reach here with isChecked false and return at once. Any option
     * except primary clears selectedSiData. The OTP layout is hidden and the pin cleared on every
     * path.
     */
    private fun onConnectionTypeChecked(
        button: CompoundButton,
        isChecked: Boolean
    ) {
        if (!isChecked) return
        if (button.id != R.id.rb_primary_conn) selectedSiData = null
        when (button.id) {
            // Done is shown but disabled until itemSelectHandler enables it when the user ticks a
            // listed connection.
            R.id.rb_primary_conn -> {
                labelExisting.show()
                rvExistingConn.show()
                rbSecondary.isChecked = false
                rbMNP.isChecked = false
                rbP2P.isChecked = false
                rbCreateLead.isChecked = false
                btnDone.show()
                btnDone.isEnabled = false
                tilPrimaryMobile.show()
                btnValidate.show()
                resetPinView()
                setOtpLayoutVisibility(View.GONE)
                tilPincode.hide()
            }

            R.id.rb_secondary_conn -> {
                labelExisting.hide()
                rvExistingConn.hide()
                prepaidNote.hide()
                rbPrimary.isChecked = false
                rbMNP.isChecked = false
                rbP2P.isChecked = false
                rbCreateLead.isChecked = false
                btnDone.isEnabled = true
                tilPrimaryMobile.hide()
                btnValidate.hide()
                // With the broadband flag on, Done is hidden and the pincode field shown. A
                // six-digit pincode lookup then enables and clicks Done through onPinCodeDetails.
                val isVisible = isBroadbandSelected()
                if (isVisible) {
                    tilPincode.visible()
                    btnDone.hide()
                } else {
                    btnDone.show()
                    btnDone.enable()
                }
                resetPinView()
                setOtpLayoutVisibility(View.GONE)
            }

            R.id.rb_mnp -> {
                labelExisting.hide()
                rvExistingConn.hide()
                prepaidNote.hide()
                rbPrimary.isChecked = false
                rbSecondary.isChecked = false
                rbP2P.isChecked = false
                rbCreateLead.isChecked = false
                btnDone.isEnabled = true
                tilPrimaryMobile.hide()
                btnValidate.hide()
                resetPinView()
                setOtpLayoutVisibility(View.GONE)
            }

            R.id.rb_p2p -> {
                labelExisting.hide()
                rvExistingConn.hide()
                prepaidNote.hide()
                rbPrimary.isChecked = false
                rbSecondary.isChecked = false
                rbMNP.isChecked = false
                rbCreateLead.isChecked = false
                btnDone.isEnabled = true
                tilPrimaryMobile.hide()
                btnValidate.hide()
                resetPinView()
                setOtpLayoutVisibility(View.GONE)
            }

            R.id.rb_create_lead -> {
                labelExisting.hide()
                rvExistingConn.hide()
                prepaidNote.hide()
                rbPrimary.isChecked = false
                rbSecondary.isChecked = false
                rbMNP.isChecked = false
                rbP2P.isChecked = false
                btnDone.isEnabled = true
                tilPrimaryMobile.hide()
                btnValidate.hide()
                resetPinView()
                setOtpLayoutVisibility(View.GONE)
            }
        }
    }

    // ---------- Setup helpers ----------
    protected open fun setupViews() {
        bindPinViewWatcher()
        updateLabelVisibility()
        rbPrimary.text = primaryText.getLobMapping()
        rbSecondary.text = secondaryText.getLobMapping()
        val radioChangeListener = CompoundButton.OnCheckedChangeListener { button, isChecked ->
            onConnectionTypeChecked(button, isChecked)
        }
        rbPrimary.setOnCheckedChangeListener(radioChangeListener)
        rbSecondary.setOnCheckedChangeListener(radioChangeListener)
        rbMNP.setOnCheckedChangeListener(radioChangeListener)
        rbP2P.setOnCheckedChangeListener(radioChangeListener)
        rbCreateLead.setOnCheckedChangeListener(radioChangeListener)
        // A '#' is wiped and text is pushed to the view model only while the field has focus. At
        // exactly ten characters, validity is judged on the view model's stored value, not on the
        // text itself. Any other length resets the button to a disabled "SEND OTP", undoing a
        // previous "RESEND OTP" label.
        edPrimaryConn.addTextChangedCallback { text ->
            if (primaryConnFocused && text.contains("#")) {
                edPrimaryConn.setText("")
                return@addTextChangedCallback
            }
            if (primaryConnFocused) addConnectionViewModel.setSelectedFamily(text)
            if (text.length == 10) {
                if (addConnectionViewModel.getSelectedFamily()?.isMobileNumber() == true) {
                    selectedMobile = addConnectionViewModel.getSelectedFamily()!!
                    btnValidate.enable()
                } else tilPrimaryMobile.error = "Mobile number invalid"
            } else {
                btnValidate.text = "SEND OTP"
                btnValidate.visible()
                btnValidate.disable()
            }
        }
        // primaryConnFocused gates the callback above. Text set from code while the field is
        // unfocused, such as the pre-fill or onProfileDataLoaded, does not overwrite the stored
        // number.
        edPrimaryConn.setOnFocusChangeListener { _, hasFocus -> onPrimaryFocusChanged(hasFocus) }
        // Clears the error on every change, so "Mobile number invalid" disappears at the next
        // edit.
        edPrimaryConn.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                tilPrimaryMobile.isErrorEnabled = false
            }

            override fun afterTextChanged(p0: Editable?) {}
        })
        // Pre-fill
        val cartItem = addConnectionViewModel.cartItemLiveData().value
        val alternatePhoneNo = cartItem?.alternatePhoneNo.orEmpty()
        // The stored number is set before the text because the field is not focused yet. The
        // callback would not store the pre-filled number itself.
        addConnectionViewModel.setSelectedFamily(alternatePhoneNo)
        edPrimaryConn.setText(alternatePhoneNo)
        edPrimaryConn.hideKeyBoard()

        // Click handlers
        btnDone.setOnClickListener { onDoneClicked(it) }
        ivClose.setOnClickListener { onCloseClicked(it) }
        edPincode.addTextChangedListener(pincodeWatcher)

        // For the TOC sub-service type, MNP and P2P are hidden whatever updateLabelVisibility
        // showed earlier.
        addConnectionViewModel.getRealCartSubItem().apply {
            if (subServiceName.equals(ServiceSubType.TOC.serviceSubType, true)) {
                rbMNP.hide()
                rbP2P.hide()
            }
        }
    }

    private fun onPrimaryFocusChanged(hasFocus: Boolean) {
        primaryConnFocused = hasFocus
        if (!hasFocus) edPrimaryConn.hideKeyBoard()
    }

    /**
     * A null selection or one whose lob is not DTH takes the else branch. For DTH, a missing
     * account or SI number makes the tap do nothing. Otherwise the box list arrives at
     * stbListObserver and continues in onConnectionListLoaded. Every path ends in AddItem or
     * AddHomeItem, whose success event reaches onHomeItemAdded.
     */
    private fun onDoneClicked(v: View) {
        if (selectedSiData?.lob.equals(ServiceType.DTH.serviceType, true)) {
            val accId = selectedSiData?.accountNumber
            val siId = selectedSiData?.siNumber
            if (accId == null || siId == null) return
            addConnectionViewModel.handleViewEvent(
                ViewEvent.DthFetchUpgradeEligibleBoxesEvent(
                    accId,
                    siId
                )
            )
        } else {
            // Checking create-lead clears selectedSiData in onConnectionTypeChecked, so it is
            // normally null in this branch.
            if (rbCreateLead.isChecked) {
                CreateLeadBottomSheet(
                    context,
                    addConnectionViewModel,
                    leadMobile,
                    listener = object : CreateLeadListener {
                        // The lead's mobile is sent as the last AddItem argument; the customer
                        // value is not used here.
                        override fun onLeadCreated(customer: String, mobile: String) {
                            addConnectionViewModel.handleViewEvent(
                                ViewEvent.AddItem(
                                    itemIndex,
                                    optionalIndex,
                                    rbPrimary.isChecked,
                                    selectedSiData,
                                    rbMNP.isChecked,
                                    rbP2P.isChecked,
                                    rbCreateLead.isChecked,
                                    isAddOn,
                                    mobile
                                )
                            )
                        }

                        // On failure the sheet stays open with its current state, and only a toast
                        // is shown.
                        override fun onLeadCreationFailed() {
                            Toast.makeText(
                                context,
                                context.getString(R.string.lead_creation_issue),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    },
                ).show()
            } else {
                addConnectionViewModel.handleViewEvent(
                    ViewEvent.AddItem(
                        itemIndex,
                        optionalIndex,
                        rbPrimary.isChecked,
                        selectedSiData,
                        rbMNP.isChecked,
                        rbP2P.isChecked,
                        rbCreateLead.isChecked,
                        isAddOn,
                        null
                    )
                )
            }
        }
    }

    private fun onCloseClicked(v: View) {
        dismiss()
        cancel()
    }

    /**
     * Passed to both list adapters. Unticking a row clears the selection and disables Done again.
     */
    private fun itemSelectHandler(data: Profile.SiData, isChecked: Boolean) {
        if (isChecked) {
            selectedSiData = data
            btnDone.enable()
        } else {
            selectedSiData = null
            btnDone.disable()
        }
    }

    /**
     * The pin is cleared before a new OTP is requested. The reply comes back through otpInfoEvent to
     * onOtpSent.
     */
    private fun onValidateNumberClicked(view: View) {
        if (addConnectionViewModel.getSelectedFamily()?.isMobileNumber() == true) {
            pinView.setText("")
            val alternatePhoneNo = addConnectionViewModel.getSelectedFamily()!!
            // lobName goes with the number in the request. The profile list arrives through
            // siListEvent at onProfileDataLoaded, and the OTP at onOtpSent.
            addConnectionViewModel.handleViewEvent(ViewEvent.RequestProfileEvent(alternatePhoneNo, lobName))
        } else {
            addConnectionViewModel.handleViewEvent(
                ViewEvent.ErrorEvent(
                    "Mobile Number InValid",
                    "Please Enter 10 Digit Mobile Number"
                )
            )
        }
    }

    /**
     * Whether or not the list is null, the OTP layout is hidden, the number is written back, Done
     * is disabled until a row is ticked, and validate is made invisible. Invisible still keeps
     * validate's space in the layout. DTH uses ConnectionListAdapter and every other lob uses
     * ConnectionsAdapter, each given the processing flag and homes id.
     */
    private fun onProfileDataLoaded(pair: Pair<String, List<Profile.SiData>>?) {
        setOtpLayoutVisibility(View.GONE)
        val alternatePhoneNo = pair?.first.orEmpty()
        edPrimaryConn.setText(alternatePhoneNo)
        val connectionList = pair?.second
        btnDone.disable()
        btnValidate.invisible()
        if (connectionList != null) {
            rvExistingConn.show()
            if (lobName.equals(
                    ServiceType.DTH.serviceType,
                    true
                )
            ) rvExistingConn.adapter =
                ConnectionListAdapter(
                    connectionList,
                    addConnectionViewModel.isProcessing(),
                    addConnectionViewModel.getHomesId(),
                    ::itemSelectHandler
                )
            else rvExistingConn.adapter =
                ConnectionsAdapter(
                    connectionList,
                    addConnectionViewModel.isProcessing(),
                    addConnectionViewModel.getHomesId(),
                    ::itemSelectHandler
                )
            // The note shows with the broadband flag, or for DTH while the view model reports
            // processing. setNoteText receives whether the lob is DTH.
            if (isBroadbandSelected() || (lobName.equals(
                    ServiceType.DTH.serviceType,
                    true
                ) && addConnectionViewModel.isProcessing())
            ) {
                prepaidNote.visible()
                prepaidNote.setNoteText(lobName.equals(ServiceType.DTH.serviceType, true))
            }
        }
    }

    /**
     * A null list is ignored, and an empty list goes straight to a plain AddItem. Otherwise the
     * picker opens. A null or empty box choice gives a plain AddItem, and any other value gives
     * AddHomeItem marked for upgrade with that box type.
     */
    private fun onConnectionListLoaded(
        context: Context,
        response: ArrayList<CatalogPlanResponse.DthResponse.DthBoxPlan.StbDetails>?
    ) {
        if (response == null) return
        if (response.isEmpty()) {
            handleHomeItemAdded()
        } else DthBoxPickerSheet(
            context = context,
            eligibleBoxes = response,
            onBoxSelected = {
                when {
                    it.isNullOrEmpty() -> {
                        handleHomeItemAdded()
                    }

                    else -> {
                        handleHomeItemAdded(true, it)
                    }
                }
            },
        ).showSheet()
    }

    /**
     * A false event is ignored, so the sheet stays as it is.
     */
    private fun onHomeItemAdded(isAdded: Boolean) {
        if (isAdded) notifyHomeItemAdded()
    }

    /**
     * The pin is cleared first so that leftover digits cannot fire verification. The msisdn and
     * request id are stored before the prompt appears, because the pin watcher reads them.
     * Validate stays disabled until the resend timer finishes and onResendTimerTick enables it.
     */
    private fun onOtpSent(otp: OTPInfo) {
        resetPinView()
        otpMsisdn = otp.msidn
        otpRequestId = otp.requestId
        setOtpLayoutVisibility(View.VISIBLE)
        showOtpPrompt(otp.msidn)
        btnValidate.text = "RESEND OTP"
        btnValidate.disable()
        btnDone.disable()
        rvExistingConn.hide()
    }

    private fun onPinCodeResponse(pinCodeResponse: PinCodeResponse) {
        onPinCodeDetails(pinCodeResponse)
    }

    private fun onPinCodeError(error: String) {
        // Shown on the layout until the next pincode edit runs the watcher's afterTextChanged.
        tilPincode.error = error
    }

    /**
     * Pair(isFinished, timeLeft)
     */
    private fun onResendTimerTick(pair: Pair<Boolean, Long>) {
        // The seconds come from integer division. For example, 30,500 ms shows "30 sec left" and
        // 999 ms shows "0 sec left". When the timer finishes, validate is re-enabled, now labelled
        // "RESEND OTP".
        val (isFinished, timeLeft) = pair
        if (!isFinished) {
            tvTime.visibility = View.VISIBLE
            tvTime.text = "${timeLeft / 1000} sec left"
        } else {
            btnValidate.enable()
            tvTime.visibility = View.GONE
        }
    }
}
