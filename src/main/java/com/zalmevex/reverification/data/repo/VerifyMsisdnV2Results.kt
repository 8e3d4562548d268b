/*
 * Verifies an MSISDN through the cart API and returns the raw Retrofit response, whose body, if
 * any, is a BaseResponse wrapping VerifyMsisdnResponse.
 */
package com.zalmevex.reverification.data.repo

import com.zalmevex.reverification.data.BaseResponse
import com.zalmevex.reverification.data.bean.VerifyMsisdnRequest
import com.zalmevex.reverification.data.bean.VerifyMsisdnResponse

import java.util.HashMap

import retrofit2.Response

suspend fun ReverificationRepository.verifyMsisdnV2Results(headers:HashMap<String, String>,verifyMsisdnRequest: VerifyMsisdnRequest):
    Response<BaseResponse<VerifyMsisdnResponse>>{
        // A null API throws NullPointerException here, before the request is sent.
        val api = networkClient.cartApi(headers)!!
        return api.verifyMsisdn(headers,verifyMsisdnRequest)
    }
