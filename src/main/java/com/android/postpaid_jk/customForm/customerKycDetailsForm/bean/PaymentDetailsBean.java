/*
 * Carries five payment-related strings, account number, bank address, bank name, branch and
 * payment mode, through plain getters and setters, with no validation or derived values.
 */
package com.android.postpaid_jk.customForm.customerKycDetailsForm.bean;

import java.io.Serializable;

/**
 * Without its own equals or hashCode, two instances are equal only when they are the same object.
 */
public class PaymentDetailsBean implements Serializable {

    private String bankAccountNum;

    private String bankAddress;

    private String bankName;

    private String branch;

    private String paymentMode;

    public String getBankAccountNum() {
        return bankAccountNum;
    }

    public String getBankAddress() {
        return bankAddress;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBranch() {
        return branch;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    /**
     * Stores the value exactly as given; null and empty strings are accepted.
     */
    public void setBankAccountNum(String bankAccountNum) {
        this.bankAccountNum = bankAccountNum;
    }

    public void setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }
}
