package com.zalmevex.apblib.vehicleinsurance.response;

import com.android.volley.VolleyError;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.vehicleinsurance.dto.PartnerListResponseDto;

/**
 * The reply of the PartnerList call, read from PartnerListResponseDto, or the Volley error when the call
 * failed.
 */
public class PartnerListResponse extends APBCommonResponse<PartnerListResponseDto.Data> {

    public PartnerListResponse(PartnerListResponseDto response) {
        super(response);
    }

    public PartnerListResponse(VolleyError error) {
        super(error);
    }
}
