/*
 * Shared string constants for the SDK: the gateway base URL the Retrofit client is built on, the
 * extra key for the eKYC result broadcast, status and error-code values, and the JSON keys used
 * when building result objects.
 */
package com.calvetix.sdk.ekyc.utils;

public interface Constants {

    /**
     * Retrofit requires a base URL ending in "/", so relative endpoint paths such as
     * "KUAServer/authltd" resolve beneath "/ekyc/" rather than replacing its last segment.
     */
    String HOST_BASE_URL_LENDER_FEDERAL = "https://ekyc-gateway.example:9443/ekyc/";

    String EKYC_ACK_RESPONSE_KEY = "EKYC_ACK_RESPONSE_KEY";
    String EKYC_UNSUPPORTED_RESPONSE_STATUS = "EKYC_UNSUPPORTED_RESPONSE_STATUS";
    String EKYC_RESPONSE_FAILURE_STATUS = "EKYC_RESPONSE_FAILURE_STATUS";
    String EKYC_RESPONSE_ERROR_EKYC31 = "EKYC31";
    String EKYC_RESPONSE_ERROR_EKYC32 = "EKYC32";
    String EKYC_PROCESS_ERROR_EKYC33 = "EKYC33";
    String EKYC_PROCESS_EXITED_MANUALLY_STATUS = "EKYC_PROCESS_EXITED_MANUALLY_STATUS";

    String FINGER_CAPTURE_STATUS_KEY = "Status";
    String FINGER_CAPTURE_ERROR_CODE_KEY = "ErrorCode";
    String FINGER_CAPTURE_MSG_KEY = "Msg";
    String FINGER_CAPTURE_TXN_ID_KEY = "TransactionId";

    String FINGER_CAPTURE_ERROR_CODE_112 = "112";
    String FINGER_CAPTURE_ERROR_CODE_113 = "113";
    String FINGER_CAPTURE_ERROR_CODE_114 = "114";
    String FINGER_CAPTURE_ERROR_CODE_115 = "115";
    String FINGER_CAPTURE_ERROR_CODE_116 = "116";
    String FINGER_CAPTURE_ERROR_CODE_117 = "117";

    String FINGER_CAPTURE_FAILURE_STATUS = "FINGER_CAPTURE_FAILURE_STATUS";
    String FINGER_CAPTURE_EMPTY_VALUE = "";

    String FEDERAL_AGREEMENT_TERMS_KEY = "FEDERAL_AGREEMENT_TERMS_KEY";
    String FEDERAL_DISCLAIMER_KEY = "FEDERAL_DISCLAIMER_KEY";
    String TOKEN_ID = "TOKEN_ID";

}
