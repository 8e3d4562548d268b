package com.zalmevex.apblib.payments.response;

import com.android.volley.VolleyError;
import com.zalmevex.apblib.payments.dto.InsurancePaymentResponseDto;
import com.zalmevex.apblib.response.APBCommonResponse;

/**
 * The reply of the InsurancePayment call, read from InsurancePaymentResponseDto, or the Volley error when the call
 * failed.
 */
public class InsurancePaymentResponse extends com.zalmevex.apblib.response.APBCommonRestResponse<InsurancePaymentResponseDto.DataBean> {

    public InsurancePaymentResponse(InsurancePaymentResponseDto response) {
        super(response);
    }

    public InsurancePaymentResponse(VolleyError error) {
        super(error);
    }
}
