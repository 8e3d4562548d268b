/*
 * Declares the prepaid eSIM validation as a suspend-style Retrofit call whose relative path
 * resolves against the creating Retrofit instance's base URL.
 */
package com.cyvobex.numberpicker.data;

import com.cyvobex.numberpicker.domain.models.PrepaidESIMInfo;

import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.OrionResponse;
import kotlin.coroutines.Continuation;

public interface OrionEncryptedApi {

    @POST(NetworkConstants.validateEsimPrepaid)
    Object validatePrepaidEsim(@Body PrepaidValidateSimRequest prepaidValidateSimRequest, Continuation<? super OrionResponse<PrepaidESIMInfo>> continuation);
}
