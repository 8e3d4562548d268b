/*
 * Holds a start/end window and product items; isRetryable is mutable, nullable and false by
 * default.
 */
package com.cyvobex.cart.domain.model.slot_booking

import java.util.ArrayList

data class RetryData(
    var isRetryable: Boolean? = false,
    val startTime: String,
    val endTime: String,
    val productItems: ArrayList<ProductItems>
)
