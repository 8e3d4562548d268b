package com.zalmevex.apblib.apy.response;

import com.android.volley.VolleyError;
import com.zalmevex.apblib.apy.dto.ApyCustomerValidateResponseDto;
import com.zalmevex.apblib.response.APBCommonResponse;

/**
 * The reply of the ApyCustomerValidate call, read from ApyCustomerValidateResponseDto, or the Volley error when the call
 * failed.
 */
public class ApyCustomerValidateResponse extends APBCommonResponse<ApyCustomerValidateResponseDto.Data> {

    public ApyCustomerValidateResponse(ApyCustomerValidateResponseDto response) {
        super(response);
    }

    public ApyCustomerValidateResponse(VolleyError error) {
        super(error);
    }
}
