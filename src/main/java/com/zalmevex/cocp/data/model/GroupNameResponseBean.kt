/*
 * Wraps a required GroupList payload with an HTTP status code and an error response that defaults
 * to null.
 */
package com.zalmevex.cocp.data.model

data class GroupNameResponseBean(
    val errorResponse: BaseESLErrorResponse? = null,
    val httpStatusCode: Int,
    val successResponse: GroupList
)
