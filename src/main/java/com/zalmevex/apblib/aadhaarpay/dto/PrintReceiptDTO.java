package com.zalmevex.apblib.aadhaarpay.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;

public class PrintReceiptDTO extends CommonResponseDTO<PrintReceiptDTO.DataDTO> {
    public static class DataDTO {
    }
}
