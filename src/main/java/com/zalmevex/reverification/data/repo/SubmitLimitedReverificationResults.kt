/*
 * Submits a limited reverification request through the cart API and returns the raw Retrofit
 * response, leaving status and body checks to the caller.
 */
package com.zalmevex.reverification.data.repo

import com.zalmevex.reverification.data.bean.ReverificationSubmitRequest
import com.zalmevex.reverification.data.bean.SubmitReverificationResponse

import java.util.HashMap

import retrofit2.Response

suspend fun ReverificationRepository.submitLimitedReverificationResults(headers: HashMap<String,String>,
                                                                        reverificationSubmitRequest: ReverificationSubmitRequest): Response<SubmitReverificationResponse> {
    // The same headers map is used both to get the API and for the request; a null API throws
    // NullPointerException before any call.
    val api = networkClient.cartApi(headers)!!
    return api.submitReverification(headers = headers,reverificationSubmitRequest)
}
