package com.zalmevex.apblib.sendmoney.dto;

import com.google.gson.annotations.SerializedName;
import com.zalmevex.apblib.dto.CommonResponseDTO;

public class SendOTPIntraResponseDTO extends CommonResponseDTO<SendOTPIntraResponseDTO.DataDTO> {
    public static class DataDTO {
        /** The token of the OTP sent; the verification of that OTP sends it back. */
        @SerializedName("verificationToken")
        private String verificationToken;

        public String getVerificationToken() {
            return verificationToken;
        }

        public void setVerificationToken(String verificationToken) {
            this.verificationToken = verificationToken;
        }
    }
}
