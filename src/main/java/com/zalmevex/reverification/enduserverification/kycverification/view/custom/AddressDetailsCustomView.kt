/*
 * Collects and checks a customer address typed into eight text fields of an inflated layout. After
 * setData supplies a lookup callback and installs the watchers, each pin code edit empties city,
 * district and state. Once the pin code has six characters, it is passed to that callback. The
 * caller answers through setPinCodeDetails, which fills district and state and gives the candidate
 * list to the city field. isFormValid runs the field checks, getCustomerAddressData reads the
 * fields back into an AddressBeanList, and setRepushData refills them from an earlier response.
 */
package com.zalmevex.reverification.enduserverification.kycverification.view.custom

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalmevex.reverification.model.AddressBeanList
import com.zalmevex.reverification.model.pincode.CityState
import unnamed.EndUserAddressDetailsBinding
import unnamed.StringResources
import unnamed.clearError
import unnamed.clearText
import unnamed.StringResourceIds3

class AddressDetailsCustomView(context: Context, attrs: AttributeSet?) :
        ConstraintLayout(context, attrs) {

    /**
     * Assigned in init with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout.
     */
    private var binding: EndUserAddressDetailsBinding

    init {
        binding = EndUserAddressDetailsBinding.inflate(
            LayoutInflater.from(context),
            this, true
        )

    }


    private var selectedCity: String? = null
    /**
     * Stays null until setData runs; the pin code watcher calls it with ?. so a missing callback
     * just skips the lookup.
     */
    private var pinCodeCallback: ((String) -> Unit)? = null


    /**
     * Each field's watcher clears only that field's own error. These watchers exist only after
     * setData, and every setData call adds another set on top of any earlier ones.
     */
    private fun addTextWatchers() {
        binding.houseNameEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                clearError(binding.houseNameTil)
            }
        })
        binding.streetNameEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                clearError(binding.streetNameTil)
            }
        })
        binding.localityEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                clearError(binding.localityTil)
            }
        })
        binding.landmarkEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                clearError(binding.landmarkTil)
            }
        })
        binding.pinCodeEt.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Cleared first so the old message goes away; validatePinCode below may set a new
                // one in the same keystroke.
                clearError(binding.pinCodeTil)
                // Any pin code change drops the previous location. For example, typing the fifth
                // digit empties the three fields and leaves the enter_valid_pincode error, and the
                // sixth digit passes and sends the trimmed code to the callback.
                lockLocationFields()
                // Look up city/district/state once a complete pin code has been entered
                if (validatePinCode()) {
                    pinCodeCallback?.invoke(binding.pinCodeEt.text.toString().trim())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    /**
     * Each validator trims the text, sets an error on the matching layout when it is empty and
     * returns false; none clears an old error on success, which is left to the five watchers or
     * clearAllErrors.
     */
    private fun validateCity(): Boolean {
        if (binding.cityEt.text.toString().trim().isEmpty()) {
            binding.cityTil.error = context.getString(StringResourceIds3.enter_city)
            return false
        }
        return true
    }

    private fun validateDistrict(): Boolean {
        if (binding.districtEt.text.toString().trim().isEmpty()) {
            binding.districtTil.error = context.getString(StringResourceIds3.district_name_cannot_be_empty)
            return false
        }
        return true
    }

    private fun validateHouseNumber(): Boolean {
        if (binding.houseNameEt.text.toString().trim().isEmpty()) {
            binding.houseNameTil.error = context.getString(StringResourceIds3.enter_house_number)
            return false
        }
        return true
    }

    private fun validateLocality(): Boolean {
        if (binding.localityEt.text.toString().trim().isEmpty()) {
            binding.localityTil.error = context.getString(StringResourceIds3.enter_locality)
            return false
        }
        return true
    }

    /**
     * Empty text gives enter_pin_code and fewer than six characters gives enter_valid_pincode;
     * only a minimum length is checked, so "12345" fails while "560001" or anything longer passes.
     */
    private fun validatePinCode(): Boolean {
        val pinCode = binding.pinCodeEt.text.toString().trim()
        if (pinCode.isEmpty()) {
            binding.pinCodeTil.error = context.getString(StringResourceIds3.enter_pin_code)
            return false
        } else if (pinCode.length < 6) {
            binding.pinCodeTil.error = context.getString(StringResourceIds3.enter_valid_pincode)
            return false
        }
        return true
    }

    private fun validateState(): Boolean {
        if (binding.stateEt.text.toString().trim().isEmpty()) {
            binding.stateTil.error = context.getString(StringResourceIds3.state_name_cannot_be_empty)
            return false
        }
        return true
    }

    private fun validateStreet(): Boolean {
        if (binding.streetNameEt.text.toString().trim().isEmpty()) {
            binding.streetNameTil.error = context.getString(StringResourceIds3.enter_street_name)
            return false
        }
        return true
    }

    /**
     * Empties only the text of city, district and state; errors already shown on them stay.
     */
    private fun lockLocationFields() {
        clearText(binding.cityEt)
        clearText(binding.districtEt)
        clearText(binding.stateEt)
    }

    /**
     * The item is cast without a check, so a non-CityState item throws. City, district and
     * state all come from the selected item.
     */
    private fun onCityStateSelected(item: Any?, position: Int, isSelected: Boolean) {
        val data = item as CityState
        binding.cityEt.setText(data.city)
        binding.districtEt.setText(data.district)
        binding.stateEt.setText(data.state)
        selectedCity = data.city
    }

    /**
     * With exactly one candidate the three fields are filled at once; with several, a click is
     * performed on the city field and the values arrive only when an item is picked through the
     * listener registered below.
     */
    private fun setCityList(data: List<CityState>) {
        binding.cityEt.setItems(data)
        if (data.size == 1) {
            binding.cityEt.setText(data[0].city)
            binding.districtEt.setText(data[0].district)
            binding.stateEt.setText(data[0].state)
        } else {
            binding.cityEt.performClick()
        }
        binding.cityEt.setOnItemSelectedListener { item, position, isSelected ->
            onCityStateSelected(
                item,
                position,
                isSelected
            )
        }
    }

    fun clearAllErrors() {
        clearError(binding.streetNameTil)
        clearError(binding.districtTil)
        clearError(binding.landmarkTil)
        clearError(binding.pinCodeTil)
        clearError(binding.cityTil)
        clearError(binding.stateTil)
        clearError(binding.houseNameTil)
        clearError(binding.localityTil)
    }

    /**
     * Text is read untrimmed, unlike the validators, so surrounding spaces reach the bean;
     * "CUSTOMER" is the tag setRepushData filters on.
     */
    fun getCustomerAddressData(): AddressBeanList {
        return AddressBeanList().apply {
            addressType = "CUSTOMER"
            streetName = binding.streetNameEt.text.toString()
            district = binding.districtEt.text.toString()
            landmark = binding.landmarkEt.text.toString()
            pinCode = binding.pinCodeEt.text.toString()
            cityName = binding.cityEt.text.toString()
            stateName = binding.stateEt.text.toString()
            houseNo = binding.houseNameEt.text.toString()
            locality = binding.localityEt.text.toString()
        }
    }

    /**
     * Must run before the pin code can trigger lookups, since it both stores the callback and
     * installs the watchers.
     */
    fun setData(getPinCodeDetails: (String) -> Unit) {
        pinCodeCallback = getPinCodeDetails
        addTextWatchers()
    }

    /**
     * The list must not be empty, because index 0 throws on an empty list. District and state
     * come from the first entry until a city is picked.
     */
    fun setPinCodeDetails(pinCodeDetails: List<CityState>) {
        binding.districtEt.setText(pinCodeDetails[0].district)
        binding.stateEt.setText(pinCodeDetails[0].state)
        setCityList(pinCodeDetails)
    }


    /**
     * Only "CUSTOMER" entries are applied, and when several match the last one wins. The pin code
     * is written before district, city and state because, with watchers installed, setting it
     * empties those three fields and may fire the lookup; writing them afterwards keeps the
     * repushed values.
     */
    fun setRepushData(repushAddressResponse: List<AddressBeanList?>?) {
        repushAddressResponse?.forEach {
            if (it != null && it.addressType.equals("CUSTOMER")) {
                binding.streetNameEt.setText(it.streetName)
                binding.landmarkEt.setText(it.landmark)
                binding.pinCodeEt.setText(it.pinCode)
                binding.districtEt.setText(it.district)
                binding.cityEt.setText(it.cityName)
                binding.stateEt.setText(it.stateName)
                binding.houseNameEt.setText(it.houseNo)
                binding.localityEt.setText(it.locality)
            }
        }
    }

    /**
     * && stops at the first failure, so one call flags at most one field, in the order house,
     * street, locality, pin code, city, state, district; landmark is never checked.
     */
    fun isFormValid(): Boolean {
        return validateHouseNumber()
                && validateStreet()
                && validateLocality()
                && validatePinCode()
                && validateCity()
                && validateState()
                && validateDistrict()
    }
}
