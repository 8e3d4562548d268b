/*
 * Shows a bottom sheet that takes a mobile number, asks the view model to send a one-time code for
 * a slot booking, and then checks the six-digit code the user types. onCreate binds the views and
 * builds the observers, then setupListeners wires the text, focus and click handlers and starts
 * watching OTP results. The send and verify clicks each build a SlotBookingOtpRequest from the
 * phone field, the location and the view model's slot times, and post it as a view event.
 * onOtpResult handles the reply: it starts the resend countdown after a send succeeds, or books
 * the products and dismisses after a verify succeeds. onStop removes both observers and cancels
 * the timer.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.cyvobex.cart.data.models.SlotBookingOtpRequest
import com.cyvobex.cart.domain.model.OtpResult
import com.cyvobex.cart.domain.model.slot_booking.EligibleSbProduct
import com.cyvobex.cart.viewmodel.ViewEvent
import com.cyvobex.ui_components.AirtelTextEditText
import com.cyvobex.utility.hideKeyBoard
import com.cyvobex.utility.isMobileNumber
import com.cyvobex.utility.visible
import com.chaos.view.PinView
import com.google.android.material.textfield.TextInputLayout

/**
 * Every product in sbProductsList is booked once verification succeeds. The location is sent with
 * every send and verify request.
 */
