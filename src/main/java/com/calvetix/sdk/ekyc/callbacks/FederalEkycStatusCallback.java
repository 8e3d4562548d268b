/*
 * Callback that receives an eKYC result as a JSON string.
 */
package com.calvetix.sdk.ekyc.callbacks;

public interface FederalEkycStatusCallback {
    void onFederalEkycResponse(String responseJson);
}
