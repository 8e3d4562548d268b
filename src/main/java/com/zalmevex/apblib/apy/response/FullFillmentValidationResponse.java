/*
 * Carries a fulfillment-status outcome as an APBCommonResponse over FullFillmentResponseDto.Data,
 * built from the parsed DTO on success or from the VolleyError on failure.
 */
package com.zalmevex.apblib.apy.response;

import com.zalmevex.apblib.apy.dto.FullFillmentResponseDto;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.android.volley.VolleyError;

import kotlin.jvm.internal.Intrinsics;
public final class FullFillmentValidationResponse extends APBCommonResponse<FullFillmentResponseDto.Data> {

    public FullFillmentValidationResponse(FullFillmentResponseDto response) {
        super(response);
        Intrinsics.checkNotNullParameter(response, "response");
    }

    public FullFillmentValidationResponse(VolleyError error) {
        super(error);
        // Throws if error is null; the superclass constructor has already run with it by then.
        Intrinsics.checkNotNullParameter(error, "error");
    }
}
