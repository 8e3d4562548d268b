/*
 * A card that collects a customer's additional KYC details: customer type, profession, bill type,
 * the number of existing connections and how that number is split across six operator fields. Each
 * field is filled from a popup menu, and the options each operator popup offers are limited so the
 * operator values never add up to more than the chosen count. The host wires it up by calling
 * setViewModel, which attaches the count field's click handler and hides fields by line of
 * business, and may then call setCustomerType, setAltNumType, setIsJk10 and setRepushData.
 * validateAndSetData checks the fields in a fixed order and writes the result into the view
 * model's form data.
 */
package com.cyvobex.kyc.view.custom_views

import unnamed.showContextDialog
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.cardview.widget.CardView
import com.cyvobex.kyc.data.models.AdditionalDetails
import com.cyvobex.kyc.data.models.KycFormData
import com.cyvobex.kyc.data.models.VisaData
import com.cyvobex.kyc.helpers.CustomerType
import com.cyvobex.ui_components.AirtelTextEditText
import com.cyvobex.ui_components.AirtelTextInputLayout
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.gone
import com.cyvobex.utility.showToast
import unnamed.R.drawable as DrawableIds
import unnamed.R.styleable as KycStyleables
import unnamed.KycViewModel
import unnamed.R.layout as LayoutIds
import unnamed.ViewIds
import unnamed.clearEditText
import unnamed.enableErrorState
import unnamed.showStringPopupMenu

/**
 * Custom attributes are read from the KYCView styleable, so the constructor needs the inflating
 * AttributeSet rather than allowing programmatic creation without one.
 */
class AdditionalDetailsView(context: Context, attrs: AttributeSet) : CardView(context, attrs) {
    /**
     * Drawable shown behind the indicator view; a styled attribute can replace this default.
     */
    private var indicatorBackgroundRes: Int = DrawableIds.bg_circle_light_black
    /**
     * Given the input layout that failed validation, so the host can scroll to it or focus it.
     */
    private var focusNeedToChangeListener: ((View) -> Unit)? = null
    /**
     * Receives the selected or restored connection count; null is possible only when restored data
     * cannot supply one.
     */
    private var existingConnectionCountListener: ((Int?) -> Unit)? = null
    private var viewClickListener: ((String) -> Unit)? = null
    /**
     * Stays null until setViewModel; profession and bill type popups then show empty lists, and
     * line-of-business checks match nothing.
     */
    private var kycViewModel: KycViewModel? = null
    private var customerType: CustomerType? = null
    private var selectedVisa: VisaData? = null
    /**
     * When true, validation accepts only "Ebill" as the bill type.
     */
    private var isJk10: Boolean = false
    /**
     * Decides which existing-connection counts the popup offers; empty means none has been set
     * yet.
     */
    private var altNumType: String = ""

    /**
     * The layout must be inflated before the styled attributes are applied and the click listeners
     * attached, because both look up child views by id.
     */
    init {
        LayoutInflater.from(context).inflate(LayoutIds.layout_additional_details, this, true)
        initStyleComponents(attrs)
        initViews()
    }

    /**
     * The listener is called from the count popup and from setRepushData, not when the user types.
     */
    fun setOnExistingConnectionCountChangedListener(onExistingConnectionCountChanged: (Int?) -> Unit) {
        this.existingConnectionCountListener = onExistingConnectionCountChanged
    }

    fun setOnViewClickListener(onClicked: (String) -> Unit) {
        this.viewClickListener = onClicked
    }

    /**
     * Reads the indicator background from XML and falls back to the current default when the
     * attribute is absent.
     */
    private fun initStyleComponents(attrs: AttributeSet) {
        val styledAttrs: TypedArray = context.obtainStyledAttributes(attrs, KycStyleables.KYCView)

        setIndicatorBackground(
            styledAttrs.getResourceId(
                KycStyleables.KYCView_indicator_background, indicatorBackgroundRes
            )
        )

        // TypedArray instances are pooled by the framework and must be recycled once read.
        styledAttrs.recycle()
    }

