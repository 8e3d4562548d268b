/*
 * Builds the multiple-connection family-details form. It holds a yes/no radio group, a container
 * of up to five FamilyDetailsViewItem rows, an income-details view and a declaration checkbox. The
 * host supplies relation, income, operator-count, name and loader data through ViewCommunicator;
 * while no communicator is set, those lookups fall back to placeholders or empty lists. Choosing
 * yes adds a first non-removable row, and choosing no clears every row. Ticking the declaration
 * runs the full cross-row validation and unticks itself on failure, and edits or removals untick
 * it, so runValidation only checks the tick.
 */
package com.zalmevex.agilelabs.prepaid.widgets

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zalmevex.agilelabs.prepaid.R
import com.zalmevex.agilelabs.prepaid.fragment.BaseFragment
import com.zalmevex.agilelabs.prepaid.model.ClickToSelectStringItem
import com.zalmevex.agilelabs.prepaid.model.FamilyDetailBean
import com.zalmevex.agilelabs.prepaid.model.staticdata.IncomeList
import com.zalmevex.agilelabs.prepaid.model.staticdata.RelationList
import com.zalmevex.agilelabs.prepaid.utils.Utils
import kotlinx.android.synthetic.main.family_details_wrapper_view.view.*

class FamilyDetailsWrapperView : LinearLayout {

