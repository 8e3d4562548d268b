/*
 * Pairs a resource map with a product type and keeps a mutable expansion flag for the UI.
 */
package com.cyvobex.cart.data.models

import com.cyvobex.cart_common.domain.sharedmodels.DTHResourceMap
import com.google.gson.annotations.Expose

data class DthBoxPrices(val resourcesMap: DTHResourceMap,
                        val prodType:String,
                  ){
    /**
     * Lives outside the constructor, so equals and copy ignore it; Expose excludes it only when
     * Gson is set to honour Expose.
     */
    @Expose(deserialize = false,serialize = false)
    var isExpanded = false
}
