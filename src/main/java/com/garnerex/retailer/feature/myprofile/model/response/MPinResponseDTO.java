package com.garnerex.retailer.feature.myprofile.model.response;

import com.zalmevex.apblib.dto.GenericResponseDTO;

/**
 * The reply to an mPIN change.
 */
public class MPinResponseDTO extends GenericResponseDTO {
}
