/*
 * Carries a combined-journey flag, an optional parent number and a mutable position.
 */
package com.cyvobex.cart.data.models

import com.google.gson.annotations.Expose

data class CombinedJourneyResponse(
    val combinedJourney: Boolean,
    val parentMSISDN: String?=null,
){
    /**
     * Declared outside the constructor, so it defaults to -1 and is left out of equals, hashCode,
     * copy and toString.
     */
    @Expose(serialize = false, deserialize = false)
    var positionParent = -1
}
