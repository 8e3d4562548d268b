package com.zalmevex.apblib.vehicleinsurance.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;

public class VehicleInsPaymentResponseDto extends CommonResponseDTO<VehicleInsPaymentResponseDto.DataBean> {
    public static class DataBean {
    }
}
