/*
 * A form view for mobile number portability details: the mobile number, previous connection type,
 * operator, circle, UPC code, UPC date and a UPC photo. Its fields are filled from an operator
 * lookup (setOperatorInfo), stored earlier data (setRePushData) or OCR attributes (setUpcOcrData).
 * Choosing a connection type, operator or circle rebuilds the expected UPC start from three shared
 * prefix fields, unless the prefilled flag is set. Handlers are bound in onFinishInflate, so they
 * exist only when the view is inflated from a layout. validate() checks fields in a fixed order
 * and stops at the first failure, and getMnpData() reads the current values back.
 */
package com.zalmevex.reverification.enduserverification.kycverification.view.custom

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.zalmevex.reverification.enduserverification.model.AadhaarOperatorResponseBean
import com.zalmevex.reverification.enduserverification.model.Attribute
import com.zalmevex.reverification.enduserverification.model.MnpDetails
import com.zalmevex.reverification.enduserverification.model.ResultOperatorInfo
import com.zalmevex.reverification.model.ClickToSelectStringItem
import com.zalmevex.reverification.model.revstaticdata.CircleList
import com.zalmevex.reverification.model.revstaticdata.OperatorList
import com.zalmevex.reverification.ui.widgets.ProgressImageView
import java.io.File
import java.util.Calendar
import unnamed.AppUtils4
import unnamed.MnpViewEndKycBinding
import unnamed.ReverificationSession
import com.zalmevex.agilelabs.prepaid.widgets.SimpleTextWatcher
import unnamed.StringResources
import unnamed.ValidationHelper
import unnamed.hide
import unnamed.show
import unnamed.StringResourceIds3

class MnpDetailsCustomViewEndKyc(context: Context, attrS: AttributeSet) : LinearLayout(context, attrS) {
    /**
     * Selects the rule validateField applies. FRC has no branch of its own, so it falls to the
     * else branch and always passes with "".
     */
    enum class FIELD {
        MOBILE_NO,
        FRC,
        UPC_CODE,
        UPC_DATE,
        PREV_CIRCLE,
        PREV_OPERATOR,
        PREV_CONN
    }

    /**
     * Set by an operator pick, the lookup result or stored data, whichever ran last, and returned
     * by getMnpData.
     */
    private var previousOperatorId: String? = null
    /**
     * Comes from a circle pick, the lookup result or the stored previousOperatorCode, and is
     * returned as previousOperatorCode.
     */
    private var circleCode: String? = null
    /**
     * Set by setUpcOcrData when OCR gives a 10-character mobile number. While it is true,
     * selection handlers and setOperatorInfo leave the UPC code and date as they are. clearFields
     * resets it.
     */
    private var prefilled = false
    /**
     * Set by setRePushData. After that, setUpcOcrData no longer touches the mobile number text or
     * its enabled state.
     */
    private var rePushed = false
    /**
     * "C" for Corporate, otherwise empty. It is the first part of the expected UPC start.
     */
    private var connectionPrefix: String = ""
    private var upcCodePrefix: String? = null
    var binding: MnpViewEndKycBinding
    /**
     * Taken from an operator pick, or from the first character of a two-character lookup prefix.
     */
    private var operatorUpcPrefix: String = ""
    /**
     * Taken from a circle pick, or from the second character of a two-character lookup prefix.
     */
    private var circleUpcPrefix: String = ""

    /**
     * Callbacks to the host. The listener is null until setListener is called, and most calls here
     * skip the callback when it is null.
     */
    interface MnpDetailsListener {
        fun onMobileNumberChanged(mobileNumber: String)
        fun onOperatorInfoReady(
            mobileNumber: String,
            result: ResultOperatorInfo
        )
        fun showAlert(message: String)
        fun onImageRequested(imageView: ProgressImageView, imageType: String)
    }

