/*
 * Combines an individual-income picker, a family-income picker and a free-text reason for multiple
 * connections into one form section, inflated from its own layout. The host must call
 * setListItemsToView to fill both pickers and setWrapper to receive change callbacks; until
 * setWrapper runs, edits are not reported. Each picker choice or reason keystroke calls the
 * wrapper's onFormValueChange. Callers then use validate and read the entered values through the
 * three string getters.
 */
package com.zalmevex.agilelabs.prepaid.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zalmevex.agilelabs.prepaid.R
import com.zalmevex.agilelabs.prepaid.model.ClickToSelectStringItem
import com.zalmevex.agilelabs.prepaid.utils.Utils
import kotlinx.android.synthetic.main.fincome_details_view.view.*

class IncomeDetailsView : LinearLayout {

    // Null until setWrapper is called; every callback uses a safe call, so changes made before
    // then are not reported.
    private var wrapperView: FamilyDetailsWrapperView? = null
    // Position of the chosen entry in the income list, or -1 before any choice; the family picker
    // compares against it.
    private var individualIncomeIndex=-1
    private var familyIncomeIndex=-1
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val inflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.fincome_details_view, this)
        initViews()
    }

    private fun initViews() {
        val simpleTextWatcher: SimpleTextWatcher = object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                wrapperView?.onFormValueChange()
            }

        }
        reasonForTakingMultipleConnectionsTIET.addTextChangedListener(simpleTextWatcher)

    }

    fun setListItemsToView(incomeList: ArrayList<ClickToSelectStringItem>) {
        (individualIncomeTIET as ClickToSelectEditText<ClickToSelectStringItem>).setItems(incomeList)
        (individualIncomeTIET as ClickToSelectEditText<ClickToSelectStringItem?>).setOnItemSelectedListener { item, position, tapType ->
            individualIncomeIndex=position
            wrapperView?.onFormValueChange()
        }
        (familyIncomeTIET as ClickToSelectEditText<ClickToSelectStringItem>).setItems(incomeList)
        (familyIncomeTIET as ClickToSelectEditText<ClickToSelectStringItem?>).setOnItemSelectedListener { item, position, tapType ->
            familyIncomeIndex=position
            // Positions are compared, not amounts, so the rule assumes incomeList is in ascending
            // order. Example: individual at position 3 and family at position 1 gives 3 > 1, so
            // the family choice is removed and a toast is shown.
            if(individualIncomeIndex>familyIncomeIndex){
                familyIncomeTIET.removeSelection()
            Utils.toast("Family income can not be less than individual income")
            }
            wrapperView?.onFormValueChange()
        }
    }

    fun setReasonVisibility(flag: Boolean) {
        // When hidden, the reason text is emptied so the reasonForMultipleConnections getter
        // returns empty text.
        if (!flag) {
            reasonForTakingMultipleConnectionsTIL.visibility = GONE
            reasonForTakingMultipleConnectionsTIET.setText("")
        } else {
            reasonForTakingMultipleConnectionsTIL.visibility = VISIBLE
        }
    }

    // Checks run in order and stop at the first failure, which focuses that field and shows a
    // toast. Only the reason is trimmed, so a reason of spaces fails while the income fields are
    // only tested for emptiness.
    fun validate(): Boolean {
        if (individualIncomeTIET.text.toString().isEmpty()) {
            individualIncomeTIET.requestFocus()
            Utils.toast("Please enter individual income")
            return false
        }
        if (familyIncomeTIET.text.toString().isEmpty()) {
            familyIncomeTIET.requestFocus()
            Utils.toast("Please enter family income")
            return false
        }

        if (reasonForTakingMultipleConnectionsTIET.text.toString().trim().isEmpty()) {
            reasonForTakingMultipleConnectionsTIET.requestFocus()
            Utils.toast("Please enter reason for multiple connections")
            return false
        }
        return true
    }

    val familyIncome: String
        get() = familyIncomeTIET.text.toString()

    val individualIncome: String
        get() = individualIncomeTIET.text.toString()

    val reasonForMultipleConnections: String
        get() = reasonForTakingMultipleConnectionsTIET.text.toString()

    fun setWrapper(familyDetailsWrapperView: FamilyDetailsWrapperView) {
        wrapperView = familyDetailsWrapperView
    }
}
