/*
 * Holds the request body for a beneficiary account verification call as a plain Gson-mapped bean.
 * Each private String field carries a @SerializedName giving its JSON key, and a public getter and
 * setter pair lets callers fill it before serialization or read it after parsing. No field is
 * validated or converted, so amounts, flags, identifiers and credentials all travel as whatever
 * text the caller sets. Any field left unset stays null, and Gson's default settings leave null
 * fields out of the output.
 */
package com.zalmevex.apblib.sendmoney.dto;

import com.google.gson.annotations.SerializedName;

public class VerifyBeniAccountRequestDTO {
     /**
      * The JSON key in each annotation, not the Java field name, is what appears on the wire:
      * renaming a field keeps the request format, but changing an annotation string changes it.
      */
     @SerializedName("mode")
     private String mode;
    @SerializedName("channel")
    private String channel;
    @SerializedName("reqType")
    private String reqType;
    @SerializedName("txnType")
    private String txnType;
    /**
     * Amounts and charges are Strings, so the text set here is sent verbatim: "100.50" stays a
     * JSON string rather than becoming the number 100.5. No arithmetic or check links amount,
     * loadAmount, txnCharges and totalTxnAmt to one another.
     */
    @SerializedName("amount")
    private String amount;
    @SerializedName("loadAmount")
    private String loadAmount;
    @SerializedName("refVoltTxnId")
    private String refVoltTxnId;
    @SerializedName("txnCharges")
    private String txnCharges;
    @SerializedName("newCustomer")
    private String newCustomer;
    @SerializedName("appVersion")
    private String appVersion;
    @SerializedName("retryFlag")
    private String retryFlag;
    @SerializedName("retailerId")
    private String retailerId;
    @SerializedName("customerId")
    private String customerId;
    @SerializedName("merchantId")
    private String merchantId;
    @SerializedName("totalTxnAmt")
    private String totalTxnAmt;
    /**
     * The Java name differs from the wire key: setLanguageId and getLanguageId write and read the
     * value that is serialized and parsed as langId.
     */
    @SerializedName("langId")
    private String languageId;
    @SerializedName("otpReq")
    private String otpReq;
    @SerializedName("feSessionId")
    private String feSessionId;

    /**
     * merchantUserName and mpin are carried as plain Strings set by the caller and are serialized
     * under their keys like every other field.
     */
    @SerializedName("merchantUserName")
    private String merchantUserName;
    @SerializedName("mpin")
    private String mpin;
    @SerializedName("bankName")
    private String bankName;

    /**
     * The beneficiary's bank details: ifsc, beneAccNo, beneName and beneMobNo each map to a JSON
     * key of the same spelling.
     */
    @SerializedName("ifsc")
    private String ifsc;
    @SerializedName("beneAccNo")
    private String beneAccNo;
    @SerializedName("beneName")
    private String beneName;
    @SerializedName("beneMobNo")
    private String beneMobNo;

    /**
     * otp is serialized under "otp" next to otpReq; the two are independent fields, and neither is
     * derived from the other.
     */
    @SerializedName("otp")
    private String otp;
    /**
     * Getters return the stored reference directly, so a getter yields null for any field never
     * set or absent from parsed JSON.
     */
    public String getAmount() {
        return amount;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBeneAccNo() {
        return beneAccNo;
    }

    public String getBeneMobNo() {
        return beneMobNo;
    }

    public String getBeneName() {
        return beneName;
    }

    public String getChannel() {
        return channel;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getFeSessionId() {
        return feSessionId;
    }

    public String getIfsc() {
        return ifsc;
    }

    public String getLanguageId() {
        return languageId;
    }

    public String getLoadAmount() {
        return loadAmount;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantUserName() {
        return merchantUserName;
    }

    public String getMode() {
        return mode;
    }

    public String getMpin() {
        return mpin;
    }

    public String getNewCustomer() {
        return newCustomer;
    }

    public String getOtp() {
        return otp;
    }

    public String getOtpReq() {
        return otpReq;
    }

    public String getRefVoltTxnId() {
        return refVoltTxnId;
    }

    public String getReqType() {
        return reqType;
    }

    public String getRetailerId() {
        return retailerId;
    }

    public String getRetryFlag() {
        return retryFlag;
    }

    public String getTotalTxnAmt() {
        return totalTxnAmt;
    }

    public String getTxnCharges() {
        return txnCharges;
    }

    public String getTxnType() {
        return txnType;
    }

    /**
     * Setters store the argument as given, including null or empty strings, and those values flow
     * unchanged into the serialized request.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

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

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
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

    public void setNewCustomer(String newCustomer) {
        this.newCustomer = newCustomer;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setOtpReq(String otpReq) {
        this.otpReq = otpReq;
    }

    public void setRefVoltTxnId(String refVoltTxnId) {
        this.refVoltTxnId = refVoltTxnId;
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

    public void setTxnCharges(String txnCharges) {
        this.txnCharges = txnCharges;
    }

    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }
}
