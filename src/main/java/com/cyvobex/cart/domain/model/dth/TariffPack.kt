/*
 * Priced tariff with HD and SD channel counts; the four optional charges are null when not given.
 */
package com.cyvobex.cart.domain.model.dth

data class TariffPack(
    val tariffId: String,
    val validity: Int,
    val priceWithTax: Double,
    val hdChannelCount: Int,
    val sdChannelCount: Int,
    val oePriceWithTax: Double? = null,
    val ncfUpfrontNRC: Double? = null,
    val ncfPriceWithTax: Double? = null,
    val ncfDBR: Double? = null,
) {
    /**
     * These vars sit outside the constructor, so equals, hashCode and copy ignore them, and copy
     * resets them to their defaults.
     */
    var isSelected: Boolean = false
    var savingPercentage: Int = 0
    var priceCouldBe: Int = 0
}
