/*
 * Pairs one offer with one tariff pack; the selection flag changes after construction.
 */
package com.cyvobex.cart.domain.model.dth

data class BbpBundleData(
    val offerID: String,
    val offerDesc: String,
    val tariff: TariffPack
) {
    var channels: ArrayList<Channels>? = null
    var isSelected = false
}
