package com.zalmevex.apblib.apy.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;

public class ApyProfileUpdateResponseDto extends CommonResponseDTO<ApyProfileUpdateResponseDto.Data> {
    public static class Data {
    }
}
