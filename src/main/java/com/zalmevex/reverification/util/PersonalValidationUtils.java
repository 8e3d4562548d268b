/*
 * Validates personal and POS fields, each returning an empty string when valid or a localized
 * error message. validateField routes a FIELD value to the matching validator, and
 * validateFieldWithLayout shows that result on a TextInputLayout.
 */
package com.zalmevex.reverification.util;

import com.google.android.material.textfield.TextInputLayout;

import unnamed.AppUtils4;
import unnamed.StringResources;
import unnamed.ValidationHelper;
import unnamed.StringResourceIds3;

/**
 * This class contains all validation related methods.
 */
public class PersonalValidationUtils {

    /**
     * A flag of "true" in any letter case makes the number mandatory. Otherwise a blank number is
     * allowed, but any entry shorter than 10 characters still fails. Only the length is checked,
     * so "98765" fails in both modes and "" fails only when mandatory.
     */
    static String validateAlternateNumber(String number, String flag) {

        if ("true".equalsIgnoreCase(flag)) {
            if (!ValidationHelper.isNotBlank(number)) {
                return AppUtils4.getStringResource(StringResourceIds3.error_validation_alternate_number);
            } else if (number.length() < 10) {
                return AppUtils4.getStringResource(StringResourceIds3.error_validation_alternate_number);
            }
        } else {
            if (ValidationHelper.isNotBlank(number) && number.length() < 10) {
                return AppUtils4.getStringResource(StringResourceIds3.error_validation_alternate_number);
            }
        }
        return "";
    }

    /**
     * Checks run in order: not blank, no double space, no leading space, at least 3 non-space
     * characters, then ValidationHelper.isValidPassword. For example, "Al" fails on length and "A
     * Li" fails on the double space.
     */
    public static String validateCustomerName(String customerName) {
        if (!ValidationHelper.isNotBlank(customerName)) {
            return AppUtils4.getStringResource(StringResourceIds3.error_validation_customer_name);
        } else if (customerName.contains("  ")) {
            return AppUtils4.getStringResource(StringResourceIds3.error_validation_customer_name_invalid);
        } else if (customerName.startsWith(" ")) {
            return AppUtils4.getStringResource(StringResourceIds3.error_validation_customer_name_invalid);
        } else if (customerName.replace(" ", "").length() < 3) {
            return AppUtils4.getStringResource(StringResourceIds3.error_validation_customer_name_invalid);
        } else if (!ValidationHelper.isValidPassword(customerName)) {
            return AppUtils4.getStringResource(StringResourceIds3.error_validation_customer_name_invalid);
        }
        return "";
    }

    static String validateEmail(String email, String flag) {

        if ("true".equalsIgnoreCase(flag)) {
            if (!ValidationHelper.isNotBlank(email)) {
                return AppUtils4.getStringResource(StringResourceIds3.error_validation_email);
            } else if (!email.matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
                return AppUtils4.getStringResource(StringResourceIds3.error_validation_email);
            }
        } else {
            if (ValidationHelper.isNotBlank(email) && !email.matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
                return AppUtils4.getStringResource(StringResourceIds3.error_validation_email);
            }
        }
        return "";
    }

    /**
     * "Select" in any letter case counts as no operator chosen.
     */
    static String validateExistingOperatorDropdown(String valueExist) {
        if (valueExist.equalsIgnoreCase("Select")) {
            return AppUtils4.getStringResource(StringResourceIds3.error_validation_existing_operator_dropdown);
        }
        return "";
    }

    /**
     * When the visibility value is exactly "0" the number is not checked. Otherwise it must be
     * non-blank and must not start with a space.
     */
    static String validateExistingOperator(String existConnVisibilityValue, String number) {

        if (!existConnVisibilityValue.equalsIgnoreCase("0")) {
            if (!ValidationHelper.isNotBlank(number)) {
                return AppUtils4.getStringResource(StringResourceIds3.error_validation_existing_operator);
            } else if (number.startsWith(" ")) {
                return AppUtils4.getStringResource(StringResourceIds3.error_validation_existing_operator);
            }
        }
        return "";
    }

    /**
     * Applies the same rules, in the same order, as validateCustomerName, with father-name
     * messages.
     */
    static String validateFatherName(String fatherName) {
        if (!ValidationHelper.isNotBlank(fatherName)) {
            return AppUtils4.getStringResource(StringResourceIds3.error_validation_father_name);
        } else if (fatherName.contains("  ")) {
            return AppUtils4.getStringResource(StringResourceIds3.error_validation_father_name_invalid);
        } else if (fatherName.startsWith(" ")) {
            return AppUtils4.getStringResource(StringResourceIds3.error_validation_father_name_invalid);
        } else if (fatherName.replace(" ", "").length() < 3) {
            return AppUtils4.getStringResource(StringResourceIds3.error_validation_father_name_invalid);
        } else if (!ValidationHelper.isValidPassword(fatherName)) {
            return AppUtils4.getStringResource(StringResourceIds3.error_validation_father_name_invalid);
        }
        return "";
    }

    public enum FIELD {
        CUSTOMER_NAME, FATHER_NAME, EXISTING_CONN, EMAIL, ALTERNATE_NUM, POS_NAME, POS_ADDRESS, PINCODE, PAN, EXISTING_CONN_SPINNER, REFEREE_NAME

    }

