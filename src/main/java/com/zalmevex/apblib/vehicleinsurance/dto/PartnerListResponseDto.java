package com.zalmevex.apblib.vehicleinsurance.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;

public class PartnerListResponseDto extends CommonResponseDTO<PartnerListResponseDto.Data> {
    public static class RetailerRoleItem {
    }
    public static class Data {
    }
}
