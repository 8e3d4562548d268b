/*
 * Runs a bottom-sheet flow that checks a mobile number for eligibility and sends, resends and
 * verifies a six-digit OTP, then reports success through the listener. onCreate binds the views,
 * then calls initViews and observeViewModel. The path is: send button, then checkEligibility, then
 * onEligibilityResult, then sendOtp or resendOtp, then onOtpResult, which starts the 60-second
 * resend timer. Typing six digits calls verifyOtp, and a successful VERIFY sets otpVerified, which
 * onProceedClick requires. mobileNumber, otpVerified and the send button's label are shared
 * between the view listeners and the LiveData observers, which are registered in onCreate and
 * removed in onStop.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.cyvobex.cart.data.models.TocDetailData
import com.cyvobex.cart.domain.model.OtpRequestModel
import com.cyvobex.cart.domain.model.OtpResult
import com.cyvobex.cart.viewmodel.ViewEvent
import com.cyvobex.utility.hideKeyBoard
import com.cyvobex.utility.showToast
import com.cyvobex.utility.visible
import com.chaos.view.PinView
import com.google.android.material.textfield.TextInputLayout

/**
 * The listener is only ever called with true, from onProceedClick, once the OTP is verified and
 * any shown consent is checked.
 */
internal open class TocOtpBottomSheet(
    context: Context,
    private val tocViewModel: OtpViewModel,
    private val cartViewModel: CartViewModel,
    private var location: Location?,
    private val listener: (Boolean) -> Unit
): AirtelBottomSheet(context, StyleIds.XBottomSheetTheme) {

    private lateinit var timerText: TextView
    private lateinit var btnProceed: TextView
    private lateinit var ownerTitle: TextView
    private lateinit var ownerNameLabel: TextView
    private lateinit var ownerName: TextView
    private lateinit var outstandingLabel : TextView
    private lateinit var outstandingAmount: TextView
    private lateinit var divider: View
    private lateinit var consentCheckBox: CheckBox
    private lateinit var primaryButton: TextView
    /**
     * Set by the focus listener; typed text is copied into mobileNumber only while this is true.
     */
    private var mobileFocused = false
    /**
     * Becomes true only on a successful VERIFY result and is never reset here.
     */
    private var otpVerified = false
    protected lateinit var descText: TextView
    protected lateinit var otpLayout: RelativeLayout
    protected lateinit var pinView: PinView
    private lateinit var pinErrorObserver: Observer<String>
    private lateinit var otpSentObserver: Observer<OtpResult>
    private lateinit var resendTimerObserver: Observer<Pair<Boolean, Long>>
    private lateinit var eligibilityObserver: Observer<TocDetailData?>
    private lateinit var addExistingText: String
    private lateinit var addNewText: String
    private lateinit var mobileLayout: TextInputLayout
    private lateinit var mobileEdit: EditText
    private lateinit var pinLayout: TextInputLayout
    private lateinit var pinEdit: EditText
    private lateinit var closeIcon: View
    private lateinit var sendOtpButton: TextView
    /**
     * Sent as the msisdn in every OTP request and as the number in the eligibility check; it
     * starts empty.
     */
    private var mobileNumber = ""
    private var displayName = ""

    override fun getLayoutRes(): Int {
        return LayoutIds2.toc_otp_validation_bottom_sheet
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tapping outside does not close the sheet, so closeIcon is the way to close it.
        setCanceledOnTouchOutside(false)
        // Each view is assigned only if its id is found; a missing view leaves its lateinit field
        // unset, so the first later access throws UninitializedPropertyAccessException.
        getSheetView().findViewById<TextInputLayout>(ViewIds3.tilMobileNumber)?.let { mobileLayout = it }
        getSheetView().findViewById<EditText>(ViewIds3.et_toc_mobile)?.let { mobileEdit = it.apply { enable() } }
        getSheetView().findViewById<View>(ViewIds3.iv_close)?.let { closeIcon = it }
        getSheetView().findViewById<TextView>(ViewIds3.tv_owner_title)?.let { ownerTitle = it }
        getSheetView().findViewById<TextView>(ViewIds3.tv_owner_name_label)?.let { ownerNameLabel = it }
        getSheetView().findViewById<TextView>(ViewIds3.tv_owner_name)?.let { ownerName = it }
        getSheetView().findViewById<TextView>(ViewIds3.tv_outstanding_label)?.let { outstandingLabel = it }
        getSheetView().findViewById<TextView>(ViewIds3.tv_outstanding_amount)?.let { outstandingAmount = it }
        getSheetView().findViewById<View>(ViewIds3.divider1)?.let { divider = it }
        getSheetView().findViewById<CheckBox>(ViewIds3.toc_consent)?.let { consentCheckBox = it }
        // Placeholder text until showOtpScreen replaces it with the masked number.
        getSheetView().findViewById<TextView>(ViewIds3.tv_desc)?.let { descText = it.apply { text = "Please type the verification code sent to XXXX" } }
        getSheetView().findViewById<RelativeLayout>(ViewIds3.layout_otp)?.let { otpLayout = it }
        getSheetView().findViewById<PinView>(ViewIds3.pv_otp)?.let { pinView = it }
        getSheetView().findViewById<EditText>(ViewIds3.edPinCode)?.let { pinEdit = it }
        getSheetView().findViewById<TextInputLayout>(ViewIds3.tilPinCode)?.let { pinLayout = it }
        getSheetView().findViewById<TextView>(ViewIds3.rb_primary_conn)?.let { primaryButton = it.apply { text = "VERIFY DETAILS" } }
        getSheetView().findViewById<TextView>(ViewIds3.tvTimer)?.let { timerText = it }
        getSheetView().findViewById<TextView>(ViewIds3.iv_validate_number)?.let { sendOtpButton = it }
        getSheetView().findViewById<TextView>(ViewIds3.btn_done)?.let { btnProceed = it }
        addExistingText = context.getString(StringResources2.text_add_exisiting).format(displayName)
        addNewText = context.getString(StringResources2.text_add_new).format(displayName)
        // initViews reads the lateinit views above, so it must run after they are bound.
        initViews()
        observeViewModel()
    }

    override fun isFullHeight(): Boolean {
       return false
    }

    protected open fun initViews(){
        setupListeners()
        // The callback receives the current text as a string; while focused, any text containing
        // '#' clears the field and returns early.
        mobileEdit.addTextChangedCallback {
            if (mobileFocused) {
                if(it.contains("#")){
                    mobileEdit.setText("")
                    return@addTextChangedCallback
                }
                mobileNumber = it
            }
            // The length test uses the callback's text, but the digit test uses mobileNumber; for
            // example "98765abcde" has length 10, fails isDigitsOnly, shows the error and disables
            // both the PIN view and the send button.
            when (it.length) {
                10 -> {
                    if (TextUtils.isDigitsOnly(mobileNumber)) {
                        sendOtpButton.enable()
                    } else {
                        mobileLayout.error = "Mobile number invalid"
                        pinView.disableView()
                        sendOtpButton.disableView()
                    }
                }

                else -> {
                    pinView.disableView()
                    sendOtpButton.text = "SEND OTP"
                    sendOtpButton.visible()
                    sendOtpButton.disableView()
                }
            }
        }
        closeIcon.setOnClickListener(::onCloseClick)
    }

    private fun observeViewModel(){
        // observeForever is not tied to a lifecycle, so these observers stay active until onStop
        // removes them.
        eligibilityObserver = Observer { onEligibilityResult(it) }
        resendTimerObserver = Observer { onResendTimerTick(it) }
        otpSentObserver = Observer { onOtpResult(it) }
        pinErrorObserver = Observer { onPinError(it) }
        cartViewModel.getTocDetailEvent().observeForever(eligibilityObserver)
        tocViewModel.getOtpResult().observeForever (otpSentObserver)
        tocViewModel.getTimerResult().observeForever(resendTimerObserver)
    }

    private fun onEligibilityResult(tocDetail: TocDetailData?){
        tocDetail?.run {
            // eligible is nullable, so null counts as not eligible.
            if(this.eligible == true){
                // Uses the POST_TO_POST journey, or an empty string if that key is absent.
                val journey = this.eligibleJourneys["POST_TO_POST"] ?: ""
                cartViewModel.setTocJourney(journey)
                bindDetails(this)
                // Locks the number so the OTP goes to the number that was just checked.
                mobileLayout.disableView()
                mobileEdit.disableView()
                sendOtpButton.enable()
                // The label decides the operation: "SEND OTP" matches "Send otp" ignoring case, so
                // the first request is SEND; after the timer ends the label is "RESEND OTP", which
                // does not match, so RESEND is sent.
                when {
                    "Send otp".equals(sendOtpButton.text.toString(), ignoreCase = true) -> sendOtp()
                    else -> resendOtp()
                }
            }else {
               AlertDialogHelper2.showAlertDialog(context, message = "You are not eligible for TOC")
            }
        }
    }

    /**
     * first is the finished flag and second is the time remaining in milliseconds; 45000 shows "45
     * sec left", and integer division makes 999 show "0 sec left".
     */
    private fun onResendTimerTick(result:Pair<Boolean, Long>) {
        if (!result.first) {
            timerText.text = "${result.second / 1000} sec left"
        } else {
            timerText.visibility = View.GONE
            sendOtpButton.text = "RESEND OTP"
            sendOtpButton.enable()
        }
    }

    private fun onPinError(pinError: String?) {
        pinLayout.error =pinError
    }

    /**
     * Results are routed by the operationType echoed in the request model; a null or any other
     * type is ignored, and success is the string status "200".
     */
    private fun onOtpResult(otpResult: OtpResult) {
        when(otpResult.otpRequestModel?.operationType){
            "SEND", "RESEND" -> {
                if(otpResult.status == "200"){
                    // Clears any earlier PIN before showOtpScreen restarts the resend timer.
                    clearPinInput()
                    otpLayout.visible()
                    showOtpScreen(mobileNumber)
                    pinView.enable()
                    // Stays disabled until onResendTimerTick re-enables it as RESEND OTP.
                    sendOtpButton.disableView()
                }else{
                   context.displayContextDialog(message = otpResult.message)
                }
            }
            "VERIFY" -> {
                if(otpResult.status == "200"){
                    // Stops the timer so it cannot re-enable the resend button after a successful
                    // verification.
                    tocViewModel.cancelTimer()
                    pinView.disableView()
                    sendOtpButton.disableView()
                    btnProceed.enable()
                    otpVerified = true
                    context.showToast(otpResult.message.orEmpty())
                }else{
                    context.displayContextDialog(message = otpResult.message, positiveBtnText = "OK")
                }
            }
        }
    }

    /**
     * Proceeding needs otpVerified; the consent box must also be checked, but only when
     * bindDetails has made it visible.
     */
    private fun onProceedClick(view:View){
        if (!otpVerified) {
            context.displayContextDialog(message = "Please verify OTP")
            return
        }
        if(this.consentCheckBox.visibility == View.VISIBLE){
            if(this.consentCheckBox.isChecked){
                listener(true)
            }else{
                context.displayContextDialog(message = "Please select the consent")
            }
        }else{
            listener(true)
        }
    }

    /**
     * Focus loss hides the keyboard, and mobileFocused then stops text changes from updating
     * mobileNumber.
     */
    private fun onMobileFocusChanged(v: View, hasFocus: Boolean) {
        mobileFocused = hasFocus
        if(!hasFocus){
                mobileEdit.hideKeyBoard()
        }
    }

    private fun onCloseClick(view: View){
        dismiss()
        cancel()
    }

    /**
     * If maskNumber returns null, the text ends with an empty string; the timer runs for 60000 ms
     * with 1000 ms ticks, giving about 60 updates.
     */
    private fun showOtpScreen(mobileNumber: String) {
        descText.text = "Please type the verification code sent to ${mobileNumber.maskNumber() ?: ""}"
        timerText.visibility = View.VISIBLE
        tocViewModel.onViewEvent(ViewEvent.StartResendOTPTimer(60000L, 1000L))
    }

    /**
     * Removes the three observers registered with observeForever in observeViewModel; without this
     * they would keep calling into this sheet after it stops.
     */
    override fun onStop() {
        super.onStop()
        cartViewModel.getTocDetailEvent().removeObserver(eligibilityObserver)
        tocViewModel.getTimerResult().removeObserver(resendTimerObserver)
        tocViewModel.getOtpResult().removeObserver(otpSentObserver)
    }

    /**
     * orgName takes priority over customerName; with orgName "" and customerName "A" the sheet
     * shows "A", and the name row stays hidden when both are empty.
     */
    private fun bindDetails(tocDetail:TocDetailData){
        ownerTitle.visible()
        if(!tocDetail.orgName.isNullOrEmpty() || !tocDetail.customerName.isNullOrEmpty()) {
            val customerName = if (tocDetail.orgName.isNullOrEmpty()) tocDetail.customerName else tocDetail.orgName
            ownerNameLabel.visible()
            ownerName.visible()
            ownerName.text = customerName
        }
        // The local update function is called at once, so the outstanding row is shown only when
        // outstandingDetails is non-null.
        tocDetail.outstandingDetails?.let{
           fun update(){
               outstandingLabel.visible()
               outstandingAmount.visible()
               val amount = it.totalOutstanding
               outstandingAmount.text = amount.toString()
            }
           update()
        }
        // Shows the consent box only for a non-empty consentString, which is what makes
        // onProceedClick require the box to be checked.
        if(!tocDetail.consentString.isNullOrEmpty()){
            divider.visible()
            consentCheckBox.text = tocDetail.consentString
            consentCheckBox.visible()
        }
    }

    /**
     * The answer arrives through the getTocDetailEvent observer in onEligibilityResult, not as a
     * return value.
     */
    private fun checkEligibility(mobileNo:String){
        cartViewModel.handleViewEvent(
            ViewEvent.CheckTocEligibility(
                "TOC",
                "MOBILE",
                mobileNo,
                true
            )
        )
    }

    /**
     * The result comes back to onOtpResult under the "SEND" branch.
     */
    private fun sendOtp(){
        tocViewModel.onViewEvent(
            ViewEvent.OtpEvent(
                OtpRequestModel(
                    otpType = "CUSTOMER",
                    msisdn = mobileNumber,
                    operationType = "SEND"
                )
            )
        )
    }

    /**
     * Same request as sendOtp except for operationType, so onOtpResult handles both through the
     * same branch.
     */
    private fun resendOtp(){
        tocViewModel.onViewEvent(
            ViewEvent.OtpEvent(
                OtpRequestModel(
                    otpType = "CUSTOMER",
                    msisdn = mobileNumber,
                    operationType = "RESEND"
                )
            )
        )
    }

    private fun setupListeners() {
        pinView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Fires at exactly six characters; each later edit that leaves six characters,
                // such as changing the last digit, sends another VERIFY.
                if (s?.length == 6 ) {
                    verifyOtp(s.toString())
                }
            }
        })
        // The send button does not request an OTP directly; it starts an eligibility check, and
        // the OTP follows only if the number is eligible.
        sendOtpButton.setOnClickListener {
            checkEligibility(mobileNumber)
        }
        btnProceed.setOnClickListener(::onProceedClick)
        mobileEdit.setOnFocusChangeListener { v, hasFocus -> onMobileFocusChanged(v,hasFocus) }
        mobileEdit.addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit turns off the error shown on mobileLayout.
                mobileLayout.isErrorEnabled = false;
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * The same request shape as send and resend, plus the typed OTP; its result reaches the VERIFY
     * branch of onOtpResult.
     */
    private fun verifyOtp(otp:String){
        tocViewModel.onViewEvent(
            ViewEvent.OtpEvent(
                OtpRequestModel(
                    otpType = "CUSTOMER",
                    msisdn = mobileNumber,
                    operationType = "VERIFY",
                    otp = otp
                )
            )
        )
    }

    private fun clearPinInput() {
        // Focus moves to the PIN view so the user can type the new code at once.
        pinView.setText("")
        pinView.requestFocus()
    }

}
