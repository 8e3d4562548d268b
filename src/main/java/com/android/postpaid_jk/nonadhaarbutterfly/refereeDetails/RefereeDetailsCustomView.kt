/*
 * Builds a referee-details form as a LinearLayout: referee name, mobile and calling numbers, an
 * address block with a city spinner and a state field. It turns the entered text into an
 * AddressBean or a comma-joined address string. A PIN code text watcher sends a lookup once the
 * field holds exactly six characters. The answer comes back through the WebServiceListener2
 * callbacks, which fill the city spinner with a "Select City" placeholder at index 0; picking a
 * city then copies its state into the state field. initViewItems must supply the Activity before
 * any lookup or callback runs, since those paths dereference mActivity with !!.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.refereeDetails

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.Toast

import com.android.postpaid_jk.beans.AddressBean
import com.android.postpaid_jk.beans.AddressPKBean
import com.android.postpaid_jk.beans.PINBean
import com.android.postpaid_jk.beans.PersonalDetailsBean
import com.android.postpaid_jk.beans.ResponsePIN
import com.android.postpaid_jk.customForm.adapter.PinButterflyAdapter
import com.android.postpaid_jk.customForm.adapter.SpinnerCommonLovButterflyAdapter
import com.android.postpaid_jk.customForm.customerKycDetailsForm.OustationPostpaidCustomViewBtr
import com.android.postpaid_jk.customForm.customerKycDetailsForm.OutstationValidateUtils
import com.android.postpaid_jk.network.RequestConfig
import com.google.android.material.textfield.TextInputLayout

import unnamed.AppUtils
import unnamed.CafRequestClient
import unnamed.DebugLog
import unnamed.DialogUtils6
import unnamed.LayoutIds12
import unnamed.MasterLovCache
import unnamed.ProgressDialogUtils
import unnamed.ValidationHelper
import unnamed.ViewIds9
import unnamed.WebServiceListener2

/**
 * Acts as its own selection listener for the city spinner and as the listener for PIN lookups
 * started in executePinCode.
 */
class RefereeDetailsCustomView : LinearLayout, AdapterView.OnItemSelectedListener, WebServiceListener2 {
    /**
     * Lateinit, so reading it through getmPincode before initViewItems (with a non-null bean) or
     * setmPincode has assigned it throws UninitializedPropertyAccessException.
     */
    private lateinit var mPincode: String

    fun getmPincode(): String {
        return mPincode
    }

    /**
     * Assigning a PIN here after construction does not detach the watcher and listener the
     * constructor already attached.
     */
    fun setmPincode(mPincode: String) {
        this.mPincode = mPincode
    }


    /**
     * Returns before touching any field when the address bean is null, so the referee name and
     * numbers are also left unfilled in that case.
     */
    fun setData(personalDetailsBean: PersonalDetailsBean, spanPersonalRefreeInfo: AddressBean?) {
        if (spanPersonalRefreeInfo == null) {
            return
        }
        etHouseNo!!.setText(spanPersonalRefreeInfo.getHouseNo())
        etStreetName!!.setText(spanPersonalRefreeInfo.getStreetName())
        etLocality!!.setText(spanPersonalRefreeInfo.getLocality())
        etLandMark!!.setText(spanPersonalRefreeInfo.getLandmark())
        etDistrict!!.setText(spanPersonalRefreeInfo.getDistrict())
        // This setText goes through the PIN watcher attached in the constructor, so a
        // six-character saved PIN starts a lookup here. If mActivity is still null,
        // executePinCode's catch logs the resulting exception.
        etPinCode!!.setText(spanPersonalRefreeInfo.getPinCode())

        etLocalRefNameField!!.setText(personalDetailsBean.getReferenceName())
        etLocalRefNumField!!.setText(personalDetailsBean.getReferenceNumber())
        etLocalRefCallingNumField!!.setText(personalDetailsBean.getCallingPartyNumber())




        // Rebuilds the city list from the saved data rather than from a lookup: the placeholder at
        // index 0 and the saved city and state at index 1. Selecting index 1 and reading its state
        // keeps the state field consistent with the shown city.
        pinPermList = ArrayList<PINBean>()
        var pinBean: PINBean? = PINBean()
        pinBean!!.setCityName("Select City")
        pinPermList.add(0, pinBean)
        pinBean = PINBean()
        pinBean.setCityName(spanPersonalRefreeInfo.getCityName())
        pinBean!!.setStateName(spanPersonalRefreeInfo.getStateName())
        pinPermList.add(pinBean)
        spinnerCity!!.setAdapter(PinButterflyAdapter(getContext(), android.R.layout.simple_spinner_item, pinPermList))
        var spinner_refrence_city = ViewIds9.refrence_spinner_city
        var spinnerCityandRefrence: Spinner? = view!!.findViewById(spinner_refrence_city)
        spinnerCity!!.setSelection(1)
        etState!!.setText(pinPermList.get(1).getStateName())

        val pinCodeTextWatcher = PinCodeTextWatcher()
        etPinCode!!.addTextChangedListener(pinCodeTextWatcher)
    }

