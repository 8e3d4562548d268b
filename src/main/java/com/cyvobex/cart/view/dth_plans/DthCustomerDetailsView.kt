/*
 * Shows a card form that collects a DTH customer's name, birth date, gender, contact numbers,
 * email and address, and builds a KycData record from it. Callers fill the form from a pin-code
 * lookup, existing account details or KYC data. Each fill path sets the text fields and then calls
 * applyEnabledState to decide which fields stay editable. Editing a field clears its error.
 * collectCustomerDetails checks the fields in a fixed order and stops at the first failure. The
 * customer number is read from the shared DthPlansViewModel, so setViewModel must be called before
 * collectCustomerDetails, and setupCustomerNumberFocus before typed numbers are mirrored into it.
 */
package com.cyvobex.cart.view.dth_plans

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import com.cyvobex.cart.data.models.dth_models.AccountDetails
import com.cyvobex.cart.data.models.dth_models.KycData
import com.cyvobex.cart.data.models.dth_models.Pincodedetail
import com.cyvobex.ui_components.AirtelTextEditText
import com.cyvobex.ui_components.AirtelTextInputLayout
import com.cyvobex.utility.isMobileNumber
import com.cyvobex.utility.isValidEmailId
import com.cyvobex.utility.withZeroPrefixIfNeeded
import java.util.Calendar
import kotlinx.android.synthetic.main.layout_customer_details_dth.view.*
import unnamed.ArrayIds
import unnamed.DialogUtils4
import unnamed.DrawableRes2
import unnamed.DthPlansViewModel
import unnamed.LayoutIds4
import unnamed.StyleableIds
import unnamed.addTextChangedCallback
import com.cyvobex.utility.hideKeyBoard
import unnamed.showPopupMenuFromResource

/**
 * The AttributeSet is non-null because initStyleComponents reads the indicator style from it, so
 * the view can only be built with attributes, as when it is inflated from a layout.
 */
