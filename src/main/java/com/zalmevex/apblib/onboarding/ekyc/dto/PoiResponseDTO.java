/*
 * Types the common response with an empty DataDTO, so a reply keeps no data.
 */
package com.zalmevex.apblib.onboarding.ekyc.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;

public class PoiResponseDTO extends CommonResponseDTO<PoiResponseDTO.DataDTO> {
    public static class DataDTO {
    }
}
