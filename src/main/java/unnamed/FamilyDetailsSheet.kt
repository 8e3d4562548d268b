/*
 * A bottom sheet for entering or editing one family member's KYC record: name, mobile number,
 * relationship and operator. showFamilyDetails stores the alternate-number context, inflates the
 * layout and calls bindFamily, which fills the fields, locks some of them and wires the listeners.
 * A 10-digit number posts a delayed lookup that sends a FetchOperatorEvent to the presenter, and
 * the operatorName observer writes the answer into the operator field. Done runs validateAndSave,
 * which stops at the first failed check. If every check passes, it writes into the KycFamily,
 * hands it to onItemUpdated and dismisses. The mobile number used for checks and saving is the
 * presenter's currentMobileNumber, not the field text.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.cyvobex.kyc.domain.models.KycFamily
import com.cyvobex.kyc.viewmodels.ViewEvent
import com.cyvobex.ui_components.AirtelButton
import com.cyvobex.ui_components.AirtelTextEditText
import com.cyvobex.ui_components.AirtelTextInputLayout
import com.cyvobex.utility.isMobileNumber
import com.cyvobex.utility.isValidName
import com.cyvobex.utility.showToast

/**
 * relationMap is keyed by lowercase relation name and holds names already declared for those
 * relations. It drives name prefill, the name-match check and the duplicate-name check.
 */
