package com.zalmevex.apblib.vehicleinsurance.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.pmjjby.dto.ContentBean;
import java.util.List;

public class VehicleInsEnquiryResponseDto extends CommonResponseDTO<VehicleInsEnquiryResponseDto.Data> {
    private List<VehicleInsEnquiryResponseDto.ContentBean> content;

    public List<VehicleInsEnquiryResponseDto.ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
    }
    public static class Data {
    }
}
