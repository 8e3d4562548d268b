package com.garnerex.retailer.feature.login.dto;

import com.zalmevex.apblib.dto.GenericRequestDTO;

/**
 * Adds no fields; the request carries only what GenericRequestDTO holds.
 */
public class ChangePasswordRequestDto extends GenericRequestDTO {
}
