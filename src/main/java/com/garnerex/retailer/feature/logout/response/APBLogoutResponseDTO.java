package com.garnerex.retailer.feature.logout.response;

import com.zalmevex.apblib.dto.GenericResponseDTO;

/**
 * The reply to a logout: its code, error code and the message shown to the retailer.
 */
public class APBLogoutResponseDTO extends GenericResponseDTO {
}
