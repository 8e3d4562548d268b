/*
 * Holds the result of a billing-account lookup: either a success payload listing accounts or an
 * error body, plus the HTTP status code.
 */
package com.zalmevex.cocp.data.model.request

import com.zalmevex.cocp.data.model.BaseESLErrorResponse
import com.zalmevex.cocp.data.model.BaseResponseVO

data class BillingAccountListResponseBean (
    val status: BaseResponseVO.Status?,
    val hashCode: String?,
    val signature: String?,
    val errorResponse:BaseESLErrorResponse?,
    val httpStatusCode: Int,
    val successResponse: FetchResponse?,
) {
    /**
     * The list is declared non-null, so an empty list rather than null means no accounts were
     * returned.
     */
    data class FetchResponse (
        val billingList: ArrayList<BillingAccountListItem>,
    )

    /**
     * Each item links a billing account number to its root and parent account numbers.
     */
    data class BillingAccountListItem (
        val billingAccountNumber: String,
        val rootAccountNumber: String,
        val parentAccountNumber: String
    )
}
