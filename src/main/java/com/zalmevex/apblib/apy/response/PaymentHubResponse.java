/*
 * Carries a payment-initiation outcome as an APBCommonResponse over PaymentHubResponseDto.Data;
 * ApyInitiatePaymentTask builds it from the DTO on success or from the VolleyError on failure.
 */
package com.zalmevex.apblib.apy.response;

import com.zalmevex.apblib.apy.dto.PaymentHubResponseDto;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.android.volley.VolleyError;

import kotlin.jvm.internal.Intrinsics;
public final class PaymentHubResponse extends APBCommonResponse<PaymentHubResponseDto.Data> {

    public PaymentHubResponse(PaymentHubResponseDto response) {
        super(response);
        // The null check runs after super, so a null response reaches the superclass first.
        Intrinsics.checkNotNullParameter(response, "response");
    }

    public PaymentHubResponse(VolleyError error) {
        super(error);
        Intrinsics.checkNotNullParameter(error, "error");
    }
}
