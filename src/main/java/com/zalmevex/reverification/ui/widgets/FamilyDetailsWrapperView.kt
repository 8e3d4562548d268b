/*
 * A form view for declaring multiple connections. It holds a yes/no radio group, a list of
 * family-member rows (FamilyDetailsViewItem), an income sub-view and a declaration checkbox. Views
 * are bound in onFinishInflate, and the Listener supplies the option lists, expected operator
 * counts and names. Choosing yes adds a first fixed row and shows the add link; choosing no clears
 * all rows. Checking the declaration runs validateRadioAndMembers, and the box is unchecked again
 * if that fails; getFamilyDetailsAsBean turns the rows into beans.
 */
package com.zalmevex.reverification.ui.widgets

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import com.zalmevex.reverification.R
import com.zalmevex.reverification.model.ClickToSelectStringItem
import com.zalmevex.reverification.model.FamilyDetailBean
import com.zalmevex.reverification.model.revstaticdata.IncomeList
import com.zalmevex.reverification.model.revstaticdata.ReasonsForMultipleConnection
import com.zalmevex.reverification.model.revstaticdata.RelationList
import unnamed.AppUtils4

class FamilyDetailsWrapperView : LinearLayout {

    /**
     * Mirrors the rows inside familyMemberCon in the same order, so every add, remove or clear
     * must touch both the list and the container.
     */
    private val familyMemberList by lazy { arrayListOf<FamilyDetailsViewItem>() }
    private lateinit var familyMemberCon: LinearLayout
    private lateinit var addFamilyMemberTV: TextView
    private lateinit var familyDetailsDeclarationTV: TextView
    private lateinit var familyDetailsRadioGroup: RadioGroup
    private lateinit var radioYes: AppCompatRadioButton
    private lateinit var radioNo: AppCompatRadioButton
    private lateinit var familyDetailsDeclarationCheckbox: CheckBox
    private lateinit var incomeDetailsView: IncomeDetailsView;
    var listener: Listener? = null

    /**
     * Keeps the raw declaration template so updateCustomerName can substitute a new name into it
     * later.
     */
    private var declaration = ""

