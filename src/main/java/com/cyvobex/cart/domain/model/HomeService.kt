/*
 * Pairs a non-null lob string with a non-null description.
 */
package com.cyvobex.cart.domain.model

data class HomeService(
    val lob: String,
    val description: String
)