    /**
     * Set only by initViewItems. It is the context for the progress dialog, request client, PIN
     * adapters and the alert dialog.
     */
    private var mActivity: Activity? = null
    private var view: View? = null

    private var spinnerProofOfIdentity: Spinner? = null
    private var spinnerProofoFAddress: Spinner? = null
    private var etLocalRefNameField: EditText? = null
    private var etLocalRefNumField: EditText? = null
    private var etLocalRefCallingNumField: EditText? = null

    private var textInputLayout: TextInputLayout? = null
    /**
     * Holds the list behind the city spinner, whether built by setData or taken from a successful
     * lookup. In both cases index 0 is the "Select City" placeholder.
     */
    private lateinit var pinPermList: ArrayList<PINBean>

    private var etHouseNo: EditText? = null

    private var etStreetName: EditText? = null

    private var etLocality: EditText? = null

    private var etLandMark: EditText? = null

    private var etDistrict: EditText? = null

    private var etPinCode: EditText? = null

    private var etState: EditText? = null

    /**
     * Bound to spinner_address_form_city; handleFailedPin, onItemSelected and onWebServiceSuccess
     * look the same id up again instead of using this field.
     */
    private var spinnerCity: Spinner? = null

    /**
     * Fills the proof-of-identity and proof-of-address spinners from the lists in MasterLovCache.
     * The constructors do not call this, so the host has to.
     */
    fun setAdapter() {
        spinnerProofOfIdentity = view!!.findViewById(ViewIds9.spinner_proof_of_identity)
        spinnerProofoFAddress = view!!.findViewById(ViewIds9.spinner_proof_of_address)
        spinnerProofOfIdentity!!.setAdapter(SpinnerCommonLovButterflyAdapter(this!!.getContext(), android.R.layout.simple_spinner_item, MasterLovCache.getInstance()
                .getPoiSiebelLovs()))
        spinnerProofoFAddress!!.setAdapter(SpinnerCommonLovButterflyAdapter(this!!.getContext(), android.R.layout.simple_spinner_item, MasterLovCache.getInstance()
                .getPoaSiebelLovs()))
    }


    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {
        view = LayoutInflater.from(super.getContext()).inflate(LayoutIds12.customview_form_referee_details_btr, this, true)

        etLocalRefNameField = view!!.findViewById(ViewIds9.et_referee_details_referee_name)
        etLocalRefNumField = view!!.findViewById(ViewIds9.et_referee_details_referee_mobile_number)
        etLocalRefCallingNumField = view!!.findViewById(ViewIds9.et_referee_details_referee_calling_party_number)
        etHouseNo = view!!.findViewById(ViewIds9.et_address_form_house_no)

        etStreetName = view!!.findViewById(ViewIds9.et_address_form_street_name)

        etLocality = view!!.findViewById(ViewIds9.et_address_form_locality)
        etLandMark = view!!.findViewById(ViewIds9.refrence_et_landmark)
        etDistrict = view!!.findViewById(ViewIds9.et_address_form_district)
        etPinCode = view!!.findViewById(ViewIds9.et_address_form_pincode)
        etState = view!!.findViewById(ViewIds9.et_address_form_state)
        spinnerCity = view!!.findViewById(ViewIds9.spinner_address_form_city)


        // The PIN code is not set yet while the view is being built
        if (!this::mPincode.isInitialized || AppUtils.isBlank(getmPincode())) {
            // During construction the lateinit mPincode cannot have been assigned yet, so this
            // branch runs on every construction and the watcher and listener are always attached.
            val pinCodeTextWatcher = PinCodeTextWatcher()
            etPinCode!!.addTextChangedListener(pinCodeTextWatcher)

            // The listener goes on refrence_spinner_city, while onItemSelected reads the chosen
            // row from the adapter of spinner_address_form_city by position.
            val spinnerCityandRefrence = findViewById<View>(ViewIds9.refrence_spinner_city) as Spinner
            spinnerCityandRefrence.setOnItemSelectedListener(this)
        }
    }

