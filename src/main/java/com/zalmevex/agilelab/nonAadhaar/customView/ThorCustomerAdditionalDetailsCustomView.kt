/*
 * A form section, inflated from its own layout, that collects a customer's existing connection
 * count and operator, profession, bill type, customer type, email and alternate numbers.
 * setAdditionalParam must run before validateData, because it stores the activity that validation
 * dialogs use and configures the email OTP widget. setDefaultData copies a PersonalDetailsBean
 * into the fields, turning stored strings into spinner positions through fixed lookup lists.
 * getPersonalDetailBean writes the current field values back into a bean the caller supplies.
 * Customer type and email verification state are shared with the TransactionBean and FloatingBean
 * singletons, which this view both reads and updates.
 */
package com.zalmevex.agilelab.nonAadhaar.customView

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import com.zalmevex.agilelab.eactivation.R
import com.zalmevex.agilelab.eactivation.beans.FloatingBean
import com.zalmevex.agilelab.eactivation.beans.PersonalDetailsBean
import com.zalmevex.agilelab.eactivation.beans.TransactionBean
import com.android.postpaid_jk.beans.CommonLov
import com.android.postpaid_jk.nonadhaarbutterfly.EmailVerifyOTPBtr
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import unnamed.AppUtils2
import unnamed.DialogUtils2
import unnamed.MasterLovCache
import unnamed.ValidationHelper
import unnamed.ViewIds10

class ThorCustomerAdditionalDetailsCustomView : LinearLayout {
    private lateinit var currentView: View


    /**
     * Entries are compared as strings: "Select" is the placeholder, and every other entry is a
     * count that the listener and validateData parse with toInt.
     */
    private lateinit var spinnerExisitingConnection: Spinner
    private lateinit var spinnerProfession: Spinner
    private lateinit var spinnerTypeOfCustomer: Spinner
    /**
     * Reassigned to the email TextInputLayout on each validateData pass so that its error can be
     * set or cleared.
     */
    private var textInputLayout: TextInputLayout? = null
    /**
     * Set only by setAdditionalParam, and validateData reads it for its dialogs, so calling
     * validateData first throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity
    private lateinit var etExisitingOperator: EditText
    private lateinit var spinnerBillType: Spinner

    /**
     * JvmOverloads emits the one-, two- and three-argument constructors, so the view can be built
     * in code or inflated from XML, and each of them runs the init block.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    init {
        // Attaching the layout to this LinearLayout makes the inflated views its children, so
        // findViewById called on this view searches them.
        currentView = LayoutInflater.from(context).inflate(R.layout.customview_form_additional_details, this, true)
        spinnerExisitingConnection = (currentView.findViewById<View>(R.id.spinner_existing_conn) as Spinner)
        spinnerProfession = (currentView.findViewById<View>(R.id.spinner_profession) as Spinner)
        spinnerTypeOfCustomer = (currentView.findViewById<View>(R.id.spinner_type_of_cust) as Spinner)
        etExisitingOperator = (currentView.findViewById<View>(R.id.et_existing_operator) as EditText)
        spinnerBillType = (currentView.findViewById<View>(R.id.spinner_bill_type) as Spinner)
        // the existing operator field is only editable when at least one existing connection is selected
        spinnerExisitingConnection.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                val selection: String = parent.getAdapter().getItem(position).toString()
                // Passes only for entries other than "Select" whose number is not zero. "2"
                // enables the field and adds an asterisk to the hint, while "0" or "Select" clears
                // the text, drops focus and disables it.
                if (!selection.equals("Select", ignoreCase = true) && (selection.equals("Select", ignoreCase = true) || selection.toInt() != 0)) {
                    (currentView.findViewById<View>(R.id.et_existing_operator) as EditText).isEnabled = true
                    (currentView.findViewById<View>(R.id.til_existing_operator) as TextInputLayout).setHint("existing operator *")
                } else {
                    (currentView.findViewById<View>(R.id.til_existing_operator) as TextInputLayout).setHint("existing operator")
                    (currentView.findViewById<View>(R.id.et_existing_operator) as EditText).setText("")
                    (currentView.findViewById<View>(R.id.et_existing_operator) as EditText).clearFocus()
                    (currentView.findViewById<View>(R.id.et_existing_operator) as EditText).isEnabled = false
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        })
    }

    /**
     * Replaces the entries and re-enables the spinner, which setSelection may have locked, then
     * preselects the entry that matches the customer type already stored in TransactionBean.
     */
    fun setTypeOfCustomerlist(listData: List<String>) {
        spinnerTypeOfCustomer.adapter = ArrayAdapter<String>(context, android.R.layout.simple_spinner_dropdown_item, listData)
        spinnerTypeOfCustomer.isEnabled = true
        // With no stored customer type, the adapter's default first entry stays selected.
        if (!AppUtils2.isBlank(TransactionBean.getInstance().customerType)) {
            val custtype: String = TransactionBean.getInstance().customerType
            spinnerTypeOfCustomer.setSelection(getselection(custtype, listData))
        }
    }

