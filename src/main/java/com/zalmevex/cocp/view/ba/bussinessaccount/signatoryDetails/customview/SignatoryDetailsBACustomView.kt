/*
 * Implements a form, built on LinearLayout, for one signatory of a business account. It inflates
 * its layout, fills the fields from a CompanyCoordinatorItem in setDATA, and builds a new item
 * from them in getSavedData once isValid passes. setData(title) sets the header and wires the
 * listeners: a pincode watcher, the e-bill and nationality dropdowns, the primary checkbox and the
 * DOB click. The pincode and DOB events go out through IonClickListener, and the host answers
 * through setPincodeData, setDate and setMobileValid. Four values are kept in fields rather than
 * read back from views on save: signatoryType, primaryFlag, betflyEbillFlag and nationality.
 */
package com.zalmevex.cocp.view.ba.bussinessaccount.signatoryDetails.customview

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import com.zalmevex.cocp.data.model.CompanyCoordinatorItem
import com.zalmevex.cocp.data.model.request.PinCodeRequest
import com.zalmevex.cocp.view.utils.Validation
import com.google.android.material.textfield.TextInputLayout

import unnamed.CocpDataHolder
import unnamed.CommonUtils2
import unnamed.LayoutIds
import unnamed.ResourceIds
import unnamed.StringListAdapter
import unnamed.ViewIds

class SignatoryDetailsBACustomView: LinearLayout {

