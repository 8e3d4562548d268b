/*
 * Checks the calling number, reference name and reference number fields of a form. Each method
 * runs its checks in a fixed order and returns the localized message of the first check that
 * fails, or an empty string when every check passes. Messages are looked up in ResourceStrings by
 * resource id.
 */
package unnamed;

import com.zalmevex.agilelab.eactivation.R;

public class CallingNumberValidator {

    /**
     * A blank input returns the no-number message. Inputs of at least ten characters, except
     * exactly ten characters starting with "0", are compared case-insensitively against the
     * reference, reserve and alternate numbers, in that order. A match returns that field's
     * message, and no match returns "". All other inputs return the valid-number message.
     */
    public static String validateCallingNumber(String reserveNumber,
                                               String referenceNumber,
                                               String callingNumber,
                                               String alternateNumber) {
        if (AppUtils2.isBlank(callingNumber)) {
            return ResourceStrings.getString(R.string.no_calling_number_msg);
        }

        // Example: "9876543210" and "919876543210" both reach the comparisons, the second by its
        // last ten characters "9876543210". "0987654321" and "98765" skip straight to the final
        // message.
        if (callingNumber.length() >= 10 && (callingNumber.length() != 10 || !callingNumber.startsWith("0"))) {
            // Compare against the last ten digits of the calling number
            String primaryNumberSelected = callingNumber.length() == 10 ? callingNumber : callingNumber.substring(callingNumber.length() - 10);

            if (!AppUtils2.isBlank(referenceNumber) && referenceNumber.equalsIgnoreCase(primaryNumberSelected)) {
                return ResourceStrings.getString(R.string.reference_calling_number_match_msg);
            }

            if (!AppUtils2.isBlank(reserveNumber) && reserveNumber.equalsIgnoreCase(primaryNumberSelected)) {
                return ResourceStrings.getString(R.string.reserve_calling_number_match_msg);
            }

            if (!AppUtils2.isBlank(alternateNumber) && alternateNumber.equalsIgnoreCase(primaryNumberSelected)) {
                return ResourceStrings.getString(R.string.alternate_calling_number_match_msg);
            }

            return "";
        }

        return ResourceStrings.getString(R.string.valid_calling_number_msg);
    }

    /**
     * Checks run in this order: blank, normalized length under 3, NameUtils.isValid, then
     * NameUtils.isSmartMatch with "85" as the first argument. The length check measures the
     * normalized form, not the raw input. A smart match with the customer name is treated as a
     * failure and returns its message.
     */
    public static String validateReferenceName(String referenceName, String customerName) {
        if (AppUtils2.isBlank(referenceName)) {
            return ResourceStrings.getString(R.string.no_reference_name_msg);
        }

        if (NameUtils.normalize(referenceName).length() < 3) {
            return ResourceStrings.getString(R.string.min_reference_name_length_msg);
        }

        if (!NameUtils.isValid(referenceName)) {
            return ResourceStrings.getString(R.string.valid_reference_name_msg);
        }

        if (NameUtils.isSmartMatch("85", customerName, referenceName)) {
            return ResourceStrings.getString(R.string.smart_match_customer_reference_name_msg);
        }

        return "";
    }

    /**
     * Blank, then NumberValidator.isMobileNumber, then equality with the reserve, POS and
     * alternate numbers, in that order. Blank comparison fields are skipped. The whole reference
     * number is compared, not a ten-character suffix as in validateCallingNumber.
     */
    public static String validateReferenceNumber(String reserveNumber,
                                                 String referenceNumber,
                                                 String posNumber,
                                                 String alternateNumber) {
        if (AppUtils2.isBlank(referenceNumber)) {
            return ResourceStrings.getString(R.string.no_reference_number_msg);
        }

        if (!NumberValidator.isMobileNumber(referenceNumber)) {
            return ResourceStrings.getString(R.string.valid_reference_number_msg);
        }

        if (!AppUtils2.isBlank(reserveNumber) && reserveNumber.equalsIgnoreCase(referenceNumber)) {
            return ResourceStrings.getString(R.string.reserve_reference_number_match_msg);
        }

        if (!AppUtils2.isBlank(posNumber) && posNumber.equalsIgnoreCase(referenceNumber)) {
            return ResourceStrings.getString(R.string.reference_pos_number_match_msg);
        }

        if (!AppUtils2.isBlank(alternateNumber) && alternateNumber.equalsIgnoreCase(referenceNumber)) {
            return ResourceStrings.getString(R.string.reference_alternate_number_match_msg);
        }

        return "";
    }
}
