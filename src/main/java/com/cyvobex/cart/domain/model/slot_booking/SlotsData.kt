/*
 * Serializable slot with nullable start and end strings; its two selection flags are ignored by
 * equals.
 */
package com.cyvobex.cart.domain.model.slot_booking

import java.io.Serializable

data class SlotsData(
    val end: String?,
    val start: String?
) : Serializable {
    var isSelected:Boolean = false
    var isBookAnyWay:Boolean = false
}