    /**
     * Selects by index and then locks the spinner. customerTypeSelection supplies a matching
     * index: 0 for "FN" and 1 for anything else.
     */
    fun setSelection(selection: Int) {
        spinnerTypeOfCustomer.setSelection(selection)
        spinnerTypeOfCustomer.isEnabled = false
        spinnerTypeOfCustomer.isClickable = false
    }

    /**
     * Turns a stored code into a label: "FN" in any case looks for "Foreign National", and any
     * other value looks for "Foreign National Tourist". The first entry containing that label
     * wins, and 0 is returned when none does. The tourist label also contains "Foreign National",
     * so for "FN" the order of the entries decides which one is picked.
     */
    fun getselection(name: String, list: List<String>): Int {
        var selection = 0
        val custyp = if ("FN".equals(name, ignoreCase = true)) {
            "Foreign National"
        } else {
            "Foreign National Tourist"
        }
        var i: Int = 0
        val size = list.size
        while (i < size) {
            if (list.get(i).contains(custyp)) {
                selection = i
                break
            }
            ++i
        }
        return selection
    }

    /**
     * Text of the currently selected customer type entry, exactly as the list holds it.
     */
    val customerType: String
        get() = spinnerTypeOfCustomer.getSelectedItem().toString()

    /**
     * The comparison is case-sensitive, unlike the one in getselection, so "fn" yields 1.
     */
    val customerTypeSelection: Int
        get() {
            var sel = 0
            if (TransactionBean.getInstance().customerType.equals("FN")) {
                sel = 0
            } else {
                sel = 1
            }
            return sel
        }

    /**
     * Spinner values that are blank leave the current selection as it is, while the existing
     * operator text is always written.
     */
    fun setDefaultData(personalDetailsBean: PersonalDetailsBean) {
        var selection: Int
        if (ValidationHelper.isNotBlank(personalDetailsBean.existingNumCount)) {
            selection = getExistingoperatorSelection(personalDetailsBean.existingNumCount)
            // This change of selection fires the connection listener, which for "0" disables the
            // operator field and clears its text.
            spinnerExisitingConnection.setSelection(selection)
        }
        etExisitingOperator.setText(personalDetailsBean.existingOperator)
        if (ValidationHelper.isNotBlank(personalDetailsBean.profession)) {
            selection = getProffessionselection(personalDetailsBean.profession, MasterLovCache.getInstance().professionLovs)
            spinnerProfession.setSelection(selection)
        }
        if (ValidationHelper.isNotBlank(personalDetailsBean.billType)) {
            selection = getBillselection(personalDetailsBean.billType, MasterLovCache.getInstance().billTypes)
            spinnerBillType.setSelection(selection)
        }
        // The email widget is only touched when an email is stored, so a null value leaves
        // whatever it already shows.
        if (personalDetailsBean.email != null)
            (findViewById<EmailVerifyOTPBtr>(ViewIds10.thorEmailCustomView)).setEmail(personalDetailsBean.email)

        // Any exception while filling the alternate numbers is swallowed, so every field after the
        // one that failed is left unchanged.
        try {
            findViewById<TextInputEditText>(ViewIds10.etAlternateNumberHome).setText(personalDetailsBean.homeAlternateNumber)
            findViewById<TextInputEditText>(ViewIds10.etAlternateNumberBusiness).setText(personalDetailsBean.businessAlternateNumber)
            findViewById<TextInputEditText>(ViewIds10.etAlternateNumberMobile).setText(personalDetailsBean.mobileAlternateNumber)
        } catch (e: Exception) {
        }


        // Marks the widget verified when FloatingBean already holds the flag, for example after
        // setAdditionalParam has set it for eSIM secondary flows.
        if ((FloatingBean.getInstance().isEmailVerified())) {
            (findViewById<EmailVerifyOTPBtr>(ViewIds10.thorEmailCustomView)).setEmailVerfied()

        }
    }

