/*
 * Pairs a nullable list of log entries with an optional status.
 */
package com.zalmevex.reverification.data.bean

import com.zalmevex.reverification.data.Status

data class ReverificationLogsResult(
        val result: List<LogsResult>?,
        val status: Status? = null)
