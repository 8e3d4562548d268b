/*
 * Produces encrypted values that go with server calls, checks a received response against one, and
 * decides by endpoint which calls get native encryption or a response check. getEncryptedHashCode
 * encrypts the decimal String.hashCode of data with NumberAmountCrypt. isResponseTempered reverses
 * that for received data, so a value made by getEncryptedHashCode on the same text with the same
 * key passes. The three URL methods are fixed lists compared with equalsIgnoreCase against
 * EcafConstants values, and each throws NullPointerException for a null url.
 */
package com.zalmevex.agilelabs.prepaid.utils;

import com.zalmevex.agilelabs.prepaid.network.EcafConstants;
import com.zalmevex.agilelabs.prepaid.network.NumberAmountCrypt;

public class SecurityUtils {
    /**
     * The hash covers the whole string, so nearly any change to data changes it; e.g. "abc" hashes
     * to 96354 and the text encrypted is "96354", while a negative hash keeps its leading minus
     * sign.
     */
    public static String getEncryptedHashCode(String data) {
        int responseHashCode = data.hashCode();
        // Both encrypt methods use this same literal key, whereas isResponseTempered takes its key
        // as a parameter.
        String hashKey = "HASH_KEY_PLACEHOLDER";
        return NumberAmountCrypt.encrypt(String.valueOf(responseHashCode), hashKey);
    }

    public static String getEncryptedRandomToken(String token) {
        // The millisecond timestamp makes the encrypted result differ between calls for the same
        // token; e.g. token "abc" at time 1000 encrypts "abc$$1000", and a null token becomes
        // "null$$1000" through string concatenation.
        long currentTime = System.currentTimeMillis();
        String hashKey = "HASH_KEY_PLACEHOLDER";
        return NumberAmountCrypt.encrypt(String.valueOf(token + "$$" + currentTime), hashKey);
    }

    /**
     * Matching is exact apart from case, so a URL with extra query text, another host or a
     * trailing slash is not matched.
     */
    public static boolean isNavtiveEncyrptionEnabled(String url) {
        return url.equalsIgnoreCase(EcafConstants.AADHAR_AGENT_KYC_REQUEST)
                || url.equalsIgnoreCase(EcafConstants.AADHAR_CUSTOMER_KYC_REQUEST)
                || url.equalsIgnoreCase(EcafConstants.AADHAR_AGENT_AUTH_REQUEST)
                || url.equalsIgnoreCase(EcafConstants.AADHAR_CUSTOMER_AUTH_REQUEST)
                || url.equalsIgnoreCase(EcafConstants.AADHAR_TOKEN_REQUEST_URL)
                || url.equalsIgnoreCase(EcafConstants.AADHAAR_AGENT_INFORMATION)
                || url.equalsIgnoreCase(EcafConstants.AADHAR_PIN_REQUEST_REQUEST_POST)
                || url.equalsIgnoreCase(EcafConstants.AADHAR_PIN_REQUEST_REQUEST_POST_ECAF)
                || url.equalsIgnoreCase(EcafConstants.AADHAR_CHECK_CAF_STATUS_POST)
                || url.equalsIgnoreCase(EcafConstants.AADHAR_CAF_LOG_LIST_POST)
                || url.equalsIgnoreCase(EcafConstants.AADHAAR_OPERATOR_INFO)
                || url.equalsIgnoreCase(EcafConstants.ORION_AADHAAR_OPERATOR_INFO)
                || url.equalsIgnoreCase(EcafConstants.AADHAR_CHANNEL_ONBOARDING)
                || url.equalsIgnoreCase(EcafConstants.AADHAAR_FETCH_POS_CLEANUP_FLAG)
                || url.equalsIgnoreCase(EcafConstants.AADHAAR_FETCH_POS_CLEANUP_PINCODE)
                || url.equalsIgnoreCase(EcafConstants.EMAIL_OTP_URL)
                || url.equalsIgnoreCase(EcafConstants.VALIDATE_EMAIL_OTP_URL)
                || url.equalsIgnoreCase(EcafConstants.AADHAAR_FETCH_POS_CLEANUP_SUBMIT_DETAILS)
                || url.equalsIgnoreCase(EcafConstants.GET_BOOSTER)
                || url.equalsIgnoreCase(EcafConstants.AADHAR_CREATECAFREQUEST)
                || url.equalsIgnoreCase(EcafConstants.AADHAR_CREATECAFREQUEST_SUK)
                || url.equalsIgnoreCase(EcafConstants.AADHAR_CREATECAFREQUEST_CYN)
                || url.equalsIgnoreCase(EcafConstants.AADHAR_CREATECAFREQUEST_MNP)
                || url.equalsIgnoreCase(EcafConstants.OCR_URL)
                || url.equalsIgnoreCase(EcafConstants.ECAF_COMMONS_CHECK_ELIGIBILITY)
                || url.equalsIgnoreCase(EcafConstants.ECAF_COMMONS_VALIDATE_POS)
                || url.equalsIgnoreCase(EcafConstants.ECAF_COMMONS_VALIDATE_POS_2)
                || url.equalsIgnoreCase(EcafConstants.OCR_VALIDATE_URL)
                || url.equalsIgnoreCase(EcafConstants.COMMONS_FACE_VALIDATION)
                || url.equalsIgnoreCase(EcafConstants.COMMONS_CHECK_FAULTY_SIM);
    }

