/*
 * Serializable per-lob slot settings: a maximum and a preferred window length, both in hours.
 */
package com.cyvobex.cart.domain.model.slot_booking

import java.io.Serializable

data class SlotBookingConfig(
    val maxWindowInHour: Int,
    val preferableWindowInHour: Int,
    val lob: String
) : Serializable
