package com.zalmevex.apblib.dbt.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;

public class GetOtpDBTResponseDTO extends CommonResponseDTO<GetOtpDBTResponseDTO.DataDTO> {
    public static class DataDTO {
    }
}
