/*
 * Holds the creator customer's si value as one required string.
 */
package com.cyvobex.cart.domain.model.homeplan

data class CreatorCustomerDetails(
    val si: String
)
