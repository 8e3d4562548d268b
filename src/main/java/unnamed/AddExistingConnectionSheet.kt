/*
 * A bottom sheet that attaches either an existing service connection or a new one to a cart item,
 * then reports the result through the requestItemAdd callback. onCreate binds the views, builds
 * labels from the mapped line-of-business name, calls bindViews, and registers observers forever
 * on the view model's live data. onStop removes those same observer instances, so every
 * registration needs a matching removal there. For an existing connection the user types a
 * 10-digit number, requests an OTP, enters six digits to verify, picks one row from the returned
 * SI list, and presses Done. For a new broadband connection with the view model's flag on, a
 * six-digit pincode lookup drives Done instead.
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
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart.data.models.CatalogPlanResponse
import com.cyvobex.cart.data.models.feasibility.PinCodeResponse
import com.cyvobex.cart.domain.model.OTPInfo
import com.cyvobex.cart.view.addconnection.viewmodel.AddConnectionViewModel
import com.cyvobex.cart.viewmodel.ViewEvent
import com.cyvobex.cart_common.domain.sharedmodels.Profile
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
 * requestItemAdd receives itemIndex, catalogId and whether the chosen SI has gtmLive set.
 * Subclasses can change the flow by overriding bindViews, handleHomeItemAdded, notifyItemAdded,
 * onPinCodeDetails and isBroadbandSelected.
 */
