/*
 * Edits one family member's name, phone number, operator and relationship, and reports changes to
 * the FamilyDetailsWrapperView given through setWrapper. The constructor inflates and binds the
 * child views, so the lateinit fields are ready before any setter runs. setListItemsToView must
 * run before any relationship or operator selection, and before memberRelationship is read. Any
 * edit to the name, phone or operator asks the wrapper to reset its declaration. Choosing the
 * wrapper's "self" relationship copies the customer's name into the row and locks it. validate
 * checks the fields in a fixed order and stops at the first failure.
 */
package com.zalmevex.reverification.ui.widgets

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.zalmevex.reverification.model.ClickToSelectStringItem
import com.zalmevex.reverification.model.revstaticdata.RelationList
import com.zalmevex.reverification.util.PersonalValidationUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import unnamed.AppUtils4
import unnamed.LayoutIds
import unnamed.ResourceIds3
import com.zalmevex.agilelabs.prepaid.widgets.SimpleTextWatcher

class FamilyDetailsViewItem : LinearLayout {

    private lateinit var memberNameInput: TextInputEditText
    private lateinit var removeMemberView: TextView
    private lateinit var phoneNumberInput: TextInputEditText
    private lateinit var phoneNumberLayout: TextInputLayout
    private lateinit var operatorInput: ClickToSelectEditTextReverification<ClickToSelectStringItem>
    private lateinit var relationshipInput: ClickToSelectEditTextReverification<RelationList>

    /**
     * Only controls whether the remove control is enabled; nothing else reads it here.
     */
    private var isNonRemovable: Boolean = false

    /**
     * Stored and returned only; picking the self relationship does not set it.
     */
    private var isSelf: Boolean = false
    /**
     * Last relationship index applied; null until the first apply, and used to skip repeated
     * applies of the same index.
     */
    private var relationshipIndex: Int? = null

