/*
 * A write-only request body that ValidateOTPTask posts: the OTP entered and the verification token
 * it is checked against, plus customer, channel, session, language and version details.
 */
package com.zalmevex.apblib.debitmandate.dto;

public class ValidateOTPRequestDto {
    private String channel;
    private String customerId;
    private String feSessionId;
    /**
     * langId and languageId are separate fields; each is sent under its own name, so set each one
     * the request needs.
     */
    private String langId;
    private String languageId;
    private String otpCode;
    private String ver;
    private String verificationToken;

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setLangId(String langId) {
        this.langId = langId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public void setOtpCode(String otpCode) {
        this.otpCode = otpCode;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public void setVerificationToken(String verificationToken) {
        this.verificationToken = verificationToken;
    }
}