open class OtpValidationBottomSheet(
    context: Context,
    private val slotBookingViewModel: SlotBookingViewModel,
    private val location: Location,
    private val primaryPhoneNumber: String,
    private val sbProductsList: ArrayList<EligibleSbProduct>
) : BaseBottomSheet(context, R.style.XBottomSheetTheme) {

    private lateinit var tilPrimaryMobile: TextInputLayout
    private lateinit var edPrimaryConn: EditText
    /**
     * Set only by the focus listener. The text callback clears '#' input and copies text into the
     * view model only while this is true.
     */
    private var primaryConnFocused = false

    private lateinit var ivClose: View
    protected lateinit var btnDone: TextView
    protected lateinit var tvDesc: TextView
    protected lateinit var layoutOtp: RelativeLayout
    protected lateinit var pinView: PinView
    private var edPinCode: EditText? = null
    private lateinit var tilPincode: TextInputLayout
    private lateinit var tvTimer: TextView
    private lateinit var btnValidate: TextView
    private lateinit var btnProceed: Button
    private var displayName = ""
    private var submittedMsisdn = ""
    private var pendingPhone = ""
    /**
     * Set to primaryPhoneNumber, not the typed text, when a 10-character entry passes the
     * mobile-number check.
     */
    private var validatedPhone = ""

    /**
     * These observers are created in onCreate and must exist before setupListeners or onStop touch
     * them.
     */
    private lateinit var resendOTPTimerObserver: Observer<Pair<Boolean, Long>>
    private lateinit var OTPSentObserver: Observer<OtpResult>
    private lateinit var pinErrorObserver: Observer<String>

    private lateinit var existingNumberText: String
    private lateinit var newNumberText: String

    protected open fun setupListeners() {
        addPinTextWatcher()

        edPrimaryConn.addTextChangedCallback(
            onChanged = { text ->
                when {
                    // Typing a '#' while the field has focus wipes the whole entry.
                    primaryConnFocused && text.contains("#") -> edPrimaryConn.setText("")
                    else -> {
                        if (primaryConnFocused) slotBookingViewModel.selectedDate = text
                        // The check reads slotBookingViewModel.selectedDate, which follows the
                        // field only while it is focused. For example, typing 9876543210 into the
                        // focused field stores it there and enables send if it counts as a mobile
                        // number.
                        if (text.length == 10) {
                            if (slotBookingViewModel.selectedDate?.isMobileNumber() == true) {
                                validatedPhone = primaryPhoneNumber
                                btnValidate.enable()
                            } else {
                                tilPrimaryMobile.error = "Mobile number invalid"
                            }
                        } else {
                            // Any other length puts the button back to a disabled SEND OTP, so a
                            // partial number cannot be sent.
                            btnValidate.text = "SEND OTP"
                            btnValidate.visible()
                            btnValidate.disableView()
                        }
                    }

                }
            }
        )

        edPrimaryConn.setOnFocusChangeListener { _, hasFocus ->
            onPrimaryConnFocusChanged(
                hasFocus
            )
        }
        // Any edit hides the "Mobile number invalid" error until the next 10-character check sets
        // it again.
        edPrimaryConn.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    tilPrimaryMobile.isErrorEnabled = false
                }
            }
        )
        ivClose.setOnClickListener { onCloseClicked(it) }
        // observeForever is not tied to a lifecycle, so it needs the matching removeObserver in
        // onStop.
        slotBookingViewModel.getOtpResult().observeForever(OTPSentObserver)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tapping outside does not close the sheet.
        setCanceledOnTouchOutside(false)

        // Each lookup assigns its lateinit field only if the view exists. A missing view leaves
        // the field unset, and later use throws.
        findViewById<TextInputLayout>(R.id.tilMobileNumber)?.let { tilPrimaryMobile = it }
        findViewById<EditText>(R.id.ed_primary_conn)?.let {
            edPrimaryConn = it
            edPrimaryConn.setText(primaryPhoneNumber.trim())
        }

        findViewById<View>(R.id.iv_close)?.let { ivClose = it }
        findViewById<TextView>(R.id.btn_done)?.let {
            btnDone = it
        }

        findViewById<TextView>(R.id.tv_desc)?.let {
            tvDesc = it
            it.text = "Please type the verification code sent to $primaryPhoneNumber"
        }
        findViewById<RelativeLayout>(R.id.layout_otp)?.let { layoutOtp = it }

        findViewById<PinView>(R.id.pv_otp)?.let { pinView = it }
        findViewById<EditText>(R.id.edPinCode)?.let { edPinCode = it }
        findViewById<TextInputLayout>(R.id.tilPinCode)?.let { tilPincode = it }

        findViewById<TextView>(R.id.rb_primary_conn)!!.text = "Verify User’s RTN"


        contentView!!.findViewById<TextView>(R.id.tvTimer)?.let { tvTimer = it }
        contentView!!.findViewById<TextView>(R.id.iv_validate_number)?.let {
            btnValidate = it
            it.setOnClickListener { view -> onSendOtpClicked(view) }

        }
        contentView!!.findViewById<Button>(R.id.btn_proceed)?.let {
            btnProceed = it
            it.setOnClickListener { view -> onVerifyClicked(view) }
        }


        // Both texts are formatted with displayName, which is never assigned a new value in this
        // class.
        existingNumberText = context.getString(R.string.text_add_exisiting).format(displayName)
        newNumberText = context.getString(R.string.text_add_new).format(displayName)
        resendOTPTimerObserver =
            Observer { onResendTimerTick(it) }
        OTPSentObserver = Observer { onOtpResult(it) }



        // This must come after OTPSentObserver is assigned, because setupListeners registers it.
        // Reading an unassigned lateinit throws UninitializedPropertyAccessException.
        setupListeners()
        pinErrorObserver =
            Observer {
                setPinError(it)
            }



    }

    /**
     * Stopping detaches both observers and cancels the countdown, so no ticks or results reach the
     * views afterwards. Removing the timer observer is harmless if it was never added.
     */
    override fun onStop() {
        super.onStop()
        slotBookingViewModel.getOtpResult().removeObserver(OTPSentObserver)
        slotBookingViewModel.getTimer().removeObserver(resendOTPTimerObserver)
        slotBookingViewModel.cancelTimer()
        slotBookingViewModel.getOtpResult().call()
    }


    /**
     * The number is read from the field as typed. The reply arrives through OTPSentObserver into
     * onOtpResult.
     */
    private fun onSendOtpClicked(view: View?) {
        val slotBookingOtpRequest = SlotBookingOtpRequest(
            lob = "Xsafe",
            msisdn = findViewById<AirtelTextEditText>(R.id.ed_primary_conn)!!.text.toString(),
            operationType = "SEND",
            latitude = location.latitude.toString(),
            longitude = location.longitude.toString(),
            orderId = "",
            otpType = "APT_CONSENT",
            otp = "",
            interactionId = "",
            slotBookingStartTime = slotBookingViewModel.startTime,
            slotBookingEndTime = slotBookingViewModel.endTime
        )
        val sbOtpEvent = ViewEvent.SlotBookingOtpEvent(slotBookingOtpRequest)

        slotBookingViewModel.handleViewEvent(sbOtpEvent)

    }

    /**
     * Same request as sending, except it uses operationType VERIFY and the digits from pinView. A
     * "OTP-success002" reply books the slots.
     */
    private fun onVerifyClicked(view: View?) {
        val slotBookingOtpRequest = SlotBookingOtpRequest(
            lob = "Xsafe",
            msisdn = findViewById<AirtelTextEditText>(R.id.ed_primary_conn)!!.text.toString(),
            operationType = "VERIFY",
            latitude = location.latitude.toString(),
            longitude = location.longitude.toString(),
            orderId = "",
            otpType = "APT_CONSENT",
            otp = pinView.text.toString(),
            interactionId = "",
            slotBookingStartTime = slotBookingViewModel.startTime,
            slotBookingEndTime = slotBookingViewModel.endTime
        )
        val sbOtpEvent = ViewEvent.SlotBookingOtpEvent(slotBookingOtpRequest)
        slotBookingViewModel.handleViewEvent(sbOtpEvent)
    }

    /**
     * Used only by the close icon, because touches outside do not cancel the sheet.
     */
    private fun onCloseClicked(view: View?) {
        dismiss()
        cancel()
    }

    override fun isDraggable(): Boolean {
        return false
    }


    private fun onPrimaryConnFocusChanged(hasFocus: Boolean) {
        primaryConnFocused = hasFocus
        if (!hasFocus){
            edPrimaryConn.hideKeyBoard()
        }
    }




    override fun getLayoutId(): Int {
        return R.layout.otp_validation_bottom_sheet
    }

    /**
     * first says whether the countdown has finished, and second is the time left in milliseconds.
     * For example, (false, 45000) shows "45 sec left". When first is true, the timer is hidden and
     * resending is allowed again.
     */
    private fun onResendTimerTick(isFringTerminated: Pair<Boolean, Long>) {
        val status = isFringTerminated.first
        if (!status)
            tvTimer.text = "${isFringTerminated.second / 1000} sec left"
        else {
            tvTimer.visibility = View.INVISIBLE
            btnValidate.text = "RESEND OTP"
            btnValidate.enable()
            btnDone.disableView()
        }

    }



    /**
     * The progress indicator is dismissed for every reply, including null. A status of "200" with
     * any code other than the two listed changes nothing.
     */
    private fun onOtpResult(otpResult: OtpResult?) {
        ProgressHelper.dismiss()

        otpResult?.let {
            when (otpResult.status) {
                "200" -> {
                    when (otpResult.code) {

                        "OTP-success001" -> {
                            pinView.enable()
                            resetPinView()
                            // 60 * 1000 is 60000 ms. onResendTimerTick divides remaining time by
                            // 1000, so the countdown starts near 60 sec left.
                            slotBookingViewModel.handleViewEvent(
                                ViewEvent.StartResendOTPTimer(
                                    60 * 1000,
                                    1000
                                )
                            )
                            // The !! throws if the reply has no request model or no msisdn.
                            submittedMsisdn = otpResult.otpRequestModel?.msisdn!!
                            btnValidate.text = "RESEND OTP"
                            tvTimer.visible()
                            tvTimer.text = "hellos"
                            btnValidate.disableView()
                            btnDone.disableView()

                            // The timer observer is registered only after a successful send, so
                            // the countdown appears only once a code has actually gone out.
                            slotBookingViewModel.getTimer().observeForever(resendOTPTimerObserver)
                        }


                        "OTP-success002" -> {
                            updateSlotBookingList()
                            dismiss()
                        }
                    }
                }
                else -> {
                    // Errors for SEND or RESEND show a plain dialog. VERIFY errors show OK/Cancel
                    // with an empty OK action. Any other operation type shows nothing.
                    if (otpResult.otpRequestModel?.operationType == "SEND" || otpResult.otpRequestModel?.operationType == "RESEND") {
                        context.displayContextDialog(
                            title = "Error!",
                            message = otpResult.message
                        )
                    } else if (otpResult.otpRequestModel?.operationType == "VERIFY") {
                        context.displayContextDialog(
                            title = "Error!",
                            message = otpResult.message,
                            positiveBtnText = "OK",
                            negativeBtnText = "Cancel",
                            positive = {}
                        )
                    }

                }
            }
        }


    }



    /**
     * Clears any earlier entry and moves focus so the new code goes straight into the pin field.
     */
    private fun resetPinView() {
        pinView.setText("")
        pinView.requestFocus()
    }

    private fun addPinTextWatcher() {
        pinView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // Proceed is enabled only once exactly six characters are present. Shorter
                    // input does not change the buttons here.
                    if (it.length == 6) {
                        btnDone.disableView()
                        btnProceed.enable()
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    private fun updateSlotBookingList() {
        // The view model gets its own list, holding the same product objects, rather than
        // sbProductsList itself.
        val selectedSlot = ArrayList<EligibleSbProduct>()
        selectedSlot.addAll(sbProductsList)
        slotBookingViewModel.bookSelectedSlots(selectedSlot)
    }

    private fun setPinError(error: String?) {

        // Passing null to TextInputLayout.setError clears the error shown under the pin code
        // field.
        tilPincode.error = error
    }
}
