/*
 * Inflates the personal details form into this layout, clears a field's error as soon as the user
 * edits or picks a value, and exposes trimmed getters for each field. setRepushData fills the form
 * from a PersonalBean and a phone string. isValid runs the private validators in a fixed order,
 * and each failing validator writes its message onto its TextInputLayout. When the eKYC flag is
 * true, the gender and date of birth checks pass without looking at their fields.
 */
package com.zalmevex.reverification.enduserverification.kycverification.view.custom

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Patterns
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalmevex.reverification.model.PersonalBean
import unnamed.ArrayResources
import unnamed.PersonalDetailsBinding
import unnamed.StringResources
import unnamed.clearError
import unnamed.hideView
import unnamed.isDateInRange
import unnamed.openDatePickerDialog
import unnamed.showPopupMenu
import unnamed.StringResourceIds3

class PersonalDetailsCustomView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Only the value true skips the gender and date of birth checks, so null and false behave the
     * same.
     */
    private var eKYC: Boolean? = false
    /**
     * Assigned in init before setupListeners runs, because every listener reads binding.
     */
    var binding: PersonalDetailsBinding

    init {
        val layoutInflater = LayoutInflater.from(context)
        // Passing true for attachToParent adds the inflated views as children of this
        // ConstraintLayout.
        binding = PersonalDetailsBinding.inflate(layoutInflater, this, true)

        setupListeners()
    }

    fun clearErrors() {
        binding.emailIdTil.clearError()
        binding.dateOfBirthTil.clearError()
        binding.fatherNameTil.clearError()
        binding.fullNameTil.clearError()
        binding.genderTil.clearError()
        binding.alternateNumberTil.clearError()
    }

    /**
     * Called from init. Each call adds one more TextWatcher per text field, since
     * addTextChangedListener appends rather than replaces.
     */
    fun setupListeners() {
        binding.dateOfBirthEt.setOnClickListener {
            binding.dateOfBirthTil.clearError()
            binding.dateOfBirthEt.openDatePickerDialog()
        }
        // Only clears the error on this field and opens no picker, unlike the non-eKYC date field
        // above.
        binding.dateOfBirthTilEkyc.setOnClickListener {
            binding.dateOfBirthTilEkyc.clearError()
        }

        binding.genderTil.editText?.setOnClickListener {
            // The first callback argument is ignored. The chosen label is written into genderEt,
            // which is what getGender and validateGender read.
            binding.genderTil.editText?.showPopupMenu(context, ArrayResources.gender) { _, gender ->
                binding.genderTil.clearError()
                binding.genderEt.setText(gender)
            }
        }
        // Each watcher clears its field's error on any text change, so a message set by isValid
        // disappears once the user types. Text set from code, as in setRepushData, also fires
        // these watchers.
        binding.emailIdEt.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {

            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                binding.emailIdTil.clearError()
            }

        })
        binding.fullNameEt.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {

            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                binding.fullNameTil.clearError()
            }

        })
        binding.alternateNumberEt.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {

            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                binding.alternateNumberTil.clearError()
            }

        })
        binding.fatherNameEt.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {

            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                binding.fatherNameTil.clearError()
            }

        })
    }

    // In eKYC mode date of birth and gender are not entered manually
    fun applyEkyc(value: Boolean) {
        // Both fields are hidden on every call, whatever value is passed; only the flag follows
        // the argument.
        eKYC = value
        binding.dateOfBirthTil.hideView()
        binding.genderTil.hideView()
    }

    fun setEKYC(value: Boolean?) {
        // Changes only the flag and leaves visibility alone. A null value is treated by the
        // validators as not eKYC.
        eKYC = value
    }

    /**
     * All getters return trimmed text, so surrounding spaces never reach callers.
     */
    fun getGender(): String {
        return binding.genderEt.text.toString().trim()
    }

    fun getCustomerFullName(): String {
        return binding.fullNameEt.text.toString().trim()
    }

    fun getDOB(): String {
        return binding.dateOfBirthEt.text.toString().trim()
    }

    fun getFatherName(): String {
        return binding.fatherNameEt.text.toString().trim()
    }

    fun getEmail(): String {
        return binding.emailIdEt.text.toString().trim()
    }

    fun getAlternatePhoneNumber(): String {
        return binding.alternateNumberEt.text.toString().trim()
    }

    fun setRepushData(values: PersonalBean?, phone: String?) {

        binding.emailIdEt.setText(values?.email)
        binding.dateOfBirthEt.setText(values?.dob)
        // Each missing part becomes an empty string and the parts are always joined by single
        // spaces. For example, first "Ram", no middle and last "Kumar" gives "Ram  Kumar" with two
        // spaces. If all three are null the result is two spaces, which validateFatherName trims
        // to empty and rejects.
        val fatherName = StringBuilder().append("${values?.fatherFirstName ?: ""} ${values?.fatherMiddleName ?: ""} ${values?.fatherLastName ?: ""}").toString()
        binding.fatherNameEt.setText(fatherName)
        val fullName = StringBuilder().append("${values?.firstName ?: ""} ${values?.middleName ?: ""} ${values?.lastName ?: ""}").toString()
        binding.fullNameEt.setText(fullName)
        // A null phone leaves the field empty instead of showing text.
        binding.alternateNumberEt.setText(phone ?: "")
        binding.genderEt.setText(values?.gender)

    }

    /**
     * Checks only length, not content. Empty text gets one message, "98765" (5 characters) gets
     * the other, and any text of 10 or more characters passes.
     */
    private fun validateAlternatePhone(): Boolean {
        val alternatePhone = binding.alternateNumberEt.text.toString().trim()
        when {
            alternatePhone.isEmpty() -> {
                binding.alternateNumberTil.error = context.getString(StringResourceIds3.enter_alternate_phone_number)
                return false
            }

            alternatePhone.length < 10 -> {
                binding.alternateNumberTil.error = context.getString(StringResourceIds3.enter_valid_alternate_phone_number)
                return false
            }

            else -> {
                return true
            }
        }
    }

    private fun validateDob(): Boolean {
        // Returns before reading the field, so a hidden date field never blocks eKYC submission.
        if (eKYC == true) return true
        if (binding.dateOfBirthEt.text.toString().trim().isEmpty()) {
            binding.dateOfBirthTil.error = context.getString(StringResourceIds3.enter_dob)
            return false
        } else {
            // isDateInRange receives the untrimmed text, unlike the emptiness check above.
            val check = binding.dateOfBirthEt.text.toString().isDateInRange()
            if (check.not()) {
                binding.dateOfBirthTil.error = context.getString(StringResourceIds3.age_should_be_greater_than_18)
                return false
            }
        }
        // Unlike the other validators, this one clears its own error on success.
        binding.dateOfBirthTil.clearError()
        return true
    }

    /**
     * Email is optional here. Empty text passes, and only non-empty text that fails the platform
     * email pattern is rejected.
     */
    private fun validateEmail(): Boolean {
        val email = binding.emailIdEt.text.toString().trim()
        when {
            email.isNotEmpty() && !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> {
                binding.emailIdTil.error = context.getString(StringResourceIds3.invalid_email_id)
                return false
            }
        }
        return true
    }

    private fun validateFatherName(): Boolean {
        val fatherName = binding.fatherNameEt.text.toString().trim()
        when {
            fatherName.isEmpty() -> {
                binding.fatherNameTil.error = context.getString(StringResourceIds3.please_enter_father_husband_name)
                return false
            }

            else -> {
                return true
            }
        }
    }

    /**
     * The name is only checked for being empty after trimming; its content is not checked.
     */
    private fun validateFullName(): Boolean {
        val fullName = binding.fullNameEt.text.toString().trim()
        when {
            fullName.isEmpty() -> {
                binding.fullNameTil.error = "Please enter full name"
                return false
            }

            else -> {
                return true
            }
        }
    }

    private fun validateGender(): Boolean {
        // Same eKYC shortcut as validateDob, so a hidden gender field is not required.
        if (eKYC == true) return true
        val gender = binding.genderEt.text.toString().trim()
        when {
            gender.isEmpty() -> {
                binding.genderTil.error = context.getString(StringResourceIds3.please_select_any_gender)
                return false
            }

            else -> {
                return true
            }
        }
    }

    /**
     * The validators run in this order: email, full name, phone, father name, gender, date of
     * birth. Because && stops at the first false, only the first failing field shows an error. For
     * example, a malformed email together with an empty name marks only the email.
     */
    fun isValid(): Boolean {
        return validateEmail() && validateFullName()
                && validateAlternatePhone() && validateFatherName() && validateGender() && validateDob()
    }
}