    /**
     * Attaches a popup to the profession, bill type and each operator field. The count field is
     * left for setViewModel, because its popup depends on the view model.
     */
    private fun initViews() {
        val configurationData = kycViewModel?.kycConfigurationData
        selectedVisa = configurationData?.visaList?.get(0)
        findViewById<AirtelTextEditText>(ViewIds.professionEt).setOnClickListener {
            showProfessionOptions(this, it)
        }
        findViewById<AirtelTextEditText>(ViewIds.billTypeEt).setOnClickListener {
            showBillTypeOptions(this, it)
        }
        findViewById<AirtelTextEditText>(ViewIds.airtelEt).setOnClickListener {
            showAirtelOptions(this, it)
        }
        findViewById<AirtelTextEditText>(ViewIds.vodaEt).setOnClickListener {
            showVodaOptions(this, it)
        }
        findViewById<AirtelTextEditText>(ViewIds.jioEt).setOnClickListener {
            showJioOptions(this, it)
        }
        findViewById<AirtelTextEditText>(ViewIds.bsnlEt).setOnClickListener {
            showBsnlOptions(this, it)
        }
        findViewById<AirtelTextEditText>(ViewIds.mtnlEt).setOnClickListener {
            showMtnlOptions(this, it)
        }
        findViewById<AirtelTextEditText>(ViewIds.ideaEt).setOnClickListener {
            showIdeaOptions(this, it)
        }
    }

    /**
     * Stores the resource id and applies it straight away to the indicator child view.
     */
    private fun setIndicatorBackground(res: Int) {
        indicatorBackgroundRes = res
        findViewById<View>(ViewIds.indicator).setBackgroundResource(indicatorBackgroundRes)
    }

    /**
     * Call this before the user interacts with the card. It attaches the count popup and shapes
     * the form for the line of business, compared without regard to case. Broadband hides every
     * field except bill type, and validateAndSetData then checks only bill type. Prepaid hides
     * bill type and applies enableErrorState to the profession layout.
     */
    fun setViewModel(kycViewModel: KycViewModel) {
        this.kycViewModel = kycViewModel
        attachExistConnectionClick()
        if (this.kycViewModel?.lob
                .equals(ServiceType.BROADBAND.serviceType, true)
        ) {
            findViewById<AirtelTextInputLayout>(ViewIds.airtelTil).gone()
            findViewById<AirtelTextInputLayout>(ViewIds.vodaTil).gone()
            findViewById<AirtelTextInputLayout>(ViewIds.jioTil).gone()
            findViewById<AirtelTextInputLayout>(ViewIds.bsnlTil).gone()
            findViewById<AirtelTextInputLayout>(ViewIds.mtnlTil).gone()
            findViewById<AirtelTextInputLayout>(ViewIds.ideaTil).gone()
            findViewById<AirtelTextInputLayout>(ViewIds.custLocTypeTil).gone()
            findViewById<AirtelTextInputLayout>(ViewIds.professionTil).gone()
            findViewById<AirtelTextInputLayout>(ViewIds.existConnectionTil).gone()
            findViewById<AirtelTextInputLayout>(ViewIds.altNumHomeTil).gone()
            findViewById<AirtelTextInputLayout>(ViewIds.altNumBusinessTil).gone()
            findViewById<AirtelTextInputLayout>(ViewIds.altNumMobileTil).gone()
        } else if (this.kycViewModel?.lob
                .equals(ServiceType.PREPAID.serviceType, true)
        ) {
            findViewById<AirtelTextInputLayout>(ViewIds.professionTil).enableErrorState()
            findViewById<AirtelTextInputLayout>(ViewIds.billTypeTil).gone()
        }
    }

