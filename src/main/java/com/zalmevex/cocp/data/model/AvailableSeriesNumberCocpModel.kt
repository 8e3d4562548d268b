/*
 * Pairs an HTTP status code with an error string and a list of SuccessResponseItem entries.
 */
package com.zalmevex.cocp.data.model

data class AvailableSeriesNumberCocpModel(
    val errorResponse: String,
    val successResponse: List<SuccessResponseItem>,
    val httpStatusCode: Int
)
