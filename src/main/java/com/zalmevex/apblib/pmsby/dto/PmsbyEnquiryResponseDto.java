package com.zalmevex.apblib.pmsby.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;

public class PmsbyEnquiryResponseDto extends CommonResponseDTO<PmsbyEnquiryResponseDto.DataBean> {
    public static class DataBean {
        public static class ContentBean {
        }
    }
}
