/*
 * Pairs a nullable list of LogsResult entries with a nullable Status value.
 */
package com.cyvobex.kyc.data.models.reverification

import com.cyvobex.utility.Status

data class ReverificationLogsResult(
    val result: ArrayList<LogsResult>?,
    val status: Status? = null
)
