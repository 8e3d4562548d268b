package com.zalmevex.apblib.sendmoney.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;

public class VerifyBeneIntraResponseDTO extends CommonResponseDTO<VerifyBeneIntraResponseDTO.DataDTO> {
    public static class DataDTO {
    }
}
