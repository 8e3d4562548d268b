/*
 * Adds a partner id, OTP, mPIN, verification token, amount and transaction type to
 * GenericRequestDTO's fields. Every setter stores its string unchanged, and no field is checked or
 * defaulted.
 */
package com.zalmevex.apblib.dto;

/**
 * A cash deposit, confirmed with the customer's OTP and the retailer's mPIN.
 */
public class TransactionDTO extends GenericRequestDTO {

    private String partnerId;

    private String otp;

    /**
     * The accessors are getmPIN and setmPIN, with a lower-case m that matches the field name.
     * Renaming either one changes the property name that any accessor-based mapper sees.
     */
    private String mPIN;

    private String verificationToken;

    /**
     * The amount is a string, so no numeric validation or rounding happens here.
     */
    private String amount;

    private String tranType;

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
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
}
