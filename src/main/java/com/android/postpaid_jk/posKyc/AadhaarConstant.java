/*
 * Fixed codes and user-facing messages for the Aadhaar flow, declared as implicitly static
 * constants on an interface so every user shares the same values. The numeric codes are strings,
 * so they must be compared with equals, not as numbers. The no-connection and network-error
 * messages have identically worded copies in Constant, and the two must be edited together to stay
 * consistent.
 */
package com.android.postpaid_jk.posKyc;

public interface AadhaarConstant {

    public static final String AADHAARPINCODERESPONSE = "2110";
    public static final String AADHAARCUSTOMERAUTHRESPONSE = "2111";
    public static final String AADHAARCREATECAFRESPONSE = "2112";
    public static final String AADHAARCHECKCAFSTATUSRESPONSE = "2113";
    public static final String AADHAARKYCSTATUSRESPONSE = "2114";
    public static final String AADHAAR_COMMON_ERROR = "2115";
    /**
     * Codes 2101 to 2109 form a separate range below the 2110 to 2115 group above; a new code
     * should not reuse a value from either.
     */
    public static final String AADHAAR_CUST_REL_EXCEPTION = "2101";
    public static final String AADHAAR_POS_INFO_EXCEPTION = "2102";
    public static final String AADHAAR_CREATE_CAF_EXCEPTION = "2103";
    public static final String AADHAAR_NULL_CAF_EXCEPTION = "2104";
    public static final String AADHAAR_CAF_JSON_EXCEPTION = "2105";
    public static final String AADHAAR_RETAILER_KYC_EXCEPTION = "2106";
    public static final String AADHAAR_RETAILER__MESSAGE_EXCEPTION = "2107";
    public static final String AADHAAR_RETAILER_AUTH_MESSAGE_EXCEPTION = "2108";
    public static final String AADHAAR_TOKEN_EXCEPTION = "2109";
    /**
     * Unlike its neighbours, this code is a word token rather than a number string.
     */
    public static final String AADHAAR_ALREADY_SUBMITTED_SUCCESS = "SUCCESS_ALREADY_SUBMITTED";


    public static final String AADHAAR_NULL_NUMBLER = "ERR 110";


    public static final String AADHAAR_CUST_REL_MESSAGE = "Some Exception occured in app.";

    public static final String AADHAAR_EXCEPTION_MESSAGE = "We encountered some issue while submitting caf. Please retry";
    public static final String AADHAAR_NO_CONNECTION_MESSAGE = "Current network strength is not good to submit the request. Please try after some time.";
    public static final String AADHAAR_NETWORK_ERROR_MESSAGE = "We are not able to serve your request at the moment, Please retry.";
}