    /**
     * Fills the caller's bean in place and returns that same instance. A spinner nobody has
     * changed is stored as the literal text "Select".
     */
    fun getPersonalDetailBean(personalDetailsBean: PersonalDetailsBean): PersonalDetailsBean {
        personalDetailsBean.setExistingNumCount(spinnerExisitingConnection.getSelectedItem().toString())
        personalDetailsBean.setExistingOperator(etExisitingOperator.getText().toString())
        personalDetailsBean.setProfession(spinnerProfession.getSelectedItem().toString())
        personalDetailsBean.setBillType(spinnerBillType.getSelectedItem().toString())
        personalDetailsBean.setEmail((findViewById<EmailVerifyOTPBtr>(ViewIds10.thorEmailCustomView)).getEmail())
        personalDetailsBean.setHomeAlternateNumber(findViewById<TextInputEditText>(ViewIds10.etAlternateNumberHome).text.toString())
        personalDetailsBean.setBusinessAlternateNumber(findViewById<TextInputEditText>(ViewIds10.etAlternateNumberBusiness).text.toString())
        personalDetailsBean.setMobileAlternateNumber(findViewById<TextInputEditText>(ViewIds10.etAlternateNumberMobile).text.toString())
        return personalDetailsBean
    }


    /**
     * Searches a fixed profession list, not commonLovList, for the first entry that contains name.
     * The index goes straight to the profession spinner, so it assumes the spinner holds entries
     * in this order. For example, "Salaried" gives 2 and an unknown value gives 0, the
     * placeholder.
     */
    fun getProffessionselection(name: String, commonLovList: List<CommonLov>): Int {
        var selection = 0
        val list = ArrayList<String>()
        list.add("Select")
        list.add("Self Employed")
        list.add("Salaried")
        list.add("Retired")
        list.add("Home Maker")
        list.add("Student")
        list.add("Vocational")
        var i: Int = 0
        val size: Int = list.size
        while (i < size) {
            if (list.get(i).toString().contains(name)) {
                selection = i
                break
            }
            ++i
        }
        return selection
    }

    /**
     * Uses the same containment search over fixed count strings. "3" gives index 4 because
     * "Select" and "0" come first, and a value that is not in the list gives 0.
     */
    fun getExistingoperatorSelection(name: String): Int {
        var selection = 0
        val list = ArrayList<String>()
        list.add("Select")
        list.add("0")
        list.add("1")
        list.add("2")
        list.add("3")
        list.add("4")
        list.add("6")
        list.add("7")
        list.add("8")
        var i: Int = 0
        val size: Int = list.size
        while (i < size) {
            if (list.get(i).toString().contains(name)) {
                selection = i
                break
            }
            ++i
        }
        return selection
    }

    /**
     * The first match wins, so "Paper" returns 2 rather than 3, even though "Paper + E-mail" also
     * contains it. "E-mail" returns 1.
     */
    fun getBillselection(name: String, commonLovList: List<CommonLov>): Int {
        var selection = 0
        val list = ArrayList<String>()
        list.add("Select")
        list.add("E-mail")
        list.add("Paper")
        list.add("Paper + E-mail")

        var i: Int = 0
        val size: Int = list.size
        while (i < size) {
            if (list.get(i).toString().contains(name)) {
                selection = i
                break
            }
            ++i
        }
        return selection
    }

    /**
     * Forwards to the email OTP widget. setAdditionalParam uses the matching setEnableEmailField
     * call to lock the field in eSIM secondary flows.
     */
    fun setEmailVerificationMandatory(isMandatory: Boolean) {
        (findViewById<EmailVerifyOTPBtr>(ViewIds10.thorEmailCustomView)).setEmailVerificationMandatory(isMandatory)
    }


    fun setEnableEmailField(isEnable: Boolean) {
        (findViewById<EmailVerifyOTPBtr>(ViewIds10.thorEmailCustomView)).setEnableEmailField(isEnable)

    }

    /**
     * Selected bill type entry as text.
     */
    val text: String
        get() = spinnerBillType.getSelectedItem().toString()

    val email: String
        get() = ((findViewById<EmailVerifyOTPBtr>(ViewIds10.thorEmailCustomView))).getEmail()

