/*
 * Collects a referee's name, mobile and calling-party numbers and postal address in an inflated
 * form, and fetches the list of cities for a six-digit pincode through a web request. Edits to the
 * pincode field go to executePinCode, which shows a progress dialog and calls CafRequestClient
 * with this view as listener. onWebServiceSuccess fills the city spinner with a "Select City"
 * placeholder followed by the returned PINBeans, picking a city copies its state into the state
 * field, and failures empty and disable the spinner. initViewItems must run before any lookup,
 * because mActivity is lateinit; otherwise the access throws and is only logged by
 * executePinCode's catch. setData pre-fills the form, addressBean and getFullRefrenceAddress read
 * it back, and validOutstation checks it in a fixed order and stops at the first error.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.refereeDetails

import com.android.postpaid_jk.R

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.os.Build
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

import java.util.ArrayList

import unnamed.AppUtils
import unnamed.CafRequestClient
import unnamed.DialogUtils6
import unnamed.DebugLog
import unnamed.LayoutIds4
import unnamed.MasterLovCache
import unnamed.ProgressDialogUtils
import unnamed.StringUtils2
import unnamed.WebServiceListener2

class RefereeDetailsCustomViewBtr : LinearLayout, AdapterView.OnItemSelectedListener,
    WebServiceListener2 {
    /**
     * Holds the name of OustationPostpaidCustomViewBtr, so log lines written from here carry that
     * class name.
     */
    private val CLASS_NAME = OustationPostpaidCustomViewBtr::class.java.name
    private lateinit var etLocalRefNameField: EditText
    private lateinit var etLocalRefNumField: EditText
    private lateinit var spinnerProofOfIdentity: Spinner
    private lateinit var spinnerProofoFAddress: Spinner
    /**
     * Points at whichever layout last got an error in validOutstation, so the next validation can
     * clear it; it stays uninitialized until the first failed check.
     */
    private lateinit var textInputLayout: TextInputLayout
    private lateinit var etLocalRefCallingNumField: EditText
    private lateinit var mActivity: Activity
    private var view: View
    /**
     * Set only through setmPincode, directly or from initViewItems; nothing can assign it during
     * construction, so the constructors' isInitialized check always passes and the watcher is
     * always attached.
     */
    private lateinit var mPincode: String
    /**
     * Backs the city spinner: index 0 is the "Select City" placeholder and the real cities follow;
     * setData and onWebServiceSuccess each replace it wholesale.
     */
    private lateinit var pinPermList: ArrayList<PINBean>
    private lateinit var etHouseNo: EditText
    private lateinit var etStreetName: EditText
    private lateinit var etLocality: EditText
    private lateinit var etLandMark: EditText
    private lateinit var etDistrict: EditText
    private lateinit var spinnerCity: Spinner
    private lateinit var etPinCode: EditText
    private lateinit var etState: EditText

    constructor(context: Context) : this(context, null)

    fun setmPincode(mPincode: String) {
        this.mPincode = mPincode
    }

    fun getmPincode(): String {
        return mPincode
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // With attachToRoot true, inflate returns this layout itself, so view.findViewById and the
        // plain findViewById calls used later search the same children.
        view = LayoutInflater.from(getContext())
            .inflate(R.layout.customview_form_referee_details_btr, this, true)
        etLocalRefNameField = view.findViewById(R.id.et_referee_details_referee_name)
        etLocalRefNumField = view.findViewById(R.id.et_referee_details_referee_mobile_number)
        etLocalRefCallingNumField =
            view.findViewById(R.id.et_referee_details_referee_calling_party_number)
        etHouseNo = view.findViewById(R.id.et_address_form_house_no)
        etStreetName = view.findViewById(R.id.et_address_form_street_name)
        etLocality = view.findViewById(R.id.et_address_form_locality)
        etLandMark = view.findViewById(R.id.refrence_et_landmark)
        etDistrict = view.findViewById(R.id.et_address_form_district)
        etPinCode = view.findViewById(R.id.et_address_form_pincode)
        etState = view.findViewById(R.id.et_address_form_state)
        // This is the same spinner that onWebServiceSuccess, handleFailedPin and onItemSelected
        // look up again by the id spinner_address_form_city.
        spinnerCity = view.findViewById(R.id.spinner_address_form_city)
        // the pincode is normally not set yet while the view is being built
        if (!this::mPincode.isInitialized || AppUtils.isBlank(getmPincode())) {
            val pinCodeWatcher = PinCodeWatcher()
            etPinCode.addTextChangedListener(pinCodeWatcher)
            // The listener goes on refrence_spinner_city, an id other than spinnerCity's; the city
            // spinner receives this listener only when onWebServiceSuccess installs its adapter.
            findViewById<Spinner>(R.id.refrence_spinner_city).onItemSelectedListener = this
        }
    }

    /**
     * Repeats the three-argument constructor's setup for API 21 and above, where the four-argument
     * super constructor exists; any change there must be mirrored here.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        view = LayoutInflater.from(getContext())
            .inflate(R.layout.customview_form_referee_details_btr, this, true)
        etLocalRefNameField = view.findViewById(R.id.et_referee_details_referee_name)
        etLocalRefNumField = view.findViewById(R.id.et_referee_details_referee_mobile_number)
        etLocalRefCallingNumField =
            view.findViewById(R.id.et_referee_details_referee_calling_party_number)
        etHouseNo = view.findViewById(R.id.et_address_form_house_no)
        etStreetName = view.findViewById(R.id.et_address_form_street_name)
        etLocality = view.findViewById(R.id.et_address_form_locality)
        etLandMark = view.findViewById(R.id.refrence_et_landmark)
        etDistrict = view.findViewById(R.id.et_address_form_district)
        etPinCode = view.findViewById(R.id.et_address_form_pincode)
        etState = view.findViewById(R.id.et_address_form_state)
        spinnerCity = view.findViewById(R.id.spinner_address_form_city)
        // the pincode is normally not set yet while the view is being built
        if (!this::mPincode.isInitialized || AppUtils.isBlank(getmPincode())) {
            val pinCodeWatcher = PinCodeWatcher()
            etPinCode.addTextChangedListener(pinCodeWatcher)
            findViewById<Spinner>(R.id.refrence_spinner_city).onItemSelectedListener = this
        }
    }

    /**
     * Passes the whole current text to executePinCode after every change, so each edit that leaves
     * exactly six characters starts a new request; setData attaches a second instance, and each
     * attached instance calls executePinCode on its own.
     */
    private inner class PinCodeWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            executePinCode(s.toString())
        }

        override fun afterTextChanged(s: Editable) {}
    }

    /**
     * Only a length of exactly 6 starts a lookup: "12345" or "1234567" just clears the state field
     * and leaves the city spinner as it is, while "123456" shows the dialog and sends the request.
     * Any exception is logged and swallowed.
     */
    private fun executePinCode(s: String) {
        try {
            DebugLog.log("eCaf", "$CLASS_NAME >> onTextChanged >> Pincode: $s", true)
            val length = s.length
            if (length == 6) {
                DebugLog.log(
                    "eCaf",
                    "$CLASS_NAME >> onTextChanged >> Pincode: $s",
                    true
                )
                ProgressDialogUtils.showProgressDialog(mActivity)
                // Passing this as the listener routes the answer to onWebServiceSuccess or
                // onWebServiceFailed, and both of those dismiss the progress dialog opened just
                // above.
                CafRequestClient(mActivity).requestPinCode(
                    RequestConfig.PIN,
                    this,
                    s, "true", "Postpaid"
                )
            } else {
                etState.setText("")
            }
        } catch (e: Exception) {
            DebugLog.logError(
                "eCaf",
                "$CLASS_NAME >> onTextChanged >> Exception: $e", true, e
            )
        }
    }

    /**
     * Builds a new bean on every read, tagged "refree" as both addressType and id. cityName is
     * copied only when the selection is a PINBean, so with the placeholder selected it becomes
     * "Select City".
     */
    val addressBean: AddressBean
        get() {
            val addressBean = AddressBean()
            addressBean.addressType = "refree"
            addressBean.id = AddressPKBean("refree")
            addressBean.houseNo = etHouseNo.text.toString().trim()
            addressBean.streetName = etStreetName.text.toString().trim()
            addressBean.locality = etLocality.text.toString().trim()
            addressBean.landmark = etLandMark.text.toString().trim()
            addressBean.district = etDistrict.text.toString().trim()
            if (spinnerCity.selectedItem != null) {
                if (spinnerCity.selectedItem is PINBean) {
                    val pinBean = spinnerCity.selectedItem as PINBean
                    addressBean.cityName = pinBean.cityName.toString().trim()
                }
            }
            addressBean.stateName = etState.text.toString().trim()
            addressBean.pinCode = etPinCode.text.toString().trim()
            return addressBean
        }

    /**
     * Joins the non-blank trimmed fields with commas, ending with the pincode and no trailing
     * comma. Example: house "12", street blank, locality "Park", district blank, city "X", state
     * blank, pin "123456" gives "12,Park,X,123456". The spinner must hold a PINBean selection for
     * the cast, and a selected placeholder adds "Select City" to the text.
     */
    fun getFullRefrenceAddress(): String {
        val fullPermanentAddress = StringBuilder()
        if (StringUtils2.isNotBlank(etHouseNo.text.toString())) {
            fullPermanentAddress.append(etHouseNo.text.toString().trim())
            fullPermanentAddress.append(",")
        }
        if (StringUtils2.isNotBlank(etStreetName.text.toString())) {
            fullPermanentAddress.append(etStreetName.text.toString().trim())
            fullPermanentAddress.append(",")
        }
        if (StringUtils2.isNotBlank(etLocality.text.toString())) {
            fullPermanentAddress.append(etLocality.text.toString().trim())
            fullPermanentAddress.append(",")
        }
        if (StringUtils2.isNotBlank(etLandMark.text.toString())) {
            fullPermanentAddress.append(etLandMark.text.toString().trim())
            fullPermanentAddress.append(",")
        }
        if (StringUtils2.isNotBlank(etDistrict.text.toString())) {
            fullPermanentAddress.append(etDistrict.text.toString().trim())
            fullPermanentAddress.append(",")
        }
        // A null selection, as after handleFailedPin installs an empty adapter, makes this cast
        // throw.
        val pinBean = spinnerCity.selectedItem as PINBean
        if (StringUtils2.isNotBlank(pinBean.cityName.toString())) {
            val pinBean1 = spinnerCity.selectedItem as PINBean
            fullPermanentAddress.append(pinBean1.cityName.toString().trim())
            fullPermanentAddress.append(",")
        }
        if (StringUtils2.isNotBlank(etState.text.toString())) {
            fullPermanentAddress.append(etState.text.toString().trim())
            fullPermanentAddress.append(",")
        }
        if (StringUtils2.isNotBlank(etPinCode.text.toString())) {
            fullPermanentAddress.append(etPinCode.text.toString().trim())
        }
        return fullPermanentAddress.toString().trim()
    }

    /**
     * Resets the city step: an empty adapter leaves the spinner with no selection, the spinner is
     * disabled so no city can be picked, and the state field is cleared.
     */
    fun handleFailedPin() {
        val listData = ArrayList<PINBean>()
        val pinPermAdapter =
            PinButterflyAdapter(mActivity, android.R.layout.simple_spinner_item, listData)
        findViewById<Spinner>(R.id.spinner_address_form_city).adapter = pinPermAdapter
        findViewById<View>(R.id.spinner_address_form_city).isEnabled = false
        findViewById<EditText>(R.id.et_address_form_state).setText("")
    }

    /**
     * Must be called before the pincode field is edited, since mActivity is used for the progress
     * dialog, the request and the spinner adapters.
     */
    fun initViewItems(activity: Activity, callback: Handler.Callback, addressBean: AddressBean?) {
        mActivity = activity
        if (addressBean != null) {
            setmPincode(addressBean.pinCode)
        }
    }

    /**
     * Reads the item from spinner_address_form_city's adapter whatever the parent is, so position
     * must refer to that spinner. Position 0 is the placeholder and clears the state; any other
     * position copies that city's stateName.
     */
    override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
        val spinnerCityPerm = findViewById<Spinner>(R.id.spinner_address_form_city)
        val item = spinnerCityPerm.adapter.getItem(position) as PINBean
        if (position != 0) {
            findViewById<EditText>(R.id.et_address_form_state).setText(item.stateName)
        } else {
            findViewById<EditText>(R.id.et_address_form_state).setText("")
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        TODO("not implemented")
    }

    /**
     * Any errorCode matching "Success" in any case counts as success. pinPermList is the
     * response's own result list, so the placeholder is inserted into that list at index 0 and
     * every real city shifts one place along.
     */
    override fun onWebServiceSuccess(requestConfig: RequestConfig?, response: Any?) {
        ProgressDialogUtils.dismissProgressDialog(mActivity)
        val responsePIN = response as ResponsePIN
        if (responsePIN.error.errorCode.equals("Success", ignoreCase = true)) {
            pinPermList = responsePIN.result
            val dummyData = PINBean()
            dummyData.cityName = "Select City"
            pinPermList.add(0, dummyData)
            findViewById<View>(R.id.spinner_address_form_city).isEnabled = true
            val pinPermAdapter = PinButterflyAdapter(
                mActivity,
                android.R.layout.simple_spinner_item,
                pinPermList
            )
            findViewById<Spinner>(R.id.spinner_address_form_city).adapter = pinPermAdapter
            findViewById<Spinner>(R.id.spinner_address_form_city).onItemSelectedListener =
                this
        } else {
            // handleFailedPin runs from the dialog's callback, so the spinner and state keep their
            // old values until the dialog is answered.
            DialogUtils6.showMessageDialog(mActivity, responsePIN.error.errorMessage) { dialog, which -> handleFailedPin() }
        }
    }

    /**
     * Network-level failures reset the city step at once and show no message.
     */
    override fun onWebServiceFailed(
        requestConfig: RequestConfig?,
        message: String?,
        requestChar: String?
    ) {
        ProgressDialogUtils.dismissProgressDialog(mActivity)
        handleFailedPin()
    }

    /**
     * The identity and address proof spinners are assigned only here, so this must run before
     * either is used; their choices come from the cached Siebel lists.
     */
    fun setAdapter() {
        spinnerProofOfIdentity = view.findViewById(R.id.spinner_proof_of_identity)
        spinnerProofoFAddress = view.findViewById(R.id.spinner_proof_of_address)
        spinnerProofOfIdentity.adapter = SpinnerCommonLovButterflyAdapter(context,
            android.R.layout.simple_spinner_item,
            MasterLovCache.getInstance().poiSiebelLovs)
        spinnerProofoFAddress.adapter = SpinnerCommonLovButterflyAdapter(context,
            android.R.layout.simple_spinner_item,
            MasterLovCache.getInstance().poaSiebelLovs)

    }

    /**
     * A null addressBean returns early, so the referee name and numbers are not filled either.
     * Setting etPinCode happens while the constructor's watcher is attached, so a six-digit pin
     * starts a lookup, and its success can later replace the two-entry city list built below.
     */
    fun setData(personalDetailsBean: PersonalDetailsBean, addressBean: AddressBean?) {
        if (addressBean == null) {
            return
        }
        etHouseNo.setText(addressBean.houseNo)
        etStreetName.setText(addressBean.streetName)
        etLocality.setText(addressBean.locality)
        etLandMark.setText(addressBean.landmark)
        etDistrict.setText(addressBean.district)
        etPinCode.setText(addressBean.pinCode)

        etLocalRefNameField.setText(personalDetailsBean.getReferenceName())
        etLocalRefNumField.setText(personalDetailsBean.getReferenceNumber())
        etLocalRefCallingNumField.setText(personalDetailsBean.getCallingPartyNumber())
        pinPermList = ArrayList()
        val pinPermPinBean = PINBean()
        pinPermPinBean.cityName = "Select City"
        pinPermList.add(0, pinPermPinBean)
        val pinBeanPrepopulate = PINBean()
        pinBeanPrepopulate.cityName = addressBean.cityName
        pinBeanPrepopulate.stateName = addressBean.stateName
        // The saved city and state become the only real entry at index 1, behind the placeholder
        // at index 0.
        pinPermList.add(pinBeanPrepopulate)
        val pinPermAdapter =
            PinButterflyAdapter(context, android.R.layout.simple_spinner_item, pinPermList)
        spinnerCity.adapter = pinPermAdapter
        spinnerCity.setSelection(1)
        // The state is written directly from the saved entry instead of waiting for
        // onItemSelected.
        etState.setText(pinPermList[1].stateName)
        val pinCodeWatcher = PinCodeWatcher()
        etPinCode.addTextChangedListener(pinCodeWatcher)
    }


    /**
     * Checks run in this order: referee name, calling-party number, house number, street,
     * locality, then pincode, city and state together, and finally total address length. Each
     * failure shows its message on the matching TextInputLayout, focuses it and returns false;
     * only the length check uses a Toast.
     */
    fun validOutstation(name: String, msisdn: String): Boolean {
        // no error layout has been picked before the first validation
        if (this::textInputLayout.isInitialized) {
            textInputLayout.isErrorEnabled = false
            textInputLayout.error = null
        }
        var error = OutstationValidateUtils.validateReferenceName(
            etLocalRefNameField.text.toString(),
            name
        )
        if (!AppUtils.isBlank(error)) {
            textInputLayout = view.findViewById(R.id.text_input_layout_referee_name)
            textInputLayout.error = error
            textInputLayout.requestFocus()
            return false
        }
        error = OutstationValidateUtils.validateCallingPartyNumber(
            msisdn,
            etLocalRefNumField.text.toString(),
            etLocalRefCallingNumField.text.toString()
        )
        if (!AppUtils.isBlank(error)) {
            textInputLayout = view.findViewById(R.id.text_input_layout_referee_calling_party)
            textInputLayout.error = error
            textInputLayout.requestFocus()
            return false
        }
        if (AppUtils.isBlank(etHouseNo.text.toString())) {
            textInputLayout = view.findViewById(R.id.text_input_layout_house_no)
            textInputLayout.error = "Please enter referee  house number"
            textInputLayout.requestFocus()
            return false
        }

        if (AppUtils.isBlank(etStreetName.text.toString())) {
            textInputLayout = view.findViewById(R.id.text_input_layout_street)
            textInputLayout.error = "Please enter referee street name"
            textInputLayout.requestFocus()
            return false
        }
        if (AppUtils.isBlank(etLocality.text.toString())) {
            textInputLayout = view.findViewById(R.id.text_input_layout_locality)
            textInputLayout.error = "Please enter referee locality"
            textInputLayout.requestFocus()
            return false
        }

        // The city is checked only through selectedItem.toString(), so whether the placeholder
        // passes here depends on PINBean's toString.
        if (!AppUtils.isBlank(etPinCode.text.toString()) &&
            !AppUtils.isBlank(spinnerCity.selectedItem.toString()) &&
            !AppUtils.isBlank(etState.text.toString())
        ) {
            // The length counts the commas added by getFullRefrenceAddress: "1,A,X,123456" has 12
            // characters and fails, while "12,Park,X,123456" has 16 and passes.
            if (getFullRefrenceAddress().length < 15) {
                Toast.makeText(context, "Address should be greater then 15 character", Toast.LENGTH_SHORT)
                    .show()
                return false
            }
            return true

        } else {
            textInputLayout = view.findViewById(R.id.refrence_til_pincode)
            textInputLayout.error = "Please enter/correct address pin & select city."
            textInputLayout.requestFocus()
            return false
        }
    }
}
