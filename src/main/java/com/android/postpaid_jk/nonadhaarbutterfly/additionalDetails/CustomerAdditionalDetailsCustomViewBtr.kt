/*
 * A form section for a customer's existing mobile connections. The user picks a total count of
 * existing connections from a spinner and splits it across six per-operator count fields, each
 * limited to that total. The section also holds profession, bill type, an OTP-verified email and
 * three alternate numbers. Call setAdditionalParam first, since it stores the activity and builds
 * the bill-type and profession lists. After that, setTypeOfCustomerlist and setDefaultData fill
 * the form from a PersonalDetailsBean. validateData accepts the form only when a total is chosen,
 * the operator counts add up to it exactly, and the email is valid and verified.
 * getPersonalDetailBean then writes the values back to the bean.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.additionalDetails

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import com.android.postpaid_jk.MyApplication
import com.android.postpaid_jk.beans.ClickToSelectStringItemBtr
import com.android.postpaid_jk.beans.CommonLov
import com.android.postpaid_jk.beans.FloatingBean
import com.android.postpaid_jk.beans.PersonalDetailsBean
import com.android.postpaid_jk.beans.TransactionBean
import com.android.postpaid_jk.beans.TransactionEcafButterflyBean
import com.android.postpaid_jk.customForm.adapter.SpinnerCommonLovButterflyAdapter
import com.android.postpaid_jk.nonadhaarbutterfly.EmailVerifyOTPBtr
import com.android.postpaid_jk.utils.ClickToSelectEditTextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import java.util.ArrayList
import java.util.HashMap

import unnamed.AppUtils
import unnamed.AppUtils3
import unnamed.DialogUtils6
import unnamed.LayoutIds12
import unnamed.MasterLovCache
import unnamed.StringUtils2
import unnamed.TransactionFlowChecks
import unnamed.ViewIds9

/**
 * Inflates its layout into itself and keeps references to the child views. Every public getter and
 * setter works on those bound views, so the layout must contain each ViewIds9 id that is looked up
 * here.
 */
class CustomerAdditionalDetailsCustomViewBtr : LinearLayout {

    /**
     * Each of the six count layouts must wrap an editText that is a ClickToSelectEditTextView.
     * setMaxConnectionCount casts it and the getters use !!, so a different child type fails at
     * runtime. This one has a public getter; the other five are exposed through the
     * getExistingCount* functions further down.
     */
    lateinit var existingCountAirtel: TextInputLayout
        private set
    private lateinit var existingCountBsnl: TextInputLayout
    private lateinit var existingCountIdea: TextInputLayout
    private lateinit var existingCountJio: TextInputLayout
    private lateinit var existingCountVoda: TextInputLayout
    private lateinit var existingCountMtnl: TextInputLayout

    private lateinit var currentView: View
    private lateinit var spinnerExisitingConnection: Spinner
    private lateinit var spinnerProfession: Spinner
    private lateinit var spinnerBillType: Spinner
    private lateinit var etExisitingOperator: EditText
    /**
     * Assigned only in setTypeOfCustomerlist. getCustomerTypeSelection reads it when the customer
     * type is not "FN", and it throws if the list has not been set yet.
     */
    private lateinit var mListData: List<String>
    /**
     * Assigned in setAdditionalParam. It is used for dialogs, toasts and spinner adapters, so any
     * of those paths run before that call throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity
    private lateinit var spinner_type_of_cust: Spinner
    /**
     * Receives the bundle built by sendData. It stays null until setAdditionalParam sets it, and
     * sendData sends nothing while it is null.
     */
    private var handlerCallBack: Handler.Callback? = null
    /**
     * Set by setupConnectionCount and sent unchanged under the "alternateRelationType" key on
     * every sendData call.
     */
    private var alternateSelectionType: String? = null
    private var personalDetailsBeanData: PersonalDetailsBean? = null
    /**
     * Maps an operator label to its count as a decimal string. getExistingOperator replaces it
     * with a new map on each call, so a map already stored in a bean is not changed by later
     * calls.
     */
    var operatorList = HashMap<String, String>()
    /**
     * getExistingOperator appends this after every operator entry and then cuts the final one off
     * by its length of 2.
     */
    val COMMA: String = ", "

