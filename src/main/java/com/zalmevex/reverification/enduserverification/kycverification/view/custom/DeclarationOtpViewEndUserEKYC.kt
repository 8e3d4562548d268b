/*
 * A compound view for one declaration step in an end-user KYC flow. It shows a declaration
 * template filled from session and local values, a consent checkbox, and either a send/verify OTP
 * pair or a tap-to-scan biometric widget. setType decides between POS and CUSTOMER, which sets the
 * OTP type, the client ID and the scan subscriber type. A send click goes through sendOrResendOtp;
 * each successful reply disables the send button for OTP_TIMER ms. A verified OTP or a finished
 * scan sets authComplete, records verifiedTime, calls onNext and redraws the declaration;
 * unchecking the box resets this state.
 */
package com.zalmevex.reverification.enduserverification.kycverification.view.custom

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.provider.Settings
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.RelativeLayout
import android.widget.TextView
import com.zalmevex.agilelab.ekyc.repo.model.EkycResponseData
import com.zalmevex.reverification.data.bean.MessageTemplateFillers
import com.zalmevex.reverification.data.bean.OtpRequest
import com.zalmevex.reverification.data.bean.OtpRequestId
import com.zalmevex.reverification.ui.widgets.ProgressImageView
import com.zalmevex.reverification.ui.widgets.TapToScanView
import com.google.android.material.textfield.TextInputLayout
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import org.apache.commons.lang.StringEscapeUtils
import unnamed.AppUtils4
import unnamed.BaseDialogFragment3
import unnamed.EndUserKycViewModel
import unnamed.LayoutIds3
import unnamed.ReverificationSession
import unnamed.ResourceIds3

/**
 * Implements TapToScanView.ScanCallback2 so the scan widget can ask this view for the UID token,
 * the Aadhaar number, the language and the read-only flag of the current declaration type.
 */
class DeclarationOtpViewEndUserEKYC : RelativeLayout, View.OnClickListener, TapToScanView.ScanCallback2 {
    /**
     * Holds POS or CUSTOMER from the companion object; any other value matches neither branch in
     * send, resend or verify, so no request is built.
     */
    private var declarationType: String? = null
    private var titleView: TextView? = null
    var checkBox: CheckBox? = null
    private var tncView: TextView? = null
    private var mobileInputLayout: TextInputLayout? = null
    private var sendOtpView: TextView? = null
    private var otpInputLayout: TextInputLayout? = null
    private var verifyOtpView: TextView? = null
    private var posPhotoLabel: TextView? = null
    private var statusView: TextView? = null
    /**
     * Zero makes the next send click issue a SEND request, and anything higher makes it a RESEND.
     * Every successful send or resend reply adds one, and each checkbox toggle sets it back to
     * zero.
     */
    private var resendCount = 0
    private var callback: DeclarationCallback? = null
    private var lastAction: String? = null
    /**
     * Becomes true after OTP verification, a finished auth scan or setEkycAuth. Only unchecking
     * the consent box sets it back to false.
     */
    var authComplete = false
        private set

    private var declarationText: String? = null
    var posImage: ProgressImageView? = null
        private set
    private var ekycMode = false
    private var readOnlyMode = false
    private var tapToScanView: TapToScanView? = null
    /**
     * The "__" defaults fill the declaration placeholders until setName, setTnCData or the send
     * and verify timestamps supply real values.
     */
    private var fillerName = "__"
    private var sentTime = "__"
    private var verifiedTime = "__"
    private var refereeName = "__"
    private var refereeNumber = "__"
    private var callingPartyNumber = "__"
    private var refereeSentTime = "__"
    private var refereeVerifyTime = "__"
    private var customerRelation = "__"
    var posAadhaarNumber: String? = null
    var customerAadhaarNumber: String? = null
    var posSelectedLanguage: String? = null
    var customerSelectedLanguage: String? = null
    var jK10 = false
    var journeyType: String? = null
    var newFlow = false
    var productType: String? = null
    var simType: String? = null
        private set
    /**
     * Posts resendRunnable after each successful send. onOtpValidated and resetOtpFields remove
     * it, so a pending re-enable is cancelled once the OTP is verified or the fields are reset.
     */
    private val handler = Handler()
    // Re-enables the send button once the resend delay has passed
    private val resendRunnable = Runnable {
        enableResendButton()
    }

