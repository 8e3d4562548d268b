/*
 * A form card that collects a company's name, proof type, department, designation and address,
 * checks the required entries, and stores them in the shared KycViewModel. It inflates its layout
 * and reads the indicator style when it is built, then wires edit-text callbacks that clear a
 * field's error once the field has text. The host sets the view model and listeners. It feeds
 * pin-code lookups back through setPinCodeData and picture results through setImage. It then calls
 * validateAndSetData, which stops at the first bad field and writes the two models only when every
 * check passes.
 */
package com.cyvobex.kyc.view.custom_views

import android.content.Context
import android.content.res.TypedArray
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import com.cyvobex.kyc.R
import com.cyvobex.kyc.data.models.Address
import com.cyvobex.kyc.data.models.CompanyDetails
import com.cyvobex.kyc.data.models.KycFormData
import com.cyvobex.kyc.domain.models.PinCodeData
import com.cyvobex.kyc.domain.models.PinCodeDetails
import com.cyvobex.ui_components.AirtelTextEditText
import com.cyvobex.ui_components.AirtelTextInputLayout
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.isEmptyText
import com.cyvobex.utility.normaliseSpace
import kotlinx.android.synthetic.main.layout_company_details.view.*
import unnamed.KycViewModel
import unnamed.addTextChangedCallback
import unnamed.showPopupMenuFromResource
import unnamed.showStringPopupMenu

/**
 * Needs the AttributeSet, because initStyleComponents reads the KYCView styleable from it during
 * construction.
 */