    /**
     * A separate three-entry list for SIM swap URLs, matched the same exact, case-insensitive way.
     */
    public static boolean isNavtiveSimSwapEncyrptionEnabled(String url) {
        return url.equalsIgnoreCase(EcafConstants.SIM_SWAP_CREATE_CAF_URL)
                || url.equalsIgnoreCase(EcafConstants.AADHAR_SIM_SWAP_KYC)
                || url.equalsIgnoreCase(EcafConstants.SIM_SWAP_VALIDATE_MSISDN_MITRA);
    }

    /**
     * Returns true when the response should be treated as altered: baseCheckKey is decrypted with
     * tempKey as passed to NumberAmountCrypt.decrypt, and the result must equal the decimal hash
     * code of baseData, so a decrypted "96354" for body "abc" returns false.
     */
    public static boolean isResponseTempered(String tempKey, String baseCheckKey, String baseData) {
        String decryptResponseHash;
        try {
            decryptResponseHash = NumberAmountCrypt.decrypt(baseCheckKey, tempKey);
            int responseHashCodeMain = baseData.hashCode();
            boolean result = String.valueOf(responseHashCodeMain).equalsIgnoreCase(decryptResponseHash);
            return !result;
        } catch (Exception e) {
            // Any failure, including a decrypt error or a null baseData, counts as tampered rather
            // than passing.
            return true;
        }
    }

    /**
     * Differs from the native-encryption list: it adds AADHAR_SIM_SWAP_KYC and omits entries such
     * as the token, PIN, email OTP, booster and the CYN and MNP create-CAF URLs.
     */
    public static boolean isSecurityResponseEnabled(String url) {
        return url.equalsIgnoreCase(EcafConstants.AADHAR_AGENT_KYC_REQUEST)
                || url.equalsIgnoreCase(EcafConstants.AADHAR_CUSTOMER_KYC_REQUEST)
                || url.equalsIgnoreCase(EcafConstants.AADHAR_AGENT_AUTH_REQUEST)
                || url.equalsIgnoreCase(EcafConstants.AADHAR_CUSTOMER_AUTH_REQUEST)
                || url.equalsIgnoreCase(EcafConstants.AADHAR_SIM_SWAP_KYC)
                || url.equalsIgnoreCase(EcafConstants.AADHAR_CREATECAFREQUEST)
                || url.equalsIgnoreCase(EcafConstants.AADHAR_CREATECAFREQUEST_SUK)
                || url.equalsIgnoreCase(EcafConstants.OCR_URL)
                || url.equalsIgnoreCase(EcafConstants.ECAF_COMMONS_CHECK_ELIGIBILITY)
                || url.equalsIgnoreCase(EcafConstants.ECAF_COMMONS_VALIDATE_POS)
                || url.equalsIgnoreCase(EcafConstants.ECAF_COMMONS_VALIDATE_POS_2)
                || url.equalsIgnoreCase(EcafConstants.OCR_VALIDATE_URL)
                || url.equalsIgnoreCase(EcafConstants.COMMONS_FACE_VALIDATION)
                || url.equalsIgnoreCase(EcafConstants.COMMONS_CHECK_FAULTY_SIM);
    }
}