    /**
     * API 21 constructor that also passes a default style resource; the body repeats the field
     * binding and listener setup of the constructor above.
     */
    @TargetApi(21)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) : super(context, attrs, defStyle, defStyleRes) {
        view = LayoutInflater.from(super.getContext()).inflate(LayoutIds12.customview_form_referee_details_btr, this, true)

        etLocalRefNameField = view!!.findViewById(ViewIds9.et_referee_details_referee_name)
        etLocalRefNumField = view!!.findViewById(ViewIds9.et_referee_details_referee_mobile_number)
        etLocalRefCallingNumField = view!!.findViewById(ViewIds9.et_referee_details_referee_calling_party_number)
        etHouseNo = view!!.findViewById(ViewIds9.et_address_form_house_no)
        etStreetName = view!!.findViewById(ViewIds9.et_address_form_street_name)
        etLocality = view!!.findViewById(ViewIds9.et_address_form_locality)
        etLandMark = view!!.findViewById(ViewIds9.refrence_et_landmark)
        etDistrict = view!!.findViewById(ViewIds9.et_address_form_district)
        etPinCode = view!!.findViewById(ViewIds9.et_address_form_pincode)
        etState = view!!.findViewById(ViewIds9.et_address_form_state)
        spinnerCity = view!!.findViewById(ViewIds9.spinner_address_form_city)

        // The PIN code is not set yet while the view is being built
        if (!this::mPincode.isInitialized || AppUtils.isBlank(getmPincode())) {
            val pinCodeTextWatcher = PinCodeTextWatcher()
            etPinCode!!.addTextChangedListener(pinCodeTextWatcher)

            val spinnerCityandRefrence = findViewById<View>(ViewIds9.refrence_spinner_city) as Spinner
            spinnerCityandRefrence.setOnItemSelectedListener(this)
        }
    }

    /**
     * PIN Code Text Watcher
     */
    private inner class PinCodeTextWatcher : TextWatcher {

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

        /**
         * Called on every edit with the whole current text, so each keystroke re-evaluates the
         * length rule in executePinCode.
         */
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

            executePinCode(charSequence.toString())
        }

        override fun afterTextChanged(editable: Editable) {}
    }

    /**
     * Requests the cities for a complete six-digit PIN code, otherwise clears the state.
     */
    private fun executePinCode(pinCode: String) {
        try {
            DebugLog.log("eCaf", "$CLASS_NAME >> onTextChanged >> Pincode: $pinCode", true)

            val pinCodeLength = pinCode.length

            // Only a length of exactly six starts a lookup; no digit check is made here. Example:
            // "11000" (five characters) clears the state, and typing a sixth digit sends the
            // request; a seventh character clears the state again.
            if (pinCodeLength == 6) {
                DebugLog.log("eCaf", "$CLASS_NAME >> onTextChanged >> Pincode: $pinCode", true)

                // The dialog shown here is dismissed by whichever of onWebServiceSuccess or
                // onWebServiceFailed answers the request.
                ProgressDialogUtils.showProgressDialog(mActivity!!)

                val requestClient = CafRequestClient(mActivity!!)
                // Passing this as the listener routes the response back to this view's
                // onWebServiceSuccess or onWebServiceFailed.
                requestClient.requestPinCode(RequestConfig.PIN, this, pinCode, "true", "Postpaid")
            } else {
                etState!!.setText("")
            }
        } catch (ex: Exception) {
            DebugLog.logError("eCaf", "$CLASS_NAME >> onTextChanged >> Exception: $ex", true, ex)

        }

    }


    /**
     * Builds a new bean on every read from the current trimmed field text, with the type and key
     * both set to "refree". The city name is copied only when the spinner's selected item is a
     * PINBean and is left unset when nothing is selected.
     */
    val addressBean: AddressBean
        get() {
            val addressBean = AddressBean()
            addressBean.setAddressType("refree")
            addressBean.setId(AddressPKBean("refree"))
            addressBean.setHouseNo(etHouseNo!!.getText().toString().trim())
            addressBean.setStreetName(etStreetName!!.getText().toString().trim())
            addressBean.setLocality(etLocality!!.getText().toString().trim())
            addressBean.setLandmark(etLandMark!!.getText().toString().trim())
            addressBean.setDistrict(etDistrict!!.getText().toString().trim())
            if (spinnerCity!!.getSelectedItem() != null) {
                if (spinnerCity!!.getSelectedItem() is PINBean) {
                    val mPINBean = spinnerCity!!.getSelectedItem() as PINBean
                    addressBean.setCityName(mPINBean.getCityName().toString().trim())
                }
            }
            addressBean.setStateName(etState!!.getText().toString().trim())
            addressBean.setPinCode(etPinCode!!.getText().toString().trim())

            return addressBean
        }

    /**
     * Joins the non-blank parts in the order house, street, locality, landmark, district, city,
     * state, PIN, each trimmed and followed by a comma except the PIN. Example: house "12", blank
     * street, locality "MG Road", blank landmark, district "Pune", city "Pune", state
     * "Maharashtra", PIN "411001" gives "12,MG Road,Pune,Pune,Maharashtra,411001". If the PIN is
     * blank the final trim removes only whitespace, so the string ends with a comma.
     */
    fun getFullRefrenceAddress(): String {
        var mBuffer = StringBuilder()

        if (ValidationHelper.isNotBlank(etHouseNo!!.getText().toString())) {
            mBuffer.append(etHouseNo!!.getText().toString().trim())
            mBuffer.append(",")
        }

        if (ValidationHelper.isNotBlank(etStreetName!!.getText().toString())) {
            mBuffer.append(etStreetName!!.getText().toString().trim())
            mBuffer.append(",")
        }

        if (ValidationHelper.isNotBlank(etLocality!!.getText().toString())) {
            mBuffer.append(etLocality!!.getText().toString().trim())
            mBuffer.append(",")
        }
        if (ValidationHelper.isNotBlank(etLandMark!!.getText().toString())) {
            mBuffer.append(etLandMark!!.getText().toString().trim())
            mBuffer.append(",")
        }
        if (ValidationHelper.isNotBlank(etDistrict!!.getText().toString())) {
            mBuffer.append(etDistrict!!.getText().toString().trim())
            mBuffer.append(",")
        }

        // The city comes from the spinner's selected row, which this cast requires to be a
        // PINBean.
        var pinBean = spinnerCity!!.getSelectedItem() as PINBean
        if (ValidationHelper.isNotBlank(pinBean.getCityName().toString())) {
            mBuffer.append(pinBean.getCityName().toString().trim())
            mBuffer.append(",")
        }
        if (ValidationHelper.isNotBlank(etState!!.getText().toString())) {
            mBuffer.append(etState!!.getText().toString().trim())
            mBuffer.append(",")
        }
        if (ValidationHelper.isNotBlank(etPinCode!!.getText().toString())) {
            mBuffer.append(etPinCode!!.getText().toString().trim())
        }
        var mFullAddress = mBuffer.toString()
        return mFullAddress.trim()
    }

    /**
     * Resets the city spinner to an empty, disabled list and clears the state. The local list
     * shadows the pinPermList field, so the field keeps its previous contents.
     */
    fun handleFailedPin() {
        var pinPermList = ArrayList<PINBean>()
        var spm = PinButterflyAdapter(mActivity!!, android.R.layout.simple_spinner_item, pinPermList)
        var spinner_address_form_city = ViewIds9.spinner_address_form_city
        var spinnerPermCity: Spinner = findViewById(spinner_address_form_city)
        spinnerPermCity.setAdapter(spm)
        spinnerPermCity.setEnabled(false)
        etState!!.setText("")
    }

    /**
     * Stores the Activity used by all dialog and network code, and copies the saved PIN into
     * mPincode only when a bean is given.
     */
    fun initViewItems(activity: Activity, callback: Handler.Callback, refreeAddressBean: AddressBean?) {
        mActivity = activity

        if (refreeAddressBean != null) {
            mPincode = refreeAddressBean.getPinCode()
        }
    }

    /**
     * Position 0 is the placeholder and clears the state; any other position copies that row's
     * state. Example: after a lookup returns two cities the list is [Select City, A, B], and
     * position 2 sets B's state.
     */
    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, rowId: Long) {
        var spinner_address_form_city = ViewIds9.spinner_address_form_city
        var spinnerAddressCity: Spinner? = this.findViewById(spinner_address_form_city)
        var pinBean = spinnerAddressCity!!.getAdapter().getItem(position) as PINBean

        if (position != 0) {
            etState!!.setText(pinBean.getStateName())
        } else {
            etState!!.setText("")
        }


    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) {
        TODO("not implemented")
    }

    /**
     * A failed lookup closes the progress dialog and leaves the city spinner empty and disabled
     * with no state.
     */
    override fun onWebServiceFailed(requestConfig: RequestConfig?, message: String?, responseCode: String?) {
        ProgressDialogUtils.dismissProgressDialog(mActivity!!)
        handleFailedPin()
    }

    /**
     * The lookup counts as successful only when the error code equals "Success", ignoring case.
     * Any other code shows the server message, and the dialog's button handler resets the spinner
     * through handleFailedPin.
     */
    override fun onWebServiceSuccess(requestConfig: RequestConfig?, data: Any?) {
        ProgressDialogUtils.dismissProgressDialog(mActivity!!)
        val responsePIN = data as ResponsePIN
        if (responsePIN.getError().getErrorCode().equals("Success", ignoreCase = true)) {
            // The field now refers to the response's own result list, so the placeholder is
            // inserted into that list.
            pinPermList = responsePIN.getResult()
            val pincode = PINBean()
            pincode.setCityName("Select City")
            pinPermList!!.add(0, pincode)
            val pinCodeId = ViewIds9.spinner_address_form_city
            val spinnerCity: Spinner = findViewById(pinCodeId)
            // Re-enables the spinner, which an earlier failure may have disabled through
            // handleFailedPin, and reattaches this view so that picking a city updates the state.
            spinnerCity.setEnabled(true)
            val pinButterflyAdapter = PinButterflyAdapter(mActivity!!, android.R.layout.simple_spinner_item, pinPermList)
            spinnerCity.setAdapter(pinButterflyAdapter)
            spinnerCity.onItemSelectedListener = this

        } else {
            DialogUtils6.showAlertDialog(mActivity!!, responsePIN.getError().getErrorMessage()) { dialog, which -> handleFailedPin() }
        }

    }

    /**
     * Checks run in a fixed order: referee name against the given name, calling-party number,
     * house number, street, locality, then PIN, city and state together, then total address
     * length. The first failure puts its message on the matching input layout, focuses it and
     * returns false. Each call first clears the error on whichever layout the previous call
     * flagged.
     */
    fun validOutstation(name: String, msisdn: String): Boolean {
        textInputLayout?.setErrorEnabled(false)
        textInputLayout?.setError(null)
        var referralNameError = OutstationValidateUtils.validateReferenceName(etLocalRefNameField!!.getText().toString(), name)
        if (!AppUtils.isBlank(referralNameError)) {
            // Kept in the field so the next call can clear this error before validating again.
            textInputLayout = view!!.findViewById(ViewIds9.text_input_layout_referee_name)
            textInputLayout!!.setError(referralNameError)
            textInputLayout!!.requestFocus()
            return false
        }
        // The calling-party check gets the subscriber msisdn, the referee number text and the
        // calling number text.
        var callingPartyError = OutstationValidateUtils.validateCallingPartyNumber(msisdn, etLocalRefNumField!!.getText().toString(), etLocalRefCallingNumField!!.getText().toString())
        if (!AppUtils.isBlank(callingPartyError)) {
            textInputLayout = view!!.findViewById(ViewIds9.text_input_layout_referee_calling_party)
            textInputLayout!!.setError(callingPartyError)
            textInputLayout!!.requestFocus()
            return false
        } else if (AppUtils.isBlank(etHouseNo!!.getText().toString())) {
            textInputLayout = view!!.findViewById(ViewIds9.text_input_layout_house_no)
            textInputLayout!!.setError("Please enter referee  house number")
            textInputLayout!!.requestFocus()
            return false
        } else if (AppUtils.isBlank(etStreetName!!.getText().toString())) {
            textInputLayout = view!!.findViewById(ViewIds9.text_input_layout_street)
            textInputLayout!!.setError("Please enter referee street name")
            textInputLayout!!.requestFocus()
            return false
        } else if (AppUtils.isBlank(etLocality!!.getText().toString())) {
            textInputLayout = view!!.findViewById(ViewIds9.text_input_layout_locality)
            textInputLayout!!.setError("Please enter referee locality")
            textInputLayout!!.requestFocus()
            return false
        } else if (AppUtils.isBlank(etPinCode!!.getText().toString()) || spinnerCity!!.getSelectedItem() == null || AppUtils.isBlank(spinnerCity!!.getSelectedItem().toString()) || AppUtils.isBlank(etState!!.getText().toString())) {
            textInputLayout = view!!.findViewById(ViewIds9.refrence_til_pincode)
            textInputLayout!!.setError("Please enter/correct address pin & select city.")
            textInputLayout!!.requestFocus()
            return false
        } else {
            // The length includes the commas added by getFullRefrenceAddress. Example: house "1",
            // street "A", locality "B", city "C", state "D", PIN "123456" gives
            // "1,A,B,C,D,123456", which is 16 characters and passes.
            if (getFullRefrenceAddress().length < 15) {
                Toast.makeText(getContext(), "Address should be greater then 15 character", Toast.LENGTH_SHORT).show()
                return false
            }
            return true
        }

    }

    companion object {

        /**
         * The log prefix is the class name of OustationPostpaidCustomViewBtr, so this view's log
         * lines carry that name.
         */
        private val CLASS_NAME = OustationPostpaidCustomViewBtr::class.java.name
    }
}