    /**
     * values must hold as many entries as the chosen validator reads: two for EXISTING_CONN, EMAIL
     * and ALTERNATE_NUM, and one for the others. Every FIELD constant has its own case.
     */
    public static String validateField(FIELD type, String... values) {
        switch (type) {
            case CUSTOMER_NAME:
                return validateCustomerName(values[0]);
            case FATHER_NAME:
                return validateFatherName(values[0]);
            case REFEREE_NAME:
                return validateRefereeName(values[0]);
            case EXISTING_CONN:
                return validateExistingOperator(values[0], values[1]);
            case EMAIL:
                return validateEmail(values[0], values[1]);
            case ALTERNATE_NUM:
                return validateAlternateNumber(values[0], values[1]);
            case POS_NAME:
                return validatePosName(values[0]);
            case POS_ADDRESS:
                return validatePosAddress(values[0]);
            case PINCODE:
                return validatePincode(values[0]);
            case PAN:
                return validatePan(values[0]);
            case EXISTING_CONN_SPINNER:
                return validateExistingOperatorDropdown(values[0]);
            default:
                return "";
        }
    }

    /**
     * Passes the field text as the only value, so it fits types whose validator reads one value.
     * On success it clears any earlier error on the layout. On failure it shows the message both
     * on the layout and as a toast.
     */
    public static boolean validateFieldWithLayout(FIELD type, TextInputLayout inputLayout) {
        String message = validateField(type, inputLayout.getEditText().getText().toString());
        if ("".equalsIgnoreCase(message)) {
            inputLayout.setError(null);
            return true;
        } else {
            inputLayout.setError(message);
            AppUtils4.showLongToast(message);
            return false;
        }
    }

    /**
     * There is no minimum length here, only the blank, double-space and leading-space rules.
     */
    static String validatePosAddress(String posAddress) {
        if (!ValidationHelper.isNotBlank(posAddress)) {
            return AppUtils4.getStringResource(StringResourceIds3.error_validation_pos_address);
        } else if (posAddress.contains("  ")) {
            return AppUtils4.getStringResource(StringResourceIds3.error_validation_pos_address);
        } else if (posAddress.startsWith(" ")) {
            return AppUtils4.getStringResource(StringResourceIds3.error_validation_pos_address);
        }
        return "";
    }

    /**
     * Every failing rule returns the same message, so the order of the checks does not change the
     * result.
     */
    static String validatePosName(String posName) {
        if (!ValidationHelper.isNotBlank(posName)) {
            return AppUtils4.getStringResource(StringResourceIds3.error_validation_pos_name);
        } else if (!ValidationHelper.isValidPassword(posName)) {
            return AppUtils4.getStringResource(StringResourceIds3.error_validation_pos_name);
        } else if (posName.contains("  ")) {
            return AppUtils4.getStringResource(StringResourceIds3.error_validation_pos_name);
        } else if (posName.startsWith(" ")) {
            return AppUtils4.getStringResource(StringResourceIds3.error_validation_pos_name);
        }
        return "";
    }

    /**
     * Blank or shorter-than-10 input fails at once. The pattern then needs exactly five letters,
     * four digits and one letter, so longer input also fails. For example, "ABCDE1234F" passes and
     * "ABCDE12345" fails.
     */
    static String validatePan(String pan) {
        if (ValidationHelper.isNotBlank(pan) && pan.length() >= 10) {
            if (!pan.matches("^([a-zA-Z]){5}([0-9]){4}([a-zA-Z]){1}?$")) {
                return AppUtils4.getStringResource(StringResourceIds3.error_validation_pan_card);
            } else return "";
        } else {
            return AppUtils4.getStringResource(StringResourceIds3.error_validation_pan_card);
        }
    }

    /**
     * Only a minimum of 6 characters is enforced. Blank input gets its own message, separate from
     * the one for short input.
     */
    static String validatePincode(String pincode) {
        if (!ValidationHelper.isNotBlank(pincode)) {
            return AppUtils4.getStringResource(StringResourceIds3.error_validation_pos_pincode);
        } else if (pincode.length() < 6) {
            return AppUtils4.getStringResource(StringResourceIds3.error_validation_pincode_invalid);
        }
        return "";
    }

    /**
     * Uses the same rules and order as validateCustomerName, with referee-name messages.
     */
    private static String validateRefereeName(String refereeName) {
        if (!ValidationHelper.isNotBlank(refereeName)) {
            return AppUtils4.getStringResource(StringResourceIds3.error_validation_referee_name);
        } else if (refereeName.contains("  ")) {
            return AppUtils4.getStringResource(StringResourceIds3.error_validation_referee_name_invalid);
        } else if (refereeName.startsWith(" ")) {
            return AppUtils4.getStringResource(StringResourceIds3.error_validation_referee_name_invalid);
        } else if (refereeName.replace(" ", "").length() < 3) {
            return AppUtils4.getStringResource(StringResourceIds3.error_validation_referee_name_invalid);
        } else if (!ValidationHelper.isValidPassword(refereeName)) {
            return AppUtils4.getStringResource(StringResourceIds3.error_validation_referee_name_invalid);
        }
        return "";
    }
}
