/*
 * Carries only the customer id of a receipt download request.
 */
package com.zalmevex.apblib.apy.dto;

public class ApyDownloadReceiptRequestDto {
    private String customerId;

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
}
