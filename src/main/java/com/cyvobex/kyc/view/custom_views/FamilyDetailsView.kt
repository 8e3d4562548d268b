/*
 * A card form in which the customer declares other mobile connections held by family members, with
 * yearly individual and family income and a reason for having several connections. The host calls
 * setViewModel and the two listener setters, then setCustomerDetails, then setExistingConnection.
 * setRepushData can restore saved answers, and validateAndSetData checks everything and writes the
 * result into the view model's form data. connectionsList is one list shared with the RecyclerView
 * adapter and changed in place. relationMap maps a lowercased relation to a name and is handed to
 * FamilyDetailsSheet. Almost every edit unchecks the consent checkbox, so consent has to be given
 * after the last change.
 */
package com.cyvobex.kyc.view.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.cyvobex.kyc.R
import com.cyvobex.kyc.data.models.OtherConnectionsDetails
import com.cyvobex.kyc.domain.models.KycFamily
import com.cyvobex.ui_components.AirtelButton
import com.cyvobex.ui_components.AirtelCheckBox
import com.cyvobex.ui_components.AirtelTextEditText
import com.cyvobex.ui_components.AirtelTextInputLayout
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.utility.gone
import com.cyvobex.utility.visible
import com.cyvobex.utility.showToast
import com.cyvobex.utility.isEmptyText
import com.cyvobex.utility.normaliseSpace

import java.util.Locale

import unnamed.FamilyConnectionsAdapter
import unnamed.FamilyDetailsSheet
import unnamed.KycViewModel
import unnamed.checkButton
import unnamed.clearErrorIfShown
import unnamed.disableView
import unnamed.enableView
import unnamed.showContextDialog
import unnamed.showStringPopupMenu
import unnamed.uncheckButton

/**
 * Inflates its own layout into itself, so it needs a layout that holds every id looked up below;
 * the indicator background comes from the KYCView styleable.
 */
class FamilyDetailsView(context: Context, attrS: AttributeSet) : CardView(context, attrS) {

    /**
     * Source of kycFormData for repush restore, the operator count check and the final write;
     * while it is null those steps do nothing or pass.
     */
    private var viewModel: KycViewModel? = null

    /**
     * Called with the section label view whenever a validation step fails, so the host can scroll
     * to or focus this card.
     */
    private var onFocusNeedToChangeListener: ((View) -> Unit)? = null
    private var tocCbCheckChangedListener: (() -> Unit)? = null

    /**
     * Number of existing connections from setExistingConnection; above zero it locks the Yes
     * answer and fixes how many entries the list must hold.
     */
    private var existingConnection = 0
    private var adapter: FamilyConnectionsAdapter? = null

    /**
     * Set by setCustomerDetails or setRepushData; the values "Own", "Own Alternate Number" and
     * "Family member" change how the first list entry is filled and whether it counts toward
     * operator totals.
     */
    private var altNumberType = ""
    private var customerName = ""
    private var alternateNumber = ""
    private var relativeName = ""
    private var gender = ""

    /**
     * Passed by reference to the adapter, so it is only cleared and refilled, never replaced, to
     * keep the adapter pointing at it.
     */
    private val connectionsList: ArrayList<KycFamily> by lazy { ArrayList() }
    /**
     * Lowercased relation mapped to a name; buildRelationMap rebuilds it and the sheet callbacks
     * add to it.
     */
    private val relationMap: HashMap<String, String> by lazy { HashMap() }

    private var indicatorBackground = R.drawable.bg_circle_light_black

    /**
     * Inflation must come first, because initStyleComponents and initViews both look up child
     * views.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_family_connection_details, this, true)
        initStyleComponents(attrS)
        initViews()
    }

    /**
     * Joins mobile numbers with a leading comma, for example entries A and B give ",A,B". With a
     * position of zero or more, every entry whose number equals the number at that position is
     * left out, including that entry itself.
     */
    private fun joinMobileNumbers(position: Int): String {
        var mob = ""
        connectionsList.forEach { f ->
            if (position < 0 || connectionsList[position].mobileNumber?.equals(f.mobileNumber) != true) {
                mob = "$mob,${f.mobileNumber}"
            }
        }

        return mob
    }

