package com.zalmevex.apblib.apy.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;

public class PaymentHubResponseDto extends CommonResponseDTO<PaymentHubResponseDto.Data> {
    public static class Data {
    }
}
