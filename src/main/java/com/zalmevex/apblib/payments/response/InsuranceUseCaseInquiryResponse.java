package com.zalmevex.apblib.payments.response;

import com.android.volley.VolleyError;
import com.zalmevex.apblib.payments.dto.InsuranceUseCaseEnquiryResponseDto;
import com.zalmevex.apblib.response.APBCommonResponse;

/**
 * The reply of the InsuranceUseCaseInquiry call, read from InsuranceUseCaseEnquiryResponseDto, or the Volley error when the call
 * failed.
 */
public class InsuranceUseCaseInquiryResponse extends APBCommonResponse<InsuranceUseCaseEnquiryResponseDto.DataBean> {

    public InsuranceUseCaseInquiryResponse(InsuranceUseCaseEnquiryResponseDto response) {
        super(response);
    }

    public InsuranceUseCaseInquiryResponse(VolleyError error) {
        super(error);
    }
}
