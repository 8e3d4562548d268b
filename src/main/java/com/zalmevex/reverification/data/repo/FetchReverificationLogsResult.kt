/*
 * Fetches reverification logs through the cart API and differs from the all-status variant only in
 * calling fetchLogs.
 */
package com.zalmevex.reverification.data.repo

import com.zalmevex.reverification.data.bean.ReverificationLogsResult
import retrofit2.Response
import java.util.HashMap

/**
 * If cartApi returns null, !! throws NullPointerException before the call.
 */
internal suspend fun ReverificationRepository.fetchReverificationLogsResult(
    headers: HashMap<String, String>,
    requestParams: HashMap<String, String>
): Response<ReverificationLogsResult> =
    networkClient.cartApi(headers)!!.fetchLogs(headers, requestParams)