open class AddExistingConnectionSheet(context: Context, protected val serviceName: String, protected val itemIndex: Int, protected val catalogId: Int?, private val addConnectionViewModel: AddConnectionViewModel, private val requestItemAdd: Function3<Int, Int?, Boolean, Unit>) :
    BaseBottomSheet(context, StyleIds.XBottomSheetTheme) {

    // ──────────────────────────────────────────────
    //  FIELDS
    // ──────────────────────────────────────────────
    protected lateinit var rbPrimary: RadioButton
    protected lateinit var rbSecondary: RadioButton
    private lateinit var tilPrimaryMobile: TextInputLayout
    private lateinit var edPrimaryConn: EditText
    private lateinit var edPincode: EditText
    private lateinit var tilPincode: TextInputLayout
    private lateinit var btnValidate: TextView
    protected lateinit var btnDone: TextView
    private lateinit var ivClose: View

    private lateinit var labelExisting: TextView
    private lateinit var rvExistingConn: RecyclerView
    protected lateinit var layout_otp: RelativeLayout
    protected lateinit var pinView: PinView
    private lateinit var tvTime: TextView
    protected lateinit var tvDesc: TextView
    private lateinit var prepaidNote: ExistingConnectionNoteView

    /**
     * Built in onCreate before bindViews runs, because bindViews reads them for the radio button
     * texts.
     */
    private lateinit var primaryText: String
    private lateinit var secondaryText: String

    /**
     * Tracks whether edPrimaryConn has focus, so the text callback can tell user typing from the
     * prefill set in bindViews.
     */
    private var hasPrimaryFocus = false
    /**
     * Null means no profile has loaded; refreshExistingList then removes the adapter and
     * re-enables the validate button.
     */
    private var siList: List<Profile.SiData>? = null
    /**
     * Set only by itemSelectHandler when a row is picked, and sent with AddHomeItem.
     */
    protected var selectedSi: Profile.SiData? = null
        private set

    private var lobName = ""
    private var alternatePhone = ""
    /**
     * Empty until onOtpSent stores the values that the OTP verify event needs.
     */
    private var otpMsisdn = ""
    private var otpRequestId = ""

    // ──────────────────────────────────────────────
    //  OBSERVERS
    // ──────────────────────────────────────────────

    private lateinit var profileDataObserver: Observer<Pair<String, List<Profile.SiData>>>
    private lateinit var homeItemAddedObserver: Observer<Boolean>
    private lateinit var OTPSentObserver: Observer<OTPInfo>
    private lateinit var pinCodeDetailsObserver: Observer<PinCodeResponse>
    private lateinit var pinCodeErrorObserver: Observer<String>
    private lateinit var resendOTPTimerObserver: Observer<Pair<Boolean, Long>>

    /**
     * Built at construction, unlike the other observers, so onStop removes this same instance. An
     * empty box list adds the item with no upgrade. Otherwise a picker opens: an empty or null
     * choice adds it plainly, and a named box type adds it as an upgrade to that type.
     */
    private val stbDetailsObserver =
        Observer<ArrayList<CatalogPlanResponse.DthResponse.DthBoxPlan.StbDetails>> { stbList ->
            if (stbList == null) return@Observer // Guard against null
            if (stbList.isEmpty()) {
                handleHomeItemAdded()
            } else {
                DthBoxPickerSheet(context, stbList) { selectedStb ->
                    if (selectedStb.isNullOrEmpty()) {
                        handleHomeItemAdded()
                    } else {
                        handleHomeItemAdded(isUpgradeRequired = true, selectedStbType = selectedStb)
                    }
                }.showSheet()
            }
        }

    // ──────────────────────────────────────────────
    //  TEXT WATCHERS
    // ──────────────────────────────────────────────


    private val pincodeWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        // Non-digit text sets the error on the EditText itself. Digit-only text clears the
        // TextInputLayout's error, such as one set by onPinCodeError.
        override fun afterTextChanged(s: Editable?) {
            if (!TextUtils.isDigitsOnly(s.toString())) {
                edPincode.error = "Only numbers are allowed"
            } else {
                tilPincode.error = null
            }
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Fires whenever the text is exactly six digits. Going from "56001" to "560017" starts
            // a lookup, while a seventh character does not.
            if (s != null && s.length == 6 && TextUtils.isDigitsOnly(s)) {
                addConnectionViewModel.getPincodeDetails(s.toString())
            }
        }
    }

    // ──────────────────────────────────────────────
    //  LIFECYCLE
    // ──────────────────────────────────────────────
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Touches outside the sheet do not close it; the close icon dismisses it.
        setCanceledOnTouchOutside(false)
        (findViewById<RadioButton>(ViewIds3.rb_primary_conn))?.let { rbPrimary = it }
        (findViewById<RadioButton>(ViewIds3.rb_secondary_conn))?.let { rbSecondary = it }
        (findViewById<TextInputLayout>(ViewIds3.tilMobileNumber))?.let { tilPrimaryMobile = it }
        (findViewById<EditText>(ViewIds3.ed_primary_conn))?.let { edPrimaryConn = it }
        (findViewById<View>(ViewIds3.iv_close))?.let { ivClose = it }
        (findViewById<TextView>(ViewIds3.labelExisting))?.let { labelExisting = it }
        (findViewById<TextView>(ViewIds3.btn_done))?.let { btnDone = it }
        (findViewById<TextView>(ViewIds3.tv_desc))?.let { tvDesc = it }
        (findViewById<RelativeLayout>(ViewIds3.layout_otp))?.let { layout_otp = it }
        (findViewById<PinView>(ViewIds3.pv_otp))?.let { pinView = it }
        (findViewById<EditText>(ViewIds3.edPinCode))?.let { edPincode = it }
        (findViewById<TextInputLayout>(ViewIds3.tilPinCode))?.let { tilPincode = it }
        (findViewById<ExistingConnectionNoteView>(ViewIds3.prepaidNote))?.let { prepaidNote = it }
        // Looked up inside layout_otp, so layout_otp must already be bound.
        tvTime = layout_otp.findViewById(ViewIds3.tv_timer)
        getRootView().findViewById<TextView>(ViewIds3.iv_validate_number)?.let {
            btnValidate = it
            it.setOnClickListener { onValidateClicked(it) }
        }
        findViewById<RecyclerView>(ViewIds3.rvExistingConn)?.let {
            rvExistingConn = it
            it.isNestedScrollingEnabled = false
            it.layoutManager = LinearLayoutManager(context)
        }
        // The mapped name feeds the labels, the DTH and broadband checks, and the validateNumber
        // and RequestProfileEvent calls.
        lobName = serviceName.getLobMapping()
        labelExisting.text =
            String.format(context.getString(R.string.text_exisiting), lobName)
        primaryText = String.format(
            context.getString(R.string.text_add_exisiting), lobName
        )
        secondaryText = String.format(
            context.getString(R.string.text_add_new), lobName
        )
        // Must run after primaryText and secondaryText are set, since it reads both.
        bindViews()
        profileDataObserver = Observer { profileData -> onProfileDataLoaded(profileData) }
        homeItemAddedObserver = Observer { added -> onItemAdded(added) }
        OTPSentObserver = Observer { otpInfo -> onOtpSent(otpInfo) }
        pinCodeDetailsObserver = Observer { pinCodeResponse -> onPinCodeReceived(pinCodeResponse) }
        pinCodeErrorObserver = Observer { errorMsg -> onPinCodeError(errorMsg) }
        resendOTPTimerObserver = Observer { resendTimer -> onResendTimerTick(resendTimer) }
        // observeForever is not tied to a lifecycle, so callbacks keep arriving until onStop
        // removes each observer.
        addConnectionViewModel.siListEvent().observeForever(
            profileDataObserver
        )
        addConnectionViewModel.showSuccessEvent().observeForever(
            homeItemAddedObserver
        )
        // the item's connection set as chosen (a new one, or an existing one without OTP)
        addConnectionViewModel.showProgress().observeForever(homeItemAddedObserver)
        addConnectionViewModel.otpInfoEvent().observeForever(
            OTPSentObserver
        )

        addConnectionViewModel.pincodeDetails().observeForever(
            pinCodeDetailsObserver
        )
        addConnectionViewModel.pincodeError().observeForever(
            pinCodeErrorObserver
        )
        addConnectionViewModel.stbEvent().observeForever(
            stbDetailsObserver
        )
        addConnectionViewModel.getPairLiveEvent().observeForever(
            resendOTPTimerObserver
        )
    }

    /**
     * Removes exactly the observer objects registered in onCreate; new instances here would leave
     * the originals attached.
     */
    override fun onStop() {
        super.onStop()
        addConnectionViewModel.siListEvent().removeObserver(
            profileDataObserver
        )
        addConnectionViewModel.showSuccessEvent().removeObserver(
            homeItemAddedObserver
        )
        addConnectionViewModel.showProgress().removeObserver(homeItemAddedObserver)
        addConnectionViewModel.otpInfoEvent().removeObserver(
            OTPSentObserver
        )
        addConnectionViewModel.pincodeDetails().removeObserver(
            pinCodeDetailsObserver
        )
        addConnectionViewModel.pincodeError().removeObserver(
            pinCodeErrorObserver
        )
        addConnectionViewModel.stbEvent().removeObserver(stbDetailsObserver)
        addConnectionViewModel.getPairLiveEvent().removeObserver(
            resendOTPTimerObserver
        )
    }
    // ──────────────────────────────────────────────
    //  VISIBILITY HELPERS
    // ──────────────────────────────────────────────

    private fun show(vararg views: View?) {
        // Null entries are skipped, so callers can pass views that may be absent.
        views.forEach { it?.show() }
    }

    private fun hide(vararg views: View?) {
        views.forEach { it?.hide() }
    }

    private fun enable(vararg views: View?) {
        views.forEach { it?.enable() }
    }

    private fun disable(vararg views: View?) {
        views.forEach { it?.disable() }
    }

    private fun setOtpLayoutVisibility(visibility: Int) {
        // Takes a View visibility constant such as View.GONE or View.VISIBLE.
        layout_otp.visibility = visibility
    }

    private fun resetOtpInput() {
        // Clearing the pin matters because the OTP watcher verifies as soon as six digits are
        // present.
        pinView.setText("")
        pinView.requestFocus()
    }

    // ──────────────────────────────────────────────
    //  VIEW BINDING
    // ──────────────────────────────────────────────

    protected open fun bindViews() {
        // Attaches the OTP watcher to pinView before any other setup in this method.
        setupOtpListener()
        rbPrimary.text = primaryText.getLobMapping()
        rbSecondary.text = secondaryText.getLobMapping()
        rbPrimary.setOnCheckedChangeListener { btn, isChecked ->
            onConnectionChecked(btn, isChecked)
        }
        rbSecondary.setOnCheckedChangeListener { btn, isChecked ->
            onConnectionChecked(btn, isChecked)
        }
        // While the field has focus, any '#' wipes the whole field and skips the rest of this
        // callback.
        edPrimaryConn.addTextChangedCallback { text ->
            if (hasPrimaryFocus && text.contains("#")) {
                edPrimaryConn.setText("")
                return@addTextChangedCallback
            }
            // Only focused typing updates the selected number; text set in code while unfocused
            // leaves it as is.
            if (hasPrimaryFocus) {
                addConnectionViewModel.setSelectedFamily(text)
            }
            // At exactly 10 characters the stored number is checked. If valid, it is kept as
            // alternatePhone and the validate button is enabled. If the field is focused, the
            // number is also validated at once, and a true result hides the keyboard and drops
            // focus. Any other length resets the button to a disabled SEND OTP.
            if (text.length == 10) {
                if (addConnectionViewModel.getSelectedFamily()?.isMobileNumber() == true) {
                    alternatePhone = addConnectionViewModel.getSelectedFamily()!!
                    enable(btnValidate)
                    if (hasPrimaryFocus) {
                        addConnectionViewModel.validateNumber(addConnectionViewModel.getSelectedFamily()!!, lobName) {
                            if (it) {
                                edPrimaryConn.hideKeyBoard()
                                edPrimaryConn.clearFocus()
                            }
                        }
                    }
                } else {
                    tilPrimaryMobile.error = "Mobile number invalid"
                }
            } else {
                btnValidate.text = "SEND OTP"
                btnValidate.visible()
                disable(btnValidate)
            }
        }
        edPrimaryConn.setOnFocusChangeListener { view, hasFocus ->
            onPrimaryFocusChanged(
                view, hasFocus
            )
        }
        // A second watcher clears the mobile-number error on every edit, such as the one set for
        // an invalid 10-digit entry.
        edPrimaryConn.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                tilPrimaryMobile.isErrorEnabled = false
            }
        })
        // The cart item's alternate number is pushed to the view model directly, since the text
        // callback only does so while the field has focus. A missing cart item or number gives an
        // empty string.
        val cartItem = addConnectionViewModel.cartItemLiveData().value
        val alternatePhoneNo = cartItem?.alternatePhoneNo ?: ""
        addConnectionViewModel.setSelectedFamily(alternatePhoneNo)
        edPrimaryConn.setText(alternatePhoneNo)
        edPrimaryConn.hideKeyBoard()
        btnDone.setOnClickListener { onDoneClicked(it) }
        ivClose.setOnClickListener { onCloseClicked(it) }
        edPincode.addTextChangedListener(pincodeWatcher)
    }

    // ──────────────────────────────────────────────
    //  SETUP HELPERS
    // ──────────────────────────────────────────────

    private fun setupOtpListener() {
        // At six digits this drops the old SI list, stops and hides the resend timer, and disables
        // Done. It then sends a verify event with the msisdn and request id saved by onOtpSent.
        pinView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.length == 6) {
                    siList = null
                    addConnectionViewModel.cancelTimer()
                    tvTime.hide()
                    disable(btnDone)
                    addConnectionViewModel.handleViewEvent(
                        ViewEvent.VerifyOTPEvent(
                            otpMsisdn, otpRequestId, s.toString(), "PROFILEOTP", false, true
                        )
                    )
                }
            }
        })
    }

    /**
     * The timer event asks for 60000 ms in 1000 ms steps; onResendTimerTick renders the ticks it
     * receives.
     */
    private fun showOtpScreen(phoneNumber: String) {
        tvDesc.text =
            "Please type the verification code sent to " + phoneNumber.maskNumber()
        addConnectionViewModel.handleViewEvent(ViewEvent.StartResendOTPTimer(60000L, 1000L))
        tvTime.visibility = View.VISIBLE
    }

    /**
     * Both branches clear every row's selected flag so no row starts out chosen. DTH gets
     * ConnectionListAdapter and every other service gets ConnectionsAdapter; both report picks to
     * itemSelectHandler. With no list the adapter is removed and validate is enabled.
     */
    private fun refreshExistingList() {
        siList?.let {
            if (lobName.equals(ServiceType.DTH.serviceType, ignoreCase = true)) {
                it.forEach { si -> si.selected = false }
                rvExistingConn.adapter = ConnectionListAdapter(
                    it, addConnectionViewModel.isProcessing(), addConnectionViewModel.getHomesId(), ::itemSelectHandler
                )
            } else {
                it.forEach { si -> si.selected = false }
                rvExistingConn.adapter = ConnectionsAdapter(
                    it, addConnectionViewModel.isProcessing(), addConnectionViewModel.getHomesId(), ::itemSelectHandler
                )
            }
        } ?: run {
            rvExistingConn.adapter = null
            enable(btnValidate)
        }
    }

    /**
     * Changes selectedSi in place through apply, so the same object sent with the event carries
     * the box fields. The upgrade path sets the chosen box type and upgradeRequired. The plain
     * path clears both so an earlier choice does not carry over. If no SI is selected, null is
     * sent either way.
     */
    protected open fun handleHomeItemAdded(isUpgradeRequired: Boolean = false, selectedStbType: String? = null) {
        if (isUpgradeRequired) {
            addConnectionViewModel.handleViewEvent(
                ViewEvent.AddHomeItem(
                    itemIndex, catalogId, rbPrimary.isChecked, selectedSi?.apply {
                        newStbType = selectedStbType
                        upgradeRequired = true
                    })
            )
        } else {
            addConnectionViewModel.handleViewEvent(
                ViewEvent.AddHomeItem(
                    itemIndex, catalogId, rbPrimary.isChecked, selectedSi?.apply {
                        newStbType = null
                        upgradeRequired = false
                    }
                ))
        }
    }

    // ──────────────────────────────────────────────
    //  UI EVENTS
    // ──────────────────────────────────────────────

    private fun onConnectionChecked(button: CompoundButton, isChecked: Boolean) {
        // Only checked events act; the call that unchecks the other button comes back here with
        // false and is ignored.
        if (isChecked) when (button.id) {
            ViewIds3.rb_primary_conn -> {
                // The existing-connection view keeps Done disabled until itemSelectHandler gets a
                // row.
                show(labelExisting, rvExistingConn, btnDone, tilPrimaryMobile, btnValidate)
                rbSecondary.isChecked = false
                btnDone.isEnabled = false
                resetOtpInput()
                setOtpLayoutVisibility(View.GONE)
                hide(tilPincode)
                refreshExistingList()
            }

            ViewIds3.rb_secondary_conn -> {
                hide(labelExisting, rvExistingConn, prepaidNote, tilPrimaryMobile, btnValidate)
                rbPrimary.isChecked = false
                btnDone.isEnabled = true
                resetOtpInput()
                setOtpLayoutVisibility(View.GONE)
                // For broadband the pincode field replaces Done, which onPinCodeDetails later
                // enables and clicks. Other services enable Done right away.
                val broadbandSelected = isBroadbandSelected()
                if (broadbandSelected) {
                    tilPincode.visible()
                    hide(btnDone)
                } else {
                    if (!broadbandSelected) {
                        btnDone.show()
                        btnDone.enable()
                    }
                }
            }
        }
    }

    private fun onPrimaryFocusChanged(view: View?, hasFocus: Boolean) {
        // Leaving the field hides the keyboard; gaining focus only updates the flag.
        hasPrimaryFocus = hasFocus
        if (!hasFocus) edPrimaryConn.hideKeyBoard()
    }


    private fun onDoneClicked(view: View) {
        // A DTH selection first fetches upgrade-eligible boxes; the reply reaches
        // stbDetailsObserver, which adds the item. If the account or SI number is missing, nothing
        // is sent. With no selection, lob is null, the check fails, and AddHomeItem goes out with
        // a null SI.
        if (selectedSi?.lob.equals(ServiceType.DTH.serviceType, ignoreCase = true)) {
            selectedSi?.accountNumber?.let { accountNumber ->
                selectedSi?.siNumber?.let { siNumber ->
                    addConnectionViewModel.handleViewEvent(ViewEvent.DthFetchUpgradeEligibleBoxesEvent(accountNumber, siNumber))
                }
            }
            return
        } else {
            // rbPrimary.isChecked tells the view model whether an existing connection was chosen.
            addConnectionViewModel.handleViewEvent(
                ViewEvent.AddHomeItem(
                    itemIndex, catalogId, rbPrimary.isChecked, selectedSi
                )
            )
        }
    }

    /**
     * Calls dismiss, then cancel, on the same sheet.
     */
    private fun onCloseClicked(view: View) = dismiss().also { cancel() }

    private fun itemSelectHandler(siData: Profile.SiData, isSelected: Boolean) {
        // A deselect clears the choice and disables Done again, so Done stays enabled only while
        // one row is chosen.
        if (isSelected) {
            selectedSi = siData
            enable(btnDone)
        } else {
            selectedSi = null
            disable(btnDone)
        }
    }

    private fun onValidateClicked(view: View) {
        // Clearing the pin first stops leftover digits from causing an automatic verify after the
        // new request.
        if (addConnectionViewModel.getSelectedFamily()?.isMobileNumber() == true) {
            pinView.setText("")
            addConnectionViewModel.handleViewEvent(
                ViewEvent.RequestProfileEvent(
                    addConnectionViewModel.getSelectedFamily()!!, lobName
                )
            )
        } else {
            addConnectionViewModel.handleViewEvent(
                ViewEvent.ErrorEvent(
                    "Mobile Number InValid", "Please Enter 10 Digit Mobile Number"
                )
            )
        }
    }

    // ──────────────────────────────────────────────
    //  OBSERVER CALLBACKS
    // ──────────────────────────────────────────────

    private fun onProfileDataLoaded(profileData: Pair<String, List<Profile.SiData>>?) {
        // Any earlier list is replaced and Done is disabled until a row is picked. The validate
        // button is made invisible.
        setOtpLayoutVisibility(View.GONE)
        if (siList != null) siList = null
        siList = profileData?.second
        disable(btnDone)
        btnValidate.invisible()
        if (siList != null) {
            show(rvExistingConn)
            refreshExistingList()
            // The note appears for broadband, or for DTH while the view model reports processing.
            // setNoteText gets true only for DTH.
            if (isBroadbandSelected() || (lobName.equals(ServiceType.DTH.serviceType, ignoreCase = true) && addConnectionViewModel.isProcessing())) {
                prepaidNote.visible()
                prepaidNote.setNoteText(
                    lobName.equals(
                        ServiceType.DTH.serviceType, ignoreCase = true
                    )
                )
            }
        }
    }


    private fun onItemAdded(added: Boolean) {
        // A false value is ignored, so only a successful add reaches notifyItemAdded.
        if (added) notifyItemAdded()
    }

    /**
     * The msisdn and request id are stored for the verify call. The button turns into a disabled
     * RESEND OTP until the timer finishes, and the list is hidden during entry.
     */
    private fun onOtpSent(otpInfo: OTPInfo) {
        resetOtpInput()
        otpMsisdn = otpInfo.msidn
        otpRequestId = otpInfo.requestId
        setOtpLayoutVisibility(View.VISIBLE)
        showOtpScreen(otpInfo.msidn)
        btnValidate.text = "RESEND OTP"
        disable(btnValidate, btnDone)
        hide(rvExistingConn)
    }

    private fun onResendTimerTick(resendTimer: Pair<Boolean, Long>) {
        // For example (false, 45999) gives 45999 / 1000 = 45 by integer division and shows "45 sec
        // left". A true first value re-enables the resend button and hides the timer.
        val (timerFinished, millisUntilFinished) = resendTimer
        if (!timerFinished) {
            val secondsLeft = millisUntilFinished / 1000
            tvTime.text = "$secondsLeft sec left"
        } else {
            enable(btnValidate)
            tvTime.setVisibility(View.GONE)
        }
    }

    open fun notifyItemAdded() {
        // The third argument is true only when an SI is selected and its gtmLive is true.
        requestItemAdd(itemIndex, catalogId, selectedSi?.gtmLive == true)
    }

    open fun onPinCodeDetails(pinCodeResponse: PinCodeResponse) {
        // Stores the pincode data for this item, then clicks Done in code, so onDoneClicked runs
        // with the current selectedSi.
        addConnectionViewModel.updatePinCodeDetails(itemIndex, pinCodeResponse)
        enable(btnDone)
        btnDone.performClick()
    }

    private fun onPinCodeReceived(pinCodeResponse: PinCodeResponse) = onPinCodeDetails(pinCodeResponse)
    private fun onPinCodeError(errorMsg: String) {
        tilPincode.error = errorMsg
    }

    override fun isDraggable() = false
    override fun getLayoutId() = LayoutIds2.add_new_existing_connection
    open fun isBroadbandSelected(): Boolean {
        // Both must hold: the view model's flag is on and lobName matches the broadband display
        // name, ignoring case.
        return addConnectionViewModel.isLcoBlackEnabled() && (lobName.equals(
            ServiceType.BROADBAND.displayName, ignoreCase = true
        ))
    }
}
