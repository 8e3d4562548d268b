package com.zalmevex.apblib.payments.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;

public class InsuranceUseCaseEnquiryResponseDto extends CommonResponseDTO<InsuranceUseCaseEnquiryResponseDto.DataBean> {
    public static class DataBean {
        public static class ContentBean {
        }
    }
}
