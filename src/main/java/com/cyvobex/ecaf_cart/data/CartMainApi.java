/*
 * Retrofit interface with one POST that sends a LeadRequest body and an lcoBlackEnable header,
 * resuming with a LeadDetailsResponse.
 */
package com.cyvobex.ecaf_cart.data;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

public interface CartMainApi {
    /**
     * This absolute URL replaces any Retrofit base URL for the call.
     */
    @POST("https://ecaf.service.example:9443/ecaf/cart/fetchByLead")
    Object fetchLeadByLeadId(
            @Header("lcoBlackEnable") Boolean lcoBlackEnable,
            @Body LeadRequest leadRequest,
            Continuation<? super LeadDetailsResponse> continuation
    );
}
