package com.zalmevex.apblib.response;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.dto.RetailerRoleAccessResponseDTO;

/**
 * The retailer's product access flags, as posted on the bus after the roles request.
 */
public class RetailerRoleResponse extends APBCommonResponse<RetailerRoleAccessResponseDTO.Data> {

    public RetailerRoleResponse(Exception exception) {
        super(exception);
    }

    public RetailerRoleResponse(CommonResponseDTO responseDTO) {
        super(responseDTO);
    }
}
