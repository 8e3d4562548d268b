/*
 * Wraps a name-validation outcome as an APBCommonResponse over
 * ApyJunkNameValidationResponseDto.Data, built from the parsed DTO on success or from the
 * VolleyError on failure.
 */
package com.zalmevex.apblib.apy.response;

import com.zalmevex.apblib.apy.dto.ApyJunkNameValidationResponseDto;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.android.volley.VolleyError;

import kotlin.jvm.internal.Intrinsics;
public final class ApyJunkNameValidationResponse extends APBCommonResponse<ApyJunkNameValidationResponseDto.Data> {

    public ApyJunkNameValidationResponse(ApyJunkNameValidationResponseDto response) {
        super(response);
        // Throws if response is null, though only after super has already received it.
        Intrinsics.checkNotNullParameter(response, "response");
    }

    public ApyJunkNameValidationResponse(VolleyError error) {
        super(error);
        Intrinsics.checkNotNullParameter(error, "error");
    }
}
