package com.garnerex.retailer.feature.training.dto;

import com.zalmevex.apblib.dto.GenericResponseDTO;

/**
 * Reply of SkipTrainingTask; it carries only the common reply fields.
 */
public class SkipTrainingResponseDto extends GenericResponseDTO {
}
