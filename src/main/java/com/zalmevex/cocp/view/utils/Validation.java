/*
 * Validates a larger set of form fields, keyed by its own FIELD enum, read from Material
 * TextInputLayout inputs. getErrorMessage and getTypedErrorMessage map each field to one of a few
 * shared checks (required, selected, or a trimmed minimum length) together with a message, and ""
 * means the value passed; getTypedErrorMessage builds its message around a type label supplied by
 * the caller. The public validate methods differ mainly in where the error appears: validateField,
 * validateWithType and validateVisible use the layout's own error line, while the other validate
 * methods set the EditText popup. The shared validator holds no state, and every failing call
 * requests focus, so the last failure checked keeps it.
 */
package com.zalmevex.cocp.view.utils;

import android.text.Editable;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.regex.Pattern;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Validation {

    /**
     * Shared, stateless instance built through the marker constructor, which only delegates to the
     * private one.
     */
    public static final Validation.FieldValidator validator = new Validation.FieldValidator(null);

    public static final class FieldValidator {

        /**
         * Shows the message on the layout's error line rather than on the EditText popup.
         * setFocusable(true) comes first because requestFocus is refused by a view that cannot
         * take focus. If the layout has no EditText, String.valueOf yields the text "null", which
         * checks that only test for empty text accept.
         */
        public final boolean validateField(FIELD fileds, TextInputLayout textInputLayout) {
            Intrinsics.checkNotNullParameter(fileds, "fileds");
            Intrinsics.checkNotNullParameter(textInputLayout, "textInputLayout");
            boolean flag = false;
            EditText input = textInputLayout.getEditText();
            String msg = this.getErrorMessage(fileds, String.valueOf((input != null ? input.getText() : null)));
            if (!msg.equals("")) {
                textInputLayout.setErrorEnabled(true);
                textInputLayout.setFocusable(true);
                textInputLayout.requestFocus();
                textInputLayout.setError(msg);
            } else {
                textInputLayout.setError(null);
                flag = true;
            }

            return flag;
        }

        /**
         * Like validateField, but routes through getTypedErrorMessage so that type is spliced into
         * the message. For example, PINCODE with type "Billing" and the text "5600" fails with
         * "Please enter Valid pincode for Billing". Fields that have no typed case return "" and
         * pass.
         */
        public final boolean validateWithType(FIELD fileds, TextInputLayout textInputLayout, String type) {
            Intrinsics.checkNotNullParameter(fileds, "fileds");
            Intrinsics.checkNotNullParameter(textInputLayout, "textInputLayout");
            Intrinsics.checkNotNullParameter(type, "type");
            boolean flag = false;
            EditText input = textInputLayout.getEditText();
            String msg = this.getTypedErrorMessage(fileds, String.valueOf((input != null ? input.getText() : null)), type);
            if (!msg.equals("")) {
                textInputLayout.setErrorEnabled(true);
                textInputLayout.setFocusable(true);
                textInputLayout.requestFocus();
                textInputLayout.setError(msg);
            } else {
                textInputLayout.setError(null);
                flag = true;
            }

            return flag;
        }

        /**
         * Makes this field required only when the other layout's text is exactly "Yes". For
         * example, other showing "Yes" with this field empty fails. other is not null-checked up
         * front: when it is null or has no EditText, its text becomes "null", which is not "Yes",
         * so this field passes.
         */
        public final boolean validateDependent(FIELD fileds, TextInputLayout textInputLayout, TextInputLayout other) {
            Intrinsics.checkNotNullParameter(fileds, "fileds");
            Intrinsics.checkNotNullParameter(textInputLayout, "textInputLayout");
            boolean flag = false;
            EditText input = textInputLayout.getEditText();
            String value = String.valueOf(input != null ? input.getText() : null);
            EditText otherInput;
            Editable otherText;
            // The assignment inside the condition keeps otherInput non-null only on the branch
            // that reads it; every other case falls through to a null otherText.
            if (other != null && (otherInput = other.getEditText()) != null) {
                otherText = otherInput.getText();
            } else {
                otherText = null;
            }

            String msg = this.checkTaxReason(fileds, value, String.valueOf(otherText));
            if (!msg.equals("")) {
                textInputLayout.setErrorEnabled(true);
                textInputLayout.requestFocus();
                TextView editText = textInputLayout.getEditText();
                if (editText != null) {
                    editText.setError(msg);
                }
            } else {
                TextView editText = textInputLayout.getEditText();
                if (editText != null) {
                    editText.setError(null);
                }

                flag = true;
            }

            return flag;
        }

        /**
         * Same rules as validateField, but the message goes on the EditText popup and the layout
         * is not made focusable before requestFocus.
         */
        public final boolean validateRequired(FIELD fileds, TextInputLayout textInputLayout) {
            Intrinsics.checkNotNullParameter(fileds, "fileds");
            Intrinsics.checkNotNullParameter(textInputLayout, "textInputLayout");
            boolean flag = false;
            EditText input = textInputLayout.getEditText();
            String msg = this.getErrorMessage(fileds, String.valueOf((input != null ? input.getText() : null)));
            if (!msg.equals("")) {
                textInputLayout.setErrorEnabled(true);
                textInputLayout.requestFocus();
                TextView editText = textInputLayout.getEditText();
                if (editText != null) {
                    editText.setError(msg);
                }
            } else {
                TextView editText = textInputLayout.getEditText();
                if (editText != null) {
                    editText.setError(null);
                }

                flag = true;
            }

            return flag;
        }

        /**
         * Popup-style counterpart of validateWithType: the messages come from
         * getTypedErrorMessage, and the error is set on the layout's EditText.
         */
        public final boolean validateTyped(FIELD fileds, TextInputLayout textInputLayout, String type) {
            Intrinsics.checkNotNullParameter(fileds, "fileds");
            Intrinsics.checkNotNullParameter(textInputLayout, "textInputLayout");
            Intrinsics.checkNotNullParameter(type, "type");
            boolean flag = false;
            EditText input = textInputLayout.getEditText();
            String msg = this.getTypedErrorMessage(fileds, String.valueOf((input != null ? input.getText() : null)), type);
            if (!msg.equals("")) {
                textInputLayout.setErrorEnabled(true);
                textInputLayout.requestFocus();
                TextView editText = textInputLayout.getEditText();
                if (editText != null) {
                    editText.setError(msg);
                }
            } else {
                TextView editText = textInputLayout.getEditText();
                if (editText != null) {
                    editText.setError(null);
                }

                flag = true;
            }

            return flag;
        }

        /**
         * The dropdown only decides whether the length rule applies; the value measured is the
         * layout's trimmed text, as checkMinLength explains.
         */
        public final boolean validateLength(FIELD fileds, AutoCompleteTextView autoCompletePOI, TextInputLayout textInputLayout, int minLength) {
            Intrinsics.checkNotNullParameter(fileds, "fileds");
            Intrinsics.checkNotNullParameter(autoCompletePOI, "autoCompletePOI");
            Intrinsics.checkNotNullParameter(textInputLayout, "textInputLayout");
            boolean flag = false;
            String msg = checkMinLength(autoCompletePOI, textInputLayout, minLength);
            if (!msg.equals("")) {
                textInputLayout.setErrorEnabled(true);
                textInputLayout.requestFocus();
                TextView editText = textInputLayout.getEditText();
                if (editText != null) {
                    editText.setError(msg);
                }
            } else {
                TextView editText = textInputLayout.getEditText();
                if (editText != null) {
                    editText.setError(null);
                }

                flag = true;
            }

            return flag;
        }

        /**
         * Only View.GONE skips validation; a layout that is INVISIBLE is still checked and can
         * take the error and focus. Beyond that early return it behaves exactly like
         * validateField.
         */
        public final boolean validateVisible(FIELD fileds, TextInputLayout textInputLayout) {
            Intrinsics.checkNotNullParameter(fileds, "fileds");
            Intrinsics.checkNotNullParameter(textInputLayout, "textInputLayout");
            // Hidden fields always pass
            if (textInputLayout.getVisibility() == View.GONE) {
                return true;
            }

            boolean flag = false;
            EditText input = textInputLayout.getEditText();
            String msg = this.getErrorMessage(fileds, String.valueOf((input != null ? input.getText() : null)));
            if (!msg.equals("")) {
                textInputLayout.setErrorEnabled(true);
                textInputLayout.setFocusable(true);
                textInputLayout.requestFocus();
                textInputLayout.setError(msg);
            } else {
                textInputLayout.setError(null);
                flag = true;
            }

            return flag;
        }

        /**
         * Returns "" unless the dropdown holds something other than empty text or "Select"; in
         * that case the layout's trimmed text must reach minLength. For example, minLength 10 with
         * "12 Main St" (10 characters) passes. A layout without an EditText makes checkNotNull
         * throw.
         */
        private String checkMinLength(AutoCompleteTextView dropdown, TextInputLayout textInputLayout, int minLength) {
            if (!dropdown.getText().toString().equals("") && !dropdown.getText().toString().equals("Select")) {
                EditText editText = textInputLayout.getEditText();
                Editable text;
                CharSequence trimmed;
                if (editText != null && (text = editText.getText()) != null) {
                    trimmed = StringsKt.trim(text);
                } else {
                    trimmed = null;
                }

                Intrinsics.checkNotNull(trimmed);
                if (trimmed.length() < minLength) {
                    return "Length of Proof of Identity address should be greater or equal to " + minLength;
                }
            }

            return "";
        }

        /**
         * Compiles the pattern on every call and uses find(), so a single listed symbol anywhere
         * in the text returns true. Empty text returns false.
         */
        public final boolean containsInvalidChars(String text) {
            Intrinsics.checkNotNullParameter(text, "text");
            Pattern p = Pattern.compile("[!@#$%&*()_+=|<>?{}\\\\[\\\\]~]");
            return p.matcher(text).find();
        }

        /**
         * Same test as containsInvalidChars with '/' added to the character class, so "12/4"
         * returns true here but false there.
         */
        public final boolean containsInvalidCharsWithSlash(String text) {
            Intrinsics.checkNotNullParameter(text, "text");
            Pattern p = Pattern.compile("[!@#$%&*()_+=/|<>?{}\\\\[\\\\]~]");
            return p.matcher(text).find();
        }

        /**
         * Groups fields by rule. checkRequired fails only on empty text, and checkSelected also
         * fails on "Select". The length checks need 15 trimmed characters (GSTIN_NUMBER), 10
         * (PAN_NUMBER, CONTACT_NO, MOBILE_NUMBER) or 6 (PINCODE). Fields with no case here, such
         * as PROOF_TYPE or NUMBER, return "" and pass.
         */
        public final String getErrorMessage(FIELD field, String data) {
            Intrinsics.checkNotNullParameter(field, "field");
            Intrinsics.checkNotNullParameter(data, "data");
            switch (field) {
                // In this map GSTIN_NUMBER needs 15 characters, whereas getTypedErrorMessage only
                // requires it to be non-empty.
                case GSTIN_NUMBER:
                    return this.checkGstinLength(data, "Please enter Valid GSTIN number");
                // PAN_NUMBER reuses the 10-character contact rule, with its own message.
                case PAN_NUMBER:
                    return this.checkContactLength(data, "Please enter Valid PAN number");
                case CUSTOMER_NAME:
                    return this.checkRequired(data, "Please enter Valid Customer Account Name");
                case UIN_NUMBER:
                    return this.checkRequired(data, "Please enter Valid UIN number");
                case TIN_NUMBER:
                    return this.checkRequired(data, "Please enter Valid TIN number");
                case CIN_NUMBER:
                    return this.checkRequired(data, "Please enter Valid CIN number");
                case TAN_NUMBER:
                    return this.checkRequired(data, "Please enter Valid TAN number");
                case DUNS_NUMBER:
                    return this.checkRequired(data, "Please enter Valid DUNS number");
                case LOCALITY:
                    return this.checkRequired(data, "Please enter Valid Locality");
                case CUSTOMER_CLASSIFICATION:
                    return this.checkSelected(data, "Please enter Valid Company Classification");
                case CUSTOMER_ACCOUNT:
                    return this.checkRequired(data, "Please enter Valid Customer Account");
                case COMPANY_ADDRESS:
                    return this.checkRequired(data, "Please enter Valid Address ");
                case PINCODE:
                    return this.checkPincodeLength(data, "Please enter Valid Pincode");
                case STATE:
                    return this.checkRequired(data, "Please enter Valid State");
                case ID_TYPE:
                    return this.checkSelected(data, "Please Select ID Type");
                case GROUP_NAME:
                    return this.checkSelected(data, "Please Select Group Name");
                case CITY:
                    return this.checkRequired(data, "Please enter Valid City");
                case DISTRICT:
                    return this.checkRequired(data, "Please enter Valid district");
                case GROUP_ID:
                    return this.checkRequired(data, "Please enter Valid Group ID");
                case COMPANY_DETAILS:
                    return this.checkRequired(data, "Please enter Valid Compnay Details");
                case ACCOUNT_TYPE:
                    return this.checkRequired(data, "Please enter Valid Account Type");
                case ACCOUNT_NO:
                    return this.checkRequired(data, "Please enter Valid Account NO");
                case CUSTOMER_ACCOUNT_NO:
                    return this.checkRequired(data, "Please enter Valid Customer Account NO");
                case PRODUCT_TYPE:
                    return this.checkSelected(data, "Please Select Product Type");
                case BILL_TYPE:
                    return this.checkSelected(data, "Please Select Valid Bill Type");
                case BILL_MODE:
                    return this.checkSelected(data, "Please Select Bill Mode");
                case BILL_LANGUAGE:
                    return this.checkSelected(data, "Please Select Valid Bill Preferred Language");
                case BILL_PAYMENT_METHOS:
                    return this.checkSelected(data, "Please Select Bill Payment method");
                case BILL_FREQUENCY:
                    return this.checkSelected(data, "Please Select Bill Frequency");
                case DND:
                    return this.checkSelected(data, "Please Select Valid Value Added Services DND");
                case TAX_EXEMPTION:
                    return this.checkSelected(data, "Please Select valid Tax Exemption");
                case TAX_EXEMPTION_REASON:
                    return this.checkRequired(data, "Please enter Valid Tax Exemption Reason");
                case START_DATE:
                    return this.checkRequired(data, "Please enter Valid start date");
                case END_DATE:
                    return this.checkRequired(data, "Please enter Valid end date");
                case IGST:
                    return this.checkRequired(data, "Please enter Valid IGST");
                case PAYMENT_MODE:
                    return this.checkRequired(data, "Please enter Valid payment mode");
                case HOLDER_NAME:
                    return this.HolderNameCheck(data, "Please enter Valid holder name");
                case BANK_NAME:
                    return this.checkRequired(data, "Please enter Valid bank name");
                case IFSC_CODE:
                    return this.checkRequired(data, "Please enter Valid IFSC code");
                case BRANCH_NAME:
                    return this.checkRequired(data, "Please enter Valid branch name");
                case NACH_LIMIT:
                    return this.checkRequired(data, "Please enter Valid NACH limit");
                case MICR_CODE:
                    return this.checkRequired(data, "Please enter Valid MICR code");
                case AMOUNT_IN_WORDS:
                    return this.checkRequired(data, "Please enter Valid Amount in words");
                case SOLUTION_TYPE:
                    return this.checkRequired(data, "Please enter Valid solution type");
                case FIRST_NAME:
                    return this.HolderNameCheck(data, "Please enter Valid first name");
                case LAST_NAME:
                    return this.HolderNameCheck(data, "Please enter Valid last name");
                case CONTACT_NO:
                    return this.checkContactLength(data, "Please enter Valid Contact number");
                case EMAIL_ID:
                    return this.checkRequired(data, "Please enter Valid Email ID");
                case FATHER_NAME:
                    return this.checkRequired(data, "Please enter Valid Father's name");
                case DOB:
                    return this.checkRequired(data, "Please Select Valid DOB");
                case NATIONALITY:
                    return this.checkRequired(data, "Please Select Valid Nationality");
                case DESIGNATION:
                    return this.HolderNameCheck(data, "Please enter Valid Designation");
                case BILL_FLAG:
                    return this.checkSelected(data, "Please select BTFLYEbillFlag");
                case ADDRESS_TYPE:
                    return this.checkSelected(data, "Please Select Address Type");
                case MOBILE_NUMBER:
                    return this.checkContactLength(data, "Please enter Valid Mobile number");
                case NAME:
                    return this.checkRequired(data, "Please enter Valid Name");
                // Unlike GSTIN_NUMBER, only emptiness is checked here, so any non-empty value
                // passes.
                case CUSTOMER_GSTIN_NUMBER:
                    return this.checkRequired(data, "Please enter Valid GST Number Or Check GST Waiver");
                // ISSUE_DATE and ISSUE_PLACE use checkSelected, so the "Select" placeholder fails
                // as well as empty text.
                case ISSUE_DATE:
                    return this.checkSelected(data, "Please enter  Valid  Issue Date");
                case ISSUE_PLACE:
                    return this.checkSelected(data, "Please enter Valid  Issue Place");
                default:
                    return "";
            }
        }

        /**
         * Same shape as getErrorMessage, but each message embeds type. For example, type
         * "Passport" with PROOF_NUMBER and empty text gives "Please enter Valid proof number for
         * Passport". Only eleven fields have cases here; any other field returns "" and passes.
         */
        public final String getTypedErrorMessage(FIELD field, String data, String type) {
            Intrinsics.checkNotNullParameter(field, "field");
            Intrinsics.checkNotNullParameter(data, "data");
            Intrinsics.checkNotNullParameter(type, "type");
            switch (field) {
                case GSTIN_NUMBER:
                    return this.checkRequired(data, "Please enter Valid " + type + " number");
                case PINCODE:
                    return this.checkPincodeLength(data, "Please enter Valid pincode for " + type);
                case ISSUE_DATE:
                    return this.checkSelected(data, "Please enter  Valid " + type + " Issue Date");
                case ISSUE_PLACE:
                    return this.checkSelected(data, "Please enter Valid " + type + " Issue Place");
                case PROOF_TYPE:
                    return this.checkSelected(data, "Please enter Valid " + type + " Data Type");
                case EXP_DATE:
                    return this.checkSelected(data, "Please enter  Valid " + type + " Expiry Date");
                case PROOF_NUMBER:
                    return this.checkRequired(data, "Please enter Valid proof number for " + type);
                case ISSUE_AUTHORITY:
                    return this.checkRequired(data, "Please enter Valid issue authority for " + type);
                case BUILDING_NUMBER:
                    return this.checkRequired(data, "Please enter Valid building number for " + type);
                case LANDMARK:
                    return this.checkRequired(data, "Please enter Valid landmark for " + type);
                case STREET_ADDRESS:
                    return this.checkRequired(data, "Please enter Valid street address for " + type);
                default:
                    return "";
            }
        }

        /**
         * Uses an exact, case-sensitive comparison: "" and "Select" fail, while " " or "select"
         * pass because nothing is trimmed.
         */
        private String checkSelected(String value, String message) {
            if (!value.equals("") && !value.equals("Select")) {
                return "";
            }
            return message;
        }

        /**
         * Fails only on the exact empty string. Whitespace-only text such as "  " passes, and so
         * does the "null" text produced when a layout has no EditText.
         */
        private String checkRequired(String value, String reqMessage) {
            if (value.equals("")) {
                return reqMessage;
            }
            return "";
        }

        private String HolderNameCheck(String value, String message) {
            if (value.equals("") && StringsKt.trim(value).toString().length() < 3) {
                return message;
            }
            return "";
        }

        /**
         * Trims before counting: a 15-character value with spaces around it passes, while 14
         * non-blank characters fail.
         */
        private String checkGstinLength(String value, String message) {
            if (!value.equals("") && StringsKt.trim(value).toString().length() >= 15) {
                return "";
            }
            return message;
        }

        /**
         * Needs 10 or more trimmed characters, and digits are not enforced. For example, "98765
         * 43210" trims to 11 characters and passes.
         */
        private String checkContactLength(String value, String message) {
            if (!value.equals("") && StringsKt.trim(value).toString().length() >= 10) {
                return "";
            }
            return message;
        }

        /**
         * Requires a value only when taxType is exactly "Yes". With "yes", "No" or "null" any
         * value passes. validateDependent is the only caller.
         */
        private String checkTaxReason(FIELD fields, String value, String taxType) {
            if (taxType.equals("Yes") && value.equals("")) {
                return "Please enter Valid Tax Exemption Reason";
            }
            return "";
        }

        /**
         * Needs 6 trimmed characters: "56001" fails with 5, and "560001" passes.
         */
        private String checkPincodeLength(String value, String message) {
            if (!value.equals("") && StringsKt.trim(value).toString().length() >= 6) {
                return "";
            }
            return message;
        }

        private FieldValidator() {
        }

        /**
         * Entry point used to build the static validator. The marker argument is ignored and may
         * be null.
         */
        public FieldValidator(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Keys for both message maps. A constant has a rule only if one of the two switches names it;
     * NUMBER is named in neither, so it passes every value.
     */
    public static enum FIELD {
        ID_TYPE,
        GSTIN_NUMBER,
        PAN_NUMBER,
        CIN_NUMBER,
        UIN_NUMBER,
        LOCALITY,
        CUSTOMER_CLASSIFICATION,
        CUSTOMER_ACCOUNT,
        COMPANY_ADDRESS,
        PINCODE,
        CITY,
        STATE,
        PROOF_TYPE,
        PROOF_NUMBER,
        GROUP_NAME,
        CUSTOMER_NAME,
        ISSUE_DATE,
        EXP_DATE,
        ISSUE_PLACE,
        TIN_NUMBER,
        TAN_NUMBER,
        GROUP_ID,
        ACCOUNT_NO,
        COMPANY_DETAILS,
        ACCOUNT_TYPE,
        DUNS_NUMBER,
        PRODUCT_TYPE,
        BILL_TYPE,
        BILL_MODE,
        BILL_LANGUAGE,
        BILL_PAYMENT_METHOS,
        BILL_FREQUENCY,
        DND,
        TAX_EXEMPTION,
        TAX_EXEMPTION_REASON,
        START_DATE,
        END_DATE,
        IGST,
        PAYMENT_MODE,
        HOLDER_NAME,
        BANK_NAME,
        IFSC_CODE,
        BRANCH_NAME,
        NACH_LIMIT,
        MICR_CODE,
        AMOUNT_IN_WORDS,
        SOLUTION_TYPE,
        FIRST_NAME,
        LAST_NAME,
        CONTACT_NO,
        EMAIL_ID,
        DESIGNATION,
        BILL_FLAG,
        ADDRESS_TYPE,
        FATHER_NAME,
        DOB,
        NATIONALITY,
        DISTRICT,
        CUSTOMER_ACCOUNT_NO,
        NUMBER,
        MOBILE_NUMBER,
        NAME,
        CUSTOMER_GSTIN_NUMBER,
        ISSUE_AUTHORITY,
        BUILDING_NUMBER,
        LANDMARK,
        STREET_ADDRESS;
    }
}
