/*
 * Validates the reference details entered for an outstation customer. Each method returns the
 * localized message for the first rule that fails, or an empty string when all rules pass. Spacing
 * and name rules come from FormUtils, number format from NumberValidateUtils, and message text
 * from ResourceUtils.
 */
package com.android.postpaid_jk.customForm.customerKycDetailsForm;

import com.android.postpaid_jk.R;

import unnamed.StringChecks;
import unnamed.StringResources;

public class OutstationValidateUtils {
    private static final int MIN_REFERENCE_NAME_LENGTH = 3;
    private static final int MIN_REFERENCE_ADDRESS_LENGTH = 15;

    /**
     * refNumber must be non-null, since it is compared directly. A number longer than ten
     * characters is compared by its last ten, so "+919876543210" is matched as "9876543210". A
     * leading 0 is rejected only at exactly ten characters, so "09876543210" passes the format
     * step.
     */
    public static String validateCallingPartyNumber(String reserveNumber, String refNumber, String callingPartyNumber){
        if(!StringChecks.hasText(callingPartyNumber)){
            return ResourceUtils.getString(R.string.btr_no_calling_number_msg);
        }else if(callingPartyNumber.length() < 10 || (callingPartyNumber.length() == 10 && callingPartyNumber.startsWith("0"))){
            return ResourceUtils.getString(R.string.btr_valid_calling_number_msg);
        }else{
            String callingPartyNumberNew = callingPartyNumber;
            if(callingPartyNumber.length() > 10){
                callingPartyNumberNew = callingPartyNumber.substring(callingPartyNumber.length() - 10);
            }
            if(refNumber.equalsIgnoreCase(callingPartyNumberNew)){
                return ResourceUtils.getString(R.string.btr_reference_calling_number_match_msg);
            }
            if(StringChecks.hasText(reserveNumber) && reserveNumber.equalsIgnoreCase(callingPartyNumberNew)){
                return ResourceUtils.getString(R.string.btr_reserve_calling_number_match_msg);
            }
        }
        return "";
    }

    public static String validateReferenceAddress(String referenceAddress){
        if(!StringChecks.hasText(referenceAddress)){
            return ResourceUtils.getString(R.string.btr_no_reference_addr_msg);
        }else if(FormUtils.removeSpaces(referenceAddress).length() < MIN_REFERENCE_ADDRESS_LENGTH){
            return ResourceUtils.getString(R.string.btr_min_reference_addr_length_msg);
        } else if(FormUtils.checkSpace(referenceAddress)){
            return ResourceUtils.getString(R.string.btr_valid_reference_addr_msg);
        }
        return "";
    }

    public static String validateReferenceName(String referenceName, String refSuffix){
        if(!StringChecks.hasText(referenceName)){
            return ResourceUtils.getString(R.string.btr_no_reference_name_msg);
        }else if(FormUtils.removeSpaces(referenceName).length() < MIN_REFERENCE_NAME_LENGTH){
            return ResourceUtils.getString(R.string.btr_min_reference_name_length_msg);
        }else if(!FormUtils.isValidName(referenceName)){
            return ResourceUtils.getString(R.string.btr_valid_reference_name_msg);
        }
        return "";
    }

    /**
     * The checks run in order and the first failure wins: presence, then ten-character format,
     * then clashes with the reserve, POS and alternate numbers. Each of those numbers is compared
     * only when it is non-empty.
     */
    public static String validateReferenceNumber(String reserveNumber, String referenceNumber, String posNumber, String alternateNumber){
        if(StringChecks.isEmpty(referenceNumber)){
            return ResourceUtils.getString(R.string.btr_no_reference_number_msg);
        }else if(!NumberValidateUtils.isValidNumber(referenceNumber)){
            return ResourceUtils.getString(R.string.btr_valid_reference_number_msg);
        } else if(!StringChecks.isEmpty(reserveNumber) && reserveNumber.equalsIgnoreCase(referenceNumber)){
            return ResourceUtils.getString(R.string.btr_reserve_reference_number_match_msg);
        }else if(!StringChecks.isEmpty(posNumber) && posNumber.equalsIgnoreCase(referenceNumber)){
            return ResourceUtils.getString(R.string.btr_reference_pos_number_match_msg);
        }else if(!StringChecks.isEmpty(alternateNumber) && alternateNumber.equalsIgnoreCase(referenceNumber)){
            return ResourceUtils.getString(R.string.btr_reference_alternate_number_match_msg);
        }else{
            return "";
        }
    }

}
