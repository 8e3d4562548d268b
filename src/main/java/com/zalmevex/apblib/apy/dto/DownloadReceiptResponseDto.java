package com.zalmevex.apblib.apy.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;

public class DownloadReceiptResponseDto extends CommonResponseDTO<DownloadReceiptResponseDto.DataBean> {
    /** The receipt as Base64 text, and its file type (such as "pdf"). */
    public static class DataBean {
        private String receiptBytes;
        private String receiptType;

        public String getReceiptBytes() {
            return receiptBytes;
        }

        public String getReceiptType() {
            return receiptType;
        }
    }
}
