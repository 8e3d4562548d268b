/*
 * Pairs a DTH recharge DTO with MetaResponse state. When built from an exception, getResponseDTO
 * returns null because only the superclass receives the error.
 */
package com.zalmevex.apblib.recharge.response;

import com.zalmevex.apblib.recharge.dto.DTHRechargeResponseDTO;
import com.zalmevex.apblib.response.MetaResponse;

public class DTHRechargeResponse extends MetaResponse {

    private DTHRechargeResponseDTO mDto;

    public DTHRechargeResponse(Exception e) {
        super(e);
    }

    public DTHRechargeResponse(DTHRechargeResponseDTO rechargeResponseDTO) {
        super(rechargeResponseDTO);
        this.mDto = rechargeResponseDTO;
    }

    public DTHRechargeResponseDTO getResponseDTO() {
        return mDto;
    }
}
