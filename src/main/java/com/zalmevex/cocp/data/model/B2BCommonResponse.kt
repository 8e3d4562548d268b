/*
 * Serializable response envelope with an untyped errorResponse, an HTTP status code and a
 * B2BCommonSuccessResponse payload.
 */
package com.zalmevex.cocp.data.model

import java.io.Serializable

data class B2BCommonResponse(
    val errorResponse: Any,
    val httpStatusCode: Int,
    val successResponse: B2BCommonSuccessResponse
) : Serializable
