/*
 * Validates the fields of a connection form. Each check returns an empty string when the value
 * passes and a localized error message when it fails, so callers test the result for emptiness.
 * isFieldValid routes a FIELD constant to the matching check, and every message is loaded through
 * readString. The class keeps no state and is reached through the INSTANCE singleton.
 */
package com.zalmevex.agilelabs.simswap.utility;

import android.content.Context;
import android.content.res.Resources;

import com.zalmevex.agilelabs.simswap.R;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import unnamed.AadhaarDataMapper;

public final class ConnectionValidationUtils {

    /**
     * SIM_REG1 accepts 19 digits followed by exactly one letter, SIM_REG2 exactly 20 digits and
     * SIM_REG3 exactly 19 digits. isSIMNumberValid pairs each pattern with a matching length
     * check.
     */
    private static final String SIM_REG1 = "^([0-9]){19}([a-zA-Z]){1}?$";
    private static final String SIM_REG2 = "^([0-9]){20}?$";
    private static final String SIM_REG3 = "^([0-9]){19}?$";
    public static final ConnectionValidationUtils INSTANCE = new ConnectionValidationUtils();

    private ConnectionValidationUtils() {
    }

    /**
     * compulsory is compared to "true" ignoring case. When it is compulsory, an empty value or one
     * shorter than 10 characters fails. Otherwise an empty value passes but 1 to 9 characters
     * still fail, e.g. "12345" returns the error and "" returns "". Length is the only rule, so
     * any 10 or more characters pass.
     */
    public final String isAlternateNumberValid(Context context, String alternateNum, String compulsory) {
        if (StringsKt.equals("true", compulsory, true)) {
            if (!(alternateNum.length() != 0) || alternateNum.length() < 10) {
                return readString(context, R.string.error_validation_alternate_number);
            }
        } else if ((alternateNum.length() > 0) && alternateNum.length() < 10) {
            return readString(context, R.string.error_validation_alternate_number);
        }
        return "";
    }

    /**
     * Fails with the plain message when the isNotBlank check fails. It fails with the invalid
     * message when the name holds two consecutive spaces, starts with a space, or has fewer than 3
     * characters once spaces are removed; "A B" becomes "AB" and fails, while "Ann " passes.
     */
    public final String isCustomerNameValid(Context context, String data) {
        if (!AadhaarDataMapper.Companion.isNotBlank(data)) {
            return readString(context, R.string.error_validation_customer_name);
        }
        if (StringsKt.contains(data, "  ", false)) {
            return readString(context, R.string.error_validation_customer_name_invalid);
        }
        if (StringsKt.startsWith(data, " ", false)) {
            return readString(context, R.string.error_validation_customer_name_invalid);
        }
        return StringsKt.replace(data, " ", "", false).length() < 3 ? readString(context, R.string.error_validation_customer_name_invalid) : !AadhaarDataMapper.Companion.isNotBlank(data) ? readString(context, R.string.error_validation_customer_name_invalid) : "";
    }

    /**
     * Any value of exactly 32 characters passes; the characters themselves are not checked.
     */
    public final String isEIDNumberValid(Context context, String eidNumber) {
        if (!AadhaarDataMapper.Companion.isNotBlank(eidNumber)) {
            return readString(context, R.string.error_validation_eid_number);
        }
        return eidNumber.length() != 32 ? readString(context, R.string.error_validation_eid_number) : "";
    }

    public final String isESimNumberValid(Context context, String s) {
        return !AadhaarDataMapper.Companion.isNotBlank(s) ? readString(context, R.string.error_validation_eSim_number) : "";
    }

    /**
     * Same rules as isCustomerNameValid, but with the father-name messages.
     */
    public final String isFatherNameValid(Context context, String data) {
        if (!AadhaarDataMapper.Companion.isNotBlank(data)) {
            return readString(context, R.string.error_validation_father_name);
        }
        if (StringsKt.contains(data, "  ", false)) {
            return readString(context, R.string.error_validation_father_name_invalid);
        }
        if (StringsKt.startsWith(data, " ", false)) {
            return readString(context, R.string.error_validation_father_name_invalid);
        }
        return StringsKt.replace(data, " ", "", false).length() < 3 ? readString(context, R.string.error_validation_father_name_invalid) : !AadhaarDataMapper.Companion.isNotBlank(data) ? readString(context, R.string.error_validation_father_name_invalid) : "";
    }

