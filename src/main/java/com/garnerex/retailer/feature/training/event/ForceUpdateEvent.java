package com.garnerex.retailer.feature.training.event;

import com.zalmevex.apblib.dto.ForceUpdateResponseDTO;
import com.zalmevex.apblib.response.APBCommonResponse;

/**
 * Posted on the bus with the answer to the force-update check.
 */
public class ForceUpdateEvent {

    private final APBCommonResponse<ForceUpdateResponseDTO.DataDTO> response;

    public ForceUpdateEvent(APBCommonResponse<ForceUpdateResponseDTO.DataDTO> response) {
        this.response = response;
    }

    public APBCommonResponse<ForceUpdateResponseDTO.DataDTO> getResponse() {
        return response;
    }
}
