package com.zalmevex.apblib.sendmoney.dto;

/**
 * The answer to the customer's KYC OTP: on success its data carries the token that authorises the
 * KYC step that follows.
 */
public class VerifyKycOtpResponseDTO {
    private DataDto data;

    public DataDto getData() {
        return data;
    }

    public static class DataDto {
        private String authToken;

        public String getAuthToken() {
            return authToken;
        }
    }
}
