/*
 * Holds a consent request as seven strings, each with a getter and setter: customer id, OTP and
 * verification token, product type, and three consent texts.
 */
package com.zalmevex.apblib.pmjjby.dto;

import com.google.gson.annotations.SerializedName;

/**
 * The customer's consents to an insurance scheme, confirmed by the OTP sent to the customer: the
 * texts agreed to, as shown on screen.
 */
public class SaveConsentRequestDto {

    /**
     * The SerializedName keys equal the field names, so Gson's JSON keys stay fixed even if a
     * field is renamed in Java.
     */
    @SerializedName("customerId")
    private String customerId;

    @SerializedName("otp")
    private String otp;

    /**
     * Same key and field as in GenerateOTPResponseDTO.Data, so a token read from that reply can be
     * set here as is.
     */
    @SerializedName("verificationToken")
    private String verificationToken;

    @SerializedName("productType")
    private String productType;

    /**
     * Each consent is free text, not a flag, and nothing here checks that it is set.
     */
    @SerializedName("siConsent")
    private String siConsent;

    @SerializedName("tncConsent")
    private String tncConsent;

    @SerializedName("aadhaarConsent")
    private String aadhaarConsent;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getVerificationToken() {
        return verificationToken;
    }

    public void setVerificationToken(String verificationToken) {
        this.verificationToken = verificationToken;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getSiConsent() {
        return siConsent;
    }

    public void setSiConsent(String siConsent) {
        this.siConsent = siConsent;
    }

    public String getTncConsent() {
        return tncConsent;
    }

    public void setTncConsent(String tncConsent) {
        this.tncConsent = tncConsent;
    }

    public String getAadhaarConsent() {
        return aadhaarConsent;
    }

    public void setAadhaarConsent(String aadhaarConsent) {
        this.aadhaarConsent = aadhaarConsent;
    }
}
