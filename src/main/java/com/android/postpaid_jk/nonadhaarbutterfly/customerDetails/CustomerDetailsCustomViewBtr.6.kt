package com.android.postpaid_jk.nonadhaarbutterfly.customerDetails

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.text.Spanned
import android.view.View
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.CompoundButton.OnCheckedChangeListener
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import com.android.postpaid_jk.MyApplication
import com.android.postpaid_jk.beans.PINBean
import com.android.postpaid_jk.beans.PersonalDetailsBean
import com.android.postpaid_jk.customForm.adapter.PinButterflyAdapter
import com.android.postpaid_jk.nonadhaarbutterfly.bean.ScannedAadhaarData
import com.google.android.material.textfield.TextInputLayout
import unnamed.AppUtils
import unnamed.R
import unnamed.StringUtils2

/**
 * Inflates its layout into itself, so findViewById on this view and on currentView reach the same
 * children. View fields are dereferenced with !!, so methods throw NullPointerException if called
 * before those fields are assigned.
 */
class CustomerDetailsCustomViewBtr(context: Context?) : LinearLayout(context), OnCheckedChangeListener {
    private var currentView: View? = null

    //------------------------- declaration for permanent address starts ------------------
    private var cbLocalAddress: CheckBox? = null
    private var containerCorAddress: View? = null
    private var et_house_no: EditText? = null
    private var et_permanent_city: EditText? = null
    private var et_street_name: EditText? = null
    private var et_locality: EditText? = null
    private var et_landmark: EditText? = null
    private var et_district: EditText? = null
    private var et_pincode: EditText? = null
    private var et_state: EditText? = null
    private var spinner_city: Spinner? = null

    private var etDob: EditText? = null
    private var spinnerGender: Spinner? = null
    private var etAlternateNumber: EditText? = null

    init {
        currentView = View.inflate(context, R.layout.customer_details_new_layout_btr, this)
    }


    fun setPersonalBean(personalBean: PersonalDetailsBean) {
        (currentView!!.findViewById<View>(R.id.et_customer_first_name) as EditText).setText(personalBean.firstName)
        (currentView!!.findViewById<View>(R.id.et_customer_last_name) as EditText).setText(personalBean.lastName)
        (currentView!!.findViewById<View>(R.id.et_father_name) as EditText).setText(getName(personalBean.fatherFirstName, personalBean.fatherMiddleName, personalBean.fatherLastName))
        // If formatting throws, the date field stays empty and untagged.
        try {
            val date = personalBean.dob
            if (date != null) {
                etDob!!.setText(AppUtils.formatDate(date))
                // The tag keeps the raw date, while the text shows only the formatted form.
                etDob!!.tag = date
            }
        } catch (e: Exception) {
        }
        val gender = personalBean.gender
        spinnerGender!!.setSelection(getGenderSelection(personalBean.gender))
        val alternateNumber = personalBean.alternateNumber
        if (alternateNumber != null) {
            etAlternateNumber!!.setText(alternateNumber)
        }
        // Yes is chosen only when the bean flag and the feature switch are both on. Otherwise the
        // proof label and picture container are hidden.
        if (personalBean.isPWD && MyApplication.getInstance().requestBean.enablePWDImage()) {
            (findViewById<View>(R.id.pwd_yes) as RadioButton).isChecked = true
            (findViewById<View>(R.id.pwd_no) as RadioButton).isChecked = false
            (findViewById<View>(R.id.tv_pwd_proof) as TextView).visibility = View.VISIBLE
            (findViewById<View>(R.id.container_pwd_pic) as LinearLayout).visibility = View.VISIBLE
        } else {
            (findViewById<View>(R.id.pwd_yes) as RadioButton).isChecked = false
            (findViewById<View>(R.id.pwd_no) as RadioButton).isChecked = true
            (findViewById<View>(R.id.tv_pwd_proof) as TextView).visibility = View.GONE
            (findViewById<View>(R.id.container_pwd_pic) as LinearLayout).visibility = View.GONE
        }
        // Set only when all three values are non-blank. It is never reset to false here, so it
        // otherwise stays null or keeps an earlier true.
        if (StringUtils2.isNotBlankString(personalBean.alternateNumberRelationType) && StringUtils2.isNotBlankString(personalBean.alternateNumber) && StringUtils2.isNotBlankString(personalBean.dob)) {
            isEditableData = true
        }
        (findViewById<View>(R.id.spinner_alternate_number_relation_type) as Spinner).setSelection(getIndexOfAlternateNumberRelationType(personalBean.alternateNumberRelationType))
    }

