/*
 * Serializable envelope wrapping a BARepsuhSuccessResponse with an untyped error and an HTTP
 * status code.
 */
package com.zalmevex.cocp.data.model

import java.io.Serializable

data class BARepushData(
    val errorResponse: Any,
    val httpStatusCode: Int,
    val successResponse: BARepsuhSuccessResponse
) : Serializable
