package com.garnerex.utilities.feature.refund.dto;

import com.zalmevex.apblib.dto.GenericResponseDTO;

/**
 * The reply to a refund: its code, error code and message text.
 */
public class RefundResponseDto extends GenericResponseDTO {
}
