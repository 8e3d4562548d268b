package com.zalmevex.apblib.payments.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;

public class InsurancePaymentResponseDto extends CommonResponseDTO<InsurancePaymentResponseDto.DataBean> {
    public static class DataBean {
    }
}
