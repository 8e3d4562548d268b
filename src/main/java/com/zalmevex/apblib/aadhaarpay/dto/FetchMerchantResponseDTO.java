/*
 * Exposes currBal and errorCode read-only as strings, and the balance is never parsed into a
 * number here.
 */
package com.zalmevex.apblib.aadhaarpay.dto;

public class FetchMerchantResponseDTO {
    private String currBal;
    private String errorCode;

    public String getCurrBal() {
        return currBal;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
