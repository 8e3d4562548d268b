/*
 * Bundles an error response, an HTTP status code and a success payload; none of them may be null.
 */
package com.zalmevex.cocp.data.model.request

import com.zalmevex.cocp.data.model.BaseESLErrorResponse

data class FetchMsisdnResponseBean(
    val errorResponse: BaseESLErrorResponse,
    val httpStatusCode: Int,
    val successResponse: FetchMsisdnSuccess
)
