/*
 * Wraps one optional url string, null unless given at construction.
 */
package com.zalmevex.cocp.data.model

data class SuccessResponseBulkDownload(
	val url: String? = null
)
