/*
 * Shared string constants for the Aadhaar flow: response codes, exception codes, user-facing error
 * messages, configuration keys and labels. They are plain interface fields, so any class can read
 * them through the interface name or by implementing it.
 */
package com.zalmevex.agilelabs.prepaid.utils;

public interface AadhaarConstant {
    /**
     * Response codes use the values 2110 to 2114.
     */
    String AADHAARCUSTOMERAUTHRESPONSE = "2111";
    String AADHAARPINCODERESPONSE = "2110";
    String AADHAARCREATECAFRESPONSE = "2112";
    String AADHAARCHECKCAFSTATUSRESPONSE = "2113";
    String AADHAARKYCSTATUSRESPONSE = "2114";
    String API_SUCCESS = "SUCCESS";
    String AADHAAR_NULL_NUMBLER = "ERR 110";
    /**
     * Exception codes use the values 2101 to 2109, with AADHAAR_COMMON_ERROR as 2115.
     */
    String AADHAAR_CUST_REL_EXCEPTION ="2101";
    String AADHAAR_POS_INFO_EXCEPTION ="2102";
    String AADHAAR_CREATE_CAF_EXCEPTION ="2103";
    String AADHAAR_NULL_CAF_EXCEPTION ="2104";
    String AADHAAR_CAF_JSON_EXCEPTION ="2105";
    String AADHAAR_RETAILER_KYC_EXCEPTION ="2106";
    String AADHAAR_RETAILER__MESSAGE_EXCEPTION ="2107";
    String AADHAAR_RETAILER_AUTH_MESSAGE_EXCEPTION ="2108";
    String AADHAAR_TOKEN_EXCEPTION ="2109";
    String AADHAAR_COMMON_ERROR = "2115";
    /**
     * Messages meant to be shown to the user when submission or the network fails.
     */
    String AADHAAR_EXCEPTION_MESSAGE = "We encountered some issue while submitting caf. Please retry";
    String AADHAAR_CUST_REL_MESSAGE = "Some Exception occured in app.";
    String AADHAAR_NETWORK_ERROR_MESSAGE = "We are not able to serve your request at the moment, Please retry.";
    String AADHAAR_NO_CONNECTION_MESSAGE = "Current network strength is not good to submit the request. Please try after some time.";
    String AADHAAR_ALREADY_SUBMITTED_SUCCESS = "SUCCESS_ALREADY_SUBMITTED";

    /**
     * Configuration keys whose values are numbers of days, not dates.
     */
    String PASSPORT_EXPIRY_DATE ="orion.fnfnt.passport.expiry.days";
    String VISA_EXPIRY_DATE ="orion.fnfnt.visa.expiry.days";

    /**
     * Plain text labels for referee details.
     */
    String REFREE_CALLING_PARTY_NUMBER = "refree calling party number";
    String REFREE_NAME = "refree name";
    String REFREE_NUMBER = "refree number";
}
