/*
 * Groups the HTTP status code of a SIM scanning validation with its error and success payloads,
 * both non-null.
 */
package com.zalmevex.cocp.data.model

data class SimScanningValidationResponse(
    val errorResponse: BaseESLErrorResponse,
    val httpStatusCode: Int,
    val successResponse: SimScanningValidationSuccessResponsed
)
