/*
 * Groups three identifiers for logging context, all required non-null strings.
 */
package com.zalmevex.cocp.data.model

data class MDCLogging(val bulkRequestId: String, val cafNumber: String, val interactionId: String)
