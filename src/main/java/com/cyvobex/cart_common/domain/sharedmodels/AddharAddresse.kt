/*
 * Address record of ten non-null strings, so every part, sameAsAddressTypeLocal included, must be
 * supplied on construction.
 */
package com.cyvobex.cart_common.domain.sharedmodels

data class AddharAddresse(
    val addressType: String,
    val city: String,
    val district: String,
    val houseNumber: String,
    val landmark: String,
    val locality: String,
    val pincode: String,
    val sameAsAddressTypeLocal: String,
    val state: String,
    val street: String
)