    companion object {
        /**
         * Exactly eight characters: two letters or digits, then six digits, each from 1 to 9.
         */
        private var upcPattern = "^[A-Za-z\\d]{2}[1-9]{6}$"
        /**
         * Returns "" or null when the field passes and a message when it fails; callers test the
         * result with isNotBlank, so null counts as a pass. If the value in data[0] is null, let
         * yields null, so a null input passes.
         */
        fun validateField(field: FIELD?, vararg data: String?): String? {
            return when (field) {
                FIELD.MOBILE_NO -> {
                    data[0]?.let { validateMobileNumber(it) }
                }

                FIELD.PREV_CONN -> {
                    data[0]?.let { validateConnectionType(it) }
                }

                FIELD.UPC_CODE -> {
                    // UPC_CODE needs two values. If the code or the previous connection type is
                    // null, the result is null.
                    data[0]?.let { data[1]?.let { previousType -> validateUpcCode(it, previousType) } }
                }

                FIELD.UPC_DATE -> {
                    validateUpcDate(data[0])
                }

                FIELD.PREV_CIRCLE -> {
                    data[0]?.let { validateCircle(it) }
                }

                FIELD.PREV_OPERATOR -> {
                    data[0]?.let { validateOperatorName(it) }
                }

                else -> ""
            }
        }

        /**
         * For example, "98765" fails as too short, "0987654321" fails on the leading 0, and
         * "9876543210" returns "".
         */
        private fun validateMobileNumber(mobileNumber: String): String? {
            return if (AppUtils4.isNotBlank(mobileNumber)) {
                when {
                    mobileNumber.length < 10 -> {
                        AppUtils4.getStringResource(StringResourceIds3.error_validation_mobile_number)
                    }

                    // At exactly 10 characters, a leading 0 is rejected. Longer input falls
                    // through to "".
                    mobileNumber.length == 10 && mobileNumber.startsWith("0") -> {
                        AppUtils4.getStringResource(StringResourceIds3.error_validation_mobile_number)
                    }

                    else -> {
                        ""
                    }
                }
            } else
                AppUtils4.getStringResource(StringResourceIds3.error_validation_mobile_number)
        }

        /**
         * A non-blank name shorter than two characters gets a literal message instead of a string
         * resource.
         */
        private fun validateCircle(circle: String): String? {
            return if (AppUtils4.isNotBlank(circle)) {
                when {
                    circle.length < 2 -> {
                        "Please enter valid circle name"
                    }

                    else -> ""
                }
            } else
                AppUtils4.getStringResource(StringResourceIds3.error_validation_prev_circle)
        }

        /**
         * Only the exact empty string fails. The caller trims first, so input made only of spaces
         * fails too.
         */
        private fun validateConnectionType(connectionType: String): String? {
            return if (connectionType.equals("", ignoreCase = true)) {
                AppUtils4.getStringResource(StringResourceIds3.error_validation_conn_type)
            } else {
                ""
            }
        }

        /**
         * A non-blank name shorter than three characters fails with a literal message.
         */
        private fun validateOperatorName(operatorName: String): String? {
            return if (AppUtils4.isNotBlank(operatorName)) {
                when {
                    operatorName.length < 3 -> {
                        "Please enter valid operator name"
                    }

                    else -> ""
                }
            } else
                AppUtils4.getStringResource(StringResourceIds3.error_validation_prev_operator_name)
        }

        /**
         * Checks only that a date is present. The allowed range is set as limits on the date field
         * elsewhere in this class.
         */
        private fun validateUpcDate(upcDate: String?): String? {
            return if (!AppUtils4.isNotBlank(upcDate))
                AppUtils4.getStringResource(StringResourceIds3.error_validation_upc_date)
            else ""
        }

        /**
         * Codes shorter than eight characters always fail. For Prepaid or Postpaid, the code must
         * also match upcPattern; any other type accepts any code of eight or more characters. For
         * example, "AB012345" fails for Prepaid because of the 0, but passes for Corporate.
         */
        private fun validateUpcCode(
            upcCode: String,
            previousType: String
        ): String? {
            return if (AppUtils4.isNotBlank(upcCode)) {
                when {
                    upcCode.length < 8 -> {
                        AppUtils4.getStringResource(StringResourceIds3.error_validation_upc_code)
                    }

                    // && binds tighter than ||, so this reads: the pattern matches, or the type is
                    // neither Prepaid nor Postpaid.
                    upcCode.matches(Regex(upcPattern)) ||
                            !previousType.equals(
                                "Prepaid",
                                ignoreCase = true
                            ) && !previousType.equals(
                        "Postpaid",
                        ignoreCase = true
                    ) -> {
                        ""
                    }

                    else -> {
                        AppUtils4.getStringResource(StringResourceIds3.error_validation_upc_code)
                    }
                }
            } else {
                AppUtils4.getStringResource(StringResourceIds3.error_validation_upc_code)
            }
        }
    }

