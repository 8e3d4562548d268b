/*
 * Declares no fields of its own, so it carries only what GenericResponseDTO holds.
 */
package com.garnerex.retailer.feature.login.dto;

import com.zalmevex.apblib.dto.GenericResponseDTO;

public class SubscriptionUrlDTO extends GenericResponseDTO {
}
