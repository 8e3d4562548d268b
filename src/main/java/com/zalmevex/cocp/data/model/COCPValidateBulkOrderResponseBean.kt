/*
 * Models a bulk-order validation reply: the HTTP status, an error body and a success body, whose
 * nested details carry the bulk request id.
 */
package com.zalmevex.cocp.data.model

data class COCPValidateBulkOrderResponseBean(
    val errorResponse: BaseESLErrorResponse,
    val httpStatusCode: Int,
    val successResponse: FetchResponse,
) {
    data class FetchResponse(
        val cafNumber: String,
        val isAnyFailedMsisdn: Boolean,
        val failureReason: String?,
        val cocpSubmitOrderDetails: CocpSubmitOrderDetails,
    )

    data class CocpSubmitOrderDetails(
        val bulkRequestId: String,
    )
}
