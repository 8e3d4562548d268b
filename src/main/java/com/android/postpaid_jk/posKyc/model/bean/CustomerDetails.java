/*
 * Holds customer and SIM details as plain text fields with getters and setters. Nothing is parsed
 * or checked, and every field stays null until it is set.
 */
package com.android.postpaid_jk.posKyc.model.bean;

public class CustomerDetails {



    private String activationType;
    private String customerName;
    /**
     * Stored as a raw string; no date format is enforced here.
     */
    private String dateOfBirth;
    private String fatherName;
    private String hlrNo;
    /**
     * A string rather than a boolean, so its meaning depends on the text that callers put in it.
     */
    private String matchFound;
    private String productType;
    private String simNumber;

    public String getActivationType() {
        return activationType;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getFatherName() {
        return fatherName;
    }

    public String getHlrNo() {
        return hlrNo;
    }

    public String getMatchFound() {
        return matchFound;
    }

    public String getProductType() {
        return productType;
    }

    public String getSimNumber() {
        return simNumber;
    }

    public void setActivationType(String activationType) {
        this.activationType = activationType;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public void setHlrNo(String hlrNo) {
        this.hlrNo = hlrNo;
    }

    public void setMatchFound(String matchFound) {
        this.matchFound = matchFound;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setSimNumber(String simNumber) {
        this.simNumber = simNumber;
    }
}
