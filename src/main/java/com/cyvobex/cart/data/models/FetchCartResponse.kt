/*
 * Holds the fetch-cart reply: Gson maps the JSON "data" object to fetchCartData, which is
 * nullable.
 */
package com.cyvobex.cart.data.models

import com.cyvobex.utility.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * Response model for fetch cart
 */
data class FetchCartResponse(
    @SerializedName("data")
    val fetchCartData: FetchCartData?,
) : BaseResponse() {
    /**
     * Only totalCartPrice is a var, so it alone can change after parsing.
     */
    data class FetchCartData(
        val alternatePhoneNo: String,
        val cartId: String,
        val cartItems: List<CartItem>,
        val cartStatus: String,
        val source: String,
        var totalCartPrice: Double,
    )
}
