/*
 * Builds one member's form by inflating a layout into a vertical LinearLayout and reading its
 * fields through findViewById on each access. setWrapper links the form to its wrapper, which
 * supplies the operator choices and handles removal. setListItemsToView supplies the relation
 * choices. Setters fill the fields, getters read trimmed text, and validate checks the fields
 * before the caller uses the values. Until setWrapper runs, the remove button does nothing and the
 * operator list holds no items.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.familyDetails

import com.android.postpaid_jk.R

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import com.android.postpaid_jk.beans.ClickToSelectStringItemBtr
import com.android.postpaid_jk.utils.ClickToSelectEditTextBtr
import com.google.android.material.textfield.TextInputEditText

import java.util.ArrayList

import unnamed.LayoutIds12
import unnamed.StringUtils2

/**
 * One family member's form inside FamilyDetailsWrapperViewBtr: name, father's name, mobile number,
 * relationship and operator.
 */
class FamilyDetailsViewBtr @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Stays null until setWrapper is called, so the remove click is a no-op until then.
     */
    private var wrapperView: FamilyDetailsWrapperViewBtr? = null
    private var activityObject: Activity? = null
    private var isSelf = false
    /**
     * Mirrors the remove button's enabled state, which setIsNonRemovable keeps in step.
     */
    private var isNonRemovable = false

    init {
        orientation = VERTICAL
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating with this as the root attaches the layout's views here, so the findViewById
        // lookups below can find them.
        inflater.inflate(LayoutIds12.family_details_view_btr, this)
        findViewById<View>(R.id.removeMemberBtr).setOnClickListener {
            wrapperView?.remove(this)
        }
        // A selection writes its label into the field, and a null item writes "". validate then
        // rejects that empty text as blank.
        relationField().setOnItemSelectedListener(ClickToSelectEditTextBtr.ItemSelectedListener { item, _, _ ->
            relationField().setText(item?.label ?: "")
        })
        operatorField().setOnItemSelectedListener(ClickToSelectEditTextBtr.ItemSelectedListener { item, _, _ ->
            operatorField().setText(item?.label ?: "")
        })
    }

    /**
     * The fields are looked up by id on every call rather than cached, and all the setters and
     * getters below go through these lookups.
     */
    private fun nameField() = findViewById<TextInputEditText>(R.id.familyMemberNameTIET)
    private fun fatherNameField() = findViewById<TextInputEditText>(R.id.familyMemberFatherNameTIET)
    private fun phoneField() = findViewById<TextInputEditText>(R.id.phoneNumberTIET)
    private fun relationField() =
        findViewById<ClickToSelectEditTextBtr<ClickToSelectStringItemBtr>>(R.id.relationShipTIET)
    private fun operatorField() =
        findViewById<ClickToSelectEditTextBtr<ClickToSelectStringItemBtr>>(R.id.operatorTIET)

    /** The operator choices come from the wrapper's operator list. */
    fun setWrapper(familyDetailsWrapperView: FamilyDetailsWrapperViewBtr, activity: Activity?) {
        wrapperView = familyDetailsWrapperView
        activityObject = activity
        val operators = ArrayList<ClickToSelectStringItemBtr>()
        // A null operatorList leaves the choices empty. Each operatorName becomes one item, in the
        // list's order.
        familyDetailsWrapperView.operatorList?.forEach {
            operators.add(ClickToSelectStringItemBtr(it.operatorName))
        }
        operatorField().setItems(operators)
    }

    fun setListItemsToView(relationList: List<String>) {
        val relations = ArrayList<ClickToSelectStringItemBtr>()
        // The list order is kept, and duplicate strings become separate items.
        relationList.forEach { relations.add(ClickToSelectStringItemBtr(it)) }
        relationField().setItems(relations)
    }

    fun setIsSelf(isSelf: Boolean) {
        this.isSelf = isSelf
    }

    fun getIsSelf(): Boolean = isSelf

    /** A non-removable form keeps its remove button disabled. */
    fun setIsNonRemovable(isNonRemovable: Boolean) {
        this.isNonRemovable = isNonRemovable
        // The enabled state is the inverse of the flag, so passing true disables the button.
        findViewById<View>(R.id.removeMemberBtr).isEnabled = !isNonRemovable
    }

    fun setName(name: String) {
        nameField().setText(name)
    }

    fun setFatherName(fatherName: String) {
        fatherNameField().setText(fatherName)
    }

    fun setNumber(number: String) {
        phoneField().setText(number)
    }

    /** Selects the matching relation (case-insensitive) when it is in the list; the text is set either way. */
    fun setRelationship(relationship: String) {
        selectByLabel(relationField(), relationship)
    }

    /** Selects the matching operator (case-insensitive) when it is in the list; the text is set either way. */
    fun setoperator(operator: String) {
        selectByLabel(operatorField(), operator)
    }

    private fun selectByLabel(field: ClickToSelectEditTextBtr<ClickToSelectStringItemBtr>, label: String) {
        // The first case-insensitive match wins; for example, "father" matches an item labelled
        // "Father". A null item list gives -1.
        val index = field.getmItems()?.indexOfFirst { it.label.equals(label, ignoreCase = true) } ?: -1
        if (index >= 0) {
            field.selectItemAtIndex(index)
        } else {
            // A value that is not in the list still shows as text, so validate accepts it as
            // non-blank.
            field.setText(label)
        }
    }

    fun getMemberPhoneNumberEditText(): TextInputEditText = phoneField()

    fun getMemberRelationItemEditText(): ClickToSelectEditTextBtr<ClickToSelectStringItemBtr> = relationField()

    /**
     * Because the text is trimmed, a name of only spaces reads as "".
     */
    fun getMemberName(): String = nameField().text.toString().trim()

    fun getMemberPhoneNumber(): String = phoneField().text.toString().trim()

    fun getMemberRelationship(): String = relationField().text.toString().trim()

    fun getMemberOperator(): String = operatorField().text.toString().trim()

    /** Checks name, mobile number, relationship and operator in that order, focusing the first failing field. */
    fun validate(): Boolean {
        if (!StringUtils2.isNotBlankString(getMemberName())) {
            nameField().requestFocus()
            Toast.makeText(context, "Please enter family member name", Toast.LENGTH_SHORT).show()
            return false
        }
        val number = getMemberPhoneNumber()
        // The trimmed text must be exactly ten characters, all digits. "98765 43210" fails because
        // the inner space makes it eleven characters, and trim removes only leading and trailing
        // spaces.
        if (number.length != 10 || !number.all { it.isDigit() }) {
            phoneField().requestFocus()
            Toast.makeText(context, "Please enter valid mobile number", Toast.LENGTH_SHORT).show()
            return false
        }
        if (!StringUtils2.isNotBlankString(getMemberRelationship())) {
            relationField().requestFocus()
            Toast.makeText(context, "Please select relationship", Toast.LENGTH_SHORT).show()
            return false
        }
        if (!StringUtils2.isNotBlankString(getMemberOperator())) {
            operatorField().requestFocus()
            Toast.makeText(context, "Please select operator", Toast.LENGTH_SHORT).show()
            return false
        }
        // The father's name is not checked, so a blank value passes.
        return true
    }
}
