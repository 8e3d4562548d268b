package com.android.postpaid_jk.nonadhaarbutterfly.customerDetails

import com.android.postpaid_jk.R

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.InputFilter
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.Spinner
import com.android.postpaid_jk.nonadhaarbutterfly.CustomerChangeTextWatcher
import com.android.postpaid_jk.nonadhaarbutterfly.bean.ScannedAadhaarData
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import unnamed.AppUtils
import unnamed.LayoutIds
import unnamed.StringChecks
import unnamed.UiUtils
import unnamed.ViewIds

/**
 * Customer details form that inflates its own layout, fills fields from scanned Aadhaar data and
 * reports full-name changes through customerNameChangeListener.
 */
class CustomerDetailsCustomViewBtr : LinearLayout,
    CompoundButton.OnCheckedChangeListener {

    private var isEditableData: Boolean? = false

    private lateinit var currentView: View
    lateinit var activity: Activity

    private lateinit var cbLocalAddress: CheckBox
    var containerCorAddress: View

    var careOflist: List<String>? = null

    var isoutstation: Boolean? = null

    var textInputLayout: TextInputLayout? = null
        private set

    private lateinit var et_house_no:EditText
    private lateinit var et_permanent_city:EditText
    private lateinit var et_local_city:EditText
    private lateinit var et_street_name:EditText
    private lateinit var et_locality:EditText
    private lateinit var et_landmark:EditText
    private lateinit var et_district:EditText
    private lateinit var et_pincode:EditText
    private lateinit var et_state:EditText
    private lateinit var spinner_city:Spinner
    private var pwdRadioGroup:RadioGroup? = null
    private lateinit var etDob: EditText
    private lateinit var spinnerGender: Spinner
    private lateinit var etAlternateNumber: EditText

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int): super(context, attrs, defStyleAttr, defStyleRes)

    init {
        // With attachToRoot true, inflate returns the root passed in, so currentView is this view
        // and currentView.findViewById and findViewById search the same tree.
        currentView = LayoutInflater.from(context).inflate(LayoutIds.customview_form_customer_details_btr, this, true)

        cbLocalAddress = currentView.findViewById(R.id.cbLocalAddress)
        containerCorAddress = currentView.findViewById(R.id.containerCorAddress)
        cbLocalAddress.setOnCheckedChangeListener(this)

        isEditableData = false

        et_house_no = currentView.findViewById(R.id.et_house_no)
        et_permanent_city = currentView.findViewById(R.id.et_permanent_city)
        et_local_city = currentView.findViewById(R.id.et_local_city)
        et_street_name = currentView.findViewById(R.id.et_street_name)
        et_locality = currentView.findViewById(R.id.et_locality)
        et_landmark = currentView.findViewById(R.id.et_landmark)
        et_district = currentView.findViewById(R.id.et_district)
        et_pincode = currentView.findViewById(R.id.et_pincode)
        et_state = currentView.findViewById(R.id.et_state)
        spinner_city = currentView.findViewById(R.id.spinner_city)
        pwdRadioGroup = currentView.findViewById(R.id.rg_pwd)
        etDob = currentView.findViewById(R.id.tv_customer_dob)
        spinnerGender = currentView.findViewById(R.id.spinner_gender)
        etAlternateNumber = currentView.findViewById(R.id.et_alternate_number)
        etAlternateNumber.isEnabled = !AppUtils.isRepushJourney() // disabled during a repush journey


        initAltNumRelationTypeSpinner() // initialize relation type for alternate number details.

        // parent listener tracking name change and emitting callback
        val customerChangeTextWatcher = object : CustomerChangeTextWatcher() {
            override fun onCustomerNameChanged() {
                val firstName =
                    findViewById<TextInputEditText>(R.id.et_customer_first_name).text.toString()
                        .trim()
                val lastName =
                    findViewById<TextInputEditText>(R.id.et_customer_last_name).text.toString()
                        .trim()
                // Both parts must be non-blank; otherwise the listener gets null, not a partial
                // name. Example: "first" and "last" give "first last".
                if (StringChecks.isNotBlankString(firstName) && StringChecks.isNotBlankString(
                        lastName
                    )
                ) {
                    customerNameChangeListener?.onCustomerNameChanged("$firstName $lastName")
                } else {
                    customerNameChangeListener?.onCustomerNameChanged(null)
                }
            }
        }
        findViewById<TextInputEditText>(R.id.et_customer_first_name).addTextChangedListener(
            customerChangeTextWatcher
        )
        findViewById<TextInputEditText>(R.id.et_customer_last_name).addTextChangedListener(
            customerChangeTextWatcher
        )
    }


    /**
     * This is read only when a name field changes; while it is null, name changes are dropped.
     */
    var customerNameChangeListener: CustomerNameChangeListener? = null

    interface CustomerNameChangeListener {
        fun onCustomerNameChanged(customerName: String?)
    }



    /**
     * Blank parts are skipped. Example: ("A", null, "C") gives "A C", but ("A", "B", null) gives
     * "A B " with a trailing space.
     */
    fun getName(firstName: String?, middleName: String?, lastName: String?): String {

        val stringBuilder = StringBuilder()
        if (UiUtils.isNotBlank(firstName)) {
            stringBuilder.append(firstName)
            stringBuilder.append(" ")
        }
        if (UiUtils.isNotBlank(middleName)) {
            stringBuilder.append(middleName)
            stringBuilder.append(" ")
        }

        if (UiUtils.isNotBlank(lastName)) {
            stringBuilder.append(lastName)
        }
        return stringBuilder.toString()
    }

    fun setQRData(scannerData: ScannedAadhaarData, requestCode: Int) {
        // Any request code other than 104 also fills the address fields.
        if (requestCode == 104) {
            // only name, gender and father name are filled for this request code
            if (scannerData.name != null) {
                currentView.findViewById<EditText>(R.id.et_customer_first_name)
                    .setText(scannerData.name)
            }
            if (scannerData.gender != null) {
                spinnerGender.setSelection(getAadhaarGenderSelection(scannerData.gender!!))
            }
            if (scannerData.careOf != null) {
                currentView.findViewById<EditText>(R.id.et_father_name)
                    .setText(getFatherName(scannerData.careOf!!))
            }
        } else {
            if (scannerData.name != null) {
                currentView.findViewById<EditText>(R.id.et_customer_first_name)
                    .setText(scannerData.name)
            }
            if (scannerData.gender != null) {
                spinnerGender.setSelection(getAadhaarGenderSelection(scannerData.gender!!))
            }
            // Here careOf is set as scanned, while the 104 branch passes it through getFatherName
            // first.
            if (scannerData.careOf != null) {
                currentView.findViewById<EditText>(R.id.et_father_name)
                    .setText(scannerData.careOf)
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

    private fun handlePWDRadioGroup() {
        pwdRadioGroup!!.setOnCheckedChangeListener { group, checkedId ->  }
    }

    private fun isPWDOptionSelected():Boolean{
        // Returns false when no button is checked, because checkedRadioButtonId is then -1.
        return pwdRadioGroup!!.checkedRadioButtonId == R.id.pwd_yes
    }

     fun getDobDate() : EditText {
        return etDob!!
    }

    fun getFatherNameOfCustomer() : String {
        return currentView.findViewById<EditText>(R.id.et_father_name).text.toString()
    }

    /**
     * Drops every character that is not a letter or digit. Character.isLetterOrDigit also accepts
     * non-Latin letters and digits.
     */
    class AlphaNumericInputFilter : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            val stringBuilder = StringBuilder()
            for (i in start until end) {
                val char = source[i]
                if (Character.isLetterOrDigit(char)) {
                    stringBuilder.append(char)
                }
            }
            // Returning null keeps the input as typed. Anything else replaces it. Example: pasting
            // "a-b 1" inserts "ab1".
            return if (stringBuilder.length == end - start) null else stringBuilder.toString()
        }
    }

    /**
     * Returns, as a char, the mapped gender Gender.
     */
    fun getGender(gender: String): Char {
        val finalGender: Char
        // The gender string must be non-empty, because indexing [0] on an empty string throws.
        val firstUpperCasechar = gender.uppercase()[0]
        when (firstUpperCasechar) {
            'M' -> finalGender = 'M'
            'F' -> finalGender = 'F'
            else -> finalGender = 'o'
        }
        return finalGender
    }

    /**
     * The return value is a spinner position: 1 for 'M', 2 for 'F', 3 for 'o', and 0 for anything
     * else, including uppercase 'O'.
     */
    fun getGenderSelection(gender: Char): Int {
        if (gender == 'M') {
            return 1
        }else if (gender == 'F'){
            return 2
        }else if (gender == 'o'){
            return 3
        }
        return 0
    }

    fun getTitle(gender: String): String {
        val title: String
        // Only an F-initial gender gives "Mrs."; every other value, including 'o', gives "Mr". An
        // empty string throws here too.
        val firstUpperCasechar = gender.uppercase()[0]
        when (firstUpperCasechar) {
            'M' -> title = "Mr"
            'F' -> title = "Mrs."
            else -> title = "Mr"
        }
        return title
    }

    fun isSameString(a : String?, b: String?): Boolean {
        // Two nulls count as equal, and a single null never does. Non-null strings are compared
        // ignoring case.
        if(a == null && b == null)
            return true
        if(a != null && b != null && a.equals(b, ignoreCase = true))
            return true
        return false
    }

    fun setOustationCheck(outstationSelected: Boolean) {
        // This only enables or disables the checkbox. Its checked state and the
        // correspondence-address container are left as they are.
        cbLocalAddress.isEnabled = !outstationSelected
    }
}
