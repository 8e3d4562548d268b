/*
 * Checks the text of customer, referee, point-of-sale and existing-connection form fields,
 * returning an error message, or an empty string when the value passes. isFieldValid picks the
 * check for a FIELD constant and hands it one or two of its arguments. isFieldValidView runs
 * isFieldValid on a TextInputLayout's text and shows any message on the layout and through
 * Utils.toast. Each check returns the message of the first rule that fails, so later rules only
 * see values the earlier ones accepted.
 */
package com.zalmevex.agilelabs.prepaid.utils;

import com.zalmevex.agilelabs.prepaid.R;
import com.google.android.material.textfield.TextInputLayout;

import unnamed.ValidationHelper;

public class PersonalValidationUtils {
    /**
     * Five letters, four digits, then one letter; {1}? is a reluctant exact count, so the last
     * letter is still required: ABCDE1234F matches, ABCDE1234 does not.
     */
    private static final String PAN_REG = "^([a-zA-Z]){5}([0-9]){4}([a-zA-Z]){1}?$";
    private static final String EMAIL_REGEX = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+";


    public enum FIELD {
        CUSTOMER_NAME, FATHER_NAME, EXISTING_CONN, EMAIL, ALTERNATE_NUM,
        POS_NAME, POS_ADDRESS, PINCODE, PAN, EXISTING_CONN_SPINNER,
        REFEREE_NAME
    }

    /**
     * Blank input gets the missing-name message. A double space, a leading space, fewer than three
     * characters once spaces are removed, or a false isValidPassword result gets the invalid
     * message. For example 'A B' leaves two characters and fails, while 'Al B' leaves three.
     */
    public static String isCustomerNameValid(String cutomerName) {

        if (!ValidationHelper.isNotBlank(cutomerName)) {

            return Utils.readString(R.string.error_validation_customer_name);
        }
        if (cutomerName.contains("  ")) {

            return Utils.readString(R.string.error_validation_customer_name_invalid);
        }
        if (cutomerName.startsWith(" ")) {

            return Utils.readString(R.string.error_validation_customer_name_invalid);
        }
        if (cutomerName.replace(" ", "").length() < 3) {
            return Utils.readString(R.string.error_validation_customer_name_invalid);
        }
        if(! ValidationHelper.isValidPassword(cutomerName)){
            return Utils.readString(R.string.error_validation_customer_name_invalid);
        }
        return "";
    }

    /**
     * Validating referee name
     */
    private static String isRefereeNameValid(String refereeName) {

        // Private, so within this class it is reached only through isFieldValid with REFEREE_NAME;
        // its rules and their order match the customer-name check.
        if (!ValidationHelper.isNotBlank(refereeName)) {
            return Utils.readString(R.string.error_validation_referee_name);
        }
        if (refereeName.contains("  ")) {
            return Utils.readString(R.string.error_validation_referee_name_invalid);
        }
        if (refereeName.startsWith(" ")) {
            return Utils.readString(R.string.error_validation_referee_name_invalid);
        }
        if (refereeName.replace(" ", "").length() < 3) {
            return Utils.readString(R.string.error_validation_referee_name_invalid);
        }
        if(! ValidationHelper.isValidPassword(refereeName)){
            return Utils.readString(R.string.error_validation_referee_name_invalid);
        }
        return "";
    }

    /**
     * Same rules and order as the customer-name check, with the father-name messages.
     */
    static String isFatherNameValid(String fatherName) {

        if (!ValidationHelper.isNotBlank(fatherName)) {
            return Utils.readString(R.string.error_validation_father_name);
        }
        if (fatherName.contains("  ")) {

            return Utils.readString(R.string.error_validation_father_name_invalid);
        }
        if (fatherName.startsWith(" ")) {
            return Utils.readString(R.string.error_validation_father_name_invalid);
        }
        if (fatherName.replace(" ", "").length() < 3) {
            return Utils.readString(R.string.error_validation_father_name_invalid);
        }
        if(!ValidationHelper.isValidPassword(fatherName)){
            return Utils.readString(R.string.error_validation_father_name_invalid);
        }

        return "";
    }

    /**
     * Only the placeholder 'Select', in any letter case, is rejected.
     */
    static String isExistingConnSelected(String existingConn) {
        if (existingConn.equalsIgnoreCase("Select"))
            return Utils.readString(R.string.error_validation_existing_operator_dropdown);
        return "";
    }


    /**
     * If existingConn is '0' the type is ignored; otherwise the type must pass isNotBlank and must
     * not begin with a space.
     */
    static String isExistingConnValid(String existingConn, String selectedExistingConnType) {
        if (!existingConn.equalsIgnoreCase("0")) {
            if (!ValidationHelper.isNotBlank(selectedExistingConnType)) {
                return Utils.readString(R.string.error_validation_existing_operator);
            }
            if (selectedExistingConnType.startsWith(" ")) {
                return Utils.readString(R.string.error_validation_existing_operator);
            }

        }
        return "";
    }

