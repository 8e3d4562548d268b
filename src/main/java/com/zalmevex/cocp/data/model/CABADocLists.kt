/*
 * Wraps one reply: an HTTP status code plus error and success payloads.
 */
package com.zalmevex.cocp.data.model

import java.io.Serializable

data class CABADocLists(
    val errorResponse: Any,
    val httpStatusCode: Int,
    val successResponse: DocListsSuccessResponse
) : Serializable
