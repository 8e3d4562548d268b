/*
 * Submits a JSON object through the cart API's submitStatic endpoint and returns the raw Response.
 */
package com.zalmevex.reverification.data.repo

import com.zalmevex.reverification.data.bean.StaticResult
import retrofit2.Response
import java.util.HashMap

/**
 * Because it is suspend, it must run inside a coroutine or another suspend function.
 */
internal suspend fun ReverificationRepository.fetchStaticSubmitResult(
    headers: HashMap<String, String>, jsonObject: org.json.JSONObject): Response<StaticResult> =
    networkClient.cartApi(headers)!!.submitStatic(headers, jsonObject)
