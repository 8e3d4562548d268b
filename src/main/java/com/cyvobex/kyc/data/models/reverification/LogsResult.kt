/*
 * One log entry made of mutable, nullable strings, each defaulting to null when not supplied.
 */
package com.cyvobex.kyc.data.models.reverification

data class LogsResult(
    var msisdn: String? = null,
    var status: String? = null,
    var createdAt: String? = null,
    var lastUpdatedAt: String? = null,
    var cafNumber: String? = null,
    var connectionType: String? = null
)
