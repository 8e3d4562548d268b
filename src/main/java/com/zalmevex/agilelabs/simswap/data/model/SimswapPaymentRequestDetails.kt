/*
 * Groups seven nullable strings of request metadata, from request time to payment mode; no
 * parameter has a default, so callers must pass all seven.
 */
package com.zalmevex.agilelabs.simswap.data.model

data class SimswapPaymentRequestDetails(
    var requestTime: String?,
    var channel: String?,
    var clientVersion: String?,
    var requestId: String?,
    var app: String?,
    var journey: String?,
    var paymentMode: String?
)
