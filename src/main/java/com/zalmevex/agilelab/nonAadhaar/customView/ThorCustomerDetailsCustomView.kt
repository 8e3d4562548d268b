/*
 * Shows a customer details form for identity, alternate number and permanent plus correspondence
 * addresses, fills it from scan, OCR or saved beans, and reads it back into beans after checking
 * it. The host must call setAdditionalParam before any method that builds an adapter or shows a
 * dialog, and must give pincode results through setPincode and setCorrespondencePincode before the
 * city helpers or validation can use them. The local-address checkbox decides whether the
 * correspondence section is shown, validated and read, or copied from the permanent address. OCR
 * values are kept after prefill so getOcrQrData can later flag each field the user changed.
 */
package com.zalmevex.agilelab.nonAadhaar.customView

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.zalmevex.agilelab.eactivation.R
import com.zalmevex.agilelab.eactivation.beans.AddressBean
import com.zalmevex.agilelab.eactivation.beans.AddressPKBean
import com.zalmevex.agilelab.eactivation.beans.FloatingBean
import com.zalmevex.agilelab.eactivation.beans.PINBean
import com.zalmevex.agilelab.eactivation.beans.PersonalDetailsBean
import com.zalmevex.agilelab.eactivation.beans.TransactionBean
import com.zalmevex.agilelab.nonAadhaar.ScannedAadhaarData
import com.android.postpaid_jk.beans.OCRResult
import com.android.postpaid_jk.beans.OcrQrDataBean
import com.android.postpaid_jk.beans.TocDetailBean
import com.android.postpaid_jk.nonadhaarbutterfly.CustomerChangeTextWatcher
import com.google.android.material.textfield.TextInputLayout
import kotlinx.android.synthetic.main.customview_form_customer_details.view.*
import unnamed.AppUtils
import unnamed.AppUtils2
import unnamed.DialogUtils
import unnamed.DialogUtils2
import unnamed.FlowChecks
import unnamed.MasterLovCache
import unnamed.NumberValidator
import unnamed.OcrQrDataMapper
import unnamed.OcrResponse
import unnamed.PinBeanAdapter
import unnamed.ResourceStrings
import unnamed.StringChecks
import unnamed.StringUtils2
import unnamed.ValidationHelper

/**
 * This is custom view of customer details fields.
 */
class ThorCustomerDetailsCustomView : LinearLayout, CompoundButton.OnCheckedChangeListener {

    /**
     * Correspondence pincode results with a "Select" placeholder inserted at index 0; stays null
     * until setCorrespondencePincode runs, and setCorrespondenceCity does nothing until then.
     */
    private var correspondencePincodelist: ArrayList<PINBean>? = null
    /**
     * Local (permanent) pincode results, also with the "Select" placeholder at index 0;
     * setLocalCity does nothing while this is null.
     */
    private var localPincodeList: ArrayList<PINBean>? = null
    /**
     * Root of the inflated layout, used for findViewById lookups that bypass the synthetic
     * properties.
     */
    private lateinit var currentView: View
    /**
     * Host screen used for adapters and message dialogs; it is lateinit, so setPincode,
     * setCorrespondencePincode and any dialog branch of validateData throw if setAdditionalParam
     * was not called first.
     */
    private lateinit var activity: Activity
    /**
     * Decoded, rotated back image of the correspondence document; recycled before it is replaced
     * in setLivePhoto.
     */
    private var upload_back_corr_bitMap: Bitmap? = null
    private var upload_front_corr_bitMap: Bitmap? = null
    /**
     * Image URIs read from the result intent in setLivePhoto; the bitmaps above are decoded from
     * them.
     */
    private var upload_back_corr_uri: Uri? = null
    private var upload_front_corr_uri: Uri? = null
    /**
     * validateData points this at the input layout of the first failing field, so the caller can
     * reach the field that was flagged; it keeps the last value until the next failure.
     */
    var textInputLayout: TextInputLayout? = null
        private set
    /**
     * Null until setOustation runs; when true, validateData checks the correspondence section even
     * if the checkbox is checked.
     */
    var isoutstation: Boolean? = null
    /**
     * Null until setFnFntView runs; null or false means city comes from the pincode spinner, true
     * means city and state are typed by hand.
     */
    private var isFnFntFlow: Boolean? = null
    /**
     * Backing list of the relation-type spinner adapter; it is refilled in place so the adapter
     * and the index lookup read the same list.
     */
    private val altNumRelationTypesList = ArrayList<String>()
    /**
     * OCR values stored at prefill time; getOcrQrData compares the final form against them and
     * returns null when no OCR prefill happened.
     */
    private var mOcrQrDataDto: OcrQrDataBean? = null
    /**
     * Told of the combined customer name whenever first or last name text changes.
     */
    var customerNameChangeListener: CustomerNameChangeListener? = null

    /**
     * Exposes the same DOB field that validateData reads and that setPersonalBean and
     * getPersonalDetailBean write and read.
     */
    val dobDate: EditText
        get() {
            return tv_customer_dob
        }

    /**
     * Outstation forces the local-address box off and locks it, which through onCheckedChanged
     * shows the correspondence section; non-outstation checks and unlocks it.
     */
    fun setOustation(outstation: Boolean) {
        this.isoutstation = outstation
        cbLocalAddress.isChecked = !outstation
        cbLocalAddress.isEnabled = !outstation
    }

    /**
     * Generates the one-, two- and three-argument constructors; all of them inflate the layout
     * into this view, so the synthetic view properties are ready when the body continues.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        currentView = LayoutInflater.from(context).inflate(R.layout.customview_form_customer_details, this, true)
        // Registers this view so that toggling the local-address box shows or hides the
        // correspondence section.
        cbLocalAddress.setOnCheckedChangeListener(this)
        initAltNumRelationTypeSpinner()
        // The alternate number is read-only in the retail create flow or when the secondary flag
        // is set; a value can still be placed there by setPersonalBean.
        if (FlowChecks.isRetailCreateFlow() || AppUtils2.getSecondaryFlag()) {
            et_alternate_number.isEnabled = false
        } else {
            et_alternate_number.isEnabled = true
        }
        // set customer name as soon as user fills customer first name/last name
        val dataWatcher = object : CustomerChangeTextWatcher() {
            // Sends "first last" only when both trimmed parts are non-blank, for example "A" and
            // "B" give "A B"; otherwise it sends null so the listener can clear any name it showed
            // before.
            override fun onCustomerNameChanged() {
                val customerFirstName = et_customer_first_name.text.toString().trim()
                val customerLastName = et_customer_last_name.text.toString().trim()
                if (ValidationHelper.isNotBlank(customerFirstName)
                        && ValidationHelper.isNotBlank(customerLastName)) {
                    if (customerNameChangeListener != null) {
                        this@ThorCustomerDetailsCustomView.customerNameChangeListener!!.onCustomerNameChanged(customerFirstName
                                + " " + customerLastName)
                    }
                } else {
                    if (customerNameChangeListener != null) {
                        this@ThorCustomerDetailsCustomView.customerNameChangeListener!!.onCustomerNameChanged(null)
                    }
                }
            }
        }
        // The same watcher is attached to both name fields, so an edit to either one recomputes
        // the full name.
        et_customer_first_name.addTextChangedListener(dataWatcher)
        et_customer_last_name.addTextChangedListener(dataWatcher)
    }

    /**
     * Finds the case-insensitive position of a relation type in the spinner list; an empty input
     * or no match returns 0, so the first entry is selected.
     */
    private fun getIndexOfAlternateNumberRelationType(selectedAltNumRelType: String): Int {
        var index = 0
        if (!TextUtils.isEmpty(selectedAltNumRelType)) {
            val size = altNumRelationTypesList.size
            for (i in 0 until size) {
                if (selectedAltNumRelType.equals(altNumRelationTypesList[i], ignoreCase = true)) {
                    index = i
                    break // found
                }
            }
        }
        return index
    }

