package com.garnerex.retailer.feature.myinfo.dto;

import com.zalmevex.apblib.dto.GenericRequestDTO;

/**
 * Asks for the retailer's TDS certificate to be mailed.
 */
public class RetailerTDSMailRequestDTO extends GenericRequestDTO {
}
