/*
 * A compound LinearLayout that asks whether the customer has other connections and, on "yes", lets
 * family member forms (FamilyDetailsViewBtr) be added to a container, capped at five, above an
 * income section. The host supplies a ViewCommunicator for the customer name, father name, income
 * options and existing operator counts, and calls setActivity and setOperatorAndRelationList
 * before forms are added, because each new form reads those values. Ticking the declaration
 * checkbox validates every form, cross-checks numbers, father or husband names and operator
 * counts, and unticks itself on failure. familyMemberList mirrors the container's children, and
 * each add or remove path updates both.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.familyDetails

import com.android.postpaid_jk.R

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatRadioButton

import com.android.postpaid_jk.beans.ClickToSelectStringItemBtr
import com.android.postpaid_jk.beans.FamilyDetailBean
import com.android.postpaid_jk.beans.OperatorBean
import com.android.postpaid_jk.beans.PersonalDetailsBean

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

import unnamed.LayoutIds
import unnamed.StringResources
import unnamed.ViewIds
import unnamed.isNotBlankString

class FamilyDetailsWrapperViewBtr @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Forms in the order they were added. Validation and getFamilyList walk this order, and
     * addFamilyMemberForm caps its size at 5.
     */
    private val familyMemberList: ArrayList<FamilyDetailsViewBtr> by lazy { ArrayList() }
    var operatorList: List<OperatorBean>? = null
    /**
     * Fallback relation choices, used when addFamilyMemberForm gets a null or empty listItems.
     */
    var relationshipListItem: List<String>? = null
    var listener: ViewCommunicator? = null
    /**
     * Refreshed from the listener on every form addition. Validation compares it against the names
     * of members marked Father or Husband.
     */
    var fatherName: String? = null


    /**
     * Passed to each new form through setWrapper, so it must be set before forms are added for
     * them to receive it.
     */
    var activityObject: Activity? = null


    /**
     * Inflates the layout with this view as its root, so every later findViewById resolves against
     * these children.
     */
    init {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        layoutInflater.inflate(LayoutIds.family_details_wrapper_view_btr, this)
    }

    /**
     * The framework calls this only when the view is itself inflated from XML. When the view is
     * built in code, the listeners below are not attached through this path.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
    }

    private fun initViews() {

        // resetAll below recomputes this through resetAddButton, which sets GONE because
        // clearCheck leaves no radio checked.
        findViewById<TextView>(R.id.addFamilyMemberTV).visibility = View.INVISIBLE
        resetAll()

        // An added form is not covered by any earlier validation, so the declaration is unticked
        // and must be ticked again.
        findViewById<TextView>(R.id.addFamilyMemberTV).setOnClickListener { view ->
            addFamilyMemberForm()
            findViewById<CheckBox>(R.id.familyDetailsDeclarationCheckbox).isChecked = false
        }

        // On "yes", this shows the add button and seeds one form if none exist. Any other id,
        // including -1 from clearCheck, removes all forms. Both paths untick the declaration,
        // rebuild its text with the customer name (empty when no listener is set) and reload the
        // income view.
        findViewById<RadioGroup>(R.id.familyDetailsRadioGroup).setOnCheckedChangeListener { radioGroup, i ->
            if (i == findViewById<AppCompatRadioButton>(R.id.radioYes).id) {
                findViewById<TextView>(R.id.addFamilyMemberTV).visibility = View.VISIBLE
                if (familyMemberList.size == 0) {
                    addFamilyMemberForm()
                }
            } else {
                findViewById<TextView>(R.id.addFamilyMemberTV).visibility = View.GONE
                removeAll()
            }
            resetIncomeDetailVisibility()
            findViewById<CheckBox>(R.id.familyDetailsDeclarationCheckbox).isChecked = false
            setDeclarationText(listener?.getCustomerName() ?: "")

            findViewById<IncomeDetailsViewBtr>(R.id.incomeDetailsViewBtr).visibility = View.VISIBLE
            // The income view is re-wired and given a freshly built list on every radio change.
            findViewById<IncomeDetailsViewBtr>(R.id.incomeDetailsViewBtr).setWrapper(this)
            findViewById<IncomeDetailsViewBtr>(R.id.incomeDetailsViewBtr).setListItemsToView(getIncomeList())
        }

        // Ticking acts as a gate: it runs the full validation and reverts to unticked on failure.
        // Setting isChecked to false re-enters this listener with b false, which does nothing.
        findViewById<CheckBox>(R.id.familyDetailsDeclarationCheckbox).setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                val validationStatus = validateMultipleConnectionForm()
                if (!validationStatus) {
                    findViewById<CheckBox>(R.id.familyDetailsDeclarationCheckbox).isChecked = false
                }
            }
        }
    }

    /**
     * Fallback income buckets in ascending order, eight in all.
     */
    private fun putLocalIncomeList(incomeItems: ArrayList<ClickToSelectStringItemBtr>) {
        incomeItems.add(ClickToSelectStringItemBtr("<1 lacs"))
        incomeItems.add(ClickToSelectStringItemBtr("1-2 lacs"))
        incomeItems.add(ClickToSelectStringItemBtr("2-5lacs"))
        incomeItems.add(ClickToSelectStringItemBtr("5-7lacs"))
        incomeItems.add(ClickToSelectStringItemBtr("7-10lacs"))
        incomeItems.add(ClickToSelectStringItemBtr("10-15lacs"))
        incomeItems.add(ClickToSelectStringItemBtr("15-20lacs"))
        incomeItems.add(ClickToSelectStringItemBtr(">20lacs"))
    }

    /**
     * Uses the listener's options when they are non-null and non-empty, and the local buckets
     * otherwise. For example, a null listener gives 8 items, and options ["A","B"] give 2 items.
     */
    private fun getIncomeList(): java.util.ArrayList<ClickToSelectStringItemBtr> {
        val incomeItems = java.util.ArrayList<ClickToSelectStringItemBtr>()

        listener?.getIncomeOptions()?.let {incomeDetails ->
            if (incomeDetails.isEmpty()) {
                putLocalIncomeList(incomeItems)
            } else {
                incomeDetails.forEach {
                    incomeItems.add(ClickToSelectStringItemBtr(it))
                }
            }
        } ?:run {
            putLocalIncomeList(incomeItems)
        }
        return incomeItems
    }

    /**
     * Builds one form, attaches it, and applies the optional prefill. A null or blank value leaves
     * that field at the form's default.
     */
    @SuppressLint("DiscouragedPrivateApi")
    private fun addFamilyMemberForm(
        name: String? = null,
        relationship: String? = null,
        isSelf: Boolean = false,
        isNonRemovable: Boolean = false,
        number: String? = null,
        operator: String? = null,
        parentName: String? = null,
        alternateType: String? = null,
        listItems: List<String>? = null
    ) {
        fatherName = listener?.fatherName
        // At five forms, a call only shows a toast. With 4 existing forms, addConnections(3, …)
        // adds one form and shows two toasts.
        if (familyMemberList.size == 5) {
            Toast.makeText(
                context, "Can add upto 5 family members only",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            val familyDetailsView = FamilyDetailsViewBtr(context)
            familyDetailsView.layoutParams =
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            // The form is attached to the container and the list before setWrapper and the setters
            // run.
            findViewById<LinearLayout>(R.id.familyMemberCon)?.addView(familyDetailsView)
            familyMemberList.add(familyDetailsView)
            familyDetailsView.setWrapper(this, activityObject)
            // A non-empty listItems wins. Otherwise relationshipListItem is used, and if both are
            // absent no relation list is set.
            if (listItems?.isNotEmpty() == true) {
                familyDetailsView.setListItemsToView(listItems)
            }
            else relationshipListItem?.let {
                familyDetailsView.setListItemsToView(it)
            }
            // The "own" prefix is checked case-insensitively and disables both the phone and
            // relation fields. The "family" check is case-sensitive and disables only the phone.
            // For example, "Own" disables both, "family member" disables the phone only, and
            // "Family" disables neither.
            alternateType?.apply {
                if (this.lowercase().startsWith("own") || this.contains("family")) {
                    familyDetailsView.getMemberPhoneNumberEditText().setEnabled(false)
                }
                if (this.lowercase().startsWith("own")) {
                    familyDetailsView.getMemberRelationItemEditText().setEnabled(false)
                }
            }
            name?.apply {
                if (this.isNotBlankString())
                    familyDetailsView.setName(name.toString())
            }
            parentName?.apply {
                if (this.isNotBlankString())
                    familyDetailsView.setFatherName(parentName.toString())
            }
            relationship?.apply {
                if (this.isNotBlankString())
                    familyDetailsView.setRelationship(relationship)
            }

            // Exceptions thrown while setting the number or operator are discarded, so the self
            // and removability flags below are still applied.
            try{
                number?.apply {
                    if (this.isNotBlankString())
                        familyDetailsView.setNumber(number)
                }
                operator?.apply {
                    if (this.isNotBlankString())
                        familyDetailsView.setoperator(operator)
                }
            }catch (e:Exception){}


            familyDetailsView.setIsSelf(isSelf)
            familyDetailsView.setIsNonRemovable(isNonRemovable)
            resetIncomeDetailVisibility()
        }
    }

    /**
     * Drops the form from both the list and the container. The declaration is unticked because the
     * earlier validation no longer matches the forms.
     */
    fun remove(familyDetailsView: FamilyDetailsViewBtr) {
        familyMemberList.remove(familyDetailsView)
        findViewById<LinearLayout>(R.id.familyMemberCon).removeView(familyDetailsView)
        resetIncomeDetailVisibility()
        Toast.makeText(context, "Removed", Toast.LENGTH_SHORT).show()
        findViewById<CheckBox>(R.id.familyDetailsDeclarationCheckbox).isChecked = false

    }

    /**
     * Clears only the forms. Unlike resetAll, it leaves the radios, add button and checkbox as
     * they are.
     */
    fun removeAll() {
        familyMemberList.clear()
        findViewById<LinearLayout>(R.id.familyMemberCon).removeAllViews()

    }

    /**
     * Full reset. Because clearCheck leaves nothing selected, resetAddButton then hides the add
     * button.
     */
    fun resetAll() {
        familyMemberList.clear()
        findViewById<LinearLayout>(R.id.familyMemberCon).removeAllViews()
        resetRadioButtons()
        resetIncomeDetailVisibility()
        resetAddButton()
    }

    private fun resetRadioButtons() {
        findViewById<RadioGroup>(R.id.familyDetailsRadioGroup).clearCheck()
        findViewById<RadioGroup>(R.id.familyDetailsRadioGroup).isEnabled = true
        findViewById<AppCompatRadioButton>(R.id.radioYes).isEnabled = true
        findViewById<AppCompatRadioButton>(R.id.radioNo).isEnabled = true

    }

    /**
     * Shows the add button only while "yes" is the checked radio.
     */
    private fun resetAddButton() {
        if (findViewById<RadioGroup>(R.id.familyDetailsRadioGroup).checkedRadioButtonId == findViewById<AppCompatRadioButton>(
                R.id.radioYes
            ).id
        ) {
            findViewById<TextView>(R.id.addFamilyMemberTV).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.addFamilyMemberTV).visibility = View.GONE
        }
    }

    private fun resetIncomeDetailVisibility() {

    }

    fun setActivity(activity: Activity) {
        activityObject = activity
    }

    /**
     * Requires either radio to be checked. It then walks the forms in order and returns false at
     * the first form whose own validate fails, or at a repeated phone number. Along the way it
     * gathers father or husband names and per-operator counts, then applies the name, operator and
     * income checks.
     */
    private fun validateMultipleConnectionForm(): Boolean {
        val numbers = HashSet<String>()
        val operatorFreqMap = HashMap<String, Int>()
        val relations = HashSet<String>()
        val comparePossibleFathers = HashSet<String>()
        if (findViewById<AppCompatRadioButton>(R.id.radioYes).isChecked || findViewById<AppCompatRadioButton>(
                R.id.radioNo
            ).isChecked
        ) {
            if (familyMemberList.size != 0) {
                for (familyMember in familyMemberList) {
                    val status = familyMember.validate()
                    if (!status) {
                        return status
                    }
                    val familyMemberNumber = familyMember.getMemberPhoneNumber()
                    // Numbers are compared as exact strings, so the same digits entered with
                    // different formatting count as distinct.
                    if (numbers.contains(familyMemberNumber)) {
                        Toast.makeText(
                            context, "You can not enter same " +
                                    "mobile number for multiple family members", Toast.LENGTH_SHORT
                        ).show()
                        return false
                    }
                    numbers.add(familyMemberNumber)

                    // Only exact matches of the Father and Husband constants feed the name check
                    // below.
                    if (familyMember.getMemberRelationship() == MultipleConnectionConst.FATHER || familyMember.getMemberRelationship() == MultipleConnectionConst.HUSBAND) {
                        relations.add(familyMember.getMemberRelationship())
                        comparePossibleFathers.add(familyMember.getMemberName())
                    }


                    // Counts are keyed by the lowercased operator, so "X" and "x" on two forms
                    // give {"x": 2}.
                    if (operatorFreqMap.containsKey(familyMember.getMemberOperator().lowercase())) {
                        val temp = operatorFreqMap.get(familyMember.getMemberOperator().lowercase())
                        operatorFreqMap.put(familyMember.getMemberOperator().lowercase(), (temp ?: 1) + 1)
                    } else {
                        operatorFreqMap.put(familyMember.getMemberOperator().lowercase(), 1)
                    }
                }
                // The check runs only when exactly two distinct names were collected, and then one
                // must equal fatherName. For example, Father "A" and Husband "B" pass with
                // fatherName "A" and fail with "C". One name, two identical names or three names
                // skip the check.
                if (comparePossibleFathers.size == 2) {
                    if (!comparePossibleFathers.contains(fatherName)) {
                        Toast.makeText(
                            context, "Father or Husband name is incorrect",
                            Toast.LENGTH_SHORT
                        ).show()
                        return false
                    }
                }
            }

            // With an empty list (for example after "no"), only the operator check runs. That
            // check still fails if the listener reports any positive count.
            return operatorSelectionValid(operatorFreqMap)&&
                    (familyMemberList.isEmpty() || findViewById<IncomeDetailsViewBtr>(R.id.incomeDetailsViewBtr).validate())
        } else {
            Toast.makeText(
                context,
                "Select yes or no for multiple connections", Toast.LENGTH_SHORT
            ).show()
        }
        return false
    }

    // Every operator count of the existing connections must be covered by the entered family members.
    private fun operatorSelectionValid(operatorFreqMap: HashMap<String, Int>): Boolean {
        listener?.getOperatorCounts()?.forEach {
            val key = it.key
            val value = it.value
            val frequencyInMap = operatorFreqMap.get(key)?:0
            if(value > frequencyInMap){
                    Toast.makeText(
                        context, "Operators details for Existing connections and Family " +
                                "connections not matched", Toast.LENGTH_SHORT
                    ).show()
                    return false

            }
        }
        return true
    }

    /**
     * Fills the string resource's placeholder with the given name.
     */
    private fun setDeclarationText(name: String?) {
        findViewById<TextView>(R.id.familyDetailsDeclarationTV).text = context.getString(
            R.string.multiple_connections_declarationBtr, name
        )
    }

    fun setViewCommunicator(listener: ViewCommunicator) {
        this.listener = listener
    }

    fun setOperatorAndRelationList(operatorList: List<OperatorBean>, relationList: List<String>) {
        this.operatorList = operatorList
        this.relationshipListItem = relationList
    }

    /**
     * Host-side source for customer data, income choices and the per-operator counts of existing
     * connections that validation must cover.
     */
    interface ViewCommunicator {

        fun getCustomerName(): String?

        fun getName(): String?

        val fatherName: String?

        fun getIncomeOptions() : List<String>?

        fun getOperatorCounts() : HashMap<String, Int>?
    }

    /**
     * Operator names kept as string constants.
     */
    object MultipleConnectionConstOperators {
        const val JIO: String = "Jio"
        const val VODAFONE: String = "Vodafone"
        const val IDEA: String = "Idea"
        const val AIRTEL: String = "Airtel"
        const val MTNL: String = "MTNL"
        const val BSNL: String = "BSNL"
    }

    /**
     * Relation names. FATHER and HUSBAND are compared exactly against each form's relationship
     * during validation.
     */
    object MultipleConnectionConst {
        const val SELF: String = "Self"
        const val WIFE: String = "Wife"
        const val HUSBAND: String = "Husband"
        const val DAUGHTER: String = "Daughter"
        const val MOTHER: String = "Mother"
        const val FATHER: String = "Father"
        const val SON: String = "Son"
    }

    /**
     * Enables or disables the group and both radios together without changing which radio is
     * checked.
     */
    fun setRadioButtonState(state: Boolean) {
        findViewById<RadioGroup>(R.id.familyDetailsRadioGroup).isEnabled = state
        findViewById<AppCompatRadioButton>(R.id.radioYes).isEnabled = state
        findViewById<AppCompatRadioButton>(R.id.radioNo).isEnabled = state
    }

    /**
     * Locks the answer to one side: true leaves only "yes" selectable and false leaves only "no".
     * The checked state is not changed.
     */
    fun setfamilyDetailCheck(state: Boolean) {
        if (state) {
            findViewById<AppCompatRadioButton>(R.id.radioYes).isEnabled = true
            findViewById<AppCompatRadioButton>(R.id.radioNo).isEnabled = false
        } else {
            findViewById<AppCompatRadioButton>(R.id.radioYes).isEnabled = false
            findViewById<AppCompatRadioButton>(R.id.radioNo).isEnabled = true
        }
    }

    /**
     * Returns false with no forms, even when the declaration is ticked.
     */
    fun getFamilyConsent(): Boolean {
        if (familyMemberList == null || familyMemberList.size == 0) {
            return false
        }

        return findViewById<CheckBox>(R.id.familyDetailsDeclarationCheckbox).isChecked
    }

    /**
     * Only reads the checkbox. This relies on the checkbox listener having validated the forms at
     * the moment it was ticked.
     */
    fun runValidation(): Boolean {
        return if (findViewById<CheckBox>(R.id.familyDetailsDeclarationCheckbox).isChecked) {
            true
        } else {
            Toast.makeText(
                context, "Please declare do you have other connections.",
                Toast.LENGTH_SHORT
            ).show()
            false
        }
    }

    /**
     * Delegates to the income view.
     */
    fun getReasonForMultipleConnection(): String {
        return findViewById<IncomeDetailsViewBtr>(R.id.incomeDetailsViewBtr).getReasonForMultipleConnections()
    }

    fun setIncome(personalDetailsBean: PersonalDetailsBean) {
        findViewById<IncomeDetailsViewBtr>(R.id.incomeDetailsViewBtr).setIncome(personalDetailsBean)
    }

    fun setCircle() {

    }

    /**
     * Adds connectionCount blank forms that share one relation list. A zero or negative count
     * gives an empty range and adds nothing, and the five-form cap still applies.
     */
    @SuppressLint("DiscouragedPrivateApi")
    fun addConnections(
        connectionCount: Int,
        isNonRemovable: Boolean, relationShipList: List<String>
    ) {

        for (i in 1..connectionCount) {
            addFamilyMemberForm(
                "", "", false,
                isNonRemovable = isNonRemovable,
                number = "", parentName = "", alternateType = "",
                listItems = relationShipList
            )
        }
    }

    /**
     * Every form gets the same number, parent name and alternate type, and is non-removable when
     * isAlternateNumberExits is true.
     */
    fun addSFamilyConnections(
        connectionCount: Int,
        alternateNumber: String,
        isAlternateNumberExits: Boolean,
        fatherName: String,
        alternateType: String,
        relationShipList: List<String>
    ) {
        for (i in 1..connectionCount) {
            addFamilyMemberForm(
                "", "", false,
                isNonRemovable = isAlternateNumberExits,
                number = alternateNumber, parentName = fatherName,
                alternateType = alternateType, listItems = relationShipList)
        }
    }

    /**
     * Forms are prefilled with the given details and marked as self. The number and operator are
     * set inside the try block of addFamilyMemberForm.
     */
    fun addSelfConnections(
        connectionCount: Int,
        name: String,
        alternateNumber: String,
        relationShip: String,
        operator: String,
        isAlternateNumberExits: Boolean,
        fatherName: String,
        alternateType: String, relationShipList: List<String>
    ) {
        for (i in 1..connectionCount) {
            addFamilyMemberForm(
                name, relationShip, true, isAlternateNumberExits,
                alternateNumber, operator, fatherName, alternateType, relationShipList
            )
        }
    }

    /**
     * Builds a snapshot of the forms' current field values in form order. Later edits do not
     * change the returned beans.
     */
    fun getFamilyList(): List<FamilyDetailBean> {
        val familyDetailBeanList = ArrayList<FamilyDetailBean>()
        familyMemberList.forEach {
            val familyDetailBean = FamilyDetailBean()
            familyDetailBean.mobileNumber = (it.getMemberPhoneNumber())
            familyDetailBean.name = (it.getMemberName())
            familyDetailBean.operator = (it.getMemberOperator())
            familyDetailBean.relation = (it.getMemberRelationship())
            familyDetailBeanList.add(familyDetailBean)

        }

        return familyDetailBeanList
    }

    /**
     * Delegates to the income view.
     */
    fun getFamilyIncome(): String {
        return findViewById<IncomeDetailsViewBtr>(R.id.incomeDetailsViewBtr).getFamilyIncome()
    }

    /**
     * Delegates to the income view.
     */
    fun getIndividualIncome(): String {
        return findViewById<IncomeDetailsViewBtr>(R.id.incomeDetailsViewBtr).getIndividualIncome()
    }


    /**
     * Checking "yes" this way fires the group listener, which can seed the first form and reset
     * the declaration.
     */
    fun setMultipleConnectionRadio(boolean: Boolean) {
        findViewById<AppCompatRadioButton>(R.id.radioYes).isChecked = boolean
    }

    /**
     * True only while "yes" is checked. It does not reflect whether any forms exist.
     */
    fun getHasMultipleConnection(): Boolean {
        return findViewById<AppCompatRadioButton>(R.id.radioYes).isChecked
    }
}
