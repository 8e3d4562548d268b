/*
 * Holds the installation-address card of a KYC form and keeps its fields in step with a shared
 * KycViewModel. Text watchers clear a field's error once it has content and notify the view model.
 * Pin code data bound from outside fills city, state and district and feeds a city popup. On
 * non-repush flows it also prefills the address from the prerequisite plan data.
 * validateAndSetData checks the fields in a fixed order, hands the first failing layout to a focus
 * callback, and on success writes a normalised address into the form data.
 */
package com.cyvobex.kyc.view.custom_views

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import com.cyvobex.kyc.data.models.KycFormData
import com.cyvobex.kyc.domain.models.Address
import com.cyvobex.kyc.domain.models.PinCodeData
import com.cyvobex.kyc.domain.models.PinCodeDetails
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.isEmptyText
import com.cyvobex.utility.normaliseSpace
import kotlinx.android.synthetic.main.layout_installation_address.view.*
import unnamed.KycViewModel
import unnamed.R
import unnamed.addTextChangedCallback
import unnamed.showStringPopupMenu
import unnamed.clearEditText
import unnamed.disableView

class InstallationAddressView : CardView {

    /**
     * Default drawable, kept when the styled attribute is absent.
     */
    private var indicatorBackground = R.drawable.bg_circle_light_black

    /**
     * Stays null until setViewModel; every use is null-safe, so events, prefill and saving the
     * address are silently skipped before then.
     */
    private var viewModel: KycViewModel? = null

    private var onViewClickListener: ((String) -> Unit)? = null
    /**
     * Receives the TextInputLayout of the first field that fails validation.
     */
    private var onFocusNeedToChange: ((View) -> Unit)? = null
    /**
     * Called only when the pin code text reaches exactly six characters.
     */
    private var onPinCodeChanged: ((String) -> Unit)? = null
    /**
     * Set by bindPinCodeData; the city picker does nothing while this is null.
     */
    private var pinCodeData: PinCodeData? = null

    /**
     * The layout must be inflated before styling and listeners, because both reach the inflated
     * child views.
     */
    constructor(context: Context, attrS: AttributeSet) : super(context, attrS) {
        LayoutInflater.from(context).inflate(R.layout.layout_installation_address, this, true)
        initStyleComponents(attrS)
        initViews()
    }

