/*
 * Wraps a required CartSaveData payload in the shared BaseResponse shape.
 */
package com.cyvobex.cart.data.models

import com.cyvobex.utility.BaseResponse

data class CartSaveResponse(
    val data: CartSaveData
) : BaseResponse()
