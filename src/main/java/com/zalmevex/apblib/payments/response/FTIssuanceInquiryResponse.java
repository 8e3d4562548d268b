package com.zalmevex.apblib.payments.response;

import com.android.volley.VolleyError;
import com.zalmevex.apblib.payments.dto.FTIssuanceEnquiryResponseDto;
import com.zalmevex.apblib.response.APBCommonResponse;

/**
 * The reply of the FTIssuanceInquiry call, read from FTIssuanceEnquiryResponseDto, or the Volley error when the call
 * failed.
 */
public class FTIssuanceInquiryResponse extends APBCommonResponse<FTIssuanceEnquiryResponseDto.DataBean> {

    public FTIssuanceInquiryResponse(FTIssuanceEnquiryResponseDto response) {
        super(response);
    }

    public FTIssuanceInquiryResponse(VolleyError error) {
        super(error);
    }
}
