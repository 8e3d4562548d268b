/*
 * Specializes CommonResponseDTO with a nested DataDTO that holds two amounts, thresholdAmt and
 * aboveThresholdAmt. Both are kept as strings and can be read only through getters.
 */
package com.zalmevex.apblib.aadhaarpay.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;

public class ApplicableMDRResponseDTO extends CommonResponseDTO<ApplicableMDRResponseDTO.DataDTO> {
    public static class DataDTO {
        private String thresholdAmt;
        private String aboveThresholdAmt;

        public String getThresholdAmt() {
            return thresholdAmt;
        }

        public String getAboveThresholdAmt() {
            return aboveThresholdAmt;
        }
    }
}
