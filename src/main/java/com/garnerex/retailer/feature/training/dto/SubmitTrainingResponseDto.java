package com.garnerex.retailer.feature.training.dto;

import com.zalmevex.apblib.dto.GenericResponseDTO;

/**
 * Reply of SubmitTrainingTask; it carries only the common reply fields.
 */
public class SubmitTrainingResponseDto extends GenericResponseDTO {
}
