package com.zalmevex.apblib.aadhaarpay.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;

public class ApplicableMDRResponseDTO extends CommonResponseDTO<ApplicableMDRResponseDTO.DataDTO> {
    public static class DataDTO {
    }
}