    /**
     * Supplies all outside data; each member may be null, and every caller here falls back to
     * toasts, defaults or skipped checks in that case.
     */
    interface Listener {
        val relationOptions: List<RelationList>?
        val operatorCounts: HashMap<String, Int>?
        val incomeOptions: List<IncomeList>?
        val reasonOptions: List<ReasonsForMultipleConnection>?
        val customerName: String?
        val fatherName : String ?
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Only inflates; child views are looked up later in onFinishInflate, once inflation has
     * finished.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val inflater = getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.family_details_wrapper_view_reverification, this)
    }

    /**
     * The row is attached to the container and the list before its values are set. Relation
     * options are passed only when the listener has them. When this call makes the count reach 5
     * (for example from 4 rows to 5), the add link is hidden.
     */
    private fun addMember(memberName: String = "", memberRelationship: Int = -1, memberMobileNumber: String = "", isSelf: Boolean = false, isNonRemovable: Boolean = false) {
        val familyDetailsView = FamilyDetailsViewItem(context)
        familyDetailsView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        familyMemberCon.addView(familyDetailsView)
        familyMemberList.add(familyDetailsView)
        familyDetailsView.setWrapper(this)
        listener?.relationOptions?.let { familyDetailsView.setListItemsToView(it, getOperatorNameList()) }
        familyDetailsView.setName(memberName)
        familyDetailsView.setRelationship(memberRelationship)
        familyDetailsView.setMobileNumber(memberMobileNumber)
        familyDetailsView.setIsSelf(isSelf)
        familyDetailsView.setIsNonRemovable(isNonRemovable)
        updateReasonVisibility()
        if (familyMemberList.size >= 5) {
            addFamilyMemberTV.visibility = View.GONE
        }
    }

    /**
     * Maps each income option's value to a selectable item; a null or empty option list shows a
     * toast and returns an empty list.
     */
    private fun getIncomeList(): ArrayList<ClickToSelectStringItem> {
        val list = arrayListOf<ClickToSelectStringItem>()
        listener?.incomeOptions?.let {
            if (it.isEmpty()) {
                AppUtils4.showLongToast("Income list could not be fetched from server")
            } else {
                for (i in it) {
                    list.add(ClickToSelectStringItem(i.value))
                }
            }
        } ?: AppUtils4.showLongToast("Income list could not be fetched from server")
        return list
    }

    /**
     * Same mapping as getIncomeList, but for the reasons for multiple connections, with its own
     * toast.
     */
    private fun getReasonForMultipleConnections(): ArrayList<ClickToSelectStringItem> {
        val list = arrayListOf<ClickToSelectStringItem>()
        listener?.reasonOptions?.let {
            if (it.isEmpty()) {
                AppUtils4.showLongToast("Reasons list could not be fetched from server")
            } else {
                for (i in it) {
                    list.add(ClickToSelectStringItem(i.value))
                }
            }
        } ?: AppUtils4.showLongToast("Reasons list could not be fetched from server")
        return list
    }


    /**
     * resetMembers clears the radio check before the radio listener is attached, so that first
     * clear fires no callback. The declaration is rendered with "__" when the listener or its
     * customer name is null, and with the still-empty template at this point.
     */
    private fun bindViews() {
        addFamilyMemberTV = findViewById(R.id.addFamilyMemberTV)
        familyDetailsDeclarationTV = findViewById(R.id.familyDetailsDeclarationTV)
        familyDetailsRadioGroup = findViewById(R.id.familyDetailsRadioGroup)
        radioYes = findViewById(R.id.radioYes)
        radioNo = findViewById(R.id.radioNo)
        familyDetailsDeclarationCheckbox = findViewById(R.id.familyDetailsDeclarationCheckbox)
        familyMemberCon = findViewById(R.id.familyMemberCon)
        incomeDetailsView = findViewById(R.id.incomeDetailsView)
        val customerName = listener?.customerName ?: "__"
        updateDeclarationText(customerName, "$declaration")
        resetMembers()
        addFamilyMemberTV.setOnClickListener { addMember() }
        // The same path also runs for clearCheck (id -1 goes to the no branch and clears the rows)
        // and for setMultipleConnectionRadio(true). Either way the declaration is unchecked so it
        // must be validated again, and the income lists are reloaded from the listener, which
        // toasts if they are missing.
        familyDetailsRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.radioYes) {
                addFamilyMemberTV.visibility = View.VISIBLE
                if (familyMemberList.size == 0) {
                    addMember(isNonRemovable = true)
                }
            } else {
                addFamilyMemberTV.visibility = View.GONE
                clearMembers()
            }
            updateReasonVisibility()
            familyDetailsDeclarationCheckbox.isChecked = false
            incomeDetailsView.visibility = View.VISIBLE
            incomeDetailsView.setWrapper(this);
            incomeDetailsView.setListItemsToView(getIncomeList())
            incomeDetailsView.setReasonForMultiConnection(getReasonForMultipleConnections())
        }

        // Unchecking from inside re-enters this listener with isChecked false, which skips
        // validation, so a checked box always means validation passed when it was checked.
        familyDetailsDeclarationCheckbox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked && !validateRadioAndMembers()) {
                familyDetailsDeclarationCheckbox.isChecked = false
            }
        }

    }

    /**
     * The reason field in the income view is shown only while yes is selected.
     */
    private fun updateReasonVisibility() {
        incomeDetailsView.setReasonVisibility(radioYes.isChecked)
    }

    // The declaration text carries a %1$s placeholder for the customer name.
    private fun updateDeclarationText(customerName: String, declaration: String) {
        // For example, "I, %1$s, declare" with the default name becomes "I, __, declare" before it
        // is parsed as HTML.
        familyDetailsDeclarationTV.text = Html.fromHtml(declaration.replace("%1\$s", customerName))
    }

    /**
     * Builds a new list of six operator names on each call; addMember gives this list to every
     * row.
     */
    fun getOperatorNameList(): List<ClickToSelectStringItem> {
        val list = mutableListOf<ClickToSelectStringItem>()
        list.add(ClickToSelectStringItem("Airtel"))
        list.add(ClickToSelectStringItem("Vodafone"))
        list.add(ClickToSelectStringItem("Idea"))
        list.add(ClickToSelectStringItem("Jio"))
        list.add(ClickToSelectStringItem("BSNL"))
        list.add(ClickToSelectStringItem("MTNL"))
        return list
    }

    /**
     * Every operator in the listener's counts needs at least that many family connections. Keys
     * here are lowercased, so a listener key matches only if it is written the same way. Example:
     * counts {"jio":2} against {"jio":1} shows a toast and returns false. Null counts pass.
     */
    private fun isOperatorCountValid(operatorCombinations : HashMap<String, Int>) : Boolean {
        listener?.operatorCounts?.let {
            for (operatorName in it.keys) {
                if (it.getValue(operatorName) > operatorCombinations.getOrElse(operatorName) { 0 }){
                    AppUtils4.showLongToast("Operators details for Existing connections and Family connections not matched")
                    return false
                }
            }
        }
        return true
    }


    /**
     * Touches only the rows; the radio state and the add link are left as they are.
     */
    private fun clearMembers() {
        familyMemberList.clear()
        familyMemberCon.removeAllViews()
    }

    private fun updateAddButtonForRadio() {
        if (familyDetailsRadioGroup.checkedRadioButtonId == R.id.radioYes) {
            addFamilyMemberTV.visibility = View.VISIBLE
        } else {
            addFamilyMemberTV.visibility = View.GONE
        }
    }

    /**
     * clearCheck fires the radio listener with no selection, which removes any rows.
     */
    private fun enableRadios() {
        familyDetailsRadioGroup.clearCheck()
        familyDetailsRadioGroup.isEnabled = true
        radioYes.isEnabled = true
        radioNo.isEnabled = true
    }

    /**
     * Checks run in order and stop at the first failure: a radio must be chosen, then each row's
     * own validate, unique phone numbers, at most one distinct name per relation, the
     * Father/Husband name rule, operator counts, and income inputs (only when yes). Names are
     * lowercased, so "Ram" and "ram" count as one.
     */
    private fun validateRadioAndMembers(): Boolean {
        val fathers = hashSetOf<String>()
        val husbands = hashSetOf<String>()
        val mobileNumbers = hashSetOf<String>()

        if (!(radioYes.isChecked || radioNo.isChecked)) {
            AppUtils4.showLongToast("Select yes or no for multiple connections")
            return false
        }

        val operatorCombinations = hashMapOf<String, Int>()
        val childrenSet = hashSetOf<String>()
        val motherSet = hashSetOf<String>()
        val husbandSet = hashSetOf<String>()
        val wifeSet = hashSetOf<String>()
        for (i in familyMemberList) {
            if (!i.validate()) return false
            // Father names are collected into childrenSet, and its size drives the "Multiple
            // father's name" message.
            when(i.memberRelationship){
                "Mother" -> motherSet.add(i.memberName.lowercase())
                "Husband" -> husbandSet.add(i.memberName.lowercase())
                "Wife" -> wifeSet.add(i.memberName.lowercase())
                "Father" -> childrenSet.add(i.memberName.lowercase())
            }
            if (!mobileNumbers.add(i.memberPhoneNumber)) {
                AppUtils4.showLongToast("You can not enter same mobile number for multiple family members")
                return false
            }
            // husbands collects the names of rows marked Father or Husband. When it holds more
            // than one name, the listener's fatherName must be one of them; a null fatherName
            // fails this check.
            if (i.memberRelationship == "Father" || i.memberRelationship == "Husband") {
                fathers.add(i.memberRelationship)
                husbands.add(i.memberName.lowercase())
            }

            val operator = i.memberOperator.lowercase()

            // Count how many family connections use each operator
            if (operatorCombinations.containsKey(operator)) {
                // Example: operators Jio, jio and Airtel give {"jio":2, "airtel":1}.
                operatorCombinations[operator] = (operatorCombinations[operator] ?: 1) + 1
            } else {
                operatorCombinations[operator] = 1
            }
        }
        if (childrenSet.size > 1) {
            AppUtils4.showLongToast("Multiple father's name found in family details")
            return false
        }
        if (motherSet.size > 1) {
            AppUtils4.showLongToast("Multiple mother's name found in family details")
            return false
        }
        if (husbandSet.size > 1) {
            AppUtils4.showLongToast("Multiple husband's name found in family details")
            return false
        }
        if (wifeSet.size > 1) {
            AppUtils4.showLongToast("Multiple wife's name found in family details")
            return false
        }

        if (husbands.size > 1) {
            if (listener?.fatherName?.lowercase() !in husbands) {
                AppUtils4.showLongToast("Father or Husband name is incorrect")
                return false
            }
        }
        if(!(isOperatorCountValid(operatorCombinations))){
            return false
        }

        if (radioYes.isChecked) {
            if (!(incomeDetailsView.validateInputs())) {
                return false
            }
        }

        return true
    }

    /**
     * Copies the rows in display order without validating them, so callers should run validation
     * first.
     */
    fun getFamilyDetailsAsBean(): List<FamilyDetailBean> {
        val list = mutableListOf<FamilyDetailBean>()
        for (i in familyMemberList) {
            val bean = FamilyDetailBean()
            bean.mobileNumber = i.memberPhoneNumber
            bean.name = i.memberName
            bean.operator = i.memberOperator
            bean.relation = i.memberRelationship
            list.add(bean)
        }
        return list
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        bindViews()
    }


    fun onCustomerNameChanged(name: String) {

    }


    /**
     * Empties the rows and clears the radio; with nothing checked, the reason field and the add
     * link are then hidden.
     */
    fun resetMembers() {
        familyMemberList.clear()
        familyMemberCon.removeAllViews()
        enableRadios()
        updateReasonVisibility()
        updateAddButtonForRadio()
    }


    /**
     * Shows the template with "__" at once; updateCustomerName fills in the real name later from
     * the stored template.
     */
    fun setDeclaration(dec: String) {
        updateDeclarationText("__", dec)
        this.declaration = dec
    }

    /**
     * Only enables or disables the radios; the current selection is kept.
     */
    fun setRadioButtonState(boolean: Boolean) {
        familyDetailsRadioGroup.isEnabled = boolean
        radioYes.isEnabled = boolean
        radioNo.isEnabled = boolean
    }

    /**
     * @return true if the declaration checkbox is checked, otherwise shows a toast and returns false
     */
    fun validateDeclaration(): Boolean {
        if (!familyDetailsDeclarationCheckbox.isChecked) {
            AppUtils4.showLongToast("Please select Multiple connection declaration.")
            return false
        }
        return true
    }

    /**
     * Renders the declaration again and renames every row whose relationship is "Self".
     */
    fun updateCustomerName(name: String) {
        updateDeclarationText(name, declaration)
        for (i in familyMemberList) {
            if (i.memberRelationship == "Self") i.setName(name)
        }
    }

    /**
     * Adds num rows with the same name and number and no chosen relationship (index -1); num 0
     * adds nothing.
     */
    fun addMembers(num: Int, name: String, isNonRemovable: Boolean, mobileNumber: String) {
        repeat(num) { addMember(name, -1, mobileNumber, false, isNonRemovable) }
    }

    fun getFamilyIncome() = incomeDetailsView.getFamilyIncome()
    fun getIndividualIncome() = incomeDetailsView.getIndividualIncome()
    fun getMultipleConnectionReason() = incomeDetailsView.getReasonForMultipleConnections()

    /**
     * Each self row gets the index of "Self" in the relation options and is marked as self and
     * non-removable.
     */
    fun addSelfMembers(num: Int, name: String, mobileNumber: String) {
        repeat(num) { addMember(name, getRelationShipIndexForSelf(), mobileNumber, true, true) }
    }

    /**
     * Example: relation keys [Father, Self] give 1; a missing "Self", a null listener or null
     * options give -1.
     */
    fun getRelationShipIndexForSelf(): Int {
        return listener?.relationOptions?.indexOfFirst { it.key == "Self" } ?: -1
    }

    /**
     * Called from a row that was handed this wrapper through setWrapper. Unchecks the declaration
     * so the changed list must be validated again, and shows the add link once the count drops
     * below 5.
     */
    fun removeFamilyMember(familyDetailsView: FamilyDetailsViewItem) {
        familyMemberList.remove(familyDetailsView)
        familyMemberCon.removeView(familyDetailsView)
        updateReasonVisibility()
        AppUtils4.showLongToast("Removed")
        familyDetailsDeclarationCheckbox.isChecked = false
        if (familyMemberList.size < 5) {
            addFamilyMemberTV.visibility = View.VISIBLE
        }
    }

    fun resetDeclaration() {
        familyDetailsDeclarationCheckbox.isChecked = false
    }

    /**
     * Passing true checks yes, which fires the radio listener's yes branch.
     */
    fun setMultipleConnectionRadio(boolean: Boolean) {
        radioYes.isChecked = boolean
    }

    fun setViewCommunicator(listener: Listener) {
        this.listener = listener
    }
}
