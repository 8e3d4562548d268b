/*
 * A card view that collects a local correspondence address for the KYC form, either marked the
 * same as the proof of address or typed in field by field. Construction inflates the layout,
 * applies the indicator background attribute and wires the field listeners. The host supplies a
 * KycViewModel, pin code lookup results and plain lambdas for image clicks, pin code changes,
 * state changes and focus moves. Pin code data fills city, state and district, and the city picker
 * chooses among the cities for that pin code. validateAndSetData checks the fields in a fixed
 * order, stops at the first failure, and otherwise writes an Address into kycFormData.
 */
package com.cyvobex.kyc.view.custom_views

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import androidx.cardview.widget.CardView
import com.cyvobex.kyc.data.models.Address
import com.cyvobex.kyc.domain.models.PinCodeData
import com.cyvobex.kyc.domain.models.PinCodeDetails
import com.cyvobex.kyc.helpers.CustomerType
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.gone
import com.cyvobex.utility.isEmptyText
import com.cyvobex.utility.normaliseSpace
import com.cyvobex.utility.visible
import java.util.Locale
import kotlinx.android.synthetic.main.layout_local_correspondence_address.view.*
import unnamed.R.drawable as DrawableIds
import unnamed.R.styleable as KycStyleables
import unnamed.KycViewModel
import unnamed.R.layout as LayoutIds
import unnamed.ViewIds
import unnamed.addTextChangedCallback
import unnamed.clearEditText
import unnamed.hideView
import unnamed.showStringPopupMenu

