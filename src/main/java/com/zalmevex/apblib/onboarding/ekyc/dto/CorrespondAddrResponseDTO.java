/*
 * Types the common response with an empty DataDTO, so a reply keeps no data fields.
 */
package com.zalmevex.apblib.onboarding.ekyc.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;

public class CorrespondAddrResponseDTO extends CommonResponseDTO<CorrespondAddrResponseDTO.DataDTO> {
    public static class DataDTO {
    }
}
