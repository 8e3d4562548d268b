package com.zalmevex.apblib.apy.response;

import com.android.volley.VolleyError;
import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.response.APBCommonResponse;

/**
 * The reply of the ApyCurtainRaiser call, read from CommonResponseDTO, or the Volley error when the call
 * failed.
 */
public class ApyCurtainRaiserResponse extends APBCommonResponse {

    public ApyCurtainRaiserResponse(CommonResponseDTO response) {
        super(response);
    }

    public ApyCurtainRaiserResponse(VolleyError error) {
        super(error);
    }
}
