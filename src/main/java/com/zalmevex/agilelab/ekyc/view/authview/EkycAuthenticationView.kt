/*
 * Drives an Aadhaar consent and biometric step for either a plain authentication or an eKYC
 * capture. The caller picks a flow with startAuth, startKyc, startCustomerNameKyc or
 * startAutofillKyc. Each stores a listener, the user type and the input data, then fetches a
 * declaration to fill the header, thumb title and consent checkbox. setSimswapJourney and
 * setAadharNumberAutofill set flags that the start methods and the later steps read, so they
 * belong before the start call. A tap on fingerprint or face validates the input, opens
 * BiometricDeviceBottomSheet, and receives its result through the listener methods; a success
 * locks the inputs and marks the scan complete.
 */
package com.zalmevex.agilelab.ekyc.view.authview

import android.content.Context
import android.graphics.PorterDuff
import android.text.InputFilter
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.zalmevex.agilelab.ekyc.deviceregistration.bean.BMDDeviceDetail
import com.zalmevex.agilelab.ekyc.repo.model.AuthResponseData
import com.zalmevex.agilelab.ekyc.repo.model.DeclarationResponseData
import com.zalmevex.agilelab.ekyc.repo.model.EKycInputData
import com.zalmevex.agilelab.ekyc.repo.model.EkycResponseData
import com.zalmevex.agilelab.ekyc.view.authview.EkycAuthenticationView.Companion.USERTYPE.CUSTOMER
import com.zalmevex.agilelab.ekyc.view.authview.EkycAuthenticationView.Companion.USERTYPE.POS
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import unnamed.AlertDialogHelper2
import unnamed.BiometricDeviceBottomSheet
import unnamed.ColorRes
import unnamed.DeclarationStore
import unnamed.DrawableRes
import unnamed.LayoutIds13
import unnamed.MaskingHelper
import unnamed.EkycSdk
import unnamed.StringResourceIds
import unnamed.ViewIds11
import unnamed.hideView
import unnamed.showView
import unnamed.toSpannedHtml

/**
 * The only constructor takes a non-null AttributeSet, so the view is meant to be inflated from
 * XML. It implements the sheet's listener so that each biometric result comes back here before
 * being forwarded.
 */
