/*
 * Pairs a mobile recharge DTO with MetaResponse state for the recharge event. When built from an
 * exception, getResponseDTO returns null because only the superclass holds the error.
 */
package com.zalmevex.apblib.recharge.response;

import com.zalmevex.apblib.recharge.dto.MobileRechargeResponseDTO;
import com.zalmevex.apblib.response.MetaResponse;

public class MobileRechargeResponse extends MetaResponse {

    private MobileRechargeResponseDTO mResponseDTO;

    public MobileRechargeResponse(Exception e) {
        super(e);
    }

    public MobileRechargeResponse(MobileRechargeResponseDTO rechargeResponseDTO) {
        super(rechargeResponseDTO);
        this.mResponseDTO = rechargeResponseDTO;
    }

    public MobileRechargeResponseDTO getResponseDTO() {
        return mResponseDTO;
    }
}