    /**
     * Clears and refills the shared relationMap field, so the map returned is that same instance.
     * The entry at position is left out unless it is a father and the customer is male; with -1
     * every entry is kept.
     */
    private fun buildRelationMap(position: Int): HashMap<String, String> {
        relationMap.clear()
        connectionsList.forEachIndexed { i, family ->
            if (position != i || family.relation.equals("father", true) && gender.equals(
                    "male",
                    true
                )
            ) {
                // Entries with no relation or no name are skipped, which keeps the !! below from
                // failing.
                if (!family.relation.isNullOrEmpty() && !family.name.isNullOrEmpty())
                    relationMap[family.relation!!.lowercase(Locale.getDefault())] = family.name!!
            }
        }

        // These two are written last so they override any list entry with the same key: "self" is
        // always the customer, and "father" is the relativeName for male customers.
        if (gender.equals("male", true)) relationMap["father"] = relativeName
        relationMap["self"] = customerName

        return relationMap
    }

    /**
     * Reads the indicator drawable from XML, falling back to the current default, and recycles the
     * TypedArray once read, as the platform requires.
     */
    private fun initStyleComponents(set: AttributeSet) {
        val ta = context.obtainStyledAttributes(set, R.styleable.KYCView)
        setIndicatorBackground(
            ta.getResourceId(
                R.styleable.KYCView_indicator_background,
                indicatorBackground
            )
        )
        ta.recycle()
    }

