/*
 * Validates address form fields and turns each failure into user-facing text from string
 * resources. isFieldValid routes a FIELD to one per-field check, which returns an empty string on
 * success and that field's error text otherwise. isFieldValidView runs the same check on a
 * TextInputLayout's text and then shows or clears the error there. The house, street, locality,
 * landmark and district checks share one chain: not blank, no leading space, no double space, then
 * ValidationHelper.isValidPassword. Pincode checks only blankness and length, and state checks
 * only blankness.
 */
package com.zalmevex.reverification.model;

import com.google.android.material.textfield.TextInputLayout;

import unnamed.AppUtils4;
import unnamed.StringResources;
import unnamed.ValidationHelper;
import unnamed.StringResourceIds3;

public class AddressValidationUtils {

    /**
     * Names the address fields that isFieldValid can check.
     */
    public enum FIELD {
        HOUSE_NO,
        STREET_NAME,
        LOCALITY,
        LANDMARK,
        DISTRICT,
        PINCODE,
        STATE
    }

    static String isDistrictNameValid(String districtName) {
        // The four checks run in order and all return the same district message, so the caller
        // cannot tell which one failed. For example, " Pune" stops at the leading-space check and
        // "New  Delhi" at the double-space check. A trailing space passes both space checks
        // because only the start of the text is tested.
        if (!ValidationHelper.isNotBlank(districtName)) {
            return AppUtils4.getStringResource(StringResourceIds3.error_validation_district_name);
        } else if (districtName.startsWith(" ")) {
            return AppUtils4.getStringResource(StringResourceIds3.error_validation_district_name);
        } else if (districtName.contains("  ")) {
            return AppUtils4.getStringResource(StringResourceIds3.error_validation_district_name);
        } else if (!ValidationHelper.isValidPassword(districtName)) {
            return AppUtils4.getStringResource(StringResourceIds3.error_validation_district_name);
        } else {
            return "";
        }
    }

    /**
     * Only input[0] is read. Calling with no strings throws ArrayIndexOutOfBoundsException, and a
     * null FIELD throws NullPointerException from the switch. Every current FIELD constant has its
     * own case, so no current constant reaches the default branch.
     */
    public static String isFieldValid(FIELD houseNo, String... input) {
        switch (houseNo) {
            case DISTRICT: return isDistrictNameValid(input[0]);
            case HOUSE_NO: return isHouseNoValid(input[0]);
            case LANDMARK: return isLandmarkNameValid(input[0]);
            case LOCALITY: return isLocalityNameValid(input[0]);
            case PINCODE: return isPinCodeValid(input[0]);
            case STATE: return isStateNameValid(input[0]);
            case STREET_NAME: return isStreetNameValid(input[0]);
            default: return "";
        }
    }


    static String isHouseNoValid(String houseNo) {
        if (!ValidationHelper.isNotBlank(houseNo)) {
            return AppUtils4.getStringResource(StringResourceIds3.error_validation_house_no);
        } else if (houseNo.startsWith(" ")) {
            return AppUtils4.getStringResource(StringResourceIds3.error_validation_house_no);
        } else if (houseNo.contains("  ")) {
            return AppUtils4.getStringResource(StringResourceIds3.error_validation_house_no);
        } else if (!ValidationHelper.isValidPassword(houseNo)) {
            return AppUtils4.getStringResource(StringResourceIds3.error_validation_house_no);
        } else {
            return "";
        }
    }


    public static boolean isFieldValidView(FIELD field, TextInputLayout iLayout) {
        // Reads the text through getEditText(), so the layout must already contain its EditText.
        String msg = isFieldValid(field, iLayout.getEditText().getText().toString());
        // Any non-empty message counts as a failure: it is set as the layout's error and also
        // shown as a long toast. Success sets the error to null, which clears any earlier error.
        if ("".equalsIgnoreCase(msg)) {
            iLayout.setError(null);
            return true;
        } else {
            iLayout.setError(msg);
            AppUtils4.showLongToast(msg);
            return false;
        }
    }


    static String isLandmarkNameValid(String landMarkName) {
        if (!ValidationHelper.isNotBlank(landMarkName)) {
            return AppUtils4.getStringResource(StringResourceIds3.error_validation_landmark);
        } else if (landMarkName.startsWith(" ")) {
            return AppUtils4.getStringResource(StringResourceIds3.error_validation_landmark);
        } else if (landMarkName.contains("  ")) {
            return AppUtils4.getStringResource(StringResourceIds3.error_validation_landmark);
        } else if (!ValidationHelper.isValidPassword(landMarkName)) {
            return AppUtils4.getStringResource(StringResourceIds3.error_validation_landmark);
        } else {
            return "";
        }
    }

    static String isLocalityNameValid(String localityName) {
        if (!ValidationHelper.isNotBlank(localityName)) {
            return AppUtils4.getStringResource(StringResourceIds3.error_validation_locality_name);
        } else if (localityName.startsWith(" ")) {
            return AppUtils4.getStringResource(StringResourceIds3.error_validation_locality_name);
        } else if (localityName.contains("  ")) {
            return AppUtils4.getStringResource(StringResourceIds3.error_validation_locality_name);
        } else if (!ValidationHelper.isValidPassword(localityName)) {
            return AppUtils4.getStringResource(StringResourceIds3.error_validation_locality_name);
        } else {
            return "";
        }
    }

    static String isPinCodeValid(String enteredPinCode) {
        if (!ValidationHelper.isNotBlank(enteredPinCode)) {
            return AppUtils4.getStringResource(StringResourceIds3.error_validation_pincode);
        } else if (enteredPinCode.length() < 6) {
            return AppUtils4.getStringResource(StringResourceIds3.error_validation_pincode_invalid);
        } else {
            return "";
        }
    }

    static String isStateNameValid(String stateName) {
        // State has no space or helper checks, so any text the blank check accepts is valid.
        if (!ValidationHelper.isNotBlank(stateName)) {
            return AppUtils4.getStringResource(StringResourceIds3.error_validation_state_name);
        } else {
            return "";
        }
    }

    static String isStreetNameValid(String streetName) {
        if (!ValidationHelper.isNotBlank(streetName)) {
            return AppUtils4.getStringResource(StringResourceIds3.error_validation_street_name);
        } else if (streetName.startsWith(" ")) {
            return AppUtils4.getStringResource(StringResourceIds3.error_validation_street_name);
        } else if (streetName.contains("  ")) {
            return AppUtils4.getStringResource(StringResourceIds3.error_validation_street_name);
        } else if (!ValidationHelper.isValidPassword(streetName)) {
            return AppUtils4.getStringResource(StringResourceIds3.error_validation_street_name);
        } else {
            return "";
        }
    }
}
