/*
 * Groups the slot-booking products at one address with that address's slot selection and booking
 * state.
 */
package com.cyvobex.cart.domain.model.slot_booking

import java.io.Serializable

data class EligibleSbProduct(
    val address: String?,
    val products: ArrayList<SlotBookingProduct>?,
) : Serializable {
    /**
     * A null or one-item list gives false, and two or more give true.
     */
    fun isCommonSb(): Boolean {
        return (products?.size ?: 0) > 1
    }

    /**
     * These properties are declared outside the constructor, so equals, hashCode and copy ignore
     * them.
     */
    var availableSlots: ArrayList<SlotsData>? = null
    var selectedSlot: SlotsData? = null
    var isBooked = false
    var isExpanded = false
    var isCommonSlotSelectionCompletedForPhase1 = false
    var selectedDates: SlotsDates? = null
    var dateRange: String? = null
}