    fun setPincode(result: ArrayList<PINBean>) {
        spinner_city!!.setAdapter(PinButterflyAdapter(
            activity,
            android.R.layout.simple_spinner_item,
            result
        ))
        this.localPincodeList = result
        (currentView!!.findViewById<View>(R.id.spinner_city) as Spinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                val spinner = currentView!!.findViewById<View>(R.id.spinner_city) as Spinner
                val pB = spinner.adapter.getItem(position) as PINBean
                // Position 0 counts as no choice, so district and state are cleared instead of
                // filled.
                if (position != 0) {
                    // The handler is called directly on this thread rather than posted. Any
                    // exception, including a null callback, is swallowed, and then district is
                    // left unchanged while state is still set.
                    try {
                        val msg = Message()
                        val b = Bundle()
                        // The "city" key carries the state name. Receivers read it under that key.
                        b.putString("city", pB.stateName)
                        b.putInt("type", 0)
                        msg.data = b
                        handlerCallBack!!.handleMessage(msg)
                        (currentView!!.findViewById<View>(R.id.et_district) as EditText).setText(pB.district)
                    } catch (e: Exception) {
                    }
                    (currentView!!.findViewById<View>(R.id.et_state) as EditText).setText(pB.stateName)
                } else {
                    (currentView!!.findViewById<View>(R.id.et_district) as EditText).setText("")
                    (currentView!!.findViewById<View>(R.id.et_state) as EditText).setText("")
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

    }

    /**
     * A foreign address uses a free-text city and alphanumeric postal code. A domestic one uses
     * the city spinner and a numeric pincode of at most 6 digits.
     */
    fun setPincodeInputType(isForeignAddress: Boolean) {
        if (isForeignAddress) {
            et_permanent_city!!.visibility = View.VISIBLE
            spinner_city!!.visibility = View.GONE
            et_pincode!!.inputType = InputType.TYPE_CLASS_TEXT
            // Filters run in array order, so the 10-character cut happens before symbols are
            // stripped. Stripped characters still count toward the cut.
            et_pincode!!.filters = arrayOf<InputFilter>(LengthFilter(10), AlphaNumericInputFilter())
        } else {
            et_permanent_city!!.visibility = View.GONE
            spinner_city!!.visibility = View.VISIBLE
            et_pincode!!.inputType = InputType.TYPE_CLASS_NUMBER
            et_pincode!!.filters = arrayOf<InputFilter>(LengthFilter(6))
        }
    }

    fun setQRData(scannerData: ScannedAadhaarData) {
        // Null fields are skipped, so values already on screen are kept.
        scannerData.name?.let { (currentView!!.findViewById<View>(R.id.et_customer_first_name) as EditText).setText(scannerData.name) }
        scannerData.careOf?.let {
            (currentView!!.findViewById<View>(R.id.et_father_name) as EditText).setText(getFatherName(scannerData.careOf))
        }
        scannerData.house?.let { et_house_no!!.setText(scannerData.house) }
        scannerData.street?.let { et_street_name!!.setText(scannerData.street) }
        scannerData.locality?.let { et_locality!!.setText(scannerData.locality) }
        scannerData.landMark?.let { et_landmark!!.setText(scannerData.landMark) }
        scannerData.dist?.let { et_district!!.setText(scannerData.dist) }
        scannerData.pinCode?.let { et_pincode!!.setText(scannerData.pinCode) }
        // Aadhaar gender values map through their own selection helper, not the one used for the
        // personal bean.
        scannerData.gender?.let { spinnerGender!!.setSelection(getAadhaarGenderSelection(scannerData.gender)) }
    }

    //------------------------- permanent address code ends ----------------------------------
    fun setResponse(flag: Boolean) {
        // True means the local address is used, so the correspondence container is hidden and the
        // box is ticked. False disables and unticks the box and shows the container.
        if (flag) {
            cbLocalAddress!!.isEnabled = true
            cbLocalAddress!!.isEnabled = true
            cbLocalAddress!!.isChecked = true
            containerCorAddress!!.visibility = GONE
        } else {
            cbLocalAddress!!.isEnabled = false
            cbLocalAddress!!.isEnabled = false
            containerCorAddress!!.visibility = VISIBLE
            cbLocalAddress!!.isChecked = false
        }
    }

    //only for stub data
    fun stubAllData() {
        et_house_no!!.setText("House no")
        et_street_name!!.setText("House no")
        et_locality!!.setText("House no")
        et_landmark!!.setText("House no")
        et_district!!.setText("House no")
        et_pincode!!.setText("House no")
        et_state!!.setText("House no")
        spinner_city!!.setSelection(1)
        et_house_no!!.setText("House no")
        etDob!!.setText("17/01/1989")
        etAlternateNumber!!.setText("9000000001")
        (currentView!!.findViewById<View>(R.id.et_customer_first_name) as EditText).setText("amit kapoor")
        (currentView!!.findViewById<View>(R.id.et_father_name) as EditText).setText("Ramesh kapoor")
    }

    fun stubData(): ArrayList<PINBean> {
        val pincodeList = ArrayList<PINBean>()
        val pinBean = PINBean()
        pinBean.setPinCode("135003")
        pinBean.setCityName("Jagadhri")
        pinBean.setStateName("Haryana")
        pincodeList.add(pinBean)
        val pinBean1 = PINBean()
        pinBean1.setPinCode("135003")
        pinBean1.setCityName("Jagadhri")
        pinBean1.setStateName("Haryana")
        pincodeList.add(pinBean)
        return pincodeList
    }

    class AlphaNumericInputFilter : InputFilter {
        /**
         * Returning null keeps the typed text as is. Otherwise only letters and digits are kept,
         * so pasting "AB-12 3" inserts "AB123". Character.isLetterOrDigit also accepts non-ASCII
         * letters and digits.
         */
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
            var keepOriginal = true
            val sb = StringBuilder()
            for (i in start until end) {
                val type = source[i]
                if (Character.isLetterOrDigit(type)) {
                    sb.append(type)
                } else {
                    keepOriginal = false
                }
            }
            return if (keepOriginal) {
                null
            } else {
                sb.toString()
            }
        }
    }

    private var handlerCallBack: Handler.Callback? = null

    private var localPincodeList: ArrayList<PINBean>? = null


    private var isEditableData: Boolean? = null

    fun updateViewColor(inputLayout: TextInputLayout, data: String) {
        if (StringUtils2.isNotBlankString(data)) {
            // The literal text "null" counts as empty. The colour is ARGB with alpha 0x20, about
            // 12.5% opaque green.
            if (!data.equals("null", ignoreCase = true)) {
                inputLayout.setBackgroundColor(Color.parseColor("#2000ff00"))
            }
        }
    }

}