    /**
     * Mandatory only when isMandatory equals 'true' ignoring case, so any other flag, null
     * included, lets an empty number pass. A non-empty number still needs ten or more characters,
     * and only length is checked, so '98765' fails.
     */
    static String isAlternateNumValid(String mAlernateNumber, String isMandatory) {
        if ("true".equalsIgnoreCase(isMandatory)) {
            if (!ValidationHelper.isNotBlank(mAlernateNumber)) {
                return Utils.readString(R.string.error_validation_alternate_number);
            }
            if (mAlernateNumber.length() < 10) {
                return Utils.readString(R.string.error_validation_alternate_number);
            }
        } else {

            if (ValidationHelper.isNotBlank(mAlernateNumber)
                    && mAlernateNumber.length() < 10)
                return Utils.readString(R.string.error_validation_alternate_number);
        }
        return "";
    }

    /**
     * There is no minimum length here, and isValidPassword runs before the spacing rules; every
     * failure returns the same message.
     */
    static String isPOSNameValid(String posName) {
        if (!ValidationHelper.isNotBlank(posName)) {
            return Utils.readString(R.string.error_validation_pos_name);
        }
        if(!ValidationHelper.isValidPassword(posName)){
            return Utils.readString(R.string.error_validation_pos_name);
        }
        if (posName.contains("  ")) {

            return Utils.readString(R.string.error_validation_pos_name);
        }
        if (posName.startsWith(" ")) {
            return Utils.readString(R.string.error_validation_pos_name);
        }
        return "";
    }

    static String isPOSAddressValid(String posAddress) {
        if (!ValidationHelper.isNotBlank(posAddress)) {
            return Utils.readString(R.string.error_validation_pos_address);
        }
        if (posAddress.contains("  ")) {

            return Utils.readString(R.string.error_validation_pos_address);
        }
        if (posAddress.startsWith(" ")) {
            return Utils.readString(R.string.error_validation_pos_address);
        }
        return "";
    }

    /**
     * After blankness, only length is checked, with a separate message: '12345' fails, and any six
     * or more characters pass.
     */
    static String isPinCodeValid(String pinCode) {
        if (!ValidationHelper.isNotBlank(pinCode)) {
            return Utils.readString(R.string.error_validation_pos_pincode);
        }
        if (pinCode.length() < 6) {
            return Utils.readString(R.string.error_validation_pincode_invalid);
        }
        return "";
    }

    /**
     * Same mandatory-flag rule as the alternate number: an optional email may be blank, but a
     * non-blank one must still match EMAIL_REGEX.
     */
    static String isEmailValid(String email, String isMandatory) {
        if ("true".equalsIgnoreCase(isMandatory)) {
            if (!ValidationHelper.isNotBlank(email)) {
                return Utils.readString(R.string.error_validation_email);
            } else if (!email.matches(EMAIL_REGEX)) {
                return Utils.readString(R.string.error_validation_email);
            }
        } else {
            if (ValidationHelper.isNotBlank(email) && !email.matches(EMAIL_REGEX)) {
                return Utils.readString(R.string.error_validation_email);

            }
        }

        return "";
    }

    static String isPanNoValid(String pan) {
        // The length test rejects short input before the pattern runs; both paths give the same
        // message.
        if (!ValidationHelper.isNotBlank(pan) || pan.length() < 10) {
            return Utils.readString(R.string.error_validation_pan_card);
        } else if (!pan.matches(PAN_REG)) {
            return Utils.readString(R.string.error_validation_pan_card);
        }
        return "";
    }

    /**
     * EMAIL, ALTERNATE_NUM and EXISTING_CONN read fields[1] as well as fields[0]. Every FIELD
     * constant has a case.
     */
    public static String isFieldValid(FIELD field, String... fields) {
        switch (field) {
            case CUSTOMER_NAME:
                return isCustomerNameValid(fields[0]);
            case FATHER_NAME:
                return isFatherNameValid(fields[0]);
            case REFEREE_NAME:
                return isRefereeNameValid(fields[0]);
            case EMAIL:
                return isEmailValid(fields[0], fields[1]);
            case POS_NAME:
                return isPOSNameValid(fields[0]);
            case POS_ADDRESS:
                return isPOSAddressValid(fields[0]);
            case PINCODE:
                return isPinCodeValid(fields[0]);
            case ALTERNATE_NUM:
                return isAlternateNumValid(fields[0], fields[1]);
            case PAN:
                return isPanNoValid(fields[0]);
            case EXISTING_CONN_SPINNER:
                return isExistingConnSelected(fields[0]);
            case EXISTING_CONN:
                return isExistingConnValid(fields[0], fields[1]);
        }

        return "";
    }

    public static boolean isFieldValidView(FIELD field, TextInputLayout editText) {
        // On an empty result the layout's error is cleared. Otherwise the error is set to the
        // message, which is also shown via Utils.toast.
        String flowResult = isFieldValid(field, editText.getEditText().getText().toString());
        if ("".equalsIgnoreCase(flowResult)) {
            editText.setError(null);
            return true;
        } else {
            editText.setError(flowResult);
            Utils.toast(flowResult);
        }
        return false;
    }


}
