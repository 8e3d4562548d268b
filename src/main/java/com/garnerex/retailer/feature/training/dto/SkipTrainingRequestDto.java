package com.garnerex.retailer.feature.training.dto;

import com.zalmevex.apblib.dto.GenericRequestDTO;

/**
 * Request to skip the training for now; it carries only the common request fields.
 */
public class SkipTrainingRequestDto extends GenericRequestDTO {
}