internal class LocalAddressView constructor(
    context: Context,
    attrS: AttributeSet
) : CardView(context, attrS) {
    /**
     * Used when the layout gives no indicator_background attribute.
     */
    private var indicatorBackgroundRes = DrawableIds.bg_circle_light_black
    private var onViewClickListener: ((String) -> Unit)? = null
    private var onFocusNeedToChangeListener: ((View) -> Unit)? = null
    private var viewModel: KycViewModel? = null
    /**
     * Stays null until setPinCodeData gets a non-null value, and while it is null the city picker
     * does nothing.
     */
    private var pinCodeData: PinCodeData? = null
    /**
     * Called only when the pin code text reaches exactly 6 characters.
     */
    private var onPinCodeChanged: ((String) -> Unit)? = null
    private var onStateChanged: ((String) -> Unit)? = null

    init {
        // Inflation has to come first, because setIndicatorBackground and initViews look up child
        // views such as indicator, which exist only after the layout is attached to this card.
        LayoutInflater.from(context).inflate(LayoutIds.layout_local_correspondence_address, this, true)
        initStyleComponents(attrS)
        initViews()
    }

    private fun initStyleComponents(attributeSet: AttributeSet) {
        context.obtainStyledAttributes(attributeSet, KycStyleables.KYCView).run {
            // getResourceId falls back to the current default when the attribute is missing.
            setIndicatorBackground(getResourceId(KycStyleables.KYCView_indicator_background, indicatorBackgroundRes))
            recycle()
        }
    }

    private fun initViews() {
        frontPic.setOnClickListener { onFrontPicClick(it) }
        backPic.setOnClickListener { onBackPicClick(it) }
        sameAsPoaRg.setOnCheckedChangeListener { radioGroup, i -> onSameAsPoaChanged(radioGroup, i) }
        // The listener is set before this call, so checking yes fires it and the manual detail
        // fields start out hidden.
        sameAsPoaRg.check(ViewIds.yesRb)
        cityEt.setOnClickListener { showCityPicker(it) }

        pinCodeEt.addTextChangedCallback {
            // Deleting characters does not reset the error or call back. Going from 5 to 6
            // characters fires the callback, and a 7th character does not fire it again.
            if (it.length == 6) {
                pinCodeTil.error = null
                pinCodeTil.isErrorEnabled = false
                onPinCodeChanged?.invoke(it)
            }
        }

        /*to remove error message from hnEt*/
        hnEt.addTextChangedCallback {
            // These watchers only clear an error once text is present; emptying the field does not
            // bring the error back.
            if (it.isNotEmpty()) {
                hnTil.isErrorEnabled = false
                hnTil.error = null
            }
        }
        /*to remove error message from streetEt*/
        streetEt.addTextChangedCallback {
            if (it.isNotEmpty()) {
                streetTil.isErrorEnabled = false
                streetTil.error = null
            }
        }
        /*to remove error message from localityEt*/
        localityEt.addTextChangedCallback {
            if (it.isNotEmpty()) {
                localityTil.isErrorEnabled = false
                localityTil.error = null
            }
        }
        /*to remove error message from landmarkEt*/
        landmarkEt.addTextChangedCallback {
            if (it.isNotEmpty()) {
                landmarkTil.isErrorEnabled = false
                landmarkTil.error = null
            }
        }
        /*to remove error message from districtEt*/
        districtEt.addTextChangedCallback {
            if (it.isNotEmpty()) {
                districtTil.isErrorEnabled = false
                districtTil.error = null
            }
        }
    }

    /* "276" / 276 identify the front document image, "277" / 277 the back one */
    private fun onFrontPicClick(it: View) {
        // The tapped image takes focus before the host is told which side was clicked.
        it.requestFocusFromTouch()
        onViewClickListener?.invoke("276")
    }

    private fun onBackPicClick(it: View) {
        it.requestFocusFromTouch()
        onViewClickListener?.invoke("277")
    }

    private fun onSameAsPoaChanged(radioGroup: RadioGroup, i: Int) {
        // Any other checked id shows the manual fields, including -1, which RadioGroup passes when
        // the check is cleared.
        if (i == ViewIds.yesRb) detailsCl.gone() else detailsCl.visible()
    }

    private fun showCityPicker(it: View) {
        pinCodeData?.let { data ->
            cityTil.showStringPopupMenu(
                context,
                data.cityList ?: arrayListOf()
            ) { pos, item ->
                cityTil.error = null
                cityTil.isErrorEnabled = false
                // The chosen city string is the key into pinCodeDetailsMap. A missing key gives
                // null, which clears city and state but keeps the current district.
                populateFromPinCode(data.pinCodeDetailsMap[item])
            }
        }
    }

    private fun setIndicatorBackground(res: Int) {
        indicatorBackgroundRes = res
        indicator.setBackgroundResource(indicatorBackgroundRes)
    }

    private fun populateFromPinCode(cur: PinCodeDetails?) {
        cityEt.setText(cur?.city)
        stateEt.setText(cur?.state)
        // If the lookup has no district, the text the user already entered stays.
        districtEt.setText(cur?.district ?: districtEt.text)
        // The state callback runs only for a non-empty state.
        if (!cur?.state.isNullOrEmpty()) onStateChanged?.invoke(cur?.state!!)
    }

    fun clearLocationFields() {
        cityEt.clearEditText()
        stateEt.clearEditText()
        districtEt.clearEditText()
    }

    fun updateSameAsPoaState(visibility: Boolean) {
        // A missing view model gives null here, which is treated as not the new flow.
        val isNewFlow = viewModel?.isExistingFlow() == false
        val customerType = viewModel?.kycFormData?.additionalDetails?.customerType?.lowercase(Locale.getDefault())
        val localCustomer = CustomerType.LOCAL.label.lowercase(Locale.getDefault())
        // In the new flow, a non-local customer's buttons are enabled only when visibility is
        // true, so passing false locks them on no. A local customer's buttons keep their enabled
        // state.
        if (isNewFlow) {
            sameAsPoaRg.check(if (visibility) ViewIds.yesRb else ViewIds.noRb)
            if (customerType != localCustomer) {
                noRb.isEnabled = visibility
                yesRb.isEnabled = visibility
            }
        } else if (customerType != localCustomer) {
            queSameAsPOATv.gone()
            sameAsPoaRg.check(ViewIds.noRb)
            sameAsPoaRg.gone()
        }
    }

    fun setImage(imageId: Int, imageUri: Uri?) {
        // A null URI is ignored, and so is any id other than 276 or 277.
        if (imageUri == null) return
        if (imageId == 276) {
            frontPic.setImage(imageUri, 100, 100)
        } else if (imageId == 277) {
            backPic.setImage(imageUri, 100, 100)
        }
    }

    fun setRepushData() {
        val data = viewModel?.kycFormData
        // A null kycFormData or flag counts as not the same, and the saved localAddress is
        // restored.
        if (data?.isLocalAddressSameAsPoa == true) {
            updateSameAsPoaState(true)
        } else {
            updateSameAsPoaState(false)
            data?.localAddress?.let { address ->
                hnEt.setText(address.houseNumber)
                streetEt.setText(address.street)
                localityEt.setText(address.locality)
                landmarkEt.setText(address.landmark)
                // Restoring a 6-character saved pin code fires onPinCodeChanged. The city,
                // district and state set after it take effect after anything that callback sets
                // synchronously.
                pinCodeEt.setText(address.pinCode)
                cityEt.setText(address.city)
                districtEt.setText(address.district)
                stateEt.setText(address.state)
            }
        }
    }

    fun setViewModel(kycViewModel: KycViewModel) {
        this.viewModel = kycViewModel
        when {
            // For prepaid, landmark and the image pickers are hidden. validateAndSetData does not
            // require landmark for prepaid.
            kycViewModel.lob.equals(ServiceType.PREPAID.serviceType, ignoreCase = true) -> {
                landmarkTil.hideView()
                frontPic.visibility = View.GONE
                backPic.visibility = View.GONE
                uploadLocalPoaTv.visibility = View.GONE
            }
            // For broadband, district becomes editable, and validateAndSetData does not require
            // it.
            kycViewModel.lob.equals(ServiceType.BROADBAND.serviceType, ignoreCase = true) -> {
                /* districtEt is editable in the broadband flow */
                districtEt.isFocusable = true
                districtEt.isFocusableInTouchMode = true
            }
        }
    }

    fun setOnViewClickListener(onClicked: (String) -> Unit) {
        this.onViewClickListener = onClicked
    }

    fun setPinCodeData(pinCodeData: PinCodeData?) {
        // A null argument is ignored and the earlier pinCodeData is kept.
        pinCodeData?.let { data ->
            this.pinCodeData = data
            if (data.cityList.size > 0) {
                // The first city is the default choice. populateFromPinCode also fires
                // onStateChanged.
                val curDetails = data.pinCodeDetailsMap[data.cityList[0].toString()]
                populateFromPinCode(curDetails)
                cityEt.setText(curDetails?.city)
                stateEt.setText(curDetails?.state)
                districtEt.setText(curDetails?.district ?: districtEt.text)
            }
        }
    }

    fun validateAndSetData(): Boolean {
        // isShown is false when this view or any ancestor is not visible. The check then passes
        // without writing anything.
        if (!isShown) return true
        // Choosing yes stores only the flag and leaves any earlier localAddress in kycFormData as
        // it was.
        if (yesRb.isChecked) {
            viewModel?.kycFormData?.isLocalAddressSameAsPoa = true
            return true
        }
        viewModel?.kycFormData?.isLocalAddressSameAsPoa = false
        // Checks run in this order: house number, street, locality, landmark, pin code present,
        // pin code length, city, district and state. The first failure moves focus through the
        // callback to that field's layout, sets its error and returns false.
        if (hnEt.text.isEmptyText()) {
            onFocusNeedToChangeListener?.invoke(hnTil)
            hnTil.error = "This field should not be empty."
            return false
        }

        if (streetEt.text.isEmptyText()) {
            onFocusNeedToChangeListener?.invoke(streetTil)
            streetTil.error = "This field should not be empty."
            return false
        }

        if (localityEt.text.isEmptyText()) {
            onFocusNeedToChangeListener?.invoke(localityTil)
            localityTil.error = "Locality should not be empty."
            return false
        }

        // With no view model, lob is null and equals returns false, so landmark is required.
        if (!this.viewModel?.lob.equals(
                ServiceType.PREPAID.serviceType,
                ignoreCase = true
            ) && landmarkEt.text.isEmptyText()
        ) {
            onFocusNeedToChangeListener?.invoke(landmarkTil)
            landmarkTil.error = "Landmark should not be empty."
            return false
        }

        if (pinCodeEt.text.isEmptyText()) {
            onFocusNeedToChangeListener?.invoke(pinCodeTil)
            pinCodeTil.error = "Pin code should not be empty."
            return false
        }

        // The trimmed length must be exactly 6. For example, "56000" fails with 5 characters.
        if (pinCodeEt.text.toString().trim().length != 6) {
            onFocusNeedToChangeListener?.invoke(pinCodeTil)
            pinCodeTil.error = "Invalid PinCode."
            return false
        }

        if (cityEt.text.isEmptyText()) {
            onFocusNeedToChangeListener?.invoke(cityTil)
            cityTil.error = "City should not be empty."
            return false
        }

        // As with landmark, a missing view model makes district required.
        if (!this.viewModel?.lob.equals(
                ServiceType.BROADBAND.serviceType,
                ignoreCase = true
            ) && districtEt.text.isEmptyText()
        ) {
            onFocusNeedToChangeListener?.invoke(districtTil)
            districtTil.error = "District should not be empty."
            return false
        }

        if (stateEt.text.isEmptyText()) {
            onFocusNeedToChangeListener?.invoke(stateTil)
            stateTil.error = "state should not be empty."
            return false
        }
        // The state is also stored on its own, apart from the address, once every check has
        // passed.
        viewModel?.kycFormData?.state = stateEt.text.toString()

        // Arguments are positional, in this order. House number, street, locality, landmark and
        // pin code get their spacing normalised; city, district and state are stored exactly as
        // they appear in the fields.
        viewModel?.kycFormData?.localAddress = Address(
            hnEt.text.normaliseSpace(),
            streetEt.text.normaliseSpace(),
            localityEt.text.normaliseSpace(),
            landmarkEt.text.normaliseSpace(),
            pinCodeEt.text.normaliseSpace(),
            cityEt.text.toString(),
            districtEt.text.toString(),
            stateEt.text.toString(),
        )
        return true
    }

    /**
     * Passing null stops focus moves on validation errors.
     */
    fun setOnFocusNeedToChangeListener(callBack: ((View) -> Unit)?) {
        this.onFocusNeedToChangeListener = callBack
    }

    fun setOnPinCodeChanged(onPinCodeChanged: (String) -> Unit) {
        this.onPinCodeChanged = onPinCodeChanged
    }

    fun setOnStateChanged(onStateChanged: (String) -> Unit) {
        this.onStateChanged = onStateChanged
    }
}
