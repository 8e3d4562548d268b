package com.zalmevex.apblib.sendmoney.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;

public class SendOTPIntraResponseDTO extends CommonResponseDTO<SendOTPIntraResponseDTO.DataDTO> {
    public static class DataDTO {
    }
}
