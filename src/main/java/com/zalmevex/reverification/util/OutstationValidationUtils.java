/*
 * Checks the calling-party number, reference name and reference number of an outstation form. Each
 * method returns an empty string when the input passes, or the localized message of the first rule
 * that fails.
 */
package com.zalmevex.reverification.util;

import unnamed.AppUtils4;
import unnamed.ReverificationSession;
import unnamed.StringResources;
import unnamed.ValidationHelper;
import unnamed.StringResourceIds3;

/**
 * This class contains all validation related methods.
 */
public class OutstationValidationUtils {
    /**
     * Accepts a number of 10 or more characters, except an exactly 10-character number that starts
     * with 0. Longer numbers are cut to their last 10 characters before they are compared with the
     * customer, alternate and reference numbers. For example, "919876543210" becomes "9876543210",
     * while "0123456789" is rejected. refNum must be non-null whenever the length rule passes.
     */
    public static String validateCpNumber(String posNumber, String cpNum, String custNum, String alternateNum, String refNum) {

        if (!ValidationHelper.isNotBlank(cpNum)) {
            return AppUtils4.getStringResource(StringResourceIds3.error_validation_cp_number);
        } else if (cpNum.length() >= 10 && !(cpNum.length() == 10 && cpNum.startsWith("0"))) {
            if (cpNum.length() != 10) {
                cpNum = cpNum.substring(cpNum.length() - 10, cpNum.length());
            }
            if (cpNum.equalsIgnoreCase(custNum)) {
                return AppUtils4.getStringResource(StringResourceIds3.error_validation_cp_cust_num_same);
            }

            if (cpNum.equalsIgnoreCase(alternateNum)) {
                return AppUtils4.getStringResource(StringResourceIds3.error_validation_cp_alternate_same);
            }

            if (cpNum.equalsIgnoreCase(refNum)) {
                return AppUtils4.getStringResource(StringResourceIds3.error_validation_cp_ref_same);
            }

            // This rule compares the reference number with the POS number, not the calling-party
            // number, so the method also fails when those two are equal.
            if (refNum.equalsIgnoreCase(posNumber)) {
                return AppUtils4.getStringResource(StringResourceIds3.error_validation_ref_number_poscode_number_same);
            }

        } else {
            return AppUtils4.getStringResource(StringResourceIds3.error_validation_cp_valid_number);
        }
        return "";
    }

    public enum FIELD {
        LOC_REF_NAME, LOC_REF_ADDRESS, LOC_REF_NUM, CALLING_PARTY_NUM,
    }

    /**
     * Rules run in this order: not blank, at least 3 non-space characters,
     * ValidationHelper.isValidPassword, no double space, no leading space, then differs from the
     * customer, POS and agent names ignoring case. For example, "A b" has only 2 non-space
     * characters and fails on the length rule. A null name to compare against never matches, so
     * that rule passes.
     */
    public static String validateRefName(String refName, String customerName, String posName, String agentLapuName) {
        if (!ValidationHelper.isNotBlank(refName)) {
            return AppUtils4.getStringResource(StringResourceIds3.error_validation_ref_name);
        } else if (refName.replaceAll(" ", "").length() < 3) {
            return AppUtils4.getStringResource(StringResourceIds3.error_validation_ref_name_3character);
        } else if (!ValidationHelper.isValidPassword(refName)) {
            return AppUtils4.getStringResource(StringResourceIds3.error_validation_ref_name);
        } else if (refName.contains("  ")) {
            return AppUtils4.getStringResource(StringResourceIds3.error_validation_ref_name);
        } else if (refName.startsWith(" ")) {
            return AppUtils4.getStringResource(StringResourceIds3.error_validation_ref_name);
        } else if (refName.toLowerCase().equalsIgnoreCase(customerName)) {
            return AppUtils4.getStringResource(StringResourceIds3.error_validation_ref_name_not_same);
        } else if (refName.toLowerCase().equalsIgnoreCase(posName)) {
            return AppUtils4.getStringResource(StringResourceIds3.error_validation_ref_name_not_same_pos);
        } else if (refName.toLowerCase().equalsIgnoreCase(agentLapuName)) {
            return AppUtils4.getStringResource(StringResourceIds3.error_validation_ref_name_not_same_pos_agent);
        } else {
            return "";
        }
    }

    /**
     * Uses the same length rule as validateCpNumber but does not trim, so a 12-character number is
     * compared with the others as entered. The clash with the POS number is an error only when
     * otpMode is true.
     */
    public static String validateRefNumber(String refNumber, String customerNumber, String posNumber, boolean otpMode) {
        if (!ValidationHelper.isNotBlank(refNumber)) {
            return AppUtils4.getStringResource(StringResourceIds3.error_validation_ref_number);
        } else if (refNumber.length() >= 10 && !(refNumber.length() == 10 && refNumber.startsWith("0"))) {
            if (refNumber.equalsIgnoreCase(customerNumber)) {
                return AppUtils4.getStringResource(StringResourceIds3.error_validation_ref_number_cust_number_same);
            } else if (refNumber.equalsIgnoreCase(ReverificationSession.parentUserIdentifier) || refNumber.equalsIgnoreCase(ReverificationSession.agentLapuNumber)) {
                return AppUtils4.getStringResource(StringResourceIds3.error_validation_ref_number_pos_number_same);
            } else if (posNumber.equalsIgnoreCase(refNumber) && otpMode) {
                return AppUtils4.getStringResource(StringResourceIds3.error_validation_ref_alternate_same);
            }
            return "";
        } else {
            return AppUtils4.getStringResource(StringResourceIds3.error_validation_ref_number_valid);
        }
    }

}
