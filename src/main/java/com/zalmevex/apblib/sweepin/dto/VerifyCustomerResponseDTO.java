/*
 * Reply type whose data class is empty, so no reply-specific fields are parsed.
 */
package com.zalmevex.apblib.sweepin.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;

public class VerifyCustomerResponseDTO extends CommonResponseDTO<VerifyCustomerResponseDTO.DataDTO> {
    public static class DataDTO {
    }
}
