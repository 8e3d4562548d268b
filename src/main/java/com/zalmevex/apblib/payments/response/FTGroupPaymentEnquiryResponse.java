package com.zalmevex.apblib.payments.response;

import com.android.volley.VolleyError;
import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.payments.dto.FTGroupPaymentEnquiryResponseDto;
import com.zalmevex.apblib.response.APBCommonResponse;

/**
 * The reply of the FTGroupPaymentEnquiry call, read from CommonResponseDTO, or the Volley error when the call
 * failed.
 */
public class FTGroupPaymentEnquiryResponse extends APBCommonResponse<FTGroupPaymentEnquiryResponseDto> {

    public FTGroupPaymentEnquiryResponse(CommonResponseDTO response) {
        super(response);
    }

    public FTGroupPaymentEnquiryResponse(VolleyError error) {
        super(error);
    }
}
