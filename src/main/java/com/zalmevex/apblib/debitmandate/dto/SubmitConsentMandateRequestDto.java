/*
 * A write-only request body for submitting a debit mandate consent; with setters only, its values
 * leave the object only when it is serialized. It carries the mandate terms (amounts, frequency,
 * start and expiry dates, purpose, biller), the customer, channel, source, session and unique ids,
 * and how consent was given: authMode with the captured PID data.
 */
package com.zalmevex.apblib.debitmandate.dto;

import com.garnerex.core.biometric.pidblock.PIDDataClass;

public class SubmitConsentMandateRequestDto {
    /**
     * Amounts are strings sent exactly as set; nothing here checks that they are numeric or that
     * amount stays within maxAmount.
     */
    private String amount;
    private String authMode;
    private String billerName;
    private String channel;
    private String customerId;
    private String displayFormat;
    private String expiryDate;
    private String feSessionId;
    private String frequency;
    private String maxAmount;
    /**
     * A name-based serializer writes this under the key pIDData, so renaming the field changes the
     * request body.
     */
    private PIDDataClass pIDData;
    private String purpose;
    private String purposeCode;
    private String sourceId;
    private String startDate;
    private String uniqueId;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAuthMode(String authMode) {
        this.authMode = authMode;
    }

    public void setBillerName(String billerName) {
        this.billerName = billerName;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDisplayFormat(String displayFormat) {
        this.displayFormat = displayFormat;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setMaxAmount(String maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setPIDData(PIDDataClass pIDData) {
        this.pIDData = pIDData;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public void setPurposeCode(String purposeCode) {
        this.purposeCode = purposeCode;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }
}
