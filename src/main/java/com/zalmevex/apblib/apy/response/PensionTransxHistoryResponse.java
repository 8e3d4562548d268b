package com.zalmevex.apblib.apy.response;

import com.android.volley.VolleyError;
import com.zalmevex.apblib.apy.dto.PensionHistoryResponseDto;
import com.zalmevex.apblib.response.APBCommonResponse;

/**
 * The reply of the PensionTransxHistory call, read from PensionHistoryResponseDto, or the Volley error when the call
 * failed.
 */
public class PensionTransxHistoryResponse extends APBCommonResponse<PensionHistoryResponseDto.Data> {

    public PensionTransxHistoryResponse(PensionHistoryResponseDto response) {
        super(response);
    }

    public PensionTransxHistoryResponse(VolleyError error) {
        super(error);
    }
}
