/*
 * Models a response with optional status, hashCode, signature, error and success parts, plus a
 * required HTTP status code; success data sits two levels down, in successResponse.data.
 */
package com.zalmevex.cocp.data.model.request

import com.zalmevex.cocp.data.model.BaseESLErrorResponse
import com.zalmevex.cocp.data.model.BaseResponseVO

/**
 * Only httpStatusCode is non-nullable, so callers must null-check the other fields before use.
 */
data class COCPCADetailsResponse (
    val status: BaseResponseVO.Status?,
    val hashCode: String?,
    val signature: String?,
    val errorResponse: BaseESLErrorResponse?,
    val httpStatusCode: Int,
    val successResponse: FetchResponse?
) {
    /**
     * Holds exactly one CADetails under data.
     */
    data class FetchResponse(
        val data: CADetails
    )

    /**
     * All thirteen fields are non-null Strings; this status is a plain String, separate from the
     * outer BaseResponseVO.Status.
     */
    data class CADetails(
        val ouName: String,
        val name: String,
        val panNumber: String,
        val gstNumber: String,
        val cinNumber: String,
        val uinNumber: String,
        val tinNumber: String,
        val dunsNumber: String,
        val tanNumber: String,
        val groupId: String,
        val groupName: String,
        val customerClass: String,
        val status: String
    )
}
