/*
 * Tags a Price with a price type, and either field may be null or reassigned later.
 */
package com.cyvobex.cart.data.models

data class ProductOfferingPrice(
    var priceType: String?,
    var price: Price?
)
