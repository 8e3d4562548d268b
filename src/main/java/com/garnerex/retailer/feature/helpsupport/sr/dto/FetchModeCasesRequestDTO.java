/*
 * Request body for listing cases: a date range, a customer id, verification strings and a partner,
 * each written under its @SerializedName key beside GenericRequestDTO's fields. Every field is a
 * plain string with a getter and setter. Nothing here checks formats or requires any combination
 * of fields.
 */
package com.garnerex.retailer.feature.helpsupport.sr.dto;

import com.google.gson.annotations.SerializedName;
import com.zalmevex.apblib.dto.GenericRequestDTO;

/**
 * Asks for the service requests (cases) of a period: the retailer's own, or a customer's after
 * the customer's OTP is verified.
 */
public class FetchModeCasesRequestDTO extends GenericRequestDTO {

    /**
     * The dates are sent as text in whatever format the caller sets; nothing here checks that
     * fromDate comes before endDate.
     */
    @SerializedName("fromDate")
    private String fromDate;

    @SerializedName("endDate")
    private String endDate;

    @SerializedName("customerId")
    private String customerId;

    /**
     * otp and verificationToken go into the body as plain strings; null ones are left out under
     * Gson's default settings.
     */
    @SerializedName("otp")
    private String otp;

    @SerializedName("verificationToken")
    private String verificationToken;

    @SerializedName("partner")
    private String partner;

    /**
     * Uses the same JSON key as the token returned in FetchModeCasesResponseDTO.
     */
    @SerializedName("custToken")
    private String custToken;

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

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

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getCustToken() {
        return custToken;
    }

    public void setCustToken(String custToken) {
        this.custToken = custToken;
    }
}