    /**
     * The checks run in a fixed order. The first spinner or email-format failure returns false at
     * once. The OTP check at the end also sets false but returns only after showing its error.
     */
    fun validateData(): Boolean {
        var isvalid: Boolean = true
        // The blank guard skips a check when the entry text is empty. Otherwise the placeholder
        // "Select" fails with a dialog shown on the activity from setAdditionalParam.
        if (!AppUtils2.isBlank(spinnerExisitingConnection.getSelectedItem().toString())) {
            if (spinnerExisitingConnection.getSelectedItem().toString().equals("Select", ignoreCase = true)) {
                isvalid = false
                DialogUtils2.showMessage(activity, "Please select existing connections")
                return isvalid
            }
        }
        if (!AppUtils2.isBlank(spinnerProfession.getSelectedItem().toString())) {
            if (spinnerProfession.getSelectedItem().toString()
                            .equals("Select", ignoreCase = true)) {
                isvalid = false
                DialogUtils2.showMessage(activity, "Please select profession")
                return isvalid
            }
        }
        if (!AppUtils2.isBlank(spinnerBillType.getSelectedItem().toString())) {
            if (spinnerBillType.getSelectedItem().toString()
                            .equals("Select", ignoreCase = true)) {
                isvalid = false
                DialogUtils2.showMessage(activity, "Please select bill type")
                return isvalid
            }
        }
        if (!AppUtils2.isBlank(spinnerExisitingConnection.getSelectedItem().toString())) {
            // This is reached only after "Select" has been rejected above, so the entry is one of
            // the count strings. Any count above 0 requires operator text, which matches when the
            // listener enables the field.
            if (spinnerExisitingConnection.getSelectedItem().toString().toInt() > 0) {
                if (AppUtils2.isBlank(
                                etExisitingOperator.getText().toString()
                        )
                ) {
                    isvalid = false
                    DialogUtils2.showMessage(activity, "Please enter existing operator name")
                    return isvalid
                }
            }
        }

        // isValidEmailOrEmpty lets an empty email through. On success the error on the email
        // layout is cleared so that an earlier message does not remain.
        if (!(findViewById<EmailVerifyOTPBtr>(ViewIds10.thorEmailCustomView)).isValidEmailOrEmpty()) {
            textInputLayout = currentView.findViewById<View>(R.id.til_email) as TextInputLayout
            textInputLayout!!.error = "Please enter a valid email id"
            // Moves focus to the email layout so the error is brought into view.
            textInputLayout!!.requestFocus()
            isvalid = false
            return isvalid
        } else {
            textInputLayout = currentView.findViewById<View>(R.id.til_email) as TextInputLayout
            textInputLayout!!.error = null
        }
        // email otp verification
        FloatingBean.getInstance().isEmailVerified = (findViewById<EmailVerifyOTPBtr>(ViewIds10.thorEmailCustomView)).isEmailVerified()
        if (!FloatingBean.getInstance().isEmailVerified()) {
            isvalid = false
            // Once send OTP has been clicked, an unverified state puts the error on the OTP field.
            // Before that, the email layout tells the user to send an OTP.
            if ((findViewById<EmailVerifyOTPBtr>(ViewIds10.thorEmailCustomView)).isSendOtpClicked()) {
                (findViewById<EmailVerifyOTPBtr>(ViewIds10.thorEmailCustomView)).setOtpError("Please enter valid otp")
            } else {
                textInputLayout = currentView.findViewById<View>(R.id.til_email) as TextInputLayout
                textInputLayout!!.error = "Please click on send otp to verify the email."
                textInputLayout!!.requestFocus()
            }
        } else {
            (findViewById<EmailVerifyOTPBtr>(ViewIds10.thorEmailCustomView)).setOtpError(null)
        }

        return isvalid
    }

    /**
     * Gives the email widget the activity and a Data object built from an endpoint string,
     * CafNumberSupplier and the eSIM email verification flag. Passing the supplier rather than a
     * string means the widget reads the CAF number whenever it needs it.
     */
    fun setAdditionalParam(activity: Activity) {
        (findViewById<EmailVerifyOTPBtr>(ViewIds10.thorEmailCustomView)).activity = activity
        (findViewById<EmailVerifyOTPBtr>(ViewIds10.thorEmailCustomView)).data = (EmailVerifyOTPBtr.Data("https://ecaf.example:9443/post-activation-process", CafNumberSupplier, AppUtils2.isEsimEmailVerificationDisabled()))
        this.activity = activity
        // When the secondary flag is set and eSIM is opted, the email field is locked and
        // FloatingBean is marked verified without an OTP.
        if (AppUtils2.getSecondaryFlag() && (FloatingBean.getInstance().iseSimOpted())) {
            setEnableEmailField(false)
            FloatingBean.getInstance().isEmailVerified =
                    true
        }
    }

}
