/*
 * The pay-hub result, built by the common base either from a parsed response DTO on success or
 * from the VolleyError on failure.
 */
package com.zalmevex.apblib.pmsby.response;

import com.zalmevex.apblib.response.APBCommonResponse;
import com.android.volley.VolleyError;

public final class PmsbyPayHubResponse extends APBCommonResponse<PmsbYPayHubResponseDto.Data> {
    public PmsbyPayHubResponse(PmsbYPayHubResponseDto response) {
        super(response);
    }

    public PmsbyPayHubResponse(VolleyError error) {
        super(error);
    }
}