    // Each constructor ends in the three-argument one, so the layout is inflated exactly once
    // whichever constructor is used.
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    // Inflates the layout with this LinearLayout as its parent, so the synthetic view references
    // resolve against this view's children.
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        (getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.family_details_wrapper_view, this)
    }

    // Raw declaration template as passed to setDeclaration, still holding its placeholder, so the
    // customer name can be substituted again later.
    private var declarationText = ""
    // Rows in the order they were added, kept in step with familyMemberCon's children by every add
    // and remove; validation and bean output iterate it.
    private val familyMemberList: ArrayList<FamilyDetailsViewItem> by lazy {ArrayList<FamilyDetailsViewItem>()}
    // Host callbacks; while null, name, relation, income, operator and loader requests are treated
    // as absent.
    var listener: ViewCommunicator? = null

    //for resetting
    private fun resetRadioButtons(){
        // If a button was checked and initViews has attached the group listener, clearing the
        // check calls that listener with no id, which takes its "no" branch and removes all rows.
        familyDetailsRadioGroup!!.clearCheck()
        familyDetailsRadioGroup!!.isEnabled = true
        radioYes!!.isEnabled = true
        radioNo!!.isEnabled = true
    }

    private fun removeAll(){
        familyMemberList.clear()
        familyMemberCon!!.removeAllViews()
    }

    //editable: selected family details radiogroup
    fun setRadioButtonState(isSelected: Boolean){
        // Enables or locks the whole yes/no choice together.
        familyDetailsRadioGroup!!.isEnabled = isSelected
        radioYes!!.isEnabled = isSelected
        radioNo!!.isEnabled =isSelected
    }

    private fun resetIncomeDetailVisibility(){
        // The income view's reason field is shown only while yes is checked.
        incomeDetailsView!!.setReasonVisibility(radioYes!!.isChecked)
    }

    private fun resetAddButton(){
        // With nothing checked the id is -1, which never equals radioYes's id, so the add button
        // is hidden.
        if(familyDetailsRadioGroup!!.checkedRadioButtonId == radioYes!!.id){
            addFamilyMemberTV!!.visibility = View.VISIBLE
        }else{
            addFamilyMemberTV!!.visibility = View.GONE
        }
    }

    // Replaces the literal %1$s placeholder with name and renders the result as HTML; for example
    // "I %1$s agree" with "__" becomes "I __ agree".
    private fun setDeclarationText(name: String, string: String) {
        familyDetailsDeclarationTV!!.text = Html.fromHtml(
            string.replace(
                "%1\$s",
                name
            )
        )
    }

    private fun initViews(){
        // "__" is used when no listener is attached yet or it returns no name.
        val customerName = listener?.getCustomerName() ?: "__"
        setDeclarationText(customerName, "" + declarationText)

        // resetAll runs before the listeners below are attached, so its clearing triggers none of
        // them.
        resetAll()
        addFamilyMemberTV!!.setOnClickListener {
            addFamilyMemberForm()
        }

        // On yes a first non-removable row is added only when none exists; on any other id (no, or
        // a cleared group) every row is dropped. In both cases the declaration is unticked and the
        // income view is shown, linked to this wrapper and refilled.
        familyDetailsRadioGroup!!.setOnCheckedChangeListener { _, checkedId ->
            if(checkedId == radioYes!!.id) {
                if (familyMemberList.size == 0) addFamilyMemberForm(isNonRemovable = true)
            }else {
                addFamilyMemberTV!!.visibility = View.GONE
                removeAll()
            }
            resetIncomeDetailVisibility()
            familyDetailsDeclarationCheckbox!!.isChecked = false
            incomeDetailsView!!.visibility = View.VISIBLE
            incomeDetailsView!!.setWrapper(this@FamilyDetailsWrapperView)
            incomeDetailsView!!.setListItemsToView(getIncomeList())
        }

        // Ticking runs full validation; on failure the box is unticked again, which re-enters this
        // listener with false and does nothing.
        familyDetailsDeclarationCheckbox!!.setOnCheckedChangeListener { _, isChecked ->
            if(isChecked){
                if(!validateMultipleConnectionForm()){
                    familyDetailsDeclarationCheckbox!!.isChecked = false
                }
            }
        }
    }

    // Maps each income option's value to a selectable item; a null or empty list yields an empty
    // result plus a toast.
    private fun getIncomeList(): ArrayList<ClickToSelectStringItem> {
        val arrayList = ArrayList<ClickToSelectStringItem>()
        val list = listener?.getIncomeOptions()

        if (list != null) {
            if(list.isEmpty()) Utils.toast("Income list could not be fetched from server")
            else list.forEach{
                arrayList.add(ClickToSelectStringItem(it.value))
            }
        }else Utils.toast("Income list could not be fetched from server")
        return arrayList
    }

    // Called when a single row is removed; the declaration is unticked because the form changed,
    // and the add button returns once fewer than five rows remain.
    fun remove(familyDetailsView: FamilyDetailsViewItem) {
        familyMemberList.remove(familyDetailsView)
        familyMemberCon!!.removeView(familyDetailsView)

        resetIncomeDetailVisibility()
        Utils.toast("Removed")
        familyDetailsDeclarationCheckbox!!.isChecked = false
        if (familyMemberList.size < 5) addFamilyMemberTV!!.visibility = View.VISIBLE
    }

    // Clears rows, the radio choice and the add button; with no button checked, resetAddButton
    // hides it.
    fun resetAll() {
        familyMemberList.clear()
        familyMemberCon!!.removeAllViews()
        resetRadioButtons()
        resetIncomeDetailVisibility()
        resetAddButton()
    }

    // Adds count identical rows prefilled with name and number, with segregation deciding whether
    // they are non-removable; a count of zero or less adds nothing because 1..count is then empty.
    fun addSFamilyConnections(count: Int,name: String, segregation: Boolean, mobileNumber: String) {
        for (i in 1..count){
            addFamilyMemberForm(name = name, mobileNumber = mobileNumber, isNonRemovable = segregation)
        }
    }

    // Self rows are preset to the "Self" relation index and always marked non-removable.
    fun addSelfConnections(count: Int, name: String, mobileNumber: String){
        for (i in 1..count){
            addFamilyMemberForm(name = name, relationShipPosition = getRelationShipIndexForSelf(), mobileNumber = mobileNumber, isSelf = true, isNonRemovable = true)
        }
    }

    // Returns the position of the first relation whose key is "Self", or -1 when none matches or
    // no list is available; -1 is also the default addFamilyMemberForm uses for no preset
    // relation.
    fun getRelationShipIndexForSelf(): Int {
        val familyRelationsList = listener?.getRelationOptions()

        if(familyRelationsList != null){
            familyRelationsList.forEachIndexed{ index, relationList ->
                if (relationList.key == "Self") return index
            }
        }

        return -1
    }

    private fun addFamilyMemberForm(name: String = "",
                                    relationShipPosition: Int = -1,
                                    mobileNumber: String = "",
                                    isSelf: Boolean = false,
                                    isNonRemovable: Boolean = false) {
        val view = FamilyDetailsViewItem(context)
        view.layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        familyMemberCon?.addView(view)
        familyMemberList.add(view)
        view.setWrapper(this)
        // Choices are loaded before the presets, so the index given to setRelationship refers to
        // this relation list.
        val relationshipList = listener?.getRelationOptions()
        if (relationshipList != null) {
            view.setListItemsToView(relationshipList, getOperatorNameList())
        }
        view.setName(name)
        view.setRelationship(relationShipPosition)
        view.setMobileNumber(mobileNumber)
        view.setIsSelf(isSelf)
        view.setIsNonRemovable(isNonRemovable)
        resetIncomeDetailVisibility()
        // The add button is hidden once five or more rows exist and shown otherwise.
        if (familyMemberList.size >= 5) addFamilyMemberTV!!.visibility =
            View.GONE else addFamilyMemberTV!!.visibility = View.VISIBLE
    }

    // Six fixed operator names, offered in this order in every row.
    fun getOperatorNameList(): List<ClickToSelectStringItem> {
        val list = ArrayList<ClickToSelectStringItem>()
        list.add(ClickToSelectStringItem("Airtel"))
        list.add(ClickToSelectStringItem("Vodafone"))
        list.add(ClickToSelectStringItem("Idea"))
        list.add(ClickToSelectStringItem("Jio"))
        list.add(ClickToSelectStringItem("BSNL"))
        list.add(ClickToSelectStringItem("MTNL"))
        return list
    }

    // Checks only the tick, relying on the checkbox listener having validated when it was ticked
    // and on later edits having unticked it.
    fun runValidation(): Boolean {
        if(!familyDetailsDeclarationCheckbox!!.isChecked) {
            Utils.toast("Please select Multiple connection declaration.")
            return false
        }
        return true
    }

    // Names are compared lowercased. Each of father, mother, husband and wife may have only one
    // distinct name across all rows. Father and husband names share one set; if it holds two or
    // more names, the host's father name must be one of them. Example: Father "A" and Husband "a"
    // form one entry and pass, while Father "A" and Husband "B" pass only if getFatherName returns
    // a case variant of A or B.
    private fun validateMultipleConnectionForm(): Boolean {
        val parentsNameSet = HashSet<String>()
        val segregationNameSet = HashSet<String>()
        val mobileNumberSet = HashSet<String>()
        val operatorMap = HashMap<String, Int>()

        val fatherNameSet = HashSet<String>()
        val motherNameSet = HashSet<String>()
        val husbandNameSet = HashSet<String>()
        val wifeNameSet = HashSet<String>()


        if(!radioYes!!.isChecked && !radioNo!!.isChecked){
            Utils.toast("Select yes or no for multiple connections")
            return false
        }

        // Stops at the first row that fails its own validation or repeats an earlier row's mobile
        // number.
        for (familyDetailsViewItem in familyMemberList) {
            if(!familyDetailsViewItem.validate()) return false

            when (familyDetailsViewItem.memberRelationship) {
                "Father" -> fatherNameSet.add(familyDetailsViewItem.memberName.lowercase())
                "Mother" -> motherNameSet.add(familyDetailsViewItem.memberName.lowercase())
                "Husband" -> husbandNameSet.add(familyDetailsViewItem.memberName.lowercase())
                "Wife" -> wifeNameSet.add(familyDetailsViewItem.memberName.lowercase())
            }

            val ph = familyDetailsViewItem.memberPhoneNumber
            if(mobileNumberSet.contains(ph)){
                Utils.toast("You can not enter same mobile number for multiple family members")
                return false
            }
            mobileNumberSet.add(ph)

            if(familyDetailsViewItem.memberRelationship == "Father" ||
                familyDetailsViewItem.memberRelationship == "Husband") {
                parentsNameSet.add(familyDetailsViewItem.memberRelationship)
                segregationNameSet.add(familyDetailsViewItem.memberName.lowercase())
            }

            // Counts rows per lowercased operator: the first occurrence stores 1 and each later
            // one adds 1.
            if(operatorMap.containsKey(familyDetailsViewItem.memberOperator.lowercase()))
                operatorMap[familyDetailsViewItem.memberOperator.lowercase()] =
                    (operatorMap[familyDetailsViewItem.memberOperator.lowercase()] ?: 1) + 1 else
                operatorMap[familyDetailsViewItem.memberOperator.lowercase()] =
                    1

        }

        if(fatherNameSet.size > 1) {
            Utils.toast("Multiple father's name found in family details")
            return false
        }

        if(motherNameSet.size > 1) {
            Utils.toast("Multiple mother's name found in family details")
            return false
        }

        if(husbandNameSet.size > 1) {
            Utils.toast("Multiple husband's name found in family details")
            return false
        }

        if(wifeNameSet.size > 1) {
            Utils.toast("Multiple wife's name found in family details")
            return false
        }

        if(segregationNameSet.size > 1) {
            // If the listener or its father name is null, contains(null) is false, so this branch
            // fails.
            if(!segregationNameSet.contains(listener?.getFatherName()?.lowercase())) {
                Utils.toast("Father or Husband name is incorrect")
                return false
            }
        }


        if(!operatorSelectionValid(operatorMap)) return false

        // Income details are validated only when yes is chosen.
        if(radioYes!!.isChecked) {
            return incomeDetailsView!!.validate()
        }
        return true
    }

    // Every operator the host reports must appear at least as many times among the rows. Host keys
    // are looked up as given while row keys are lowercased, so a host key only matches in
    // lowercase. Example: host {x: 2} with one x row fails, and with two x rows it passes.
    private fun operatorSelectionValid(operatorMap: HashMap<String, Int>): Boolean {
        val operatorCountMap = listener?.getOperatorCounts()
        if (operatorCountMap != null) {
            for (mutableEntry in operatorCountMap) {
                if (mutableEntry.value > (operatorMap[mutableEntry.key] ?: 0)) {
                    Utils.toast("Operators details for Existing connections and Family connections not matched")
                    return false
                }
            }
        }
        return true
    }

    // get bean
    fun getFamilyDetailsAsBean(): List<FamilyDetailBean> {
        // One bean per row in list order, copying each row's current values.
        val list = ArrayList<FamilyDetailBean>()
        familyMemberList.forEach {
            val detailBean = FamilyDetailBean()
            detailBean.mobileNumber = it.memberPhoneNumber
            detailBean.name = it.memberName
            detailBean.operator = it.memberOperator
            detailBean.relation = it.memberRelationship
            list.add(detailBean)
        }

        return list
    }

    fun getMultipleConnectionReason() = incomeDetailsView!!.reasonForMultipleConnections

    fun getIndividualIncome() = incomeDetailsView!!.individualIncome

    fun getFamilyIncome() = incomeDetailsView!!.familyIncome

    fun isMultipleConnection() = radioYes!!.isChecked

    // Checking yes fires the group listener, which adds a first row when none exists.
    fun setMultipleConnectionRadio(value: Boolean){
        radioYes!!.isChecked = value
    }

    fun showLoader(){
        listener?.getFragment()?.showLoader()
    }

    fun hideLoader(){
        listener?.getFragment()?.hideLoader()
    }

    // Called when a row's value changes; unticking forces the declaration validation to run again.
    fun onFormValueChange() {
        familyDetailsDeclarationCheckbox!!.isChecked = false
    }

    // Shows the template with "__" for the name at once and keeps the raw template for later name
    // substitution.
    fun setDeclaration(dec: String){
        setDeclarationText("__", dec)
        declarationText = dec
    }

    interface ViewCommunicator {
        fun getRelationOptions(): List<RelationList>?
        fun getCustomerName(): String?
        fun getIncomeOptions(): List<IncomeList>?
        fun getFragment(): BaseFragment?
        fun getOperatorCounts(): HashMap<String,Int>?
        fun getFatherName(): String?
        fun getFamilyDetailsTnc(): String?
    }

    // Listeners are attached here because the inflated children exist by this point.
    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
    }

    fun updateFatherName(name: String) {

    }

    // Re-renders the declaration with the new name and renames every row whose relation is "Self".
    fun updateCustomerName(name: String) {
        setDeclarationText(name, declarationText)
        familyMemberList.forEach{
            if(it.memberRelationship == "Self"){
                it.setName(name)
            }
        }
    }


    // Same effect as assigning the public listener property.
    fun setViewCommunicator(listener: ViewCommunicator){
        this.listener = listener
    }
}
