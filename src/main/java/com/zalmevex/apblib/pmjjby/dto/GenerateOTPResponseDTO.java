package com.zalmevex.apblib.pmjjby.dto;

import com.google.gson.annotations.SerializedName;

public class GenerateOTPResponseDTO {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /** The token of the OTP sent; its verification sends it back. */
        @SerializedName("verificationToken")
        private String verificationToken;

        public String getVerificationToken() {
            return verificationToken;
        }
    }
}
