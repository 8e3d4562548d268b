/*
 * Serializable cart item for slot booking; the mutable booking fields in the class body are left
 * out of equals, hashCode, toString and copy.
 */
package com.cyvobex.cart.domain.model.slot_booking

import java.io.Serializable
import java.util.ArrayList

data class SlotBookingProduct(
    val cartSubItemId: String?,
    val cartSubItem: String,
    val description: String,
    val lob: String,
    val primaryNumber: String? = null,
    val pincode: String?,
    val rsu: String?
) : Serializable {
    /**
     * Each product starts unbooked and individually allowed.
     */
    var isBooked: Boolean = false
    var individualAllowed: Boolean = true
    var availableSlots: ArrayList<SlotsData>? = null
    var selectedSlot: SlotsData? = null
    var selectedDates: SlotsDates? = null
    var dateRange: String? = null

}
