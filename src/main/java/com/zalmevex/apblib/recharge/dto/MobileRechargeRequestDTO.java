/*
 * Carries the parameters of a mobile recharge request and adds to GenericRequestDTO the fields
 * that Gson writes under the names given in each @SerializedName. Every value except
 * isInitiatedFromBank is a string, amounts included, so callers turn numbers into text before
 * setting them. The getters and setters read and write the fields directly, with no checks or
 * conversion.
 */
package com.zalmevex.apblib.recharge.dto;

import com.zalmevex.apblib.dto.GenericRequestDTO;
import com.google.gson.annotations.SerializedName;

/**
 * Mobile recharge request params DTO
 */
public class MobileRechargeRequestDTO extends GenericRequestDTO {

    @SerializedName("biller")
    private String biller;
    /**
     * paymentAmt, amount and benefitAmount are separate keys, each set on its own. Nothing in this
     * class derives one from another.
     */
    @SerializedName("paymentAmt")
    private String paymentAmt;
    @SerializedName("customerId")
    private String customerId;
    @SerializedName("reference1")
    private String reference1;
    @SerializedName("amount")
    private String amount;
    @SerializedName("benefitAmount")
    private String benefitAmount;
    @SerializedName("lob")
    private String lob;
    /**
     * Serialized under the uppercase key OS, matching the field name.
     */
    @SerializedName("OS")
    private String OS;
    @SerializedName("verificationToken")
    private String verificationToken;
    @SerializedName("otp")
    private String otp;
    @SerializedName("mpin")
    private String mpin;
    @SerializedName("category")
    private String category;
    @SerializedName("subCategory")
    private String subCategory;
    /**
     * The Java name is terminalId but the JSON key is terminalID. Anything reading the JSON must
     * use the key with the capital D.
     */
    @SerializedName("terminalID")
    private String terminalId;
    @SerializedName("partnerId")
    private String partnerId;
    /**
     * This is a primitive boolean, so under Gson's default settings it is always written, as false
     * unless set. String fields left null are omitted from the JSON under those same settings.
     */
    @SerializedName("isInitiatedFromBank")
    private boolean isInitiatedFromBank;
    @SerializedName("geoCode")
    private String geoCode;
    @SerializedName("postalCode")
    private String postalCode;

    public String getAmount() {
        return amount;
    }

    public String getBenefitAmount() {
        return benefitAmount;
    }

    public String getBiller() {
        return biller;
    }

    public String getCategory() {
        return category;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getGeoCode() {
        return geoCode;
    }

    public String getLob() {
        return lob;
    }

    public String getMpin() {
        return mpin;
    }

    public String getOS() {
        return OS;
    }

    public String getOtp() {
        return otp;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPaymentAmt() {
        return paymentAmt;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getReference1() {
        return reference1;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public String getVerificationToken() {
        return verificationToken;
    }

    /**
     * The getter and setter drop the is prefix of the field name, giving isInitiatedFromBank and
     * setInitiatedFromBank. The JSON key still comes from the annotation.
     */
    public boolean isInitiatedFromBank() {
        return isInitiatedFromBank;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBenefitAmount(String benefitAmount) {
        this.benefitAmount = benefitAmount;
    }

    public void setBiller(String biller) {
        this.biller = biller;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setGeoCode(String geoCode) {
        this.geoCode = geoCode;
    }

    /**
     * Assigns the field without this because the parameter name differs from it.
     */
    public void setInitiatedFromBank(boolean initiatedFromBank) {
        isInitiatedFromBank = initiatedFromBank;
    }

    public void setLob(String lob) {
        this.lob = lob;
    }

    public void setMpin(String mpin) {
        this.mpin = mpin;
    }

    public void setOS(String OS) {
        this.OS = OS;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setPaymentAmt(String paymentAmt) {
        this.paymentAmt = paymentAmt;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setReference1(String reference1) {
        this.reference1 = reference1;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public void setVerificationToken(String verificationToken) {
        this.verificationToken = verificationToken;
    }
}