    /**
     * The enum names travel as the type string inside OtpRequestId; only POS and CUSTOMER are used
     * by this view.
     */
    enum class OTP_TYPE {
        ALTERNATE_NUMBER, CUSTOMER, POS, REFEREE
    }


    /**
     * Every constructor only inflates the layout; the child view fields stay null until bindViews
     * runs from onFinishInflate.
     */
    constructor(context: Context) : super(context) { //android call from code
        inflateLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { //Android call from xml
        inflateLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflateLayout(context)
    }
    /**
     * Also registers this view as the scan widget's callback, so its getters below answer the scan
     * widget's queries.
     */
    private fun bindViews() {
        titleView = findViewById(ResourceIds3.pos_title)
        posImage = findViewById(ResourceIds3.posImage)
        checkBox = findViewById(ResourceIds3.is_confirmed)
        tncView = findViewById(ResourceIds3.pos_decl)
        mobileInputLayout = findViewById(ResourceIds3.enter_mobile_number_container)
        sendOtpView = findViewById(ResourceIds3.send_otp)
        otpInputLayout = findViewById(ResourceIds3.enter_otp_container)
        verifyOtpView = findViewById(ResourceIds3.verify_otp)
        posPhotoLabel = findViewById(ResourceIds3.tvPosPhoto)
        statusView = findViewById(ResourceIds3.status)
        tapToScanView = findViewById(ResourceIds3.tap_to_scan_layout)
        tapToScanView?.setCallback(this)
        tapToScanView?.setResidentConsent(true)

    }

    /**
     * Trims every character up to and including the space, which covers whitespace and control
     * characters, then requires exactly OTP_MAX_LENGTH characters. For example, " 123456 " passes
     * as "123456", while "12345" fails with the length toast.
     */
    private fun validateOtp(): Boolean {
        val otp: String = otpInputLayout!!.editText!!.text.toString().trim { it <= ' ' }
        if (!AppUtils4.isNotEmpty(otp)) {
            AppUtils4.showLongToast("Please enter a valid OTP")
            return false
        } else if (otp.length != OTP_MAX_LENGTH) {
            AppUtils4.showLongToast("Please enter a OTP of valid length")
            return false
        }
        return true
    }

    /**
     * Does the same as sendOtp but builds a RESEND request. POS uses the device OS as client ID,
     * and CUSTOMER uses the trimmed mobile number from the input field.
     */
    private fun resendOtp() {
        lastAction = "RESEND_OTP"
        callback!!.showLoader("Re-sending OTP...")
        if (POS == declarationType) {
            // Each call attaches a new observer to the returned LiveData. The value r is not
            // inspected, so any emission runs the UI update below.
            callback!!.viewModel().otpCommons(resendOtpRequest(ReverificationSession.deviceOs,OTP_TYPE.POS.name))
                .observe(callback!!.fragment().viewLifecycleOwner
                ) { r: Boolean? ->
                    callback!!.hideLoader()
                    // On resend, the OTP field is editable for CUSTOMER. For other types it is
                    // editable only when not read-only and bmdEnabled is false. The send path at
                    // 225 does not check readOnlyMode.
                    otpInputLayout!!.editText!!.isEnabled = CUSTOMER == declarationType || (!readOnlyMode && !ReverificationSession.bmdEnabled!!)
                    verifyOtpView!!.isEnabled = true
                    // The send button stays disabled until resendRunnable runs after OTP_TIMER,
                    // which is 30000 ms or 30 seconds.
                    sendOtpView!!.isEnabled = false
                    resendCount++
                    sendOtpView!!.text = "Resend OTP"
                    sentTime = AppUtils4.getCurrentTimestamp()
                    updateDeclarationText()
                    try {
                        handler.postDelayed(resendRunnable, OTP_TIMER)
                    } catch (ignored: Exception) {
                    }
                }
        } else if (CUSTOMER == declarationType) {
            callback!!.viewModel().otpCommons(resendOtpRequest(mobileInputLayout!!.editText!!.text.toString().trim { it <= ' ' },OTP_TYPE.CUSTOMER.name))
                .observe(callback!!.fragment().viewLifecycleOwner
                ) { r: Boolean? ->
                    callback!!.hideLoader()
                    otpInputLayout!!.editText!!.isEnabled = CUSTOMER == declarationType || (!readOnlyMode && !ReverificationSession.bmdEnabled!!)
                    verifyOtpView!!.isEnabled = true
                    sendOtpView!!.isEnabled = false
                    resendCount++
                    sendOtpView!!.text = "Resend OTP"
                    sentTime = AppUtils4.getCurrentTimestamp()
                    updateDeclarationText()
                    try {
                        handler.postDelayed(resendRunnable, OTP_TIMER)
                    } catch (ignored: Exception) {
                    }
                }
        }
    }

    /**
     * clientID is the device OS for POS and the entered mobile number for CUSTOMER. type is an
     * OTP_TYPE name, paired with the session interactionId in OtpRequestId.
     */
    private fun sendOtpRequest(clientID:String,type:String): OtpRequest {
        val otpRequestId= OtpRequestId(ReverificationSession.interactionId,type)
        // lastLocation must be non-null. Its latitude and longitude travel as strings with every SEND,
        // RESEND and VERIFY request.
        return  OtpRequest(otpRequestId,ReverificationSession.lastLocation!!.latitude.toString(),
            ReverificationSession.lastLocation!!.longitude.toString(),
            clientID,
            operationType  =  "SEND",
            selectedMsisdn  =  ReverificationSession.msisdn,
            lob  =  ReverificationSession.flowType,
            messageTemplateFillers  =  MessageTemplateFillers(customerName = null, storeId = null, activationMsisdn  =  ReverificationSession.msisdn ))

    }
    /**
     * Builds the same request as sendOtpRequest except that operationType is RESEND.
     */
    private fun resendOtpRequest(clientID:String,type:String): OtpRequest {
        val otpRequestId= OtpRequestId(ReverificationSession.interactionId,type)
        return  OtpRequest(otpRequestId,ReverificationSession.lastLocation!!.latitude.toString(),
            ReverificationSession.lastLocation!!.longitude.toString(),
            clientID,
            operationType  =  "RESEND",
            selectedMsisdn  =  ReverificationSession.msisdn,
            lob  =  ReverificationSession.flowType,
            messageTemplateFillers  =  MessageTemplateFillers(customerName = null, storeId = null, activationMsisdn  =  ReverificationSession.msisdn ))

    }


    /**
     * The entered OTP is carried in the otp field.
     */
    private fun verifyOtpRequest(otp:String,clientID: String,innerType:String): OtpRequest {
        // innerType is an OTP_TYPE name, and clientID follows the same POS and CUSTOMER choice as
        // the send request.
        val otpRequestId= OtpRequestId(ReverificationSession.interactionId,innerType)
        return  OtpRequest(otpRequestId,ReverificationSession.lastLocation!!.latitude.toString(),
            ReverificationSession.lastLocation!!.longitude.toString(),
            clientID,
            operationType  =  "VERIFY",
            selectedMsisdn  =  ReverificationSession.msisdn,
            otp  =  otp,
            lob  =  ReverificationSession.flowType,
            messageTemplateFillers  =  MessageTemplateFillers(customerName = null, storeId = null, activationMsisdn  =  ReverificationSession.msisdn ))

    }

    /**
     * callback must be non-null, since showLoader is called with !! first. In the POS branch, a
     * null fragment or lifecycle owner skips the request, while the CUSTOMER branch dereferences
     * them with !!.
     */
    private fun sendOtp() {
        lastAction = "SEND_OTP"
        callback!!.showLoader("Sending OTP...")
        if (POS == declarationType) {
            callback?.fragment()?.viewLifecycleOwner?.let { lifecycleOwner ->
                callback?.viewModel()?.otpCommons(sendOtpRequest(ReverificationSession.deviceOs,OTP_TYPE.POS.name))
                    ?.observe(lifecycleOwner
                    ) { r: Boolean? ->
                        callback!!.hideLoader()
                        // bmdEnabled must be non-null. For POS with bmdEnabled true the field
                        // stays disabled, so the OTP can then only be filled through setOtp.
                        otpInputLayout!!.editText!!.isEnabled = CUSTOMER == declarationType || !ReverificationSession.bmdEnabled!!
                        verifyOtpView!!.isEnabled = true
                        sendOtpView!!.isEnabled = false
                        resendCount++
                        sendOtpView!!.text = "Resend OTP"
                        sentTime = AppUtils4.getCurrentTimestamp()
                        updateDeclarationText()
                        try {
                            handler.postDelayed(resendRunnable, OTP_TIMER)
                        } catch (ignored: Exception) {
                        }
                    }
            }
        } else if (CUSTOMER == declarationType) {
            callback!!.viewModel().otpCommons(sendOtpRequest(mobileInputLayout!!.editText!!.text.toString().trim { it <= ' ' },OTP_TYPE.CUSTOMER.name))
                .observe(callback!!.fragment().viewLifecycleOwner
                ) { r: Boolean? ->
                    callback!!.hideLoader()
                    otpInputLayout!!.editText!!.isEnabled = CUSTOMER == declarationType || !ReverificationSession.bmdEnabled!!
                    verifyOtpView!!.isEnabled = true
                    sendOtpView!!.isEnabled = false
                    resendCount++
                    sendOtpView!!.text = "Resend OTP"
                    sentTime = AppUtils4.getCurrentTimestamp()
                    updateDeclarationText()
                    try {
                        handler.postDelayed(resendRunnable, OTP_TIMER)
                    } catch (ignored: Exception) {
                    }
                }
        }
    }

    /**
     * authComplete is set before onNext, so the host already sees it as true inside onNext.
     * Removing resendRunnable keeps the send button disabled after success.
     */
    private fun onOtpValidated() {
        callback!!.hideLoader()
        authComplete = true
        callback!!.onNext(declarationType)
        statusView!!.text = "Validated successfully"
        statusView!!.setTextColor(Color.GREEN)
        verifyOtpView!!.isEnabled = false
        sendOtpView!!.isEnabled = false
        otpInputLayout!!.editText!!.isEnabled = false
        verifiedTime = AppUtils4.getCurrentTimestamp()
        handler.removeCallbacks(resendRunnable)
        updateDeclarationText()
    }

    /**
     * Nothing is sent when validateOtp fails. Only a true emission calls onOtpValidated, and that
     * is where the loader is hidden on this path.
     */
    private fun verifyOtp() {
        if (validateOtp()) {
            lastAction = "VERIFY_OTP"
            callback!!.showLoader("Verifying OTP...")
            if (POS == declarationType) {
                callback!!.viewModel().otpCommons(verifyOtpRequest(otpInputLayout!!.editText!!.text.toString().trim { it <= ' ' },ReverificationSession.deviceOs,OTP_TYPE.POS.name))
                    .observe(callback!!.fragment().viewLifecycleOwner)
                { aBoolean: Boolean? -> if (aBoolean!!) {
                    onOtpValidated()
                } }
            } else if (CUSTOMER == declarationType) {
                callback!!.viewModel().otpCommons(verifyOtpRequest(otpInputLayout!!.editText!!.text.toString().trim { it <= ' ' },mobileInputLayout!!.editText!!.text.toString().trim { it <= ' ' },OTP_TYPE.CUSTOMER.name))
                    .observe(callback!!.fragment().viewLifecycleOwner) { aBoolean: Boolean? -> if (aBoolean!!) {
                    onOtpValidated()
                } }
            }
        }
    }

    /**
     * Only the send button and the scan view follow the flag. The verify button and OTP field are
     * always disabled and the POS image click listener is always cleared, so enableCompletely
     * turns back on just send and scan.
     */
    private fun setActionsEnabled(enabled: Boolean) {
        sendOtpView!!.isEnabled = enabled
        verifyOtpView!!.isEnabled = false
        otpInputLayout!!.editText!!.isEnabled = false
        posImage!!.setOnClickListener(null)
        tapToScanView!!.isEnabled = enabled
    }

    /**
     * The null check covers the case where the delayed runnable fires while sendOtpView is
     * unbound.
     */
    private fun enableResendButton() {
        if (sendOtpView != null) {
            sendOtpView!!.isEnabled = true
        }
    }

    /**
     * The RECEIVE_SMS permission is requested only when bmdEnabled is true and the API level is
     * 23 or above. Below API 23 the permission comes with install, so the OTP is sent directly.
     */
    private fun requestSmsPermission() {
        if (!ReverificationSession.bmdEnabled!!) {
            sendOrResendOtp()
            return
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            sendOrResendOtp()
            return
        }
        // Granted leads to sendOrResendOtp. Denied shows a dialog whose button opens the app
        // settings. A rationale request is cancelled, so neither a send nor a second prompt
        // happens.
        Dexter.withActivity(callback!!.fragment().getHostActivity())
            .withPermission(Manifest.permission.RECEIVE_SMS)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse) {
                    sendOrResendOtp()
                }

                override fun onPermissionDenied(response: PermissionDeniedResponse) {
                    /*APP doesn't have permission, show permission message*/
                    callback!!.fragment().dialogUtils.showMessageWithListener("Please provide permission for SMS to run app normally" ) { dialogInterface: DialogInterface, _: Int -> openAppSettings(dialogInterface) }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permission: PermissionRequest,
                    token: PermissionToken
                ) {
                    // Cancelling the token ends this permission request, so no OTP is sent for
                    // this click.
                    token.cancelPermissionRequest()
                }
            }).check()
    }

    /**
     * Opens the system app-details page for this package. Any exception, including one from a null
     * host activity or callback, is caught and shown as a toast.
     */
    private fun openAppSettings(dialogInterface: DialogInterface) {
        try {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri = Uri.fromParts("package", context.packageName, null)
            intent.data = uri
            callback!!.fragment().getHostActivity()!!.startActivity(intent)
        } catch (e: Exception) {
            AppUtils4.showLongToast("Something went wrong. Please try again!")
        }
    }

    /**
     * For example, the first click with resendCount 0 sends SEND; after that reply the count is 1,
     * so the next click sends RESEND.
     */
    private fun sendOrResendOtp() {
        if (resendCount == 0) {
            sendOtp()
        } else {
            resendOtp()
        }
    }

    /**
     * Both directions reset resendCount, so re-checking the box starts again with a SEND. The
     * listener gets this view's own id. Checking also passes the session msisdn to
     * onInfoAvailable, and unchecking clears the OTP fields and authComplete.
     */
    private fun onCheckedChanged(listener: CheckChangeListener, compoundButton: CompoundButton?, b: Boolean) {
        resendCount = 0
        listener.onCheckChange(b, id)
        if(b)
        {
            listener.onInfoAvailable(ReverificationSession.msisdn)
        }
        if (!b) {
            resetOtpFields()
            authComplete = false
        }
    }

    /**
     * Inflates with this view as the root, so the layout's children attach directly to this
     * RelativeLayout.
     */
    private fun inflateLayout(context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(LayoutIds3.declaration_otp_layout_end_kyc, this)
    }

    fun hidePosPhoto() {
        posImage!!.visibility = GONE
        posPhotoLabel!!.visibility = GONE
    }

    /**
     * A null argument keeps the previous template. The raw template is stored for later
     * re-filling, and LinkMovementMethod makes links in the HTML clickable. The plain text set
     * here is replaced at once by the filled version when the template is not blank.
     */
    fun setDeclaration(declaration: String?) {
        if (declaration == null) {
            return
        }
        declarationText = declaration
        tncView!!.isFocusable = true
        tncView!!.isClickable = true
        tncView!!.isLongClickable = true
        tncView!!.movementMethod = LinkMovementMethod.getInstance()
        tncView!!.text = declaration
        updateDeclarationText()
    }

    /**
     * All OTP widgets, the POS photo and the status view are hidden whatever the flag is. The scan
     * view stays visible only when eKYC is true, so setEkyc(false) hides the whole action area.
     */
    fun setEkyc(eKYC: Boolean) {
        tapToScanView!!.visibility = VISIBLE
        mobileInputLayout!!.visibility = GONE
        sendOtpView!!.visibility = GONE
        verifyOtpView!!.visibility = GONE
        otpInputLayout!!.visibility = GONE
        posImage!!.visibility = GONE
        posPhotoLabel!!.visibility = GONE
        statusView!!.visibility = GONE
        ekycMode = eKYC
        tapToScanView!!.visibility = if (eKYC) VISIBLE else GONE
    }

    /**
     * Completes the declaration without a scan or OTP, but only after setEkyc(false) has hidden
     * the scan view; otherwise the call does nothing.
     */
    fun setEkycAuth() {
        if (!ekycMode && tapToScanView!!.visibility == GONE) {
            authComplete = true
            callback!!.onNext(declarationType)
            tapToScanView!!.isEnabled = false
            verifiedTime = AppUtils4.getCurrentTimestamp()
            updateDeclarationText()
        }
    }

    /**
     * Must run before the user can click send or verify, because onClick paths use callback with
     * !!. The click listeners are attached only here.
     */
    fun setListener(callback: DeclarationCallback?) {
        this.callback = callback
        sendOtpView!!.setOnClickListener(this)
        verifyOtpView!!.setOnClickListener(this)
    }

    /**
     * Also writes the number into ReverificationSession.sessionId, which is shared session state
     * beyond this view.
     */
    fun setMobileNumber(mobileNumber: String) {
        mobileInputLayout!!.editText!!.setText(mobileNumber)
        ReverificationSession.sessionId = mobileNumber
        updateDeclarationText()
    }

    /**
     * Uses a safe call, so nothing is registered if the checkbox has not been bound yet.
     */
    fun setOnCheckedChangeListener(listener: CheckChangeListener) {
        checkBox?.setOnCheckedChangeListener { buttonView, isChecked ->
            onCheckedChanged(
                listener,
                buttonView,
                isChecked
            )
        }
    }

    fun setOtp(otp: String?) {
        otpInputLayout!!.editText!!.setText(otp)
    }

    fun setTitle(title: String?) {
        titleView!!.text = title
    }

    /**
     * Any value other than POS gets the customer photo visibility and hint, but declarationType
     * stores the value exactly as given.
     */
    fun setType(type: String) {
        declarationType = type
        if (POS == type) {
            posImage!!.visibility = VISIBLE
            posPhotoLabel!!.visibility = VISIBLE
            mobileInputLayout!!.editText!!.hint = "POS MOBILE NUMBER"
        } else {
            posImage!!.visibility = GONE
            posPhotoLabel!!.visibility = GONE
            mobileInputLayout!!.editText!!.hint = "CUSTOMER MOBILE NUMBER"
        }
    }

    fun setName(name: String) {
        fillerName = name
    }

    fun setsimType(simType: String?) {
        this.simType = simType
    }

    /**
     * Every type other than CUSTOMER, including an unset one, receives the POS token.
     */
    override fun getUidToken(): String {
        return if (CUSTOMER == declarationType) {
            callback!!.customerUidToken()
        } else {
            callback!!.posUidToken()
        }
    }

    /**
     * For CUSTOMER, customerAadhaarNumber must already be set. POS falls back to an empty string
     * when unset.
     */
    override fun getAadharNumber():String {
        return if (CUSTOMER == declarationType) {
            customerAadhaarNumber!!
        } else if (POS == declarationType) {
            posAadhaarNumber?:""
        } else {
            ""
        }
    }

    override fun showAlert(responseError: String) {
        callback?.showAlert(responseError)
    }

    /**
     * The language for the active type must be set before the scan widget asks for it.
     */
    override fun getSelectedLanguage(): String {
        return if (CUSTOMER == declarationType) {
            customerSelectedLanguage!!
        } else if (POS == declarationType) {
            posSelectedLanguage!!
        } else {
            ""
        }
    }

    fun disableCompletely() {
        setActionsEnabled(false)
    }

    fun enableCompletely() {
        setActionsEnabled(true)
    }

    /**
     * Only POS goes through the RECEIVE_SMS permission check; every other type sends directly.
     */
    override fun onClick(view: View) {
        if (view.id == ResourceIds3.send_otp) {
            if (POS == declarationType) {
                requestSmsPermission()
            } else {
                sendOrResendOtp()
            }
        } else if (view.id == ResourceIds3.verify_otp) {
            verifyOtp()
        }
    }

    /**
     * Also decides, in the scan-finish listener, whether the match toast is shown.
     */
    override fun isReadOnlyMode(): Boolean = readOnlyMode

    /**
     * Binds the children first, because the scan-finish listener and every setter depend on the
     * bound fields.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        bindViews()
        tapToScanView!!.setOnScanFinished(object : TapToScanView.ScanFinishListener {
            override fun onAuthScanFinish() {
                // Runs the same completion steps as onOtpValidated, except that it leaves the OTP
                // buttons alone and disables the scan view instead.
                authComplete = true
                callback!!.onNext(declarationType)
                tapToScanView!!.isEnabled = false
                verifiedTime = AppUtils4.getCurrentTimestamp()
                updateDeclarationText()
                if (isReadOnlyMode()) {
                    AppUtils4.showLongToast("Biometric data matched successfully")
                }
            }

            override fun onScanCancelled() {
                callback!!.onScanCancelled()
            }

            // eKYC scan results are ignored here; only the auth scan completes this declaration.
            override fun onEKycScanFinish(ekycResponseData: EkycResponseData) {}
        })
    }

    /**
     * subscriberType is "cust" for CUSTOMER, "pos" for POS and null otherwise. The other arguments
     * are fixed apart from flag, the host's input identifier and the login agent ID.
     */
    fun startScan(flag: String) {
        val subscriberType: String? = if (CUSTOMER == declarationType) {
            "cust"
        } else if (POS == declarationType) {
            "pos"
        } else {
            null
        }
        tapToScanView!!.setInputData(
            subscriberType,
            flag,
            "T",
            callback?.inputIdentifier(),
            "",
            false,
            ReverificationSession.loginAgentId
        )
    }

    /**
     * Reads the checkbox directly, so it needs bound views.
     */
    val consentCheck: Boolean
        get() = checkBox!!.isChecked
    val tncText: String
        get() = tncView!!.text.toString()

    private fun resetOtpFields() {
        sendOtpView!!.text = "Send OTP"
        otpInputLayout!!.editText!!.setText("")
        statusView!!.text = ""
        try {
            handler.removeCallbacks(resendRunnable)
        } catch (ignored: Exception) {
        }
        disableCompletely()
    }

    /**
     * A blank template returns without changing the view. Positional markers such as %1$s are
     * replaced as literal text, not through String.format, and then the brace names are replaced.
     * Java escapes such as \n are decoded next, and the HTML is parsed last. For example, "Number
     * %1$s sent at %2$s" with a null msisdn and no send yet becomes "Number  sent at __".
     */
    fun updateDeclarationText() {
        if (!AppUtils4.isNotBlank(declarationText)) {
            return
        }
        var declText = declarationText!!
        declText = declText.replace("%1\$s", ReverificationSession.msisdn ?: "")
        declText = declText.replace("%2\$s", sentTime)
        declText = declText.replace("%3\$s", verifiedTime)
        declText = declText.replace("%4\$s", refereeName)
        declText = declText.replace("%5\$s", refereeNumber)
        declText = declText.replace("%6\$s", callingPartyNumber)
        declText = declText.replace(
            "{reverification_number}",
            ReverificationSession.msisdn ?: ""
        )
        declText = declText.replace("{name}", fillerName)
        declText = declText.replace("{referee_name}", refereeName)
        declText = declText.replace("{referee_number}", refereeNumber)
        declText = declText.replace("{calling_party_number}", callingPartyNumber)
        // The sim count placeholder is always filled with the literal "1".
        declText = declText.replace("{sim_count}", "1")
        val unescapedText: String =
            StringEscapeUtils.unescapeJava(declText)
        tncView!!.text = Html.fromHtml(unescapedText)
    }

    /**
     * Stores all six values and redraws the text, but the substitution in updateDeclarationText
     * reads only refereeName, refereeNumber and callingPartyNumber.
     */
    fun setTnCData(
        refereeName: String, refereeNumber: String,
        callingPartyNumber: String, refereeSentTime: String, refereeVerifyTime: String, customerRelation: String
    ) {
        this.refereeName = refereeName
        this.refereeNumber = refereeNumber
        this.callingPartyNumber = callingPartyNumber
        this.refereeSentTime = refereeSentTime
        this.refereeVerifyTime = refereeVerifyTime
        this.customerRelation = customerRelation
        updateDeclarationText()
    }

    /**
     * The host contract. fragment() supplies the lifecycle owner for every LiveData observer, the
     * host activity for permissions and settings, and the dialog helper.
     */
    interface DeclarationCallback {
        fun viewModel(): EndUserKycViewModel
        fun posUidToken(): String
        fun customerUidToken(): String
        fun inputIdentifier(): String?
        fun fragment(): BaseDialogFragment3<*>
        fun onScanCancelled()
        fun showLoader(message: String)
        fun hideLoader()
        fun onNext(name: String?)
        fun showAlert(message: String)
    }

    /**
     * Called from onCheckedChanged: onCheckChange on every toggle, and onInfoAvailable only when
     * the box becomes checked.
     */
    interface CheckChangeListener {
        fun onInfoAvailable(boServiceId :String?)
        fun onCheckChange(isChecked: Boolean, id: Int)
    }

    /**
     * POS and CUSTOMER are compared against declarationType. OTP_MAX_LENGTH is the exact length
     * validateOtp requires, and OTP_TIMER is the send-button lockout in milliseconds.
     */
    companion object {
        const val POS = "DECLARATION_POS"
        const val CUSTOMER = "DECLARATION_CUSTOMER"
        const val OTP_MAX_LENGTH = 6
        const val OTP_TIMER = 30000L
    }
}
