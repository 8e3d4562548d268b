/*
 * Immutable pair of a required email and a required si string.
 */
package com.cyvobex.cart_common.domain.sharedmodels

data class CreatorCustomerDetails(
    val email: String,
    val si: String
)
