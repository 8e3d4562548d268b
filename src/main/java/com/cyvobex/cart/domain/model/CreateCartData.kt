/*
 * Models a cart-creation result, with payment flags read through Gson from the JSON key
 * paymentDetailsDTO.
 */
package com.cyvobex.cart.domain.model

import com.google.gson.annotations.SerializedName

data class CreateCartData(
    val kycGroupResponse: Any,
    val status: String?,
    val dthOrderIds: ArrayList<String>?,
    @SerializedName("paymentDetailsDTO")
    val paymentDetails: PaymentDetails,
) {
    /**
     * Holds two non-null payment flags.
     */
    data class PaymentDetails(
        val paymentApplicable: Boolean,
        val vanityWaiverApplicable: Boolean,
    )
}
