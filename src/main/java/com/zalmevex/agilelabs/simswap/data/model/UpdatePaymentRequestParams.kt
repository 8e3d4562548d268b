/*
 * Groups nullable msisdn, cafNumber and paymentMode values into one object.
 */
package com.zalmevex.agilelabs.simswap.data.model

data class UpdatePaymentRequestParams(
    var msisdn: String?,
    var cafNumber: String?,
    var paymentMode: String?
)
