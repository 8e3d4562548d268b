package com.zalmevex.apblib.apy.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;

public class PaymentHubResponseDto extends CommonResponseDTO<PaymentHubResponseDto.Data> {
    public static class Data {
        /** The payment request id the payment hub made for the contribution. */
        private String prId;

        public String getPrId() {
            return prId;
        }
    }
}
