/*
 * Builds a form section for individual income, family income and a reason for taking multiple
 * connections, each picked from a list the host supplies. Selection callbacks are attached only in
 * setListItemsToView and setReasonForMultiConnection, so the host must call both after
 * construction. Each pick, and any edit of the reason text, calls resetDeclaration on the wrapper
 * given to setWrapper. validateInputs and the getters read the fields' current text.
 */
package com.zalmevex.reverification.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.zalmevex.reverification.model.ClickToSelectStringItem
import com.google.android.material.textfield.TextInputLayout
import unnamed.AppUtils4
import unnamed.R
import com.zalmevex.agilelabs.prepaid.widgets.SimpleTextWatcher

class IncomeDetailsView : LinearLayout {
    /**
     * Assigned in bindViews, which the constructor runs, so public methods can use these without a
     * lateinit error.
     */
    private lateinit var individualIncomeEditText: ClickToSelectEditTextReverification<ClickToSelectStringItem>
    private lateinit var familyIncomeEditText: ClickToSelectEditTextReverification<ClickToSelectStringItem>
    private lateinit var reasonForMultipleConnectionsEditText: ClickToSelectEditTextReverification<ClickToSelectStringItem>
    private lateinit var reasonForMultipleConnectionsLayout: TextInputLayout
    private var familyDetailsWrapper: FamilyDetailsWrapperView? = null

    /**
     * Positions of the last picks in the shared income list. A value of -1 means nothing has been
     * picked yet, so a non-negative family pick made first passes the comparison.
     */
    private var familyIncomeIndex = -1
    private var individualIncomeIndex = -1

    private fun onFamilyIncomeSelected(
        item: ClickToSelectStringItem,
        selectedIndex: Int,
        selectedCheckBox: Boolean
    ) {
        // Compares list positions, not amounts. For example, individual index 3 and family index 1
        // gives 3 > 1, so the family choice is removed and a toast is shown.
        familyIncomeIndex = selectedIndex
        if (individualIncomeIndex > familyIncomeIndex) {
            familyIncomeEditText.removeSelection()
            AppUtils4.showLongToast("Family income can not be less than individual income")
        }
        // Runs whether or not the family pick was just removed.
        familyDetailsWrapper?.resetDeclaration()
    }

    private fun onIndividualIncomeSelected(
        item: ClickToSelectStringItem,
        selectedIndex: Int,
        selectedCheckBox: Boolean
    ) {
        // Only stores the position. The comparison against family income happens only when family
        // income is picked again.
        individualIncomeIndex = selectedIndex
        familyDetailsWrapper?.resetDeclaration()
    }

    private fun onReasonSelected(
        item: ClickToSelectStringItem,
        selectedIndex: Int,
        selectCheckBox: Boolean
    ) {
        familyDetailsWrapper?.resetDeclaration()
    }

    /**
     * Every constructor chains to the three-argument one, so initView runs once whichever one is
     * used.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    private fun initView(context: Context) {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating with this as root adds the layout's children to this view, which must happen
        // before bindViews looks them up.
        layoutInflater.inflate(R.layout.fincome_details_view_reverification, this)
        bindViews()
    }

    private fun bindViews() {
        reasonForMultipleConnectionsEditText =
            findViewById(R.id.reasonForTakingMultipleConnectionsTIET)
        individualIncomeEditText = findViewById(R.id.individualIncomeTIET)
        familyIncomeEditText = findViewById(R.id.familyIncomeTIET)
        reasonForMultipleConnectionsLayout = findViewById(R.id.reasonForTakingMultipleConnectionsTIL)

        // Reacts to any text change, whether typed or set in code, not only to list picks.
        reasonForMultipleConnectionsEditText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                familyDetailsWrapper?.resetDeclaration()
            }

        })

    }

    /**
     * Checks the fields in order and stops at the first gap, focusing it and showing a single
     * toast. The income fields are not trimmed, so whitespace counts as input there.
     */
    fun validateInputs(): Boolean {
        if (individualIncomeEditText.text.toString().isEmpty()) {
            individualIncomeEditText.requestFocus()
            AppUtils4.showLongToast("Please enter individual income")
            return false
        }

        if (familyIncomeEditText.text.toString().isEmpty()) {
            familyIncomeEditText.requestFocus()
            AppUtils4.showLongToast("Please enter family income")
            return false
        }

        // The reason is trimmed, so spaces alone fail. A hidden reason is skipped even when empty.
        if (reasonForMultipleConnectionsLayout.visibility == View.VISIBLE &&
            reasonForMultipleConnectionsEditText.text.toString().trim().isEmpty()
        ) {
            reasonForMultipleConnectionsEditText.requestFocus()
            AppUtils4.showLongToast("Please enter reason for multiple connections")
            return false
        }
        return true
    }


    fun setListItemsToView(incomeList: ArrayList<ClickToSelectStringItem>) {
        // Both income fields receive the same list instance, which keeps their indices comparable.
        individualIncomeEditText.setItems(incomeList)
        individualIncomeEditText.setOnItemSelectedListener { item, selectedIndex, selectedCheckBox ->
            onIndividualIncomeSelected(
                item,
                selectedIndex,
                selectedCheckBox
            )
        }

        familyIncomeEditText.setItems(incomeList)
        familyIncomeEditText.setOnItemSelectedListener { item, selectedIndex, selectedCheckBox ->
            onFamilyIncomeSelected(
                item,
                selectedIndex,
                selectedCheckBox
            )
        }
    }

    fun setReasonForMultiConnection(reasonForMultipleConnections: ArrayList<ClickToSelectStringItem>) {
        reasonForMultipleConnectionsEditText.setItems(reasonForMultipleConnections)
        reasonForMultipleConnectionsEditText.setOnItemSelectedListener { item, selectedIndex, selectedCheckBox ->
            onReasonSelected(item, selectedIndex, selectedCheckBox)
        }
    }

    fun setReasonVisibility(status: Boolean) {
        if (status.not()) {
            // Clearing on hide stops getReasonForMultipleConnections returning a stale reason.
            // Showing the field leaves any existing text as it is.
            reasonForMultipleConnectionsLayout.visibility = View.GONE
            reasonForMultipleConnectionsEditText.setText("")
        } else {
            reasonForMultipleConnectionsLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Returns the untrimmed displayed text.
     */
    fun getFamilyIncome(): String {
        return familyIncomeEditText.text.toString()
    }

    fun getIndividualIncome(): String {
        return individualIncomeEditText.text.toString()
    }

    fun getReasonForMultipleConnections(): String {
        return reasonForMultipleConnectionsEditText.text.toString()
    }

    /**
     * A later call replaces the earlier wrapper. Until this is first called, resetDeclaration
     * calls are skipped.
     */
    fun setWrapper(familyDetailsWrapperView: FamilyDetailsWrapperView) {
        familyDetailsWrapper = familyDetailsWrapperView
    }


}
