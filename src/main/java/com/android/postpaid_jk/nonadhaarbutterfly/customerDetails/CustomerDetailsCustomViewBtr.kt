/*
 * Builds and manages the customer details part of a form: it inflates its own layout, binds the
 * name, gender, date of birth, alternate number, care-of, PwD and address views, and offers
 * setters that fill them from QR scans, OCR results, saved beans and pincode lists. Getters read
 * the views back into PersonalDetailsBean and AddressBean objects, and validateData checks them in
 * a fixed order, stopping at the first failure. The host must call setAdditionalParam before
 * selections are reported or validation runs, because those paths use handlerCallBack and
 * activity. The cbLocalAddress checkbox decides whether the local and correspondence addresses are
 * copies of the permanent one or are read from the cor_ fields. Photos for the correspondence and
 * PwD proofs are kept on the TransactionBean singleton, where validation and setImage read them
 * back.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.customerDetails

import com.android.postpaid_jk.R
import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.CompoundButton.OnCheckedChangeListener
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import com.android.postpaid_jk.MyApplication
import com.android.postpaid_jk.beans.AddressBean
import com.android.postpaid_jk.beans.AddressPKBean
import com.android.postpaid_jk.beans.OCRResult
import com.android.postpaid_jk.beans.OcrQrDataBean
import com.android.postpaid_jk.beans.PINBean
import com.android.postpaid_jk.beans.PersonalDetailsBean
import com.android.postpaid_jk.beans.TocDetailBean
import com.android.postpaid_jk.beans.TransactionBean
import com.android.postpaid_jk.beans.TransactionEcafButterflyBean
import com.android.postpaid_jk.customForm.adapter.PinButterflyAdapter
import com.android.postpaid_jk.customForm.customerKycDetailsForm.NumberValidateUtils
import com.android.postpaid_jk.customForm.customerKycDetailsForm.ResourceUtils
import com.android.postpaid_jk.nonadhaarbutterfly.CustomerChangeTextWatcher
import com.android.postpaid_jk.nonadhaarbutterfly.bean.ScannedAadhaarData
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.ArrayList
import unnamed.AppUtils
import unnamed.DialogUtils6
import unnamed.LayoutIds
import unnamed.MasterLovCache
import unnamed.OcrAddress
import unnamed.OcrResponse
import unnamed.StringChecks
import unnamed.StringResources
import unnamed.StringUtils2
import unnamed.TransactionFlowChecks
import unnamed.UiUtils
import unnamed.ViewIds
import unnamed.ViewIds9
import unnamed.OcrQrDataMapper

/**
 * Customer details section of the butterfly CAF form (NonAadhaarCustomerRelationForm): name,
 * gender, date of birth, alternate number, the permanent and correspondence addresses, the PwD
 * option and the document photos. It inflates its own layout, fills itself from QR and OCR
 * results and validates its fields.
 */
