/*
 * Signatory reply in which every field except httpStatusCode is nullable, so readers must check
 * for null first.
 */
package com.zalmevex.cocp.data.model

data class COCPSignatoryResponseBean(
    val status: BaseResponseVO.Status?,
    val hashCode: String?,
    val signature: String?,
    val errorResponse: BaseESLErrorResponse?,
    val httpStatusCode: Int,
    val successResponse: ResponseSignatoryData?
)
