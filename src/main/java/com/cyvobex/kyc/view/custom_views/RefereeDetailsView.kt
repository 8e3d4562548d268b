/*
 * Renders a card that collects a referee's name, mobile number and address for a KYC form,
 * optionally with proof-of-address and proof-of-identity uploads, and writes the checked values
 * into the shared view model's form data. The host sets it up through the setters: the view model
 * first, then customer type, the circle flag, listeners and pin-code results. It reads the card
 * back by calling validateAndSetData, which stops at the first failing field, shows the error and
 * returns false. Text watchers set up at inflation clear a field's error once its input looks
 * acceptable, and a six-character pin code is sent to the host, whose lookup comes back through
 * setPinCodeData to fill city, state and district. The card is its own lifecycle owner, so the
 * embedded POA view's live data is observed only while the card is attached.
 */
package com.cyvobex.kyc.view.custom_views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.cyvobex.kyc.data.models.Address
import com.cyvobex.kyc.data.models.RefereeDetails
import com.cyvobex.kyc.domain.models.PinCodeData
import com.cyvobex.kyc.domain.models.PinCodeDetails
import com.cyvobex.kyc.helpers.CustomerType
import com.cyvobex.ui_components.AirtelTextEditText
import com.cyvobex.ui_components.AirtelTextInputLayout
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.gone
import com.cyvobex.utility.isEmptyText
import com.cyvobex.utility.isMobileNumber
import com.cyvobex.utility.normaliseSpace
import com.cyvobex.utility.showToast
import com.cyvobex.utility.visible
import com.google.android.material.textfield.TextInputLayout
import unnamed.AadhaarDataMapper
import unnamed.R.drawable as DrawableIds5
import unnamed.R.styleable as KycStyleables
import unnamed.KycViewModel
import unnamed.LayoutIds8
import unnamed.ViewIds7
import unnamed.addTextChangedCallback
import unnamed.clearEditText
import unnamed.markOptional
import unnamed.showStringPopupMenu

/**
 * Inflates its layout into itself in init, so every findViewById below resolves against that
 * layout. The view model and listeners stay null until the host sets them; most uses guard with
 * ?., but the setup reached from setIsJkCircle uses !!.
 */
