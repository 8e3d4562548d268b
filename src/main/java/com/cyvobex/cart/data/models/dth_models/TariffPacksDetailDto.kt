/*
 * Groups an offer's ID and description with its list of tariff pack details.
 */
package com.cyvobex.cart.data.models.dth_models

import java.util.ArrayList

data class TariffPacksDetailDto(
    val offerID: String,
    val offerDesc: String,
    val tariffPackDetails: ArrayList<TariffPackDetail>
) {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it.
     */
    var isSelected: Boolean = false
}