class CompanyDetailsView(context: Context, attrS: AttributeSet) :
    CardView(context, attrS) {

    /**
     * Receives the picture code string from frontPic or backPic clicks; a click does nothing until
     * the host sets it.
     */
    private var onViewClickListener: Function1<String, Unit>? = null
    /**
     * Called with the view that failed validation, so the host can scroll or move focus to it.
     */
    private var focusNeedToChangeListener: Function1<View, Unit>? = null
    /**
     * Fired only when the pin-code text reaches exactly six characters.
     */
    private var onPinCodeChangedListener: Function1<String, Unit>? = null
    /**
     * Last lookup result from setPinCodeData; stays null until then, so city clicks are ignored
     * before the first lookup.
     */
    private var pinCodeData: PinCodeData? = null
    private var kycViewModel: KycViewModel? = null
    private var frontUploaded = false
    /**
     * Default indicator drawable, used when the KYCView_indicator_background attribute is absent.
     */
    private var indicatorBackgroundRes = R.drawable.bg_circle_light_black

    init {
        // Inflation must come first, because initStyleComponents and initViews both touch the
        // inflated child views.
        LayoutInflater.from(context).inflate(R.layout.layout_company_details, this, true)
        initStyleComponents(attrS)
        initViews()
    }

    private fun initStyleComponents(set: AttributeSet) {
        val ta: TypedArray =
            getContext().obtainStyledAttributes(set, R.styleable.KYCView)
        setIndicatorBackground(
            ta.getResourceId(
                R.styleable.KYCView_indicator_background,
                indicatorBackgroundRes
            )
        )
        // Recycles the TypedArray after its only read, since obtainStyledAttributes hands out a
        // pooled array.
        ta.recycle()
    }

    private fun initViews() {
        indicator.setBackgroundResource(indicatorBackgroundRes)
        // Each text callback below clears the field's error once the text is non-empty, so an
        // error from validateAndSetData goes away as soon as the user types.
        companyNameEt.addTextChangedCallback { editable ->
            if (editable.isNotEmpty()) {
                companyNameTil.setError(null)
                companyNameTil.isErrorEnabled = false
            }
        }
        designationEt.addTextChangedCallback { editable ->
            if (editable.isNotEmpty()) {
                designationTil.error = null
                designationTil.isErrorEnabled = false
            }
        }

        departmentEt.addTextChangedCallback { editable ->
            if (editable.isNotEmpty()) {
                departmentTil.error = null
                departmentTil.isErrorEnabled = false
            }
        }
        // The selected menu title becomes the proof text; the index is not used.
        companyProofEt.setOnClickListener {
            companyProofTil.showPopupMenuFromResource(
                context,
                R.menu.company_proofs
            ) { index: Int, type: String ->
                companyProofTil.error = null
                companyProofTil.isErrorEnabled = false
                companyProofEt.setText(type)
            }
        }
        cityEt.setOnClickListener {
            // Uses a local copy so the popup and its selection callback see the same non-null
            // PinCodeData.
            val pinCodeData = pinCodeData ?: return@setOnClickListener
            cityTil.showStringPopupMenu(
                context,
                pinCodeData.cityList ?: arrayListOf()
            ) { index: Int, s: String ->
                cityTil.error = null
                cityTil.isErrorEnabled = false
                // Looks up the chosen city name in the map; a name missing from the map gives
                // null, which clears city and state.
                fillPinCodeFields(pinCodeData.pinCodeDetailsMap.get(s))
            }
        }
        // Compares the untrimmed length, so "56001" (5 chars) does not fire the callback, while
        // "560001" does.
        pinCodeEt.addTextChangedCallback { s ->
            if (s.length == 6) {
                pinCodeTil.error = null
                pinCodeTil.isErrorEnabled = false
                onPinCodeChangedListener?.invoke(s)
            }
        }

        hnEt.addTextChangedCallback { s ->
            if (s.isNotEmpty()) {
                hnTil.error = null
                hnTil.isErrorEnabled = false
            }
        }
        streetEt.addTextChangedCallback { s ->
            if (s.isNotEmpty()) {
                streetTil.error = null
                streetTil.isErrorEnabled = false
            }
        }
        localityEt.addTextChangedCallback { s ->
            if (s.isNotEmpty()) {
                localityTil.error = null
                localityTil.isErrorEnabled = false
            }
        }
        landmarkEt.addTextChangedCallback { s ->
            if (s.isNotEmpty()) {
                landmarkTil.error = null
                landmarkTil.isErrorEnabled = false
            }
        }
        districtEt.addTextChangedCallback { s ->
            if (s.isNotEmpty()) {
                districtTil.error = null
                districtTil.isErrorEnabled = false
            }
        }
        // "280" requests the front picture, "290" the back picture
        frontPic.setOnClickListener {
            // Moves focus to the picture before notifying the host, so other fields lose focus.
            it.requestFocusFromTouch()
            onViewClickListener?.invoke("280")
        }
        backPic.setOnClickListener {
            it.requestFocusFromTouch()
            onViewClickListener?.invoke("290")
        }
    }

    /**
     * Stores the resource id as well as applying it, so the value set from attributes survives
     * when initViews applies it again.
     */
    private fun setIndicatorBackground(resId: Int) {
        indicatorBackgroundRes = resId
        indicator.setBackgroundResource(indicatorBackgroundRes)
    }

    /**
     * A null detail sets city and state to null text, which leaves them empty; district keeps its
     * current text when no district is given.
     */
    private fun fillPinCodeFields(pinCodeDetails: PinCodeDetails?) {
        cityEt.setText(pinCodeDetails?.city)
        stateEt.setText(pinCodeDetails?.state)
        districtEt.setText(pinCodeDetails?.district ?: districtEt.text)
    }

    /**
     * Remembers the data for later city picks and auto-fills the fields from the first city in
     * cityList; an empty list stores the data but changes no field.
     */
    fun setPinCodeData(pinCodeData: PinCodeData) {
        this.pinCodeData = pinCodeData
        if (pinCodeData.cityList.size > 0) {
            val pinCodeDetails: PinCodeDetails? = pinCodeData.pinCodeDetailsMap.get(
                pinCodeData.cityList.get(0).toString()
            )
            fillPinCodeFields(pinCodeDetails)


            cityEt.setText(pinCodeDetails?.city)
            stateEt.setText(pinCodeDetails?.state)
            districtEt.setText(pinCodeDetails?.district ?: districtEt.text)
        }
    }


    /**
     * A picId of 280 shows the image in frontPic and 290 in backPic, matching the codes sent by
     * the click listeners; a null uri or any other id is ignored.
     */
    fun setImage(picId: Int, uri: Uri?) {
        uri ?: return
        when (picId) {
            280 -> {
                frontPic.setImage(uri, 100, 100)
            }
            290 -> {
                backPic.setImage(uri, 100, 100)
            }
        }

    }

    /**
     * Reloads fields from the form data already held by the view model; it does nothing until
     * setViewModel has been called.
     */
    fun setRepushData() {
        val kycFormData: KycFormData? = kycViewModel?.kycFormData
        kycFormData?.companyDetails?.let {
            companyNameEt.setText(it.companyName)
            companyProofEt.setText(it.proofType)
            departmentEt.setText(it.department)
            designationEt.setText(it.designation)
        }
        kycFormData?.companyAddress?.let {
            hnEt.setText(it.houseNumber)
            streetEt.setText(it.street)
            localityEt.setText(it.locality)
            landmarkEt.setText(it.landmark)
            pinCodeEt.setText(it.pinCode)
            cityEt.setText(it.city)
            districtEt.setText(it.district)
            stateEt.setText(it.state)
        }
    }

    /**
     * Checks fields in a fixed order and returns false at the first failure, after it notifies the
     * focus listener and sets that field's error. Company proof, department and designation are
     * not checked.
     */
    fun validateAndSetData(): Boolean {
        // A hidden card counts as valid and writes nothing to the view model.
        if (!isShown) return true
        if (companyNameEt.text.isEmptyText()) {
            focusNeedToChangeListener?.invoke(companyNameTil)
            companyNameTil.error = "This field should not be empty."
            return false
        }

        if (hnEt.text.isEmptyText()) {
            focusNeedToChangeListener?.invoke(hnTil)
            hnTil.error = "This field should not be empty."
            return false
        }
        if (streetEt.text.isEmptyText()) {
            focusNeedToChangeListener?.invoke(streetTil)
            streetTil.error = "This field should not be empty."
            return false
        }
        if (localityEt.text.isEmptyText()) {
            focusNeedToChangeListener?.invoke(localityTil)
            localityTil.error = "Locality should not be empty."
            return false
        }
        if (landmarkEt.text.isEmptyText()) {
            focusNeedToChangeListener?.invoke(landmarkTil)
            landmarkTil.error = "Landmark should not be empty."
            return false
        }

        if (pinCodeEt.text.isEmptyText()) {
            focusNeedToChangeListener?.invoke(pinCodeTil)
            pinCodeTil.error = "Pin code should not be empty."
            return false
        }
        // Trims before counting, so " 560001 " passes and "56001" fails with "Invalid PinCode.".
        if (pinCodeEt.text.toString().trim().length != 6) {
            focusNeedToChangeListener?.invoke(pinCodeTil)
            pinCodeTil.error = "Invalid PinCode."
            return false
        }
        if (cityEt.text.isEmptyText()) {
            focusNeedToChangeListener?.invoke(cityTil)
            cityTil.error = "City should not be empty."
            return false
        }
        // District may stay empty for broadband
        if (districtEt.text.isEmptyText()) {
            // A null view model gives a null lob, which does not match BROADBAND, so the district
            // is then required.
            if (!(kycViewModel?.lob).equals(ServiceType.BROADBAND.serviceType, true)) {
                focusNeedToChangeListener?.invoke(districtTil)
                districtTil.error = "District should not be empty."
                return false
            }
        }
        if (stateEt.text.isEmptyText()) {
            // Here the focus target and error go to the edit text itself, while the other checks
            // use the input layout.
            focusNeedToChangeListener?.invoke(stateEt)
            stateEt.error = "state should not be empty."
            return false
        }

        // These writes happen only after every check passes; the models are replaced, not merged,
        // and nothing is written when kycFormData is null.
        kycViewModel?.kycFormData?.companyDetails = CompanyDetails(
            companyNameEt.text.toString(),
            companyProofEt.text.normaliseSpace(),
            departmentEt.text.normaliseSpace(),
            designationEt.text.normaliseSpace()
        )
        kycViewModel?.kycFormData?.companyAddress = Address(
            hnEt.text.normaliseSpace(),
            streetEt.text.normaliseSpace(),
            localityEt.text.normaliseSpace(),
            landmarkEt.text.normaliseSpace(),
            pinCodeEt.text.normaliseSpace(),
            cityEt.text.toString(),
            districtEt.text.toString(),
            stateEt.text.toString()
        )
        return true
    }


    /**
     * Only 280 sets the flag; other ids leave it unchanged.
     */
    fun markFrontUploaded(picId: Int) {
        when (picId) {
            280 -> frontUploaded = true
        }
    }

    /**
     * Accepts null, which turns off focus notifications during validation.
     */
    fun setOnFocusNeedToChangeListener(listener: ((View) -> Unit)?) {
        this.focusNeedToChangeListener = listener
    }

    fun setOnPinCodeChanged(onPinCodeChanged: (String) -> Unit) {
        this.onPinCodeChangedListener = onPinCodeChanged
    }

    fun setOnViewClickListener(onClicked: (String) -> Unit) {
        this.onViewClickListener = onClicked
    }

    fun setOrganizationName(name: String) {
        companyNameEt.setText(name)
    }
    fun setViewModel(kycViewModel: KycViewModel) {
        this.kycViewModel = kycViewModel
    }
}
