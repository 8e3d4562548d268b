/*
 * Holds optional compare, active and draft profiles; the fields set later in the body are left out
 * of equality.
 */
package com.cyvobex.cart.data.models.dth_models_new

import java.util.ArrayList

data class DTHComparisonData(
    val compareProfile: CompareProfile?,
    val activeProfile: ActiveProfile?,
    val draftProfile: DraftProfile?
) {
    var offerChannel: DTHOfferChannels? = null
    var channelsData: ArrayList<DTHChannelsData>? = null
    /**
     * Stays -1 until a group position is assigned.
     */
    var groupPos: Int = -1
}
