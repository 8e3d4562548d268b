package com.zalmevex.apblib.apy.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;

public class FullFillmentResponseDto extends CommonResponseDTO<FullFillmentResponseDto.Data> {
    public static class Data {
    }
}
