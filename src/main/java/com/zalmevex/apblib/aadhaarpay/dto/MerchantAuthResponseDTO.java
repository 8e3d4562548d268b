/*
 * Specializes CommonResponseDTO with an empty nested DataDTO, so its data part carries no fields.
 */
package com.zalmevex.apblib.aadhaarpay.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;

public class MerchantAuthResponseDTO extends CommonResponseDTO<MerchantAuthResponseDTO.DataDTO> {
    public static class DataDTO {
    }
}
