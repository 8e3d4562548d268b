package com.zalmevex.apblib.pmsby.response;

import com.zalmevex.apblib.dto.CommonResponseDTO;

public class PmsbYPayHubResponseDto extends CommonResponseDTO<PmsbYPayHubResponseDto.Data> {
    public static class Data {
    }
}
