/*
 * Pairs an HTTP status code with an optional error body and a success payload that must always be
 * supplied.
 */
package com.zalmevex.cocp.data.model

import com.zalmevex.cocp.data.model.request.CompanyCADetailsRequest

data class AccountDetailResponseBean(
    val errorResponse: BaseESLErrorResponse? = null,
    val httpStatusCode: Int,
    val successResponse: CompanyCADetailsRequest
)
