/*
 * Wraps a single verificationToken string in a nested Data object. Reading it takes
 * getData().getVerificationToken(), and getData() returns null when no data was set.
 */
package com.zalmevex.apblib.dto;

/**
 * The reply to an onboarding OTP verification.
 */
public class VerifyOtpRestResponseDto {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        private String verificationToken;

        public String getVerificationToken() {
            return verificationToken;
        }

        public void setVerificationToken(String verificationToken) {
            this.verificationToken = verificationToken;
        }
    }
}
