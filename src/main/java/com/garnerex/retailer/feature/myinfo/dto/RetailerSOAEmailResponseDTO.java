package com.garnerex.retailer.feature.myinfo.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;

/**
 * The reply to mailing the statement of account.
 */
public class RetailerSOAEmailResponseDTO extends CommonResponseDTO<Object> {
}
