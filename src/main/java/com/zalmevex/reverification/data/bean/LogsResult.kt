/*
 * Holds one log record as mutable nullable strings, each defaulting to null, so an empty instance
 * can be built.
 */
package com.zalmevex.reverification.data.bean

data class LogsResult(
        var msisdn: String? = null,
        var status: String? = null,
        var createdAt: String? = null,
        var lastUpdatedAt: String? = null,
        var cafNumber: String? = null,
        var connectionType: String? = null
)
