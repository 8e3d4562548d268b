/*
 * A LinearLayout form row collects one family member's name, phone number, relationship and
 * operator. It reports edits, removal requests and loader changes to its FamilyDetailsWrapperView.
 * Until setWrapper is called, every wrapper call is a null-safe no-op. When the phone field
 * reaches 10 characters, it asks the network for operator info and preselects the matching
 * operator. setListItemsToView must load the choice lists before memberRelationship is read.
 * validate checks the fields in a fixed order and reports only the first problem.
 */
package com.zalmevex.agilelabs.prepaid.widgets

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zalmevex.agilelabs.prepaid.R
import com.zalmevex.agilelabs.prepaid.model.AadhaarOperatorResponseBean
import com.zalmevex.agilelabs.prepaid.model.ClickToSelectStringItem
import com.zalmevex.agilelabs.prepaid.model.staticdata.RelationList
import com.zalmevex.agilelabs.prepaid.network.PrepaidNetworkController
import com.zalmevex.agilelabs.prepaid.network.WebResponseWrapper
import com.zalmevex.agilelabs.prepaid.utils.PersonalValidationUtils
import com.zalmevex.agilelabs.prepaid.utils.Utils
import com.google.android.material.textfield.TextInputLayout
import kotlinx.android.synthetic.main.family_details_view.view.*

class FamilyDetailsViewItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    // Receives change, removal, loader and operator-list calls; it stays null until setWrapper, so
    // those calls do nothing before then.
    private var wrapperView: FamilyDetailsWrapperView?=null

    var isNonRemovable = false
        private set

    private var isSelf = false

    // Inflating with this view as root creates the synthetic child views, so initViews must come
    // after it.
    init {
        (getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.family_details_view,
            this
        )
        initViews()
    }

    fun setIsNonRemovable(isNonRemovable: Boolean) {
        this.isNonRemovable = isNonRemovable
        // Kept in step with the flag, so a non-removable row cannot fire removeItemFromParent.
        removeMember.isEnabled = !isNonRemovable
    }

    fun getIsSelf(): Boolean = isSelf

    fun setIsSelf(isSelf: Boolean) {
        this.isSelf = isSelf
    }

    fun setWrapper(familyDetailsWrapperView: FamilyDetailsWrapperView) {
        this.wrapperView = familyDetailsWrapperView
    }

    private fun initViews() {
        removeMember.setOnClickListener {
            removeItemFromParent()
        }

       // Every name edit notifies the wrapper so it can re-check the whole form.
       familyMemberNameTIET.addTextChangedListener(object : SimpleTextWatcher() {
           override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
               wrapperView?.onFormValueChange()
           }
       })

        phoneNumberTIET.addTextChangedListener(object : SimpleTextWatcher() {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                // This runs before each change to the number, so an operator chosen for an earlier
                // number is reset and the field becomes editable.
                operatorTIET.isEnabled = true
                operatorTIET.removeSelection()
            }

            override fun afterTextChanged(s: Editable) {
                // a complete 10-digit number triggers the operator lookup
                if (s.length == 10) {
                    // Only the length is checked, not the digits. A pasted 11-character value
                    // skips the lookup and keeps any error shown.
                    fetchOperator(s.toString())
                    phoneNumberTIL.error = null
                }
                // This runs on every edit, whether or not a lookup started.
                wrapperView?.onFormValueChange()
            }

        })
    }

    private fun removeItemFromParent() {
        // The wrapper performs the actual removal; without a wrapper the click does nothing.
        wrapperView?.remove(this@FamilyDetailsViewItem)
    }

    // The casts assume both fields are ClickToSelectEditText. Picking a relationship may autofill
    // the name; picking an operator only notifies the wrapper.
    fun setListItemsToView(
        relationshipList: List<RelationList>,
        operatorList: List<ClickToSelectStringItem>
    ) {
        (relationShipTIET as ClickToSelectEditText<RelationList>).setItems(relationshipList)
        (relationShipTIET as ClickToSelectEditText<RelationList?>).setOnItemSelectedListener { item, selectedIndex, selectedItem ->
            putNameAsPerRelation(selectedIndex)
        }

        (operatorTIET as ClickToSelectEditText<ClickToSelectStringItem>).setItems(operatorList)
        (operatorTIET as ClickToSelectEditText<ClickToSelectStringItem?>).setOnItemSelectedListener { item, selectedIndex, selectedItem ->
            wrapperView?.onFormValueChange()
        }
    }

    fun setName(name: String) {
        familyMemberNameTIET.setText(name)
        // A non-blank prefilled name locks the field. A blank or whitespace-only name such as "  "
        // leaves it editable.
        familyMemberNameTIET.isEnabled = name.trim().isEmpty()
    }

    fun setMobileNumber(mobileNumber: String) {
        phoneNumberTIET.setText(mobileNumber)
        phoneNumberTIET.isEnabled = mobileNumber.trim().isEmpty()
    }

    fun setRelationship(index: Int) {
        // putNameAsPerRelation runs even for -1. The relationship is selected and locked only for
        // a real index.
        putNameAsPerRelation(index)
        if (index != -1) {
            relationShipTIET.selectItemAtIndex(index)
            relationShipTIET.isEnabled = false
        }
    }

    // Checks run in order: name, phone, relationship, then operator. The first failure stops the
    // checks, and true is returned only when all four pass. A non-empty message from
    // isCustomerNameValid counts as invalid. A phone failure returns false with no toast or focus
    // from this method.
    fun validate(): Boolean {
        if (PersonalValidationUtils.isCustomerNameValid(familyMemberNameTIET.text.toString())
                .isNotEmpty()) {
            Utils.toast("Please enter valid family member name")
            familyMemberNameTIET.requestFocus()
        } else if (isValidPhoneNumber(phoneNumberTIL)) {
            if (relationShipTIET.text.toString().trim().isEmpty()) {
                relationShipTIET.requestFocus()
                Utils.toast("Please select relationship")
            } else if (operatorTIET.text.toString().trim().isEmpty()) {
                operatorTIET.requestFocus()
                Utils.toast("Please select operator")
            } else {
                return true
            }
        }
        return false
    }

    private fun isValidPhoneNumber(phoneNumberTIL: TextInputLayout) =
        Utils.isMobileNumberValid(phoneNumberTIL)

    private fun putNameAsPerRelation(index: Int) {
        // If the chosen index equals the wrapper's self index, the customer's name is copied in
        // and locked; otherwise the field is unlocked. With no wrapper it is always unlocked.
        if (wrapperView != null && index == wrapperView?.getRelationShipIndexForSelf()) {
            familyMemberNameTIET.setText(wrapperView?.listener?.getCustomerName())
            familyMemberNameTIET.isEnabled = false
        } else
            familyMemberNameTIET.isEnabled = true
    }

    private fun fetchOperator(number: String) {
        // Both callbacks hide this loader, so it is cleared on success and on failure.
        wrapperView?.showLoader()
        PrepaidNetworkController.get().operatorInfo(
            number,
            object : WebResponseWrapper<AadhaarOperatorResponseBean>(wrapperView?.listener?.getFragment()) {
                override fun onWebserviceSuccess(responseBean: AadhaarOperatorResponseBean?) {
                    wrapperView?.hideLoader()
                    responseBean?.result?.operatorName?.let {
                        // Branches are tried in order and the first match wins. For example,
                        // "Vodafone Idea" matches Vodafone before Idea.
                        var operatorIndex = when {
                            it.contains("Airtel", ignoreCase = true) -> getOperatorIndex("Airtel")
                            it.contains("BSNL", ignoreCase = true) -> getOperatorIndex("BSNL")
                            it.contains("MTNL", ignoreCase = true) -> getOperatorIndex("MTNL")
                            it.contains("Jio", ignoreCase = true) -> getOperatorIndex("Jio")
                            it.contains("Vodafone", ignoreCase = true) -> getOperatorIndex("Vodafone")
                            it.contains("Idea", ignoreCase = true) -> getOperatorIndex("Idea")
                            else -> -1
                        }

                        if (operatorIndex != -1) {
                            operatorTIET.selectItemAtIndex(operatorIndex)
                        }
                        // Re-enabled even when no operator matched. If the response has no
                        // operatorName, this block is skipped and the field's state is left as is.
                        operatorTIET.isEnabled = true
                    }
                }

                override fun onWebserviceFailed(failureReason: String?) {
                    wrapperView?.hideLoader()
                    operatorTIET.isEnabled = true
                }

            })
    }

    // Assumes items are set and a relationship is selected. An index outside the list would throw
    // from get.
    val memberRelationship: String
        get() = (relationShipTIET.getmItems().get(relationShipTIET.getSelectedIndex()) as RelationList).key

    val memberName: String
        get() = familyMemberNameTIET.text.toString()

    val memberPhoneNumber: String
        get() = phoneNumberTIET.text.toString()

    // Returns the displayed text, not a key, unlike memberRelationship.
    val memberOperator: String
        get() = operatorTIET.text.toString()

    // Needs an exact label match against the wrapper's list and returns -1 if none matches or
    // there is no wrapper. The index is used on operatorTIET, so the wrapper's list must be in the
    // same order as the list passed to setListItemsToView.
    fun getOperatorIndex(operatorName: String): Int {
        return wrapperView?.getOperatorNameList()?.indexOfFirst {
            operatorName == it.label
        } ?: -1
    }
}