class FamilyDetailsSheet(
    context: Context,
    private val presenter: KycViewModel?,
    private val relationMap: HashMap<String, String>,
    private val onItemUpdated: (KycFamily) -> Unit
) : BaseBottomSheetDialog(context) {

    /**
     * Handler() with no arguments binds to the Looper of the thread that first touches it. Here
     * that is the thread running bindFamily, so the posted lookups run on that thread.
     */
    private val handler by lazy {
        Handler()
    }

    private var gender: String? = null
    private var relativeName: String? = null
    /**
     * Mirrors numberEt focus. The text watcher pushes text into the presenter only while this is
     * true, so programmatic setText calls (initial bind, masking on blur) do not overwrite the
     * stored number.
     */
    private var hasFocus: Boolean = false
    /**
     * _altNum and _altNumType are lateinit and first assigned in showFamilyDetails. bindFamily,
     * showRelationPicker and validateAndSave read them, so using this sheet without
     * showFamilyDetails throws.
     */
    private lateinit var _altNum: String
    private lateinit var _altNumType: String
    /**
     * Debounced lookup. Each number edit removes it before possibly reposting it, so only the last
     * qualifying edit within 500 ms triggers a fetch.
     */
    private val runnable: Runnable = Runnable {
        fetchOperatorInfo(context)
    }

    /**
     * Held as a field so onDetachedFromWindow can remove the same instance. observeForever is not
     * tied to a lifecycle.
     */
    private val observer = Observer<String> { onOperatorLookup(context, it) }


    /**
     * Compares the trimmed name, ignoring case, with every declared name except the one stored
     * under the currently chosen relation. This lets a relation keep its own name. Example: map
     * {"father": "Ram"}, relation "Mother", name " ram " returns true, while relation "Father"
     * returns false.
     */
    private fun isNameDuplicate(): Boolean {
        val relation = findViewById<AirtelTextEditText>(R.id.relationshipEt)?.text.toString()
        val name = findViewById<AirtelTextEditText>(R.id.nameEt)?.text.toString()
        for (map in relationMap) {
            if (!map.key.lowercase().equals(relation, true)) {
                val cname = map.value.trim()
                if (cname.equals(name.trim(), true)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * The length check reads the field text, but the event carries the presenter's stored number.
     * The progress dialog shown here is dismissed in onOperatorLookup.
     */
    private fun fetchOperatorInfo(context: Context) {
        val number = findViewById<AirtelTextEditText>(R.id.numberEt)?.text.toString()
        if (number.length == 10) {
            ProgressHelper.show(
                context, "Fetching operator info" +
                        " for ${presenter?.currentMobileNumber()}"
            )
            presenter?.also {
                with(it) {
                    handleViewEvent(
                        ViewEvent.FetchOperatorEvent(
                            it.currentMobileNumber()!!
                        )
                    )
                }
            }
        }
    }


    /**
     * Any emission dismisses the progress dialog. A null leaves the field as it was. An empty
     * string clears the operator field and shows a toast with the number passed through
     * maskPhoneNumber.
     */
    private fun onOperatorLookup(context: Context, s: String?) {
        ProgressHelper.dismiss()
        s?.let {
            findViewById<AirtelTextEditText>(R.id.operatorEt)?.setText(it)
            if (it.isEmpty()) {
                val mobileNumber = presenter?.currentMobileNumber() ?: ""
                showToast(
                    context,
                    "Operator not found for ${
                        AadhaarDataMapper.maskPhoneNumber(mobileNumber)
                    }."
                )
            }
        }
    }

    /**
     * Checks run in a fixed order: name, number, POS number, already-entered number, relationship,
     * alternate-number conflict, operator, declared-name match, duplicate name. The first failure
     * puts an error on its input layout and returns, and familyDetails is changed only after all
     * checks pass. alreadyEnteredNumbers is tested with String.contains, a substring test.
     */
    private fun validateAndSave(familyDetails: KycFamily, alreadyEnteredNumbers: String) {
        val name = findViewById<AirtelTextEditText>(R.id.nameEt)?.text.toString()
        if (name.isNotEmpty() && name.length >= 3 && name.isValidName()) {
            val mobile = findViewById<AirtelTextEditText>(R.id.numberEt)?.text.toString()
            // The field is only checked for being non-empty. Number validity is judged on the
            // presenter's stored number, which the text watcher keeps in step while the field has
            // focus.
            if (mobile.isNotEmpty() && presenter?.currentMobileNumber()?.let { it.isMobileNumber() } == true) {
                if (presenter?.currentMobileNumber() == presenter?.getPosDetails()?.posMobileNumber) {
                    findViewById<AirtelTextInputLayout>(R.id.numberTil)?.error =
                        "Mobile number should not be same as POS mobile number."
                    return
                }
                if (alreadyEnteredNumbers.contains(presenter?.currentMobileNumber()!!)) {
                    findViewById<AirtelTextInputLayout>(R.id.numberTil)?.error =
                        "Already added details for this mobile number."
                    return
                }
                val relationship =
                    findViewById<AirtelTextEditText>(R.id.relationshipEt)?.text.toString()
                if (relationship.isEmpty()) {
                    findViewById<AirtelTextInputLayout>(R.id.relationshipTil)?.error =
                        "Invalid relationship."
                    return
                }

                // "Own" and "Own Alternate Number" skip this block. For "Family member", reusing
                // the alternate number is allowed unless the relationship is Self. For any other
                // type, reusing the alternate number is rejected. Example: type "Family member"
                // with the same number and "Self" fails, while "Wife" passes.
                if (!_altNumType.equals("Own Alternate Number", true)) {
                    if (!_altNumType.equals("Own", true)) {
                        //This if case should executes only for family alternate number
                        if (_altNumType.equals("Family member", true)) {
                            if (_altNum == presenter?.currentMobileNumber()!!) {
                                if (relationship.equals("Self", true)) {
                                    findViewById<AirtelTextInputLayout>(R.id.relationshipTil)?.error =
                                        "Relationship already defined as family for this number."
                                    return
                                }
                            }
                        }
                        // Any non-family type reaching here forbids this record from using the
                        // alternate number at all.
                        if (!_altNumType.equals("Family member", true)) {
                            if (_altNum == presenter?.currentMobileNumber()!!) {
                                findViewById<AirtelTextInputLayout>(R.id.numberTil)?.error =
                                    "Already defined in alternate number as $_altNumType."
                                return
                            }
                        }
                    }
                }

                val operator = findViewById<AirtelTextEditText>(R.id.operatorEt)?.text.toString()
                if (operator.isEmpty()) {
                    findViewById<AirtelTextInputLayout>(R.id.operatorTil)?.error =
                        "Invalid operator."
                    return
                }

                // Father, husband, self, mother and wife can each hold only one name, so an
                // already declared name for them must match ignoring case and surrounding spaces.
                // Son and Daughter skip this check.
                if (relationship.equals("father", true) || relationship.equals(
                        "husband",
                        true
                    ) ||
                    relationship.equals("self", true) || relationship.equals(
                        "mother",
                        true
                    ) ||
                    relationship.equals("wife", true)
                ) {
                    if (relationMap[relationship.lowercase()] != null) {
                        val cname = relationMap[relationship.lowercase()]!!.trim()
                        if (!cname.equals(name.trim(), true)) {
                            if (relationship.equals("self", true)) {
                                findViewById<AirtelTextInputLayout>(R.id.nameTil)?.error =
                                    "Name does not match with already declared $relationship name."
                            } else {
                                findViewById<AirtelTextInputLayout>(R.id.nameTil)?.error =
                                    "Name does not match with already declared $relationship's name."
                            }
                            return
                        }
                    }

                }

                // Runs after the same-relation match, so a name may equal its own relation's
                // declared name but not another relation's.
                if (isNameDuplicate()) {
                    findViewById<AirtelTextInputLayout>(R.id.nameTil)?.error =
                        "$relationship's name should not match with other family member's name."
                    return
                }
                // The record is mutated in place only here, with isExpanded set so the caller can
                // show it opened.
                familyDetails.name = name
                familyDetails.mobileNumber = presenter?.currentMobileNumber()!!
                familyDetails.relation = relationship
                familyDetails.operator = operator
                familyDetails.isExpanded = true
                onItemUpdated(familyDetails)
                dismiss()
            } else {
                findViewById<AirtelTextInputLayout>(R.id.numberTil)?.error =
                    "Invalid mobile number."
                return
            }
        } else {
            findViewById<AirtelTextInputLayout>(R.id.nameTil)?.error = "Invalid name."
            return
        }
    }

    /**
     * Initial setText calls run before the text watchers are added, so they trigger no validation
     * or lookup. The number is pushed to the presenter explicitly instead.
     */
    private fun bindFamily(familyDetails: KycFamily, alreadyEnteredNumbers: String) {
        findViewById<AirtelTextEditText>(R.id.nameEt)?.setText(familyDetails.name)
        findViewById<AirtelTextEditText>(R.id.numberEt)?.setText(familyDetails.mobileNumber)
        with(AadhaarDataMapper) { findViewById<AirtelTextEditText>(R.id.numberEt)!!.maskEditTextNumber() }
        presenter?.setMobileNumber(familyDetails.mobileNumber)

        findViewById<AirtelTextEditText>(R.id.numberEt)?.setOnFocusChangeListener { v, hasFocus ->
            onNumberFocusChanged(v, hasFocus)
        }

        findViewById<AirtelTextEditText>(R.id.relationshipEt)?.setText(familyDetails.relation)
        findViewById<AirtelTextEditText>(R.id.operatorEt)?.setText(familyDetails.operator)

        // Locking applies only to non-editable records. Name locks for "Own" with a name present,
        // or always for "Own Alternate Number". Number locks for any of the three known types when
        // present. Relationship locks for the two "Own" types when present.
        if (!familyDetails.isEditable) {
            if (!familyDetails.name.isNullOrEmpty() && _altNumType.equals("Own", true)) {
                findViewById<AirtelTextEditText>(R.id.nameEt)!!.disableView()
            } else if (_altNumType.equals("Own Alternate Number", true)) {
                findViewById<AirtelTextEditText>(R.id.nameEt)!!.disableView()
            }

            if (!familyDetails.mobileNumber.isNullOrEmpty()) {
                if (_altNumType.equals("Own", true) || _altNumType.equals(
                        "Own Alternate Number",
                        true
                    ) || _altNumType.equals("Family member", true)
                ) {
                    findViewById<AirtelTextEditText>(R.id.numberEt)!!.disableView()
                }
            }

            if (!familyDetails.relation.isNullOrEmpty()) {
                if (_altNumType.equals("Own", true) || _altNumType.equals(
                        "Own Alternate Number",
                        true
                    )
                ) {
                    findViewById<AirtelTextInputLayout>(R.id.relationshipTil)!!.disableView()
                }
            }
        }

        findViewById<ImageView>(R.id.closeIv)?.also {
            it.setOnClickListener { v -> onCloseClicked(v) }
        }
        findViewById<AirtelButton>(R.id.doneBt)?.also {
            it.setOnClickListener { v -> onDoneClicked(familyDetails, alreadyEnteredNumbers, v) }
        }

        findViewById<AirtelTextEditText>(R.id.relationshipEt)?.also {
            it.setOnClickListener { v -> showRelationPicker(familyDetails, v) }
        }

        findViewById<AirtelTextEditText>(R.id.operatorEt)?.also {
            it.setOnClickListener { v -> showOperatorPicker(v) }
        }

        findViewById<AirtelTextEditText>(R.id.nameEt)?.also {
            it.addTextChangedCallback { text ->
                findViewById<AirtelTextInputLayout>(R.id.nameTil)?.also { textInputLayout ->
                    textInputLayout.clearErrorIfShown()
                }
            }
        }
        findViewById<AirtelTextEditText>(R.id.numberEt)?.also {
            // Every change cancels a pending lookup first. A lookup is posted only when the text
            // is 10 characters, the stored number passes isMobileNumber, and it is neither the POS
            // number nor already entered.
            it.addTextChangedCallback { text ->
                handler.removeCallbacks(runnable)
                if (hasFocus) {
                    // Clearing the field re-enters this watcher with empty text, and because focus
                    // is still held, that nested call stores an empty number in the presenter.
                    if (text.contains("#")) {
                        findViewById<AirtelTextEditText>(R.id.numberEt)?.setText("")
                        return@addTextChangedCallback
                    }
                    presenter?.setMobileNumber(text)
                }
                if (text.length == 10 && presenter?.currentMobileNumber()!!.isMobileNumber()) {
                    if (text == presenter?.getPosDetails()?.posMobileNumber) {
                        findViewById<AirtelTextInputLayout>(R.id.numberTil)?.error =
                            "Mobile number should not be same as POS mobile number."
                    } else {
                        if (alreadyEnteredNumbers.contains(text)) {
                            findViewById<AirtelTextInputLayout>(R.id.numberTil)?.error =
                                "Already added details for this mobile number."
                        } else {
                            findViewById<AirtelTextInputLayout>(R.id.numberTil)?.also { textInputLayout ->
                                textInputLayout.clearErrorIfShown()
                            }
                            handler.postDelayed(runnable, 500)
                        }

                    }
                }
            }
        }

        // With no operator yet, a lookup is attempted 1 s after binding. fetchOperatorInfo still
        // skips it unless the field text is 10 characters.
        if (findViewById<AirtelTextEditText>(R.id.operatorEt)?.text.isNullOrEmpty()) {
            handler.postDelayed(runnable, 1000)
        }
        // Registered on each bind and removed in onDetachedFromWindow.
        presenter?.operatorName?.observeForever(observer)
    }

    /**
     * The number field is re-masked only on focus loss. While focused, edits flow to the
     * presenter.
     */
    private fun onNumberFocusChanged(v: View?, hasFocus: Boolean) {
        this.hasFocus = hasFocus
        if (!hasFocus)
            with(AadhaarDataMapper) { findViewById<AirtelTextEditText>(R.id.numberEt)!!.maskEditTextNumber() }
    }

    /**
     * Self is offered in every case except when the alternate number belongs to a family member
     * and equals this record's number. This matches the Self rejection in validateAndSave.
     */
    private fun showRelationPicker(familyDetails: KycFamily, v: View?) {
        val items = arrayListOf<String>()
        if (_altNumType.equals("Family member", true)) {
            if (_altNum == familyDetails.mobileNumber?.trim()) {
                items.addAll(
                    listOf(
                        "Husband", "Wife", "Mother",
                        "Father", "Son", "Daughter"
                    )
                )
            } else {
                items.addAll(
                    listOf(
                        "Self", "Husband", "Wife", "Mother",
                        "Father", "Son", "Daughter"
                    )
                )
            }
        } else {
            items.addAll(
                listOf(
                    "Self", "Husband", "Wife", "Mother",
                    "Father", "Son", "Daughter"
                )
            )
        }

        // Picking an entry clears the relationship error. For the five single-holder relations it
        // also prefills the name from relationMap when one is declared.
        findViewById<AirtelTextInputLayout>(R.id.relationshipTil)!!.showStringPopupMenu(context, items
        ) { position, title ->
            findViewById<AirtelTextInputLayout>(R.id.relationshipTil)?.error = null
            findViewById<AirtelTextInputLayout>(R.id.relationshipTil)?.isErrorEnabled = false
            findViewById<AirtelTextEditText>(R.id.relationshipEt)?.setText(title)
            if (title.equals("self", true) || title.equals("Husband", true)
                || title.equals("Father", true) || title.equals("mother", true)
                || title.equals("wife", true)
            ) {
                if (relationMap.containsKey(title.lowercase())) {
                    findViewById<AirtelTextEditText>(R.id.nameEt)
                        ?.setText(relationMap[title.lowercase()])
                }
            }
        }
    }

    /**
     * Falls back to a fixed list when the presenter or its configuration gives no operator list.
     */
    private fun showOperatorPicker(v: View?) {
        val items = presenter?.kycConfigurationData?.operatorList
            ?: arrayListOf("Airtel", "Vodafone", "Idea", "Jio", "BSNL", "MTNL", "Other")

        findViewById<AirtelTextInputLayout>(R.id.operatorTil)!!.showStringPopupMenu(context, items
        ) { position, title ->
            findViewById<AirtelTextInputLayout>(R.id.operatorTil)?.error = null
            findViewById<AirtelTextInputLayout>(R.id.operatorTil)?.isErrorEnabled = false
            findViewById<AirtelTextEditText>(R.id.operatorEt)?.setText(title)
        }
    }

    /**
     * Entry point. It must run instead of a bare show(), because it sets the lateinit fields
     * before bindFamily reads them, and it inflates a fresh layout each time.
     */
    fun showFamilyDetails(
        familyDetails: KycFamily,
        alreadyEnteredNumbers: String,
        altNumType: String,
        relativeName: String,
        gender: String, alternateNum: String
    ) {
        this.gender = gender
        this.relativeName = relativeName
        this._altNum = alternateNum
        this._altNumType = altNumType
        setContentView(layoutInflater.inflate(R.layout.bottomsheet_family_details, null))
        applyTransparentBackground()
        bindFamily(familyDetails, alreadyEnteredNumbers)
        show()
    }

    /**
     * Cancels any pending lookup and removes this sheet's observer before call() is made on
     * operatorName, so this sheet does not receive that emission.
     */
    override fun onDetachedFromWindow() {
        handler.removeCallbacks(runnable)
        presenter?.operatorName?.removeObserver(observer)
        presenter?.operatorName?.call()
        super.onDetachedFromWindow()
    }

    private fun onCloseClicked(v: View?) {
        dismiss()
    }

    /**
     * Only validates here. Dismissal happens inside validateAndSave on success, so a failed check
     * keeps the sheet open.
     */
    private fun onDoneClicked(familyDetails: KycFamily, alreadyEnteredNumbers: String, v: View?) {
        validateAndSave(familyDetails, alreadyEnteredNumbers)
    }

}
