package com.zalmevex.apblib.payments.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;

public class FTIssuanceEnquiryResponseDto extends CommonResponseDTO<FTIssuanceEnquiryResponseDto.DataBean> {
    public static class DataBean {
        public static class ContentBean {
        }
    }
}