class CustomerDetailsCustomViewBtr : LinearLayout,
    CompoundButton.OnCheckedChangeListener {

    /**
     * When true, the next selection event on the alternate-number relation spinner is not sent to
     * handlerCallBack. The listener resets it to false after every selection, so it swallows only
     * the first event after it is raised. setPersonalBean raises it before restoring a saved
     * relation type.
     */
    private var isEditableData: Boolean? = false

    /**
     * Root of the inflated layout; lookups go through it or through this view, and both search the
     * same tree.
     */
    private lateinit var currentView: View
    /**
     * Assigned only by setAdditionalParam. Toasts, dialogs and both pincode adapters use it, so
     * reaching those paths earlier throws UninitializedPropertyAccessException.
     */
    lateinit var activity: Activity

    /**
     * While checked, the local and correspondence addresses are built from the permanent fields
     * and onCheckedChanged hides the correspondence block.
     */
    private lateinit var cbLocalAddress: CheckBox
    /**
     * Holds the cor_ address inputs; its visibility follows cbLocalAddress through
     * onCheckedChanged and setResponse.
     */
    var containerCorAddress: View

    /**
     * getCareOfIndex searches this list for a care-of value; while it is null that lookup returns
     * 0.
     */
    var careOflist: List<String>? = null

    /**
     * Set by setOustation; when true, validateData checks the correspondence fields even if
     * cbLocalAddress is checked.
     */
    var isoutstation: Boolean? = false

    /**
     * Last layout that validateData put an error on. The setter is private, so callers can read
     * which field failed but cannot replace it.
     */
    var textInputLayout: TextInputLayout? = null
        private set

    /**
     * Permanent address inputs: getPermanentAddressbean reads them, setPermanentDefaultData and
     * the QR and OCR setters write them, and setFnFntView clears them.
     */
    private lateinit var et_house_no:EditText
    private lateinit var et_permanent_city:EditText
    private lateinit var et_local_city:EditText
    private lateinit var et_street_name:EditText
    private lateinit var et_locality:EditText
    private lateinit var et_landmark:EditText
    private lateinit var et_district:EditText
    private lateinit var et_pincode:EditText
    private lateinit var et_state:EditText
    /**
     * City picker for the permanent address, filled with PINBean items by setPincode. While it is
     * visible, getPermanentAddressbean takes the city from its selected item; otherwise it takes
     * it from et_permanent_city.
     */
    private lateinit var spinner_city:Spinner
    /**
     * Looked up once in init and dereferenced with !! wherever it is used.
     */
    private var pwdRadioGroup:RadioGroup? = null
    /**
     * Shows the display-formatted date, while its tag holds the raw value written by
     * setPersonalBean; getPersonalDetailBean reads the tag, whereas validateData reads the text.
     */
    private lateinit var etDob: EditText
    private lateinit var spinnerGender: Spinner
    private lateinit var etAlternateNumber: EditText
    /**
     * Kept by setCorrespondancePincode so that setCorrospondanceCity can search the cities without
     * going through the adapter.
     */
    private var crosspondancePincodelist: ArrayList<PINBean>? = null
    /**
     * Kept by setPincode so that setLocalCity can search the permanent cities by name.
     */
    private var localPincodeList: ArrayList<PINBean>? = null
    private lateinit var spinner_existing_conn: Spinner
    /**
     * Last decoded bitmap for each photo slot. setLivePhoto recycles the previous one before
     * decoding a new one, and checks isInitialized because a lateinit field starts unassigned.
     */
    private lateinit var upload_front_bitMap: Bitmap
    private lateinit var upload_back_bitMap: Bitmap
    private var upload_front_uri: Uri? = null
    private var upload_back_uri: Uri? = null
    private var upload_pwd_front_uri: Uri? = null
    private var upload_pwd_back_uri: Uri? = null
    private lateinit var upload_pwd_front_bitMap: Bitmap
    private lateinit var upload_pwd_back_bitMap: Bitmap
    /**
     * Receives Messages whose bundle carries an int under "type": 0 comes from the permanent city
     * spinner with a state name under "city", and 1 comes from the relation spinner with the value
     * under "alternateRelationType".
     */
    private lateinit var handlerCallBack: Handler.Callback
    /**
     * Becomes true when setFnFntView gets a country other than India. It switches validateData to
     * a typed city and a pincode of at least 4 characters.
     */
    private var isFnFntFlow = false
    /**
     * Snapshot of the values mapped by setDataFetchedFromOCR. getOcrQrData compares the current
     * form with it to flag edited fields, and it stays null until an OCR result has been mapped.
     */
    private var mOcrQrDataDto: OcrQrDataBean? = null
    /**
     * Backing list of the relation-type spinner adapter. Its positions match the spinner
     * positions, so onItemSelected and getIndexOfAlternateNumberRelationType index it directly.
     */
    private val altNumRelationTypesList = ArrayList<String>()

    /**
     * Default arguments generate the one-, two- and three-argument constructors, so both XML
     * inflation and code can create the view.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    /**
     * Four-argument form that forwards a style resource to LinearLayout. It is annotated for API
     * level 21 and above.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int): super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Runs after whichever superclass constructor was used, so every constructor inflates the
     * layout and binds the same views.
     */
    init {
        // Inflating with attachToRoot true adds the layout's children to this LinearLayout and
        // returns this view itself, so currentView and this are the same object.
        currentView = LayoutInflater.from(context).inflate(LayoutIds.customview_form_customer_details_btr, this, true)

        cbLocalAddress = currentView.findViewById(R.id.cbLocalAddress)
        containerCorAddress = currentView.findViewById(R.id.containerCorAddress)
        // Registering this view as the listener means onCheckedChanged toggles the correspondence
        // block on every state change, including programmatic setChecked calls from setResponse,
        // setOustation and setLocalDefaultData.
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
            // Reads both name fields on every change and trims them, so the listener always gets
            // the current full name rather than the edited field alone.
            override fun onCustomerNameChanged() {
                val firstName =
                    findViewById<TextInputEditText>(R.id.et_customer_first_name).text.toString()
                        .trim()
                val lastName =
                    findViewById<TextInputEditText>(R.id.et_customer_last_name).text.toString()
                        .trim()
                if (StringChecks.isNotBlankString(firstName) && StringChecks.isNotBlankString(
                        lastName
                    )
                ) {
                    // Both names must be non-blank. For " Ravi " and "Singh " the listener gets
                    // "Ravi Singh", and if either name is blank it gets null, so it can clear
                    // whatever it shows.
                    customerNameChangeListener?.onCustomerNameChanged("$firstName $lastName")
                } else {
                    customerNameChangeListener?.onCustomerNameChanged(null)
                }
            }
        }
        // The same watcher instance is attached to both fields, so typing in either one rebuilds
        // the name from both.
        findViewById<TextInputEditText>(R.id.et_customer_first_name).addTextChangedListener(
            customerChangeTextWatcher
        )
        findViewById<TextInputEditText>(R.id.et_customer_last_name).addTextChangedListener(
            customerChangeTextWatcher
        )
    }

    /**
     * Optional. While it is null, the watcher's safe calls drop the name updates.
     */
    var customerNameChangeListener: CustomerNameChangeListener? = null

    /**
     * Receives the joined first and last name, or null when either one is blank.
     */
    interface CustomerNameChangeListener {
        fun onCustomerNameChanged(customerName: String?)
    }

    /**
     * Joins the non-blank parts with single spaces and skips a blank middle name, so ("A", null,
     * "C") gives "A C". A blank last name leaves the trailing space of the part before it, so
     * ("A", "B", "") gives "A B ".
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

    /**
     * Copies the non-null scanned fields into the form. Any request code other than 104 also fills
     * the permanent house, street, locality, landmark, district, pincode and state fields. The
     * whole scanned name goes into the first-name field, and the last-name field keeps its current
     * text.
     */
    fun setQRData(scannerData: ScannedAadhaarData, requestCode: Int) {
        if (requestCode == 104) {
            // only name, gender and father name are filled for this request code
            if (scannerData.name != null) {
                currentView.findViewById<EditText>(R.id.et_customer_first_name)
                    .setText(scannerData.name)
            }
            if (scannerData.gender != null) {
                // getAadhaarGenderSelection maps the scanned text to a spinner position, and an
                // unrecognised value selects position 0.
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
            // Here careOf is passed through getFatherName, as in the 104 branch.
            if (scannerData.careOf != null) {
                currentView.findViewById<EditText>(R.id.et_father_name)
                    .setText(getFatherName(scannerData.careOf!!))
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

    /**
     * True only when the yes button is checked. An unchecked group (id -1) or the no button gives
     * false.
     */
    private fun isPWDOptionSelected():Boolean{
        return pwdRadioGroup!!.checkedRadioButtonId == R.id.pwd_yes
    }

     /**
      * Returns the date-of-birth view itself, not its text. Code that sets its text should also
      * set its tag, because getPersonalDetailBean reads the tag.
      */
     fun getDobDate() : EditText {
        return etDob!!
    }

    /**
     * Returns the father-name text as typed, without trimming.
     */
    fun getFatherNameOfCustomer() : String {
        return currentView.findViewById<EditText>(R.id.et_father_name).text.toString()
    }

    /**
     * Keeps only the characters that Character.isLetterOrDigit accepts, which includes non-Latin
     * letters and digits. Typing or pasting "AB-12" inserts "AB12".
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
            // Equal lengths mean nothing was removed, and returning null tells the framework to
            // accept the source unchanged. Otherwise the filtered text replaces the inserted
            // range.
            return if (stringBuilder.length == end - start) null else stringBuilder.toString()
        }
    }

    /**
     * Returns, as a char, the mapped gender Gender.
     */
    fun getGender(gender: String): Char {
        // Only the first character, upper-cased, is used: "male" gives 'M', "Female" gives 'F',
        // and anything else, including "Select" or "Transgender", gives lowercase 'o'. An empty
        // string throws, because index 0 does not exist.
        val finalGender: Char
        val firstUpperCasechar = gender.uppercase()[0]
        when (firstUpperCasechar) {
            'M' -> finalGender = 'M'
            'F' -> finalGender = 'F'
            else -> finalGender = 'o'
        }
        return finalGender
    }

    /**
     * Turns the chars produced by getGender back into spinner positions: 'M' gives 1, 'F' gives 2
     * and lowercase 'o' gives 3. Any other char, including an uppercase 'O', gives 0.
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

    /**
     * Keys on the first upper-cased character like getGender. Only 'F' gives "Mrs."; every other
     * value gives "Mr", and an empty string throws.
     */
    fun getTitle(gender: String): String {
        val title: String
        val firstUpperCasechar = gender.uppercase()[0]
        when (firstUpperCasechar) {
            'M' -> title = "Mr"
            'F' -> title = "Mrs."
            else -> title = "Mr"
        }
        return title
    }

    /**
     * Treats two nulls as equal and compares two non-null values ignoring case. One null and one
     * non-null value count as different, so "" does not match null.
     */
    fun isSameString(a : String?, b: String?): Boolean {
        if(a == null && b == null)
            return true
        if(a != null && b != null && a.equals(b, ignoreCase = true))
            return true
        return false
    }

    /**
     * Locks or unlocks the same-address checkbox without changing its checked state. setOustation
     * is the method that also unticks it.
     */
    fun setOustationCheck(outstationSelected: Boolean) {
        cbLocalAddress.isEnabled = !outstationSelected
    }

    /**
     * Returns the position of the first exact, case-sensitive match. No match, a null value or a
     * null list all give 0, the same result as a match at the first position.
     */
    private fun getCareOfIndex(careOf: String?): Int {
        var index = 0
        var position = 0
        if(careOf == null || careOflist == null) return 0
        for (value in careOflist!!) {
            if (value.equals(careOf)) {
                index = position
                break
            }
            position++
        }
        return index
    }

    /**
     * Looks the type up ignoring case. A blank or unknown type gives 0, so setPersonalBean then
     * selects the first entry.
     */
    private fun getIndexOfAlternateNumberRelationType(relationType: String?): Int {
        var selectedIndex = 0
        if (!TextUtils.isEmpty(relationType)) {
            val size = altNumRelationTypesList.size
            for (i in 0 until size) {
                if (relationType.equals(altNumRelationTypesList[i], ignoreCase = true)) {
                    selectedIndex = i
                    break
                }
            }
        }
        return selectedIndex
    }

    /**
     * Shows the PwD proof label and photo container only for the yes button. Any other id,
     * including -1 after the group is cleared, hides them.
     */
    private fun handlePWDRadioGroup(group: RadioGroup, checkedId: Int) {

        if (checkedId == R.id.pwd_yes) {

            findViewById<TextView>(R.id.tv_pwd_proof).setVisibility(VISIBLE)
            findViewById<LinearLayout>(R.id.container_pwd_pic).setVisibility(VISIBLE)
        } else {
            findViewById<TextView>(R.id.tv_pwd_proof).setVisibility(GONE)
            findViewById<LinearLayout>(R.id.container_pwd_pic).setVisibility(GONE)
        }
    }

    /**
     * Hides the relation-type row and its note when the request disables the feature or the cached
     * list is null or empty. Otherwise it copies the cached values, binds an adapter and shows the
     * row. validateData asks for a relation type only while the row is visible, so hiding it also
     * drops that check.
     */
    private fun initAltNumRelationTypeSpinner() {
        val alternateNumRelationTypeList: ArrayList<String>? =
            MasterLovCache.getInstance().alternateNumberRelationTypes
        if (MyApplication.getInstance().posPaidRequest.isAlternateNumberTypeDisable || alternateNumRelationTypeList == null || alternateNumRelationTypeList.isEmpty()) {
            findViewById<RelativeLayout>(
                R.id.alternate_number_relation_type_container
            ).setVisibility(GONE)
            findViewById<TextView>(R.id.alternate_number_relation_note)
                .setVisibility(GONE)
        } else {
            // Clearing first keeps the list free of repeated entries if this setup runs again.
            altNumRelationTypesList.clear()
            altNumRelationTypesList.addAll(alternateNumRelationTypeList)
            findViewById<Spinner>(R.id.spinner_alternate_number_relation_type).setAdapter(
                ArrayAdapter<String>(
                    context,
                    android.R.layout.simple_spinner_dropdown_item,
                    altNumRelationTypesList
                )
            )
            findViewById<RelativeLayout>(
                R.id.alternate_number_relation_type_container
            ).setVisibility(VISIBLE)
            findViewById<TextView>(R.id.alternate_number_relation_note)
                .setVisibility(VISIBLE)
            findViewById<Spinner>(R.id.spinner_alternate_number_relation_type)
                .setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                    // When the event is reported, it sends a Message with "type" 1 and the chosen
                    // value under "alternateRelationType" to handlerCallBack.
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        // While isEditableData is set, the selection is not reported to the handler
                        if (!isEditableData!!) {
                            val msg: Message = Message()
                            val bundle: Bundle = Bundle()
                            bundle.putString(
                                "alternateRelationType",
                                altNumRelationTypesList[position].toString()
                            )
                            bundle.putInt("type", 1)
                            msg.setData(bundle)
                            handlerCallBack.handleMessage(msg)
                        }
                        // Reset after every selection, so only the first event after
                        // setPersonalBean is held back.
                        isEditableData = false
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {
                    }
                })
        }
    }

    /**
     * Applies only when the request enables PwD images. A choice must then be made (checked id -1
     * means none), and a yes answer needs a front photo on TransactionBean; the back photo is not
     * required here. Each failure shows a short toast and returns false.
     */
    private fun isPWDDataValid() : Boolean {
        if (MyApplication.getInstance().posPaidRequest.enablePWDImage()) {
            if (pwdRadioGroup!!.getCheckedRadioButtonId() != -1) {
                if ((pwdRadioGroup!!.getCheckedRadioButtonId() == R.id.pwd_yes) && (TransactionBean.getInstance().pwd_frnt_image_bitmap == null)) {
                    Toast.makeText(
                        activity,
                        this@CustomerDetailsCustomViewBtr.getResources()
                            .getString(R.string.pwd_front_image_error),
                        Toast.LENGTH_SHORT
                    ).show()
                    return false
                }
            } else {
                Toast.makeText(
                    activity,
                    this@CustomerDetailsCustomViewBtr.getResources()
                        .getString(R.string.pwd_select_error),
                    Toast.LENGTH_SHORT
                ).show()
                return false
            }
        }
        return true
    }

    // Fills the correspondence address fields from the house number field when checked, otherwise clears them.
    private fun resetCorAddressFields(checked: Boolean) {
        // The checked branch leaves the city spinner's adapter as it is and only enables the
        // spinner.
        if (checked) {
            currentView.findViewById<EditText>(ViewIds9.cor_et_house_no).setText(et_house_no.text.toString())
            currentView.findViewById<EditText>(ViewIds9.cor_et_street_name).setText(et_house_no.text.toString())
            currentView.findViewById<EditText>(ViewIds9.cor_et_locality).setText(et_house_no.text.toString())
            currentView.findViewById<EditText>(ViewIds9.cor_et_landmark).setText(et_house_no.text.toString())
            currentView.findViewById<EditText>(ViewIds9.cor_et_district).setText(et_house_no.text.toString())
            currentView.findViewById<EditText>(ViewIds9.cor_et_pincode).setText(et_house_no.text.toString())
            currentView.findViewById<Spinner>(ViewIds9.cor_spinner_city).isEnabled = true
            currentView.findViewById<EditText>(ViewIds9.cor_et_state).setText(et_house_no.text.toString())

        } else {
            currentView.findViewById<EditText>(ViewIds9.cor_et_house_no).setText("")
            currentView.findViewById<EditText>(ViewIds9.cor_et_street_name).setText("")
            currentView.findViewById<EditText>(ViewIds9.cor_et_locality).setText("")
            currentView.findViewById<EditText>(ViewIds9.cor_et_landmark).setText("")
            currentView.findViewById<EditText>(ViewIds9.cor_et_district).setText("")
            currentView.findViewById<EditText>(ViewIds9.cor_et_pincode).setText("")
            // A fresh empty PinButterflyAdapter leaves no PINBean to select, so
            // crosspondanceAddressbean's cast of the selected item fails into its catch and the
            // city stays unset until a new list is installed.
            val pinButterflyAdapter =
                PinButterflyAdapter(context, android.R.layout.simple_spinner_item, ArrayList())
            currentView.findViewById<Spinner>(ViewIds9.cor_spinner_city).adapter = pinButterflyAdapter
            currentView.findViewById<Spinner>(ViewIds9.cor_spinner_city).isEnabled = true
            currentView.findViewById<EditText>(ViewIds9.cor_et_state).setText("")
        }
    }

    /**
     * Only hides views. When PwD images are enabled, the layout's own visibility is kept.
     * setAdditionalParam calls it.
     */
    private fun updatePWDVisibility() {
        if (!MyApplication.getInstance().posPaidRequest.enablePWDImage()) {
            pwdRadioGroup!!.visibility = View.GONE
            findViewById<TextView>(ViewIds9.tv_pdw).visibility = View.GONE
            findViewById<LinearLayout>(ViewIds9.container_pwd_pic).visibility = View.GONE
            findViewById<TextView>(ViewIds9.tv_pwd_proof).visibility = View.GONE
        }
    }

    /**
     * Returns three beans in the order permanent, local, correspondence. With the box ticked,
     * local and correspondence are copies of the permanent bean with a new id and type. Without
     * it, they come from getlocalAddressbean, which also records the checkbox state on
     * TransactionEcafButterflyBean, and from crosspondanceAddressbean.
     */
    fun AddressBeanList(): List<AddressBean> {
        val addressBeansList = mutableListOf<AddressBean>()
        if (cbLocalAddress.isChecked) {
            addressBeansList.add(getPermanentAddressbean());

            // getPermanentAddressbean builds a new bean on each call, so changing this one's id
            // and type leaves the first entry as permanent.
            val localAddress = getPermanentAddressbean()
            localAddress.id =
                AddressPKBean("local")
            localAddress.addressType = "local"
            addressBeansList.add(localAddress);

            val correspondenceAddress = getPermanentAddressbean()
            correspondenceAddress.id =
                AddressPKBean("correspondence")
            correspondenceAddress.addressType = "correspondence"
            addressBeansList.add(correspondenceAddress);

        } else {

            addressBeansList.add(getPermanentAddressbean())
            addressBeansList.add(getlocalAddressbean())
            addressBeansList.add(crosspondanceAddressbean)
        }
        return addressBeansList
    }

    /**
     * Matches the whole word exactly and case-sensitively: "Male" gives 1, "Female" 2 and
     * "Transgender" 3. Anything else, such as "male" or "M", gives 0.
     */
    fun getAadhaarGenderSelection(gender: String): Int {
        return if (gender == "Male") {
            1
        } else if (gender == "Female") {
            2
        } else if (gender == "Transgender") {
            3
        } else {
            0
        }
    }

    /**
     * Falls back to an empty string when the view has no text object.
     */
    fun getAlternateNumber(): String {
        if (etAlternateNumber.text != null) {
            return etAlternateNumber.text.toString()
        }
        return ""
    }

    /**
     * Recomputed on every read. With the box ticked it is a copy of the permanent address typed as
     * correspondence; otherwise it reads the cor_ fields.
     */
    val crosspondanceAddressbean: AddressBean
        get() {

            if (cbLocalAddress.isChecked) {

                val permanentAddress = getPermanentAddressbean()
                permanentAddress.id =
                    AddressPKBean("correspondence")
                permanentAddress.addressType = "correspondence"
                return permanentAddress
            } else {

                val crosspondanceAddressbean = AddressBean()

                // Any exception is swallowed and the bean is returned with the fields set before
                // the failure. With no city selected, the cast of null fails, so every field
                // except cityName is filled.
                try {
                    crosspondanceAddressbean.houseNo =
                        currentView.findViewById<EditText>(ViewIds9.cor_et_house_no).text.toString()

                    crosspondanceAddressbean.streetName =
                        currentView.findViewById<EditText>(ViewIds9.cor_et_street_name).text.toString()

                    crosspondanceAddressbean.locality =
                        currentView.findViewById<EditText>(ViewIds9.cor_et_locality).text.toString()

                    crosspondanceAddressbean.landmark =
                        currentView.findViewById<EditText>(ViewIds9.cor_et_landmark).text.toString()

                    crosspondanceAddressbean.district =
                        currentView.findViewById<EditText>(ViewIds9.cor_et_district).text.toString()

                    crosspondanceAddressbean.pinCode =
                        currentView.findViewById<EditText>(ViewIds9.cor_et_pincode).text.toString()

                    crosspondanceAddressbean.stateName =
                        currentView.findViewById<EditText>(ViewIds9.cor_et_state).text.toString()

                    crosspondanceAddressbean.id = (AddressPKBean("correspondence"))

                    crosspondanceAddressbean.addressType = "correspondence"

                    val pinBean =
                        currentView.findViewById<Spinner>(ViewIds9.cor_spinner_city).selectedItem as PINBean

                    crosspondanceAddressbean.cityName =
                        pinBean.cityName.toString()
                } catch (e: Exception) {

                }
                return crosspondanceAddressbean
            }
        }

    // Strips relation prefixes (s/o, d/o, w/o) or a colon from the name and trims it.
    fun getFatherName(name: String): String {
        // The markers are tested in the order shown, and only the first one found is removed, at
        // every place it occurs. For example, "S/O Ram Kumar" gives "Ram Kumar", and a name with
        // no marker is only trimmed.
        val FatherName: String = name

        if (FatherName.contains("s/o")) {
            return FatherName.replace("s/o", "").trim()
        }
        if (FatherName.contains("d/o")) {
            return FatherName.replace("d/o", "").trim()
        }
        if (FatherName.contains("S/O")) {
            return FatherName.replace("S/O", "").trim()
        }
        if (FatherName.contains("D/O")) {
            return FatherName.replace("D/O", "").trim()
        }
        if (FatherName.contains("w/O")) {
            return FatherName.replace("w/O", "").trim()
        }

        if (FatherName.contains("W/O")) {
            return FatherName.replace("W/O", "").trim()
        }

        if (FatherName.contains(":")) {
            return FatherName.replace(":", "").trim()
        }

        return FatherName.trim()
    }

    /**
     * Joins the raw first-name and last-name texts with one space and does not trim them. With
     * both fields empty, the result is a single space.
     */
    val name: String
        get() = "" + currentView.findViewById<EditText>(ViewIds9.et_customer_first_name).text + " "+ currentView.findViewById<EditText>(
            ViewIds9.et_customer_last_name
        ).text

    /**
     * Sets each name, date-of-birth, father-name and permanent address edited flag on the OCR
     * snapshot and returns that same object. Each flag is true when the form value differs from
     * the value captured at OCR time, ignoring case. District, state and city are not compared,
     * and without an OCR result nothing is set and null is returned.
     */
    fun getOcrQrData(
        personalBean: PersonalDetailsBean,
        permanentAddress: AddressBean
    ): OcrQrDataBean? {
        // The comparison uses isSameString. OCR "RAVI" against form "Ravi" stays unedited, while
        // OCR null against an empty form value counts as edited.
        mOcrQrDataDto?.isFirstNameEdited = !isSameString(mOcrQrDataDto?.firstName, personalBean.firstName)
        mOcrQrDataDto?.isMiddleNameEdited = !isSameString(mOcrQrDataDto?.middleName, personalBean.middleName)
        mOcrQrDataDto?.isLastNameEdited = !isSameString(mOcrQrDataDto?.lastName, personalBean.lastName)
        mOcrQrDataDto?.isDobEdited = !isSameString(mOcrQrDataDto?.dob, personalBean.dob)

        mOcrQrDataDto?.isFatherFirstNameEdited = !isSameString(mOcrQrDataDto?.fatherFirstName, personalBean.fatherFirstName)
        mOcrQrDataDto?.isFatherMiddleNameEdited = !isSameString(mOcrQrDataDto?.fatherMiddleName, personalBean.fatherMiddleName)
        mOcrQrDataDto?.isFatherLastNameEdited = !isSameString(mOcrQrDataDto?.fatherLastName, personalBean.fatherLastName)

        mOcrQrDataDto?.isHouseNoEdited = !isSameString(mOcrQrDataDto?.houseNo, permanentAddress.houseNo)
        mOcrQrDataDto?.isStreetNameEdited = !isSameString(mOcrQrDataDto?.streetName, permanentAddress.streetName)
        mOcrQrDataDto?.isLandmarkEdited = !isSameString(mOcrQrDataDto?.landmark, permanentAddress.landmark)
        mOcrQrDataDto?.isLocalityEdited = !isSameString(mOcrQrDataDto?.locality, permanentAddress.locality)
        mOcrQrDataDto?.isPincodeEdited = !isSameString(mOcrQrDataDto?.pincode, permanentAddress.pinCode)

        return mOcrQrDataDto
    }

    /**
     * Builds a new permanent bean on each call and sets no id, so callers that need a local or
     * correspondence copy set the id and type afterwards. The city comes from the selected PINBean
     * while the spinner is visible, and from et_permanent_city otherwise.
     */
    fun getPermanentAddressbean():AddressBean {
        val addressBean = AddressBean()
        addressBean.careOf = findViewById<EditText>(R.id.et_care_of).text.toString()
        addressBean.houseNo = et_house_no.text.toString()
        addressBean.streetName = et_street_name.text.toString()
        addressBean.locality = et_locality.text.toString()
        addressBean.landmark = et_landmark.text.toString()
        addressBean.district = et_district.text.toString()
        addressBean.pinCode = et_pincode.text.toString()
        addressBean.stateName = et_state.text.toString()
        if(spinner_city.visibility == VISIBLE) {
            val temp = spinner_city.selectedItem
            addressBean.cityName = (temp as PINBean).cityName.toString()
        } else
            addressBean.cityName =  et_permanent_city.text.toString()

        addressBean.addressType = "permanent"
        return addressBean
    }

    /**
     * Fills the bean it is given and returns it, so fields this method does not write keep their
     * earlier values. The date comes from etDob's tag, gender and title come from the spinner
     * text, and the relation type is written only while the feature is enabled and an item is
     * selected.
     */
    fun getPersonalDetailBean(personalDataBeanData: PersonalDetailsBean): PersonalDetailsBean {
        val fatherName = (currentView.findViewById(R.id.et_father_name) as EditText).text.toString()
        val strbuth = StringBuilder()
        // Splitting on a single space turns a double space into an empty word, which then becomes
        // part of the middle name. Empty words at the end are dropped below.
        val defaultSplit = fatherName.split(" ".toRegex())

        // First word is the first name, last word the last name, everything between the middle name
        val resArray: Array<String> = defaultSplit.dropLastWhile { it.isEmpty() }.toTypedArray()
        if (resArray.size >= 2) {
            personalDataBeanData.fatherFirstName = resArray[0]
            // For "A B C D" the loop covers indexes 1 and 2 and gives the middle name "B C" with
            // no trailing space. With two words the range 1..0 is empty, so the middle name is "".
            for (i in 1..resArray.size - 2) {
                strbuth.append(resArray[i])
                if (i < resArray.size - 2) {
                    strbuth.append(" ")
                }
            }
            personalDataBeanData.fatherMiddleName = strbuth.toString()
            personalDataBeanData.fatherLastName = resArray[resArray.size - 1]
        }else if (resArray.size == 1) {
            personalDataBeanData.fatherFirstName = resArray[0]
            personalDataBeanData.fatherMiddleName = ""
            personalDataBeanData.fatherLastName = ""
        }

        val customerName = (currentView.findViewById(R.id.et_customer_first_name) as EditText).text.toString()
        val customerLastName =(currentView.findViewById(R.id.et_customer_last_name) as EditText).text.toString()
        personalDataBeanData.firstName = customerName
        personalDataBeanData.lastName = customerLastName
        // Reads the tag rather than the text, so the date must have been set by setPersonalBean or
        // by code that also sets the tag.
        personalDataBeanData.dob = etDob.tag.toString()
        // Gender and title both come from the visible spinner text: "Female" gives 'F' and "Mrs.".
        personalDataBeanData.gender= getGender(spinnerGender.selectedItem.toString())
        personalDataBeanData.title = getTitle(spinnerGender.selectedItem.toString())
        personalDataBeanData.alternateNumber = etAlternateNumber.text.toString()
        personalDataBeanData.isPWD = isPWDOptionSelected()
        // The relation is read here even when its row is hidden, but it is written only when the
        // request allows relation types.
        val spinnerRelation: Spinner = findViewById(R.id.spinner_alternate_number_relation_type)

        val selectedRelation = spinnerRelation.selectedItem
        if(selectedRelation != null && !MyApplication.getInstance().posPaidRequest.isAlternateNumberTypeDisable){
            personalDataBeanData.alternateNumberRelationType=selectedRelation.toString()
        }
        return personalDataBeanData
    }

    /**
     * Each call also records the checkbox state on the TransactionEcafButterflyBean singleton.
     * With the box unchecked it reads the cor_ fields and et_cor_care_of and types the bean as
     * local. A failing lookup or cast leaves the remaining fields unset, as in
     * crosspondanceAddressbean.
     */
    fun getlocalAddressbean() : AddressBean{
        val instance = TransactionEcafButterflyBean.getInstance()
        instance.isAddressChecked =  cbLocalAddress.isChecked
        if(cbLocalAddress.isChecked) {
            val addressBean = getPermanentAddressbean()
            addressBean.id = AddressPKBean("local")
            addressBean.addressType = "local"
            return addressBean
        }
        else {
            val addressBean = AddressBean()
            try {
                addressBean.houseNo = currentView.findViewById<EditText>(R.id.cor_et_house_no).text.toString()
                addressBean.streetName = currentView.findViewById<EditText>(R.id.cor_et_street_name).text.toString()
                addressBean.locality = currentView.findViewById<EditText>(R.id.cor_et_locality).text.toString()
                addressBean.landmark = currentView.findViewById<EditText>(R.id.cor_et_landmark).text.toString()
                addressBean.district = currentView.findViewById<EditText>(R.id.cor_et_district).text.toString()
                addressBean.pinCode = currentView.findViewById<EditText>(R.id.cor_et_pincode).text.toString()
                addressBean.stateName = currentView.findViewById<EditText>(R.id.cor_et_state).text.toString()
                addressBean.careOf = findViewById<EditText>(R.id.et_cor_care_of).text.toString()
                addressBean.id = AddressPKBean("local")
                addressBean.addressType = "local"
                val temp = currentView.findViewById<Spinner>(R.id.cor_spinner_city).selectedItem as PINBean
                addressBean.cityName = temp.cityName.toString()
            } catch (e: Exception) {
            }
            return addressBean
        }

    }

    /**
     * Hides the correspondence block while the box is checked, because the local and
     * correspondence beans are then copied from the permanent fields.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if(isChecked)
            containerCorAddress.visibility = GONE
        else
            containerCorAddress.visibility = VISIBLE
    }

    // Trims whitespace and control characters at both ends, then replaces double spaces with single ones
    fun parseName(s: String): String {
        // Any char with a code at or below the space character counts as whitespace, so control
        // characters are trimmed too. first moves forward until a non-space char; after that, flag
        // is set and last moves backward. An empty string leaves last at -1 and returns "".
        var first = 0
        var last = s.length - 1
        var flag = false
        while (first <= last) {
            val index = if (!flag) first else last
            val ch = s[index]
            val isWhitespace = ch.toInt() <= ' '.toInt()
            if (flag) {
                if (!isWhitespace) break
                last--
            } else if (isWhitespace) first++ else flag = true
        }
        // A single replacing pass turns each pair of spaces into one, so three spaces become two:
        // "a   b" gives "a  b".
        return s.subSequence(first, last + 1).toString().replace("  ", " ")
    }

    /**
     * Must run before pincode or relation-type selections fire and before validation, since those
     * use handlerCallBack and activity. It also applies the PwD visibility for the current
     * request.
     */
    fun setAdditionalParam(activity: Activity, handlerCallback: Handler.Callback) {
        this.handlerCallBack = handlerCallback
        this.activity = activity
        handlePWDRadioGroup()
        updatePWDVisibility()
    }

    /**
     * Locks the field after filling it. Apart from this method, only init changes whether the
     * field is enabled.
     */
    fun setAlternateNumber(alternateNumber: String){
        etAlternateNumber.setText(alternateNumber)
        etAlternateNumber.isEnabled=false;
    }

    /**
     * Installs the correspondence city list and keeps it for setCorrospondanceCity. Selecting
     * position 0 clears district and state, and any other position copies them from the chosen
     * PINBean, so the first entry acts as the no-choice entry.
     */
    fun setCorrespondancePincode(result:ArrayList<PINBean>){
        currentView.findViewById<Spinner>(R.id.cor_spinner_city).adapter = PinButterflyAdapter(activity,android.R.layout.simple_spinner_item,result)
        crosspondancePincodelist = result
        currentView.findViewById<Spinner>(R.id.cor_spinner_city).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                // The bean is read from the adapter at the event's position, not from the stored
                // list, so it matches what the spinner shows.
                val pinBean = currentView.findViewById<Spinner>(R.id.cor_spinner_city).adapter.getItem(position) as PINBean

                if (position != 0) {
                    try {
                        currentView.findViewById<EditText>(R.id.cor_et_district).setText(pinBean.district)
                    }catch (e:Exception){
                    }
                    currentView.findViewById<EditText>(R.id.cor_et_state).setText(pinBean.stateName)
                }
                else {
                    try {
                        currentView.findViewById<EditText>(R.id.cor_et_district).setText("")
                    }catch (e:Exception){}
                    currentView.findViewById<EditText>(R.id.cor_et_state).setText("")
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }

        }
    }

    /**
     * Returns at once if setCorrespondancePincode has not run. Otherwise it selects the first city
     * whose name contains the given text, a case-sensitive substring test, and writes that entry's
     * district. "Delhi" matches "New Delhi", and an empty name or no match falls back to index 0.
     */
    fun setCorrospondanceCity(cityname: String) {
        if (crosspondancePincodelist == null) {
            return
        }
        var count = 0
        var index = 0
        for(data in crosspondancePincodelist!!){
            if(data.cityName.contains(cityname))
            {
                index = count
                break
            }
            count++
        }
        try {
            currentView.findViewById<EditText>(R.id.cor_et_district).setText(crosspondancePincodelist!!.get(index).district)
        }catch (e:Exception){}
        currentView.findViewById<Spinner>(R.id.cor_spinner_city).setSelection(index)
    }

    /**
     * A name that splits into one word goes wholly into the first name and leaves the last name as
     * it was. A longer name is trimmed and split again before the parts are assigned.
     */
    fun setCustomerNameAndAlternateNumber(
        customerName: String?,
        alternateNumberValue: String?
    ) {
        if (customerName != null) {
            if (customerName.split(" ").size == 1) {
                currentView.findViewById<EditText>(ViewIds9.et_customer_first_name)
                    .setText(customerName)
            } else {
                val trimmedName = customerName.trim()
                val split = trimmedName.split(" ")
                var lastName = ""
                var strName = ""
                val size = split.size
                // The last word is the last name, every other word goes to the first name
                split.forEachIndexed { index, part ->
                    if (index == size - 1) {
                        lastName = part
                    } else {
                        // Every word but the last is joined with single spaces, so "Ravi Kumar
                        // Singh" gives first name "Ravi Kumar" and last name "Singh".
                        strName += if (strName.isEmpty()) part else " $part"
                    }
                }

                currentView.findViewById<EditText>(ViewIds9.et_customer_first_name)
                    .setText(strName)
                currentView.findViewById<EditText>(ViewIds9.et_customer_last_name)
                    .setText(lastName)
            }
        }
        // Written even when the value is null, which clears the field.
        etAlternateNumber.setText(alternateNumberValue)
    }

    /**
     * fill the form with data read by OCR
     *
     * @param result
     */
    fun setDataFetchedFromOCR(
        result: OCRResult,
        proofTypeId: String
    ) {
        // First and middle name go to the first-name field, and the three care-of parts go to the
        // father name, each cleaned by parseName. Gender uses getAadhaarGenderSelection, so only
        // the exact words "Male", "Female" and "Transgender" select an entry. Any exception skips
        // the remaining steps silently, so an early failure leaves mOcrQrDataDto as it was.
        try {
            currentView.findViewById<EditText>(ViewIds9.et_customer_first_name)
                .setText(parseName(result.firstName + " " + result.middleName))
            currentView.findViewById<EditText>(ViewIds9.et_customer_last_name)
                .setText(parseName(result.lastName))
            currentView.findViewById<EditText>(ViewIds9.et_father_name)
                .setText(parseName(result.careOfFirstName + " " + result.careOfMiddleName + " " + result.careOfLastName))
            spinnerGender.setSelection(getAadhaarGenderSelection(result.gender))
            et_house_no.setText(result.houseNo)
            et_street_name.setText(result.street)
            et_landmark.setText(result.landmark)
            et_locality.setText(result.locality)

            // When the request enables auto-filled data, each layout whose OCR value is non-blank
            // and not the text "null" is tinted, so the user can see which fields came from OCR.
            if (MyApplication.getInstance().getPosPaidRequest().autoFilledData()) {
                updateViewColor(
                    currentView.findViewById(ViewIds9.textinputLayout_customer_first_name),
                    result.firstName + " " + result.middleName
                ) //Name
                updateViewColor(
                    currentView.findViewById(ViewIds9.til_father_name),
                    result.careOfFirstName + " " + result.careOfMiddleName + " " + result.careOfLastName
                ) //FHName
                updateViewColor(
                    currentView.findViewById(ViewIds9.textinputLayout_customer_last_name),
                    result.lastName
                ) //Last name
                updateViewColor(
                    currentView.findViewById(ViewIds9.til_house_no),
                    result.houseNo
                ) //Address
                updateViewColor(
                    currentView.findViewById(ViewIds9.til_street_name),
                    result.street
                ) //Address
                updateViewColor(
                    currentView.findViewById(ViewIds9.til_locality),
                    result.locality
                ) //Address
                updateViewColor(
                    currentView.findViewById(ViewIds9.til_pincode),
                    result.pincode
                ) //Address
            }
            // The pincode is written after the tinting block, which tints its layout from the OCR
            // value and not from the field.
            et_pincode.setText(result.pincode)
            // The mapped result and proof type become the baseline that getOcrQrData compares
            // against later.
            mOcrQrDataDto = OcrQrDataMapper.fromOcrResult(result)
            mOcrQrDataDto?.setScanDocument(proofTypeId)
        } catch (e: Exception) {
        }
    }

    /**
     * Function to enable/disable permanent address based on selected country
     *
     * @param country
     */
    fun setFnFntView(country: String) {
        // Any country other than India, compared ignoring case, shows the typed city and makes
        // state and district editable. India restores the city spinner and locks those fields.
        // Both cases then clear every permanent and correspondence field, both care-of fields and
        // both city adapters, so calling this after filling the form erases the entries.
        if (!country.equals("India", ignoreCase = true)) {
            isFnFntFlow = true
            currentView.findViewById<View>(ViewIds9.til_permanent_city)
                .setVisibility(VISIBLE)
            currentView.findViewById<View>(ViewIds9.tv_city).visibility = GONE
            spinner_city.setVisibility(GONE)
            et_state.isEnabled = true
            et_state.isClickable = true
            et_district.isEnabled = true
        } else {
            isFnFntFlow = false
            spinner_city.setVisibility(VISIBLE)
            currentView.findViewById<View>(ViewIds9.til_permanent_city)
                .setVisibility(GONE)
            currentView.findViewById<View>(ViewIds9.tv_city).visibility = VISIBLE
            spinner_city.setVisibility(VISIBLE)
            et_state.isEnabled = false
            et_state.isClickable = false
            et_district.isEnabled = false
        }
        // The correspondence district stays disabled in both cases; selecting a correspondence
        // city fills it.
        currentView.findViewById<EditText>(ViewIds9.cor_et_district).isEnabled =
            false
        currentView.findViewById<EditText>(ViewIds9.cor_et_house_no).setText("")
        currentView.findViewById<EditText>(ViewIds9.cor_et_street_name).setText("")
        currentView.findViewById<EditText>(ViewIds9.cor_et_locality).setText("")
        currentView.findViewById<EditText>(ViewIds9.cor_et_landmark).setText("")
        currentView.findViewById<EditText>(ViewIds9.cor_et_district).setText("")
        currentView.findViewById<EditText>(ViewIds9.cor_et_pincode).setText("")
        currentView.findViewById<Spinner>(ViewIds9.cor_spinner_city).adapter = null
        currentView.findViewById<Spinner>(ViewIds9.cor_spinner_city).isEnabled = true
        currentView.findViewById<EditText>(ViewIds9.cor_et_state).setText("")

        //Permanent address clear
        et_house_no.setText("")
        et_street_name.setText("")
        et_locality.setText("")
        et_landmark.setText("")
        et_district.setText("")
        et_pincode.setText("")
        et_state.setText("")
        et_house_no.setText("")
        spinner_city.adapter = null
        findViewById<EditText>(ViewIds9.et_care_of).setText("")
        findViewById<EditText>(ViewIds9.et_cor_care_of).setText("")
    }

    /**
     * set up Image
     */
    fun setImage() {
        // Restores the correspondence images only when both front and back exist, and each PwD
        // image on its own. Any exception is ignored.
        try {
            if (TransactionBean.getInstance().upload_front_corrospondance != null && TransactionBean.getInstance().upload_back_corrospandance != null) {
                currentView.findViewById<ImageView>(ViewIds9.iv_cor_front)
                    .setImageBitmap(TransactionBean.getInstance().upload_front_corrospondance)
                currentView.findViewById<ImageView>(ViewIds9.iv_cor_back)
                    .setImageBitmap(TransactionBean.getInstance().upload_back_corrospandance)
            }
            if (TransactionBean.getInstance().pwd_frnt_image_bitmap != null) {
                currentView.findViewById<ImageView>(ViewIds9.img_front_pwd).setImageBitmap(
                    TransactionBean.getInstance().pwd_frnt_image_bitmap
                )
            }
            if (TransactionBean.getInstance().pwd_back_image_bitmap != null) {
                currentView.findViewById<ImageView>(ViewIds9.img_back_pwd).setImageBitmap(
                    TransactionBean.getInstance().pwd_back_image_bitmap
                )
            }
        } catch (e: Exception) {
        }
    }

    fun setLivePhoto(requestCode:Int,resultCode:Int,intent:Intent)
    {
        // Reads the URI stored on TransactionBean before the capture, recycles the slot's previous
        // bitmap, decodes the new one, fixes its orientation and stores it back on TransactionBean
        // for setImage and isPWDDataValid. resultCode and intent are not read, and other request
        // codes do nothing.
        when (requestCode) {
            // correspondence proof, front
            202 -> {
                upload_front_uri = TransactionBean.getInstance().corImageFrontUri
                // isInitialized covers the first capture, when no earlier bitmap exists to
                // recycle.
                if (::upload_front_bitMap.isInitialized) AppUtils.recycleBitmap(upload_front_bitMap)
                // Passes this view's current width as both target dimensions.
                upload_front_bitMap = AppUtils.loadBitmapFromUri(upload_front_uri, width, width)
                upload_front_bitMap = AppUtils.fixBitmapOrientation(upload_front_bitMap)
                TransactionBean.getInstance().upload_front_corrospondance = upload_front_bitMap

                (currentView.findViewById(R.id.iv_cor_front) as ImageView).setImageBitmap(upload_front_bitMap)
            }
            // correspondence proof, back
            203 -> {
                upload_back_uri = TransactionBean.getInstance().corImageBackUri
                if (::upload_back_bitMap.isInitialized) AppUtils.recycleBitmap(upload_back_bitMap)
                upload_back_bitMap = AppUtils.loadBitmapFromUri(upload_back_uri, width, width)
                upload_back_bitMap = AppUtils.fixBitmapOrientation(upload_back_bitMap)
                TransactionBean.getInstance().upload_back_corrospandance = upload_back_bitMap
                (currentView.findViewById(R.id.iv_cor_back) as ImageView).setImageBitmap(upload_back_bitMap)
            }

            // PwD document, front
            320 -> {
                upload_pwd_front_uri = TransactionBean.getInstance().getPwdFrontImageUri()
                if (::upload_pwd_front_bitMap.isInitialized) AppUtils.recycleBitmap(upload_pwd_front_bitMap)
                upload_pwd_front_bitMap = AppUtils.loadBitmapFromUri(upload_pwd_front_uri, width, width)
                upload_pwd_front_bitMap = AppUtils.fixBitmapOrientation(upload_pwd_front_bitMap)
                TransactionBean.getInstance().pwd_frnt_image_bitmap = upload_pwd_front_bitMap
                (currentView.findViewById(R.id.img_front_pwd) as ImageView).setImageBitmap(upload_pwd_front_bitMap)
            }
            // PwD document, back
            321 -> {

                upload_pwd_back_uri = TransactionBean.getInstance().getPwdBackImageUri()
                if (::upload_pwd_back_bitMap.isInitialized) AppUtils.recycleBitmap(upload_pwd_back_bitMap)
                upload_pwd_back_bitMap = AppUtils.loadBitmapFromUri(upload_pwd_back_uri, width, width)
                upload_pwd_back_bitMap = AppUtils.fixBitmapOrientation(upload_pwd_back_bitMap)
                TransactionBean.getInstance().setPwd_back_image_bitmap(upload_pwd_back_bitMap)
                (currentView.findViewById(R.id.img_back_pwd) as ImageView).setImageBitmap(upload_pwd_back_bitMap)

            }
        }
    }

    /**
     * Same substring search as setCorrospondanceCity, but over localPincodeList for the permanent
     * city spinner, and it also writes the district. It returns at once until setPincode has run,
     * and no match selects index 0.
     */
    fun setLocalCity(cityname:String)
    {

        var selectedIndex: Int = 0
        if ((localPincodeList == null)) {
            return
        }
        var size: Int = localPincodeList!!.size
        for (i in 0 until size) {
            if (localPincodeList!!.get(i).getCityName().contains(cityname)) {
                selectedIndex = i
                break
            }
        }
        spinner_city.setSelection(selectedIndex)
        (currentView.findViewById(R.id.et_district) as EditText)
            .setText(localPincodeList!!.get(selectedIndex).getDistrict())
    }

    fun setLocalDefaultData(localAddressBean: AddressBean){
        // Any exception is swallowed, leaving the fields written before it in place.
        try {
            // When the address was saved as the same, ticking the box is enough, because the local
            // address is then rebuilt from the permanent fields.
            if (TransactionEcafButterflyBean.getInstance().isAddressChecked()) {
                cbLocalAddress.setChecked(true)
            } else {
                // Outside special or AES flows the box keeps its current state here, and the cor_
                // fields are filled either way.
                if (TransactionFlowChecks.isSpecialOrAesFlow()) {
                    cbLocalAddress.setChecked(false)
                }
                if (StringUtils2.isNotBlankString(localAddressBean.getCareOf())) {
                    (findViewById(R.id.et_cor_care_of) as EditText)
                        .setText(localAddressBean.getCareOf())
                }
                (currentView.findViewById(R.id.cor_et_house_no) as EditText)
                    .setText(localAddressBean.getHouseNo())
                (currentView.findViewById(R.id.cor_et_street_name) as EditText)
                    .setText(localAddressBean.getStreetName())
                (currentView.findViewById(R.id.cor_et_locality) as EditText)
                    .setText(localAddressBean.getLocality())
                (currentView.findViewById(R.id.cor_et_landmark) as EditText)
                    .setText(localAddressBean.getLandmark())
                (currentView.findViewById(R.id.cor_et_district) as EditText)
                    .setText(localAddressBean.getDistrict())
                (currentView.findViewById(R.id.cor_et_pincode) as EditText)
                    .setText(localAddressBean.getPinCode())
                (currentView.findViewById(R.id.cor_et_state) as EditText)
                    .setText(localAddressBean.getStateName())
            }
        }catch (_:Exception){
        }
    }

    /**
     * A blank care-of leaves that field as it is, while the other fields are written even when
     * empty. The city goes into et_permanent_city when AppUtils.getPendingFlag() is true and into
     * et_local_city otherwise, and the city spinner is left to setLocalCity.
     */
    fun setPermanentDefaultData(permanentAddressBean: AddressBean)
    {

        if (StringUtils2.isNotBlankString(permanentAddressBean.getCareOf())) {
            (findViewById(R.id.et_care_of) as EditText)
                .setText(permanentAddressBean.getCareOf())
        }
        et_house_no.setText(permanentAddressBean.getHouseNo())
        et_street_name.setText(permanentAddressBean.getStreetName())
        et_locality.setText(permanentAddressBean.getLocality())
        et_landmark.setText(permanentAddressBean.getLandmark())
        et_district.setText(permanentAddressBean.getDistrict())
        et_pincode.setText(permanentAddressBean.getPinCode())
        et_state.setText(permanentAddressBean.getStateName())
        if (AppUtils.getPendingFlag()) {
            (currentView.findViewById(R.id.et_permanent_city) as EditText)
                .setText(permanentAddressBean.getCityName())
        } else {
            (currentView.findViewById(R.id.et_local_city) as EditText)
                .setText(permanentAddressBean.getCityName())
        }
    }

    /**
     * Detailed mode also fills the pincode and up to four address lines in the order house,
     * street, locality, landmark. The non-detailed mode sets only name, gender and father name.
     */
    fun setOCRData(ocrResponse: OcrResponse, isDetailed: Boolean) {
        val localAddressBeanList = java.util.ArrayList<AddressBean>()
        val ocrAddress: OcrAddress = ocrResponse.getAddress()
        val addressLine: List<String> = ocrAddress.getAddressLine()
        if (isDetailed) {
            if (ocrResponse.getName() != null) {
                (currentView.findViewById(R.id.et_customer_first_name) as EditText)
                    .setText(ocrResponse.getName())
            }
            if (ocrResponse.getSex() != null) {
                spinnerGender.setSelection(getAadhaarGenderSelection(ocrResponse.getSex()))
            }
            if (ocrResponse.getFatherName() != null) {
                (currentView.findViewById(R.id.et_father_name) as EditText).setText(
                    ocrResponse.getFatherName()
                )
            }
            if (ocrAddress.getPinCode() != null) {
                et_pincode.setText(ocrAddress.getPinCode())
            }
            if (addressLine.size > 0) {
                et_house_no.setText(addressLine.get(0))
            }
            if (addressLine.size > 0) {
                // A missing line throws inside the try, so the later lines are skipped and the
                // earlier ones kept. With two lines, only house and street are set.
                try {
                    et_street_name.setText(addressLine.get(1))
                    et_locality.setText(addressLine.get(2))
                    et_landmark.setText(addressLine.get(3))
                } catch (indexOutOfBoundsException: Exception) {
                }
            }
        } else {
            if (ocrResponse.getName() != null) {
                (currentView.findViewById(R.id.et_customer_first_name) as EditText)
                    .setText(ocrResponse.getName())
            }
            if (ocrResponse.getSex() != null) {
                spinnerGender.setSelection(getAadhaarGenderSelection(ocrResponse.getSex()))
            }
            if (ocrResponse.getFatherName() != null) {
                (currentView.findViewById(R.id.et_father_name) as EditText).setText(
                    ocrResponse.getFatherName()
                )
            }
        }
    }

    /**
     * Records outstation and forces separate addresses by unticking and disabling the box.
     * Unticking shows the correspondence block through onCheckedChanged, and validateData then
     * requires the cor_ fields.
     */
    fun setOustation(OutStation:Boolean)
    {
        isoutstation = OutStation
        cbLocalAddress.setChecked(false)
        cbLocalAddress.setEnabled(false)

    }

    /**
     * Restores a saved bean into the form. The father name is rebuilt with getName, and the
     * date-of-birth text is display-formatted while its tag keeps the raw value.
     */
    fun setPersonalBean(personalBean: PersonalDetailsBean) {
        (currentView!!.findViewById<View>(R.id.et_customer_first_name) as EditText).setText(personalBean.firstName)
        (currentView!!.findViewById<View>(R.id.et_customer_last_name) as EditText).setText(personalBean.lastName)
        (currentView!!.findViewById<View>(R.id.et_father_name) as EditText).setText(getName(personalBean.fatherFirstName, personalBean.fatherMiddleName, personalBean.fatherLastName))
        try {
            val date = personalBean.dob
            if (date != null) {
                // Any exception while formatting leaves both the date text and the tag unchanged.
                etDob!!.setText(AppUtils.formatDisplayDate(date))
                etDob!!.tag = date
            }
        } catch (e: Exception) {
        }
        val gender = personalBean.gender
        // getGenderSelection expects the 'M', 'F' or 'o' chars produced by getGender.
        spinnerGender!!.setSelection(getGenderSelection(personalBean.gender))
        val alternateNumber = personalBean.alternateNumber
        if (alternateNumber != null) {
            etAlternateNumber!!.setText(alternateNumber)
        }
        // PwD shows as yes only if the bean says so and PwD images are enabled; otherwise no is
        // checked and the proof views are hidden.
        if (personalBean.isPWD && MyApplication.getInstance().posPaidRequest.enablePWDImage()) {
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
        // The flag is raised only when relation type, alternate number and date of birth are all
        // non-blank, so the setSelection that follows sends no relation-type message for complete
        // saved data.
        if (StringUtils2.isNotBlankString(personalBean.alternateNumberRelationType) && StringUtils2.isNotBlankString(personalBean.alternateNumber) && StringUtils2.isNotBlankString(personalBean.dob)) {
            isEditableData = true
        }
        (findViewById<View>(R.id.spinner_alternate_number_relation_type) as Spinner).setSelection(getIndexOfAlternateNumberRelationType(personalBean.alternateNumberRelationType))
    }

    /**
     * Installs the permanent city list and keeps it for setLocalCity. Selecting position 0 clears
     * district and state.
     */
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
                val pinBean = spinner.adapter.getItem(position) as PINBean
                // For any other position it sends a type-0 Message and then writes district and
                // state. If the handler throws, the district write is skipped but the state is
                // still set.
                if (position != 0) {
                    try {
                        val msg = Message()
                        val stateBundle = Bundle()
                        // The state name, not the city name, is sent under the "city" key.
                        stateBundle.putString("city", pinBean.stateName)
                        stateBundle.putInt("type", 0)
                        msg.data = stateBundle
                        handlerCallBack!!.handleMessage(msg)
                        (currentView!!.findViewById<View>(R.id.et_district) as EditText).setText(pinBean.district)
                    } catch (e: Exception) {
                    }
                    (currentView!!.findViewById<View>(R.id.et_state) as EditText).setText(pinBean.stateName)
                } else {
                    (currentView!!.findViewById<View>(R.id.et_district) as EditText).setText("")
                    (currentView!!.findViewById<View>(R.id.et_state) as EditText).setText("")
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

    }

    /**
     * Foreign addresses take free text of up to 10 letters or digits and show the typed city
     * field. Domestic addresses take up to 6 digits and show the city spinner. Assigning filters
     * replaces the earlier ones, so switching modes drops the other mode's limits.
     */
    fun setPincodeInputType(isForeignAddress: Boolean) {
        if (isForeignAddress) {
            et_permanent_city!!.visibility = View.VISIBLE
            spinner_city!!.visibility = View.GONE
            et_pincode!!.inputType = InputType.TYPE_CLASS_TEXT
            et_pincode!!.filters = arrayOf<InputFilter>(LengthFilter(10), AlphaNumericInputFilter())
        } else {
            et_permanent_city!!.visibility = View.GONE
            spinner_city!!.visibility = View.VISIBLE
            et_pincode!!.inputType = InputType.TYPE_CLASS_NUMBER
            et_pincode!!.filters = arrayOf<InputFilter>(LengthFilter(6))
        }
    }

    /**
     * Follows the general path of the two-argument version without the state field. Each field is
     * written only when its scanned value is non-null, and gender is set last.
     */
    fun setQRData(scannerData: ScannedAadhaarData) {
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
        scannerData.gender?.let { spinnerGender!!.setSelection(getAadhaarGenderSelection(scannerData.gender)) }
    }

    //------------------------- permanent address code ends ----------------------------------
    fun setResponse(flag: Boolean) {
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
        // Fills each permanent field and the personal fields with fixed sample text and selects
        // the second city entry.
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

    /**
     * Builds a fixed sample PINBean list for use without a pincode lookup.
     */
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

    /**
     * Tints the layout only for non-blank data that is not the text "null", ignoring case, which
     * is what string concatenation of a null value produces. The method does not clear a tint set
     * earlier.
     */
    fun updateViewColor(inputLayout: TextInputLayout, data: String) {
        if (StringUtils2.isNotBlankString(data)) {
            if (!data.equals("null", ignoreCase = true)) {
                inputLayout.setBackgroundColor(Color.parseColor("#2000ff00"))
            }
        }
    }

    /**
     * Validates the customer details form and shows an error on the first invalid field.
     */
    fun validateData(): Boolean {
        // Checks run in this order: first and last name, the TOC and reconnection name rules, date
        // of birth present, reconnection date of birth, gender, age, father name, alternate number
        // and its clashes, relation type, PwD, the permanent address, then the correspondence
        // address when it is required. Field errors go on a TextInputLayout, which is kept in
        // textInputLayout, and cross-field rules show a dialog on activity.
        val fName = (currentView.findViewById<View>(R.id.et_customer_first_name) as EditText).text.toString()
        val lName = (currentView.findViewById<View>(R.id.et_customer_last_name) as EditText).text.toString()
        if (AppUtils.isBlank(fName)) {
            textInputLayout = currentView.findViewById<View>(R.id.textinputLayout_customer_first_name) as TextInputLayout
            textInputLayout!!.setError("Please enter Customer First name")
            textInputLayout!!.requestFocus()
            return false
        }
        if (AppUtils.isBlank(lName)) {
            textInputLayout = currentView.findViewById<View>(R.id.textinputLayout_customer_last_name) as TextInputLayout
            textInputLayout!!.setError("Please enter Customer Last name")
            textInputLayout!!.requestFocus()
            return false
        }

        if (TransactionFlowChecks.isTocFlow()) {
            if (TocDetailBean.INSTANCE.tocValidationDetails != null && TocDetailBean.INSTANCE
                            .tocValidationDetails!!.customerDetails != null) {
                // The names are joined without a space, so "Ravi" and "Singh" give "RaviSingh",
                // before being compared with the stored TOC customer name.
                val newCustomerName = fName + lName

                if (StringUtils2.isEqual(newCustomerName,
                                TocDetailBean.INSTANCE.tocValidationDetails!!.customerDetails!!.customerName)) {
                    DialogUtils6.showMessage(activity, "New customer name must be different from previous one.")
                    return false
                }
            }
        }

        var presentFName = ""

        if (TransactionFlowChecks.isReconnectionFlow()) {

            // presentFName stays empty when the stored first name is blank.
            if (StringUtils2.isNotBlankString(TocDetailBean.INSTANCE.reconnectionResult!!.fname))
                presentFName = TocDetailBean.INSTANCE.reconnectionResult!!.fname.toString().trim() as String
        }

        if (TransactionFlowChecks.isReconnectionFlow()) {
            if (TocDetailBean.INSTANCE.reconnectionResult != null && TocDetailBean.INSTANCE.reconnectionResult != null && !StringUtils2.isEqual(
                            fName.trim(), presentFName
                    )
            ) {
                DialogUtils6.showMessage(activity, "New customer name must be same from previous one.")
                return false
            }

        }

        if (AppUtils.isBlank(etDob.text.toString())) {
            textInputLayout = currentView.findViewById<View>(R.id.textinputLayout_customer_dob) as TextInputLayout
            textInputLayout!!.setError("Please enter Customer DOB")
            textInputLayout!!.requestFocus()
            return false
        }

        if (TransactionFlowChecks.isReconnectionFlow()) {

            if (TocDetailBean.INSTANCE.reconnectionResult != null) {
                // Compares the stored date ignoring case with the displayed text, not the tag, so
                // the two must use the same format.
                if (TocDetailBean.INSTANCE.reconnectionResult!!.dob != null && !TocDetailBean.INSTANCE
                                .reconnectionResult!!.dob.equals(etDob.text.toString(), true)
                ) {
                    DialogUtils6.showMessage(activity, "Customer DOB must be same from previous one.")
                    return false
                }
            }
        }

        // Rejects a blank item or the literal "Select" entry.
        if (AppUtils.isBlank(spinnerGender.selectedItem.toString()) || spinnerGender.selectedItem.toString()
                        .equals("Select")
        ) {
            spinnerGender.requestFocus()
            DialogUtils6.showMessage(activity, "Please enter valid gender")
            return false
        }

        // The date text goes to AppUtils.calculateAge, and any age below 18 fails.
        if (!UiUtils.isNotBlank(etDob.text.toString()) || AppUtils.calculateAge(etDob.text.toString()) < 18) {
            DialogUtils6.showMessage(activity, "Age should be greater than 18")
            return false
        }

        // Father name and the three alternate-number rules form one else-if chain, so only the
        // first failure among them is reported.
        if (!StringUtils2.isNotBlankString((currentView.findViewById<View>(R.id.et_father_name) as EditText).text.toString())) {

            textInputLayout = currentView.findViewById<View>(R.id.til_father_name) as TextInputLayout
            textInputLayout!!.setError("Please enter father name")
            textInputLayout!!.requestFocus()
            return false

        } else if (AppUtils.isBlank(etAlternateNumber.text.toString()) || !NumberValidateUtils.isValidNumber(
                        etAlternateNumber.text.toString()
                )
        ) {

            textInputLayout = currentView.findViewById<View>(R.id.til_alternate_number) as TextInputLayout
            textInputLayout!!.setError("Please enter valid alternate number")
            textInputLayout!!.requestFocus()
            return false

        } else if (!StringUtils2.isEmpty(MyApplication.getInstance().getPosPaidRequest().msisdn) && MyApplication.getInstance()
                        .getPosPaidRequest().msisdn.equals(etAlternateNumber.text.toString(), true)
        ) {

            // Rejects an alternate number that equals the request MSISDN, ignoring case.
            DialogUtils6.showMessage(activity, ResourceUtils.getString(R.string.btr_msisdn_alternate_number_match_msg))
            return false
        } else if (!StringUtils2.isEmpty(TransactionBean.getInstance().selectedMSISDN) && TransactionBean.getInstance().selectedMSISDN.equals(
                        etAlternateNumber.text.toString(), true) && !TransactionFlowChecks.isMnpConnection()
        ) {

            // The clash with the selected MSISDN is allowed in an MNP connection.
            DialogUtils6.showMessage(activity, ResourceUtils.getString(R.string.btr_reserve_alternate_number_match_msg))
            return false
        }

        // A relation type is required only while its row is visible. A null item, empty text or
        // "Select" in any case fails.
        if (findViewById<RelativeLayout>(R.id.alternate_number_relation_type_container).visibility == View.VISIBLE && (findViewById<Spinner>(R.id.spinner_alternate_number_relation_type).selectedItem == null || TextUtils.isEmpty(findViewById<Spinner>(R.id.spinner_alternate_number_relation_type).selectedItem.toString()) || "Select".equals(
                        findViewById<Spinner>(R.id.spinner_alternate_number_relation_type).selectedItem
                                .toString(), true
                ))
        ) {
            DialogUtils6.showMessage(activity, ResourceUtils.getString(R.string.select_alt_num_rel_type))
            return false
        }

        //PWD VALIDATION
        if (!isPWDDataValid()) {
            return false
        }

        //SETTING ADDRESS VALIDATION
        if (AppUtils.isBlank(et_house_no.text.toString())) {

            textInputLayout = currentView.findViewById<View>(R.id.til_house_no) as TextInputLayout
            textInputLayout!!.setError("Please enter your permanent house number")
            textInputLayout!!.requestFocus()
            return false
        } else if (AppUtils.isBlank(et_street_name.text.toString())) {

            textInputLayout = currentView.findViewById<View>(R.id.til_street_name) as TextInputLayout
            textInputLayout!!.setError("Please enter your permanent street name")
            textInputLayout!!.requestFocus()
            return false
        } else if (AppUtils.isBlank(et_locality.text.toString())) {

            textInputLayout = currentView.findViewById<View>(R.id.til_locality) as TextInputLayout
            textInputLayout!!.setError("Please enter your permanent locality")
            textInputLayout!!.requestFocus()
            return false
        } else if (AppUtils.isBlank(et_landmark.text.toString())) {

            textInputLayout = currentView.findViewById<View>(R.id.til_landmark) as TextInputLayout
            textInputLayout!!.setError("Please enter your permanent locality")
            textInputLayout!!.requestFocus()
            return false
        }

        // The foreign flow needs a pincode of at least 4 characters and a typed city. The domestic
        // flow needs a pincode, a city name on the selected PINBean and a state.
        if (isFnFntFlow) {
            if (AppUtils.isBlank(et_pincode.text.toString()) || et_pincode.text.toString().length < 4) {
                textInputLayout = currentView.findViewById<View>(R.id.til_pincode) as TextInputLayout
                textInputLayout!!.setError("Please enter/correct pin")
                textInputLayout!!.requestFocus()
                return false
            } else if (AppUtils.isBlank(et_permanent_city.text.toString())) {

                textInputLayout = currentView.findViewById<View>(R.id.til_permanent_city) as TextInputLayout
                textInputLayout!!.setError("Please enter your permanent City")
                textInputLayout!!.requestFocus()
                return false
            }

        } else {
            if (AppUtils.isBlank(et_pincode.text.toString())
                    || AppUtils.isBlank((spinner_city.getSelectedItem() as PINBean).cityName)
                    || AppUtils.isBlank(et_state.text.toString())
            ) {

                textInputLayout = currentView.findViewById<View>(R.id.til_pincode) as TextInputLayout
                textInputLayout!!.setError("Please enter/correct address pin & select city.")
                textInputLayout!!.requestFocus()
                return false
            }
        }

        // The correspondence fields are required when outstation is set or the box is unticked,
        // using the same order as the permanent checks, followed by pincode, city and state
        // together.
        if (isoutstation == true || !cbLocalAddress.isChecked()) {
            if (AppUtils.isBlank((currentView.findViewById<View>(R.id.cor_et_house_no) as EditText).text.toString())) {

                textInputLayout = currentView.findViewById<View>(R.id.cor_til_house_no) as TextInputLayout
                textInputLayout!!.setError("Please enter your permanent house number")
                textInputLayout!!.requestFocus()
                return false
            } else if (AppUtils.isBlank(
                            (currentView.findViewById<View>(R.id.cor_et_street_name) as EditText).text
                                    .toString()
                    )
            ) {

                textInputLayout = currentView.findViewById<View>(R.id.cor_til_street_name) as TextInputLayout
                textInputLayout!!.setError("Please enter your permanent street name")
                textInputLayout!!.requestFocus()
                return false
            } else if (AppUtils.isBlank(
                            (currentView.findViewById<View>(R.id.cor_et_locality) as EditText).text
                                    .toString()
                    )
            ) {

                textInputLayout = currentView.findViewById<View>(R.id.cor_til_locality) as TextInputLayout
                textInputLayout!!.setError("Please enter your permanent locality")
                textInputLayout!!.requestFocus()
                return false
            } else if (AppUtils.isBlank(
                            (currentView.findViewById<View>(R.id.cor_et_landmark) as EditText).text
                                    .toString()
                    )
            ) {

                textInputLayout = currentView.findViewById<View>(R.id.cor_til_district) as TextInputLayout
                textInputLayout!!.setError("Please enter your permanent locality")
                textInputLayout!!.requestFocus()
                return false
            }
            else if (AppUtils.isBlank(
                            (currentView.findViewById<View>(R.id.cor_et_pincode) as EditText).text
                                    .toString()
                    ) ||
                    AppUtils.isBlank(((currentView.findViewById<View>(R.id.cor_spinner_city) as Spinner).getSelectedItem() as PINBean)
                            .cityName) ||
                    AppUtils.isBlank(
                            (currentView.findViewById<View>(R.id.cor_et_state) as EditText).text
                                    .toString()
                    )
            ) {

                textInputLayout = currentView.findViewById<View>(R.id.cor_til_pincode) as TextInputLayout
                textInputLayout!!.setError("Please enter/correct address pin & select city.")
                textInputLayout!!.requestFocus()
                return false
            }

        }

        // Reached only when every rule above has passed.
        return true
    }
}
