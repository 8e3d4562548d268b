package com.garnerex.retailer.feature.logout.dto;

import com.zalmevex.apblib.dto.GenericRequestDTO;

/**
 * Logs the retailer out of the session it names (feSessionId and channel).
 */
public class APBLogoutRequestDto extends GenericRequestDTO {
}