    /**
     * Receives the DOB-click and pincode callbacks. While it is null, both events are silently
     * dropped. It can be assigned directly or through set().
     */
    var ionClickListener: IonClickListener? = null
    private val rootView: View
    /**
     * Comes from the title in setData or from the loaded item in setDATA, and is saved as is. It
     * stays "" if neither supplies a value.
     */
    private var signatoryType: String? = ""
    /**
     * Holds "true" or "false" as text. It is changed only by the checkbox listener registered in
     * setData, so a checkbox change made before setData runs never reaches it.
     */
    private var primaryFlag: String = "false"
    /**
     * Stays "" until a dropdown pick writes "true" or "false", or setDATA loads a non-null value.
     */
    private var  betflyEbillFlag: String = ""
    private var  nationality: String = ""

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * With attachToRoot set to true, inflate returns the root it was given, so rootView is this
     * view itself, and rootView.findViewById and findViewById search the same tree.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val inflater = LayoutInflater.from(context)
        rootView = inflater.inflate(LayoutIds.signatory_details_ba_custom_view, this, true)
    }

    /**
     * Copies every field of the item into the form. setData should run first. That way the primary
     * checkbox listener is already in place, so a loaded primary value updates primaryFlag. Also,
     * setData's own defaults for address type, e-bill text and nationality would otherwise
     * overwrite the loaded text.
     */
    fun setDATA(it: CompanyCoordinatorItem) {
        rootView.findViewById<TextInputLayout>(ViewIds.txtInpLay_ba_pincode).editText?.setText(
            it.pincode
        )

        rootView.findViewById<TextInputLayout>(ViewIds.txtInpLay_ba_city).editText?.setText(
            it.city
        )
        rootView.findViewById<TextInputLayout>(ViewIds.txtInpLay_ba_contact_no).editText?.setText(
            it.mobileNumber
        )
        // Once a mobile number is loaded, the contact field is passed to
        // CommonUtils2.disableInput.
        CommonUtils2.disableInput(rootView.findViewById<TextInputLayout>(ViewIds.txtInpLay_ba_contact_no))
        rootView.findViewById<TextInputLayout>(ViewIds.txtInpLay_ba_adress_type).editText?.setText(
            it.signatoryType
        )
        // Keeps the loaded type for getSavedData, which reads signatoryType from this field rather
        // than from the address-type text.
        signatoryType = it.signatoryType

        rootView.findViewById<TextInputLayout>(ViewIds.txtInpLay_ba_street_address).editText?.setText(
            it.streetAddress1
        )

        rootView.findViewById<TextInputLayout>(ViewIds.txtInpLay_ba_locality).editText?.setText(
            it.locality
        )

        rootView.findViewById<TextInputLayout>(ViewIds.txtInpLay_ba_street_address_2).editText?.setText(
            it.streetAddress2
        )

        rootView.findViewById<TextInputLayout>(ViewIds.txtInpLay_ba_email_id).editText?.setText(
            it.emailId
        )

        rootView.findViewById<TextInputLayout>(ViewIds.txtInpLay_ba_first_name).editText?.setText(
            it.firstName
        )

        rootView.findViewById<TextInputLayout>(ViewIds.txtInpLay_ba_last_name).editText?.setText(
            it.lastName
        )

        // check primary flag
        if (it.primary.equals("true")) {
            // Only the exact text "true" checks the box. Any other value, such as "True" or "yes",
            // unchecks it.
            findViewById<CheckBox>(ViewIds.primary_address).isChecked =  true
        } else {
            findViewById<CheckBox>(ViewIds.primary_address).isChecked =  false
        }

        rootView.findViewById<TextInputLayout>(ViewIds.txtInpLay_ba_designation).editText?.setText(
            it.designation
        )

        rootView.findViewById<TextInputLayout>(ViewIds.txtInpLay_ba_state).editText?.setText(
            it.state
        )

        rootView.findViewById<TextInputLayout>(ViewIds.txtInpLay_ba_BTFLYEbillFlag).editText?.setText(
            it.betflyEbillFlag
        )
        // A null flag keeps the current value. For example, a fresh view keeps "", and a view that
        // already loaded "true" keeps "true".
        betflyEbillFlag = it.betflyEbillFlag ?: betflyEbillFlag
        val gender = it.gender
        // The match is exact and case-sensitive. "male" or any unlisted value leaves the radio
        // group as it was.
        if (gender != null && !gender.equals("")) {
            if (gender.equals("Male")) {
                rootView.findViewById<RadioGroup>(ViewIds.rg_gender_ba)
                    .check(ViewIds.rb_male_ba)
            } else if (gender.equals("Female")) {
                rootView.findViewById<RadioGroup>(ViewIds.rg_gender_ba)
                    .check(ViewIds.rb_female_ba)
            } else if (gender.equals("Other")) {
                rootView.findViewById<RadioGroup>(ViewIds.rg_gender_ba)
                    .check(ViewIds.rb_other_ba)
            }
        }

        rootView.findViewById<TextInputLayout>(ViewIds.txtInpLay_dob_BA).editText?.setText(
            it.dateOfBirth
        )

        rootView.findViewById<TextInputLayout>(ViewIds.father_name_ba).editText?.setText(
            it.fatherName
        )

        rootView.findViewById<TextInputLayout>(ViewIds.nationality_ba).editText?.setText(
            it.nationality
        )
        // As with the e-bill flag, a null nationality keeps the earlier value, which may be the
        // "Indian" default set in setData.
        nationality = it.nationality ?: nationality
    }

    /**
     * Returns null when any check in isValid fails. Otherwise it returns a new item made from the
     * current text of each field. signatoryType, betflyEbillFlag, primaryFlag and nationality come
     * from the fields above, not from their views.
     */
    fun getSavedData(): CompanyCoordinatorItem? {
        val genderGroup=findViewById<RadioGroup>(ViewIds.rg_gender_ba)
        val checkedId = genderGroup.checkedRadioButtonId
        // Gender is read before validation. With no gender button checked, no RadioButton is found
        // for the id and the gender is empty.
        val genderButton: RadioButton? = rootView.findViewById(checkedId)
        val gender = genderButton?.text?.toString() ?: ""
        if (isValid()){

            var coordinatorItem = CompanyCoordinatorItem(
                pincode = findViewById<TextInputLayout>(ViewIds.txtInpLay_ba_pincode).editText?.text.toString(),
                city = findViewById<TextInputLayout>(ViewIds.txtInpLay_ba_city).editText?.text.toString(),
                mobileNumber = findViewById<TextInputLayout>(ViewIds.txtInpLay_ba_contact_no).editText?.text.toString(),
                addressType = findViewById<TextInputLayout>(ViewIds.txtInpLay_ba_adress_type).editText?.text.toString(),
                streetAddress1 = findViewById<TextInputLayout>(ViewIds.txtInpLay_ba_street_address).editText?.text.toString(),
                locality = findViewById<TextInputLayout>(ViewIds.txtInpLay_ba_locality).editText?.text.toString(),
                streetAddress2 = findViewById<TextInputLayout>(ViewIds.txtInpLay_ba_street_address_2).editText?.text.toString(),
                emailId = findViewById<TextInputLayout>(ViewIds.txtInpLay_ba_email_id).editText?.text.toString(),
                signatoryType = signatoryType,
                firstName = findViewById<TextInputLayout>(ViewIds.txtInpLay_ba_first_name).editText?.text.toString(),
                lastName = findViewById<TextInputLayout>(ViewIds.txtInpLay_ba_last_name).editText?.text.toString(),
                designation = findViewById<TextInputLayout>(ViewIds.txtInpLay_ba_designation).editText?.text.toString(),
                state = findViewById<TextInputLayout>(ViewIds.txtInpLay_ba_state).editText?.text.toString(),
                betflyEbillFlag = betflyEbillFlag,
                primary = primaryFlag,
                fatherName = findViewById<TextInputLayout>(ViewIds.father_name_ba).editText?.text.toString(),
                gender = gender,
                dateOfBirth = findViewById<TextInputLayout>(ViewIds.txtInpLay_dob_BA).editText?.text.toString(),
                nationality = nationality
            )
            return coordinatorItem
        }else{
            return null
        }


    }

    /**
     * Runs the checks in a fixed order and returns false at the first one that fails, so later
     * fields are not checked in that pass. Pincode, city, state, street and locality are not
     * checked here. DOB alone goes through validateField instead of validateRequired.
     */
    fun isValid():Boolean{
        val validator = Validation.validator
        if (!validator.validateRequired(
                Validation.FIELD.FIRST_NAME,
                rootView.findViewById(ViewIds.txtInpLay_ba_first_name)
            )
        ) return false
        if (!validator.validateRequired(
                Validation.FIELD.LAST_NAME,
                rootView.findViewById(ViewIds.txtInpLay_ba_last_name)
            )
        ) return false
        if (!validator.validateRequired(
                Validation.FIELD.CONTACT_NO,
                rootView.findViewById(ViewIds.txtInpLay_ba_contact_no)
            )
        ) return false
        if (!validator.validateRequired(
                Validation.FIELD.EMAIL_ID,
                rootView.findViewById(ViewIds.txtInpLay_ba_email_id)
            )
        ) return false
        if (!validator.validateRequired(
                Validation.FIELD.DESIGNATION,
                rootView.findViewById(ViewIds.txtInpLay_ba_designation)
            )
        ) return false
        if (!validator.validateRequired(
                Validation.FIELD.ADDRESS_TYPE,
                rootView.findViewById(ViewIds.txtInpLay_ba_adress_type)
            )
        ) return false
        if (!validator.validateRequired(
                Validation.FIELD.FATHER_NAME,
                rootView.findViewById(ViewIds.father_name_ba)
            )
        ) return false
        if (!validator.validateField(
                Validation.FIELD.DOB,
                rootView.findViewById(ViewIds.txtInpLay_dob_BA)
            )
        ) return false
        return true

    }

    /**
     * Call this once, before setDATA. Each call adds another pincode watcher and sets the defaults
     * again.
     */
    fun setData(title:String){

        findViewById<TextView>(ViewIds.txt_header_ba).text=title
        findViewById<TextInputLayout>(ViewIds.txtInpLay_ba_pincode).editText?.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Fires each time the text length becomes exactly 6. For example, typing the sixth
                // digit fires it, deleting one digit does not, and retyping that digit fires it
                // again. A setText with a 6-character pincode, as setDATA does, fires it too.
                if (s != null && s.length == 6){
                    val request=PinCodeRequest()
                    request.userPincode=s.toString()
                    // The title is passed as the identifier, so a host with several of these views
                    // can tell which form sent the request.
                    ionClickListener?.onPincodeEntered(request,title)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        // Only these two exact titles set the type. Any other title leaves signatoryType as it
        // was.
        if (title.equals("Authorized Signatory Details")) {
            signatoryType = "Authorized Signatory"
        } else if (title.equals("Company Coordinator Details")) {
            signatoryType ="Company Coordinator"
        }
        rootView.findViewById<TextInputLayout>(ViewIds.txtInpLay_ba_adress_type).editText?.setText(
            signatoryType
        )

        // The layout must use an AutoCompleteTextView as the edit text here. Otherwise this cast
        // throws.
        val ebillFlagType = findViewById<TextInputLayout>(ViewIds.txtInpLay_ba_BTFLYEbillFlag).editText as AutoCompleteTextView
        // This shows "Select" but leaves betflyEbillFlag unchanged until an item is picked.
        ebillFlagType.setText("Select")

        val adapter_ebill = ArrayAdapter(
            context,
            android.R.layout.simple_list_item_1,
            context.resources.getStringArray(ResourceIds.tax_array)
        )
        ebillFlagType.setAdapter(adapter_ebill)
        ebillFlagType.setOnItemClickListener { adapterView, view, position, id ->
            val string = adapterView.getItemAtPosition(position).toString()
            // "Yes" maps to "true". Every other entry in tax_array maps to "false".
            betflyEbillFlag = if (string == "Yes") {
                "true"
            } else {
                "false"
            }
        }
        val nationality_view = findViewById<TextInputLayout>(ViewIds.nationality_ba).editText as AutoCompleteTextView
        val nationalities = CocpDataHolder.getNationalities2()
        // Throws if the holder returns null. The loop has no break, so each "Indian" entry sets
        // the default, and if the list has none, the field keeps its current text and value.
        for (s in nationalities!!) {
            if (s == "Indian") {
                nationality_view.setText(s)
                nationality = s
            }
        }
        val nationalityAdapter = StringListAdapter(
            context,
            LayoutIds.custom_item_view,
            nationalities
        )
        nationality_view.setAdapter( nationalityAdapter)
        nationality_view.setOnItemClickListener { adapterView, view, position, id ->
            val selected = nationalities[position]
            this.nationality = selected
            nationality_view.setText(selected)
        }

        findViewById<CheckBox>(ViewIds.primary_address).setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked){
                primaryFlag = "true"
            }else{
                primaryFlag = "false"
            }
        }

        rootView.findViewById<TextInputLayout>(ViewIds.txtInpLay_dob_BA).editText?.setOnClickListener {
            // Tapping the DOB field only tells the host. The host is expected to call setDate with
            // the chosen date.
            ionClickListener?.onFieldClicked("DOB")
        }

    }


    /**
     * Implemented by the host screen: onFieldClicked gets "DOB", and onPincodeEntered gets a
     * request holding the 6-character pincode plus the form title.
     */
    interface IonClickListener{
        fun onFieldClicked(fieldName: String)
        fun onPincodeEntered(userPincode: PinCodeRequest, userIdentifier: String)
    }

    fun set(onClickListener: SignatoryDetailsBACustomView.IonClickListener) {
        this.ionClickListener = onClickListener
    }

    /**
     * Shows "Mobile No is already used" on the contact field and moves focus to it. It leaves the
     * entered number in place.
     */
    fun setMobileValid() {
        rootView.findViewById<TextInputLayout>(ViewIds.txtInpLay_ba_contact_no).setErrorEnabled(true)
        rootView.findViewById<TextInputLayout>(ViewIds.txtInpLay_ba_contact_no).requestFocus()
        rootView.findViewById<TextInputLayout>(ViewIds.txtInpLay_ba_contact_no).editText?.error = "Mobile No is already used"
    }

    fun setDate(finalDate: String) {
        // Writes the chosen date as given. Its format is checked only later, when isValid runs
        // validateField on DOB.
        rootView.findViewById<TextInputLayout>(ViewIds.txtInpLay_dob_BA).editText?.setText(finalDate)
    }

    /**
     * Fills state and city with the looked-up names and then passes both fields to
     * CommonUtils2.disableInput, the same call setDATA makes for the contact number.
     */
    fun setPincodeData(stateName: String, cityName: String) {
        rootView.findViewById<TextInputLayout>(ViewIds.txtInpLay_ba_state).editText?.setText(stateName)
        rootView.findViewById<TextInputLayout>(ViewIds.txtInpLay_ba_city).editText?.setText(cityName)

        CommonUtils2.disableInput(rootView.findViewById<TextInputLayout>(ViewIds.txtInpLay_ba_state))
        CommonUtils2.disableInput(rootView.findViewById<TextInputLayout>(ViewIds.txtInpLay_ba_city))
    }

}
