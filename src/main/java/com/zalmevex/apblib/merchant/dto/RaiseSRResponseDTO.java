/*
 * Raise reply read by Gson; the case number is null if absent.
 */
package com.zalmevex.apblib.merchant.dto;

public class RaiseSRResponseDTO {
    private String caseNumber;

    public String getCaseNumber() {
        return caseNumber;
    }
}
