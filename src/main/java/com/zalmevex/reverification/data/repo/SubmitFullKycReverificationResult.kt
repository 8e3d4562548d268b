/*
 * Submits a ReverificationSubmitRequest through the cart API's submitReverification endpoint and
 * returns Retrofit's raw Response.
 */
package com.zalmevex.reverification.data.repo

import com.zalmevex.reverification.data.bean.ReverificationSubmitRequest
import com.zalmevex.reverification.data.bean.SubmitReverificationResponse
import retrofit2.Response
import java.util.HashMap

/**
 * The caller must check status and body, since an error reply does not throw here.
 */
internal suspend fun ReverificationRepository.submitFullKycReverificationResult(
    headers: HashMap<String, String>, requestParam: ReverificationSubmitRequest): Response<SubmitReverificationResponse> =
    networkClient.cartApi(headers)!!.submitReverification(headers, requestParam)
