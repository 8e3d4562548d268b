/*
 * Validates personal, address and payment form data against a view. Each method stops at the first
 * failed rule, marks the matching TextInputLayout with an error and returns false. The layout
 * marked last is kept in a shared field, and each public validation method clears it before
 * checking. Only one error therefore shows at a time, even when the methods are called in turn on
 * the same instance. Address validation calls isCorrespondenceAddressEmpty to decide whether the
 * optional correspondence block is checked at all.
 */
package com.android.postpaid_jk.customForm.validateForm;

import com.android.postpaid_jk.R;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.android.postpaid_jk.beans.AddressBean;
import com.android.postpaid_jk.beans.PaymentDetailsBean;
import com.android.postpaid_jk.beans.PersonalDetailsBean;
import com.android.postpaid_jk.beans.TransactionBean;
import com.android.postpaid_jk.customForm.customerKycDetailsForm.NumberValidateUtils;
import com.android.postpaid_jk.customForm.customerKycDetailsForm.OustationPostpaidCustomViewBtr;
import com.google.android.material.textfield.TextInputLayout;

import unnamed.AppUtils;
import unnamed.StringUtils2;
import unnamed.TransactionFlowChecks;
import unnamed.ViewIds;

public class PersonalDetailValidation {
    /**
     * Holds the layout that showed the most recent error across all three validation methods; it
     * starts null, so the first call has nothing to clear.
     */
    TextInputLayout textInputLayout;

