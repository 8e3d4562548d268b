package com.zalmevex.apblib.customer.dto;

import com.zalmevex.apblib.dto.GenericResponseDTO;

/**
 * The reply to a statement of account request.
 */
public class CustomerSOAResponseDTO extends GenericResponseDTO {
}
