/*
 * Response of the APY profile update. Gson maps the four data keys to fields of the same names.
 * usePHFlow is a boxed Boolean, so a missing key reads null rather than false, and callers must
 * treat that case apart.
 */
package com.zalmevex.apblib.apy.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;

public class ApyProfileUpdateResponseDto extends CommonResponseDTO<ApyProfileUpdateResponseDto.Data> {
    /** The registration's payment: its amount and the purpose it is paid for. */
    public static class Data {
        @com.google.gson.annotations.SerializedName("txnAmount")
        private String txnAmount;
        @com.google.gson.annotations.SerializedName("purposeCode")
        private String purposeCode;
        @com.google.gson.annotations.SerializedName("purposeRefNumber")
        private String purposeRefNumber;
        @com.google.gson.annotations.SerializedName("usePHFlow")
        private Boolean usePHFlow;

        public String getTxnAmount() {
            return txnAmount;
        }

        public String getPurposeCode() {
            return purposeCode;
        }

        public String getPurposeRefNumber() {
            return purposeRefNumber;
        }

        public Boolean getUsePHFlow() {
            return usePHFlow;
        }
    }
}