    private fun onTocCbChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // isPressed is true only for a user touch, so the many programmatic uncheckButton calls
        // never fire the listener; it also fires only on checking, not on unchecking.
        if (buttonView.isPressed) {
            if (isChecked) tocCbCheckChangedListener?.invoke()
        }
    }

    /**
     * At most five entries can be declared; reaching the limit hides the add button instead of
     * opening the sheet.
     */
    private fun onAddConnectionClick(view: View) {
        if (connectionsList.size >= 5) {
            findViewById<AirtelButton>(R.id.addNewConnectionDetailsBt).gone()
            return
        }

        clearParentFocus()
        // Opens a sheet for a blank KycFamily with relations and numbers already in use, given by
        // -1 so no entry is excluded. The callback records the new relation, adds the entry, hides
        // the add button at five entries and drops consent.
        FamilyDetailsSheet(context, viewModel, buildRelationMap(-1)) { f ->
            relationMap[f.relation!!.lowercase(Locale.getDefault())] = f.name!!

            setConnectionsVisible(true)
            connectionsList.add(f)
            adapter?.notifyDataSetChanged()
            // Checked again after adding, so the fifth entry hides the button at once.
            if (connectionsList.size >= 5) findViewById<AirtelButton>(R.id.addNewConnectionDetailsBt).gone()

            findViewById<AirtelCheckBox>(R.id.tocCb).uncheckButton()
        }.showFamilyDetails(
            KycFamily(),
            joinMobileNumbers(-1),
            altNumberType,
            relativeName,
            gender,
            alternateNumber
        )
    }

    /**
     * Runs on both checking and unchecking; the consent checkbox is unchecked in either case.
     */
    private fun onYesRadioChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            setReasonVisible(false)
        }

        // The add button appears only when there are no existing connections and the alternate
        // number is not a family member, because in those cases applyExistingConnection has
        // already fixed the list size.
        if (isChecked && existingConnection == 0 && !altNumberType.equals(
                "Family member",
                true
            ) && connectionsList.size < 5
        ) {
            findViewById<AirtelButton>(R.id.addNewConnectionDetailsBt).visible()
            if (connectionsList.size > 0) {
                setConnectionsVisible(true)
            }
        }

        findViewById<AirtelCheckBox>(R.id.tocCb).uncheckButton()
    }

    /**
     * Switching to No with entries present asks before discarding them; cancelling re-checks Yes,
     * which runs onYesRadioChanged again.
     */
    private fun onNoRadioChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            if (connectionsList.isNotEmpty()) {
                context.showContextDialog(
                    message = "You will lost all the declared connection details",
                    positiveButtonText = "OK",
                    negativeButtonText = "CANCEL"
                ) { positive ->
                    if (positive) {
                        connectionsList.clear()
                        findViewById<AirtelButton>(R.id.addNewConnectionDetailsBt).gone()
                        setConnectionsVisible(false)
                        setReasonVisible(true)
                        findViewById<AirtelCheckBox>(R.id.tocCb).uncheckButton()
                    } else {
                        findViewById<RadioButton>(R.id.yesRb).checkButton()
                    }
                }
            } else {
                findViewById<AirtelButton>(R.id.addNewConnectionDetailsBt).gone()
                setReasonVisible(true)
                findViewById<AirtelCheckBox>(R.id.tocCb).uncheckButton()
            }
        }
    }

    /**
     * The menu labels reduce to the digit strings that isIncomeGreater compares, so they should
     * only be changed together with that method.
     */
    private fun onIndividualIncomeClick(view: View) {
        findViewById<AirtelTextInputLayout>(R.id.individualIncomeTil).showStringPopupMenu(
            context,
            arrayListOf(
                "Less than 1 lacs",
                "1-2 lacs",
                "2-5 lacs",
                "5-7 lacs",
                "7-10 lacs",
                "10-15 lacs",
                "15-20 lacs",
                "More than 20 lacs"
            )
        ) { _, item ->
            findViewById<AirtelTextInputLayout>(R.id.individualIncomeTil).clearErrorIfShown()
            findViewById<AirtelTextEditText>(R.id.individualIncomeEt).setText(item)
            // Any change of income invalidates consent given earlier.
            findViewById<AirtelCheckBox>(R.id.tocCb).uncheckButton()
        }
    }

    private fun onFamilyIncomeClick(view: View) {
        findViewById<AirtelTextInputLayout>(R.id.familyIncomeTil).showStringPopupMenu(
            context,
            arrayListOf(
                "Less than 1 lacs",
                "1-2 lacs",
                "2-5 lacs",
                "5-7 lacs",
                "7-10 lacs",
                "10-15 lacs",
                "15-20 lacs",
                "More than 20 lacs"
            )
        ) { _, item ->
            findViewById<AirtelTextInputLayout>(R.id.familyIncomeTil).clearErrorIfShown()
            findViewById<AirtelTextEditText>(R.id.familyIncomeEt).setText(item)
            findViewById<AirtelCheckBox>(R.id.tocCb).uncheckButton()
        }
    }

    private fun onReasonClick(view: View) {
        findViewById<AirtelTextInputLayout>(R.id.multiConnectionReasonTil).showStringPopupMenu(
            context,
            arrayListOf(
                "Personal Reason",
                "Additional Requirement",
                "Better Network",
                "Data Usage",
                "Official usage",
                "Business usage"
            )
        ) { _, item ->
            findViewById<AirtelTextInputLayout>(R.id.multiConnectionReasonTil).clearErrorIfShown()
            findViewById<AirtelTextEditText>(R.id.multiConnectionReasonEt).setText(item)
            // Here consent is unchecked only when it is currently set.
            if (findViewById<AirtelCheckBox>(R.id.tocCb).isChecked) findViewById<AirtelCheckBox>(R.id.tocCb).uncheckButton()
        }
    }

    /**
     * Public entry that runs the full check without writing data; on failure it shows a toast and
     * clears consent.
     */
    fun validateMultiConnectionDetails() {
        if (!validateConnections()) {
            showToast(context, "Please fill multi connection details first.")
            findViewById<AirtelCheckBox>(R.id.tocCb).uncheckButton()
        }
    }

    /**
     * Counts entries per operator bucket and compares the counts with the view model's
     * operatorConnectionsList. Each entry there is a map whose first key is a bucket name and
     * whose first value is the expected count as a string. A bucket that is missing here gives
     * null, which never equals the stored value, so the check fails; buckets absent from the
     * stored list are not checked. With no view model or list the result is true.
     */
    private fun operatorCountsMatch(): Boolean {
        val opListMap = HashMap<String, Int>()

        // When the alternate number is a family member, entry 0 holds that number and is left out
        // of the counts.
        connectionsList.forEachIndexed { i, c ->
            if (i != 0 || !altNumberType.equals("Family member", true)) {
                // The !! relies on validateConnections having already rejected entries with an
                // empty operator.
                val key = c.operator!!.lowercase(Locale.getDefault())

                // The first matching substring wins, so the order of these branches decides the
                // bucket; any name that matches none goes to "Other".
                when {
                    key.contains("airtel", true) -> {
                        if (opListMap.containsKey("Airtel"))
                            opListMap["Airtel"] = opListMap["Airtel"]!! + 1
                        else
                            opListMap["Airtel"] = 1
                    }

                    key.contains("voda", true) -> {
                        if (opListMap.containsKey("Vodafone"))
                            opListMap["Vodafone"] = opListMap["Vodafone"]!! + 1
                        else
                            opListMap["Vodafone"] = 1
                    }

                    key.contains("jio", true) -> {
                        if (opListMap.containsKey("Jio"))
                            opListMap["Jio"] = opListMap["Jio"]!! + 1
                        else
                            opListMap["Jio"] = 1
                    }

                    key.contains("mtnl", true) -> {
                        if (opListMap.containsKey("Mtnl"))
                            opListMap["Mtnl"] = opListMap["Mtnl"]!! + 1
                        else
                            opListMap["Mtnl"] = 1
                    }

                    key.contains("bsnl", true) -> {
                        if (opListMap.containsKey("Bsnl"))
                            opListMap["Bsnl"] = opListMap["Bsnl"]!! + 1
                        else
                            opListMap["Bsnl"] = 1
                    }

                    key.contains("Idea", true) -> {
                        if (opListMap.containsKey("Idea"))
                            opListMap["Idea"] = opListMap["Idea"]!! + 1
                        else
                            opListMap["Idea"] = 1
                    }

                    else -> {
                        if (opListMap.containsKey("Other"))
                            opListMap["Other"] = opListMap["Other"]!! + 1
                        else
                            opListMap["Other"] = 1
                    }
                }
            }
        }

        // Example: two entries in one bucket produce the string "2", which must equal the stored
        // value "2" for that bucket.
        viewModel?.kycFormData?.additionalDetails?.operatorConnectionsList?.forEach { ocs ->
            if (opListMap[ocs.keys.first()]?.toString() != ocs.values.first()) {
                return false
            }
        }

        return true
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure. Each failure shows a toast,
     * a dialog or a field error and then invokes the focus listener; in the dialog cases it is
     * invoked only when the dialog is closed.
     */
    private fun validateConnections(): Boolean {
        if (!findViewById<RadioButton>(R.id.yesRb).isChecked && !findViewById<RadioButton>(R.id.noRb).isChecked) {
            showToast(context, "Please select an option for other connections.")
            onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextView>(R.id.otherConnectionsLabelTv))
            return false
        }

        // Check for no operator details
        if (findViewById<RadioButton>(R.id.yesRb).isChecked && connectionsList.isEmpty()) {
            // Choosing Yes means at least one entry must be declared.
            context.showContextDialog(
                message = "Please fill complete multiple connection details."
            ) {
                onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextView>(R.id.otherConnectionsLabelTv))
            }
            return false
        }

        // Collects "relation-name " pairs for Father and Husband entries only, for example
        // "Father-X Husband-Y ".
        var allRelations = ""

        connectionsList.forEach { c ->
            // Check for empty items in operator details
            if (c.name.isEmptyText() || c.mobileNumber.isEmptyText() || c.relation.isEmptyText() || c.operator.isEmptyText()
            ) {
                showToast(context, "Please fill complete multiple connection details")
                onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextView>(R.id.otherConnectionsLabelTv))
                return false
            }

            // Check relation wise name assignments
            if (c.relation.equals("Father", true) || c.relation.equals("Husband", true)) {
                allRelations += "${c.relation}-${c.name} "
            }
        }

        // Checks for family relations
        if (!gender.equals("male", true) && allRelations.contains("Father", true) && allRelations.contains("Husband", true)) {
            // For a customer who is not male and who declares both a father and a husband,
            // relativeName must appear somewhere in the collected pairs, compared without regard
            // to case.
            if (!allRelations.contains(relativeName, true)) {
                context.showContextDialog(
                    message = "Father or Husband must match with declared in customer details form."
                ) {
                    onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextView>(R.id.otherConnectionsLabelTv))
                }
                return false
            }
        }

        // Check operator-wise counts against the existing connections
        if (existingConnection > 0 && connectionsList.isNotEmpty()) {
            // The operator tally is checked only when there are existing connections to compare
            // against.
            if (!operatorCountsMatch()) {
                context.showContextDialog(
                    message = "Existing connection operator's count do not match with operator's count in family details. Please provide correct data."
                ) {
                    onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextView>(R.id.otherConnectionsLabelTv))
                }
                return false
            }
        }

        // Check for unselected ind income
        if (findViewById<RadioButton>(R.id.yesRb).isChecked && findViewById<AirtelTextEditText>(R.id.individualIncomeEt).text.isEmptyText()) {
            findViewById<AirtelTextInputLayout>(R.id.individualIncomeTil).setError("Please provide individual income.")
            onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextView>(R.id.otherConnectionsLabelTv))
            return false
        }

        // Check for unselected ind income
        if (findViewById<RadioButton>(R.id.yesRb).isChecked && findViewById<AirtelTextEditText>(R.id.individualIncomeEt).text.isEmptyText()) {
            findViewById<AirtelTextInputLayout>(R.id.individualIncomeTil).setError("Please provide individual income.")
            onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextView>(R.id.otherConnectionsLabelTv))
            return false
        }

        // Check for unselected family income
        if (findViewById<RadioButton>(R.id.yesRb).isChecked && findViewById<AirtelTextEditText>(R.id.familyIncomeEt).text.isEmptyText()) {
            findViewById<AirtelTextInputLayout>(R.id.familyIncomeTil).setError("Please provide family income.")
            onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextView>(R.id.otherConnectionsLabelTv))
            return false
        }

        // Check for ind inc > family inc
        if (!findViewById<AirtelTextEditText>(R.id.individualIncomeEt).text.isEmptyText() && !findViewById<AirtelTextEditText>(R.id.familyIncomeEt).text.isEmptyText()
        ) {
            // Entered only when both incomes are present, so the answer No can still trigger this
            // check if values were typed in.
            if (isIncomeGreater(
                    findViewById<AirtelTextEditText>(R.id.individualIncomeEt).text.toString().trim(),
                    findViewById<AirtelTextEditText>(R.id.familyIncomeEt).text.toString().trim()
                )
            ) {
                showToast(context, "Individual income can not be greater than family income.")
                onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextView>(R.id.otherConnectionsLabelTv))
                return false
            }
        }

        // Check for invalid reason
        if (findViewById<RadioButton>(R.id.yesRb).isChecked && (findViewById<AirtelTextEditText>(R.id.multiConnectionReasonEt).text.isEmptyText()
                    || findViewById<AirtelTextEditText>(R.id.multiConnectionReasonEt).text.normaliseSpace().length < 5)
        ) {
            // An empty reason and a reason shorter than five characters after normaliseSpace get
            // different error messages; both apply only under Yes.
            if (findViewById<AirtelTextEditText>(R.id.multiConnectionReasonEt).text.isEmptyText()) findViewById<AirtelTextInputLayout>(
                R.id.multiConnectionReasonTil
            ).setError("Please provide reason for multiple connections.")
            else findViewById<AirtelTextInputLayout>(R.id.multiConnectionReasonTil).setError("Please enter valid reason.")

            onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextView>(R.id.otherConnectionsLabelTv))
            return false
        }

        return true
    }

    /**
     * Removes every non-digit and compares what is left as integers. The menu labels give 1, 12,
     * 25, 57, 710, 1015, 1520 and 20, and the last is replaced by 2000 so that the order rises.
     * For example "2-5 lacs" against "1-2 lacs" gives 25 > 12, which is true.
     */
    private fun isIncomeGreater(ind: String, family: String): Boolean {
        var ii = ind.replace("[^0-9]".toRegex(), "")
        var fi = family.replace("[^0-9]".toRegex(), "")

        if (ii == "20") {
            ii = "2000"
        }

        if (fi == "20") {
            fi = "2000"
        }

        return ii.toInt() > fi.toInt()
    }

    /**
     * Empties both the relation map and the list; the adapter is notified only when the list
     * actually changed.
     */
    private fun clearConnections() {
        if (relationMap.isNotEmpty()) {
            relationMap.clear()
        }

        if (connectionsList.isNotEmpty()) {
            connectionsList.clear()
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * The divider is shown and hidden together with the list.
     */
    private fun setConnectionsVisible(isVisible: Boolean) {
        if (isVisible) {
            findViewById<RecyclerView>(R.id.connectionDetailsRv).visible()
            findViewById<View>(R.id.divider).visible()
        } else {
            findViewById<RecyclerView>(R.id.connectionDetailsRv).gone()
            findViewById<View>(R.id.divider).gone()
        }
    }

    /**
     * Makes the list hold exactly existingConnection entries, plus one when the alternate number
     * belongs to a family member. Example: two existing connections with "Family member" and an
     * empty list give a prefilled first entry followed by two blank ones.
     */
    private fun syncConnectionsCount() {
        var tempCount = existingConnection

        if (altNumberType.equals("Family member", true)) {
            tempCount++
        }

        if (connectionsList.isNotEmpty()) {
            // For "Own" and "Own Alternate Number" the first entry becomes the customer with
            // relation "Self". For those two and "Family member" it takes the alternate number and
            // is locked against editing.
            connectionsList[0].apply {
                name = if (altNumberType.equals("Own", true) || altNumberType.equals(
                        "Own Alternate Number",
                        true
                    )
                ) customerName else name
                mobileNumber =
                    if (altNumberType.equals("Own", true) || altNumberType.equals(
                            "Own Alternate Number",
                            true
                        ) || altNumberType.equals("Family member", true)
                    ) alternateNumber else mobileNumber
                relation = if (altNumberType.equals("Own", true) || altNumberType.equals(
                        "Own Alternate Number",
                        true
                    )
                ) "Self" else relation
                isEditable = !(altNumberType.equals("Own", true) || altNumberType.equals(
                    "Own Alternate Number",
                    true
                ) || altNumberType.equals("Family member", true))
            }
        }


        if (tempCount > connectionsList.size) {
            // The range is fixed before the loop starts, so this adds exactly the missing number
            // of entries even though the list grows inside the loop.
            for (i in 1..tempCount - connectionsList.size) {
                // Only an empty list gets the prefilled first entry; every other entry added is
                // blank.
                if (connectionsList.isEmpty()) connectionsList.add(
                    KycFamily().apply {
                        name = if (altNumberType.equals(
                                "Own",
                                true
                            ) || altNumberType.equals("Own Alternate Number", true)
                        ) customerName else ""
                        mobileNumber = if (altNumberType.equals(
                                "Own",
                                true
                            ) || altNumberType.equals(
                                "Own Alternate Number",
                                true
                            ) || altNumberType.equals("Family member", true)
                        ) alternateNumber else ""
                        relation = if (altNumberType.equals(
                                "Own",
                                true
                            ) || altNumberType.equals(
                                "Own Alternate Number",
                                true
                            )
                        ) "Self" else ""
                        isEditable = !(altNumberType.equals("Own", true) || altNumberType.equals(
                            "Own Alternate Number",
                            true
                        ) || altNumberType.equals("Family member", true))
                    }
                )
                else connectionsList.add(KycFamily())
            }
        } else if (tempCount < connectionsList.size) {
            // The range is also fixed at the start, so this removes exactly size minus tempCount
            // entries from the end. Example: size 5 and target 3 remove two.
            for (i in tempCount until connectionsList.size) {
                connectionsList.removeAt(connectionsList.size - 1)
            }
        }

        adapter?.notifyDataSetChanged()
    }

    /**
     * true, which is passed when No is chosen, hides the reason field and removes the asterisks
     * from the income hints. false shows the reason and marks both incomes as required.
     */
    private fun setReasonVisible(show: Boolean) {
        if (show) {
            findViewById<AirtelTextInputLayout>(R.id.multiConnectionReasonTil).gone()
            findViewById<AirtelTextInputLayout>(R.id.individualIncomeTil).hint =
                "Yearly individual income"
            findViewById<AirtelTextInputLayout>(R.id.familyIncomeTil).hint =
                "Yearly family income"
        } else {
            findViewById<AirtelTextInputLayout>(R.id.multiConnectionReasonTil).visible()
            findViewById<AirtelTextInputLayout>(R.id.individualIncomeTil).hint =
                "Yearly individual income*"
            findViewById<AirtelTextInputLayout>(R.id.familyIncomeTil).hint =
                "Yearly family income*"
        }
    }

    private fun applyExistingConnection(existingCount: Int) {
        // Existing connections or a family alternate number force the answer Yes and lock both
        // radios, so the user cannot switch to No. The list size is then fixed by
        // syncConnectionsCount and the add button is hidden.
        if (existingCount > 0 || altNumberType.equals("Family member", true)) {
            findViewById<RadioButton>(R.id.yesRb).checkButton()
            findViewById<RadioButton>(R.id.yesRb).disableView()
            findViewById<RadioButton>(R.id.noRb).disableView()
            setConnectionsVisible(true)
            syncConnectionsCount()
            findViewById<AirtelButton>(R.id.addNewConnectionDetailsBt).gone()

        } else {
            // Otherwise the form goes back to a neutral state: both radios enabled and unchecked,
            // no entries, and no expanded row.
            findViewById<RadioButton>(R.id.yesRb).enableView()
            findViewById<RadioButton>(R.id.noRb).enableView()

            findViewById<RadioButton>(R.id.yesRb).uncheckButton()
            findViewById<RadioButton>(R.id.noRb).uncheckButton()
            findViewById<RadioGroup>(R.id.otherConnectionsRg).clearCheck()

            connectionsList.clear()
            adapter?.resetExpanded()
            setConnectionsVisible(false)
        }
    }

    /**
     * Wires every child listener once during construction. The row click callback uses the
     * position reported by the adapter to edit that entry in place.
     */
    private fun initViews() {
        // Toc check box callback
        findViewById<AirtelCheckBox>(R.id.tocCb).setOnCheckedChangeListener { buttonView, isChecked ->
            onTocCbChanged(
                buttonView,
                isChecked
            )
        }

        // Connection details recycler view
        adapter = FamilyConnectionsAdapter(connectionsList) { pos ->
            clearParentFocus()
            // Passing pos keeps the edited entry's own relation out of the set of taken relations,
            // so it can keep its relation. The callback records it, expands that row and drops
            // consent.
            FamilyDetailsSheet(context, viewModel, buildRelationMap(pos)) {
                relationMap[it.relation!!.lowercase(Locale.getDefault())] = it.name!!
                adapter?.setExpandedPosition(pos)

                findViewById<AirtelCheckBox>(R.id.tocCb).uncheckButton()
            }.showFamilyDetails(
                connectionsList[pos],
                joinMobileNumbers(pos),
                altNumberType,
                relativeName,
                gender,
                alternateNumber
            )
        }

        findViewById<RecyclerView>(R.id.connectionDetailsRv).adapter = adapter

        // Add connection details listener
        findViewById<AirtelButton>(R.id.addNewConnectionDetailsBt).setOnClickListener { onAddConnectionClick(it) }

        // Yes radio button listener
        findViewById<RadioButton>(R.id.yesRb).setOnCheckedChangeListener { buttonView, isChecked ->
            onYesRadioChanged(
                buttonView,
                isChecked
            )
        }

        // No radio button listener
        findViewById<RadioButton>(R.id.noRb).setOnCheckedChangeListener { buttonView, isChecked ->
            onNoRadioChanged(
                buttonView,
                isChecked
            )
        }

        // Individual income list
        findViewById<AirtelTextEditText>(R.id.individualIncomeEt).setOnClickListener {
            onIndividualIncomeClick(
                it
            )
        }

        // Family income list
        findViewById<AirtelTextEditText>(R.id.familyIncomeEt).setOnClickListener {
            onFamilyIncomeClick(it)
        }

        // Income reason menu list item
        findViewById<AirtelTextEditText>(R.id.multiConnectionReasonEt).setOnClickListener {
            onReasonClick(it)
        }
    }

    /**
     * Stores the resource id and applies it to the indicator view straight away.
     */
    private fun setIndicatorBackground(resId: Int) {
        indicatorBackground = resId
        findViewById<View>(R.id.indicator).setBackgroundResource(resId)
    }

    /**
     * Does nothing unless the view is shown, meaning attached with every ancestor visible.
     * Otherwise it clears earlier entries and relations, stores the customer values used by the
     * sheets and checks, and puts the customer's name into the consent text.
     */
    fun setCustomerDetails(
        name: String,
        altNum: String,
        altNumType: String,
        relativeName: String,
        gender: String
    ) {
        if (!this.isShown) return
        clearConnections()

        this.customerName = name
        this.alternateNumber = altNum
        this.altNumberType = altNumType
        this.relativeName = relativeName
        this.gender = gender

        // Seeds the map so that "self" and, for male customers, "father" count as taken even
        // before any entry exists.
        relationMap["self"] = name
        if (this.gender.equals("male", true)) relationMap["father"] = relativeName

        findViewById<AirtelCheckBox>(R.id.tocCb).text =
            "I ${this.customerName} hereby declares & confirms that the above information provided by me is totally correct and true in every aspect & in case the same is found false, I shall be fully responsible for any action which may be taken under the law, including disconnection of mobile connection."
    }

    /**
     * Same visibility rule. It reads altNumberType, customerName and alternateNumber, so
     * setCustomerDetails should come first for the prefilled first entry to carry those values.
     */
    fun setExistingConnection(connections: Int) {
        if (!this.isShown) return
        this.existingConnection = connections
        applyExistingConnection(existingCount = connections)
    }

    /**
     * Runs only for a repush form. It restores the answer, the entries and the text fields from
     * the saved familyDetails into the live list, which the adapter keeps showing.
     */
    fun setRepushData() {
        if (viewModel?.kycFormData?.isRepush != true) return
        val data = viewModel?.kycFormData
        altNumberType = data?.customerDetails?.alternateNumberType ?: ""

        if (data != null && data.familyDetails != null) {
            if (data.familyDetails?.hasMultipleConnection == true) {
                findViewById<RadioButton>(R.id.yesRb).checkButton()
            } else {
                findViewById<RadioButton>(R.id.noRb).checkButton()
            }

            if (data.familyDetails?.kycFamilies?.isNotEmpty() == true) {
                data.familyDetails?.kycFamilies?.forEach {
                    // Saved entries carrying the current alternate number are locked, as
                    // syncConnectionsCount locks the first entry.
                    if (it.mobileNumber == alternateNumber) it.isEditable = false
                }

                connectionsList.clear()
                // Copies the saved entries into the existing list instance rather than replacing
                // it, so the adapter keeps the same reference.
                connectionsList.addAll(data.familyDetails?.kycFamilies!!)
                setConnectionsVisible(true)
                adapter?.notifyDataSetChanged()
            }

            findViewById<AirtelTextEditText>(R.id.individualIncomeEt).setText(data.familyDetails?.individualYearlyIncome)
            findViewById<AirtelTextEditText>(R.id.familyIncomeEt).setText(data.familyDetails?.familyYearlyIncome)
            findViewById<AirtelTextEditText>(R.id.multiConnectionReasonEt).setText(data.familyDetails!!.reasonForMultipleCon)
        }
    }

    /**
     * A hidden form counts as valid and is not written. Otherwise the data is written only after
     * every field check passes and consent is given.
     */
    fun validateAndSetData(): Boolean {
        if (!this.isShown) return true
        if (!validateConnections()) return false

        if (!findViewById<AirtelCheckBox>(R.id.tocCb).isChecked) {
            showToast(context, "Please give consent to declaration of other connections.")
            onFocusNeedToChangeListener?.invoke(findViewById<AirtelTextView>(R.id.otherConnectionsLabelTv))
            return false
        }

        // Text values go through normaliseSpace, and kycFamilies is given the view's own list
        // object.
        viewModel?.kycFormData?.familyDetails = OtherConnectionsDetails(
            hasMultipleConnection = findViewById<RadioButton>(R.id.yesRb).isChecked,
            individualYearlyIncome = findViewById<AirtelTextEditText>(R.id.individualIncomeEt).text.normaliseSpace(),
            familyYearlyIncome = findViewById<AirtelTextEditText>(R.id.familyIncomeEt).text.normaliseSpace(),
            reasonForMultipleCon = findViewById<AirtelTextEditText>(R.id.multiConnectionReasonEt).text.normaliseSpace(),
            kycFamilies = connectionsList
        )

        return true
    }

    /**
     * Clears focus on the parent before a sheet opens.
     */
    private fun clearParentFocus() {
        (parent as View).clearFocus()
    }

    /**
     * Passing null removes the listener; the validation steps then only show their messages.
     */
    fun setOnFocusNeedToChangeListener(listener: ((View) -> Unit)?) {
        this.onFocusNeedToChangeListener = listener
    }

    fun setOnTocCbCheckChangedListener(listener: (() -> Unit)?) {
        this.tocCbCheckChangedListener = listener
    }

    /**
     * Must be set before setRepushData, validateAndSetData or a sheet is opened, since those steps
     * read the view model or pass it on.
     */
    fun setViewModel(kycViewModel: KycViewModel) {
        this.viewModel = kycViewModel
    }
}
