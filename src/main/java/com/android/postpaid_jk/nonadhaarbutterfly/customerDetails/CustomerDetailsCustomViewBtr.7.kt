package com.android.postpaid_jk.nonadhaarbutterfly.customerDetails

import com.android.postpaid_jk.R

import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import com.android.postpaid_jk.MyApplication
import com.android.postpaid_jk.beans.PINBean
import com.android.postpaid_jk.beans.TocDetailBean
import com.android.postpaid_jk.beans.TransactionBean
import com.android.postpaid_jk.customForm.customerKycDetailsForm.NumberValidateUtils
import com.android.postpaid_jk.customForm.customerKycDetailsForm.ResourceUtils
import com.google.android.material.textfield.TextInputLayout
import unnamed.AppUtils
import unnamed.DialogUtils
import unnamed.StringResources
import unnamed.StringUtils2
import unnamed.TransactionFlowChecks
import unnamed.UiUtils
import unnamed.ViewIds

/**
 * Form view for customer details. validateData() checks fields in a fixed order and stops at the
 * first failure, so the user sees one error at a time.
 */
class CustomerDetailsCustomViewBtr : LinearLayout, CompoundButton.OnCheckedChangeListener {
    private lateinit var etDob: EditText
    private lateinit var etAlternateNumber: EditText

    private lateinit var et_street_name: EditText
    private lateinit var et_locality: EditText
    private lateinit var et_landmark: EditText
    private lateinit var et_pincode: EditText
    private lateinit var et_state: EditText
    private lateinit var et_house_no: EditText
    private lateinit var et_permanent_city: EditText

    private lateinit var spinnerGender: Spinner

    private lateinit var spinner_city: Spinner
    private lateinit var currentView: View
    private lateinit var cbLocalAddress: CheckBox
    private var textInputLayout: TextInputLayout? = null

    private var isFnFntFlow = false
    private var isoutstation: Boolean? = false

