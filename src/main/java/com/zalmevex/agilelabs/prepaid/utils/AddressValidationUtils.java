/*
 * Validates address form fields and returns an error message string, or "" when the value is
 * acceptable. isFieldValid sends each FIELD to its own checker. isFieldValidView runs that check
 * on a TextInputLayout's text and shows the error inline and as a toast. Most text fields share
 * the same four rules, each with its own string resource. Pincode and state use shorter checks.
 */
package com.zalmevex.agilelabs.prepaid.utils;

import com.zalmevex.agilelabs.prepaid.R;
import com.google.android.material.textfield.TextInputLayout;

import unnamed.ValidationHelper;

public class AddressValidationUtils {
    /**
     * Each constant has one checker in isFieldValid.
     */
    public enum FIELD {
        HOUSE_NO,
        STREET_NAME,
        LOCALITY,
        LANDMARK,
        DISTRICT,
        PINCODE,
        STATE,
    }

    /**
     * Rejects a blank value, a leading space, or two consecutive spaces, then requires
     * ValidationHelper.isValidPassword to accept the string. For example, " Pune" and "New  Delhi"
     * both fail before that last check, while a trailing space passes the first three checks.
     */
    static String isDistrictNameValid(String string) {
        if (!ValidationHelper.isNotBlank(string)) {
            return Utils.readString(R.string.error_validation_district_name);
        } else if (string.startsWith(" ")) {
            return Utils.readString(R.string.error_validation_district_name);
        } else if (string.contains("  ")) {
            return Utils.readString(R.string.error_validation_district_name);
        } else {
            if (!ValidationHelper.isValidPassword(string))
                return Utils.readString(R.string.error_validation_district_name);

        }
        return "";
    }

    /**
     * Only value[0] is checked, so at least one value must be passed. The empty string means
     * valid.
     */
    public static String isFieldValid(FIELD key, String... value) {
        switch (key) {
            case DISTRICT:
                return isDistrictNameValid(value[0]);
            case HOUSE_NO:
                return isHouseNoValid(value[0]);
            case LANDMARK:
                return isLandmarkNameValid(value[0]);
            case LOCALITY:
                return isLocalityNameValid(value[0]);
            case PINCODE:
                return isPinCodeValid(value[0]);
            case STATE:
                return isStateNameValid(value[0]);
            case STREET_NAME:
                return isStreetNameValid(value[0]);
        }
        return "";
    }

    /**
     * Clears the layout's error on success. On failure it sets the message on the layout and also
     * toasts it.
     */
    public static boolean isFieldValidView(FIELD key, TextInputLayout txtInputLayout) {
        String error = isFieldValid(key, txtInputLayout.getEditText().getText().toString());
        if ("".equalsIgnoreCase(error)) {
            txtInputLayout.setError(null);
            return true;
        } else {
            txtInputLayout.setError(error);
            Utils.toast(error);
            return false;
        }
    }

    /**
     * Same four checks as the district field, with the house-number message.
     */
    static String isHouseNoValid(String string) {
        if (!ValidationHelper.isNotBlank(string)) {
            return Utils.readString(R.string.error_validation_house_no);
        } else if (string.startsWith(" ")) {
            return Utils.readString(R.string.error_validation_house_no);
        } else if (string.contains("  ")) {
            return Utils.readString(R.string.error_validation_house_no);
        } else {
            if (!ValidationHelper.isValidPassword(string))
                return Utils.readString(R.string.error_validation_house_no);
        }
        return "";
    }

    /**
     * Same four checks as the district field, with the landmark message.
     */
    static String isLandmarkNameValid(String string) {
        if (!ValidationHelper.isNotBlank(string)) {
            return Utils.readString(R.string.error_validation_landmark);
        } else if (string.startsWith(" ")) {
            return Utils.readString(R.string.error_validation_landmark);
        } else if (string.contains("  ")) {
            return Utils.readString(R.string.error_validation_landmark);
        } else {
            if (!ValidationHelper.isValidPassword(string))
                return Utils.readString(R.string.error_validation_landmark);
        }
        return "";
    }

    /**
     * Same four checks as the district field, with the locality message.
     */
    static String isLocalityNameValid(String string) {
        if (!ValidationHelper.isNotBlank(string)) {
            return Utils.readString(R.string.error_validation_locality_name);
        } else if (string.startsWith(" ")) {
            return Utils.readString(R.string.error_validation_locality_name);
        } else if (string.contains("  ")) {
            return Utils.readString(R.string.error_validation_locality_name);
        } else {
            if (!ValidationHelper.isValidPassword(string))
                return Utils.readString(R.string.error_validation_locality_name);
        }
        return "";
    }

    /**
     * Blank and too-short values get different messages; only the length, at least 6, is checked
     * beyond blankness, so "12345" fails and "123456" passes.
     */
    static String isPinCodeValid(String string) {
        if (!ValidationHelper.isNotBlank(string)) {
            return Utils.readString(R.string.error_validation_pincode);
        } else if (string.length() < 6) {
            return Utils.readString(R.string.error_validation_pincode_invalid);
        }
        return "";
    }

    /**
     * Only blankness is checked.
     */
    static String isStateNameValid(String string) {
        if (!ValidationHelper.isNotBlank(string)) {
            return Utils.readString(R.string.error_validation_state_name);
        }
        return "";
    }


    /**
     * Same four checks as the district field, with the street-name message.
     */
    static String isStreetNameValid(String string) {
        if (!ValidationHelper.isNotBlank(string)) {
            return Utils.readString(R.string.error_validation_street_name);
        } else if (string.startsWith(" ")) {
            return Utils.readString(R.string.error_validation_street_name);
        } else if (string.contains("  ")) {
            return Utils.readString(R.string.error_validation_street_name);
        } else {
            if (!ValidationHelper.isValidPassword(string))
                return Utils.readString(R.string.error_validation_street_name);
        }
        return "";
    }
}
