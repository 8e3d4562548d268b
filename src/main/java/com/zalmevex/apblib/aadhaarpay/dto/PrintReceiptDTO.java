/*
 * Response of the receipt lookup. Its data holds one Gson-mapped string, the receipt image, and no
 * other field.
 */
package com.zalmevex.apblib.aadhaarpay.dto;

import com.google.gson.annotations.SerializedName;
import com.zalmevex.apblib.dto.CommonResponseDTO;

public class PrintReceiptDTO extends CommonResponseDTO<PrintReceiptDTO.DataDTO> {
    public static class DataDTO {
        /** The receipt as a Base64 image. */
        @SerializedName("receiptBytes")
        private String receiptBytes;

        public String getReceiptBytes() {
            return receiptBytes;
        }
    }
}
