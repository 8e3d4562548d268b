/*
 * Card-style form for choosing where the billing address comes from and, when the user picks none
 * of the preset options, for typing it in field by field. The radio group decides whether the
 * detail block is shown. Pin code data handed in through setPinCodeData fills city, state and
 * district and backs the city picker. Each edit clears that field's error and calls triggerEvent
 * on the view model, which must be attached with setViewModel before these calls or form reads do
 * anything. validateAndSetData writes the choice and the address into kycFormData, and
 * setRepushData reads them back into the form.
 */
package com.cyvobex.kyc.view.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cyvobex.kyc.R
import com.cyvobex.kyc.data.models.Address
import com.cyvobex.kyc.domain.models.PinCodeData
import com.cyvobex.kyc.domain.models.PinCodeDetails
import com.cyvobex.ui_components.AirtelTextEditText
import com.cyvobex.ui_components.AirtelTextInputLayout
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.gone
import com.cyvobex.utility.isEmptyText
import com.cyvobex.utility.normaliseSpace
import com.cyvobex.utility.visible
import unnamed.KycViewModel
import unnamed.addTextChangedCallback
import unnamed.clearEditText
import unnamed.disableErrorState
import unnamed.showStringPopupMenu

class BillingAddressView constructor(
    context: Context,
    attrS: AttributeSet
) : CardView(context, attrS) {

    /**
     * Called with the failing input layout before its error is set, so the host can move focus or
     * scroll to it.
     */
    private var onFocusNeedToChangeListener: ((view: View) -> Unit)? = null
    /**
     * Stays null until setViewModel runs; every use is null-safe, so events fired before then are
     * dropped.
     */
    private var kycViewModel: KycViewModel? = null
    private var onPinCodeChanged: ((String) -> Unit)? = null
    /**
     * Supplies both the city popup list and the per-city details map; while it is null, tapping
     * the city field does nothing.
     */
    private var pinCodeData: PinCodeData? = null
    private var indicatorBackgroundRes = R.drawable.bg_circle_light_black
    /**
     * Read from XML before initViews runs, because initViews uses it to pick the initial radio
     * button.
     */
    private var isSimplified = false
    private var onViewClickListener: ((String) -> Unit)? = null

    init {
        // Inflating first is required: initStyleComponents already looks up the indicator view,
        // and initViews looks up the other children.
        LayoutInflater.from(context).inflate(R.layout.layout_biiling_address, this, true)
        initStyleComponents(attrS)
        initViews()
    }

    private fun initStyleComponents(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.KYCView).apply {
            // Falls back to the light black circle when the XML attribute is absent.
            setIndicatorBackground(getResourceId(R.styleable.KYCView_indicator_background, indicatorBackgroundRes))
            isSimplified = getBoolean(R.styleable.KYCView_isSimplified, false)
            recycle()
        }
    }

    private fun initViews() {
        // The listener is attached before the initial check() calls, so that first check already
        // runs onSameAsPoaChecked and hides the detail block; triggerEvent is skipped then because
        // the view model is still null.
        findViewById<RadioGroup>(R.id.sameAsPoaRg).setOnCheckedChangeListener(::onSameAsPoaChecked)
        if (isSimplified) {
            // In simplified mode the proof-of-address option is hidden and installation is
            // preselected.
            findViewById<RadioButton>(R.id.poaRb).gone()
            findViewById<RadioGroup>(R.id.sameAsPoaRg).check(R.id.installationRb)
        } else {
            findViewById<RadioGroup>(R.id.sameAsPoaRg).check(R.id.poaRb)
        }
        findViewById<AirtelTextEditText>(R.id.cityEt).setOnClickListener { onCityClicked() }
        findViewById<AirtelTextEditText>(R.id.pinCodeEt).addTextChangedCallback {
            // Only an exact length of 6 counts: typing "11000" does nothing, and the sixth digit
            // in "110001" clears the error, fires the event and passes the text to
            // onPinCodeChanged.
            if (it.length == 6) {
                findViewById<AirtelTextInputLayout>(R.id.pinCodeTil).apply {
                    error = null
                    isErrorEnabled = false
                }
                kycViewModel?.triggerEvent()
                onPinCodeChanged?.invoke(it)
            }
        }
        // The watchers below clear their field's error only once the text is non-empty; clearing a
        // field leaves any existing error in place.
        findViewById<AirtelTextEditText>(R.id.hnEt).addTextChangedCallback {
            if (it.isNotEmpty()){
                findViewById<AirtelTextInputLayout>(R.id.hnTil).apply {
                    error = null
                    isErrorEnabled = false
                }
                kycViewModel?.triggerEvent()
            }
        }
        findViewById<AirtelTextEditText>(R.id.streetEt).addTextChangedCallback {
            if (it.isNotEmpty()) {
                findViewById<AirtelTextInputLayout>(R.id.streetTil).apply {
                    error = null
                    isErrorEnabled = false
                }
                kycViewModel?.triggerEvent()
            }
        }
        findViewById<AirtelTextEditText>(R.id.localityEt).addTextChangedCallback {
            if (it.isNotEmpty()) {
                findViewById<AirtelTextInputLayout>(R.id.localityTil).apply {
                    error = null
                    isErrorEnabled = false
                }
                kycViewModel?.triggerEvent()
            }
        }
        findViewById<AirtelTextEditText>(R.id.landmarkEt).addTextChangedCallback {
            if (it.isNotEmpty()){
                findViewById<AirtelTextInputLayout>(R.id.landmarkTil).apply {
                    error = null
                    isErrorEnabled = false
                }
                kycViewModel?.triggerEvent()
            }
        }
        findViewById<AirtelTextEditText>(R.id.districtEt).addTextChangedCallback {
            if (it.isNotEmpty()) {
                findViewById<AirtelTextInputLayout>(R.id.districtTil).apply {
                    error = null
                    isErrorEnabled = false
                }
                kycViewModel?.triggerEvent()
            }
        }
    }

    private fun onSameAsPoaChecked(group: RadioGroup, checked: Int) {
        // The detail fields are shown only when the none option is checked; for the other two
        // options the address comes from elsewhere, so the block is hidden.
        if (checked == R.id.noneRb) {
            findViewById<ConstraintLayout>(R.id.detailsCl).visible()
        } else {
            findViewById<ConstraintLayout>(R.id.detailsCl).gone()
        }
        kycViewModel?.triggerEvent()
    }

    private fun onCityClicked() {
        // The picker's selected key is used to look up the details map, so the city list entries
        // and the map keys must match.
        pinCodeData?.let {
            findViewById<AirtelTextInputLayout>(R.id.cityTil).showStringPopupMenu(context,
                it.cityList ?: arrayListOf()) { _, key ->
                findViewById<AirtelTextInputLayout>(R.id.cityTil).apply {
                    error = null
                    isErrorEnabled = false
                }
                kycViewModel?.triggerEvent()
                // A key missing from the map gives null, which fillAddressFields turns into empty
                // city and state.
                fillAddressFields(it.pinCodeDetailsMap[key])
            }
        }
    }

    private fun fillAddressFields(data: PinCodeDetails?) {
        findViewById<AirtelTextEditText>(R.id.cityEt).setText(data?.city)
        findViewById<AirtelTextEditText>(R.id.stateEt).setText(data?.state)
        // District keeps the user's current text when the lookup has none, while city and state
        // are overwritten even with null.
        findViewById<AirtelTextEditText>(R.id.districtEt).setText(data?.district ?: findViewById<AirtelTextEditText>(R.id.districtEt).text)
        findViewById<AirtelTextInputLayout>(R.id.cityTil).disableErrorState()
        findViewById<AirtelTextInputLayout>(R.id.stateTil).disableErrorState()
        findViewById<AirtelTextInputLayout>(R.id.districtTil).disableErrorState()

    }

    private fun setIndicatorBackground(res: Int) {
        indicatorBackgroundRes = res
        findViewById<View>(R.id.indicator).setBackgroundResource(indicatorBackgroundRes)
    }

    /**
     * Only the pin-derived fields and the pin code are cleared; house number, street, locality and
     * landmark keep their text. Dropping pinCodeData also disables the city picker until new data
     * arrives.
     */
    fun clearAddressFields() {
        findViewById<AirtelTextEditText>(R.id.cityEt).clearEditText()
        findViewById<AirtelTextEditText>(R.id.stateEt).clearEditText()
        findViewById<AirtelTextEditText>(R.id.districtEt).clearEditText()
        findViewById<AirtelTextEditText>(R.id.pinCodeEt).clearEditText()
        pinCodeData = null
    }

    fun setPoaSelectionEnabled(isEnabled: Boolean) {
        // Disabling forces installation as the selection so that a disabled option never stays
        // checked.
        if (isEnabled){
            findViewById<RadioGroup>(R.id.sameAsPoaRg).check(R.id.poaRb)
            findViewById<RadioButton>(R.id.poaRb).isEnabled = true
        }else {
            findViewById<RadioGroup>(R.id.sameAsPoaRg).check(R.id.installationRb)
            findViewById<RadioButton>(R.id.poaRb).isEnabled = false
        }
    }

    fun setPinCodeData(data: PinCodeData?) {
        data?.let {
            pinCodeData = it
            // The first city is applied automatically, so a single-city pin code needs no picker
            // tap; an empty list leaves the fields as they are. A null argument keeps the previous
            // data.
            if (it.cityList.size > 0)
                fillAddressFields(it.pinCodeDetailsMap[it.cityList[0].toString()])
        }
    }

    fun setRepushData() {
        val data = kycViewModel?.kycFormData
        // The proof-of-address flag takes precedence if both flags are true; with no form data at
        // all, the none option is checked.
        if (data?.isBillingAddressSameAsPoa == true) {
            findViewById<RadioGroup>(R.id.sameAsPoaRg).check(R.id.poaRb)
        } else if (data?.isBillingAddressSameAsInstallation == true) {
            findViewById<RadioGroup>(R.id.sameAsPoaRg).check(R.id.installationRb)
        } else {
            // Checking none first makes the detail block visible before its fields are refilled.
            findViewById<RadioGroup>(R.id.sameAsPoaRg).check(R.id.noneRb)
            data?.billingAddress?.let {
                findViewById<AirtelTextEditText>(R.id.hnEt).setText(it.houseNumber)
                findViewById<AirtelTextEditText>(R.id.streetEt).setText(it.street)
                findViewById<AirtelTextEditText>(R.id.localityEt).setText(it.locality)
                findViewById<AirtelTextEditText>(R.id.landmarkEt).setText(it.landmark)
                findViewById<AirtelTextEditText>(R.id.pinCodeEt).setText(it.pinCode)
                findViewById<AirtelTextEditText>(R.id.cityEt).setText(it.city)
                findViewById<AirtelTextEditText>(R.id.districtEt).setText(it.district)
                findViewById<AirtelTextEditText>(R.id.stateEt).setText(it.state)
            }
        }
    }

    fun setViewModel(kycViewModel: KycViewModel) {
        this.kycViewModel = kycViewModel
           // For broadband the landmark hint is set without any required marker, which matches
           // validation skipping landmark and district for that line of business.
           if (ServiceType.BROADBAND.serviceType.equals(kycViewModel.lob, ignoreCase = true)){
               findViewById<AirtelTextInputLayout>(R.id.landmarkTil).hint = "Landmark"
           }
    }

    fun validateAndSetData(): Boolean {
        // When the card is not on screen, the method passes and leaves kycFormData untouched.
        if (isShown) {
            // The two flags are always written as a pair so that a stale true from an earlier
            // choice cannot survive.
            if (findViewById<RadioButton>(R.id.poaRb).isChecked) {
                kycViewModel?.kycFormData?.isBillingAddressSameAsPoa = true
                kycViewModel?.kycFormData?.isBillingAddressSameAsInstallation = false
            } else if (findViewById<RadioButton>(R.id.installationRb).isChecked) {
                kycViewModel?.kycFormData?.isBillingAddressSameAsInstallation = true
                kycViewModel?.kycFormData?.isBillingAddressSameAsPoa = false
            } else {
                kycViewModel?.kycFormData?.isBillingAddressSameAsPoa = false
                kycViewModel?.kycFormData?.isBillingAddressSameAsInstallation = false
                // Checks run top to bottom and stop at the first failure, so only one field shows
                // a new error per call.
                if (findViewById<AirtelTextEditText>(R.id.hnEt).text.isEmptyText()) {
                    onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.hnTil))
                    findViewById<AirtelTextInputLayout>(R.id.hnTil).error =
                        "This field should not be empty."
                    return false
                }
                if (findViewById<AirtelTextEditText>(R.id.streetEt).text.isEmptyText()) {
                    onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.streetTil))
                    findViewById<AirtelTextInputLayout>(R.id.streetTil).error =
                        "This field should not be empty."
                    return false
                }
                if (findViewById<AirtelTextEditText>(R.id.localityEt).text.isEmptyText()) {
                    onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.localityTil))
                    findViewById<AirtelTextInputLayout>(R.id.localityTil).error =
                        "Locality should not be empty."
                    return false
                }

                // The String?.equals extension returns false for a null lob, so without a view
                // model landmark is still required.
                if (findViewById<AirtelTextEditText>(R.id.landmarkEt).text.isEmptyText() && !kycViewModel?.lob.equals(ServiceType.BROADBAND.serviceType, ignoreCase = true)) {
                    onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.landmarkTil))
                    findViewById<AirtelTextInputLayout>(R.id.landmarkTil).error =
                        "Landmark should not be empty."
                    return false
                }

                if (findViewById<AirtelTextEditText>(R.id.pinCodeEt).text.isEmptyText()) {
                    onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.pinCodeTil))
                    findViewById<AirtelTextInputLayout>(R.id.pinCodeTil).error =
                        "Pin code should not be empty."
                    return false
                }
                // The length is checked on trimmed text: "12345" passes the empty check but fails
                // here with "Invalid PinCode."
                if (findViewById<AirtelTextEditText>(R.id.pinCodeEt).text.toString()
                        .trim().length != 6
                ) {
                    onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.pinCodeTil))
                    findViewById<AirtelTextInputLayout>(R.id.pinCodeTil).error =
                        "Invalid PinCode."
                    return false
                }

                if (findViewById<AirtelTextEditText>(R.id.cityEt).text.isEmptyText()) {
                    onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.cityTil))
                    findViewById<AirtelTextInputLayout>(R.id.cityTil).error = "City should not " +
                            "be empty."
                    return false
                }

                if (findViewById<AirtelTextEditText>(R.id.districtEt).text.isEmptyText() && !kycViewModel?.lob.equals(ServiceType.BROADBAND.serviceType, ignoreCase = true)) {
                    onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.districtTil))
                    findViewById<AirtelTextInputLayout>(R.id.districtTil).error =
                        "District should not be empty."
                    return false
                }

                if (findViewById<AirtelTextEditText>(R.id.stateEt).text.isEmptyText()) {
                    onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.stateTil))
                    findViewById<AirtelTextInputLayout>(R.id.stateTil).error =
                        "state should not be empty."
                    return false
                }

                // Written only after every check has passed, so an invalid form never replaces a
                // saved address. City and state go through toString, while the typed fields go
                // through normaliseSpace.
                kycViewModel?.kycFormData?.billingAddress = Address(
                    findViewById<AirtelTextEditText>(R.id.hnEt).text.normaliseSpace(),
                    findViewById<AirtelTextEditText>(R.id.streetEt).text.normaliseSpace(),
                    findViewById<AirtelTextEditText>(R.id.localityEt).text.normaliseSpace(),
                    findViewById<AirtelTextEditText>(R.id.landmarkEt).text.normaliseSpace(),
                    findViewById<AirtelTextEditText>(R.id.pinCodeEt).text.normaliseSpace(),
                    findViewById<AirtelTextEditText>(R.id.cityEt).text.toString(),
                    findViewById<AirtelTextEditText>(R.id.districtEt).text.normaliseSpace(),
                    findViewById<AirtelTextEditText>(R.id.stateEt).text.toString()
                )
            }
        }
        return true
    }

    /**
     * Reads the live state field, so it can differ from the state saved in kycFormData until
     * validateAndSetData runs again.
     */
    val billingState: String
        get() = findViewById<AirtelTextEditText>(R.id.stateEt).text.toString()

    fun setBillingViewForCommerical() {
        // Changes only the label; the stored flag is still isBillingAddressSameAsPoa.
        findViewById<RadioButton>(R.id.poaRb).text = "COMPANY"
    }

    fun setOnFocusNeedToChangeListener(onFocusNeedToChangeListener: ((View) -> Unit)?) {
        this.onFocusNeedToChangeListener = onFocusNeedToChangeListener
    }

    fun setOnPinCodeChanged(onPinCodeChanged: (String) -> Unit) {
        this.onPinCodeChanged = onPinCodeChanged
    }

    fun setOnViewClickListener(onClicked: (String) -> Unit) {
        this.onViewClickListener = onClicked
    }
}