    /**
     * Initializes alternate number relation type spinner.
     */
    private fun initAltNumRelationTypeSpinner() {
        // Hides the relation-type spinner and its note when the feature is off or the cached list
        // is null or empty; validateData checks the relation type only while this container is
        // visible.
        val relTypesList = MasterLovCache.getInstance().alternateNumberRelationTypes
        if (AppUtils2.isAlternateNumberTypeDisabled() ||
                relTypesList == null
                || relTypesList.isEmpty()) {
            alternate_number_relation_type_container_thor.visibility = RelativeLayout.GONE
            alternate_number_relation_note.visibility = RelativeLayout.GONE
        } else {
            altNumRelationTypesList.clear()
            altNumRelationTypesList.addAll(relTypesList)
            val dataAdapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, altNumRelationTypesList)
            spinner_alternate_number_relation_type_thor.adapter = dataAdapter
            alternate_number_relation_type_container_thor.visibility = RelativeLayout.VISIBLE
            alternate_number_relation_note.visibility = RelativeLayout.VISIBLE
        }
    }

    /**
     * Four-argument constructor for API 21 and up, so a default style resource can be passed; its
     * body repeats the setup of the other constructor.
     */
    @TargetApi(21)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        currentView = LayoutInflater.from(context).inflate(R.layout.customview_form_customer_details, this, true)
        cbLocalAddress.setOnCheckedChangeListener(this)
        initAltNumRelationTypeSpinner()
        if (FlowChecks.isRetailCreateFlow() || AppUtils2.getSecondaryFlag()) {
            et_alternate_number.isEnabled = false
        } else {
            et_alternate_number.isEnabled = true
        }
        // set customer name as soon as user fills customer first name/last name
        val dataWatcher = object : CustomerChangeTextWatcher() {
            override fun onCustomerNameChanged() {
                val customerFirstName = et_customer_first_name.text.toString().trim()
                val customerLastName = et_customer_last_name.text.toString().trim()
                if (ValidationHelper.isNotBlank(customerFirstName)
                        && ValidationHelper.isNotBlank(customerLastName)) {
                    if (customerNameChangeListener != null) {
                        this@ThorCustomerDetailsCustomView.customerNameChangeListener!!.onCustomerNameChanged(customerFirstName
                                + " " + customerLastName)
                    }
                } else {
                    if (customerNameChangeListener != null) {
                        this@ThorCustomerDetailsCustomView.customerNameChangeListener!!.onCustomerNameChanged(null)
                    }
                }
            }
        }
        et_customer_first_name.addTextChangedListener(dataWatcher)
        et_customer_last_name.addTextChangedListener(dataWatcher)
    }

    /**
     * Maps gender codes to spinner positions: 'M' gives 1, 'F' gives 2, 'O' gives 3 and any other
     * character gives 0.
     */
    fun getGenderSelection(gender: Char): Int {
        var selection = 0
        if (gender == 'M') {
            selection = 1
        } else if (gender == 'F') {
            selection = 2
        } else if (gender == 'O') {
            selection = 3
        }
        return selection
    }

    /**
     * Same positions as getGenderSelection but keyed by the words on scanned or OCR data, compared
     * ignoring case; an unknown word gives 0.
     */
    fun getAadhaarGenderSelection(gender: String): Int {
        var selection = 0
        if (gender.equals("male", ignoreCase = true)) {
            selection = 1
        } else if (gender.equals("female", ignoreCase = true)) {
            selection = 2
        } else if (gender.equals("Transgender", ignoreCase = true)) {
            selection = 3
        }
        return selection
    }

    /**
     * Two nulls count as equal, a single null counts as different, and two strings are compared
     * ignoring case; getOcrQrData turns a false result into an "edited" flag.
     */
    fun isSameString(prev: String?, curr: String?): Boolean {
        return if (prev == null && curr == null) {
            true
        } else if (prev != null && curr != null) {
            prev.equals(curr, ignoreCase = true)
        } else false
    }

    /**
     * Joins the non-blank parts, each of the first two followed by a space: ("A", null, "C") gives
     * "A C" and ("A", "B", null) gives "A B " with a trailing space.
     */
    fun getName(firstName: String?, middleName: String?, lastName: String?): String {
        val genBuilder = StringBuilder()
        if (StringUtils2.isNotBlankString(firstName)) {
            genBuilder.append(firstName)
            genBuilder.append(" ")
        }
        if (StringUtils2.isNotBlankString(middleName)) {
            genBuilder.append(middleName)
            genBuilder.append(" ")
        }
        if (StringUtils2.isNotBlankString(lastName)) {
            genBuilder.append(lastName)
        }
        return genBuilder.toString()
    }

    /**
     * Only the first letter of the upper-cased label is used, so "Male" gives 'M', "female" gives
     * 'F' and anything else, such as "Select", gives 'O'; an empty string throws on the index.
     */
    fun getGender(gender: String): Char {
        val genderChar: Char
        val selGender = gender.uppercase()
        when (selGender[0]) {
            'M' -> genderChar = 'M'
            'F' -> genderChar = 'F'
            else -> genderChar = 'O'
        }
        return genderChar
    }

    fun setCorrespondenceCity(cityname: String) {
        // Selects the first correspondence city whose name contains the given text
        // (case-sensitive) and fills its district; with no match it stays at index 0, the
        // placeholder.
        val correspondencePincodeList = correspondencePincodelist ?: return // nothing to select until the pincode list is loaded

        var item = 0
        val total = correspondencePincodeList.size
        for (i in 0 until total) {
            if (correspondencePincodeList[i].cityName.contains(cityname, ignoreCase = false)) {
                item = i
                break
            }
        }
        // Any failure while setting the district is swallowed, so the spinner selection below
        // still happens.
        try {
            val correspondenceDistrict = currentView.findViewById<EditText>(R.id.cor_et_district)
            correspondenceDistrict.setText(correspondencePincodeList[item].district)
        } catch (e: Exception) {
        }

        // Selecting the item fires the correspondence spinner listener, which resets state and
        // district from that bean.
        cor_spinner_city.setSelection(item)
    }

    fun setQRData(scannerData: ScannedAadhaarData, requestType: Int) {
        // For this request code only name, gender and care-of are filled; every other code also
        // fills the permanent address fields, and a null value always leaves the field as it was.
        if (requestType == 104) {
            if (scannerData.name != null) {
                et_customer_first_name.setText(scannerData.name)
            }
            if (scannerData.gender != null) {
                spinner_gender.setSelection(getAadhaarGenderSelection(scannerData.gender))

            }
            if (scannerData.careOf != null) {
                et_father_name.setText(scannerData.careOf)
            }

        } else {
            if (scannerData.name != null) {
                et_customer_first_name.setText(scannerData.name)
            }
            if (scannerData.gender != null) {
                spinner_gender.setSelection(getAadhaarGenderSelection(scannerData.gender))

            }
            if (scannerData.careOf != null) {
                et_father_name.setText(scannerData.careOf)

            }
            if (scannerData.house != null) {
                et_house_no.setText(scannerData.house)

            }
            if (scannerData.street != null) {
                et_street_name.setText(scannerData.street)

            }
            if (scannerData.locality != null) {
                et_locality.setText(scannerData.locality)

            }
            if (scannerData.landMark != null) {
                et_landmark.setText(scannerData.landMark)

            }
            if (scannerData.dist != null) {
                et_district.setText(scannerData.dist)

            }
            if (scannerData.pinCode != null) {
                et_pincode.setText(scannerData.pinCode)

            }
            if (scannerData.state != null) {
                et_state.setText(scannerData.state)

            }
        }

    }

    /*
     * Displays the data fetched from OCR.
     */
    fun setDataFetchedFromOCR(result: OCRResult, isAutomationQrOcr: Boolean, proofTypeId: String) {

        // A single try covers the whole prefill: if one step throws, the fields already set stay
        // filled, the rest are skipped and the OCR snapshot is not stored.
        try {
            // First and middle names go into the first-name field together; parseName trims the
            // joined text, so an empty middle name does not leave a trailing space.
            et_customer_first_name.setText(parseName(result.firstName + " " + result.middleName))
            et_customer_last_name.setText(parseName(result.lastName))
            et_father_name.setText(parseName(result.careOfFirstName + " " + result.careOfMiddleName + " " + result.careOfLastName))
            spinner_gender.setSelection(getAadhaarGenderSelection(result.gender))
            et_house_no.setText(result.houseNo)
            et_street_name.setText(result.street)
            et_landmark.setText(result.landmark)
            et_locality.setText(result.locality)

            // In automated mode the fields OCR actually supplied are tinted so the user can see
            // which ones were prefilled; landmark is filled but not tinted.
            if (isAutomationQrOcr) {
                val tilCustFirstName = currentView.findViewById<TextInputLayout>(R.id.textinputLayout_customer_first_name)
                updateViewColor(tilCustFirstName, result.firstName + " " + result.middleName)

                val tilCareOfName = currentView.findViewById<TextInputLayout>(R.id.til_father_name)
                updateViewColor(tilCareOfName, result.careOfFirstName + " " + result.careOfMiddleName + " " + result.careOfLastName)

                val tilCustLastName = currentView.findViewById<TextInputLayout>(R.id.textinputLayout_customer_last_name)
                updateViewColor(tilCustLastName, result.lastName)

                val tilHouseNo = currentView.findViewById<TextInputLayout>(R.id.til_house_no)
                updateViewColor(tilHouseNo, result.houseNo)

                val tilStreet = currentView.findViewById<TextInputLayout>(R.id.til_street_name)
                updateViewColor(tilStreet, result.street)

                val tilLocality = currentView.findViewById<TextInputLayout>(R.id.til_locality)
                updateViewColor(tilLocality, result.locality)

                val tilPinCode = currentView.findViewById<TextInputLayout>(R.id.til_pincode)
                updateViewColor(tilPinCode, result.pincode)
            }

            // Setting the pincode text comes after the tinting and before the snapshot is taken.
            et_pincode.setText(result.pincode)

            /*
            * Prefetch OCR Data
            */

            mOcrQrDataDto = OcrQrDataMapper.fromOcrResult(result)
            // The proof type is stored on the snapshot so the later edit report carries the
            // document the data came from.
            if (mOcrQrDataDto != null) {
                mOcrQrDataDto!!.scanDocument = proofTypeId
            }

        } catch (e: Exception) {
        }

    }

    /**
     * Removes leading and trailing characters at or below a space, like a standard trim, by moving
     * st forward until the first visible character and then en back to the last one; partCplt
     * marks the switch from the front scan to the back scan.
     */
    fun parseName(s: String): String {
        var fullName = s
        var st = 0
        var en = fullName.length - 1
        var partCplt = false
        while (st <= en) {
            val checkVal = if (partCplt == false) st else en
            val nameChar = fullName[checkVal]
            val nameSpace = nameChar <= ' '
            if (partCplt == false) {
                if (!nameSpace) {
                    partCplt = true
                } else {
                    st += 1
                }
            } else {
                if (!nameSpace) {
                    break
                } else {
                    en -= 1
                }
            }
        }
        // For an all-blank input st passes en, so the slice is empty; for "  A B  " the slice is
        // "A B".
        fullName = fullName.subSequence(st, en + 1).toString()
        // Pairs of spaces inside the text are collapsed in one left-to-right pass, so "A  B"
        // becomes "A B".
        return fullName.replace("  ", " ")
    }

    /*
    * Displays the data fetched from OCR.
    */
    fun setOCRData(ocrResponse: OcrResponse, mQrAutomation: Boolean) {

        // Holds no data in this method.
        val cityList = ArrayList<String>()
        val addressString = ocrResponse.address
        val addressArrayList = addressString.addressLine

        // In automated mode the OCR address lines are mapped by position: 0 house, 1 street, 2
        // locality, 3 landmark, 4 district; extra lines are ignored.
        if (mQrAutomation) {
            if (ocrResponse.name != null) {
                et_customer_first_name.setText(ocrResponse.name)
            }
            if (ocrResponse.fatherName != null) {
                et_father_name.setText(ocrResponse.fatherName)
            }

            if (ocrResponse.sex != null) {
                spinner_gender.setSelection(getAadhaarGenderSelection(ocrResponse.sex!!))
            }

            if (addressString.pinCode != null) {
                et_pincode.setText(addressString.pinCode)
            }
            if (addressArrayList.size > 0) {
                et_house_no.setText(addressArrayList[0])
            }

            // With no address lines, name, gender and pincode are already set and the positional
            // address fill is skipped.
            if (addressArrayList.size == 0) {
                return
            }

            try {
                if (addressArrayList.size > 1) {
                    et_street_name.setText(addressArrayList[1])
                }
                if (addressArrayList.size > 2) {
                    et_locality.setText(addressArrayList[2])
                }
                if (addressArrayList.size > 3) {
                    et_landmark.setText(addressArrayList[3])
                }
                if (addressArrayList.size > 4) {
                    et_district.setText(addressArrayList[4])
                }
            } catch (e: Exception) {
            }

        } else {
            // Without automation only identity fields are filled, and the form's address is left
            // as it was.
            if (ocrResponse.name != null) {
                et_customer_first_name.setText(ocrResponse.name)
            }
            if (ocrResponse.fatherName != null) {
                et_father_name.setText(ocrResponse.fatherName)
            }

            if (ocrResponse.sex != null) {
                spinner_gender.setSelection(getAadhaarGenderSelection(ocrResponse.sex!!))

            }
        }
    }

    /**
     * Inserts a placeholder bean named "Select" at index 0 of the caller's own list, so the list
     * passed in is changed; callers should not pass the same list twice or it gets two
     * placeholders.
     */
    fun setPincode(result: ArrayList<PINBean>) {

        val pinBeanBlank = PINBean()
        pinBeanBlank.cityName = "Select"
        result.add(0, pinBeanBlank)

        // Kept so setLocalCity can match a city name to a spinner position later.
        localPincodeList = result//set local result at pincodelist
        // Needs activity, so setAdditionalParam must run before this.
        val adapter = PinBeanAdapter(activity, android.R.layout.simple_spinner_item, result)
        spinner_city.adapter = adapter

        //set new value at selected item
        spinner_city.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?,
                                        position: Int, id: Long) {

                // Position 0 is the placeholder: it only clears the state, and validateData relies
                // on that empty state to reject an unchosen city, since the placeholder's own name
                // "Select" is not blank.
                val bean = spinner_city.adapter.getItem(position) as PINBean
                if (position != 0) {

                    try {

                        val returnCallBackMsg = Message()
                        val returnCallBackData = Bundle()
                        returnCallBackData.putString("state", bean.stateName)
                        returnCallBackMsg.data = returnCallBackData
                    } catch (e: Exception) {
                    }

                    // A district from the pincode data is shown read-only; without one the field
                    // is cleared and unlocked for manual entry.
                    if (ValidationHelper
                                    .isNotBlank(bean.district)) {
                        et_district.setText(bean
                                .district)
                        et_district.isEnabled = false
                        // district field should not be editable if district name is fetched from pincode.

                    } else {
                        et_district.setText("")
                        et_district.isEnabled = true
                        // district field should be editable if district name is not fetched from pincode.
                    }
                    // State always comes from the selected pincode bean; the state field is not
                    // editable in this mode after setFnFntView("India").
                    et_state.setText(bean.stateName)


                } else {
                    et_state.setText("")
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

    }

    /**
     * Mirrors setPincode for the correspondence spinner, including the change to the caller's list
     * and the need for activity.
     */
    fun setCorrespondencePincode(result: ArrayList<PINBean>) {
        val pinBeanBlank = PINBean()
        pinBeanBlank.cityName = "Select"
        result.add(0, pinBeanBlank)

        correspondencePincodelist = result
        val adapter = PinBeanAdapter(activity, android.R.layout.simple_spinner_item, result)
        cor_spinner_city.adapter = adapter

        cor_spinner_city.onItemSelectedListener = object :

                AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>, view: View?,
                                        position: Int, id: Long) {
                // State is cleared for the placeholder at position 0 and taken from the bean
                // otherwise, which lets validateData reject a correspondence address with no city
                // chosen.
                val bean = cor_spinner_city.adapter.getItem(position) as PINBean
                if (position != 0) {
                    cor_et_state.setText(bean.stateName)
                } else {
                    cor_et_state.setText("")
                }

                // Unlike the local spinner, the district step runs for every position, including
                // the placeholder.
                if (ValidationHelper.isNotBlank(bean.district)) {
                    cor_et_district.setText(bean.district)
                    cor_et_district.isEnabled = false
                    // district field should not be editable if district name is fetched from pincode.
                } else {
                    cor_et_district.setText("")
                    cor_et_district.isEnabled = true
                    // district field should be editable if district name is not fetched from pincode.
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
    }

    /**
     * Fills identity fields from a saved bean; the father's name is rebuilt from its three parts,
     * so it may end with a space when the last part is blank.
     */
    fun setPersonalBean(personalBean: PersonalDetailsBean) {
        et_customer_first_name.setText(personalBean.firstName)
        et_customer_last_name.setText(personalBean.lastName)
        et_father_name.setText(getName(personalBean.fatherFirstName, personalBean.fatherMiddleName, personalBean.fatherLastName))
        // A failure while setting DOB is swallowed so gender and alternate number are still
        // filled.
        try {
            if (personalBean.dob != null)
                tv_customer_dob.setText(personalBean.dob)
        } catch (e: Exception) {
        }

        val selGender = personalBean.gender
        // The stored gender char maps through getGenderSelection, so an unknown code leaves the
        // spinner at position 0.
        spinner_gender.setSelection(getGenderSelection(selGender))
        // A null alternate number leaves the field as it was instead of clearing it.
        if (personalBean.alternateNumber != null) {
            et_alternate_number.setText(personalBean.alternateNumber)
        }
        // set Alternate Number Relation Type
        spinner_alternate_number_relation_type_thor
                .setSelection(getIndexOfAlternateNumberRelationType(personalBean.alternateNumberRelationType))
    }


    /**
     * Checks fields in a fixed order and stops at the first failure; field errors go on an input
     * layout and take focus, while cross-field rules show a dialog through activity. Returns true
     * only when every check that applies passes.
     */
    fun validateData(posMobileNumber: String): Boolean {
        val firstName = et_customer_first_name.text.toString()

        if (AppUtils.isBlank(firstName)) {
            textInputLayout = textinputLayout_customer_first_name
            textInputLayout!!.error = "Please enter Customer First name"
            textInputLayout!!.requestFocus()
            return false

        }

        val lastName = et_customer_last_name.text.toString()
        if (AppUtils.isBlank(lastName)) {

            textInputLayout = textinputLayout_customer_last_name
            textInputLayout!!.error = "Please enter Customer Last name"
            textInputLayout!!.requestFocus()
            return false
        }
        // In the TOC flow the new first and last names, joined without a space, must differ from
        // the customer name stored for the TOC check.
        if (FlowChecks.isTocFlow() && null != TocDetailBean.INSTANCE.tocValidationDetails
                && null != TocDetailBean.INSTANCE.tocValidationDetails!!.customerDetails
                && StringChecks.isEqual(firstName + lastName, TocDetailBean.INSTANCE.tocValidationDetails!!.customerDetails!!.customerName)) {
            DialogUtils2.showMessage(activity,
                    "New customer name must be different from previous one.")
            return false
        }

        // DOB must be present before the age is worked out from it.
        if (AppUtils.isBlank(tv_customer_dob!!.text.toString())) {

            DialogUtils2.showMessage(activity,
                    "Please enter Customer DOB")
            return false
        }

        // An age of exactly 18 passes; only values below 18 are rejected.
        if (AppUtils.calculateAge(dobDate!!.text.toString()) < 18) {
            DialogUtils2.showMessage(activity,
                    "Customer Age should be greater than 18")
            return false
        }

        // The gender spinner must not still show the "Select" label.
        if (spinner_gender.selectedItem.equals("Select")) {
            DialogUtils2.showMessage(activity,
                    "Please select gender")
            return false
        }


        if (AppUtils.isBlank(et_father_name!!.text.toString())) {
            textInputLayout = til_father_name
            textInputLayout!!.error = "Please enter father name"
            textInputLayout!!.requestFocus()
            return false
        }


        // The alternate number must be present, a valid mobile number, and different from the POS
        // number passed in.
        val alternateNumber = et_alternate_number.text.toString()
        if (AppUtils.isBlank(alternateNumber)) {
            textInputLayout = til_alternate_number
            textInputLayout!!.error = "Please enter valid alternate number"
            textInputLayout!!.requestFocus()
            return false
        }
        if (!NumberValidator.isMobileNumber(alternateNumber)) {
            textInputLayout = til_alternate_number
            textInputLayout!!.error = "Please enter valid alternate number"
            textInputLayout!!.requestFocus()
            return false
        }
        if (alternateNumber == posMobileNumber) {
            textInputLayout = til_alternate_number
            textInputLayout!!.error = "Alternate number can't be same as POS mobile Number"
            textInputLayout!!.requestFocus()
            return false
        }
        // The alternate number may not equal the MSISDN chosen for this transaction, except on an
        // MNP connection.
        if (ValidationHelper.isNotBlank(TransactionBean.getInstance().selectedMSISDN)
                && TransactionBean.getInstance().selectedMSISDN.equals(alternateNumber, ignoreCase = true)
                && !FlowChecks.isMnpConnection()) {
            DialogUtils2.showMessage(activity,
                    ResourceStrings.getString(R.string.btr_reserve_alternate_number_match_msg))
            return false
        }

        // check alternate number relation type is not select if lov exists.
        if (alternate_number_relation_type_container_thor.visibility == RelativeLayout.VISIBLE &&
                (spinner_alternate_number_relation_type_thor.selectedItem == null
                        || TextUtils.isEmpty(spinner_alternate_number_relation_type_thor.selectedItem.toString())
                        || "Select".equals(spinner_alternate_number_relation_type_thor.selectedItem.toString(), ignoreCase = true))) {
            DialogUtils2.showMessage(activity,
                    ResourceStrings.getString(R.string.select_alt_num_rel_type))
            return false
        }

        if (AppUtils.isBlank(et_house_no!!.text.toString())) {
            textInputLayout = til_house_no
            textInputLayout!!.error = "Please enter your permanent house number"
            textInputLayout!!.requestFocus()
            return false
        }

        if (AppUtils.isBlank(et_street_name!!.text.toString())) {
            textInputLayout = til_street_name
            textInputLayout!!.error = "Please enter your permanent street name"
            textInputLayout!!.requestFocus()
            return false
        }

        if (AppUtils.isBlank(et_locality!!.text.toString())) {
            textInputLayout = til_locality
            textInputLayout!!.error = "Please enter your permanent locality"
            textInputLayout!!.requestFocus()
            return false
        }

        if (AppUtils.isBlank(et_landmark!!.text.toString())) {
            textInputLayout = til_landmark
            textInputLayout!!.error = "Please enter your permanent landmark"
            textInputLayout!!.requestFocus()
            return false
        }

        // Pincode-driven mode: a non-blank pincode alone is not enough, a city bean with a name
        // and a filled state are both needed; choosing the placeholder clears the state, so that
        // choice fails here.
        if (isFnFntFlow == null || isFnFntFlow != true) {
            var isInputValid = false

            if (!AppUtils.isBlank(et_pincode!!.text.toString())) {
                // The cast assumes setPincode already set the adapter, since the selected item
                // must be a PINBean.
                val citybean = spinner_city!!.selectedItem as PINBean
                if (!AppUtils.isBlank(citybean.cityName) && !AppUtils.isBlank(et_state!!.text.toString())) {
                    isInputValid = true
                }
            }

            if (!isInputValid) {
                textInputLayout = til_pincode
                textInputLayout!!.error = "Please enter/correct address pin & select city."
                textInputLayout!!.requestFocus()
                return false
            }
        } else {

            // Manual-city mode has no spinner, so the pincode only needs at least 4 characters,
            // for example "1234" passes and "123" fails, and city and state must be typed.
            if (AppUtils.isBlank(et_pincode!!.text.toString()) || et_pincode.text.toString().length < 4) {
                textInputLayout = til_pincode
                textInputLayout!!.error = "Please enter/correct pincode"
                textInputLayout!!.requestFocus()
                return false
            }
            if (AppUtils.isBlank(et_permanent_city!!.text.toString()) || AppUtils.isBlank(et_state!!.text.toString())) {
                textInputLayout = til_permanent_city
                textInputLayout!!.error = "Please enter your permanent City/State"
                textInputLayout!!.requestFocus()
                return false
            }
        }

        // The correspondence section is checked only when it applies: outstation, or the
        // local-address box unchecked.
        if (isoutstation == true || !cbLocalAddress.isChecked) {
            if (AppUtils.isBlank(cor_et_house_no!!.text.toString())) {
                textInputLayout = cor_til_house_no
                textInputLayout!!.error = "Please enter your permanent house number"
                textInputLayout!!.requestFocus()
                return false
            }
            if (AppUtils.isBlank(cor_et_street_name!!.text.toString())) {
                textInputLayout = cor_til_street_name
                textInputLayout!!.error = "Please enter your permanent street name"
                textInputLayout!!.requestFocus()
                return false
            }
            if (AppUtils.isBlank(cor_et_locality!!.text.toString())) {
                textInputLayout = cor_til_locality
                textInputLayout!!.error = "Please enter your permanent locality"
                textInputLayout!!.requestFocus()
                return false
            }
            if (AppUtils.isBlank(cor_et_landmark!!.text.toString())) {
                textInputLayout = cor_til_landmark
                textInputLayout!!.error = "Please enter your permanent landmark"
                textInputLayout!!.requestFocus()
                return false
            }

            // Same pincode, city and state rule as the permanent address, applied to the
            // correspondence spinner.
            var isInputValid = false

            if (!AppUtils.isBlank(cor_et_pincode!!.text.toString())) {
                val citybean = cor_spinner_city!!.selectedItem as PINBean
                if (!AppUtils.isBlank(citybean.cityName) && !AppUtils.isBlank(cor_et_state!!.text.toString())) {
                    isInputValid = true
                }
            }

            if (!isInputValid) {
                textInputLayout = cor_til_pincode
                textInputLayout!!.error = "Please enter/correct address pin & select city."
                textInputLayout!!.requestFocus()
                return false
            }

            return true
        }

        return true
    }

    /**
     * Fills the permanent address from a saved bean; city goes to the text field, so in spinner
     * mode the city must be chosen again, for example through setLocalCity.
     */
    fun setPermanentDefaultData(permanentAddressBean: AddressBean) {

        // Care-of is written only when non-blank, so an existing value is not wiped by an empty
        // one.
        if (ValidationHelper.isNotBlank(permanentAddressBean.careOf)) {
            et_care_of!!.setText(permanentAddressBean.careOf)
        }

        et_house_no.setText(permanentAddressBean.houseNo)
        et_street_name.setText(permanentAddressBean.streetName)
        et_locality.setText(permanentAddressBean.locality)
        et_landmark.setText(permanentAddressBean.landmark)
        et_district.setText(permanentAddressBean.district)
        et_pincode.setText(permanentAddressBean.pinCode)
        et_permanent_city.setText(permanentAddressBean.cityName)
        et_state.setText(permanentAddressBean.stateName)

    }

    /**
     * Builds a new bean on each read, so changes made to one result never reach the form or later
     * reads.
     */
    val permanentAddressbean: AddressBean
        get() {
            val permanentAddress = AddressBean()
            permanentAddress.careOf = et_care_of!!.text.toString()

            permanentAddress.houseNo = et_house_no.text.toString()
            permanentAddress.streetName = et_street_name.text.toString()
            permanentAddress.locality = et_locality.text.toString()
            permanentAddress.landmark = et_landmark.text.toString()
            permanentAddress.district = et_district.text.toString()
            permanentAddress.pinCode = et_pincode.text.toString()
            permanentAddress.stateName = et_state.text.toString()

            // The spinner city is used only if a real city is chosen and the spinner is visible;
            // otherwise the typed city is used, which covers manual-city mode where the spinner is
            // hidden.
            if (spinner_city.selectedItem != null && "Select" != (spinner_city!!.selectedItem as PINBean).cityName && spinner_city!!.visibility == View.VISIBLE) {
                val bean = spinner_city.selectedItem as PINBean
                permanentAddress.cityName = bean.cityName.toString()

            } else {
                permanentAddress.cityName = et_permanent_city!!.text.toString()
            }
            // Fixed id and type let the receiving code tell this address from the correspondence
            // and local beans built from the same fields.
            permanentAddress.id = AddressPKBean("permanent")
            permanentAddress.addressType = "permanent"
            return permanentAddress

        }

    /**
     * With the box checked this reuses the permanent getter and changes only the id, so it carries
     * the permanent values.
     */
    val correspondenceAddressBean: AddressBean
        get() {
            return if (cbLocalAddress.isChecked) {
                val permanentAddress = permanentAddressbean
                permanentAddress.id = AddressPKBean("correspondence")
                permanentAddress
            } else {
                val correspondenceAdresbean = AddressBean()
                correspondenceAdresbean.houseNo = cor_et_house_no!!.text.toString()
                correspondenceAdresbean.streetName = cor_et_street_name!!.text.toString()
                correspondenceAdresbean.locality = cor_et_locality!!.text.toString()
                correspondenceAdresbean.landmark = cor_et_landmark!!.text.toString()
                correspondenceAdresbean.district = cor_et_district!!.text.toString()
                correspondenceAdresbean.pinCode = cor_et_pincode!!.text.toString()
                correspondenceAdresbean.stateName = cor_et_state!!.text.toString()
                correspondenceAdresbean.careOf = et_care_of_crosspondance!!.text.toString()
                // When only the placeholder is chosen, cityName is left unset rather than set to
                // "Select".
                if (cor_spinner_city.selectedItem != null && "Select" != (cor_spinner_city!!.selectedItem as PINBean).cityName) {
                    val bean = cor_spinner_city.selectedItem as PINBean
                    correspondenceAdresbean.cityName = bean.cityName.toString()

                }
                correspondenceAdresbean.id = AddressPKBean("correspondence")
                correspondenceAdresbean.addressType = "correspondence"
                correspondenceAdresbean
            }
        }

    /**
     * Records the checkbox state on the shared transaction bean first, and setLocalDefaultData
     * reads it back when the form is refilled.
     */
    fun getlocalAddressbean(): AddressBean {
        TransactionBean.getInstance().addressChecked = cbLocalAddress.isChecked
        // Checked box: permanent values under the id "local". Unchecked: built from the
        // correspondence fields, the same way as the correspondence bean.
        return if (cbLocalAddress.isChecked) {
            val permanentAddress = permanentAddressbean
            permanentAddress.id = AddressPKBean("local")
            permanentAddress
        } else {
            val localAddressBean = AddressBean()
            localAddressBean.houseNo = cor_et_house_no!!.text.toString()
            localAddressBean.streetName = cor_et_street_name!!.text.toString()
            localAddressBean.locality = cor_et_locality!!.text.toString()
            localAddressBean.landmark = cor_et_landmark!!.text.toString()
            localAddressBean.district = cor_et_district!!.text.toString()
            localAddressBean.pinCode = cor_et_pincode!!.text.toString()
            localAddressBean.stateName = cor_et_state!!.text.toString()
            localAddressBean.careOf = et_care_of_crosspondance!!.text.toString()
            if (cor_spinner_city.selectedItem != null && "Select" != (cor_spinner_city!!.selectedItem as PINBean).cityName) {
                val bean = cor_spinner_city.selectedItem as PINBean
                localAddressBean.cityName = bean.cityName.toString()

            }
            localAddressBean.id = AddressPKBean("local")
            localAddressBean.addressType = "local"
            localAddressBean
        }
    }

    /**
     * Returns an empty string, not null, when the field has no text.
     */
    val alternateNumber: String
        get() {
            var altNumber = ""
            if (et_alternate_number.text != null) {
                altNumber = "" + et_alternate_number.text
            }
            return altNumber
        }

    /**
     * Locking the box in the false branch also stops the user from re-checking it; changing the
     * checked state fires onCheckedChanged, which sets the same visibility again along with the
     * image row.
     */
    fun setResponse(response: Boolean) {
        if (response) {
            cbLocalAddress.setEnabled(true)
            cbLocalAddress.isChecked = true
            containerCorAddress.visibility = RelativeLayout.GONE
        } else {
            cbLocalAddress.setEnabled(false)
            containerCorAddress.visibility = RelativeLayout.VISIBLE
            cbLocalAddress.isChecked = false
        }
    }

    /**
     * Picks the address mode from the country: India uses the pincode-driven spinner with a locked
     * state, any other country uses a typed city and editable state; the flag it sets decides
     * which branch validateData uses.
     */
    fun setFnFntView(country: String) {

        if (country.equals("India", ignoreCase = true)) {

            isFnFntFlow = false

            spinner_city.visibility = View.VISIBLE
            til_permanent_city.visibility = View.GONE
            tv_city.visibility = View.VISIBLE

            spinner_city.visibility = View.VISIBLE
            et_state.isEnabled = false
            et_state.isClickable = false
        } else {

            isFnFntFlow = true

            til_permanent_city.visibility = View.VISIBLE

            tv_city.visibility = View.GONE

            spinner_city.visibility = View.GONE
            et_state.isEnabled = true
            et_state.isClickable = true

        }

        // Switching mode clears both addresses, so values entered for the other mode do not carry
        // over.
        cor_et_house_no.setText("")
        cor_et_street_name.setText("")
        cor_et_locality.setText("")
        cor_et_landmark.setText("")
        cor_et_district.setText("")
        cor_et_pincode.setText("")
        cor_spinner_city.isEnabled = true
        cor_et_state.setText("")

        // permenent address

        et_house_no.setText("")
        et_street_name.setText("")
        et_locality.setText("")
        et_landmark.setText("")
        et_district.setText("")
        et_pincode.setText("")
        et_state.setText("")

        // Selects the first real city after the placeholder, which fires the spinner listener;
        // this needs at least one city after the placeholder in the loaded list.
        spinner_city.setSelection(1)
        et_house_no.setText("")
    }

    /**
     * Same first-substring, case-sensitive matching as setCorrespondenceCity, but selects first
     * and then fills the district only when the bean has one.
     */
    fun setLocalCity(cityname: String) {
        val localPincodeList = this.localPincodeList ?: return // nothing to select until the pincode list is loaded


        var item = 0
        val total = localPincodeList.size
        for (i in 0 until total) {
            if (localPincodeList[i].cityName.contains(cityname, ignoreCase = false)) {
                item = i
                break
            }
        }
        spinner_city.setSelection(item)
        if (localPincodeList[item].district != null) {
            val district = currentView.findViewById<EditText>(R.id.et_district)
            district.setText(localPincodeList[item].district)
        }
    }

    /**
     * If an earlier getlocalAddressbean call saved the box as checked and the flow is not special,
     * the box is re-checked and the correspondence fields are left untouched.
     */
    fun setLocalDefaultData(localAddressBean: AddressBean) {

        if (TransactionBean.getInstance().addressChecked != null) {
            val isAddressChecked = TransactionBean.getInstance().addressChecked
            if (isAddressChecked && !FlowChecks.isSpecialFlowType()) {
                cbLocalAddress.isChecked = true
                return
            }
        }

        // Special flow types always start with the box unchecked so the correspondence fields
        // below are shown and filled.
        if (FlowChecks.isSpecialFlowType()) {
            cbLocalAddress.isChecked = false
        }


        // City and state are not written here; they come from the correspondence spinner once a
        // pincode list is given and a city chosen.
        cor_et_house_no.setText(localAddressBean.houseNo)
        cor_et_street_name.setText(localAddressBean.streetName)
        cor_et_locality.setText(localAddressBean.locality)
        cor_et_landmark.setText(localAddressBean.landmark)
        cor_et_district.setText(localAddressBean.district)
        cor_et_pincode.setText(localAddressBean.pinCode)
        if (ValidationHelper.isNotBlank(localAddressBean.careOf)) {
            et_care_of_crosspondance!!.setText(localAddressBean.careOf)
        }


    }

    /**
     * City-input mode takes up to 10 letters or digits for the pincode and shows the typed-city
     * field; otherwise only up to 6 digits are taken and the city spinner is shown.
     */
    fun setPincodeInputType(isCityInput: Boolean) {
        if (isCityInput) {
            et_permanent_city!!.visibility = View.VISIBLE
            spinner_city.visibility = View.GONE
            et_pincode!!.inputType = InputType.TYPE_CLASS_TEXT
            // Assigning a new filters array replaces any filters already on the field.
            val filters = arrayOfNulls<InputFilter>(2)
            filters[0] = InputFilter.LengthFilter(10)
            filters[1] = AlphaNumericInputFilter()
            et_pincode!!.filters = filters
        } else {
            et_permanent_city!!.visibility = View.GONE
            spinner_city.visibility = View.VISIBLE
            et_pincode!!.inputType = InputType.TYPE_CLASS_NUMBER
            val filters = arrayOfNulls<InputFilter>(1)
            filters[0] = InputFilter.LengthFilter(6)

            et_pincode!!.filters = filters
        }

    }

    /**
     * Checked means the local address equals the permanent one, so the correspondence section and
     * its document images are hidden; unchecked shows both.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            containerCorAddress.visibility = RelativeLayout.GONE
            rl_out_image.visibility = RelativeLayout.GONE
        } else {
            containerCorAddress.visibility = RelativeLayout.VISIBLE
            rl_out_image.visibility = RelativeLayout.VISIBLE
        }

    }

    /**
     * Restores document images kept on the shared FloatingBean, so a recreated view can show
     * photos taken earlier; any failure is swallowed.
     */
    fun setImage() {
        try {
            if (FloatingBean.getInstance().upload_front_corr_bitMap != null)
                (iv_out_front as ImageView).setImageBitmap(FloatingBean.getInstance().upload_front_corr_bitMap)
            if (FloatingBean.getInstance().upload_back_corr_bitMap != null)
                (iv_out_back as ImageView).setImageBitmap(FloatingBean.getInstance().upload_back_corr_bitMap)
        } catch (e: Exception) {
        }

    }

    /**
     * Handles two picture results, front and back, by request code; a missing image URI or any
     * other code changes nothing.
     */
    fun setLivePhoto(requestCode: Int, resultCode: Int, data: Intent) {
        when (requestCode) {

            202 -> {
                this.upload_front_corr_uri = data.getParcelableExtra("image")
                if (this.upload_front_corr_uri != null) {
                    // The previous front bitmap is recycled before being replaced so its memory is
                    // released.
                    AppUtils.recycleBitmap(this.upload_front_corr_bitMap)
                    // Decodes at the view's current width for both sizes, then auto-rotates; the
                    // result is also kept on FloatingBean for setImage.
                    val bmp = AppUtils2.decodeBitmapFromUri(this.upload_front_corr_uri, width, width)
                    this.upload_front_corr_bitMap = AppUtils2.rotateBitmapAuto(bmp)
                    FloatingBean.getInstance().upload_front_corr_bitMap = this.upload_front_corr_bitMap
                    iv_out_front!!.setImageBitmap(this.upload_front_corr_bitMap)

                }

            }
            203 -> {
                this.upload_back_corr_uri = data.getParcelableExtra("image")
                if (this.upload_back_corr_uri != null) {
                    AppUtils.recycleBitmap(this.upload_back_corr_bitMap)
                    val bmp = AppUtils2.decodeBitmapFromUri(this.upload_back_corr_uri, width, width)
                    this.upload_back_corr_bitMap = AppUtils2.rotateBitmapAuto(bmp)
                    FloatingBean.getInstance().upload_back_corr_bitMap = this.upload_back_corr_bitMap
                    iv_out_back!!.setImageBitmap(this.upload_back_corr_bitMap)

                }
            }

            else -> {
            }
        }
    }

    /**
     * Must run before setPincode, setCorrespondencePincode or any dialog branch of validateData,
     * since those read activity.
     */
    fun setAdditionalParam(activity: Activity) {
        this.activity = activity
    }

    /**
     * Gets "first last" when both names are filled, and null when either one is blank.
     */
    interface CustomerNameChangeListener {
        fun onCustomerNameChanged(customerName: String?)
    }

    /**
     * Always joins with a space, so two empty fields give " ".
     */
    fun getName(): String {
        return et_customer_first_name.text.toString() + " " + et_customer_last_name.text.toString()
    }

    /**
     * Splits the father's name on single spaces: "A B C D" gives first "A", middle "B C", last
     * "D"; "A B" gives an empty middle; a single word sets only the first name with empty middle
     * and last names.
     */
    fun getPersonalDetailBean(personalDetailBean: PersonalDetailsBean): PersonalDetailsBean {
        val name = et_father_name.text.toString()
        val middleNameBuilder = StringBuilder()
        // Empty trailing parts are dropped, so an empty field gives no parts and the father fields
        // on the bean are left as they were.
        val splitted_name = name.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (splitted_name.size >= 2) {
            personalDetailBean.fatherFirstName = splitted_name[0]
            for (i in 1..splitted_name.size - 2) {
                middleNameBuilder.append(splitted_name[i])
                if (i < splitted_name.size - 2) {
                    middleNameBuilder.append(" ")
                }

            }
            personalDetailBean.fatherMiddleName = middleNameBuilder.toString()
            personalDetailBean.fatherLastName = splitted_name[splitted_name.size - 1]

        } else if (splitted_name.size == 1) {
            personalDetailBean.fatherFirstName = splitted_name[0]
            personalDetailBean.fatherMiddleName = ""
            personalDetailBean.fatherLastName = ""
        }

        personalDetailBean.firstName = "" + et_customer_first_name.text.toString()
        personalDetailBean.lastName = "" + et_customer_last_name.text.toString()
        personalDetailBean.dob = "" + tv_customer_dob.text.toString()
        // Gender comes from the spinner label through getGender, and the title is derived from
        // that char, so the label "Select" yields 'O'.
        val gender = getGender(spinner_gender.selectedItem.toString())
        personalDetailBean.gender = gender
        personalDetailBean.alternateNumber = "" + et_alternate_number.text.toString()
        val title = AppUtils2.genderTitle(gender)
        personalDetailBean.title = title

        // The relation type is written only when the feature is enabled; otherwise any earlier
        // value on the bean is kept.
        val altNumRelType = spinner_alternate_number_relation_type_thor.selectedItem
        if (null != altNumRelType && !AppUtils2.isAlternateNumberTypeDisabled()) {
            personalDetailBean.alternateNumberRelationType = altNumRelType.toString()
        }
        return personalDetailBean
    }

    /**
     * Call this with the beans just read from the form; each flag is true when the final value
     * differs from the OCR value ignoring case, and a value present on only one side also counts
     * as edited.
     */
    fun getOcrQrData(personalBean: PersonalDetailsBean, permanentAddress: AddressBean): OcrQrDataBean? {

        if (mOcrQrDataDto != null) {
            mOcrQrDataDto!!.isFirstNameEdited = !isSameString(mOcrQrDataDto!!.firstName, personalBean.firstName)
        }
        if (mOcrQrDataDto != null) {
            mOcrQrDataDto!!.isMiddleNameEdited = !isSameString(mOcrQrDataDto!!.middleName, personalBean.middleName)
        }
        if (mOcrQrDataDto != null) {
            mOcrQrDataDto!!.isLastNameEdited = !isSameString(mOcrQrDataDto!!.lastName, personalBean.lastName)
        }
        if (mOcrQrDataDto != null) {
            mOcrQrDataDto!!.isDobEdited = !isSameString(mOcrQrDataDto!!.dob, personalBean.dob)
        }

        if (mOcrQrDataDto != null) {
            mOcrQrDataDto!!.isFatherFirstNameEdited = !isSameString(mOcrQrDataDto!!.fatherFirstName, personalBean.fatherFirstName)
        }
        if (mOcrQrDataDto != null) {
            mOcrQrDataDto!!.isFatherMiddleNameEdited = !isSameString(mOcrQrDataDto!!.fatherMiddleName, personalBean.fatherMiddleName)
        }
        if (mOcrQrDataDto != null) {
            mOcrQrDataDto!!.isFatherLastNameEdited = !isSameString(mOcrQrDataDto!!.fatherLastName, personalBean.fatherLastName)
        }
        if (mOcrQrDataDto != null) {
            mOcrQrDataDto!!.isHouseNoEdited = !isSameString(mOcrQrDataDto!!.houseNo, permanentAddress.houseNo)
        }
        if (mOcrQrDataDto != null) {
            mOcrQrDataDto!!.isStreetNameEdited = !isSameString(mOcrQrDataDto!!.streetName, permanentAddress.streetName)
        }
        if (mOcrQrDataDto != null) {
            mOcrQrDataDto!!.isLandmarkEdited = !isSameString(mOcrQrDataDto!!.landmark, permanentAddress.landmark)
        }
        if (mOcrQrDataDto != null) {
            mOcrQrDataDto!!.isLocalityEdited = !isSameString(mOcrQrDataDto!!.locality, permanentAddress.locality)
        }
        if (mOcrQrDataDto != null) {
            mOcrQrDataDto!!.isPincodeEdited = !isSameString(mOcrQrDataDto!!.pincode, permanentAddress.pinCode)
        }

        return mOcrQrDataDto
    }

    /**
     * Tints a field's layout only when OCR gave real text; the literal "null" is skipped because
     * callers build some values by joining parts that may be null.
     */
    fun updateViewColor(inputLayout: TextInputLayout, data: String) {
        if (StringChecks.isNotBlank(data) && !"null".equals(data, ignoreCase = true)) {
            inputLayout.setBackgroundColor(Color.parseColor("#2000ff00"))
        }
    }

    /**
     * Strips every character that is not a letter or digit from the text being typed or pasted.
     */
    class AlphaNumericInputFilter : InputFilter {
        override fun filter(source: CharSequence, sourceStart: Int, sourceEnd: Int, destination: Spanned, destStart: Int, destEnd: Int): CharSequence? {
            val alphaNumericPattern = StringBuilder()
            for (i in sourceStart until sourceEnd) {
                val ch = source[i]
                if (java.lang.Character.isLetterOrDigit(ch)) {
                    alphaNumericPattern.append(ch)
                }
            }

            // Returning null accepts the input unchanged; otherwise only the kept characters are
            // inserted, so pasting "12-3" gives "123".
            return if (alphaNumericPattern.length == sourceEnd - sourceStart) {
                null
            } else alphaNumericPattern.toString()
        }

    }
}
