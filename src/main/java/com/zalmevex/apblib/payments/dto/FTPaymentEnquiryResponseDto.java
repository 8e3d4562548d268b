package com.zalmevex.apblib.payments.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;

public class FTPaymentEnquiryResponseDto extends CommonResponseDTO<FTPaymentEnquiryResponseDto.DataBean> {
    public static class DataBean {
    }
    public static class TransactionStatusDetail {
    }
}
