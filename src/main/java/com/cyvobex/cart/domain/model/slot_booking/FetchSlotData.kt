/*
 * Holds fetched slots, possibly null, with a bookAnyWay flag that defaults to false.
 */
package com.cyvobex.cart.domain.model.slot_booking

data class FetchSlotData(
    val slots: ArrayList<SlotsData>?,
    val bookAnyWay: Boolean = false
)
