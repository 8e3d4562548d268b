/*
 * Request body for checking a beneficiary before an intra-bank transfer. It holds fourteen
 * strings, among them the account number, IFSC, mobile number, OTP, PIN and version token. It has
 * only setters, so the caller fills it in and nothing in this class reads the values back.
 */
package com.zalmevex.apblib.sendmoney.dto;

public class VerifyBeneIntraRequestDTO {
    /**
     * Every field starts as null and no setter checks its input, so an unset or empty value is
     * kept exactly as given.
     */
    private String bankName;
    private String beneAccNo;
    private String beneMobNo;
    private String beneType;
    private String channel;
    private String customerId;
    private String feSessionId;
    private String ifsc;
    private String langId;
    /**
     * The setter for this field is named setmPin, keeping the field's lowercase m, so code that
     * looks for setMPin will not find it.
     */
    private String mPin;
    private String newCustomer;
    private String otpCode;
    private String ver;
    private String verToken;

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBeneAccNo(String beneAccNo) {
        this.beneAccNo = beneAccNo;
    }

    public void setBeneMobNo(String beneMobNo) {
        this.beneMobNo = beneMobNo;
    }

    public void setBeneType(String beneType) {
        this.beneType = beneType;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setIfsc(String ifsc) {
        this.ifsc = ifsc;
    }

    public void setLangId(String langId) {
        this.langId = langId;
    }

    public void setmPin(String mPin) {
        this.mPin = mPin;
    }

    public void setNewCustomer(String newCustomer) {
        this.newCustomer = newCustomer;
    }

    public void setOtpCode(String otpCode) {
        this.otpCode = otpCode;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public void setVerToken(String verToken) {
        this.verToken = verToken;
    }
}
