/*
 * Checks calling-party and local reference fields. Each check returns an empty string when the
 * input passes, or the localized message for the first rule it breaks, read through
 * Utils.readString, so callers test the result for emptiness. Rules are checked in a fixed order
 * and stop at the first failure. The name check also rejects a name that is too similar to the
 * customer's, using a Levenshtein-based percentage from Apache Commons Lang.
 */
package com.zalmevex.agilelabs.prepaid.utils;

import com.zalmevex.agilelabs.prepaid.R;

import org.apache.commons.lang.StringUtils;

import unnamed.ValidationHelper;

public class OutstationValidationUtils {

    public static String isCallingPartyNumberValid(String number, String customerNumber, String alternateNum, String reference) {

        if (!ValidationHelper.isNotBlank(number))
            return Utils.readString(R.string.error_validation_cp_number);
        // Fewer than ten characters fails, and so does exactly ten starting with "0". A longer
        // number starting with "0" passes, for example "09876543210".
        if (number.length() < 10 || (number.length() == 10 && number.startsWith("0")))
            return Utils.readString(R.string.error_validation_cp_valid_number);

        if (number.length() != 10) {
            // Longer numbers keep only their last ten characters, so "919876543210" is compared as
            // "9876543210". The other three arguments are compared as given.
            number = number.substring(number.length() - 10, number.length());
        }

        if (number.equalsIgnoreCase(customerNumber))
            return Utils.readString(R.string.error_validation_cp_cust_num_same);

        if (number.equalsIgnoreCase(alternateNum))
            return Utils.readString(R.string.error_validation_cp_alternate_same);

        if (number.equalsIgnoreCase(reference))
            return Utils.readString(R.string.error_validation_cp_ref_same);

        return "";
    }

    /**
     * Unlike the calling-party check, no trimming is done here, so a twelve-character number is
     * compared in full against customerNumber.
     */
    public static String isLocalRefNumberValid(String number, String customerNumber, String alternateNum, boolean checkAlternate) {
        if (!ValidationHelper.isNotBlank(number))
            return Utils.readString(R.string.error_validation_ref_number);
        if (number.length() < 10 || (number.length() == 10 && number.startsWith("0")))
            return Utils.readString(R.string.error_validation_ref_number_valid);
        if (number.equalsIgnoreCase(customerNumber))
            return Utils.readString(R.string.error_validation_ref_number_cust_number_same);
        // alternateNum is dereferenced before checkAlternate is tested, so it must be non-null
        // even when checkAlternate is false.
        if (alternateNum.equalsIgnoreCase(number) && checkAlternate == true)
            return Utils.readString(R.string.error_validation_ref_alternate_same);
        return "";
    }

    public static String isLocalRefNameValid(String name, String customerName) {
        if (!ValidationHelper.isNotBlank(name))
            return Utils.readString(R.string.error_validation_ref_name);
        // Spaces are ignored when counting: "a b" has only two letters and fails, while "abc"
        // passes.
        if (name.replaceAll(" ", "").length() < 3)
            return Utils.readString(R.string.error_validation_ref_name_3character);

        if (!ValidationHelper.isValidPassword(name))
            return Utils.readString(R.string.error_validation_ref_name);
        if (name.contains("  "))
            return Utils.readString(R.string.error_validation_ref_name);
        if (name.startsWith(" "))
            return Utils.readString(R.string.error_validation_ref_name);
        // A similarity above 85 percent to the customer's name is rejected.
        if (isMatching("85", name, customerName))
            return Utils.readString(R.string.error_validation_ref_name_not_same);
        return "";
    }

    static String isLocalRefAddressValid(String address) {
        if (!ValidationHelper.isNotBlank(address))
            return Utils.readString(R.string.error_validation_ref_address);
        if (address.contains("  "))
            return Utils.readString(R.string.error_validation_ref_address);
        if (address.startsWith(" "))
            return Utils.readString(R.string.error_validation_ref_address);
        // Counts exclude spaces: an address with 14 non-space characters fails however many spaces
        // it has.
        if (address.replaceAll(" ", "").length() < 15)
            return Utils.readString(R.string.error_validation_ref_address_character_limit);
        if (!ValidationHelper.isValidPassword(address))
            return Utils.readString(R.string.error_validation_ref_address);
        return "";
    }

    // True when the similarity percentage of the two strings exceeds the threshold
    private static boolean isMatching(String threshold, String first, String second) {
        int levenshteinDistance = StringUtils.getLevenshteinDistance(first, second);
        float longestLength = first.length() > second.length() ? first.length() : second.length();
        // longestLength is a float, so the division keeps its fraction. "abcdefghij" against
        // "abcdefghijk" has distance 1 and length 11, giving about 90.9. "abcd" against "abce"
        // gives 75.
        double finalValue = ((longestLength - levenshteinDistance) / longestLength) * 100;
        // The test is strictly greater than the threshold, so a similarity equal to it does not
        // count as a match.
        return !(Double.parseDouble(threshold) >= finalValue);

    }

    public enum FIELD {
        LOC_REF_NAME,
        LOC_REF_ADDRESS,
        LOC_REF_NUM,
        CALLING_PARTY_NUM
    }
}
