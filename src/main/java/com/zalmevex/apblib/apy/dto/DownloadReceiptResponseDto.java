package com.zalmevex.apblib.apy.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;

public class DownloadReceiptResponseDto extends CommonResponseDTO<DownloadReceiptResponseDto.DataBean> {
    public static class DataBean {
    }
}
