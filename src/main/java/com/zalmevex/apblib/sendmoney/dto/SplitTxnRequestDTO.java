/*
 * Holds eight request strings, each written only through its setter and null until set; it matches
 * SplitTxnDmtRequestDTO without the ifsc field.
 */
package com.zalmevex.apblib.sendmoney.dto;

public class SplitTxnRequestDTO {
    private String channel;
    private String customerId;
    private String feSessionId;
    private String langId;
    private String opMode;
    private String totalTxnAmount;
    private String txnType;

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setLangId(String langId) {
        this.langId = langId;
    }

    /**
     * opMode and txnType are free text; nothing here restricts them to known values.
     */
    public void setOpMode(String opMode) {
        this.opMode = opMode;
    }

    public void setTotalTxnAmount(String totalTxnAmount) {
        this.totalTxnAmount = totalTxnAmount;
    }

    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }
    /**
     * There is no ver field here, only appVersion.
     */
    private String appVersion;

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}
