/*
 * Wraps a plan list reply: status, hash and signature strings, HTTP code, error body and a list of
 * plans.
 */
package com.zalmevex.cocp.data.model

data class COCPPlanResponseBean(
    val status: BaseResponseVO.Status,
    val hashCode: String,
    val signature: String,
    val errorResponse: BaseESLErrorResponse,
    val httpStatusCode: Int,
    val successResponse: ArrayList<COCPMyplanBean>
) {
    /**
     * Nested error body; outside this class it is named COCPPlanResponseBean.BaseESLErrorResponse.
     */
    data class BaseESLErrorResponse(
        val code: String,
        val description: String,
        val exceptionMessage: String
    )
}
