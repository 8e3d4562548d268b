/*
 * Adds a customer id, amount, transaction type, OTP, mPIN and verification token to
 * GenericRequestDTO's fields. Each setter stores its string unchanged, and no field is checked.
 */
package com.zalmevex.apblib.dto;

/**
 * A cash withdrawal from a customer's account, confirmed with the customer's OTP and the
 * retailer's mPIN.
 */
public class WithdrawalDTO extends GenericRequestDTO {

    private String customerId;

    /**
     * The amount is a string, so any decimal format passes through untouched and nothing here
     * rejects a zero or negative value.
     */
    private String amount;

    private String tranType;

    private String otp;

    /**
     * The accessors keep the lower-case m (getmPIN, setmPIN), so the property name follows the
     * field exactly. Field for field, this class differs from TransactionDTO only in having
     * customerId where that class has partnerId.
     */
    private String mPIN;

    private String verificationToken;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTranType() {
        return tranType;
    }

    public void setTranType(String tranType) {
        this.tranType = tranType;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getmPIN() {
        return mPIN;
    }

    public void setmPIN(String mPIN) {
        this.mPIN = mPIN;
    }

    public String getVerificationToken() {
        return verificationToken;
    }

    public void setVerificationToken(String verificationToken) {
        this.verificationToken = verificationToken;
    }
}
