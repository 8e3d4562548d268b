/*
 * A write-only request body: it has setters but no getters, so once a value is set it cannot be
 * read back through this class's own methods.
 */
package com.zalmevex.apblib.dto;

public class VerifyOtpRestRequestDto {
    private String custType;
    private String customerId;
    private String dbtConsent;
    private String feSessionId;
    private String languageId;
    private String otpCode;
    /**
     * ver, like every field here, is a plain string stored unchanged, and none is checked or
     * defaulted.
     */
    private String ver;
    /**
     * This field shares its name with the token in VerifyOtpRestResponseDto.Data, but nothing here
     * copies one into the other.
     */
    private String verificationToken;

    public void setCustType(String custType) {
        this.custType = custType;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDbtConsent(String dbtConsent) {
        this.dbtConsent = dbtConsent;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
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
