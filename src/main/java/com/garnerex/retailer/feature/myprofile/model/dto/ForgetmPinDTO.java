package com.garnerex.retailer.feature.myprofile.model.dto;

import com.zalmevex.apblib.dto.GenericRequestDTO;

/**
 * The request that regenerates the retailer's mPIN.
 */
public class ForgetmPinDTO extends GenericRequestDTO {
}
