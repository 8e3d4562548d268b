/*
 * Holds an optional error code and message, plus optional raw JSON data that defaults to null.
 */
package com.zalmevex.cocp.data.model

import org.json.JSONObject

data class ErrorResponse(
    val code: Int?,
    val message: String?,
    val data: JSONObject? = null
)
