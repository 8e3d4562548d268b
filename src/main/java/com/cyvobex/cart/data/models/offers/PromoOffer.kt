/*
 * Holds a promotional offer's fields, all required and non-null, with no logic of its own.
 */
package com.cyvobex.cart.data.models.offers

data class PromoOffer(
    val campaign: String,
    val tnc: String,
    val code: String,
    val name: String,
    val type: String,
    val description: String,
    val title: String,
    val applicationEvent: String,
    val optional: Boolean,
    val status: String
)