    /**
     * Null until setWrapper; every use is a safe call, so before that, edits and removal reach no
     * one.
     */
    private var wrapper: FamilyDetailsWrapperView? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            LayoutIds.family_details_view_reverification, this
        )
        bindViews()
    }

    private fun bindViews() {
        memberNameInput = findViewById(ResourceIds3.familyMemberNameTIET)
        removeMemberView = findViewById(ResourceIds3.removeMember)
        phoneNumberInput = findViewById(ResourceIds3.phoneNumberTIET)
        phoneNumberLayout = findViewById(ResourceIds3.phoneNumberTIL)
        operatorInput = findViewById(ResourceIds3.operatorTIET)
        relationshipInput = findViewById(ResourceIds3.relationShipTIET)

        removeMemberView.setOnClickListener { onRemoveMemberClicked(it) }

        memberNameInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                wrapper?.resetDeclaration()
            }
        })

        phoneNumberInput.addTextChangedListener(object : SimpleTextWatcher() {
            // Any change to the number, including setText from setMobileNumber, re-enables the
            // operator and clears its choice, so the operator must be picked again.
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                operatorInput.isEnabled = true
                operatorInput.removeSelection()
            }

            override fun afterTextChanged(s: Editable) {
                // The error is cleared only at exactly 10 characters; other lengths keep any
                // existing error.
                if (s.length == 10) {
                    phoneNumberLayout.error = null
                }
                wrapper?.resetDeclaration()
            }
        })
    }

    fun getIsSelf(): Boolean {
        return isSelf
    }

    fun setIsSelf(isSelf: Boolean) {
        this.isSelf = isSelf
    }

    fun setIsNonRemovable(isNonRemovable: Boolean) {
        this.isNonRemovable = isNonRemovable
        removeMemberView.isEnabled = !isNonRemovable
    }

    val memberName: String
        get() = memberNameInput.text.toString()

    val memberPhoneNumber: String
        get() = phoneNumberInput.text.toString()

    val memberOperator: String
        get() = operatorInput.text.toString()

    /**
     * Indexes the relationship items by selectedIndex, so a relationship must have been selected
     * first.
     */
    val memberRelationship: String
        get() = relationshipInput.getmItems()[relationshipInput.selectedIndex].key

    fun validate(): Boolean {
        // An empty error string means the name passed.
        val error = PersonalValidationUtils.validateCustomerName(memberNameInput.text.toString())
        
        return if (error.isNotEmpty()) {
            AppUtils4.showLongToast("Please enter valid family member name")
            memberNameInput.requestFocus()
            false
        } else if (!isLayoutValid(phoneNumberLayout)) {
            false
        } else if (relationshipInput.text.toString().trim().isEmpty()) {
            relationshipInput.requestFocus()
            AppUtils4.showLongToast("Please select relationship")
            false
        } else if (operatorInput.text.toString().trim().isEmpty()) {
            operatorInput.requestFocus()
            AppUtils4.showLongToast("Please select operator")
            false
        } else {
            true
        }
    }

    fun setListItemsToView(relationshipList: List<RelationList>, operatorList: List<ClickToSelectStringItem>) {
        relationshipInput.setItems(relationshipList)
        relationshipInput.setOnItemSelectedListener { item, position, selected ->
            onRelationSelected(item, position, selected)
        }

        operatorInput.setItems(operatorList)
        operatorInput.setOnItemSelectedListener { item, position, selected ->
            onOperatorSelected(item, position, selected)
        }
    }

    fun setMobileNumber(mobileNumber: String) {
        phoneNumberInput.setText(mobileNumber)
        // A prefilled number locks the field, so "9876543210" is disabled, while an empty or blank
        // string leaves it editable.
        phoneNumberInput.isEnabled = mobileNumber.trim().isEmpty()
    }

    fun setName(name: String) {
        memberNameInput.setText(name)
        memberNameInput.isEnabled = name.trim().isEmpty()
    }

    fun setRelationship(relationIndex: Int) {
        // Applying before selecting means that if the selection fires the item listener, the
        // repeat guard in applyRelationship ends that second call. An index of -1 preselects
        // nothing and leaves the field enabled.
        applyRelationship(relationIndex)
        if (relationIndex != -1) {
            relationshipInput.selectItemAtIndex(relationIndex)
            relationshipInput.isEnabled = false
        }
    }

    private fun isLayoutValid(layout: TextInputLayout): Boolean {
        return AppUtils4.validatePhoneNumber(layout)
    }

    private fun onRemoveRequested() {
        wrapper?.removeFamilyMember(this)
    }

    private fun onRelationSelected(item: RelationList?, position: Int, fromUser: Boolean) {
        applyRelationship(position)
    }

    // Selecting "self" fills in and locks the customer's name; other relations clear it
    private fun applyRelationship(relationIndex: Int) {
        // Re-selecting the current relationship must not clear or refill the name.
        if (relationshipIndex != null && relationIndex == relationshipIndex!!) {
            return
        }
        
        val isSelfSelected = wrapper != null && relationIndex == wrapper!!.getRelationShipIndexForSelf()
        if (isSelfSelected) {
            memberNameInput.setText(wrapper?.listener?.customerName)
            memberNameInput.isEnabled = false
        } else if (relationshipIndex == null || relationshipIndex != -1) {
            memberNameInput.setText("")
            memberNameInput.isEnabled = true
        }
        relationshipIndex = relationIndex
    }

    private fun onOperatorSelected(operator: ClickToSelectStringItem?, index: Int, fromUser: Boolean) {
        // A new operator changes the member's details, so the wrapper's declaration is reset.
        wrapper?.resetDeclaration()
    }

    private fun onRemoveMemberClicked(view: View) {
        onRemoveRequested()
    }

    fun setWrapper(familyDetailsWrapperView: FamilyDetailsWrapperView) {
        this.wrapper = familyDetailsWrapperView
    }
}
