/*
 * Groups one offer's tariff packs; body vars are left out of equals and copy.
 */
package com.cyvobex.cart.domain.model.dth

data class AbpPlansData(
    val offerID: String,
    val offerDesc: String,
    val tariffs: ArrayList<TariffPack>
) {
    var isExpanded = false
    var channels: ArrayList<Channels>? = null
}
