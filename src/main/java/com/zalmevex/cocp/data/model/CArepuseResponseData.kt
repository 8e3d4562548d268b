/*
 * Serializable holder of an HTTP status, an untyped error and a non-null success payload.
 */
package com.zalmevex.cocp.data.model

import java.io.Serializable

data class CArepuseResponseData(
    val errorResponse: Any,
    val httpStatusCode: Int,
    val successResponse: CARepuseSuccessResponse
):Serializable