class DthCustomerDetailsView @JvmOverloads constructor(
    context: Context,
    attrS: AttributeSet,
) : CardView(context, attrS) {

    /**
     * When set, this receives the view of the first field that fails collectCustomerDetails, just
     * before that field's error text is set.
     */
    private var onViewError: ((View) -> Unit)? = null
    /**
     * fillAccountDetails invokes this with the account's pin, or "" when the pin is null.
     */
    private var onPinCodeChanged: ((String) -> Unit)? = null

    /**
     * Supplies customerMobile, cartData and cartLapuNumber to validation and to the KycData that
     * is built.
     */
    private var viewModel: DthPlansViewModel? = null

    /**
     * Set by fillPinCodeDetails or fillKycDetails and copied into the result, which gets "" if
     * neither was called.
     */
    private var stateCode: String? = null
    private var cityCode: String? = null

    /**
     * True only while the customer number field has focus, which setupCustomerNumberFocus tracks.
     * Text changes reach the view model only in that state, so programmatic setText calls do not
     * overwrite it.
     */
    private var custNumFocused: Boolean = false
    /**
     * Default drawable, used when the layout does not set the indicator_background attribute.
     */
    private var indicatorBackground: Int = DrawableRes2.bg_circle_light_black

    init {
        // The layout must be inflated first, because the synthetic references such as indicator
        // and the Et/Til fields used by the two init steps only resolve once it is attached to
        // this card.
        LayoutInflater
            .from(context)
            .inflate(LayoutIds4.layout_customer_details_dth, this, true)
        initStyleComponents(attrS)
        initViews()
    }

    private fun initStyleComponents(set: AttributeSet) {
        context.obtainStyledAttributes(set, StyleableIds.custom_view).apply {
            // The current indicatorBackground is the fallback, so a missing attribute keeps the
            // default drawable.
            this@DthCustomerDetailsView.setIndicatorBackground(
                getResourceId(
                    StyleableIds.custom_view_indicator_background,
                    this@DthCustomerDetailsView.indicatorBackground
                )
            )
            // The TypedArray is recycled after the single read, as Android requires.
            recycle()
        }
    }

    private fun initViews() {
        indicator.setBackgroundResource(indicatorBackground)

        // Gender and DOB are chosen through pickers opened on click rather than typed in.
        genderEt.setOnClickListener { showGenderPicker(it) }
        dobEt.setOnClickListener { showDobPicker(it) }
        // Each of these fields drops its error as soon as its text changes, so an error shown by
        // collectCustomerDetails disappears once the user edits the field.
        firstNameEt.addTextChangedCallback {
            firstNameTil.error = null
            firstNameTil.isErrorEnabled = false
        }
        lastNameEt.addTextChangedCallback {
            lastNameTil.error = null
            lastNameTil.isErrorEnabled = false
        }
        landmarkEt.addTextChangedCallback {
            landmarkTil.error = null
            landmarkTil.isErrorEnabled = false
        }
        altNumEt.addTextChangedCallback {
            altNumTil.error = null
            altNumTil.isErrorEnabled = false
        }
        emailEt.addTextChangedCallback {
            emailTil.error = null
            emailTil.isErrorEnabled = false
        }
        pinCodeEt.addTextChangedCallback {
            // The pin code error clears only at six characters. For example, "56001" keeps the
            // error and "560011" clears it.
            if (it.length == 6) {
                pinCodeTil.error = null
                pinCodeTil.isErrorEnabled = false
            }
        }
        custNumEt.addTextChangedCallback {
            when {
                // Typing '#' while focused empties the field. That setText fires this callback
                // again with "", and because focus is still held, the next branch stores "" in the
                // view model.
                custNumFocused && it.contains("#") -> {
                    custNumEt.setText("")
                }

                custNumFocused -> {
                    viewModel?.customerMobile = it
                }
            }
        }
    }

    // Name, DOB and gender stay editable while they are still empty
    private fun applyEnabledState(isEnabled: Boolean) {
        firstNameEt.isEnabled = firstNameEt.text.isNullOrEmpty() || isEnabled
        // With isEnabled false, an empty field stays editable so the user can still fill it. The
        // address fields follow the flag alone.
        lastNameEt.isEnabled = lastNameEt.text.isNullOrEmpty() || isEnabled
        dobEt.isEnabled = dobEt.text.isNullOrEmpty() || isEnabled
        genderEt.isEnabled = genderEt.text.isNullOrEmpty() || isEnabled
        address1Et.isEnabled = isEnabled
        address2Et.isEnabled = isEnabled
        landmarkEt.isEnabled = isEnabled
    }

    private fun showDobPicker(view: View) {
        val minDate = Calendar.getInstance()
        // Despite its name, this value becomes the latest selectable date: today's day and month,
        // eighteen years back. Anyone born later cannot be picked.
        minDate.set(Calendar.YEAR, minDate.get(Calendar.YEAR) - 18)
        DialogUtils4.showDatePicker(
            context,
            maxDate = minDate.timeInMillis,
            onDateChanged = { year, month, dayOfMonth ->
                dobTil.error = null
                dobTil.isErrorEnabled = false
                dobEt.setText(
                    "$year-${month.plus(1).withZeroPrefixIfNeeded()}-${
                        dayOfMonth.withZeroPrefixIfNeeded()
                    }"
                )
            })
    }

    private fun onCustNumFocusChange(v: View?, hasFocus: Boolean) {
        // Losing focus also hides the keyboard, so a finished number entry closes the input.
        custNumFocused = hasFocus
        if (!hasFocus) {
            custNumEt.hideKeyBoard()
        }
    }

    private fun setIndicatorBackground(backgroundRes: Int) {
        indicatorBackground = backgroundRes
        indicator.setBackgroundResource(backgroundRes)
    }

    fun fillPinCodeDetails(pinCodeDetails: Pincodedetail) {
        // The codes are always stored. For an existing account, the text and the enabled state are
        // left as fillAccountDetails set them.
        stateCode = pinCodeDetails.stateCode
        cityCode = pinCodeDetails.cityCode
        if (!pinCodeDetails.isForExistAcc) {
            // A new account unlocks every field before the looked-up location is written.
            applyEnabledState(true)
            pinCodeEt.setText(pinCodeDetails.pinCode)
            cityEt.setText(pinCodeDetails.cityName)
            stateEt.setText(pinCodeDetails.stateName)
        }
    }

    fun fillAccountDetails(details: AccountDetails?) {
        details?.let {
            // The callback runs before any field is filled.
            onPinCodeChanged?.invoke(details.pin ?: "")
            firstNameEt.setText(it.firstName)
            lastNameEt.setText(it.lastName)
            dobEt.setText(it.dob)
            genderEt.setText(it.gender)
            altNumEt.setText(it.alternateRtn)
            emailEt.setText(it.email)
            address1Et.setText(it.address1)
            address2Et.setText(it.address2)
            landmarkEt.setText(it.landmark)
            pinCodeEt.setText(it.pin)
            cityEt.setText(it.city)
            stateEt.setText(it.state)
            // Locks the personal fields that received values, and all the address fields.
            applyEnabledState(false)
        }
        // Empty address line 2 and landmark get a placeholder value
        if (address2Et.text.isNullOrEmpty()) {
            address2Et.setText(".")
        }
        if (landmarkEt.text.isNullOrEmpty()) {
            landmarkEt.setText(".")
        }
    }

    fun setCustomerMobileNumber(mobileNumber: String?) {
        custNumEt.setText(mobileNumber)
        custNumEt.hideKeyBoard()
        viewModel?.customerMobile = mobileNumber
    }

    fun fillKycDetails(kycData: KycData, isSameSim: Boolean) {
        stateCode = kycData.stateCode
        cityCode = kycData.cityCode
        firstNameEt.setText(kycData.firstName)
        lastNameEt.setText(kycData.lastName)
        dobEt.setText(kycData.dob)
        genderEt.setText(kycData.gender)
        // Sets the alternate number and then hides the keyboard.
        altNumEt.setText(kycData.alternateRtn).also { altNumEt.hideKeyBoard() }
        emailEt.setText(kycData.email)
        address1Et.setText(kycData.address1)
        address2Et.setText(kycData.address2)
        landmarkEt.setText(kycData.landmark)
        pinCodeEt.setText(kycData.pin)
        cityEt.setText(kycData.city)
        stateEt.setText(kycData.state)
        // With the same SIM, filled personal fields and all address fields are locked. Otherwise
        // everything stays editable.
        applyEnabledState(!isSameSim)
    }

    fun collectCustomerDetails(): KycData? {
        // The branches are tested in order and the first match returns null. For example, an empty
        // first name together with a bad email shows only the first-name error.
        when {
            firstNameEt.text.toString().isBlank() -> {
                onViewError?.invoke(firstNameTil)
                firstNameTil.error = "First name should not be empty."
                return null
            }
            lastNameEt.text.toString().isBlank() -> {
                onViewError?.invoke(lastNameTil)
                lastNameTil.error = "Last name should not be empty."
                return null
            }
            dobEt.text.toString().isBlank() -> {
                onViewError?.invoke(dobTil)
                dobTil.error = "DOB should not be empty."
                return null
            }
            // The field text is checked only for blankness. The number's format is checked on
            // viewModel.customerMobile, which the focused text callback keeps in step with the
            // field.
            custNumEt.text.toString().trim().isBlank() || !viewModel?.customerMobile!!.isMobileNumber() -> {
                onViewError?.invoke(custNumTil)
                custNumTil.error = "Invalid customer number."
                return null
            }
            genderEt.text.toString().isBlank() -> {
                onViewError?.invoke(genderTil)
                genderTil.error = "Gender should not be empty."
                return null
            }
            // The alternate number is optional. A blank value skips the format check.
            altNumEt.text.toString().isNotBlank() && !altNumEt.text!!.isMobileNumber() -> {
                onViewError?.invoke(altNumTil)
                altNumTil.error = "Invalid alternate number."
                return null
            }
            // Trimmed values are compared, so " 9876543210" still matches "9876543210".
            altNumEt.text.toString().trim() == viewModel?.customerMobile!!.trim() -> {
                onViewError?.invoke(altNumTil)
                altNumTil.error = "Alternate number should not be same as primary number."
                return null
            }
            // Compared untrimmed against cartData.customerId. A null customerId never equals the
            // field text.
            altNumEt.text.toString() == (viewModel?.cartData?.customerId) -> {
                onViewError?.invoke(altNumTil)
                altNumTil.error = "Alternate number should not be same as Agent number."
                return null
            }
            // The email is optional and is checked only when present.
            emailEt.text.toString().isNotBlank() && !emailEt.text.toString().isValidEmailId() -> {
                onViewError?.invoke(emailTil)
                emailTil.error = "Invalid email id."
                return null
            }
            address1Et.text.toString().trim().isBlank() -> {
                onViewError?.invoke(address1Til)
                address1Til.error = "This field should not be empty."
                return null
            }
            address2Et.text.toString().trim().isBlank() -> {
                onViewError?.invoke(address2Til)
                address2Til.error = "This field should not be empty."
                return null
            }
            landmarkEt.text.toString().isBlank() -> {
                onViewError?.invoke(landmarkTil)
                landmarkTil.error = "This field should not be empty."
                return null
            }
            pinCodeEt.text.toString().isBlank() -> {
                onViewError?.invoke(pinCodeTil)
                pinCodeTil.error = "Pin code should not be empty."
                return null
            }
            cityEt.text.toString().isBlank() -> {
                onViewError?.invoke(cityTil)
                cityTil.error = "City should not be empty."
                return null
            }
            stateEt.text.toString().isBlank() -> {
                onViewError?.invoke(stateEt)
                stateEt.error = "State should not be empty."
                return null
            }
            else -> {
                // Every field is trimmed before being stored. The codes fall back to "", and
                // posMobileNumber is taken from the view model's cartLapuNumber.
                return KycData().apply {
                    this.firstName = this@DthCustomerDetailsView.firstNameEt.text.toString().trim()
                    this.lastName = this@DthCustomerDetailsView.lastNameEt.text.toString().trim()
                    this.dob = this@DthCustomerDetailsView.dobEt.text.toString().trim()
                    this.gender = this@DthCustomerDetailsView.genderEt.text.toString().trim()
                    this.alternateRtn =
                        this@DthCustomerDetailsView.altNumEt.text.toString().trim()
                    this.email = this@DthCustomerDetailsView.emailEt.text.toString().trim()
                    this.address1 = this@DthCustomerDetailsView.address1Et.text.toString().trim()
                    this.address2 = this@DthCustomerDetailsView.address2Et.text.toString().trim()
                    this.landmark = this@DthCustomerDetailsView.landmarkEt.text.toString().trim()
                    this.pin = this@DthCustomerDetailsView.pinCodeEt.text.toString().trim()
                    this.city = this@DthCustomerDetailsView.cityEt.text.toString().trim()
                    this.state = this@DthCustomerDetailsView.stateEt.text.toString().trim()
                    this.stateCode = this@DthCustomerDetailsView.stateCode ?: ""
                    this.cityCode = this@DthCustomerDetailsView.cityCode ?: ""
                    posMobileNumber = viewModel?.cartLapuNumber
                }
            }
        }
    }

    private fun showGenderPicker(view: View) {
        // The options come from the ArrayIds.gender array resource. The chosen title is written
        // into the field and clears any gender error.
        genderTil.showPopupMenuFromResource(
            context,
            ArrayIds.gender,
            onItemClicked = { position, title ->
                genderTil.error = null
                genderTil.isErrorEnabled = false
                genderEt.setText(title)
            })
    }

    /**
     * Until this is called, custNumFocused stays false and typed customer numbers never reach the
     * view model.
     */
    fun setupCustomerNumberFocus() {
        custNumEt.setOnFocusChangeListener { v, hasFocus -> onCustNumFocusChange(v, hasFocus) }
    }

    /**
     * Stores the callback that fillAccountDetails invokes with the account pin.
     */
    fun setOnPinCodeChanged(onPinCodeChanged: (String) -> Unit) {
        this.onPinCodeChanged = onPinCodeChanged
    }

    /**
     * Must be set before collectCustomerDetails, which reads customerMobile, cartData and
     * cartLapuNumber from it.
     */
    fun setViewModel(dthViewModel: DthPlansViewModel) {
        this.viewModel = dthViewModel
    }

}
