/*
 * Request pairing a cart id with an optional offers list, which defaults to null.
 */
package com.cyvobex.cart.data.models

import com.cyvobex.cart.data.models.offers.Offer

data class ValidateOfferRequest(
    val cartId: String,
    val offers: List<Offer>? = null
)
