package com.zalmevex.apblib.dbt.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;

public class GetOtpDBTResponseDTO extends CommonResponseDTO<GetOtpDBTResponseDTO.DataDTO> {
    public static class DataDTO {
        /** The DBT request's reference; the link or delink step sends it back. */
        private String dbtRefToken;
        /** The token of the OTP sent; its verification sends it back. */
        private String otpToken;

        public String getDbtRefToken() {
            return dbtRefToken;
        }

        public String getOtpToken() {
            return otpToken;
        }
    }
}
