/*
 * Shared constants for the Aadhaar KYC network calls, input validation and messages. Every
 * endpoint is built by appending a path to aadharIP. Most paths come in pairs: a GET form ending
 * in a query prefix or format template, and a POST form ending in a version segment. The rest are
 * timeouts, regular expressions for input checks, intent-extra keys and display strings.
 */
package com.android.postpaid_jk.posKyc;

public interface Constant {

    /**
     * The concatenations below are compile-time constants that Java inlines into the classes using
     * them, so a change here needs those classes recompiled.
     */
    public static final String aadharIP ="https://203.0.113.10:30218/eActivate";
    public static final int HEADER_CALLBACK = 2001;
    public static final int IGNORE_LENGTH = -1;
    public static final String AADHAR_CAF_LOG_LIST = aadharIP+"/retailer/caf/getCafOfRetailer?";
    public static final String AADHAR_CAF_LOG_LIST_POST = aadharIP+"/retailer/caf/getCafOfRetailer/v1";
    /**
     * Ends with "cafNumber=", so the caller appends the CAF number directly.
     */
    public static final String AADHAR_CHECK_CAF_STATUS = aadharIP+"/retailer/aadhaar/createCAF/status?cafNumber=";
    public static final String AADHAR_CHECK_CAF_STATUS_POST = aadharIP+"/retailer/aadhaar/createCAF/status/v1";
    public static final String AADHAR_TOKEN_REQUEST_URL = aadharIP+"/getRetailerToken/v1";
    public static final String AADHAR_PIN_REQUEST_REQUEST_POST = aadharIP+"/retailer/location/getPin/v1";
    /**
     * Format template with positional slots %1$s, %2$s and %3$s for pin code, outstation flag and
     * circle code, filled in that order.
     */
    public static final String AADHAR_PIN_REQUEST_REQUEST = aadharIP+"/retailer/location/getPin?pinCode=%1$s&isOutstation=%2$s&ndsCircleCode=%3$s";
    public static final String AADHAR_AUTHENTICATIONURL = aadharIP+"/retailer/aadhaar/auth_v1";
    public static final String AADHAR_KYC_REQUEST = aadharIP+"/retailer/aadhaar/kyc_v1";
    public static final String ERROR_CODE_AADHAAR_START = "(Http: ";
    public static final String REQUEST_BREACHED_MESSAGE = "Request has been tempered or Incorrect date/time" +
            " on the device.";

    public static final String REPLY_ATTACK_MESSAGE = "Incorrect date or time on the device." +
            " Please check time settings.";

    public static final String RESPONSE_BREACHED_MESSAGE = "Response has been tempered. Please try again.";

    public static final String REQUEST_TEMPERED_MESSAGE = "Request has been tempered. Please try again.";
    public static final String REQUEST_TEMPERED_ERROR_CODE = "50001";
    public static final String CUSTOMER_OTP_CONSENT = "By sharing OTP I hereby give my consent to verify mobile number";




    public static final String STATUS_MESSAGE = "Status Message";



    public final static String ECAF_APP = "ECAF-APP";

    /**
     * Matches any letter followed by two more copies of itself through the backreference \1; for
     * example "aaa" inside "Baaab" matches.
     */
    public static final String REG_IDENTIAL_CHAR = "([a-zA-Z])\\1{2}";

    /**
     * Three letters, a literal P, one letter, four digits, then one letter; for example
     * "ABCPD1234E" matches. The trailing {1}? is a reluctant quantifier, so that last letter is
     * still required.
     */
    public static final String PAN_REG = "^([a-zA-Z]){3}P[a-zA-Z]([0-9]){4}([a-zA-Z]){1}?$";
    /**
     * Words of letters, dots, apostrophes and hyphens joined by single spaces, starting with a
     * letter; "Ann O'Neil" matches, while a leading or doubled space fails.
     */
    public static final String NAME_REG = "^[a-zA-Z][a-zA-Z.'-]*( [a-zA-Z.'-]+)*$";
    public static final String CAF_NUMBER_EXTRA = "CAFNUMBER";
    public static final String MOBILE_NUMBER_EXTRA = "MOBILENUMBER";
    public static final String CAF_AADHAAR_REVERIFICATION_ALREADY_DONE = "Aadhaar based verification has already been done for this number";
    public static final  String MITRA_APP = "Mitra-App";

    public static final int REQUEST_CONNECTION_TIME_OUT = 60;
    public  static final int REQUEST_READ_TIME_OUT = 60;
    public static final String INVALID_RESPONSE = "Invalid Response from Server";
    public static final String AADHAAR_NO_CONNECTION_MESSAGE = "Current network strength is not good to submit the request. Please try after some time.";
    public static final String AADHAAR_NETWORK_ERROR_MESSAGE = "We are not able to serve your request at the moment, Please retry.";
    public static final String AADHAAR_CHAR_NULL = "";
    /**
     * Matches one or more whitespace characters, such as a run of spaces.
     */
    public static final String AADHAAR_DOUBLE_SPACE_REG = "\\s+";
    /**
     * A character class matching one period, hash, parenthesis or backslash; Java's double
     * escaping leaves a single escaped backslash inside the class.
     */
    public static final String AADHAAR_CHAR_REG = "[.#()\\\\]";
    public static final String FOREIGN_TOURIST = "F TOURIST";
    public static final String FOREIGN_NATIONAL = "F NATIONAL";
    public static final String FOREIGN_TOURIST1 = "ForeignTourist";
    public static final String FOREIGN_NATIONAL1 = "ForeignNational";

}
