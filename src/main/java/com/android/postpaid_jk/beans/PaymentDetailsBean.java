/*
 * Holds a customer's bank account number, bank name, branch and address plus a payment mode as
 * plain strings, each null until its setter runs. Every field is a String, so an instance can go
 * through Java serialization as it is.
 */
package com.android.postpaid_jk.beans;

import java.io.Serializable;

public class PaymentDetailsBean implements Serializable {

    private String bankAccountNum;
    private String bankAddress;
    private String bankName;
    private String branch;
    /**
     * Free-form text with no check against known modes, so any value set is kept as given.
     */
    private String paymentMode;

    public String getBankAccountNum() {
        return bankAccountNum;
    }

    public void setBankAccountNum(String bankAccountNum) {
        this.bankAccountNum = bankAccountNum;
    }

    public String getBankAddress() {
        return bankAddress;
    }

    public void setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

}
