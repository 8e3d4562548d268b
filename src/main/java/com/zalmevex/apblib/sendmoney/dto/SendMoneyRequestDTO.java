/*
 * Holds twenty-nine request strings, each written only through its own setter; with no getters,
 * constructor or checks, a request carries exactly the fields a caller set and null for the rest.
 */
package com.zalmevex.apblib.sendmoney.dto;

public class SendMoneyRequestDTO {
    private String bankName;
    private String beneAccNo;
    private String beneMobNo;
    private String beneName;
    private String beneToken;
    private String channel;
    /**
     * consent, otpReq and retryFlag are strings, not booleans, so each flag holds whatever text
     * the caller passes; nothing here limits them to two values.
     */
    private String consent;
    private String customerId;
    private String feSessionId;
    private String ifsc;
    private String langId;
    /**
     * loadAmount, totalTxnAmt and amount are three separate text fields; none is derived from
     * another, so a caller that needs them to agree must set each one consistently.
     */
    private String loadAmount;
    private String merchantId;
    private String merchantUserName;
    private String mode;
    private String mpin;
    private String otp;
    private String otpReq;
    private String productTxnId;
    private String refVoltTxnId;
    private String reference1;
    private String reqType;
    private String retailerId;
    private String retryFlag;
    private String totalTxnAmt;
    private String txnType;

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBeneAccNo(String beneAccNo) {
        this.beneAccNo = beneAccNo;
    }

    public void setBeneMobNo(String beneMobNo) {
        this.beneMobNo = beneMobNo;
    }

    public void setBeneName(String beneName) {
        this.beneName = beneName;
    }

    public void setBeneToken(String beneToken) {
        this.beneToken = beneToken;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setConsent(String consent) {
        this.consent = consent;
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

    public void setLoadAmount(String loadAmount) {
        this.loadAmount = loadAmount;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantUserName(String merchantUserName) {
        this.merchantUserName = merchantUserName;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setMpin(String mpin) {
        this.mpin = mpin;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setOtpReq(String otpReq) {
        this.otpReq = otpReq;
    }

    public void setProductTxnId(String productTxnId) {
        this.productTxnId = productTxnId;
    }

    /**
     * Kept apart from productTxnId; each identifier is set on its own, and nothing here checks
     * that they refer to the same transaction.
     */
    public void setRefVoltTxnId(String refVoltTxnId) {
        this.refVoltTxnId = refVoltTxnId;
    }

    public void setReference1(String reference1) {
        this.reference1 = reference1;
    }

    public void setReqType(String reqType) {
        this.reqType = reqType;
    }

    public void setRetailerId(String retailerId) {
        this.retailerId = retailerId;
    }

    public void setRetryFlag(String retryFlag) {
        this.retryFlag = retryFlag;
    }

    public void setTotalTxnAmt(String totalTxnAmt) {
        this.totalTxnAmt = totalTxnAmt;
    }

    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }
    /**
     * This class has no ver field, only appVersion, unlike several other request classes here.
     */
    private String appVersion;

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
    private String amount;

    public void setAmount(String amount) {
        this.amount = amount;
    }
    /**
     * Charges are text stored alongside the amounts; nothing here adds them to any amount, and
     * each value is kept as passed.
     */
    private String txnCharges;

    public void setTxnCharges(String txnCharges) {
        this.txnCharges = txnCharges;
    }
}