    /**
     * Validates the customer details form and shows an error on the first invalid field.
     */
    fun validateData(): Boolean {
        val fName = (currentView.findViewById<View>(R.id.et_customer_first_name) as EditText).text.toString()
        val lName = (currentView.findViewById<View>(R.id.et_customer_last_name) as EditText).text.toString()
        if (AppUtils.isBlank(fName)) {
            textInputLayout = currentView.findViewById<View>(R.id.textinputLayout_customer_first_name) as TextInputLayout
            // The error stays on this layout because validateData() never clears errors it set on
            // an earlier run.
            textInputLayout!!.setError("Please enter Customer First name")
            textInputLayout!!.requestFocus()
            return false
        }
        if (AppUtils.isBlank(lName)) {
            textInputLayout = currentView.findViewById<View>(R.id.textinputLayout_customer_last_name) as TextInputLayout
            textInputLayout!!.setError("Please enter Customer Last name")
            textInputLayout!!.requestFocus()
            return false
        }

        // In the TOC flow the new name must differ from the stored one. The check is skipped when
        // the TOC details or their customer details are null.
        if (TransactionFlowChecks.isTocFlow()) {
            if (TocDetailBean.tocValidationDetails != null && TocDetailBean
                            .tocValidationDetails!!.customerDetails != null) {
                // First and last name are joined with no separator, e.g. "Ram" + "Kumar" gives
                // "RamKumar", and that joined text is what gets compared.
                val newCustomerName = fName + lName

                if (StringUtils2.isEqual(newCustomerName,
                                TocDetailBean.tocValidationDetails!!.customerDetails!!.customerName)) {
                    DialogUtils.showMessage(activity, "New customer name must be different from previous one.")
                    return false
                }
            }
        }

        var presentFName = ""

        // In reconnection only the first name is checked, and it must match the stored one after
        // trimming. If the stored first name is blank, presentFName stays empty and the check
        // below rejects every entry, since fName cannot be blank at this point.
        if (TransactionFlowChecks.isReconnectionFlow()) {

            if (StringUtils2.isNotBlankString(TocDetailBean.reconnectionResult!!.fname))
                presentFName = TocDetailBean.reconnectionResult!!.fname.toString().trim() as String
        }

        if (TransactionFlowChecks.isReconnectionFlow()) {
            if (TocDetailBean.reconnectionResult != null && TocDetailBean.reconnectionResult != null && !StringUtils2.isEqual(
                            fName.trim(), presentFName
                    )
            ) {
                DialogUtils.showMessage(activity, "New customer name must be same from previous one.")
                return false
            }

        }

        if (AppUtils.isBlank(etDob.text.toString())) {
            textInputLayout = currentView.findViewById<View>(R.id.textinputLayout_customer_dob) as TextInputLayout
            textInputLayout!!.setError("Please enter Customer DOB")
            textInputLayout!!.requestFocus()
            return false
        }

        if (TransactionFlowChecks.isReconnectionFlow()) {

            if (TocDetailBean.reconnectionResult != null) {
                // The stored DOB is compared as text, ignoring case, so the entered date must use
                // the same format to match. No check is made when the stored DOB is null.
                if (TocDetailBean.reconnectionResult!!.dob != null && !TocDetailBean
                                .reconnectionResult!!.dob.equals(etDob.text.toString(), true)
                ) {
                    DialogUtils.showMessage(activity, "Customer DOB must be same from previous one.")
                    return false
                }
            }
        }

        // "Select" is the spinner's placeholder and is matched case-sensitively here.
        if (AppUtils.isBlank(spinnerGender.selectedItem.toString()) || spinnerGender.selectedItem.toString()
                        .equals("Select")
        ) {
            spinnerGender.requestFocus()
            DialogUtils.showMessage(activity, "Please enter valid gender")
            return false
        }

        // Only ages below 18 are rejected, so an age of exactly 18 passes.
        if (!UiUtils.isNotBlank(etDob.text.toString()) || AppUtils.calculateAge(etDob.text.toString()) < 18) {
            DialogUtils.showMessage(activity, "Age should be greater than 18")
            return false
        }

        // Father name and the alternate-number rules form one else-if chain, so only the first
        // failing rule is reported.
        if (!StringUtils2.isNotBlankString((currentView.findViewById<View>(R.id.et_father_name) as EditText).text.toString())) {

            textInputLayout = currentView.findViewById<View>(R.id.til_father_name) as TextInputLayout
            textInputLayout!!.setError("Please enter father name")
            textInputLayout!!.requestFocus()
            return false

        } else if (AppUtils.isBlank(etAlternateNumber.text.toString()) || !NumberValidateUtils.isValidNumber(
                        etAlternateNumber.text.toString()
                )
        ) {

            textInputLayout = currentView.findViewById<View>(R.id.til_alternate_number) as TextInputLayout
            textInputLayout!!.setError("Please enter valid alternate number")
            textInputLayout!!.requestFocus()
            return false

        } else if (!StringUtils2.isEmpty(MyApplication.getInstance().getPosPaidRequest().msisdn) && MyApplication.getInstance()
                        .getPosPaidRequest().msisdn.equals(etAlternateNumber.text.toString(), true)
        ) {

            // The alternate number must differ from the MSISDN on the postpaid request. The
            // comparison ignores case and is skipped when that MSISDN is empty.
            DialogUtils.showMessage(activity, ResourceUtils.getString(R.string.btr_msisdn_alternate_number_match_msg))
            return false
        } else if (!StringUtils2.isEmpty(TransactionBean.getInstance().selectedMSISDN) && TransactionBean.getInstance().selectedMSISDN.equals(
                        etAlternateNumber.text.toString(), true) && !TransactionFlowChecks.isMnpConnection()
        ) {

            // A match with the selected MSISDN is allowed only for MNP connections.
            DialogUtils.showMessage(activity, ResourceUtils.getString(R.string.btr_reserve_alternate_number_match_msg))
            return false
        }


        // A relation type is required only while its container is visible. A null selection, empty
        // text or "Select" in any case all count as missing.
        if (findViewById<RelativeLayout>(R.id.alternate_number_relation_type_container).visibility == View.VISIBLE && (findViewById<Spinner>(R.id.spinner_alternate_number_relation_type).selectedItem == null || TextUtils.isEmpty(findViewById<Spinner>(R.id.spinner_alternate_number_relation_type).selectedItem.toString()) || "Select".equals(
                        findViewById<Spinner>(R.id.spinner_alternate_number_relation_type).selectedItem
                                .toString(), true
                ))
        ) {
            DialogUtils.showMessage(activity, ResourceUtils.getString(R.string.select_alt_num_rel_type))
            return false
        }


        //PWD VALIDATION
        if (!isPWDDataValid()) {
            return false
        }


        //SETTING ADDRESS VALIDATION
        if (AppUtils.isBlank(et_house_no.text.toString())) {

            textInputLayout = currentView.findViewById<View>(R.id.til_house_no) as TextInputLayout
            textInputLayout!!.setError("Please enter your permanent house number")
            textInputLayout!!.requestFocus()
            return false
        } else if (AppUtils.isBlank(et_street_name.text.toString())) {

            textInputLayout = currentView.findViewById<View>(R.id.til_street_name) as TextInputLayout
            textInputLayout!!.setError("Please enter your permanent street name")
            textInputLayout!!.requestFocus()
            return false
        } else if (AppUtils.isBlank(et_locality.text.toString())) {

            textInputLayout = currentView.findViewById<View>(R.id.til_locality) as TextInputLayout
            textInputLayout!!.setError("Please enter your permanent locality")
            textInputLayout!!.requestFocus()
            return false
        } else if (AppUtils.isBlank(et_landmark.text.toString())) {

            textInputLayout = currentView.findViewById<View>(R.id.til_landmark) as TextInputLayout
            textInputLayout!!.setError("Please enter your permanent locality")
            textInputLayout!!.requestFocus()
            return false
        }

        // In the FnF flow the pincode is typed with at least 4 characters and the city is free
        // text. Otherwise the city comes from the spinner's PINBean and the state field must also
        // be filled.
        if (isFnFntFlow) {
            if (AppUtils.isBlank(et_pincode.text.toString()) || et_pincode.text.toString().length < 4) {
                textInputLayout = currentView.findViewById<View>(R.id.til_pincode) as TextInputLayout
                textInputLayout!!.setError("Please enter/correct pin")
                textInputLayout!!.requestFocus()
                return false
            } else if (AppUtils.isBlank(et_permanent_city.text.toString())) {

                textInputLayout = currentView.findViewById<View>(R.id.til_permanent_city) as TextInputLayout
                textInputLayout!!.setError("Please enter your permanent City")
                textInputLayout!!.requestFocus()
                return false
            }

        } else {
            // All three failures here show the same error on the pincode layout. The selected item
            // must be a PINBean or the cast throws.
            if (AppUtils.isBlank(et_pincode.text.toString())
                    || AppUtils.isBlank((spinner_city.getSelectedItem() as PINBean).cityName)
                    || AppUtils.isBlank(et_state.text.toString())
            ) {

                textInputLayout = currentView.findViewById<View>(R.id.til_pincode) as TextInputLayout
                textInputLayout!!.setError("Please enter/correct address pin & select city.")
                textInputLayout!!.requestFocus()
                return false
            }
        }

        // The correspondence address is checked when outstation is true or the local-address box
        // is unchecked. A null isoutstation counts as false.
        if (isoutstation == true || !cbLocalAddress.isChecked()) {
            if (AppUtils.isBlank((currentView.findViewById<View>(R.id.cor_et_house_no) as EditText).text.toString())) {

                textInputLayout = currentView.findViewById<View>(R.id.cor_til_house_no) as TextInputLayout
                textInputLayout!!.setError("Please enter your permanent house number")
                textInputLayout!!.requestFocus()
                return false
            } else if (AppUtils.isBlank(
                            (currentView.findViewById<View>(R.id.cor_et_street_name) as EditText).text
                                    .toString()
                    )
            ) {

                textInputLayout = currentView.findViewById<View>(R.id.cor_til_street_name) as TextInputLayout
                textInputLayout!!.setError("Please enter your permanent street name")
                textInputLayout!!.requestFocus()
                return false
            } else if (AppUtils.isBlank(
                            (currentView.findViewById<View>(R.id.cor_et_locality) as EditText).text
                                    .toString()
                    )
            ) {

                textInputLayout = currentView.findViewById<View>(R.id.cor_til_locality) as TextInputLayout
                textInputLayout!!.setError("Please enter your permanent locality")
                textInputLayout!!.requestFocus()
                return false
            } else if (AppUtils.isBlank(
                            (currentView.findViewById<View>(R.id.cor_et_landmark) as EditText).text
                                    .toString()
                    )
            ) {

                textInputLayout = currentView.findViewById<View>(R.id.cor_til_district) as TextInputLayout
                textInputLayout!!.setError("Please enter your permanent locality")
                textInputLayout!!.requestFocus()
                return false
            }
            else if (AppUtils.isBlank(
                            (currentView.findViewById<View>(R.id.cor_et_pincode) as EditText).text
                                    .toString()
                    ) ||
                    AppUtils.isBlank(((currentView.findViewById<View>(R.id.cor_spinner_city) as Spinner).getSelectedItem() as PINBean)
                            .cityName) ||
                    AppUtils.isBlank(
                            (currentView.findViewById<View>(R.id.cor_et_state) as EditText).text
                                    .toString()
                    )
            ) {

                // As with the permanent address, a missing pincode, city or state all show one
                // error on the pincode layout.
                textInputLayout = currentView.findViewById<View>(R.id.cor_til_pincode) as TextInputLayout
                textInputLayout!!.setError("Please enter/correct address pin & select city.")
                textInputLayout!!.requestFocus()
                return false
            }


        }

        return true
    }

}
