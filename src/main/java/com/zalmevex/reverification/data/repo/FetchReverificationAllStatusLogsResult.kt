/*
 * Fetches every status log entry through the cart API and passes the headers and query parameters
 * on unchanged.
 */
package com.zalmevex.reverification.data.repo

import com.zalmevex.reverification.data.bean.ReverificationLogsResult
import retrofit2.Response
import java.util.HashMap

/**
 * The same headers map goes both to cartApi and to fetchAllStatusLogs.
 */
internal suspend fun ReverificationRepository.fetchReverificationAllStatusLogsResult(
    headers: HashMap<String, String>,
    requestParams: HashMap<String, String>
): Response<ReverificationLogsResult> =
    networkClient.cartApi(headers)!!.fetchAllStatusLogs(headers, requestParams)
