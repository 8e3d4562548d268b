package com.solvitec.sdk.ekyc.callbacks;

/**
 * Receives the response of the EKYC service.
 */
public interface LenderEkycStatusCallback {

    /**
     * @param status_code
     * Status code of the EKYC result.
     * @param error_msg
     * Error message, if any.
     */
    void onLenderEkycResponse(int status_code, String error_msg);
}
