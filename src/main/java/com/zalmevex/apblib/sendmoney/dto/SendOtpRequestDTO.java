/*
 * Holds fourteen request strings, each written only through its setter; the class keeps no link
 * between them, so which fields matter for a given otpReqFor value is left to the caller.
 */
package com.zalmevex.apblib.sendmoney.dto;

public class SendOtpRequestDTO {
    private String accountNo;
    private String amount;
    private String bankName;
    private String channel;
    private String customerId;
    private String fName;
    private String feSessionId;
    private String lName;
    private String languageId;
    private String otpReqFor;
    private String shopName;
    private String txnId;
    private String ver;

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    /**
     * The amount is text and is not checked, so an empty or non-numeric value is stored as given.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /**
     * setFName and setLName keep the capital letter after f and l from the field names.
     */
    public void setFName(String fName) {
        this.fName = fName;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setLName(String lName) {
        this.lName = lName;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public void setOtpReqFor(String otpReqFor) {
        this.otpReqFor = otpReqFor;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
    /**
     * Present alongside ver; each needs its own setter call.
     */
    private String appVersion;

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}
