/*
 * Serializable pair of nullable Long start and end values.
 */
package com.cyvobex.cart.domain.model.slot_booking

import java.io.Serializable

data class SlotsDates(
    val end: Long?,
    val start: Long?
) : Serializable
