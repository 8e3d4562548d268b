/*
 * Request for the pension transaction history, carrying only feSessionId.
 */
package com.zalmevex.apblib.apy.dto;

public class PensionTransxHistoryRequestDto {
    private String feSessionId;

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }
}