    /**
     * Checks run in a fixed order: father's first name, then bill type, then (within the e-bill
     * branch) email, alternate number and existing connections; the first failure focuses its
     * field and returns false.
     */
    public boolean validateOtherDetails(PersonalDetailsBean personalDetailsBean, View view, Context context) {
        // Clearing the previous error first stops a stale message from staying on a field that has
        // since been fixed.
        if (textInputLayout != null) {
            textInputLayout.setErrorEnabled(false);
            textInputLayout.setError(null);
        }
        if (StringUtils2.isBlankString(personalDetailsBean.getFatherFirstName())) {
            textInputLayout = view.findViewById(R.id.til_father_name);
            textInputLayout.setError("Please enter father's first name");
            textInputLayout.requestFocus();
            return false;
        } else if (StringUtils2.isNotBlankString(personalDetailsBean.getBillType()) && personalDetailsBean.getBillType().equalsIgnoreCase("Ebill")) {
            // The bill type equals "Ebill" in some case here. A blank email is always rejected
            // for this bill type.
            if (StringUtils2.isBlankString(personalDetailsBean.getEmail()) && (personalDetailsBean.getBillType().contains("E-mail") || personalDetailsBean.getBillType().equalsIgnoreCase("Ebill") || TransactionFlowChecks.isDongleConnection())) {
                textInputLayout = view.findViewById(R.id.til_email);
                textInputLayout.setError("Please enter email for e-bill");
                textInputLayout.requestFocus();
                return false;
            } else if (!StringUtils2.isBlankString(personalDetailsBean.getEmail()) && !personalDetailsBean.getEmail().matches("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,4}$")) {
                textInputLayout = view.findViewById(R.id.til_email);
                textInputLayout.setError("Please enter valid email");
                textInputLayout.requestFocus();
                return false;
            } else if (StringUtils2.isBlankString(personalDetailsBean.getAlternateNumber())) {
                textInputLayout = view.findViewById(R.id.til_alternate_number);
                textInputLayout.setError("Please enter alternate number");
                textInputLayout.requestFocus();
                return false;
            } else if (!NumberValidateUtils.isValidNumber(personalDetailsBean.getAlternateNumber())) {
                textInputLayout = view.findViewById(R.id.til_alternate_number);
                textInputLayout.setError("Please enter a valid alternate number");
                textInputLayout.requestFocus();
                return false;
            } else if (!StringUtils2.isBlankString(personalDetailsBean.getExistingNumCount()) && personalDetailsBean.getExistingNumCount().equalsIgnoreCase("Select")) {
                AppUtils.showToast(context, "Please select existing connections", 3, 0);
                return false;
            } else if (!StringUtils2.isBlankString(personalDetailsBean.getExistingNumCount()) && Integer.parseInt(personalDetailsBean.getExistingNumCount()) > 0 && StringUtils2.isBlankString(personalDetailsBean.getExistingOperator())) {
                textInputLayout = view.findViewById(R.id.til_existing_operator);
                textInputLayout.setError("Please enter existing operator");
                textInputLayout.requestFocus();
                return false;
            }
        } else {
            // Any bill type other than Ebill, blank included, fails here with a toast, so e-bill
            // is the only bill type this method accepts.
            Toast.makeText(context, "Please select Ebill Bill Type", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * When isCAFNotWithKyc is true, the primary address rules are skipped entirely, but the
     * correspondence rules still apply whenever that block has any field filled. When the primary
     * rules do run, addressBean must be non-null, and so must localAddressBean unless the customer
     * type is LOC.
     */
    public boolean addressValidation(View view, boolean isLocal, AddressBean addressBean, AddressBean localAddressBean, AddressBean correspondenceAddressBean, PersonalDetailsBean personalDetailsBean, OustationPostpaidCustomViewBtr outstationPostpaidCustomViewBean, boolean isCAFNotWithKyc) {
        if (textInputLayout != null) {
            textInputLayout.setErrorEnabled(false);
            textInputLayout.setError(null);
        }
        // The spaces around each word let the messages read correctly, for example "Please enter
        // your local house number".
        String type = " permanent ";
        if (isLocal) {
            type = " local ";
        }
        if (!isCAFNotWithKyc) {
            if (StringUtils2.isBlankString(addressBean.getHouseNo())) {
                textInputLayout = view.findViewById(R.id.til_house_no);
                textInputLayout.setError("Please enter your" + type + "house number");
                textInputLayout.requestFocus();
                return false;
            } else if (StringUtils2.isBlankString(addressBean.getStreetName())) {
                textInputLayout = view.findViewById(R.id.til_street_name);
                textInputLayout.setError("Please enter your" + type + "street name");
                textInputLayout.requestFocus();
                return false;
            } else if (StringUtils2.isBlankString(addressBean.getLocality())) {
                textInputLayout = view.findViewById(R.id.til_locality);
                textInputLayout.setError("Please enter your" + type + "locality");
                textInputLayout.requestFocus();
                return false;
            } else if (StringUtils2.isBlankString(addressBean.getLandmark())) {
                textInputLayout = view.findViewById(R.id.til_landmark);
                textInputLayout.setError("Please enter" + type + "landmark");
                textInputLayout.requestFocus();
                return false;
            } else if (StringUtils2.isBlankString(addressBean.getPinCode()) || StringUtils2.isBlankString(addressBean.getCityName()) || StringUtils2.isBlankString(addressBean.getStateName())) {
                textInputLayout = view.findViewById(R.id.til_pincode);
                textInputLayout.setError("Please enter/correct" + type + "address pin & select city.");
                textInputLayout.requestFocus();
                return false;
            } else if (!"LOC".equalsIgnoreCase(TransactionBean.getInstance().getCustomerType()) && !StringUtils2.isBlankString(localAddressBean.getPinCode()) && !StringUtils2.isBlankString(addressBean.getPinCode()) && localAddressBean.getPinCode().equalsIgnoreCase(addressBean.getPinCode())) {
                textInputLayout = view.findViewById(R.id.til_pincode);
                textInputLayout.setError("Please enter different local & permanent address pin");
                textInputLayout.requestFocus();
                return false;
            }
        }
        // A correspondence address that is null, or whose six checked fields are all blank, is not
        // validated, which makes this block optional.
        if (!isCorrespondenceAddressEmpty(correspondenceAddressBean)) {
            if (StringUtils2.isBlankString(correspondenceAddressBean.getHouseNo())) {
                textInputLayout = view.findViewById(R.id.cor_til_house_no);
                textInputLayout.setError("Please enter your correspondence house number");
                textInputLayout.requestFocus();
                return false;
            } else if (StringUtils2.isBlankString(correspondenceAddressBean.getStreetName())) {
                textInputLayout = view.findViewById(R.id.cor_til_street_name);
                textInputLayout.setError("Please enter your correspondence street name");
                textInputLayout.requestFocus();
                return false;
            } else if (StringUtils2.isBlankString(correspondenceAddressBean.getLocality())) {
                textInputLayout = view.findViewById(R.id.cor_til_locality);
                textInputLayout.setError("Please enter your correspondence locality");
                textInputLayout.requestFocus();
                return false;
            } else if (StringUtils2.isBlankString(correspondenceAddressBean.getLandmark())) {
                textInputLayout = view.findViewById(R.id.cor_til_landmark);
                textInputLayout.setError("Please enter correspondence landmark");
                textInputLayout.requestFocus();
                return false;
            } else if (!"LOC".equalsIgnoreCase(TransactionBean.getInstance().getCustomerType()) && StringUtils2.isBlankString(correspondenceAddressBean.getDistrict())) {
                textInputLayout = view.findViewById(R.id.cor_til_district);
                textInputLayout.setError("Please enter your correspondence district");
                textInputLayout.requestFocus();
                return false;
            } else if (StringUtils2.isBlankString(correspondenceAddressBean.getPinCode()) || StringUtils2.isBlankString(correspondenceAddressBean.getCityName()) || StringUtils2.isBlankString(correspondenceAddressBean.getStateName())) {
                textInputLayout = view.findViewById(R.id.cor_til_pincode);
                textInputLayout.setError("Please enter/correct correspondence address pin & select city.");
                textInputLayout.requestFocus();
                return false;
            }
        }

        // Reaching here means every applicable rule passed; with isCAFNotWithKyc true and an empty
        // correspondence block, the method returns true without checking the primary address.
        return true;
    }

    /**
     * Returns true for null, or when house number, landmark, street, locality, pin and state are
     * all blank; district and city name are ignored, so a bean with only a city filled counts as
     * empty.
     */
    public boolean isCorrespondenceAddressEmpty(AddressBean correspondenceAddressBean) {
        if (correspondenceAddressBean == null) {
            return true;
        }
        return StringUtils2.isBlankString(correspondenceAddressBean.getHouseNo()) && StringUtils2.isBlankString(correspondenceAddressBean.getLandmark()) && StringUtils2.isBlankString(correspondenceAddressBean.getStreetName()) && StringUtils2.isBlankString(correspondenceAddressBean.getLocality()) && StringUtils2.isBlankString(correspondenceAddressBean.getPinCode()) && StringUtils2.isBlankString(correspondenceAddressBean.getStateName());
    }

    /**
     * Only the cheque mode is checked; a null bean, a blank mode or any other mode passes. Unlike
     * the other methods, this one sets errors without requesting focus.
     */
    public boolean validatePaymentDetails(PaymentDetailsBean paymentDetailsBean, View view) {
        if (textInputLayout != null) {
            textInputLayout.setErrorEnabled(false);
            textInputLayout.setError(null);
        }
        if (paymentDetailsBean != null) {
            String paymentMode = paymentDetailsBean.getPaymentMode();
            if (!StringUtils2.isBlankString(paymentMode) && "Cheque".equalsIgnoreCase(paymentMode)) {
                // Bank account number, bank name, branch and bank address are required in that
                // order, and the first blank one is reported.
                if (StringUtils2.isBlankString(paymentDetailsBean.getBankAccountNum())) {
                    textInputLayout = view.findViewById(R.id.til_bank_accn_number);
                    textInputLayout.setError("Please enter bank account number");
                    return false;
                } else if (StringUtils2.isBlankString(paymentDetailsBean.getBankName())) {
                    textInputLayout = view.findViewById(R.id.til_bank_name);
                    textInputLayout.setError("Please enter bank name");
                    return false;
                } else if (StringUtils2.isBlankString(paymentDetailsBean.getBranch())) {
                    textInputLayout = view.findViewById(R.id.til_branch_name);
                    textInputLayout.setError("Please enter branch name");
                    return false;
                } else if (StringUtils2.isBlankString(paymentDetailsBean.getBankAddress())) {
                    textInputLayout = view.findViewById(R.id.til_branch_address);
                    textInputLayout.setError("Please enter bank address");
                    return false;
                }
            }
        }

        return true;
    }
}
