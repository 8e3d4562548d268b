/*
 * Exposes one verificationToken string read-only, and the class never assigns it.
 */
package com.zalmevex.apblib.aadhaarpay.dto;

public class AadhaarPayGenerateOTPResponseDTO {
    private String verificationToken;

    public String getVerificationToken() {
        return verificationToken;
    }
}
