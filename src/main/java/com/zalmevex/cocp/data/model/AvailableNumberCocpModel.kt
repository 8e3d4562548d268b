/*
 * Carries an HTTP status code with an error string and a list of SuccessResponse items.
 */
package com.zalmevex.cocp.data.model

data class AvailableNumberCocpModel(
    val httpStatusCode: Int,
    val errorResponse: String,
    val successResponse: List<SuccessResponse>

)