    /**
     * Returns "" for a null field and for the constants from FRC onward, which have no check here.
     * data must hold at least one element, and two for ALTERNATE_NUM where data[1] is the
     * compulsory flag, or indexing throws ArrayIndexOutOfBoundsException.
     */
    public final String isFieldValid(Context context, FIELD field, String... data) {
        String result = "";
        if (field == null) {
            return result;
        }
        switch (field) {
            case MOBILE_NO:
                return isMobileNumberValid(context, data[0]);
            case SIM_NO:
                return isSIMNumberValid(context, data[0]);
            case IMSI_NO:
                return isIMSINumberValid(context, data[0]);
            case EID_NO:
                return isEIDNumberValid(context, data[0]);
            case ESIM_NO:
                return isESimNumberValid(context, data[0]);
            case CUSTOMER_NAME:
                return isCustomerNameValid(context, data[0]);
            case FATHER_NAME:
                return isFatherNameValid(context, data[0]);
            case ALTERNATE_NUM:
                return isAlternateNumberValid(context, data[0], data[1]);
            default:
                return result;
        }
    }

    /**
     * Passes any value of 15 or more characters; there is no upper limit or digit check.
     */
    public final String isIMSINumberValid(Context context, String simNumber) {
        if (!AadhaarDataMapper.Companion.isNotBlank(simNumber)) {
            return readString(context, R.string.error_validation_imsi_number);
        } else if (simNumber.length() < 15) {
            return readString(context, R.string.error_validation_imsi_number);
        } else {
            return "";
        }
    }

    public final String isMobileNumberValid(Context context, String mobileNumber) {
        if (!AadhaarDataMapper.Companion.isNotBlank(mobileNumber)) {
            return readString(context, R.string.error_validation_mobile_number);
        }
        // Passes at least 10 characters, except exactly 10 that start with "0". For example,
        // "9876543210" and "01234567890" pass, while "0123456789" and "987654321" fail.
        if (mobileNumber.length() >= 10 && (mobileNumber.length() != 10 || !StringsKt.startsWith(mobileNumber, "0", false))) {
            return "";
        }
        return readString(context, R.string.error_validation_mobile_number);
    }

    /**
     * With a null context or null resources the result is String.valueOf(null), the text "null".
     * That text is non-empty, so callers still read it as a failure.
     */
    public final String readString(Context context, int i) {
        Resources resources;
        String string;
        if (context != null && (resources = context.getResources()) != null) {
            string = resources.getString(i);
        } else {
            string = null;
        }
        return String.valueOf(string);
    }

    public final String isSIMNumberValid(Context context, String simNumber) {
        if (!AadhaarDataMapper.Companion.isNotBlank(simNumber)) {
            return readString(context, R.string.error_validation_sim_number);
        }
        if (simNumber.length() < 19) {
            return readString(context, R.string.error_validation_sim_number);
        }
        // A 19-character value must be all digits. A 20-character value may be all digits or 19
        // digits plus a trailing letter. Anything longer than 20 fails every branch.
        return ((simNumber.length() == 19 && new Regex(SIM_REG3).matches(simNumber)) || ((simNumber.length() == 20 && new Regex(SIM_REG2).matches(simNumber)) || (simNumber.length() == 20 && new Regex(SIM_REG1).matches(simNumber)))) ? "" : readString(context, R.string.error_validation_sim_number);
    }

    /**
     * Only MOBILE_NO through ALTERNATE_NUM are handled by isFieldValid; the other constants fall
     * to its default and validate as empty.
     */
    public enum FIELD {
        MOBILE_NO,
        SIM_NO,
        IMSI_NO,
        EID_NO,
        ESIM_NO,
        FATHER_NAME,
        CUSTOMER_NAME,
        ALTERNATE_NUM,
        FRC,
        FRC_MANDATORY,
        UPC_CODE,
        UPC_DATE,
        PREV_CIRCLE,
        PREV_OPERATOR,
        PREV_CONN
    }
}