    /**
     * For the two foreign-national types the location type field is cleared, so validation rejects
     * it until another value arrives, for example from setUpCustomerType. Every other type writes
     * its label straight into the field.
     */
    fun setCustomerType(customerType: CustomerType) {
        this.customerType = customerType

        when (customerType) {
            com.cyvobex.kyc.helpers.CustomerType.FN,
            com.cyvobex.kyc.helpers.CustomerType.FNT,
            -> {
                findViewById<AirtelTextEditText>(ViewIds.custLocTypeEt).setText(null)
            }

            else -> {
                findViewById<AirtelTextEditText>(ViewIds.custLocTypeEt).setText(customerType.label)
            }
        }
    }

    /**
     * Changing the alternate-number type changes which counts are allowed, so the count and
     * operator fields are cleared before the new type can take effect.
     */
    fun setAltNumType(altNumType: String) {
        this.altNumType = altNumType
        lockConnectionFields()
    }

    /**
     * Empties the count and every operator field without calling the count listener.
     */
    private fun lockConnectionFields() {
        findViewById<EditText>(ViewIds.existConnectionEt).clearEditText()
        findViewById<EditText>(ViewIds.airtelEt).clearEditText()
        findViewById<EditText>(ViewIds.vodaEt).clearEditText()
        findViewById<EditText>(ViewIds.jioEt).clearEditText()
        findViewById<EditText>(ViewIds.bsnlEt).clearEditText()
        findViewById<EditText>(ViewIds.mtnlEt).clearEditText()
        findViewById<EditText>(ViewIds.ideaEt).clearEditText()
    }

    fun setIsJk10(isJk10: Boolean) {
        this.isJk10 = isJk10
    }

    /**
     * Restores a previously saved form from the view model's form data and does nothing when there
     * are no saved additional details. altNumType is taken from the saved customer details only if
     * none has been set yet. Setting the count text here does not run resetOperatorFields, which
     * only the popup calls, so the restored operator values stay in place.
     */
    fun setRepushData() {
        val customerData: KycFormData? = kycViewModel?.kycFormData
        customerData?.additionalDetails?.let {
            if (altNumType.isEmpty() && customerData.customerDetails?.alternateNumberType != null) {
                altNumType = customerData.customerDetails?.alternateNumberType!!
            }
            findViewById<AirtelTextEditText>(ViewIds.custLocTypeEt).setText(it.customerType)
            findViewById<AirtelTextEditText>(ViewIds.professionEt).setText(it.profession)
            findViewById<AirtelTextEditText>(ViewIds.billTypeEt).setText(it.billType)
            findViewById<AirtelTextEditText>(ViewIds.existConnectionEt).setText(it.existingConnectionCount)
            // The restored count is reported so the host can update as it does after a popup
            // selection; an empty count is not reported.
            if (!it.existingConnectionCount.isNullOrEmpty()) {
                existingConnectionCountListener?.invoke(it.existingConnectionCount?.toInt())
            }
            // Each saved entry is a map with a single operator key mapped to its count. The first
            // key picks the field to fill, and keys that match none of the six are ignored.
            it.operatorConnectionsList?.forEach { operators ->
                when (operators.keys.first()) {
                    "Airtel" -> {
                        findViewById<AirtelTextEditText>(ViewIds.airtelEt).setText(operators.values.first())
                    }

                    "Vodafone" -> {
                        findViewById<AirtelTextEditText>(ViewIds.vodaEt).setText(operators.values.first())
                    }

                    "Jio" -> {
                        findViewById<AirtelTextEditText>(ViewIds.jioEt).setText(operators.values.first())
                    }

                    "Bsnl" -> {
                        findViewById<AirtelTextEditText>(ViewIds.bsnlEt).setText(operators.values.first())
                    }

                    "Mtnl" -> {
                        findViewById<AirtelTextEditText>(ViewIds.mtnlEt).setText(operators.values.first())
                    }

                    "Idea" -> {
                        findViewById<AirtelTextEditText>(ViewIds.ideaEt).setText(operators.values.first())
                    }
                }
            }
        }
    }

