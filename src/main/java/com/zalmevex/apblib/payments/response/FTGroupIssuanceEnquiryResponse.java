package com.zalmevex.apblib.payments.response;

import com.android.volley.VolleyError;
import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.payments.dto.FTGroupIssuanceEnquiryResponseDto;
import com.zalmevex.apblib.response.APBCommonResponse;

/**
 * The reply of the FTGroupIssuanceEnquiry call, read from CommonResponseDTO, or the Volley error when the call
 * failed.
 */
public class FTGroupIssuanceEnquiryResponse extends APBCommonResponse<FTGroupIssuanceEnquiryResponseDto> {

    public FTGroupIssuanceEnquiryResponse(CommonResponseDTO response) {
        super(response);
    }

    public FTGroupIssuanceEnquiryResponse(VolleyError error) {
        super(error);
    }
}
