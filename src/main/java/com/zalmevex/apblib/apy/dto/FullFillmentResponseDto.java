package com.zalmevex.apblib.apy.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;

public class FullFillmentResponseDto extends CommonResponseDTO<FullFillmentResponseDto.Data> {
    /**
     * The pension account's fulfilment after the contribution: its status (PAYMENT_SUCCESS, _INITIATED or
     * _FAILED), whether it is still worth asking again, and the amount and date of the contribution.
     */
    public static class Data {
        private String status;
        private Boolean retryNeeded;
        private String amount;
        private String txnDate;

        public String getStatus() {
            return status;
        }

        public Boolean getRetryNeeded() {
            return retryNeeded;
        }

        public String getAmount() {
            return amount;
        }

        public String getTxnDate() {
            return txnDate;
        }
    }
}
