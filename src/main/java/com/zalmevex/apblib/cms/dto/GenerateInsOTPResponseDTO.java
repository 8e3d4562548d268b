package com.zalmevex.apblib.cms.dto;

/**
 * The reply to an OTP request: the token that the OTP check sends back.
 */
public class GenerateInsOTPResponseDTO {
    private String verificationToken;

    public String getVerificationToken() {
        return verificationToken;
    }
}
