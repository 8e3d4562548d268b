/*
 * Request body that carries an OTP together with biller, category, mode and numbered reference
 * strings. It only has setters, so the caller fills it field by field and nothing here reads the
 * values back or checks them.
 */
package com.zalmevex.apblib.sendmoney.dto;

public class VerifyOtpAddFavRequestDTO {
    private String biller;
    private String category;
    private String channel;
    private String customerId;
    private String feSessionId;
    private String languageId;
    private String mode;
    private String newCustomer;
    /**
     * otp and otpReq are separate strings, and setting one leaves the other null.
     */
    private String otp;
    private String otpReq;
    /**
     * The reference fields are 1 to 5 and 16 only. No field exists for 6 to 15, so values for
     * those numbers have nowhere to go in this body.
     */
    private String reference1;
    private String reference16;
    private String reference2;
    private String reference3;
    private String reference4;
    private String reference5;

    public void setBiller(String biller) {
        this.biller = biller;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setNewCustomer(String newCustomer) {
        this.newCustomer = newCustomer;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setOtpReq(String otpReq) {
        this.otpReq = otpReq;
    }

    public void setReference1(String reference1) {
        this.reference1 = reference1;
    }

    public void setReference16(String reference16) {
        this.reference16 = reference16;
    }

    public void setReference2(String reference2) {
        this.reference2 = reference2;
    }

    public void setReference3(String reference3) {
        this.reference3 = reference3;
    }

    public void setReference4(String reference4) {
        this.reference4 = reference4;
    }

    public void setReference5(String reference5) {
        this.reference5 = reference5;
    }
    /**
     * appVersion is declared after the setters but is an ordinary field like the rest, starting as
     * null.
     */
    private String appVersion;

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}