class RefereeDetailsView(context: Context, attrS: AttributeSet) : CardView(context, attrS),
    LifecycleOwner {

    /**
     * Supplies the line of business, POS details and form data. setIsJkCircle(true) dereferences
     * it with !!, so setViewModel must run first.
     */
    private var kycViewModel: KycViewModel? = null
    /**
     * Decides OTP button visibility and whether verification is required. FNT and FN hide the
     * button, and OUT_STATION requires numberVerified before validation passes.
     */
    private var customerType: CustomerType? = null
    /**
     * Receives the input layout of whichever field failed a check, so the host can move focus or
     * scroll to it.
     */
    private var focusNeedToChangeListener: ((view: View) -> Unit)? = null
    /**
     * Forwards request codes raised by the embedded POA and POI views to the host.
     */
    private var viewClickListener: ((requestCode: String) -> Unit)? = null
    /**
     * Holds the last non-null pin-code lookup. onCityClicked offers its cityList and resolves a
     * picked city through pinCodeDetailsMap.
     */
    private var pinCodeData: PinCodeData? = null
    private var pinCodeChangedListener: ((pinCode: String) -> Unit)? = null
    /**
     * Receives an action name and the referee number. onSendOtpClicked sends
     * "actionSendRefereeOtp" after its checks pass.
     */
    private var callBackListener: ((requestCodes: String, number: String) -> Unit)? = null
    /**
     * Set by markNumberVerified, cleared by markNumberUnverified, and copied into RefereeDetails
     * when validation succeeds.
     */
    private var numberVerified = false

    /**
     * When true, the upload section is shown and validateAndSetData also requires document images
     * and consistent POA/POI data.
     */
    private var isJkCircle: Boolean = false
    /**
     * Set by markDocumentUploaded, with one flag per request code from 291 to 294.
     */
    private var poaFrontUploaded = false
    private var poaBackUploaded = false
    private var poiFrontUploaded = false
    private var poiBackUploaded = false
    /**
     * Starts at INITIALIZED, moves to RESUMED on attach and to DESTROYED on detach. These states
     * bound the observer set up in setupPoaReferee.
     */
    protected val lifecycleRegistry = LifecycleRegistry(this)
    /**
     * Default indicator drawable, replaced by the indicator_background attribute when the XML sets
     * one.
     */
    private var indicatorBackgroundRes = DrawableIds5.bg_circle_light_black
    /**
     * Compared against the typed number only in onSendOtpClicked; validateAndSetData compares
     * against the form's alternateNumber instead.
     */
    private var altNumber: String? = null

    /**
     * Inflation must come first, because initStyleComponents and initViews both look up children
     * of the inflated layout.
     */
    init {
        LayoutInflater.from(context).inflate(LayoutIds8.layout_referee_address, this, true)
        initStyleComponents(attrS)
        initViews()
    }

    /**
     * Exposes the registry so this card can be passed wherever a LifecycleOwner is expected, such
     * as LiveData.observe.
     */
    override val lifecycle: Lifecycle get() = lifecycleRegistry

    /**
     * Adjusts fields by line of business, matched ignoring case. Prepaid marks landmark optional,
     * matching the landmark check that validateAndSetData skips for prepaid. Broadband makes the
     * district focusable, matching its acceptance of an empty district. Any other value changes
     * nothing here.
     */
    fun setViewModel(kycViewModel: KycViewModel) {
        this.kycViewModel = kycViewModel
        if (kycViewModel.lob.equals(ServiceType.PREPAID.serviceType, true)) {
            findViewById<AirtelTextInputLayout>(ViewIds7.landmarkTil).markOptional()
        } else if (kycViewModel.lob.equals(ServiceType.BROADBAND.serviceType, true)) {
            findViewById<AirtelTextEditText>(ViewIds7.districtEt).apply {
                isFocusable = true
                isFocusableInTouchMode = true
            }
        }
    }

    /**
     * Refreshes the OTP button at once, so a later type change also updates it.
     */
    fun setCustomerType(customerType: CustomerType) {
        this.customerType = customerType
        updateSendOtpVisibility()
    }

    /**
     * Showing the section also configures both embedded views, which needs the view model and its
     * POS details to be non-null, or the !! calls throw. Hiding only hides and leaves the embedded
     * views as they were.
     */
    fun setIsJkCircle(isJkCircle: Boolean) {
        this.isJkCircle = isJkCircle
        if (isJkCircle) {
            findViewById<AirtelTextView>(ViewIds7.uploadLabelTv).visible()
            findViewById<LinearLayout>(ViewIds7.fl).visible()
            setupPoaReferee()
            setupPoiReferee()
        } else {
            findViewById<AirtelTextView>(ViewIds7.uploadLabelTv).gone()
            findViewById<LinearLayout>(ViewIds7.fl).gone()
        }
    }

    fun setAltNumber(altNumber: String) {
        this.altNumber = altNumber
    }

    fun setOnPinCodeChanged(onPinCodeChanged: (pinCode: String) -> Unit) {
        pinCodeChangedListener = onPinCodeChanged
    }

    fun setOnCallBack(onCallBack: (requestCodes: String, number: String) -> Unit) {
        callBackListener = onCallBack
    }

    fun setOnFocusNeedToChangeListener(onFocusChangeNeeded: ((view: View) -> Unit)?) {
        focusNeedToChangeListener = onFocusChangeNeeded
    }

    fun setOnViewClickListener(onClicked: (requestCode: String) -> Unit) {
        viewClickListener = onClicked
    }

    /**
     * A null argument is ignored and the previous data is kept. With a non-empty cityList, the
     * first city is the key into pinCodeDetailsMap, and that entry's city, state and district are
     * filled in. When its district is null, the current district text is kept. An empty cityList
     * stores the data but fills nothing.
     */
    fun setPinCodeData(pinCodeData: PinCodeData?) {
        pinCodeData?.let { data ->
            this.pinCodeData = data
            if (data.cityList.size > 0) {
                val pinCodeDetails = data.pinCodeDetailsMap.get(data.cityList[0].toString())
                fillAddressFromPinCode(pinCodeDetails)
                findViewById<AirtelTextEditText>(ViewIds7.cityEt).apply {
                    setText(pinCodeDetails?.city)
                }
                findViewById<AirtelTextEditText>(ViewIds7.stateEt).apply {
                    setText(pinCodeDetails?.state)
                }
                findViewById<AirtelTextEditText>(ViewIds7.districtEt).apply {
                    setText(pinCodeDetails?.district ?: this.text)
                }
            }
        }
    }

    /**
     * Attaches the click handlers and one watcher per field. Each watcher only clears its field's
     * error and never sets one, so errors are raised only by validateAndSetData or
     * onSendOtpClicked.
     */
    private fun initViews() {
        findViewById<AirtelTextView>(ViewIds7.sendOtpBt).setOnClickListener {
            onSendOtpClicked(it)
        }
        // Tapping city opens the city list of the stored pin-code result, if one has arrived.
        findViewById<AirtelTextEditText>(ViewIds7.cityEt).apply {
            setOnClickListener {
                onCityClicked(it)
            }
        }
        findViewById<AirtelTextEditText>(ViewIds7.pinCodeEt).apply {
            // Calls the host's lookup only when the text is exactly six characters. Typing 56001
            // does nothing, the sixth digit triggers it, and a longer text would not trigger it.
            addTextChangedCallback {
                if (it.length == 6) {
                    this@RefereeDetailsView.findViewById<AirtelTextInputLayout>(ViewIds7.pinCodeTil).apply {
                        error = null
                        isErrorEnabled = false
                    }
                    pinCodeChangedListener?.invoke(it)
                }
            }
        }
        findViewById<AirtelTextEditText>(ViewIds7.nameEt).apply {
            addTextChangedCallback {
                if (it.isNotEmpty()) {
                    this@RefereeDetailsView.findViewById<AirtelTextInputLayout>(ViewIds7.nameTil).apply {
                        error = null
                        isErrorEnabled = false
                    }
                }
            }
        }
        findViewById<AirtelTextEditText>(ViewIds7.numberEt).apply {
            addTextChangedCallback {
                // Clears the error from the tenth character on; shorter input leaves any existing
                // error in place.
                if (it.length > 9) {
                    this@RefereeDetailsView.findViewById<AirtelTextInputLayout>(ViewIds7.numberTil).apply {
                        error = null
                        isErrorEnabled = false
                    }
                }
            }
        }
        findViewById<AirtelTextEditText>(ViewIds7.hnEt).apply {
            addTextChangedCallback {
                if (it.isNotEmpty()) {
                    this@RefereeDetailsView.findViewById<AirtelTextInputLayout>(ViewIds7.hnTil).apply {
                        error = null
                        isErrorEnabled = false
                    }
                }
            }
        }
        findViewById<AirtelTextEditText>(ViewIds7.streetEt).apply {
            addTextChangedCallback {
                if (it.isNotEmpty()) {
                    this@RefereeDetailsView.findViewById<AirtelTextInputLayout>(ViewIds7.streetTil).apply {
                        error = null
                        isErrorEnabled = false
                    }
                }
            }
        }
        findViewById<AirtelTextEditText>(ViewIds7.localityEt).apply {
            addTextChangedCallback {
                if (it.isNotEmpty()) {
                    this@RefereeDetailsView.findViewById<AirtelTextInputLayout>(ViewIds7.localityTil).apply {
                        error = null
                        isErrorEnabled = false
                    }
                }
            }
        }
        findViewById<AirtelTextEditText>(ViewIds7.landmarkEt).apply {
            addTextChangedCallback {
                if (it.isNotEmpty()) {
                    this@RefereeDetailsView.findViewById<AirtelTextInputLayout>(ViewIds7.landmarkTil).apply {
                        error = null
                        isErrorEnabled = false
                    }
                }
            }
        }
        findViewById<AirtelTextEditText>(ViewIds7.districtEt).apply {
            addTextChangedCallback {
                if (it.isNotEmpty()) {
                    this@RefereeDetailsView.findViewById<AirtelTextInputLayout>(ViewIds7.districtTil).apply {
                        error = null
                        isErrorEnabled = false
                    }
                }
            }
        }
    }

    /**
     * Compares the typed name, ignoring case, with the POS name, the agent name and the customer's
     * first and last name joined by one space; a match with any of them makes this false. With
     * first name X and last name Y, typing "x y" is rejected, while "x  y" with two spaces is not.
     */
    private val isRefereeNameUnique
        get() = let {
            val name = findViewById<AirtelTextEditText>(ViewIds7.nameEt).text.toString()
            val customerName =
                "${kycViewModel?.kycFormData?.customerDetails?.firstName} ${kycViewModel?.kycFormData?.customerDetails?.lastName}"
            return@let !(name.equals(kycViewModel?.getPosDetails()?.posName,true) || name.equals(kycViewModel?.getPosDetails()?.agentName,true) || name.equals(
                customerName,
                true
            ))
        }



    /**
     * Reads the indicator_background attribute, falling back to the current default, applies it,
     * then recycles the typed array as Android requires.
     */
    private fun initStyleComponents(set: AttributeSet) {
        val ta = context.obtainStyledAttributes(set, KycStyleables.KYCView)
        ta.getResourceId(
            KycStyleables
                .KYCView_indicator_background,
            indicatorBackgroundRes
        ).apply {
            setIndicatorBackground(this)
        }
        ta.recycle()
    }

    /**
     * Stores the resource and applies it to the indicator view immediately.
     */
    private fun setIndicatorBackground(indicatorBackgroundRes: Int) {
        this.indicatorBackgroundRes = indicatorBackgroundRes
        findViewById<View>(ViewIds7.indicator).setBackgroundResource(this.indicatorBackgroundRes)
    }

    /**
     * Passes the view model and the referee POA/POI number flag to the POA view and forwards its
     * click request codes. It also observes the view's proof-eligibility live data with this card
     * as lifecycle owner, so updates arrive only while the card is attached.
     */
    private fun setupPoaReferee() {
        findViewById<PoaRefereeView>(ViewIds7.poaRefreeView).apply {
            setViewModel(kycViewModel!!)
            setOnViewClickListener {
                viewClickListener?.invoke(it)
            }
            setFlagPOANumberEnable(kycViewModel!!.getPosDetails()!!.isRefereePoaPoiNumberEnabled())
            setConfigData()
            getProofIsEligibleForBothData().observe(this@RefereeDetailsView) {
                onPoaDocumentStateChanged(it)
            }
        }

    }
    /**
     * Returns true at once when the POS details say referee POA/POI numbers are disabled; if the
     * POS details are missing, the checks still run. A POA and POI pair is consistent only when
     * name and number both match or both differ. POA name X with number 123 and POI name Y with
     * number 123 fails the first rule, and names X and X with numbers 123 and 456 fail the second.
     * Each failure shows a toast and returns false.
     */
    private fun validatePoaPoi(): Boolean {

        if (kycViewModel?.getPosDetails()
                ?.isRefereePoaPoiNumberEnabled() == false
        )
            return true

        val poaRefereeDetails = kycViewModel?.kycFormData?.poaRefereeDetails
        val poiRefereeDetails = kycViewModel?.kycFormData?.poiRefereeDetails
        val poaDetails = kycViewModel?.kycFormData?.poaDetails
        val poiDetails = kycViewModel?.kycFormData?.poiDetails

        // In the eKYC flow only the referee's pair is checked. Otherwise the customer's pair is
        // checked first, then the referee's pair, and finally no customer document number may
        // equal a referee one.
        when (kycViewModel?.isEkycFlow() == true) {
            true -> {
                if (poaRefereeDetails?.docName != poiRefereeDetails?.docName && poaRefereeDetails?.docNumber == poiRefereeDetails?.docNumber) {
                    showToast("Referee POA/POI number is same, but referee POA/POI type is different.")
                    return false

                } else if (poaRefereeDetails?.docName == poiRefereeDetails?.docName &&
                    poaRefereeDetails?.docNumber != poiRefereeDetails?.docNumber
                ) {
                    showToast("Referee POA/POI type is same, but referee POA/POI number is different.")
                    return false
                } else {
                    return true
                }
            }
            false -> {
                when {
                    poaDetails?.docName != poiDetails?.docName && poaDetails?.docNumber == poiDetails?.docNumber -> {
                        showToast(
                            "Customer POA/POI number is same, but Customer POA/POI type is different"
                        )
                        return false
                    }
                    poaDetails?.docName == poiDetails?.docName && poaDetails?.docNumber != poiDetails?.docNumber -> {
                        showToast("Customer POA/POI Type is same but Customer POA/POI Number is different")
                        return false
                    }
                    poaRefereeDetails?.docName != poiRefereeDetails?.docName && poaRefereeDetails?.docNumber == poiRefereeDetails?.docNumber -> {
                        showToast("Referee POA/POI number is same, but referee POA/POI type is different.")
                        return false
                    }
                    poaRefereeDetails?.docName == poiRefereeDetails?.docName && poaRefereeDetails?.docNumber != poiRefereeDetails?.docNumber -> {
                        showToast("Referee POA/POI type is same, but referee POA/POI number is different.")
                        return false
                    }
                    // Applies only when customer POI details exist; the next branch covers the
                    // other customer/referee number pairings.
                    poiDetails != null && poiDetails.docNumber == poiRefereeDetails?.docNumber -> {
                        showToast("Customer POA/POI Number can't be same as Referee POA/POI Number")
                        return false
                    }
                    poaDetails?.docNumber == poaRefereeDetails?.docNumber || poaDetails?.docNumber == poiRefereeDetails?.docNumber ||
                            poiDetails?.docNumber == poaRefereeDetails?.docNumber -> {
                        showToast("Customer POA/POI Number can't be same as Referee POA/POI Number")
                    return false
                    }
                    else -> {
                        return true
                    }
                }
            }

        }


    }

    /**
     * Same setup as the POA view, but without the live-data observer.
     */
    private fun setupPoiReferee() {
        findViewById<PoiRefereeView>(ViewIds7.poiRefreeView).apply {
            setViewModel(kycViewModel!!)
            setFlagPOANumberEnable(kycViewModel!!.getPosDetails()!!.isRefereePoaPoiNumberEnabled())
            setOnViewClickListener {
                viewClickListener?.invoke(it)
            }
        }

    }

    /**
     * Any type other than FNT and FN, including null before setCustomerType runs, shows the
     * button.
     */
    private fun updateSendOtpVisibility() {
        when (customerType) {
            CustomerType.FNT,CustomerType.FN -> {
                findViewById<AirtelTextView>(ViewIds7.sendOtpBt).gone()
            }
            else -> {
                findViewById<AirtelTextView>(ViewIds7.sendOtpBt).visible()
            }
        }
    }

    /**
     * The district keeps its current text when the lookup gives none, so a district the user
     * typed, which broadband allows, survives a pin-code change.
     */
    private fun fillAddressFromPinCode(details: PinCodeDetails?) {
        findViewById<AirtelTextEditText>(ViewIds7.cityEt).setText(details?.city)
        findViewById<AirtelTextEditText>(ViewIds7.stateEt).setText(details?.state)
        findViewById<AirtelTextEditText>(ViewIds7.districtEt).apply {
            this.setText(details?.district ?: this.text)
        }
    }

    /**
     * RESUMED on attach lets LiveData observers registered with this owner start receiving;
     * DESTROYED on detach removes them.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    /**
     * Hides the OTP button, shows a tinted verified icon at the end of the number field and
     * disables the field. The verified number then cannot be edited until markNumberUnverified
     * runs.
     */
    fun markNumberVerified() {
        findViewById<AirtelTextView>(ViewIds7.sendOtpBt).gone()
        findViewById<AirtelTextInputLayout>(ViewIds7.numberTil).apply {
            this.endIconMode = TextInputLayout.END_ICON_CUSTOM
            this.endIconDrawable = ContextCompat.getDrawable(this@RefereeDetailsView.context, DrawableIds5.ic_verified)
            this.setEndIconActivated(true)
            this.setEndIconTintList(ColorStateList.valueOf(Color.parseColor("#2A7500")))
        }
        findViewById<AirtelTextEditText>(ViewIds7.numberEt).apply {
            isFocusableInTouchMode = false
            isEnabled = false
        }
        numberVerified = true
    }

    /**
     * Does nothing for FNT and FN, leaving numberVerified as it was. For other types it reverses
     * markNumberVerified and makes the field editable again.
     */
    fun markNumberUnverified() {
        when (customerType) {
            CustomerType.FNT,CustomerType.FN -> Unit
            else -> {
                findViewById<AirtelTextView>(ViewIds7.sendOtpBt).visible()
                findViewById<AirtelTextInputLayout>(ViewIds7.numberTil).apply {
                    this.endIconDrawable = null
                    this.setEndIconActivated(false)
                    this.setEndIconTintList(null)
                    this.endIconMode = TextInputLayout.END_ICON_NONE
                }
                findViewById<AirtelTextEditText>(ViewIds7.numberEt).apply {
                    isFocusableInTouchMode = true
                    isEnabled = true
                }
                numberVerified = false
            }
        }

    }

    // Request codes 291/292 belong to the POA view, 293/294 to the POI view.
    fun setImage(requestCode: Int, uri: Uri?) {
        // A null image is dropped, and codes outside 291 to 294 are ignored.
        if (uri == null) return
        when (requestCode) {
            291 -> findViewById<PoaRefereeView>(ViewIds7.poaRefreeView).setImage(
                291,
                uri
            )
            292 -> findViewById<PoaRefereeView>(ViewIds7.poaRefreeView).setImage(
                292,
                uri
            )
            293 -> findViewById<PoiRefereeView>(ViewIds7.poiRefreeView).setImage(
                293,
                uri
            )
            294 -> findViewById<PoiRefereeView>(ViewIds7.poiRefreeView).setImage(
                294,
                uri
            )
        }
    }

    /**
     * Takes the POA view's eligibility value: 0 puts the POI view in its same-as-POA state, 1
     * clears it, and null or any other value changes nothing.
     */
    private fun onPoaDocumentStateChanged(integer: Int?) {
        when (integer) {
            0 -> {
                findViewById<PoiRefereeView>(ViewIds7.poiRefreeView).setSameAsPoaState(true)
            }
            1 -> {
                findViewById<PoiRefereeView>(ViewIds7.poiRefreeView).setSameAsPoaState(false)
            }
        }
    }

    /**
     * Refills the card from saved form data. The card is made visible only when referee details
     * exist. The address is refilled separately, so an address saved without details goes into a
     * card that may stay hidden.
     */
    fun setRepushData() {
        kycViewModel?.kycFormData?.let { data ->
            data.refereeDetails?.apply {
                visible()
                findViewById<AirtelTextEditText>(ViewIds7.nameEt).setText(name)
                findViewById<AirtelTextEditText>(ViewIds7.numberEt).setText(number)
                findViewById<PoaRefereeView>(ViewIds7.poaRefreeView).setRepushData()
                findViewById<PoiRefereeView>(ViewIds7.poiRefreeView).setRepushData()
            }
        }
        kycViewModel?.kycFormData?.let { data ->
            data.refereeAddress?.apply {
                findViewById<AirtelTextEditText>(ViewIds7.hnEt).setText(houseNumber)
                findViewById<AirtelTextEditText>(ViewIds7.streetEt).setText(street)
                findViewById<AirtelTextEditText>(ViewIds7.localityEt).setText(locality)
                findViewById<AirtelTextEditText>(ViewIds7.landmarkEt).setText(landmark)
                findViewById<AirtelTextEditText>(ViewIds7.pinCodeEt).setText(pinCode)
                findViewById<AirtelTextEditText>(ViewIds7.cityEt).setText(city)
                findViewById<AirtelTextEditText>(ViewIds7.districtEt).setText(district)
                findViewById<AirtelTextEditText>(ViewIds7.stateEt).setText(state)
            }
        }
    }

    /**
     * Maps the saved customer type first so the OTP button reflects it. The card is then shown for
     * any type other than LOCAL, including when no type was saved; LOCAL leaves visibility as it
     * was. Details and address are refilled as in setRepushData, but the card's visibility does
     * not depend on the details existing.
     */
    fun setRepushDataFromPrepaid() {
        val data = kycViewModel?.kycFormData
        kycViewModel?.kycFormData?.additionalDetails?.apply {
            this.customerType?.let {
                setCustomerType(AadhaarDataMapper.fromValue(it))
            }

        }
        if (customerType != CustomerType.LOCAL){
            visible()
        }
        data?.refereeDetails?.apply {
            findViewById<AirtelTextEditText>(ViewIds7.nameEt).setText(name)
            findViewById<AirtelTextEditText>(ViewIds7.numberEt).setText(number)
            findViewById<PoaRefereeView>(ViewIds7.poaRefreeView).setRepushData()
            findViewById<PoiRefereeView>(ViewIds7.poiRefreeView).setRepushData()
        }
        data?.refereeAddress?.apply {
            findViewById<AirtelTextEditText>(ViewIds7.hnEt).setText(houseNumber)
            findViewById<AirtelTextEditText>(ViewIds7.streetEt).setText(street)
            findViewById<AirtelTextEditText>(ViewIds7.localityEt).setText(locality)
            findViewById<AirtelTextEditText>(ViewIds7.landmarkEt).setText(landmark)
            findViewById<AirtelTextEditText>(ViewIds7.pinCodeEt).setText(pinCode)
            findViewById<AirtelTextEditText>(ViewIds7.cityEt).setText(city)
            findViewById<AirtelTextEditText>(ViewIds7.districtEt).setText(district)
            findViewById<AirtelTextEditText>(ViewIds7.stateEt).setText(state)
        }
    }

    /**
     * Clears only the three fields derived from the pin code; the pin code and typed address lines
     * stay.
     */
    fun clearAddressFields() {
        findViewById<AirtelTextEditText>(ViewIds7.cityEt).clearEditText()
        findViewById<AirtelTextEditText>(ViewIds7.stateEt).clearEditText()
        findViewById<AirtelTextEditText>(ViewIds7.districtEt).clearEditText()
    }


    /**
     * Unknown codes are ignored, and the flags are only ever set to true here.
     */
    fun markDocumentUploaded(requestCode: Int) {
        when (requestCode) {
            291 -> {
                poaFrontUploaded = true
            }
            292 -> {
                poaBackUploaded = true

            }
            293 -> {
                poiFrontUploaded = true

            }
            294 -> {
                poiBackUploaded = true

            }
        }
    }


    /**
     * A card that is not shown, including one with a hidden parent or one that is detached,
     * removes the referee details and address from the form and passes. Otherwise checks run in a
     * fixed order. The first failure sets that field's error or a toast, hands the field to the
     * host and returns false. Form data is written only after every check passes, so a failed call
     * leaves the previous values in place.
     */
    fun validateAndSetData() : Boolean{
            if (!isShown) {
                kycViewModel?.kycFormData?.refereeDetails = null
                kycViewModel?.kycFormData?.refereeAddress = null
                return true
            }
            if (findViewById<AirtelTextEditText>(ViewIds7.nameEt).text.isEmptyText()) {
                focusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(ViewIds7.nameTil))
                findViewById<AirtelTextInputLayout>(ViewIds7.nameTil)
                    .error = "This field should not be empty."
                return false
            }
            if (!isRefereeNameUnique) {
                focusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(ViewIds7.nameTil))
                findViewById<AirtelTextInputLayout>(ViewIds7.nameTil)
                    .error = "Referee name cannot be same as POS Name, Agent name and Customer name"
                return false
            }
            if (findViewById<AirtelTextEditText>(ViewIds7.numberEt).text.isEmptyText()) {
                focusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(ViewIds7.numberTil))
                findViewById<AirtelTextInputLayout>(ViewIds7.numberTil)
                    .error = "This field should not be empty."
                return false
            }
            // For prepaid, a number equal to the alternate number fails only when the alternate
            // number's type equals the value of the first relation in the configuration list. With
            // relations [P, Q], type P fails, while type Q clears the error and continues. For
            // other lines any match fails.
            if (kycViewModel?.lob.equals(ServiceType.PREPAID.serviceType, true)) {

                if (findViewById<AirtelTextEditText>(ViewIds7.numberEt).text.normaliseSpace() == kycViewModel?.kycFormData?.customerDetails?.alternateNumber) {
                    var isOwn = false
                    kycViewModel?.kycConfigurationData?.relationList?.forEachIndexed { index, it ->
                        if (kycViewModel?.kycFormData?.customerDetails?.alternateNumberType == it.value && index == 0) {
                            isOwn = true
                        }
                    }
                    if (isOwn) {
                        focusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(ViewIds7.numberTil))
                        findViewById<AirtelTextInputLayout>(ViewIds7.numberTil)
                            .error = "\"OWN\" Alternate no. type can't be selected, if Alternate no. & Referee no. is same."
                        return false
                    } else {
                        findViewById<AirtelTextInputLayout>(ViewIds7.numberTil)
                            .error = null
                    }
                }
            } else {
                if (findViewById<AirtelTextEditText>(ViewIds7.numberEt).text.normaliseSpace() == kycViewModel?.kycFormData?.customerDetails?.alternateNumber) {
                    focusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(ViewIds7.numberTil))
                    findViewById<AirtelTextInputLayout>(ViewIds7.numberTil)
                        .error =
                        "Referee number should not be same as customer's alternate number."
                    return false
                }
            }

            // These comparisons use the normaliseSpace form of the text, while onSendOtpClicked
            // compares the raw text.
            if (findViewById<AirtelTextEditText>(ViewIds7.numberEt).text.normaliseSpace() == kycViewModel?.getPosDetails()?.posMobileNumber) {
                focusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(ViewIds7.numberTil))
                findViewById<AirtelTextInputLayout>(ViewIds7.numberTil)
                    .error =
                    "Referee number should not be same as agent's number."
                return false
            }
            // Only OUT_STATION customers must have verified the number by OTP. This failure shows
            // a toast instead of a field error.
            if (customerType == CustomerType.OUT_STATION && !numberVerified) {
                focusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(ViewIds7.numberTil))
                Toast.makeText(
                    context,
                    "Please verify referee number.",
                    Toast.LENGTH_SHORT
                ).show()
                return false
            }
            if (findViewById<AirtelTextEditText>(ViewIds7.hnEt).text.isEmptyText()) {
                focusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(ViewIds7.hnTil))
                findViewById<AirtelTextInputLayout>(ViewIds7.hnTil)
                    .error = "This field should not be empty."
                return false
            }

            if (findViewById<AirtelTextEditText>(ViewIds7.streetEt).text.isEmptyText()) {
                focusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(ViewIds7.streetTil))
                findViewById<AirtelTextInputLayout>(ViewIds7.streetTil)
                    .error = "This field should not be empty."
                return false
            }

            if (findViewById<AirtelTextEditText>(ViewIds7.localityEt).text.isEmptyText()) {
                focusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(ViewIds7.localityTil))
                findViewById<AirtelTextInputLayout>(ViewIds7.localityTil)
                    .error = "Locality should not be empty."
                return false
            }

            // Landmark is required for every line of business except prepaid.
            if (!kycViewModel?.lob
                    .equals(ServiceType.PREPAID.serviceType, true) && findViewById<AirtelTextEditText>(
                    ViewIds7.landmarkEt
                ).text.isEmptyText()
            ) {
                focusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(ViewIds7.landmarkTil))
                findViewById<AirtelTextInputLayout>(ViewIds7.landmarkTil)
                    .error = "Landmark should not be empty."
                return false
            }
            if (findViewById<AirtelTextEditText>(ViewIds7.pinCodeEt).text.isEmptyText()) {
                focusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(ViewIds7.pinCodeTil))
                findViewById<AirtelTextInputLayout>(ViewIds7.pinCodeTil)
                    .error = "Pin code should not be empty."
                return false
            }
            // Length is counted after trimming, so " 560001 " passes and "56001" fails.
            if (findViewById<AirtelTextEditText>(ViewIds7.pinCodeEt).text.toString().trim().length != 6) {
                focusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(ViewIds7.pinCodeTil))
                findViewById<AirtelTextInputLayout>(ViewIds7.pinCodeTil)
                    .error = "Invalid PinCode."
                return false
            }

            if (findViewById<AirtelTextEditText>(ViewIds7.cityEt).text.isEmptyText()) {
                focusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(ViewIds7.cityTil))
                findViewById<AirtelTextInputLayout>(ViewIds7.cityTil)
                    .error = "City should not be empty."
                return false
            }

            // An empty district is accepted for broadband only.
            if (findViewById<AirtelTextEditText>(ViewIds7.districtEt).text.isEmptyText()) {
                if (!kycViewModel?.lob.equals(ServiceType.BROADBAND.serviceType, true)) {
                    focusNeedToChangeListener?.invoke(
                        findViewById<AirtelTextInputLayout>(
                            ViewIds7.districtTil
                        )
                    )
                    findViewById<AirtelTextInputLayout>(ViewIds7.districtTil)
                        .error = "District should not be empty."
                    return false
                }
            }

            if (findViewById<AirtelTextEditText>(ViewIds7.stateEt).text.isEmptyText()) {
                focusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(ViewIds7.stateTil))
                findViewById<AirtelTextInputLayout>(ViewIds7.stateTil)
                    .error = "state should not be empty."
                return false
            }
            // With the circle flag set, the POA view's images and the POI view's own validation
            // must both pass before the POA/POI consistency rules run.
            if (isJkCircle && !findViewById<PoaRefereeView>(ViewIds7.poaRefreeView).validateImages() || (isJkCircle && !findViewById<PoiRefereeView>(
                    ViewIds7.poiRefreeView
                ).validateAndSetData())
            ) {
                showToast(context, "Please upload documents photo.")
                return false
            }

            if (isJkCircle && !validatePoaPoi()) {
                return false
            }

            // The verification state is stored with the referee. Name, number and the first five
            // address parts go through normaliseSpace, while city, district and state are stored
            // as raw text.
            kycViewModel?.kycFormData?.refereeDetails = RefereeDetails(
                findViewById<AirtelTextEditText>(ViewIds7.nameEt).text.normaliseSpace(),
                findViewById<AirtelTextEditText>(ViewIds7.numberEt).text.normaliseSpace(),
                numberVerified

            )
            kycViewModel?.kycFormData?.refereeAddress = Address(
                findViewById<AirtelTextEditText>(ViewIds7.hnEt).text.normaliseSpace(),
                findViewById<AirtelTextEditText>(ViewIds7.streetEt).text.normaliseSpace(),
                findViewById<AirtelTextEditText>(ViewIds7.localityEt).text.normaliseSpace(),
                findViewById<AirtelTextEditText>(ViewIds7.landmarkEt).text.normaliseSpace(),
                findViewById<AirtelTextEditText>(ViewIds7.pinCodeEt).text.normaliseSpace(),
                findViewById<AirtelTextEditText>(ViewIds7.cityEt).text.toString(),
                findViewById<AirtelTextEditText>(ViewIds7.districtEt).text.toString(),
                findViewById<AirtelTextEditText>(ViewIds7.stateEt).text.toString()
            )


            return true


    }

    /**
     * The handlers are private extensions on the card, so they read its private fields like any
     * member.
     */
    companion object {
        /**
         * Checks the number in this order: not empty, valid mobile-number format, not equal to
         * altNumber, not equal to the POS mobile number, each on the untrimmed text. Only when all
         * pass does the host get "actionSendRefereeOtp" with the number. Nothing here marks the
         * number verified; that happens only through markNumberVerified.
         */
        private fun RefereeDetailsView.onSendOtpClicked(view: View) {
            if (findViewById<AirtelTextEditText>(ViewIds7.numberEt).text.toString().isEmpty()) {
                focusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(ViewIds7.numberTil))
                findViewById<AirtelTextInputLayout>(ViewIds7.numberTil).error =
                    "This field should not be empty."
                return
            }
            if (!findViewById<AirtelTextEditText>(ViewIds7.numberEt).text.toString()
                    .isMobileNumber()
            ) {
                focusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(ViewIds7.numberTil))
                findViewById<AirtelTextInputLayout>(ViewIds7.numberTil).error =
                    "Invalid mobile number."
                return
            }
            if (findViewById<AirtelTextEditText>(ViewIds7.numberEt).text.toString() == altNumber) {
                focusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(ViewIds7.numberTil))
                findViewById<AirtelTextInputLayout>(ViewIds7.numberTil).error =
                    "Referee number should not be same as customer's alternate number."
                return
            }
            if (findViewById<AirtelTextEditText>(ViewIds7.numberEt).text.toString() == kycViewModel?.getPosDetails()?.posMobileNumber) {
                focusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(ViewIds7.numberTil))
                findViewById<AirtelTextInputLayout>(ViewIds7.numberTil).error =
                    "Referee number should not be same as agent's number."
                return
            }
            callBackListener?.invoke(
                "actionSendRefereeOtp",
                findViewById<AirtelTextEditText>(ViewIds7.numberEt).text.toString()
            )
        }

        /**
         * Does nothing until setPinCodeData has stored a result. A picked city is the key into
         * pinCodeDetailsMap. A city with no entry there clears city and state but keeps the
         * district.
         */
        private fun RefereeDetailsView.onCityClicked(view: View) {
            pinCodeData?.let { pinCodeDetails ->
                findViewById<AirtelTextInputLayout>(ViewIds7.cityTil).showStringPopupMenu(
                    context,
                    pinCodeDetails.cityList ?: arrayListOf()
                ) { pos, city ->
                    findViewById<AirtelTextInputLayout>(ViewIds7.cityTil)
                        .apply {
                            error = null
                            isErrorEnabled = false
                        }
                    fillAddressFromPinCode(details = pinCodeDetails.pinCodeDetailsMap.get(city))

                }
            }
        }

    }

}
