/*
 * Carries a plan detail reply: the HTTP status code plus both error and success payloads, all
 * non-null.
 */
package com.zalmevex.cocp.data.model

data class COCPPlanDetailResponseBean(
    val errorResponse: BaseESLErrorResponse,
    val httpStatusCode: Int,
    val successResponse: PlanSuccessResponse
)
