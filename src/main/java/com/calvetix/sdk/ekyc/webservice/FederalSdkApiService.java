/*
 * POSTs an EkycDataPoints body, serialized by Gson, to KUAServer/authltd under the base URL and
 * returns the raw reply as a String.
 */
package com.calvetix.sdk.ekyc.webservice;

import com.calvetix.sdk.ekyc.webservice.parser.EkycDataPoints;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FederalSdkApiService {

    @POST("KUAServer/authltd")
    Call<String> updateKYCDetails(@Body EkycDataPoints ekycDataPoints);
}