    /**
     * Keeps the chosen visa and derives the location type from its visa type, trimmed and compared
     * without regard to case. For example, " tourist visa " becomes "Foreign National Tourist". A
     * permanent visa, any other type and a null type all give "Foreign National".
     */
    fun setUpCustomerType(visaData: VisaData) {
        this.selectedVisa = visaData
        if (visaData.visaType?.trim()
                .equals("Permanent Visa", true)
        ) {
            findViewById<AirtelTextEditText>(ViewIds.custLocTypeEt).setText("Foreign National")
        } else if (visaData.visaType?.trim()
                .equals("Tourist Visa", true)
        ) {
            findViewById<AirtelTextEditText>(ViewIds.custLocTypeEt).setText("Foreign National Tourist")
        } else {
            findViewById<AirtelTextEditText>(ViewIds.custLocTypeEt).setText("Foreign National")
        }
    }

    fun setOnFocusNeedToChangeListener(listener: ((View) -> Unit)?) {
        this.focusNeedToChangeListener = listener
    }

    /**
     * Returns true and saves the form data only if every required field passes. It stops at the
     * first failure, sends that field's layout to the focus listener and sets an error or shows a
     * dialog. A card that is not shown passes without writing anything.
     */
    fun validateAndSetData(): Boolean {
        if (!this.isShown) {
            return true
        }
        // For broadband only bill type is checked, and the saved details hold nothing but the bill
        // type, replacing any earlier details.
        if (kycViewModel?.lob.equals(ServiceType.BROADBAND.serviceType, true)) {
            if (findViewById<AirtelTextEditText>(ViewIds.billTypeEt).text.toString().isEmpty()) {
                focusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(ViewIds.billTypeTil))
                findViewById<AirtelTextInputLayout>(ViewIds.billTypeTil).error =
                    "Bill type should not be empty."
                return false
            } else {
                kycViewModel?.kycFormData?.additionalDetails = AdditionalDetails(
                    billType = findViewById<AirtelTextEditText>(ViewIds.billTypeEt).text.toString()
                )
                return true
            }
        } else {
            // The order of checks outside broadband is location type, count, unassigned remainder,
            // profession and bill type, then the Ebill rule.
            if (findViewById<AirtelTextEditText>(ViewIds.custLocTypeEt).text.toString().isEmpty()) {
                focusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(ViewIds.custLocTypeTil))
                findViewById<AirtelTextInputLayout>(ViewIds.custLocTypeTil).error =
                    "This field should not be empty."
                return false
            }
            if (findViewById<AirtelTextEditText>(ViewIds.existConnectionEt).text.toString()
                    .isEmpty()
            ) {
                focusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(ViewIds.existConnectionTil))
                findViewById<AirtelTextInputLayout>(ViewIds.existConnectionTil).error =
                    "This field should not be empty."
                return false
            }
            // An empty field is passed so nothing is counted back in. This is the part of the
            // count not yet given to any operator, and any positive remainder blocks submission.
            if (calculateRemainingConnections(EditText(context)) > 0) {
                // The dialog's callback moves focus to the count field after the user dismisses
                // it.
                showContextDialog(
                    context, message = "Please select valid existing connection count"
                ) {
                    focusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(ViewIds.existConnectionTil))
                }
                return false
            } else {
                // Prepaid hides bill type and accepts any profession value, including empty. Every
                // other line of business requires both profession and bill type.
                val profession =
                    if (kycViewModel?.lob
                            .equals(ServiceType.PREPAID.serviceType, true)
                    ) {
                        findViewById<AirtelTextEditText>(ViewIds.professionEt).text.toString()
                    } else {
                        if (findViewById<AirtelTextEditText>(ViewIds.professionEt).text.toString()
                                .isEmpty()
                        ) {
                            focusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(ViewIds.professionTil))
                            findViewById<AirtelTextInputLayout>(ViewIds.professionTil).error =
                                "Profession should not be empty."
                            return false
                        }
                        if (findViewById<AirtelTextEditText>(ViewIds.billTypeEt).text.toString()
                                .isEmpty()
                        ) {
                            focusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(ViewIds.billTypeTil))
                            findViewById<AirtelTextInputLayout>(ViewIds.billTypeTil).error =
                                "Bill type should not be empty."
                            return false
                        }
                        findViewById<AirtelTextEditText>(ViewIds.professionEt).text.toString()
                    }
                // The comparison ignores case, so "EBILL" passes.
                if (isJk10 && !findViewById<AirtelTextEditText>(ViewIds.billTypeEt).text.toString()
                        .equals("Ebill", true)
                ) {
                    focusNeedToChangeListener?.invoke(findViewById<AirtelTextInputLayout>(ViewIds.billTypeTil))
                    findViewById<AirtelTextInputLayout>(ViewIds.billTypeTil).error =
                        "Only Ebill allowed for this customer."
                    return false
                }

                // Builds one single-entry map per filled operator field in a fixed order, using
                // the same keys that setRepushData reads back.
                val operatorList = arrayListOf<HashMap<String, String>>()
                if (findViewById<AirtelTextEditText>(ViewIds.airtelEt).text.toString().isNotEmpty()) {
                    operatorList.add(
                        hashMapOf(
                            "Airtel" to findViewById<AirtelTextEditText>(
                                ViewIds.airtelEt
                            ).text.toString()
                        )
                    )
                }
                if (findViewById<AirtelTextEditText>(ViewIds.vodaEt).text.toString().isNotEmpty()) {
                    operatorList.add(
                        hashMapOf(
                            "Vodafone" to findViewById<AirtelTextEditText>(
                                ViewIds.vodaEt
                            ).text.toString()
                        )
                    )
                }
                if (findViewById<AirtelTextEditText>(ViewIds.jioEt).text.toString().isNotEmpty()) {
                    operatorList.add(
                        hashMapOf("Jio" to findViewById<AirtelTextEditText>(ViewIds.jioEt).text.toString())
                    )
                }
                if (findViewById<AirtelTextEditText>(ViewIds.bsnlEt).text.toString().isNotEmpty()) {
                    operatorList.add(
                        hashMapOf(
                            "Bsnl" to findViewById<AirtelTextEditText>(
                                ViewIds.bsnlEt
                            ).text.toString()
                        )
                    )
                }
                if (findViewById<AirtelTextEditText>(ViewIds.mtnlEt).text.toString().isNotEmpty()) {
                    operatorList.add(
                        hashMapOf(
                            "Mtnl" to findViewById<AirtelTextEditText>(
                                ViewIds.mtnlEt
                            ).text.toString()
                        )
                    )
                }
                if (findViewById<AirtelTextEditText>(ViewIds.ideaEt).text.toString().isNotEmpty()) {
                    operatorList.add(
                        hashMapOf("Idea" to findViewById<AirtelTextEditText>(ViewIds.ideaEt).text.toString())
                    )
                }

                // Parsing and re-formatting normalises the count; for example "05" is saved as
                // "5".
                val existConnections: Int =
                    findViewById<AirtelTextEditText>(ViewIds.existConnectionEt).text.toString()
                        .toInt()
                // Replaces the whole details object instead of merging into it, so fields not
                // listed here are not kept from earlier data.
                kycViewModel?.kycFormData?.additionalDetails = AdditionalDetails(
                    customerType = findViewById<AirtelTextEditText>(ViewIds.custLocTypeEt).text.toString(),
                    existingConnectionCount = existConnections.toString(),
                    profession = profession,
                    billType = findViewById<AirtelTextEditText>(ViewIds.billTypeEt).text.toString(),
                    operatorConnectionsList = operatorList
                )
                return true
            }
        }
    }

    /**
     * Options come from the configuration's profession list. Picking one clears the error left by
     * a failed validation.
     */
    private fun showProfessionOptions(view: AdditionalDetailsView, it: View) {
        view.findViewById<AirtelTextInputLayout>(ViewIds.professionTil).showStringPopupMenu(
            view.context,
            kycViewModel?.kycConfigurationData?.professionList ?: arrayListOf()
        ) { _, item: String ->
            view.findViewById<AirtelTextInputLayout>(ViewIds.professionTil).error = null
            view.findViewById<AirtelTextInputLayout>(ViewIds.professionTil).isErrorEnabled = false
            view.findViewById<AirtelTextEditText>(ViewIds.professionEt)
                .setText(item.toString())
        }
    }

    /**
     * Same pattern as the profession popup, fed by the configuration's bill plan type list.
     */
    private fun showBillTypeOptions(view: AdditionalDetailsView, it: View) {
        view.findViewById<AirtelTextInputLayout>(ViewIds.billTypeTil).showStringPopupMenu(
            view.context,
            kycViewModel?.kycConfigurationData?.billPlanTypeList ?: arrayListOf()
        ) { _, item: String ->
            view.findViewById<AirtelTextInputLayout>(ViewIds.billTypeTil).error = null
            view.findViewById<AirtelTextInputLayout>(ViewIds.billTypeTil).isErrorEnabled = false
            view.findViewById<AirtelTextEditText>(ViewIds.billTypeEt).setText(item)
        }
    }

    /**
     * Offers "0" up to the number of connections this field may still take, with its own current
     * value counted back in. Example: a count of 5, this field at 2 and another at 1 gives 5 - 3 +
     * 2 = 4, so the options are "0" to "4". Choosing "0" empties the field so that it counts as
     * zero. When nothing remains, repeat adds no entries and no popup appears.
     */
    private fun showAirtelOptions(view: AdditionalDetailsView, it: View) {
        val wideIntList = arrayListOf<String>()
        val wideAltNoLength =
            view.calculateRemainingConnections(findViewById<AirtelTextEditText>(ViewIds.airtelEt))
        repeat(wideAltNoLength) {
            wideIntList.add((it + 1).toString())
        }
        if (wideIntList.isNotEmpty()) {
            wideIntList.add(0, "0")
            view.findViewById<AirtelTextInputLayout>(ViewIds.airtelTil).showStringPopupMenu(
                view.context,
                wideIntList
            ) { _, item: String ->
                view.findViewById<AirtelTextEditText>(ViewIds.airtelEt)
                    .setText(if (item == "0") null else item.toString())
            }
        }
    }

    /**
     * Follows the same remaining-count scheme for the second operator field.
     */
    private fun showVodaOptions(view: AdditionalDetailsView, it: View) {
        val wideIntList = arrayListOf<String>()
        val wideAltNoLength =
            view.calculateRemainingConnections(findViewById<AirtelTextEditText>(ViewIds.vodaEt))
        repeat(wideAltNoLength) {
            wideIntList.add((it + 1).toString())
        }
        if (wideIntList.isNotEmpty()) {
            wideIntList.add(0, "0")
            view.findViewById<AirtelTextInputLayout>(ViewIds.vodaTil).showStringPopupMenu(
                view.context,
                wideIntList
            ) { _, item: String ->
                view.findViewById<AirtelTextEditText>(ViewIds.vodaEt)
                    .setText(if (item == "0") null else item.toString())
            }
        }
    }

    /**
     * Follows the same remaining-count scheme for the third operator field.
     */
    private fun showJioOptions(view: AdditionalDetailsView, it: View) {
        val wideIntList = arrayListOf<String>()
        val wideAltNoLength =
            view.calculateRemainingConnections(findViewById<AirtelTextEditText>(ViewIds.jioEt))
        repeat(wideAltNoLength) {
            wideIntList.add((it + 1).toString())
        }
        if (wideIntList.isNotEmpty()) {
            wideIntList.add(0, "0")
            view.findViewById<AirtelTextInputLayout>(ViewIds.jioTil).showStringPopupMenu(
                view.context,
                wideIntList
            ) { _, item: String ->
                view.findViewById<AirtelTextEditText>(ViewIds.jioEt)
                    .setText(if (item == "0") null else item.toString())
            }
        }
    }

    /**
     * Follows the same remaining-count scheme for the fourth operator field.
     */
    private fun showBsnlOptions(view: AdditionalDetailsView, it: View) {
        val wideIntList = arrayListOf<String>()
        val wideAltNoLength =
            view.calculateRemainingConnections(findViewById<AirtelTextEditText>(ViewIds.bsnlEt))
        repeat(wideAltNoLength) {
            wideIntList.add((it + 1).toString())
        }
        if (wideIntList.isNotEmpty()) {
            wideIntList.add(0, "0")
            view.findViewById<AirtelTextInputLayout>(ViewIds.bsnlTil).showStringPopupMenu(
                view.context,
                wideIntList
            ) { _, item: String ->
                view.findViewById<AirtelTextEditText>(ViewIds.bsnlEt)
                    .setText(if (item == "0") null else item.toString())
            }
        }
    }

    /**
     * Follows the same remaining-count scheme for the fifth operator field. Its popup is anchored
     * on the edit text instead of the input layout.
     */
    private fun showMtnlOptions(view: AdditionalDetailsView, it: View) {
        val wideIntList = arrayListOf<String>()
        val wideAltNoLength =
            view.calculateRemainingConnections(findViewById<AirtelTextEditText>(ViewIds.mtnlEt))
        repeat(wideAltNoLength) {
            wideIntList.add((it + 1).toString())
        }
        if (wideIntList.isNotEmpty()) {
            wideIntList.add(0, "0")
            view.findViewById<AirtelTextEditText>(ViewIds.mtnlEt).showStringPopupMenu(
                view.context,
                wideIntList
            ) { _, item: String ->
                view.findViewById<AirtelTextEditText>(ViewIds.mtnlEt)
                    .setText(if (item == "0") null else item.toString())
            }
        }
    }

    /**
     * Follows the same remaining-count scheme for the sixth operator field.
     */
    private fun showIdeaOptions(view: AdditionalDetailsView, it: View) {
        val wideIntList = arrayListOf<String>()
        val wideAltNoLength =
            view.calculateRemainingConnections(findViewById<AirtelTextEditText>(ViewIds.ideaEt))
        repeat(wideAltNoLength) {
            wideIntList.add((it + 1).toString())
        }
        if (wideIntList.isNotEmpty()) {
            wideIntList.add(0, "0")
            view.findViewById<AirtelTextInputLayout>(ViewIds.ideaTil).showStringPopupMenu(
                view.context,
                wideIntList
            ) { _, item: String ->
                view.findViewById<AirtelTextEditText>(ViewIds.ideaEt)
                    .setText(if (item == "0") null else item.toString())
            }
        }
    }

    // Connections not yet assigned to an operator, with the given field's own value counted back in.
    private fun calculateRemainingConnections(view: EditText) =
        if (findViewById<AirtelTextEditText>(ViewIds.existConnectionEt).text.isNullOrEmpty())
            /**
             * With no count chosen, the result is 0 and every operator popup stays closed.
             * Otherwise the six operator values are summed, with empty fields as 0, and that sum
             * is subtracted from the count before the given field's value is added back.
             */
            0 else {
            ((if (findViewById<AirtelTextEditText>(ViewIds.airtelEt).text!!.isNotEmpty())
                findViewById<AirtelTextEditText>(ViewIds.airtelEt).text.toString()
                    .toInt() else 0) + (if (findViewById<AirtelTextEditText>(ViewIds.vodaEt).text!!.isNotEmpty())
                findViewById<AirtelTextEditText>(ViewIds.vodaEt).text.toString()
                    .toInt() else 0) + (if (findViewById<AirtelTextEditText>(ViewIds.jioEt).text!!.isNotEmpty())
                findViewById<AirtelTextEditText>(ViewIds.jioEt).text.toString()
                    .toInt() else 0) + (if (findViewById<AirtelTextEditText>(ViewIds.bsnlEt).text!!.isNotEmpty())
                findViewById<AirtelTextEditText>(ViewIds.bsnlEt).text.toString()
                    .toInt() else 0) + (if (findViewById<AirtelTextEditText>(ViewIds.mtnlEt).text!!.isNotEmpty())
                findViewById<AirtelTextEditText>(ViewIds.mtnlEt).text.toString()
                    .toInt() else 0) + (if (findViewById<AirtelTextEditText>(ViewIds.ideaEt).text!!.isNotEmpty())
                findViewById<AirtelTextEditText>(ViewIds.ideaEt).text.toString()
                    .toInt() else 0)).let {
                (findViewById<AirtelTextEditText>(ViewIds.existConnectionEt).text.toString()
                    .toInt() - it) + (if (view.text!!.isNotEmpty()) view.text.toString()
                    .toInt() else 0)
            }
        }

    /**
     * The popup opens only once customer details are filled or an alternate-number type is set;
     * otherwise a toast is shown. For "Own alternate number", or "Own" on prepaid, the options are
     * 1 to 8, or 1 to 5 for a limited customer. In every other case the range starts at 0: 0 to 8,
     * or 0 to 5 when limited, or 0 to 4 when limited and the type is "Family member". The type is
     * compared without regard to case.
     */
    private fun showExistConnectionOptions(view: AdditionalDetailsView, it: View) {
        if (view.kycViewModel?.isCustomerDetailsFilled()!! || view.altNumType.isNotEmpty()) {
            view.findViewById<AirtelTextInputLayout>(ViewIds.existConnectionTil).showStringPopupMenu(
                view.context,
                when {
                    view.altNumType.equals(
                        "Own alternate number", true
                    ) || (view.altNumType.equals(
                        "Own", true
                    ) && view.isPrepaid()) -> if (kycViewModel?.isLimitedCustomer() == true) arrayListOf(
                        "1", "2", "3", "4", "5"
                    ) else arrayListOf(
                        "1", "2", "3", "4", "5", "6", "7", "8"
                    )

                    else -> if (kycViewModel?.isLimitedCustomer() == true) if (view.altNumType.equals(
                            "Family member", true
                        )
                    ) arrayListOf(
                        "0", "1", "2", "3", "4"
                    ) else arrayListOf(
                        "0", "1", "2", "3", "4", "5"
                    ) else arrayListOf(
                        "0", "1", "2", "3", "4", "5", "6", "7", "8"
                    )
                }
            ) { _, item: String ->
                existingConnectionCountListener?.invoke(item.toInt())
                view.findViewById<AirtelTextInputLayout>(ViewIds.existConnectionTil).error = null
                view.findViewById<AirtelTextInputLayout>(ViewIds.existConnectionTil).isErrorEnabled =
                    false
                view.findViewById<AirtelTextEditText>(ViewIds.existConnectionEt)
                    .setText(item.toString())
                // Operator values chosen for the old count could be larger than the new one
                // allows, so all of them are cleared.
                resetOperatorFields(view)
            }
        } else {
            view.context.showToast("Please fill customer details first.")
        }
    }

    private fun resetOperatorFields(view: AdditionalDetailsView) {
        view.findViewById<AirtelTextEditText>(ViewIds.airtelEt).setText(null)
        view.findViewById<AirtelTextEditText>(ViewIds.vodaEt).setText(null)
        view.findViewById<AirtelTextEditText>(ViewIds.jioEt).setText(null)
        view.findViewById<AirtelTextEditText>(ViewIds.bsnlEt).setText(null)
        view.findViewById<AirtelTextEditText>(ViewIds.mtnlEt).setText(null)
        view.findViewById<AirtelTextEditText>(ViewIds.ideaEt).setText(null)
    }

    /**
     * The line of business is compared without regard to case.
     */
    private fun isPrepaid() = kycViewModel?.lob.equals(ServiceType.PREPAID.serviceType, true)

    /**
     * Attached from setViewModel and not from initViews, because the popup reads the view model
     * and altNumType.
     */
    private fun attachExistConnectionClick() {
        findViewById<AirtelTextEditText>(ViewIds.existConnectionEt).setOnClickListener {
            showExistConnectionOptions(this, it)
        }
    }
}
