/*
 * Describes an add-on offer with its tariff and mutable selection and channel state.
 */
package com.cyvobex.cart.data.models.dth_models_new

data class DTHAddOnPacksBundle(
    val offerID:String,
    val offerDesc:String?,
    val tariff: TariffPack
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore this and channels.
     */
    var isSelected:Boolean = false
    var channels: DTHChannelsDetailsData? = null
}
