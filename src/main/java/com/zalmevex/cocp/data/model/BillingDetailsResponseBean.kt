/*
 * Wraps billing account data with an integer status, a message and an HTTP status code.
 */
package com.zalmevex.cocp.data.model

data class BillingDetailsResponseBean(
    val status: Int,
    val message: String,
    val httpStatusCode: Int,
    val data: BillingSuccessResponse
)
