package com.zalmevex.apblib.apy.response;

import com.android.volley.VolleyError;
import com.zalmevex.apblib.apy.dto.ApyProfileUpdateResponseDto;
import com.zalmevex.apblib.response.APBCommonResponse;

/**
 * The reply of the ApyProfileUpdate call, read from ApyProfileUpdateResponseDto, or the Volley error when the call
 * failed.
 */
public class ApyProfileUpdateResponse extends APBCommonResponse<ApyProfileUpdateResponseDto.Data> {

    public ApyProfileUpdateResponse(ApyProfileUpdateResponseDto response) {
        super(response);
    }

    public ApyProfileUpdateResponse(VolleyError error) {
        super(error);
    }
}
