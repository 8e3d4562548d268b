package com.zalmevex.apblib.sendmoney.response;

import com.android.volley.VolleyError;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.sendmoney.dto.VerifyBeneIntraResponseDTO;

/**
 * The reply of the VerifyBeneIntra call, read from VerifyBeneIntraResponseDTO, or the Volley error when the call
 * failed.
 */
public class VerifyBeneIntraResponse extends APBCommonResponse<VerifyBeneIntraResponseDTO.DataDTO> {

    public VerifyBeneIntraResponse(VerifyBeneIntraResponseDTO response) {
        super(response);
    }

    public VerifyBeneIntraResponse(VolleyError error) {
        super(error);
    }
}
