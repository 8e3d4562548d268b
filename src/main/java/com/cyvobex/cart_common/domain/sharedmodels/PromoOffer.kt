/*
 * Holds a promotional offer's strings and an optional Boolean flag, and every field is required
 * and non-null.
 */
package com.cyvobex.cart_common.domain.sharedmodels

data class PromoOffer(
    val campaign: String,
    val tnc: String,
    val code: String,
    val type: String,
    val name: String,
    val description: String,
    val applicationEvent: String,
    val optional: Boolean,
    val status: String,
)
