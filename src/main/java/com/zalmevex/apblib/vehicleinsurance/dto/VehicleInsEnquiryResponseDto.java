package com.zalmevex.apblib.vehicleinsurance.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import java.util.List;

/**
 * The reply of a vehicle insurance enquiry. Its data block has the same shape: the benefit text of
 * the policy issued and the policy's details as label/value rows (content).
 */
public class VehicleInsEnquiryResponseDto extends CommonResponseDTO<VehicleInsEnquiryResponseDto> {
    private String benefit;
    private List<VehicleInsEnquiryResponseDto.ContentBean> content;

    public String getBenefit() {
        return benefit;
    }

    public List<VehicleInsEnquiryResponseDto.ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private String field;
        private String value;

        public ContentBean(String field, String value) {
            this.field = field;
            this.value = value;
        }

        public String getField() {
            return field;
        }

        public String getValue() {
            return value;
        }
    }
}
