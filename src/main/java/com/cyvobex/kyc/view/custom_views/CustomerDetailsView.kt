package com.cyvobex.kyc.view.custom_views

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.zalmevex.agilelab.ekyc.repo.model.Attributes
import com.cyvobex.cart_common.domain.sharedmodels.GSTDetailsResponse
import com.cyvobex.kyc.R
import com.cyvobex.kyc.data.models.Address
import com.cyvobex.kyc.data.models.CustomerDetails
import com.cyvobex.kyc.data.models.OCRResultBean
import com.cyvobex.kyc.data.models.QRResultBean
import com.cyvobex.kyc.data.models.Result
import com.cyvobex.kyc.domain.models.PinCodeData
import com.cyvobex.kyc.domain.models.PinCodeDetails
import com.cyvobex.kyc.helpers.CustomerType
import com.cyvobex.ui_components.AirtelAutoCompleteTextView
import com.cyvobex.ui_components.AirtelRadioButton
import com.cyvobex.ui_components.AirtelTextEditText
import com.cyvobex.ui_components.AirtelTextInputLayout
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.gone
import com.cyvobex.utility.isMobileNumber
import com.cyvobex.utility.isValidAge
import com.cyvobex.utility.isValidEmailId
import com.cyvobex.utility.isEmptyText
import com.cyvobex.utility.normaliseSpace
import com.cyvobex.utility.showToast
import com.cyvobex.utility.visible
import com.cyvobex.utility.withZeroPrefixIfNeeded
import java.util.Calendar
import unnamed.DialogUtils4
import unnamed.AadhaarDataMapper
import unnamed.KycViewModel
import unnamed.SuggestionArrayAdapter
import unnamed.addTextChangedCallback
import unnamed.clearEditText
import unnamed.enableView
import unnamed.getDateInMillis
import unnamed.hideView
import unnamed.isValidDate
import unnamed.makeInvisible
import unnamed.showPopupMenuFromResource
import unnamed.showStringPopupMenu
import unnamed.uncheckButton

/**
 * The constructor takes a non-null AttributeSet, so the view can only be built with attributes,
 * such as those layout inflation supplies; those attributes are read against the KYCView
 * styleable.
 */
