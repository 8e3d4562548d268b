/*
 * Immutable cost entry in which the name, value and frequency are all required strings.
 */
package com.cyvobex.cart_common.domain.sharedmodels

data class Cost(
    val frequency: String,
    val name: String,
    val value: String
)
