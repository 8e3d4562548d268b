package com.zalmevex.apblib.pmsby.response;

import com.android.volley.VolleyError;
import com.zalmevex.apblib.pmsby.dto.PmsbyEnquiryResponseDto;
import com.zalmevex.apblib.response.APBCommonResponse;

/**
 * The reply of the PmsbyInquiry call, read from PmsbyEnquiryResponseDto, or the Volley error when the call
 * failed.
 */
public class PmsbyInquiryResponse extends APBCommonResponse<PmsbyEnquiryResponseDto.DataBean> {

    public PmsbyInquiryResponse(PmsbyEnquiryResponseDto response) {
        super(response);
    }

    public PmsbyInquiryResponse(VolleyError error) {
        super(error);
    }
}
