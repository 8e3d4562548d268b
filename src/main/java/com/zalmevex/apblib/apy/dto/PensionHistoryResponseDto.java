package com.zalmevex.apblib.apy.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;

public class PensionHistoryResponseDto extends CommonResponseDTO<PensionHistoryResponseDto.Data> {
    public static class PensionHistoryItem {
    }
    public static class Data {
    }
}
