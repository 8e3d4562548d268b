/*
 * Collects five strings through setters only for a merchant performance request: channel,
 * fessionId, a fromDate to toDate range and languageId. The dates are kept as given, with no
 * parsing and no check that fromDate comes before toDate.
 */
package com.zalmevex.apblib.aadhaarpay.dto;

public class MerchantPerformanceReqDTO {
    private String channel;
    private String fessionId;
    private String fromDate;
    private String languageId;
    private String toDate;

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setFessionId(String fessionId) {
        this.fessionId = fessionId;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }
}
