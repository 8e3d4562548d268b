/*
 * Request body for the payment OTP call: callers fill it through setters, and MIPGenerateOTPTask
 * turns it into JSON with Gson, so each field name becomes a JSON key.
 */
package com.zalmevex.apblib.merchant.dto;

public class MIPOTPGenerateRequestDTO {
    /**
     * The amount is a string, not a number, so it goes out exactly as the caller formatted it;
     * fields never set stay null and Gson leaves them out.
     */
    private String amount;
    private String channel;
    private String customerNo;
    private String endMerchantName;
    private String feSessionId;
    private String languageId;
    private String ver;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public void setEndMerchantName(String endMerchantName) {
        this.endMerchantName = endMerchantName;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}
