/*
 * Groups an offer's tariff packs with mutable UI state flags. The optional channel and comparison
 * details start null and can be set afterwards.
 */
package com.cyvobex.cart.data.models.dth_models_new

data class DTHPacksData(val offerID: String,
                        val offerDesc: String?,
                        val tariffs: ArrayList<TariffPack>) {

    var isViewMoreClicked = false
    var isExpanded: Boolean = false
    var isReplicaPlan: Boolean = false
    var isExtraApiHit: Boolean = false
    var channels: DTHChannelsDetailsData? = null
    var comparisonData: DTHComparisonData? = null
}
