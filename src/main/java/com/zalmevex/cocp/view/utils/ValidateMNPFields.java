/*
 * Validates form input held in Material TextInputLayout and AutoCompleteTextView widgets against
 * per-field rules chosen by the FIELD enum. Each public validate method gets a message from a
 * private check, either directly or through getErrorMessage, and an empty string means the value
 * passed. On a message it enables the layout error, requests focus and puts the text on the
 * layout's EditText popup; otherwise it clears that popup and returns true. The shared validator
 * keeps no state, so calls can come in any order, but every failing call takes focus, which leaves
 * it on the last failure checked.
 */
package com.zalmevex.cocp.view.utils;

import android.text.Editable;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.text.StringsKt;

import unnamed.CocpDataHolder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ValidateMNPFields {

    /**
     * Shared instance for callers to use. It is built through the public marker constructor, which
     * only delegates to the private one, and because the validator has no fields one instance can
     * serve all callers.
     */
    public static final ValidateMNPFields.MnpFieldValidator validator = new ValidateMNPFields.MnpFieldValidator(null);

    public static final class MnpFieldValidator {

        /**
         * Passes or fails on isValid alone, which the caller works out; false shows the mobile number
         * message. The error goes on the layout's EditText popup, and focus moves to the layout,
         * so when several fields fail in turn the last one checked holds focus.
         */
        public final boolean validateMobileFlag(FIELD fields, boolean isValid, TextInputLayout textInputLayout) {
            Intrinsics.checkNotNullParameter(fields, "fileds");
            Intrinsics.checkNotNullParameter(textInputLayout, "textInputLayout");
            boolean flag = false;
            String msg = this.checkMobileFlag(isValid);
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
         * Passes when checkMinLength returns "". The dropdown only decides whether the length rule
         * applies at all; the text that is measured comes from the layout's EditText.
         */
        public final boolean validateLength(FIELD fileds, AutoCompleteTextView autoCompletePOI, TextInputLayout textInputLayout, int minLength) {
            Intrinsics.checkNotNullParameter(fileds, "fileds");
            Intrinsics.checkNotNullParameter(autoCompletePOI, "autoCompletePOI");
            Intrinsics.checkNotNullParameter(textInputLayout, "textInputLayout");
            boolean flag = false;
            String msg = this.checkMinLength(autoCompletePOI, textInputLayout, minLength);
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
         * Applies the minimum only when the dropdown holds a real choice: empty text or the exact
         * placeholder "Select" returns "" at once, so the field passes. Otherwise the layout's
         * text is trimmed of surrounding whitespace and then counted. For example, minLength 5
         * with "  ab  " trims to "ab", whose length 2 is below 5, so the message ending in 5 comes
         * back.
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

                // When the layout has no EditText, trimmed is null here and checkNotNull throws
                // instead of returning a message, so callers must pass a layout that wraps an
                // EditText.
                Intrinsics.checkNotNull(trimmed);
                if (trimmed.length() < minLength) {
                    return "Length of Proof of Identity address should be greater or equal to " + minLength;
                }
            }

            return "";
        }

        /**
         * Reads the layout's own EditText and routes its text through getErrorMessage. If the
         * layout has no EditText, String.valueOf turns the null into the text "null", and that is
         * the value the check sees.
         */
        public final boolean validateEditText(FIELD fileds, TextInputLayout textInputLayout) {
            Intrinsics.checkNotNullParameter(fileds, "fileds");
            Intrinsics.checkNotNullParameter(textInputLayout, "textInputLayout");
            boolean flag = false;
            EditText input = textInputLayout.getEditText();
            String msg = this.getErrorMessage(fileds, String.valueOf(input != null ? input.getText() : null));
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
         * Same flow as validateEditText, but the value checked is the dropdown's text while the
         * error still goes on the layout's EditText. For example, POI_NO with "Select" fails with
         * the POI message.
         */
        public final boolean validateField(FIELD poiNo, AutoCompleteTextView autoCompletePOI, TextInputLayout textInputLayout) {
            Intrinsics.checkNotNullParameter(poiNo, "poiNo");
            Intrinsics.checkNotNullParameter(autoCompletePOI, "autoCompletePOI");
            Intrinsics.checkNotNullParameter(textInputLayout, "textInputLayout");
            boolean flag = false;
            String msg = this.getErrorMessage(poiNo, autoCompletePOI.getText().toString());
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
         * Only the exact empty string fails. Nothing is trimmed, so whitespace-only input such as
         * " " passes.
         */
        private String checkOperatorName(String value) {
            if (value.equals("")) {
                return "Please enter operator name";
            }
            return "";
        }

        /**
         * Fails on empty text and on the literal placeholder "Select". The comparison is exact and
         * case-sensitive, so "select" passes; checkPlan below uses the same rule.
         */
        private String checkPoiNo(String value) {
            if (!value.equals("") && !value.equals("Select")) {
                return "";
            }
            return "Please enter POI Data Type";
        }

        private String checkPlan(String value) {
            if (!value.equals("") && !value.equals("Select")) {
                return "";
            }
            return "Please select Valid Plan";
        }

        private String checkMobileFlag(boolean isValid) {
            if (!isValid) {
                return "Please enter Valid Mobile number";
            }
            return "";
        }

        /**
         * Needs at least 10 characters, counted untrimmed and without checking for digits. For
         * example, "98765" (length 5) fails, while ten spaces pass.
         */
        private String checkMobileNumber(String value) {
            if (!value.equals("") && value.length() >= 10) {
                return "";
            }
            return "Please enter Valid Mobile number";
        }

        /**
         * Passes when either CocpDataHolder check accepts the value; the message comes back only
         * when both reject it. checkUpcCode applies the same either-or rule with its own pair of
         * checks.
         */
        private String checkSimNumber(String value) {
            if (!CocpDataHolder.isValidIccidAlpha(value) && !CocpDataHolder.isValidIccidMixed(value)) {
                return "Please enter valid sim number.";
            }
            return "";
        }

        private String checkUpcCode(String value) {
            if (!CocpDataHolder.isValidCode8Mixed(value) && !CocpDataHolder.isValidCode8Alpha(value)) {
                return "Please enter valid UPC Code";
            }
            return "";
        }

        /**
         * Requires at least 2 characters after trimming. For example, " A " trims to "A", whose
         * length is 1, so it fails.
         */
        private String checkFirstName(String value) {
            if (!value.equals("") && StringsKt.trim(value).toString().length() >= 2) {
                return "";
            }
            return "Please enter First Name";
        }

        /**
         * Last name needs only 1 non-blank character: "  " trims to empty and fails, while "X"
         * passes.
         */
        private String checkLastName(String value) {
            if (!value.equals("") && StringsKt.trim(value).toString().length() >= 1) {
                return "";
            }
            return "Please enter Last Name";
        }

        /**
         * Uses the same 2-character trimmed minimum as checkFirstName. The address, bulk employee,
         * city and state checks below repeat it, each with its own message.
         */
        private String checkDesignation(String value) {
            if (!value.equals("") && StringsKt.trim(value).toString().length() >= 2) {
                return "";
            }
            return "Please enter Designation";
        }

        private String checkAddress(String value) {
            if (!value.equals("") && StringsKt.trim(value).toString().length() >= 2) {
                return "";
            }
            return "Please enter End User Address";
        }

        private String checkBulkEmployee(String value) {
            if (!value.equals("") && StringsKt.trim(value).toString().length() >= 2) {
                return "";
            }
            return "Please select Bulk employee ";
        }

        /**
         * The pincode is held only to the 2-character minimum, so "12" passes here, whereas
         * Validation's pincode rule needs 6 characters.
         */
        private String checkPincode(String value) {
            if (!value.equals("") && StringsKt.trim(value).toString().length() >= 2) {
                return "";
            }
            return "Please enter Valid Pincode";
        }

        private String checkCity(String value) {
            if (!value.equals("") && StringsKt.trim(value).toString().length() >= 2) {
                return "";
            }
            return "Please enter Valid City";
        }

        private String checkState(String value) {
            if (!value.equals("") && StringsKt.trim(value).toString().length() >= 2) {
                return "";
            }
            return "Please enter Valid State";
        }

        /**
         * Maps each FIELD to its private check and returns that check's message, or "" when the
         * value passes. POA_NO has no case and falls to default, so it passes whatever its value.
         */
        public final String getErrorMessage(FIELD field, String data) {
            Intrinsics.checkNotNullParameter(field, "field");
            Intrinsics.checkNotNullParameter(data, "data");
            switch (field) {
                case MOBILE_NUMBER:
                    return this.checkMobileNumber(data);
                case OPERATOR_NAME:
                    return this.checkOperatorName(data);
                case FIRST_NAME:
                    return this.checkFirstName(data);
                case LAST_NAME:
                    return this.checkLastName(data);
                case DESIGNATION:
                    return this.checkDesignation(data);
                case UPC_CODE:
                    return this.checkUpcCode(data);
                case SIM_NO:
                    return this.checkSimNumber(data);
                case POI_NO:
                    return this.checkPoiNo(data);
                case PLAN:
                    return this.checkPlan(data);
                case ADDRESS:
                    return this.checkAddress(data);
                case PINCODE:
                    return this.checkPincode(data);
                case CITY:
                    return this.checkCity(data);
                case STATE:
                    return this.checkState(data);
                case BULK_EMPLYOEE:
                    return this.checkBulkEmployee(data);
                default:
                    return "";
            }
        }

        private MnpFieldValidator() {
        }

        /**
         * Entry point used to build the static validator. The marker argument is ignored and may
         * be null.
         */
        public MnpFieldValidator(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Keys that getErrorMessage switches on. A constant added without a matching case there passes
     * every value through default.
     */
    public static enum FIELD {
        MOBILE_NUMBER,
        OPERATOR_NAME,
        FIRST_NAME,
        LAST_NAME,
        DESIGNATION,
        UPC_CODE,
        SIM_NO,
        POI_NO,
        POA_NO,
        ADDRESS,
        PINCODE,
        CITY,
        STATE,
        PLAN,
        BULK_EMPLYOEE;

    }
}
