/*
 * Wraps an optional list of DataItemUpload entries, and data is null when not given.
 */
package com.zalmevex.cocp.data.model.request

data class SuccessResponseUpload (
    val data: List<DataItemUpload>? = null
)
