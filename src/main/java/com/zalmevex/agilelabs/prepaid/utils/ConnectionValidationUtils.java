/*
 * Validates the form fields of a connection entry and reports problems as text. Each check returns
 * an empty string when the value passes and an error message, mostly from string resources, when
 * it fails. isFieldValid is the public entry point: it picks the check by FIELD and passes it one
 * or two values from its varargs.
 */
package com.zalmevex.agilelabs.prepaid.utils;

import com.zalmevex.agilelabs.prepaid.R;

public class ConnectionValidationUtils {

    //1) 19 digit + 1 English Alphabet
    static private String SIM_REG1 = "^([0-9]){19}([a-zA-Z]){1}?$";

    //2) 20 digit.
    static private String SIM_REG2 = "^([0-9]){20}?$";

    //3) 19 digit.
    static private String SIM_REG3 = "^([0-9]){19}?$";

    static String isFRCValid(final String str) {

        String errorMsg = "";

        if (!Utils.isValidString(str)) {
            errorMsg = Utils.readString(R.string.error_validation_frc);
        }

        return errorMsg;
    }

    /**
     * UPC_CODE and FRC_MANDATORY read value[1], so callers must pass two values for them; every
     * other field uses only value[0].
     */
    public static String isFieldValid(final FIELD aField, String... value) {

        String errorMsg = "";

        switch (aField) {

            case FRC:
                errorMsg = isFRCValid(value[0]);
                break;
            case IMSI_NO:
                errorMsg = isIMSINumberValid(value[0]);
                break;
            case MOBILE_NO:
                errorMsg = isMobileNumberValid(value[0]);
                break;
            case PREV_CIRCLE:
                errorMsg = isPrevCircleValid(value[0]);
                break;
            case PREV_CONN:
                errorMsg = isPrevConnValid(value[0]);
                break;
            case PREV_OPERATOR:
                errorMsg = isPrevOperatorValid(value[0]);
                break;
            case SIM_NO:
                errorMsg = isSIMNumberValid(value[0]);
                break;
            case UPC_CODE:
                errorMsg = isUPCCodeValid(value[0], value[1]);
                break;
            case UPC_DATE:
                errorMsg = isUPCDateValid(value[0]);
                break;

            case FRC_MANDATORY:
                errorMsg = isValidFRCMadantory(value[0], value[1]);
                break;
        }

        return errorMsg;
    }

    static String isIMSINumberValid(final String imsiNumber) {

        String errorMsg = "";

        if (!Utils.isValidString(imsiNumber)) {
            errorMsg = Utils.readString(R.string.error_validation_imsi_number);

        } else if (imsiNumber.length() < 15) {
            errorMsg = Utils.readString(R.string.error_validation_imsi_number);
        }

        return errorMsg;
    }

    static String isMobileNumberValid(final String mobileNumber) {

        String errorMsg = "";

        if (!Utils.isValidString(mobileNumber)) {
            errorMsg = Utils.readString(R.string.error_validation_mobile_number);
        } else if (mobileNumber.length() < 10) {
            errorMsg = Utils.readString(R.string.error_validation_mobile_number);
        } else if (mobileNumber.length() == 10
                && (mobileNumber.startsWith("0"))) {
            errorMsg = Utils.readString(R.string.error_validation_mobile_number);
        }

        return errorMsg;
    }

    static String isPrevCircleValid(final String prevCircle) {

        String errorMsg = "";

        if (!Utils.isValidString(prevCircle)) {
            errorMsg = Utils.readString(R.string.error_validation_prev_circle);

        } else if (prevCircle.length() < 2) {
            errorMsg = "Please enter valid circle name";
        }

        return errorMsg;
    }

    static String isPrevConnValid(final String connStr) {

        String errorMsg = "";

        // Only the empty string fails here; unlike the other checks, this one does not go through
        // Utils.isValidString.
        if (connStr.equalsIgnoreCase("")) {
            errorMsg = Utils.readString(R.string.error_validation_conn_type);
        }

        return errorMsg;
    }

    static String isPrevOperatorValid(final String prevOperator) {

        String errorMsg = "";

        if (!Utils.isValidString(prevOperator)) {
            errorMsg = Utils
                    .readString(R.string.error_validation_prev_operator_name);

        } else if (prevOperator.length() < 3) {
            errorMsg = "Please enter valid operator name";
        }

        return errorMsg;
    }


    static String isSIMNumberValid(final String simNumber) {

        String errorMsg = "";

        if (!Utils.isValidString(simNumber)) {
            errorMsg = Utils.readString(R.string.error_validation_sim_number);
        } else if (simNumber.length() < 19) {
            errorMsg = Utils.readString(R.string.error_validation_sim_number);
        } else if ((simNumber.length() == 19 && simNumber.matches(SIM_REG3)) ||
                (simNumber.length() == 20 && simNumber.matches(SIM_REG2)) ||
                (simNumber.length() == 20 && simNumber.matches(SIM_REG1))) {

            errorMsg = "";
        } else {
            errorMsg = Utils.readString(R.string.error_validation_sim_number);
        }

        return errorMsg;
    }


    static String isUPCCodeValid(final String upcCode, final String category) {

        String errorMsg = "";


        if (!Utils.isValidString(upcCode)) {
            errorMsg = Utils.readString(R.string.error_validation_upc_code);
        } else if (upcCode.length() < 8) {
            errorMsg = Utils.readString(R.string.error_validation_upc_code);
        } else if (!upcCode.matches("^[A-Za-z0-9]{1}[A-Za-z0-9]{1}[1-9]{6}$")) {
            if (category.equalsIgnoreCase("Prepaid")
                    || category.equalsIgnoreCase("Postpaid")) {
                errorMsg = Utils
                        .readString(R.string.error_validation_upc_code);
            }
        }

        return errorMsg;
    }

    static String isUPCDateValid(final String date) {

        String errorMsg = "";

        if (!Utils.isValidString(date)) {
            errorMsg = Utils.readString(R.string.error_validation_upc_date);
        }

        return errorMsg;
    }

    static String isValidFRCMadantory(final String frcAmount, final String minFrc) {

        String errorMsg = "";

        if (!Utils.isValidString(frcAmount)) {
            errorMsg = Utils
                    .readString(R.string.error_validation_frc);

        } else if (frcAmount.equalsIgnoreCase("0")) {
            errorMsg = "";
        } else {

            // Both strings are parsed as decimal integers. An frcAmount of 50 with a minFrc of 100
            // gives the error, while 150 passes. Non-numeric text makes Integer.valueOf throw a
            // NumberFormatException to the caller.
            if (Integer.valueOf(frcAmount) < Integer.valueOf(minFrc)) {
                errorMsg = "Please enter valid frc amount";
            }
        }

        return errorMsg;
    }


    /**
     * Selects which check isFieldValid runs.
     */
    public enum FIELD {
        MOBILE_NO, SIM_NO, IMSI_NO, FRC, FRC_MANDATORY, UPC_CODE, UPC_DATE, PREV_CIRCLE, PREV_OPERATOR, PREV_CONN
    }

}