class CustomerDetailsView(
    context: Context, attrS: AttributeSet
) : CardView(context, attrS) {

    private var onClick: ((String) -> Unit)? = null
    /**
     * Called by bindPinCode with the pin code text once it is exactly 6 characters long, and only
     * when the customer type is neither FN nor FNT.
     */
    private var onPinCodeChanged: ((String) -> Unit)? = null
    /**
     * Called by fillPinCodeDetails with the looked-up state, only when that state is non-empty and
     * the pin code data is not flagged outStation.
     */
    private var onStateChanged: ((String) -> Unit)? = null
    /**
     * Receives only the first-name or the last-name text that just changed, never the combined
     * full name, and fires on every edit, including one that empties the field.
     */
    private var onNameChange: ((String) -> Unit)? = null
    /**
     * Receives the view that failed validation, usually its input layout but stateEt or the
     * correspondence question text in two cases. The host uses it to move focus; the error text is
     * set separately on that view.
     */
    private var onFocusNeedToChangeListener: ((View) -> Unit)? = null
    /**
     * Fired by bindAlternateNumberListener once the typed text has at least 10 characters and
     * differs from the POS mobile number.
     */
    private var onAltNumberChangedListener: ((String) -> Unit)? = null
    /**
     * Receives the relation type picked from the alternate-number-type popup, before that title is
     * written into altNumTypeEt.
     */
    private var onAltNumberTypeChanged: ((String) -> Unit)? = null
    /**
     * Always invoked with an empty string, so it acts as a plain "something changed" signal for
     * names, relative name and a valid alternate number.
     */
    private var onCustomerDetailsChanged: ((String) -> Unit)? = null
    /**
     * Set by updatePinCodeData. bindCity reads it to build the city popup, so tapping the city
     * field does nothing while it is null.
     */
    private var pinCodeData: PinCodeData? = null
    /**
     * Set by setViewModel. Several paths call getAlternateNumber or isEkycFlow on it with !!, so
     * they throw if it is still null.
     */
    private var viewModel: KycViewModel? = null
    /**
     * Stays null until setCustomerType runs. A null value takes the same path as any type other
     * than FN and FNT in bindPinCode and in the pin code length check.
     */
    private var customerType: CustomerType? = null
    /**
     * Read from the styled attributes in initStyleComponents, which runs before initViews. That
     * order matters, because initViews hides grpAddress when this is true.
     */
    private var isSimplified = false
    /**
     * Written by the focus listener that bindAltNumFocusListener installs and read by the
     * alternate number text listener. Text set while the field is unfocused is therefore never
     * copied into the view model.
     */
    private var altNumFocused = false
    /**
     * Holds the DATE OF BIRTH attribute value from setKycData. bindDob treats it as a year: it
     * calls toInt on it and shows it after a DD/MM/ prefix.
     */
    private var dobOnEkyc: String? = null
    /**
     * Default indicator drawable, used when the layout attribute is absent; initStyleComponents
     * replaces it with any value the attribute provides.
     */
    private var indicatorBackground = R.drawable.bg_circle_light_black
    /**
     * One listener is shared by both radio buttons and is created on first use. setKycData
     * attaches it, so the buttons do not toggle the correspondence block before that call.
     */
    private val radioCheckedListener by lazy {
        CompoundButton.OnCheckedChangeListener { it, isChecked ->
            if (isChecked) {

                // Only a button being checked matters. Unchecking the other button leads to at
                // most a call with isChecked false, which this branch ignores, so the two buttons
                // cannot bounce each other.
                when (it.id) {
                    R.id.rbNo -> {
                        findViewById<AirtelRadioButton>(R.id.rbYes).uncheckButton()
                        // Showing the correspondence block makes validateAndSetData check its
                        // address fields, and in the eKYC flow it saves them as localAddress
                        // because rbNo is checked.
                        findViewById<ConstraintLayout>(R.id.correspondenceAddressBlock).visible()
                    }

                    R.id.rbYes -> {
                        findViewById<AirtelRadioButton>(R.id.rbNo).uncheckButton()
                        // Choosing rbYes hides the block, so its address fields are neither
                        // validated nor saved.
                        findViewById<ConstraintLayout>(R.id.correspondenceAddressBlock).gone()
                    }
                }
            }
        }
    }

    /**
     * The order is required. The layout must be inflated before initStyleComponents, because
     * setIndicatorBackground looks up the indicator view, and isSimplified must be read before
     * initViews checks it.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_customer_details, this, true)
        initStyleComponents(attrS)
        initViews()
    }

    /**
     * Clears the first-name error as soon as the field is non-empty and forwards each edit to the
     * change callbacks; an emptied field keeps any error already shown.
     */
    private fun bindFirstNameListener() {
        findViewById<AirtelTextEditText>(R.id.firstNameEt).addTextChangedCallback { firstName ->
            if (firstName.isNotEmpty()) {
                findViewById<AirtelTextInputLayout>(R.id.firstNameTil).apply {
                    error = null
                    isErrorEnabled = false
                }
            }
            // Both callbacks fire on every edit, including one that clears the field, unlike
            // bindRelation, which signals only when text is present.
            onCustomerDetailsChanged?.invoke("")
            onNameChange?.invoke(firstName)
        }
    }

    private fun bindLastNameListener() {
        findViewById<AirtelTextEditText>(R.id.lastNameEt).addTextChangedCallback { lastName ->
            if (lastName.isNotEmpty()) {
                findViewById<AirtelTextInputLayout>(R.id.lastNameTil).apply {
                    error = null
                    isErrorEnabled = false
                }
            }
            onCustomerDetailsChanged?.invoke("")
            onNameChange?.invoke(lastName)
        }
    }

    /**
     * Clears the relative-name error once text is present. Only then does it fire
     * onCustomerDetailsChanged, so emptying this field sends no signal.
     */
    private fun bindRelation() {
        findViewById<AirtelTextEditText>(R.id.relativeEt).addTextChangedCallback { text ->
            findViewById<AirtelTextInputLayout>(R.id.relativeTil).apply {
                if (text.isNotEmpty()) {
                    error = null
                    isErrorEnabled = false
                    onCustomerDetailsChanged?.invoke("")
                }
            }
        }
    }

    /**
     * The gender field acts as a picker. Tapping it shows the options from the gender menu
     * resource and writes the chosen title into the field.
     */
    private fun bindGender() {
        findViewById<AirtelTextEditText>(R.id.genderEt).setOnClickListener { v ->
            findViewById<AirtelTextInputLayout>(R.id.genderTil).showPopupMenuFromResource(
                context, R.menu.gender
            ) { _, title ->
                findViewById<AirtelTextInputLayout>(R.id.genderTil).apply {
                    error = null
                    isErrorEnabled = false
                }
                // No text listener is attached to genderEt, so choosing a gender neither fires
                // onCustomerDetailsChanged nor onNameChange.
                findViewById<AirtelTextEditText>(R.id.genderEt).setText(title)
            }
        }
    }

    /**
     * The type popup opens only when first name, last name and relative name are filled, the view
     * model's stored alternate number is a mobile number, and gender is filled whenever its layout
     * is visible. Otherwise a toast asks for the other details. The stored number is read through
     * !!, so the view model must be set and return a number.
     */
    private fun bindAltNumTypeClick() {
        findViewById<AirtelTextEditText>(R.id.altNumTypeEt).setOnClickListener { v ->
            if (findViewById<AirtelTextEditText>(R.id.firstNameEt).text?.trim().toString().isEmpty() || findViewById<AirtelTextEditText>(
                    R.id.lastNameEt
                ).text?.trim().toString().isEmpty() || viewModel?.getAlternateNumber()!!.trim()
                    .isMobileNumber().not() || findViewById<AirtelTextEditText>(R.id.relativeEt).text?.trim()
                    .toString().isEmpty() || (findViewById<AirtelTextEditText>(R.id.genderEt).text?.trim()
                    .toString().isEmpty() && findViewById<AirtelTextInputLayout>(R.id.genderTil).isVisible)
            ) showToast(context, "Please fill other customer details first.")
            else {
                // The options come from the view model's configuration; if that configuration or
                // its list is null, an empty list is shown instead.
                findViewById<AirtelTextInputLayout>(R.id.altNumTypeTil).showStringPopupMenu(
                    context, viewModel?.kycConfigurationData?.alternateNumberRelationTypes ?: arrayListOf()
                ) { _, title ->
                    onAltNumberTypeChanged?.invoke(title)
                    findViewById<AirtelTextInputLayout>(R.id.altNumTypeTil).apply {
                        error = null
                        isErrorEnabled = false
                    }
                    // The callback runs before the text is written, so a listener reading
                    // getAlternateNumberType inside onAltNumberTypeChanged still sees the previous
                    // value.
                    findViewById<AirtelTextEditText>(R.id.altNumTypeEt).setText(title)
                }
            }
        }
    }

    // Same as bindAltNumTypeClick, but checks the number typed into the alternate number field.
    private fun bindAltNumTypeClickFromInput() {
        // setKycData installs this listener for prepaid, replacing the one from
        // bindAltNumTypeClick, because a view keeps only one click listener. It reads altNumEt
        // directly and does not depend on the view model's stored number.
        findViewById<AirtelTextEditText>(R.id.altNumTypeEt).setOnClickListener { v ->
            if (findViewById<AirtelTextEditText>(R.id.firstNameEt).text?.trim().toString().isEmpty() || findViewById<AirtelTextEditText>(
                    R.id.lastNameEt
                ).text?.trim().toString().isEmpty() || findViewById<AirtelTextEditText>(R.id.altNumEt).text?.trim()
                    .toString().isMobileNumber().not() || findViewById<AirtelTextEditText>(R.id.relativeEt).text?.trim()
                    .toString().isEmpty() || (findViewById<AirtelTextEditText>(R.id.genderEt).text?.trim()
                    .toString().isEmpty() && findViewById<AirtelTextInputLayout>(R.id.genderTil).isVisible)
            ) showToast(context, "Please fill other customer details first.")
            else {
                findViewById<AirtelTextInputLayout>(R.id.altNumTypeTil).showStringPopupMenu(
                    context, viewModel?.kycConfigurationData?.alternateNumberRelationTypes ?: arrayListOf()
                ) { _, title ->
                    onAltNumberTypeChanged?.invoke(title)
                    findViewById<AirtelTextInputLayout>(R.id.altNumTypeTil).apply {
                        error = null
                        isErrorEnabled = false
                    }
                    findViewById<AirtelTextEditText>(R.id.altNumTypeEt).setText(title)
                }
            }
        }
    }

    /**
     * A null email leaves the field unchanged rather than clearing it.
     */
    fun setEmailId(emailId: String?) {
        emailId?.let {
            findViewById<AirtelAutoCompleteTextView>(R.id.emailAct).setText(emailId)
        }
    }

    /**
     * Returned untrimmed, unlike getGender and getRelativeName, which trim their text.
     */
    fun getAlternateNumberType() =
        findViewById<AirtelTextEditText>(R.id.altNumTypeEt).text.toString()


    fun getGender() = findViewById<AirtelTextEditText>(R.id.genderEt).text.toString().trim()


    /**
     * Returned as typed, without trimming.
     */
    fun getPincode() = findViewById<AirtelTextEditText>(R.id.pinCodeEt).text.toString()
    fun getRelativeName() = findViewById<AirtelTextEditText>(R.id.relativeEt).text.toString().trim()


    fun setOnAltNumberChangedListener(onAltNumChanged: (String) -> Unit) {
        this.onAltNumberChangedListener = onAltNumChanged
    }

    /**
     * Attaches a suggestion adapter built from a fixed list of email domain suffixes, then clears
     * the email error once the field has text.
     */
    private fun bindEmailId() {
        findViewById<AirtelAutoCompleteTextView>(R.id.emailAct).setAdapter(
            SuggestionArrayAdapter(
                context,
                android.R.layout.simple_list_item_1,
                arrayListOf(
                    "@gmail.com", "@yahoo.com", "@yahoo.co.in", "@yahoo.in", "@hotmail.com",
                    "@outlook.com", "@rediffmail.com", "@msn.com", "@ymail.com", "@googlemail.com", "@rocketmail.com",
                    "@mail.com", "@aol.com", "@comcast.net", "@live.com", "@bigpond.com", "@facebook.com", "@sky.com",
                    "@qq.com", "@me.com", "@ntlworld.com", "@juno.com", "@mac.com", "@aim.com"
                )
            )
        )
        findViewById<AirtelAutoCompleteTextView>(R.id.emailAct).addTextChangedCallback { text ->
            findViewById<AirtelTextInputLayout>(R.id.emailTil).apply {
                if (text.isNotEmpty()) {
                    error = null
                    isErrorEnabled = false
                }
            }
        }
    }

    fun setOnAltNumberTypeChanged(onAltNumTypeChanged: (String) -> Unit) {
        this.onAltNumberTypeChanged = onAltNumTypeChanged
    }

    fun setOnCustomerDetailsChanged(onCustomerDetailsChanged: (String) -> Unit) {
        this.onCustomerDetailsChanged = onCustomerDetailsChanged
    }


    fun setOnFocusNeedToChangeListener(onFocusNeedToChangeListener: ((View) -> Unit)?) {
        this.onFocusNeedToChangeListener = onFocusNeedToChangeListener
    }

    fun setOnNameChange(onNameChanged: (String) -> Unit) {
        this.onNameChange = onNameChanged
    }

    fun setOnPinCodeChanged(onPinCodeChanged: (String) -> Unit) {
        this.onPinCodeChanged = onPinCodeChanged
    }

    fun setOnStateChanged(onStateChanged: (String) -> Unit) {
        this.onStateChanged = onStateChanged
    }

    fun setOnViewClickListener(onClicked: (String) -> Unit) {
        this.onClick = onClicked
    }

    /**
     * Reads the indicator drawable and the isSimplified flag from the KYCView styleable, falling
     * back to the current drawable and to false. The typed array is recycled after both reads.
     */
    private fun initStyleComponents(attrS: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrS, R.styleable.KYCView)
        setIndicatorBackground(
            typedArray.getResourceId(
                R.styleable.KYCView_indicator_background, indicatorBackground
            )
        )
        isSimplified = typedArray.getBoolean(R.styleable.KYCView_isSimplified, false)
        typedArray.recycle()
    }

    /**
     * Applies the simplified layout and the indicator, then attaches every field listener.
     * bindAltNumFocusListener is not called here, so masking the alternate number when focus
     * leaves only happens once the host calls it.
     */
    private fun initViews() {
        if (isSimplified)
            findViewById<Group>(R.id.grpAddress).gone()
        findViewById<View>(R.id.indicator).setBackgroundResource(indicatorBackground)

        bindRelation()
        bindEmailId()
        bindGender()
        bindCity()
        bindDob()
        // This click handler checks the view model's stored alternate number. setKycData later
        // swaps it for bindAltNumTypeClickFromInput for prepaid, or removes it for other lobs.
        bindAltNumTypeClick()
        bindPinCode()
        bindFirstNameListener()
        bindLastNameListener()
        bindAlternateNumberListener()
        bindAddress()
    }

    /**
     * Only clears errors on house, street, locality, landmark and district as text appears. Pin
     * code has its own listener, while city and state get no text listener.
     */
    private fun bindAddress() {
        findViewById<AirtelTextEditText>(R.id.hnEt).addTextChangedCallback { hn ->
            findViewById<AirtelTextInputLayout>(R.id.hnTil).apply {
                if (hn.isNotEmpty()) {
                    error = null
                    isErrorEnabled = false
                }
            }
        }

        findViewById<AirtelTextEditText>(R.id.streetEt).addTextChangedCallback { street ->
            findViewById<AirtelTextInputLayout>(R.id.streetTil).apply {
                if (street.isNotEmpty()) {
                    error = null
                    isErrorEnabled = false
                }
            }
        }

        findViewById<AirtelTextEditText>(R.id.localityEt).addTextChangedCallback { locality ->
            findViewById<AirtelTextInputLayout>(R.id.localityTil).apply {
                if (locality.isNotEmpty()) {
                    error = null
                    isErrorEnabled = false
                }
            }
        }

        findViewById<AirtelTextEditText>(R.id.landmarkEt).addTextChangedCallback { landmark ->
            findViewById<AirtelTextInputLayout>(R.id.landmarkTil).apply {
                if (landmark.isNotEmpty()) {
                    error = null
                    isErrorEnabled = false
                }
            }
        }

        findViewById<AirtelTextEditText>(R.id.districtEt).addTextChangedCallback { district ->
            findViewById<AirtelTextInputLayout>(R.id.districtTil).apply {
                if (district.isNotEmpty()) {
                    error = null
                    isErrorEnabled = false
                }
            }
        }

    }


    /**
     * Tapping the city field lists the cities from the last pin code lookup. Choosing one looks up
     * that city's details in pinCodeDetailsMap, which refills city, state and district and may
     * fire onStateChanged.
     */
    private fun bindCity() {
        findViewById<AirtelTextEditText>(R.id.cityEt).setOnClickListener { v ->
            pinCodeData?.let {
                findViewById<AirtelTextInputLayout>(R.id.cityTil).showStringPopupMenu(
                    context,
                    it.cityList ?: arrayListOf()
                ) { _, city ->
                    findViewById<AirtelTextInputLayout>(R.id.cityTil).apply {
                        error = null
                        isErrorEnabled = false
                    }
                    // If the map has no entry for the chosen city, a null is passed, and
                    // fillPinCodeDetails keeps the existing district text.
                    fillPinCodeDetails(it.pinCodeDetailsMap[city], it.outStation)

                }
            }
        }
    }

    /**
     * Opens a date picker for the birth date. In the eKYC flow with a usable birth year, the
     * picker is limited to that year and the result is checked with isAgeValid. Otherwise the
     * picker only caps the latest date at 18 years before today.
     */
    private fun bindDob() {
        findViewById<AirtelTextEditText>(R.id.dobEt).setOnClickListener { v ->
            val minAdultAge = Calendar.getInstance()
            // The current date moved back 18 years. If the current year is Y, the latest
            // selectable birth date is the same day and month in Y minus 18.
            minAdultAge[Calendar.YEAR] = minAdultAge[Calendar.YEAR] - 18
            // isEkycFlow must return exactly true, so a missing view model falls through to the
            // ordinary picker.
            if (viewModel?.isEkycFlow() == true && dobOnEkyc.isValidDate()) {
                // eKYC only supplies the birth year, so the picker is limited to that year
                DialogUtils4.showDatePickerIfYearUnset(
                    context,
                    dobOnEkyc!!.toInt(),
                    maxDate = getDateInMillis(31, Calendar.DECEMBER, dobOnEkyc!!.toInt()),
                    minDate = getDateInMillis(1, Calendar.JANUARY, dobOnEkyc!!.toInt())
                ) { year, month, day ->
                    if (year == dobOnEkyc?.toInt()) {
                        val minimumLegalAge = Calendar.getInstance()
                        minimumLegalAge.timeInMillis = getDateInMillis(day, month, year)

                        val currentYear = Calendar.getInstance()[Calendar.YEAR]
                        val selectedYear = minimumLegalAge[Calendar.YEAR]


                        // month is zero-based, hence month + 1. Day 5 and month index 2 give
                        // 05/03/ followed by the year. The field is only filled when isAgeValid
                        // accepts that text; otherwise it is emptied, and isAgeValid has already
                        // set the error.
                        if (isAgeValid("${day.withZeroPrefixIfNeeded()}/${(month + 1).withZeroPrefixIfNeeded()}/${year}")) {
                            findViewById<AirtelTextInputLayout>(R.id.dobTil).apply {
                                error = null
                                isErrorEnabled = false
                            }
                            findViewById<AirtelTextEditText>(R.id.dobEt).setText(
                                "${day.withZeroPrefixIfNeeded()}/${(month + 1).withZeroPrefixIfNeeded()}/${year}"
                            )
                        } else findViewById<AirtelTextEditText>(R.id.dobEt).setText("")
                    } else {
                        // A different year from the eKYC one is refused. Focus is requested, the
                        // error names the expected year, and the field is reset to the DD/MM/
                        // placeholder with that year.
                        onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.dobTil))
                        findViewById<AirtelTextInputLayout>(R.id.dobTil).apply {
                            error = "Your dob should be ${dobOnEkyc}"
                        }
                        findViewById<AirtelTextEditText>(R.id.dobEt).setText("DD/MM/$dobOnEkyc")
                    }
                }
            } else DialogUtils4.showDatePicker(
                context,
                maxDate = minAdultAge.timeInMillis
            ) { year, month, day ->
                findViewById<AirtelTextInputLayout>(R.id.dobTil).apply {
                    // In the non-eKYC picker, maxDate already excludes anyone younger than 18, so
                    // the chosen date is accepted without isAgeValid.
                    error = null
                    isErrorEnabled = false
                }
                // The same zero-padded day/month/year format as the eKYC path, so validators see
                // one shape.
                findViewById<AirtelTextEditText>(R.id.dobEt).setText(
                    "${day.withZeroPrefixIfNeeded()}/${(month + 1).withZeroPrefixIfNeeded()}/${year}"
                )
            }
        }
    }

    /**
     * Checks age bounds by lob: prepaid needs 16 to 120, postpaid needs 18 to 120, and any other
     * lob passes. A failing commercial plan still returns true. On failure it requests focus, sets
     * the dob error and calls hideView on the date field if that field is disabled.
     */
    fun isAgeValid(age: String): Boolean {
        if (viewModel?.lob
                .equals(ServiceType.PREPAID.serviceType, true)
                    && !age.isValidAge(
                16, 120
            )
        ) {
            // isCommercial must be exactly true to bypass the age rule; null counts as
            // non-commercial.
            if (viewModel?.kycFormData?.prerequisitePlanDataForKyc?.isCommercial != true) {

                onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.dobTil))
                findViewById<AirtelTextInputLayout>(R.id.dobTil).apply {
                    error = "Customer is not eligible for sim.Age should be between 16 to 120"
                }

                // Only a disabled date field, such as one locked by OCR data, gets hideView.
                if (!findViewById<AirtelTextEditText>(R.id.dobEt).isEnabled) {
                    findViewById<AirtelTextEditText>(R.id.dobEt).hideView()
                }
                return false
            } else
                return true
        }

        // Reached only when the prepaid branch did not return, that is for non-prepaid lobs or a
        // prepaid age that passed.
        if (viewModel?.lob
                .equals(ServiceType.POSTPAID.serviceType, true) && !age.isValidAge(
                18, 120
            )
        ) {
            if (viewModel?.kycFormData?.prerequisitePlanDataForKyc?.isCommercial != true) {
                onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.dobTil))
                findViewById<AirtelTextInputLayout>(R.id.dobTil).apply {
                    error = "Customer is not eligible for sim. Age should be between 18 to 120."
                }

                if (!findViewById<AirtelTextEditText>(R.id.dobEt).isEnabled) {
                    findViewById<AirtelTextEditText>(R.id.dobEt).hideView()
                }

                return false
            } else
                return true
        }

        // A null view model makes lob null, neither lob comparison matches, and the age is
        // accepted.
        return true
    }

    /**
     * Clears only the three fields that pin code lookups fill; house, street, locality, landmark
     * and pin code are left as they are.
     */
    fun clearAddressFields() {
        findViewById<AirtelTextEditText>(R.id.cityEt).clearEditText()
        findViewById<AirtelTextEditText>(R.id.stateEt).clearEditText()
        findViewById<AirtelTextEditText>(R.id.districtEt).clearEditText()
    }

    /**
     * Stores the lookup so later city taps can use it, and fills the address from the first city's
     * entry. The fields are written again after fillPinCodeDetails; that order means any
     * onStateChanged call runs before the final writes.
     */
    fun updatePinCodeData(pinCodeData: PinCodeData) {
        this.pinCodeData = pinCodeData
        // With an empty city list, nothing is filled, but pinCodeData is still replaced, so the
        // city popup will be empty.
        if (pinCodeData.cityList.size > 0) {
            // The map key is the first city's toString. A city with no matching key gives null
            // details, so city and state are set from null.
            val pinCodeDetails = pinCodeData.pinCodeDetailsMap[pinCodeData.cityList[0].toString()]
            fillPinCodeDetails(pinCodeDetails, pinCodeData.outStation)
            findViewById<AirtelTextEditText>(R.id.cityEt).setText(pinCodeDetails?.city)
            findViewById<AirtelTextEditText>(R.id.stateEt).setText(pinCodeDetails?.state)
            // A missing district keeps the district text the field already has.
            findViewById<AirtelTextEditText>(R.id.districtEt).setText(
                pinCodeDetails?.district ?: findViewById<AirtelTextEditText>(R.id.districtEt).text
            )
        }
    }

    /**
     * For types other than FN and FNT, only a 6-character pin code clears the error and triggers
     * the lookup. For FN and FNT, every edit clears the error and no lookup is requested.
     */
    private fun bindPinCode() {
        findViewById<AirtelTextEditText>(R.id.pinCodeEt).addTextChangedCallback { pinCode ->
            if (customerType != CustomerType.FNT && customerType != CustomerType.FN) {
                // Length is counted on the raw text, so 5 characters do nothing, while exactly 6
                // characters, digits or not, reach onPinCodeChanged. setCustomerType's 6-character
                // filter for these types keeps longer input out.
                if (pinCode.length == 6) {
                    findViewById<AirtelTextInputLayout>(R.id.pinCodeTil).apply {
                        error = null
                        isErrorEnabled = false
                    }
                    onPinCodeChanged?.invoke(pinCode)
                }
            }
            // A separate check rather than an else, but the two conditions are exact opposites, so
            // only one block runs per edit.
            if (customerType == CustomerType.FNT || customerType == CustomerType.FN) {
                findViewById<AirtelTextInputLayout>(R.id.pinCodeTil).apply {
                    error = null
                    isErrorEnabled = false
                }
            }

        }
    }

    /**
     * Writes city and state directly from the details and keeps the current district when none is
     * given. It then tells the host about the state, except for outStation data.
     */
    private fun fillPinCodeDetails(
        pinCodeDetails: PinCodeDetails?, outStation: Boolean
    ) {
        findViewById<AirtelTextEditText>(R.id.cityEt).setText(pinCodeDetails?.city)
        findViewById<AirtelTextEditText>(R.id.stateEt)?.setText(pinCodeDetails?.state)
        findViewById<AirtelTextEditText>(R.id.districtEt).setText(
            pinCodeDetails?.district ?: findViewById<AirtelTextEditText>(R.id.districtEt).text
        )

        // Example: state present and outStation false fires the callback; an empty state, a null
        // detail or outStation true skips it. The !! is covered because isNullOrEmpty has already
        // ruled out null.
        if (pinCodeDetails?.state.isNullOrEmpty().not() && outStation.not())
            onStateChanged?.invoke(pinCodeDetails?.state!!)
    }

    private fun getDobValue(): String {
        if (viewModel?.isEkycFlow() == true) {
            return if (viewModel?.kycFormData?.isDobEkycAPI == true)
                findViewById<AirtelTextEditText>(R.id.dobEt).text.normaliseSpace()
            else ""
        }
        return findViewById<AirtelTextEditText>(R.id.dobEt).text.normaliseSpace()
    }

    /**
     * Public, and not called by initViews. Once installed, it records focus in altNumFocused and,
     * when focus leaves, masks the displayed number through AadhaarDataMapper.maskEditTextNumber;
     * the unmasked value stays in the view model.
     */
    fun bindAltNumFocusListener() {
        findViewById<AirtelTextEditText>(R.id.altNumEt).setOnFocusChangeListener { view, isFocused ->
            altNumFocused = isFocused
            if (!altNumFocused) with(AadhaarDataMapper) { findViewById<AirtelTextEditText>(R.id.altNumEt).maskEditTextNumber() }

        }
    }

    /**
     * Keeps the view model's alternate number in step with what the user types, clears the field's
     * error, and, once the text is long enough, either reports it or flags a clash with the POS
     * number.
     */
    private fun bindAlternateNumberListener() {
        findViewById<AirtelTextEditText>(R.id.altNumEt).addTextChangedCallback { altNumber ->
            if (altNumFocused && altNumber.contains("#")) {
                findViewById<AirtelTextEditText>(R.id.altNumEt).setText("")
                return@addTextChangedCallback
            }
            // Only typing while focused updates the view model. Text written programmatically,
            // such as by setAltNumber or setRepushData, does not replace the stored number.
            if (altNumFocused) viewModel?.setAlternateNumber(altNumber)

            findViewById<AirtelTextInputLayout>(R.id.altNumTil).apply {
                if (altNumber.isNotEmpty()) {
                    error = null
                    isErrorEnabled = false
                }
            }
            // Runs regardless of focus. Ten or more characters are compared with the POS mobile
            // number; shorter text triggers nothing.
            if (altNumber.length >= 10) {
                // Unequal text fires both change callbacks. Equal text only sets the error and
                // leaves the callbacks silent.
                if (altNumber != viewModel?.getPosDetails()?.posMobileNumber) {

                    onCustomerDetailsChanged?.invoke("")
                    onAltNumberChangedListener?.invoke(altNumber)
                } else {
                    findViewById<AirtelTextInputLayout>(R.id.altNumTil).error =
                        "Customer number cannot be same as POS number"
                }
            }
        }
    }

    /**
     * Builds "first last" from the two fields and compares it, ignoring case, with the POS name
     * and the agent name. Example: "ab cd" matches "AB CD" and fails. With no view model both
     * names are null, equals returns false, and the name counts as distinct.
     */
    private fun isNameDistinctFromPosAndAgent(): Boolean {
        val firstName = getCustomerFullName()
        return firstName.equals(
            viewModel?.getPosDetails()?.posName, ignoreCase = true
        ).not() && firstName.equals(viewModel?.getPosDetails()?.agentName, ignoreCase = true).not()
    }

    /**
     * Copies address attributes from an OCR result into the house, street, landmark, locality, pin
     * code and care-of fields. It sets field enablement from each attribute's editable flag,
     * optionally passes the values to the trimming helper, and for postpaid and broadband
     * re-enables any field left empty.
     */
    private fun setDataFetchedFromOCR(ocrResult: OCRResultBean) {

        // A key missing from the attributes map becomes a default Result.Attribute, so no later
        // step sees null.
        val houseAttribute = ocrResult.result.attributes["HouseNumber"]
            ?: Result.Attribute()
        val fullCareOfAttribute = ocrResult.result.attributes["FullCareOf"]
            ?: Result.Attribute()
        val streetNameAttribute = ocrResult.result.attributes["StreetName"]
            ?: Result.Attribute()
        val landmarkAttribute = ocrResult.result.attributes["Landmark"]
            ?: Result.Attribute()
        val localityAttribute = ocrResult.result.attributes["Locality"]
            ?: Result.Attribute()
        val pinCodeAttribute = ocrResult.result.attributes["Pincode"]
            ?: Result.Attribute()

        // Each field is written only when its own attribute came from a QR scan or the whole
        // result carries populateFlag; otherwise that field keeps its current text.
        if (fullCareOfAttribute.isQrScan || ocrResult.populateFlag) {
            findViewById<AirtelTextEditText>(R.id.careOfEt).setText(fullCareOfAttribute.attributeValue)
        }
        if (houseAttribute.isQrScan || ocrResult.populateFlag) {
            findViewById<AirtelTextEditText>(R.id.hnEt).setText(houseAttribute.attributeValue)
        }
        if (streetNameAttribute.isQrScan || ocrResult.populateFlag) {
            findViewById<AirtelTextEditText>(R.id.streetEt).setText(streetNameAttribute.attributeValue)
        }
        if (landmarkAttribute.isQrScan || ocrResult.populateFlag) {
            findViewById<AirtelTextEditText>(R.id.landmarkEt).setText(landmarkAttribute.attributeValue)
        }
        if (localityAttribute.isQrScan || ocrResult.populateFlag) {
            findViewById<AirtelTextEditText>(R.id.localityEt).setText(localityAttribute.attributeValue)
        }
        if (pinCodeAttribute.isQrScan || ocrResult.populateFlag) {
            // Setting the pin code text runs the pin code listener, so a 6-character value can
            // start a lookup for non-FN customer types.
            findViewById<AirtelTextEditText>(R.id.pinCodeEt).setText(pinCodeAttribute.attributeValue)
        }


        // Enablement follows the attributes only when populateFlag is set. The care-of field is
        // not part of this step.
        if (ocrResult.populateFlag) {
            findViewById<AirtelTextInputLayout>(R.id.hnTil).isEnabled = houseAttribute.isEditable
            findViewById<AirtelTextInputLayout>(R.id.streetTil).isEnabled =
                streetNameAttribute.isEditable
            findViewById<AirtelTextInputLayout>(R.id.landmarkTil).isEnabled =
                landmarkAttribute.isEditable
            findViewById<AirtelTextInputLayout>(R.id.localityTil).isEnabled =
                localityAttribute.isEditable
            findViewById<AirtelTextInputLayout>(R.id.pinCodeTil).isEnabled =
                pinCodeAttribute.isEditable
        }


        // Uses the same QR-or-populate rule as the writes above, so only fields that were filled
        // are passed to AadhaarDataMapper.applyTrimmedValue. Landmark is left out of this step.
        if (ocrResult.autoFillEnable) {
            if (houseAttribute.isQrScan || ocrResult.populateFlag) {
                AadhaarDataMapper.applyTrimmedValue(findViewById<AirtelTextInputLayout>(R.id.hnTil), houseAttribute)
            }
            if (streetNameAttribute.isQrScan || ocrResult.populateFlag) {
                AadhaarDataMapper.applyTrimmedValue(
                    findViewById<AirtelTextInputLayout>(R.id.streetTil), streetNameAttribute
                )
            }
            if (localityAttribute.isQrScan || ocrResult.populateFlag) {
                AadhaarDataMapper.applyTrimmedValue(
                    findViewById<AirtelTextInputLayout>(R.id.localityTil), localityAttribute
                )
            }
            if (pinCodeAttribute.isQrScan || ocrResult.populateFlag) {
                AadhaarDataMapper.applyTrimmedValue(
                    findViewById<AirtelTextInputLayout>(R.id.pinCodeTil), pinCodeAttribute
                )
            }
        }
        // Runs last so it overrides the enablement above: for postpaid and broadband, any address
        // field still empty is re-enabled for manual entry, even if its attribute was not
        // editable.
        if (ServiceType.POSTPAID.serviceType.equals(
                viewModel?.lob, true
            ) || ServiceType.BROADBAND.serviceType.equals(
                viewModel?.lob, true
            )
        ) {
            if (findViewById<AirtelTextEditText>(R.id.hnEt).text == null || findViewById<AirtelTextEditText>(
                    R.id.hnEt
                ).text.isNullOrEmpty()
            ) {
                findViewById<AirtelTextInputLayout>(R.id.hnTil).isEnabled = true
            }

            if (findViewById<AirtelTextEditText>(R.id.streetEt).text == null || findViewById<AirtelTextEditText>(
                    R.id.streetEt
                ).text.isNullOrEmpty()
            ) {
                findViewById<AirtelTextInputLayout>(R.id.streetTil).isEnabled = true
            }
            if (findViewById<AirtelTextEditText>(R.id.landmarkEt).text == null || findViewById<AirtelTextEditText>(
                    R.id.landmarkEt
                ).text.isNullOrEmpty()
            ) {
                findViewById<AirtelTextInputLayout>(R.id.landmarkTil).isEnabled = true
            }
            if (findViewById<AirtelTextEditText>(R.id.localityEt).text == null || findViewById<AirtelTextEditText>(
                    R.id.localityEt
                ).text.isNullOrEmpty()
            ) {
                findViewById<AirtelTextInputLayout>(R.id.localityTil).isEnabled = true
            }
            if (findViewById<AirtelTextEditText>(R.id.pinCodeEt).text == null || findViewById<AirtelTextEditText>(
                    R.id.pinCodeEt
                ).text.isNullOrEmpty()
            ) {
                findViewById<AirtelTextInputLayout>(R.id.pinCodeTil).isEnabled = true
            }
        }
    }


    /**
     * Stores the drawable and applies it to the indicator view at once; called from
     * initStyleComponents, which runs after inflation.
     */
    private fun setIndicatorBackground(backgroundRes: Int) {
        indicatorBackground = backgroundRes
        findViewById<View>(R.id.indicator).setBackgroundResource(indicatorBackground)
    }

    /**
     * Checks first name, then last name; the first empty one gets an error and focus, and the
     * result is null. Otherwise the two raw texts are joined with one space, untrimmed.
     */
    fun getCustomerName(): String? {
        if (findViewById<AirtelTextEditText>(R.id.firstNameEt).text.isEmptyText()) {
            onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.firstNameTil))
            findViewById<AirtelTextInputLayout>(R.id.firstNameTil).apply {
                error = "First name should not be empty."
            }
            return null
        } else if (findViewById<AirtelTextEditText>(R.id.lastNameEt).text.isEmptyText()) {
            onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.lastNameTil))
            findViewById<AirtelTextInputLayout>(R.id.lastNameTil).apply {
                error = "Last name should not be empty."
            }
            return null
        }
        // Example: fields "ab" and "cd" give "ab cd"; inner or trailing spaces typed by the user
        // are kept.
        return "${findViewById<AirtelTextEditText>(R.id.firstNameEt).text} ${findViewById<AirtelTextEditText>(R.id.lastNameEt).text}"
    }

    /**
     * In prepaid eKYC, returns the view model's number trimmed without any check. Otherwise an
     * empty field, or a stored number that is not a mobile number, sets the error and returns
     * null. The !! on isEkycFlow and on the isMobileNumber result need the view model set and
     * holding a number.
     */
    fun getAlternateNumber(): String? {
        return if (viewModel?.isEkycFlow()!! && viewModel?.lob
                .equals(ServiceType.PREPAID.serviceType, true)
        ) viewModel?.getAlternateNumber()?.trim() else if (findViewById<AirtelTextEditText>(R.id.altNumEt).text.isEmptyText() || viewModel?.getAlternateNumber()
                ?.isMobileNumber()!!.not() || findViewById<AirtelTextEditText>(R.id.altNumEt).text.isEmptyText() || viewModel?.getAlternateNumber()
                ?.isMobileNumber()!!.not()
        ) {
            onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.altNumTil))
            findViewById<AirtelTextInputLayout>(R.id.altNumTil).apply {
                error = "Invalid alternate number."
            }
            null
        } else viewModel?.getAlternateNumber()?.trim()
    }

    /**
     * Validates names, name clash with POS or agent, birth date, gender, relative name, alternate
     * number and email in that order, stopping at the first failure. Only when the alternate
     * number is present and valid does it save CustomerDetails and return true; this method saves
     * no address.
     */
    fun validateDetails(): Boolean {
        if (findViewById<AirtelTextEditText>(R.id.firstNameEt).text.isEmptyText()) {
            onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.firstNameTil))
            findViewById<AirtelTextInputLayout>(R.id.firstNameTil).apply {
                error = "First name should not be empty."
            }
            return false
        } else if (findViewById<AirtelTextEditText>(R.id.lastNameEt).text.isEmptyText()) {
            onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.lastNameTil))
            findViewById<AirtelTextInputLayout>(R.id.lastNameTil).apply {
                error = "Last name should not be empty."
            }
            return false
        }
        // The combined name must differ from both the POS name and the agent name; the error is
        // shown on the first-name layout.
        if (!isNameDistinctFromPosAndAgent()) {
            onFocusNeedToChangeListener?.invoke(findViewById(R.id.firstNameTil))
            findViewById<AirtelTextInputLayout>(R.id.firstNameTil).error =
                context.getString(R.string.custome_name_invalid)
            return false
        }
        // Birth date checks apply only when the dob layout is visible. An empty date fails unless
        // the plan is commercial; otherwise prepaid needs age 16 to 120 and postpaid 18 to 120.
        if (findViewById<AirtelTextInputLayout>(R.id.dobTil).visibility == View.VISIBLE) {
            if (findViewById<AirtelTextEditText>(
                    R.id.dobEt
                ).text.isEmptyText() && viewModel?.kycFormData?.prerequisitePlanDataForKyc
                    ?.isCommercial != true
            ) {
                onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.dobTil))
                findViewById<AirtelTextInputLayout>(R.id.dobTil).apply {
                    error = "DOB should not be empty."
                }
                return false
            } else if (viewModel?.lob
                    .equals(ServiceType.PREPAID.serviceType, true)
            ) {
                if (!findViewById<AirtelTextEditText>(R.id.dobEt).text.toString().trim()
                        .isValidAge(16, 120) && viewModel?.kycFormData
                        ?.prerequisitePlanDataForKyc?.isCommercial != true
                ) {
                    onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.dobTil))
                    findViewById<AirtelTextInputLayout>(R.id.dobTil).apply {
                        error = "Customer is not eligible for sim.Age should be between 16 to 120"
                    }
                    if (!findViewById<AirtelTextEditText>(R.id.dobEt).isEnabled) {
                        findViewById<AirtelTextEditText>(R.id.dobEt).hideView()
                    }
                    return false
                }
            } else if (viewModel?.lob
                    .equals(ServiceType.POSTPAID.serviceType, true)
            ) {
                if (!findViewById<AirtelTextEditText>(R.id.dobEt).text.toString().trim()
                        .isValidAge(18, 120) && viewModel?.kycFormData
                        ?.prerequisitePlanDataForKyc?.isCommercial != true
                ) {
                    onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.dobTil))
                    findViewById<AirtelTextInputLayout>(R.id.dobTil).apply {
                        error = "Customer is not eligible for sim. Age should be between 18 to 120."
                    }
                    if (!findViewById<AirtelTextEditText>(R.id.dobEt).isEnabled) {
                        findViewById<AirtelTextEditText>(R.id.dobEt).hideView()
                    }
                    return false
                }
            }
        }

        // Gender is required only while its layout is visible and the plan is not commercial;
        // setKycData hides it, which skips this check.
        if (findViewById<AirtelTextInputLayout>(R.id.genderTil).visibility == View.VISIBLE && findViewById<AirtelTextEditText>(
                R.id.genderEt
            ).text.isEmptyText() && viewModel?.kycFormData?.prerequisitePlanDataForKyc
                ?.isCommercial != true
        ) {
            onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.genderTil))
            findViewById<AirtelTextInputLayout>(R.id.genderTil).apply {
                error = "Gender should not be empty."
            }
            return false
        }
        // Relative name is required unless the plan is commercial, regardless of its visibility.
        if (findViewById<AirtelTextEditText>(R.id.relativeEt).text.isEmptyText() && viewModel?.kycFormData
                ?.prerequisitePlanDataForKyc?.isCommercial != true
        ) {
            onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.relativeTil))
            findViewById<AirtelTextInputLayout>(R.id.relativeTil).apply {
                error = "This field should not be empty."
            }
            return false
        }
        // A non-empty field and a mobile-number-shaped stored value lead to the remaining checks
        // and the save. Anything else falls through to the invalid-number error at the end, so an
        // empty alternate number always fails here.
        if (!findViewById<AirtelTextEditText>(R.id.altNumEt).text.isEmptyText() && viewModel?.getAlternateNumber()!!
                .isMobileNumber()
        ) {
            // Compares the trimmed stored number with the POS mobile number; an exact match is
            // refused.
            if (viewModel?.getAlternateNumber()?.trim() == viewModel?.getPosDetails()
                    ?.posMobileNumber
            ) {
                onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.altNumTil))
                findViewById<AirtelTextInputLayout>(R.id.altNumTil).apply {
                    error = "Alternate number should not be same as Agent number."
                }
                return false
            }
            // Outside prepaid, email is required and must pass isValidEmailId.
            if (!viewModel?.lob
                    .equals(ServiceType.PREPAID.serviceType, true)
            ) {
                if (findViewById<AirtelAutoCompleteTextView>(R.id.emailAct)?.text.isEmptyText()) {
                    onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.emailTil))
                    findViewById<AirtelTextInputLayout>(R.id.emailTil).apply {
                        error = "Email id should not be empty."
                    }
                    return false
                } else if (findViewById<AirtelAutoCompleteTextView>(R.id.emailAct)?.text.toString()
                        .isValidEmailId().not()
                ) {
                    onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.emailTil))
                    findViewById<AirtelTextInputLayout>(R.id.emailTil).apply {
                        error = "Invalid email id."
                    }
                    return false
                }

            } else {
                // For prepaid, email is optional, but any text entered must be a valid address.
                if (!findViewById<AirtelAutoCompleteTextView>(R.id.emailAct)?.text.isEmptyText() && findViewById<AirtelAutoCompleteTextView>(
                        R.id.emailAct
                    )?.text.toString().isValidEmailId().not()
                ) {
                    onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.emailTil))
                    findViewById<AirtelTextInputLayout>(R.id.emailTil).apply {
                        error = "Invalid email id."
                    }
                    return false

                }
            }

            // Values are space-normalised, except the alternate number type, which is stored as
            // typed. The alternate number comes from the view model, not the field, because the
            // field may show a masked form.
            viewModel?.kycFormData?.apply {
                this.customerDetails = CustomerDetails(
                    firstName = findViewById<AirtelTextEditText>(R.id.firstNameEt).text.normaliseSpace(),
                    lastName = findViewById<AirtelTextEditText>(R.id.lastNameEt).text.normaliseSpace(),
                    dob = findViewById<AirtelTextEditText>(R.id.dobEt).text.normaliseSpace(),
                    gender = findViewById<AirtelTextEditText>(R.id.genderEt).text.normaliseSpace(),
                    relativeName = findViewById<AirtelTextEditText>(R.id.relativeEt).text.normaliseSpace(),
                    alternateNumber = viewModel?.getAlternateNumber()!!.normaliseSpace(),
                    alternateNumberType = findViewById<AirtelTextEditText>(R.id.altNumTypeEt).text.toString(),
                    emailId = findViewById<AirtelAutoCompleteTextView>(R.id.emailAct)?.text.normaliseSpace()
                )
            }

            return true
        }
        // Reached only when the alternate number branch was not entered, meaning the field is
        // empty or the stored number is not a mobile number.
        onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.altNumTil))
        findViewById<AirtelTextInputLayout>(R.id.altNumTil).apply {
            error = "Invalid alternate number."
        }
        return false
    }

    /**
     * The view model is updated before the text is set. The unfocused text listener does not copy
     * the field back, so masking afterwards leaves the stored number unmasked.
     */
    fun setAltNumber(alternateNumber: String?) {
        viewModel?.setAlternateNumber(alternateNumber)
        findViewById<AirtelTextEditText>(R.id.altNumEt).setText(alternateNumber)
        with(AadhaarDataMapper) { findViewById<AirtelTextEditText>(R.id.altNumEt).maskEditTextNumber() }
    }

    /**
     * FN and FNT get a 10-character numeric pin code with editable, focusable city, district and
     * state and no dropdown icon. Other types get a 6-character limit, a dropdown icon on city and
     * non-focusable city, district and state, which are filled by pin code lookup and the city
     * popup instead.
     */
    fun setCustomerType(customerType: CustomerType) {
        this.customerType = customerType
        if (customerType == CustomerType.FNT || customerType == CustomerType.FN)
            findViewById<AirtelTextEditText>(R.id.pinCodeEt).apply {
                filters = arrayOf(InputFilter.LengthFilter(10))
                setRawInputType(InputType.TYPE_CLASS_NUMBER)
            }
        else {
            findViewById<AirtelTextEditText>(R.id.pinCodeEt).filters = arrayOf(InputFilter.LengthFilter(6))
            findViewById<AirtelTextInputLayout>(R.id.cityTil).setEndIconDrawable(
                ContextCompat.getDrawable(
                    context, R.drawable.ic_arrow_drop_down_black
                )
            )
            findViewById<AirtelTextEditText>(R.id.stateEt).isFocusable = false
            findViewById<AirtelTextEditText>(R.id.cityEt).isFocusable = false
            findViewById<AirtelTextEditText>(R.id.districtEt).isFocusable = false

        }
        // Repeats part of the FN and FNT setup, adding focusable-in-touch-mode so the address
        // fields can be typed into after a touch.
        if (customerType == CustomerType.FN || customerType == CustomerType.FNT) {
            findViewById<AirtelTextInputLayout>(R.id.cityTil).endIconDrawable = null
            findViewById<AirtelTextEditText>(R.id.stateEt).apply {
                isFocusable = true
                isFocusableInTouchMode = true
            }
            findViewById<AirtelTextEditText>(R.id.districtEt).apply {
                isFocusable = true
                isFocusableInTouchMode = true
            }
            findViewById<AirtelTextEditText>(R.id.cityEt).apply {
                isFocusable = true
                isFocusableInTouchMode = true
            }
        }
    }

    /**
     * For each GST address part, non-empty text is written and the field enabled through
     * enableView; empty text leads to hideView on that field. A null response or null address
     * details leaves the form untouched.
     */
    fun setGstAddress(gstDetailsResponse: GSTDetailsResponse?) {
        gstDetailsResponse?.gstAddressDetails?.let {
            if (it.houseNumber.isNotEmpty()) {
                findViewById<AirtelTextEditText>(R.id.hnEt).setText(it.houseNumber)
                findViewById<AirtelTextEditText>(R.id.hnEt).enableView()
            } else findViewById<AirtelTextEditText>(R.id.hnEt).hideView()
            if (it.district.isNotEmpty()) {
                findViewById<AirtelTextEditText>(R.id.districtEt).setText(it.district)
                findViewById<AirtelTextEditText>(R.id.districtEt).enableView()
            } else findViewById<AirtelTextEditText>(R.id.districtEt).hideView()
            if (it.landmark.isNotEmpty()) {
                findViewById<AirtelTextEditText>(R.id.landmarkEt).setText(it.landmark)
                findViewById<AirtelTextEditText>(R.id.landmarkEt).enableView()
            } else findViewById<AirtelTextEditText>(R.id.landmarkEt).hideView()
            if (it.locality.isNotEmpty()) {
                findViewById<AirtelTextEditText>(R.id.localityEt).setText(it.locality)
                findViewById<AirtelTextEditText>(R.id.localityEt).enableView()
            } else findViewById<AirtelTextEditText>(R.id.localityEt).hideView()
            if (it.street.isNotEmpty()) {
                findViewById<AirtelTextEditText>(R.id.streetEt).setText(it.street)
                findViewById<AirtelTextEditText>(R.id.streetEt).enableView()
            } else findViewById<AirtelTextEditText>(R.id.streetEt).hideView()
            if (it.pincode.isNotEmpty()) {
                findViewById<AirtelTextEditText>(R.id.pinCodeEt).setText(it.pincode)
                findViewById<AirtelTextEditText>(R.id.pinCodeEt).enableView()
            } else findViewById<AirtelTextEditText>(R.id.pinCodeEt).hideView()
        }

    }

    /**
     * Prepares the form for eKYC. It hides the birth date until a usable DATE OF BIRTH attribute
     * arrives, copies visible attributes into fields, hides fields that eKYC does not collect, and
     * then sets the alternate-number-type click handler and the address radio buttons. The last
     * two steps run even when attributes is null.
     */
    fun setKycData(
        ekycApiEnable: Boolean, correspondenceAddressIsHide: Boolean?, attributes: ArrayList<Attributes>?
    ) {

        // Hidden first so that only a valid DATE OF BIRTH attribute brings it back; validation
        // skips the dob checks while it stays gone.
        findViewById<AirtelTextInputLayout>(R.id.dobTil).gone()

        if (attributes != null) {
            attributes.forEach { attribute ->
                run {
                    // Hidden attributes only fill the date of birth or the UID token
                    if (attribute.visible != true && attribute.name != "DATE OF BIRTH") {
                        if (attribute.name == "UID TOKEN") {
                            viewModel?.kycFormData?.custUid = attribute.value
                        }
                        return@run
                    }
                    // Matches exact upper-case attribute names; any name not listed is ignored.
                    when (attribute.name) {

                        "NAME" -> {
                            // Splits on single spaces and records the full name in kycFormData.
                            // The editable flag is read with !!, so a NAME attribute must carry
                            // it.
                            val nameList = attribute.value?.split(" ")
                            viewModel?.kycFormData?.customerName = attribute.value

                            nameList?.let {
                                when {
                                    // Three or more words: text before the first space becomes the
                                    // first name and the last word the last name, so "A B C" gives
                                    // first "A" and last "C", and "B" is dropped.
                                    nameList.size > 2 -> {
                                        findViewById<AirtelTextEditText>(R.id.firstNameEt).setText(
                                            attribute.value?.substringBefore(" ") ?: ""
                                        ).also {
                                            findViewById<AirtelTextEditText>(R.id.firstNameEt).isEnabled =
                                                attribute.editable!!
                                        }
                                        findViewById<AirtelTextEditText>(R.id.lastNameEt).setText(nameList.last())
                                            .also {
                                                findViewById<AirtelTextEditText>(R.id.lastNameEt).isEnabled =
                                                    attribute.editable!!
                                            }

                                    }

                                    // Exactly two words: "A B" gives first "A" and last "B". A
                                    // single word fills only the first name and leaves the last
                                    // name as it was.
                                    nameList.size > 1 -> {
                                        findViewById<AirtelTextEditText>(R.id.firstNameEt).setText(nameList[0])
                                            .also {
                                                findViewById<AirtelTextEditText>(R.id.firstNameEt).isEnabled =
                                                    attribute.editable!!
                                            }

                                        findViewById<AirtelTextEditText>(R.id.lastNameEt).setText(nameList[1])
                                            .also {
                                                findViewById<AirtelTextEditText>(R.id.lastNameEt).isEnabled =
                                                    attribute.editable!!
                                            }

                                    }

                                    else -> {
                                        findViewById<AirtelTextEditText>(R.id.firstNameEt).setText(nameList[0])
                                            .also {
                                                findViewById<AirtelTextEditText>(R.id.firstNameEt).isEnabled =
                                                    attribute.editable!!
                                            }
                                    }
                                }
                            }

                        }

                        "DATE OF BIRTH" -> {
                            // A usable value is kept in dobOnEkyc for bindDob's year-limited
                            // picker. The field shows the DD/MM/ placeholder with that year, and
                            // isDobEkycAPI records whether the eKYC API supplied it.
                            if (attribute.value.isValidDate()) {
                                dobOnEkyc = attribute.value
                                viewModel?.kycFormData?.isDobEkycAPI = ekycApiEnable
                                findViewById<AirtelTextEditText>(R.id.dobEt).setText("DD/MM/$dobOnEkyc")
                                findViewById<AirtelTextInputLayout>(R.id.dobTil).visible()
                            } else {
                                findViewById<AirtelTextInputLayout>(R.id.dobTil).gone()
                            }
                        }

                        "CARE OF" -> {
                            // The care-of value fills both the care-of field, which is hidden
                            // below, and the relative name, which validation requires.
                            findViewById<AirtelTextEditText>(R.id.careOfEt).setText(attribute.value)
                            findViewById<AirtelTextEditText>(R.id.relativeEt).setText(attribute.value)
                        }

                        "GENDER" -> {
                            findViewById<AirtelTextEditText>(R.id.genderEt).setText(attribute.value)
                                .also {
                                    findViewById<AirtelTextEditText>(R.id.genderEt).isEnabled =
                                        attribute.editable!!
                                }
                        }

                        "CITY" -> {
                            findViewById<AirtelTextEditText>(R.id.cityEt).setText(attribute.value)
                        }

                        "STATE" -> {
                            findViewById<AirtelTextEditText>(R.id.stateEt).setText(attribute.value)
                        }

                        "DISTRICT" -> {
                            findViewById<AirtelTextEditText>(R.id.districtEt).setText(attribute.value)
                        }

                        "LAND MARK" -> {
                            findViewById<AirtelTextEditText>(R.id.landmarkEt).setText(attribute.value)
                        }

                        "LOCALITY" -> {
                            findViewById<AirtelTextEditText>(R.id.localityEt).setText(attribute.value)
                        }

                        "PIN CODE" -> {
                            findViewById<AirtelTextEditText>(R.id.pinCodeEt).addTextChangedCallback { }
                            findViewById<AirtelTextEditText>(R.id.pinCodeEt).setText(attribute.value)
                        }

                        "HOUSE" -> {
                            findViewById<AirtelTextEditText>(R.id.hnEt).setText(attribute.value)
                        }

                        "STREET" -> {
                            findViewById<AirtelTextEditText>(R.id.streetEt).setText(attribute.value)
                        }

                    }

                }
            }
            // These run after the loop. The alternate number becomes invisible, gender, alternate
            // type, care-of and the address title are removed, and the address block is shown
            // unless correspondenceAddressIsHide is true.
            findViewById<AirtelTextInputLayout>(R.id.altNumTil).makeInvisible()
            findViewById<AirtelTextInputLayout>(R.id.genderTil).gone()
            findViewById<AirtelTextInputLayout>(R.id.altNumTypeTil).gone()
            findViewById<AirtelTextInputLayout>(R.id.careOfTil).gone()
            findViewById<AirtelTextView>(R.id.customerAddressTv).gone()
            if (correspondenceAddressIsHide == true) findViewById<ConstraintLayout>(R.id.customerAddressBlock).gone()
            else findViewById<ConstraintLayout>(R.id.customerAddressBlock).visible()
            // The correspondence block starts hidden; only checking rbNo shows it again.
            findViewById<ConstraintLayout>(R.id.correspondenceAddressBlock).gone()
            findViewById<AirtelTextView>(R.id.labelCustomerDetails).setText(R.string.personal_details)
            if (viewModel?.lob.equals(ServiceType.PREPAID.serviceType, true))
                findViewById<AirtelTextInputLayout>(R.id.altNumTil).makeInvisible()
        }

        // For prepaid, the type popup checks the typed alternate number. For other lobs, the click
        // handler is removed, so the type field no longer opens a popup.
        if (viewModel?.lob.equals(ServiceType.PREPAID.serviceType, true))
            bindAltNumTypeClickFromInput()
        else findViewById<AirtelTextEditText>(R.id.altNumTypeEt).setOnClickListener(null)

        // Both buttons share one lazily created listener, so each uncheck logic sees the other
        // button.
        findViewById<AirtelRadioButton>(R.id.rbYes).setOnCheckedChangeListener(radioCheckedListener)
        findViewById<AirtelRadioButton>(R.id.rbNo).setOnCheckedChangeListener(radioCheckedListener)

    }

    /**
     * Fills the personal fields from OCR attribute keys, defaulting missing keys to an empty
     * attribute. It then fills the address through setDataFetchedFromOCR, applies editability,
     * optionally passes the values to the trimming helper, and for postpaid and broadband
     * re-enables empty personal fields.
     */
    fun setOCRData(ocrResult: OCRResultBean) {
        val firstNameAttribute = ocrResult.result.attributes["FirstName"] ?: Result.Attribute()
        val middleNameAttribute = ocrResult.result.attributes["MiddleName"] ?: Result.Attribute()

        val lastNameAttribute = ocrResult.result.attributes["LastName"] ?: Result.Attribute()
        val fatherFirstNameAttribute =
            ocrResult.result.attributes["FatherFirstName"] ?: Result.Attribute()

        val fatherMiddleNameAttribute =
            ocrResult.result.attributes["FatherMiddleName"] ?: Result.Attribute()


        val fatherLastNameAttribute =
            ocrResult.result.attributes["FatherLastName"] ?: Result.Attribute()

        val documentAttribute = ocrResult.result.attributes["Document"] ?: Result.Attribute()
        val dobAttribute = ocrResult.result.attributes["Dob"] ?: Result.Attribute()
        val genderAttribute = ocrResult.result.attributes["Gender"] ?: Result.Attribute()

        // First and middle names are combined into the first-name field, and
        // AadhaarDataMapper.normalizeSpaces tidies the spacing, for example when the middle name
        // is empty.
        findViewById<AirtelTextEditText>(R.id.firstNameEt).setText(
            AadhaarDataMapper.normalizeSpaces(
                "${firstNameAttribute.attributeValue} ${middleNameAttribute.attributeValue}"
            )
        )

        findViewById<AirtelTextEditText>(R.id.lastNameEt).setText(lastNameAttribute.attributeValue)
        // The relative name is written only under populateFlag or when the father's first name
        // came from a QR scan; the three parts are joined and normalised.
        if (ocrResult.populateFlag || fatherFirstNameAttribute.isQrScan) {
            findViewById<AirtelTextEditText>(R.id.relativeEt).setText(
                AadhaarDataMapper.normalizeSpaces("${fatherFirstNameAttribute.attributeValue} ${fatherMiddleNameAttribute.attributeValue} ${fatherLastNameAttribute.attributeValue}")
            )
        }
        findViewById<AirtelTextEditText>(R.id.dobEt).setText(dobAttribute.attributeValue)
        findViewById<AirtelTextEditText>(R.id.genderEt).setText(genderAttribute.attributeValue)

        // Called after the personal fields so the postpaid and broadband re-enable steps of both
        // methods see the filled values.
        setDataFetchedFromOCR(ocrResult)

        // First name stays enabled only if first, middle and last name attributes are all
        // editable, and relative name only if all three father-name parts are.
        if (ocrResult.populateFlag) {
            findViewById<AirtelTextEditText>(R.id.firstNameEt).isEnabled =
                firstNameAttribute.isEditable && middleNameAttribute.isEditable && lastNameAttribute.isEditable
            findViewById<AirtelTextEditText>(R.id.relativeEt).isEnabled =
                fatherFirstNameAttribute.isEditable && fatherMiddleNameAttribute.isEditable && fatherLastNameAttribute.isEditable
            findViewById<AirtelTextEditText>(R.id.dobEt).isEnabled = dobAttribute.isEditable
            findViewById<AirtelTextEditText>(R.id.genderEt).isEnabled = genderAttribute.isEditable
        }

        if (ocrResult.autoFillEnable) {
            AadhaarDataMapper.applyTrimmedValue(
                findViewById<AirtelTextInputLayout>(R.id.firstNameTil), firstNameAttribute
            )
            AadhaarDataMapper.applyTrimmedValue(
                findViewById<AirtelTextInputLayout>(R.id.lastNameTil), lastNameAttribute
            )

            if (ocrResult.populateFlag || fatherFirstNameAttribute.isQrScan)
                AadhaarDataMapper.applyTrimmedValue(
                    findViewById<AirtelTextInputLayout>(R.id.relativeTil),
                    fatherFirstNameAttribute, fatherMiddleNameAttribute, fatherLastNameAttribute
                )

            AadhaarDataMapper.applyTrimmedValue(findViewById<AirtelTextInputLayout>(R.id.dobTil), dobAttribute)
            AadhaarDataMapper.applyTrimmedValue(findViewById<AirtelTextInputLayout>(R.id.genderTil), genderAttribute)
        }
        // Runs last so empty personal fields are re-enabled for postpaid and broadband, overriding
        // the editability just set.
        if (ServiceType.POSTPAID.serviceType.equals(
                viewModel?.lob, true
            ) || ServiceType.BROADBAND.serviceType.equals(
                viewModel?.lob, true
            )
        ) {
            if (findViewById<AirtelTextEditText>(R.id.firstNameEt).text == null || findViewById<AirtelTextEditText>(
                    R.id.firstNameEt
                ).text.isNullOrEmpty()
            ) {
                findViewById<AirtelTextEditText>(R.id.firstNameEt).isEnabled = true
            }
            if (findViewById<AirtelTextEditText>(R.id.relativeEt).text == null || findViewById<AirtelTextEditText>(
                    R.id.relativeEt
                ).text.isNullOrEmpty()
            ) {
                findViewById<AirtelTextEditText>(R.id.relativeEt).isEnabled = true
            }
            if (findViewById<AirtelTextEditText>(R.id.dobEt).text == null || findViewById<AirtelTextEditText>(
                    R.id.dobEt
                ).text.isNullOrEmpty()
            ) {
                findViewById<AirtelTextEditText>(R.id.dobEt).isEnabled = true
            }
            if (findViewById<AirtelTextEditText>(R.id.genderEt).text == null || findViewById<AirtelTextEditText>(
                    R.id.genderEt
                ).text.isNullOrEmpty()
            ) {
                findViewById<AirtelTextEditText>(R.id.genderEt).isEnabled = true
            }
        }

    }

    /**
     * Fills all personal and address fields from scanned data. The first word of the name becomes
     * the first name and the remaining words the last name; the district is written only when
     * non-blank, and address fields are highlighted when autoFillEnable is set.
     */
    fun setQRData(qrResultBean: QRResultBean) {
        val scannedAadhaarData = qrResultBean.scannedAadhaarData
        var lastName = ""
        val separatedNames = scannedAadhaarData.name.split(" ")

        if (separatedNames.isEmpty()) {
            findViewById<AirtelTextEditText>(R.id.firstNameEt).setText("")
            findViewById<AirtelTextEditText>(R.id.lastNameEt).setText("")
        } else if (separatedNames.size == 1) {
            findViewById<AirtelTextEditText>(R.id.firstNameEt).setText(separatedNames[0])
            findViewById<AirtelTextEditText>(R.id.lastNameEt).setText("")
        } else {
            findViewById<AirtelTextEditText>(R.id.firstNameEt).setText(separatedNames[0])
            // Each remaining word is appended with a trailing space and the result trimmed. "A B
            // C" gives last name "B C"; a doubled space leaves an empty word that adds only a
            // space.
            for (i in 1 until separatedNames.size) {
                lastName = lastName + separatedNames[i] + " "
            }
            findViewById<AirtelTextEditText>(R.id.lastNameEt).setText(lastName.trim())
        }
        // Relative name and the address fields are written unconditionally, replacing whatever the
        // form held.
        findViewById<AirtelTextEditText>(R.id.relativeEt).setText(scannedAadhaarData.gname)

        findViewById<AirtelTextEditText>(R.id.dobEt).setText(scannedAadhaarData.dob)

        findViewById<AirtelTextEditText>(R.id.genderEt).setText(scannedAadhaarData.gender)

        findViewById<AirtelTextEditText>(R.id.careOfEt).setText(scannedAadhaarData.careOf)
        findViewById<AirtelTextEditText>(R.id.hnEt).setText(scannedAadhaarData.house)

        findViewById<AirtelTextEditText>(R.id.streetEt).setText(scannedAadhaarData.street)

        findViewById<AirtelTextEditText>(R.id.landmarkEt).setText(scannedAadhaarData.landMark)

        findViewById<AirtelTextEditText>(R.id.localityEt).setText(scannedAadhaarData.locality)

        // Setting the pin code runs the pin code listener, which can start a lookup for
        // 6-character codes.
        findViewById<AirtelTextEditText>(R.id.pinCodeEt).setText(scannedAadhaarData.pinCode)


        if (AadhaarDataMapper.isNotBlank(scannedAadhaarData.dist)) {
            findViewById<AirtelTextEditText>(R.id.districtEt).setText(scannedAadhaarData.dist)

        }

        // Pin code is not passed to AadhaarDataMapper.highlightField; only house, street,
        // landmark, locality and district are.
        if (qrResultBean.autoFillEnable) {
            AadhaarDataMapper.highlightField(findViewById<AirtelTextInputLayout>(R.id.hnTil), scannedAadhaarData.house)
            AadhaarDataMapper.highlightField(findViewById<AirtelTextInputLayout>(R.id.streetTil), scannedAadhaarData.street)

            AadhaarDataMapper.highlightField(findViewById<AirtelTextInputLayout>(R.id.landmarkTil), scannedAadhaarData.landMark)

            AadhaarDataMapper.highlightField(findViewById<AirtelTextInputLayout>(R.id.localityTil), scannedAadhaarData.locality)

            AadhaarDataMapper.highlightField(findViewById<AirtelTextInputLayout>(R.id.districtTil), scannedAadhaarData.dist)
        }
    }

    /**
     * Restores a previously saved form from kycFormData: customer details first, then the
     * poaAddress, and finally masks the alternate number display. Nothing happens for parts that
     * are null.
     */
    fun setRepushData() {
        val kycFormData = viewModel?.kycFormData
        kycFormData?.customerDetails?.apply {
            findViewById<AirtelTextEditText>(R.id.firstNameEt).setText(firstName)

            findViewById<AirtelTextEditText>(R.id.lastNameEt).setText(lastName)
            findViewById<AirtelTextEditText>(R.id.dobEt).setText(dob)
            findViewById<AirtelTextEditText>(R.id.genderEt).setText(gender)

            findViewById<AirtelTextEditText>(R.id.relativeEt).setText(relativeName)
            // The view model gets the number before the field does, matching setAltNumber; the
            // unfocused text listener leaves the stored value as it is.
            alternateNumber?.let {
                viewModel?.setAlternateNumber(it)
                findViewById<AirtelTextEditText>(R.id.altNumEt).setText(it)
            }
            // A saved type re-enables both the type layout and its field, which may have been
            // disabled earlier.
            alternateNumberType?.let {
                findViewById<AirtelTextEditText>(R.id.altNumTypeEt).setText(it)
                findViewById<AirtelTextInputLayout>(R.id.altNumTypeTil).enableView()
                findViewById<AirtelTextEditText>(R.id.altNumTypeEt).enableView()

            }
            // The email is written even when null, unlike setEmailId, which skips null.
            findViewById<AirtelAutoCompleteTextView>(R.id.emailAct)?.setText(emailId)
        }

        kycFormData?.poaAddress?.apply {
            findViewById<AirtelTextEditText>(R.id.hnEt).setText(houseNumber)
            findViewById<AirtelTextEditText>(R.id.streetEt).setText(street)
            findViewById<AirtelTextEditText>(R.id.localityEt).setText(locality)
            findViewById<AirtelTextEditText>(R.id.landmarkEt).setText(landmark)
            findViewById<AirtelTextEditText>(R.id.pinCodeEt).setText(pinCode)
            findViewById<AirtelTextEditText>(R.id.cityEt).setText(city)
            findViewById<AirtelTextEditText>(R.id.districtEt).setText(district)
            findViewById<AirtelTextEditText>(R.id.stateEt).setText(state)
        }
        with(AadhaarDataMapper) { findViewById<AirtelTextEditText>(R.id.altNumEt).maskEditTextNumber() }
    }

    /**
     * Relabels the title, address caption and three hints for a commercial plan; validation's
     * isCommercial checks are what relax the rules.
     */
    fun setUIForCommercial() {
        findViewById<AirtelTextView>(R.id.labelCustomerDetails).apply {
            text = "Authorized Signatory Details"
        }

        findViewById<AirtelTextView>(R.id.customerAddressTv).apply {
            text = "Company Address"
        }

        findViewById<AirtelTextInputLayout>(R.id.dobTil).apply {
            hint = "Date of Birth"
        }

        findViewById<AirtelTextInputLayout>(R.id.relativeTil).apply {
            hint = "Father/Husband name"
        }

        findViewById<AirtelTextInputLayout>(R.id.genderTil).apply {
            hint = "Gender"
        }
    }

    /**
     * Stores the view model and adjusts fields by lob. Broadband removes the alternate number
     * type. Prepaid hides email and landmark with makeInvisible and shows the type field. Every
     * other lob shows the type field.
     */
    fun setViewModel(kycViewModel: KycViewModel) {
        this.viewModel = kycViewModel

        if (kycViewModel.lob
                .equals(ServiceType.BROADBAND.serviceType, true)
        ) findViewById<AirtelTextInputLayout>(R.id.altNumTypeTil).gone()

        else if (this.viewModel?.lob
                .equals(ServiceType.PREPAID.serviceType, true)
        ) {
            // These layouts become invisible, not removed. Landmark's empty check applies only to
            // postpaid, and prepaid email is optional, so hiding them does not block validation.
            findViewById<AirtelTextInputLayout>(R.id.emailTil).makeInvisible()
            findViewById<AirtelTextInputLayout>(R.id.landmarkTil).makeInvisible()
            findViewById<AirtelTextInputLayout>(R.id.altNumTypeTil).visible()
        } else {
            findViewById<AirtelTextInputLayout>(R.id.altNumTypeTil).visible()
        }
    }

    /**
     * The full form check: names, name clash with POS or agent, birth date, gender, relative name,
     * alternate number, eKYC address choice, email and, when shown, correspondence address. For
     * prepaid it also checks dob against document issue dates and the POS number. On success it
     * saves state, customer details and either poaAddress or localAddress.
     */
    fun validateAndSetData(): Boolean {
        when {

            findViewById<AirtelTextEditText>(R.id.firstNameEt).text.isEmptyText() -> {
                onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.firstNameTil))
                findViewById<AirtelTextInputLayout>(R.id.firstNameTil).apply {
                    error = "First name should not be empty."
                }
                return false
            }

            findViewById<AirtelTextEditText>(R.id.lastNameEt).text.isEmptyText() -> {
                onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.lastNameTil))
                findViewById<AirtelTextInputLayout>(R.id.lastNameTil).apply {
                    error = "Last name should not be empty."
                }
                return false
            }
        }
        // Same rule as in validateDetails: the combined name must not equal the POS or agent name,
        // ignoring case.
        if (!isNameDistinctFromPosAndAgent()) {
            onFocusNeedToChangeListener?.invoke(findViewById(R.id.firstNameTil))
            findViewById<AirtelTextInputLayout>(R.id.firstNameTil).error =
                context.getString(R.string.custome_name_invalid)
            return false
        }
        // Every dob check here depends on the dob layout being visible, so setKycData's hidden dob
        // skips them all.
        if (findViewById<AirtelTextInputLayout>(R.id.dobTil).visibility == View.VISIBLE && findViewById<AirtelTextEditText>(
                R.id.dobEt
            ).text.isEmptyText() && viewModel?.kycFormData?.prerequisitePlanDataForKyc
                ?.isCommercial != true
        ) {
            onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.dobTil))
            findViewById<AirtelTextInputLayout>(R.id.dobTil).apply {
                error = "DOB should not be empty."
            }
            return false
        }
        // Prepaid needs age 16 to 120 and postpaid 18 to 120, unless the plan is commercial.
        if (findViewById<AirtelTextInputLayout>(R.id.dobTil).visibility == View.VISIBLE && viewModel?.lob
                .equals(ServiceType.PREPAID.serviceType, true)
        ) {
            if (!findViewById<AirtelTextEditText>(R.id.dobEt).text.toString().trim()
                    .isValidAge(16, 120) && viewModel?.kycFormData
                    ?.prerequisitePlanDataForKyc?.isCommercial != true
            ) {
                onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.dobTil))
                findViewById<AirtelTextInputLayout>(R.id.dobTil).apply {
                    error = "Customer is not eligible for sim.Age should be between 16 to 120"
                }
                if (!findViewById<AirtelTextEditText>(R.id.dobEt).isEnabled) {
                    findViewById<AirtelTextEditText>(R.id.dobEt).hideView()
                }
                return false
            }
        }

        if (findViewById<AirtelTextInputLayout>(R.id.dobTil).visibility == View.VISIBLE && viewModel?.lob
                .equals(ServiceType.POSTPAID.serviceType, true)
        ) {
            if (!findViewById<AirtelTextEditText>(R.id.dobEt).text.toString().trim()
                    .isValidAge(18, 120) && viewModel?.kycFormData
                    ?.prerequisitePlanDataForKyc?.isCommercial != true
            ) {
                onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.dobTil))
                findViewById<AirtelTextInputLayout>(R.id.dobTil).apply {
                    error = "Customer is not eligible for sim. Age should be between 18 to 120."
                }
                if (!findViewById<AirtelTextEditText>(R.id.dobEt).isEnabled) {
                    findViewById<AirtelTextEditText>(R.id.dobEt).hideView()

                }

                return false
            }
        }

        // A further isValidAge call with default bounds applies to every lob, so a non-empty date
        // can still be rejected here after the lob-specific range passed.
        if (findViewById<AirtelTextInputLayout>(R.id.dobTil).visibility == View.VISIBLE) {
            if (!findViewById<AirtelTextEditText>(R.id.dobEt).text.toString().trim()
                    .isValidAge()
                && viewModel?.kycFormData
                    ?.prerequisitePlanDataForKyc?.isCommercial != true
            ) {

                onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.dobTil))
                findViewById<AirtelTextInputLayout>(R.id.dobTil).apply {
                    error = "Please select correct dob."
                }
                if (!findViewById<AirtelTextEditText>(R.id.dobEt).isEnabled) {
                    findViewById<AirtelTextEditText>(R.id.dobEt).hideView()
                }

                return false

            }

        }



        // Gender is required only while visible, as in validateDetails.
        if (findViewById<AirtelTextInputLayout>(R.id.genderTil).visibility == View.VISIBLE
            && findViewById<AirtelTextEditText>(R.id.genderEt).text.isEmptyText()
            && viewModel?.kycFormData?.prerequisitePlanDataForKyc?.isCommercial != true
        ) {
            onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.genderTil))
            findViewById<AirtelTextInputLayout>(R.id.genderTil).apply {
                error = "Gender should not be empty."
            }
            return false
        }
        if (findViewById<AirtelTextEditText>(R.id.relativeEt).text.isEmptyText() && viewModel?.kycFormData
                ?.prerequisitePlanDataForKyc?.isCommercial != true
        ) {
            onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.relativeTil))
            findViewById<AirtelTextInputLayout>(R.id.relativeTil).apply {
                error = "This field should not be empty."
            }
            return false
        }
        // Prepaid eKYC flows skip the alternate number checks
        if (!(viewModel?.isEkycFlow()!! && viewModel?.lob
                .equals(ServiceType.PREPAID.serviceType, true))
        ) {
            // A non-empty field and a mobile-number-shaped stored value are required; otherwise
            // the alternate number error is shown.
            if (!findViewById<AirtelTextEditText>(R.id.altNumEt).text.isEmptyText() && viewModel?.getAlternateNumber()!!
                    .isMobileNumber()
            ) {
                // The trimmed stored number must differ from the POS mobile number.
                if (viewModel?.getAlternateNumber()!!.trim()
                        .toString() == viewModel?.getPosDetails()?.posMobileNumber
                ) {
                    onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.altNumTil))
                    findViewById<AirtelTextInputLayout>(R.id.altNumTil).apply {
                        error = "Alternate number should not be same as Agent number."
                    }
                    return false
                }
                // The type is required only while its layout is visible; broadband and setKycData
                // remove it, which skips this check.
                if (findViewById<AirtelTextInputLayout>(R.id.altNumTypeTil).visibility == View.VISIBLE
                    && findViewById<AirtelTextEditText>(R.id.altNumTypeEt).text.isEmptyText()
                ) {

                    onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.altNumTypeTil))
                    findViewById<AirtelTextInputLayout>(R.id.altNumTypeTil).apply {
                        error = "Alternate number type should not be empty."
                    }
                    return false
                }


            } else {
                onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.altNumTil))
                findViewById<AirtelTextInputLayout>(R.id.altNumTil).apply {
                    error = "Invalid alternate number."
                }
                return false
            }
        }



        // In eKYC with the customer address block shown, one of the two radio buttons must be
        // checked. The focus target is the question text, and a toast is shown instead of a field
        // error.
        if (viewModel?.isEkycFlow()!! && findViewById<ConstraintLayout>(R.id.customerAddressBlock).visibility == View.VISIBLE && findViewById<AirtelRadioButton>(
                R.id.rbNo
            ).isChecked.not() && findViewById<AirtelRadioButton>(R.id.rbYes).isChecked.not()
        ) {

            onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextView>(R.id.tvIsCorrespondenceAddressSame))
            showToast(context, "Please select customer address option.")
            return false
        }


        when {
            // Prepaid email is optional but must be valid when present; every other lob requires a
            // valid email.
            viewModel?.lob
                .equals(ServiceType.PREPAID.serviceType, true) -> {
                if (!findViewById<AirtelAutoCompleteTextView>(R.id.emailAct).text.isEmptyText()) {
                    if (findViewById<AirtelAutoCompleteTextView>(R.id.emailAct)?.text?.toString()
                            ?.trim()!!.isValidEmailId().not()
                    ) {
                        onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.emailTil))
                        findViewById<AirtelTextInputLayout>(R.id.emailTil).apply {
                            error = "Invalid email id."
                        }
                        return false
                    }
                }
            }

            else -> {
                if (findViewById<AirtelAutoCompleteTextView>(R.id.emailAct)?.text.isEmptyText()) {
                    onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.emailTil))
                    findViewById<AirtelTextInputLayout>(R.id.emailTil).apply {
                        error = "Email id should not be empty."
                    }
                    return false
                } else if (findViewById<AirtelAutoCompleteTextView>(R.id.emailAct)?.text?.toString()
                        ?.trim()!!.isValidEmailId().not()
                ) {
                    onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.emailTil))
                    findViewById<AirtelTextInputLayout>(R.id.emailTil).apply {
                        error = "Invalid email id."
                    }
                    return false
                }
            }
        }

        // Address fields are checked only while the correspondence block is visible, in order
        // house, street, locality, landmark, pin code, city, district, state.
        if (findViewById<ConstraintLayout>(R.id.correspondenceAddressBlock).visibility == View.VISIBLE) {
            if (findViewById<AirtelTextEditText>(R.id.hnEt).text.isEmptyText()) {
                onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.hnTil))
                findViewById<AirtelTextInputLayout>(R.id.hnTil).apply {
                    error = "This field should not be empty."
                }
                return false
            }
            if (findViewById<AirtelTextEditText>(R.id.streetEt).text.isEmptyText()) {
                onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.streetTil))
                findViewById<AirtelTextInputLayout>(R.id.streetTil).apply {
                    error = "This field should not be empty."
                }
                return false
            }
            if (findViewById<AirtelTextEditText>(R.id.localityEt).text.isEmptyText()) {
                onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.localityTil))
                findViewById<AirtelTextInputLayout>(R.id.localityTil).apply {
                    error = "Locality should not be empty."
                }
                return false
            }
            // Landmark is required only for postpaid.
            if (viewModel?.lob
                    .equals(ServiceType.POSTPAID.serviceType, true) && findViewById<AirtelTextEditText>(
                    R.id.landmarkEt
                ).text.isEmptyText()
            ) {
                onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.landmarkTil))
                findViewById<AirtelTextInputLayout>(R.id.landmarkTil).apply {
                    error = "Landmark should not be empty."
                }
                return false
            }
            if (findViewById<AirtelTextEditText>(R.id.pinCodeEt).text.isEmptyText()) {
                onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.pinCodeTil))
                findViewById<AirtelTextInputLayout>(R.id.pinCodeTil).apply {
                    error = "Pin code should not be empty."
                }
                return false
            }
            // Foreign national pin codes are only length-checked for broadband
            if ((customerType == CustomerType.FNT || customerType == CustomerType.FN) && viewModel?.lob
                    .equals(ServiceType.BROADBAND.serviceType, true).not()
            ) {
            } else if (findViewById<AirtelTextEditText>(R.id.pinCodeEt).text.toString()
                    .trim().length != 6
            ) {
                onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.pinCodeTil))
                findViewById<AirtelTextInputLayout>(R.id.pinCodeTil).apply {
                    error = "Invalid PinCode."
                }
                return false

            }
            // City is always required when the block is shown, while district is skipped for
            // broadband.
            if (findViewById<AirtelTextEditText>(R.id.cityEt).text.isEmptyText()) {
                onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.cityTil))
                findViewById<AirtelTextInputLayout>(R.id.cityTil).apply {
                    error = "City should not be empty."
                }
                return false
            }
            if (findViewById<AirtelTextEditText>(R.id.districtEt).text.isEmptyText() && viewModel?.lob
                    .equals(ServiceType.BROADBAND.serviceType, true).not()
            ) {
                onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(R.id.districtTil))
                findViewById<AirtelTextInputLayout>(R.id.districtTil).apply {
                    error = "District should not be empty."
                }
                return false
            }
            // State's error and focus go to the text field itself, not an input layout.
            if (findViewById<AirtelTextEditText>(R.id.stateEt).text.isEmptyText()) {
                onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextEditText>(R.id.stateEt))
                findViewById<AirtelTextEditText>(R.id.stateEt).apply {
                    error = "state should not be empty."
                }
                return false
            }

        }

        // Prepaid only. Dob and document issue dates are compared as milliseconds, and the
        // alternate number is checked against the POS number. The dob comparisons run only while
        // the dob layout is visible.
        if (viewModel?.lob.equals(ServiceType.PREPAID.serviceType, true)) {
            val dob: Long = AadhaarDataMapper.parseDateToMillis(
                findViewById<AirtelTextEditText>(R.id.dobEt).text.toString().trim()
            )
            val poaIssueDate: Long =
                AadhaarDataMapper.getDocumentTimestamp(viewModel?.kycFormData?.poaDetails)
            val poiIssueDate: Long =
                AadhaarDataMapper.getDocumentTimestamp(viewModel?.kycFormData?.poiDetails)

            if (findViewById<AirtelTextInputLayout>(R.id.dobTil).visibility == View.VISIBLE) {

                // A zero parse result is treated as an unreadable birth date.
                if (dob == 0L) {
                    getContext()?.showToast("Invalid DOB found")
                    return false
                }

                // A zero issue date means no date is available and is skipped. Otherwise, an issue
                // time earlier than the birth time fails; an issue time equal to or later than it
                // passes.
                if (poaIssueDate != 0L && poaIssueDate < dob) {
                    getContext()?.showToast("Address proof issue date can't be before DOB. Please enter a valid date.")
                    return false
                }
                if (poiIssueDate != 0L && poiIssueDate < dob) {
                    getContext()?.showToast("Identity proof issue date can't be before DOB. Please enter a valid date.")
                    return false
                }
            }



            // The trimmed stored alternate number is compared with the POS record's number through
            // AadhaarDataMapper.isSameValue; a match fails with a toast.
            if (AadhaarDataMapper.isSameValue(
                    viewModel?.getAlternateNumber()!!.trim(),
                    viewModel?.getPosDetails()?.lapuNumber
                )
            ) {
                onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextEditText>(R.id.stateEt))
                findViewById<AirtelTextEditText>(R.id.stateEt).apply {
                    error = "POS number & Customer alternate number cannot be same."
                }
                getContext()?.showToast("POS number & Customer alternate number cannot be same.")
                return false
            }


        }
        // State is saved to kycFormData separately from the address objects below, so it is stored
        // even in eKYC flows that save no address.
        viewModel?.kycFormData?.state =
            findViewById<AirtelTextEditText>(R.id.stateEt).text.toString()

        // Built the same way as in validateDetails; the alternate number comes from the view
        // model, not the possibly masked field.
        viewModel?.kycFormData?.apply {
            this.customerDetails = CustomerDetails(
                firstName = findViewById<AirtelTextEditText>(R.id.firstNameEt).text.normaliseSpace(),
                lastName = findViewById<AirtelTextEditText>(R.id.lastNameEt).text.normaliseSpace(),
                dob = findViewById<AirtelTextEditText>(R.id.dobEt).text.normaliseSpace(),
                gender = findViewById<AirtelTextEditText>(R.id.genderEt).text.normaliseSpace(),
                relativeName = findViewById<AirtelTextEditText>(R.id.relativeEt).text.normaliseSpace(),
                alternateNumber = viewModel?.getAlternateNumber()!!.normaliseSpace(),
                alternateNumberType = findViewById<AirtelTextEditText>(R.id.altNumTypeEt).text.toString(),
                emailId = findViewById<AirtelAutoCompleteTextView>(R.id.emailAct)?.text.normaliseSpace()
            )
        }

        // Outside eKYC, the form address becomes poaAddress. In eKYC it is saved as localAddress
        // only when the customer address block is visible and rbNo is checked. City, district and
        // state are stored without space normalisation.
        if (viewModel?.isEkycFlow() == false) {
            viewModel?.kycFormData?.apply {
                this.poaAddress =
                    Address(
                        houseNumber = findViewById<AirtelTextEditText>(R.id.hnEt).text.normaliseSpace(),
                        street = findViewById<AirtelTextEditText>(R.id.streetEt).text.normaliseSpace(),
                        locality = findViewById<AirtelTextEditText>(R.id.localityEt).text.normaliseSpace(),
                        landmark = findViewById<AirtelTextEditText>(R.id.landmarkEt).text.normaliseSpace(),
                        pinCode = findViewById<AirtelTextEditText>(R.id.pinCodeEt).text.normaliseSpace(),
                        city = findViewById<AirtelTextEditText>(R.id.cityEt).text.toString(),
                        district = findViewById<AirtelTextEditText>(R.id.districtEt).text.toString(),
                        state = findViewById<AirtelTextEditText>(R.id.stateEt).text.toString(),
                    )
            }
        } else if (viewModel?.isEkycFlow() == true && findViewById<ConstraintLayout>(R.id.customerAddressBlock).visibility == View.VISIBLE && findViewById<AirtelRadioButton>(
                R.id.rbNo
            ).isChecked
        ) {
            viewModel?.kycFormData?.apply {
                this.localAddress =
                    Address(
                        houseNumber = findViewById<AirtelTextEditText>(R.id.hnEt).text.normaliseSpace(),
                        street = findViewById<AirtelTextEditText>(R.id.streetEt).text.normaliseSpace(),
                        locality = findViewById<AirtelTextEditText>(R.id.localityEt).text.normaliseSpace(),
                        landmark = findViewById<AirtelTextEditText>(R.id.landmarkEt).text.normaliseSpace(),
                        pinCode = findViewById<AirtelTextEditText>(R.id.pinCodeEt).text.normaliseSpace(),
                        city = findViewById<AirtelTextEditText>(R.id.cityEt).text.toString(),
                        district = findViewById<AirtelTextEditText>(R.id.districtEt).text.toString(),
                        state = findViewById<AirtelTextEditText>(R.id.stateEt).text.toString(),
                    )
            }

        }
        return true
    }

    /**
     * Joins the raw first and last name texts with one space, untrimmed; used only for the POS and
     * agent name comparison.
     */
    private fun getCustomerFullName(): String {
        return findViewById<AirtelTextEditText>(R.id.firstNameEt).text.toString() + " " + findViewById<AirtelTextEditText>(
            R.id.lastNameEt
        ).text.toString()
    }
}