class EkycAuthenticationView(context: Context, attrS: AttributeSet) : CardView(context, attrS),
    BiometricDeviceBottomSheet.BiometricDeviceListener {

    companion object {
        /**
         * Key used to pick the English entry from the declaration and consent maps; other language
         * entries are ignored.
         */
        private const val LANGUAGE_ENGLISH = "english"

        /**
         * Chooses which header, thumb title and declaration or consent map are shown.
         */
        enum class USERTYPE {
            CUSTOMER,
            POS
        }
    }

    private var consentListener: ConsentStateListener? = null

    /**
     * Set only by the three KYC start methods and never cleared, so after a later startAuth it
     * still receives errors from onError.
     */
    private var kycListener: KycScanListener? = null

    /**
     * Set only by startAuth; onConsentChanged also asks it whether authentication is enabled.
     */
    private var authListener: AuthScanListener? = null

    /**
     * Set true by the KYC start methods and not reset by startAuth. It decides whether the uid is
     * copied in checkAndProceed and is passed to the sheet as the eKYC flag.
     */
    private var kycFlow: Boolean = false

    private var customerNameFlow: Boolean = false

    /**
     * Assigned by every start method; checkAndProceed and fetchDeclaration read it, so any tap
     * before a start call throws UninitializedPropertyAccessException.
     */
    private lateinit var eKycInputData: EKycInputData

    /**
     * Becomes true in showAuthSuccess and false again at each start call; exposed through
     * isScanComplete.
     */
    private var scanComplete: Boolean = false

    /**
     * When true, checkAndProceed skips Aadhaar validation and showAuthSuccess passes different
     * positions to the masking call.
     */
    private var aadhaarAutofilled: Boolean = false

    /**
     * Only ever set to true. It changes the declaration cache key, enables the masked-name dialog
     * and lets the uid be copied while the Aadhaar field is hidden.
     */
    private var simswapJourney: Boolean = false

    private var userType = CUSTOMER

    /**
     * Defaults of "-" make unfilled placeholders show a dash until setTnc supplies real values.
     */
    private var customerName: String = "-"

    private var refereeName: String = "-"

    private var refereeNumber: String = "-"

    private var callingPartyNumber: String = "-"

    private var placeholderValue: String = "-"

    /**
     * Raw English declaration with {placeholders}, kept so setTnc can refill it later; while it is
     * empty, buildConsentText returns an empty string.
     */
    private var declarationTemplate = ""

    init {
        // attachToRoot true puts the layout's children under this card, so the findViewById calls
        // below find them.
        LayoutInflater.from(context).inflate(LayoutIds13.custom_view_ekyc_auth_view, this, true)
    }

    private fun setupClickListeners() {
        findViewById<FrameLayout>(ViewIds11.auth).setOnClickListener { onAuthClicked(it) }

        findViewById<FrameLayout>(ViewIds11.faceAuth).setOnClickListener { onFaceAuthClicked(it) }

        // Also fires when setConsentChecked changes the state in code, not only on user taps.
        findViewById<AppCompatCheckBox>(ViewIds11.consent).setOnCheckedChangeListener { buttonView, isChecked ->
            onConsentChanged(
                buttonView,
                isChecked
            )
        }
    }

    private fun onAuthClicked(view: View){
        // false marks a fingerprint attempt; the flag travels to the sheet and back to
        // showAuthSuccess.
        checkAndProceed(false)
    }

    private fun onFaceAuthClicked(view: View){
        checkAndProceed(true)
    }

    /**
     * Notifies the consent listener first, then may show the masked-name dialog, then may complete
     * an auth flow that has no scan.
     */
    private fun onConsentChanged(buttonView: CompoundButton, isChecked: Boolean) {
        consentListener?.onConsentStateChange(isChecked)
        // Only for a ticked box in a customer sim-swap KYC, and only if setCustomerName has put
        // text in the label.
        if (isChecked && simswapJourney && kycFlow && userType == CUSTOMER) {
            val customerNameMasked = findViewById<TextView>(ViewIds11.customerNameMasked)
            if (customerNameMasked.text.toString().isNotEmpty()){
                AlertDialogHelper2.showAlertDialog(
                    context,
                    message = customerNameMasked.text.toString(),
                    positiveText = "OK"
                )
            }
        }
        // With authentication disabled, ticking consent alone completes the step: the inputs are
        // locked as for a fingerprint success and onAuthScanFinish is called.
        if (isChecked) {
            authListener?.let { listener ->
                if (!listener.isAuthEnabled()) {
                    showAuthSuccess(false)
                    listener.onAuthScanFinish()
                }
            }
        }
    }

    // Fills the placeholders of the declaration template
    private fun buildConsentText(): String {
        val customerName: String = customerName
        val refereeName: String = refereeName
        val refereeNumber: String = refereeNumber
        // Fixed at one; unlike the other keys, {sim_count} is matched case-sensitively.
        val simCount = "1"
        val callingPartyNumber: String = callingPartyNumber
        // Each replace works on the previous result. For example, "{NAME} takes {sim_count} SIM"
        // with name "N" becomes "N takes 1 SIM", but "{SIM_COUNT}" would stay as written.
        return declarationTemplate
            .replace(
                oldValue = "{name}",
                newValue = customerName,
                ignoreCase = true
            )
            .replace(
                oldValue = "{referee_name}",
                newValue = refereeName,
                ignoreCase = true
            )
            .replace(
                oldValue = "{referee_number}",
                newValue = refereeNumber,
                ignoreCase = true
            )
            .replace(
                oldValue = "{sim_count}",
                newValue = simCount
            )
            .replace(
                oldValue = "{calling_party_number}",
                newValue = callingPartyNumber,
                ignoreCase = true
            )
    }

    /**
     * Freezes the step after any success, including a consent-only completion. It disables both
     * scan buttons, the checkbox and the Aadhaar field, then replaces the field text with a masked
     * form.
     */
    private fun showAuthSuccess(isFaceScan: Boolean) {
        val aadharNumber = findViewById<TextInputEditText>(ViewIds11.aadhaarNumber)
        aadharNumber.isEnabled = false
        findViewById<FrameLayout>(ViewIds11.auth).isEnabled = false
        findViewById<AppCompatCheckBox>(ViewIds11.consent).isEnabled = false
        findViewById<FrameLayout>(ViewIds11.faceAuth).isEnabled = false
        scanComplete = true

        if (aadhaarAutofilled) {
            val aadharString = aadharNumber.text.toString()
            val maskedAadharString: String =
                MaskingHelper.INSTANCE.maskString(aadharString, 4, 4, "X")
            aadharNumber.setText(maskedAadharString)
        } else {
            val aadharString = aadharNumber.text.toString()
            val maskedAadharString: String = MaskingHelper.INSTANCE.maskString(aadharString, 0, 4, "X")
            aadharNumber.setText(maskedAadharString)
        }

        // Face success shows a separate tick image; fingerprint success swaps the status icon and
        // tints the thumb image blue with SRC_IN.
        if (isFaceScan) {
            findViewById<ImageView>(ViewIds11.iv_face_capture_success).showView()
        } else {
            findViewById<ImageView>(ViewIds11.imgStatus).setImageResource(DrawableRes.ic_success)
            findViewById<ImageView>(ViewIds11.imgThumb).setColorFilter(
                ContextCompat.getColor(
                    context,
                    ColorRes.blueColor
                ), PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * Order matters. Aadhaar is checked first, then consent, so an invalid number is reported even
     * when the box is unticked. Only after both checks pass is the uid copied and the sheet
     * opened.
     */
    private fun checkAndProceed(isFaceScan: Boolean) {
        if (!aadhaarAutofilled) {
            val aadharNumber = findViewById<TextInputLayout>(ViewIds11.aadhaarNumberTL)
            // A hidden field, as in startAuth or customer-name KYC, is never validated.
            if (aadharNumber.visibility == View.VISIBLE) {
                if (!isValidAadhaar(aadharNumber.editText?.text.toString())) {
                    showToast(context.getString(StringResourceIds.valid_aadhaar_number))
                    return
                }
            }
        }

        if (!findViewById<AppCompatCheckBox>(ViewIds11.consent).isChecked) {
            showToast(context.getString(StringResourceIds.consent_required))
            return
        }

        val aadharNumber = findViewById<TextInputLayout>(ViewIds11.aadhaarNumberTL)
        // In an auth flow the uid is left as the caller supplied it. In a sim-swap KYC the hidden
        // field's text is still copied.
        if (kycFlow && aadharNumber.visibility == View.VISIBLE) {
            val aadhaarNumber = "${aadharNumber.editText?.text.toString()}"
            eKycInputData.uid = aadhaarNumber
        } else if (kycFlow && simswapJourney) {
            val aadhaarNumber = "${aadharNumber.editText?.text.toString()}"
            eKycInputData.uid = aadhaarNumber
        }
        showBiometricSheet(isFaceScan)
    }

    /**
     * A cache hit calls onResult immediately on the same call stack; a miss calls it later from
     * the SDK callback.
     */
    private fun fetchDeclaration(onResult: (DeclarationResponseData.Result) -> Unit) {
        // Sim swap declarations are cached under their own key instead of the line of business
        val lob = if (simswapJourney) "simswap" else eKycInputData.lob!!
        val cachedDeclaration = DeclarationStore.getDeclaration(lob)
        if (cachedDeclaration != null) {
            onResult(cachedDeclaration)
            return
        }
        val passwordRepository = EkycSdk.getInstance()
        passwordRepository.getLanguages(lob, object : EkycSdk.LanguageCallback {
            override fun onSuccess(result: DeclarationResponseData.Result) {
                // The key is worked out again when the result arrives, from the flag's value at
                // that time.
                val lobKey = if (simswapJourney) "simswap" else eKycInputData.lob!!
                DeclarationStore.saveDeclaration(lobKey, result)
                onResult(result)
            }

            override fun onFail(errorMsg: String) {
                // A failure is reported through kycListener, flagged as autofill, and through
                // authListener. Nothing is cached, so the next call asks again.
                kycListener?.onScanError(errorMsg, isAutofill = true)
                authListener?.onAuthError(errorMsg)
            }
        })
    }

    private fun setConsent(consentText: String?) {
        val consentView = findViewById<AppCompatCheckBox>(ViewIds11.consent)
        // A null text clears the checkbox label; LinkMovementMethod makes links in the HTML
        // clickable.
        consentView.text = consentText?.toSpannedHtml()
        consentView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Used only by startAuth. If the result or the map for the user type is null, the previous
     * template and consent text stay.
     */
    private fun setupDeclaration(result: DeclarationResponseData.Result?) {
        when (userType) {
            CUSTOMER -> {
                findViewById<AppCompatCheckedTextView>(ViewIds11.header).text =
                    context.getString(StringResourceIds.customer_declaration)
                findViewById<TextView>(ViewIds11.titleThumb).text =
                    context.getString(StringResourceIds.customer_thumb_impression)
                result?.declarations?.customerDeclaration?.let { declarationMap ->
                    declarationTemplate = declarationMap[LANGUAGE_ENGLISH] ?: ""
                    setConsent(buildConsentText())
                }
            }

            POS -> {
                findViewById<AppCompatCheckedTextView>(ViewIds11.header).text =
                    context.getString(StringResourceIds.declaration_by_pos)
                findViewById<TextView>(ViewIds11.titleThumb).text =
                    context.getString(StringResourceIds.pos_thumb_impression)
                result?.declarations?.posDeclaration?.let { declarationMap ->
                    declarationTemplate = declarationMap[LANGUAGE_ENGLISH] ?: ""
                    setConsent(buildConsentText())
                }
            }
        }
        // The consent title is hidden in the auth flow, while setupEKyc fills it.
        findViewById<TextView>(ViewIds11.titleConsent).hideView()
    }

    /**
     * KYC consent text is shown as given, without placeholder filling or a link movement method.
     * declarationTemplate is not touched, so a later setTnc replaces this text with the filled
     * template.
     */
    private fun setupEKyc(result: DeclarationResponseData.Result?) {
        when (userType) {
            CUSTOMER -> {
                findViewById<TextView>(ViewIds11.titleConsent).text =
                    context.getString(StringResourceIds.customer_consent)
                findViewById<TextView>(ViewIds11.titleThumb).text =
                    context.getString(StringResourceIds.customer_thumb_impression)
                result?.consents?.customer?.let { consentMap ->
                    findViewById<AppCompatCheckBox>(ViewIds11.consent).text =
                        consentMap[LANGUAGE_ENGLISH]?.toSpannedHtml()
                }
            }

            POS -> {
                findViewById<TextView>(ViewIds11.titleConsent).text =
                    context.getString(StringResourceIds.pos_consent)
                findViewById<TextView>(ViewIds11.titleThumb).text =
                    context.getString(StringResourceIds.pos_thumb_impression)
                result?.consents?.pos?.let { consentMap ->
                    findViewById<AppCompatCheckBox>(ViewIds11.consent).text =
                        consentMap[LANGUAGE_ENGLISH]?.toSpannedHtml()
                }
            }
        }
    }

    /**
     * Accepts exactly 12 or 16 characters, all digits. For example, "123456789012" passes, while
     * "1234 5678 9012" (14 characters) and "12345678901a" fail.
     */
    private fun isValidAadhaar(aadhaar: String): Boolean {
        var isValid = false
        if (aadhaar.length == 12 || aadhaar.length == 16) {
            isValid = TextUtils.isDigitsOnly(aadhaar)
        }
        return isValid
    }

    private fun showBiometricSheet(isFaceScan: Boolean) {
        // A new sheet is created on every tap, so nothing is carried over between attempts.
        val biometricDeviceBottomSheet = BiometricDeviceBottomSheet()
        // The sheet takes: listener, input data, eKYC (a KYC flow's capture asks for the resident's
        // KYC, an auth flow's only authenticates), PHM KYC, customer-name flow, face scan.
        biometricDeviceBottomSheet.configure(
            this@EkycAuthenticationView,
            eKycInputData,
            kycFlow,
            false,
            customerNameFlow,
            isFaceScan
        )
        // The cast throws ClassCastException if the view's context is not a FragmentActivity.
        biometricDeviceBottomSheet.show(
            (context as FragmentActivity).supportFragmentManager,
            "BioMetricDeviceInteractionBottomSheet"
        )
    }

    /**
     * Goes to both listeners; whichever flows have been started receive it.
     */
    override fun onError(errorMessage: String) {
        kycListener?.onScanError(errorMessage)
        authListener?.onAuthError(errorMessage)
    }

    /**
     * The response data is not used; only the success state and the auth listener's finish call
     * follow.
     */
    override fun onAuthSuccess(
        ekycResponseData: AuthResponseData,
        isFaceScan: Boolean
    ) {
        showAuthSuccess(isFaceScan)
        authListener?.onAuthScanFinish()
    }

    /**
     * Unlike the auth path, the response is passed on to the KYC listener.
     */
    override fun onEkycSuccess(
        ekycResponseData: EkycResponseData,
        isFaceScan: Boolean
    ) {
        showAuthSuccess(isFaceScan)
        kycListener?.onEKycScanFinish(ekycResponseData)
    }

    /**
     * Listeners are wired here, once the children exist.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        setupClickListeners()
    }

    /**
     * With a value, the field is made read-only, hidden and filled, and the flag is set. When
     * masking is disabled, the length filter is widened before setText so a long value is not cut.
     * With null, editing is re-enabled and the flag cleared, but visibility is unchanged.
     */
    fun setAadharNumberAutofill(
        aadharNumberAutofill: String?,
        isMaskingdisabled: Boolean
    ) {
        if (aadharNumberAutofill != null) {
            val aadharNumber = findViewById<TextInputLayout>(ViewIds11.aadhaarNumberTL)
            aadharNumber.editText?.isEnabled = false

            aadhaarAutofilled = true

            if (isMaskingdisabled) {
                val filterArray =
                    arrayOf<InputFilter>(InputFilter.LengthFilter(Integer.MAX_VALUE))
                findViewById<TextInputEditText>(ViewIds11.aadhaarNumber).filters = filterArray
            }

            aadharNumber.editText?.setText(aadharNumberAutofill)
            aadharNumber.visibility = GONE
        } else {
            findViewById<TextInputLayout>(ViewIds11.aadhaarNumberTL).editText?.isEnabled = true
            aadhaarAutofilled = false
        }
    }

    /**
     * A one-argument call resolves to this overload rather than the default-parameter one below,
     * so it masks with 2 and 2.
     */
    fun setCustomerName(customerName: String?) {
        findViewById<TextView>(ViewIds11.customerNameMasked).showView()
        findViewById<TextView>(ViewIds11.customerNameMasked).text =
            String.format(
                context.getString(StringResourceIds.customer_name_scan),
                MaskingHelper.INSTANCE.maskString(customerName, 2, 2, "*")
            )
    }

    /**
     * Stores the placeholder values and rebuilds the consent right away. Called before the
     * declaration arrives, it yields an empty label.
     */
    fun setTnc(
        name: String,
        refereeName: String,
        refereeNumber: String,
        posPhoneNumber: String
    ) {
        this.customerName = name
        this.refereeName = refereeName
        this.refereeNumber = refereeNumber
        this.callingPartyNumber = posPhoneNumber

        setConsent(buildConsentText())
    }

    /**
     * Hides the Aadhaar field. When authentication is disabled it also hides both scan buttons,
     * the thumb title and the "or" label, so only the consent checkbox remains to complete the
     * step.
     */
    fun startAuth(
        type: USERTYPE,
        eKycInputData: EKycInputData,
        onAuthScanListener: AuthScanListener
    ) {
        this.authListener = onAuthScanListener
        this.userType = type
        this.eKycInputData = eKycInputData
        this.scanComplete = false

        findViewById<TextInputLayout>(ViewIds11.aadhaarNumberTL).visibility =
            View.GONE
        if (!onAuthScanListener.isAuthEnabled()) {
            findViewById<FrameLayout>(ViewIds11.auth).visibility = View.GONE
            findViewById<TextView>(ViewIds11.titleThumb).visibility = View.GONE
            findViewById<FrameLayout>(ViewIds11.faceAuth).hideView()
            findViewById<TextView>(ViewIds11.tv_or).hideView()
        }

        fetchDeclaration { result -> setupDeclaration(result) }
    }

    /**
     * Shows the Aadhaar field so it is validated and copied into uid on tap.
     */
    fun startKyc(
        type: USERTYPE,
        eKycInputData: EKycInputData,
        onKycScanListener: KycScanListener
    ) {
        this.kycListener = onKycScanListener
        this.kycFlow = true
        this.customerNameFlow = false
        this.userType = type
        this.eKycInputData = eKycInputData
        this.scanComplete = false

        findViewById<TextInputLayout>(ViewIds11.aadhaarNumberTL).visibility =
            View.VISIBLE
        fetchDeclaration { result -> setupEKyc(result) }
    }

    /**
     * Forces the customer type and hides the Aadhaar field, so checkAndProceed skips validation
     * for it.
     */
    fun startCustomerNameKyc(
        customerName: String?,
        eKycInputData: EKycInputData,
        onKycScanListener: KycScanListener
    ) {
        this.kycListener = onKycScanListener
        this.kycFlow = true
        this.customerNameFlow = true
        this.userType = CUSTOMER
        this.eKycInputData = eKycInputData
        this.scanComplete = false

        setCustomerName(customerName)
        findViewById<TextInputLayout>(ViewIds11.aadhaarNumberTL).visibility = GONE
        fetchDeclaration { result -> setupEKyc(result) }
    }

    /**
     * Run setAadharNumberAutofill first, because the field's visibility here depends on its flag.
     */
    fun startAutofillKyc(
        type: USERTYPE,
        eKycInputData: EKycInputData,
        onKycScanListener: KycScanListener,
        maskedName: String?
    ) {
        this.kycListener = onKycScanListener
        this.kycFlow = true
        this.customerNameFlow = false
        this.userType = type
        this.eKycInputData = eKycInputData
        this.scanComplete = false

        if (aadhaarAutofilled) {
            findViewById<TextInputLayout>(ViewIds11.aadhaarNumberTL).visibility =
                View.GONE
        } else {
            findViewById<TextInputLayout>(ViewIds11.aadhaarNumberTL).visibility =
                View.VISIBLE
        }

        // Passing positions 1 and 1 selects the overload below.
        setCustomerName(maskedName, 1, 1)

        fetchDeclaration { result -> setupEKyc(result) }
    }

    /**
     * Returns without change when the start position exceeds the end. For example, (2, 1) leaves
     * the label untouched and (1, 1) masks.
     */
    fun setCustomerName(
        customerName: String?,
        positionFromStart: Int = 1,
        positionFromEnd: Int = 1
    ) {
        if (positionFromStart > positionFromEnd)
            return
        findViewById<TextView>(ViewIds11.customerNameMasked).showView()
        findViewById<TextView>(ViewIds11.customerNameMasked).text =
            String.format(
                context.getString(StringResourceIds.customer_name_scan),
                MaskingHelper.INSTANCE.maskString(customerName, positionFromStart, positionFromEnd, "*")
            )
    }

    private fun showToast(message: String?) {
        // A null message is dropped silently.
        if (message != null) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
    }

    fun isScanComplete(): Boolean = scanComplete

    fun getAadharNumber(): String {
        // Reads the field even when it is hidden, so an autofilled value is returned.
        return "${findViewById<TextInputLayout>(ViewIds11.aadhaarNumberTL).editText?.text.toString()}"
    }

    fun getConsent(): String {
        // Returns the plain displayed text, without HTML markup or spans.
        return findViewById<AppCompatCheckBox>(ViewIds11.consent).text.toString()
    }

    fun getHeader(): AppCompatCheckedTextView = findViewById(ViewIds11.header)

    override fun onStartDeviceRegistration(
        bmdDeviceDetail: BMDDeviceDetail,
        journey: String
    ) {
        // Forwarded only to the KYC listener; an auth-only flow ignores it.
        kycListener?.onStartDeviceRegistration(bmdDeviceDetail, journey)
    }

    fun setConsentChecked(isChecked: Boolean) {
        // CompoundButton fires its listener only on a real change, so setting the current state
        // does nothing.
        findViewById<AppCompatCheckBox>(ViewIds11.consent).isChecked = isChecked
    }

    fun setConsentStateChangeListener(listener: ConsentStateListener?) {
        consentListener = listener
    }

    fun setSimswapJourney() {
        // Call before a start method: the flag is read when the declaration is fetched.
        simswapJourney = true
    }

    /**
     * isAuthEnabled is read by startAuth and again on every consent tick.
     */
    interface AuthScanListener {
        fun onAuthScanFinish()

        /**
         * This view never passes dismissAlert, so it always arrives as false.
         */
        fun onAuthError(message: String, dismissAlert: Boolean = false)

        fun isAuthEnabled(): Boolean
    }

    interface ConsentStateListener {
        fun onConsentStateChange(isChecked: Boolean)
    }

    interface KycScanListener {
        fun onEKycScanFinish(ekycResponseData: EkycResponseData?)

        /**
         * isAutofill is true only for a failed declaration fetch; sheet errors use the default.
         */
        fun onScanError(message: String, isAutofill: Boolean = false)

        fun onStartDeviceRegistration(
            bmdDeviceDetail: BMDDeviceDetail,
            journey: String
        )
    }
}
