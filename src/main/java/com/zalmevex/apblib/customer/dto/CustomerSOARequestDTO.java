/*
 * Carries, next to the biometric fields it inherits, the customer, period and mail address of a
 * statement of account request. Plain getters and setters only, with no checks, so any field may
 * be null or empty when sent.
 */
package com.zalmevex.apblib.customer.dto;

import com.zalmevex.apblib.dto.BiometricRequestDTO;

/**
 * The biometric request that mails a customer's statement of account for a period.
 */
public class CustomerSOARequestDTO extends BiometricRequestDTO {

    private String custMsisdn;

    private String txnType;

    private String biometricType;

    private String customerid;

    private String mode;

    /**
     * fromDate and toDate are plain strings, so neither their format nor their order (fromDate not
     * after toDate) is checked here.
     */
    private String fromDate;

    private String toDate;

    /**
     * Stored as given; not checked for form.
     */
    private String email;

    public String getCustMsisdn() {
        return custMsisdn;
    }

    public void setCustMsisdn(String custMsisdn) {
        this.custMsisdn = custMsisdn;
    }

    public String getTxnType() {
        return txnType;
    }

    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }

    public String getBiometricType() {
        return biometricType;
    }

    public void setBiometricType(String biometricType) {
        this.biometricType = biometricType;
    }

    public String getCustomerid() {
        return customerid;
    }

    public void setCustomerid(String customerid) {
        this.customerid = customerid;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
