/*
 * Request body for the merchant payment call that carries the customer's OTP; MIPTXTask sends it
 * as JSON written by Gson, so renaming a field renames its JSON key.
 */
package com.zalmevex.apblib.merchant.dto;

public class MIPTXRequestDTO {
    private String apiMode;
    private String channel;
    private String endMerchantName;
    private String feSessionId;
    private String languageId;
    /**
     * Kept as a string with no check on its length or presence; if it is never set it stays null
     * and Gson leaves the key out.
     */
    private String otp;
    private String paymentRefNo;
    private String ver;

    public void setApiMode(String apiMode) {
        this.apiMode = apiMode;
    }

    public void setChannel(String channel) {
        this.channel = channel;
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

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setPaymentRefNo(String paymentRefNo) {
        this.paymentRefNo = paymentRefNo;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}
