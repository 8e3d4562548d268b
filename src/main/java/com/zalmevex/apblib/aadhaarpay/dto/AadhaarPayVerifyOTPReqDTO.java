/*
 * Collects seven string values for an OTP verification request through setters only, with no
 * getters, so the class never reads them back. Its verificationToken field shares its name with
 * the one AadhaarPayGenerateOTPResponseDTO exposes, but the class does not check that otp or the
 * token is present.
 */
package com.zalmevex.apblib.aadhaarpay.dto;

public class AadhaarPayVerifyOTPReqDTO {
    private String channel;
    private String feSessionId;
    private String languageId;
    private String otp;
    private String partnerId;
    private String ver;
    private String verificationToken;

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public void setVerificationToken(String verificationToken) {
        this.verificationToken = verificationToken;
    }
}
