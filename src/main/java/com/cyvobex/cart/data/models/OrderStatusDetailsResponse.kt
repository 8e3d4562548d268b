/*
 * Holds order status entries in two nullable lists of OrderStatusDetails.
 */
package com.cyvobex.cart.data.models

import com.cyvobex.utility.EcafBaseResponse

/**
 * Either successResponse or result may be null, so readers must check both.
 */
data class OrderStatusDetailsResponse(
    val successResponse: ArrayList<OrderStatusDetails>?,
    val result: ArrayList<OrderStatusDetails>?,
) : EcafBaseResponse()
