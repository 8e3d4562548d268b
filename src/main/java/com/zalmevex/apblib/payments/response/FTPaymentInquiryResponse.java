package com.zalmevex.apblib.payments.response;

import com.android.volley.VolleyError;
import com.zalmevex.apblib.payments.dto.FTPaymentEnquiryResponseDto;
import com.zalmevex.apblib.response.APBCommonResponse;

/**
 * The reply of the FTPaymentInquiry call, read from FTPaymentEnquiryResponseDto, or the Volley error when the call
 * failed.
 */
public class FTPaymentInquiryResponse extends APBCommonResponse<FTPaymentEnquiryResponseDto.DataBean> {

    public FTPaymentInquiryResponse(FTPaymentEnquiryResponseDto response) {
        super(response);
    }

    public FTPaymentInquiryResponse(VolleyError error) {
        super(error);
    }
}