    private fun initStyleComponents(attrs: AttributeSet) {

        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.KYCView)
        setIndicatorBackground(
            typedArray.getResourceId(
                R.styleable.KYCView_indicator_background,
                indicatorBackground
            )
        )
        // The TypedArray must be recycled after reading and must not be used afterwards.
        typedArray.recycle()
    }

    private fun initViews() {

        cityEt.setOnClickListener { showCityPicker() }

        // A complete pin code is six digits long
        pinCodeEt.addTextChangedCallback { text ->
            if (text.length == 6) {
                pinCodeTil.error = null
                pinCodeTil.isErrorEnabled = false
                viewModel?.triggerEvent()
                onPinCodeChanged?.invoke(text)
            }
        }
        // Unlike the pin code, these fields clear their error on any non-blank text; erasing the
        // text does not bring the error back.
        hnEt.addTextChangedCallback { text ->
            if (text.trim().isNotEmpty()) {
                hnTil.error = null
                hnTil.isErrorEnabled = false
                viewModel?.triggerEvent()
            }
        }
        streetEt.addTextChangedCallback { text ->
            if (text.trim().isNotEmpty()) {
                streetTil.error = null
                streetTil.isErrorEnabled = false
                viewModel?.triggerEvent()
            }
        }
        localityEt.addTextChangedCallback { text ->
            if (text.trim().isNotEmpty()) {
                localityTil.error = null
                localityTil.isErrorEnabled = false
                viewModel?.triggerEvent()
            }
        }
        landmarkEt.addTextChangedCallback { text ->
            if (text.trim().isNotEmpty()) {
                landmarkTil.error = null
                landmarkTil.isErrorEnabled = false
                viewModel?.triggerEvent()
            }
        }
        districtEt.addTextChangedCallback { text ->
            if (text.trim().isNotEmpty()) {
                districtTil.error = null
                districtTil.isErrorEnabled = false
                viewModel?.triggerEvent()
            }
        }
    }

    /**
     * Used only by setRepushData, so a repushed address is shown read-only; bindPinCodeData
     * re-enables some of these fields but not pin code, city or state.
     */
    private fun disableLocationFields() {
        hnEt.disableView()
        streetEt.disableView()
        localityEt.disableView()
        landmarkEt.disableView()
        pinCodeEt.disableView()
        cityEt.disableView()
        districtEt.disableView()
        stateEt.disableView()
    }

    /**
     * Builds the popup from cityList and maps the picked display string back to its details
     * through pinCodeDetailsMap.
     */
    private fun showCityPicker() {
        if (pinCodeData == null) {
            return
        }

        val data = pinCodeData

        cityTil.showStringPopupMenu(
            context = context,
            menus = data!!.cityList ?: arrayListOf(),
            onItemClicked = { index, value ->
                cityTil.error = null
                cityTil.isErrorEnabled = false
                viewModel?.triggerEvent()

                val pinDetails = data.pinCodeDetailsMap[value]
                setPinCodeDetails(pinDetails)
            },
        )
    }

    /**
     * City and state are overwritten even when details are missing, while district keeps its
     * current text if the details carry no district; e.g. a city absent from the map leaves
     * district untouched.
     */
    private fun setPinCodeDetails(pinCodeDetails: PinCodeDetails?) {
        cityEt.setText(pinCodeDetails?.city)
        stateEt.setText(pinCodeDetails?.state)
        districtEt.setText(pinCodeDetails?.district ?: districtEt.text)
    }

    private fun setIndicatorBackground(backgroundResId: Int) {
        indicatorBackground = backgroundResId
        indicator.setBackgroundResource(indicatorBackground)
    }

    /**
     * Clears only the fields derived from the pin code; the typed address lines stay.
     */
    fun clearCityFields() {
        cityEt.clearEditText()
        stateEt.clearEditText()
        districtEt.clearEditText()
    }

    /**
     * A null argument keeps any previously bound data. With at least one city, the first one is
     * preselected by its toString key.
     */
    fun bindPinCodeData(pinCodeData: PinCodeData?) {
        if (pinCodeData == null) {
            return
        }
        this.pinCodeData = pinCodeData
        if (pinCodeData.cityList.size > 0) {
            setPinCodeDetails(pinCodeDetails = pinCodeData.pinCodeDetailsMap[pinCodeData.cityList[0].toString()])

            // Prefill from the prerequisite plan runs only when this is not a repush; a missing
            // view model counts as not a repush.
            val isRepush =
                viewModel?.kycFormData?.isRepush ?: false
            if (!isRepush) {
                val installationAddress: Address? =
                    viewModel?.kycFormData?.prerequisitePlanDataForKyc?.installationAddress
                if (installationAddress != null) {

                    // Falls back to bbInstallationAddString when the plan's locality is empty.
                    localityEt.setText(
                        if (installationAddress.locality.isEmpty()) viewModel?.kycFormData?.prerequisitePlanDataForKyc?.bbInstallationAddString else installationAddress.locality
                    )

                    // Re-enables these fields in case setRepushData disabled them earlier.
                    localityEt.isEnabled = true
                    hnEt.isEnabled = true
                    landmarkEt.isEnabled = true
                    streetEt.isEnabled = true
                    districtEt.isEnabled = true

                    hnEt.setText(installationAddress.houseNo)
                    landmarkEt.setText(installationAddress.landmark)
                    streetEt.setText(installationAddress.street)
                    districtEt.setText(installationAddress.district)
                }
            }

        }
    }

    /**
     * Shows the POA address when isInstallationAddressSameAsPoa is true, otherwise the saved
     * installation address; fields are disabled even when neither exists.
     */
    fun setRepushData() {
        disableLocationFields()

        val kycData: KycFormData? = viewModel?.kycFormData
        val poaAddress =
            if (kycData?.isInstallationAddressSameAsPoa == true) kycData.poaAddress
            else kycData?.installationAddress

        if (poaAddress == null) {
            return
        }

        hnEt.setText(poaAddress.houseNumber)
        streetEt.setText(poaAddress.street)
        localityEt.setText(poaAddress.locality)
        landmarkEt.setText(poaAddress.landmark)
        pinCodeEt.setText(poaAddress.pinCode)
        cityEt.setText(poaAddress.city)
        districtEt.setText(poaAddress.district)
        stateEt.setText(poaAddress.state)
    }

    /**
     * Matches lob against the broadband service type ignoring case; any other value keeps the
     * layout's own landmark hint.
     */
    fun setViewModel(kycViewModel: KycViewModel) {
        this.viewModel = kycViewModel

        if (this.viewModel?.lob
                .equals(ServiceType.BROADBAND.serviceType, true)
        ) {
            landmarkTil.setHint("Landmark")
        }
    }

    /**
     * A view that is not shown passes without touching the form data. The same-as-POA flag is
     * reset before any check runs, so it is cleared even when validation fails.
     */
    fun validateAndSetData(): Boolean {
        if (!isShown) {
            return true
        }

        val kycData: KycFormData? = viewModel?.kycFormData
        kycData?.isInstallationAddressSameAsPoa = false

        // Each check returns at the first failure, so only one error is shown and focused at a
        // time, in the order of the fields here.
        if (hnEt.text.isEmptyText()) {
            onFocusNeedToChange?.invoke(hnTil)
            hnTil.error = "This field should not be empty."
            return false
        }

        if (streetEt.text.isEmptyText()) {
            onFocusNeedToChange?.invoke(streetTil)
            streetTil.error = "This field should not be empty."
            return false
        }

        if (localityEt.text.isEmptyText()) {
            onFocusNeedToChange?.invoke(localityTil)
            localityTil.error = "Locality should not be empty."
            return false
        }

        // Landmark is optional for broadband
        if (landmarkEt.text.isEmptyText() && !viewModel?.lob.equals(
                ServiceType.BROADBAND.serviceType,
                true
            )
        ) {
            onFocusNeedToChange?.invoke(landmarkTil)
            landmarkTil.error = "Landmark should not be empty."
            return false
        }

        if (pinCodeEt.text.isEmptyText()) {
            onFocusNeedToChange?.invoke(pinCodeTil)
            pinCodeTil.error = "Pin code should not be empty."
            return false
        } else if (pinCodeEt.text.toString().trim().length != 6) {
            onFocusNeedToChange?.invoke(pinCodeTil)
            pinCodeTil.error = "Invalid PinCode."
            return false
        }

        if (cityEt.text.isEmptyText()) {
            onFocusNeedToChange?.invoke(cityTil)
            cityTil.error = "City should not be empty."
            return false
        }

        // District is optional for broadband
        if (districtEt.text.isEmptyText() && !viewModel?.lob.equals(
                ServiceType.BROADBAND.serviceType,
                true
            )
        ) {
            onFocusNeedToChange?.invoke(districtTil)
            districtTil.error = "District should not be empty."
            return false
        }

        if (stateEt.text.isEmptyText()) {
            onFocusNeedToChange?.invoke(stateTil)
            stateTil.error = "state should not be empty."
            return false
        }

        // The saved Address is the data-model type, not the domain Address read during prefill;
        // city and state are stored as typed while the other fields are normalised.
        viewModel?.kycFormData?.apply {
            installationAddress = com.cyvobex.kyc.data.models.Address(
                houseNumber = hnEt.text.normaliseSpace(),
                street = streetEt.text.normaliseSpace(),
                locality = localityEt.text.normaliseSpace(),
                landmark = landmarkEt.text.normaliseSpace(),
                pinCode = pinCodeEt.text.normaliseSpace(),
                city = cityEt.text.toString(),
                district = districtEt.text.normaliseSpace(),
                state = stateEt.text.toString()
            )
        }
        return true
    }

    /**
     * Returns the current text whether or not the form has been validated.
     */
    fun getInstallState(): String = stateEt.text.toString()

    fun setOnFocusNeedToChangeListener(onFocusNeedToChange: ((View) -> Unit)?) {
        this.onFocusNeedToChange = onFocusNeedToChange
    }

    fun setOnPinCodeChanged(onPinCodeChanged: (String) -> Unit) {
        this.onPinCodeChanged = onPinCodeChanged
    }

    fun setOnViewClickListener(onClicked: (String) -> Unit) {
        this.onViewClickListener = onClicked
    }

    /**
     * Only sets the text; it does not look up pinCodeData here.
     */
    fun setPincodeFromClob(pincode: String) {
        pinCodeEt.setText(pincode)
    }
}
