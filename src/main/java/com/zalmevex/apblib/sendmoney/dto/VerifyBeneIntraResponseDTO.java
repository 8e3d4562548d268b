package com.zalmevex.apblib.sendmoney.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;

public class VerifyBeneIntraResponseDTO extends CommonResponseDTO<VerifyBeneIntraResponseDTO.DataDTO> {
    public static class DataDTO {
        /** The new session token, kept for the calls that follow. */
        private String token;
        /** The beneficiary's name as the bank holds it. */
        private String beneName;

        public String getToken() {
            return token;
        }

        public String getBeneName() {
            return beneName;
        }
    }
}