    /**
     * Acts only when the text is exactly 10 characters. It then enables the operator and circle
     * pickers and reports the number. It fires again each time the text comes back to 10
     * characters.
     */
    private val mobileTextWatcher: TextWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            if (s.toString().length == 10) {
                binding.etPreviousOperatorName.isEnabled = true
                binding.etPreviousCircle.isEnabled = true

                listener?.onMobileNumberChanged(s.toString())
            }
        }
    }

    private var listener: MnpDetailsListener? = null

    fun setListener(listener: MnpDetailsListener) {
        this.listener = listener
    }

    init {
        // Attaching to this makes the layout's views children of this LinearLayout.
        binding = MnpViewEndKycBinding.inflate(LayoutInflater.from(context), this, true)

    }

    private fun bindListeners() {
        // The date field takes clicks but does not take focus from touch.
        binding.etUpcGeneratedDate.inputType = InputType.TYPE_CLASS_TEXT
        binding.etUpcGeneratedDate.isEnabled = true
        binding.etUpcGeneratedDate.isFocusableInTouchMode = false
        binding.etUpcGeneratedDate.isClickable = true

        // Default window: from 15 days ago up to now. A circle pick or a lookup circle match later
        // replaces the minimum.
        val calendar = Calendar.getInstance()

        binding.etUpcGeneratedDate.setMax(calendar.timeInMillis)

        calendar.add(Calendar.DATE, -15)
        binding.etUpcGeneratedDate.setMin(calendar.timeInMillis)


        // Each selection handler casts its item to the list's model type, so the picker must hold
        // CircleList items.
        binding.etPreviousCircle.setOnItemSelectedListener { item, _, _ ->
            val circleInfo = item as CircleList
            circleCode = circleInfo.circleCode
            circleUpcPrefix = circleInfo.upcPrefix ?: ""
            // Expected UPC start is connection + operator + circle prefix. For example, Corporate
            // "C", operator "A" and circle "B" give "CAB". Unless prefilled, this overwrites any
            // typed code.
            if (!prefilled) binding.etUpcCode.setText(connectionPrefix + operatorUpcPrefix + circleUpcPrefix)
            val earliest = Calendar.getInstance()
            // `sysDate` is a number of days back, so 30 allows dates from 30 days before today.
            // Unless prefilled, the date is cleared because it may fall outside the new range.
            earliest.add(Calendar.DATE, -circleInfo.sysDate)
            binding.etUpcGeneratedDate.setMin(earliest.timeInMillis)
            if (!prefilled) binding.etUpcGeneratedDate.setText("")
        }

        // Unlike a circle pick, an operator pick rebuilds the UPC start but leaves the date as it
        // is.
        binding.etPreviousOperatorName.setOnItemSelectedListener { item, _, _ ->
            val operatorInfo = item as OperatorList
            previousOperatorId = operatorInfo.operatorId
            operatorUpcPrefix = operatorInfo.upcPrefix ?: ""
            if (!prefilled) binding.etUpcCode.setText(connectionPrefix + operatorUpcPrefix + circleUpcPrefix)
        }

        // The photo is tied to the file the host saves under the view's resource name plus ".jpg"
        // in filesDir. validate() and deleteUpcImage() use the same name.
        binding.upcCodeImage.setOnClickListener {
            listener?.onImageRequested(
                binding.upcCodeImage,
                "UPC_CODE_IMAGE"
            )
        }
        binding.tvMobileNumber.addTextChangedListener(mobileTextWatcher)
    }

    /**
     * Rebuilds the connection type list from the lookup's existing products. With no list, it
     * offers Prepaid, Postpaid and Corporate. The old selection is cleared first, and the
     * selection listener is set again on each call.
     */
    private fun setAdapter(
        existingProduct: ArrayList<String>?
    ) {
        binding.reverificationPrevious.removeSelection()
        val listIntOperator: ArrayList<ClickToSelectStringItem> = ArrayList<ClickToSelectStringItem>()

        if (existingProduct != null) {
            for (key in existingProduct) {
                listIntOperator.add(ClickToSelectStringItem(key))
            }
        }else{
            listIntOperator.add(ClickToSelectStringItem("Prepaid"))
            listIntOperator.add(ClickToSelectStringItem("Postpaid"))
            listIntOperator.add(ClickToSelectStringItem("Corporate"))
        }

        binding.reverificationPrevious.setItems(listIntOperator)

        binding.reverificationPrevious.setOnItemSelectedListener { selected, _, _ ->

            val item = selected as ClickToSelectStringItem
            // Only Corporate adds a prefix letter. Every other label leaves it empty.
            connectionPrefix = if ("Corporate".equals(item.label, ignoreCase = true)) {
                "C"
            } else {
                ""
            }
            if (!prefilled)
                binding.etUpcCode.setText(connectionPrefix + operatorUpcPrefix + circleUpcPrefix)
            else {
                // When prefilled, the typed code is checked instead of overwritten. For example,
                // Corporate with operator "A" and circle "B" expects "CAB" somewhere in the code,
                // so "AB123456" raises the alert.
                val upc = binding.etUpcCode.text.toString()
                if (upc.isNotEmpty() && !upc.contains(
                        connectionPrefix + operatorUpcPrefix + circleUpcPrefix
                    )
                ) {
                    listener?.showAlert(
                        "Selected previous connection type does not match with UPC code!!"
                    )
                }
            }

        }

        // A single type is selected after this call's selection listener is attached.
        if (listIntOperator.size == 1) {
            binding.reverificationPrevious.selectItemAtIndex(0)
        }
    }

    /**
     * With null data, every field is set from null and both ids become null. The stored
     * previousOperatorCode goes into circleCode, the value getMnpData returns under that name.
     */
    private fun setMNPData(mnpData: MnpDetails?) {
        binding.etUpcCode.setText(mnpData?.upcCode)
        binding.etUpcGeneratedDate.setText(mnpData?.upcGeneratedDate)
        binding.etPreviousCircle.setText(mnpData?.previousCircle)
        binding.etPreviousOperatorName.setText(mnpData?.previousOperatorName)
        binding.reverificationPrevious.setText(mnpData?.previousConnectionType)

        previousOperatorId = mnpData?.previousOperatorId
        circleCode = mnpData?.previousOperatorCode
        binding.tvMobileNumber.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
    }

    /**
     * The mobile number comes from ReverificationSession.msisdn, not from the mobile number field.
     */
    fun getMnpData(): MnpDetails {
        val data = MnpDetails()
        data.selectedMsisdn = ReverificationSession.msisdn
        data.upcCode = binding.etUpcCode.text.toString()
        data.upcGeneratedDate = binding.etUpcGeneratedDate.text.toString()
        data.previousCircle = binding.etPreviousCircle.text.toString()
        data.previousOperatorName = binding.etPreviousOperatorName.text.toString()
        data.previousConnectionType = binding.reverificationPrevious.text.toString()
        data.previousOperatorId = previousOperatorId
        data.previousOperatorCode = circleCode
        return data
    }

    /**
     * Removes the same file that validate() checks for, so after this a visible photo section
     * fails validation until a new image is taken.
     */
    fun deleteUpcImage() {
        File(
            context.filesDir,
            AppUtils4.getViewResourceName(binding.upcCodeImage).toString() + ".jpg"
        ).delete()
    }

    /**
     * Shows the mobile number container, disables it and fills it from the session number.
     */
    fun lockMobileNumber() {
        binding.containerMobileNumber.show()
        binding.containerMobileNumber.isEnabled = false
        binding.tvMobileNumber.setText(ReverificationSession.msisdn)
    }

    /**
     * Listeners need the inflated children, so they are bound here rather than in init.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        bindListeners()
    }

    /**
     * Does anything only while prefilled. Resetting the flag lets later selections rewrite the UPC
     * code and date again.
     */
    fun clearFields() {
        if (prefilled) {
            binding.tvMobileNumber.setText("")
            binding.etUpcCode.setText("")
            binding.etUpcGeneratedDate.setText("")
            binding.etPreviousCircle.setText("")
            binding.etPreviousOperatorName.setText("")
            binding.containerPreviousType.editText?.setText("")
            AppUtils4.setValidationBackground(binding.containerUpcCode, "")
            AppUtils4.setValidationBackground(binding.containerUpcGenerated, "")
            AppUtils4.setValidationBackground(binding.containerMobileNumber, "")
            prefilled = false
        }
    }

    /**
     * A hidden form always passes. The mobile number is checked only when its container is
     * visible, and it must be exactly 10 characters; a wrong length returns false without a
     * message. The checks then run in order: connection type, UPC code, date, circle, operator and
     * photo. The first failure sets that field's error, makes the view visible, moves focus there
     * and returns false.
     */
    fun validate(): Boolean {
        if (!binding.root.isVisible) return true
        if (binding.containerMobileNumber.isVisible && !(binding.tvMobileNumber.length() == 10)) {
            return false
        }

        val validPrev = validateField(
            FIELD.PREV_CONN,
            binding.reverificationPrevious.text.toString().trim()
        )
        // A missing connection type is shown as a toast, not as an error on the field.
        if (AppUtils4.isNotBlank(validPrev)) {
            AppUtils4.showLongToast(validPrev)
            binding.reverificationPrevious.requestFocus()
            return false
        }

        binding.reverificationPrevious.error = null

        val validUpc = validateField(
            FIELD.UPC_CODE,
            binding.etUpcCode.text.toString().trim(),
            binding.reverificationPrevious.text.toString().trim()
        )
        if (ValidationHelper.isNotBlank(validUpc)) {
            binding.containerUpcCode.error = validUpc
            visibility = View.VISIBLE
            requestFocus()
            binding.containerUpcCode.requestFocus()
            return false
        }

        binding.containerUpcCode.error = null

        val validUpcCode = validateField(
            FIELD.UPC_CODE,
            binding.etUpcCode.text.toString().trim(),
            binding.reverificationPrevious.text.toString().trim()
        )
        if (AppUtils4.isNotBlank(validUpcCode)) {
            binding.containerUpcCode.error = validUpcCode
            visibility = View.VISIBLE
            requestFocus()
            binding.containerUpcCode.requestFocus()
            return false
        }

        binding.containerUpcCode.error = null

        val validUpcDate = validateField(
            FIELD.UPC_DATE,
            binding.etUpcGeneratedDate.text.toString().trim()
        )
        if (AppUtils4.isNotBlank(validUpcDate)) {
            binding.containerUpcGenerated.error = validUpcDate
            visibility = View.VISIBLE
            requestFocus()
            binding.containerUpcGenerated.requestFocus()
            return false
        }

        binding.containerUpcGenerated.error = null

        val prevCircle = validateField(
            FIELD.PREV_CIRCLE, binding.etPreviousCircle.text.toString().trim()
        )
        if (AppUtils4.isNotBlank(prevCircle)) {
            binding.containerPreviousCircle.error = prevCircle
            visibility = View.VISIBLE
            requestFocus()
            binding.containerPreviousCircle.requestFocus()
            return false
        }

        binding.containerPreviousCircle.error = null

        val validPrevOperator = validateField(
            FIELD.PREV_OPERATOR,
            binding.etPreviousOperatorName.text.toString().trim()
        )
        if (AppUtils4.isNotBlank(validPrevOperator)) {
            binding.containerPreviousOperator.error = validPrevOperator
            visibility = View.VISIBLE
            requestFocus()
            binding.containerPreviousOperator.requestFocus()
            return false
        }

        binding.containerPreviousOperator.error = null

        // The photo is required only while its container is visible.
        if (binding.upcCodePhotoContainer.visibility == View.VISIBLE && !File(
                context.filesDir,
                AppUtils4.getViewResourceName(binding.upcCodeImage).toString() + ".jpg"
            ).exists()
        ) {
            listener!!.showAlert("Please take UPC code Image")
            return false
        }
        return true
    }

    /**
     * setAdapter runs before the null check, so the connection type list is rebuilt even when the
     * lookup failed. Each non-empty lookup value fills its field and locks the matching picker.
     * The listener is told only when the mobile number is not null.
     */
    fun setOperatorInfo(mobileNumber: String?, operatorInfo: AadhaarOperatorResponseBean?) {
        setAdapter(operatorInfo?.result?.existingProduct)
        if (operatorInfo?.result == null) {
            AppUtils4.showLongToast("Something went wrong. Please try again later.")
            return
        }
        if (!prefilled) {
            binding.etUpcGeneratedDate.setText("")
        }
        // result was checked for null above.
        operatorInfo.result!!.let {
            if (AppUtils4.isNotEmpty(it.circle)) {
                binding.etPreviousCircle.setText(it.circle)
                binding.etPreviousCircle.isEnabled = false
            }
            if (AppUtils4.isNotEmpty(it.operatorName)) {
                binding.etPreviousOperatorName.setText(it.operatorName)
                binding.etPreviousOperatorName.isEnabled = false
            }
            if (AppUtils4.isNotEmpty(it.circleCode)) {
                circleCode = it.circleCode
                if (!prefilled) {
                    // Every circle with a matching code sets the minimum date, so the last match
                    // wins.
                    for (circle in ReverificationSession.circleLists) {
                        if (circleCode.equals(circle.circleCode, ignoreCase = true)) {
                            val earliest = Calendar.getInstance()
                            earliest.add(Calendar.DATE, -circle.sysDate)
                            binding.etUpcGeneratedDate.setMin(earliest.timeInMillis)
                        }
                    }
                }
            }
            if (AppUtils4.isNotEmpty(it.operatorId)) {
                previousOperatorId = it.operatorId
            }
            if (AppUtils4.isNotEmpty(it.upcCodePrefix)) {
                upcCodePrefix = it.upcCodePrefix
                if (!prefilled) binding.etUpcCode.setText(it.upcCodePrefix)
                val chars = it.upcCodePrefix?.toCharArray()!!
                // A two-character prefix is split into its two parts. For example, "AB" gives
                // operator "A" and circle "B"; other lengths leave both parts unchanged.
                if (chars.size == 2) {
                    operatorUpcPrefix = chars[0].toString()
                    circleUpcPrefix = chars[1].toString()
                }
            }

            mobileNumber?.let { number -> listener?.onOperatorInfoReady(number, it) }
        }

    }

    /**
     * Null data disables the whole form but still goes through setMNPData, which blanks every
     * field. The mobile number container is disabled in both cases.
     */
    fun setRePushData(mnpData: MnpDetails?) {
        if (mnpData == null) {
            collapse()
        }
        setMNPData(mnpData)
        setMobileNumber(mnpData?.selectedMsisdn)
        binding.containerMobileNumber.isEnabled = false
        rePushed = true
    }


    /**
     * Reads the "upccode", "generationdate" and "mobileno" attributes. The date is converted in
     * place on the attribute object inside the map. Text is set even when isOcrFound is false.
     * Validation styling and the editable flags are applied only when it is true.
     */
    fun setUpcOcrData(attributeMap: HashMap<String, Attribute>?, isOcrFound: Boolean) {
        val pojoUpc = attributeMap?.get("upccode")
        val pojoGenDate = attributeMap?.get("generationdate")

        pojoGenDate?.attributeValue = AppUtils4.convertDateFormat(pojoGenDate?.attributeValue)
        val pojoMobileNo = attributeMap?.get("mobileno")

        val mobileNo = pojoMobileNo?.attributeValue
        val msisdn =
            if (mobileNo == null || mobileNo.length != 10) {
                ReverificationSession.msisdn ?: ""
            } else {
                prefilled = true
                mobileNo
            }
        if (!rePushed) binding.tvMobileNumber.setText(msisdn)

        binding.etUpcCode.setText(pojoUpc?.attributeValue)

        binding.etUpcGeneratedDate.setText(pojoGenDate?.attributeValue ?: null)

        if (!isOcrFound) {
            return
        }
        AppUtils4.validateAttributes(binding.containerUpcCode, pojoUpc)
        // Each field's enabled state follows the attribute's isEditable.
        pojoUpc?.let { binding.containerUpcCode.isEnabled = it.isEditable }

        AppUtils4.validateAttributes(binding.containerUpcGenerated, pojoGenDate)

        pojoGenDate?.let { binding.containerUpcGenerated.isEnabled = it.isEditable }
        if ( !rePushed) {
            AppUtils4.validateAttributes(binding.containerMobileNumber, pojoMobileNo)

            pojoMobileNo?.let { binding.containerMobileNumber.isEnabled = it.isEditable }
        }


    }

    private fun setMobileNumber(string: String?) {
        binding.tvMobileNumber.setText(string)
    }

    fun clearPending() {
    }

    /**
     * Disables this view and all its children. Nothing in this class enables them again.
     */
    fun collapse() {
        AppUtils4.setEnabledRecursively(this, false)
    }

    fun showView() {
        binding.root.show()
    }

    /**
     * Once hidden, the form passes validate() without any checks.
     */
    fun hideView() {
        binding.root.hide()
    }
}
