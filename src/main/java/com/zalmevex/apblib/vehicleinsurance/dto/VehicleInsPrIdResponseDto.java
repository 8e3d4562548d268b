package com.zalmevex.apblib.vehicleinsurance.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;

public class VehicleInsPrIdResponseDto extends CommonResponseDTO<VehicleInsPrIdResponseDto.DataBean> {
    public static class DataBean {
    }
}
