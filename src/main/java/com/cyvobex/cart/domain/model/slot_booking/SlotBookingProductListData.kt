/*
 * Serializable slot-booking settings: eligible products, standalone lobs, retry count, per-lob
 * delays and window configs, all of them nullable.
 */
package com.cyvobex.cart.domain.model.slot_booking

import java.io.Serializable
import java.util.ArrayList

data class SlotBookingProductListData(
    val postpaidDelayTime: Int?,
    val eligibleProducts: ArrayList<EligibleSbProduct>?,
    val allowedStandaloneLobs: ArrayList<String>?,
    val retryCount: Int?,
    val telemediaDelayTime: Long?,
    val dthDelayTime: Long?,
    val slotLobConfigs: ArrayList<SlotBookingConfig>?
) : Serializable {
    /**
     * Set after construction, so cartId is ignored by equals and copy.
     */
    var cartId: String? = null
}
