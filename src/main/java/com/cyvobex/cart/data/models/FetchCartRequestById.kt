/*
 * Request body that identifies a cart by its id alone.
 */
package com.cyvobex.cart.data.models

data class FetchCartRequestById(val cartId:String)
