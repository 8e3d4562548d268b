/*
 * Shows two income pickers and a free-text reason field, fills them from a PersonalDetailsBean,
 * checks them, and hands the entered values back as strings. setListItemsToView gives both pickers
 * the same income list. It also adds listeners that store each picked position in
 * individualIncomeIndex and familyIncomeIndex. validate reads those positions to reject a family
 * bracket that sits before the individual one in the list. The getters return the text shown in
 * each field, never the positions.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.familyDetails

import com.android.postpaid_jk.R

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.Toast

import com.android.postpaid_jk.beans.ClickToSelectStringItemBtr
import com.android.postpaid_jk.beans.PersonalDetailsBean
import com.android.postpaid_jk.utils.ClickToSelectEditTextBtr
import com.google.android.material.textfield.TextInputEditText

import java.util.ArrayList

import unnamed.LayoutIds
import unnamed.StringUtils2
import unnamed.ViewIds

class IncomeDetailsViewBtr : LinearLayout {
    constructor(context: Context):this(context, null)
    constructor(context: Context, attrs: AttributeSet?):this(context, attrs,0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int):super(context, attrs, defStyleAttr){
        val inflater = getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // inflate with this as root adds the layout's children to this view, which lets the later
        // findViewById calls find them.
        inflater.inflate(LayoutIds.fincome_details_view_btr, this)
        initViews()
    }

    /**
     * Only the field text is set here, so both indexes stay -1 after pre-filling. The ordering
     * check in validate is skipped until the user picks a family bracket. Blank bean values leave
     * the current field text as it is.
     */
    fun setIncome(personalBean: PersonalDetailsBean){
        if(StringUtils2.isNotBlankString(personalBean.individualYIncome))
            findViewById<ClickToSelectEditTextBtr<ClickToSelectStringItemBtr>>(R.id.individualIncomeTIET).setText(personalBean.individualYIncome)
        if(StringUtils2.isNotBlankString(personalBean.familyYIncome))
            findViewById<ClickToSelectEditTextBtr<ClickToSelectStringItemBtr>>(R.id.familyIncomeTIET).setText(personalBean.familyYIncome)
        if(StringUtils2.isNotBlankString(personalBean.reasonForMultipleConnection))
            findViewById<TextInputEditText>(R.id.reasonForTakingMultipleConnectionsTIET).setText(personalBean.reasonForMultipleConnection)
    }

    fun setListItemsToView(incomeList: ArrayList<ClickToSelectStringItemBtr>){

        // Both pickers get the same list, so equal indexes mean the same bracket. A higher index
        // counts as a higher bracket.
        findViewById<ClickToSelectEditTextBtr<ClickToSelectStringItemBtr>>(R.id.individualIncomeTIET).setItems(incomeList)
        // Picking an individual bracket does not recheck a family bracket that is already chosen.
        // For example, family at index 2 and then individual at index 4 passes here, but validate
        // later sees 4 > 2, clears the family field and returns false.
        findViewById<ClickToSelectEditTextBtr<ClickToSelectStringItemBtr>>(R.id.individualIncomeTIET).setOnItemSelectedListener(ClickToSelectEditTextBtr.ItemSelectedListener<ClickToSelectStringItemBtr> { item, index, _ ->
            individualIncomeIndex = index
            findViewById<ClickToSelectEditTextBtr<ClickToSelectStringItemBtr>>(R.id.individualIncomeTIET).setText(item?.label.toString())
        })

        findViewById<ClickToSelectEditTextBtr<ClickToSelectStringItemBtr>>(R.id.familyIncomeTIET).setItems(incomeList)
        // Example: individual at index 3 and family picked at index 1 gives 3 > 1. The family
        // field is cleared, a toast is shown, and the picked label is never displayed.
        findViewById<ClickToSelectEditTextBtr<ClickToSelectStringItemBtr>>(R.id.familyIncomeTIET).setOnItemSelectedListener(ClickToSelectEditTextBtr.ItemSelectedListener<ClickToSelectStringItemBtr> { item, index, _ ->
            familyIncomeIndex = index
            // Family income must not be a lower bracket than the individual income
            if(individualIncomeIndex > familyIncomeIndex){
                // Resetting to -1 means a rejected pick does not count as a selection. validate
                // then reports the family income field as empty.
                familyIncomeIndex = -1
                findViewById<ClickToSelectEditTextBtr<ClickToSelectStringItemBtr>>(R.id.familyIncomeTIET).setText("")
                Toast.makeText(context, "Family income can not be less than individual income", Toast.LENGTH_SHORT).show()
                return@ItemSelectedListener
            }
            findViewById<ClickToSelectEditTextBtr<ClickToSelectStringItemBtr>>(R.id.familyIncomeTIET).setText(item?.label.toString())
        })
    }


    /**
     * Checks run in a fixed order and stop at the first failure, which shows a toast and returns
     * false. True is returned only when every check passes. The income fields are tested for
     * length without trimming, while the reason is trimmed, so a reason made only of spaces fails.
     */
    fun validate():Boolean{
        // This ordering check runs before the empty-field checks. It only applies once a family
        // bracket has been picked; otherwise the empty-field checks decide.
        if(familyIncomeIndex != -1 && individualIncomeIndex > familyIncomeIndex){
            familyIncomeIndex = -1
            findViewById<ClickToSelectEditTextBtr<ClickToSelectStringItemBtr>>(R.id.familyIncomeTIET).setText("")
            Toast.makeText(context, "Family income can not be less than individual income", Toast.LENGTH_SHORT).show()
            return false
        }else if(findViewById<ClickToSelectEditTextBtr<ClickToSelectStringItemBtr>>(R.id.individualIncomeTIET).getText().toString().length == 0){
            findViewById<ClickToSelectEditTextBtr<ClickToSelectStringItemBtr>>(R.id.individualIncomeTIET).requestFocus()
            Toast.makeText(context, "Please enter individual income", Toast.LENGTH_SHORT).show()
            return false
        }else if(findViewById<ClickToSelectEditTextBtr<ClickToSelectStringItemBtr>>(R.id.familyIncomeTIET).getText().toString().length == 0){
            findViewById<ClickToSelectEditTextBtr<ClickToSelectStringItemBtr>>(R.id.familyIncomeTIET).requestFocus()
            Toast.makeText(context, "Please enter family income", Toast.LENGTH_SHORT).show()
            return false
        }else if(findViewById<TextInputEditText>(R.id.reasonForTakingMultipleConnectionsTIET).getText().toString().trim().length == 0){
            findViewById<TextInputEditText>(R.id.reasonForTakingMultipleConnectionsTIET).requestFocus()
            Toast.makeText(context, "Please enter reason for multiple connections", Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    fun getFamilyIncome():String{
        // Returns an empty string when no bracket was picked or a pick was rejected.
        return findViewById<ClickToSelectEditTextBtr<ClickToSelectStringItemBtr>>(R.id.familyIncomeTIET).getText().toString()
    }

    fun getIndividualIncome():String{
        return findViewById<ClickToSelectEditTextBtr<ClickToSelectStringItemBtr>>(R.id.individualIncomeTIET).getText().toString()
    }

    fun getReasonForMultipleConnections():String{
        // Returns the text untrimmed, even though validate trims it for its check.
        return findViewById<TextInputEditText>(R.id.reasonForTakingMultipleConnectionsTIET).getText().toString()
    }

    private var wrapperView : FamilyDetailsWrapperViewBtr? = null

    fun setWrapper(familyDetailsWrapperView: FamilyDetailsWrapperViewBtr){
        this.wrapperView = familyDetailsWrapperView
    }

    /**
     * -1 means no accepted pick from the list yet. Only the listeners set these values, and
     * rejections reset familyIncomeIndex to -1.
     */
    private var familyIncomeIndex = -1
    private var individualIncomeIndex = -1

    private fun initViews() {

    }
}
