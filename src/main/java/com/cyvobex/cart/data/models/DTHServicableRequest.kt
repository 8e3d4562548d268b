/*
 * Request body pairing a pin code and a cart sub-item with an optional list of box types.
 */
package com.cyvobex.cart.data.models

data class DTHServicableRequest(val pinCode: String,
                                val cartSubItemId: String,
                                val boxTypes: List<String>?
)
