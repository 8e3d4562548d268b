package com.cyvobex.cart.data.models.dth_models_new

import java.util.ArrayList

/**
 * price reads displayTotalPrice on each access, so setting it after construction changes it, as
 * copy(displayTotalPrice = ...) does. For example, 29900.0 gives price 299.0.
 */
data class TariffPack(

    val tariffId: String,
    val validity: Int,
    val priceWithTax: Double,
    val ncfPriceWithoutTax: Double,
    val priceWithoutTax: Int,

    val hdChannelCount: Int,
    val sdChannelCount: Int,
    val oePriceWithTax:Double?=null,
    val ncfUpfrontNRC: Double?,
    val ncfPriceWithTax: Double?,
    val ncfDBR: Double?,

    var languages: ArrayList<DTHLangPrefResponse>? = null,
    val tax: Double? = null,
    var displayPrice: Double? = null,
    var displayTax: Double? = null,
    var displayValidity: Int? = null,
    var displayNcfPrice: Double? = null,
    var displayNcfTax: Double? = null,

    var displayTotalPrice: Double? = null,
    var displayTotalTax: Double? = null,
) {


    // Current displayTotalPrice, read on each access
    private val priceValue: Double
        get() = displayTotalPrice ?: 0.0

    /**
     * This is declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var isSelected = false

    // Stored total divided by 100; negative totals yield 0
    val price: Double
        get() = if (priceValue < 0.0) 0.0
        else priceValue / 100.0
}
