/*
 * Holds the two required, non-null cart identifiers sent to request KYC details.
 */
package com.cyvobex.kyc.data.models

data class KycDetailsRequest(
    val cartId: String,
    val cartSubItemId: String,
)
