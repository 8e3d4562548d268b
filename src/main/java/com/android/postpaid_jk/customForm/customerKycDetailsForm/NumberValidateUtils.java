/*
 * Format checks for SIM identifiers and ten-character phone numbers.
 */
package com.android.postpaid_jk.customForm.customerKycDetailsForm;

import unnamed.StringChecks;

public class NumberValidateUtils {
    /**
     * Each pattern is anchored at both ends, so the whole id must match. The trailing ? after a
     * fixed count does not change what matches.
     */
    private static final String SIM_REG1 = "^([0-9]){19}([a-zA-Z]){1}?$"; //19 Digit + 1 alphabetic combination
    private static final String SIM_REG2 = "^([0-9]){20}?$"; //20 Digit SIM
    private static final String SIM_REG3 = "^([0-9]){19}?$"; //19 Digit SIM
    private static final String BLANK_SIM_FORMAT = "000";

    public static boolean is19DigitSIM(String uiccId) {
        return !StringChecks.isEmpty(uiccId) && uiccId.length() == 19 && uiccId.matches(SIM_REG3);
    }

    public static boolean is20DigitSIM(String uiccId) {
        return !StringChecks.isEmpty(uiccId) && uiccId.length() == 20 && uiccId.matches(SIM_REG2);
    }

    public static boolean is20AlphaNumericSIM(String uiccId) {
        return !StringChecks.isEmpty(uiccId) && uiccId.length() == 20 && uiccId.matches(SIM_REG1);
    }

    /**
     * Accepts exactly ten characters with no leading 0: "9876543210" passes, while "0987654321"
     * and "987654321" fail.
     */
    public static boolean isValidNumber(String number){
        return StringChecks.hasText(number) && number.length() == 10 && !number.startsWith("0");
    }

    /**
     * Compares the characters at zero-based indices 4 to 6 with "000", so a non-empty id must have
     * at least seven characters.
     */
    public static boolean isBlankSim(String uiccId){
        return !StringChecks.isEmpty(uiccId) && BLANK_SIM_FORMAT.equals(uiccId.substring(4,7));
    }

}