    /**
     * Delegates to the three-argument constructor, where all view binding happens.
     */
    constructor(context: Context) : this(context, null) {}

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}

    /**
     * Binds every child view and installs a first selection listener on the total-count spinner.
     * setupConnectionCount later replaces that listener.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        currentView = LayoutInflater.from(context).inflate(LayoutIds12.customview_form_additional_details_btr, this, true)
        spinnerExisitingConnection = currentView.findViewById(ViewIds9.spinner_existing_conn)
        spinnerProfession = currentView.findViewById(ViewIds9.spinner_profession)
        spinner_type_of_cust = currentView.findViewById(ViewIds9.spinner_type_of_cust)

        existingCountAirtel = currentView.findViewById(ViewIds9.existing_count_airtel)
        existingCountBsnl = currentView.findViewById(ViewIds9.existing_count_bsnl)
        existingCountIdea = currentView.findViewById(ViewIds9.existing_count_idea)
        existingCountJio = currentView.findViewById(ViewIds9.existing_count_jio)
        existingCountVoda = currentView.findViewById(ViewIds9.existing_count_vodafone)
        existingCountMtnl = currentView.findViewById(ViewIds9.existing_count_mtnl)
        etExisitingOperator = currentView.findViewById(ViewIds9.etExisitingOperator)
        // The free-text operator field stays hidden. The listeners below enable it but never make
        // it visible.
        etExisitingOperator.visibility = View.GONE
        spinnerBillType = currentView.findViewById(ViewIds9.spinner_bill_type)

        // On every change of the total, all six counts are cleared first, so no leftover split can
        // exceed the new total. The count fields are then enabled for every item except "0",
        // including "Select".
        spinnerExisitingConnection.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>, view: View, position: Int, rowId: Long) {
                val selectedItem = adapterView.adapter.getItem(position).toString()
                resetConnectionCount()
                enableConnectionCount(!"0".equals(spinnerExisitingConnection.selectedItem.toString(), ignoreCase = true))
                // Integer.parseInt is only reached for items other than "Select", and
                // getArrayItemList fills the rest of the list with digit strings. For example,
                // picking "3" goes to the else branch: each operator field is offered 1 to 3 and
                // the hint gets an asterisk.
                if (selectedItem.equals("Select", ignoreCase = true) || !selectedItem.equals("Select", ignoreCase = true) && Integer.parseInt(selectedItem) == 0) {
                    currentView.findViewById<TextInputLayout>(ViewIds9.til_existing_operator).hint = "existing operator"
                } else {
                    setMaxConnectionCount(Integer.parseInt(spinnerExisitingConnection.selectedItem.toString()))
                    currentView.findViewById<EditText>(ViewIds9.etExisitingOperator).isEnabled = true
                    currentView.findViewById<TextInputLayout>(ViewIds9.til_existing_operator).hint = "existing operator *"
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {}
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) : super(context, attrs, defStyle, defStyleRes) {
        currentView = LayoutInflater.from(context).inflate(LayoutIds12.customview_form_additional_details_btr, this, true)
        spinnerExisitingConnection = currentView.findViewById(ViewIds9.spinner_existing_conn)
        spinnerProfession = currentView.findViewById(ViewIds9.spinner_profession)
        spinner_type_of_cust = currentView.findViewById(ViewIds9.spinner_type_of_cust)
        existingCountAirtel = currentView.findViewById(ViewIds9.existing_count_airtel)
        existingCountBsnl = currentView.findViewById(ViewIds9.existing_count_bsnl)
        existingCountIdea = currentView.findViewById(ViewIds9.existing_count_idea)
        existingCountJio = currentView.findViewById(ViewIds9.existing_count_jio)
        existingCountVoda = currentView.findViewById(ViewIds9.existing_count_vodafone)
        existingCountMtnl = currentView.findViewById(ViewIds9.existing_count_mtnl)
        etExisitingOperator = currentView.findViewById(ViewIds9.etExisitingOperator)
        etExisitingOperator.visibility = View.GONE
        spinnerBillType = currentView.findViewById(ViewIds9.spinner_bill_type)
        spinnerExisitingConnection.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>, view: View, position: Int, rowId: Long) {
                val selectedItem = adapterView.adapter.getItem(position).toString()
                resetConnectionCount()
                enableConnectionCount(!"0".equals(spinnerExisitingConnection.selectedItem.toString(), ignoreCase = true))
                if (selectedItem.equals("Select", ignoreCase = true) || !selectedItem.equals("Select", ignoreCase = true) && Integer.parseInt(selectedItem) == 0) {
                    currentView.findViewById<TextInputLayout>(ViewIds9.til_existing_operator).hint = "existing operator"
                } else {
                    setMaxConnectionCount(Integer.parseInt(spinnerExisitingConnection.selectedItem.toString()))
                    currentView.findViewById<EditText>(ViewIds9.etExisitingOperator).isEnabled = true
                    currentView.findViewById<TextInputLayout>(ViewIds9.til_existing_operator).hint = "existing operator *"
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {}
        }
    }

    /**
     * Disables a count field whose value is 0. Once the total is reached, only the fields already
     * holding a count stay editable.
     */
    private fun enableViewAccordingToCount(count: Int, textInputEditText: TextInputLayout) {
        textInputEditText.isEnabled = count != 0
    }

    /**
     * Runs after any operator field gets a value. Example with a total of 3: values 2 and 2 add up
     * to 4, so the field just edited is cleared and a message is shown. Values 2 and 1 add up to
     * exactly 3, so the four empty fields are locked. A sum below 3 re-enables all six fields.
     */
    private fun checkConnectionCount(editText: EditText) {
        val airtelCount = getCountPerOperator(existingCountAirtel)
        val ideaCount = getCountPerOperator(existingCountIdea)
        val vodafoneCount = getCountPerOperator(existingCountVoda)
        val jioCount = getCountPerOperator(existingCountJio)
        val bsnlCount = getCountPerOperator(existingCountBsnl)
        val mtnlCount = getCountPerOperator(existingCountMtnl)
        val totalExistingCount = Integer.valueOf(spinnerExisitingConnection.selectedItem.toString())
        val totalSelectedCount = airtelCount + ideaCount + vodafoneCount + jioCount + bsnlCount + mtnlCount
        if (totalSelectedCount > totalExistingCount) {
            editText.setText("")
            DialogUtils6.showMessage(activity, "Selected count can not be greater than existing count")
        } else if (totalSelectedCount == totalExistingCount) {
            enableViewAccordingToCount(airtelCount, existingCountAirtel)
            enableViewAccordingToCount(ideaCount, existingCountIdea)
            enableViewAccordingToCount(vodafoneCount, existingCountVoda)
            enableViewAccordingToCount(jioCount, existingCountJio)
            enableViewAccordingToCount(bsnlCount, existingCountBsnl)
            enableViewAccordingToCount(mtnlCount, existingCountMtnl)
        } else {
            enableConnectionCount(true)
        }
    }

    /**
     * Sets the same enabled state on all six operator count layouts.
     */
    private fun enableConnectionCount(status: Boolean) {
        existingCountAirtel.isEnabled = status
        existingCountIdea.isEnabled = status
        existingCountVoda.isEnabled = status
        existingCountJio.isEnabled = status
        existingCountBsnl.isEnabled = status
        existingCountMtnl.isEnabled = status
    }

    /**
     * Builds the choices "1" to maxValue in order. For example, 3 gives "1", "2", "3", and a
     * maxValue below 1 gives an empty list.
     */
    private fun getConnectionItems(maxValue: Int): List<ClickToSelectStringItemBtr> {
        val list: MutableList<ClickToSelectStringItemBtr> = ArrayList()
        for (i in 1..maxValue) {
            list.add(ClickToSelectStringItemBtr(i.toString()))
        }
        return list
    }

    /**
     * Builds a readable summary and fills operatorList in a fixed operator order, including only
     * operators whose count is above 0. With two operators counted 2 and 1, the builder holds two
     * "label count, " entries, and the trailing ", " is removed to give "label 2, label 1". The
     * result is empty when "Select" is chosen or every count is 0.
     */
    private fun getExistingOperator(): String {
        var existingOperator = ""
        // The map is reset before the early return. On "Select", the caller therefore reads an
        // empty map and never a map from an earlier call.
        operatorList = HashMap()
        if (spinnerExisitingConnection.selectedItem.toString().equals("Select", ignoreCase = true)) {
            return existingOperator
        }
        val airtelCount = getCountPerOperator(existingCountAirtel)
        val ideaCount = getCountPerOperator(existingCountIdea)
        val vodafoneCount = getCountPerOperator(existingCountVoda)
        val jioCount = getCountPerOperator(existingCountJio)
        val bsnlCount = getCountPerOperator(existingCountBsnl)
        val mtnlCount = getCountPerOperator(existingCountMtnl)
        val sb = StringBuilder()
        if (airtelCount > 0) {
            operatorList["Airtel"] = appendData(airtelCount)
            sb.append(String.format("Airtel %s%s", airtelCount, COMMA))
        }
        if (ideaCount > 0) {
            sb.append(String.format("Idea %s%s", ideaCount, COMMA))
            operatorList["Idea"] = appendData(ideaCount)
        }
        if (vodafoneCount > 0) {
            sb.append(String.format("Vodafone %s%s", vodafoneCount, COMMA))
            operatorList["Vodafone"] = appendData(vodafoneCount)
        }
        if (jioCount > 0) {
            sb.append(String.format("JIO %s%s", jioCount, COMMA))
            operatorList["JIO"] = appendData(jioCount)
        }
        if (bsnlCount > 0) {
            sb.append(String.format("BSNL %s%s", bsnlCount, COMMA))
            operatorList["BSNL"] = appendData(bsnlCount)
        }
        if (mtnlCount > 0) {
            sb.append(String.format("MTNL %s%s", mtnlCount, COMMA))
            operatorList["MTNL"] = appendData(mtnlCount)
        }
        // The builder is blank only when no operator has a count, for example when the total is
        // "0". The empty default is returned then.
        if (StringUtils2.isNotBlankString(sb.toString())) {
            existingOperator = sb.substring(0, sb.length - COMMA.length)
            return existingOperator.trim { it <= ' ' }
        }
        return existingOperator
    }

    /**
     * Valid only when a total other than "Select" is chosen and the six counts add up to it
     * exactly. A total of "0" with every field empty passes, because 0 equals 0. On failure it
     * shows the inline error view and a toast; on success it hides the error view.
     */
    private fun isValidConnectionCount(): Boolean {
        var isValid = false
        if (!spinnerExisitingConnection.selectedItem.toString().equals("Select", ignoreCase = true)) {
            val totalExistingCount = Integer.valueOf(spinnerExisitingConnection.selectedItem.toString())
            val airtelCount = getCountPerOperator(existingCountAirtel)
            val ideaCount = getCountPerOperator(existingCountIdea)
            val vodafoneCount = getCountPerOperator(existingCountVoda)
            val jioCount = getCountPerOperator(existingCountJio)
            val bsnlCount = getCountPerOperator(existingCountBsnl)
            val mtnlCount = getCountPerOperator(existingCountMtnl)
            val totalSelectedCount = airtelCount + ideaCount + vodafoneCount + jioCount + bsnlCount + mtnlCount
            isValid = totalExistingCount == totalSelectedCount
        }
        if (!isValid) {
            currentView.findViewById<TextView>(ViewIds9.tv_error).visibility = View.VISIBLE
            AppUtils.showToast(activity, "Please select valid existing connection count", 3, 0)
        } else {
            currentView.findViewById<TextView>(ViewIds9.tv_error).visibility = View.GONE
        }
        return isValid
    }

    /**
     * Clears the six count fields. The !! throws if a layout has no editText.
     */
    private fun resetConnectionCount() {
        existingCountAirtel.editText!!.setText("")
        existingCountIdea.editText!!.setText("")
        existingCountVoda.editText!!.setText("")
        existingCountJio.editText!!.setText("")
        existingCountBsnl.editText!!.setText("")
        existingCountMtnl.editText!!.setText("")
    }

    /**
     * Tells the host which total was picked, together with the alternate relation type, under
     * fixed bundle keys. Nothing is sent while "Select" is chosen or before a callback is
     * registered.
     */
    private fun sendData() {
        if (spinnerExisitingConnection.selectedItem
                        .toString()
                        .equals("Select", ignoreCase = true)) {
            return
        }
        val message = Message()
        val bundle = Bundle()
        bundle.putString("alternateRelationType", alternateSelectionType)
        bundle.putString("count", spinnerExisitingConnection.selectedItem.toString())
        bundle.putInt("type", 2)
        message.data = bundle
        if (handlerCallBack != null) {
            handlerCallBack!!.handleMessage(message)
        }
    }

    /**
     * Restores per-operator counts from the bean's map. The keys must match the labels
     * getExistingOperator writes exactly, including case; any other key is ignored.
     */
    private fun setExistingOperatorCount(personalDetailsBean: PersonalDetailsBean?) {
        val operatorCountHashMap = personalDetailsBean?.operatorListCount
        if (personalDetailsBean != null && operatorCountHashMap != null) {
            if (operatorCountHashMap.containsKey("Airtel")) existingCountAirtel.editText?.setText(operatorCountHashMap["Airtel"])
            if (operatorCountHashMap.containsKey("Idea")) existingCountIdea.editText?.setText(operatorCountHashMap["Idea"])
            if (operatorCountHashMap.containsKey("Vodafone")) existingCountVoda.editText?.setText(operatorCountHashMap["Vodafone"])
            if (operatorCountHashMap.containsKey("JIO")) existingCountJio.editText?.setText(operatorCountHashMap["JIO"])
            if (operatorCountHashMap.containsKey("BSNL")) existingCountBsnl.editText?.setText(operatorCountHashMap["BSNL"])
            if (operatorCountHashMap.containsKey("MTNL")) existingCountMtnl.editText?.setText(operatorCountHashMap["MTNL"])
        }
    }

    /**
     * Offers each operator field the choices 1 to maxCount. A cast to the wrong view type throws
     * ClassCastException, and a missing editText fails at the !!.
     */
    private fun setMaxConnectionCount(maxCount: Int) {
        val connectionCountAirtel = existingCountAirtel.editText as ClickToSelectEditTextView<ClickToSelectStringItemBtr>?
        setUpOperatorCount(connectionCountAirtel!!, maxCount)
        val connectionCountIdea = existingCountIdea.editText as ClickToSelectEditTextView<ClickToSelectStringItemBtr>?
        setUpOperatorCount(connectionCountIdea!!, maxCount)
        val connectionCountVodafone = existingCountVoda.editText as ClickToSelectEditTextView<ClickToSelectStringItemBtr>?
        setUpOperatorCount(connectionCountVodafone!!, maxCount)
        val connectionCountJio = existingCountJio.editText as ClickToSelectEditTextView<ClickToSelectStringItemBtr>?
        setUpOperatorCount(connectionCountJio!!, maxCount)
        val connectionCountBsnl = existingCountBsnl.editText as ClickToSelectEditTextView<ClickToSelectStringItemBtr>?
        setUpOperatorCount(connectionCountBsnl!!, maxCount)
        val connectionCountMtnl = existingCountMtnl.editText as ClickToSelectEditTextView<ClickToSelectStringItemBtr>?
        setUpOperatorCount(connectionCountMtnl!!, maxCount)
    }

    /**
     * Replaces the field's item list and listener on every call, so only the newest total limits
     * the choices. Each pick then runs checkConnectionCount for this field.
     */
    private fun setUpOperatorCount(editText: ClickToSelectEditTextView<ClickToSelectStringItemBtr>, maxConnectionCount: Int) {
        editText.setItems(getConnectionItems(maxConnectionCount))
        editText.setOnItemSelectedListener(object : ClickToSelectEditTextView.ItemSelectedListener<ClickToSelectStringItemBtr> {
            override fun onItemSelectedListener(item: ClickToSelectStringItemBtr, selectedIndex: Int, position: Boolean) {
                checkConnectionCount(editText)
            }
        })
    }

    /**
     * Turns a count into its decimal string, for example 2 into "2". These strings are the values
     * stored in operatorList.
     */
    fun appendData(value: Int): String {
        return StringBuilder()
                .append(value)
                .toString()
    }

    /**
     * Builds the total-count choices. The list starts with "Select", then "0" unless the name ends
     * with "own" in any case, then 1 to 3. The upper end follows the request flags: with
     * isJKorNesa and a name containing "family" it stops at 4; with isJKorNesa alone it stops at
     * 5; otherwise, or when there is no request, it stops at 8. Example: "Family" under isJKorNesa
     * gives Select, 0, 1, 2, 3, 4.
     */
    fun getArrayItemList(name: String): ArrayList<String> {
        val items = ArrayList<String>()
        items.add("Select")
        if (!name.lowercase().endsWith("own", ignoreCase = true)) {
            items.add("0")
        }
        items.add("1")
        items.add("2")
        items.add("3")
        if (MyApplication.getInstance().posPaidRequest != null && MyApplication.getInstance().posPaidRequest.isJKorNesa && name.contains("family", ignoreCase = true)) {
            items.add("4")
        } else if (MyApplication.getInstance().posPaidRequest != null && MyApplication.getInstance().posPaidRequest.isJKorNesa) {
            items.add("4")
            items.add("5")
        } else {
            items.add("4")
            items.add("5")
            items.add("6")
            items.add("7")
            items.add("8")
        }
        return items
    }

    /**
     * Returns the index of the first entry whose name contains the given text as a substring. It
     * returns 0 when nothing matches, and 0 is the "Select" placeholder position once
     * setDefaultValuesList has run. Because the match is by substring, a short name can match an
     * earlier, longer entry.
     */
    fun getBillselection(name: String, spnrList: List<CommonLov>): Int {
        var index = 0
        val btrLovs = spnrList
        for (i in btrLovs.indices) {
            if (btrLovs[i].name.contains(name)) {
                index = i
                break
            }
        }
        return index
    }

    /**
     * Trims the field's text. Blank text or text that fails to parse counts as 0, so the sums in
     * checkConnectionCount and isValidConnectionCount never see an error from these fields.
     */
    fun getCountPerOperator(textInputEditText: TextInputLayout): Int {
        return if (StringUtils2.isNotBlankString(textInputEditText.editText!!.text.toString().trim { it <= ' ' })) {
            try {
                Integer.parseInt(textInputEditText.editText!!.text.toString().trim { it <= ' ' })
            } catch (ex: Exception) {
                0
            }
        } else {
            0
        }
    }

    /**
     * Rebuilds the same list that setupConnectionCount gives the adapter, so the index returned
     * fits that spinner. It returns the first element containing the saved count. A saved "2" maps
     * to index 3 when "0" is present and to index 2 when it is not. A value that is not found
     * falls back to "Select".
     */
    fun getExistingoperatorSelection(name: String, alternateSelectionType: String): Int {
        var index = 0
        val spnrList = getArrayItemList(alternateSelectionType)
        for (i in spnrList.indices) {
            if (spnrList[i].toString().contains(name)) {
                index = i
                break
            }
        }
        return index
    }

    /**
     * Writes the form into the given bean and returns that same object. getExistingOperator must
     * run before operatorList is read, because it rebuilds the map. Both casts to CommonLov rely
     * on setDefaultValuesList having set the profession and bill-type adapters.
     */
    fun getPersonalDetailBean(personalDetailsBean: PersonalDetailsBean): PersonalDetailsBean {
        personalDetailsBean.existingNumCount = spinnerExisitingConnection.selectedItem.toString()
        personalDetailsBean.existingOperator = getExistingOperator()
        personalDetailsBean.operatorListCount = operatorList

        personalDetailsBean.profession = (spinnerProfession.selectedItem as CommonLov).name.toString()
        personalDetailsBean.billType = (spinnerBillType.selectedItem as CommonLov).name.toString()
        personalDetailsBean.email = emailCustomView.getEmail()
        personalDetailsBean.homeAlternateNumber = findViewById<TextInputEditText>(ViewIds9.etAlternateNumberHome).text.toString()
        personalDetailsBean.businessAlternateNumber = findViewById<TextInputEditText>(ViewIds9.etAlternateNumberBusiness).text.toString()
        personalDetailsBean.mobileAlternateNumber = findViewById<TextInputEditText>(ViewIds9.etAlternateNumberMobile).text.toString()
        return personalDetailsBean
    }

    fun getProffessionselection(name: String, spnrList: List<CommonLov>): Int {
        var index = 0
        val btrLovs = spnrList
        for (i in btrLovs.indices) {
            if (btrLovs[i].name.contains(name)) {
                index = i
                break
            }
        }
        return index
    }

    fun getselection(name: String, spnrList: List<CommonLov>): Int {
        var index = 0
        val btrLovs = spnrList
        for (i in btrLovs.indices) {
            if (btrLovs[i].name.contains(name)) {
                index = i
                break
            }
        }
        return index
    }

    /**
     * Wires the email view, stores the callback and activity, and builds the bill-type and
     * profession lists. posPaidRequest is read without a null check, so it must already exist.
     */
    fun setAdditionalParam(activity: Activity, handler: Handler.Callback) {
        emailCustomView.activity = activity
        handlerCallBack = handler
        val postActivationBaseUrl = MyApplication.getInstance().posPaidRequest.postActivationBaseUrl
        val esimEmailVerificationDisable = MyApplication.getInstance().posPaidRequest.isEsimEmailVerificationDisable
        // The caf number is passed as a lambda, so the email view reads the current value whenever
        // it asks, not the value at setup time.
        emailCustomView.data = EmailVerifyOTPBtr.Data(
                postActivationBaseUrl,
                { TransactionEcafButterflyBean.getInstance().cafNum },
                esimEmailVerificationDisable
        )
        // This must come before setDefaultValuesList, which builds its adapters with the activity.
        this.activity = activity
        setDefaultValuesList()
        // The two branches differ only in the second flow check, chosen by isEnabledFlag. When
        // either condition holds, bill type is fixed to index 1, the first entry after the
        // "Select" placeholder, and the spinner is locked.
        if (MyApplication.getInstance().isEnabledFlag) {
            if (StringUtils2.isNotBlankString(MyApplication.getInstance().cafNumber)
                    && MyApplication.getInstance().cafNumber.equals("Mitra", ignoreCase = true)
                    || AppUtils3.isJk10Plan()) {
                spinnerBillType.setSelection(1)
                spinnerBillType.isEnabled = false
            }
        } else {
            if (StringUtils2.isNotBlankString(MyApplication.getInstance().cafNumber)
                    && MyApplication.getInstance().cafNumber.equals("Mitra", ignoreCase = true)
                    || TransactionFlowChecks.isP2pConnection()) {
                spinnerBillType.setSelection(1)
                spinnerBillType.isEnabled = false
            }
        }
        // In a repush journey with eSIM, the email field is disabled and the transaction is marked
        // verified. validateData later replaces this flag with the email view's own verified
        // state.
        if (AppUtils.isRepushJourney() && FloatingBean.getInstance().iseSimOpted()) {
            setEnableEmailField(false)
            TransactionBean.getInstance().setEmailVerified(true)
        }
    }

    /**
     * Restores a saved bean into the form. setupConnectionCount installs the listener that copies
     * the saved per-operator counts back in after the total is selected. Profession and bill type
     * are matched by substring against their lists.
     */
    fun setDefaultData(personalDetailsBean: PersonalDetailsBean) {
        val connectionCount = personalDetailsBean.existingNumCount
        val alternateType = personalDetailsBean.alternateNumberRelationType
        setupConnectionCount(connectionCount, alternateType, personalDetailsBean)
        val profession = personalDetailsBean.profession
        spinnerProfession.setSelection(getProffessionselection(profession, MasterLovCache.getInstance().professionLovs))
        // Bill-type restore is best-effort. Any failure, such as the adapter not yet being a
        // SpinnerCommonLovButterflyAdapter, leaves the current selection in place.
        try {
            val spinnerLovAdapter = spinnerBillType.adapter as SpinnerCommonLovButterflyAdapter
            val billType = personalDetailsBean.billType
            spinnerBillType.setSelection(getBillselection(billType, spinnerLovAdapter.getlist()))
        } catch (e: Exception) {
        }
        if (personalDetailsBean.email != null) {
            emailCustomView.setEmail(personalDetailsBean.email)
        }

        // Failures while filling the alternate numbers are also ignored, so restoring the rest of
        // the form still completes.
        try {
            findViewById<TextInputEditText>(ViewIds9.etAlternateNumberHome).setText(personalDetailsBean.homeAlternateNumber)
            findViewById<TextInputEditText>(ViewIds9.etAlternateNumberBusiness).setText(personalDetailsBean.businessAlternateNumber)
            findViewById<TextInputEditText>(ViewIds9.etAlternateNumberMobile).setText(personalDetailsBean.mobileAlternateNumber)
        } catch (ex: Exception) {
        }
        // Shows the email as verified again if the transaction already holds that flag.
        if (TransactionBean.getInstance().isEmailVerified) {
            emailCustomView.setEmailVerfied()
        }
    }

    /**
     * Builds the bill-type and profession spinners from the master cache. The "Select" placeholder
     * is added to the cached bill-type list itself, and the first-entry check stops repeated calls
     * from adding it twice.
     */
    fun setDefaultValuesList() {
        try {
            val billTypesLov = MasterLovCache.getInstance().billTypes
            val commonLov = CommonLov()
            commonLov.name = "Select"
            commonLov.id = "Select"
            // Put a "Select" placeholder at the top unless the list already starts with one
            if (billTypesLov != null && billTypesLov[0] != null && billTypesLov[0]!!.name != null && !billTypesLov[0]!!.name.equals("Select")) {
                billTypesLov.add(0, commonLov)
            }

            val spinnerCommonLovAdpter = SpinnerCommonLovButterflyAdapter(activity, android.R.layout.simple_spinner_item, billTypesLov)
            spinnerBillType.adapter = spinnerCommonLovAdpter
        } catch (ignored: Exception) {
        }

        // Unlike bill type, the profession list gets no placeholder and is not inside the try, so
        // a failure here propagates to the caller.
        val professionList = MasterLovCache.getInstance().professionLovs
        val professionAdapter = SpinnerCommonLovButterflyAdapter(activity, android.R.layout.simple_spinner_item, professionList)
        spinnerProfession.adapter = professionAdapter
    }

    /**
     * Selects a customer type by position and locks the spinner so the user cannot change it.
     */
    fun setSelection(type: Int) {
        spinner_type_of_cust.setSelection(type)
        spinner_type_of_cust.isEnabled = false
    }

    /**
     * Replaces the customer-type choices and unlocks the spinner. It keeps the list for
     * getCustomerTypeSelection and preselects an entry when the transaction already has a customer
     * type.
     */
    fun setTypeOfCustomerlist(list: List<String>) {
        spinner_type_of_cust.adapter = ArrayAdapter(getContext(), android.R.layout.simple_spinner_dropdown_item, list)
        spinner_type_of_cust.isEnabled = true
        mListData = list
        if (TransactionBean.getInstance() != null && TransactionBean.getInstance().customerType != null) {
            spinner_type_of_cust.setSelection(getCustomerTypeSelection())
        }
    }

    /**
     * Sets the total-count choices for the given relation type, selects the saved total, and
     * replaces the constructor's listener. The new listener also restores the bean's per-operator
     * counts and notifies the host through sendData.
     */
    fun setupConnectionCount(connectionCount: String, alternateType: String, personalDetailsBean: PersonalDetailsBean?) {
        spinnerExisitingConnection.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, getArrayItemList(alternateType))
        spinnerExisitingConnection.setSelection(getExistingoperatorSelection(connectionCount, alternateType))
        alternateSelectionType = alternateType
        spinnerExisitingConnection.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>, view: View, position: Int, rowId: Long) {
                resetConnectionCount()
                enableConnectionCount(!"0".equals(spinnerExisitingConnection.selectedItem.toString(), ignoreCase = true))
                val selectedItem = adapterView.adapter.getItem(position).toString()
                if (selectedItem.equals("Select", ignoreCase = true) || !selectedItem.equals("Select", ignoreCase = true) && Integer.parseInt(selectedItem) == 0) {
                    currentView.findViewById<TextInputLayout>(ViewIds9.til_existing_operator).hint = "existing operator"
                } else {
                    setMaxConnectionCount(Integer.parseInt(spinnerExisitingConnection.selectedItem.toString()))
                    currentView.findViewById<EditText>(ViewIds9.etExisitingOperator).isEnabled = true
                    currentView.findViewById<TextInputLayout>(ViewIds9.til_existing_operator).hint = "existing operator *"
                    // Runs after setMaxConnectionCount and the reset, so the restored values land
                    // in fields that have their item lists. Any later change to a total other than
                    // 0 refills the counts saved in this bean.
                    setExistingOperatorCount(personalDetailsBean)
                }
                // Called on every selection, including "0". sendData itself ignores "Select".
                sendData()
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {}
        }
    }

    /**
     * Checks run in order and the first failure returns false: a total is chosen, the counts add
     * up to it, the email is valid or empty, and the email is verified. Each failure shows its own
     * message.
     */
    fun validateData(): Boolean {
        if (!AppUtils.isBlank(spinnerExisitingConnection.selectedItem.toString())) {
            if (spinnerExisitingConnection.selectedItem.toString().equals("Select", ignoreCase = true)) {
                AppUtils.showToast(activity, "Please select existing connections", 3, 0)
                return false
            }
        }
        if (!AppUtils.isBlank(spinnerExisitingConnection.selectedItem.toString())) {
            if (spinnerExisitingConnection.selectedItem.toString().equals("Select", ignoreCase = true)) {
                AppUtils.showToast(activity, "Please select existing connections", 3, 0)
                return false
            }
        }
        if (!isValidConnectionCount()) {
            return false
        }
        // The email error goes on the email layout, and any earlier error there is cleared when
        // the email passes.
        if (!emailCustomView.isValidEmailOrEmpty()) {
            textInputLayout = currentView.findViewById(ViewIds9.til_email)
            textInputLayout!!.error = "Please enter a valid email id"
            textInputLayout!!.requestFocus()
            return false
        } else {
            textInputLayout = currentView.findViewById(ViewIds9.til_email)
            textInputLayout!!.error = null
        }
        // The transaction flag is taken from the email view before the check, so any verified
        // state set earlier is replaced here.
        TransactionBean.getInstance().setEmailVerified(emailCustomView.isEmailVerified())
        if (!TransactionBean.getInstance().isEmailVerified) {
            // If an OTP was already requested, the error goes on the OTP input; otherwise the
            // email field asks the user to request one.
            if (emailCustomView.isSendOtpClicked()) {
                emailCustomView.setOtpError("Please enter valid otp")
            } else {
                textInputLayout = currentView.findViewById(ViewIds9.til_email)
                textInputLayout!!.error = "Please click on send otp to verify the email."
                textInputLayout!!.requestFocus()
            }
            return false
        } else {
            emailCustomView.setOtpError(null)
        }
        return true
    }

    /**
     * Looked up on each access instead of being stored. Every use goes through findViewById.
     */
    private val emailCustomView: EmailVerifyOTPBtr
        get() = findViewById(ViewIds9.emailCustomView)

    fun getCustomerType(): String {
        return spinner_type_of_cust.selectedItem.toString()
    }

    /**
     * Returns 0 for customer type "FN" or a single-choice list, and 1 otherwise. With "FN" the
     * list is not read, so it may still be unset.
     */
    fun getCustomerTypeSelection(): Int {
        return if (TransactionBean.getInstance().customerType.equals("FN") || mListData.size == 1) {
            0
        } else 1
    }

    fun getExistingCountBSNL(): TextInputLayout {
        return existingCountBsnl
    }

    fun getExistingCountIDEA(): TextInputLayout {
        return existingCountIdea
    }

    fun getExistingCountJIO(): TextInputLayout {
        return existingCountJio
    }

    fun getExistingCountMTNL(): TextInputLayout {
        return existingCountMtnl
    }

    fun getExistingCountVODA(): TextInputLayout {
        return existingCountVoda
    }

    /**
     * Reads and writes the address held by the email verification view.
     */
    var email: String?
        get() = emailCustomView.getEmail()
        set(email) {
            emailCustomView.setEmail(email)
        }
    /**
     * Reused inside validateData to hold the email layout while its error is set or cleared.
     */
    private var textInputLayout: TextInputLayout? = null

    /**
     * Passes the flag to the email view, which decides whether verification is required.
     */
    fun setEmailVerificationMadatory(emailVerificationMadatory: Boolean) {
        emailCustomView.setEmailVerificationMandatory(emailVerificationMadatory)
    }

    /**
     * Enables or disables input in the email view. setAdditionalParam uses it to lock the field in
     * repush eSIM journeys.
     */
    fun setEnableEmailField(enableEmailField: Boolean) {
        emailCustomView.setEnableEmailField(enableEmailField)
    }
}
